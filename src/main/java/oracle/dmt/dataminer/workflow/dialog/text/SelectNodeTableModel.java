/*
 * Backs a read-only four-column table of Build Text nodes, with node, project, workflow and status
 * per row, for picking a node to reference. load chooses a filter. The current workflow's nodes
 * come from the in-memory model. For all workflows, nodes are queried from the server, other
 * workflows' rows are added first, and the current workflow's rows are appended last. _data holds
 * the rows on display, and the current-workflow rows are cached after their first build. Callers
 * must first give a Context whose node is a workflow node. loadNodeFromServer later fetches the
 * full content of a row from another workflow.
 */
package oracle.dmt.dataminer.workflow.dialog.text;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.generated.server.OdmrNodeReference;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.dmt.dataminer.workflow.model.BuildTextNodeRef;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;

public class SelectNodeTableModel extends GenericBaseTableModel {

  /**
   * Node type name sent to the server in both the reference query and the content query.
   */
  private static String BUILD_TEXT_NODE_TYPE = "BuildText";
  /**
   * Rows currently shown; every accessor and getValueAt index into this vector.
   */
  private Vector<BuildTextRowDetail> _data = new Vector<BuildTextRowDetail>();
  /**
   * Current-workflow rows, built once from the local model and reused on later loads.
   */
  private Vector<BuildTextRowDetail> _currentWorkflowdata = null;
  private Vector<BuildTextRowDetail> _allWorkflowdata = null;
  private BuildTextNodeRef _node;
  private Context _context;

  private static final int COLUMN_COUNT = 4;

  /**
   * Column indexes; they must match the order of _columnNames and the cases in getValueAt.
   */
  public static final int NODE_NAME = 0;
  public static final int PROJECT_NAME = 1;
  public static final int WORKFLOW_NAME = 2;
  public static final int STATUS = 3;

  private String[] _columnNames = { TextDialogLrb.get("SELECT_NODE_COLUMN_NODE_NAME"),
                                                TextDialogLrb.get("SELECT_NODE_COLUMN_PROJ_NAME"),
                                                TextDialogLrb.get("SELECT_NODE_COLUMN_WK_NAME"),
                                                TextDialogLrb.get("SELECT_NODE_COLUMN_NODE_STATUS")};

  public SelectNodeTableModel(Context context, BuildTextNodeRef node) {
    super();
    _node = node;
    _context = context;
    setColumnCount(COLUMN_COUNT);
    // _data is still empty here, so the table starts with zero rows until load is called.
    setRowCount(_data.size());
    setColumnIdentifiers(_columnNames);

    initIcons();
  }

  private void initIcons() {
  }

  public void load(WorkflowFilterType type) throws Exception {
    // Clearing first makes a filter switch replace the rows rather than add to them; an unmatched
    // filter type leaves the table empty.
    _data.clear();
    if (type == WorkflowFilterType.CURRENT_WORKFLOW) {
      loadCurrentWorkflowNodes();
    } else if (type == WorkflowFilterType.ALL_WORKFLOWS) {
      loadAllWorkflowNodes();
    }
    // Notifies listeners so an attached table repaints with the new row set.
    fireTableDataChanged();
  }
  
  /**
   * Compares by long value so that different Number types are equal when their values match, e.g.
   * a BigDecimal 42 and a Long 42 give true.
   */
  public boolean isCurrrentWorkflow(Number objectid) {
    return getWorkflow().getId().longValue()==objectid.longValue();
  }

  private Workflow getWorkflow() {
    // Precondition: the context node is a WorkflowNode holding a Workflow, or the casts throw
    // ClassCastException.
    return (Workflow)((WorkflowNode)_context.getNode()).getRepositoryData();
  }


  private void loadCurrentWorkflowNodes() {
    if (_currentWorkflowdata != null) {
      _data.addAll(_currentWorkflowdata);
    } else {
      _currentWorkflowdata = new Vector<BuildTextRowDetail>();
      List<BuildTextNodeType> btn =
        _node.getModel().getDocumentObject().getNodes().getBuildText();
      Workflow myWorkflow = getWorkflow();
      WorkflowProject myProject = ProjectFolder.getWorkflowProject (_context);
      for (BuildTextNodeType node : btn) {
        BuildTextRowDetail nr = new BuildTextRowDetail();
        // Every local row takes the project and workflow of the open context, and only the node
        // fields vary.
        nr.setProjectId(myProject.getId());
        nr.setProjectName(myProject.getName());
        nr.setWorkflowId(myWorkflow .getId());
        nr.setWorkflowName(myWorkflow.getName());
        nr.setNodeId(node.getId());
        nr.setNodeName(node.getName());
        nr.setStatus(node.getStatus());
        // Only local rows keep the node object; rows from other workflows are fetched later by id
        // through loadNodeFromServer.
        nr.setNode(node);
        _currentWorkflowdata .add(nr);
      }
      _data.addAll (_currentWorkflowdata);
    }
  }
  
  public BuildTextNodeType getSelectedRowNodeObject (int row) {
    // Returns null for a row outside 0..size-1 instead of throwing.
    if (row < 0 || _data.size() <= row) {return null;}
    return _data.get(row).getNode();
  }
  
  public BuildTextRowDetail getSelectedReferenceObject (int row) {
    if (row < 0 || _data.size() <= row) {return null;}
    return _data.get(row);
  }

  private void loadAllWorkflowNodes() throws Exception {
    Connection conn = null;

    // Reuses a stored list when one is present; otherwise it queries the server.
    if (_allWorkflowdata != null) {
      _data.addAll(_allWorkflowdata);
    } else {
      try {
        conn =
            ConnectionFolder.getConnectionFolder(_context).getUniqueConnection();

        // Uses the first element of the returned array and unpacks its references; an empty result
        // array would throw here.
        OdmrNodeReference[] refs = Workflow.getWorkflowNodesReferences(conn,
                                                                       BUILD_TEXT_NODE_TYPE)[0].getArray();
        for (int i = 0; i < refs .length; i++) {
          OdmrNodeReference ref = refs[i];
          BuildTextRowDetail nr = new BuildTextRowDetail();
          // nodes of the current workflow are taken from the local model instead
          if (getWorkflow().getId().longValue()!=ref.getWorkflowId().longValue()){
            nr.setProjectId(ref.getProjectId());
            nr.setProjectName(ref.getProjectName());
            nr.setWorkflowId(ref.getWorkflowId());
            nr.setWorkflowName(ref.getWorkflowName());
            nr.setNodeId(ref.getNodeId());
            nr.setNodeName(ref.getNodeName());
            nr.setStatus(NodeStatusType.fromValue(ref.getNodeStatus()));
            _data .add (nr);            
          }
        }
        // Adds the current workflow's rows from the local model after the remote ones, so they
        // appear at the end.
        loadCurrentWorkflowNodes();
      } finally {
        // Closes the connection even when the query or row building throws.
        if (conn != null)
          conn.close();
      }
    }
  }

  /**
   * Opens its own connection and asks for the node content by project, workflow and node id, each
   * converted to BigDecimal; returns null when the content is not a BuildTextNodeType.
   */
  public static BuildTextNodeType loadNodeFromServer(BuildTextRowDetail nr, Context context) throws Exception {
    Connection conn = null;
    BuildTextNodeType result = null;
    try {
          conn =
      ConnectionFolder.getConnectionFolder(context).getUniqueConnection();
      
      Object node = Workflow.getWorkflowNodeContent(conn, BUILD_TEXT_NODE_TYPE, 
                                                    BigDecimal.valueOf(nr.getProjectId().longValue()), 
                                                    BigDecimal.valueOf(nr.getWorkflowId().longValue()),
                                                    BigDecimal.valueOf(nr.getNodeId().longValue()));
      if (node instanceof BuildTextNodeType) {
        result = (BuildTextNodeType)node;
      }
    } finally {
      if (conn != null) {conn.close();}
    }
    return result;
  }

  @Override
  public Object getValueAt(int row, int column) {
    assert (column >= 0 && column < getColumnCount()) :
    "column out of bounds!";
    assert (row >= 0 && row < getRowCount()) : "row out of bounds!";
    Object result = null;
    
    // Guards the case where assertions are disabled and the table has no rows.
    if (getRowCount() == 0) {
      return null; //the table is empty
    }

    BuildTextRowDetail nr = _data.get(row);
    switch (column) {
    case NODE_NAME:
      result = nr.getNodeName();
      break;
    case PROJECT_NAME:
      result = nr.getProjectName();
      break;
    case WORKFLOW_NAME:
      result = nr.getWorkflowName();
      break;
    case STATUS:
      result = nr.getStatus();
      break;
    default:
      assert (false) : "Out of bounds column when table" ;
    }
    return result;
  }

  public BuildTextRowDetail getRowDetailAt(int inx) {
    // Unlike getSelectedReferenceObject, there is no range check, so a bad index throws from
    // Vector.get.
    return _data.get(inx);
  }


  @Override
  public void setValueAt(Object value, int row, int column) {
    BuildTextRowDetail nr = _data.get(row);
  }

  @Override
  public Class getColumnClass(int column) {
    // The column class is taken from the value in row 0, or Object when there is none.
    Object value = (getRowCount() == 0) ? null : getValueAt(0, column);
    return (value == null) ? Object.class : value.getClass();
  }

  @Override
  public int getRowCount() {
    // The null guard covers calls made by the superclass constructor before the fields are
    // initialized.
    return (_data == null) ? 0 : _data.size();
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    // None of the four columns can be edited, so the table is read-only for users.
    if (column == PROJECT_NAME || column == WORKFLOW_NAME ||
        column == NODE_NAME || column == STATUS) {
      return false;
    }
    
    return true;
  }
}

/*
 * Shows a generalized linear model's global details as a read-only two-column name/value table.
 * The constructor first checks that the model still exists; if it does not, a message panel is
 * added and nothing else is built. Otherwise initComponents builds the scroll pane and table, and
 * initUI puts a GLMDetailsTableModel in place that shows a loading row. initUI then starts LoadUI,
 * which loads the model state over a database connection and has the table model fetch the rows.
 * On failure the rows are replaced by a failure row and an error dialog is shown.
 */
package oracle.dmt.dataminer.mviewer.glmdetails;

import java.sql.Connection;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.ModelViewerLrb;
import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.model.GLMModelDetailsRowData;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

@SuppressWarnings("serial")
public class DetailsPanel extends DataMinerViewGUI {
  private GLMDetailsTableModel _table;
  private ModelViewerState1 _state;
  private GenericTable _jDetailsGenericTable;
  private JScrollPane jScrollDetails;
    
    
   /**
   * Constructs a panel allowing the viewing of the details
   * for a glm model.
   */
  public DetailsPanel(Editor editor, Context c) throws Exception 
  {
    // The context's node is the model being viewed; the help topic and the model-type checks below
    // also read it from the context.
    super(editor, c);
    
    ModelNode modelNode = (ModelNode)c.getNode();
    if (modelNode == null)
    	System.out.println("null node");

    // Returning here leaves the table, scroll pane and _table unset, so initUI must not run for a
    // missing model.
    if (!modelNode.isModelExists())
    {
      add(new ModelMessagePanel(ModelViewerLrb.get("MODEL_DOES_NOT_EXIST")));
      return;
    }
    // Order matters: initUI sets a model on the table that initComponents creates, so the
    // components must exist first.
    initComponents();

    initRes();
    initUI();

}
    
  	private void initComponents() {

		jScrollDetails = new javax.swing.JScrollPane();
		_jDetailsGenericTable = new GenericTable();

		// These sample rows and the read-only model only hold the table until initUI replaces the
		// model, before any data loads.
		_jDetailsGenericTable.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { "Marital Status", "Single" },
						{ "Marital Status", "Married" },
						{ "Year of Birth", "1965-1973" },
						{ "Year of Birth", "1974-1985" }

				}, new String[] { "Name", "Value" }) {
			// Both entries are false, so no cell in either column can be edited.
			boolean[] canEdit = new boolean[] { false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});

		jScrollDetails.setViewportView(_jDetailsGenericTable);

		// The scroll pane fills the panel inside the standard container gaps, with a preferred
		// size of 474 by 278, and can grow without limit in both directions.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(jScrollDetails,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										474, Short.MAX_VALUE)
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(jScrollDetails,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										278, Short.MAX_VALUE)
								.addContainerGap()));
	}

  public void initRes()
  {
  
  }
  
  public void initUI()
  {
    // _table must exist before setLoadingIndicator, which clears it and adds a row to it.
    _table = new GLMDetailsTableModel(_context);
    setLoadingIndicator();
	_jDetailsGenericTable.setModel(_table);
	_jDetailsGenericTable.setShowGrid(true);

    // The loading row stays visible until LoadUI either fills the table or replaces it with a
    // failure row.
    new LoadUI().start();
  }
  
  /**
   * Replaces any current rows with a single row holding the localized loading text.
   */
  private void setLoadingIndicator()
  {
    _table.clearRows();
    
    GLMModelDetailsRowData row = new GLMModelDetailsRowData(GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_LOADING));
    
    _table.addRow(row);
  }
  
  /**
   * Runs the database work in construct, separate from the UI, then reports the outcome in
   * finished. The two fields carry the result from one step to the next.
   */
  private class LoadUI extends SwingWorker 
  {
	

  	@SuppressWarnings("unused")
	public LoadUI(boolean retrieveStats) 
  	{
  	}
    
    public LoadUI() 
    { 
    }
    
    Exception _ex = null;
    boolean _success = false;
    public Object construct() 
    { 
      Connection con = null;
      try 
      { 
        // This connection only serves the state load; the table model's load opens and closes its
        // own connection.
        con = Connections.getUniqueConnection(_context);
   
        _state = new ModelViewerState1(_context);
        _state.load(con);
        
        // load the model
        _table.load(_state);
        
        _success = true;
      }
      catch (Exception ex)
      {
        // The exception is kept rather than rethrown so that finished can show it in a dialog.
        _ex = ex;
        _success = false;
      }
      finally
      {
        // The connection is closed whether or not loading succeeded, and any failure while closing
        // is ignored.
        try
        {
          if (con != null) con.close();
        }
        catch (Exception ea)
        {
        }        
      }
      return _success;
    }
    
    public void finished() 
    {
      try
      {
        // On success the rows that the table model loaded are left as they are.
        if (_success && _ex == null)
        {
          return;
        }
          
        _table.clearRows();
        
        GLMModelDetailsRowData row = new GLMModelDetailsRowData(GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_FAILURE));
        
        _table.addRow(row);
        
        // When an exception was captured, its details go into the dialog; otherwise only a plain
        // error message is shown.
        if (_ex != null)
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),_ex,
                 GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_TITLE), 
                 GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_MESG),null);
        else
          MessageDialog.error(Ide.getMainWindow(),null, 
                 GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_TITLE), 
                 GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_MESG));
      }
      catch (Exception e)
      {
        // Any error while reporting the failure is itself shown in an exception dialog.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),e,
               GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_TITLE), 
               GLMDetailsLrb.get(GLMDetailsLrb.DETAILS_VIEWER_FAILURE_MESG),null);
      }
    }
  }
  
  /**
   * True only when the viewed node is a classification GLM node.
   */
  public boolean isClassification()
  {
	ModelNode modelNode = (ModelNode)_context.getNode();
	  
	if (modelNode instanceof GLMCModelNode)
		return true;
	else
		return false;
  }
  
  /**
   * True only when the viewed node is a regression GLM node.
   */
  public boolean isRegression()
  {
	ModelNode modelNode = (ModelNode)_context.getNode();
	  
	if (modelNode instanceof GLMRModelNode)
		return true;
	else
		return false;
  }
  
  /**
   * Returns the help topic matching the type of the viewed glm model.
   * 
   * @return HelpInfo The help system related properties for this page.
   */

  public HelpInfo getHelpInfo() 
  {
	  // This text stays as the topic when the node is neither a classification nor a regression
	  // GLM node.
	  String helpTopic = "Help Topic Not Specified";
	    
	  if (isClassification())			helpTopic = "glmc_global_details_help";
	  else if (isRegression())			helpTopic = "glmr_global_details_help";

	  return new HelpInfo(helpTopic);
  }  
  
  /**
   * Renders a cell's value as text by casting it to Double and formatting it with NumericFormat,
   * using the flag true and 8.
   */
  class NumberRenderer extends DefaultTableCellRenderer {
    public NumberRenderer()
    {
    }

    public void setValue(Object value)
    {
      super.setValue(NumericFormat.format(((Double)value).doubleValue(), true,8)+"");
    }
  }
}

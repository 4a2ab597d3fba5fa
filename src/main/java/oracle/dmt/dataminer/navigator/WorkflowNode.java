package oracle.dmt.dataminer.navigator;

import ilog.views.sdm.IlvSDMEngine;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;

import javax.swing.Icon;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.icons.OracleIcons;

/**
 * Tree node of a workflow of a project. Its repository data is the Workflow. The workflow
 * document is read from the repository when first needed, and kept with its WorkflowModel and
 * the diagram engine that shows it, until the node is closed.
 */
public class WorkflowNode extends BaseTreeNode {
  private static final String READ_QUERY =
    "SELECT WORKFLOW_DATA, LAST_UPDATED_TIME FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?";
  private static final String SAVE_STATEMENT =
    "UPDATE ODMR_USER_WORKFLOWS SET WORKFLOW_DATA = ?, LAST_UPDATED_TIME = ? WHERE WORKFLOW_ID = ?";

  private static Icon s_icon = null;
  private WorkflowProcess _document;
  private WorkflowModel _model;
  private IlvSDMEngine _engine;
  /**
   * Time the document was last written to the repository.
   */
  private Timestamp _lastSavedOn;

  /**
   * @return true: workflows can be deleted from the navigator.
   */
  @Override
  public boolean isDeleteable() {
    return true;
  }

  @Override
  public Icon getIcon() {
    if (s_icon == null)
      s_icon = OracleIcons.getIcon("workflow.png");
    return s_icon;
  }

  /**
   * The model of the workflow document, read from the repository on first use.
   * @return the model, or null when the document cannot be read (the error is printed).
   */
  public synchronized WorkflowModel getWorkflowModel() {
    if (_model == null) {
      try {
        _model = new WorkflowModel(getWorkflowDocument(), Context.newIdeContext(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return _model;
  }

  /**
   * @return the workflow document, read from the repository on first use.
   * @throws Exception if the document cannot be read
   */
  synchronized WorkflowProcess getWorkflowDocument() throws Exception {
    if (_document == null)
      _document = readDocument();
    return _document;
  }

  /**
   * @return the diagram engine showing the workflow model, made on first use.
   */
  public synchronized IlvSDMEngine getEngine() {
    if (_engine == null && getWorkflowModel() != null)
      _engine = WorkflowEditor.createEngine(getWorkflowModel());
    return _engine;
  }

  /**
   * @return the shared connection of the workflow's connection folder.
   * @throws Exception if the connection cannot be opened
   */
  public Connection getSessionConnection() throws Exception {
    return getConnectionFolder().getSharedConnection();
  }

  public Timestamp getLastSavedOn() {
    return _lastSavedOn;
  }

  public void setLastSavedOn(Timestamp lastSavedOn) {
    _lastSavedOn = lastSavedOn;
  }

  /**
   * Writes the workflow document to the repository and records the time. When the model asks
   * for it, the navigator then reloads the workflow's nodes, as its refresh does.
   * @throws Exception if the document cannot be written
   */
  @Override
  public void save() throws Exception {
    WorkflowProcess document = getWorkflowDocument();
    Timestamp now = new Timestamp(System.currentTimeMillis());
    PreparedStatement pstmt = getSessionConnection().prepareStatement(SAVE_STATEMENT);
    try {
      pstmt.setString(1, toXML(document));
      pstmt.setTimestamp(2, now);
      pstmt.setBigDecimal(3, getWorkflowId());
      pstmt.executeUpdate();
    } finally {
      pstmt.close();
    }
    _lastSavedOn = now;
    WorkflowModel model = _model;
    if (model != null && model.isNavigatorRefreshPending()) {
      model.setNavigatorRefreshPending(false);
      UpdateMessage.fireStructureChanged(this);
    }
  }

  /**
   * @param context context of the export
   * @return the workflow document as XML
   * @throws Exception if the document cannot be read or written
   */
  public String export(Context context) throws Exception {
    return toXML(getWorkflowDocument());
  }

  /**
   * Forgets the model and engine, so the next use reads the document again.
   */
  @Override
  protected synchronized void closeImpl() throws IOException {
    _document = null;
    _model = null;
    _engine = null;
  }

  private java.math.BigDecimal getWorkflowId() {
    Object data = getRepositoryData();
    return data instanceof Workflow ? ((Workflow)data).getId() : getId();
  }

  /**
   * Reads the stored document; a workflow without one gets an empty document.
   */
  private WorkflowProcess readDocument() throws Exception {
    String xml = null;
    PreparedStatement pstmt = getSessionConnection().prepareStatement(READ_QUERY);
    try {
      pstmt.setBigDecimal(1, getWorkflowId());
      ResultSet rs = pstmt.executeQuery();
      if (rs.next()) {
        xml = rs.getString(1);
        if (_lastSavedOn == null)
          _lastSavedOn = rs.getTimestamp(2);
      }
      rs.close();
    } finally {
      pstmt.close();
    }
    if (xml == null || xml.trim().length() == 0)
      return new WorkflowProcess();
    Object doc = Workflow.getDocumentContext().createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)));
    if (doc instanceof JAXBElement)
      doc = ((JAXBElement)doc).getValue();
    return (WorkflowProcess)doc;
  }

  private static String toXML(WorkflowProcess document) throws Exception {
    Marshaller m = Workflow.getDocumentContext().createMarshaller();
    m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
    StringWriter out = new StringWriter();
    m.marshal(document, out);
    return out.toString();
  }
}

/*
 * Represents a stored data mining model as a childless navigator tree node whose model details are
 * fetched from the database when the node opens and dropped when it closes. Opening runs load,
 * which hands loadImpl to a background progress task; loadImpl resolves a connection from the
 * enclosing connection folder, reads the model name from the node's repository data and fills
 * _odmModel and _exists. The schema given through setSchema becomes the model owner, so it must be
 * set before the node is opened.
 */
package oracle.dmt.dataminer.navigator.modelnodes;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.ModelGeneralDescription;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TestModelType;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Abstract class containing functionalities which apply to all ModelNode instances
 */
public abstract class AbstractModelNode extends BaseTreeNode implements ModelNode {
  public AbstractModelNode() {
    super();
  }

  protected String _schema;
  private Icon _icon;

  /**
   * Has three states: null until a load completes or after unload, otherwise true when the
   * database reports a model description and false when it reports none.
   */
  private Boolean _exists = null;
  private Model _odmModel;

  public AbstractModelNode(URL url) {
    super(url);
  }

  /**
   * Returns the Icon associated with the ModelNode
   */
  public Icon getIcon() {
    // Built on the first request and then reused for the rest of the node's lifetime.
    if (_icon == null) {
      _icon = UIResourceHelper.getImageIcon(getClass(), WorkflowEditorLrb.get("GENERIC_MODEL_NODE_ICON"));
    }
    return _icon;
  }

  public Model getOdmModel() {
    return _odmModel;
  }

  public Boolean isModelExists() {
    return _exists;
  }

  protected void closeImpl() throws IOException {
    super.closeImpl();
    unload();
  }

  protected void openImpl() throws IOException {
    super.openImpl();
    load();
  }

  /**
   * This node cannot have children
   */
  public boolean mayHaveChildren() {
    return false;
  }

  /**
   * Unload the model information
   */
  public void unload() {
    // Resets both fields so isModelExists returns null again until the next load.
    _exists = null;
    _odmModel = null;
  }

  /**
   * Run the loadImpl method in the background.
   */
  public void load() {
    // A fresh task is made on each call; a progress failure is only printed, leaving the previous
    // model state untouched.
    LoadInBackground bg = new LoadInBackground();
    try {
      bg.setTitle("Loading");
      bg.setMessage("Loading Model");
      bg.start(true);
    } catch (ProgressException e) {
      e.printStackTrace();
    }
  }

  /**
   * Implementation of the model loading process.
   * The model object gets instantiated and loaded from the connection
   * of the enclosing connection folder.
   */
  private void loadImpl() {
    Connection conn = null;
    try {
      // The connection is looked up by the short label of the nearest ConnectionFolder above this
      // node's parent.
      conn = Connections.getUniqueConnection(((ConnectionFolder)this.getParent().getAncestor(ConnectionFolder.class, true)).getShortLabel());
      Object o = getRepositoryData();
      
      String modelName;
  
      // Repository data may be any of three schema types, each carrying the model name; anything
      // else aborts the load through the catch below.
      if (o instanceof ModelType) {
        ModelType m = (ModelType)o;
        modelName = m.getName();
      } else if (o instanceof TestModelType.Model) {
        TestModelType.Model m2 = (TestModelType.Model)o;
        modelName = m2.getName();
      } else if (o instanceof ModelNodeType.Models.Model) {
        ModelNodeType.Models.Model m3 = (ModelNodeType.Models.Model)o;
        modelName = m3.getName();
      } else {
        throw new RuntimeException("Invalid state detected");
      }
      
      _odmModel = new Model(getSchema(), modelName);
      _odmModel.load(conn);
      // A model the database no longer holds reports _NONE, so _exists becomes false and no kernel
      // details are fetched.
      _exists = !_odmModel.getModelGeneralDescription().equals(ModelGeneralDescription._NONE);
      
      // now check whether linear kernel details are needed and which kind of details
      if (_exists && this instanceof SVMCModelNode) {
        ((SVMCModelNode)this).loadLinearKernel(conn);
      } else if (_exists && this instanceof SVMRModelNode) {
        ((SVMRModelNode)this).loadLinearKernel(conn);
      } else if (_exists && this instanceof ANModelNode) {
        ((ANModelNode)this).loadLinearKernel(conn);
      }
        
    } catch (Exception e) {
      // Any failure, including the invalid-state case, is shown to the user in a dialog rather
      // than propagated.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    } finally {
      // Runs whether the load succeeded or failed.
      if (conn != null) {
        try {
          conn.close(); // this closes if the connection is not null
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  class LoadInBackground extends ProgressRunnable {

    /**
     * Records that the task was cancelled, as reported through isCanceled.
     */
    boolean _canceled = false;

    protected Object doWork() throws Exception {
      loadImpl();
      return Boolean.TRUE;
    }

    protected void finish(Object param) {
    }

    protected void doCancel() {
      super.doCancel();
      _canceled = true;
    }

    public boolean isCanceled() {
      return _canceled;
    }
  }

  public void setSchema(String schema) {
    this._schema = schema;
  }

  public String getSchema() {
    return _schema;
  }
}

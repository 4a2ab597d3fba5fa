package oracle.dmt.dataminer.navigator.modelnodes;

import ilog.views.IlvGrapher;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;

import java.io.IOException;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.server.model.Model;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.icons.OracleIcons;

/**
 * Model node whose viewer is a diagram: besides the loaded model it keeps the diagram model the
 * subclass makes in createModel and the engine that shows it.
 */
public abstract class AbstractDiagramModelNode extends BaseTreeNode implements ModelNode {
  protected String _schema;
  /**
   * Null until loaded (and after unload); else whether the model exists in the database.
   */
  protected Boolean _exists = null;
  protected Model _odmModel;
  /**
   * Diagram model shown by the engine; made by createModel.
   */
  protected IlvSDMModel _model;
  private IlvSDMEngine _engine;

  public Icon getIcon() {
    return OracleIcons.getIcon("model.png");
  }

  /**
   * This node cannot have children
   */
  public boolean mayHaveChildren() {
    return false;
  }

  public Model getOdmModel() {
    return _odmModel;
  }

  public Boolean isModelExists() {
    return _exists;
  }

  public void setSchema(String schema) {
    _schema = schema;
  }

  public String getSchema() {
    return _schema;
  }

  /**
   * @return the engine showing the diagram model, made (and its style loaded) on first use.
   */
  public synchronized IlvSDMEngine getEngine() {
    if (_engine == null) {
      _engine = new IlvSDMEngine(new IlvGrapher(), createModel());
      try {
        loadEngine();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return _engine;
  }

  /**
   * @return the diagram model of the node.
   */
  protected abstract IlvSDMModel createModel();

  /**
   * Sets up the engine after it is made; nothing by default.
   */
  protected void loadEngine() throws IOException {
  }

  /**
   * Loads the model from the database.
   */
  protected abstract void loadImpl();

  protected void openImpl() throws IOException {
    super.openImpl();
    load();
  }

  protected void closeImpl() throws IOException {
    super.closeImpl();
    unload();
    _engine = null;
    _model = null;
  }

  /**
   * Runs loadImpl behind a progress dialog and waits for it.
   */
  public void load() {
    ProgressRunnable bg = new ProgressRunnable() {
      protected Object doWork() throws Exception {
        loadImpl();
        return Boolean.TRUE;
      }
    };
    try {
      bg.setTitle(ModelNodesLrb.get("LOADING_TITLE"));
      bg.setMessage(ModelNodesLrb.get("LOADING_MODEL_MSG"));
      bg.start(true);
    } catch (ProgressException e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  /**
   * Drops the loaded model, so the next open loads it again.
   */
  public void unload() {
    _exists = null;
    _odmModel = null;
  }
}

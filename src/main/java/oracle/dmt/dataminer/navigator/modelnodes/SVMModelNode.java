package oracle.dmt.dataminer.navigator.modelnodes;

import java.sql.Connection;

import oracle.dmt.dataminer.server.model.SVMModelDetailsImpl;

/**
 * Model node of a Support Vector Machine model (classification, regression or anomaly detection).
 * Whether the model uses a linear kernel is read from its settings when it loads; only linear
 * models have coefficients to show.
 */
public abstract class SVMModelNode extends AbstractModelNode {
  private boolean _linearKernel = false;

  /**
   * Reads the kernel function from the loaded model's settings.
   * @param conn connection the model was loaded from
   * @throws Exception if the settings cannot be read
   */
  public void loadLinearKernel(Connection conn) throws Exception {
    _linearKernel = new SVMModelDetailsImpl().isLinear(getOdmModel().getModelSettings());
  }

  /**
   * @return whether the loaded model uses a linear kernel.
   */
  public boolean isLinearKernel() {
    return _linearKernel;
  }

  public void unload() {
    super.unload();
    _linearKernel = false;
  }
}

package oracle.dmt.dataminer.navigator.modelnodes;

import java.sql.Connection;

import oracle.dmt.dataminer.server.model.SVMModelDetailsImpl;

/**
 * Model node of a one-class Support Vector Machine anomaly detection model. Whether the model uses a linear kernel is read from
 * its settings when it loads; only linear models have coefficients to show.
 */
public class ANModelNode extends AbstractModelNode {
  private boolean _linearKernel = false;

  public ANModelNode() {
    super();
  }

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

package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Generalized Linear regression model.
 */
public class GLMRModelNode extends AbstractModelNode {
  public GLMRModelNode() {
    super();
  }
}

package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Generalized Linear classification model.
 */
public class GLMCModelNode extends AbstractModelNode {
  public GLMCModelNode() {
    super();
  }
}

package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Non-Negative Matrix Factorization feature extraction model.
 */
public class NMFModelNode extends AbstractModelNode {
  public NMFModelNode() {
    super();
  }
}

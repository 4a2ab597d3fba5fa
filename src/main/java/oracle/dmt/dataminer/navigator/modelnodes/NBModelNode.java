package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Naive Bayes classification model.
 */
public class NBModelNode extends AbstractModelNode {
  public NBModelNode() {
    super();
  }
}

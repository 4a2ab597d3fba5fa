package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of an Apriori association rules model.
 */
public class ARModelNode extends AbstractModelNode {
  public ARModelNode() {
    super();
  }
}

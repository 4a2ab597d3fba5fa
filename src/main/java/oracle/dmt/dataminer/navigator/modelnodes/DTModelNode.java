package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Decision Tree classification model.
 */
public class DTModelNode extends AbstractModelNode {
  public DTModelNode() {
    super();
  }
}

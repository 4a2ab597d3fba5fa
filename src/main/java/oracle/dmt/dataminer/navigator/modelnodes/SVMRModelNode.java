package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Support Vector Machine regression model.
 */
public class SVMRModelNode extends SVMModelNode {
}

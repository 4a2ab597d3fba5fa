package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a Support Vector Machine classification model.
 */
public class SVMCModelNode extends SVMModelNode {
}

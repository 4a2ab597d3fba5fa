package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a one-class Support Vector Machine anomaly detection model.
 */
public class ANModelNode extends SVMModelNode {
}

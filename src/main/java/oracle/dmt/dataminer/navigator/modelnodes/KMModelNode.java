package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of a k-Means clustering model.
 */
public class KMModelNode extends ClusteringModelNode {
  public KMModelNode() {
    super();
  }
}

package oracle.dmt.dataminer.navigator.modelnodes;

/**
 * Model node of an O-Cluster clustering model.
 */
public class OCModelNode extends ClusteringModelNode {
  public OCModelNode() {
    super();
  }
}

package oracle.dmt.dataminer.navigator;

/**
 * Tree node of a data profile node of a workflow; it opens in the data profiler.
 */
public class DataProfilePhysicalNode extends DataNode {
  public DataProfilePhysicalNode() {
    super();
  }
}

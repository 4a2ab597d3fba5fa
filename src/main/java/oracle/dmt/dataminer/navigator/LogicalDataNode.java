package oracle.dmt.dataminer.navigator;

/**
 * Tree node of a workflow node whose data is computed from other nodes (a sample, filter, join,
 * aggregation, transformation or apply).
 */
public class LogicalDataNode extends DataNode {
  public LogicalDataNode() {
    super();
  }
}

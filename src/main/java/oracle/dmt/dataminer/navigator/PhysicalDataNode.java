package oracle.dmt.dataminer.navigator;

/**
 * Tree node of a workflow node whose data is a stored table or view (a data source or a created
 * or updated table).
 */
public class PhysicalDataNode extends DataNode {
  public PhysicalDataNode() {
    super();
  }
}

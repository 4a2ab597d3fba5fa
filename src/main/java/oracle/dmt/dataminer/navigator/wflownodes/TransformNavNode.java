package oracle.dmt.dataminer.navigator.wflownodes;

import oracle.dmt.dataminer.navigator.LogicalDataNode;

/** TransformNavNode.
 * This class defines navigator node which represents Transformation type node.
 */
public class TransformNavNode extends LogicalDataNode {
  public TransformNavNode() {
    super();
  }

  /** mayHaveChildren.
   * This override is needed to return node without toggle.
   */
  public boolean mayHaveChildren(){
    // Always false, so the navigator draws transformation nodes without an expand toggle.
    return false;
  }
}

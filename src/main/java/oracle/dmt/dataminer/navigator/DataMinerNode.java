package oracle.dmt.dataminer.navigator;

import java.math.BigDecimal;

import oracle.ide.Context;
import oracle.ide.explorer.TNode;

/**
 * A node of the Data Miner navigator tree: it knows the connection folder it belongs to, the
 * top folder of its tree, and closes the nodes below it.
 */
public interface DataMinerNode {
  /**
   * @return tree node of the parent in the navigator, or null.
   */
  TNode getParent();

  /**
   * @return the connection folder the node belongs to, or null for the root.
   */
  ConnectionFolder getConnectionFolder();

  /**
   * @param context context of the tree the node is shown in
   * @return the node whose children are reloaded when this node is refreshed
   */
  BaseTreeNode getRootTreeNode(Context context);

  /**
   * Closes every node below this one and forgets them.
   */
  void closeChildren();

  /**
   * @return the repository id of the object shown, or null when it has none.
   */
  BigDecimal getId();
}

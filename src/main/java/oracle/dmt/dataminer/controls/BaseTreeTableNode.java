package oracle.dmt.dataminer.controls;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A row of a BaseTreeTable: a tree node with one value a column.
 */
public abstract class BaseTreeTableNode extends DefaultMutableTreeNode
{
  public BaseTreeTableNode()
  {
    super();
  }

  /**
   * The value of the column.
   */
  public abstract Object getValue(int column);

  public abstract void setValue(Object value, int column);
}

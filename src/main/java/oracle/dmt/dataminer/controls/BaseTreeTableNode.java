package oracle.dmt.dataminer.controls;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A row of a BaseTreeTable: a tree node with one value a column. A tree table
 * model listens to its nodes to learn of changes of their properties.
 */
public abstract class BaseTreeTableNode extends DefaultMutableTreeNode
{
  private final PropertyChangeSupport _changeSupport = new PropertyChangeSupport(this);

  public BaseTreeTableNode()
  {
    super();
  }

  /**
   * The value of the column.
   */
  public abstract Object getValue(int column);

  public abstract void setValue(Object value, int column);

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Tells the listeners, with this node as the source, that the property
   * changed.
   */
  protected void firePropertyChange(String property, Object oldValue, Object newValue)
  {
    _changeSupport.firePropertyChange(property, oldValue, newValue);
  }
}

package oracle.dmt.dataminer.navigator;

import java.util.Iterator;
import java.util.List;

import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeFilter;
import oracle.ide.model.Element;

/**
 * Base of the navigator filters: a filter gives the children of its owner's node, which the
 * subclass loads in loadChildrenImpl.
 */
public abstract class BaseFilter extends TreeFilter {
  /**
   * Loads the children on the calling thread.
   * @return iterator with childnodes
   */
  public Iterator getChildren() {
    try {
      return loadChildrenImpl(getOwner()).iterator();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Loads the child nodes of the parent's node.
   * @param parent tree node whose children are loaded
   * @return the child nodes, in display order
   * @throws Exception if the children cannot be read
   */
  protected abstract List<Element> loadChildrenImpl(TNode parent) throws Exception;
}

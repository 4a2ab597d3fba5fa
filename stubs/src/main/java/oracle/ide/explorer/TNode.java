package oracle.ide.explorer;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.model.Element;

/**
 * Stand-in for the host IDE's tree node: holds an Element in a TreeExplorer's tree and loads the
 * element's children (through the explorer) the first time they are asked for.
 */
public class TNode extends DefaultMutableTreeNode {
    private final TreeExplorer _owner;
    private boolean _loaded;

    public TNode(TreeExplorer owner, Element data) {
        super(data);
        _owner = owner;
    }

    public Element getData() {
        return (Element) getUserObject();
    }

    public TreeExplorer getOwner() {
        return _owner;
    }

    public TNode getParentTNode() {
        return (TNode) getParent();
    }

    public boolean isLoaded() {
        return _loaded;
    }

    /** Loads the children if not done yet. */
    public synchronized void ensureLoaded() {
        if (_loaded) {
            return;
        }
        _loaded = true;
        Iterator it = _owner.childrenOf(this);
        while (it != null && it.hasNext()) {
            Object child = it.next();
            if (child instanceof Element) {
                add(_owner.newTNode((Element) child));
            }
        }
    }

    /** Forgets the loaded children, so the next request loads them again. */
    public synchronized void unload() {
        removeAllChildren();
        _loaded = false;
    }

    /** The child TNodes, loaded first if needed. */
    public Enumeration getChildTNodes() {
        ensureLoaded();
        return Collections.enumeration(Collections.list(children()));
    }

    /** The child TNode holding the element, among the loaded ones, or null. */
    public TNode findChild(Object element) {
        for (int i = 0; i < getChildCount(); i++) {
            TNode c = (TNode) getChildAt(i);
            if (TreeExplorer.holds(c, element)) {
                return c;
            }
        }
        return null;
    }

    public Element getAncestor(Class dataClass) {
        return getAncestor(dataClass, false);
    }

    /**
     * The data of this TNode or the nearest one above it whose data is of the class (exactly of
     * it when exact), or null.
     */
    public Element getAncestor(Class dataClass, boolean exact) {
        TNode t = getAncestorTNode(dataClass, exact);
        return t == null ? null : t.getData();
    }

    /** This TNode or the nearest one above whose data is of the class, or null. */
    public TNode getAncestorTNode(Class dataClass, boolean exact) {
        for (TNode t = this; t != null; t = (TNode) t.getParent()) {
            Object data = t.getUserObject();
            if (data != null && (exact ? data.getClass() == dataClass : dataClass.isInstance(data))) {
                return t;
            }
        }
        return null;
    }

    public boolean isLeaf() {
        Element data = getData();
        return data == null || !data.mayHaveChildren();
    }

    public boolean getAllowsChildren() {
        return !isLeaf();
    }

    public String toString() {
        Element data = getData();
        return data == null ? "" : data.getShortLabel();
    }
}

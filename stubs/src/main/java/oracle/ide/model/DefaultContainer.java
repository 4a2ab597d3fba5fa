package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host IDE's container node: a Node that keeps an ordered list of child
 * Elements and, when asked, tells its observers of added and removed children.
 */
public class DefaultContainer extends Node {
    private final List<Element> _children = new ArrayList<Element>();

    public DefaultContainer() {
    }

    public DefaultContainer(URL url) {
        super(url);
    }

    public boolean mayHaveChildren() {
        return true;
    }

    public Iterator<Element> getChildren() {
        synchronized (_children) {
            return new ArrayList<Element>(_children).iterator();
        }
    }

    public int size() {
        synchronized (_children) {
            return _children.size();
        }
    }

    public boolean containsChild(Element child) {
        synchronized (_children) {
            return _children.contains(child);
        }
    }

    public boolean add(Element child) {
        return add(child, false);
    }

    /** Adds the child once; with notify, the observers get CHILD_ADDED. */
    public boolean add(Element child, boolean notify) {
        synchronized (_children) {
            if (_children.contains(child)) {
                return false;
            }
            _children.add(child);
        }
        markDirty(true);
        if (notify) {
            UpdateMessage.fireChildAdded(this, child);
        }
        return true;
    }

    public boolean remove(Element child) {
        return remove(child, false);
    }

    /** Removes the child; with notify, the observers get CHILD_REMOVED. */
    public boolean remove(Element child, boolean notify) {
        boolean removed;
        synchronized (_children) {
            removed = _children.remove(child);
        }
        if (removed) {
            markDirty(true);
            if (notify) {
                UpdateMessage.fireChildRemoved(this, child);
            }
        }
        return removed;
    }

    public void removeAll() {
        synchronized (_children) {
            _children.clear();
        }
    }
}

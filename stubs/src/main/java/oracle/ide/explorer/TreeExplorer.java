/*
 * Shows a tree of Elements in a Swing JTree of TNodes and loads a node's children only when the
 * node is expanded or searched with findTNode. Children come from a new instance of the filter
 * class registered for the element's exact class. If there is none, they come from the last
 * registered class the element is an instance of, or else from the element's getChildren. Each
 * Subject element gets this explorer attached as an observer when its TNode is made. Updates are
 * moved to the event thread and applied to every TNode holding the observed object. The explorer
 * detaches from a Subject only when no other TNode in the tree still holds it. Selection, popup
 * menus and double clicks go to the window view when one is set, else to the explorer itself.
 */
package oracle.ide.explorer;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's tree explorer: shows a tree of Elements in a JTree, loading each
 * node's children on expansion (from the TreeFilter registered for its class, else from the
 * element), and follows the UpdateMessages of the shown elements.
 */
public class TreeExplorer extends View implements Observer {
    private final Map<Class, Class> _filters = new LinkedHashMap<Class, Class>();
    private final TNode _root;
    private final DefaultTreeModel _model;
    private final JTree _tree;
    private final JScrollPane _scroller;
    private View _window;

    public TreeExplorer(Element rootData) {
        _root = newTNode(rootData);
        _model = new DefaultTreeModel(_root);
        _tree = new JTree(_model);
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(_tree);
        _tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus) {
                JLabel l = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                                                                        hasFocus);
                Element data = value instanceof TNode ? ((TNode) value).getData() : null;
                if (data != null) {
                    if (data.getIcon() != null) {
                        l.setIcon(data.getIcon());
                    }
                    l.setToolTipText(data.getToolTipText());
                }
                return l;
            }
        });
        _tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillExpand(TreeExpansionEvent event) {
                TNode t = (TNode) event.getPath().getLastPathComponent();
                if (!t.isLoaded()) {
                    t.ensureLoaded();
                    _model.nodeStructureChanged(t);
                }
            }

            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        _tree.addTreeSelectionListener(e -> {
            Ide.setActiveView(_window != null ? _window : this);
            fireViewSelectionChanged();
        });
        _tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            public void mouseReleased(MouseEvent e) {
                popup(e);
            }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && getSelection().length > 0) {
                    View v = _window != null ? _window : TreeExplorer.this;
                    v.getContextMenu().handleDefaultAction(v.getContext(e));
                }
            }

            private void popup(MouseEvent e) {
                if (!e.isPopupTrigger()) {
                    return;
                }
                TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
                if (path != null && !_tree.isPathSelected(path)) {
                    _tree.setSelectionPath(path);
                }
                (_window != null ? _window : TreeExplorer.this).showContextMenu(e);
            }
        });
        _scroller = new JScrollPane(_tree);
    }

    /** Sets the view (a navigator window) whose context and context menu the tree uses. */
    public void setWindow(View window) {
        _window = window;
    }

    public Component getGUI() {
        return _scroller;
    }

    public JTree getTree() {
        return _tree;
    }

    public DefaultTreeModel getTreeModel() {
        return _model;
    }

    public TNode getRoot() {
        return _root;
    }

    /** Loads the children of elements of the class (and subclasses) through the filter class. */
    public void registerFilter(Class elementClass, Class filterClass) {
        _filters.put(elementClass, filterClass);
    }

    /** A TNode of this explorer for the element; the explorer follows the element's messages. */
    TNode newTNode(Element data) {
        if (data instanceof Subject) {
            ((Subject) data).attach(this);
        }
        return new TNode(this, data);
    }

    /** The children of the TNode's data, from its filter or else from the element itself. */
    Iterator childrenOf(TNode owner) {
        Element data = owner.getData();
        if (data == null) {
            return null;
        }
        Class filterClass = _filters.get(data.getClass());
        if (filterClass == null) {
            for (Map.Entry<Class, Class> e : _filters.entrySet()) {
                if (e.getKey().isInstance(data)) {
                    filterClass = e.getValue();
                }
            }
        }
        if (filterClass == null) {
            return data.getChildren();
        }
        try {
            TreeFilter filter = (TreeFilter) filterClass.getDeclaredConstructor().newInstance();
            filter.setOwner(owner);
            return filter.getChildren();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create filter " + filterClass.getName(), e);
        }
    }

    /** The data of the selected TNodes. */
    public Element[] getSelection() {
        TreePath[] paths = _tree.getSelectionPaths();
        if (paths == null) {
            return new Element[0];
        }
        List<Element> selection = new ArrayList<Element>();
        for (TreePath p : paths) {
            selection.add(((TNode) p.getLastPathComponent()).getData());
        }
        return selection.toArray(new Element[0]);
    }

    public Context getContext() {
        Context c = super.getContext();
        c.setView(_window != null ? _window : this);
        return c;
    }

    public void selectTNode(TNode t) {
        TreePath path = new TreePath(t.getPath());
        _tree.expandPath(path.getParentPath());
        _tree.setSelectionPath(path);
        _tree.scrollPathToVisible(path);
    }

    public void expandTNode(TNode t) {
        _tree.expandPath(new TreePath(t.getPath()));
    }

    /** Whether the TNode holds the element (the same object or an equal one). */
    static boolean holds(TNode t, Object element) {
        return t.getUserObject() == element || (element != null && element.equals(t.getUserObject()));
    }

    /** Whether the element may lie below the TNode, judged by URL paths where both have one. */
    private static boolean mayContain(TNode t, Object element) {
        if (t.isLeaf()) {
            return false;
        }
        if (!(t.getUserObject() instanceof Node) || !(element instanceof Node)) {
            return true;
        }
        URL a = ((Node) t.getUserObject()).getURL();
        URL b = ((Node) element).getURL();
        if (a == null || b == null || !a.getProtocol().equals(b.getProtocol()) || a.getPath().isEmpty()) {
            return true;
        }
        return b.getPath().startsWith(a.getPath() + "/");
    }

    /** The TNode of the element at or below start, loading children on the way; or null. */
    public TNode findTNode(Element element, TNode start) {
        if (start == null) {
            return null;
        }
        if (holds(start, element)) {
            return start;
        }
        if (!mayContain(start, element)) {
            return null;
        }
        boolean wasLoaded = start.isLoaded();
        Enumeration children = start.getChildTNodes();
        if (!wasLoaded) {
            _model.nodeStructureChanged(start);
        }
        for (Object c : Collections.list(children)) {
            TNode found = findTNode(element, (TNode) c);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public TNode findTNode(Element element, TNode start, Context context) {
        return findTNode(element, start);
    }

    /** The TNode of the element at or below start among the loaded ones (depth first), or null. */
    public TNode searchTNode(Element element, TNode start) {
        if (start == null) {
            return null;
        }
        if (holds(start, element)) {
            return start;
        }
        for (int i = 0; i < start.getChildCount(); i++) {
            TNode found = searchTNode(element, (TNode) start.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public TNode searchTNode(Element element, TNode start, Context context) {
        return searchTNode(element, start);
    }

    /** The TNode of the element at or below start among the loaded ones (breadth first), or null. */
    public TNode searchTNodeBreadthFirst(Element element, TNode start) {
        Deque<TNode> queue = new ArrayDeque<TNode>();
        if (start != null) {
            queue.add(start);
        }
        while (!queue.isEmpty()) {
            TNode t = queue.poll();
            if (holds(t, element)) {
                return t;
            }
            for (int i = 0; i < t.getChildCount(); i++) {
                queue.add((TNode) t.getChildAt(i));
            }
        }
        return null;
    }

    /** Follows a change of a shown element in the tree (on the event thread). */
    public void update(final Object observed, final UpdateMessage change) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> update(observed, change));
            return;
        }
        List<TNode> shown = new ArrayList<TNode>();
        collect(_root, observed, shown);
        for (TNode t : shown) {
            apply(t, change);
        }
    }

    private static void collect(TNode t, Object data, List<TNode> out) {
        if (holds(t, data)) {
            out.add(t);
        }
        for (int i = 0; i < t.getChildCount(); i++) {
            collect((TNode) t.getChildAt(i), data, out);
        }
    }

    private void apply(TNode t, UpdateMessage change) {
        switch (change.getMessageID()) {
        case UpdateMessage.CHILD_ADDED:
            if (t.isLoaded()) {
                for (Object o : change.getAddObjects()) {
                    if (o instanceof Element && t.findChild(o) == null) {
                        TNode c = newTNode((Element) o);
                        t.add(c);
                        _model.nodesWereInserted(t, new int[] { t.getIndex(c) });
                    }
                }
            }
            break;
        case UpdateMessage.CHILD_REMOVED:
            for (Object o : change.getRemoveObjects()) {
                TNode c = t.findChild(o);
                if (c != null) {
                    forget(c);
                    _model.removeNodeFromParent(c);
                }
            }
            break;
        case UpdateMessage.STRUCTURE_CHANGED:
        case UpdateMessage.OBJECT_CLOSED:
            boolean expanded = _tree.isExpanded(new TreePath(t.getPath()));
            for (int i = 0; i < t.getChildCount(); i++) {
                forget((TNode) t.getChildAt(i));
            }
            t.unload();
            if (expanded && change.getMessageID() == UpdateMessage.STRUCTURE_CHANGED) {
                t.ensureLoaded();
            }
            _model.nodeStructureChanged(t);
            if (expanded && t.isLoaded()) {
                _tree.expandPath(new TreePath(t.getPath()));
            } else if (expanded) {
                // shown collapsed, so that the next expand loads the children again
                _tree.collapsePath(new TreePath(t.getPath()));
            }
            break;
        default:
            _model.nodeChanged(t);
        }
    }

    /** Stops following the elements of the TNode and everything below it. */
    private void forget(TNode t) {
        for (int i = 0; i < t.getChildCount(); i++) {
            forget((TNode) t.getChildAt(i));
        }
        if (t.getUserObject() instanceof Subject) {
            List<TNode> still = new ArrayList<TNode>();
            collect(_root, t.getUserObject(), still);
            if (still.size() <= 1) {
                ((Subject) t.getUserObject()).detach(this);
            }
        }
    }
}

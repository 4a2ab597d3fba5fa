package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's context: the view, node, element and selection an action or a
 * dialog works on, and named properties.
 */
public class Context {
    private View _view;
    private Node _node;
    private Element _element;
    private Node _project;
    private Element[] _selection = new Element[0];
    private final Map<String, Object> _properties = new HashMap<String, Object>();

    public Context() {
    }

    /** A copy of the other context (its properties too). */
    public Context(Context other) {
        if (other != null) {
            _view = other._view;
            _node = other._node;
            _element = other._element;
            _project = other._project;
            _selection = other._selection.clone();
            _properties.putAll(other._properties);
        }
    }

    public Context(View view, Element[] selection) {
        _view = view;
        setSelection(selection);
    }

    /** A context of nothing. */
    public static Context newIdeContext() {
        return new Context();
    }

    /** A context of the view, with the view's selection. */
    public static Context newIdeContext(View view) {
        Context c = new Context();
        c._view = view;
        if (view != null) {
            c.setSelection(view.getSelection());
        }
        return c;
    }

    /** A context of the element (also the node when it is one), selected alone. */
    public static Context newIdeContext(Object element) {
        if (element instanceof View) {
            return newIdeContext((View) element);
        }
        Context c = new Context();
        if (element instanceof Element) {
            c.setSelection(new Element[] { (Element) element });
        }
        return c;
    }

    public View getView() {
        return _view;
    }

    public void setView(View view) {
        _view = view;
    }

    public Node getNode() {
        return _node;
    }

    public void setNode(Node node) {
        _node = node;
    }

    /** The project node the context belongs to, or null. */
    public Node getProject() {
        return _project;
    }

    public void setProject(Node project) {
        _project = project;
    }

    public Element getElement() {
        return _element;
    }

    public void setElement(Element element) {
        _element = element;
    }

    public Element[] getSelection() {
        return _selection;
    }

    /** Sets the selection; its first entry becomes the element, and the node when it is one. */
    public void setSelection(Element[] selection) {
        _selection = selection == null ? new Element[0] : selection;
        if (_selection.length > 0) {
            _element = _selection[0];
            if (_element instanceof Node) {
                _node = (Node) _element;
            }
        }
    }

    public Object getProperty(String key) {
        return _properties.get(key);
    }

    public Object getProperty(String key, Object defaultValue) {
        Object v = _properties.get(key);
        return v == null ? defaultValue : v;
    }

    public void setProperty(String key, Object value) {
        _properties.put(key, value);
    }
}

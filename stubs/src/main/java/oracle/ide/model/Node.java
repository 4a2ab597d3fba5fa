package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's document node: an Element kept under a URL (see NodeFactory) that
 * tells its attached Observers of changes and keeps open and dirty state. The host saves a node
 * through save() (File > Save, Save All) and then marks it clean.
 */
public class Node implements Element, Subject {
    private URL _url;
    private boolean _open;
    private final ElementAttributes _attributes = new ElementAttributes();
    private final CopyOnWriteArrayList<Observer> _observers = new CopyOnWriteArrayList<Observer>();

    public Node() {
    }

    public Node(URL url) {
        _url = url;
    }

    public URL getURL() {
        return _url;
    }

    public void setURL(URL url) {
        _url = url;
    }

    /** Moves the node to a new URL, also in the NodeFactory's table. */
    public void rename(URL newURL) throws IOException {
        NodeFactory.rekey(this, _url, newURL);
        _url = newURL;
    }

    public void open() throws IOException {
        _open = true;
    }

    public void close() throws IOException {
        _open = false;
    }

    public boolean isOpen() {
        return _open;
    }

    /**
     * Writes the node's content where it is kept. A plain node keeps no content of its own, so
     * there is nothing to write; nodes with content override this.
     * @throws Exception if the content cannot be written
     */
    public void save() throws Exception {
    }

    public boolean isDirty() {
        return _attributes.isSet(ElementAttributes.DIRTY);
    }

    public void markDirty(boolean dirty) {
        if (dirty) {
            _attributes.set(ElementAttributes.DIRTY);
        } else {
            _attributes.unset(ElementAttributes.DIRTY);
        }
    }

    public boolean isReadOnly() {
        return _attributes.isSet(ElementAttributes.READ_ONLY);
    }

    /** The last segment of the URL's path. */
    public String getShortLabel() {
        if (_url == null) {
            return "";
        }
        String path = _url.getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getLongLabel() {
        return _url == null ? getShortLabel() : _url.toString();
    }

    public String getToolTipText() {
        return getLongLabel();
    }

    public Icon getIcon() {
        return null;
    }

    public boolean mayHaveChildren() {
        return false;
    }

    public Iterator<Element> getChildren() {
        return null;
    }

    public Attributes getAttributes() {
        return _attributes;
    }

    public Object getData() {
        return this;
    }

    public void attach(Observer observer) {
        _observers.addIfAbsent(observer);
    }

    public void detach(Observer observer) {
        _observers.remove(observer);
    }

    public void notifyObservers(Object observed, UpdateMessage change) {
        for (Observer o : _observers) {
            o.update(observed, change);
        }
    }

    public String toString() {
        return getShortLabel();
    }
}

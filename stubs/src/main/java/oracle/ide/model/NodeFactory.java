package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host IDE's node table: one Node per URL, made on first request.
 */
public final class NodeFactory {
    private static final Map<String, Node> _nodes = new HashMap<String, Node>();

    private NodeFactory() {
    }

    private static String key(URL url) {
        return url == null ? null : url.toExternalForm();
    }

    /** The node kept under the URL, or null. */
    public static synchronized Node find(URL url) {
        return _nodes.get(key(url));
    }

    /** The node kept under the URL, or a new plain Node put there. */
    public static synchronized Node findOrCreate(URL url) {
        return findOrCreate(Node.class, url);
    }

    /**
     * The node kept under the URL, or a new one of the class (made through its no-argument
     * constructor) put there.
     */
    public static synchronized Node findOrCreate(Class nodeClass, URL url) {
        Node node = find(url);
        if (node == null) {
            try {
                node = (Node) nodeClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create a " + nodeClass.getName(), e);
            }
            node.setURL(url);
            _nodes.put(key(url), node);
        }
        return node;
    }

    /** Forgets the node kept under the URL. */
    public static synchronized Node removeNode(URL url) {
        return _nodes.remove(key(url));
    }

    static synchronized void rekey(Node node, URL oldURL, URL newURL) {
        if (oldURL != null && _nodes.get(key(oldURL)) == node) {
            _nodes.remove(key(oldURL));
        }
        if (newURL != null) {
            _nodes.put(key(newURL), node);
        }
    }
}

package oracle.ide.net;

import java.io.File;
import java.net.URL;

import oracle.ide.model.NodeFactory;

/**
 * Stand-in for the host IDE's URL file system: names and parents of URLs, and whether a URL
 * exists (a file for file URLs, a node in the NodeFactory for others).
 */
public final class URLFileSystem {
    private URLFileSystem() {
    }

    private static String trimmedPath(URL url) {
        String path = url.getPath();
        return path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
    }

    /** The last path segment. */
    public static String getName(URL url) {
        String path = trimmedPath(url);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The URL without its last path segment, or null at the top. */
    public static URL getParent(URL url) {
        String path = trimmedPath(url);
        int slash = path.lastIndexOf('/');
        if (slash < 0) {
            return null;
        }
        return URLFactory.newURL(url.getProtocol(), path.substring(0, slash));
    }

    public static boolean exists(URL url) {
        if (url == null) {
            return false;
        }
        if ("file".equals(url.getProtocol())) {
            return new File(url.getPath()).exists();
        }
        return NodeFactory.find(url) != null;
    }
}

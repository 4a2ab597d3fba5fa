package oracle.ide.net;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Stand-in for the host IDE's URL maker: builds URLs of any protocol, also of protocols that the
 * JDK has no handler for (such URLs name nodes only and cannot be opened).
 */
public final class URLFactory {
    private static final URLStreamHandler NODE_HANDLER = new URLStreamHandler() {
        protected URLConnection openConnection(URL u) throws IOException {
            throw new IOException("No content behind " + u);
        }
    };

    private URLFactory() {
    }

    /** A URL of the protocol with the path. */
    public static URL newURL(String protocol, String path) {
        try {
            return new URL(protocol, "", -1, path);
        } catch (MalformedURLException e) {
            try {
                return new URL(protocol, "", -1, path, NODE_HANDLER);
            } catch (MalformedURLException e2) {
                throw new IllegalArgumentException(protocol + ":" + path, e2);
            }
        }
    }

    /** The URL of the entry named relative inside the directory URL. */
    public static URL newURL(URL directory, String relative) {
        String path = directory.getPath();
        if (!path.endsWith("/") && path.length() > 0) {
            path += "/";
        }
        return newURL(directory.getProtocol(), path + relative);
    }

    public static URL newFileURL(String path) {
        try {
            return new java.io.File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
}

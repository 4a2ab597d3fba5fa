package oracle.ide.net;

import java.net.URL;

/**
 * Stand-in for the host IDE's URL filter.
 */
public interface URLFilter {
    boolean accept(URL url);
}

package oracle.jdeveloper.db;

import java.util.EventListener;

/**
 * Stand-in for the host IDE's listener of its connection store (DatabaseConnections.addListener).
 * The calls come on the Swing event thread.
 */
public interface ConnectionsListener extends EventListener {
    void connectionAdded(ConnectionsEvent event);

    void connectionRemoved(ConnectionsEvent event);

    /** A connection's properties changed, and maybe its name (see ConnectionsEvent.getOriginalName). */
    void connectionUpdated(ConnectionsEvent event);
}

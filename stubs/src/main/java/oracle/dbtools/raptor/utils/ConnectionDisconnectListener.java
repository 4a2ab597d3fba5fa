package oracle.dbtools.raptor.utils;

/**
 * Stand-in for the host IDE's listener of disconnects (Connections.addConnectionDisconnectListener).
 */
public interface ConnectionDisconnectListener {
    /** Called before the connection is closed; throwing keeps it open. */
    void checkDisconnect(ConnectionDetails details) throws DisconnectVetoException;

    /** Called after the connection was closed. */
    void connectionDisconnected(ConnectionDetails details);
}

package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Stand-in for the host IDE's registry of open connections: private (unshared) copies of named
 * connections, and the listeners told of disconnects.
 */
public class Connections {
    /** Property of a private connection: the name of the connection it copies. */
    private static final String ORIGINAL_NAME = "UnsharedWorksheetOriginalConnectionName";

    private static Connections _instance;

    private final Map<String, Properties> _private = new HashMap<String, Properties>();
    private final List<ConnectionDisconnectListener> _listeners =
        new CopyOnWriteArrayList<ConnectionDisconnectListener>();

    public static synchronized Connections getInstance() {
        if (_instance == null)
            _instance = new Connections();
        return _instance;
    }

    /**
     * Registers a private copy of a named connection.
     *
     * @param qualifiedName a ConnectionKey's qualified name ("store#name")
     * @return the private connection's name
     */
    public synchronized String createPrivateConnection(String qualifiedName) throws ConnectionException {
        String name = qualifiedName.substring(qualifiedName.indexOf('#') + 1);
        Properties props = DatabaseConnections.getInstance().getProperties(name);
        if (props == null)
            throw new ConnectionException("No connection named " + name);
        props.setProperty(ORIGINAL_NAME, name);
        String privateName = name + " (" + (_private.size() + 1) + ")";
        _private.put(privateName, props);
        return privateName;
    }

    public void addConnectionDisconnectListener(ConnectionDisconnectListener listener) {
        _listeners.add(listener);
    }

    /**
     * Closes a connection, asking the disconnect listeners first and telling them after.
     *
     * @throws ConnectionException when a listener vetoes or the close fails; the connection then
     *         stays as it was
     */
    public void disconnect(Properties props, Connection connection) throws ConnectionException {
        ConnectionDetails details = new ConnectionDetails(props, connection);
        try {
            for (ConnectionDisconnectListener l : _listeners)
                l.checkDisconnect(details);
            connection.close();
        } catch (DisconnectVetoException e) {
            throw new ConnectionException("Disconnect refused", e);
        } catch (SQLException e) {
            throw new ConnectionException(e.getMessage(), e);
        }
        for (ConnectionDisconnectListener l : _listeners)
            l.connectionDisconnected(details);
    }

    /**
     * A connection name qualified by the store that holds it.
     */
    public static class ConnectionKey {
        private final String _storeName;
        private final String _connectionName;

        private ConnectionKey(String storeName, String connectionName) {
            _storeName = storeName;
            _connectionName = connectionName;
        }

        public static ConnectionKey createConnectionKey(String storeName, String connectionName) {
            return new ConnectionKey(storeName, connectionName);
        }

        /** "store#name". */
        public String getQualifiedName() {
            return _storeName + "#" + _connectionName;
        }

        public String getConnectionName() {
            return _connectionName;
        }
    }
}

package oracle.jdeveloper.db.adapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.Reference;
import javax.naming.Referenceable;

import oracle.dbtools.raptor.utils.ConnectionCanceledException;
import oracle.dbtools.raptor.utils.Connections;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdevimpl.db.adapter.DatabaseProviderHelper;

/**
 * Stand-in for the host IDE's provider of one database connection, made from connection
 * properties ("url", "user", "password", see DatabaseConnections). Each call opens a connection
 * of the caller's own; disconnect closes every one it opened. When the properties carry no
 * password, the user is asked for one.
 */
public class DatabaseProvider implements Referenceable {
    private final Properties _props;
    private final List<Connection> _connections = new ArrayList<Connection>();

    public DatabaseProvider(Properties props) {
        _props = props;
    }

    public Properties getProperties() {
        return _props;
    }

    public void setProperty(String key, String value) {
        _props.setProperty(key, value);
    }

    /**
     * A new connection to the provider's database.
     *
     * @throws ConnectionCanceledException when the user cancels the password prompt
     * @throws SQLException when the database refuses the connection (error code 1017 for a wrong
     *         user name or password)
     */
    public synchronized Connection getConnection() throws SQLException {
        Properties props = _props;
        if (props.getProperty("password") == null) {
            String password = DatabaseProviderHelper.getPasswordPrompter().prompt(props);
            if (password == null)
                throw new ConnectionCanceledException();
            props = (Properties)props.clone();
            props.setProperty("password", password);
        }
        Connection connection;
        try {
            connection = DatabaseConnections.getInstance().getConnection(props);
        } catch (ConnectionException e) {
            if (e.getCause() instanceof SQLException)
                throw (SQLException)e.getCause();
            throw new SQLException(e.getMessage(), e);
        }
        _connections.add(connection);
        return connection;
    }

    /**
     * Closes the connections the provider opened that are still open, telling Connections' disconnect listeners before
     * and after each.
     */
    public synchronized void disconnect() throws ConnectionException {
        for (Connection connection : _connections) {
            try {
                if (connection.isClosed())
                    continue;
            } catch (SQLException e) {
                continue;
            }
            Connections.getInstance().disconnect(_props, connection);
        }
        _connections.clear();
    }

    public Reference getReference() {
        return new Reference(DatabaseProvider.class.getName());
    }
}

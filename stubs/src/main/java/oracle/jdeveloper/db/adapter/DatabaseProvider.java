package oracle.jdeveloper.db.adapter;

import java.sql.Connection;
import java.sql.SQLException;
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
 * properties ("url", "user", "password", see DatabaseConnections). It holds one open connection
 * at a time. When the properties carry no password, the user is asked for one.
 */
public class DatabaseProvider implements Referenceable {
    private final Properties _props;
    private Connection _connection;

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
     * The provider's connection, opened on the first call and again after disconnect or close.
     *
     * @throws ConnectionCanceledException when the user cancels the password prompt
     * @throws SQLException when the database refuses the connection (error code 1017 for a wrong
     *         user name or password)
     */
    public synchronized Connection getConnection() throws SQLException {
        if (_connection != null && !_connection.isClosed())
            return _connection;
        Properties props = _props;
        if (props.getProperty("password") == null) {
            String password = DatabaseProviderHelper.getPasswordPrompter().prompt(props);
            if (password == null)
                throw new ConnectionCanceledException();
            props = (Properties)props.clone();
            props.setProperty("password", password);
        }
        try {
            _connection = DatabaseConnections.getInstance().getConnection(props);
        } catch (ConnectionException e) {
            if (e.getCause() instanceof SQLException)
                throw (SQLException)e.getCause();
            throw new SQLException(e.getMessage(), e);
        }
        return _connection;
    }

    /**
     * Closes the provider's connection, telling Connections' disconnect listeners before and
     * after.
     */
    public synchronized void disconnect() throws ConnectionException {
        if (_connection == null)
            return;
        Connections.getInstance().disconnect(_props, _connection);
        _connection = null;
    }

    public Reference getReference() {
        return new Reference(DatabaseProvider.class.getName());
    }
}

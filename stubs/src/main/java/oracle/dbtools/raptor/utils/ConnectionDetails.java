package oracle.dbtools.raptor.utils;

import java.sql.Connection;
import java.util.Properties;

/**
 * Stand-in for the host IDE's description of an open connection: its properties (see
 * DatabaseConnections) and the JDBC connection.
 */
public class ConnectionDetails {
    private final Properties _props;
    private final Connection _connection;

    public ConnectionDetails(Properties props, Connection connection) {
        _props = props;
        _connection = connection;
    }

    public Properties getConnectionProperties() {
        return _props;
    }

    public Connection getConnection() {
        return _connection;
    }
}

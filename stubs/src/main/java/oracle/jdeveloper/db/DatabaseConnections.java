package oracle.jdeveloper.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.naming.Referenceable;
import javax.swing.SwingUtilities;

import oracle.jdeveloper.db.adapter.DatabaseProvider;

/**
 * Stand-in for the host IDE's store of named database connections.
 * <p>
 * The connections are read from a settings file in java.util.Properties form, one entry per
 * connection property, keyed "name.property" (the property is the part after the last dot):
 * "url" is the JDBC URL, "user" and "password" the account; other properties (role, hostname,
 * port, sid, serviceName, DeployPassword, ...) are handed to callers as they are. The file is the
 * one the system property {@value #SETTINGS_PROPERTY} names, else ~/.dataminer/connections.properties;
 * while it does not exist, the resource db/connections.properties stands in for it. saveConnections
 * writes the file. Connections are opened through DriverManager; an H2 database is brought up to
 * the seed (see DatabaseSeed) when first opened.
 */
public class DatabaseConnections {
    static {
        // A database opened with AUTO_SERVER=TRUE lets a second process (the loader stand-in) in;
        // its server listens on the loopback address only.
        if (System.getProperty("h2.bindAddress") == null)
            System.setProperty("h2.bindAddress", "127.0.0.1");
    }

    /** System property naming the settings file. */
    public static final String SETTINGS_PROPERTY = "dataminer.connections";

    private static final String STORE_NAME = "IdeConnections";
    private static final String URL = "url";
    private static final String USER = "user";
    private static final String PASSWORD = "password";
    /** Added to the properties handed out: the connection's name. */
    private static final String CONN_NAME = "ConnName";
    /** H2's error code for a wrong user name or password, and the one callers look for. */
    private static final int H2_WRONG_USER_OR_PASSWORD = 28000;
    private static final int INVALID_USERNAME_PASSWORD = 1017;

    private static DatabaseConnections _instance;

    private final File _file;
    private final Map<String, Properties> _connections = new TreeMap<String, Properties>();
    private final Map<String, Connection> _shared = new HashMap<String, Connection>();
    private final Map<String, DatabaseProvider> _providers = new HashMap<String, DatabaseProvider>();
    private final List<ConnectionsListener> _listeners = new CopyOnWriteArrayList<ConnectionsListener>();

    public static synchronized DatabaseConnections getInstance() {
        if (_instance == null)
            _instance = new DatabaseConnections();
        return _instance;
    }

    private DatabaseConnections() {
        String path = System.getProperty(SETTINGS_PROPERTY);
        _file = path != null ? new File(path) :
                new File(new File(System.getProperty("user.home"), ".dataminer"), "connections.properties");
        Properties settings = new Properties();
        try {
            InputStream in = _file.exists() ? new FileInputStream(_file) :
                             DatabaseConnections.class.getResourceAsStream("/db/connections.properties");
            if (in != null) {
                settings.load(in);
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read connection settings " + _file, e);
        }
        for (String key : settings.stringPropertyNames()) {
            int dot = key.lastIndexOf('.');
            if (dot <= 0)
                continue;
            String name = key.substring(0, dot);
            Properties props = _connections.get(name);
            if (props == null)
                _connections.put(name, props = new Properties());
            props.setProperty(key.substring(dot + 1), settings.getProperty(key));
        }
    }

    /** The name of the store that holds the connections. */
    public String getStoreName() {
        return STORE_NAME;
    }

    /**
     * @param all every caller passes true; all connections are listed
     * @return the connection names, in name order
     */
    public synchronized Collection<String> listConnections(boolean all) {
        return new ArrayList<String>(_connections.keySet());
    }

    /**
     * @return a copy of the named connection's properties, with "ConnName" set to its name; null
     *         when there is no such connection
     */
    public synchronized Properties getProperties(String name) throws ConnectionException {
        Properties stored = name == null ? null : _connections.get(name);
        if (stored == null)
            return null;
        Properties props = (Properties)stored.clone();
        props.setProperty(CONN_NAME, name);
        return props;
    }

    /**
     * @return the named connection's provider, one per name until the connection is changed or
     *         removed; null when there is no such connection
     */
    public synchronized Referenceable getReferenceable(String name) throws ConnectionException {
        DatabaseProvider provider = _providers.get(name);
        if (provider == null) {
            Properties props = getProperties(name);
            if (props == null)
                return null;
            _providers.put(name, provider = new DatabaseProvider(props));
        }
        return provider;
    }

    /**
     * The connection shared by every caller of this name; it is opened on the first call, and again
     * after it was closed.
     */
    public synchronized Connection getConnection(String name) throws ConnectionException {
        Connection c = _shared.get(name);
        try {
            if (c != null && !c.isClosed())
                return c;
        } catch (SQLException e) {
            // treated as closed
        }
        c = getUniqueConnection(name);
        _shared.put(name, c);
        return c;
    }

    /** A new connection, the caller's own, to the named connection's database. */
    public Connection getUniqueConnection(String name) throws ConnectionException {
        Properties props = getProperties(name);
        if (props == null)
            throw new ConnectionException("No connection named " + name);
        return getConnection(props);
    }

    /**
     * Works in the schema of the user's name, made on first use, as a user of the database the
     * plug-in expects owns the schema of its name and works in it; names not found there are
     * looked up in the seed's schema.
     */
    private static void useOwnSchema(Connection c) throws SQLException {
        String schema = "\"" + c.getMetaData().getUserName().replace("\"", "\"\"") + "\"";
        Statement stmt = c.createStatement();
        try {
            stmt.execute("CREATE SCHEMA IF NOT EXISTS " + schema + " AUTHORIZATION " + schema);
            stmt.execute("SET SCHEMA " + schema);
            stmt.execute("SET SCHEMA_SEARCH_PATH " + schema + ", PUBLIC");
        } finally {
            stmt.close();
        }
    }

    /**
     * A new connection made from the given properties ("url", "user", "password"). A wrong user
     * name or password gives a ConnectionException whose cause is an SQLException of error code
     * 1017.
     */
    public Connection getConnection(Properties props) throws ConnectionException {
        String url = props.getProperty(URL);
        if (url == null)
            throw new ConnectionException("The connection " + props.getProperty(CONN_NAME) + " has no URL");
        Properties info = new Properties();
        if (props.getProperty(USER) != null)
            info.setProperty(USER, props.getProperty(USER));
        if (props.getProperty(PASSWORD) != null)
            info.setProperty(PASSWORD, props.getProperty(PASSWORD));
        Connection c = null;
        try {
            c = DriverManager.getConnection(url, info);
            DatabaseSeed.apply(c, url);
            if (url.startsWith("jdbc:h2:"))
                useOwnSchema(c);
            return WrappedConnection.wrap(c);
        } catch (SQLException e) {
            if (c != null)
                try { c.close(); } catch (SQLException e2) { /* the first error is the one reported */ }
            if (e.getErrorCode() == H2_WRONG_USER_OR_PASSWORD)
                e = new SQLException(e.getMessage(), e.getSQLState(), INVALID_USERNAME_PASSWORD, e);
            throw new ConnectionException(e.getMessage(), e);
        }
    }

    /** Adds a connection (used by DatabaseConnectionEditor); saveConnections stores it. */
    synchronized void addConnection(String name, Properties props) {
        _connections.put(name, props);
        fire(new ConnectionsEvent(this, name, name), 0);
    }

    /**
     * Replaces a connection's properties and maybe its name (used by DatabaseConnectionEditor);
     * its open shared connection is closed. saveConnections stores the change.
     */
    synchronized void updateConnection(String originalName, String name, Properties props) {
        forget(originalName);
        _connections.remove(originalName);
        _connections.put(name, props);
        fire(new ConnectionsEvent(this, name, originalName), 2);
    }

    /**
     * Removes the named connection and closes its open shared connection. saveConnections stores
     * the change.
     */
    public synchronized void removeConnection(String name) {
        if (_connections.remove(name) == null)
            return;
        forget(name);
        fire(new ConnectionsEvent(this, name, name), 1);
    }

    private void forget(String name) {
        _providers.remove(name);
        Connection c = _shared.remove(name);
        if (c != null)
            try { c.close(); } catch (SQLException e) { /* closing only */ }
    }

    /** Writes every connection to the settings file. */
    public synchronized void saveConnections() throws ConnectionException {
        Properties settings = new Properties();
        for (Map.Entry<String, Properties> connection : _connections.entrySet())
            for (String property : connection.getValue().stringPropertyNames())
                if (!property.equals(CONN_NAME))
                    settings.setProperty(connection.getKey() + "." + property,
                                         connection.getValue().getProperty(property));
        try {
            File dir = _file.getAbsoluteFile().getParentFile();
            if (dir != null)
                dir.mkdirs();
            OutputStream out = new FileOutputStream(_file);
            try {
                settings.store(out, "Named database connections: name.property=value");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new ConnectionException("Cannot save connections to " + _file, e);
        }
    }

    public void addListener(ConnectionsListener listener) {
        _listeners.add(listener);
    }

    /** Tells the listeners, on the Swing event thread: kind 0 added, 1 removed, 2 updated. */
    private void fire(final ConnectionsEvent event, final int kind) {
        Runnable r = new Runnable() {
            public void run() {
                for (ConnectionsListener l : _listeners) {
                    if (kind == 0)
                        l.connectionAdded(event);
                    else if (kind == 1)
                        l.connectionRemoved(event);
                    else
                        l.connectionUpdated(event);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }
}

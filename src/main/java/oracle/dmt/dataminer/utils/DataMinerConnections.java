/*
 * Hands out one private connection per store-qualified connection name, creating it through the
 * shared Connections service on first request and caching the result in a static map. getInstance
 * creates the single instance, and its constructor registers a disconnect listener that commits
 * the transaction of any connection whose original name maps to a cached entry, so that listener
 * exists only after the first getInstance call. The remaining methods look up a Referenceable by
 * name in DatabaseConnections and open or disconnect it when it is a DatabaseProvider.
 */
package oracle.dmt.dataminer.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Referenceable;

import oracle.dbtools.raptor.utils.ConnectionDetails;
import oracle.dbtools.raptor.utils.ConnectionDisconnectListener;
import oracle.dbtools.raptor.utils.Connections;
import oracle.dbtools.raptor.utils.DisconnectVetoException;
import oracle.javatools.db.DBException;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

public class DataMinerConnections {
    /**
     * Created lazily by getInstance; constructing it is what registers the disconnect listener.
     */
    private static DataMinerConnections instance = null;

    private static ConnectionDisconnectListener disconnectListener = null;

    /**
     * Keys are store-qualified names and values the private names created for them; static so the
     * anonymous listener can read it, and entries are only ever added.
     */
    private static Map<String, String> privateConnectionsMap =
        new HashMap<String, String>();

    public static DataMinerConnections getInstance() {
        if (instance == null) {
            instance = new DataMinerConnections();
        }
        return instance;

    }

    private DataMinerConnections() {
        disconnectListener = addDisconnectListener();
    }

    /**
     * The name is qualified with the current store first, so repeated calls with the same plain
     * name and store hit one cache entry and return the first private name instead of creating
     * another.
     */
    public String getPrivateConnectionName(String connectionName) throws ConnectionException {
        String qualifiedName = getQualifiedName(connectionName);
        String privateConnectionName = null;

        if (privateConnectionsMap.containsKey(qualifiedName)) {

            privateConnectionName = privateConnectionsMap.get(qualifiedName);

        } else {
            // If creation throws ConnectionException nothing is cached, so a later call tries
            // again.
            privateConnectionName =
                    Connections.getInstance().createPrivateConnection(qualifiedName);

            privateConnectionsMap.put(qualifiedName, privateConnectionName);

        }

        return privateConnectionName;

    }

    /*
    * Connection is qualified with store suffix within worksheet context.
    * ConnectionName is used to getReferenceable, this gives the unqualified connection name
    * */
    public static String getUnqualifiedName(String connectionName) {
        String localConnName = null;
        try {
            // Decoding comes first so an encoded separator is found: "store%23HR" becomes
            // "store#HR" and then "HR". URLDecoder also turns '+' into a space.
            connectionName =
                    java.net.URLDecoder.decode(connectionName, "utf-8");
            // the store part ends at the '#' separator
            int storeIndex =
                connectionName.indexOf('#');
            if (storeIndex != -1) {
                localConnName =
                        connectionName.substring(storeIndex + 1);
            } else {
                localConnName = connectionName;
            }
        } catch (UnsupportedEncodingException e) {
            // On a decoding failure the trace is printed and null is returned.
            e.printStackTrace();
        }
        return localConnName;
    }


    public static String getQualifiedName(String connectionName) {

        return Connections.ConnectionKey.createConnectionKey(DatabaseConnections.getInstance().getStoreName(),
                                                             connectionName).getQualifiedName();

    }


    /**
     * Returns null when the name resolves to nothing or to an object that is not a
     * DatabaseProvider.
     */
    public Connection createPrivateConnection(String connectionName) throws SQLException,
                                                                                            ConnectionException,
                                                                                            DBException {
        Connection conn = null;

        Referenceable object = DatabaseConnections.getInstance().getReferenceable(connectionName);

        if (object instanceof DatabaseProvider) {

            conn = ((DatabaseProvider)object).getConnection();

        }

        return conn;
    }

    /**
     * Does nothing for names that do not resolve to a DatabaseProvider.
     */
    public void closePrivateConnection(String connectionName) throws ConnectionException {
        Referenceable object = DatabaseConnections.getInstance().getReferenceable(connectionName);

        if (object instanceof DatabaseProvider) {

            DatabaseProvider databaseProvider = ((DatabaseProvider)object);

            databaseProvider.disconnect();

        }

    }

    /**
     * Registers a ConnectionDisconnectListener.
     */
    private ConnectionDisconnectListener addDisconnectListener() {
        ConnectionDisconnectListener ret = new ConnectionDisconnectListener() {
            public void checkDisconnect(ConnectionDetails connectionDetails) throws DisconnectVetoException {
                try {
                    Properties prop = connectionDetails.getConnectionProperties();
                    // Reads the original worksheet connection name from the connection's
                    // properties and qualifies it the same way getQualifiedName does, so it can
                    // match the map keys.
                    String cName =
                        (String)prop.get("UnsharedWorksheetOriginalConnectionName");
                    String privateName = null;

                    privateName =
                            Connections.ConnectionKey.createConnectionKey(DatabaseConnections.getInstance().getStoreName(),
                                                                          cName).getQualifiedName();

                    if (privateConnectionsMap.containsKey(privateName)) {

                        // Only tracked private connections get their open transaction committed;
                        // checkDisconnect never throws DisconnectVetoException, so it never blocks
                        // the disconnect.
                        connectionDetails.getConnection().commit();

                    }
                } catch (SQLException e) {
                    // A failed commit is only printed and does not veto the disconnect.
                    e.printStackTrace();
                }

            }

            public void connectionDisconnected(ConnectionDetails connectionDetails) {
            }
        };
        Connections.getInstance().addConnectionDisconnectListener(ret);
        return ret;
    }

}

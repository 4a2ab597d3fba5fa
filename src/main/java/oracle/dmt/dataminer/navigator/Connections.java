package oracle.dmt.dataminer.navigator;

import java.sql.Connection;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * This class represents the Data Miner root object
 * in the Data Miner TreeFactory. It is the one and 
 * only object in the root of the treeview. All the
 * connections objects will be added to this node.
 */
public class Connections extends BaseTreeNode
{
  /**
   * Local instance of singleton in this class.
   */
  private static Connections s_instance = null;
  /**
   * Icon used for the root folder.
   */
  private static Icon s_icon = null;
  /**
   * Name of the root folder.
   */
  private static String s_immutableName = null;
  
  /**
   * Constructor
   */
  private Connections()
  {
    // Set name
    s_immutableName = DataminerNavigatorLrb.get("ROOT_FOLDER_LABEL");
  }

  /**
   * Get the singleton.
   * @return instance of singleton.
   */
  public static synchronized Connections getInstance()
  {
    // Synchronized, so concurrent first calls still create only one root.
    if (s_instance == null)
      s_instance = new Connections();
    
    return s_instance;
  }

  /**
   * Get the icon.
   * @return Icon to be displayed in the tree.
   */
  @Override
  public Icon getIcon()
  {
    // The icon is looked up once and cached.
    if (s_icon == null)
      s_icon = OracleIcons.getIcon("dbconn.png");

    return s_icon;
  }

  /**
   * Get the name of the root folder.
   * @return Name of root folder.
   */
  @Override
  public String getShortLabel()
  {
    return s_immutableName;
  }
  
  /**
   * Get the connection from the context.
   * @param context context object containing the connection name
   * @return Connection object
   */
  public static Connection getSharedConnection(Context context) throws Exception
  {
    // Returns null when the context does not resolve to a connection folder, including the root,
    // if assertions are disabled.
    ConnectionFolder cFolder = ConnectionFolder.getConnectionFolder(context);
    assert (cFolder != null) : "ConnectionFolder object cannot be null";
    if (cFolder == null)
      return null;

    // Returns the folder's cached connection, opening it on first use. The caller must not close
    // it.
    return cFolder.getSharedConnection();
  }

  /**
   * Get a new connection for the given context.
   * @param context context object containing the connection name
   * @return Connection object
   * @throws Exception if the connection cannot be obtained.
   */
  public static Connection getUniqueConnection(Context context) throws Exception
  {
    Connection uniqueConn = null;
    ConnectionFolder cFolder = ConnectionFolder.getConnectionFolder(context);
    assert (cFolder != null) : "ConnectionFolder object cannot be null";
    if (cFolder == null)
      return null;

    // The caller owns the returned connection and must close it.
    uniqueConn = cFolder.getUniqueConnection();
    return uniqueConn;
  }
  
  /**
   * Get the connection name from the context.
   * @param context context object containing the connection name
   * @return Connection name
   */
  public static String getConnectionName(Context context)
  {
    ConnectionFolder cFolder = ConnectionFolder.getConnectionFolder(context);
    assert (cFolder != null) : "ConnectionFolder object cannot be null";
    if (cFolder == null)
      return null;

    return cFolder.getConnectionName();
  }
  
  /**
   * Returns a unique connection to the database for the
   * given connection name.
   *
   * @param connetionName name of the connection
   * @return Connection object representing a unique connection
   * @throws Exception the connection cannot be obtained.
   */
  public static Connection getUniqueConnection(String connetionName) throws Exception {
    // The connection is looked up by name directly, without going through a tree folder.
    Connection conn =
      DatabaseConnections.getInstance().getUniqueConnection(connetionName);

    return conn;
  }

  /**
   * Returns the upper-cased account name associated with the connection folder
   * or connection folder name contained in the given context object.
   * 
   * @param context context object containing the connection information
   * @return account name associated with the connection folder or connection
   *         folder name contained in the given context object.
   */
  public static String getUserAccountName(Context context) throws Exception {
    ConnectionFolder cFolder = null;
  
    // Get the BaseTreeNode corresponding to the tree view selection item
    Node node = context.getNode();
    assert (node != null): "Tree Node is null";
    assert (node instanceof BaseTreeNode): "Tree node is not a Dataminer node.";
    // The cast happens before the null and root checks, so the context node must be a
    // DataMinerNode.
    DataMinerNode mNode = (DataMinerNode)node;
  
    // Is it null?
    if (node == null) {
      return null;
    }
  
    // Is it the root folder?
    if (node instanceof Connections) {
      // Root of modeler tree, should never return this object
      return null;
    }
    // A connection folder?
    if (node instanceof ConnectionFolder) {
      cFolder = (ConnectionFolder)node;
    } else {
      // Must be part of the connection, so get its connection folder
      cFolder = mNode.getConnectionFolder();
    }
  
    assert (cFolder != null): "Unable to get connection information.";
    return cFolder.getUserAccountName();
  }
  
}

package oracle.dmt.dataminer.navigator;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.utils.ConnectionCanceledException;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.ConfigUtils;
import oracle.dmt.dataminer.utils.DataMinerConnections;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.utils.UtilsLrb;
import oracle.i18n.text.OraDecimalFormatSymbols;
import oracle.i18n.util.OraLocaleInfo;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.db.DBException;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;
import oracle.jdevimpl.db.adapter.DatabaseProviderHelper;

/**
 * Tree node for one named database connection. It holds at most one shared connection, which is
 * opened on first use and released by closeConnection.
 */
public class ConnectionFolder extends BaseTreeNode {
  /**
   * Cached shared database connection of this connection folder.
   */
  private Connection _conn = null;

  /**
   * Three states: null until checked, TRUE only after checkConnection passes every check, false
   * once the shared connection is closed.
   */
  private Boolean connectionIsValid = null;

  /**
   * @return True
   */
  @Override
  public boolean isDeleteable() {
    return true;
  }

  /**
   * Get the cached shared connection.
   * @return Shared connection
   */
  protected Connection getSharedConnection() throws Exception {
    // Lazily opened once and then reused. A null _conn is what isConnected and getIcon read as
    // "not connected".
    if (_conn == null) _conn =
        DataMinerConnections.getInstance().createPrivateConnection(getConnectionName());
    return _conn;
  }

  /**
   * Get unshared connection.
   * @return Unshared connection
   */
  public Connection getUniqueConnection() throws Exception {
    // Every call opens a new connection, separate from the cached one, so the caller owns it and
    // must close it.
    return DataMinerConnections.getInstance().createPrivateConnection(getLabel());
  }

  /**
   * Initialize NUMERIC_CHARACTERS session variable for the input connection.
   * It is set to not use Locales. This tool expects . for decimal separator and
   * , for group/thousands separator.
   * @param conn Connection to be initialized.
   * @throws Exception if problem occurs.
   */
  public void initializeConnectionLocaleNumberFormat(Connection conn) throws Exception {
    PreparedStatement pstmt = null;

    try {
      // Forces '.' as the decimal separator and ',' as the group separator for this session,
      // whatever the client locale is.
      pstmt = conn.prepareStatement("alter session set NLS_NUMERIC_CHARACTERS=\".,\"");
      pstmt.execute();

      // Closing and nulling here keeps the finally block from closing the statement twice on
      // success.
      pstmt.close();
      pstmt = null;
    }

    finally {
      if (null != pstmt) {
        try {
          pstmt.close();
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Is the Locale numeric format different from the numeric format string
   * '.,'. Locale (Ex: en_US) decimal separator is '.', group separator is ',',
   * and format is '.,'.
   * @return false if Locale separators equivalent to '.,', otherwise
   *         true. 
   */
  public static boolean isNumericFormatChangeRequired() {
    Locale userLoc = null;
    OraLocaleInfo oli = null;
    int idx = 0;
    boolean isChangeRequired = true;

    // Get users locale info.
    userLoc = Locale.getDefault();
    oli = OraLocaleInfo.getInstance(userLoc);
    OraDecimalFormatSymbols dfs = new OraDecimalFormatSymbols(oli);
    // For example, en_US gives '.' and ',' and needs no change. A locale that uses ',' for
    // decimals and '.' for grouping returns true.
    if (dfs.getDecimalSeparator() == '.' && dfs.getGroupingSeparator() == ',') {
      isChangeRequired = false;
    }

    return isChangeRequired;
  }

  /**
   * Get the Locale specific numeric format, made of the Locale decimal
   * separator followed by the Locale group separator, Ex) ".,"
   * @return subset of 'sep' portion of NLS_NUMERIC_CHARACTERS def.
   */
  public static String getNumericFormatForLocale() {
    Locale userLoc = null;
    OraLocaleInfo oli = null;
    String format;

    // Get users locale info.
    userLoc = Locale.getDefault();
    oli = OraLocaleInfo.getInstance(userLoc);
    OraDecimalFormatSymbols dfs = new OraDecimalFormatSymbols(oli);
    // The leading "" turns this into string concatenation. Without it the two chars would be added
    // as ints. en_US yields ".,".
    format = "" + dfs.getDecimalSeparator() + dfs.getGroupingSeparator();
    return format;
  }

  /**
   * Get the existing NLS_NUMERIC_CHARACTERS format.
   * @param conn Working connections.
   * @return NLS_NUMERIC_CHARACTERS format.
   * @throws Exception if problem occurs
   */
  public static String getCurrentNumericNLSSettingsFromDB(Connection conn) throws Exception {
    SQLHelper sqlHelper = new SQLHelper();
    String oldValue = null;

    try {
      final String sql =
          "select parameter, value from NLS_SESSION_PARAMETERS \n" +
              "where parameter = 'NLS_NUMERIC_CHARACTERS'";

      sqlHelper.pstmt = conn.prepareStatement(sql);
      sqlHelper.rs = sqlHelper.pstmt.executeQuery();

      // Returns null if the session has no such parameter row.
      if (sqlHelper.rs.next()) {
        oldValue = sqlHelper.rs.getString("value");
      }
    } finally {
      sqlHelper.close();
    }

    return oldValue;
  }

  /**
   * Set NUMERIC_CHARACTERS session parameter to the input format.
   * @param conn Working connection
   * @param format Numeric NLS format.
   * @throws SQLException if problem occurs.
   */
  public static void setConnectionLocaleNumberFormat(Connection conn, String format)
      throws SQLException {
    SQLHelper sqlHelper = new SQLHelper();
    try {
      sqlHelper.pstmt =
          conn.prepareStatement("alter session set NLS_NUMERIC_CHARACTERS=\"" + format + "\"");
      sqlHelper.pstmt.execute();
    } finally {
      sqlHelper.close();
    }
  }

  /**
   * Run all ALTER Session Fixes - setConnectionAlterSessionFixes.
   * @param conn working connection.
   * @throws SQLException if problem occurs.
   */
  public static void setConnectionAlterSessionFixes(Connection conn) throws SQLException {
    SQLHelper sqlHelper = new SQLHelper();
    try {
      // Statements run in array order on the same session.
      for (int i = 0; i < ALTER_SESSION_FIXES.length; i++) {
        sqlHelper.pstmt = conn.prepareStatement(ALTER_SESSION_FIXES[i]);
        sqlHelper.pstmt.execute();
      }
    } finally {
      sqlHelper.close();
    }
  }

  /**
   * Get the ALTER SESSION statements run by setConnectionAlterSessionFixes.
   * @return ALTER SESSION statements.
   */
  public static String[] getConnectionAlterSessionFixes() {
    // Returns the array itself, not a copy, so callers must not modify it.
    return ALTER_SESSION_FIXES;
  }

  /**
   * Returns null on any failure, after the error has been shown to the user. Error 1017 gets its
   * own "Invalid username/password" dialog.
   */
  public static Connection getSYSDBAConnection(String connectionName, String user) {
    Connection dbc = null;
    try {
      dbc = getConnectionAs(connectionName, user, "SYSDBA");
    } catch (Exception e) {
      Throwable t = e.getCause();
      if ((t instanceof SQLException) && (((SQLException) t).getErrorCode() == 1017)) {
        MessageDialog.critical(Ide.getMainWindow(), "Invalid username/password",
                               "Authentication Failure", null);
        return null;
      } else
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                            "Failed to connect to database.");
      return null;
    }
    return dbc;
  }

  private static Connection getConnectionAs(String connectionName, String user, String role) throws Exception {
    // Works on a clone so the stored properties of the named connection stay unchanged.
    Properties props =
      (Properties)DatabaseConnections.getInstance().getProperties(connectionName).clone();
    props.put("user", user);
    props.remove("password");
    // The role is added and the stored password, connection name and worksheet name are dropped.
    // This way the connection is made as the given user in that role, and the password is never
    // saved.
    props.put("role", role);
    props.put("SavePassword", "false");
    props.remove("ConnName");
    props.remove("UnsharedWorksheetOriginalConnectionName");
    boolean cancel = true; // keep prompting until connected or canceled
    Connection dbc = null;
    DatabaseProvider provider = new DatabaseProvider(props);
    while (cancel) {
      try {
        // clear password each time through so the user is prompted each time
        props.remove("password");
        dbc = provider.getConnection();
        cancel = false; // if here then connected
      } catch (SQLException ex) {
        // stop on cancel; on an incorrect password, prompt the user again.
        if (ex instanceof ConnectionCanceledException) {
          // If the user cancels the prompt, the loop ends and null is returned.
          cancel = false;
        } else if (ex.getErrorCode() == 1017) {
          MessageDialog.critical(Ide.getMainWindow(), ex.getMessage(),
                                 "Authentication Failure", null);
        } else {
          throw ex;
        }
      }
    }
    // Runs once the loop has ended, whether it connected or was canceled.
    DatabaseProviderHelper.getPasswordPrompter().disconnect(props);
    return dbc;
  }

  /**
   * Returns the upper-cased account name associated with this
   * ConnectionFolder/Connection.
   * @return account name associated with this ConnectionFolder/Connection.
   * @throws ConnectionException if a problem occurs
   * @throws DBException if a problem occurs
   */
  public String getUserAccountName() throws ConnectionException, DBException {
    String userName =
        DatabaseConnections.getInstance().getProperties(getLabel()).getProperty("user");
    String userNameToUse;
    // Quoted schema names keep their case
    if (StringUtils.isDoubleQuotedString(userName)) {
      // A quoted name keeps its case and only loses the quotes: "Scott" becomes Scott. An unquoted
      // name is upper-cased: scott becomes SCOTT.
      userNameToUse = StringUtils.trimDoubleQuotes(userName);
    } else {
      userNameToUse = userName.toUpperCase();
    }
    assert userNameToUse != null : "Username of a connection cannot be null";
    return userNameToUse != null ? userNameToUse : null;
  }

  /**
   * @return Icon Connection icon.
   */
  @Override
  public Icon getIcon() {
    // The icon shows whether a shared connection is currently open.
    if (_conn == null)
      return OracleIcons.getIcon("database.png");
    return OracleIcons.getIcon("dbconn.png");
  }

  /**
   * Checks whether this folder is connected.
   * @return boolean Is connected?
   */
  public boolean isConnected() {
    return _conn != null;
  }

  /**
   * Get an instance of the ConnectionFolder from the Context.
   * @param context context object containing the connection name
   * @return ConnectionFolder instance
   */
  public static ConnectionFolder getConnectionFolder(Context context) {

    DataMinerNode node = null;

    // Get the BaseTreeNode corresponding to the tree view selection item
    node = (DataMinerNode) context.getNode();
    if (node == null) {
      // Maybe there's just a single element selected
      Element[] selection = context.getSelection();
      assert selection != null : "Selection is null";
      if (selection.length != 0)
        node = (DataMinerNode) selection[0];
    }

    // Is it null?
    if (node == null)
      return null;

    // Is it the root folder?
    if (node instanceof Connections) {
      // Root of modeler tree, should never return this object
      return null;
    }

    // A connection folder?
    ConnectionFolder cFolder;
    if (node instanceof ConnectionFolder) {
      cFolder = (ConnectionFolder) node;
    } else {
      // Must be part of the connection, so get its connection folder
      cFolder = node.getConnectionFolder();
    }

    assert (cFolder != null) : "Unable to get connection folder.";
    return cFolder;
  }

  /**
   * Close the connection.
   */
  @SuppressWarnings("CallToThreadDumpStack")
  protected void closeConnection() {
    if (_conn == null)
      return;

    try {
      // The private connection is unregistered and the folder is marked not validated before the
      // JDBC connection is closed.
      DataMinerConnections.getInstance().closePrivateConnection(getLabel());
      connectionIsValid = false;
      _conn.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Cleared even if closing fails, so the folder reads as disconnected and the next
      // getSharedConnection opens a fresh connection.
      _conn = null;
    }
  }

  /**
   * Get the connection name.
   * @return Connection name
   */
  public String getConnectionName() {
    return getLabel();
  }

  /**
   * Delete connections from the navigation pane.
   * @param elements Connections to be deleted.
   * @throws Exception if problem occurs
   */
  public static void delete(Element[] elements) throws Exception {
    // Each element must be a ConnectionFolder. This must be called off the event dispatch thread,
    // because invokeAndWait throws when called on it.
    final DatabaseConnections connections = DatabaseConnections.getInstance();
    final Connections connsFolder = Connections.getInstance();

    // Close the connection, then remove the folder and close its children.
    for (Element element : elements) {
      final ConnectionFolder connFolder = (ConnectionFolder) element;
      // The connection definition is removed first, then the shared connection is closed, then the
      // tree is updated on the event thread.
      connections.removeConnection(connFolder.getConnectionName());
      connFolder.closeConnection();
      // invokeAndWait blocks until the tree update finishes, so saveConnections runs only after
      // every folder has been removed.
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          @SuppressWarnings("unchecked")
          final Iterator children = connFolder.getChildren();
          while (children.hasNext())
            ((DataMinerNode) children.next()).closeChildren();
          connsFolder.remove(connFolder, true);
          UpdateMessage.fireChildRemoved(connsFolder, connFolder);
          connsFolder.markDirty(false);
        }
      });
    }

    connections.saveConnections();
  }

  /**
   * Disconnect connection.
   * @throws Exception if problem occurs
   */
  public void disconnect() throws Exception {
    @SuppressWarnings("unchecked")
    final Iterator children = getChildren();
    // Children close their own descendants before being removed. The shared connection is closed
    // last, through closeImpl.
    while (children.hasNext())
      ((DataMinerNode) children.next()).closeChildren();
    removeAll();
    close();
  }

  /**
   * This is not a real Dataminer object (DMObject) it does not have an ID.
   * @return null Always returns null value.
   */
  public BigDecimal getId() {
    return null;
  }

  /**
   * Sets the user's connection object to validated.
   * @param isValid Is it valid?
   */
  public void setConnectionValidated(Boolean isValid) {
    connectionIsValid = isValid;
  }

  /**
   * Determines whether connection is validated.
   * @return Is it valid?
   */
  public Boolean isConnectionValidated() {
    return connectionIsValid;
  }

  /**
   * Checks whether connection is valid. Gives hint if connection is not valid.
   * Only valid connections are allowed to create and manage mining objects.
   * Shows error details for invalid connections.
   * @return true if connection is valid, else false
   * @throws Exception if problem occurs
   */
  public boolean checkConnection() throws Exception {
    // check if connection is valid
    Connection connection = getSharedConnection();
    // Checks run in a fixed order and stop at the first failure with a dialog: user, database,
    // mining option, Text/XML DB, repository, compatibility, grants.
    if (!ConfigUtils.isValidUserConnection(getLabel())) {
      MessageDialog.critical(Ide.getMainWindow(),
                             DataminerNavigatorLrb.get("SYSDBA_CONN_NOT_ALLOWED"),
                             DataminerNavigatorLrb.get("SYSDBA_CONN_NOT_ALLOWED_TITLE"), null);

      return false;
    }
    if (!ConfigUtils.isCompatibleDatabase(connection)) {
      MessageDialog.critical(Ide.getMainWindow(),
                             DataminerNavigatorLrb.get("INCOMPATIBLE_DB"),
                             DataminerNavigatorLrb.get("CONNECTION_ERROR"),
                             "incompatibleDataBaseVersion");
      return false;
    } // end of if ((connection)...

    if (!ConfigUtils.isDataMiningOptionInstalled(connection)) {
      MessageDialog.critical(Ide.getMainWindow(),
                             DataminerNavigatorLrb.get("NO_DATAMINING_OPTION"),
                             DataminerNavigatorLrb.get("CONNECTION_ERROR"),
                             "dataMiningOptionMissing");
      return false;
    } // end of if ((connection)...

    ConfigUtils.TextAndXMLDBState textAndXMLDBState =
      ConfigUtils.isTextAndXMLDBInstalled(connection);

    if (textAndXMLDBState != ConfigUtils.TextAndXMLDBState.BOTH) {
      String message = "";

      switch (textAndXMLDBState) {
      case NONE:
        message = DataminerNavigatorLrb.get("NO_TEXT_OR_XMLDB_OPTION");
        break;
      case TEXT_ONLY:
        message = DataminerNavigatorLrb.get("NO_XMLDB_OPTION");
        break;
      case XML_DB_ONLY:
        message = DataminerNavigatorLrb.get("NO_TEXT_OPTION");
        break;
      default:
        message = DataminerNavigatorLrb.get("NO_DATAMINING_OPTION");

      } // end of switch (textAndXMLDBState)
      MessageDialog.critical(Ide.getMainWindow(), message,
                             DataminerNavigatorLrb.get("CONNECTION_ERROR"),
                             "textOrXMLDBAreMissing");
      return false;
    } // end of if (textAndXMLDBState != ...

    // check if Data Mining Repository Schema is loaded
    if (!ConfigUtils.isODMRSYSLoaded(connection)) {
      if (!MessageDialog.confirm(Ide.getMainWindow(),
                                 DataminerNavigatorLrb.get("REPOSITORY_MISSING_MSG"),
                                 DataminerNavigatorLrb.get("REPOSITORY_MISSING_TITLE"), null)) {
        return false;
      } else {
        // Returns false even when the user agrees. Setup runs later on the event thread, so
        // validation only succeeds on a later call.
        configureConnection(Context.newIdeContext(this), getShortLabel(),
                            ConfigUtils.RunMode.INSTALLSCHEMA);
        return false;
      }
    } // end of if (!ConfigUtils...

    ConfigUtils.CompatibilityInfo compatibilityInfo = null;
    try {
      compatibilityInfo = ConfigUtils.CompatibilityInfo.getCompatibility(connection);
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      return false;
    }

    // check if installed repository schema is compatible with application
    // version
    int clientCompatibilityLevel = compatibilityInfo.getCompatibilityLevel();
    // Level 1 means compatible. Level 2 is only reported. Level 4 offers a reinstall and level 3 a
    // migration. Any other level goes on to the grants check.
    if (clientCompatibilityLevel != 1) {
      String clientString = UtilsLrb.get("CLIENT_VERSION");
      String reposString = UtilsLrb.get("REPOS_VERSION");

      String compatibilityMessage =
        UtilsLrb.get("APP_NOT_COMPATIBLE_WITH_REPOS") + clientString +
        compatibilityInfo.getClientVersion().toString() + "\n" + reposString +
        compatibilityInfo.getReposVersion().toString() + "\n";
      if (clientCompatibilityLevel == 2) {
        MessageDialog.critical(Ide.getMainWindow(), compatibilityMessage,
                               UtilsLrb.get("NOT_COMPAT_OLD_APP_TITLE"), null);
        return false;
      } else {
        // Repository must be reinstalled or migrated before connecting
        if (clientCompatibilityLevel == 4) {
          compatibilityMessage =
            UtilsLrb.get("REPOS_NOT_COMPATIBLE_OVERWRITE_PROMPT") + clientString +
            compatibilityInfo.getClientVersion().toString() + "\n" + reposString +
            compatibilityInfo.getReposVersion().toString() + "\n";
          if (!MessageDialog.confirm(Ide.getMainWindow(), compatibilityMessage,
                                     UtilsLrb.get("NOT_COMPAT_OLD_REPOS_TITLE"), null)) {
            return false;
          } else {
            configureConnection(Context.newIdeContext(this), getShortLabel(),
                                ConfigUtils.RunMode.INSTALLSCHEMA);
            return false;
          }
        } else if (clientCompatibilityLevel == 3) {
          compatibilityMessage =
            UtilsLrb.get("REPOS_NOT_COMPATIBLE_MIGRATE_PROMPT") + clientString +
            compatibilityInfo.getClientVersion().toString() + "\n" + reposString +
            compatibilityInfo.getReposVersion().toString() + "\n";
          if (!MessageDialog.confirm(Ide.getMainWindow(), compatibilityMessage,
                                     UtilsLrb.get("REPOS_NOT_COMPATIBLE_MIGRATE_TITLE"), null)) {
            return false;
          } else {
            configureConnection(Context.newIdeContext(this), getShortLabel(),
                                ConfigUtils.RunMode.MIGRATE_REPOS);
            return false;
          }
        } // else if ()
      } // else
    } // end of if (clientCompatibilityLevel != ...

    // check if required grants are applied to the user
    if (!ConfigUtils.isODMPrivsPresent(connection)) {
      // not all privileges are present
      if (!MessageDialog.confirm(Ide.getMainWindow(),
                                 DataminerNavigatorLrb.get("GRANTS_MISSING_MSG"),
                                 DataminerNavigatorLrb.get("GRANTS_MISSING_TITLE"), null)) {
        return false;
      } else { // let's add the grants
        configureConnection(Context.newIdeContext(this), getShortLabel(),
                            ConfigUtils.RunMode.GRANTS);
        return false;
      }
    }
    // The connection is marked validated only when every check has passed.
    setConnectionValidated(Boolean.TRUE);
    return true;
  }

  private void configureConnection(final Context context, final String connName,
                                   final ConfigUtils.RunMode runMode) {
    // Deferred with invokeLater, so setup runs on the event thread after checkConnection has
    // returned.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        ConfigUtils.configureConnection(context, connName, runMode);
      }
    });
  }

  /**
   * Closes the shared connection.
   * @throws IOException
   */
  @Override
  protected void closeImpl() throws IOException {
    // Only the shared connection is closed. Connections from getUniqueConnection belong to their
    // callers.
    closeConnection();
  }
  
  // SQL run as ALTER SESSION on a connection by setConnectionAlterSessionFixes
  private static final String[] ALTER_SESSION_FIXES={
    "ALTER SESSION set \"_optimizer_reuse_cost_annotations\"=false"
  };

  /**
   * Decimal and group separators expected in the NUMERIC_CHARACTERS
   * session parameter.
   */
  private static final char DECIMAL_SEPARATOR = '.';
  /**
   * These state the ".," format that initializeConnectionLocaleNumberFormat sets.
   */
  private static final char GROUPING_SEPARATOR = ',';

  
}

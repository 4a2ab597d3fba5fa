package oracle.dmt.dataminer.utils;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Properties;

import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.workflow.dialog.build.BuildEditorLrb;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.Version;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Static helpers that query database and repository state and start the configuration dialogs. The
 * query methods close their statement and result set through SQLHelper.
 */
public final class ConfigUtils
{
  // Always append a new version to the END of the array
  // Please see comments below in isReleaseWithNoMigration()
  private static final Version[] KNOWN_RELEASES_NO_MIGRATION =
    new Version[] {
      new Version("11.2.0.1.9")
                   };

  // Always append a new alpha release to the END of the array
  // Please see comments below in isAlphaRelease()
  private static final Version[] KNOWN_ALPHA_RELEASES =
    new Version[] {
      new Version("11.2.0.1.0"),
      new Version("11.2.0.1.1"),
      new Version("11.2.0.1.2"),
      new Version("11.2.0.1.3"),
      new Version("11.2.0.1.4"),
      new Version("11.2.0.1.5"),
      new Version("11.2.0.1.6"),
      new Version("11.2.0.1.7"),
      new Version("11.2.0.1.8")

    };

  public static Version getDatabaseVersion(Connection con) throws Exception
  {
    Version v = null;
    SQLHelper helper = new SQLHelper();
    try
    {
      // Only the first matching row is read. Returns null when no row matches the filter.
      String sql = "SELECT VERSION FROM PRODUCT_COMPONENT_VERSION" +
                   " WHERE PRODUCT like 'Oracle Database 1%'";
      helper.stmt = con.createStatement();
      helper.rs = helper.stmt.executeQuery(sql);
      if (helper.rs.next())
      {
        String version = helper.rs.getString("VERSION");
        v = new Version(version);
      }
    }
    finally
    {
      // Runs on both success and failure; a query exception still propagates to the caller.
      helper.close();
    }
    return v;
}

  public static boolean isCompatibleDatabase(Connection con)  throws Exception
  {
    Version version = getDatabaseVersion(con);
    if (version.toCanonicalString().startsWith("11.2"))
      return true;
    else if (version.toCanonicalString().startsWith("12."))
          return true;
    else
      return false;

  }

  public static boolean isDataMiningOptionInstalled(Connection con) throws Exception
  {
    boolean bOptionInstalled = false;
    String sql = "select value from v$option where parameter = 'Data Mining'";

    SQLHelper helper = new SQLHelper();
     try
     {
       helper.pstmt = con.prepareStatement(sql);
       helper.rs = helper.pstmt.executeQuery();

       if (helper.rs.next())
       {
         String result = helper.rs.getString(1);
         if (result != null)
         {
           // Installed only when a row exists and its value is TRUE in any case; a missing row or
           // a null value gives false.
           if (result.equalsIgnoreCase("TRUE"))
             bOptionInstalled = true;
         }
       }
     }
     finally
     {
       helper.close();
     }

     return bOptionInstalled;
  }



  public static boolean isDataMinerSchemaInstalled(Connection con) throws Exception
  {
    // Any visible schema whose URL ends in odmr.xsd counts, whoever owns it.
    String sql = "select OWNER from ALL_XML_SCHEMAS where SCHEMA_URL like '%odmr.xsd'";

    boolean bInstalled = false;
    SQLHelper helper = new SQLHelper();
    try
    {
      helper.pstmt = con.prepareStatement(sql);
      helper.rs = helper.pstmt.executeQuery();

      if (helper.rs.next())
      {
        String result = helper.rs.getString(1);
        if (result != null)
          bInstalled = true;
      }
    }
    finally
    {
      helper.close();
    }

    return bInstalled;
  }


  // if both Text and XMLDB are installed, not problem, otherwise
  //  report it for the user to see.
  public enum TextAndXMLDBState  {NONE, TEXT_ONLY, XML_DB_ONLY, BOTH};

    public static TextAndXMLDBState isTextAndXMLDBInstalled(Connection con)  throws Exception
    {

      boolean XMLDBinstalled = false;
      boolean TextInstalled  = false;

      TextAndXMLDBState retval = null;
      String sql =
        "select username from ALL_USERS\n" +
        "where username in ('XDB','CTXSYS')";

      SQLHelper helper = new SQLHelper();
      try
      {
        helper.pstmt = con.prepareStatement(sql);
        helper.rs = helper.pstmt.executeQuery();
        String result = "";
        while (helper.rs.next())
        {

          // Names are compared exactly; any other user name returned leaves both flags unchanged.
          result = helper.rs.getString(1);
          if (result.compareTo("XDB") == 0)
          {
            XMLDBinstalled = true;
          }
          else if (result.compareTo("CTXSYS") == 0)
          {
            TextInstalled = true;
          }
        } // end of while ()

        if (XMLDBinstalled&& TextInstalled)
        {
          retval = TextAndXMLDBState.BOTH;
        } // end of if ()
        else if (!XMLDBinstalled && !TextInstalled)
        {
          retval = TextAndXMLDBState.NONE;
        } // end of else if ()
        else if (XMLDBinstalled && !TextInstalled)
        {
          retval = TextAndXMLDBState.XML_DB_ONLY;
        } // end of else if ()
        else if (!XMLDBinstalled && TextInstalled)
        {
          retval = TextAndXMLDBState.TEXT_ONLY;
        } // end of else if ()
        else // should never happen
        {
          // Not reachable, since the four branches above cover every combination of the two flags.
          retval = TextAndXMLDBState.NONE;
        }
      }
    finally
    {
      helper.close();
    }
      return retval;
    }


    public static boolean isODMPrivsPresent(Connection con)  throws Exception
    {
      boolean retVal = false;
      // counts whether the ODMRUSER role is among the granted roles
      String sql =
        "SELECT COUNT (DISTINCT (\n" +
        "  CASE\n" +
        "    WHEN privilege = 'ODMRUSER' THEN 'ODMRUSER'\n" +
        "    ELSE NULL\n" +
        "  END)) PRIVILEGE FROM (\n" +
        "          SELECT ROLE AS PRIVILEGE FROM (" +
        "         select role as ROLE from role_role_privs\n" +
        "         UNION\n" +
        "         select granted_role as ROLE from role_role_privs" +
        "         UNION\n" +
        "         select granted_role as ROLE from user_role_privs " +
        ") " +
        "        ROLES_QUERY \n" +
        "      WHERE ROLE IN ('ODMRUSER'))";


      SQLHelper helper = new SQLHelper();
      try
      {
        helper.pstmt = con.prepareStatement(sql);
        helper.rs = helper.pstmt.executeQuery();

        if (helper.rs.next())
        {
          // COUNT(DISTINCT) over a CASE that yields either 'ODMRUSER' or NULL can only be 0 or 1,
          // so 1 means the role appears among the granted roles.
          int nRows = helper.rs.getInt(1);
          if (nRows == 1)
            retVal = true;
        }
      }
    finally
    {
      helper.close();
    }
      return retVal;

    }

    /**
     * Returns Boolean.TRUE or Boolean.FALSE, never null.
     */
    public static Boolean isReleaseWithNoMigration(Version reposVersion)
    {
      Boolean retVal = Boolean.FALSE;

      // Patch sets for the Releases List above can have versions of length up
      // to length 5, that's length 5 integer arrays. Common installer
      // releases are length 3, that's 3 integers. Truncate the larger
      // arrays to avoid having double the number of arrays to compare,
      // like if we had "11.2.0.1.8" and "11.2.0.1.8.1" which are actually
      // the same version and shouldn't be coded in a dependent manner.
      // Also there is currently no need to support patch sets beyond the
      // patch set for which no migration is required. So the 5 ints for
      // these patch sets are all that are needed.
      int[] versionIntArr = reposVersion.toIntArray();
      Version versionRev;
      // Only the first five components are kept, so 11.2.0.1.9.3 is compared as 11.2.0.1.9.
      // Shorter versions are compared unchanged.
      if ( versionIntArr.length > 5 )
        {
          int[] versionIntArrFive;
          versionIntArrFive = Arrays.copyOf( versionIntArr, 5 );
          versionRev = new Version( versionIntArrFive );
        } // end of if ()
      else
        {
          versionRev = reposVersion;
        } // end of else

      for (int i = 0; i < KNOWN_RELEASES_NO_MIGRATION.length; i++)
      {
        if ( versionRev.equals( KNOWN_RELEASES_NO_MIGRATION[i] ) )
          {
            retVal = Boolean.TRUE;
            break;
          } // end of if ()
      } // end of for ()

      return retVal;
    }

    public static Boolean isAlphaRelease(Version reposVersion)
    {
      Boolean retVal = Boolean.FALSE;

      // Patch sets for the Releases List above can have versions of length up
      // to length 5, that's length 5 integer arrays. Common installer
      // releases are length 3, that's 3 integers. Truncate the larger
      // arrays to avoid having double the number of arrays to compare,
      // like if we had "11.2.0.1.8" and "11.2.0.1.8.1" which are actually
      // the same version and shouldn't be coded in a dependent manner.
      // Also there is currently no need to support patch sets beyond the
      // patch set for which no migration is required. So the 5 ints for
      // these patch sets are all that are needed.
      int[] versionIntArr = reposVersion.toIntArray();
      Version versionRev;
      // Same truncation as isReleaseWithNoMigration: 11.2.0.1.4.2 is compared as 11.2.0.1.4 and
      // matches.
      if ( versionIntArr.length > 5 )
        {
          int[] versionIntArrFive;
          versionIntArrFive = Arrays.copyOf( versionIntArr, 5 );
          versionRev = new Version( versionIntArrFive );
        } // end of if ()
      else
        {
          versionRev = reposVersion;
        } // end of else


      for (int i = 0; i < KNOWN_ALPHA_RELEASES.length; i++)
      {
        if ( versionRev.equals( KNOWN_ALPHA_RELEASES[i] ) )
          {
            retVal = Boolean.TRUE;
            break;
          } // end of if ()
      } // end of for ()

      return retVal;
    }

    /**
     * Determines whether <code>connectionName</code> is appropriate or not
     * for running caution dialogs, patch installation, and all operations
     * requiring an ODMRSYS connection. User connections should have:
     *  ROLE: blank or not present, and
     *  USER: NOT ODMRSYS
     */
    public static Boolean isValidUserConnection( String connectionName)
            throws ConnectionException {
      Boolean isValid = true;
      DatabaseConnections dbConnsFolder =
        DatabaseConnections.getInstance();
      Properties connProps =
        (Properties)dbConnsFolder.getProperties(connectionName).clone();
      String role = (String) connProps.get("role");
      String userName = (String) connProps.get("user");
      // Invalid if the role is SYSDBA or the user is ODMRSYS, both compared ignoring case. A
      // missing role counts as not SYSDBA.
      if ( ( role != null && role.equalsIgnoreCase("SYSDBA")) ||
            userName.equalsIgnoreCase("ODMRSYS") )
        isValid = false;

      return isValid;
    }

    public static Version getClientVersion()
    {
      ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
      int[] versionIntArr =
        registry.findExtension("oracle.dmt.dataminer").getVersion().toIntArray();
      return new Version(versionIntArr);
    }


    /**
     * Return the client version consisting of the first five verions
     * numbers without extra version numbers added to it. <b>NB:<b/> The
     * extension registry always putting extra version numbers.
     */
    public static String getClientVersionOfRepository()
    {
      ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
      int[] versionIntArr =
        registry.findExtension("oracle.dmt.dataminer").getVersion().toIntArray();
      StringBuffer version=new StringBuffer();
      // Requires at least five components, or it throws ArrayIndexOutOfBoundsException. For
      // example, 11.2.0.1.9.42 becomes "11.2.0.1.9".
      for(int versionNumberSeq=0;versionNumberSeq<5;versionNumberSeq++){
        version.append(String.valueOf(versionIntArr[versionNumberSeq]));
        if(versionNumberSeq<4) version.append(".");
      }
      return version.toString();
    }

    public static Version getReposVersion(Connection con) throws Exception
    {
      Version v = null;
      SQLHelper helper = new SQLHelper();
      try
      {
        String sql = "SELECT PROPERTY_STR_VALUE FROM ODMR_REPOSITORY_PROPERTIES" +
                     " WHERE PROPERTY_NAME='VERSION'";
        helper.pstmt = con.prepareStatement(sql);
        helper.rs = helper.pstmt.executeQuery();
        // Returns null when there is no VERSION property row.
        if (helper.rs.next())
        {
          String version = helper.rs.getString(1);
          v = new Version(version);
        }
      }
      finally
      {
        helper.close();
      }
      return v;
    }

    public enum RunMode {
      INSTALLSCHEMA, GRANTS, MIGRATE_REPOS, DROP_REPOS
    }

    /**
     * Disconnects the selected connection folder and runs the configuration
     * worker dialog for the given mode.
     */
    public static boolean configureConnection(Context context,
                                              String connectionName,
                                              RunMode mode)
    {
      // A non-null context must hold a ConnectionFolder node. A null context skips the disconnect
      // and is passed on to the dialogs as null.
      if ( context != null &&
        !(context.getNode() instanceof ConnectionFolder))
        throw new RuntimeException("Unexpected Node Type");

      // check if context is not null to avoid NullPointer
      if (context != null)
      {
        ConnectionFolder connectionFolder = (ConnectionFolder)context.getNode();

        try {
          // The folder is disconnected before any configuration runs; a failure aborts with false.
          connectionFolder.disconnect();
        } catch (Exception ex) {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
          return false;
        }
      }

      ConfigurationWorkerDialog workerDialog = null;
      // GRANTS, MIGRATE_REPOS and DROP_REPOS run on a SYS connection. INSTALLSCHEMA takes its
      // connection and tablespaces from the settings dialog, and cancelling that dialog returns
      // false.
      if (mode == RunMode.GRANTS)
      {
        Connection con = getSysConnection(connectionName);
        if (con == null)
          return false;

        workerDialog =
          new ConfigurationWorkerDialog(con, connectionName, mode, null, null, context);
      }
      else if (mode == RunMode.INSTALLSCHEMA)
      {
        ConfigurationSettingsDialog settingsDialog =
          new ConfigurationSettingsDialog(context);

        if (!settingsDialog.invoke())
          return false;

        workerDialog =
          new ConfigurationWorkerDialog(settingsDialog.getConnection(), connectionName, mode,
                                        settingsDialog.getDefaultTablespaceName(),
                                        settingsDialog.getDefaultTempTablespaceName(), context);
      }
      else if (mode == RunMode.MIGRATE_REPOS)
      {
        Connection con = getSysConnection(connectionName);
        if (con == null)
          return false;

        workerDialog =
          new ConfigurationWorkerDialog(con, connectionName, mode, null, null, context);
      }
      else if (mode == RunMode.DROP_REPOS)
      {
        Connection con = getSysConnection(connectionName);
        if (con == null)
          return false;

        workerDialog =
          new ConfigurationWorkerDialog(con, connectionName, mode, null, null, context);
      }


      // Every RunMode value assigns workerDialog above, so mode must be non-null.
      return workerDialog.getResult();
    }

    private static Connection getSysConnection(String connectionName)
    {
      Connection con = null;
      try
      {
        // On failure the error is shown here and null is returned; callers treat null as an abort.
        con = ConnectionFolder.getSYSDBAConnection(connectionName, "SYS");
      }
      catch (Exception ex)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                            ex,
                                            BuildEditorLrb.
                                            get("DATA_USAGE_DIALOG_FAIL_TITLE"),
                                            BuildEditorLrb.
                                            get("DATA_USAGE_DIALOG_FAIL_MSG"), null);
      }
      return con;
    }

    public static boolean dbHasSchema( Connection con, final String USERNAME)
    {
      if (con == null)
        return false;

      boolean retVal = false;


      SQLHelper helper = new SQLHelper();

      try
      {
        // The user name is passed as a bind parameter. Any exception, including a query error,
        // gives false.
        helper.pstmt = con.prepareStatement("select username from  dba_users where username = ?");
        helper.pstmt.setString(1, USERNAME);
        helper.rs = helper.pstmt.executeQuery();

        if (helper.rs.next())
          retVal = true;

        helper.close();
      }
      catch (Exception ex)
      {
        helper.close();
      }

      return retVal;
    }


    public static boolean isODMRSYSLoaded( Connection con )
    {
      // A null connection throws here, whereas dbHasSchema and the setters return false for it.
      if (con == null)
        throw new RuntimeException("Null connection not expected");

      boolean bLoaded = false;


      String sql = "SELECT PROPERTY_STR_VALUE FROM ODMR_REPOSITORY_PROPERTIES" +
      " WHERE PROPERTY_NAME = 'REPOSITORY_STATUS'" +
      " AND PROPERTY_STR_VALUE = 'LOADED'";

      SQLHelper helper = new SQLHelper();
      try
      {
        helper.pstmt = con.prepareStatement(sql);
        helper.rs = helper.pstmt.executeQuery();
        // Loaded only if the status row exists with the exact value LOADED; any query error gives
        // false.
        if (helper.rs.next())
          bLoaded = true;

        helper.close();
      }
      catch (Exception ex)
      {
        helper.close();
      }

      return bLoaded;
    }


    public static boolean setODMRSYSStatus( Connection con, final String status)
    {
      if (con == null)
        return false;

      boolean bUpdated = false;

      SQLHelper helper = new SQLHelper();
      try
      {
        String sql =
          "UPDATE ODMRSYS.ODMR$REPOSITORY_PROPERTIES\n" +
          "   SET PROPERTY_STR_VALUE = ? " +
          "   WHERE PROPERTY_NAME = 'REPOSITORY_STATUS'";
        helper.pstmt = con.prepareStatement(sql);
        helper.pstmt.setString(1, status);
        int retVal = helper.pstmt.executeUpdate();
        // Success means exactly one row was updated; zero rows or several rows give false.
        if (retVal == 1)
          bUpdated = true;

        helper.close();
      }
      catch (Exception ex)
      {
        helper.close();
      }

      return bUpdated;
    }

    public static boolean setDBRestricted( Connection con, final boolean bRestricted)
    {
      if (con == null)
        return false;

      boolean bUpdated = false;

      SQLHelper helper = new SQLHelper();
      try
      {
        String sql;
        if (bRestricted)
          sql = "alter system enable restricted session";
        else
          sql = "alter system disable restricted session";

        helper.pstmt = con.prepareStatement(sql);
        int retVal = helper.pstmt.executeUpdate();
        // Statements that return no rows report a count of 0, so 0 counts as success. Any
        // exception gives false.
        if (retVal == 0)
          bUpdated = true;

        helper.close();
      }
      catch (Exception ex)
      {
        helper.close();
      }

      return bUpdated;
    }

    public static class CompatibilityInfo
    {
      /**
       * Levels returned by getCompatibility.
       */
      public static final int COMPATIBLE = 1;
      public static final int NOT_COMPATIBLE_OLD_CLIENT = 2;
      public static final int NOT_COMPATIBLE_MIGRATABLE = 3;
      public static final int NOT_COMPATIBLE_OVERWRITE = 4;

      private Version clientVersion = null;
      private Version reposVersion = null;

      private int compatibilityLevel;

      public static CompatibilityInfo getCompatibility(Connection con) throws Exception
      {
        CompatibilityInfo cv = new CompatibilityInfo();

        // Get the client version
        cv.clientVersion = ConfigUtils.getClientVersion();

        // Get the repository version
        cv.reposVersion = ConfigUtils.getReposVersion(con);

        // Compute the compatibility level
        int[] clientVers = cv.clientVersion.toIntArray();
        int[] reposVers  = cv.reposVersion.toIntArray();
        cv.compatibilityLevel = COMPATIBLE;
        // Compares the first five components, and the first difference decides. Both versions need
        // at least five components. Client 11.2.0.1.9 against repository 11.2.0.1.8 (alpha) gives
        // OVERWRITE; client 11.2.0.2.0 against 11.2.0.1.9 gives MIGRATABLE; a higher repository
        // version gives OLD_CLIENT. Differences after the fifth component leave the result
        // COMPATIBLE.
        for (int i = 0; i < 5; i++)
        {
          if (clientVers[i] > reposVers[i])
          {
             if (ConfigUtils.isAlphaRelease(cv.reposVersion))
                cv.compatibilityLevel = NOT_COMPATIBLE_OVERWRITE;
             else
                cv.compatibilityLevel = NOT_COMPATIBLE_MIGRATABLE;
             break;
          }
          else if (clientVers[i] < reposVers[i])
          {
            cv.compatibilityLevel = NOT_COMPATIBLE_OLD_CLIENT;
            break;
          }
        }

        return cv;
      }

      public int getCompatibilityLevel()
      {
        return compatibilityLevel;
      }

      public Version getClientVersion()
      {
        return clientVersion;
      }

      public Version getReposVersion()
      {
        return reposVersion;
      }
    }
}

/*
 * Supplies the SQL worksheet's English interface strings and image paths as key/value pairs
 * through Java's ListResourceBundle. Each public constant holds one key, and callers such as the
 * history dialog pass these constants to get. getBundle loads the bundle once, by this class's
 * fully qualified name, and caches it in a static field, so every later lookup reuses the same
 * instance. Keys ending in ".mnemonic" hold a single letter, keys ending in ".ada" hold accessible
 * descriptions, and keys ending in "_TIP" hold tooltip text.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SQLWorksheetLrb extends ListResourceBundle {
    /**
     * Cached bundle. It is null until the first getBundle call, then reused by every get and res
     * call.
     */
    private static ResourceBundle instance;

    /**
     * Each inner array is one {key, value} pair, and ListResourceBundle reads the pairs through
     * getContents. Lookup is by key, so the order of the pairs does not affect results. Every
     * value is a String, including the icon paths, which is what lets get use getString for every
     * key.
     */
    static final Object[][] contents =
    {
        {
              "EDITOR_ICON", "resource/images/client.gif"
        },
        {
              "SQLW_TIP_POSITIVE_INTEGER", "Enter a positive integer value"
        },
        {
            "SQLW_FETCHNEXT.mnemonic", "N"
        },
        {
              "SQLW_EDITOR_ENTER", "Enter SQL Statement"
        },
        {
              "EDITOR_NAME", "SQL Worksheet"
        },
        {
            "SQLW_TBLVIEW_DATA_FETCHSIZE", "Fetch Si&ze:"
        },
        {
            "SQLW_TBLVIEW_DATA_FETCHSIZE.mnemonic", "z"
        },
        {
            "SQLW_TBLVIEW_DATA_REFRESH.mnemonic", "R"
        },
        {
              "SQLW_HISTORY_FILTERTXT_TIP", "Filteres Text"
        },
        {
              "SQLW_TBLVIEW_DATA_REFRESH_TIP", "Refreshes the data."
        },
        {
              "RETRIEVING_CONNECTION_DETAILS", "Obtaining Connection Details"
        },
        {
              "SQLW_HISTORY_PREVIOUS_TIP", "Retrieves Previous SQL Statements"
        },
        {
              "SQLW_HISTORY_TITLE", "SQL History List"
        },
        {
              "SQLW_RESULTS_EXPLAIN", "Explain"
        },
        {
              "SQLW_RESULTS_COMPLETED", "Command Completed"
        },
        {
            "SQLW_HISTORY_FILTERAPPLY.ada", "Applies Filter"
        },
        {
              "SQLW_COMMON_EXPORT", "Export..."
        },
        {
              "SQLW_RESULTS_RESULTS", "Results"
        },
        {
            "EDITOR_PANEL_MNEMONIC", "W"
        },
        {
              "RUN_ICON", "resource/images/run.png"
        },
        {
              "SQLW_HISTORY_FILTERAPPLY", "Apply Filter"
        },
        {
              "RETRIEVING_CONNECTION", "Connecting"
        },
        {
              "SQLW_HISTORY_FILTERTXT.ada", "Filteres Text"
        },
        {
              "SQLW_EDITOR_HISTORY", "SQL History"
        },
        {
              "SQLW_TBLVIEW_DATA_REFRESH.ada", "Refreshes the Data"
        },
        {
              "SQLW_FETCHNEXT_TIP", "Fetches the next specified number of rows."
        },
        {
              "SQL_VIEWER_EDITOR_WORKING", "Working ..."
        },
        {
              "HISTORY_ICON", "resource/images/history.png"
        },
        {
              "SQLW_HISTORY_PREVIOUS.ada", "Retrieves Previous SQL Statements"
        },
        {
            "SQLW_HISTORY_FILTERTXT.mnemonic", "F"
        },
        {
            "SQLW_HISTORY_FILTERAPPLY.mnemonic", "A"
        },
        {
              "SQLW_FETCHNEXT", "Fetch Next"
        },
        {
              "SQLW_TBLVIEW_DATA_REFRESH", "Refresh"
        },
        {
              "SQLW_TBLVIEW_DATA_FETCHSIZE.ada", "Determines the Fetch Size"
        },
        {
              "SQLW_RESULTS_ROWS", "Rows Affected:"
        },
        {
              "SQLW_FETCH_SIZE", "Fetch Size:"
        },
        {
              "SQLW_RESULTS_ONEROW", "One Row Affected"
        },
        {
            "SQLW_HISTORY_PREVIOUS.mnemonic", "P"
        },
        {
              "SQLW_HISTORY_PREVIOUS", "Previous SQL Statements:"
        },
        {
              "SQLW_HISTORY_FILTERTXT", "Filter Text:"
        },
        {
              "SQLW_FETCHNEXT.ada", "Fetches Next recors"
        },
        {
              "SQLW_EDITOR_EXECUTE", "Execute SQL Statement"
        },
        {
              "SQLW_HISTORY_FILTERAPPLY_TIP", "Applies Filter"
        }
    };

  /**
   * Each constant's value is exactly its key. Where a key contains a dot, the constant name uses
   * an underscore instead, so "SQLW_FETCHNEXT.mnemonic" becomes SQLW_FETCHNEXT_MNEMONIC. Adding a
   * constant without a matching pair in contents makes get throw MissingResourceException for that
   * key.
   */
  public static final String EDITOR_ICON = "EDITOR_ICON";
  public static final String SQLW_TIP_POSITIVE_INTEGER = "SQLW_TIP_POSITIVE_INTEGER";
  public static final String SQLW_FETCHNEXT_MNEMONIC = "SQLW_FETCHNEXT.mnemonic";
  public static final String SQLW_EDITOR_ENTER = "SQLW_EDITOR_ENTER";
  public static final String EDITOR_NAME = "EDITOR_NAME";
  public static final String SQLW_TBLVIEW_DATA_FETCHSIZE = "SQLW_TBLVIEW_DATA_FETCHSIZE";
  public static final String SQLW_TBLVIEW_DATA_FETCHSIZE_MNEMONIC = "SQLW_TBLVIEW_DATA_FETCHSIZE.mnemonic";
  public static final String SQLW_TBLVIEW_DATA_REFRESH_MNEMONIC = "SQLW_TBLVIEW_DATA_REFRESH.mnemonic";
  public static final String SQLW_HISTORY_FILTERTXT_TIP = "SQLW_HISTORY_FILTERTXT_TIP";
  public static final String SQLW_TBLVIEW_DATA_REFRESH_TIP = "SQLW_TBLVIEW_DATA_REFRESH_TIP";
  public static final String RETRIEVING_CONNECTION_DETAILS = "RETRIEVING_CONNECTION_DETAILS";
  public static final String SQLW_HISTORY_PREVIOUS_TIP = "SQLW_HISTORY_PREVIOUS_TIP";
  public static final String SQLW_HISTORY_TITLE = "SQLW_HISTORY_TITLE";
  public static final String SQLW_RESULTS_EXPLAIN = "SQLW_RESULTS_EXPLAIN";
  public static final String SQLW_RESULTS_COMPLETED = "SQLW_RESULTS_COMPLETED";
  public static final String SQLW_HISTORY_FILTERAPPLY_ADA = "SQLW_HISTORY_FILTERAPPLY.ada";
  public static final String SQLW_COMMON_EXPORT = "SQLW_COMMON_EXPORT";
  public static final String SQLW_RESULTS_RESULTS = "SQLW_RESULTS_RESULTS";
  public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
  public static final String RUN_ICON = "RUN_ICON";
  public static final String SQLW_HISTORY_FILTERAPPLY = "SQLW_HISTORY_FILTERAPPLY";
  public static final String RETRIEVING_CONNECTION = "RETRIEVING_CONNECTION";
  public static final String SQLW_HISTORY_FILTERTXT_ADA = "SQLW_HISTORY_FILTERTXT.ada";
  public static final String SQLW_EDITOR_HISTORY = "SQLW_EDITOR_HISTORY";
  public static final String SQLW_TBLVIEW_DATA_REFRESH_ADA = "SQLW_TBLVIEW_DATA_REFRESH.ada";
  public static final String SQLW_FETCHNEXT_TIP = "SQLW_FETCHNEXT_TIP";
  public static final String SQL_VIEWER_EDITOR_WORKING = "SQL_VIEWER_EDITOR_WORKING";
  public static final String HISTORY_ICON = "HISTORY_ICON";
  public static final String SQLW_HISTORY_PREVIOUS_ADA = "SQLW_HISTORY_PREVIOUS.ada";
  public static final String SQLW_HISTORY_FILTERTXT_MNEMONIC = "SQLW_HISTORY_FILTERTXT.mnemonic";
  public static final String SQLW_HISTORY_FILTERAPPLY_MNEMONIC = "SQLW_HISTORY_FILTERAPPLY.mnemonic";
  public static final String SQLW_FETCHNEXT = "SQLW_FETCHNEXT";
  public static final String SQLW_TBLVIEW_DATA_REFRESH = "SQLW_TBLVIEW_DATA_REFRESH";
  public static final String SQLW_TBLVIEW_DATA_FETCHSIZE_ADA = "SQLW_TBLVIEW_DATA_FETCHSIZE.ada";
  public static final String SQLW_RESULTS_ROWS = "SQLW_RESULTS_ROWS";
  public static final String SQLW_FETCH_SIZE = "SQLW_FETCH_SIZE";
  public static final String SQLW_RESULTS_ONEROW = "SQLW_RESULTS_ONEROW";
  public static final String SQLW_HISTORY_PREVIOUS_MNEMONIC = "SQLW_HISTORY_PREVIOUS.mnemonic";
  public static final String SQLW_HISTORY_PREVIOUS = "SQLW_HISTORY_PREVIOUS";
  public static final String SQLW_HISTORY_FILTERTXT = "SQLW_HISTORY_FILTERTXT";
  public static final String SQLW_FETCHNEXT_ADA = "SQLW_FETCHNEXT.ada";
  public static final String SQLW_EDITOR_EXECUTE = "SQLW_EDITOR_EXECUTE";
  public static final String SQLW_HISTORY_FILTERAPPLY_TIP = "SQLW_HISTORY_FILTERAPPLY_TIP";


  /**
   * Loads the bundle lazily on the first call and returns the cached instance on every later call.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null) {
      // The base name must match this class's package and class name. If the class is renamed or
      // moved without updating this string, the load fails with MissingResourceException.
      // ResourceBundle.getBundle searches candidate names for the default locale first, so a
      // locale-specific subclass with a suffixed name would be chosen over this one when present.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.sqlworksheet.SQLWorksheetLrb");
    }
    // Returns the same object on each call once it is set.
    return instance;
  }
  
  /**
   * Looks up a key in the cached bundle. For example, get(SQLW_HISTORY_TITLE) returns "SQL History
   * List". An unknown key throws MissingResourceException rather than returning null, and a null
   * key throws NullPointerException.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Alias for get with identical results and exceptions.
   */
  public static String res(String key) {
    return get(key);
  }
  
  /**
   * ListResourceBundle calls this when it builds its lookup table. The shared static array is
   * returned directly rather than copied.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
}

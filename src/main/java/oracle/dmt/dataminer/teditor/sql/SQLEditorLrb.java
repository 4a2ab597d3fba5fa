/*
 * Holds the English strings for the SQL viewer as a list resource bundle, with one public String
 * constant per key so that callers share the exact key spelling. getBundle loads the bundle once
 * through ResourceBundle.getBundle under this class's fully qualified name and caches it in a
 * static field. The get and res methods both look up a key in that cached bundle.
 */
package oracle.dmt.dataminer.teditor.sql;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SQLEditorLrb extends ListResourceBundle {
   
    private static ResourceBundle instance = null;

    /**
     * Each row is a key and its value. EDITOR_ICON holds a classpath resource path and
     * EDITOR_PANEL_MNEMONIC a single-letter mnemonic, while the rest are display texts.
     */
    static final Object[][] contents = { { "SQL_VIEWER_FAILURE_MESG",
  "Unexpected error occured when loading SQL for display. Review detail section for more information." },
  { "EDITOR_NAME", "SQL" },
  { "SQL_VIEWER_FAILURE_TITLE", "Loading SQL Failure" },
  { "SQL_VIEWER_FIND", "Find" },
  { "EDITOR_PANEL_MNEMONIC", "S" },
  { "SQL_VIEWER_TEXT_AREA_TITLE", "SQL Details" },
  { "EDITOR_ICON", "/oracle/dmt/dataminer/teditor/res/images/tedticon.gif" },
  { "SQL_VIEWER_EDITOR_LOADING", "Loading ..." },
  { "SQL_VIEWER_ERROR",
  "Unable to display SQL. Data lineage may not be in a acceptable state." } };
    
   public static final String SQL_VIEWER_FAILURE_MESG = "SQL_VIEWER_FAILURE_MESG";
   public static final String EDITOR_NAME = "EDITOR_NAME";
   public static final String SQL_VIEWER_FAILURE_TITLE = "SQL_VIEWER_FAILURE_TITLE";
   public static final String SQL_VIEWER_FIND = "SQL_VIEWER_FIND";
   public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
   public static final String SQL_VIEWER_TEXT_AREA_TITLE = "SQL_VIEWER_TEXT_AREA_TITLE";
   public static final String EDITOR_ICON = "EDITOR_ICON";
   public static final String SQL_VIEWER_EDITOR_LOADING = "SQL_VIEWER_EDITOR_LOADING";
   public static final String SQL_VIEWER_ERROR = "SQL_VIEWER_ERROR";

    public static final ResourceBundle getBundle() {

        if (instance == null) {
            // The lookup uses the default locale, so a locale-suffixed variant of this class takes
            // precedence over these entries when present.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.teditor.sql.SQLEditorLrb");
        }

        return instance;
    }

    public static String get(String key) {
        // ResourceBundle.getString throws MissingResourceException for an unknown key, so each
        // constant above must match a key in contents exactly.
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }

    public Object[][] getContents() {
        return contents;
    }
}

/*
 * Supplies display strings for dialog labels, titles, prompts and messages as a list resource
 * bundle that pairs each key with its text. Callers pass one of the public key constants to get or
 * res, and both go through getBundle. getBundle loads the bundle once by this class's qualified
 * name and reuses it, and the lookup then returns the string stored for that key.
 */
package oracle.dmt.dataminer.workflow.dialog.tests;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DialogsLrb extends ListResourceBundle {
    // Cached result of ResourceBundle.getBundle().
    private static ResourceBundle instance = null;
    
    /**
     * Each row is a key followed by its string; getContents hands this array to
     * ListResourceBundle, which builds its key lookup from it. Keys must be unique, but two rows
     * may share a value, as the select-models and table-title entries do.
     */
    static final Object[][] contents =
    {
      { "TEST_MODEL_AVAIL_MODELS", "Available Models" },
      { "TEST_MODEL_ALGORITHM", "Algorithm" },
      { "TEST_MODEL_CASE_ID", "Case &ID:" },
      { "TEST_MODEL_SELECT_MODELS", "Selected Models" },
      { "TEST_MODEL_NAME", "Model Name" },
      { "TEST_NODE_EDIT_TRANSACTION_NAME", "Edit Test Node" },
      { "TEST_AUTOMATE_SETTING.ada", 
        "Controls whether to automatically set the nodes specifications with the most likely values." },
      { "TEST_AUTOMATE_SETTING_MNEMONIC", "A" },
      { "TEST_MODEL_DIALOG_TITLE", "Select Model dialog" },
      { "TEST_DATE_TESTED", "Test" },
      { "TEST_UNKNOWN", "Unknown" },
      { "TEST_MODEL_REMOVE", "Are you sure you want to remove the selected result(s)?" },
      { "TEST_MODEL_TARGET", "Target:" },
      { "TEST_NODE_EDIT_ERROR_MESG", "An unexpected error was encountered. View details for more information." },
      { "TEST_MODEL_FUNCTION", "Function:" },
      { "TEST_NONE", "<None>" },
      { "TEST_AUTO_SETTING", "&Automatic Settings" },
      { "TEST_MODEL_TARGET_TYPE", "Data Type:" },
      { "WARNING_TITLE", "Warning" },
      { "TEST_MODEL_TABLE_TITLE", "Selected Models" },
      { "ERROR_TITLE", "Error" },
      { "TEST_AUTOMATE_SETTING", "Automatic Settings" },
      { "TEST_MODEL_NODE", "Node" },
      { "EDIT_DIALOG_TITLE", "Edit Test Details" },
    };

    public static final String TEST_MODEL_AVAIL_MODELS = "TEST_MODEL_AVAIL_MODELS";
    public static final String TEST_MODEL_ALGORITHM = "TEST_MODEL_ALGORITHM";
    public static final String TEST_MODEL_CASE_ID = "TEST_MODEL_CASE_ID";
    public static final String TEST_MODEL_SELECT_MODELS = "TEST_MODEL_SELECT_MODELS";
    public static final String TEST_MODEL_NAME = "TEST_MODEL_NAME";
    public static final String TEST_NODE_EDIT_TRANSACTION_NAME = "TEST_NODE_EDIT_TRANSACTION_NAME";
    /**
     * Unlike the other constants, this key differs from its constant name because it carries a
     * dot, matching the accessible-description row in contents, so rows and constants must be
     * edited together.
     */
    public static final String TEST_AUTOMATE_SETTING_ADA = "TEST_AUTOMATE_SETTING.ada";
    public static final String TEST_AUTOMATE_SETTING_MNEMONIC = "TEST_AUTOMATE_SETTING_MNEMONIC";
    public static final String TEST_MODEL_DIALOG_TITLE = "TEST_MODEL_DIALOG_TITLE";
    public static final String TEST_DATE_TESTED = "TEST_DATE_TESTED";
    public static final String TEST_UNKNOWN = "TEST_UNKNOWN";
    public static final String TEST_MODEL_REMOVE = "TEST_MODEL_REMOVE";
    public static final String TEST_MODEL_TARGET = "TEST_MODEL_TARGET";
    public static final String TEST_NODE_EDIT_ERROR_MESG = "TEST_NODE_EDIT_ERROR_MESG";
    public static final String TEST_MODEL_FUNCTION = "TEST_MODEL_FUNCTION";
    public static final String TEST_NONE = "TEST_NONE";
    public static final String TEST_AUTO_SETTING = "TEST_AUTO_SETTING";
    public static final String TEST_MODEL_TARGET_TYPE = "TEST_MODEL_TARGET_TYPE";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String TEST_MODEL_TABLE_TITLE = "TEST_MODEL_TABLE_TITLE";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String TEST_AUTOMATE_SETTING = "TEST_AUTOMATE_SETTING";
    public static final String TEST_MODEL_NODE = "TEST_MODEL_NODE";
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";

    /**
     * Return this bundle.  Caches it after the first load.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
          // The lookup goes by base name, so for the default locale it can return a
          // locale-suffixed class such as DialogsLrb_fr when one exists, and falls back to this
          // class otherwise.
          instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.tests.DialogsLrb");
        }
        return instance;
    }

    /**
     * Return the value for the associated key in this bundle.
     */
    public static String get(String key) {
        // getString throws MissingResourceException for a key absent from the loaded bundle and
        // its parents rather than returning null.
        return getBundle().getString(key);
    }

    /**
     * Return the value for the associated key in this bundle.
     */
    public static String res(String key) {
        // Gives the same result as get, to which it only delegates.
        return get(key);
    }

    /**
     * @return a row/column array (row major).  first column is key, 2nd is value 
     * for each message.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    } 
}

/*
 * A ListResourceBundle of English display strings for the column filter dialogs, such as table
 * headings, limit errors and dialog titles. The contents table holds the key-text pairs, and each
 * public constant has its own name as its value, so callers can pass a constant in place of a
 * literal key. get loads the bundle through ResourceBundle.getBundle by this class's fully
 * qualified name, keeps it in a static field, and looks keys up in it; res simply forwards to get.
 */
package oracle.dmt.dataminer.workflow.dialog.columnFilter;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * List resource bundle for dialog messages
 */
public class DialogsLrb extends ListResourceBundle {
  /**
   * Null until the first getBundle call; after that the same bundle is returned for the life of
   * the class.
   */
  private static ResourceBundle instance;
  /**
   * Each row is a {key, text} pair; row order plays no part in lookup. A key missing from this
   * table makes get throw MissingResourceException, for example get("COLUMN_FILTER_X") for a key
   * that is not listed.
   */
  static final Object[][]    contents = {
    {"COLUMN_FILTER_SETTING_SAMPLING_SIZE", "Sample Size"}
  , {"COLUMN_FILTER_SETTING_UNIQUE_PERCENT", "% Unique less than or equal"}
  , {"COLUMN_FILTER_COLUMN_RANK", "Rank"}
  , {"COLUMN_FILTER_GOOD_ATTRIBUTE_INFO", "Attribute passed filters"}
  , {"WARNING_TITLE", "Warning"}
  , {"COLUMN_FILTER_COLUMN_ATTRIBUTE", "Name"}
  , {"COLUMN_FILTER_COLUMN_NULL_PERCENT", "% Null"}
  , {"COLUMN_FILTER_TOPN_LIMIT_ERROR", "Min ranking not reached"}
  , {"COLUMN_FILTER_AI_TABLE_GEN_DESC", "Generating Attribute Importance Table Name"}
  , {"COLUMN_FILTER_COLUMN_HINTS", "Hints"}
  , {"COLUMN_FILTER_COLUMN_CONSTANT_PERCENT", "% Constant"}
  , {"ERROR_TITLE", "Error"}
  , {"COLUMN_FILTER_CUTOFF_LIMIT_ERROR", "Min importance not reached"}
  , {"COLUMN_FILTER_SETTING_ATTR_IMPORTANCE", "Attribute Importance"}
  , {"COLUMN_FILTER_COLUMN_REMOVE_OUTPUT", "Are you sure you want to remove the selected attribute(s)?"}
  , {"COLUMN_FILTER_SETTING_AI_TOPN", "Top N"}
  , {"COLUMN_FILTER_COLUMN_DATA_TYPE", "Type"}
  , {"COLUMN_FILTER_APPLY_RECOMM", "Apply Recommended Output Settings"}
  , {"TEST_NONE", "<None>"}
  , {"TEST_UNKNOWN", "Unknown"}
  , {"COLUMN_FILTER_UNIQUE_LIMIT_ERROR", "Exceed % unique"}
  , {"COLUMN_FILTER_SETTING_SELECT_A_TARGET", "<Select a Target>"}
  , {"COLUMN_FILTER_AI_TABLE_GEN_TITLE", "Generate Attribute Importance Table Name"}
  , {"COLUMN_FILTER_SETTING_AI_CUT_OFF", "Importance Cutoff"}
  , {"COLUMN_FILTER_COLUMN_TABLE_TITLE", "Columns"}
  , {"COLUMN_FILTER_SETTING_CONSTANT_PERCENT", "% Constant less than or equal"}
  , {"COLUMN_FILTER_COLUMN_IMPORTANCE", "Importance"}
  , {"COLUMN_FILTER_SETTING_SAMPLING_TYPE_STRATIFIED", "Sampling (Stratified)"}
  , {"COLUMN_FILTER_CONSTANT_LIMIT_ERROR", "Exceed % constant"}
  , {"EDIT_DIALOG_TITLE", "Edit Column Filter Details"}
  , {"COLUMN_FILTER_SETTING_AI_TARGET", "Target"}
  , {"COLUMN_FILTER_COLUMN_DETAILS", "Details"}
  , {"COLUMN_FILTER_COLUMN_REJECT_REASON", "Reject Reason"}
  , {"COLUMN_FILTER_NULL_LIMIT_ERROR", "Exceed % null"}
  , {"COLUMN_FILTER_NODE_EDIT_TRANSACTION_NAME", "Column Filter Node"}
  , {"COLUMN_FILTER_DETAILS", "View/Edit Detail Column Settings"}
  , {"COLUMN_FILTER_COLUMN_SHOW_DQ", "Show Data Quality"}
  , {"COLUMN_FILTER_SETTING_SAMPLING_TYPE_RANDOM", "Sampling (Random)"}
  , {"COLUMN_FILTER_NODE_EDIT_ERROR_MESG", "An unexpected error was encountered. View details for more information."}
  , {"COLUMN_FILTER_COLUMN_SHOW_AI", "Show Attribute Importance"}
  , {"COLUMN_FILTER_SETTING_NULL_PERCENT", "% Nulls less than or equal"}
  , {"COLUMN_FILTER_SETTING_DATA_QUALITY", "Data Quality"}
  , {"COLUMN_FILTER_COLUMN_UNIQUE_PERCENT", "% Unique"}
  , {"COLUMN_FILTER_COLUMN_OUTPUT", "Output"}
  , {"COLUMN_FILTER_SETTING_DIALOG", "Define Column Filter Settings"}
  , {"COLUMN_FILTER_COLUMN_AUTO_FILTER", "Automatic"}
  , {"COLUMN_FILTER_COLUMN_SETTINGS", "Settings"}
  , {"COLUMN_FILTER_SETTING_SAMPLING", "Sampling"}
  };

  /**
   * Each constant's value is exactly its key in contents, so renaming a key means changing both
   * the row and the matching constant, or lookups through the constant fail.
   */
  static public final String COLUMN_FILTER_SETTING_SAMPLING_SIZE = "COLUMN_FILTER_SETTING_SAMPLING_SIZE";
  static public final String COLUMN_FILTER_SETTING_UNIQUE_PERCENT = "COLUMN_FILTER_SETTING_UNIQUE_PERCENT";
  static public final String COLUMN_FILTER_COLUMN_RANK = "COLUMN_FILTER_COLUMN_RANK";
  static public final String COLUMN_FILTER_GOOD_ATTRIBUTE_INFO = "COLUMN_FILTER_GOOD_ATTRIBUTE_INFO";
  static public final String WARNING_TITLE = "WARNING_TITLE";
  static public final String COLUMN_FILTER_COLUMN_ATTRIBUTE = "COLUMN_FILTER_COLUMN_ATTRIBUTE";
  static public final String COLUMN_FILTER_COLUMN_NULL_PERCENT = "COLUMN_FILTER_COLUMN_NULL_PERCENT";
  static public final String COLUMN_FILTER_TOPN_LIMIT_ERROR = "COLUMN_FILTER_TOPN_LIMIT_ERROR";
  static public final String COLUMN_FILTER_AI_TABLE_GEN_DESC = "COLUMN_FILTER_AI_TABLE_GEN_DESC";
  static public final String COLUMN_FILTER_COLUMN_HINTS = "COLUMN_FILTER_COLUMN_HINTS";
  static public final String COLUMN_FILTER_COLUMN_CONSTANT_PERCENT = "COLUMN_FILTER_COLUMN_CONSTANT_PERCENT";
  static public final String ERROR_TITLE = "ERROR_TITLE";
  static public final String COLUMN_FILTER_CUTOFF_LIMIT_ERROR = "COLUMN_FILTER_CUTOFF_LIMIT_ERROR";
  static public final String COLUMN_FILTER_SETTING_ATTR_IMPORTANCE = "COLUMN_FILTER_SETTING_ATTR_IMPORTANCE";
  static public final String COLUMN_FILTER_COLUMN_REMOVE_OUTPUT = "COLUMN_FILTER_COLUMN_REMOVE_OUTPUT";
  static public final String COLUMN_FILTER_SETTING_AI_TOPN = "COLUMN_FILTER_SETTING_AI_TOPN";
  static public final String COLUMN_FILTER_COLUMN_DATA_TYPE = "COLUMN_FILTER_COLUMN_DATA_TYPE";
  static public final String COLUMN_FILTER_APPLY_RECOMM = "COLUMN_FILTER_APPLY_RECOMM";
  static public final String TEST_NONE = "TEST_NONE";
  static public final String TEST_UNKNOWN = "TEST_UNKNOWN";
  static public final String COLUMN_FILTER_UNIQUE_LIMIT_ERROR = "COLUMN_FILTER_UNIQUE_LIMIT_ERROR";
  static public final String COLUMN_FILTER_SETTING_SELECT_A_TARGET = "COLUMN_FILTER_SETTING_SELECT_A_TARGET";
  static public final String COLUMN_FILTER_AI_TABLE_GEN_TITLE = "COLUMN_FILTER_AI_TABLE_GEN_TITLE";
  static public final String COLUMN_FILTER_SETTING_AI_CUT_OFF = "COLUMN_FILTER_SETTING_AI_CUT_OFF";
  static public final String COLUMN_FILTER_COLUMN_TABLE_TITLE = "COLUMN_FILTER_COLUMN_TABLE_TITLE";
  static public final String COLUMN_FILTER_SETTING_CONSTANT_PERCENT = "COLUMN_FILTER_SETTING_CONSTANT_PERCENT";
  static public final String COLUMN_FILTER_COLUMN_IMPORTANCE = "COLUMN_FILTER_COLUMN_IMPORTANCE";
  static public final String COLUMN_FILTER_SETTING_SAMPLING_TYPE_STRATIFIED = "COLUMN_FILTER_SETTING_SAMPLING_TYPE_STRATIFIED";
  static public final String COLUMN_FILTER_CONSTANT_LIMIT_ERROR = "COLUMN_FILTER_CONSTANT_LIMIT_ERROR";
  static public final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
  static public final String COLUMN_FILTER_SETTING_AI_TARGET = "COLUMN_FILTER_SETTING_AI_TARGET";
  static public final String COLUMN_FILTER_COLUMN_DETAILS = "COLUMN_FILTER_COLUMN_DETAILS";
  static public final String COLUMN_FILTER_COLUMN_REJECT_REASON = "COLUMN_FILTER_COLUMN_REJECT_REASON";
  static public final String COLUMN_FILTER_NULL_LIMIT_ERROR = "COLUMN_FILTER_NULL_LIMIT_ERROR";
  static public final String COLUMN_FILTER_NODE_EDIT_TRANSACTION_NAME = "COLUMN_FILTER_NODE_EDIT_TRANSACTION_NAME";
  static public final String COLUMN_FILTER_DETAILS = "COLUMN_FILTER_DETAILS";
  static public final String COLUMN_FILTER_COLUMN_SHOW_DQ = "COLUMN_FILTER_COLUMN_SHOW_DQ";
  static public final String COLUMN_FILTER_SETTING_SAMPLING_TYPE_RANDOM = "COLUMN_FILTER_SETTING_SAMPLING_TYPE_RANDOM";
  static public final String COLUMN_FILTER_NODE_EDIT_ERROR_MESG = "COLUMN_FILTER_NODE_EDIT_ERROR_MESG";
  static public final String COLUMN_FILTER_COLUMN_SHOW_AI = "COLUMN_FILTER_COLUMN_SHOW_AI";
  static public final String COLUMN_FILTER_SETTING_NULL_PERCENT = "COLUMN_FILTER_SETTING_NULL_PERCENT";
  static public final String COLUMN_FILTER_SETTING_DATA_QUALITY = "COLUMN_FILTER_SETTING_DATA_QUALITY";
  static public final String COLUMN_FILTER_COLUMN_UNIQUE_PERCENT = "COLUMN_FILTER_COLUMN_UNIQUE_PERCENT";
  static public final String COLUMN_FILTER_COLUMN_OUTPUT = "COLUMN_FILTER_COLUMN_OUTPUT";
  static public final String COLUMN_FILTER_SETTING_DIALOG = "COLUMN_FILTER_SETTING_DIALOG";
  static public final String COLUMN_FILTER_COLUMN_AUTO_FILTER = "COLUMN_FILTER_COLUMN_AUTO_FILTER";
  static public final String COLUMN_FILTER_COLUMN_SETTINGS = "COLUMN_FILTER_COLUMN_SETTINGS";
  static public final String COLUMN_FILTER_SETTING_SAMPLING = "COLUMN_FILTER_SETTING_SAMPLING";

  /**
   * Loads on first use with the default locale, following standard ResourceBundle lookup, so a
   * locale-specific subclass with the same base name would be chosen if it exists. Because the
   * result is cached, a later change of default locale does not change the strings returned.
   */
  public static final ResourceBundle getBundle()
  {
    if(instance == null)
    {
      // The base name must equal this class's package and name; if the class is moved or renamed
      // without updating it, getBundle throws MissingResourceException.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.columnFilter.DialogsLrb");
    }

    return instance;
  }
  
  /**
   * Looks the key up in the cached bundle; an unknown key throws MissingResourceException and a
   * null key throws NullPointerException. Example: get(ERROR_TITLE) returns "Error" from the
   * default table.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Same result as get for every key, including the same exceptions.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * Called by ListResourceBundle to build its lookup table; it returns the shared static array
   * itself, so every instance reads the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

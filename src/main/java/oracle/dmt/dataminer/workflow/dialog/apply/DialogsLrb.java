/*
 * Supplies the English display text for the apply dialogs as a ListResourceBundle that pairs
 * string keys with label, tooltip, title and message text. Each public constant holds one key, and
 * the static contents table maps that key to its text, with the constants themselves as the row
 * keys. Callers go through the static get or res, which load the bundle on first use through
 * ResourceBundle.getBundle and cache it in a static field. Later lookups reuse that cached bundle,
 * so the locale in effect at the first call fixes the text for the rest of the run.
 */
package oracle.dmt.dataminer.workflow.dialog.apply;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class contains the resource strings for the Apply dialogs.
 *
 */

public class DialogsLrb extends ListResourceBundle
{
  /**
   * Cached bundle: null until the first getBundle call, then the bundle resolved for the default
   * locale at that moment. Later changes to the default locale do not reach it, because the field
   * is never reset.
   */
  private static ResourceBundle instance;

  /**
   * ResourceBundle.getBundle creates bundle classes through their public no-argument constructor,
   * so this constructor must stay public and parameterless for the lookup in getBundle to find
   * this class.
   */
  public DialogsLrb()
  {
  }

  /**
   * Loads the bundle lazily and returns the cached one afterwards. The base name passed to
   * ResourceBundle.getBundle is this class's own fully qualified name, so the standard lookup
   * tries locale-specific candidates first and can fall back to this class. If no candidate can be
   * found, ResourceBundle.getBundle throws MissingResourceException and the field stays null.
   */
  public static final ResourceBundle getBundle()
  {
    // Only the first successful call reaches the load. Each later call returns the stored
    // reference without another ResourceBundle lookup.
    if (instance == null)
    {
      // The base name string must match this class's package and name exactly. If the class is
      // renamed or moved without updating it, the lookup no longer finds this class.
      instance =
        ResourceBundle.
        getBundle("oracle.dmt.dataminer.workflow.dialog.apply.DialogsLrb");
    }
    return instance;
  }

  /**
   * Resolves a key to its text through the cached bundle. ResourceBundle.getString throws
   * MissingResourceException for an unknown key and ClassCastException if the stored value is not
   * a String. For example, get(APPLY_WIZ_TITLE) yields "Define Apply Columns" when the base table
   * is the one in use.
   */
  public static String get(String msgId)
  {
    return getBundle().getString(msgId);
  }

  /**
   * Same lookup as get under a second name. It passes msgId through unchanged, so results and
   * exceptions are identical.
   */
  public static String res(String msgId)
  {
    return get(msgId);
  }

  /**
   * Each constant is a lookup key, and the contents rows use these constants as their first
   * element. Changing a constant's value therefore changes both the stored key and the key callers
   * pass, which keeps the two in step. For most constants the value equals the field name.
   */
  public static final String APPLY_SELECT_MODEL = "APPLY_SELECT_MODEL";
  public static final String APPLY_SELECT_NODE = "APPLY_SELECT_NODE";
  /**
   * The range in this message's text is wording only; nothing in this class checks a probability
   * value.
   */
  public static final String APPLY_OPTION_CUTOFF_ERROR =
    "APPLY_OPTION_CUTOFF_ERROR";
  public static final String APPLY_NODE_SETTING_PARAMETERS_COL =
    "APPLY_NODE_SETTING_PARAMETERS_COL";
  public static final String PAGE_OUTPUT_CLUSTER_COL =
    "PAGE_OUTPUT_CLUSTER_COL";
  public static final String APPLY_WIZ_GENERATE_OUTPUT =
    "APPLY_WIZ_GENERATE_OUTPUT";
  /**
   * Unlike most keys, this value ends in ".ada" where the field name ends in "_ADA". A caller
   * passing the literal "PREF_OUTPUT_ORDER_SETTING_ADA" to get would get MissingResourceException,
   * so callers must pass the constant. Its text is a description for the PREF_OUTPUT_ORDER_SETTING
   * label.
   */
  public static final String PREF_OUTPUT_ORDER_SETTING_ADA =
    "PREF_OUTPUT_ORDER_SETTING.ada";
  public static final String PAGE_OUTPUT_TOPN_OPTION =
    "PAGE_OUTPUT_TOPN_OPTION";
  public static final String PAGE_NODE_FUNCTION_COL = "PAGE_NODE_FUNCTION_COL";
  /**
   * This key and APPLY_MODEL_DEFINE_APPLY_COLUMNS_TOOLTIP both map to "Define Apply Columns". They
   * are separate rows, so editing one text leaves the other unchanged.
   */
  public static final String APPLY_WIZ_TITLE = "APPLY_WIZ_TITLE";
  public static final String APPLY_DATA_EDIT_OUTPUT_COLUMNS =
    "APPLY_DATA_EDIT_OUTPUT_COLUMNS";
  public static final String APPLY_MODEL_DEFINE_APPLY_COLUMNS_TOOLTIP =
    "APPLY_MODEL_DEFINE_APPLY_COLUMNS_TOOLTIP";
  public static final String APPLY_OUTPUT_CLUSTER = "APPLY_OUTPUT_CLUSTER";
  /**
   * "Manual" is stored under this key and again under PREF_AUTOMATE_MODEL_SETTING_OFF. Each
   * off-state label can be reworded independently.
   */
  public static final String PREF_AUTOMATE_DATA_SETTING_OFF =
    "PREF_AUTOMATE_DATA_SETTING_OFF";
  public static final String PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE =
    "PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE";
  public static final String PAGE_OUTPUT_MOST_LIKELY_BOUNDS =
    "PAGE_OUTPUT_MOST_LIKELY_BOUNDS";
  /**
   * Resolves to "N &Value:", the same text as PAGE_OUTPUT_TOPN_N_VALUE. The ampersand is part of
   * the stored text, and getString returns it as written.
   */
  public static final String APPLY_OUTPUT_N_VALUE = "APPLY_OUTPUT_N_VALUE";
  public static final String APPLY_OUTPUT_MODEL = "APPLY_OUTPUT_MODEL";
  public static final String APPLY_OUTPUT_USE_CUTOFF =
    "APPLY_OUTPUT_USE_CUTOFF";
  public static final String APPLY_DATA_TABLE_TITLE =
    "APPLY_DATA_TABLE_TITLE";
  public static final String PAGE_OUTPUT_MOST_LIKELY_SCORING =
    "PAGE_OUTPUT_MOST_LIKELY_SCORING";
  public static final String APPLY_NODE_SETTING_FUNCTION_COL =
    "APPLY_NODE_SETTING_FUNCTION_COL";
  public static final String APPLY_DATA_TYPE = "APPLY_DATA_TYPE";
  public static final String PREF_OUTPUT_ORDER_SETTING_DATA =
    "PREF_OUTPUT_ORDER_SETTING_DATA";
  public static final String APPLY_NODE_SETTING_DIALOG_TITLE =
    "APPLY_NODE_SETTING_DIALOG_TITLE";
  public static final String PREF_AUTOMATE_MODEL_SETTING_ON =
    "PREF_AUTOMATE_MODEL_SETTING_ON";
  public static final String APPLY_OUTPUT_PROB_VALUE =
    "APPLY_OUTPUT_PROB_VALUE";
  public static final String APPLY_WIZ_NAME = "APPLY_WIZ_NAME";
  public static final String APPLY_DATA_TAB = "APPLY_DATA_TAB";
  public static final String PREF_AUTOMATE_MODEL_SETTING =
    "PREF_AUTOMATE_MODEL_SETTING";
  public static final String APPLY_OUTPUT_FEATURE = "APPLY_OUTPUT_FEATURE";
  public static final String APPLY_DATA_SUPPL_DIALOG_TITLE =
    "APPLY_DATA_SUPPL_DIALOG_TITLE";
  public static final String PREF_AUTOMATE_MODEL_SETTING_OFF =
    "PREF_AUTOMATE_MODEL_SETTING_OFF";
  public static final String APPLY_OPTION_CONFIDENCE_ERROR =
    "APPLY_OPTION_CONFIDENCE_ERROR";
  public static final String PAGE_NODE_TARGET_COL = "PAGE_NODE_TARGET_COL";
  /**
   * Same ".ada" pattern as PREF_OUTPUT_ORDER_SETTING_ADA: the key value differs from the field
   * name, so only the constant matches its row.
   */
  public static final String PREF_AUTOMATE_DATA_SETTING_ADA =
    "PREF_AUTOMATE_DATA_SETTING.ada";
  public static final String APPLY_OUTPUT_REMOVE_OUTPUT =
    "APPLY_OUTPUT_REMOVE_OUTPUT";
  public static final String PAGE_OUTPUT_TARGET_COL = "PAGE_OUTPUT_TARGET_COL";
  public static final String APPLY_DATA_AUTO_SETTING_ON =
    "APPLY_DATA_AUTO_SETTING_ON";
  public static final String APPLY_OPTION_NONE_ERROR =
    "APPLY_OPTION_NONE_ERROR";
  public static final String APPLY_MODEL_TABLE_TITLE =
    "APPLY_MODEL_TABLE_TITLE";
  public static final String APPLY_OUTPUT_AUTO = "APPLY_OUTPUT_AUTO";
  /**
   * The tooltip text "Prob Value > 0 and <= 1" is also stored under APPLY_OUTPUT_PROB_VALUE_TIP,
   * as two rows with identical text.
   */
  public static final String PAGE_OUTPUT_TOPN_CUTOFF_VALUE_TIP =
    "PAGE_OUTPUT_TOPN_CUTOFF_VALUE_TIP";
  public static final String APPLY_OUTPUT_MODEL_NOT_SELECTED =
    "APPLY_OUTPUT_MODEL_NOT_SELECTED";
  public static final String PAGE_OUTPUT_SPECIFIC_DESC =
    "PAGE_OUTPUT_SPECIFIC_DESC";
  public static final String PAGE_OUTPUT_MOST_LIKELY_OPTION =
    "PAGE_OUTPUT_MOST_LIKELY_OPTION";
  /**
   * The third key whose value carries the ".ada" suffix instead of "_ADA". Lookups with the field
   * name spelled as a literal miss it.
   */
  public static final String PREF_AUTOMATE_MODEL_SETTING_ADA =
    "PREF_AUTOMATE_MODEL_SETTING.ada";
  public static final String APPLY_NODE_SETTING_ERROR_MESG =
    "APPLY_NODE_SETTING_ERROR_MESG";
  public static final String APPLY_AUTO_SETTING = "APPLY_AUTO_SETTING";
  public static final String APPLY_MODEL_NODE = "APPLY_MODEL_NODE";
  public static final String APPLY_NODE_EDIT_ERROR_MESG =
    "APPLY_NODE_EDIT_ERROR_MESG";
  public static final String PAGE_MODEL_NAME_COL = "PAGE_MODEL_NAME_COL";
  public static final String PREF_OUTPUT_ORDER_SETTING =
    "PREF_OUTPUT_ORDER_SETTING";
  public static final String PAGE_OUTPUT_MOST_LIKELY_DESC =
    "PAGE_OUTPUT_MOST_LIKELY_DESC";
  public static final String PREF_AUTOMATE_DATA_SETTING =
    "PREF_AUTOMATE_DATA_SETTING";
  public static final String PAGE_OUTPUT_TOPN_DESC = "PAGE_OUTPUT_TOPN_DESC";
  public static final String APPLY_OUTPUT_AUTO_SETTING_ON =
    "APPLY_OUTPUT_AUTO_SETTING_ON";
  public static final String APPLY_DATA_ALIAS = "APPLY_DATA_ALIAS";
  public static final String APPLY_OUTPUT_COLUMN = "APPLY_OUTPUT_COLUMN";
  public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
  public static final String APPLY_NODE_SETTING_REMOVE_COL =
    "APPLY_NODE_SETTING_REMOVE_COL";
  public static final String APPLY_NODE_SETTING_OUTPUT_COL =
    "APPLY_NODE_SETTING_OUTPUT_COL";
  public static final String APPLY_DATA_REMOVE_ATTRIBUTE =
    "APPLY_DATA_REMOVE_ATTRIBUTE";
  public static final String APPLY_OPTION_SPECIFIC_NO_VALUES_ERROR =
    "APPLY_OPTION_SPECIFIC_NO_VALUES_ERROR";
  public static final String APPLY_OUTPUT_NODE = "APPLY_OUTPUT_NODE";
  public static final String PAGE_OUTPUT_TOPN_N_VALUE =
    "PAGE_OUTPUT_TOPN_N_VALUE";
  public static final String PAGE_OUTPUT_TOPN_USE_N = "PAGE_OUTPUT_TOPN_USE_N";
  public static final String APPLY_OPTION_MOST_LIKELY =
    "APPLY_OPTION_MOST_LIKELY";
  public static final String APPLY_MODEL_DELETE_APPLY_COLUMN_TOOLTIP =
    "APPLY_MODEL_DELETE_APPLY_COLUMN_TOOLTIP";
  /**
   * The 30-character limit appears only in this message text, and likewise for
   * APPLY_DATA_ALIAS_TOO_LONG. No length is measured in this class.
   */
  public static final String APPLY_OUTPUT_COLUMN_TOO_LONG =
    "APPLY_OUTPUT_COLUMN_TOO_LONG";
  public static final String PREF_OUTPUT_ORDER_SETTING_APPLY =
    "PREF_OUTPUT_ORDER_SETTING_APPLY";
  public static final String APPLY_WIZ_GENERATE_OUTPUT_FAILED =
    "APPLY_WIZ_GENERATE_OUTPUT_FAILED";
  public static final String APPLY_MODEL_ADD_APPLY_COLUMN_TOOLTIP =
    "APPLY_MODEL_ADD_APPLY_COLUMN_TOOLTIP";
  public static final String APPLY_SELECT_FUNCTION = "APPLY_SELECT_FUNCTION";
  public static final String APPLY_NODE_SETTING_ADD_COL =
    "APPLY_NODE_SETTING_ADD_COL";
  public static final String PAGE_MODEL_ALGO_COL = "PAGE_MODEL_ALGO_COL";
  public static final String APPLY_WIZ_WELCOME_HINT =
    "APPLY_WIZ_WELCOME_HINT";
  public static final String APPLY_WIZ_WELCOME_BANNER =
    "APPLY_WIZ_WELCOME_BANNER";
  public static final String PAGE_OUTPUT_TITLE = "PAGE_OUTPUT_TITLE";
  public static final String APPLY_OPTION_DUPLICATE_COLUMN_ERROR =
    "APPLY_OPTION_DUPLICATE_COLUMN_ERROR";
  public static final String PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE_TIP =
    "PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE_TIP";
  /**
   * Resolves to "Target:" with a colon, whereas PAGE_NODE_TARGET_COL and PAGE_OUTPUT_TARGET_COL
   * resolve to "Target" without one.
   */
  public static final String PAGE_MODEL_TARGET = "PAGE_MODEL_TARGET";
  public static final String APPLY_NODE_REF_MODEL_ERROR =
    "APPLY_NODE_REF_MODEL_ERROR";
  public static final String APPLY_OUTPUT_COST_VALUE = "APPLY_OUTPUT_COST_VALUE";
  public static final String PAGE_NODE_NO_SELECTION =
    "PAGE_NODE_NO_SELECTION";
  public static final String APPLY_OUTPUT_TARGET = "APPLY_OUTPUT_TARGET";
  public static final String PAGE_NODE_NAME_COL = "PAGE_NODE_NAME_COL";
  public static final String APPLY_OPTION_COST_CUTOFF_ERROR =
    "APPLY_OPTION_COST_CUTOFF_ERROR";
  public static final String APPLY_OUTPUT_DIALOG_EDIT_TITLE =
    "APPLY_OUTPUT_DIALOG_EDIT_TITLE";
  public static final String APPLY_DATA_ALIAS_TOO_LONG =
    "APPLY_DATA_ALIAS_TOO_LONG";
  public static final String APPLY_NODE_EDIT_TRANSACTION_NAME =
    "APPLY_NODE_EDIT_TRANSACTION_NAME";
  /**
   * A generic dialog title, as is ERROR_TITLE. They resolve to "Warning" and "Error" and carry no
   * apply-specific wording.
   */
  public static final String WARNING_TITLE = "WARNING_TITLE";
  public static final String APPLY_OUTPUT_CONFIDENCE =
    "APPLY_OUTPUT_CONFIDENCE";
  public static final String APPLY_OUTPUT_USE_BEST_N =
    "APPLY_OUTPUT_USE_BEST_N";
  public static final String PAGE_MODEL_NO_SELECTION =
    "PAGE_MODEL_NO_SELECTION";
  public static final String APPLY_DATA_ALIAS_DUPLICATE =
    "APPLY_DATA_ALIAS_DUPLICATE";
  public static final String ERROR_TITLE = "ERROR_TITLE";
  public static final String APPLY_OUTPUT_PROB_VALUE_TIP =
    "APPLY_OUTPUT_PROB_VALUE_TIP";
  public static final String APPLY_MODEL_MODEL = "APPLY_MODEL_MODEL";
  public static final String PAGE_OUTPUT_FEATURE_COL =
    "PAGE_OUTPUT_FEATURE_COL";
  public static final String APPLY_OUTPUT_FUNCTION = "APPLY_OUTPUT_FUNCTION";
  public static final String APPLY_MODEL_FUNCTION = "APPLY_MODEL_FUNCTION";
  public static final String PREF_AUTOMATE_DATA_SETTING_ON =
    "PREF_AUTOMATE_DATA_SETTING_ON";
  /**
   * The message text names two options, Best N and Cut Off. Which selections trigger it is decided
   * by the code that looks this key up.
   */
  public static final String APPLY_OPTION_TOPN_CUTOFF_NULL_ERROR =
    "APPLY_OPTION_TOPN_CUTOFF_NULL_ERROR";
  public static final String APPLY_OUTPUT_FUNCTION_NOT_SELECTED =
    "APPLY_OUTPUT_FUNCTION_NOT_SELECTED";
  public static final String APPLY_NODE_SETTING_MODEL_COL =
    "APPLY_NODE_SETTING_MODEL_COL";
  public static final String APPLY_OUTPUT_COST_VALUE_TIP =
    "APPLY_OUTPUT_COST_VALUE_TIP";
  public static final String PAGE_SELECT_COL = "PAGE_SELECT_COL";
  public static final String PAGE_MODEL_TITLE = "PAGE_MODEL_TITLE";
  public static final String PAGE_OUTPUT_TOPN_USE_CUTOFF =
    "PAGE_OUTPUT_TOPN_USE_CUTOFF";
  public static final String PAGE_OUTPUT_SPEC_OPTION =
    "PAGE_OUTPUT_SPEC_OPTION";
  public static final String APPLY_OUTPUT_DIALOG_ADD_TITLE =
    "APPLY_OUTPUT_DIALOG_ADD_TITLE";
  public static final String APPLY_MODEL_COLUMN = "APPLY_MODEL_COLUMN";
  public static final String APPLY_MODEL_PARAMETER = "APPLY_MODEL_PARAMETER";
  public static final String APPLY_MODEL_TAB = "APPLY_MODEL_TAB";
  public static final String APPLY_MODEL_EDIT_APPLY_COLUMN_TOOLTIP =
    "APPLY_MODEL_EDIT_APPLY_COLUMN_TOOLTIP";
  public static final String APPLY_WIZ_MSG = "APPLY_WIZ_MSG";
  public static final String PAGE_OUTPUT_TOPN_CUTOFF_VALUE =
    "PAGE_OUTPUT_TOPN_CUTOFF_VALUE";
  public static final String PAGE_NODE_TITLE = "PAGE_NODE_TITLE";
  public static final String APPLY_NODE_SETTING_ERROR_TITLE =
    "APPLY_NODE_SETTING_ERROR_TITLE";
  /**
   * The final key. Its row closes the contents table, which pairs it with "Remove Data Columns".
   */
  public static final String APPLY_DATA_DELETE_OUTPUT_COLUMNS =
    "APPLY_DATA_DELETE_OUTPUT_COLUMNS";

  /**
   * Each row is a two-element array of key then text. ListResourceBundle reads the table on first
   * lookup and builds its own key-to-text map from it. A null key or null text in a row causes a
   * NullPointerException during that load, so every row needs both elements non-null. Several rows
   * share identical text under different keys.
   */
  static final Object[][] contents = {
    { APPLY_SELECT_MODEL, "<Select a Model>" },
    { APPLY_SELECT_NODE, "<Select a Node>" },
    { APPLY_OPTION_CUTOFF_ERROR, "Prob value must be > 0 and <= 1" },
    { APPLY_NODE_SETTING_PARAMETERS_COL, "Parameters:" },
    { PAGE_OUTPUT_CLUSTER_COL, "Cluster" },
    { APPLY_WIZ_GENERATE_OUTPUT, "Generating Apply Columns." },
    { PREF_OUTPUT_ORDER_SETTING_ADA,
      "Controls the order of output columns." },
    { PAGE_OUTPUT_TOPN_OPTION, "&Top N" }, { PAGE_NODE_FUNCTION_COL, "Function" },
    { APPLY_WIZ_TITLE, "Define Apply Columns" },
    { APPLY_DATA_EDIT_OUTPUT_COLUMNS, "Edit Data Columns" },
    { APPLY_MODEL_DEFINE_APPLY_COLUMNS_TOOLTIP, "Define Apply Columns" },
    { APPLY_OUTPUT_CLUSTER, "C&luster ID:" },
    { PREF_AUTOMATE_DATA_SETTING_OFF, "Manual" },
    { PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE, "&Confidence (%):" },
    { PAGE_OUTPUT_MOST_LIKELY_BOUNDS, "&Prediction Bounds (for GLM only)" },
    { APPLY_OUTPUT_N_VALUE, "N &Value:" },
    { APPLY_OUTPUT_MODEL, "&Model:" }, { APPLY_OUTPUT_USE_CUTOFF, "U&se CutOff" },
    { APPLY_DATA_TABLE_TITLE, "Output Data Columns" },
    { PAGE_OUTPUT_MOST_LIKELY_SCORING, "&Scoring Node (for decision tree only)" },
    { APPLY_NODE_SETTING_FUNCTION_COL, "Function:" },
    { APPLY_DATA_TYPE, "Data Type" },
    { PREF_OUTPUT_ORDER_SETTING_DATA, "Data Columns First" },
    { APPLY_NODE_SETTING_DIALOG_TITLE, "Specify Model Apply Settings" },
    { PREF_AUTOMATE_MODEL_SETTING_ON, "Automatic" },
    { APPLY_OUTPUT_PROB_VALUE, "&Prob Value:" },
    { APPLY_WIZ_NAME, "Define Apply Column Wizard" }, { APPLY_DATA_TAB,
                                                        "Data Columns" },
    { PREF_AUTOMATE_MODEL_SETTING, "Automatic &Apply Settings Default:" },
    { APPLY_OUTPUT_FEATURE, "F&eature Value:" },
    { APPLY_DATA_SUPPL_DIALOG_TITLE, "Edit Output Data Column Dialog" },
    { PREF_AUTOMATE_MODEL_SETTING_OFF, "Manual" },
    { APPLY_OPTION_CONFIDENCE_ERROR,
      "Confidence value must be > 0 and <= 100" },
    { PAGE_NODE_TARGET_COL, "Target" },
    { PREF_AUTOMATE_DATA_SETTING_ADA,
      "Controls whether to automate Data Settings." },
    { APPLY_OUTPUT_REMOVE_OUTPUT,
      "Are you sure you want to remove the selected output apply column(s)?" },
    { PAGE_OUTPUT_TARGET_COL, "Target" },
    { APPLY_DATA_AUTO_SETTING_ON,
      "By turning on the auto settings, all output data columns will be regenerated. Do you want to continue?" },
    { APPLY_OPTION_NONE_ERROR, "An output option(s) must be selected." },
    { APPLY_MODEL_TABLE_TITLE, "Output Apply Columns" },
    { APPLY_OUTPUT_AUTO, "&Auto" },
    { PAGE_OUTPUT_TOPN_CUTOFF_VALUE_TIP, "Prob Value > 0 and <= 1" },
    { APPLY_OUTPUT_MODEL_NOT_SELECTED, "Model must be selected." },
    { PAGE_OUTPUT_SPECIFIC_DESC,
      "Specifc option generates prediction and probability for each selected value(s)." },
    { PAGE_OUTPUT_MOST_LIKELY_OPTION, "&Most Likely" },
    { PREF_AUTOMATE_MODEL_SETTING_ADA,
      "Controls whether to automate Apply Settings." },
    { APPLY_NODE_SETTING_ERROR_MESG,
      "An unexpected error was encountered. View details for more information" },
    { APPLY_AUTO_SETTING, "&Automatic Settings" },
    { APPLY_MODEL_NODE, "Node" },
    { APPLY_NODE_EDIT_ERROR_MESG,
      "An unexpected error was encountered. View details for more information." },
    { PAGE_MODEL_NAME_COL, "Model" },
    { PREF_OUTPUT_ORDER_SETTING, "Default Column &Order:" },
    { PAGE_OUTPUT_MOST_LIKELY_DESC,
      "Most Likely option generates best prediction and probability outputs.  " },
    { PREF_AUTOMATE_DATA_SETTING, "Automatic &Data Settings Default:" },
    { PAGE_OUTPUT_TOPN_DESC,
      "Top N option generates a nested object output.  " },
    { APPLY_OUTPUT_AUTO_SETTING_ON,
      "By turning on the auto setting, all output apply columns will be regenerated. Do you want to continue?" },
    { APPLY_DATA_ALIAS, "Alias" },
    { APPLY_OUTPUT_COLUMN, "&Column:" },
    { EDIT_DIALOG_TITLE, "Edit Apply Details" },
    { APPLY_NODE_SETTING_REMOVE_COL, "Remove" },
    { APPLY_NODE_SETTING_OUTPUT_COL, "Output:" },
    { APPLY_DATA_REMOVE_ATTRIBUTE,
      "Are you sure you want to remove the selected output data column(s)?" },
    { APPLY_OPTION_SPECIFIC_NO_VALUES_ERROR,
      "A value(s) must be selected for specific option." },
    { APPLY_OUTPUT_NODE, "&Node:" },
    { PAGE_OUTPUT_TOPN_N_VALUE, "N &Value:" },
    { PAGE_OUTPUT_TOPN_USE_N, "&Use Best N" },
    { APPLY_OPTION_MOST_LIKELY, "<Most Likely>" },
    { APPLY_MODEL_DELETE_APPLY_COLUMN_TOOLTIP, "Remove Apply Columns" },
    { APPLY_OUTPUT_COLUMN_TOO_LONG,
      "Column name should be <= 30 characters." },
    { PREF_OUTPUT_ORDER_SETTING_APPLY, "Apply Columns First " },
    { APPLY_WIZ_GENERATE_OUTPUT_FAILED, "Apply Column Generation Failed." },
    { APPLY_MODEL_ADD_APPLY_COLUMN_TOOLTIP, "Add Apply Column" },
    { APPLY_SELECT_FUNCTION, "<Select a Function>" },
    { APPLY_NODE_SETTING_ADD_COL, "Add" },
    { PAGE_MODEL_ALGO_COL, "Algorithm" },
    { APPLY_WIZ_WELCOME_HINT, "Use this wizard to define Apply Columns." },
    { APPLY_WIZ_WELCOME_BANNER, "Welcome to Define Apply Column Wizard" },
    { PAGE_OUTPUT_TITLE, "Output Specifications" },
    { APPLY_OPTION_DUPLICATE_COLUMN_ERROR, "Column name already exists." },
    { PAGE_OUTPUT_MOST_LIKELY_BOUNDS_CONFIDENCE_TIP,
      "Confidence > 0 and <= 100" },
    { PAGE_MODEL_TARGET, "Target:" },
    { APPLY_NODE_REF_MODEL_ERROR, "Unable to access models from input node." },
    { APPLY_OUTPUT_COST_VALUE, "Cost &Value:" },
    { PAGE_NODE_NO_SELECTION, "A node must be selected." },
    { APPLY_OUTPUT_TARGET, "&Target Value:" }, { PAGE_NODE_NAME_COL, "Node" },
    { APPLY_OPTION_COST_CUTOFF_ERROR, "Cost value must be > 0" },
    { APPLY_OUTPUT_DIALOG_EDIT_TITLE, "Edit Output Apply Column Dialog" }, { APPLY_DATA_ALIAS_TOO_LONG,
                                                                             "Alias name should be <= 30 characters." },
    { APPLY_NODE_EDIT_TRANSACTION_NAME, "Edit Apply Node" },
    { WARNING_TITLE, "Warning" }, { APPLY_OUTPUT_CONFIDENCE, "C&onfidence (%):" },
    { APPLY_OUTPUT_USE_BEST_N, "&Use Best N" },
    { PAGE_MODEL_NO_SELECTION, "At least one model must be selected." },
    { APPLY_DATA_ALIAS_DUPLICATE,
      "This name is already used, please enter an unique name." },
    { ERROR_TITLE, "Error" }, { APPLY_OUTPUT_PROB_VALUE_TIP,
                                "Prob Value > 0 and <= 1" },
    { APPLY_MODEL_MODEL, "Model" },
    { PAGE_OUTPUT_FEATURE_COL, "Feature" },
    { APPLY_OUTPUT_FUNCTION, "&Function:" },
    { APPLY_MODEL_FUNCTION, "Function" },
    { PREF_AUTOMATE_DATA_SETTING_ON, "Automatic" },
    { APPLY_OPTION_TOPN_CUTOFF_NULL_ERROR,
      "Best N and/or Cut Off option must be selected" },
    { APPLY_OUTPUT_FUNCTION_NOT_SELECTED, "Function must be selected." },
    { APPLY_NODE_SETTING_MODEL_COL, "Model:" },
    { APPLY_OUTPUT_COST_VALUE_TIP, "Cost Value > 0" },
    { PAGE_SELECT_COL, "Selected" },
    { PAGE_MODEL_TITLE, "Models" },
    { PAGE_OUTPUT_TOPN_USE_CUTOFF, "Us&e CutOff" },
    { PAGE_OUTPUT_SPEC_OPTION, "Spec&ific" },
    { APPLY_OUTPUT_DIALOG_ADD_TITLE, "Add Output Apply Column Dialog" },
    { APPLY_MODEL_COLUMN, "Column" }, { APPLY_MODEL_PARAMETER, "Parameter(s)" },
    { APPLY_MODEL_TAB, "Apply Columns" },
    { APPLY_MODEL_EDIT_APPLY_COLUMN_TOOLTIP, "Edit Apply Column" },
    { APPLY_WIZ_MSG, "Defining Apply Columns" }, { PAGE_OUTPUT_TOPN_CUTOFF_VALUE,
                                                  "&Prob Value:" },
    { PAGE_NODE_TITLE, "Node" }, { APPLY_NODE_SETTING_ERROR_TITLE,
                                   "Model Apply Settings Error" },
    { APPLY_DATA_DELETE_OUTPUT_COLUMNS, "Remove Data Columns" } };

  /**
   * ListResourceBundle calls this on the first key lookup to fill its internal map. The result is
   * read once per bundle instance rather than on every getString.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Any change to its rows before the first
    // lookup would show up in every instance's map.
    return contents;
  }

}

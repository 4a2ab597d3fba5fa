/*
 * Holds the Model Viewer's user-interface strings as key/value rows and serves them through a
 * ResourceBundle that is loaded once and cached. ListResourceBundle calls getContents to build its
 * lookup map, while the static get and res helpers go through getBundle, which loads the bundle by
 * this class's fully qualified name. The public String constants repeat every key in the table, so
 * callers can look strings up without typing literal keys. Keys ending in .mnemonic map to a
 * single letter, and keys ending in .ada map to a longer descriptive sentence for the matching
 * setting.
 */
package oracle.dmt.dataminer.mviewer;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** 
 * Local resource bundle for Model Viewer 
 */

public class ModelViewerLrb extends ListResourceBundle 
{
  /**
   * Cached bundle shared by every caller. It stays null until the first getBundle call, which
   * stores whatever ResourceBundle.getBundle returns for the default locale in effect at that
   * moment; later calls reuse it even if the default locale changes.
   */
  private static ResourceBundle instance = null;
  /**
   * Each row is a {key, value} pair. Row order does not matter, because ListResourceBundle copies
   * the rows into a hash map on first lookup. Keys must be unique. A null key or value makes that
   * copy throw NullPointerException, so no string in this bundle can then be read.
   */
  static final Object[][] contents = {
    {"MODEL_VIEWER_PREF_FETCH_SIZE_SETTING", "Fetch Size Settings:"},
    {"MODEL_VIEWER_ALGORITHM_NAME", "Algorithm Name"},
    { "MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.mnemonic", "C" },
    { "MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.mnemonic", "N" },
    {"LAYOUT_TIP", "Layout Type"},
    {"MODEL_VIEWER_PREF_PRECISION_SETTING", "Precision Level Settings:"},
    {"EDITOR_PANEL_NAME", "Model"},
    {"RETRIEVING_MODEL_DETAILS", "Retrieving Model Details"},
    {"UNKNOWN_ALGORITHM_MESG", "The model viewer encountered an unknown algorithm type."},
    {"FAILED_OPEN", "Failed to open model viewer"},
    {"MODEL_VIEWER_FAILURE_TITLE", "Failure Displaying Model"},
    {"MODEL_VIEWER_PREF_PRECISION_SETTING.ada", "Preferences section that defines the level of precision in displaying numbers and percentages in model viewers."},
    {"EXPAND_ALL_TIP", "Expand All Nodes"},
    {"MODEL_VIEWER_SETTINGS_TAB", "Settings"},
    {"MODEL_VIEWER_COEFFICIENTS_TAB", "Coefficients"},
    {"MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.ada", "Defines the level of precision for displaying numerical values."},
    {"MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.ada", "Preference setting for the fetch size used in displaying Clustering Model details."},
    {"EDITOR_PANEL_MNEMONIC", "M"},
    {"RELOAD_MODEL_MISSING", "Unable to refresh mining model because it does not exist"},
    {"MODEL_VIEWER_MODEL_NAME", "Model Name"},
    {"MODEL_VIEWER_PREF_FETCH_SIZE_SETTING.ada", "Preferences section that defines the number of rows returned (fetched) for display in model viewers."},
    {"MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING", "Clustering Rules Model:"},
    {"MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.ada", "Defines the level of precision for displaying percentages."},
    {"MODEL_MISSING_TITLE", "Model not Found"},
    {"MODEL_VIEWER_MODEL_DETAILS", "Details"},
    {"UNKNOWN_ALGORITHM_TITLE", "Invalid Model Algorithm Type"},
    {"RETRIEVING_MODEL", "Retrieving Model"},
    { "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.mnemonic", "O" },
    { "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.ada", "Preference setting for the fetch size used in displaying model detials for models other than Association Rules." },
    { "MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.mnemonic", "A" },
    {"MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING", "Association Rules Model:"},
    {"MODEL_SPEC_MISMATCH_TITLE", "Model Inconsistency Error"},
    {"MODEL_SPEC_MISMATCH_MESG", "The model specification in the Data Miner Repository does not match the existing model in the database."},
    {"LOAD_MODEL_MISSING", "Unable to load mining model because it does not exist"},
    {"SHOW_LESS_TIP", "Node Detail Header"},
    {"MODEL_VIEWER_FILTER_TAB", "Filter"},
    {"MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING", "Percentage Based Values:"},
    { "MODEL_DOES_NOT_EXIST", "Model does not exist." },
    {"MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING", "Numerical Values:"},
    {"FAILED_ERROR_TITLE", "Application Error"},
    {"MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.ada", "Preference setting for the fetch size used in displaying Association Rules Model details."},
    {"FIT_TO_WINDOW_TIP", "Fit to Window"},
    {"UNKNOWN_FUNCTION_TITLE", "Invalid Model Function Type"},
    {"MODEL_VIEWER_FAILURE_MESG", "Unexpected error occured when displaying model. Review detail section for more information."},
    { "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING", "All Other Models:" },
    { "MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.mnemonic", "P" },
    {"UNKNOWN_FUNCTION_MESG", "The model viewer encountered an unknown function type"},
  };

  // Keys for resource strings.
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_SETTING = "MODEL_VIEWER_PREF_FETCH_SIZE_SETTING";
  public static final String MODEL_VIEWER_ALGORITHM_NAME = "MODEL_VIEWER_ALGORITHM_NAME";
  /**
   * Constant names replace the key's dot with an underscore: this one is spelled
   * ..._CLUSTERING_SETTING_MNEMONIC but holds "...CLUSTERING_SETTING.mnemonic". Each constant's
   * value must match its row in contents character for character, or get fails for that key.
   */
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING_MNEMONIC = "MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.mnemonic"; 
  public static final String MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING_MNEMONIC = "MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.mnemonic"; 
  public static final String LAYOUT_TIP = "LAYOUT_TIP";
  public static final String MODEL_VIEWER_PREF_PRECISION_SETTING = "MODEL_VIEWER_PREF_PRECISION_SETTING";
  public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
  public static final String RETRIEVING_MODEL_DETAILS = "RETRIEVING_MODEL_DETAILS";
  public static final String UNKNOWN_ALGORITHM_MESG = "UNKNOWN_ALGORITHM_MESG";
  public static final String FAILED_OPEN = "FAILED_OPEN";
  public static final String MODEL_VIEWER_FAILURE_TITLE = "MODEL_VIEWER_FAILURE_TITLE";
  public static final String MODEL_VIEWER_PREF_PRECISION_SETTING_ADA = "MODEL_VIEWER_PREF_PRECISION_SETTING.ada";
  public static final String EXPAND_ALL_TIP = "EXPAND_ALL_TIP";
  public static final String MODEL_VIEWER_SETTINGS_TAB = "MODEL_VIEWER_SETTINGS_TAB";
  public static final String MODEL_VIEWER_COEFFICIENTS_TAB = "MODEL_VIEWER_COEFFICIENTS_TAB";
  public static final String MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING_ADA = "MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING.ada";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING_ADA = "MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING.ada";
  public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
  public static final String RELOAD_MODEL_MISSING = "RELOAD_MODEL_MISSING";
  public static final String MODEL_VIEWER_MODEL_NAME = "MODEL_VIEWER_MODEL_NAME";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_SETTING_ADA = "MODEL_VIEWER_PREF_FETCH_SIZE_SETTING.ada";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING = "MODEL_VIEWER_PREF_FETCH_SIZE_CLUSTERING_SETTING";
  public static final String MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING_ADA = "MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.ada";
  public static final String MODEL_MISSING_TITLE = "MODEL_MISSING_TITLE";
  public static final String MODEL_VIEWER_MODEL_DETAILS = "MODEL_VIEWER_MODEL_DETAILS";
  public static final String UNKNOWN_ALGORITHM_TITLE = "UNKNOWN_ALGORITHM_TITLE";
  public static final String RETRIEVING_MODEL = "RETRIEVING_MODEL";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING_MNEMONIC = "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.mnemonic"; 
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING_ADA = "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING.ada";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING_MNEMONIC = "MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.mnemonic";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING = "MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING";
  public static final String MODEL_SPEC_MISMATCH_TITLE = "MODEL_SPEC_MISMATCH_TITLE";
  public static final String MODEL_SPEC_MISMATCH_MESG = "MODEL_SPEC_MISMATCH_MESG";
  public static final String LOAD_MODEL_MISSING = "LOAD_MODEL_MISSING";
  public static final String SHOW_LESS_TIP = "SHOW_LESS_TIP";
  public static final String MODEL_VIEWER_FILTER_TAB = "MODEL_VIEWER_FILTER_TAB";
  public static final String MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING = "MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING";
  public static final String MODEL_DOES_NOT_EXIST = "MODEL_DOES_NOT_EXIST";
  public static final String MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING = "MODEL_VIEWER_PREF_PRECISION_NUMERICAL_SETTING";
  public static final String FAILED_ERROR_TITLE = "FAILED_ERROR_TITLE";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING_ADA = "MODEL_VIEWER_PREF_FETCH_SIZE_AR_SETTING.ada";
  public static final String FIT_TO_WINDOW_TIP = "FIT_TO_WINDOW_TIP";
  public static final String UNKNOWN_FUNCTION_TITLE = "UNKNOWN_FUNCTION_TITLE";
  public static final String MODEL_VIEWER_FAILURE_MESG = "MODEL_VIEWER_FAILURE_MESG";
  public static final String MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING = "MODEL_VIEWER_PREF_FETCH_SIZE_OTHER_MODELS_SETTING";
  public static final String MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING_MNEMONIC = "MODEL_VIEWER_PREF_PRECISION_PERCENTAGE_SETTING.mnemonic"; 
  public static final String UNKNOWN_FUNCTION_MESG = "UNKNOWN_FUNCTION_MESG";

  /**
   * Loads the bundle named after this class. ResourceBundle.getBundle first tries locale-specific
   * variants such as a class with a _fr suffix, then falls back to this class. That fallback means
   * the lookup finds at least this base bundle when the class is on the classpath.
   */
  public static final ResourceBundle getBundle() 
  {
    // Only the first call, or calls made while instance is still null, reach
    // ResourceBundle.getBundle. Every later call returns the stored object directly.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.ModelViewerLrb");
    return instance;
  }

  /**
   * Looks the key up in the cached bundle. If a locale-specific bundle was chosen and lacks the
   * key, the lookup falls back to its parent, which ends at this class. An unknown key throws
   * MissingResourceException, and a null key throws NullPointerException. For example,
   * get(FAILED_OPEN) returns "Failed to open model viewer".
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Alias for get. It returns the same string and throws the same exceptions for a missing or null
   * key.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * ListResourceBundle calls this method when it first builds its lookup map. The method returns
   * the static table itself rather than a copy, so every instance of this class reads the same
   * rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

}

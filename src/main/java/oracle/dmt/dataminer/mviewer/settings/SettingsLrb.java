/*
 * Holds the English texts and image paths of the model settings viewer as a list resource bundle
 * keyed by upper-case names. The contents table gives the key-value pairs, and each key is
 * repeated as a public string constant so callers can name keys without typing literals. The
 * static get and res methods look keys up through a bundle loaded by this class's own name and
 * cached after the first call, so a locale-specific variant of the bundle can supply the texts
 * instead of these defaults.
 */
package oracle.dmt.dataminer.mviewer.settings;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SettingsLrb extends ListResourceBundle
{
  /**
   * Cached bundle, loaded on the first getBundle call and then reused for every lookup.
   */
  private static ResourceBundle instance;

  /**
   * Each row pairs a key with its text; EDITOR_ICON and TARGET_ATTRIBUTE_ICON hold classpath image
   * paths instead of display text, and EDITOR_PANEL_MNEMONIC holds a single letter used as a
   * keyboard mnemonic.
   */
  static final Object[][] contents = 
  {
    { "MODEL_NAME", "Model Name" },
    { "EDITOR_ICON", "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif" },
    { "WEIGHTS_LOADING", "Loading weights..." },
    { "ALGORITHM", "Algorithm" },
    { "ATTRIBUTE_USAGE_INACTIVE", "Inactive" },
    { "MODEL_SETTINGS_VIEWER_FAILURE_MESG", "Unexpected error occured when loading attributes. Review detail section for more information." },
    { "COMMENT", "Comment" },
    { "EDITOR_PANEL_NAME", "Settings" },
    { "DATA_TYPE", "Data Type" },
    { "MODEL_REV_XFORM_TITLE", "Reverse Expression:" },
    { "ATTRIBUTE_USAGE_ACTIVE", "Active" },
    { "WEIGHTS_FAILURE", "Failed retrieving weights." },
    { "GENERAL", "General" },
    { "SETTING_NAME", "Name" },
    { "MODEL_OWNER", "Owner" },
    { "TARGET_ATTRIBUTE_ICON", "/oracle/dmt/dataminer/mviewer/res/images/checkmark.png" },
    { "SHOW_REVERSEOEXPR", "Show Reverse Expression" },
    { "ATTRIBUTE_TARGET_YES", "Yes" },
    { "USAGE", "Usage" },
    { "SETTINGS_LOADING", "Loading settings..." },
    { "EDITOR_PANEL_MNEMONIC", "S" },
    { "MODEL_SETTINGS", "Summary" },
    { "DURATION", "Duration(Minutes)"  },
    { "MODEL_SETTINGS_VIEWER_FAILURE_TITLE", "Failure Displaying Attributes" },
    { "SIZE", "Size(MB)" },
    { "MODEL_XFORM", "Data Preparation" },
    { "TARGET", "Target" },
    { "SETTINGS_LOADING_ERROR", "Failed retrieving settings." },
    { "MULTIPLE_ATTRIBUTE_SELECTION", "To see the transformation please select a single attribute." },
    { "MODEL_SIGNATURE_ATTRIBUTES", "Inputs" },
    { "ATTRIBUTE_LOADING", "Loading attributes..." },
    { "MODEL_TYPE", "Type" },
    { "MODEL_WEIGHTS", "Weights" },
    { "ATTRIBUTE_NAME", "Attribute Name" },
    { "SETTING_VALUE", "Value" },
    { "DATA_PREP", "Data Prep" },
    { "ATTRIBUTE_TARGET_NO", "No" },
    { "COST_MATRIX_LOADING", "Loading cost matrix..." },
    { "TARGET_NAME", "Target Attribute" },
    { "ATTRIBUTE_FAILURE", "Failed retrieving attributes." },
    { "ATTRIBUTE_NAME_SHORT", "Name" },
    { "MODEL_ALG", "Algorithm" },
    { "MINING_TYPE", "Mining Type" },
    { "COST_MATRIX_TABLE_TITLE", "Cost Matrix/Benefit" },
    { "MODEL_TARGET_VALUES", "Target Values" },
    { "MODEL_XFORM_TITLE", "Expression:" },
    { "CREATION_DATE", "Creation Date" },
    { "ALGORITHM_SETTINGS", "Algorithm Settings" },
    { "MODEL_COST_MATRIX", "Cost Matrix/Benefit" },
    { "COST_MATRIX_FAILURE", "Failed retrieving cost matrix." },
  };
    
  /**
   * Each constant's value equals its own name and a key in contents, so
   * SettingsLrb.get(SettingsLrb.GENERAL) returns "General"; a constant added here without a
   * matching contents row makes get fail at run time.
   */
  public static final String MODEL_NAME = "MODEL_NAME";
  public static final String EDITOR_ICON = "EDITOR_ICON";
  public static final String WEIGHTS_LOADING = "WEIGHTS_LOADING";
  public static final String ALGORITHM = "ALGORITHM";
  public static final String ATTRIBUTE_USAGE_INACTIVE = "ATTRIBUTE_USAGE_INACTIVE";
  public static final String MODEL_SETTINGS_VIEWER_FAILURE_MESG = "MODEL_SETTINGS_VIEWER_FAILURE_MESG";
  public static final String COMMENT = "COMMENT";
  public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
  public static final String DATA_TYPE = "DATA_TYPE";
  public static final String MODEL_REV_XFORM_TITLE = "MODEL_REV_XFORM_TITLE";
  public static final String ATTRIBUTE_USAGE_ACTIVE = "ATTRIBUTE_USAGE_ACTIVE";
  public static final String WEIGHTS_FAILURE = "WEIGHTS_FAILURE";
  public static final String GENERAL = "GENERAL";
  public static final String SETTING_NAME = "SETTING_NAME";
  public static final String MODEL_OWNER = "MODEL_OWNER";
  public static final String TARGET_ATTRIBUTE_ICON = "TARGET_ATTRIBUTE_ICON";
  public static final String SHOW_REVERSEOEXPR = "SHOW_REVERSEOEXPR";
  public static final String ATTRIBUTE_TARGET_YES = "ATTRIBUTE_TARGET_YES";
  public static final String USAGE = "USAGE";
  public static final String SETTINGS_LOADING = "SETTINGS_LOADING";
  public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
  public static final String MODEL_SETTINGS = "MODEL_SETTINGS";
  public static final String DURATION = "DURATION";
  public static final String MODEL_SETTINGS_VIEWER_FAILURE_TITLE = "MODEL_SETTINGS_VIEWER_FAILURE_TITLE";
  public static final String SIZE = "SIZE";
  public static final String MODEL_XFORM = "MODEL_XFORM";
  public static final String TARGET = "TARGET";
  public static final String SETTINGS_LOADING_ERROR = "SETTINGS_LOADING_ERROR";
  public static final String MULTIPLE_ATTRIBUTE_SELECTION = "MULTIPLE_ATTRIBUTE_SELECTION";
  public static final String MODEL_SIGNATURE_ATTRIBUTES = "MODEL_SIGNATURE_ATTRIBUTES";
  public static final String ATTRIBUTE_LOADING = "ATTRIBUTE_LOADING";
  public static final String MODEL_TYPE = "MODEL_TYPE";
  public static final String MODEL_WEIGHTS = "MODEL_WEIGHTS";
  public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
  public static final String SETTING_VALUE = "SETTING_VALUE";
  public static final String DATA_PREP = "DATA_PREP";
  public static final String ATTRIBUTE_TARGET_NO = "ATTRIBUTE_TARGET_NO";
  public static final String COST_MATRIX_LOADING = "COST_MATRIX_LOADING";
  public static final String TARGET_NAME = "TARGET_NAME";
  public static final String ATTRIBUTE_FAILURE = "ATTRIBUTE_FAILURE";
  public static final String ATTRIBUTE_NAME_SHORT = "ATTRIBUTE_NAME_SHORT";
  public static final String MODEL_ALG = "MODEL_ALG";
  public static final String MINING_TYPE = "MINING_TYPE";
  public static final String COST_MATRIX_TABLE_TITLE = "COST_MATRIX_TABLE_TITLE";
  public static final String MODEL_TARGET_VALUES = "MODEL_TARGET_VALUES";
  public static final String MODEL_XFORM_TITLE = "MODEL_XFORM_TITLE";
  public static final String CREATION_DATE = "CREATION_DATE";
  public static final String ALGORITHM_SETTINGS = "ALGORITHM_SETTINGS";
  public static final String MODEL_COST_MATRIX = "MODEL_COST_MATRIX";
  public static final String COST_MATRIX_FAILURE = "COST_MATRIX_FAILURE";
  
  
  
  /**
   * ResourceBundle.getBundle resolves the bundle by this class's fully qualified name for the
   * default locale, falling back to these contents when no localized variant exists.
   */
  public static final ResourceBundle getBundle()
  {
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.settings.SettingsLrb");
    return instance;     
  }

  /**
   * ResourceBundle.getString throws MissingResourceException for a key absent from the bundle, so
   * a misspelt key fails at run time rather than returning null.
   */
  public static String get (String key)
  {
    return getBundle().getString(key);
  }

  /**
   * Same lookup as get under a second name.
   */
  public static String res (String key)
  {
    return get(key);
  }

  /**
   * ListResourceBundle calls this to build its key map; the shared static array is returned as is.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

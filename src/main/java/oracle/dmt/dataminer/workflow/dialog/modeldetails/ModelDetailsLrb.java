/*
 * Supplies the English strings for the model details dialog and its preferences panel as a list
 * resource bundle whose keys are also exposed as string constants. Callers go through get or res,
 * which load the bundle on first use with ResourceBundle.getBundle on this class's name and cache
 * it. The default locale in effect at that first call therefore fixes which bundle every later
 * lookup uses. getContents hands the key/value table to the ListResourceBundle machinery, which
 * builds its lookup map from it.
 */
package oracle.dmt.dataminer.workflow.dialog.modeldetails;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ModelDetailsLrb extends ListResourceBundle
{
  /**
   * Cached bundle shared by all callers; it stays null until the first getBundle call.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    // Loads only once, so a later change of the default locale does not change the cached bundle.
    if (ModelDetailsLrb.instance == null)
    {
      ModelDetailsLrb.instance = ResourceBundle.getBundle(ModelDetailsLrb.class.getName());
    }
    return ModelDetailsLrb.instance;
  }

  /**
   * Looks the key up in the cached bundle; a key absent from contents makes getString throw
   * MissingResourceException rather than return null.
   */
  public static String get(final String key)
  {
    return ModelDetailsLrb.getBundle().getString(key);
  }

  /**
   * Gives the same result as get, going through the same cached bundle.
   */
  public static String res(final String key)
  {
    return ModelDetailsLrb.get(key);
  }

  /**
   * Returns the static table itself, not a copy, so every instance reads the same rows.
   */
  public Object[][] getContents()
  {
    return ModelDetailsLrb.contents;
  }

  /**
   * Each row is a key followed by its display text, and row order does not affect lookup. Keys
   * ending in ".ada" hold accessible descriptions; for example, PREF_AUTOMATE_SETTING.ada becomes
   * the check box's accessible description in the preferences panel.
   * PREF_AUTOMATE_SETTING_MNEMONIC holds a single letter that the panel turns into a mnemonic key.
   */
  final static Object[][] contents =
  {
      {
          "OUTPUT_TYPE_LABEL",
          "Output Type:"
      },
      {
          "SELECTED_MODELS",
          "Selected Models"
      },
      {
          "EDIT_DIALOG_MODEL_SELECTIONS_TITLE",
          "Edit Model Selections"
      },
      {
          "AVAILABLE_MODELS",
          "Available Compatible Models"
      },
    // ModelDetailsPreferencesPanel
      {
          "PREF_AUTOMATE_SETTING.ada",
          "Controls whether to automatically set the nodes specifications with the most likely values."
      },
      {
          "ATTRIBUTE_TABLE",
          "Output Columns"
      },
      {
          "COLUMNS_DISPLAY_BUTTON",
          "C&olumns..."
      },
      {
          "MODEL_NODE_EDIT_TRANSACTION_NAME",
          "Edit Model Details"
      },
      {
          "ATTRIBUTE_DATA_TYPE_COLUMN",
          "Data Type"
      },
      {
          "ERROR_MODEL_UPDATE_UNEXPECTED",
          "Unexpected error encountered updating node. See exception for more details."
      },
      {
          "MODEL_DETAILS_ERROR_TITLE",
          "Model Details Error"
      },
      {
          "ERROR_MODEL_LOADING_UNEXPECTED",
          "Unexpected error encountered loading models. See exception for more details."
      },
      {
          "MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY_CHECK_FAILED",
          "Unable to validate model compatiblity for selection change. See details for exception."
      },
      {
          "MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY",
          "Unable to update compatible models for selection change. See details for exception."
      },
      {
          "NO_INPUT_NODE",
          "<Requires input node>"
      },
      {
          "UNDEFINED_SELECTION",
          "Undefined"
      },
      {
          "PREF_AUTOMATE_SETTING",
          "Automatic Settings"
      },
      {
          "COLUMNS_DISPLAY_BUTTON.ada",
          "Displays output columns for selected model details output type"
      },
      {
          "MODEL_DETAILS_AUTO_SETTING_ON",
          "By turning on the auto setting, all model selections will be regenerated. Do you want to continue?"
      },
      {
          "ATTRIBUTE_ALIAS_COLUMN",
          "Alias"
      },
      {
          "OUTPUT_COLUMN_DISPLAY",
          "Review Output Columns"
      },
      {
          "TRANSACTION_NAME_ALIAS",
          "Edit alias"
      },
      {
          "TRANSACTION_NAME_OUTPUT_TYPE",
          "Edit output type"
      },
      {
          "ATTRIBUTE_NAME_COLUMN",
          "Name"
      },
      {
          "WARNING_TITLE",
          "Warning"
      },
      {
          "ERROR_TITLE",
          "Edit Model Details Error"
      },
      {
          "PREF_AUTOMATE_SETTING_MNEMONIC",
          "A"
      },
      {
          "EDIT_DIALOG_TITLE",
          "Edit Model Details"
      } };
    /**
     * Each constant's value must equal a key in contents character for character. Renaming only
     * one side makes get throw MissingResourceException at runtime instead of failing at compile
     * time.
     */
    public static final String SELECTED_MODELS = "SELECTED_MODELS";
    public static final String EDIT_DIALOG_MODEL_SELECTIONS_TITLE = "EDIT_DIALOG_MODEL_SELECTIONS_TITLE";
    public static final String AVAILABLE_MODELS = "AVAILABLE_MODELS";
    /**
     * The constant uses an underscore, but its value keeps the dot used by the key in contents.
     */
    public static final String PREF_AUTOMATE_SETTING_ADA = "PREF_AUTOMATE_SETTING.ada";
    public static final String ATTRIBUTE_TABLE = "ATTRIBUTE_TABLE";
    public static final String COLUMNS_DISPLAY_BUTTON = "COLUMNS_DISPLAY_BUTTON";
    public static final String MODEL_NODE_EDIT_TRANSACTION_NAME = "MODEL_NODE_EDIT_TRANSACTION_NAME";
    public static final String ATTRIBUTE_DATA_TYPE_COLUMN = "ATTRIBUTE_DATA_TYPE_COLUMN";
    public static final String ERROR_MODEL_UPDATE_UNEXPECTED = "ERROR_MODEL_UPDATE_UNEXPECTED";
    public static final String MODEL_DETAILS_ERROR_TITLE = "MODEL_DETAILS_ERROR_TITLE";
    public static final String ERROR_MODEL_LOADING_UNEXPECTED = "ERROR_MODEL_LOADING_UNEXPECTED";
    public static final String MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY_CHECK_FAILED = "MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY_CHECK_FAILED";
    public static final String MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY = "MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY";
    public static final String NO_INPUT_NODE = "NO_INPUT_NODE";
    public static final String UNDEFINED_SELECTION = "UNDEFINED_SELECTION";
    public static final String PREF_AUTOMATE_SETTING = "PREF_AUTOMATE_SETTING";
    public static final String COLUMNS_DISPLAY_BUTTON_ADA = "COLUMNS_DISPLAY_BUTTON.ada";
    public static final String MODEL_DETAILS_AUTO_SETTING_ON = "MODEL_DETAILS_AUTO_SETTING_ON";
    public static final String ATTRIBUTE_ALIAS_COLUMN = "ATTRIBUTE_ALIAS_COLUMN";
    public static final String OUTPUT_COLUMN_DISPLAY = "OUTPUT_COLUMN_DISPLAY";
    public static final String TRANSACTION_NAME_ALIAS = "TRANSACTION_NAME_ALIAS";
    public static final String TRANSACTION_NAME_OUTPUT_TYPE = "TRANSACTION_NAME_OUTPUT_TYPE";
    public static final String ATTRIBUTE_NAME_COLUMN = "ATTRIBUTE_NAME_COLUMN";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String PREF_AUTOMATE_SETTING_MNEMONIC = "PREF_AUTOMATE_SETTING_MNEMONIC";
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
}

/*
 * Supplies the English display text for a group of dialogs as a ListResourceBundle. A static
 * two-column table pairs each key with its text. A matching set of String constants, each equal to
 * its own name, gives callers compile-time names for those keys. Callers reach the text through
 * the static res or get helpers, which go through getBundle; getBundle loads the bundle by its
 * fully qualified class name on first use and keeps it in a static field for later calls. The
 * library then calls getContents to build its lookup map, so the table, the constants and the
 * class name string must stay in step for a lookup to succeed.
 */
package oracle.dmt.dataminer.aeditor.dialog;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Lookups resolve against the table returned by getContents. The class relies on its implicit
 * public no-argument constructor, because ResourceBundle.getBundle creates the instance
 * reflectively when it loads a class-based bundle.
 */
public class DialogsLrb
       extends ListResourceBundle
{
  /**
   * Holds the bundle shared by every caller of the static helpers. It is null until the first
   * successful getBundle call assigns it, and after that each call returns the same object without
   * another lookup.
   */
  private static ResourceBundle instance = null;

  /**
   * Returns the cached bundle, loading it on the first call. The string passed to
   * ResourceBundle.getBundle is the base name and must equal this class's fully qualified name; if
   * the package or class were renamed without updating it, the load would throw
   * MissingResourceException. The lookup uses the JVM default locale at the time of the first
   * call. Because the result is kept, a later change of default locale does not change which
   * bundle this method returns.
   */
  public static final ResourceBundle getBundle ()
  {
    // The field is null only before the first successful load. If ResourceBundle.getBundle throws,
    // instance stays null, so the next call tries the load again rather than returning a
    // half-initialized value.
    if (instance == null)
    {
      // The standard lookup tries locale-specific candidates for the default locale before this
      // base class. A bundle with a locale suffix on the same base name would therefore be chosen
      // over this one when present, and this class serves as the fallback.
      instance =
          ResourceBundle.getBundle ("oracle.dmt.dataminer.aeditor.dialog.DialogsLrb");
    }
    return instance;
  }

  /**
   * Returns the text stored under key in the cached bundle. A key absent from the table, and from
   * any parent bundle, raises MissingResourceException, and a null key raises
   * NullPointerException; no default text is substituted. For example, get("SVMS_GAUSSIAN")
   * returns "Gaussian".
   */
  public static String get (String key)
  {
    // getString casts the stored value to String. Every value in this table is a String literal,
    // so the cast succeeds for each key defined here.
    return getBundle().getString (key);
  }

  /**
   * Same lookup as get under a second name, with the same exceptions for unknown or null keys.
   * Both names reach the one cached bundle, so the first call to either may trigger the load.
   */
  public static String res (String resource)
  {
    return DialogsLrb.get (resource);
  }

  /**
   * ListResourceBundle calls this on the first key lookup to fill its key-to-value map. It returns
   * the shared static array itself rather than a copy, so any caller must treat the result as
   * read-only.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each inner array is one {key, text} pair, with the key first. Keys match exactly and are
   * case-sensitive, so callers must spell a key as it appears here. Text is returned verbatim:
   * trailing spaces, as in "Apply " or "Restore ", and escaped characters such as \n\n or \" are
   * part of the value. While the lookup map is built, a null key or value raises
   * NullPointerException, and a repeated key keeps its later text.
   */
  static final Object[][] contents =
  {
    {
      "COST_MATRIX_WEIGHT_APPLY",
      "Apply "
    },
    {
      "PURGE_RESULTS_DLG_ERROR_MSG",
      "At least 1 test result has to be selected"
    },
    {
      "SVMS_COMPLEXITY_STD_DEV_NULL",
      "Please enter the Standard Deviation value"
    },
    {
      "TEST_PROPERTY_TAB_MODEL_STATUS",
      "Result Status"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_DATE_CREATED",
      "Date Created"
    },
    {
      "PRIORS_PANEL_VALUE_REGENERATE",
      "Priors settings will be removed."
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE",
      "Create"
    },
    {
      "TEST_PROPERTY_DIALOG_DESCRIPTION",
      "Display Test Settings"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_FUNCTION_NAME",
      "Function"
    },
    {
      "COST_MATRIX_MATRIX_CLEAR_ERROR_TITLE",
      "Error removing the Cost Matrix."
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_ALGORITHM_NAME",
      "Algorithm"
    },
    {
      "SVMS_CONV_POSITIVE_VALUE_TOOLTIP",
      "Range: > 0"
    },
    {
      "PERFORMANCE_WEIGHTS_PANEL_TITLE",
      "The \"Weights\" have been initialized to achieve the best average predictions across all target values. By increasing or decreasing the weight value, you will increase or decrease the percentage of correct predictions for that associated class. The weight value is normalized between 0 and 1 prior to saving it into the model."
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_DESCRIPTION",
      "Custom Costs Matrix"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_EDIT_CM",
      "Edit"
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_ERROR_MSG",
      "At least 1 test result has to be selected"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_OVER_TIME",
      "Compare model results over time"
    },
    {
      "PERFORMANCE_WEIGHTS_TARGET_LABEL",
      "Weight:"
    },
    {
      "PURGE_RESULTS_DLG_TITLE",
      "Purge Test Results"
    },
    {
      "APPLY_PROPERTY_DLG_STATUS_TAB",
      "Result Status"
    },
    {
      "USE_PRIORS_SETTING_FOR_MODEL_BUILD_WARN",
      "The Performance will be set to Natural. Do you want to proceed? "
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_MSG",
      "Failed to load test results."
    },
    {
      "PRIORS_TAB_TABLE_EMPTY",
      "Priors were not created"
    },
    {
      "COMPARE_TREND_DLG_TITLE",
      "Model Trend Comparison"
    },
    {
      "COST_MATRIX_WEIGHTING_DESCRIPTION",
      "What is more important to avoid, false positives or false negatives? Increasing the weight results in less chance of that error occuring."
    },
    {
      "SVMS_LINEAR",
      "Linear"
    },
    {
      "MODEL_PROPERTY_MODEL_IMMUTABLE",
      "Model can't be modified"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_MODEL_EVAL",
      "Model Evaluation"
    },
    {
      "COST_MATRIX_MATRIX_CLEAR_WARNING",
      "Cost settings information will be removed."
    },
    {
      "COMPARE_TEST_RESULTS_DLG_HEADER_DESCRIPTION",
      "Check the boxes of one or more results to compare. "
    },
    {
      "COMPARE_TEST_RESULTS_DLG_ERROR_MSG",
      "At least one test result has to be selected"
    },
    {
      "PERFORMANCE_WEIGHTS_DIALOG_DESCRIPTION",
      "Weights Settings"
    },
    {
      "MODEL_PROPERTY_DIALOG_PERSISTING",
      "Persisting settings..."
    },
    {
      "MODEL_PROPERTY_DIALOG_DESCRIPTION",
      "Display Model Settings"
    },
    {
      "COMPARE_TREND_DLG_TO",
      "To:"
    },
    {
      "SVMS_COMPLEXITY_FACTOR_NULL",
      "Please enter the Complexity Factor value"
    },
    {
      "COST_MATRIX_SETTINGS_EMPTY",
      "Costs were not created"
    },
    {
      "COMPARE_TREND_DLG_HEADER_DESCRIPTION",
      "Choose one or more compatible models for trend comparison.  Only compatible models are displayed for selection.  Compatible models are deemed to be those with the same target column and target values."
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_MAPPING_VALUE",
      "Value"
    },
    {
      "SVMS_GAUSSIAN",
      "Gaussian"
    },
    {
      "PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_CONFIRM",
      "Confirm Priors "
    },
    {
      "PERFORMANCE_PRIORS_BORDER_TITLE",
      "Priors"
    },
    {
      "COST_MATRIX_WEIGHT_RESTORE",
      "Restore "
    },
    {
      "PRIORS_PANEL_RESTORE_BUTTON",
      "Restore"
    },
    {
      "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM",
      "Confirm weight regeneration."
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_CREATION_TIME",
      "Creation Time"
    },
    {
      "PURGE_RESULTS_DELETE_TITLE",
      "Purging test results"
    },
    {
      "SVMS_CONV_TOLERANCE_TOOLTIP",
      "Range: > 0 and <= 0.01"
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM",
      "Custom"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_CREATE_CM",
      "Create"
    },
    {
      "PURGE_RESULTS_DELETE_MSG",
      "Purging test results..."
    },
    {
      "PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD",
      "Use Priors"
    },
    {
      "COMPARE_TREND_DLG_ERROR_MSG_EMPTY_SET",
      "No test resulst are available in the selected date interval"
    },
    {
      "MODEL_PROPERTY_DIALOG_PERSISTING_TITLE",
      "Persisting settings"
    },
    {
      "COST_MATRIX_MATRIX_CLEAR_ERROR",
      "Unable to remove the Cost Matrix. \""
    },
    {
      "PRIORS_PANEL_TABLE_LABEL",
      "Priors Statistics:"
    },
    {
      "COMPARE_TREND_DLG_FROM",
      "From:"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_TABLE_COL_BUILT_ON",
      "Built On"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE",
      "Model State"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_LAST_RUN_TIME",
      "Last Run Time"
    },
    {
      "COMPARE_TREND_DLG_TIMEFRAME_LAST_YEAR",
      "Last Year"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_SELECT",
      "Select"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_COMPARE_TO",
      "Compare results relative to:  "
    },
    {
      "MODEL_PROPERTY_TAB_ALGORITHM",
      "Algorithm"
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL",
      "Natural"
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_TARGET",
      "Target"
    },
    {
      "PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_WARN",
      "The Priors will not be used for the model build. Do you want to proceed? "
    },
    {
      "PERFORMANCE_WEIGHTS_GENERATE_BUTTON",
      "Generate"
    },
    {
      "COMPARE_MUTIPLE_MODELS_DIALOG_TITLE_DESCRIPTION",
      "Select target attribute from the drop-down list and compare test results"
    },
    {
      "PERFORMANCE_WEIGHTS_DIALOG_TITLE",
      "Weights Settings"
    },
    {
      "TEST_PROPERTY_TAB_DATA",
      "Data"
    },
    {
      "PERFORMANCE_WEIGHTS_WEIGHT_VALUE",
      "Weight"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE_DESCRIPTION",
      "Model State Descrition"
    },
    {
      "COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN",
      "Value"
    },
    {
      "COMPARE_TREND_DLG_COMPARE_TO",
      "Compare trends relative to:"
    },
    {
      "COMPARE_TREND_DLG_ERROR_LOADING_TITLE",
      "Error loading trend results."
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_MAPPING_NAME",
      "Name"
    },
    {
      "APPLY_PROPERTY_DLG_GENERAL_APPLY_NAME",
      "Model Name"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_ALGORITHM_NAME",
      "Algorithm"
    },
    {
      "COST_MATRIX_FP_DEFINITION",
      "False Positive: Incorrectly identifying a case as a target."
    },
    {
      "COMPARE_TEST_RESULTS_EDITOR",
      "Compare Test Results"
    },
    {
      "MODEL_PROPERTY_TAB_GENERAL",
      "General"
    },
    {
      "LOADING_STATUS",
      "Loading ..."
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_NAME",
      "Name"
    },
    {
      "COMPARE_TREND_DLG_TIMEFRAME_CUSTOM",
      "Custom"
    },
    {
      "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE",
      "Weighs settings will be regenerated."
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_FOR",
      "Archived results for:"
    },
    {
      "COST_MATRIX_MATRIX_CLEAR_WARNING_CONFIRM",
      "Confirm the removal of the cost settings information."
    },
    {
      "COMPARE_TREND_DLG_TIMEFRAME_LAST_MONTH",
      "Last Month"
    },
    {
      "PURGE_RESULTS_DELETE_CONFIRM_TITLE",
      "Deleting Test Results"
    },
    {
      "SVMS_COMPLEXITY_CACHE_SIZE_NULL",
      "Please enter the Cache Size value"
    },
    {
      "COMPARE_TREND_DLG_TIMEFRAME",
      "Timeframe"
    },
    {
      "PRIORS_PANEL_EXPLANATION",
      "Adjust each target value's \"Priors Distribution\" column to equal its distribution in the original datasource."
    },
    {
      "COMPARE_TREND_DLG_ERROR_MSG_AT_LEATSTWO",
      "At least 2 test results have to be selected"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_CLEAR_CM",
      "Clear Model"
    },
    {
      "MODEL_PROPERTY_TAB_PERFORMANCE",
      "Performance"
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_OK_BTN",
      "View"
    },
    {
      "PERFORMANCE_WEIGHTS_OPTIONS_LIST",
      "Performance Options:"
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_RESULTS_NAME",
      "Result Name"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_MODEL_NAME",
      "Model Name"
    },
    {
      "COMPARE_TREND_DLG_TIMEFRAME_LAST_WEEK",
      "Last Week"
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_FUNCTION_NAME",
      "Function"
    },
    {
      "COST_MATRIX_MATRIX_TARGET_TABLE_TITLE",
      "Cost Matrix Weights"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_EXPLANATION",
      "Create a cost/benefit matrix if you have quantifiable costs and benefits that you can associate to correct and incorrect predictions. The supplied cost/benefit matrix will be incorporated automatically into the model after it is built for use in test and apply operations."
    },
    {
      "COST_MATRIX_MATRIX_TARGET",
      "Weight"
    },
    {
      "COST_MATRIX_MATRIX_VALUE_REGENERATE",
      "Cost settings will be regenerated."
    },
    {
      "PRIORS_TAB_CREATE_CM",
      "Create"
    },
    {
      "TEST_PROPERTY_DIALOG_TITLE",
      "Model Test Properties"
    },
    {
      "PRIORS_PANEL_TARGET_LABEL",
      "Target:"
    },
    {
      "MODEL_PROPERTY_DIALOG_TITLE",
      "Model Settings"
    },
    {
      "PRIORS_DIALOG_TITLE",
      "Priors Settings"
    },
    {
      "COMPARE_TREND_DLG_ERROR_MSG",
      "At least 1 model has to be selected"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_ALGO",
      "Algorithm"
    },
    {
      "COMPARE_MUTIPLE_MODELS_DIALOG_TITLE",
      "Compare Test Results for Multiple Models"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_TABLE_COL_MODEL",
      "Model"
    },
    {
      "COST_MATRIX_FN_DEFINITION",
      "False Negative: Incorrectly identifying a case as a non-target. "
    },
    {
      "PURGE_RESULTS_LOADING",
      "Loading Test Results..."
    },
    {
      "COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_MSG",
      "Failed to load test results."
    },
    {
      "COST_MATRIX_MATRIX_NOTE",
      "Cost Matrix: Rows = Actual; Columns = Predicted"
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_TEST_NAME",
      "Model Name"
    },
    {
      "COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE",
      "Date has to be selected"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_TITLE",
      "Custom Costs "
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY",
      "Weights were not created"
    },
    {
      "PURGE_RESULTS_SELECT",
      "Select Test Results"
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED",
      "Balanced"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_TITLE",
      "Error loading test results."
    },
    {
      "COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE_INTERVAL",
      "End date has to be after the start date"
    },
    {
      "COMPARE_MUTIPLE_MODELS_DIALOG_ERROR_MSG",
      "At least 2 objects have to be selected"
    },
    {
      "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT",
      "Edit"
    },
    {
      "ALGORITHM_SETTINGS_TITLE",
      "Although the default settings are expected to work well, you may found it worthwhile to alter these settings based on the benefits outlined below."
    },
    {
      "PERFORMANCE_WEIGHTS_RESTORE_BUTTON",
      "Restore"
    },
    {
      "PRIORS_DIALOG_DESCRIPTION",
      "Priors Settings"
    },
    {
      "MODEL_PROPERTY_TAB_COST_BENEFIT",
      "Cost Benefit"
    },
    {
      "MODEL_PROPERTY_TAB_PRIORS",
      "Priors"
    },
    {
      "PRIORS_TAB_SETTINGS_DIALOG_EXPLANATION",
      "If you need to refine the handling of your target values you can do so in this step."
    },
    {
      "TEST_PROPERTY_DLG_GENERAL_CREATION_TIME",
      "Date Created"
    },
    {
      "PRIORS_PANEL_VALUE_REGENERATE_CONFIRM",
      "Confirm Priors removal."
    },
    {
      "COST_MATRIX_MATRIX_TARGET_TOOLTIP",
      "Range > 0"
    },
    {
      "PURGE_RESULTS_DELETE_CONFIRM_MSG",
      "Selected test results will be deleted.\n\nDo you want to continue?"
    },
    {
      "PERFORMANCE_WEIGHTS_WEIGHTS_TABLE_LABEL",
      "Weights Settings:"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_LAST_UPDATE_TIME",
      "Last Update Time"
    },
    {
      "PRIORS_TAB_TABLE_100",
      "Priors must be > 0 and < 1 and the total equal to 1"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_TARGET",
      "Compatible Target column:   "
    },
    {
      "PURGE_RESULTS_DLG_ERROR_LOADING_TITLE",
      "Error loading test results."
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_TITLE",
      "Error loading test results."
    },
    {
      "COMPARE_TEST_RESULTS_DLG_OTHRE_MODLS",
      "Compare to other model's results"
    },
    {
      "PERFORMANCE_WEIGHTS_BORDER_TITLE",
      "Weights"
    },
    {
      "MODEL_PROPERTY_DLG_GENERAL_VALUE",
      "Value"
    },
    {
      "SVMS_CONV_TOLERANCE_OUT_OF_RANGE",
      "Tolerance value has to be > 0 and <= 0.01"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_ERROR_DIF_TARGTES",
      "Models must have the same target column."
    },
    {
      "COMPARE_TEST_RESULTS_DLG_TABLE_COL_RESULT_NAME",
      "Result Name"
    },
    {
      "USE_PRIORS_SETTING_FOR_MODEL_BUILD_CONFIRM",
      "Confirm balanced performance"
    },
    {
      "COMPARE_TEST_RESULTS_DLG_TITLE",
      "Edit Test Result Selection"
    },
    {
      "ARCHIVED_TEST_RESULTS_DLG_TITLE",
      "View Archived Results"
    },
    {
      "PRIORS_TAB_EDIT_CM",
      "Edit"
    },
    {
      "COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION",
      "Use this screen to define costs for your target values for scoring purposes. "
    },
    {
      "MODEL_PROPERTY_TAB_MODEL_STATUS",
      "Model Status"
    },
    {
      "PERFORMANCE_WEIGHTS_TARGET_VALUE",
      "Value"
    },
    {
      "COST_MATRIX_MATRIX_VALUE_REGENERATE_CONFIRM",
      "Confirm cost regeneration."
    }
  };

  /**
   * From here on, each constant's value equals its own field name and a key in contents. For
   * example, res(COST_MATRIX_WEIGHT_APPLY) yields "Apply " with its trailing space. A new text
   * needs its pair added to the table; a constant is only a typed alias for that key.
   */
  public static final String COST_MATRIX_WEIGHT_APPLY = "COST_MATRIX_WEIGHT_APPLY";


  /**
   * This key and ARCHIVED_TEST_RESULTS_DLG_ERROR_MSG map to identical text. Because they are
   * separate keys, editing one message leaves the other unchanged.
   */
  public static final String PURGE_RESULTS_DLG_ERROR_MSG = "PURGE_RESULTS_DLG_ERROR_MSG";


  /**
   * This is one of three prompts for an empty SVMS complexity field, alongside
   * SVMS_COMPLEXITY_FACTOR_NULL and SVMS_COMPLEXITY_CACHE_SIZE_NULL. Each names the field whose
   * value is missing.
   */
  public static final String SVMS_COMPLEXITY_STD_DEV_NULL = "SVMS_COMPLEXITY_STD_DEV_NULL";


  public static final String TEST_PROPERTY_TAB_MODEL_STATUS = "TEST_PROPERTY_TAB_MODEL_STATUS";


  public static final String COMPARE_TEST_RESULTS_DLG_DATE_CREATED = "COMPARE_TEST_RESULTS_DLG_DATE_CREATED";


  public static final String PRIORS_PANEL_VALUE_REGENERATE = "PRIORS_PANEL_VALUE_REGENERATE";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE =
    "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE";


  public static final String TEST_PROPERTY_DIALOG_DESCRIPTION = "TEST_PROPERTY_DIALOG_DESCRIPTION";


  public static final String MODEL_PROPERTY_DLG_GENERAL_FUNCTION_NAME = "MODEL_PROPERTY_DLG_GENERAL_FUNCTION_NAME";


  /**
   * This key supplies the dialog title, and COST_MATRIX_MATRIX_CLEAR_ERROR supplies the body text
   * for the same failed removal of the cost matrix.
   */
  public static final String COST_MATRIX_MATRIX_CLEAR_ERROR_TITLE = "COST_MATRIX_MATRIX_CLEAR_ERROR_TITLE";


  public static final String TEST_PROPERTY_DLG_GENERAL_ALGORITHM_NAME =
    "TEST_PROPERTY_DLG_GENERAL_ALGORITHM_NAME";


  /**
   * The text "Range: > 0" states a strict lower bound, so a value of 0 falls outside the range it
   * describes, while 0.5 falls inside it.
   */
  public static final String SVMS_CONV_POSITIVE_VALUE_TOOLTIP = "SVMS_CONV_POSITIVE_VALUE_TOOLTIP";


  /**
   * The text contains escaped double quotes around Weights, which appear literally in the returned
   * string. It also states that weights are normalized to between 0 and 1 before they are saved
   * into the model.
   */
  public static final String PERFORMANCE_WEIGHTS_PANEL_TITLE = "PERFORMANCE_WEIGHTS_PANEL_TITLE";


  public static final String COST_MATRIX_SETTINGS_DIALOG_DESCRIPTION =
    "COST_MATRIX_SETTINGS_DIALOG_DESCRIPTION";


  public static final String COST_MATRIX_SETTINGS_DIALOG_EDIT_CM =
    "COST_MATRIX_SETTINGS_DIALOG_EDIT_CM";


  public static final String ARCHIVED_TEST_RESULTS_DLG_ERROR_MSG =
    "ARCHIVED_TEST_RESULTS_DLG_ERROR_MSG";


  public static final String COMPARE_TEST_RESULTS_DLG_OVER_TIME =
    "COMPARE_TEST_RESULTS_DLG_OVER_TIME";


  public static final String PERFORMANCE_WEIGHTS_TARGET_LABEL =
    "PERFORMANCE_WEIGHTS_TARGET_LABEL";


  public static final String PURGE_RESULTS_DLG_TITLE = "PURGE_RESULTS_DLG_TITLE";


  public static final String APPLY_PROPERTY_DLG_STATUS_TAB = "APPLY_PROPERTY_DLG_STATUS_TAB";


  /**
   * This warning says Performance will be set to Natural. Its dialog title comes from
   * USE_PRIORS_SETTING_FOR_MODEL_BUILD_CONFIRM, whose text is "Confirm balanced performance".
   */
  public static final String USE_PRIORS_SETTING_FOR_MODEL_BUILD_WARN =
    "USE_PRIORS_SETTING_FOR_MODEL_BUILD_WARN";


  public static final String ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_MSG =
    "ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_MSG";


  public static final String PRIORS_TAB_TABLE_EMPTY = "PRIORS_TAB_TABLE_EMPTY";


  public static final String COMPARE_TREND_DLG_TITLE = "COMPARE_TREND_DLG_TITLE";


  /**
   * The text ends at "occuring." with the spelling exactly as stored, because getString returns
   * the table value unchanged.
   */
  public static final String COST_MATRIX_WEIGHTING_DESCRIPTION =
    "COST_MATRIX_WEIGHTING_DESCRIPTION";


  public static final String SVMS_LINEAR = "SVMS_LINEAR";


  public static final String MODEL_PROPERTY_MODEL_IMMUTABLE = "MODEL_PROPERTY_MODEL_IMMUTABLE";


  public static final String COMPARE_TEST_RESULTS_DLG_MODEL_EVAL =
    "COMPARE_TEST_RESULTS_DLG_MODEL_EVAL";


  public static final String COST_MATRIX_MATRIX_CLEAR_WARNING = "COST_MATRIX_MATRIX_CLEAR_WARNING";


  public static final String COMPARE_TEST_RESULTS_DLG_HEADER_DESCRIPTION =
    "COMPARE_TEST_RESULTS_DLG_HEADER_DESCRIPTION";


  public static final String COMPARE_TEST_RESULTS_DLG_ERROR_MSG =
    "COMPARE_TEST_RESULTS_DLG_ERROR_MSG";


  public static final String PERFORMANCE_WEIGHTS_DIALOG_DESCRIPTION =
    "PERFORMANCE_WEIGHTS_DIALOG_DESCRIPTION";


  public static final String MODEL_PROPERTY_DIALOG_PERSISTING =
    "MODEL_PROPERTY_DIALOG_PERSISTING";


  public static final String MODEL_PROPERTY_DIALOG_DESCRIPTION =
    "MODEL_PROPERTY_DIALOG_DESCRIPTION";


  public static final String COMPARE_TREND_DLG_TO = "COMPARE_TREND_DLG_TO";


  /**
   * This is a companion prompt to SVMS_COMPLEXITY_STD_DEV_NULL. It differs from it only in the
   * field it names.
   */
  public static final String SVMS_COMPLEXITY_FACTOR_NULL = "SVMS_COMPLEXITY_FACTOR_NULL";


  public static final String COST_MATRIX_SETTINGS_EMPTY = "COST_MATRIX_SETTINGS_EMPTY";


  public static final String COMPARE_TREND_DLG_HEADER_DESCRIPTION =
    "COMPARE_TREND_DLG_HEADER_DESCRIPTION";


  public static final String TEST_PROPERTY_DLG_GENERAL_MAPPING_VALUE =
    "TEST_PROPERTY_DLG_GENERAL_MAPPING_VALUE";


  public static final String SVMS_GAUSSIAN = "SVMS_GAUSSIAN";


  /**
   * This is the title text "Confirm Priors ", including its trailing space. It pairs with the body
   * text under PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_WARN.
   */
  public static final String PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_CONFIRM =
    "PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_CONFIRM";


  public static final String PERFORMANCE_PRIORS_BORDER_TITLE =
    "PERFORMANCE_PRIORS_BORDER_TITLE";


  public static final String COST_MATRIX_WEIGHT_RESTORE = "COST_MATRIX_WEIGHT_RESTORE";


  /**
   * This key's text is "Restore" with no trailing space, while COST_MATRIX_WEIGHT_RESTORE maps to
   * "Restore " with one. The two strings therefore compare unequal.
   */
  public static final String PRIORS_PANEL_RESTORE_BUTTON = "PRIORS_PANEL_RESTORE_BUTTON";


  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM =
    "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM";


  public static final String MODEL_PROPERTY_DLG_GENERAL_CREATION_TIME =
    "MODEL_PROPERTY_DLG_GENERAL_CREATION_TIME";


  public static final String PURGE_RESULTS_DELETE_TITLE = "PURGE_RESULTS_DELETE_TITLE";


  /**
   * The range shown here, "> 0 and <= 0.01", is the same one quoted in
   * SVMS_CONV_TOLERANCE_OUT_OF_RANGE. By that wording, 0.01 is inside the range, while 0 and 0.02
   * are outside it. The tooltip and the error text only stay consistent if both are edited
   * together.
   */
  public static final String SVMS_CONV_TOLERANCE_TOOLTIP = "SVMS_CONV_TOLERANCE_TOOLTIP";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM =
    "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM";


  public static final String COST_MATRIX_SETTINGS_DIALOG_CREATE_CM =
    "COST_MATRIX_SETTINGS_DIALOG_CREATE_CM";


  public static final String PURGE_RESULTS_DELETE_MSG = "PURGE_RESULTS_DELETE_MSG";


  public static final String PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD =
    "PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD";


  public static final String COMPARE_TREND_DLG_ERROR_MSG_EMPTY_SET =
    "COMPARE_TREND_DLG_ERROR_MSG_EMPTY_SET";


  public static final String MODEL_PROPERTY_DIALOG_PERSISTING_TITLE =
    "MODEL_PROPERTY_DIALOG_PERSISTING_TITLE";


  /**
   * The stored text ends with an escaped double quote, so the returned string's last character is
   * a literal quote mark.
   */
  public static final String COST_MATRIX_MATRIX_CLEAR_ERROR = "COST_MATRIX_MATRIX_CLEAR_ERROR";


  public static final String PRIORS_PANEL_TABLE_LABEL = "PRIORS_PANEL_TABLE_LABEL";


  public static final String COMPARE_TREND_DLG_FROM = "COMPARE_TREND_DLG_FROM";


  public static final String COMPARE_TEST_RESULTS_DLG_TABLE_COL_BUILT_ON =
    "COMPARE_TEST_RESULTS_DLG_TABLE_COL_BUILT_ON";


  public static final String MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE =
    "MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE";


  public static final String MODEL_PROPERTY_DLG_GENERAL_LAST_RUN_TIME =
    "MODEL_PROPERTY_DLG_GENERAL_LAST_RUN_TIME";


  public static final String COMPARE_TREND_DLG_TIMEFRAME_LAST_YEAR =
    "COMPARE_TREND_DLG_TIMEFRAME_LAST_YEAR";


  public static final String COMPARE_TEST_RESULTS_DLG_SELECT =
    "COMPARE_TEST_RESULTS_DLG_SELECT";


  /**
   * The text "Compare results relative to:  " carries two trailing spaces, and getString returns
   * them unchanged.
   */
  public static final String COMPARE_TEST_RESULTS_DLG_COMPARE_TO =
    "COMPARE_TEST_RESULTS_DLG_COMPARE_TO";


  public static final String MODEL_PROPERTY_TAB_ALGORITHM = "MODEL_PROPERTY_TAB_ALGORITHM";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL =
    "MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL";


  public static final String TEST_PROPERTY_DLG_GENERAL_TARGET = "TEST_PROPERTY_DLG_GENERAL_TARGET";


  /**
   * This warning says the Priors will not be used for the build. Its confirmation title comes from
   * PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_CONFIRM.
   */
  public static final String PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_WARN =
    "PERFORMANCE_WEIGHTS_FOR_MODEL_BUILD_WARN";


  public static final String PERFORMANCE_WEIGHTS_GENERATE_BUTTON =
    "PERFORMANCE_WEIGHTS_GENERATE_BUTTON";


  public static final String COMPARE_MUTIPLE_MODELS_DIALOG_TITLE_DESCRIPTION =
    "COMPARE_MUTIPLE_MODELS_DIALOG_TITLE_DESCRIPTION";


  public static final String PERFORMANCE_WEIGHTS_DIALOG_TITLE =
    "PERFORMANCE_WEIGHTS_DIALOG_TITLE";


  public static final String TEST_PROPERTY_TAB_DATA = "TEST_PROPERTY_TAB_DATA";


  public static final String PERFORMANCE_WEIGHTS_WEIGHT_VALUE =
    "PERFORMANCE_WEIGHTS_WEIGHT_VALUE";


  public static final String MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE_DESCRIPTION =
    "MODEL_PROPERTY_DLG_GENERAL_MODEL_STATE_DESCRIPTION";


  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN =
    "COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN";


  public static final String COMPARE_TREND_DLG_COMPARE_TO =
    "COMPARE_TREND_DLG_COMPARE_TO";


  public static final String COMPARE_TREND_DLG_ERROR_LOADING_TITLE =
    "COMPARE_TREND_DLG_ERROR_LOADING_TITLE";


  public static final String TEST_PROPERTY_DLG_GENERAL_MAPPING_NAME =
    "TEST_PROPERTY_DLG_GENERAL_MAPPING_NAME";


  public static final String APPLY_PROPERTY_DLG_GENERAL_APPLY_NAME =
    "APPLY_PROPERTY_DLG_GENERAL_APPLY_NAME";


  /**
   * This key, TEST_PROPERTY_DLG_GENERAL_ALGORITHM_NAME, MODEL_PROPERTY_TAB_ALGORITHM and
   * COMPARE_TEST_RESULTS_DLG_ALGO all map to the same text, "Algorithm", each under its own key.
   */
  public static final String MODEL_PROPERTY_DLG_GENERAL_ALGORITHM_NAME =
    "MODEL_PROPERTY_DLG_GENERAL_ALGORITHM_NAME";


  /**
   * This definition and COST_MATRIX_FN_DEFINITION form a pair. Only the false-negative text ends
   * with a trailing space.
   */
  public static final String COST_MATRIX_FP_DEFINITION = "COST_MATRIX_FP_DEFINITION";


  public static final String COMPARE_TEST_RESULTS_EDITOR = "COMPARE_TEST_RESULTS_EDITOR";


  public static final String MODEL_PROPERTY_TAB_GENERAL = "MODEL_PROPERTY_TAB_GENERAL";


  public static final String LOADING_STATUS = "LOADING_STATUS";


  public static final String MODEL_PROPERTY_DLG_GENERAL_NAME = "MODEL_PROPERTY_DLG_GENERAL_NAME";


  public static final String COMPARE_TREND_DLG_TIMEFRAME_CUSTOM =
    "COMPARE_TREND_DLG_TIMEFRAME_CUSTOM";


  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE =
    "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE";


  public static final String ARCHIVED_TEST_RESULTS_DLG_FOR =
    "ARCHIVED_TEST_RESULTS_DLG_FOR";


  public static final String COST_MATRIX_MATRIX_CLEAR_WARNING_CONFIRM =
    "COST_MATRIX_MATRIX_CLEAR_WARNING_CONFIRM";


  public static final String COMPARE_TREND_DLG_TIMEFRAME_LAST_MONTH =
    "COMPARE_TREND_DLG_TIMEFRAME_LAST_MONTH";


  public static final String PURGE_RESULTS_DELETE_CONFIRM_TITLE =
    "PURGE_RESULTS_DELETE_CONFIRM_TITLE";


  public static final String SVMS_COMPLEXITY_CACHE_SIZE_NULL = "SVMS_COMPLEXITY_CACHE_SIZE_NULL";


  /**
   * This key supplies the group label "Timeframe". The choices come from
   * COMPARE_TREND_DLG_TIMEFRAME_LAST_WEEK, _LAST_MONTH, _LAST_YEAR and _CUSTOM.
   */
  public static final String COMPARE_TREND_DLG_TIMEFRAME = "COMPARE_TREND_DLG_TIMEFRAME";


  /**
   * The escaped quotes around Priors Distribution are returned as literal quote characters in the
   * text.
   */
  public static final String PRIORS_PANEL_EXPLANATION = "PRIORS_PANEL_EXPLANATION";


  /**
   * This message asks for at least 2 test results, while COMPARE_TREND_DLG_ERROR_MSG asks for at
   * least 1 model. The two keys state different minimum counts.
   */
  public static final String COMPARE_TREND_DLG_ERROR_MSG_AT_LEATSTWO =
    "COMPARE_TREND_DLG_ERROR_MSG_AT_LEATSTWO";


  /**
   * The text for this key is "Clear Model", even though the neighboring keys
   * COST_MATRIX_SETTINGS_DIALOG_CREATE_CM and _EDIT_CM map to "Create" and "Edit".
   */
  public static final String COST_MATRIX_SETTINGS_DIALOG_CLEAR_CM =
    "COST_MATRIX_SETTINGS_DIALOG_CLEAR_CM";


  public static final String MODEL_PROPERTY_TAB_PERFORMANCE =
    "MODEL_PROPERTY_TAB_PERFORMANCE";


  public static final String ARCHIVED_TEST_RESULTS_DLG_OK_BTN =
    "ARCHIVED_TEST_RESULTS_DLG_OK_BTN";


  public static final String PERFORMANCE_WEIGHTS_OPTIONS_LIST =
    "PERFORMANCE_WEIGHTS_OPTIONS_LIST";


  public static final String TEST_PROPERTY_DLG_GENERAL_RESULTS_NAME =
    "TEST_PROPERTY_DLG_GENERAL_RESULTS_NAME";


  public static final String MODEL_PROPERTY_DLG_GENERAL_MODEL_NAME =
    "MODEL_PROPERTY_DLG_GENERAL_MODEL_NAME";


  public static final String COMPARE_TREND_DLG_TIMEFRAME_LAST_WEEK =
    "COMPARE_TREND_DLG_TIMEFRAME_LAST_WEEK";


  public static final String TEST_PROPERTY_DLG_GENERAL_FUNCTION_NAME =
    "TEST_PROPERTY_DLG_GENERAL_FUNCTION_NAME";


  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_TITLE =
    "COST_MATRIX_MATRIX_TARGET_TABLE_TITLE";


  public static final String COST_MATRIX_SETTINGS_DIALOG_EXPLANATION =
    "COST_MATRIX_SETTINGS_DIALOG_EXPLANATION";


  /**
   * The text for this key is "Weight", the same as PERFORMANCE_WEIGHTS_WEIGHT_VALUE. The table's
   * first column header comes from COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN, which maps to
   * "Value".
   */
  public static final String COST_MATRIX_MATRIX_TARGET = "COST_MATRIX_MATRIX_TARGET";


  public static final String COST_MATRIX_MATRIX_VALUE_REGENERATE =
    "COST_MATRIX_MATRIX_VALUE_REGENERATE";


  public static final String PRIORS_TAB_CREATE_CM = "PRIORS_TAB_CREATE_CM";


  public static final String TEST_PROPERTY_DIALOG_TITLE = "TEST_PROPERTY_DIALOG_TITLE";


  public static final String PRIORS_PANEL_TARGET_LABEL = "PRIORS_PANEL_TARGET_LABEL";


  public static final String MODEL_PROPERTY_DIALOG_TITLE = "MODEL_PROPERTY_DIALOG_TITLE";


  public static final String PRIORS_DIALOG_TITLE = "PRIORS_DIALOG_TITLE";


  public static final String COMPARE_TREND_DLG_ERROR_MSG = "COMPARE_TREND_DLG_ERROR_MSG";


  public static final String COMPARE_TEST_RESULTS_DLG_ALGO = "COMPARE_TEST_RESULTS_DLG_ALGO";


  public static final String COMPARE_MUTIPLE_MODELS_DIALOG_TITLE =
    "COMPARE_MUTIPLE_MODELS_DIALOG_TITLE";


  public static final String COMPARE_TEST_RESULTS_DLG_TABLE_COL_MODEL =
    "COMPARE_TEST_RESULTS_DLG_TABLE_COL_MODEL";


  public static final String COST_MATRIX_FN_DEFINITION = "COST_MATRIX_FN_DEFINITION";


  public static final String PURGE_RESULTS_LOADING = "PURGE_RESULTS_LOADING";


  public static final String COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_MSG =
    "COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_MSG";


  /**
   * The note fixes the matrix orientation for the reader: rows are actual values and columns are
   * predicted values.
   */
  public static final String COST_MATRIX_MATRIX_NOTE = "COST_MATRIX_MATRIX_NOTE";


  /**
   * Despite its key, this maps to "Model Name", the same text as
   * MODEL_PROPERTY_DLG_GENERAL_MODEL_NAME and APPLY_PROPERTY_DLG_GENERAL_APPLY_NAME.
   */
  public static final String TEST_PROPERTY_DLG_GENERAL_TEST_NAME =
    "TEST_PROPERTY_DLG_GENERAL_TEST_NAME";


  public static final String COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE =
    "COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE";


  /**
   * The title text "Custom Costs " carries a trailing space and differs from
   * COST_MATRIX_SETTINGS_DIALOG_DESCRIPTION, which maps to "Custom Costs Matrix".
   */
  public static final String COST_MATRIX_SETTINGS_DIALOG_TITLE =
    "COST_MATRIX_SETTINGS_DIALOG_TITLE";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY =
    "MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY";


  public static final String PURGE_RESULTS_SELECT = "PURGE_RESULTS_SELECT";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED =
    "MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED";


  public static final String COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_TITLE =
    "COMPARE_TEST_RESULTS_DLG_ERROR_LOADING_TITLE";


  /**
   * This message covers an end date that is not after the start date.
   * COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE covers a date that is not chosen at all.
   */
  public static final String COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE_INTERVAL =
    "COMPARE_TREND_DLG_ERROR_MSG_SELECT_DATE_INTERVAL";


  public static final String COMPARE_MUTIPLE_MODELS_DIALOG_ERROR_MSG =
    "COMPARE_MUTIPLE_MODELS_DIALOG_ERROR_MSG";


  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT =
    "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT";


  /**
   * Despite the TITLE suffix, the stored text is a full explanatory sentence rather than a short
   * heading.
   */
  public static final String ALGORITHM_SETTINGS_TITLE = "ALGORITHM_SETTINGS_TITLE";


  public static final String PERFORMANCE_WEIGHTS_RESTORE_BUTTON =
    "PERFORMANCE_WEIGHTS_RESTORE_BUTTON";


  public static final String PRIORS_DIALOG_DESCRIPTION = "PRIORS_DIALOG_DESCRIPTION";


  public static final String MODEL_PROPERTY_TAB_COST_BENEFIT =
    "MODEL_PROPERTY_TAB_COST_BENEFIT";


  public static final String MODEL_PROPERTY_TAB_PRIORS = "MODEL_PROPERTY_TAB_PRIORS";


  public static final String PRIORS_TAB_SETTINGS_DIALOG_EXPLANATION =
    "PRIORS_TAB_SETTINGS_DIALOG_EXPLANATION";


  /**
   * This maps to "Date Created", matching COST_MATRIX keys' neighbor
   * COMPARE_TEST_RESULTS_DLG_DATE_CREATED. MODEL_PROPERTY_DLG_GENERAL_CREATION_TIME maps to
   * "Creation Time" instead.
   */
  public static final String TEST_PROPERTY_DLG_GENERAL_CREATION_TIME =
    "TEST_PROPERTY_DLG_GENERAL_CREATION_TIME";


  public static final String PRIORS_PANEL_VALUE_REGENERATE_CONFIRM =
    "PRIORS_PANEL_VALUE_REGENERATE_CONFIRM";


  /**
   * The text is "Range > 0", without the colon used in SVMS_CONV_POSITIVE_VALUE_TOOLTIP, so the
   * two tooltips are not identical strings.
   */
  public static final String COST_MATRIX_MATRIX_TARGET_TOOLTIP =
    "COST_MATRIX_MATRIX_TARGET_TOOLTIP";


  /**
   * The text contains \n\n, which puts a blank line between the two sentences in any component
   * that renders line breaks.
   */
  public static final String PURGE_RESULTS_DELETE_CONFIRM_MSG =
    "PURGE_RESULTS_DELETE_CONFIRM_MSG";


  public static final String PERFORMANCE_WEIGHTS_WEIGHTS_TABLE_LABEL =
    "PERFORMANCE_WEIGHTS_WEIGHTS_TABLE_LABEL";


  public static final String MODEL_PROPERTY_DLG_GENERAL_LAST_UPDATE_TIME =
    "MODEL_PROPERTY_DLG_GENERAL_LAST_UPDATE_TIME";


  /**
   * The text states that each prior is strictly between 0 and 1 and that the priors total 1. For
   * example, 0.25 and 0.75 meet that wording, while a prior of 0 or of 1 does not.
   */
  public static final String PRIORS_TAB_TABLE_100 = "PRIORS_TAB_TABLE_100";
  /**
   * The text "Compatible Target column:   " ends with three spaces, which are kept in the returned
   * value.
   */
  public static final String COMPARE_TEST_RESULTS_DLG_TARGET =
    "COMPARE_TEST_RESULTS_DLG_TARGET";


  public static final String PURGE_RESULTS_DLG_ERROR_LOADING_TITLE =
    "PURGE_RESULTS_DLG_ERROR_LOADING_TITLE";


  public static final String ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_TITLE =
    "ARCHIVED_TEST_RESULTS_DLG_ERROR_LOADING_TITLE";


  public static final String COMPARE_TEST_RESULTS_DLG_OTHRE_MODLS =
    "COMPARE_TEST_RESULTS_DLG_OTHRE_MODLS";


  public static final String PERFORMANCE_WEIGHTS_BORDER_TITLE =
    "PERFORMANCE_WEIGHTS_BORDER_TITLE";


  public static final String MODEL_PROPERTY_DLG_GENERAL_VALUE =
    "MODEL_PROPERTY_DLG_GENERAL_VALUE";


  /**
   * The bounds in this message match SVMS_CONV_TOLERANCE_TOOLTIP, so a change to one range wording
   * needs the same change in the other.
   */
  public static final String SVMS_CONV_TOLERANCE_OUT_OF_RANGE =
    "SVMS_CONV_TOLERANCE_OUT_OF_RANGE";


  public static final String COMPARE_TEST_RESULTS_DLG_ERROR_DIF_TARGTES =
    "COMPARE_TEST_RESULTS_DLG_ERROR_DIF_TARGTES";


  public static final String COMPARE_TEST_RESULTS_DLG_TABLE_COL_RESULT_NAME =
    "COMPARE_TEST_RESULTS_DLG_TABLE_COL_RESULT_NAME";


  public static final String USE_PRIORS_SETTING_FOR_MODEL_BUILD_CONFIRM =
    "USE_PRIORS_SETTING_FOR_MODEL_BUILD_CONFIRM";


  public static final String COMPARE_TEST_RESULTS_DLG_TITLE =
    "COMPARE_TEST_RESULTS_DLG_TITLE";


  public static final String ARCHIVED_TEST_RESULTS_DLG_TITLE =
    "ARCHIVED_TEST_RESULTS_DLG_TITLE";


  public static final String PRIORS_TAB_EDIT_CM = "PRIORS_TAB_EDIT_CM";


  public static final String COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION =
    "COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION";


  public static final String MODEL_PROPERTY_TAB_MODEL_STATUS =
    "MODEL_PROPERTY_TAB_MODEL_STATUS";


  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE =
    "PERFORMANCE_WEIGHTS_TARGET_VALUE";


  /**
   * This key supplies the confirmation wording for the message under
   * COST_MATRIX_MATRIX_VALUE_REGENERATE, which says the cost settings will be regenerated.
   */
  public static final String COST_MATRIX_MATRIX_VALUE_REGENERATE_CONFIRM =
    "COST_MATRIX_MATRIX_VALUE_REGENERATE_CONFIRM";
}

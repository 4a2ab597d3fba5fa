/*
 * Supplies the English display text for a set of workflow dialogs: model node selection, cost
 * matrix and cost benefit editing, target values, and decision tree, GLM and SVM algorithm
 * settings. All text is looked up by a string key. The pairs sit in a two-column table, which the
 * standard ListResourceBundle machinery reads through getContents. Public string constants repeat
 * the keys so callers can name them instead of typing literals. Callers use the static get or res,
 * which fetch a lazily created, cached bundle through getBundle and then ask it for the string
 * stored under the key. A constant whose text matches no key fails only at lookup time, not at
 * compile time.
 */
package oracle.dmt.dataminer.workflow.dialog.model;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Because this is a ListResourceBundle subclass, ResourceBundle.getBundle finds it by its fully
 * qualified name and builds it through the implicit public no-argument constructor. Adding a
 * constructor that takes parameters, without keeping a no-argument one, would stop the bundle from
 * loading. By the platform's naming convention, locale variants would be sibling classes whose
 * names add a locale suffix, and they are resolved through the same base name.
 */
public class DialogsLrb extends ListResourceBundle
{   
  /**
   * Holds the bundle returned by the first getBundle call, which is then reused for every later
   * lookup. The locale in effect at that first call therefore decides the text for as long as the
   * class stays loaded. The field starts as null and is written only inside getBundle. It stores
   * the object handed back by the platform loader, so creating a DialogsLrb by hand does not fill
   * it.
   */
  private static ResourceBundle instance;    

  /**
   * Each entry is a two-element array: element 0 is the lookup key and element 1 is the String
   * that get returns for it. Keys are matched exactly and case-sensitively, so the dotted keys
   * ending in .ada must stay exactly as written. Values are returned verbatim, including
   * ampersands, embedded quotes and trailing spaces. For example, COST_MATRIX_WEIGHT_APPLY yields
   * "Apply " with its trailing blank. Several values, such as Target, repeat under different keys;
   * only the keys distinguish the entries.
   */
  static final Object[][] contents = {   
    new Object[] { "MODEL_NODE_MODEL_FUNCTION", "&Model Function:" }, 
    new Object[] { "ALGORITHM_SETTINGS_TITLE", "Although the default settings are expected to work well, you may found it worthwhile to alter these settings based on the benefits outlined below." }, 
    new Object[] { "GLM_REFERENCE_CLASS_NAME_DEFAULT", "<System determined>" }, 
    new Object[] { "DT_TREE_TERM_MINREC_SPLIT", "Minimum Records for a Split:" }, 
    new Object[] { "COST_BENEFIT_DIALOG_TITLE", "Edit Cost Benefit" }, 
    new Object[] { "COST_MATRIX_FN_DEFINITION", "False Negative: Incorrectly identifying a case as a non-target. " }, 
    new Object[] { "MODEL_NODE_CHOOSER_DIALOG_TITLE", "Edit Model Selection" }, 
    new Object[] { "MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_TITLE", "Model Selection Validation" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_DLG_AUTO", "Auto" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE", "Failed to Choose Reference Value" }, 
    new Object[] { "DT_TREE_TERM_MINPCT_SPLIT_INVALID", "Invalid minimum percent of records for a split value. Value must be a float >= 0 and <= 20." }, 
    new Object[] { "MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_DESC", "Loading target values." }, 
    new Object[] { "MODEL_NODE_COMMENTS", "Comments" }, 
    new Object[] { "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS", "Getting the other class (the reference class)" }, 
    new Object[] { "MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada", "When selected, all accessible models are displayed. If not selected, only models owned by the user are displayed." }, 
    new Object[] { "COST_MATRIX_MATRIX_NOTE", "Cost Matrix: Rows = Actual; Columns = Predicted" }, 
    new Object[] { "SINGLTETON_THRESHOLD", "Singleton Threshold:" }, 
    new Object[] { "MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_DESC", "Validating model compatibility." }, 
    new Object[] { "MODEL_NODE_EDIT_ERROR_TITLE", "Model Node Edit Error" }, 
    new Object[] { "DT_TREE_TERM_MINPCT_SPLIT", "Minimum Percent of Records for a Split:" }, 
    new Object[] { "DT_TREE_TERM_MINREC_NODE_INVALID", "Invalid minimum records in a node value. Value must be >= 0." }, 
    new Object[] { "PAIRWISE_THRESHOLD_TIP", "\"Range: 9 (slower) to 1 ( faster)\"" }, 
    new Object[] { "MODEL_NODE_MODEL_ALGORITHM", "Algorithm" }, 
    new Object[] { "SVMS_LINEAR", "Linear" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FULL_NAME", "Full Name" }, 
    new Object[] { "PAIRWISE_THRESHOLD", "Pairwise Threshold:" }, 
    new Object[] { "SVMS_CONV_TOLERANCE_OUT_OF_RANGE", "Tolerance value has to be > 0 and <= 0.01" }, 
    new Object[] { "COST_MATRIX_DIALOG_TITLE", "Edit Cost Matrix" }, 
    new Object[] { "GLM_DIAGNOSTIC_TABLE_NAME_INVALID", "Diagnostic table name is invalid" }, 
    new Object[] { "COST_MATRIX_WEIGHT_APPLY", "Apply " }, 
    new Object[] { "DT_TREE_TERM_MAX_DEPTH_TOOLTIP", "Range: 2 to 20" }, 
    new Object[] { "GLM_MISSING_VALUES_COLUMN_LABEL", "Missing Value Treatment:" }, 
    new Object[] { "COST_MATRIX_WEIGHTING_DESCRIPTION", "What is more important to avoid, false positives or false negatives? Increasing the weight results in less chance of that error occuring." }, 
    new Object[] { "SVMS_SYSTEM_DEFAULT", "System determined" }, 
    new Object[] { "COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN", "Target" }, 
    new Object[] { "MODEL_NODE_MODEL_NAME", "Name" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_DLG_CUSTOM", "Custom" },
    new Object[] { "COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION", "Use this screen to define the benefit values for your target values for scoring purposes." }, 
    new Object[] { "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED", "Failed to Load Reference Values" }, 
    new Object[] { "COST_BENEFIT_DIALOG_BENEFIT_LBL", "Benefit" }, 
    new Object[] { "SVMS_CONV_POSITIVE_VALUE_TOOLTIP", "Range: > 0" }, 
    new Object[] { "GLM_CONFIDENCE_LEVEL", "Confidence Level:" }, 
    new Object[] { "MODEL_NODE_CHOOSER_INCOMPATIBLE_WITH_SELECTED", "The avaiable models selected are incompatible with the current models already selected for the model node. Insure they have the same mining functions and target." }, 
    new Object[] { "MODEL_NODE_EDIT_SCHEMAS", "Edit &Schemas" }, 
    new Object[] { "DT_TREE_TERM_MINREC_SPLIT_TOOLTIP", "Range: >= 0" }, 
    new Object[] { "MODEL_NODE_AVAILABLE_MODELS.ada", "Models available for selection based on the specified filtering constraints." }, 
    new Object[] { "COST_MATRIX_MATRIX_TARGET_TABLE_TITLE", "Cost Matrix Weights" }, 
    new Object[] { "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR", "Application Error" }, 
    new Object[] { "MODEL_NODE_CHOOSER_ERROR_MESG", "An unexpected error was encountered. View details for more information." }, 
    new Object[] { "MODEL_NODE_CHOOSER_REMOVE.ALL.ada", "Moves all of the itmes from selected to available." }, 
    new Object[] { "MODEL_NODE_TARGET", "Target" }, 
    new Object[] { "MODEL_NODE_FILTER.ada", "Available models are filtered by the search string setting." }, 
    new Object[] { "COST_MATRIX_MATRIX_TARGET", "Target" }, 
    new Object[] { "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES", "Getting the other class (the reference class)" }, 
    new Object[] { "GLM_REFERENCE_CLASS_NAME_EDIT", "Edit" }, 
    new Object[] { "GLM_CONFIDENCE_LEVEL_INVALID", "Invalid confidence level. Value must be >= 0 and <= 1." }, 
    new Object[] { "MODEL_PROPERTY_DIALOG_TITLE", "Model Properties" }, 
    new Object[] { "DT_TREE_TERM_MINPCT_NODE_INVALID", "Invalid minimum percent of records in a node value. Value must be a float >= 0 and <= 10." }, 
    new Object[] { "COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN", "Benefit" }, 
    new Object[] { "COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN", "Value" }, 
    new Object[] { "MODEL_NODE_CHOOSER_ERROR_TITLE", "Model Selection Error" }, 
    new Object[] { "MODEL_NODE_INCLUDE_FROM_SCHEMAS", "&Include Models from Other Schemas" }, 
    new Object[] { "TARGET_VALUES_DIALOG_FILTER_ERROR_MESG", "Unexpected failure filtering target values. View details for more information." }, 
    new Object[] { "DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP", "Range: 0 to 20" }, 
    new Object[] { "GLM_ENABLE_RIDGE_REGRESSION", "Enable Ridge Regression" }, 
    new Object[] { "MODEL_NODE_MODEL_FUNCTION.ada", "Available models are filtered by the selected function." }, 
    new Object[] { "GLM_RIDGE_VALUE_INVALID", "Invalid ridge value. Value must be >= 0" }, 
    new Object[] { "COST_MATRIX_FP_DEFINITION", "False Positive: Incorrectly identifying a case as a target." }, 
    new Object[] { "GLMS_REFERENCE_CLASS_LOADING", "Loading the reference class values..." }, 
    new Object[] { "MODEL_NODE_UPDATING_DESC", "Updating model node with model details." }, 
    new Object[] { "MODEL_NODE_EDIT_ERROR_MESG", "An unexpected error was encountered. View details for more information." }, 
    new Object[] { "MODEL_PROPERTY_DIALOG_DESCRIPTION", "Display Model Properties" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FUNCTION", "Function" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ALGORITHM", "Algorithm" }, 
    new Object[] { "TARGET_VALUES_DIALOG_TARGET", "Target" }, 
    new Object[] { "DT_TREE_TERM_MAX_DEPTH", "Maximum Depth:" }, 
    new Object[] { "DT_TREE_TERM_MINREC_NODE_TOOLTIP", "Range: >= 0" }, 
    new Object[] { "MODEL_NODE_CHOOSER_LOADING", "Loading..." }, 
    new Object[] { "GLM_REFERENCE_CLASS_NAME", "Reference Class name:" }, 
    new Object[] { "SVMS_COMPLEXITY_CACHE_SIZE_NULL", "Please enter the Cache Size value" }, 
    new Object[] { "SVMS_CONV_TOLERANCE_TOOLTIP", "Range: > 0 and <= 0.01" }, 
    new Object[] { "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES", "The available models selected do not have the same list of target values." }, 
    new Object[] { "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES", "Error getting the other class (the reference class)" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_DLG_TARGET", "Target" }, 
    new Object[] { "MODEL_NODE_CHOOSER_REMOVE.ada", "Moves selection from selected to available." }, 
    new Object[] { "COST_BENEFIT_WEIGHTING_DESCRIPTION", "The more benefit you associate to a specific target value, the higher its value should be. Example: a benefit of 10 is higher than a benefit of -10. So by increasing the benefit value you will increase the chance of that prediction occurring." }, 
    new Object[] { "TARGET_VALUES_DIALOG_TITLE", "Target Values" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_COMMENTS", "Comments" }, 
    new Object[] { "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS", "The selected models are incompatible with each other and can not be included into the same model node. Insure they have the same mining functions and target." }, 
    new Object[] { "SVMS_COMPLEXITY_FACTOR_NULL", "Please enter the Complexity Factor value" }, 
    new Object[] { "MODEL_NODE_CHOOSER_FAILED_TO_LOAD", "Failed to load models." }, 
    new Object[] { "MODEL_NODE_SELECTED_MODELS", "Selected Models" }, 
    new Object[] { "COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE", "Cost Benefits" }, 
    new Object[] { "TARGET_VALUES_DIALOG_TARGET_VALUES_TABLE", "Target Values" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_MODEL", "Model" }, 
    new Object[] { "COST_MATRIX_MATRIX_TARGET_TOOLTIP", "Range > 0" }, 
    new Object[] { "DT_TREE_TERM_MINREC_SPLIT_INVALID", "Invalid minimum records for a split value. Value must be a float >= 0." }, 
    new Object[] { "GLM_DIAGNOSTIC_TABLE_NAME", "Generate Diagnostic Table" }, 
    new Object[] { "GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY", "None" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET", "Target" }, 
    new Object[] { "SVMS_COMPLEXITY_STD_DEV_NULL", "Please enter the Standard Deviation value" }, 
    new Object[] { "DT_TREE_TERM_MAX_DEPTH_INVALID", "Invalid maximum tree depth value. Value must be a integer >= 2 and <= 20." }, 
    new Object[] { "MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_TITLE", "Model Selection" }, 
    new Object[] { "MODEL_NODE_CHOOSER_SELECT_ALL.ada", "Moves all of the items from available to selected." }, 
    new Object[] { "COST_BENEFIT_DIALOG_DESCRIPTION", "Edit Cost Benefit" }, 
    new Object[] { "GLM_RIDGE_VALUE", "Ridge Value:" }, 
    new Object[] { "DT_HOMOGENITY_METRIC", "Homogenity Metric:" }, 
    new Object[] { "COST_MATRIX_SETTINGS_EMPTY", "Costs were not created" }, 
    new Object[] { "GLM_MISSING_VALUES_COLUMN_DELETE_ROW", "Delete Row" }, 
    new Object[] { "TARGET_VALUES_DIALOG_ERROR_MESG", "An unexpected error was encountered. View details for more information." }, 
    new Object[] { "MODEL_NODE_CHOOSER_SELECT.ada", "Moves selection from available to selected." }, 
    new Object[] { "DT_TREE_IMPURITY_ENTROPY", "Entropy" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE", "Choose Reference Value" }, 
    new Object[] { "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES_WITH_SELECTED", "The available models selected do not have the same list of target values as the existing selected models." }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA", "Schema " }, 
    new Object[] { "MODEL_NODE_EDIT_TRANSACTION_NAME", "Edit Model Node" }, 
    new Object[] { "SVMS_GAUSSIAN", "Gaussian" }, 
    new Object[] { "COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION", "Use this screen to define costs for your target values for scoring purposes. " }, 
    new Object[] { "GLM_CONFIDENCE_LEVEL_TOOLTIP", "Range: 0 to 1" }, 
    new Object[] { "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET_DATA_TYPE", "Target Data Type" }, 
    new Object[] { "MODEL_NODE_FUNCTION", "Function:" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG", "Error Choosing Reference Value" }, 
    new Object[] { "MODEL_NODE_CREATION_DATE", "Creation Date" }, 
    new Object[] { "MODEL_NODE_AVAILABLE_MODELS", "Available Compatible Models " }, 
    new Object[] { "DT_TREE_IMPURITY_GINI", "Gini" }, 
    new Object[] { "GLM_ROW_WIGHTS_COLUMN_LABEL", "Specify Row Weights Column:" }, 
    new Object[] { "DT_TREE_TERM_MINPCT_NODE_TOOLTIP", "Range: 0 to 10" }, 
    new Object[] { "SINGLTETON_THRESHOLD_TIP", "\"Range: 9 (slower) to 1 ( faster)\"" }, 
    new Object[] { "TARGET_VALUES_DIALOG_TARGET_VALUES", "Values" }, 
    new Object[] { "MODEL_NODE_SELECTED_MODELS.ada", "Models selected for further processing." }, 
    new Object[] { "TARGET_VALUES_DIALOG_FILTER_ERROR_TITLE", "Target Values Filter Error" }, 
    new Object[] { "MODEL_NODE_UPDATING_TITLE", "Model Node Update" }, 
    new Object[] { "COST_MATRIX_DIALOG_DESCRIPTION", "Edit Cost Matrix" }, 
    new Object[] { "MODEL_NODE_TARGET_DATA_TYPE", "Data Type" }, 
    new Object[] { "INIT_MSG", "Initializing" }, 
    new Object[] { "GLM_MISSING_VALUES_COLUMN_MEAN_MODE", "Mean Mode" }, 
    new Object[] { "GLM_PRODUCE_VIF", "Produce Variance Inflation Factor" }, 
    new Object[] { "DT_TREE_TERM_MINREC_NODE", "Minimum Records in a Node:" }, 
    new Object[] { "TARGET_VALUES_DIALOG_TARGET_DATA_TYPE", "Data Type" }, 
    new Object[] { "TARGET_VALUES_DIALOG_ERROR_TITLE", "Target Values Error" }, 
    new Object[] { "GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE", "Target Value" }, 
    new Object[] { "DT_TREE_TERM_MINPCT_NODE", "Minimum Percent of Records in a Node:" }, 
  };      
  
  /**
   * Each public constant below holds a key literal from contents, so a caller can write
   * DialogsLrb.get(DialogsLrb.MODEL_NODE_MODEL_FUNCTION) instead of a raw string. With the default
   * table, that call returns "&Model Function:". The value on the right-hand side is what gets
   * looked up, not the constant's name, so renaming a key in contents means editing that string
   * here as well.
   */
  public static final String MODEL_NODE_MODEL_FUNCTION = "MODEL_NODE_MODEL_FUNCTION";
  public static final String ALGORITHM_SETTINGS_TITLE = "ALGORITHM_SETTINGS_TITLE";
  public static final String GLM_REFERENCE_CLASS_NAME_DEFAULT = "GLM_REFERENCE_CLASS_NAME_DEFAULT";
  public static final String DT_TREE_TERM_MINREC_SPLIT = "DT_TREE_TERM_MINREC_SPLIT";
  /**
   * COST_BENEFIT_DIALOG_TITLE and COST_BENEFIT_DIALOG_DESCRIPTION both map to the text "Edit Cost
   * Benefit". Likewise, COST_MATRIX_DIALOG_TITLE and COST_MATRIX_DIALOG_DESCRIPTION both map to
   * "Edit Cost Matrix". Changing the wording of one does not change its partner.
   */
  public static final String COST_BENEFIT_DIALOG_TITLE = "COST_BENEFIT_DIALOG_TITLE";
  /**
   * The value for this key ends with a trailing space, unlike the value for
   * COST_MATRIX_FP_DEFINITION. Any caller that joins or compares the two texts gets them exactly
   * as stored.
   */
  public static final String COST_MATRIX_FN_DEFINITION = "COST_MATRIX_FN_DEFINITION";
  public static final String MODEL_NODE_CHOOSER_DIALOG_TITLE = "MODEL_NODE_CHOOSER_DIALOG_TITLE";
  public static final String MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_TITLE = "MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_TITLE";
  /**
   * GLMS_REFERENCE_CLASS_DLG_AUTO and GLMS_REFERENCE_CLASS_DLG_CUSTOM return the single words Auto
   * and Custom. GLMS_REFERENCE_CLASS_DLG_TARGET and GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE return
   * Target and Target Value.
   */
  public static final String GLMS_REFERENCE_CLASS_DLG_AUTO = "GLMS_REFERENCE_CLASS_DLG_AUTO";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE";
  /**
   * This message gives the range 0 to 20 in words. DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP states the
   * same range, so rewording the bound in one text means rewording it in the other. The class
   * itself checks no numbers; it only returns text.
   */
  public static final String DT_TREE_TERM_MINPCT_SPLIT_INVALID = "DT_TREE_TERM_MINPCT_SPLIT_INVALID";
  public static final String MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_DESC = "MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_DESC";
  public static final String MODEL_NODE_COMMENTS = "MODEL_NODE_COMMENTS";
  /**
   * This key and GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES currently return identical text,
   * "Getting the other class (the reference class)". They remain separate entries, and each can be
   * reworded on its own.
   */
  public static final String GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS = "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS";
  /**
   * Constants for the dotted keys take their names by replacing each dot with an underscore. Here,
   * MODEL_NODE_INCLUDE_FROM_SCHEMAS_ADA holds the key MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada. The
   * dotted text is the real key, so passing the constant's name as a string literal would miss and
   * throw.
   */
  public static final String MODEL_NODE_INCLUDE_FROM_SCHEMAS_ADA = "MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada";
  /**
   * The value spells out the layout as "Rows = Actual; Columns = Predicted". Whatever grid shows
   * this note has to follow that orientation for the note to read correctly.
   */
  public static final String COST_MATRIX_MATRIX_NOTE = "COST_MATRIX_MATRIX_NOTE";
  /**
   * This constant's name and value reproduce the key's spelling character for character, as
   * GLM_ROW_WIGHTS_COLUMN_LABEL and DT_HOMOGENITY_METRIC also do. Respelling only the constant, or
   * only the entry in contents, makes get throw MissingResourceException for that key.
   */
  public static final String SINGLTETON_THRESHOLD = "SINGLTETON_THRESHOLD";
  public static final String MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_DESC = "MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_DESC";
  public static final String MODEL_NODE_EDIT_ERROR_TITLE = "MODEL_NODE_EDIT_ERROR_TITLE";
  public static final String DT_TREE_TERM_MINPCT_SPLIT = "DT_TREE_TERM_MINPCT_SPLIT";
  public static final String DT_TREE_TERM_MINREC_NODE_INVALID = "DT_TREE_TERM_MINREC_NODE_INVALID";
  /**
   * In the Java literal, this value starts and ends with an escaped double quote, so the returned
   * text contains the quote characters themselves. SINGLTETON_THRESHOLD_TIP carries the identical
   * text, quotes included.
   */
  public static final String PAIRWISE_THRESHOLD_TIP = "PAIRWISE_THRESHOLD_TIP";
  public static final String MODEL_NODE_MODEL_ALGORITHM = "MODEL_NODE_MODEL_ALGORITHM";
  public static final String SVMS_LINEAR = "SVMS_LINEAR";
  /**
   * Each MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ constant returns a short category word, such as
   * Full Name, Function or Algorithm. The value for ..._SCHEMA ends with a trailing space: "Schema
   * ".
   */
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FULL_NAME = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FULL_NAME";
  public static final String PAIRWISE_THRESHOLD = "PAIRWISE_THRESHOLD";
  /**
   * The message gives the bounds as greater than 0 and up to 0.01. SVMS_CONV_TOLERANCE_TOOLTIP
   * shows those same bounds, while SVMS_CONV_POSITIVE_VALUE_TOOLTIP states only the lower bound,
   * "> 0".
   */
  public static final String SVMS_CONV_TOLERANCE_OUT_OF_RANGE = "SVMS_CONV_TOLERANCE_OUT_OF_RANGE";
  public static final String COST_MATRIX_DIALOG_TITLE = "COST_MATRIX_DIALOG_TITLE";
  public static final String GLM_DIAGNOSTIC_TABLE_NAME_INVALID = "GLM_DIAGNOSTIC_TABLE_NAME_INVALID";
  public static final String COST_MATRIX_WEIGHT_APPLY = "COST_MATRIX_WEIGHT_APPLY";
  /**
   * The tooltip shows the range 2 to 20. DT_TREE_TERM_MAX_DEPTH_INVALID repeats it and adds that
   * the value must be an integer, so these two texts change together whenever that range is
   * reworded.
   */
  public static final String DT_TREE_TERM_MAX_DEPTH_TOOLTIP = "DT_TREE_TERM_MAX_DEPTH_TOOLTIP";
  public static final String GLM_MISSING_VALUES_COLUMN_LABEL = "GLM_MISSING_VALUES_COLUMN_LABEL";
  public static final String COST_MATRIX_WEIGHTING_DESCRIPTION = "COST_MATRIX_WEIGHTING_DESCRIPTION";
  public static final String SVMS_SYSTEM_DEFAULT = "SVMS_SYSTEM_DEFAULT";
  public static final String COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN = "COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN";
  public static final String MODEL_NODE_MODEL_NAME = "MODEL_NODE_MODEL_NAME";
  public static final String GLMS_REFERENCE_CLASS_DLG_CUSTOM = "GLMS_REFERENCE_CLASS_DLG_CUSTOM";
  public static final String COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION = "COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED";
  public static final String COST_BENEFIT_DIALOG_BENEFIT_LBL = "COST_BENEFIT_DIALOG_BENEFIT_LBL";
  public static final String SVMS_CONV_POSITIVE_VALUE_TOOLTIP = "SVMS_CONV_POSITIVE_VALUE_TOOLTIP";
  public static final String GLM_CONFIDENCE_LEVEL = "GLM_CONFIDENCE_LEVEL";
  public static final String MODEL_NODE_CHOOSER_INCOMPATIBLE_WITH_SELECTED = "MODEL_NODE_CHOOSER_INCOMPATIBLE_WITH_SELECTED";
  /**
   * The value "Edit &Schemas" keeps its ampersand when returned. Nothing in this class strips or
   * interprets it, and the same holds for "&Model Function:" and "&Include Models from Other
   * Schemas".
   */
  public static final String MODEL_NODE_EDIT_SCHEMAS = "MODEL_NODE_EDIT_SCHEMAS"; 
  public static final String DT_TREE_TERM_MINREC_SPLIT_TOOLTIP = "DT_TREE_TERM_MINREC_SPLIT_TOOLTIP"; 
  public static final String MODEL_NODE_AVAILABLE_MODELS_ADA = "MODEL_NODE_AVAILABLE_MODELS.ada"; 
  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_TITLE = "COST_MATRIX_MATRIX_TARGET_TABLE_TITLE";
  public static final String GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR = "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR";
  /**
   * MODEL_NODE_CHOOSER_ERROR_MESG, MODEL_NODE_EDIT_ERROR_MESG and TARGET_VALUES_DIALOG_ERROR_MESG
   * share one sentence of text. They are still three keys, so one can be reworded without
   * affecting the others.
   */
  public static final String MODEL_NODE_CHOOSER_ERROR_MESG = "MODEL_NODE_CHOOSER_ERROR_MESG";
  /**
   * This key contains two dots, MODEL_NODE_CHOOSER_REMOVE.ALL.ada, and both become underscores in
   * the constant's name. Compare MODEL_NODE_CHOOSER_SELECT_ALL_ADA, whose key already has an
   * underscore before ALL and only one dot.
   */
  public static final String MODEL_NODE_CHOOSER_REMOVE_ALL_ADA = "MODEL_NODE_CHOOSER_REMOVE.ALL.ada";
  public static final String MODEL_NODE_TARGET = "MODEL_NODE_TARGET";
  public static final String MODEL_NODE_FILTER_ADA = "MODEL_NODE_FILTER.ada";
  public static final String COST_MATRIX_MATRIX_TARGET = "COST_MATRIX_MATRIX_TARGET";
  public static final String GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES = "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES";
  public static final String GLM_REFERENCE_CLASS_NAME_EDIT = "GLM_REFERENCE_CLASS_NAME_EDIT";
  /**
   * The message states the bounds 0 to 1 inclusive. GLM_CONFIDENCE_LEVEL_TOOLTIP shows the same
   * range as "Range: 0 to 1".
   */
  public static final String GLM_CONFIDENCE_LEVEL_INVALID = "GLM_CONFIDENCE_LEVEL_INVALID";
  public static final String MODEL_PROPERTY_DIALOG_TITLE = "MODEL_PROPERTY_DIALOG_TITLE";
  /**
   * The message gives the range 0 to 10 and asks for a float. DT_TREE_TERM_MINPCT_NODE_TOOLTIP
   * shows that same range, which is half the 0 to 20 range given for the split percentage.
   */
  public static final String DT_TREE_TERM_MINPCT_NODE_INVALID = "DT_TREE_TERM_MINPCT_NODE_INVALID";
  public static final String COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN = "COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN";
  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN = "COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN"; 
  public static final String MODEL_NODE_CHOOSER_ERROR_TITLE = "MODEL_NODE_CHOOSER_ERROR_TITLE"; 
  /**
   * This key and MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada are separate entries with different text.
   * This one returns a short label containing an ampersand; the dotted one returns a full
   * sentence.
   */
  public static final String MODEL_NODE_INCLUDE_FROM_SCHEMAS = "MODEL_NODE_INCLUDE_FROM_SCHEMAS"; 
  public static final String TARGET_VALUES_DIALOG_FILTER_ERROR_MESG = "TARGET_VALUES_DIALOG_FILTER_ERROR_MESG"; 
  public static final String DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP = "DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP";
  public static final String GLM_ENABLE_RIDGE_REGRESSION = "GLM_ENABLE_RIDGE_REGRESSION";
  public static final String MODEL_NODE_MODEL_FUNCTION_ADA = "MODEL_NODE_MODEL_FUNCTION.ada"; 
  public static final String GLM_RIDGE_VALUE_INVALID = "GLM_RIDGE_VALUE_INVALID"; 
  public static final String COST_MATRIX_FP_DEFINITION = "COST_MATRIX_FP_DEFINITION"; 
  public static final String GLMS_REFERENCE_CLASS_LOADING = "GLMS_REFERENCE_CLASS_LOADING"; 
  public static final String MODEL_NODE_UPDATING_DESC = "MODEL_NODE_UPDATING_DESC"; 
  public static final String MODEL_NODE_EDIT_ERROR_MESG = "MODEL_NODE_EDIT_ERROR_MESG"; 
  public static final String MODEL_PROPERTY_DIALOG_DESCRIPTION = "MODEL_PROPERTY_DIALOG_DESCRIPTION"; 
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FUNCTION = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FUNCTION"; 
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ALGORITHM = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ALGORITHM"; 
  public static final String TARGET_VALUES_DIALOG_TARGET = "TARGET_VALUES_DIALOG_TARGET"; 
  public static final String DT_TREE_TERM_MAX_DEPTH = "DT_TREE_TERM_MAX_DEPTH"; 
  public static final String DT_TREE_TERM_MINREC_NODE_TOOLTIP = "DT_TREE_TERM_MINREC_NODE_TOOLTIP";
  public static final String MODEL_NODE_CHOOSER_LOADING = "MODEL_NODE_CHOOSER_LOADING"; 
  public static final String GLM_REFERENCE_CLASS_NAME = "GLM_REFERENCE_CLASS_NAME"; 
  public static final String SVMS_COMPLEXITY_CACHE_SIZE_NULL = "SVMS_COMPLEXITY_CACHE_SIZE_NULL"; 
  public static final String SVMS_CONV_TOLERANCE_TOOLTIP = "SVMS_CONV_TOLERANCE_TOOLTIP";
  public static final String MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES = "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES"; 
  public static final String GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES = "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES"; 
  public static final String GLMS_REFERENCE_CLASS_DLG_TARGET = "GLMS_REFERENCE_CLASS_DLG_TARGET"; 
  public static final String MODEL_NODE_CHOOSER_REMOVE_ADA = "MODEL_NODE_CHOOSER_REMOVE.ada"; 
  public static final String COST_BENEFIT_WEIGHTING_DESCRIPTION = "COST_BENEFIT_WEIGHTING_DESCRIPTION";
  public static final String TARGET_VALUES_DIALOG_TITLE = "TARGET_VALUES_DIALOG_TITLE"; 
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_COMMENTS = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_COMMENTS"; 
  public static final String MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS = "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS";
  public static final String SVMS_COMPLEXITY_FACTOR_NULL = "SVMS_COMPLEXITY_FACTOR_NULL";
  public static final String MODEL_NODE_CHOOSER_FAILED_TO_LOAD = "MODEL_NODE_CHOOSER_FAILED_TO_LOAD"; 
  public static final String MODEL_NODE_SELECTED_MODELS = "MODEL_NODE_SELECTED_MODELS"; 
  public static final String COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE = "COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE";
  public static final String TARGET_VALUES_DIALOG_TARGET_VALUES_TABLE = "TARGET_VALUES_DIALOG_TARGET_VALUES_TABLE"; 
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_MODEL = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_MODEL"; 
  public static final String COST_MATRIX_MATRIX_TARGET_TOOLTIP = "COST_MATRIX_MATRIX_TARGET_TOOLTIP";
  public static final String DT_TREE_TERM_MINREC_SPLIT_INVALID = "DT_TREE_TERM_MINREC_SPLIT_INVALID"; 
  public static final String GLM_DIAGNOSTIC_TABLE_NAME = "GLM_DIAGNOSTIC_TABLE_NAME";
  /**
   * The value is the display word None, not a Java null. Code that compares against this text sees
   * an ordinary four-letter string.
   */
  public static final String GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY = "GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY";
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET";
  public static final String SVMS_COMPLEXITY_STD_DEV_NULL = "SVMS_COMPLEXITY_STD_DEV_NULL";
  public static final String DT_TREE_TERM_MAX_DEPTH_INVALID = "DT_TREE_TERM_MAX_DEPTH_INVALID";
  public static final String MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_TITLE = "MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_TITLE";
  /**
   * The key keeps the underscore in SELECT_ALL and has a single dot before ada. It is the only
   * ...ALL key in this set spelled that way.
   */
  public static final String MODEL_NODE_CHOOSER_SELECT_ALL_ADA = "MODEL_NODE_CHOOSER_SELECT_ALL.ada";
  public static final String COST_BENEFIT_DIALOG_DESCRIPTION = "COST_BENEFIT_DIALOG_DESCRIPTION"; 
  public static final String GLM_RIDGE_VALUE = "GLM_RIDGE_VALUE";
  public static final String DT_HOMOGENITY_METRIC = "DT_HOMOGENITY_METRIC"; 
  public static final String COST_MATRIX_SETTINGS_EMPTY = "COST_MATRIX_SETTINGS_EMPTY"; 
  public static final String GLM_MISSING_VALUES_COLUMN_DELETE_ROW = "GLM_MISSING_VALUES_COLUMN_DELETE_ROW"; 
  public static final String TARGET_VALUES_DIALOG_ERROR_MESG = "TARGET_VALUES_DIALOG_ERROR_MESG"; 
  public static final String MODEL_NODE_CHOOSER_SELECT_ADA = "MODEL_NODE_CHOOSER_SELECT.ada"; 
  public static final String DT_TREE_IMPURITY_ENTROPY = "DT_TREE_IMPURITY_ENTROPY";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE = "GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE";
  public static final String MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES_WITH_SELECTED = "MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES_WITH_SELECTED";
  /**
   * Like COST_MATRIX_WEIGHT_APPLY, this value ends with a space that is returned as part of the
   * string.
   */
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA"; 
  public static final String MODEL_NODE_EDIT_TRANSACTION_NAME = "MODEL_NODE_EDIT_TRANSACTION_NAME"; 
  public static final String SVMS_GAUSSIAN = "SVMS_GAUSSIAN";
  public static final String COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION = "COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION"; 
  public static final String GLM_CONFIDENCE_LEVEL_TOOLTIP = "GLM_CONFIDENCE_LEVEL_TOOLTIP";
  public static final String MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET_DATA_TYPE = "MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET_DATA_TYPE"; 
  public static final String MODEL_NODE_FUNCTION = "MODEL_NODE_FUNCTION"; 
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG";
  public static final String MODEL_NODE_CREATION_DATE = "MODEL_NODE_CREATION_DATE";
  public static final String MODEL_NODE_AVAILABLE_MODELS = "MODEL_NODE_AVAILABLE_MODELS"; 
  public static final String DT_TREE_IMPURITY_GINI = "DT_TREE_IMPURITY_GINI";
  public static final String GLM_ROW_WIGHTS_COLUMN_LABEL = "GLM_ROW_WIGHTS_COLUMN_LABEL"; 
  public static final String DT_TREE_TERM_MINPCT_NODE_TOOLTIP = "DT_TREE_TERM_MINPCT_NODE_TOOLTIP";
  public static final String SINGLTETON_THRESHOLD_TIP = "SINGLTETON_THRESHOLD_TIP";
  public static final String TARGET_VALUES_DIALOG_TARGET_VALUES = "TARGET_VALUES_DIALOG_TARGET_VALUES";
  public static final String MODEL_NODE_SELECTED_MODELS_ADA = "MODEL_NODE_SELECTED_MODELS.ada"; 
  public static final String TARGET_VALUES_DIALOG_FILTER_ERROR_TITLE = "TARGET_VALUES_DIALOG_FILTER_ERROR_TITLE"; 
  public static final String MODEL_NODE_UPDATING_TITLE = "MODEL_NODE_UPDATING_TITLE"; 
  public static final String COST_MATRIX_DIALOG_DESCRIPTION = "COST_MATRIX_DIALOG_DESCRIPTION"; 
  public static final String MODEL_NODE_TARGET_DATA_TYPE = "MODEL_NODE_TARGET_DATA_TYPE"; 
  public static final String INIT_MSG = "INIT_MSG"; 
  public static final String GLM_MISSING_VALUES_COLUMN_MEAN_MODE = "GLM_MISSING_VALUES_COLUMN_MEAN_MODE";
  public static final String GLM_PRODUCE_VIF = "GLM_PRODUCE_VIF";
  public static final String DT_TREE_TERM_MINREC_NODE = "DT_TREE_TERM_MINREC_NODE";
  public static final String TARGET_VALUES_DIALOG_TARGET_DATA_TYPE = "TARGET_VALUES_DIALOG_TARGET_DATA_TYPE";
  public static final String TARGET_VALUES_DIALOG_ERROR_TITLE = "TARGET_VALUES_DIALOG_ERROR_TITLE";
  public static final String GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE = "GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE"; 
  /**
   * A new text entry needs a pair in contents. If callers should refer to it by name, it also
   * needs a constant here whose value equals that key exactly.
   */
  public static final String DT_TREE_TERM_MINPCT_NODE = "DT_TREE_TERM_MINPCT_NODE";  
  /**
   * @return the localized resource bundle for the target package
   */
  public static final ResourceBundle getBundle()
  { 
    // Lazy creation: the platform lookup runs only while instance is still null. After the first
    // successful call, every call returns that same object without asking ResourceBundle again.
    if (instance == null) {
      // Loads the bundle by fully qualified class name for the default locale. If a
      // locale-specific subclass with a suffixed name exists, it is preferred; otherwise this
      // class is used, and MissingResourceException is thrown if none can be found. The name
      // string has to match this class's package and name exactly.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.model.DialogsLrb");   
    } 
    // Returns the cached bundle, whose locale was fixed on the first call; later changes to the
    // default locale do not reach it.
    return instance;
  }  
  
  /**
   * Fetches display text for one key. For example, get(DT_TREE_TERM_MAX_DEPTH) goes through
   * getBundle and, with the default table, returns "Maximum Depth:".
   */
  public static String get(String index)
  {
    // getString throws MissingResourceException when the key is absent from this bundle and its
    // parents, and NullPointerException for a null key. Nothing here catches either, so both reach
    // the caller.
    return getBundle().getString(index);
  }
  
  /**
   * res is an alias of get: it gives the same result for the same key and throws the same
   * exceptions. Both go through the one cached bundle.
   */
  public static String res(String index)
  {
    // Delegates to get rather than repeating the lookup, so any change to how get fetches text
    // applies to res as well.
    return get(index);
  }
    
  /**
   * Called by the ListResourceBundle machinery, not by the static helpers above, to read the key
   * and value pairs from which it builds its lookup table.
   */
  public Object[][] getContents() {
    // Returns the static contents array itself, not a copy. Every instance of this class therefore
    // hands the bundle machinery the same array.
    return contents;
  }
          
}

/*
 * Supplies the display text for the algorithm settings dialogs as a Java resource bundle. A
 * two-column table maps each key to an English string, and a matching set of string constants lets
 * callers name those keys. Callers use the static get or res methods, which fetch one cached
 * bundle through the standard ResourceBundle lookup and then read a single string from it. The
 * cached bundle is loaded on the first such call, so the locale in effect then is used for every
 * later lookup. Keys and constants must stay in step, because a lookup with a key the table lacks
 * fails at run time, not at compile time.
 */
package oracle.dmt.dataminer.workflow.dialog.build.algorithm;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the JDK handles key lookup and locale fallback, and this class
 * only has to hand over its table through getContents. The public no-argument constructor below is
 * needed because ResourceBundle.getBundle creates the bundle by reflection from the class name.
 */
public class AlgSettingsLrb extends ListResourceBundle { 

  /**
   * Holds the bundle found by getBundle. It is null until the first load succeeds and is then
   * returned by every later call instead of repeating the lookup.
   */
  private static ResourceBundle instance; 

  /**
   * Returns the cached bundle and loads it only while the field is still null. The result need not
   * be an instance of this exact class. For a default locale such as French, the standard lookup
   * first tries a class or properties file with that locale suffix on the same base name. It falls
   * back to this class, which then acts as the parent for any key the localized bundle lacks.
   */
  public static final ResourceBundle getBundle() { 
    // The null test is the only condition for loading, so the bundle found on the first successful
    // call stays in place. Calling Locale.setDefault afterwards does not change the strings that
    // get and res return.
    if (instance == null)  
    { 
      // The base name must equal this class's fully qualified name, package included. If it does
      // not match after a move or rename, getBundle throws MissingResourceException. In that case
      // the field stays null, so the next call tries the load again. The one-argument form uses
      // the default locale and this class's own class loader.
      instance = 
          ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.build.algorithm.AlgSettingsLrb"); 
    } 
    // Never returns null. The standard getBundle either yields a bundle or throws, and when it
    // throws this line is not reached.
    return instance; 
  } 

  /**
   * Looks up one string in the cached bundle. An unknown key throws MissingResourceException, and
   * a null key throws NullPointerException. Every value in this class's table is a String, so keys
   * answered by this table never reach getString's ClassCastException path. Example:
   * get(KMNS_ITERATIONS_INVALID) returns "Invalid number of iterations. Value must be > 0 and <=
   * 20."
   */
  public static String get(final String key) { 
    return getBundle().getString(key); 
  } 

  /**
   * Forwards the key to get unchanged, so it gives the same result and throws the same exceptions.
   * Callers may use either name.
   */
  public static String res(final String key) { 
    return get(key); 
  } 

  /**
   * Each row is a two-element pair of key and text. ListResourceBundle reads this array once, on
   * the first lookup, into a map keyed by the first element. A null key or null text makes that
   * load throw, and if a key were listed twice the later row would replace the earlier one. Row
   * order has no effect on lookups. Spaces inside values are kept as written, so
   * get(COST_MATRIX_WEIGHT_APPLY) returns six characters, the word and one trailing space. The
   * ranges written in these texts are only words, and nothing in this class checks entered values
   * against them.
   */
  static final Object[][] contents = new Object[][] { 
      // LOCALIZE THIS
    {"KMNS_CONV_TOLERANCE", "Convergence Tolerance:"},
    {"DT_TREE_TERM_MINREC_NODE", "Minimum Records in a Node:"},
    {"COST_MATRIX_WEIGHT_APPLY", "Apply "},
    {"SVMS_COMPLEXITY_STD_DEV_NULL", "Please enter the Standard Deviation value"},
    {"ASSO_MAX_RULE_LENGTH_INVALID", "Invalid rule length. Value must be >= 2 and <= 20"},
    {"NABS_SINGLETON_THRESHOLD_OUT_OF_RANGE", "Invalid singleton threshold level. Value must be >= 0 and <= 1."},
    {"PRIORS_PANEL_VALUE_REGENERATE", "Priors settings will be removed."},
    {"GLM_REFERENCE_SELECT_TARGET", "Please select a target value."},
    {"OCLT_MAX_BUFFER_TIP", "Range: > 0"},
    {"LOADING_SETTINGS_STATUS", "Loading ..."},
    {"GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_TITLE", "Row Diagnostic Error"},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE", "Create"},
    {"KMNS_ITERATIONS", "Number of Iterations:"},
    {"KMNS_CONV_TOLERANCE_INVALID", "Invalid convergence tolerance. Value must be > 0 and <= 0.5."},
    {"KMNS_DISTANCE_EUCLIDEAN", "Euclidean"},
    {"GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_MSG", "Unexpected error encountered updating row diagnostic setting. See exception for more details."},
    {"GLM_REFERENCE_CLASS_NAME", "Reference Class name:"},
    {"GLMS_REFERENCE_CLASS_LOADING", "Loading the reference class values..."},
    {"MODEL_SETTINGS_VIEWER_FAILURE_MESG", "Unexpected error occured when loading attributes. Review detail section for more information."},
    {"NMFS_NUM_ITERATIONS_TOOLTIP", "Range: >= 1 and <= 500"},
    {"PAIRWISE_THRESHOLD_TIP", "Range: >= 0 and <= 0.01"},
    {"SVMS_CONV_POSITIVE_VALUE_TOOLTIP", "Range: > 0"},
    {"NMFS_CONV_TOLERANCE_TOOLTIP", "Range: > 0 and <= 0.50"},
    {"MODEL_SETTINGS_CHK_BOX_STDEV", "Specify the standard deviation for gaussian kernel"},
    {"GLMS_REFERENCE_CLASS_DLG_TARGET", "Target"},
    {"ASSO_MIN_SUPPORT", "Minimum support(%)"},
    {"DT_TREE_TERM_MINREC_SPLIT_INVALID", "Invalid minimum records for a split value. Value must be a float >= 0."},
    {"KMNS_NUM_BINS_TIP", "Range: > 0"},
    {"OCLT_MAX_BUFFER", "Buffer Size:"},
    {"SVMS_SYSTEM_DEFAULT", "System determined"},
    {"GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG", "Error Choosing Reference Value"},
    {"COST_MATRIX_WEIGHTING_DESCRIPTION", "What is more important to avoid, false positives or false negatives? Increasing the weight results in less chance of that error occuring."},
    {"SVMS_LINEAR", "Linear"},
    {"COST_MATRIX_DIALOG_TITLE", "Edit Cost Matrix"},
    {"OCLT_SENSITIVITY_TIP", "Range: >= 0 and <= 1"},
    {"MODEL_SETTINGS_KERNEL_FUNCTION", "Kernel Function"},
    {"COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE", "Cost Benefits"},
    {"MODEL_PROPERTY_DIALOG_DESCRIPTION", "Display Model Properties"},
    {"SVMS_COMPLEXITY_FACTOR_NULL", "Please enter the Complexity Factor value"},
    {"DT_TREE_IMPURITY_GINI", "Gini"},
    {"COST_MATRIX_SETTINGS_EMPTY", "Costs were not created"},
    {"COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN", "Benefit"},
    {"KMNS_MIN_PCT_ATTR_SUPPORT_TIP", "Range: >= 0 and <= 1"},
    {"MODEL_SETTINGS_CACHE_SIZE", "Cache Size:"},
    {"GLM_MISSING_VALUES_COLUMN_MEAN_MODE", "Mean Mode"},
    {"DT_TREE_TERM_MINPCT_SPLIT", "Minimum Percent of Records for a Split:"},
    {"NMFS_CONV_TOLERANCE", "Convergence tolerance:"},
    {"DT_TREE_TERM_MAX_DEPTH_INVALID", "Invalid maximum tree depth value. Value must be a integer >= 2 and <= 20."},
    {"SVMS_GAUSSIAN", "Gaussian"},
    {"PERFORMANCE_PRIORS_BORDER_TITLE", "Priors"},
    {"GLM_MISSING_VALUES_COLUMN_LABEL", "Missing Value Treatment:"},
    {"PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM", "Confirm weight regeneration."},
    {"FEAT_NUM_FEATURES", "Number of features"},
    {"SVMS_OUTLIER_RATE_NULL", "Please enter the Outlier Rate value"},
    {"OCLT_MAX_BUFFER_INVALID", "Invalid buffer size. Value must be > 0."},
    {"FEAT_NUM_FEATURES_INVALID", "Invalid number of features. Value must be >= 1."},
    {"DT_TREE_TERM_MINPCT_NODE_INVALID", "Invalid minimum percent of records in a node value. Value must be a float >= 0 and <= 10."},
    {"SVMS_CONV_TOLERANCE_TOOLTIP", "Range: > 0 and <= 0.01"},
    {"ASSO_MAX_RULE_LENGTH_TOOLTIP", "Range: >= 2 and <= 20"},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM", "Custom"},
    {"NMFS_RANDOM_SEED", "Random seed:"},
    {"COST_BENEFIT_DIALOG_BENEFIT_LBL", "Benefit"},
    {"KMNS_ITERATIONS_TIP", "Range: > 0 and <= 20"},
    {"PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD", "Use Priors"},
    {"COST_BENEFIT_WEIGHTING_DESCRIPTION", "The more benefit you associate to a specific target value, the higher its value should be. Example: a benefit of 10 is higher than a benefit of -10. So by increasing the benefit value you will increase the chance of that prediction occurring."},
    {"GLM_MISSING_VALUES_COLUMN_DELETE_ROW", "Delete Row"},
    {"GLM_CONFIDENCE_LEVEL_INVALID", "Invalid confidence level. Value must be > 0 and < 1."},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL", "Natural"},
    {"NMFS_NUM_ITERATIONS", "Number of iterations:"},
    {"GLMS_REFERENCE_CLASS_DLG_AUTO", "Auto"},
    {"DT_TREE_TERM_MINREC_SPLIT_TOOLTIP", "Range: >= 0"},
    {"COST_BENEFIT_DIALOG_TITLE", "Edit Cost Benefit"},
    {"PERFORMANCE_WEIGHTS_GENERATE_BUTTON", "Generate"},
    {"NABS_PAIRWISE_THRESHOLD_OUT_OF_RANGE", "Invalid pairwise threshold level. Value must be >= 0 and <= 1."},
    {"GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE", "Failed to Choose Reference Value"},
    {"GLMS_ROW_DIAGNOSTIC_TABLE_GEN_DESC", "Generating row diagnostic settings "},
    {"GLM_RIDGE_VALUE_INVALID", "Invalid ridge value. Value must be >= 0"},
    {"SYSTEM_DETERMINED", "<System determined>"},
    {"PERFORMANCE_WEIGHTS_WEIGHT_VALUE", "Weight"},
    {"DT_TREE_TERM_MAX_DEPTH_TOOLTIP", "Range: 2 to 20"},
    {"KMNS_DISTANCE_COSINE", "Cosine"},
    {"DT_TREE_TERM_MINPCT_SPLIT_INVALID", "Invalid minimum percent of records for a split value. Value must be a float >= 0 and <= 20."},
    {"COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN", "Value"},
    {"COST_BENEFIT_DIALOG_DESCRIPTION", "Edit Cost Benefit"},
    {"GLM_DIAGNOSTIC_TABLE_NAME_INVALID", "Diagnostic table name is invalid"},
    {"CLUS_NUM_CLUSTERS_INVALID", "Invalid number of cluster. Value must be >= 1."},
    {"DT_TREE_IMPURITY_ENTROPY", "Entropy"},
    {"ASSO_MIN_CONFIDENCE", "Minimum confidence(%)"},
    {"COST_MATRIX_DIALOG_DESCRIPTION", "Edit Cost Matrix"},
    {"KMNS_NUM_BINS_INVALID", "Invalid number of histogram bins. Value must be > 0."},
    {"KMNS_SPLIT_CRITERION", "Split Criterion:"},
    {"COST_MATRIX_FP_DEFINITION", "False Positive: Incorrectly identifying a case as a target."},
    {"ALGORITHM_SETTINGS_ERROR_TITLE", "Validation Error"},
    {"DT_TREE_TERM_MINREC_NODE_INVALID", "Invalid minimum records in a node value. Value must be >= 0."},
    {"GLM_RIDGE_VALUE_SYSTEM", "System Determined"},
    {"GLM_RIDGE_VALUE_USER", "User Specified"},
    {"DT_TREE_TERM_MAX_DEPTH", "Maximum Depth:"},
    {"FEAT_NUM_FEATURES_TOOLTIP", "Range: >= 1"},
    {"DT_TREE_TERM_MINPCT_NODE_TOOLTIP", "Range: 0 to 10"},
    {"KMNS_MIN_PCT_ATTR_SUPPORT", "Min Percent Attribute Rule Support:"},
    {"KMNS_BLOCK_GROWTH_INVALID", "Invalid growth factor. Value must be > 1 and <= 5."},
    {"KMNS_BLOCK_GROWTH", "Growth Factor:"},
    {"KMNS_MIN_PCT_ATTR_SUPPORT_INVALID", "Invalid percent of attribute support. Value must be >= 0 and <= 1."},
    {"GLM_ENABLE_RIDGE_REGRESSION", "Enable Ridge Regression"},
    {"CLUS_NUM_CLUSTERS", "Number of Clusters:"},
    {"GLM_REFERENCE_CLASS_NAME_EDIT", "Edit"},
    {"PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE", "Weighs settings will be regenerated."},
    {"GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES", "Error getting the other class (the reference class)"},
    {"SINGLTETON_THRESHOLD", "Singleton Threshold:"},
    {"KMNS_ITERATIONS_INVALID", "Invalid number of iterations. Value must be > 0 and <= 20."},
    {"ASSO_MAX_RULE_LENGTH", "Maximum rule length"},
    {"SVMS_COMPLEXITY_CACHE_SIZE_NULL", "Please enter the Cache Size value"},
    {"ASSO_MIN_CONFIDENCE_INVALID", "Invalid confidence. Value must be >= 0 and <= 100%."},
    {"GLM_CONFIDENCE_LEVEL_TOOLTIP", "Range: > 0 and < 1"},
    {"MODEL_SETTINGS_VIEWER_FAILURE_TITLE", "Failure Displaying Attributes"},
    {"GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES", "Getting the other class (the reference class)"},
    {"PAIRWISE_THRESHOLD", "Pairwise Threshold:"},
    {"MODEL_SETTINGS_ACTIVE_LEARNING", "Active Learning"},
    {"COST_MATRIX_MATRIX_TARGET_TABLE_TITLE", "Cost Matrix Weights"},
    {"KMNS_BLOCK_GROWTH_TIP", "Range: > 1 and <= 5"},
    {"PERFORMANCE_WEIGHTS_FAILURE_TITLE", "Failure Generating Weights"},
    {"COST_MATRIX_MATRIX_TARGET", "Target"},
    {"GLM_RIDGE_VALUE_TOOLTIP", "Range: >= 0"},
    {"ASSO_MIN_SUPPORT_INVALID", "Invalid support. Value must be >= 0 and <= 100%."},
    {"COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION", "Use this screen to define the benefit values for your target values for scoring purposes."},
    {"MODEL_PROPERTY_DIALOG_TITLE", "Model Properties"},
    {"DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP", "Range: 0 to 20"},
    {"COST_MATRIX_FN_DEFINITION", "False Negative: Incorrectly identifying a case as a non-target. "},
    {"COST_MATRIX_MATRIX_NOTE", "Cost Matrix: Rows = Actual; Columns = Predicted"},
    {"GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED", "Failed to Load Reference Values"},
    {"GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE", "Choose Reference Value"},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY", "Weights were not created"},
    {"CLUS_NUM_CLUSTERS_TOOLTIP", "Range: >= 1"},
    {"SVMS_SVMS_OUTLIER_RATE_TOOLTIP", "Range: > 0 and < 1"},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED", "Balanced"},
    {"COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN", "Target"},
    {"GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE", "Target Value"},
    {"DT_TREE_TERM_MINREC_NODE_TOOLTIP", "Range: >= 0"},
    {"KMNS_NUM_BINS", "Number of Histogram Bins:"},
    {"GLM_RIDGE_VALUE", "Ridge Value:"},
    {"KMNS_SPLIT_CRITERION_SIZE", "Size"},
    {"DT_HOMOGENITY_METRIC", "Homogenity Metric:"},
    {"NMFS_NUM_ITERATIONS_INVALID", "Invalid number of iterations. Value must be >= 1 and <= 500."},
    {"SINGLTETON_THRESHOLD_TIP", "Range: >= 0 and <= 0.01"},
    {"MODEL_SETTINGS_COMPLEXITY_FACTOR", "Specify the complexity factor"},
    {"PERFORMANCE_WEIGHTS_TARGET_VALUE_GENERATE_FAILURE", "Not enough data to generate weights settings."},
    {"KMNS_CONV_TOLERANCE_TIP", "Range: > 0 and <= 0.5"},
    {"MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT", "Edit"},
    {"NMFS_CONV_TOLERANCE_INVALID", "Invalid convergence tolerance. Value must be > 0 and <= 0.50."},
    {"DT_TREE_TERM_MINPCT_NODE", "Minimum Percent of Records in a Node:"},
    {"OCLT_SENSITIVITY_INVALID", "Invalid sensitivity. Value must be >= 0 and <= 1."},
    {"NMFS_SPECIFY_NUM_FEATURES", "Specify the number of features"},
    {"OCLT_SENSITIVITY", "Sensitivity:"},
    {"ALGORITHM_SETTINGS_TITLE", "Although the default settings are expected to work well, you may found it worthwhile to alter these settings based on the benefits outlined below."},
    {"GLM_PRODUCE_VIF", "Produce Variance Inflation Factor"},
    {"GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR", "Application Error"},
    {"KMNS_DISTANCE", "Distance Function:"},
    {"GLMS_ROW_DIAGNOSTIC_TABLE_GEN_TITLE", "Row Diagostics "},
    {"GLM_CONFIDENCE_LEVEL", "Confidence Level:"},
    {"MODEL_SETTINGS_TOLERANCE_VALUE", "Tolerance Value:"},
    {"DT_TREE_TERM_MINREC_SPLIT", "Minimum Records for a Split:"},
    {"PRIORS_PANEL_VALUE_REGENERATE_CONFIRM", "Confirm Priors removal."},
    {"GLM_DIAGNOSTIC_TABLE_NAME", "Generate Row Diagnostics"},
    {"COST_MATRIX_MATRIX_TARGET_TOOLTIP", "Range > 0"},
    {"GLMS_REFERENCE_CLASS_DLG_CUSTOM", "Custom"},
    {"PERFORMANCE_WEIGHTS_BORDER_TITLE", "Weights"},
    {"ASSO_MIN_CONFIDENCE_TOOLTIP", "Range: >= 0 and <= 100%"},
    {"KMNS_DISTANCE_FAST_COSINE", "Fast Cosine"},
    {"ASSO_MIN_SUPPORT_TOOLTIP", "Range: >= 0 and <= 100%"},
    {"SVMS_CONV_TOLERANCE_OUT_OF_RANGE", "Tolerance value has to be > 0 and <= 0.01"},
    {"GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS", "Getting the other class (the reference class)"},
    {"SVMS_SVMS_OUTLIER_RATE_OUT_OF_RANGE", "Outlier Rate value has to be > 0 and < 1"},
    {"GLM_ROW_WIGHTS_COLUMN_LABEL", "Specify Row Weights Column:"},
    {"GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY", "None"},
    {"COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION", "Use this screen to define costs for your target values for scoring purposes. "},
    {"PERFORMANCE_WEIGHTS_TARGET_VALUE", "Value"},
    {"KMNS_SPLIT_CRITERION_VARIANCE", "Variance"}
    // END LOCALIZABLE
  }; 

  // LOCALIZE THIS
  public static final String KMNS_CONV_TOLERANCE = "KMNS_CONV_TOLERANCE";
  /**
   * Each constant's value is identical to its own name and to a key in the table above, so
   * get(DT_TREE_TERM_MINREC_NODE) returns "Minimum Records in a Node:". These are compile-time
   * constants, so their values are copied into any class that uses them. Changing a value here
   * also means recompiling those classes, or they keep looking up the old key.
   */
  public static final String DT_TREE_TERM_MINREC_NODE = "DT_TREE_TERM_MINREC_NODE";
  public static final String COST_MATRIX_WEIGHT_APPLY = "COST_MATRIX_WEIGHT_APPLY";
  public static final String SVMS_COMPLEXITY_STD_DEV_NULL = "SVMS_COMPLEXITY_STD_DEV_NULL";
  public static final String ASSO_MAX_RULE_LENGTH_INVALID = "ASSO_MAX_RULE_LENGTH_INVALID";
  /**
   * The message for this key gives the range 0 to 1 for the singleton threshold. Each range phrase
   * is a separate literal in the table and is not derived from any shared bound.
   */
  public static final String NABS_SINGLETON_THRESHOLD_OUT_OF_RANGE = "NABS_SINGLETON_THRESHOLD_OUT_OF_RANGE";
  public static final String PRIORS_PANEL_VALUE_REGENERATE = "PRIORS_PANEL_VALUE_REGENERATE";
  public static final String GLM_REFERENCE_SELECT_TARGET = "GLM_REFERENCE_SELECT_TARGET";
  /**
   * Keys ending in _TIP or _TOOLTIP select short range hints, and keys ending in _INVALID or
   * _OUT_OF_RANGE select full error sentences. For OCLT_MAX_BUFFER both read "> 0": "Range: > 0"
   * and "Invalid buffer size. Value must be > 0.". When a range changes, the text of both keys in
   * the table has to be edited.
   */
  public static final String OCLT_MAX_BUFFER_TIP = "OCLT_MAX_BUFFER_TIP";
  public static final String LOADING_SETTINGS_STATUS = "LOADING_SETTINGS_STATUS";
  public static final String GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_TITLE = "GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_TITLE";
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE = "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_CREATE";
  public static final String KMNS_ITERATIONS = "KMNS_ITERATIONS";
  /**
   * get returns "Invalid convergence tolerance. Value must be > 0 and <= 0.5.", which matches the
   * "Range: > 0 and <= 0.5" text stored under KMNS_CONV_TOLERANCE_TIP further down.
   */
  public static final String KMNS_CONV_TOLERANCE_INVALID = "KMNS_CONV_TOLERANCE_INVALID";
  public static final String KMNS_DISTANCE_EUCLIDEAN = "KMNS_DISTANCE_EUCLIDEAN";
  public static final String GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_MSG = "GLMS_ROW_DIAGNOSTIC_TABLE_UNEXPECTED_ERROR_MSG";
  public static final String GLM_REFERENCE_CLASS_NAME = "GLM_REFERENCE_CLASS_NAME";
  public static final String GLMS_REFERENCE_CLASS_LOADING = "GLMS_REFERENCE_CLASS_LOADING";
  /**
   * The text for this key spans two sentences and points the reader to a detail section. The
   * bundle returns it as one string with no line breaks.
   */
  public static final String MODEL_SETTINGS_VIEWER_FAILURE_MESG = "MODEL_SETTINGS_VIEWER_FAILURE_MESG";
  public static final String NMFS_NUM_ITERATIONS_TOOLTIP = "NMFS_NUM_ITERATIONS_TOOLTIP";
  public static final String PAIRWISE_THRESHOLD_TIP = "PAIRWISE_THRESHOLD_TIP";
  public static final String SVMS_CONV_POSITIVE_VALUE_TOOLTIP = "SVMS_CONV_POSITIVE_VALUE_TOOLTIP";
  public static final String NMFS_CONV_TOLERANCE_TOOLTIP = "NMFS_CONV_TOLERANCE_TOOLTIP";
  public static final String MODEL_SETTINGS_CHK_BOX_STDEV = "MODEL_SETTINGS_CHK_BOX_STDEV";
  public static final String GLMS_REFERENCE_CLASS_DLG_TARGET = "GLMS_REFERENCE_CLASS_DLG_TARGET";
  public static final String ASSO_MIN_SUPPORT = "ASSO_MIN_SUPPORT";
  public static final String DT_TREE_TERM_MINREC_SPLIT_INVALID = "DT_TREE_TERM_MINREC_SPLIT_INVALID";
  public static final String KMNS_NUM_BINS_TIP = "KMNS_NUM_BINS_TIP";
  public static final String OCLT_MAX_BUFFER = "OCLT_MAX_BUFFER";
  /**
   * SVMS_SYSTEM_DEFAULT, SYSTEM_DETERMINED and GLM_RIDGE_VALUE_SYSTEM map to three different
   * texts: "System determined", "<System determined>" and "System Determined". Replacing one
   * constant with another changes the capitalization or adds the angle brackets in what get
   * returns.
   */
  public static final String SVMS_SYSTEM_DEFAULT = "SVMS_SYSTEM_DEFAULT";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_MSG";
  public static final String COST_MATRIX_WEIGHTING_DESCRIPTION = "COST_MATRIX_WEIGHTING_DESCRIPTION";
  public static final String SVMS_LINEAR = "SVMS_LINEAR";
  public static final String COST_MATRIX_DIALOG_TITLE = "COST_MATRIX_DIALOG_TITLE";
  public static final String OCLT_SENSITIVITY_TIP = "OCLT_SENSITIVITY_TIP";
  public static final String MODEL_SETTINGS_KERNEL_FUNCTION = "MODEL_SETTINGS_KERNEL_FUNCTION";
  public static final String COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE = "COST_BENEFIT_MATRIX_TARGET_TABLE_TITLE";
  public static final String MODEL_PROPERTY_DIALOG_DESCRIPTION = "MODEL_PROPERTY_DIALOG_DESCRIPTION";
  public static final String SVMS_COMPLEXITY_FACTOR_NULL = "SVMS_COMPLEXITY_FACTOR_NULL";
  public static final String DT_TREE_IMPURITY_GINI = "DT_TREE_IMPURITY_GINI";
  /**
   * Returns "Costs were not created". The parallel text for weights, "Weights were not created",
   * sits under the separate key MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY, so each can be reworded or
   * translated alone.
   */
  public static final String COST_MATRIX_SETTINGS_EMPTY = "COST_MATRIX_SETTINGS_EMPTY";
  public static final String COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN = "COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN";
  public static final String KMNS_MIN_PCT_ATTR_SUPPORT_TIP = "KMNS_MIN_PCT_ATTR_SUPPORT_TIP";
  public static final String MODEL_SETTINGS_CACHE_SIZE = "MODEL_SETTINGS_CACHE_SIZE";
  public static final String GLM_MISSING_VALUES_COLUMN_MEAN_MODE = "GLM_MISSING_VALUES_COLUMN_MEAN_MODE";
  public static final String DT_TREE_TERM_MINPCT_SPLIT = "DT_TREE_TERM_MINPCT_SPLIT";
  public static final String NMFS_CONV_TOLERANCE = "NMFS_CONV_TOLERANCE";
  /**
   * get returns a message bounding the maximum depth to integers from 2 to 20. The tooltip key
   * DT_TREE_TERM_MAX_DEPTH_TOOLTIP states the same bounds as "Range: 2 to 20".
   */
  public static final String DT_TREE_TERM_MAX_DEPTH_INVALID = "DT_TREE_TERM_MAX_DEPTH_INVALID";
  public static final String SVMS_GAUSSIAN = "SVMS_GAUSSIAN";
  public static final String PERFORMANCE_PRIORS_BORDER_TITLE = "PERFORMANCE_PRIORS_BORDER_TITLE";
  public static final String GLM_MISSING_VALUES_COLUMN_LABEL = "GLM_MISSING_VALUES_COLUMN_LABEL";
  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM = "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE_CONFIRM";
  public static final String FEAT_NUM_FEATURES = "FEAT_NUM_FEATURES";
  public static final String SVMS_OUTLIER_RATE_NULL = "SVMS_OUTLIER_RATE_NULL";
  public static final String OCLT_MAX_BUFFER_INVALID = "OCLT_MAX_BUFFER_INVALID";
  public static final String FEAT_NUM_FEATURES_INVALID = "FEAT_NUM_FEATURES_INVALID";
  public static final String DT_TREE_TERM_MINPCT_NODE_INVALID = "DT_TREE_TERM_MINPCT_NODE_INVALID";
  public static final String SVMS_CONV_TOLERANCE_TOOLTIP = "SVMS_CONV_TOLERANCE_TOOLTIP";
  public static final String ASSO_MAX_RULE_LENGTH_TOOLTIP = "ASSO_MAX_RULE_LENGTH_TOOLTIP";
  /**
   * MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM, _NATURAL and _BALANCED map to the single-word labels
   * "Custom", "Natural" and "Balanced". _CUSTOM_CREATE and _CUSTOM_EDIT map to "Create" and
   * "Edit".
   */
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM = "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM";
  public static final String NMFS_RANDOM_SEED = "NMFS_RANDOM_SEED";
  public static final String COST_BENEFIT_DIALOG_BENEFIT_LBL = "COST_BENEFIT_DIALOG_BENEFIT_LBL";
  public static final String KMNS_ITERATIONS_TIP = "KMNS_ITERATIONS_TIP";
  public static final String PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD = "PRIORS_PANEL_USE_PRIORS_FOR_MODEL_BUILD";
  /**
   * The text stored under this key is a long paragraph that includes a worked example with the
   * numbers 10 and -10. get returns it whole, as one line with no markup.
   */
  public static final String COST_BENEFIT_WEIGHTING_DESCRIPTION = "COST_BENEFIT_WEIGHTING_DESCRIPTION";
  public static final String GLM_MISSING_VALUES_COLUMN_DELETE_ROW = "GLM_MISSING_VALUES_COLUMN_DELETE_ROW";
  public static final String GLM_CONFIDENCE_LEVEL_INVALID = "GLM_CONFIDENCE_LEVEL_INVALID";
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL = "MODEL_PROPERTY_DLG_PERFORMANCE_NATURAL";
  public static final String NMFS_NUM_ITERATIONS = "NMFS_NUM_ITERATIONS";
  public static final String GLMS_REFERENCE_CLASS_DLG_AUTO = "GLMS_REFERENCE_CLASS_DLG_AUTO";
  public static final String DT_TREE_TERM_MINREC_SPLIT_TOOLTIP = "DT_TREE_TERM_MINREC_SPLIT_TOOLTIP";
  public static final String COST_BENEFIT_DIALOG_TITLE = "COST_BENEFIT_DIALOG_TITLE";
  public static final String PERFORMANCE_WEIGHTS_GENERATE_BUTTON = "PERFORMANCE_WEIGHTS_GENERATE_BUTTON";
  public static final String NABS_PAIRWISE_THRESHOLD_OUT_OF_RANGE = "NABS_PAIRWISE_THRESHOLD_OUT_OF_RANGE";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAIL_TITLE";
  /**
   * The stored text ends in a space, "Generating row diagnostic settings ". The text for
   * GLMS_ROW_DIAGNOSTIC_TABLE_GEN_TITLE ends in a space as well, and get returns both spaces
   * unchanged.
   */
  public static final String GLMS_ROW_DIAGNOSTIC_TABLE_GEN_DESC = "GLMS_ROW_DIAGNOSTIC_TABLE_GEN_DESC";
  public static final String GLM_RIDGE_VALUE_INVALID = "GLM_RIDGE_VALUE_INVALID";
  public static final String SYSTEM_DETERMINED = "SYSTEM_DETERMINED";
  public static final String PERFORMANCE_WEIGHTS_WEIGHT_VALUE = "PERFORMANCE_WEIGHTS_WEIGHT_VALUE";
  public static final String DT_TREE_TERM_MAX_DEPTH_TOOLTIP = "DT_TREE_TERM_MAX_DEPTH_TOOLTIP";
  public static final String KMNS_DISTANCE_COSINE = "KMNS_DISTANCE_COSINE";
  public static final String DT_TREE_TERM_MINPCT_SPLIT_INVALID = "DT_TREE_TERM_MINPCT_SPLIT_INVALID";
  /**
   * Returns "Value". PERFORMANCE_WEIGHTS_TARGET_VALUE maps to the same word under its own key, so
   * the two texts can be changed independently.
   */
  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN = "COST_MATRIX_MATRIX_TARGET_TABLE_FIRST_COLUMN";
  public static final String COST_BENEFIT_DIALOG_DESCRIPTION = "COST_BENEFIT_DIALOG_DESCRIPTION";
  public static final String GLM_DIAGNOSTIC_TABLE_NAME_INVALID = "GLM_DIAGNOSTIC_TABLE_NAME_INVALID";
  public static final String CLUS_NUM_CLUSTERS_INVALID = "CLUS_NUM_CLUSTERS_INVALID";
  public static final String DT_TREE_IMPURITY_ENTROPY = "DT_TREE_IMPURITY_ENTROPY";
  /**
   * The text includes a percent sign, "Minimum confidence(%)". The matching _INVALID and _TOOLTIP
   * keys express their 0 to 100 bounds with a percent sign too.
   */
  public static final String ASSO_MIN_CONFIDENCE = "ASSO_MIN_CONFIDENCE";
  public static final String COST_MATRIX_DIALOG_DESCRIPTION = "COST_MATRIX_DIALOG_DESCRIPTION";
  public static final String KMNS_NUM_BINS_INVALID = "KMNS_NUM_BINS_INVALID";
  public static final String KMNS_SPLIT_CRITERION = "KMNS_SPLIT_CRITERION";
  /**
   * COST_MATRIX_FP_DEFINITION and COST_MATRIX_FN_DEFINITION hold one-sentence definitions. The
   * false-negative text ends in a trailing space that is part of the stored value.
   */
  public static final String COST_MATRIX_FP_DEFINITION = "COST_MATRIX_FP_DEFINITION";
  public static final String ALGORITHM_SETTINGS_ERROR_TITLE = "ALGORITHM_SETTINGS_ERROR_TITLE";
  public static final String DT_TREE_TERM_MINREC_NODE_INVALID = "DT_TREE_TERM_MINREC_NODE_INVALID";
  public static final String GLM_RIDGE_VALUE_SYSTEM = "GLM_RIDGE_VALUE_SYSTEM";
  public static final String GLM_RIDGE_VALUE_USER = "GLM_RIDGE_VALUE_USER";
  public static final String DT_TREE_TERM_MAX_DEPTH = "DT_TREE_TERM_MAX_DEPTH";
  public static final String FEAT_NUM_FEATURES_TOOLTIP = "FEAT_NUM_FEATURES_TOOLTIP";
  public static final String DT_TREE_TERM_MINPCT_NODE_TOOLTIP = "DT_TREE_TERM_MINPCT_NODE_TOOLTIP";
  public static final String KMNS_MIN_PCT_ATTR_SUPPORT = "KMNS_MIN_PCT_ATTR_SUPPORT";
  public static final String KMNS_BLOCK_GROWTH_INVALID = "KMNS_BLOCK_GROWTH_INVALID";
  public static final String KMNS_BLOCK_GROWTH = "KMNS_BLOCK_GROWTH";
  public static final String KMNS_MIN_PCT_ATTR_SUPPORT_INVALID = "KMNS_MIN_PCT_ATTR_SUPPORT_INVALID";
  public static final String GLM_ENABLE_RIDGE_REGRESSION = "GLM_ENABLE_RIDGE_REGRESSION";
  public static final String CLUS_NUM_CLUSTERS = "CLUS_NUM_CLUSTERS";
  public static final String GLM_REFERENCE_CLASS_NAME_EDIT = "GLM_REFERENCE_CLASS_NAME_EDIT";
  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE = "PERFORMANCE_WEIGHTS_TARGET_VALUE_REGENERATE";
  public static final String GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES = "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES";
  /**
   * The table row uses exactly the spelling of this name. Lookup is an exact, case-sensitive
   * string match, so changing the spelling on only one side makes get throw
   * MissingResourceException. The same holds for SINGLTETON_THRESHOLD_TIP.
   */
  public static final String SINGLTETON_THRESHOLD = "SINGLTETON_THRESHOLD";
  public static final String KMNS_ITERATIONS_INVALID = "KMNS_ITERATIONS_INVALID";
  public static final String ASSO_MAX_RULE_LENGTH = "ASSO_MAX_RULE_LENGTH";
  public static final String SVMS_COMPLEXITY_CACHE_SIZE_NULL = "SVMS_COMPLEXITY_CACHE_SIZE_NULL";
  public static final String ASSO_MIN_CONFIDENCE_INVALID = "ASSO_MIN_CONFIDENCE_INVALID";
  public static final String GLM_CONFIDENCE_LEVEL_TOOLTIP = "GLM_CONFIDENCE_LEVEL_TOOLTIP";
  public static final String MODEL_SETTINGS_VIEWER_FAILURE_TITLE = "MODEL_SETTINGS_VIEWER_FAILURE_TITLE";
  /**
   * This key and GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS currently map to
   * identical text. They are still separate keys, so a localized bundle may give them different
   * strings.
   */
  public static final String GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES = "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES";
  public static final String PAIRWISE_THRESHOLD = "PAIRWISE_THRESHOLD";
  public static final String MODEL_SETTINGS_ACTIVE_LEARNING = "MODEL_SETTINGS_ACTIVE_LEARNING";
  public static final String COST_MATRIX_MATRIX_TARGET_TABLE_TITLE = "COST_MATRIX_MATRIX_TARGET_TABLE_TITLE";
  public static final String KMNS_BLOCK_GROWTH_TIP = "KMNS_BLOCK_GROWTH_TIP";
  public static final String PERFORMANCE_WEIGHTS_FAILURE_TITLE = "PERFORMANCE_WEIGHTS_FAILURE_TITLE";
  public static final String COST_MATRIX_MATRIX_TARGET = "COST_MATRIX_MATRIX_TARGET";
  public static final String GLM_RIDGE_VALUE_TOOLTIP = "GLM_RIDGE_VALUE_TOOLTIP";
  public static final String ASSO_MIN_SUPPORT_INVALID = "ASSO_MIN_SUPPORT_INVALID";
  public static final String COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION = "COST_BENEFIT_DIALOG_DETAILED_DESCRIPTION";
  public static final String MODEL_PROPERTY_DIALOG_TITLE = "MODEL_PROPERTY_DIALOG_TITLE";
  public static final String DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP = "DT_TREE_TERM_MINPCT_SPLIT_TOOLTIP";
  public static final String COST_MATRIX_FN_DEFINITION = "COST_MATRIX_FN_DEFINITION";
  /**
   * get returns "Cost Matrix: Rows = Actual; Columns = Predicted". The string only describes that
   * layout, and no code in this class arranges any matrix.
   */
  public static final String COST_MATRIX_MATRIX_NOTE = "COST_MATRIX_MATRIX_NOTE";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED = "GLMS_REFERENCE_CLASS_NAME_DIALOG_FAILED";
  public static final String GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE = "GLMS_REFERENCE_CLASS_NAME_DIALOG_TITLE";
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY = "MODEL_PROPERTY_DLG_PERFORMANCE_EMPTY";
  public static final String CLUS_NUM_CLUSTERS_TOOLTIP = "CLUS_NUM_CLUSTERS_TOOLTIP";
  /**
   * The doubled prefix also appears in the table rows for this key and for
   * SVMS_SVMS_OUTLIER_RATE_OUT_OF_RANGE. A name and its row key must change together or the lookup
   * fails.
   */
  public static final String SVMS_SVMS_OUTLIER_RATE_TOOLTIP = "SVMS_SVMS_OUTLIER_RATE_TOOLTIP";
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED = "MODEL_PROPERTY_DLG_PERFORMANCE_BALANCED";
  public static final String COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN = "COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN";
  public static final String GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE = "GLMS_REFERENCE_CLASS_DLG_TARGET_VALUE";
  public static final String DT_TREE_TERM_MINREC_NODE_TOOLTIP = "DT_TREE_TERM_MINREC_NODE_TOOLTIP";
  public static final String KMNS_NUM_BINS = "KMNS_NUM_BINS";
  public static final String GLM_RIDGE_VALUE = "GLM_RIDGE_VALUE";
  public static final String KMNS_SPLIT_CRITERION_SIZE = "KMNS_SPLIT_CRITERION_SIZE";
  public static final String DT_HOMOGENITY_METRIC = "DT_HOMOGENITY_METRIC";
  public static final String NMFS_NUM_ITERATIONS_INVALID = "NMFS_NUM_ITERATIONS_INVALID";
  public static final String SINGLTETON_THRESHOLD_TIP = "SINGLTETON_THRESHOLD_TIP";
  public static final String MODEL_SETTINGS_COMPLEXITY_FACTOR = "MODEL_SETTINGS_COMPLEXITY_FACTOR";
  /**
   * Returns "Not enough data to generate weights settings." The related dialog title sits under
   * PERFORMANCE_WEIGHTS_FAILURE_TITLE.
   */
  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE_GENERATE_FAILURE = "PERFORMANCE_WEIGHTS_TARGET_VALUE_GENERATE_FAILURE";
  public static final String KMNS_CONV_TOLERANCE_TIP = "KMNS_CONV_TOLERANCE_TIP";
  public static final String MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT = "MODEL_PROPERTY_DLG_PERFORMANCE_CUSTOM_EDIT";
  public static final String NMFS_CONV_TOLERANCE_INVALID = "NMFS_CONV_TOLERANCE_INVALID";
  public static final String DT_TREE_TERM_MINPCT_NODE = "DT_TREE_TERM_MINPCT_NODE";
  public static final String OCLT_SENSITIVITY_INVALID = "OCLT_SENSITIVITY_INVALID";
  public static final String NMFS_SPECIFY_NUM_FEATURES = "NMFS_SPECIFY_NUM_FEATURES";
  public static final String OCLT_SENSITIVITY = "OCLT_SENSITIVITY";
  public static final String ALGORITHM_SETTINGS_TITLE = "ALGORITHM_SETTINGS_TITLE";
  public static final String GLM_PRODUCE_VIF = "GLM_PRODUCE_VIF";
  public static final String GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR = "GLMS_ERROR_RETRIEVING_AVAILABLE_REFERENCE_APP_ERROR";
  public static final String KMNS_DISTANCE = "KMNS_DISTANCE";
  public static final String GLMS_ROW_DIAGNOSTIC_TABLE_GEN_TITLE = "GLMS_ROW_DIAGNOSTIC_TABLE_GEN_TITLE";
  public static final String GLM_CONFIDENCE_LEVEL = "GLM_CONFIDENCE_LEVEL";
  public static final String MODEL_SETTINGS_TOLERANCE_VALUE = "MODEL_SETTINGS_TOLERANCE_VALUE";
  public static final String DT_TREE_TERM_MINREC_SPLIT = "DT_TREE_TERM_MINREC_SPLIT";
  public static final String PRIORS_PANEL_VALUE_REGENERATE_CONFIRM = "PRIORS_PANEL_VALUE_REGENERATE_CONFIRM";
  /**
   * Despite the key name, get returns the label text "Generate Row Diagnostics", not a table name.
   * GLM_DIAGNOSTIC_TABLE_NAME_INVALID holds the message "Diagnostic table name is invalid".
   */
  public static final String GLM_DIAGNOSTIC_TABLE_NAME = "GLM_DIAGNOSTIC_TABLE_NAME";
  public static final String COST_MATRIX_MATRIX_TARGET_TOOLTIP = "COST_MATRIX_MATRIX_TARGET_TOOLTIP";
  public static final String GLMS_REFERENCE_CLASS_DLG_CUSTOM = "GLMS_REFERENCE_CLASS_DLG_CUSTOM";
  public static final String PERFORMANCE_WEIGHTS_BORDER_TITLE = "PERFORMANCE_WEIGHTS_BORDER_TITLE";
  public static final String ASSO_MIN_CONFIDENCE_TOOLTIP = "ASSO_MIN_CONFIDENCE_TOOLTIP";
  public static final String KMNS_DISTANCE_FAST_COSINE = "KMNS_DISTANCE_FAST_COSINE";
  public static final String ASSO_MIN_SUPPORT_TOOLTIP = "ASSO_MIN_SUPPORT_TOOLTIP";
  public static final String SVMS_CONV_TOLERANCE_OUT_OF_RANGE = "SVMS_CONV_TOLERANCE_OUT_OF_RANGE";
  public static final String GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS = "GLMS_RETRIEVING_AVAILABLE_REFERENCE_CLASS_VALUES_DETAILS";
  public static final String SVMS_SVMS_OUTLIER_RATE_OUT_OF_RANGE = "SVMS_SVMS_OUTLIER_RATE_OUT_OF_RANGE";
  /**
   * As with the other constants, the exact spelling here must match the table row. Its text is
   * "Specify Row Weights Column:".
   */
  public static final String GLM_ROW_WIGHTS_COLUMN_LABEL = "GLM_ROW_WIGHTS_COLUMN_LABEL";
  /**
   * get returns the word "None" for this key. The text for an empty choice is an ordinary
   * non-empty value, not an empty string.
   */
  public static final String GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY = "GLM_ROW_WEIGHT_COLUMN_NAME_EMPTY";
  public static final String COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION = "COST_MATRIX_SETTINGS_DIALOG_DETAILED_DESCRIPTION";
  public static final String PERFORMANCE_WEIGHTS_TARGET_VALUE = "PERFORMANCE_WEIGHTS_TARGET_VALUE";
  /**
   * A new entry needs a row in the contents array. If callers refer to it by name, it also needs a
   * constant here with the identical value. The array's last row has no trailing comma, although
   * Java would accept one.
   */
  public static final String KMNS_SPLIT_CRITERION_VARIANCE = "KMNS_SPLIT_CRITERION_VARIANCE";
  // END LOCALIZABLE


  public AlgSettingsLrb() { 
    // Calls the ListResourceBundle constructor, which reads nothing. The table is loaded only when
    // a lookup, or a request for the key set, first needs it.
    super(); 
  } 

  /* 
   * Returns the contents of this <code>ListResourceBundle</code>. 
   * 
   * @return the contents of this <code>ListResourceBundle</code>. 
   */ 
  @Override
  public Object[][] getContents() { 
    // Returns the static array itself, with no copy. ListResourceBundle reads it once to build its
    // own map, so a change made to an element after the first lookup does not show up in later
    // lookups on that bundle.
    return contents; 
  } 
}

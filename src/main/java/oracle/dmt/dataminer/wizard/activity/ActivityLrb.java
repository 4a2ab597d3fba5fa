/*
 * Supplies the English labels, dialog titles, message patterns and image resource paths for the
 * activity and model creation wizards as a list-based resource bundle. The contents table pairs
 * each key with its value. The string constants repeat those keys, so callers can name an entry
 * without typing a literal. getBundle loads the bundle once through the standard ResourceBundle
 * lookup under this class's own name and caches it in a static field; get and res both read a
 * single string from that cached bundle. Values containing {0} or {1} are returned as raw
 * patterns, so filling in the arguments is left to whoever calls get.
 */
package oracle.dmt.dataminer.wizard.activity;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Localization for new activity wizards.
 */
public class ActivityLrb extends ListResourceBundle {
  /**
   * Cached bundle, null until the first getBundle call. After that, every lookup goes through the
   * same object, so the locale resolved on that first call stays in effect even if the default
   * locale changes later.
   */
  private static ResourceBundle instance;
  /**
   * Key/value rows that ListResourceBundle reads through getContents and indexes by key, so the
   * order of rows has no effect on lookups. Every value is a String, which getString needs; a
   * non-String value would make getString throw ClassCastException for that key. Keys ending in
   * _ICON or _IMAGE hold classpath-style resource paths, not display text. The function *_DESCR
   * texts put {0} directly before the word "Algorithm:" and {1} on its own indented line below it.
   * For example, {0} = "K-Means" produces the heading "K-Means Algorithm:". Ampersands in labels
   * such as "Activity &Name:" are stored literally and returned as they are.
   */
  static final Object[][] contents = {
    { "FUNC_CLUST_DESCR","Clustering Function:\n" + 
        "\n" + 
        "  - Find natural groupings in the data\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Clustering models uncover natural groupings (clusters) in the data. " +
        "Members of the same cluster are more like (\"closer to\") each other " +
        "than they are like members of a different cluster. Clustering can be " +
        "a useful data-preprocessing step to identify homogeneous groups on " +
        "which to build predictive models." },
    { "FUNC_AI", "Attribute Importance" },
    { "ALG_NB_DESCR", "- Fast build using Bayes Theorem" },
    { "ACTIVITY_WIZ_NAME", "New Activity Wizard" },
    { "USAGE_RESTORE_ADA","Restore restores the default selection for inputs and clears the target selection (if any)." },
    { "WIZARD_CREATING_ACT_TITLE", "Creating Activity" },
    { "ACTIVITY_COMMENT_TOOLONG_MSG", "Activity Comment too long.  Comment must be less than {0} characters in length." },
    { "USAGE_DATA_USAGE_LBL", "Data Usage" },
    { "VALIDATION_WARNING_ICON", "/oracle/dmt/dataminer/aeditor/res/images/warning.png" },
    { "DATA_VALIDATION_ERROR_MSG", "Select the input data table." },
    { "ACTIVITY_NAME_GENERATING_TITLE", "Initializing" },
    { "USAGE_COLUMN", "Column" },
    { "UNEXPECTED_ERROR_DETAIL","Unexpected error encountered, please see details for more information." },
    { "FUNC_ANOMALY","Anomaly Detection" },
    { "DATA_NO_GROUPS_ERROR_MSG", "There are no data groups in the current project.  A non empty data group must be created before any activities can be created." },
    { "ALG_REGR_GLM","Generalized Linear Model" },
    { "ALG_ABN","Adaptive Bayes Network" },
    { "DATA_NO_TABLES_ERROR_TITLE", "No Tables In Data Group" },
    { "MODEL_NAME_NOTUNIQUE_TITLE", "Name Already Used" },
    { "WELCOME_HINT","Use this wizard to create a new Mining Activity. \n \nThe Mining Activity is where you will build, test and apply models given a specified case input data source." },
    { "DATA_CASES_VALIDATION_TITLE","Validating Data Selection" },
    { "ALG_REGR_SVM","Support Vector Machine" },
    { "ACTIVITY_MODEL_COMMENT", "Mo&del Comment:" },
    { "DATA_PAGE_CASE_ID_LBL", "Case Identifiers" },
    { "ALG_REGR_SVM_DESCR","- Maximum prediction accuracy that avoids overfit\n   - Supports sparse transactional data\n   - Supports text data" },
    { "ALG_CLASS_GLM","Generalized Linear Model" },
    { "USAGE_CLEAR", "Clear" },
    { "USAGE_FILTER_IMAGE", "/oracle/dmt/dataminer/res/images/filter.png" },
    { "MODEL_VALIDATING_MSG2","Validating Comment" },
    { "MODEL_VALIDATING_MSG1","Validating Name" },
    { "HEURISTIC_ALGORITHM_DOES_NOT_SUPPORT_NESTED_DATA_TYPE","Algorithm does not support Data Mining Nested Columns (DM_NESTED_NUMERICALS, DM_NESTED_CATEGORICALS)." },
    { "ALG_NMF_DESCR","- Supports sparse transactional data\n  - Supports text data" },
    { "DATA_CASES_VALIDATION_DETAILS","Validating the data and case ID selection." },
    { "DATA_TITLE", "Select Input Data" },
    { "ACTIVITY_NAME_EMPTY_MSG", "Activity name cannot be blank." },
    { "WIZARD_CREATING_MODEL_TITLE", "Creating Model" },
    { "DATA_INSTR", "<html>Select the input table and the table's case ids.</html>" },
    { "HEURISTIC_TARGET_APPEARS_CONSTANT","Target column values appear to be a single value (constant)." },
    { "USAGE_KEY_USAGE_ICON", "/oracle/dmt/dataminer/aeditor/res/images/key.png" },
    { "UNEXPECTED_ERROR_TITLE", "Unexpected Error" },
    { "ALG_REGR_GLM_DESCR","- TBD" },
    { "ALG_CLASS_SVM","Support Vector Machine" },
    { "USAGE_INVALID_TARGET_ERROR_TITLE", "Invalid Target Selection" },
    { "DATA_NO_TABLES_ERROR_MSG","Selected mining group contains no tables, and cannot be used."},
    { "MODEL_NAME_TITLE","Model Name" },
    { "USAGE_HEURISTICS_GENERATE_ERROR_DETAIL","Unexpected error encountered, please see details for more information." },
    { "DATA_RETRIEVING_GROUPS", "Retrieving Data Groups" },
    { "ACTIVITY_NAME_NOTUNIQUE_MSG", "An activity named {0} already exists.  Please enter a unique name." },
    { "MODEL_NAME_INSTR", "<html>Enter a new model name.</html>" },
    { "MODEL_WIZ_NAME", "New Model Wizard" },
    { "ACTIVITY_NAME_NOTUNIQUE_TITLE", "Name Already Used" },
    { "WIZARD_CREATING_MODEL_MSG", "Creating New Model" },
    { "ACTIVITY_NAME_TOOLONG_MSG", "Activity name too long.  Activity must be less than {0} characters in length." },
    { "ACTIVITY_NAME_GENERATING_MSG", "Initializing page" },
    { "ACTIVITY_MODEL_NAME", "&Model Name:" },
    { "HEURISTIC_NEARLY_UNIQUE", "Column values are nearly unique (>{0}%)" },
    { "ALG_KMEANS", "K-Means" },
    { "ALG_OCLUSTER_DESCR","- Hierarchical, grid-based clustering\n  - Handles large datasources" },
    { "DATA_RETRIEVING_TABLE", "Retrieving Table Attributes" },
    { "USAGE_INPUT_ERROR_MSG","Select at least one input column" },
    { "WIZARD_CREATING_ACT_MSG", "Creating New Activity" },
    { "USAGE_INPUT_ERROR_TITLE", "No Inputs" },
    { "USAGE_ATTRIBUTE_WARNING", "Column {0} Mining Usage {1}: {2} " },
    { "USAGE_MINING_TARGET_USAGE","Target" },
    { "WELCOME_BANNER", "Welcome to New Activity Wizard" },
    { "DATA_CASES_MISSING_ERROR_MSG", "Select one or more columns that uniquely identify a case" },
    { "DATA_CASES_MISSING_ERROR_TITLE", "No Cases Selected" },
    { "USAGE_INVALID_INPUT_ERROR_TITLE", "Invalid Input Selection" },
    { "MODEL_COMMENT", "&Comment:" },
    { "FUNC_CLUST", "Clustering" },
    { "USAGE_HEURISTICS_GENERATE_DETAILS","Processing heuristics and loading data usage." },
    { "MODEL_NAME_TOOLONG_MSG", "Model name too long.  Model must be less than {0} characters in length." },
    { "ACTIVITY_NAME_TOOLONG_TITLE", "Activity Name Too Long" },
    { "HEURISTIC_APPEARS_NULL", "Column values appear to be all nulls." },
    { "USAGE_INVALID_INPUT_ERROR_MSG", "The input column {0} has the following error conditions:\n {1}" },
    { "USAGE_COL_DTYPE", "Data Type" },
    { "HEURISTIC_TARGET_APPEARS_UNIQUE","Target column values appear to be all unique." },
    { "MODEL_NAME","&Name:" },
    { "ACTIVITY_VALIDATING_MSG4","Validating Model Comment" },
    { "ACTIVITY_VALIDATING_MSG3","Validating Model Name" },
    { "ACTIVITY_VALIDATING_MSG2","Validating Comment" },
    { "ACTIVITY_VALIDATING_MSG1","Validating Name" },
    { "DATA_NO_GROUPS_ERROR_TITLE", "No Mining Groups" },
    { "HEURISTIC_TARGET_APPEARS_NULL","Target column values appear to be all nulls." },
    { "ACTIVITY_NAME_EMPTY_TITLE", "Activity Name Missing" },
    { "USAGE_TARGET", "Target" },
    { "ALG_KMEANS_DESCR","- Distance based clustering with a specified number of clusters\n  - Supports sparse transactional data\n  - Supports text data\n  - Handles small datasources" },
    { "MODEL_NAME_GENERATING_TITLE","Initializing" },
    { "DATA_RETRIEVING_GROUPS_MSG", "Loading Data Groups for Project {0}" },
    { "FUNC_FEATURE","Feature Extraction" },
    { "MODEL_NAME_EMPTY_TITLE", "Model Name Missing" },
    { "HEURISTIC_APPEARS_UNIQUE", "Column values appear to be all unique." },
    { "USAGE_COL_NAME", "Name" },
    { "ACTIVITY_COMMENT", "Activity &Comment:" },
    { "DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_MSG", "The selected case ID columns do not represent a unique key combination.\n" + 
        "Out of the total {0} rows the keys only identified {1} unique rows."
    },
    { "ALG_ABN_DESCR", "- Fast scalable build with optional rules" },
    { "FUNC_CLASS_DESCR","Classification Function:\n" + 
        "\n" + 
        "  - Predict class membership for categorical target.\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "In a classification problem, you have a number of cases (examples) and wish to predict which of several classes each case belongs to. Each case has multiple attributes; each attribute takes on one of several possible values. The attributes consist of multiple predictor attributes (independent variables) and one target attribute (dependent variable).  Each of the target attribute's possible values is a class to be predicted on the basis of that case's predictor attribute values." },
    { "FUNC_REGRESSION", "Regression" },
    { "HEURISTIC_UNACCEPTABLE_DATA_TYPE", "Unacceptable data type for model building." },
    { "DATA_CASES_CASE_ID_DATA_TYPE_ERROR_MSG","The case ID column {0} has a unacceptable data type. \nOnly VARCHAR2, CHAR, NUMBER, FLOAT TIMESTAMP and DATE are allowed. " },
    { "ALG_DT_DESCR", "- Used when you need explicit rules explaining predictions." },
    { "HEURISTIC_UNACCEPTABLE_CLASS_TARGET_DATA_TYPE", "Unacceptable target data type for Classification and Attribute Importance models." },
    { "USAGE_INVALID_INPUT_ERROR_MSG2", "Out of {0} columns selected for input, {1} column(s) could not be selected due to error conditions. \nTypically this is due to unacceptable data types." },
    { "ALG_ONE_CLS_SVM","One-Class Support Vector Machine" },
    { "ALG_NMF","Non-Negative Matrix Factorization" },
    { "ALG_CLASS_SVM_DESCR","- Maximum prediction accuracy that avoids overfit\n   - Supports sparse transactional data\n   - Supports text data" },
    { "FUNC_CLASS", "Classification" },
    { "DATA_CASES_VALIDATION_ERROR_TITLE","Unexpected Error" },
    { "USAGE_RESTORE", "Res&tore" },
    { "ACTIVITY_COMMENT_TOOLONG_TITLE", "Comment Too Long" },
    { "ACTIVITY_VALIDATING_TITLE", "Validating" },
    { "DATA_GROUP", "Data Group:" },
    { "USAGE_KEY", "Case ID " },
    { "HEURISTIC_ABOVE_THRESHOLD", "Column values have a distinct count above the default threshold (>{0})." },
    { "MODEL_VALIDATING_TITLE", "Validating" },
    { "ALG_DT","Decision Tree" },
    { "FUNC_ANOMALY_DESCR","Anomaly Detection Function:\n\n  - Identify a set of counter examples\n" + 
        "  - Detect outliers\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Standard binary supervised classification algorithms require the presence of both positive and negative examples (counterexamples) of a target class. Anomaly Detection requires only the presence of examples of a single target class. In outlier detection, typical examples in a distribution are separated from the atypical (outlier) examples." },
    { "DATA_TABLE", "Input Table:" },
    { "BUILD_MODEL_DESCR", "Description" },
    { "DATA_RETRIEVING_TABLE_MSG", "Loading Selected Table Attributes" },
    { "HEURISTIC_TARGET_ABOVE_THRESHOLD","Target column values have a distinct count above the default threshold (>{0})." },
    { "ALGORITHM_VALIDATION_TITLE","Validating Algorithm Selection" },
    { "ALG_CLASS_GLM_DESCR","- TBD" },
    { "FUNC_AR_DESCR","Association Rules Function:\n" + 
        "\n" + 
        "  - Discover relationships among items\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Association models are often used to perform \"market basket analysis\" to discover relationships or correlations among a set of items. Such models are widely used in data analysis for direct marketing, catalog design, and other business decision-making processes." },
    { "USAGE_TARGET_USAGE_ICON", "/oracle/dmt/dataminer/aeditor/res/images/target.png" },
    { "USAGE_HEURISTICS_GENERATE_TITLE", "Generating Data Usage" },
    { "HEURISTIC_UNACCEPTABLE_REGRESS_TARGET_DATA_TYPE", "Unacceptable target data type for Regression models." },
    { "USAGE_INPUT", "Input" },
    { "MODEL_COMMENT_TOOLONG_MSG", "Model Comment too long.  Comment must be less than {0} characters in length." },
    { "USAGE_RECOMMEND","R&ecommend..." },
    { "ALG_AR_DESCR","- Supports sparse transactional data" },
    { "DATA_CASES_VALIDATION_ERROR_DETAIL", "Unexpected error encountered, please see details for more information." },
    { "ACTIVITY_NAME", "Activity &Name:" },
    { "MODEL_NAME_NOTUNIQUE_MSG", "A model named {0} already exists.  Please enter a unique name." },
    { "USAGE_COL_TARGET", "Target" },
    { "USAGE_TARGET_ERROR_TITLE", "Missing Target" },
    { "USAGE_INVALID_TARGET_ERROR_MSG", "The target column {0} has the following error conditions:\n {1}" },
    { "USAGE_HEURISTICS_GENERATE_ERROR_TITLE", "Unexpected Error" },
    { "MODEL_NAME_NOT_VALID_NONQUOTED_TITLE", "Model Name Invalid Characters" },
    { "MINING_ALGORITHM_DESCRIPTION","Description:" },
    { "DATA_PAGE_SAVING_STATE", "Saving State" },
    { "USAGE_TARGET_ERROR_MSG","Select a Target." },
    { "MINING_ALGORITHM","Algorithm:" },
    { "ALG_ONE_CLS_SVM_DESCR", "- Maximum prediction accuracy that avoids overfit\n  - Supports sparse transactional data\n  - Supports text data" },
    { "FUNC_REGRESSION_DESCR", "Regression Function:\n\n  - Predict value of numeric target.\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Regression models are predictive models. The difference between regression and classification is that regression has numerical or continuous target attributes, whereas classification deals with discrete or categorical target attributes." },
    { "DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_TITLE", "Case ID Not Unique" },
    { "MINING_FUNCTION","Mining Function:" }, 
    { "USAGE_INPUT_USAGE_ICON", "/oracle/dmt/dataminer/aeditor/res/images/inputfield.png" },
    { "USAGE_COL_INPUT", "Input" },
    { "DATA_USAGE_TITLE", "Select Mining Inputs" },
    { "DATA_USAGE_INSTR","Select the target attribute and review the input attributes that were selected or excluded for input using default usage heruistics." },
    { "ALGORITHM_TITLE", "Select Algorithm" },
    { "BUILD_MODEL_TYPE_STEP_NAME", "Model Type" },
    { "ALG_NB", "Naive Bayes" },
    { "USAGE_COL_MTYPE", "Mining Type" },
    { "MODEL_NAME_EMPTY_MSG", "Model name cannot be blank." },
    { "ACTIVITY_NAME_TITLE", "Activity Name" },
    { "ALGORITHM_INSTR","<html>Choose a model function type and algorithm.  Review the descriptions to be sure you have picked the most appropriate selections. Click the Help button for additional details.</html>" },
    { "ALG_AI_DESCR","" },
    { "ALG_AR", "Apriori" },
    { "MODEL_NAME_TOOLONG_TITLE", "Model Name Too Long" },
    { "HEURISTIC_APPEARS_CONSTANT", "Column values appear to be a single value (constant)." },
    { "ACTIVITY_NAME_INSTR", "<html>Enter a new activity and model name.</html>" },
    { "DATA_CASES_CASE_ID_DATA_TYPE_ERROR_TITLE","Case ID Invalid Data Type" },
    { "FUNC_AI_DESCR","Attribute Importance Function:\n" + 
        "\n" + 
        "  - Select most important attributes for classification\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Attribute Importance ranks the predictive attributes by eliminating redundant, irrelevant, or uninformative attributes and identifying those predictor attributes that may have the most influence in making predictions." },
    { "ALG_AI", "Minimum Description Length" },
    { "USAGE_RECOMMEND.ADA","Recommend launches a dialog that provides a list of recommend attributes for input. " },
    { "USAGE_CLEAR_USAGE_ICON", "/oracle/dmt/dataminer/aeditor/res/images/ignored.png" },
    { "WIZARD_IMAGE", "/oracle/dmt/dataminer/res/images/dataminer.png" },
    { "MODEL_COMMENT_TOOLONG_TITLE", "Comment Too Long" },
    { "USAGE_MINING_INPUT_USAGE","Input"},
    { "MODEL_NAME_NOT_VALID_NONQUOTED_MSG", "The Model name {0} contains invalid characters.\n  A model name must contain only alphanumeric characters, the underscore (_), dollar sign ($), and pound sign (#); the initial character must be alphabetic" },
    { "FUNC_FEATURE_DESCR","Feature Extraction Function:\n" + 
        "\n" + 
        "  - Create features describing data.\n" + 
        "\n" + 
        "{0} Algorithm:\n" + 
        "\n" + 
        "  {1}\n" + 
        "\n" + 
        "Usage:\n" + 
        "\n" + 
        "Feature Extraction creates a new set of features by decomposing the original data. A feature is a combination of attributes in the data that is of special interest and captures important characteristics of the data. Feature extraction lets you describe the data with a number of features far smaller than the number of original dimensions (attributes)." },
    { "DATA_VALIDATION_ERROR_TITLE", "Select Input Table"},
    { "FUNC_AR", "Association Rules" },
    { "MODEL_NAME_GENERATING_MSG","Initializing page" },
    { "ALG_OCLUSTER", "O-Cluster" },
    { "HEURISTIC_TARGET_MUST_BE_BINARY","GLM Classification Models can only accept binary targets(distinct values = 2)." }
  };
  /**
   * Each constant holds the exact key of one row in contents, so get(FUNC_CLUST_DESCR) returns
   * that row's text. What must match is the constant's value, not its field name, including case.
   * Renaming a key in contents without updating its constant makes the lookup fail at run time,
   * not at compile time.
   */
  public static final String FUNC_CLUST_DESCR = "FUNC_CLUST_DESCR";
  public static final String FUNC_AI = "FUNC_AI";
  public static final String ALG_NB_DESCR = "ALG_NB_DESCR";
  public static final String ACTIVITY_WIZ_NAME = "ACTIVITY_WIZ_NAME";
  public static final String USAGE_RESTORE_ADA = "USAGE_RESTORE_ADA";
  public static final String WIZARD_CREATING_ACT_TITLE = "WIZARD_CREATING_ACT_TITLE";
  /**
   * Key for a pattern whose {0} is the length limit, so the caller passes a number. For example,
   * 2000 yields "Comment must be less than 2000 characters in length."
   */
  public static final String ACTIVITY_COMMENT_TOOLONG_MSG = "ACTIVITY_COMMENT_TOOLONG_MSG";
  public static final String USAGE_DATA_USAGE_LBL = "USAGE_DATA_USAGE_LBL";
  /**
   * The value returned for this key is a resource path string, not an image. Loading the image
   * from that path is up to the caller.
   */
  public static final String VALIDATION_WARNING_ICON = "VALIDATION_WARNING_ICON";
  public static final String DATA_VALIDATION_ERROR_MSG = "DATA_VALIDATION_ERROR_MSG";
  /**
   * Title that pairs with ACTIVITY_NAME_GENERATING_MSG; the two texts are stored under separate
   * keys and looked up independently.
   */
  public static final String ACTIVITY_NAME_GENERATING_TITLE = "ACTIVITY_NAME_GENERATING_TITLE";
  public static final String USAGE_COLUMN = "USAGE_COLUMN";
  public static final String UNEXPECTED_ERROR_DETAIL = "UNEXPECTED_ERROR_DETAIL";
  public static final String FUNC_ANOMALY = "FUNC_ANOMALY";
  public static final String DATA_NO_GROUPS_ERROR_MSG = "DATA_NO_GROUPS_ERROR_MSG";
  public static final String ALG_REGR_GLM = "ALG_REGR_GLM";
  public static final String ALG_ABN = "ALG_ABN";
  public static final String DATA_NO_TABLES_ERROR_TITLE = "DATA_NO_TABLES_ERROR_TITLE";
  /**
   * Title for the duplicate-model-name message. The text it pairs with is
   * MODEL_NAME_NOTUNIQUE_MSG, whose {0} takes the conflicting name.
   */
  public static final String MODEL_NAME_NOTUNIQUE_TITLE = "MODEL_NAME_NOTUNIQUE_TITLE";
  public static final String WELCOME_HINT = "WELCOME_HINT";
  public static final String DATA_CASES_VALIDATION_TITLE = "DATA_CASES_VALIDATION_TITLE";
  public static final String ALG_REGR_SVM = "ALG_REGR_SVM";
  public static final String ACTIVITY_MODEL_COMMENT = "ACTIVITY_MODEL_COMMENT";
  public static final String DATA_PAGE_CASE_ID_LBL = "DATA_PAGE_CASE_ID_LBL";
  public static final String ALG_REGR_SVM_DESCR = "ALG_REGR_SVM_DESCR";
  public static final String ALG_CLASS_GLM = "ALG_CLASS_GLM";
  public static final String USAGE_CLEAR = "USAGE_CLEAR";
  /**
   * Resource path entry like the *_ICON keys; get returns the path as text.
   */
  public static final String USAGE_FILTER_IMAGE = "USAGE_FILTER_IMAGE";
  /**
   * Declared before MODEL_VALIDATING_MSG1, but the order of constants is irrelevant: each key is
   * looked up by its value alone.
   */
  public static final String MODEL_VALIDATING_MSG2 = "MODEL_VALIDATING_MSG2";
  public static final String MODEL_VALIDATING_MSG1 = "MODEL_VALIDATING_MSG1";
  public static final String HEURISTIC_ALGORITHM_DOES_NOT_SUPPORT_NESTED_DATA_TYPE = "HEURISTIC_ALGORITHM_DOES_NOT_SUPPORT_NESTED_DATA_TYPE";
  public static final String ALG_NMF_DESCR = "ALG_NMF_DESCR";
  public static final String DATA_CASES_VALIDATION_DETAILS = "DATA_CASES_VALIDATION_DETAILS";
  public static final String DATA_TITLE = "DATA_TITLE";
  public static final String ACTIVITY_NAME_EMPTY_MSG = "ACTIVITY_NAME_EMPTY_MSG";
  public static final String WIZARD_CREATING_MODEL_TITLE = "WIZARD_CREATING_MODEL_TITLE";
  /**
   * The stored value is wrapped in literal html tags. get returns the tags along with the text.
   */
  public static final String DATA_INSTR = "DATA_INSTR";
  public static final String HEURISTIC_TARGET_APPEARS_CONSTANT = "HEURISTIC_TARGET_APPEARS_CONSTANT";
  public static final String USAGE_KEY_USAGE_ICON = "USAGE_KEY_USAGE_ICON";
  public static final String UNEXPECTED_ERROR_TITLE = "UNEXPECTED_ERROR_TITLE";
  public static final String ALG_REGR_GLM_DESCR = "ALG_REGR_GLM_DESCR";
  public static final String ALG_CLASS_SVM = "ALG_CLASS_SVM";
  public static final String USAGE_INVALID_TARGET_ERROR_TITLE = "USAGE_INVALID_TARGET_ERROR_TITLE";
  public static final String DATA_NO_TABLES_ERROR_MSG = "DATA_NO_TABLES_ERROR_MSG";
  public static final String MODEL_NAME_TITLE = "MODEL_NAME_TITLE";
  public static final String USAGE_HEURISTICS_GENERATE_ERROR_DETAIL = "USAGE_HEURISTICS_GENERATE_ERROR_DETAIL";
  public static final String DATA_RETRIEVING_GROUPS = "DATA_RETRIEVING_GROUPS";
  /**
   * {0} is the rejected activity name, placed in the middle of the sentence. For example, "Act1"
   * yields "An activity named Act1 already exists."
   */
  public static final String ACTIVITY_NAME_NOTUNIQUE_MSG = "ACTIVITY_NAME_NOTUNIQUE_MSG";
  public static final String MODEL_NAME_INSTR = "MODEL_NAME_INSTR";
  public static final String MODEL_WIZ_NAME = "MODEL_WIZ_NAME";
  public static final String ACTIVITY_NAME_NOTUNIQUE_TITLE = "ACTIVITY_NAME_NOTUNIQUE_TITLE";
  public static final String WIZARD_CREATING_MODEL_MSG = "WIZARD_CREATING_MODEL_MSG";
  /**
   * {0} is the maximum length. For example, 30 yields "Activity must be less than 30 characters in
   * length."
   */
  public static final String ACTIVITY_NAME_TOOLONG_MSG = "ACTIVITY_NAME_TOOLONG_MSG";
  public static final String ACTIVITY_NAME_GENERATING_MSG = "ACTIVITY_NAME_GENERATING_MSG";
  public static final String ACTIVITY_MODEL_NAME = "ACTIVITY_MODEL_NAME";
  /**
   * The {0} here sits right before a literal percent sign, so the argument should be a bare
   * number. For example, 95 yields "Column values are nearly unique (>95%)".
   */
  public static final String HEURISTIC_NEARLY_UNIQUE = "HEURISTIC_NEARLY_UNIQUE";
  public static final String ALG_KMEANS = "ALG_KMEANS";
  public static final String ALG_OCLUSTER_DESCR = "ALG_OCLUSTER_DESCR";
  public static final String DATA_RETRIEVING_TABLE = "DATA_RETRIEVING_TABLE";
  public static final String USAGE_INPUT_ERROR_MSG = "USAGE_INPUT_ERROR_MSG";
  public static final String WIZARD_CREATING_ACT_MSG = "WIZARD_CREATING_ACT_MSG";
  public static final String USAGE_INPUT_ERROR_TITLE = "USAGE_INPUT_ERROR_TITLE";
  /**
   * Pattern with three placeholders in this order: {0} column, {1} mining usage, {2} the message
   * after a colon. The stored text ends in a trailing space, which get keeps.
   */
  public static final String USAGE_ATTRIBUTE_WARNING = "USAGE_ATTRIBUTE_WARNING";
  public static final String USAGE_MINING_TARGET_USAGE = "USAGE_MINING_TARGET_USAGE";
  public static final String WELCOME_BANNER = "WELCOME_BANNER";
  public static final String DATA_CASES_MISSING_ERROR_MSG = "DATA_CASES_MISSING_ERROR_MSG";
  public static final String DATA_CASES_MISSING_ERROR_TITLE = "DATA_CASES_MISSING_ERROR_TITLE";
  public static final String USAGE_INVALID_INPUT_ERROR_TITLE = "USAGE_INVALID_INPUT_ERROR_TITLE";
  public static final String MODEL_COMMENT = "MODEL_COMMENT";
  public static final String FUNC_CLUST = "FUNC_CLUST";
  public static final String USAGE_HEURISTICS_GENERATE_DETAILS = "USAGE_HEURISTICS_GENERATE_DETAILS";
  /**
   * Same shape as ACTIVITY_NAME_TOOLONG_MSG: the single {0} is the length limit for a model name.
   */
  public static final String MODEL_NAME_TOOLONG_MSG = "MODEL_NAME_TOOLONG_MSG";
  public static final String ACTIVITY_NAME_TOOLONG_TITLE = "ACTIVITY_NAME_TOOLONG_TITLE";
  public static final String HEURISTIC_APPEARS_NULL = "HEURISTIC_APPEARS_NULL";
  /**
   * {0} is the input column name, and {1} follows a line break and a space, so the conditions text
   * starts on its own line.
   */
  public static final String USAGE_INVALID_INPUT_ERROR_MSG = "USAGE_INVALID_INPUT_ERROR_MSG";
  public static final String USAGE_COL_DTYPE = "USAGE_COL_DTYPE";
  public static final String HEURISTIC_TARGET_APPEARS_UNIQUE = "HEURISTIC_TARGET_APPEARS_UNIQUE";
  public static final String MODEL_NAME = "MODEL_NAME";
  /**
   * The four activity validation messages are numbered 1 to 4 in their keys. Their texts step
   * through name, comment, model name and model comment, in that order.
   */
  public static final String ACTIVITY_VALIDATING_MSG4 = "ACTIVITY_VALIDATING_MSG4";
  public static final String ACTIVITY_VALIDATING_MSG3 = "ACTIVITY_VALIDATING_MSG3";
  public static final String ACTIVITY_VALIDATING_MSG2 = "ACTIVITY_VALIDATING_MSG2";
  public static final String ACTIVITY_VALIDATING_MSG1 = "ACTIVITY_VALIDATING_MSG1";
  public static final String DATA_NO_GROUPS_ERROR_TITLE = "DATA_NO_GROUPS_ERROR_TITLE";
  public static final String HEURISTIC_TARGET_APPEARS_NULL = "HEURISTIC_TARGET_APPEARS_NULL";
  public static final String ACTIVITY_NAME_EMPTY_TITLE = "ACTIVITY_NAME_EMPTY_TITLE";
  public static final String USAGE_TARGET = "USAGE_TARGET";
  public static final String ALG_KMEANS_DESCR = "ALG_KMEANS_DESCR";
  public static final String MODEL_NAME_GENERATING_TITLE = "MODEL_NAME_GENERATING_TITLE";
  /**
   * {0} is placed at the end of "Loading Data Groups for Project ", so it receives the project
   * identifier shown to the user.
   */
  public static final String DATA_RETRIEVING_GROUPS_MSG = "DATA_RETRIEVING_GROUPS_MSG";
  public static final String FUNC_FEATURE = "FUNC_FEATURE";
  public static final String MODEL_NAME_EMPTY_TITLE = "MODEL_NAME_EMPTY_TITLE";
  public static final String HEURISTIC_APPEARS_UNIQUE = "HEURISTIC_APPEARS_UNIQUE";
  public static final String USAGE_COL_NAME = "USAGE_COL_NAME";
  public static final String ACTIVITY_COMMENT = "ACTIVITY_COMMENT";
  /**
   * Two-argument pattern split over a line break: {0} is the total row count and {1} the number of
   * distinct key rows. For example, 1000 and 980 yield "Out of the total 1000 rows the keys only
   * identified 980 unique rows."
   */
  public static final String DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_MSG = "DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_MSG";
  public static final String ALG_ABN_DESCR = "ALG_ABN_DESCR";
  public static final String FUNC_CLASS_DESCR = "FUNC_CLASS_DESCR";
  public static final String FUNC_REGRESSION = "FUNC_REGRESSION";
  public static final String HEURISTIC_UNACCEPTABLE_DATA_TYPE = "HEURISTIC_UNACCEPTABLE_DATA_TYPE";
  /**
   * {0} is the case ID column name. The stored text begins a new line before listing the accepted
   * column types.
   */
  public static final String DATA_CASES_CASE_ID_DATA_TYPE_ERROR_MSG = "DATA_CASES_CASE_ID_DATA_TYPE_ERROR_MSG";
  public static final String ALG_DT_DESCR = "ALG_DT_DESCR";
  public static final String HEURISTIC_UNACCEPTABLE_CLASS_TARGET_DATA_TYPE = "HEURISTIC_UNACCEPTABLE_CLASS_TARGET_DATA_TYPE";
  /**
   * {0} is the number of columns selected for input and {1} the number rejected. For example, 12
   * and 3 yield "Out of 12 columns selected for input, 3 column(s) could not be selected".
   */
  public static final String USAGE_INVALID_INPUT_ERROR_MSG2 = "USAGE_INVALID_INPUT_ERROR_MSG2";
  public static final String ALG_ONE_CLS_SVM = "ALG_ONE_CLS_SVM";
  public static final String ALG_NMF = "ALG_NMF";
  public static final String ALG_CLASS_SVM_DESCR = "ALG_CLASS_SVM_DESCR";
  public static final String FUNC_CLASS = "FUNC_CLASS";
  public static final String DATA_CASES_VALIDATION_ERROR_TITLE = "DATA_CASES_VALIDATION_ERROR_TITLE";
  public static final String USAGE_RESTORE = "USAGE_RESTORE";
  public static final String ACTIVITY_COMMENT_TOOLONG_TITLE = "ACTIVITY_COMMENT_TOOLONG_TITLE";
  public static final String ACTIVITY_VALIDATING_TITLE = "ACTIVITY_VALIDATING_TITLE";
  public static final String DATA_GROUP = "DATA_GROUP";
  public static final String USAGE_KEY = "USAGE_KEY";
  /**
   * {0} follows a literal ">" inside parentheses, so a numeric threshold such as 1000 renders as
   * "(>1000)". HEURISTIC_TARGET_ABOVE_THRESHOLD uses the same shape for the target column.
   */
  public static final String HEURISTIC_ABOVE_THRESHOLD = "HEURISTIC_ABOVE_THRESHOLD";
  public static final String MODEL_VALIDATING_TITLE = "MODEL_VALIDATING_TITLE";
  public static final String ALG_DT = "ALG_DT";
  public static final String FUNC_ANOMALY_DESCR = "FUNC_ANOMALY_DESCR";
  public static final String DATA_TABLE = "DATA_TABLE";
  public static final String BUILD_MODEL_DESCR = "BUILD_MODEL_DESCR";
  public static final String DATA_RETRIEVING_TABLE_MSG = "DATA_RETRIEVING_TABLE_MSG";
  public static final String HEURISTIC_TARGET_ABOVE_THRESHOLD = "HEURISTIC_TARGET_ABOVE_THRESHOLD";
  public static final String ALGORITHM_VALIDATION_TITLE = "ALGORITHM_VALIDATION_TITLE";
  public static final String ALG_CLASS_GLM_DESCR = "ALG_CLASS_GLM_DESCR";
  public static final String FUNC_AR_DESCR = "FUNC_AR_DESCR";
  public static final String USAGE_TARGET_USAGE_ICON = "USAGE_TARGET_USAGE_ICON";
  public static final String USAGE_HEURISTICS_GENERATE_TITLE = "USAGE_HEURISTICS_GENERATE_TITLE";
  public static final String HEURISTIC_UNACCEPTABLE_REGRESS_TARGET_DATA_TYPE = "HEURISTIC_UNACCEPTABLE_REGRESS_TARGET_DATA_TYPE";
  public static final String USAGE_INPUT = "USAGE_INPUT";
  public static final String MODEL_COMMENT_TOOLONG_MSG = "MODEL_COMMENT_TOOLONG_MSG";
  public static final String USAGE_RECOMMEND = "USAGE_RECOMMEND";
  public static final String ALG_AR_DESCR = "ALG_AR_DESCR";
  public static final String DATA_CASES_VALIDATION_ERROR_DETAIL = "DATA_CASES_VALIDATION_ERROR_DETAIL";
  public static final String ACTIVITY_NAME = "ACTIVITY_NAME";
  /**
   * {0} is the conflicting model name, in the same position as in ACTIVITY_NAME_NOTUNIQUE_MSG.
   */
  public static final String MODEL_NAME_NOTUNIQUE_MSG = "MODEL_NAME_NOTUNIQUE_MSG";
  public static final String USAGE_COL_TARGET = "USAGE_COL_TARGET";
  public static final String USAGE_TARGET_ERROR_TITLE = "USAGE_TARGET_ERROR_TITLE";
  /**
   * Mirrors USAGE_INVALID_INPUT_ERROR_MSG for the target column: {0} is the column, and {1} is the
   * conditions text after a line break.
   */
  public static final String USAGE_INVALID_TARGET_ERROR_MSG = "USAGE_INVALID_TARGET_ERROR_MSG";
  public static final String USAGE_HEURISTICS_GENERATE_ERROR_TITLE = "USAGE_HEURISTICS_GENERATE_ERROR_TITLE";
  public static final String MODEL_NAME_NOT_VALID_NONQUOTED_TITLE = "MODEL_NAME_NOT_VALID_NONQUOTED_TITLE";
  public static final String MINING_ALGORITHM_DESCRIPTION = "MINING_ALGORITHM_DESCRIPTION";
  public static final String DATA_PAGE_SAVING_STATE = "DATA_PAGE_SAVING_STATE";
  public static final String USAGE_TARGET_ERROR_MSG = "USAGE_TARGET_ERROR_MSG";
  public static final String MINING_ALGORITHM = "MINING_ALGORITHM";
  public static final String ALG_ONE_CLS_SVM_DESCR = "ALG_ONE_CLS_SVM_DESCR";
  public static final String FUNC_REGRESSION_DESCR = "FUNC_REGRESSION_DESCR";
  public static final String DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_TITLE = "DATA_CASES_CASE_ID_NOT_UNIQUE_ERROR_TITLE";
  public static final String MINING_FUNCTION = "MINING_FUNCTION";
  public static final String USAGE_INPUT_USAGE_ICON = "USAGE_INPUT_USAGE_ICON";
  public static final String USAGE_COL_INPUT = "USAGE_COL_INPUT";
  public static final String DATA_USAGE_TITLE = "DATA_USAGE_TITLE";
  public static final String DATA_USAGE_INSTR = "DATA_USAGE_INSTR";
  public static final String ALGORITHM_TITLE = "ALGORITHM_TITLE";
  public static final String BUILD_MODEL_TYPE_STEP_NAME = "BUILD_MODEL_TYPE_STEP_NAME";
  public static final String ALG_NB = "ALG_NB";
  public static final String USAGE_COL_MTYPE = "USAGE_COL_MTYPE";
  public static final String MODEL_NAME_EMPTY_MSG = "MODEL_NAME_EMPTY_MSG";
  public static final String ACTIVITY_NAME_TITLE = "ACTIVITY_NAME_TITLE";
  /**
   * Like DATA_INSTR, the stored value carries literal html tags, which get returns unchanged.
   */
  public static final String ALGORITHM_INSTR = "ALGORITHM_INSTR";
  public static final String ALG_AI_DESCR = "ALG_AI_DESCR";
  public static final String ALG_AR = "ALG_AR";
  public static final String MODEL_NAME_TOOLONG_TITLE = "MODEL_NAME_TOOLONG_TITLE";
  public static final String HEURISTIC_APPEARS_CONSTANT = "HEURISTIC_APPEARS_CONSTANT";
  public static final String ACTIVITY_NAME_INSTR = "ACTIVITY_NAME_INSTR";
  public static final String DATA_CASES_CASE_ID_DATA_TYPE_ERROR_TITLE = "DATA_CASES_CASE_ID_DATA_TYPE_ERROR_TITLE";
  public static final String FUNC_AI_DESCR = "FUNC_AI_DESCR";
  public static final String ALG_AI = "ALG_AI";
  /**
   * Unlike its neighbours, this constant's value differs from its field name: the key has a dot,
   * matching the contents row "USAGE_RECOMMEND.ADA". USAGE_RESTORE_ADA uses an underscore in both
   * places.
   */
  public static final String USAGE_RECOMMEND_ADA = "USAGE_RECOMMEND.ADA";
  public static final String USAGE_CLEAR_USAGE_ICON = "USAGE_CLEAR_USAGE_ICON";
  /**
   * Resource path for the wizard image. As with the other path entries, get returns text, and
   * loading the image is left to the caller.
   */
  public static final String WIZARD_IMAGE = "WIZARD_IMAGE";
  public static final String MODEL_COMMENT_TOOLONG_TITLE = "MODEL_COMMENT_TOOLONG_TITLE";
  public static final String USAGE_MINING_INPUT_USAGE = "USAGE_MINING_INPUT_USAGE";
  /**
   * {0} is the rejected model name. The rest of the text states the allowed characters and that
   * the name must start with a letter.
   */
  public static final String MODEL_NAME_NOT_VALID_NONQUOTED_MSG = "MODEL_NAME_NOT_VALID_NONQUOTED_MSG";
  public static final String FUNC_FEATURE_DESCR = "FUNC_FEATURE_DESCR";
  public static final String DATA_VALIDATION_ERROR_TITLE = "DATA_VALIDATION_ERROR_TITLE";
  public static final String FUNC_AR = "FUNC_AR";
  public static final String MODEL_NAME_GENERATING_MSG = "MODEL_NAME_GENERATING_MSG";
  public static final String ALG_OCLUSTER = "ALG_OCLUSTER";
  /**
   * Pattern with no placeholders; the literal "(distinct values = 2)" is part of the stored text.
   */
  public static final String HEURISTIC_TARGET_MUST_BE_BINARY = "HEURISTIC_TARGET_MUST_BE_BINARY";

  /**
   * Returns the shared bundle, loading it on the first call. ResourceBundle.getBundle tries
   * locale-specific names built from the base name for the default locale, then falls back to the
   * base name, which is this class. Because this class is itself a ListResourceBundle, that
   * fallback resolves to its own contents.
   */
  public static final ResourceBundle getBundle() {
    // Null means the bundle has not been loaded yet. The field is never cleared, so once set,
    // later calls skip the lookup.
    if (instance == null) {
      // The base name is this class's fully qualified name. If the class is moved or renamed and
      // this string is left as it is, getBundle throws MissingResourceException.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.wizard.activity.ActivityLrb");
    }
    return instance;
  }

  /**
   * Returns the String stored under key in the cached bundle, triggering the first load if needed.
   * If no bundle in the lookup chain has the key, getString throws MissingResourceException; a
   * null key throws NullPointerException. Placeholders, html tags and ampersands come back
   * unchanged.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }
  
  /**
   * Gives the same result as get by delegating to it, so both names read the same cached bundle
   * and throw the same exceptions.
   */
  public static String res(String key) {
    return get(key);
  }
  
  /**
   * Called by ListResourceBundle, which builds its key lookup from the returned rows. It returns
   * the static contents array itself, the same array on every call.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }
}

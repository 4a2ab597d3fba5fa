/*
 * Supplies the English display texts, mnemonic letters and image resource paths for the activity
 * editor through Java's standard ResourceBundle lookup. The key/value table is handed out by
 * getContents, and ListResourceBundle reads it to build its lookup map the first time a key is
 * asked for on a bundle instance. The String constants name those keys so callers can pass a field
 * rather than retype a literal. The static getBundle loads the bundle once by its fully qualified
 * class name and keeps it in a shared field. get and res both hand a key to that cached bundle's
 * getString, so no call order is needed: the first get or res call triggers the load.
 */
package oracle.dmt.dataminer.aeditor;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Serves two roles. As a ListResourceBundle instance it holds the key/value table that
 * ResourceBundle machinery queries. Through its static members it also acts as the entry point the
 * rest of the editor calls to fetch a text by key. Locale-specific bundles named with a suffix
 * such as ActivityEditorLrb_fr would be found by ResourceBundle.getBundle and chained to this base
 * class. Any key they leave out then falls back to the value defined here.
 */
public class ActivityEditorLrb extends ListResourceBundle {

    /**
     * Holds the bundle returned by the first successful getBundle call, shared by every static
     * caller. It starts null and is only assigned inside getBundle, so it reflects the default
     * locale in force at that first call. A later change to the default locale does not replace
     * it. It is static and unrelated to any object made with new ActivityEditorLrb(); such objects
     * have their own lookup maps built from the same table.
     */
    private static ResourceBundle instance = null;

    /**
     * Key/value pairs in ListResourceBundle's expected shape: each row is {String key, value}, and
     * every value here is a String, so getString can return it without a cast failure.
     * ListResourceBundle throws NullPointerException while building its map if a row holds a null
     * key or value. If a key appeared twice, the later row's value would win in the map. The
     * two-line ACTIVITY_CLOSE_RELATED_MSG entry is joined into one constant string at compile
     * time. Keys are case-sensitive and must match the constants below character for character.
     */
    final static Object[][] contents ={{"MODEL", "Model"},
                                   {"APPLY_SUPPLEMENTAL_TAB_USE_ATN_LEVEL", "Custom Apply Output Supplemental Attributes"},
                                   {"TEST_RESULTS_TAB_POPUP_VIEW_RESULT", "View Test Result"},
                                   {"TABLE_SUMMARY_EDITOR_FAILURE_MESG", "Unexpected error occured when loading statistics. Review detail section for more information."},
                                   {"MODEL_BUILD_INPUT_TABLES", "Model Input Base Tables"},
                                   {"FILTER_TABLES_ADA", "Enter filter tables text"},
                                   {"ADD_MODEL_FAILURE_TITLE", "Error Adding Model"},
                                   {"ACTIVITY_TREND_COMPARE_DIS", "res/images/trendchart_dis.png"},
                                   {"ATN_APPLY_DATA_SETTINGS_DIALOG_TITLE", "Model Apply Properties"},
                                   {"PROPERTIES_DLG_TYPE", "Type"},
                                   {"REMOVING_MODELS_MSG", "Removing Selected Models"},
                                   {"ADD_MODEL_FAILURE_MSG", "An error has been encountered while adding a new model"},
                                   {"ATN_APPLY_DATA_SETTINGS_FAILURE_TITLE", "Failed to save model apply data settings."},
                                   {"GO_BTN", "Go"},
                                   {"FILTER_COLUMNS_ADA", "Enter filter columns text"},
                                   {"BUILD_COMPARE_USAGE_TITLE", "Compare Data Usage"},
                                   {"BUILD_USAGE_DEF_TABLE_TXT", "Select an item above."},
                                   {"RESULTS_TAB_TARGET", "Target"},
                                   {"ACTIVITY_NOT_TESTED", "Not tested"},
                                   {"BUILD_MODEL_REMOVE", "Remove"},
                                   {"ATN_APPLY_DATA_SETTINGS_DESCRIPTION", "Specify model apply input and output data settings."},
                                   {"EDITOR_PANEL_MNEMONIC", "A"},
                                   {"SELECT_COLUMN", "< Select Column >"},
                                   {"INVALID_TOP_N_VALUE", "Top N value must be an integer value and must be >=1 and <={0}"},
                                   {"ARCHIVE", "Archive"},
                                   {"FILTER_TABLES_MNEMONIC", "F"},
                                   {"ATN_TEST_DATA_SETTINGS_DIALOG_TITLE", "Model Test Input Data Settings"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_SKEWNESS", "Skewness"},
                                   {"ACTIVITY_EDITOR_TEST_TAB", "Test"},
                                   {"BUILD_MODEL_NAME", "Name"},
                                   {"DEFAULT_TEST_DATA_LABEL", "Default Test Data:"},
                                   {"TABLE_SUMMARY_EDITOR_FAILURE_TITLE", "Failure Displaying Statistics"},
                                   {"ACTIVITY_TREND_COMPARE_ENA", "res/images/trendchart_ena.png"},
                                   {"ADDING_MODEL_MSG", "Adding New Model"},
                                   {"BUILD_LOADING_MODEL", "Loading Model"},
                                   {"AT_TEST_DATA_SETTINGS_FAILURE_TITLE", "Failed to save default test data settings."},
                                   {"ARCHIVE_YES", "Yes"},
                                   {"USAGE_SET_IGNORE_TITLE", "Setting Ignored"},
                                   {"BUILD_COMPARE_FAILED_TITLE", "Failed Compare"},
                                   {"PROBABILITY_OUTPUT", "probability "},
                                   {"APPLY_SUPPLEMENTAL_TAB_DESCRIPTION", "Specify model apply output supplemental attributes."},
                                   {"BUILD_MODEL_TARGET", "Target"},
                                   {"FILTER_COLUMNS", "Filter Columns:"},
                                   {"ATLEAST_ONE_TARGET_MUST_BE_SELECTED", "Atleast one target must be selected in the target output option"},
                                   {"PROPERTIES_DLG_GENERAL", "General"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_MIN", "Min Value"},
                                   {"ACTIVITY_EDITOR_BUILD_TAB", "Build"},
                                   {"INVALID_MISSING_COLUMN_MAPS", "Column mapping(s) \"{0}\" required."},
                                   {"VALID_OUTPUT_COL_NAME", "Enter valid {0} output column name. When selected it must not be left blank."},
                                   {"AT_APPLY_DATA_SETTINGS_DIALOG_TITLE", "Default Apply Input and Output Data Settings"},
                                   {"BUILD_MODEL_INPUT", "Input"},
                                   {"TOP_N_MUST_BE_SPECIFIED", "Top N value must be specified"},
                                   {"RETRIEVING_ACTIVITY_DETAILS", "Retrieving Activity Details"},
                                   {"APPLY_RESULT_BASE_NAME", "Apply Result Base Name"},
                                   {"INVALID_MISSING_TABLE_MAPS", "Table mapping(s) \"{0}\" required."},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_VAR", "Variance"},
                                   {"TEST_DATA_SETTINGS_FAILURE_MESG", "Unexpected error occured while saving a test data settings. Review detail section for more information."},
                                   {"ARCHIVE_NO", "No"},
                                   {"ACTIVITY_CLOSE_RELATED_MSG", "Close Related Editors?\n\nThere are editors open for mining results that are about to be dropped.\n\n" +
                                    "Continue, and close related editors?"},
                                   {"FILTER_COLUMNS_MNEMONIC", "F"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_AVG", "Average"},
                                   {"APPLY_CLA_TAB_COST", "Cost"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_STD", "Standard Deviation"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_NAME", "Name"},
                                   {"USAGE_SET_TARGET_MSG", "Setting Target Attribute"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_PERCENT_NULL", "Percent NULLs"},
                                   {"BUILD_MODEL_ADD", "Add..."},
                                   {"RUN_ACTIVITY", "Run Activity..."},
                                   {"RANK_OUTPUT", "rank"},
                                   {"APPLY_RESULTS_TAB_POPUP_VIEW_RESULT", "View Apply Result"},
                                   {"ATN_TEST_DATA_SETTINGS_DESCRIPTION", "Specify test data settings for the model."},
                                   {"APPLY_CLA_TAB_TARGET_VAL_INCLUDE", "Include"},
                                   {"DATA_TYPE_COLUMN", "Data Type"},
                                   {"MODEL_APPLY_MAP_TABLES", "Apply Input Base Tables"},
                                   {"USAGE_SET_IGNORE_MSG", "Setting Ignored Attributes"},
                                   {"TEST_RESULT_BASE_NAME", "Test result name"},
                                   {"ACTIVITY_EDITOR_APPLY_TAB", "Apply"},
                                   {"BUILD_MODEL_VIEW", "View"},
                                   {"TABLE_SUMMARY_EDITOR_FILTER.ada", "Filters the statistics displayed based on the string entered."},
                                   {"NODE_OUTPUT", "node "},
                                   {"BUILD_MODEL_SETTINGS_LBL", "Model Settings"},
                                   {"BUILD_DATA_USAGE_IGNORE", "Ignore"},
                                   {"SHOW_ARCHIVES", "Show Archives ..."},
                                   {"USE_CUSTOM_RBTN_LABEL_ADA", "Use Custom for Test Data Settings"},
                                   {"TABLE_SUMMARY_EDITOR_PERCENT_DISTINCT", "Distinct Percent"},
                                   {"ACTIVITY_TEST_ARCHIVE_ICON", "res/images/history.png"},
                                   {"APPLY_OUTPUT_COLUMN_NAME_CONFLICTS","One or more apply output column names have same name. Apply output column names must be unique."},
                                   {"APPLY_CLA_TAB_OUTPUT_COLS_LABEL", "Prediction Output Columns:"},
                                   {"APPLY_INPUT_DATA_TAB_USE_AT_LEVEL", "Default Apply Input Data Mappings"},
                                   {"PROPERTIES_DLG_MAPPING", "Mappings"},
                                   {"USE_CUSTOM_RBTN_LABEL_MNEMONIC", "C"},
                                   {"USAGE_SET_INPUT_MSG", "Setting Input Attributes"},
                                   {"BUILD_MODEL_LAST_BUILT", "Last Built On"},
                                   {"BUILD_COMPARE_COLUMN_MODEL", "Model Name"},
                                   {"TABLE_SUMMARY_EDITOR_FILTER.mnemonic", "F"},
                                   {"APPLY_CLA_TAB_TOP_N", "Number of Best Target Values:"},
                                   {"RESULTS_TAB_ALGORITHM", "Algorithm"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_MEDIAN", "Median"},
                                   {"APPLY_DATA_SETTINGS_FAILURE_MESG", "Unexpected error occured while saving a apply data settings. Review detail section for more information."},
                                   {"TEST_TREND_COMPARISON", "Trend..."},
                                   {"SELECT_TABLE", "< Select Table >"},
                                   {"ACTIVITY_EDITOR_ICON_RES_LBL", "res/images/label.png"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_DATA_TYPE", "Data Type"},
                                   {"TABLE_SUMMARY_EDITOR_LOADING", "Loading ..."},
                                   {"APPLY_CLA_TAB_TARGET_VAL", "Specific Target Values"},
                                   {"ACTIVITY_IGNORE_USAGE_ICON", "res/images/ignored.png"},
                                   {"BUILD_DATA_USAGE_COMPARE", "Compare..."},
                                   {"ACTIVITY_INPUT_USAGE_ICON", "res/images/inputfield.png"},
                                   {"TEST_NAME", "Name:"},
                                   {"SUPPLEMENTAL_COLUMN_NAME_CONFLICTS","One or more supplemental column names have same name. Names of the supplemetal columns must be unique."},
                                   {"LOADING_APPLY_SETTINGS", "Loading apply settings ..."},
                                   {"RETRIEVING_ACTIVITY", "Retrieving Activity"},
                                   {"ACTIVITY_TEST_DATA_ICON", "res/images/settings.png"},
                                   {"TEST_RESULTS_TAB_LATEST_RESULT", "Latest Test Result"},
                                   {"ACTIVITY", "Activity"},
                                   {"BUILD_MODEL_ALGORITHM", "Algorithm"},
                                   {"APPLY_CLA_TAB_PROBABILITY", "Probability"},
                                   {"ACTIVITY_NOT_APPLIED", "Not applied"},
                                   {"TABLE_SUMMARY_EDITOR_FAILED_TO_LOAD_TABLE_SUMMARY", "Failed to load statistics"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_KURTOSIS", "Kurtosis"},
                                   {"APPLY_CLA_TAB_TOP_1", "Most Probable/Lowest Cost Target Value"},
                                   {"TEST_PURGE", "Purge..."},
                                   {"COLUMN_CHOOSER_DLG_TITLE", "Select Column"},
                                   {"APPLY_OUTPUT_OPTIONS_TAB_TITLE", "Output Options"},
                                   {"BUILD_NAME", "Name:"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_HISTOGRAM", "Histogram"},
                                   {"APPLY_ATN_DATA_SETTINGS", "Apply Data..."},
                                   {"MODEL_ATN_APPLY_DATA_SETTINGS", "Apply Data Settings"},
                                   {"SUPPLEMENTAL_APPLYOUTPUT_COLUMN_CONFLICTS", "Enter valid {0} apply output column name. Its name conflict with one of the supplemental column names. Supplemental column names and apply output column names must be unique."},
                                   {"FILTER_TABLES", "Filter Tables:"},
                                   {"APPLY_INPUT_DATA_TAB_USE_ATN_LEVEL", "Custom Apply Input Data Mappings"},
                                   {"APPLY_DATA_MAPPING_TAB_TITLE", "Input Data"},
                                   {"USAGE_SET_TARGET_TITLE", "Setting Target"},
                                   {"TEST_RESULTS_TAB_POPUP_COMPARE_RESULT", "Compare Test Results"},
                                   {"APPLY_DATA_SETTINGS", "Default Apply Data..."},
                                   {"APPLY_CLA_TAB_DESCRIPTION", "Select Prediction Option:"},
                                   {"USE_ACTIVITY_LEVEL_RBTN_LABEL", "Default activity test data settings"},
                                   {"USE_SPLIT_RBTN_LABEL_ADA", "Use Split for Test Data Settings"},
                                   {"AT_APPLY_DATA_SETTINGS_DESCRIPTION", "Specify activity default apply input and output data settings."},
                                   {"RESULTS_TAB_DATE_CREATED", "Created"},
                                   {"APPLY_RESULTS_TAB_LATEST_RESULT", "Latest Apply Result"},
                                   {"MODEL_TEST_MAP_TABLES", "Test Input Base Tables"},
                                   {"ALIAS_COLUMN", "Alias"},
                                   {"APPLY_CLA_TAB_PREDICTION", "Prediction"},
                                   {"BUILD_LOADING_MODEL_MSG", "Loading Model Details"},
                                   {"APPLY_INPUT_DATA_TAB_DESCRIPTION", "Specify model apply input base table mappings."},
                                   {"DEFAULT_TEST_DATA_LABEL_ADA", "Select Test Data Settings option"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_MODE", "Mode"},
                                   {"APPLY_RESULTS_TAB_HEADER", "Apply Results"},
                                   {"ACTIVITY_TARGET_USAGE_ICON", "res/images/target.png"},
                                   {"BUILD_DATA_SETTINGS", "Split Settings..."},
                                   {"REMOVE_MODELS_FAILURE_TITLE", "Error Removing Model(s)"},
                                   {"BUILD_MODEL_IGNORE", "Ignore"},
                                   {"TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_OR", "Name/Data Type(or)"},
                                   {"REMOVE_MODELS_MSG", "An error has been encountered while removing selected model(s)"},
                                   {"BUILD_MODEL_PROP", "Properties"},
                                   {"SYSTEM_FAILURE", "System Failure"},
                                   {"USE_CUSTOM_RBTN_LABEL", "Custom model test data settings"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_DISTINCT", "Distinct Values"},
                                   {"TYPE_COLUMN", "Type"},
                                   {"APPLY_AT_SUPPLEMENTAL_TAB_DESCRIPTION", "Specify activity default apply output supplemental attributes."},
                                   {"AVAILABLE_COLUMNS", "Compatible Columns:"},
                                   {"BUILD_MODEL_IMMUTABLE_MSG", "The model settings you trying to change already reference a mining model.  In order to change these settings the model and its results must be dropped.\n\nContinue changing settings and drop existing model and its results?"},
                                   {"USAGE_SET_INPUT_TITLE", "Setting Inputs"},
                                   {"AT_APPLY_DATA_SETTINGS_FAILURE_TITLE", "Failed to save default apply data settings."},
                                   {"TABLE_SUMMARY_EDITOR_FILTER_LABEL", "Filter:"},
                                   {"MODEL_ATN_TEST_DATA_SETTINGS", "Test Data Settings"},
                                   {"AT_TEST_DATA_SETTINGS_DIALOG_TITLE", "Default Test Input Data Settings"},
                                   {"BUILD_USAGE_DEF_TABLE_HDR", "..."},
                                   {"ACTIVITY_TEST_PURGE_ICON", "res/images/remove_file.png"},
                                   {"RESULTS_TAB_POPUP_PROPERTIES", "Properties"},
                                   {"TEST_RESULTS_TAB_HEADER", "Test Results"},
                                   {"BUILD_MODEL_IMMUTABLE_TITLE", "Model Exists"},
                                   {"PREDICTION_OUTPUT", "prediction "},
                                   {"USE_SPLIT_RBTN_LABEL_MNEMONIC", "S"},
                                   {"VALIDATION_FAILED_DIALOG_TITLE", "Validation failed"},
                                   {"TABLE_SUMMARY_EDITOR_COLUMN_MAX", "Max Value"},
                                   {"BUILD_DATA", "Input Data:"},
                                   {"RESULTS_TAB_MODEL_NAME", "Model Name"},
                                   {"TEST_RESULTS_COMPARE", "Compare..."},
                                   {"REMOVING_MODELS_TITLE", "Removing Models"},
                                   {"ACTIVITY_CLOSE_RELATED_TITLE", "Close Related Editors?"},
                                   {"APPLY_CLA_TAB_NODE_ID", "Node ID"},
                                   {"BUILD_COMPARE_FAILED_MSG", "Unexpected compare dialog failure"},
                                   {"TEST_DATA_SETTINGS", "Default Test Data..."},
                                   {"TEST_ARCHIVE", "Archive..."},
                                   {"APPLY_AT_INPUT_DATA_TAB_DESCRIPTION", "Specify activity default apply input base table mappings."},
                                   {"BUILD_MODEL_NOT_BUILT", "Not built"},
                                   {"APPLY_CLA_TAB_TARGET_VAL_COLUMN", "Target Value"},
                                   {"NAME_COLUMN", "Name"},
                                   {"BUILD_COMPARE_USAGE_MSG", "Select two or more models to compare data usage settings"},
                                   {"BUILD_COMMENT", "Comment:"},
                                   {"BUILD_DATA_USAGE_TARGET", "Target"},
                                   {"SUPPLEMENTAL_COLUMN", "Supplemental"},
                                   {"TEST_ATN_DATA_SETTINGS", "Test Data..."},
                                   {"APPLY_SUPPLEMENTAL_TAB_TITLE", "Supplemental"},
                                   {"AT_TEST_DATA_SETTINGS_DESCRIPTION", "Specify default test data settings for the activity."},
                                   {"ATN_TEST_DATA_SETTINGS_FAILURE_TITLE", "Failed to save model test data settings."},
                                   {"COST_OUTPUT", "cost "},
                                   {"GO_BTN_MNEMONIC", "G"},
                                   {"ADDING_MODEL_TITLE", "Adding Model"},
                                   {"ATLEAST_ONE_OUPUT_COLUMN", "Atleast one output column must be selected."},
                                   {"EDITOR_PANEL_NAME", "Activity"},
                                   {"TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_AND", "Name/Data Type(and)"},
                                   {"BUILD_DATA_USAGE_INPUT", "Input"},
                                   {"USE_SPLIT_RBTN_LABEL", "Split for Test"},
                                   {"BUILD_DATA_USAGE_LBL", "Data Usage"},
                                   {"APPLY_SUPPLEMENTAL_TAB_USE_AT_LEVEL", "Default Apply Output Supplemental Attributes"}};

	/**
	 * Each public constant names one key of the table above, so a caller can write
	 * get(ActivityEditorLrb.MODEL) and get "Model" back. The value of a constant, not the Java
	 * field name, is what reaches the lookup. A constant whose value has no matching row makes get
	 * throw MissingResourceException at run time. Nothing checks this at compile time. Renaming a
	 * key therefore means editing both the row and the constant's value.
	 */
	public static final String MODEL = "MODEL";
	public static final String APPLY_SUPPLEMENTAL_TAB_USE_ATN_LEVEL = "APPLY_SUPPLEMENTAL_TAB_USE_ATN_LEVEL";
	public static final String TEST_RESULTS_TAB_POPUP_VIEW_RESULT = "TEST_RESULTS_TAB_POPUP_VIEW_RESULT";
	/**
	 * The matching text refers the user to a detail section. The table only stores the sentence;
	 * showing any detail alongside it is left to whoever displays the message.
	 */
	public static final String TABLE_SUMMARY_EDITOR_FAILURE_MESG = "TABLE_SUMMARY_EDITOR_FAILURE_MESG";
	public static final String MODEL_BUILD_INPUT_TABLES = "MODEL_BUILD_INPUT_TABLES";
	public static final String FILTER_TABLES_ADA = "FILTER_TABLES_ADA";
	public static final String ADD_MODEL_FAILURE_TITLE = "ADD_MODEL_FAILURE_TITLE";
	/**
	 * The value for this key is a relative path ("res/images/trendchart_dis.png"), not user-facing
	 * text. The table stores it as a plain String. Turning it into an image is up to the caller.
	 * Changing the path here without moving the file alters which resource the caller asks for.
	 * The same holds for the other keys whose values start with res/images/.
	 */
	public static final String ACTIVITY_TREND_COMPARE_DIS = "ACTIVITY_TREND_COMPARE_DIS";
	public static final String ATN_APPLY_DATA_SETTINGS_DIALOG_TITLE = "ATN_APPLY_DATA_SETTINGS_DIALOG_TITLE";
	public static final String PROPERTIES_DLG_TYPE = "PROPERTIES_DLG_TYPE";
	public static final String REMOVING_MODELS_MSG = "REMOVING_MODELS_MSG";
	public static final String ADD_MODEL_FAILURE_MSG = "ADD_MODEL_FAILURE_MSG";
	public static final String ATN_APPLY_DATA_SETTINGS_FAILURE_TITLE = "ATN_APPLY_DATA_SETTINGS_FAILURE_TITLE";
	public static final String GO_BTN = "GO_BTN";
	public static final String FILTER_COLUMNS_ADA = "FILTER_COLUMNS_ADA";
	public static final String BUILD_COMPARE_USAGE_TITLE = "BUILD_COMPARE_USAGE_TITLE";
	public static final String BUILD_USAGE_DEF_TABLE_TXT = "BUILD_USAGE_DEF_TABLE_TXT";
	public static final String RESULTS_TAB_TARGET = "RESULTS_TAB_TARGET";
	public static final String ACTIVITY_NOT_TESTED = "ACTIVITY_NOT_TESTED";
	public static final String BUILD_MODEL_REMOVE = "BUILD_MODEL_REMOVE";
	public static final String ATN_APPLY_DATA_SETTINGS_DESCRIPTION = "ATN_APPLY_DATA_SETTINGS_DESCRIPTION";
	/**
	 * The value for this key is a single letter ("A"), as for the other keys ending in MNEMONIC. A
	 * localized bundle that overrides it supplies its own letter. The table does not tie the
	 * letter to any character of the label it goes with.
	 */
	public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
	public static final String SELECT_COLUMN = "SELECT_COLUMN";
	/**
	 * The matching text holds a {0} placeholder in java.text.MessageFormat style. getString
	 * returns the pattern unchanged, so filling it in happens outside this class. For example,
	 * MessageFormat.format(get(INVALID_TOP_N_VALUE), 10) yields "Top N value must be an integer
	 * value and must be >=1 and <=10". The pattern has no single quotes, so MessageFormat's quote
	 * handling does not alter it.
	 */
	public static final String INVALID_TOP_N_VALUE = "INVALID_TOP_N_VALUE";
	public static final String ARCHIVE = "ARCHIVE";
	public static final String FILTER_TABLES_MNEMONIC = "FILTER_TABLES_MNEMONIC";
	public static final String ATN_TEST_DATA_SETTINGS_DIALOG_TITLE = "ATN_TEST_DATA_SETTINGS_DIALOG_TITLE";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_SKEWNESS = "TABLE_SUMMARY_EDITOR_COLUMN_SKEWNESS";
	public static final String ACTIVITY_EDITOR_TEST_TAB = "ACTIVITY_EDITOR_TEST_TAB";
	public static final String BUILD_MODEL_NAME = "BUILD_MODEL_NAME";
	public static final String DEFAULT_TEST_DATA_LABEL = "DEFAULT_TEST_DATA_LABEL";
	public static final String TABLE_SUMMARY_EDITOR_FAILURE_TITLE = "TABLE_SUMMARY_EDITOR_FAILURE_TITLE";
	public static final String ACTIVITY_TREND_COMPARE_ENA = "ACTIVITY_TREND_COMPARE_ENA";
	public static final String ADDING_MODEL_MSG = "ADDING_MODEL_MSG";
	public static final String BUILD_LOADING_MODEL = "BUILD_LOADING_MODEL";
	public static final String AT_TEST_DATA_SETTINGS_FAILURE_TITLE = "AT_TEST_DATA_SETTINGS_FAILURE_TITLE";
	public static final String ARCHIVE_YES = "ARCHIVE_YES";
	public static final String USAGE_SET_IGNORE_TITLE = "USAGE_SET_IGNORE_TITLE";
	public static final String BUILD_COMPARE_FAILED_TITLE = "BUILD_COMPARE_FAILED_TITLE";
	/**
	 * The stored value is "probability " with a trailing space. This also holds for NODE_OUTPUT,
	 * COST_OUTPUT and PREDICTION_OUTPUT. The space is part of the value that getString returns, so
	 * anything a caller appends directly to it is separated by one space. Trimming the value here
	 * would change that joined result.
	 */
	public static final String PROBABILITY_OUTPUT = "PROBABILITY_OUTPUT";
	public static final String APPLY_SUPPLEMENTAL_TAB_DESCRIPTION = "APPLY_SUPPLEMENTAL_TAB_DESCRIPTION";
	public static final String BUILD_MODEL_TARGET = "BUILD_MODEL_TARGET";
	public static final String FILTER_COLUMNS = "FILTER_COLUMNS";
	public static final String ATLEAST_ONE_TARGET_MUST_BE_SELECTED = "ATLEAST_ONE_TARGET_MUST_BE_SELECTED";
	public static final String PROPERTIES_DLG_GENERAL = "PROPERTIES_DLG_GENERAL";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_MIN = "TABLE_SUMMARY_EDITOR_COLUMN_MIN";
	public static final String ACTIVITY_EDITOR_BUILD_TAB = "ACTIVITY_EDITOR_BUILD_TAB";
	/**
	 * The pattern wraps {0} in escaped double quotes. With an argument of AGE, a MessageFormat
	 * call would give: Column mapping(s) "AGE" required. Double quotes have no special meaning to
	 * MessageFormat, so they pass through as literal characters.
	 */
	public static final String INVALID_MISSING_COLUMN_MAPS = "INVALID_MISSING_COLUMN_MAPS";
	/**
	 * The text carries one {0} argument placed before the words "output column name". Unless it is
	 * formatted, the braces appear literally in whatever displays the raw value.
	 */
	public static final String VALID_OUTPUT_COL_NAME = "VALID_OUTPUT_COL_NAME";
	public static final String AT_APPLY_DATA_SETTINGS_DIALOG_TITLE = "AT_APPLY_DATA_SETTINGS_DIALOG_TITLE";
	public static final String BUILD_MODEL_INPUT = "BUILD_MODEL_INPUT";
	public static final String TOP_N_MUST_BE_SPECIFIED = "TOP_N_MUST_BE_SPECIFIED";
	public static final String RETRIEVING_ACTIVITY_DETAILS = "RETRIEVING_ACTIVITY_DETAILS";
	public static final String APPLY_RESULT_BASE_NAME = "APPLY_RESULT_BASE_NAME";
	/**
	 * Same quoted {0} pattern as INVALID_MISSING_COLUMN_MAPS. Only the leading noun differs: table
	 * mappings instead of column mappings.
	 */
	public static final String INVALID_MISSING_TABLE_MAPS = "INVALID_MISSING_TABLE_MAPS";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_VAR = "TABLE_SUMMARY_EDITOR_COLUMN_VAR";
	public static final String TEST_DATA_SETTINGS_FAILURE_MESG = "TEST_DATA_SETTINGS_FAILURE_MESG";
	public static final String ARCHIVE_NO = "ARCHIVE_NO";
	/**
	 * The stored value contains "\n\n" line breaks, which the table's compile-time concatenation
	 * joins into one string. Whether the breaks show as separate lines depends on the component
	 * that displays the text. This key does no formatting of its own.
	 */
	public static final String ACTIVITY_CLOSE_RELATED_MSG = "ACTIVITY_CLOSE_RELATED_MSG";
	public static final String FILTER_COLUMNS_MNEMONIC = "FILTER_COLUMNS_MNEMONIC";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_AVG = "TABLE_SUMMARY_EDITOR_COLUMN_AVG";
	public static final String APPLY_CLA_TAB_COST = "APPLY_CLA_TAB_COST";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_STD = "TABLE_SUMMARY_EDITOR_COLUMN_STD";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_NAME = "TABLE_SUMMARY_EDITOR_COLUMN_NAME";
	public static final String USAGE_SET_TARGET_MSG = "USAGE_SET_TARGET_MSG";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_PERCENT_NULL = "TABLE_SUMMARY_EDITOR_COLUMN_PERCENT_NULL";
	public static final String BUILD_MODEL_ADD = "BUILD_MODEL_ADD";
	public static final String RUN_ACTIVITY = "RUN_ACTIVITY";
	/**
	 * Unlike the neighbouring *_OUTPUT values, the stored value "rank" has no trailing space. Text
	 * appended to it directly is therefore not separated by one.
	 */
	public static final String RANK_OUTPUT = "RANK_OUTPUT";
	public static final String APPLY_RESULTS_TAB_POPUP_VIEW_RESULT = "APPLY_RESULTS_TAB_POPUP_VIEW_RESULT";
	public static final String ATN_TEST_DATA_SETTINGS_DESCRIPTION = "ATN_TEST_DATA_SETTINGS_DESCRIPTION";
	public static final String APPLY_CLA_TAB_TARGET_VAL_INCLUDE = "APPLY_CLA_TAB_TARGET_VAL_INCLUDE";
	public static final String DATA_TYPE_COLUMN = "DATA_TYPE_COLUMN";
	public static final String MODEL_APPLY_MAP_TABLES = "MODEL_APPLY_MAP_TABLES";
	public static final String USAGE_SET_IGNORE_MSG = "USAGE_SET_IGNORE_MSG";
	public static final String TEST_RESULT_BASE_NAME = "TEST_RESULT_BASE_NAME";
	public static final String ACTIVITY_EDITOR_APPLY_TAB = "ACTIVITY_EDITOR_APPLY_TAB";
	public static final String BUILD_MODEL_VIEW = "BUILD_MODEL_VIEW";
	/**
	 * This constant's value ends in ".ada" with a dot, while its Java name uses an underscore. The
	 * lookup key is the dotted string "TABLE_SUMMARY_EDITOR_FILTER.ada", which matches the table
	 * row of the same spelling. A caller passing the literal "TABLE_SUMMARY_EDITOR_FILTER_ADA"
	 * would miss and get MissingResourceException. Passing this constant avoids that. Keep the dot
	 * if the row is edited.
	 */
	public static final String TABLE_SUMMARY_EDITOR_FILTER_ADA = "TABLE_SUMMARY_EDITOR_FILTER.ada";
	public static final String NODE_OUTPUT = "NODE_OUTPUT";
	public static final String BUILD_MODEL_SETTINGS_LBL = "BUILD_MODEL_SETTINGS_LBL";
	public static final String BUILD_DATA_USAGE_IGNORE = "BUILD_DATA_USAGE_IGNORE";
	public static final String SHOW_ARCHIVES = "SHOW_ARCHIVES";
	public static final String USE_CUSTOM_RBTN_LABEL_ADA = "USE_CUSTOM_RBTN_LABEL_ADA";
	public static final String TABLE_SUMMARY_EDITOR_PERCENT_DISTINCT = "TABLE_SUMMARY_EDITOR_PERCENT_DISTINCT";
	public static final String ACTIVITY_TEST_ARCHIVE_ICON = "ACTIVITY_TEST_ARCHIVE_ICON";
	public static final String APPLY_OUTPUT_COLUMN_NAME_CONFLICTS = "APPLY_OUTPUT_COLUMN_NAME_CONFLICTS";
	public static final String APPLY_CLA_TAB_OUTPUT_COLS_LABEL = "APPLY_CLA_TAB_OUTPUT_COLS_LABEL";
	public static final String APPLY_INPUT_DATA_TAB_USE_AT_LEVEL = "APPLY_INPUT_DATA_TAB_USE_AT_LEVEL";
	public static final String PROPERTIES_DLG_MAPPING = "PROPERTIES_DLG_MAPPING";
	public static final String USE_CUSTOM_RBTN_LABEL_MNEMONIC = "USE_CUSTOM_RBTN_LABEL_MNEMONIC";
	public static final String USAGE_SET_INPUT_MSG = "USAGE_SET_INPUT_MSG";
	public static final String BUILD_MODEL_LAST_BUILT = "BUILD_MODEL_LAST_BUILT";
	public static final String BUILD_COMPARE_COLUMN_MODEL = "BUILD_COMPARE_COLUMN_MODEL";
	/**
	 * As with TABLE_SUMMARY_EDITOR_FILTER_ADA, the key uses a dot (".mnemonic"), not the
	 * underscore in the field name. Its row maps it to the single letter "F".
	 */
	public static final String TABLE_SUMMARY_EDITOR_FILTER_MNEMONIC = "TABLE_SUMMARY_EDITOR_FILTER.mnemonic";
	public static final String APPLY_CLA_TAB_TOP_N = "APPLY_CLA_TAB_TOP_N";
	public static final String RESULTS_TAB_ALGORITHM = "RESULTS_TAB_ALGORITHM";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_MEDIAN = "TABLE_SUMMARY_EDITOR_COLUMN_MEDIAN";
	public static final String APPLY_DATA_SETTINGS_FAILURE_MESG = "APPLY_DATA_SETTINGS_FAILURE_MESG";
	public static final String TEST_TREND_COMPARISON = "TEST_TREND_COMPARISON";
	public static final String SELECT_TABLE = "SELECT_TABLE";
	public static final String ACTIVITY_EDITOR_ICON_RES_LBL = "ACTIVITY_EDITOR_ICON_RES_LBL";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_DATA_TYPE = "TABLE_SUMMARY_EDITOR_COLUMN_DATA_TYPE";
	public static final String TABLE_SUMMARY_EDITOR_LOADING = "TABLE_SUMMARY_EDITOR_LOADING";
	public static final String APPLY_CLA_TAB_TARGET_VAL = "APPLY_CLA_TAB_TARGET_VAL";
	public static final String ACTIVITY_IGNORE_USAGE_ICON = "ACTIVITY_IGNORE_USAGE_ICON";
	public static final String BUILD_DATA_USAGE_COMPARE = "BUILD_DATA_USAGE_COMPARE";
	public static final String ACTIVITY_INPUT_USAGE_ICON = "ACTIVITY_INPUT_USAGE_ICON";
	public static final String TEST_NAME = "TEST_NAME";
	public static final String SUPPLEMENTAL_COLUMN_NAME_CONFLICTS = "SUPPLEMENTAL_COLUMN_NAME_CONFLICTS";
	public static final String LOADING_APPLY_SETTINGS = "LOADING_APPLY_SETTINGS";
	public static final String RETRIEVING_ACTIVITY = "RETRIEVING_ACTIVITY";
	public static final String ACTIVITY_TEST_DATA_ICON = "ACTIVITY_TEST_DATA_ICON";
	public static final String TEST_RESULTS_TAB_LATEST_RESULT = "TEST_RESULTS_TAB_LATEST_RESULT";
	public static final String ACTIVITY = "ACTIVITY";
	public static final String BUILD_MODEL_ALGORITHM = "BUILD_MODEL_ALGORITHM";
	public static final String APPLY_CLA_TAB_PROBABILITY = "APPLY_CLA_TAB_PROBABILITY";
	public static final String ACTIVITY_NOT_APPLIED = "ACTIVITY_NOT_APPLIED";
	public static final String TABLE_SUMMARY_EDITOR_FAILED_TO_LOAD_TABLE_SUMMARY = "TABLE_SUMMARY_EDITOR_FAILED_TO_LOAD_TABLE_SUMMARY";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_KURTOSIS = "TABLE_SUMMARY_EDITOR_COLUMN_KURTOSIS";
	public static final String APPLY_CLA_TAB_TOP_1 = "APPLY_CLA_TAB_TOP_1";
	public static final String TEST_PURGE = "TEST_PURGE";
	public static final String COLUMN_CHOOSER_DLG_TITLE = "COLUMN_CHOOSER_DLG_TITLE";
	public static final String APPLY_OUTPUT_OPTIONS_TAB_TITLE = "APPLY_OUTPUT_OPTIONS_TAB_TITLE";
	public static final String BUILD_NAME = "BUILD_NAME";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_HISTOGRAM = "TABLE_SUMMARY_EDITOR_COLUMN_HISTOGRAM";
	public static final String APPLY_ATN_DATA_SETTINGS = "APPLY_ATN_DATA_SETTINGS";
	public static final String MODEL_ATN_APPLY_DATA_SETTINGS = "MODEL_ATN_APPLY_DATA_SETTINGS";
	/**
	 * The pattern takes one {0} argument near its start. The sentence states a uniqueness rule
	 * between supplemental and apply output column names; checking that rule is done outside this
	 * class.
	 */
	public static final String SUPPLEMENTAL_APPLYOUTPUT_COLUMN_CONFLICTS = "SUPPLEMENTAL_APPLYOUTPUT_COLUMN_CONFLICTS";
	public static final String FILTER_TABLES = "FILTER_TABLES";
	public static final String APPLY_INPUT_DATA_TAB_USE_ATN_LEVEL = "APPLY_INPUT_DATA_TAB_USE_ATN_LEVEL";
	public static final String APPLY_DATA_MAPPING_TAB_TITLE = "APPLY_DATA_MAPPING_TAB_TITLE";
	public static final String USAGE_SET_TARGET_TITLE = "USAGE_SET_TARGET_TITLE";
	public static final String TEST_RESULTS_TAB_POPUP_COMPARE_RESULT = "TEST_RESULTS_TAB_POPUP_COMPARE_RESULT";
	public static final String APPLY_DATA_SETTINGS = "APPLY_DATA_SETTINGS";
	public static final String APPLY_CLA_TAB_DESCRIPTION = "APPLY_CLA_TAB_DESCRIPTION";
	public static final String USE_ACTIVITY_LEVEL_RBTN_LABEL = "USE_ACTIVITY_LEVEL_RBTN_LABEL";
	public static final String USE_SPLIT_RBTN_LABEL_ADA = "USE_SPLIT_RBTN_LABEL_ADA";
	public static final String AT_APPLY_DATA_SETTINGS_DESCRIPTION = "AT_APPLY_DATA_SETTINGS_DESCRIPTION";
	public static final String RESULTS_TAB_DATE_CREATED = "RESULTS_TAB_DATE_CREATED";
	public static final String APPLY_RESULTS_TAB_LATEST_RESULT = "APPLY_RESULTS_TAB_LATEST_RESULT";
	public static final String MODEL_TEST_MAP_TABLES = "MODEL_TEST_MAP_TABLES";
	public static final String ALIAS_COLUMN = "ALIAS_COLUMN";
	public static final String APPLY_CLA_TAB_PREDICTION = "APPLY_CLA_TAB_PREDICTION";
	public static final String BUILD_LOADING_MODEL_MSG = "BUILD_LOADING_MODEL_MSG";
	public static final String APPLY_INPUT_DATA_TAB_DESCRIPTION = "APPLY_INPUT_DATA_TAB_DESCRIPTION";
	public static final String DEFAULT_TEST_DATA_LABEL_ADA = "DEFAULT_TEST_DATA_LABEL_ADA";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_MODE = "TABLE_SUMMARY_EDITOR_COLUMN_MODE";
	public static final String APPLY_RESULTS_TAB_HEADER = "APPLY_RESULTS_TAB_HEADER";
	public static final String ACTIVITY_TARGET_USAGE_ICON = "ACTIVITY_TARGET_USAGE_ICON";
	public static final String BUILD_DATA_SETTINGS = "BUILD_DATA_SETTINGS";
	public static final String REMOVE_MODELS_FAILURE_TITLE = "REMOVE_MODELS_FAILURE_TITLE";
	public static final String BUILD_MODEL_IGNORE = "BUILD_MODEL_IGNORE";
	public static final String TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_OR = "TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_OR";
	public static final String REMOVE_MODELS_MSG = "REMOVE_MODELS_MSG";
	public static final String BUILD_MODEL_PROP = "BUILD_MODEL_PROP";
	public static final String SYSTEM_FAILURE = "SYSTEM_FAILURE";
	public static final String USE_CUSTOM_RBTN_LABEL = "USE_CUSTOM_RBTN_LABEL";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_DISTINCT = "TABLE_SUMMARY_EDITOR_COLUMN_DISTINCT";
	public static final String TYPE_COLUMN = "TYPE_COLUMN";
	public static final String APPLY_AT_SUPPLEMENTAL_TAB_DESCRIPTION = "APPLY_AT_SUPPLEMENTAL_TAB_DESCRIPTION";
	public static final String AVAILABLE_COLUMNS = "AVAILABLE_COLUMNS";
	/**
	 * A confirmation text with embedded "\n\n" breaks between the explanation and the question.
	 * Like the other values, it is returned verbatim by get and res.
	 */
	public static final String BUILD_MODEL_IMMUTABLE_MSG = "BUILD_MODEL_IMMUTABLE_MSG";
	public static final String USAGE_SET_INPUT_TITLE = "USAGE_SET_INPUT_TITLE";
	public static final String AT_APPLY_DATA_SETTINGS_FAILURE_TITLE = "AT_APPLY_DATA_SETTINGS_FAILURE_TITLE";
	public static final String TABLE_SUMMARY_EDITOR_FILTER_LABEL = "TABLE_SUMMARY_EDITOR_FILTER_LABEL";
	public static final String MODEL_ATN_TEST_DATA_SETTINGS = "MODEL_ATN_TEST_DATA_SETTINGS";
	public static final String AT_TEST_DATA_SETTINGS_DIALOG_TITLE = "AT_TEST_DATA_SETTINGS_DIALOG_TITLE";
	public static final String BUILD_USAGE_DEF_TABLE_HDR = "BUILD_USAGE_DEF_TABLE_HDR";
	public static final String ACTIVITY_TEST_PURGE_ICON = "ACTIVITY_TEST_PURGE_ICON";
	public static final String RESULTS_TAB_POPUP_PROPERTIES = "RESULTS_TAB_POPUP_PROPERTIES";
	public static final String TEST_RESULTS_TAB_HEADER = "TEST_RESULTS_TAB_HEADER";
	public static final String BUILD_MODEL_IMMUTABLE_TITLE = "BUILD_MODEL_IMMUTABLE_TITLE";
	public static final String PREDICTION_OUTPUT = "PREDICTION_OUTPUT";
	public static final String USE_SPLIT_RBTN_LABEL_MNEMONIC = "USE_SPLIT_RBTN_LABEL_MNEMONIC";
	public static final String VALIDATION_FAILED_DIALOG_TITLE = "VALIDATION_FAILED_DIALOG_TITLE";
	public static final String TABLE_SUMMARY_EDITOR_COLUMN_MAX = "TABLE_SUMMARY_EDITOR_COLUMN_MAX";
	public static final String BUILD_DATA = "BUILD_DATA";
	public static final String RESULTS_TAB_MODEL_NAME = "RESULTS_TAB_MODEL_NAME";
	public static final String TEST_RESULTS_COMPARE = "TEST_RESULTS_COMPARE";
	public static final String REMOVING_MODELS_TITLE = "REMOVING_MODELS_TITLE";
	public static final String ACTIVITY_CLOSE_RELATED_TITLE = "ACTIVITY_CLOSE_RELATED_TITLE";
	public static final String APPLY_CLA_TAB_NODE_ID = "APPLY_CLA_TAB_NODE_ID";
	public static final String BUILD_COMPARE_FAILED_MSG = "BUILD_COMPARE_FAILED_MSG";
	public static final String TEST_DATA_SETTINGS = "TEST_DATA_SETTINGS";
	public static final String TEST_ARCHIVE = "TEST_ARCHIVE";
	public static final String APPLY_AT_INPUT_DATA_TAB_DESCRIPTION = "APPLY_AT_INPUT_DATA_TAB_DESCRIPTION";
	public static final String BUILD_MODEL_NOT_BUILT = "BUILD_MODEL_NOT_BUILT";
	public static final String APPLY_CLA_TAB_TARGET_VAL_COLUMN = "APPLY_CLA_TAB_TARGET_VAL_COLUMN";
	public static final String NAME_COLUMN = "NAME_COLUMN";
	public static final String BUILD_COMPARE_USAGE_MSG = "BUILD_COMPARE_USAGE_MSG";
	public static final String BUILD_COMMENT = "BUILD_COMMENT";
	public static final String BUILD_DATA_USAGE_TARGET = "BUILD_DATA_USAGE_TARGET";
	public static final String SUPPLEMENTAL_COLUMN = "SUPPLEMENTAL_COLUMN";
	public static final String TEST_ATN_DATA_SETTINGS = "TEST_ATN_DATA_SETTINGS";
	public static final String APPLY_SUPPLEMENTAL_TAB_TITLE = "APPLY_SUPPLEMENTAL_TAB_TITLE";
	public static final String AT_TEST_DATA_SETTINGS_DESCRIPTION = "AT_TEST_DATA_SETTINGS_DESCRIPTION";
	public static final String ATN_TEST_DATA_SETTINGS_FAILURE_TITLE = "ATN_TEST_DATA_SETTINGS_FAILURE_TITLE";
	public static final String COST_OUTPUT = "COST_OUTPUT";
	public static final String GO_BTN_MNEMONIC = "GO_BTN_MNEMONIC";
	public static final String ADDING_MODEL_TITLE = "ADDING_MODEL_TITLE";
	public static final String ATLEAST_ONE_OUPUT_COLUMN = "ATLEAST_ONE_OUPUT_COLUMN";
	public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
	public static final String TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_AND = "TABLE_SUMMARY_EDITOR_FILTER_CATEGORY_ALL_AND";
	public static final String BUILD_DATA_USAGE_INPUT = "BUILD_DATA_USAGE_INPUT";
	public static final String USE_SPLIT_RBTN_LABEL = "USE_SPLIT_RBTN_LABEL";
	public static final String BUILD_DATA_USAGE_LBL = "BUILD_DATA_USAGE_LBL";
	/**
	 * Adding a text requires both a new row in contents and, if callers should use a constant, a
	 * field here whose value equals that row's key. A row alone still works through a literal key.
	 * A constant alone throws MissingResourceException when looked up.
	 */
	public static final String APPLY_SUPPLEMENTAL_TAB_USE_AT_LEVEL = "APPLY_SUPPLEMENTAL_TAB_USE_AT_LEVEL";

    /**
     * ResourceBundle.getBundle creates class-based bundles by calling a public no-argument
     * constructor. Removing it, or making it non-public, would make the load in getBundle fail.
     * The body is empty because ListResourceBundle builds its lookup map lazily from getContents
     * on first use.
     */
    public ActivityEditorLrb() {
    }

    /**
     * Returns the shared bundle, loading it on the first call and returning the cached object
     * after that. The final modifier on this static method stops a subclass from hiding it with
     * its own static getBundle. When called from two threads at once before the field is set, both
     * may run the load. Each then assigns a bundle for the same base name and locale.
     */
    public static final ResourceBundle getBundle() {
    	// A null field means no bundle has been stored yet. If the load below throws, the
    	// exception reaches the caller and the field stays null, so the next call tries again
    	// instead of caching a failure.
    	if (instance == null) {
    		// Loads by fully qualified name using the default locale. With a default of fr_FR, for
    		// instance, candidates such as ActivityEditorLrb_fr_FR and ActivityEditorLrb_fr are
    		// tried before this base class. Any that exist are chained so missing keys fall back
    		// to here. The name string must match this class's package and name exactly. If the
    		// class is moved or renamed without updating it, ResourceBundle.getBundle throws
    		// MissingResourceException when none of the candidates is found.
    		instance = ResourceBundle.getBundle("oracle.dmt.dataminer.aeditor.ActivityEditorLrb");
    	}
    	// Every static caller receives this same object, so all lookups share one lookup map and
    	// one locale choice.
    	return instance;    	
    }

    /**
     * Looks up a text by key in the cached bundle, loading it first if needed. getString searches
     * this bundle and then its parents. It throws MissingResourceException when no bundle in the
     * chain has the key, and NullPointerException for a null key. All values in the table are
     * Strings, so the internal cast in getString cannot fail for keys defined here. For example,
     * get(GO_BTN) returns "Go".
     */
    public static String get(String key) {
    	// getBundle is called on each lookup rather than reading the field directly. This is what
    	// makes the first get call trigger loading without any separate setup step.
    	return getBundle().getString(key);
    }

    /**
     * Delegates to get with the same key, so it returns the same text and throws the same
     * exceptions. For example, res(TEST_NAME) and get(TEST_NAME) both give "Name:".
     */
    public static String res(String key) {
    	return ActivityEditorLrb.get(key);
    }

    /**
     * Called by ListResourceBundle, not by editor code, the first time a key is looked up on a
     * given bundle instance. The rows are copied into that instance's lookup map at that point.
     * Edits to the array made after that first lookup are not seen by that instance.
     */
    public Object[][] getContents() {
        // Returns the static array itself, so every instance of this class builds its lookup map
        // from the same rows.
        return contents;
    }

}

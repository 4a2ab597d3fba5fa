/*
 * Supplies the display text, image paths and message patterns used by the workflow property
 * inspector, as a list-based resource bundle keyed by strings. The static get and res methods look
 * up a value by key through one cached bundle; getBundle loads it by this class's own fully
 * qualified name the first time it is needed. The bundle framework then creates the class through
 * its public no-argument constructor and reads the key/value rows that getContents hands back. The
 * public string constants repeat the key texts of the rows, so callers pass a named constant
 * instead of typing a literal. The cached bundle reference is the only mutable state the static
 * methods share.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * A ListResourceBundle answers lookups from the two-column table returned by getContents. Every
 * value in that table is a String, so getString works for each key; getObject would return the
 * same objects.
 */
public class PropertyLrb extends ListResourceBundle {
  
    /**
     * Stays null until the first getBundle call succeeds, and is never reset after that. It holds
     * the bundle resolved for whatever default locale was in effect at that moment.
     */
    private static ResourceBundle instance;
    /**
     * Loads the bundle lazily and then reuses it. ResourceBundle.getBundle(String) uses the
     * default locale and the caller's class loader. It tries locale-specific names first and then
     * falls back to the base name. For a French default locale it would look for
     * PropertyLrb_fr_FR, then PropertyLrb_fr, then this class. Keys missing from a more specific
     * bundle are answered by its parent. If nothing can be loaded, MissingResourceException is
     * thrown, instance stays null, and the next call tries again.
     */
    public static final ResourceBundle getBundle() {
        // Once the reference is set, this test skips loading entirely. A later change to the
        // default locale therefore has no effect on what get and res return for the rest of the
        // run.
        if (instance == null) {
            // The base name must match this class's package and simple name exactly. If the class
            // is moved or renamed without editing this string, loading fails with
            // MissingResourceException on the first lookup.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.PropertyLrb");
        }
        return instance;
    }
    
    /**
     * Delegates to ResourceBundle.getString on the cached bundle, which searches that bundle and
     * then its parent chain. An unknown key throws MissingResourceException, and a null key throws
     * NullPointerException. For example, get(PI_COST_BENEFIT_ADD) returns "Add" from the base
     * table.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }
    
    /**
     * Behaves the same as get: it adds no formatting or fallback, and both names reach the same
     * cached bundle.
     */
    public static String res(String key) {
        return get(key);
    }
    
    /**
     * ResourceBundle.getBundle creates the bundle reflectively, which needs a public no-argument
     * constructor on a public class. Removing this constructor, or narrowing its access, makes
     * every lookup fail to load the bundle.
     */
    public PropertyLrb() {
    }
    /**
     * ListResourceBundle calls this on its first key lookup and copies the rows into its own map.
     * A row with a null key or value would raise NullPointerException at that point. The shared
     * static array is returned as is, so any bundle instance built later loads whatever the array
     * holds at that time.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each inner array is one {key, value} row. Values are of three kinds: plain labels, image
     * paths under res/images/, and message patterns containing {0}. Rows are loaded into a map, so
     * their order has no effect on lookup. If a key appeared twice, the later row would replace
     * the earlier one. Whitespace inside values is returned verbatim; for example, the value
     * "Models  " keeps both trailing spaces. Several keys have a sibling ending in .ada that holds
     * a longer sentence, such as PI_WORKFLOW_COMMENT next to PI_WORKFLOW_COMMENT.ada.
     */
    static final Object[][] contents = new Object[][] {
      {"PI_ATTRIBUTES_GROUP_SOURCE_TABLE", "Source Table:"},
      {"PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS", "Supplemental Output Columns"},
      {"PI_CLASS_BUILD_GROUP_TEST_FAILED_LOADING_TARGET_VALUES", "Failed Loaded Target Values ..."},
      {"PI_ATTRIBUTES_GROUP_MODEL_TARGET", "Target:"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_NONE", "Automatic"},
      {"PI_JOIN_GROUP_KEY_COLUMNS_DESCRIPTION", "Columns used for join definition."},
      {"PI_CLASS_BUILD_GROUP_BUILD_TARGET", "Target"},
      {"PI_WORKFLOW_COMMENT_ERROR_WORKFLOW", "Unable to update comment property for workflow"},
      {"PI_DATA_SOURCE_NODE_SOURCE_TABLE", "Source Table"},
      {"PI_JOIN_GROUP_OUTPUT_COLUMNS_DESCRIPTION", "Output columns for join definition."},
      {"PI_CLASS_BUILD_GROUP_BUILD_CASE_ID_DESCRIPTION", "Case ID"},
      {"PI_ATTRIBUTES_GROUP_COST_MATRIX_DIS", "res/images/identitymanagement_ena.png"},
      {"PI_CLASS_BUILD_GROUP_MODEL_NAME", "Model Name"},
      {"PI_ATTRIBUTES_GROUP_INVALID_ATTRIBUTE_ICON", "res/images/error_status.png"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_LABEL", "Lift / Profit Settings"},
      {"PI_MODEL_GROUP_MODEL_TARGET_VALUES", "Target Values"},
      {"PI_TEST_GROUP_MODELS", "Models"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_ROC", "Tune - ROC"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT", "Data Source Table Content"},
      {"PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_MESG", "Unable to load property inspector."},
      {"PI_CLASS_BUILD_GROUP_MODEL_TUNE", "Tune Model or Result "},
      {"PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED", "Attributes Removed"},
      {"PI_CLASS_BUILD_GROUP_TEST_AUTO", "Auto"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_SEED", "Seed:"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE_MSG", "Please select target values"},
      {"PI_COMMON_GROUP_NODE_COMMENT", "Node Comment"},
      {"PI_MODEL_DETAILS_ERROR_MODEL_INCONSISTENT_WITH_OUTPUT_TYPE", "Selected model is inconsistent with model details output type specified."},
      {"PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID_DESCRIPTION", "Item ID"},
      {"PI_MODEL_GROUP_MODEL_OUTPUT", "Output"},
      {"PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE", "Item Value"},
      {"PI_CLASS_BUILD_GROUP_TEST_TARGET_COUNT", "Target Values maximum count"},
      {"PI_APPLY_GROUP_APPLY_PARAMETER", "Parameter"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_BUTTON", "Tune"},
      {"PI_MODEL_GROUP_MODEL_MODELS", "Models"},
      {"PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION", "Model Annotation"},
      {"PI_CLASS_BUILD_GROUP_TEST_LOWEST", "Use Lowest occuring"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_NAME", "Name"},
      {"PI_MODEL_GROUP_MODEL_MODEL_NODE_ERROR_MESG", "Model viewer unable to create model node to display model."},
      {"PI_COMMON_GROUP_NODE_ID_DESCRIPTION", "Node ID"},
      {"PI_CLASS_BUILD_GROUP_TEST_TXN_IDS", "Transaction IDs:"},
      {"PI_ROWFILTER_GROUP_OUTPUT_COLUMNS_DESCRIPTION", "Output columns."},
      {"PI_ATTRIBUTES_GROUP_FAILURE_TITLE", "Querying Items Failure"},
      {"PI_MODEL_DETAILS_MODEL_COLUMN_NODE", "Node"},
      {"PI_MODEL_DETAILS_GROUP_FUNCTION", "Function:"},
      {"PI_MODEL_GROUP_MODEL_TARGET_DATA_TYPE", "Data Type"},
      {"PI_ATTRIBUTES_GROUP_COST_MATRIX_ENA", "res/images/identitymanagement_ena.png"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_COST", "Tune - Cost"},
      {"PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_TEST", "Test Result"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE.ada", "Selection of output type determines what query to run against the model."},
      {"PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL_DESCRIPTION", "Model Added or Removed"},
      {"PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD", "Model Build"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS_DESCRIPTION", "Attribute Alias Change"},
      {"PI_COMMON_GROUP_NODE_NAME_DUPLICATE", "Name of node entered is the same as an existing node within this workflow. "},
      {"PI_ATTRIBUTES_GROUP_VALID_ATTRIBUTE_ICON", "res/images/attribute.png"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_DESCRIPTION", "Data Source Table Content"},
      {"PI_ATTRIBUTES_GROUP_MODEL_MORE", "res/images/fyi_qualifier.png"},
      {"PI_WORKFLOW_ERROR_PROCESSING_TITLE", "Worfklow Node Level Property Failure"},
      {"PI_ATTRIBUTES_GROUP_MODEL_VIEW_TUNE", "res/images/tune.png"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE", "Sampling Type:"},
      {"PI_MODEL_GROUP_MODEL_TARGET_ATTRIBUTE", "Target Attribute"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_LIFT", "Tune - Lift"},
      {"PI_CLASS_BUILD_GROUP_TEST_LOADING_TARGET_VALUES", "Loading Target Values ..."},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_NUMROWS", "Number of Rows"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS_DESCRIPTION", "Output columns generated from model details."},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_TOPN", "TopN"},
      {"PI_ATTRIBUTES_GROUP_PROP_COMPARE_TESTS", "res/images/showdifferences.png"},
      {"PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED_DESCRIPTION", "Model Added/Removed"},
      {"PI_MODEL_GROUP_FILTER_MODEL_NAME", "Name"},
      {"PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE", "Error loading target values"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_PERCENT", "Percent"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_DATA_TYPE", "Data Type"},
      {"PI_ATTRIBUTES_GROUP_MODEL_VIEW_USAGE", "res/images/relation_usage.png"},
      {"PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL", "Model"},
      {"PI_CLASS_BUILD_GROUP_MODEL_VIEW", "View Model "},
      {"PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED_DESCRIPTION", "Attributes Removed"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_TITLE", "Error opening Lift / Profit Settings"},
      {"PI_SQL_EXPRESSION", "SQL Expression"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_TITLE", "Lift / Profit Settings"},
      {"PI_FILTER_DETAILS_GROUP_OUTPUT", "Column Filter Details Output Specification "},
      {"PI_MODEL_DETAILS_GROUP_MODEL_TYPE.ada", "Selection of model type determines what models will be allowed for selection."},
      {"PI_COST_MATRIX", "Cost Matrix"},
      {"PI_COST_BENEFIT_EDIT", "Edit"},
      {"PI_MODEL_DETAILS_MODEL_PI_ERROR_TITLE", "Model Details Node Property Inspector Error"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM_DESCRIPTION", "Algorithm settings"},
      {"PI_CLASS_BUILD_GROUP_MODEL_TUNED", "Tuning Performed"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_TUNED", "Tune"},
      {"PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED_DESCRIPTION", "Cost Benefit"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_STRATIFIED", "Stratified"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_MSG", "Error opening Lift / Profit Settings"},
      {"PI_ATTRIBUTES_GROUP_ATTRIBUTE_DATA_TYPE_COLUMN", "Data Type"},
      {"PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED_DESCRIPTION", "Test Settings"},
      {"PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_TITLE", "Remove Models"},
      {"PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS", "Cache Settings"},
      {"PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION_DESCRIPTION", "SQL Expression defined for scoring."},
      {"PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED", "Test Options"},
      {"PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT", "Model Use For Output"},
      {"PI_ATTRIBUTES_GROUP_ATTRIBUTE_ALIAS_COLUMN", "Alias"},
      {"PI_CLASS_BUILD_GROUP_TEST_HIGHEST", "Use Highest Occuring"},
      {"PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED_DESCRIPTION", "Tuning Changed"},
      {"PI_MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY", "Unable to update compatible models for selection change. See details for exception."},
      {"PI_JOIN_GROUP_FILTER", "Filter"},
      {"PI_MODEL_DETAILS_ERROR_MODEL_CHANGED", "Model specification does not match input model of that name. The mining function or algorithm may have changed. Unselect this model and select new version of model."},
      {"PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_DIS", "res/images/view_dis.png"},
      {"PI_MODEL_GROUP_MODEL_REMOVE_MODEL", "Remove"},
      {"PI_ATTRIBUTES_CACHE_GROUP_STRATIFIED_ATTRIBUTE_EMPTY", "Empty"},
      {"PI_MODEL_DETAILS_AUTO_SETTING", "Auto Setting"},
      {"PI_DATA_SOURCE_NODE_SOURCE_TABLE_DESCRIPTION", "Referenced database table"},
      {"PI_MODEL_DETAILS_GROUP_MODELS", "Model Details Model Selections"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_RANDOM", "Random"},
      {"PI_ATTRIBUTES_GROUP_VALUE_ADD_EXPRESSION_ICON", "res/images/add_agg_expr.png"},
      {"PI_COMMON_GROUP_NODE_NAME_AMPERSAND", "Name can not contain a ampersand."},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT_DESCRIPTION", "Split"},
      {"PI_TEST_GROUP_AUTO_SETTING_DESCRIPTION", "Auto Setting."},
      {"PI_COMMON_GROUP_NODE_NAME_SPACES", "Name not be empty or all spaces."},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_DESCRIPTION", "Tuning changed"},
      {"PI_MODEL_GROUP_MODEL_NAME", "Name"},
      {"PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS", "Apply Output Columns"},
      {"PI_ATTRIBUTES_GROUP_VALUE_ADD_ICON", "res/images/add_agg_elem.png"},
      {"PI_WORKFLOW_COMMENT", "Comment"},
      {"PI_CLASS_BUILD_GROUP_TEST_TEST_DATA", "Use Test Data Source for Testing"},
      {"PI_MODEL_DETAILS_MODEL_PI_NODE_LOAD_ERROR_MESG", "Unable to load node viewer."},
      {"PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED", "Attribute Output Change"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM", "Algorithm"},
      {"PI_COMMON_GROUP_NODE_COMMENT_DESCRIPTION", "Node Comment"},
      {"PI_TEST_GROUP_AUTO_SETTING", "Auto Setting"},
      {"PI_CLASS_BUILD_GROUP_MODEL_REMOVE", "Remove Model"},
      {"PI_TEST_GROUP_TEST_CASEID", "Case ID"},
      {"PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST", "Model Test"},
      {"PI_MODEL_DETAILS_GROUP_MODELS_DESCRIPTION", "Model selections and specification for extracting model details."},
      {"PI_APPLY_GROUP_APPLY_FUNCTION", "Function"},
      {"PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE_DESCRIPTION", "Item Value"},
      {"PI_COMMON_GROUP_STATUS", "Status"},
      {"PI_APPLY_GROUP_APPLY_MODEL", "Model"},
      {"PI_ATTRIBUTES_GROUP_VALUE_CLEAR_ICON", "res/images/clear.png"},
      {"PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE_MESG", "Error loading target values"},
      {"PI_CLASS_BUILD_GROUP_TEST_ALL_BUILD_DATA", "Use All Mining Build Data for Testing"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_ALIAS", "Alias"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS", "Model Ouput Columns"},
      {"PI_BUILD_GROUP_MODEL_BUILT_ICON", "res/images/approveaction_status.png"},
      {"PI_COMMON_GROUP_NODE_NAME", "Node Name"},
      {"PI_MODEL_DETAILS_MODEL_COLUMN_ALGORITHM", "Algorithm"},
      {"PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_ENA", "res/images/view_ena.png"},
      {"PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION", "Model Use For Output"},
      {"PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN", "Mark For Rerun"},
      {"PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED_DESCRIPTION", "Test Options"},
      {"PI_ATTRIBUTES_GROUP_MODEL_CASE_ID_START_VALUE", "<Specify Case ID Attributes>"},
      {"PI_MODEL_DETAILS_MODEL_COLUMN_FUNCTION", "Function"},
      {"PI_MODEL_GROUP_FILTER_MODEL_SCHEMA", "Schema"},
      {"PI_CLASS_BUILD_GROUP_TEST_DATA_BORDER_TITLE", "Test Data"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_BUILD", "Build"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS", "Attribute Alias Change"},
      {"PI_FILTER_DETAILS_GROUP_OUTPUT_DESCRIPTION", "Defines the type of output to be extracted from Column Filter as well as the column definitions."},
      {"PI_MODEL_GROUP_MODEL_VIEW_MODEL", "View"},
      {"PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MORE", "More"},
      {"PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT", "Model Use For Output"},
      {"PI_JOIN_GROUP_FILTER_CHANGED", "Filter Change"},
      {"PI_ATTRIBUTES_MODEL_USE_FOR_OUTPUT", "Output"},
      {"PI_ATTRIBUTES_GROUP_ATTRIBUTE_NAME_COLUMN", "Name"},
      {"PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION", "Attribute Output Change"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT", "Lift/Profit"},
      {"PI_JOIN_GROUP_OUTPUT_COLUMNS", "Output Columns"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS_DESCRIPTION", "Data Source Table"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE", "Sampling Size:"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST", "Test"},
      {"PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS_DESCRIPTION", "Input columns passed through as supplemental columns."},
      {"PI_COST_BENEFIT", "Cost Benefit"},
      {"PI_CLASS_BUILD_GROUP_MODEL_ADD", "Add Model"},
      {"PI_CLASS_BUILD_GROUP_BUILD_VIEW_COMPARE_TEST", "Compare Results "},
      {"PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_TITLE", "Model Node Property Inspector Error"},
      {"PI_JOIN_GROUP_KEY_COLUMNS", "Join Key Columns"},
      {"PI_COST_BENEFIT_ADD", "Add"},
      {"PI_TEST_NODE_EDIT_SETTING", "Edit Test Settings"},
      {"PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION", "Model Use For Output"},
      {"PI_CLASS_BUILD_GROUP_TEST_SPLIT_LABEL", "Split for Test: "},
      {"PI_APPLY_GROUP_COMMON_WIZARD_ICON", "res/images/tune.png"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_SPECIFIC_TARGETS_COLUMN_NAME", "Target Values"},
      {"PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED", "Model Added/Removed"},
      {"PI_JOIN_GROUP_FILTER_CHANGED_DESCRIPTION", "Filter Change"},
      {"PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED", "Cost Benefit"},
      {"PI_COMMON_GROUP_NODE_STATUS", "Node Status"},
      {"PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_BUILD", "Build"},
      {"PI_WORKFLOW_COMMENT.ada", "Sets the comment for the active workflow."},
      {"PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED", "Test Settings Changed"},
      {"PI_CLASS_BUILD_GROUP_TEST_AVAILABLE_TARGET_VALUES", "Available Values"},
      {"PI_CLASS_BUILD_GROUP_TEST_SELECTED_TARGET_VALUES", "Selected Values"},
      {"PI_COMMON_GROUP_NODE_NAME_SLASH", "Name can not contain a forward slash."},
      {"PI_MODEL_DETAILS_ERROR_MISSING_MODEL", "No model with name exists in input nodes. Unselect model to remove from node."},
      {"PI_CLASS_BUILD_GROUP_MODEL_TUNED_DESCRIPTION", "Tuning Performed"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_BENEFIT", "Tune - Benefit"},
      {"PI_MODEL_DETAILS_ERROR_TITLE", "Model Details Error"},
      {"PI_COMMON_GROUP_NODE_NAME_DESCRIPTION", "Node Name"},
      {"PI_TEST_GROUP_TEST_CASEID_DESCRIPTION", "Case ID used for Test."},
      {"PI_CLASS_BUILD_GROUP_MODEL_NAME_DESCRIPTION", "Model Name"},
      {"PI_ATTRIBUTES_GROUP_FAILURE_MESSAGE", "Unexpected error occured when querying for items. Review detail section for more information."},
      {"PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID", "Item ID"},
      {"PI_CLASS_BUILD_GROUP_BUILD_DS", "Data Source Table"},
      {"PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_TEST", "Test"},
      {"PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS_DESCRIPTION", "Columns defined using mining model scoring functions."},
      {"PI_MODEL_RENAME_TXN", "Rename Model"},
      {"PI_MODEL_GROUP_FILTER_MODEL_ALGORITHM", "Algorithm"},
      {"PI_MODEL_GROUP_MODEL_ADD_MODEL", "Add"},
      {"PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_ATTRIBUTE", "Attribute:"},
      {"PI_ATTRIBUTES_CACHE_GROUP_GENERATE_CACHE", "Generate Cache of Output Data to Optimize Viewing of Results"},
      {"PI_BUILD_GROUP_MODEL_INVALID_ICON", "res/images/databaseError.png"},
      {"PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_TITLE", "Model Viewer Error"},
      {"PI_COMMON_GROUP_NODE_COMMENT_TOO_LONG", "Comment for node exceeded {0} characters, truncated to {0}. "},
      {"PI_COMMON_GROUP_NODE_STATUS_DESCRIPTION", "Node Status"},
      {"PI_ROWFILTER_GROUP_FILTER_DESCRIPTION", "Filter used to define row filter condition."},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_COMMENT", "Comment"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT", "Split"},
      {"PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION_DESCRIPTION", "Model Annotation"},
      {"PI_CLASS_BUILD_GROUP_TEST_SPLIT_BUILD_DATA", "Use Split Build Data for Testing"},
      {"PI_CLASS_BUILD_GROUP_TEST_PERFORM_TEST", "Perform Test"},
      {"PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_MESG", "Model viewer unable to be displayed."},
      {"PI_CLASS_BUILD_GROUP_BUILD_TARGET_DESCRIPTION", "Target Attribute"},
      {"PI_TEST_GROUP_TEST_TARGET", "Target"},
      {"PI_ATTRIBUTES_TARGET_INVALID", "Target Column is invalid or missing"},
      {"PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS", "Sample Settings"},
      {"PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION", "Apply SQL Expression"},
      {"PI_CLASS_BUILD_GROUP_TEST_CASE_IDS", "Case ID:"},
      {"PI_MODEL_DETAILS_MODEL_AVAILABLE_MODELS", "Models  "},
      {"PI_MODEL_GROUP_MODEL_ALGORITHM", "Algorithm"},
      {"PI_MODEL_DETAILS_MODEL_FUNCTION", "Function:"},
      {"PI_ROWFILTER_GROUP_FILTER", "Filter"},
      {"PI_MODEL_DETAILS_MODEL_COLUMN_MODEL", "Model"},
      {"PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_MESG", "Are you sure you want to remove the selected model(s)?"},
      {"PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED", "Tuning Changed"},
      {"PI_APPLY_GROUP_APPLY_OUTPUT_COLUMN", "Output"},
      {"PI_ATTRIBUTES_SAMPLE_GROUP_USE_ALL_DATA", "Use All Data"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_NAME", "Name"},
      {"PI_CLASS_BUILD_GROUP_BUILD_TARGET_START_VALUE", "<Select a target>"},
      {"PI_CLASS_BUILD_GROUP_TEST_SETTINGS_BORDER_TITLE", "Test Settings"},
      {"PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE", "Node Setting Error"},
      {"PI_COMMON_GROUP_NODE_NAME_TOO_LONG", "Name of node exceeded {0} characters, truncated to {0}. "},
      {"PI_BUILD_GROUP_MODEL_READY_ICON", "res/images/incomplete.png"},
      {"PI_COMMON_GROUP_NODE_ID", "Node ID"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_PROFIT", "Tune - Profit"},
      {"PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE", "&Output:"},
      {"PI_CLASS_BUILD_GROUP_BUILD_CASE_ID", "Case ID"},
      {"PI_ATTRIBUTES_GROUP_REQUIRED_ATTRIBUTE_ICON", "res/images/incomplete.png"},
      {"PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE", "Tune"},
      {"PI_ATTRIBUTES_CASEID_INVALID", "Case ID Column is invalid or missing"},
      {"PI_ATTRIBUTES_GROUP_ATTRIBUTE_REMOVE_ICON", "res/images/delete_ena.png"},
      {"PI_MODEL_GROUP_FILTER_MODEL_FULL_NAME", "Full Name"},
      {"PI_SQL_EXPRESSION_DESCRIPTION", "SQL Expression"},
      {"PI_BUILD_GROUP_MODEL_ERROR_ICON", "res/images/error_status.png"},
      {"PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE", "Error"},
      {"PI_MODEL_GROUP_MODEL_FUNCTION", "Function"},
      {"PI_MODEL_DETAILS_GROUP_MODEL_TYPE", "&Model Type:"},
      {"PI_CLASS_BUILD_GROUP_MODEL_DUPLICATE", "Duplicate Model"},
      {"PI_TEST_GROUP_TEST_TARGET_DESCRIPTION", "Model target"},
      {"PI_CLASS_BUILD_GROUP_RESULTS_COMPARE", "Compare Test Results"},
      {"PI_MODEL_DETAILS_MODEL_ALGORITHM", "Algorithm:"},
      {"PI_TEST_GROUP_MODELS_DESCRIPTION", "Models to Test."},
      {"PI_JOIN_GROUP_FILTER_DESCRIPTION", "Filter used to define join condition."},
      {"PI_CLASS_BUILD_GROUP_TEST_CUSTOM", "Custom"},
      {"PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS_DESCRIPTION", "Sample Settings"},
      {"PI_ROWFILTER_GROUP_OUTPUT_COLUMNS", "Output Columns"},
      {"PI_ATTRIBUTES_GROUP_VALUE_SET_ICON", "res/images/set.gif"},
      {"PI_MODEL_DETAILS_MODEL_PI_CONNECTION_ERROR_MESG", "Unable to load shared connection."},
      {"PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION", "Cache Settings"},
    };
    
    
    /**
     * Each constant from here on holds a key string from the contents table, so
     * get(PI_ATTRIBUTES_GROUP_SOURCE_TABLE) returns "Source Table:". These are compile-time
     * constants, so their text is copied into the classes that use them. Changing a value here
     * only reaches those classes once they are recompiled.
     */
    public static final String PI_ATTRIBUTES_GROUP_SOURCE_TABLE = "PI_ATTRIBUTES_GROUP_SOURCE_TABLE";
    
    /**
     * Resolves to "Supplemental Output Columns". Many labels come in pairs with a _DESCRIPTION key
     * holding the longer wording. Adding a new label usually means adding two rows and two
     * constants, and a constant without a matching row makes get throw MissingResourceException.
     */
    public static final String PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS = "PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS";
    
    /**
     * Resolves to "Failed Loaded Target Values ...". The space and the three periods are part of
     * the stored text, matching its loading counterpart, "Loading Target Values ...".
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_FAILED_LOADING_TARGET_VALUES = "PI_CLASS_BUILD_GROUP_TEST_FAILED_LOADING_TARGET_VALUES";
    
    /**
     * Resolves to "Target:". The colon is part of the value, so code that builds a label from it
     * should not append another one.
     */
    public static final String PI_ATTRIBUTES_GROUP_MODEL_TARGET = "PI_ATTRIBUTES_GROUP_MODEL_TARGET";
    
    /**
     * Resolves to "Automatic". It is one of seven TUNE_VALUES_ keys (NONE, ROC, COST, LIFT, TUNED,
     * BENEFIT and PROFIT). Each of the others resolves to a "Tune - ..." text, except TUNED, which
     * resolves to "Tune".
     */
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_NONE = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_NONE";
    
    public static final String PI_JOIN_GROUP_KEY_COLUMNS_DESCRIPTION = "PI_JOIN_GROUP_KEY_COLUMNS_DESCRIPTION";
    
    /**
     * Resolves to "Target". Its description sibling,
     * PI_CLASS_BUILD_GROUP_BUILD_TARGET_DESCRIPTION, resolves to "Target Attribute", so the label
     * and the description differ for this pair.
     */
    public static final String PI_CLASS_BUILD_GROUP_BUILD_TARGET = "PI_CLASS_BUILD_GROUP_BUILD_TARGET";
    
    /**
     * Resolves to "Unable to update comment property for workflow". The text has no placeholder,
     * so any workflow name or cause has to be shown by the caller separately from this string.
     */
    public static final String PI_WORKFLOW_COMMENT_ERROR_WORKFLOW = "PI_WORKFLOW_COMMENT_ERROR_WORKFLOW";
    
    public static final String PI_DATA_SOURCE_NODE_SOURCE_TABLE = "PI_DATA_SOURCE_NODE_SOURCE_TABLE";
    
    public static final String PI_JOIN_GROUP_OUTPUT_COLUMNS_DESCRIPTION = "PI_JOIN_GROUP_OUTPUT_COLUMNS_DESCRIPTION";
    
    /**
     * Resolves to "Case ID", the same text as its label key PI_CLASS_BUILD_GROUP_BUILD_CASE_ID.
     * Editing one of the two rows does not change the other.
     */
    public static final String PI_CLASS_BUILD_GROUP_BUILD_CASE_ID_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_CASE_ID_DESCRIPTION";
    
    /**
     * Resolves to an image path relative to res/images rather than to display text. get returns
     * only the path string; turning it into an icon is left to the caller.
     */
    public static final String PI_ATTRIBUTES_GROUP_COST_MATRIX_DIS = "PI_ATTRIBUTES_GROUP_COST_MATRIX_DIS";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_NAME = "PI_CLASS_BUILD_GROUP_MODEL_NAME";
    
    /**
     * Resolves to "res/images/error_status.png", the same path that
     * PI_BUILD_GROUP_MODEL_ERROR_ICON uses. Pointing one of these keys at another image means
     * editing only its own row.
     */
    public static final String PI_ATTRIBUTES_GROUP_INVALID_ATTRIBUTE_ICON = "PI_ATTRIBUTES_GROUP_INVALID_ATTRIBUTE_ICON";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_LABEL = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_LABEL";
    
    public static final String PI_MODEL_GROUP_MODEL_TARGET_VALUES = "PI_MODEL_GROUP_MODEL_TARGET_VALUES";
    
    /**
     * Resolves to "Models". PI_MODEL_GROUP_MODEL_MODELS has identical text but a separate row, so
     * the two can be changed independently.
     */
    public static final String PI_TEST_GROUP_MODELS = "PI_TEST_GROUP_MODELS";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_ROC = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_ROC";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT = "PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT";
    
    /**
     * Resolves to "Unable to load property inspector.", a complete sentence with no placeholder.
     * It is paired with the title key PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_TITLE further down.
     */
    public static final String PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_MESG = "PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_MESG";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_TUNE = "PI_CLASS_BUILD_GROUP_MODEL_TUNE";
    
    public static final String PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED = "PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_AUTO = "PI_CLASS_BUILD_GROUP_TEST_AUTO";
    
    /**
     * Resolves to "Seed:". The sampling keys in the ATTRIBUTES_CACHE group end in a colon when
     * they are field captions, and have no colon when they are choice values such as "Random".
     */
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_SEED = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_SEED";
    
    /**
     * Resolves to "Please select target values". The companion key
     * PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE resolves to just "Error", so this key
     * carries the message and that one the title.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE_MSG = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE_MSG";
    
    /**
     * Resolves to "Node Comment", as does PI_COMMON_GROUP_NODE_COMMENT_DESCRIPTION. The label and
     * its description currently show the same words.
     */
    public static final String PI_COMMON_GROUP_NODE_COMMENT = "PI_COMMON_GROUP_NODE_COMMENT";
    
    /**
     * Resolves to a full sentence ending in a period. Like the other PI_MODEL_DETAILS_ERROR_ keys,
     * it is plain text, so get returns it without any substitution.
     */
    public static final String PI_MODEL_DETAILS_ERROR_MODEL_INCONSISTENT_WITH_OUTPUT_TYPE = "PI_MODEL_DETAILS_ERROR_MODEL_INCONSISTENT_WITH_OUTPUT_TYPE";
    
    public static final String PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID_DESCRIPTION = "PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID_DESCRIPTION";
    
    public static final String PI_MODEL_GROUP_MODEL_OUTPUT = "PI_MODEL_GROUP_MODEL_OUTPUT";
    
    public static final String PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE = "PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE";
    
    /**
     * Resolves to "Target Values maximum count". Only the label text lives here; the count itself
     * is not stored in this bundle.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_TARGET_COUNT = "PI_CLASS_BUILD_GROUP_TEST_TARGET_COUNT";
    
    public static final String PI_APPLY_GROUP_APPLY_PARAMETER = "PI_APPLY_GROUP_APPLY_PARAMETER";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_BUTTON = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_BUTTON";
    
    public static final String PI_MODEL_GROUP_MODEL_MODELS = "PI_MODEL_GROUP_MODEL_MODELS";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION = "PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION";
    
    /**
     * Resolves to "Use Lowest occuring". Its spelling and capitalisation are returned exactly as
     * stored, and they differ from the PI_CLASS_BUILD_GROUP_TEST_HIGHEST value.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_LOWEST = "PI_CLASS_BUILD_GROUP_TEST_LOWEST";
    
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_NAME = "PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_NAME";
    
    /**
     * Resolves to "Model viewer unable to create model node to display model." It is a separate
     * key from PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_MESG, so the two failures can show
     * different texts.
     */
    public static final String PI_MODEL_GROUP_MODEL_MODEL_NODE_ERROR_MESG = "PI_MODEL_GROUP_MODEL_MODEL_NODE_ERROR_MESG";
    
    public static final String PI_COMMON_GROUP_NODE_ID_DESCRIPTION = "PI_COMMON_GROUP_NODE_ID_DESCRIPTION";
    
    /**
     * Resolves to "Transaction IDs:", a caption sitting alongside
     * PI_CLASS_BUILD_GROUP_TEST_CASE_IDS, which resolves to "Case ID:".
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_TXN_IDS = "PI_CLASS_BUILD_GROUP_TEST_TXN_IDS";
    
    public static final String PI_ROWFILTER_GROUP_OUTPUT_COLUMNS_DESCRIPTION = "PI_ROWFILTER_GROUP_OUTPUT_COLUMNS_DESCRIPTION";
    
    /**
     * Resolves to "Querying Items Failure". It pairs with PI_ATTRIBUTES_GROUP_FAILURE_MESSAGE,
     * whose longer sentence points the reader to a detail section.
     */
    public static final String PI_ATTRIBUTES_GROUP_FAILURE_TITLE = "PI_ATTRIBUTES_GROUP_FAILURE_TITLE";
    
    public static final String PI_MODEL_DETAILS_MODEL_COLUMN_NODE = "PI_MODEL_DETAILS_MODEL_COLUMN_NODE";
    
    public static final String PI_MODEL_DETAILS_GROUP_FUNCTION = "PI_MODEL_DETAILS_GROUP_FUNCTION";
    
    public static final String PI_MODEL_GROUP_MODEL_TARGET_DATA_TYPE = "PI_MODEL_GROUP_MODEL_TARGET_DATA_TYPE";
    
    /**
     * Resolves to "res/images/identitymanagement_ena.png", the same path text as
     * PI_ATTRIBUTES_GROUP_COST_MATRIX_DIS. A caller choosing between the two keys gets the same
     * string from either.
     */
    public static final String PI_ATTRIBUTES_GROUP_COST_MATRIX_ENA = "PI_ATTRIBUTES_GROUP_COST_MATRIX_ENA";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_COST = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_COST";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_TEST = "PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_TEST";
    
    /**
     * The Java name ends in _ADA, but the value ends in ".ada", because a dot cannot appear in an
     * identifier. get(PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE_ADA) returns the sentence, while get with
     * the literal text of the constant's name throws MissingResourceException.
     */
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE_ADA = "PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE.ada";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD = "PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_BUILD";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS_DESCRIPTION";
    
    /**
     * Resolves to a sentence that ends with a trailing space. The space is returned verbatim, so
     * anything appended to it directly follows that space.
     */
    public static final String PI_COMMON_GROUP_NODE_NAME_DUPLICATE = "PI_COMMON_GROUP_NODE_NAME_DUPLICATE";
    
    public static final String PI_ATTRIBUTES_GROUP_VALID_ATTRIBUTE_ICON = "PI_ATTRIBUTES_GROUP_VALID_ATTRIBUTE_ICON";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_MORE = "PI_ATTRIBUTES_GROUP_MODEL_MORE";
    
    /**
     * Resolves to the title text stored in this row. It is returned exactly as stored, so a caller
     * comparing or searching titles must use the stored spelling.
     */
    public static final String PI_WORKFLOW_ERROR_PROCESSING_TITLE = "PI_WORKFLOW_ERROR_PROCESSING_TITLE";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_VIEW_TUNE = "PI_ATTRIBUTES_GROUP_MODEL_VIEW_TUNE";
    
    /**
     * Resolves to "Sampling Type:". The three choice keys
     * PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_TOPN, _STRATIFIED and _RANDOM resolve to "TopN",
     * "Stratified" and "Random".
     */
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE";
    
    public static final String PI_MODEL_GROUP_MODEL_TARGET_ATTRIBUTE = "PI_MODEL_GROUP_MODEL_TARGET_ATTRIBUTE";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_LIFT = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_LIFT";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LOADING_TARGET_VALUES = "PI_CLASS_BUILD_GROUP_TEST_LOADING_TARGET_VALUES";
    
    /**
     * Resolves to "Number of Rows". Together with PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_PERCENT
     * ("Percent"), it labels the two ways a sample size can be stated.
     */
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_NUMROWS = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_NUMROWS";
    
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS_DESCRIPTION = "PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_TOPN = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_TOPN";
    
    /**
     * Resolves to "res/images/showdifferences.png". It is an image path rather than caption text,
     * even though the key name carries no _ICON suffix.
     */
    public static final String PI_ATTRIBUTES_GROUP_PROP_COMPARE_TESTS = "PI_ATTRIBUTES_GROUP_PROP_COMPARE_TESTS";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED_DESCRIPTION";
    
    public static final String PI_MODEL_GROUP_FILTER_MODEL_NAME = "PI_MODEL_GROUP_FILTER_MODEL_NAME";
    
    /**
     * Resolves to "Error loading target values". PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE_MESG has
     * the same text in its own row.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE = "PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_PERCENT = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE_PERCENT";
    
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_DATA_TYPE = "PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_DATA_TYPE";
    
    /**
     * Resolves to "res/images/relation_usage.png". Like the other path values, it starts with
     * res/images/ and has no leading slash.
     */
    public static final String PI_ATTRIBUTES_GROUP_MODEL_VIEW_USAGE = "PI_ATTRIBUTES_GROUP_MODEL_VIEW_USAGE";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL = "PI_CLASS_BUILD_GROUP_BUILD_VIEW_PROPERTY_MODEL";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_VIEW = "PI_CLASS_BUILD_GROUP_MODEL_VIEW";
    
    public static final String PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED_DESCRIPTION = "PI_DATA_SOURCE_NODE_ATTRIBUTES_REMOVED_DESCRIPTION";
    
    /**
     * Resolves to "Error opening Lift / Profit Settings".
     * PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_MSG resolves to the same words, so
     * the dialog title and the message currently match.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_TITLE = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_TITLE";
    
    public static final String PI_SQL_EXPRESSION = "PI_SQL_EXPRESSION";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_TITLE = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_TITLE";
    
    /**
     * Resolves to "Column Filter Details Output Specification " with a trailing space, which any
     * concatenation or trimming done by the caller will see.
     */
    public static final String PI_FILTER_DETAILS_GROUP_OUTPUT = "PI_FILTER_DETAILS_GROUP_OUTPUT";
    
    /**
     * Like the output-type constant, the Java name uses _ADA where the key itself uses ".ada". The
     * value resolves to the sentence about which models may be selected.
     */
    public static final String PI_MODEL_DETAILS_GROUP_MODEL_TYPE_ADA = "PI_MODEL_DETAILS_GROUP_MODEL_TYPE.ada";
    
    public static final String PI_COST_MATRIX = "PI_COST_MATRIX";
    
    public static final String PI_COST_BENEFIT_EDIT = "PI_COST_BENEFIT_EDIT";
    
    public static final String PI_MODEL_DETAILS_MODEL_PI_ERROR_TITLE = "PI_MODEL_DETAILS_MODEL_PI_ERROR_TITLE";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM_DESCRIPTION = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_TUNED = "PI_CLASS_BUILD_GROUP_MODEL_TUNED";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_TUNED = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_TUNED";
    
    public static final String PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED_DESCRIPTION";
    
    /**
     * Resolves to "Stratified". PI_ATTRIBUTES_CACHE_GROUP_STRATIFIED_ATTRIBUTE_EMPTY, which
     * resolves to "Empty", is a separate row.
     */
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_STRATIFIED = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_STRATIFIED";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_MSG = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFITSETTINGS_DIALOG_FAIL_MSG";
    
    public static final String PI_ATTRIBUTES_GROUP_ATTRIBUTE_DATA_TYPE_COLUMN = "PI_ATTRIBUTES_GROUP_ATTRIBUTE_DATA_TYPE_COLUMN";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED_DESCRIPTION";
    
    /**
     * Resolves to "Remove Models". It is paired with
     * PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_MESG, a question whose "model(s)" wording covers
     * both one and several selected models.
     */
    public static final String PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_TITLE = "PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_TITLE";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS = "PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS";
    
    public static final String PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION_DESCRIPTION = "PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED = "PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT = "PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT";
    
    public static final String PI_ATTRIBUTES_GROUP_ATTRIBUTE_ALIAS_COLUMN = "PI_ATTRIBUTES_GROUP_ATTRIBUTE_ALIAS_COLUMN";
    
    /**
     * Resolves to "Use Highest Occuring". It is returned exactly as stored, with capitalisation
     * that differs from its PI_CLASS_BUILD_GROUP_TEST_LOWEST counterpart.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_HIGHEST = "PI_CLASS_BUILD_GROUP_TEST_HIGHEST";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED_DESCRIPTION";
    
    public static final String PI_MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY = "PI_MODEL_DETAILS_ERROR_MODEL_COMPATIBILITY";
    
    public static final String PI_JOIN_GROUP_FILTER = "PI_JOIN_GROUP_FILTER";
    
    /**
     * Resolves to the longest sentence in the table: three sentences in one value. The whole text
     * comes back from a single get call, with no placeholders.
     */
    public static final String PI_MODEL_DETAILS_ERROR_MODEL_CHANGED = "PI_MODEL_DETAILS_ERROR_MODEL_CHANGED";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_DIS = "PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_DIS";
    
    public static final String PI_MODEL_GROUP_MODEL_REMOVE_MODEL = "PI_MODEL_GROUP_MODEL_REMOVE_MODEL";
    
    /**
     * Resolves to "Empty". Code that compares a displayed choice against this text should fetch it
     * through get rather than use a literal, so both sides stay equal if the row changes.
     */
    public static final String PI_ATTRIBUTES_CACHE_GROUP_STRATIFIED_ATTRIBUTE_EMPTY = "PI_ATTRIBUTES_CACHE_GROUP_STRATIFIED_ATTRIBUTE_EMPTY";
    
    public static final String PI_MODEL_DETAILS_AUTO_SETTING = "PI_MODEL_DETAILS_AUTO_SETTING";
    
    public static final String PI_DATA_SOURCE_NODE_SOURCE_TABLE_DESCRIPTION = "PI_DATA_SOURCE_NODE_SOURCE_TABLE_DESCRIPTION";
    
    public static final String PI_MODEL_DETAILS_GROUP_MODELS = "PI_MODEL_DETAILS_GROUP_MODELS";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_RANDOM = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_TYPE_RANDOM";
    
    public static final String PI_ATTRIBUTES_GROUP_VALUE_ADD_EXPRESSION_ICON = "PI_ATTRIBUTES_GROUP_VALUE_ADD_EXPRESSION_ICON";
    
    /**
     * Resolves to the message about an ampersand in a node name. PI_COMMON_GROUP_NODE_NAME_SLASH,
     * _SPACES, _DUPLICATE and _TOO_LONG are its sibling messages. Only the texts live here; the
     * name checks are done by whoever looks them up.
     */
    public static final String PI_COMMON_GROUP_NODE_NAME_AMPERSAND = "PI_COMMON_GROUP_NODE_NAME_AMPERSAND";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT_DESCRIPTION = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT_DESCRIPTION";
    
    public static final String PI_TEST_GROUP_AUTO_SETTING_DESCRIPTION = "PI_TEST_GROUP_AUTO_SETTING_DESCRIPTION";
    
    /**
     * Resolves to "Name not be empty or all spaces.", returned exactly as stored.
     */
    public static final String PI_COMMON_GROUP_NODE_NAME_SPACES = "PI_COMMON_GROUP_NODE_NAME_SPACES";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_DESCRIPTION = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_DESCRIPTION";
    
    public static final String PI_MODEL_GROUP_MODEL_NAME = "PI_MODEL_GROUP_MODEL_NAME";
    
    public static final String PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS = "PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS";
    
    public static final String PI_ATTRIBUTES_GROUP_VALUE_ADD_ICON = "PI_ATTRIBUTES_GROUP_VALUE_ADD_ICON";
    
    /**
     * Resolves to "Comment". PI_WORKFLOW_COMMENT_ADA, whose key is "PI_WORKFLOW_COMMENT.ada",
     * holds the longer sentence for the same setting.
     */
    public static final String PI_WORKFLOW_COMMENT = "PI_WORKFLOW_COMMENT";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_TEST_DATA = "PI_CLASS_BUILD_GROUP_TEST_TEST_DATA";
    
    public static final String PI_MODEL_DETAILS_MODEL_PI_NODE_LOAD_ERROR_MESG = "PI_MODEL_DETAILS_MODEL_PI_NODE_LOAD_ERROR_MESG";
    
    public static final String PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED = "PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_ALGORITHM";
    
    /**
     * Resolves to "Node Comment", the same text as PI_COMMON_GROUP_NODE_COMMENT.
     */
    public static final String PI_COMMON_GROUP_NODE_COMMENT_DESCRIPTION = "PI_COMMON_GROUP_NODE_COMMENT_DESCRIPTION";
    
    public static final String PI_TEST_GROUP_AUTO_SETTING = "PI_TEST_GROUP_AUTO_SETTING";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_REMOVE = "PI_CLASS_BUILD_GROUP_MODEL_REMOVE";
    
    public static final String PI_TEST_GROUP_TEST_CASEID = "PI_TEST_GROUP_TEST_CASEID";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST = "PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN_TEST";
    
    public static final String PI_MODEL_DETAILS_GROUP_MODELS_DESCRIPTION = "PI_MODEL_DETAILS_GROUP_MODELS_DESCRIPTION";
    
    public static final String PI_APPLY_GROUP_APPLY_FUNCTION = "PI_APPLY_GROUP_APPLY_FUNCTION";
    
    public static final String PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE_DESCRIPTION = "PI_ASSOC_BUILD_GROUP_BUILD_ITEM_VALUE_DESCRIPTION";
    
    public static final String PI_COMMON_GROUP_STATUS = "PI_COMMON_GROUP_STATUS";
    
    public static final String PI_APPLY_GROUP_APPLY_MODEL = "PI_APPLY_GROUP_APPLY_MODEL";
    
    public static final String PI_ATTRIBUTES_GROUP_VALUE_CLEAR_ICON = "PI_ATTRIBUTES_GROUP_VALUE_CLEAR_ICON";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE_MESG = "PI_CLASS_BUILD_GROUP_TEST_ERROR_TITLE_MESG";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_ALL_BUILD_DATA = "PI_CLASS_BUILD_GROUP_TEST_ALL_BUILD_DATA";
    
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_ALIAS = "PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMN_ALIAS";
    
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS = "PI_MODEL_DETAILS_GROUP_OUTPUT_COLUMNS";
    
    /**
     * Resolves to "res/images/approveaction_status.png". PI_BUILD_GROUP_MODEL_READY_ICON,
     * _INVALID_ICON and _ERROR_ICON resolve to the other model status images.
     */
    public static final String PI_BUILD_GROUP_MODEL_BUILT_ICON = "PI_BUILD_GROUP_MODEL_BUILT_ICON";
    
    public static final String PI_COMMON_GROUP_NODE_NAME = "PI_COMMON_GROUP_NODE_NAME";
    
    public static final String PI_MODEL_DETAILS_MODEL_COLUMN_ALGORITHM = "PI_MODEL_DETAILS_MODEL_COLUMN_ALGORITHM";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_ENA = "PI_ATTRIBUTES_GROUP_MODEL_VIEW_MODEL_ENA";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN = "PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MARK_FOR_RERUN";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_TEST_OPTIONS_CHANGED_DESCRIPTION";
    
    /**
     * Resolves to "<Specify Case ID Attributes>". The angle brackets are literal characters in the
     * stored text.
     */
    public static final String PI_ATTRIBUTES_GROUP_MODEL_CASE_ID_START_VALUE = "PI_ATTRIBUTES_GROUP_MODEL_CASE_ID_START_VALUE";
    
    public static final String PI_MODEL_DETAILS_MODEL_COLUMN_FUNCTION = "PI_MODEL_DETAILS_MODEL_COLUMN_FUNCTION";
    
    public static final String PI_MODEL_GROUP_FILTER_MODEL_SCHEMA = "PI_MODEL_GROUP_FILTER_MODEL_SCHEMA";
    
    /**
     * Resolves to "Test Data". PI_CLASS_BUILD_GROUP_TEST_SETTINGS_BORDER_TITLE resolves to "Test
     * Settings"; both end in BORDER_TITLE.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_DATA_BORDER_TITLE = "PI_CLASS_BUILD_GROUP_TEST_DATA_BORDER_TITLE";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_BUILD = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_BUILD";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS = "PI_CLASS_BUILD_GROUP_BUILD_DS_CONTENT_ALIAS";
    
    public static final String PI_FILTER_DETAILS_GROUP_OUTPUT_DESCRIPTION = "PI_FILTER_DETAILS_GROUP_OUTPUT_DESCRIPTION";
    
    public static final String PI_MODEL_GROUP_MODEL_VIEW_MODEL = "PI_MODEL_GROUP_MODEL_VIEW_MODEL";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MORE = "PI_ATTRIBUTES_GROUP_MODEL_BUTTON_MORE";
    
    public static final String PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT = "PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT";
    
    public static final String PI_JOIN_GROUP_FILTER_CHANGED = "PI_JOIN_GROUP_FILTER_CHANGED";
    
    /**
     * Resolves to "Output", the same text as PI_MODEL_GROUP_MODEL_OUTPUT and
     * PI_APPLY_GROUP_APPLY_OUTPUT_COLUMN. Each has its own row, so the three can be reworded
     * separately.
     */
    public static final String PI_ATTRIBUTES_MODEL_USE_FOR_OUTPUT = "PI_ATTRIBUTES_MODEL_USE_FOR_OUTPUT";
    
    public static final String PI_ATTRIBUTES_GROUP_ATTRIBUTE_NAME_COLUMN = "PI_ATTRIBUTES_GROUP_ATTRIBUTE_NAME_COLUMN";
    
    public static final String PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION = "PI_JOIN_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION";
    
    /**
     * Resolves to "Lift/Profit" with no spaces, whereas
     * PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_LABEL resolves to "Lift / Profit Settings" with spaces
     * around the slash.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT";
    
    public static final String PI_JOIN_GROUP_OUTPUT_COLUMNS = "PI_JOIN_GROUP_OUTPUT_COLUMNS";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_DS_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLE_SIZE";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST";
    
    public static final String PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS_DESCRIPTION = "PI_APPLY_GROUP_SUPPLEMENTAL_COLUMNS_DESCRIPTION";
    
    public static final String PI_COST_BENEFIT = "PI_COST_BENEFIT";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_ADD = "PI_CLASS_BUILD_GROUP_MODEL_ADD";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_VIEW_COMPARE_TEST = "PI_CLASS_BUILD_GROUP_BUILD_VIEW_COMPARE_TEST";
    
    public static final String PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_TITLE = "PI_MODEL_GROUP_MODEL_MODEL_PI_ERROR_TITLE";
    
    public static final String PI_JOIN_GROUP_KEY_COLUMNS = "PI_JOIN_GROUP_KEY_COLUMNS";
    
    public static final String PI_COST_BENEFIT_ADD = "PI_COST_BENEFIT_ADD";
    
    public static final String PI_TEST_NODE_EDIT_SETTING = "PI_TEST_NODE_EDIT_SETTING";
    
    public static final String PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION = "PI_MODEL_GROUP_MODEL_USEFOR_OUTPUT_DESCRIPTION";
    
    /**
     * Resolves to "Split for Test: ", which keeps a space after the colon.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_SPLIT_LABEL = "PI_CLASS_BUILD_GROUP_TEST_SPLIT_LABEL";
    
    /**
     * Resolves to "res/images/tune.png", the same path as PI_ATTRIBUTES_GROUP_MODEL_VIEW_TUNE.
     */
    public static final String PI_APPLY_GROUP_COMMON_WIZARD_ICON = "PI_APPLY_GROUP_COMMON_WIZARD_ICON";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_SPECIFIC_TARGETS_COLUMN_NAME = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_SPECIFIC_TARGETS_COLUMN_NAME";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED = "PI_CLASS_BUILD_GROUP_MODEL_ADDED_REMOVED";
    
    public static final String PI_JOIN_GROUP_FILTER_CHANGED_DESCRIPTION = "PI_JOIN_GROUP_FILTER_CHANGED_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED = "PI_CLASS_BUILD_GROUP_TUNE_OPTIONS_CHANGED";
    
    public static final String PI_COMMON_GROUP_NODE_STATUS = "PI_COMMON_GROUP_NODE_STATUS";
    
    /**
     * Resolves to "Build". PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_TEST resolves to "Test"; the two
     * keys share the SLIDER_LABEL_ prefix.
     */
    public static final String PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_BUILD = "PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_BUILD";
    
    /**
     * The value is "PI_WORKFLOW_COMMENT.ada", not the text of the constant's own name. That dotted
     * form is the key present in contents, and it resolves to "Sets the comment for the active
     * workflow."
     */
    public static final String PI_WORKFLOW_COMMENT_ADA = "PI_WORKFLOW_COMMENT.ada";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED = "PI_CLASS_BUILD_GROUP_TEST_SETTINGS_CHANGED";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_AVAILABLE_TARGET_VALUES = "PI_CLASS_BUILD_GROUP_TEST_AVAILABLE_TARGET_VALUES";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SELECTED_TARGET_VALUES = "PI_CLASS_BUILD_GROUP_TEST_SELECTED_TARGET_VALUES";
    
    /**
     * Resolves to "Name can not contain a forward slash.", a plain sentence returned without
     * substitution.
     */
    public static final String PI_COMMON_GROUP_NODE_NAME_SLASH = "PI_COMMON_GROUP_NODE_NAME_SLASH";
    
    /**
     * Resolves to a two-sentence message with no model-name placeholder. Any model name has to be
     * shown by the caller alongside this text.
     */
    public static final String PI_MODEL_DETAILS_ERROR_MISSING_MODEL = "PI_MODEL_DETAILS_ERROR_MISSING_MODEL";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_TUNED_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_TUNED_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_BENEFIT = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_BENEFIT";
    
    public static final String PI_MODEL_DETAILS_ERROR_TITLE = "PI_MODEL_DETAILS_ERROR_TITLE";
    
    public static final String PI_COMMON_GROUP_NODE_NAME_DESCRIPTION = "PI_COMMON_GROUP_NODE_NAME_DESCRIPTION";
    
    public static final String PI_TEST_GROUP_TEST_CASEID_DESCRIPTION = "PI_TEST_GROUP_TEST_CASEID_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_NAME_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_NAME_DESCRIPTION";
    
    /**
     * Resolves to a sentence pointing to a detail section. It pairs with the title key
     * PI_ATTRIBUTES_GROUP_FAILURE_TITLE.
     */
    public static final String PI_ATTRIBUTES_GROUP_FAILURE_MESSAGE = "PI_ATTRIBUTES_GROUP_FAILURE_MESSAGE";
    
    public static final String PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID = "PI_ASSOC_BUILD_GROUP_BUILD_ITEM_ID";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_DS = "PI_CLASS_BUILD_GROUP_BUILD_DS";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_TEST = "PI_CLASS_BUILD_GROUP_TEST_SLIDER_LABEL_TEST";
    
    public static final String PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS_DESCRIPTION = "PI_APPLY_GROUP_APPLY_SCORE_OUTPUT_COLUMNS_DESCRIPTION";
    
    /**
     * Resolves to "Rename Model". The value is plain text with no placeholder, whatever the key is
     * used for.
     */
    public static final String PI_MODEL_RENAME_TXN = "PI_MODEL_RENAME_TXN";
    
    public static final String PI_MODEL_GROUP_FILTER_MODEL_ALGORITHM = "PI_MODEL_GROUP_FILTER_MODEL_ALGORITHM";
    
    public static final String PI_MODEL_GROUP_MODEL_ADD_MODEL = "PI_MODEL_GROUP_MODEL_ADD_MODEL";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_ATTRIBUTE = "PI_ATTRIBUTES_CACHE_GROUP_SAMPLING_ATTRIBUTE";
    
    public static final String PI_ATTRIBUTES_CACHE_GROUP_GENERATE_CACHE = "PI_ATTRIBUTES_CACHE_GROUP_GENERATE_CACHE";
    
    /**
     * Resolves to "res/images/databaseError.png". This is the one image path in the table written
     * in mixed case, so on a case-sensitive file system the file name must match exactly.
     */
    public static final String PI_BUILD_GROUP_MODEL_INVALID_ICON = "PI_BUILD_GROUP_MODEL_INVALID_ICON";
    
    public static final String PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_TITLE = "PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_TITLE";
    
    /**
     * Resolves to a pattern that uses {0} twice. get returns the braces unfilled.
     * MessageFormat.format(get(PI_COMMON_GROUP_NODE_COMMENT_TOO_LONG), 500) gives "Comment for
     * node exceeded 500 characters, truncated to 500. ". Under an English locale a number argument
     * of 4000 is formatted as "4,000". The pattern contains no single quotes, which MessageFormat
     * would treat as escapes.
     */
    public static final String PI_COMMON_GROUP_NODE_COMMENT_TOO_LONG = "PI_COMMON_GROUP_NODE_COMMENT_TOO_LONG";
    
    public static final String PI_COMMON_GROUP_NODE_STATUS_DESCRIPTION = "PI_COMMON_GROUP_NODE_STATUS_DESCRIPTION";
    
    public static final String PI_ROWFILTER_GROUP_FILTER_DESCRIPTION = "PI_ROWFILTER_GROUP_FILTER_DESCRIPTION";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_COMMENT = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_COMMENT";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TEST_SPLIT";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION_DESCRIPTION = "PI_CLASS_BUILD_GROUP_MODEL_ANNOTATION_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SPLIT_BUILD_DATA = "PI_CLASS_BUILD_GROUP_TEST_SPLIT_BUILD_DATA";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_PERFORM_TEST = "PI_CLASS_BUILD_GROUP_TEST_PERFORM_TEST";
    
    /**
     * Resolves to "Model viewer unable to be displayed." Its title key is
     * PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_TITLE, which resolves to "Model Viewer Error".
     */
    public static final String PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_MESG = "PI_MODEL_GROUP_MODEL_MODEL_VIEWER_ERROR_MESG";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_TARGET_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_TARGET_DESCRIPTION";
    
    public static final String PI_TEST_GROUP_TEST_TARGET = "PI_TEST_GROUP_TEST_TARGET";
    
    /**
     * Resolves to "Target Column is invalid or missing". PI_ATTRIBUTES_CASEID_INVALID holds the
     * matching Case ID text.
     */
    public static final String PI_ATTRIBUTES_TARGET_INVALID = "PI_ATTRIBUTES_TARGET_INVALID";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS = "PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS";
    
    public static final String PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION = "PI_APPLY_GROUP_APPLY_SCORE_SQL_EXPRESSION";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_CASE_IDS = "PI_CLASS_BUILD_GROUP_TEST_CASE_IDS";
    
    /**
     * Resolves to "Models  " with two trailing spaces, which are returned verbatim.
     */
    public static final String PI_MODEL_DETAILS_MODEL_AVAILABLE_MODELS = "PI_MODEL_DETAILS_MODEL_AVAILABLE_MODELS";
    
    public static final String PI_MODEL_GROUP_MODEL_ALGORITHM = "PI_MODEL_GROUP_MODEL_ALGORITHM";
    
    public static final String PI_MODEL_DETAILS_MODEL_FUNCTION = "PI_MODEL_DETAILS_MODEL_FUNCTION";
    
    public static final String PI_ROWFILTER_GROUP_FILTER = "PI_ROWFILTER_GROUP_FILTER";
    
    public static final String PI_MODEL_DETAILS_MODEL_COLUMN_MODEL = "PI_MODEL_DETAILS_MODEL_COLUMN_MODEL";
    
    public static final String PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_MESG = "PI_MODEL_GROUP_MODEL_REMOVE_MODEL_WARNING_MESG";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED = "PI_CLASS_BUILD_GROUP_MODEL_TUNED_CHANGED";
    
    public static final String PI_APPLY_GROUP_APPLY_OUTPUT_COLUMN = "PI_APPLY_GROUP_APPLY_OUTPUT_COLUMN";
    
    public static final String PI_ATTRIBUTES_SAMPLE_GROUP_USE_ALL_DATA = "PI_ATTRIBUTES_SAMPLE_GROUP_USE_ALL_DATA";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_NAME = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_NAME";
    
    /**
     * Resolves to "<Select a target>", literal angle brackets included, in the same style as
     * PI_ATTRIBUTES_GROUP_MODEL_CASE_ID_START_VALUE.
     */
    public static final String PI_CLASS_BUILD_GROUP_BUILD_TARGET_START_VALUE = "PI_CLASS_BUILD_GROUP_BUILD_TARGET_START_VALUE";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_SETTINGS_BORDER_TITLE = "PI_CLASS_BUILD_GROUP_TEST_SETTINGS_BORDER_TITLE";
    
    public static final String PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE = "PI_COMMON_GROUP_NODE_SETTING_ERROR_TITLE";
    
    /**
     * Uses the same two-{0} pattern as the comment-length message. Formatting it with 30 yields
     * "Name of node exceeded 30 characters, truncated to 30. ", trailing space included.
     */
    public static final String PI_COMMON_GROUP_NODE_NAME_TOO_LONG = "PI_COMMON_GROUP_NODE_NAME_TOO_LONG";
    
    /**
     * Resolves to "res/images/incomplete.png", the same path as
     * PI_ATTRIBUTES_GROUP_REQUIRED_ATTRIBUTE_ICON.
     */
    public static final String PI_BUILD_GROUP_MODEL_READY_ICON = "PI_BUILD_GROUP_MODEL_READY_ICON";
    
    public static final String PI_COMMON_GROUP_NODE_ID = "PI_COMMON_GROUP_NODE_ID";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_PROFIT = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_PROFIT";
    
    /**
     * Resolves to "&Output:". The ampersand is part of the returned string, because get does no
     * processing of it. Whatever displays the text decides what the character does.
     */
    public static final String PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE = "PI_MODEL_DETAILS_GROUP_OUTPUT_TYPE";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_CASE_ID = "PI_CLASS_BUILD_GROUP_BUILD_CASE_ID";
    
    public static final String PI_ATTRIBUTES_GROUP_REQUIRED_ATTRIBUTE_ICON = "PI_ATTRIBUTES_GROUP_REQUIRED_ATTRIBUTE_ICON";
    
    public static final String PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE = "PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE";
    
    public static final String PI_ATTRIBUTES_CASEID_INVALID = "PI_ATTRIBUTES_CASEID_INVALID";
    
    /**
     * Resolves to "res/images/delete_ena.png". Like the other icon keys, it yields a relative
     * path, and resolving that path to a file is up to the caller.
     */
    public static final String PI_ATTRIBUTES_GROUP_ATTRIBUTE_REMOVE_ICON = "PI_ATTRIBUTES_GROUP_ATTRIBUTE_REMOVE_ICON";
    
    public static final String PI_MODEL_GROUP_FILTER_MODEL_FULL_NAME = "PI_MODEL_GROUP_FILTER_MODEL_FULL_NAME";
    
    public static final String PI_SQL_EXPRESSION_DESCRIPTION = "PI_SQL_EXPRESSION_DESCRIPTION";
    
    public static final String PI_BUILD_GROUP_MODEL_ERROR_ICON = "PI_BUILD_GROUP_MODEL_ERROR_ICON";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE = "PI_CLASS_BUILD_GROUP_TEST_LIFT_PROFIT_DLG_TITLE";
    
    public static final String PI_MODEL_GROUP_MODEL_FUNCTION = "PI_MODEL_GROUP_MODEL_FUNCTION";
    
    /**
     * Resolves to "&Model Type:". As with the output-type label, the leading ampersand comes back
     * unchanged from get.
     */
    public static final String PI_MODEL_DETAILS_GROUP_MODEL_TYPE = "PI_MODEL_DETAILS_GROUP_MODEL_TYPE";
    
    public static final String PI_CLASS_BUILD_GROUP_MODEL_DUPLICATE = "PI_CLASS_BUILD_GROUP_MODEL_DUPLICATE";
    
    public static final String PI_TEST_GROUP_TEST_TARGET_DESCRIPTION = "PI_TEST_GROUP_TEST_TARGET_DESCRIPTION";
    
    /**
     * Resolves to "Compare Test Results". PI_CLASS_BUILD_GROUP_BUILD_VIEW_COMPARE_TEST resolves to
     * "Compare Results " with a trailing space.
     */
    public static final String PI_CLASS_BUILD_GROUP_RESULTS_COMPARE = "PI_CLASS_BUILD_GROUP_RESULTS_COMPARE";
    
    public static final String PI_MODEL_DETAILS_MODEL_ALGORITHM = "PI_MODEL_DETAILS_MODEL_ALGORITHM";
    
    public static final String PI_TEST_GROUP_MODELS_DESCRIPTION = "PI_TEST_GROUP_MODELS_DESCRIPTION";
    
    public static final String PI_JOIN_GROUP_FILTER_DESCRIPTION = "PI_JOIN_GROUP_FILTER_DESCRIPTION";
    
    public static final String PI_CLASS_BUILD_GROUP_TEST_CUSTOM = "PI_CLASS_BUILD_GROUP_TEST_CUSTOM";
    
    public static final String PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS_DESCRIPTION";
    
    public static final String PI_ROWFILTER_GROUP_OUTPUT_COLUMNS = "PI_ROWFILTER_GROUP_OUTPUT_COLUMNS";
    
    /**
     * Resolves to "res/images/set.gif". Every other image path in the table ends in .png, so
     * anything that filters or builds names by extension has to allow both.
     */
    public static final String PI_ATTRIBUTES_GROUP_VALUE_SET_ICON = "PI_ATTRIBUTES_GROUP_VALUE_SET_ICON";
    
    /**
     * Resolves to "Unable to load shared connection." It is the last of the
     * PI_MODEL_DETAILS_MODEL_PI_ error texts, alongside the node-load and error-title keys.
     */
    public static final String PI_MODEL_DETAILS_MODEL_PI_CONNECTION_ERROR_MESG = "PI_MODEL_DETAILS_MODEL_PI_CONNECTION_ERROR_MESG";
    
    /**
     * Resolves to "Cache Settings", the same text as PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS.
     * Like every other constant here, it only works with get as long as its key row stays in
     * contents.
     */
    public static final String PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION = "PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS_DESCRIPTION";
    
}

package oracle.dmt.dataminer.workflow.model;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * A list-based resource bundle holding the validation, status and SQL-banner texts for workflow
 * nodes. ResourceBundle creates it through its implicit public no-argument constructor, so that
 * constructor must stay accessible. The key constants let callers name entries without repeating
 * string literals.
 */
public class NodeMessagesLrb extends ListResourceBundle {


    /**
     * Each row is a {key, text} pair. Every key used by callers must appear exactly once here and
     * must match one of the String constants declared below, whose values equal their own names.
     * If a constant has no row, looking it up fails at run time. ListResourceBundle rejects a null
     * key or null text with a NullPointerException when the table is first loaded. Row order does
     * not affect lookup. Texts containing {0} expect one argument to be substituted by the caller.
     */
    static final Object[][] contents = {
        {"NODE_FAILURE", "Node failed. Right click and select Show Runtime Errors for details." },
        {"DATAPROFILE_SETTINGS_INVALID", "Explore Settings are Invalid: number of bins has to be > 0" },
        {"DATAPROFILE_OUTPUT", "Output Attributes" },
        {"COLUMN_FILTER_DETAIL_INVALID_OUTPUT_COLUMNS", "All output columns must be valid" },
        {"CACHE_SETTINGS_TARGET", "target (for caching)" },
        {"CREATE_TABLE_INCOMPLETE", "Create Table Settings are Incomplete" },
        {"APPLY_NO_DATA", "Requires one data input node to be connected." },
        {"COLUMN_FILTER_NO_DATA", "Requires a data input node to be connected" },
        {"DATASRC_INVALID_ATTR", "One or more attributes are missing from selected table" },
        {"BUILD_INVALID_CASEIDS", "One or more selected case ID or transaction ID attributes are missing from build data input node" },
        {"BUILD_INVALID_MODEL", "Model {0} uses attributes that are missing from build data input node" },
        {"CACHE_SETTINGS_RANDOM", "random sampling (for caching)" },
        {"SAMPLE_SETTINGS_TARGET", "target" },
        {"BUILD_NO_BUILD_DATA", "No build data input node connected" },
        {"TEST_NO_DATA", "Requires one data input nodes to be connected." },
        {"MODEL_DETAIL_INVALID_OUTPUT_COLUMNS", "All output columns must be valid" },
        {"SAMPLE_SETTINGS_TOPN", "topN sampling" },
        {"DATAPROFILE_SETTINGS_INCOMPLETE", "Explore Settings are Incomplete" },
        {"JOIN_NO_OUTPUT", "At least one output column must be defined." },
        {"MODEL_DETAIL_NO_MODELS", "Requires at least one model to be selected" },
        {"BUILD_NO_ITEM_ID", "No item ID attribute selected" },
        {"APPLY_INVAL_MODEL", "All referenced models must be valid." },
        {"SAMPLE_SETTINGS_RANDOM", "random sampling" },
        {"DATASRC_NO_TABLE", "Source table not selected" },
        {"TEST_DUPLICATE_MODEL", "All input models must not be duplicated." },
        {"NODE_READY", "Node is ready to be run." },
        {"SQL_EXPRESSION_BEGIN", "START OF SQL FOR NODE: {0}" },
        {"SAMPLE_SETTINGS_SEED", "random seed" },
        {"APPLY_TEXT_NO_DATA", "Requires a data input node to be connected" },
        {"MODEL_NO_MINING_FUNCTION", "Mining function has not been set" },
        {"NODE_WARNING", "Node completed with warnings. Right click and select Show Event Log for details." },
        {"SAMPLE_NO_DATA", "Requires a data input node to be connected" },
        {"BUILD_TEST_NO_CASEID", "Selected case ID is missing from test data input node" },
        {"CACHE_SETTINGS_TOPN", "topN sampling (for caching)" },
        {"APPLY_TEXT_ONE_BUILD_TEXT", "Requires either a build text node or text reference node to be connected" },
        {"TRANSFORM_NODE_INVALID_ATTR", "One or more output attributes are invalid" },
        {"BUILD_TEST_NO_TARGET", "Selected target attribute is missing from test data input node" },
        {"BUILD_MISSING_MODELS", "No models to run" },
        {"TRANSFORM_TABLE_INPUT", "Transformations Attributes" },
        {"CREATE_TABLE_NAME_TOO_LONG", "Name cannot exceed 30 characters." },
        {"BUILD_NO_BUILD_ATTR", "No build attributes present" },
        {"BUILD_INVALID_ITEM_ID", "Selected item ID attribute is missing from build data input node" },
        {"BUILD_TEXT_ADD_STOPLIST", "Add stoplist" },
        {"DATAPROFILE_SETTINGS", "Explore Data Settings" },
        {"UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTE_UNDEFINED", "Not all target attributes have been included" },
        {"CREATE_TABLE_INPUT", "Create Table Attributes" },
        {"DATAPROFILE_GROUP_BY_INVALID", "Group By Column is Invalid" },
        {"MODEL_DETAIL_NO_OUTPUT_COLUMNS", "At least one output column must be selected for output." },
        {"ERROR_MODEL_DETAILS_UNEXPECTED", "Unexpected error encountered when validating Model Details Node. See exception for more details." },
        {"CREATE_TABLE_SPEC", "Create Table Specification" },
        {"CACHE_SETTINGS_SEED", "random seed (for caching)" },
        {"TRANSFORM_NODE_SOURCE_COLUMNS_MISSING", "Source columns are missing" },
        {"UPDATE_TABLE_SPEC", "Update Table Specification" },
        {"MODEL_INCOMPLETE_MODELS", "One or more models are incomplete" },
        {"CACHE_SETTINGS_PERCENT", "sampling percent (for caching)" },
        {"JOIN_NODE_NOT_USED_IN_KEY", "All nodes connected must have at least one join specification." },
        {"BUILD_TEXT_REF_NO_REFERENCE", "No reference to a Build Text Node has been set." },
        {"APPLY_DUPLICATE_MODEL", "All referenced models must not be duplicated." },
        {"BUILD_INVALID_ITEM_VALUE", "Selected item value attribute is missing from build data input node" },
        {"TEST_NO_TARGET", "No target attribute selected in the Build Node" },
        {"APPLY_INVAL_DATA", "All supplemental attributes must be valid." },
        {"ROW_FILTER_NO_OUTPUT", "At least one output column must be defined" },
        {"SAMPLE_SETTINGS_NUMBER_OF_ROWS", "sampling number of rows" },
        {"COLUMN_FILTER_DETAIL_NO_RESULT_TABLE", "Column filter has no attribute importance result to extract. " },
        {"UPDATE_TABLE_INCOMPLETE_SRC_DATA", "Source data is not defined" },
        {"BUILD_NO_TRANSACTION_ID", "No transaction ID attributes selected" },
        {"COLUMN_FILTER_NO_OUTPUT", "At least one output column must be defined" },
        {"DATAPROFILE_INPUT", "Edit Explore Attributes" },
        {"AGGREGATION_MISSING_COLUMN", "Specification includes invalid or missing column." },
        {"COLUMN_FILTER_INVAL_COLUMN", "All output columns must be valid" },
        {"BUILD_TEXT_NO_DATA", "Requires a data input node to be connected" },
        {"SQL_EXPRESSION_END", "END OF SQL FOR NODE: {0}" },
        {"JOIN_INVAL_KEY", "All join columns must be valid." },
        {"CACHE_SETTINGS_STRATIFIED", "stratified sampling (for caching)" },
        {"JOIN_NO_DATA", "Requires at least two data input nodes to be connected." },
        {"UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING", "Attribute {0} is missing" },
        {"BUILD_NO_CASEID", "No case ID attributes selected" },
        {"COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS", "At least one output column must be selected for output." },
        {"JOIN_OUTPUT_EXCEED_LIMIT", "Number of output columns must be less than or equal to 1000." },
        {"AGGREGATION_INCOMPLETE_AGGREGATION_UNDEFINED", "Not all Aggregation elements attributes have been specified" },
        {"BUILD_NO_TARGET", "No target attribute selected" },
        {"MODEL_NO_MODELS", "No models have been selected." },
        {"SAMPLE_INVAL_COLUMN", "Selected Column is missing from input data" },
        {"JOIN_INVAL_COLUMN", "All output columns must be valid." },
        {"DATASRC_INPUT", "Edit Attributes" },
        {"SAMPLE_INVAL_CASEID", "Selected Case ID is missing from input data" },
        {"COLUMN_FILTER_DETAIL_NO_OUTPUT_TYPE", "Requires a Column Filter input node with the Attribute Importance option set on." },
        {"UPDATE_TABLE_INPUT", "Update Table Attributes" },
        {"TEST_INVAL_MODEL", "All selected models must be valid." },
        {"TRANSFORM_NODE_SETTINGS_INCOMPLETE", "At least one output column must be defined" },
        {"CREATE_TABLE_INVALID_OUPUT_TABLE_NAME", "Output Table Name can not include schema name." },
        {"ERROR_TITLE", "Querying Models Error" },
        {"COLUMN_FILTER_INVAL_TARGET_COLUMN", "Target column must be valid" },
        {"BUILD_NO_TEST_ATTR", "No test attributes present" },
        {"MODEL_DETAIL_INVALID_MODELS", "Either the model specified no longer matches any model contained in input nodes or the model detail settings is incompatible with one or more models. " },
        {"ERROR_MODEL_LOADING_UNEXPECTED", "Unexpected error encountered loading models. See exception for more details." },
        {"CACHE_SETTINGS_NUMBER_OF_ROWS", "sampling number of rows (for caching)" },
        {"BUILD_INVALID_TARGET", "Selected target attribute is missing from build data input node" },
        {"DATAPROFILE_NO_STATS", "Statistics not selected" },
        {"ROW_FILTER_INVAL_COLUMN", "All output columns must be valid" },
        {"APPLY_NO_OUTPUT", "At least one apply output column must be defined." },
        {"UPDATE_TABLE_PROPERTIES", "Update Table Properties" },
        {"MODEL_NO_TARGET", "Target not selected" },
        {"MODEL_DETAIL_NO_LINKS", "Requires a input node that provides models" },
        {"AGGREGATION_MISSING_MAIN_GROUP_BY", "Main Group By was not specified." },
        {"UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES", "Target attributes are not selected" },
        {"AGGREGATION_INCOMPLETE_ATTRIBUTES", "Aggregation elements are not specified" },
        {"ERROR_VALIDATING_TITLE", "Error Validating Node" },
        {"SAMPLE_SETTINGS_STRATIFIED", "stratified sampling" },
        {"NODE_COMPLETE", "Node completed." },
        {"COLUMN_FILTER_DETAIL_OUTPUT_TYPE_NOT_AVAILABLE", "Attribute Importance option not selected in source node." },
        {"CODE_GEN_ERROR_NODE_STATE_INVALID", "Node in lineage is not in a state that allows for sql to be generated." },
        {"ROW_FILTER_NO_DATA", "Requires a data input node to be connected" },
        {"AGGREGATION_INCOMPLETE_SRC_DATA", "Source data is not defined" },
        {"CREATE_TABLE_PROPERTIES", "Create Table Properties" },
        {"DATASRC_NO_ATTR", "No attributes have been selected" },
        {"TEST_NO_MODEL", "At least one model must be selected." },
        {"COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER", "Requires a Column Filter input node." },
        {"SAMPLE_SETTINGS_PERCENT", "sampling percent" },
        {"COLUMN_FILTER_NO_TARGET", "No target attribute selected" },
        {"SAMPLE_NO_COLUMN", "Requires a Column for Stratified Option" }
    };


    /**
     * The cached bundle; it stays null until the first call to getBundle, and the locale is fixed
     * at that moment.
     */
    private static ResourceBundle instance;

    /**
 * Returns the bundle instance.
 */ 
    public static final ResourceBundle getBundle () {
        // The lookup runs only while the field is still null. Once it succeeds, every later call
        // reuses the first result, so a change to the default locale after that point has no
        // effect on the messages returned. The check holds no lock, so concurrent first callers
        // may each run the lookup, and the last assignment is the one kept.
        if (instance == null) {
            // The base name must stay equal to this class's fully qualified name. If the class is
            // renamed or moved without updating this string, the lookup finds nothing and throws
            // MissingResourceException. The lookup uses the default locale and tries
            // locale-suffixed siblings such as NodeMessagesLrb_fr before falling back to this
            // class, so translations must use this same base name.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.model.NodeMessagesLrb");
        }
        // Every caller after the first receives this same instance.
        return instance;
    }

    /**
 * Returns the value of the given key from the default bundle.
 */ 
    public static String get (String key) {
        // The text comes back unformatted, so any {0} placeholder is still in the string. For
        // example, SQL_EXPRESSION_BEGIN yields "START OF SQL FOR NODE: {0}". An unknown key throws
        // MissingResourceException, a null key throws NullPointerException, and a non-String value
        // would throw ClassCastException.
        return getBundle().getString(key);
    }

    /**
   * Alias for get
 */ 
    public static String res (String key) {
        // Behaves exactly like get, including the exceptions it throws for missing or null keys.
        return NodeMessagesLrb.get(key);
    }

    /**
     * ListResourceBundle calls this to obtain the key/text table; it must not return null.
     */
    @Override
    public Object[][] getContents() {
        // This returns the shared static array itself, not a copy. ListResourceBundle reads it
        // once, on its first lookup, to build its key map. If a key were duplicated, the later row
        // would replace the earlier one in that map.
        return contents;
    }

    /**
* Keys for resources defined in this file.
 */


    /**
   * [NODE_FAILURE] = Node failed. Right click and select Show Runtime Errors for details.
 */ 
    public static final String NODE_FAILURE = "NODE_FAILURE";

    /**
   * [DATAPROFILE_SETTINGS_INVALID] = Explore Settings are Invalid: number of bins has to be > 0
 */ 
    public static final String DATAPROFILE_SETTINGS_INVALID = "DATAPROFILE_SETTINGS_INVALID";

    /**
   * [DATAPROFILE_OUTPUT] = Output Attributes
 */ 
    public static final String DATAPROFILE_OUTPUT = "DATAPROFILE_OUTPUT";

    /**
   * [COLUMN_FILTER_DETAIL_INVALID_OUTPUT_COLUMNS] = All output columns must be valid
 */ 
    public static final String COLUMN_FILTER_DETAIL_INVALID_OUTPUT_COLUMNS = "COLUMN_FILTER_DETAIL_INVALID_OUTPUT_COLUMNS";

    /**
   * [CACHE_SETTINGS_TARGET] = target (for caching)
 */ 
    public static final String CACHE_SETTINGS_TARGET = "CACHE_SETTINGS_TARGET";

    /**
   * [CREATE_TABLE_INCOMPLETE] = Create Table Settings are Incomplete
 */ 
    public static final String CREATE_TABLE_INCOMPLETE = "CREATE_TABLE_INCOMPLETE";

    /**
   * [APPLY_NO_DATA] = Requires one data input node to be connected.
 */ 
    public static final String APPLY_NO_DATA = "APPLY_NO_DATA";

    /**
   * [COLUMN_FILTER_NO_DATA] = Requires a data input node to be connected
 */ 
    public static final String COLUMN_FILTER_NO_DATA = "COLUMN_FILTER_NO_DATA";

    /**
   * [DATASRC_INVALID_ATTR] = One or more attributes are missing from selected table
 */ 
    public static final String DATASRC_INVALID_ATTR = "DATASRC_INVALID_ATTR";

    /**
   * [BUILD_INVALID_CASEIDS] = One or more selected case ID or transaction ID attributes are missing from build data input node
 */ 
    public static final String BUILD_INVALID_CASEIDS = "BUILD_INVALID_CASEIDS";

    /**
   * [BUILD_INVALID_MODEL] = Model {0} uses attributes that are missing from build data input node
 */ 
    public static final String BUILD_INVALID_MODEL = "BUILD_INVALID_MODEL";

    /**
   * [CACHE_SETTINGS_RANDOM] = random sampling (for caching)
 */ 
    public static final String CACHE_SETTINGS_RANDOM = "CACHE_SETTINGS_RANDOM";

    /**
   * [SAMPLE_SETTINGS_TARGET] = target
 */ 
    public static final String SAMPLE_SETTINGS_TARGET = "SAMPLE_SETTINGS_TARGET";

    /**
   * [BUILD_NO_BUILD_DATA] = No build data input node connected
 */ 
    public static final String BUILD_NO_BUILD_DATA = "BUILD_NO_BUILD_DATA";

    /**
   * [TEST_NO_DATA] = Requires one data input nodes to be connected.
 */ 
    public static final String TEST_NO_DATA = "TEST_NO_DATA";

    /**
   * [MODEL_DETAIL_INVALID_OUTPUT_COLUMNS] = All output columns must be valid
 */ 
    public static final String MODEL_DETAIL_INVALID_OUTPUT_COLUMNS = "MODEL_DETAIL_INVALID_OUTPUT_COLUMNS";

    /**
   * [SAMPLE_SETTINGS_TOPN] = topN sampling
 */ 
    public static final String SAMPLE_SETTINGS_TOPN = "SAMPLE_SETTINGS_TOPN";

    /**
   * [DATAPROFILE_SETTINGS_INCOMPLETE] = Explore Settings are Incomplete
 */ 
    public static final String DATAPROFILE_SETTINGS_INCOMPLETE = "DATAPROFILE_SETTINGS_INCOMPLETE";

    /**
   * [JOIN_NO_OUTPUT] = At least one output column must be defined.
 */ 
    public static final String JOIN_NO_OUTPUT = "JOIN_NO_OUTPUT";

    /**
   * [MODEL_DETAIL_NO_MODELS] = Requires at least one model to be selected
 */ 
    public static final String MODEL_DETAIL_NO_MODELS = "MODEL_DETAIL_NO_MODELS";

    /**
   * [BUILD_NO_ITEM_ID] = No item ID attribute selected
 */ 
    public static final String BUILD_NO_ITEM_ID = "BUILD_NO_ITEM_ID";

    /**
   * [APPLY_INVAL_MODEL] = All referenced models must be valid.
 */ 
    public static final String APPLY_INVAL_MODEL = "APPLY_INVAL_MODEL";

    /**
   * [SAMPLE_SETTINGS_RANDOM] = random sampling
 */ 
    public static final String SAMPLE_SETTINGS_RANDOM = "SAMPLE_SETTINGS_RANDOM";

    /**
   * [DATASRC_NO_TABLE] = Source table not selected
 */ 
    public static final String DATASRC_NO_TABLE = "DATASRC_NO_TABLE";

    /**
   * [TEST_DUPLICATE_MODEL] = All input models must not be duplicated.
 */ 
    public static final String TEST_DUPLICATE_MODEL = "TEST_DUPLICATE_MODEL";

    /**
   * [NODE_READY] = Node is ready to be run.
 */ 
    public static final String NODE_READY = "NODE_READY";

    /**
   * [SQL_EXPRESSION_BEGIN] = START OF SQL FOR NODE: {0}
 */ 
    public static final String SQL_EXPRESSION_BEGIN = "SQL_EXPRESSION_BEGIN";

    /**
   * [SAMPLE_SETTINGS_SEED] = random seed
 */ 
    public static final String SAMPLE_SETTINGS_SEED = "SAMPLE_SETTINGS_SEED";

    /**
   * [APPLY_TEXT_NO_DATA] = Requires a data input node to be connected
 */ 
    public static final String APPLY_TEXT_NO_DATA = "APPLY_TEXT_NO_DATA";

    /**
   * [MODEL_NO_MINING_FUNCTION] = Mining function has not been set
 */ 
    public static final String MODEL_NO_MINING_FUNCTION = "MODEL_NO_MINING_FUNCTION";

    /**
   * [NODE_WARNING] = Node completed with warnings. Right click and select Show Event Log for details.
 */ 
    public static final String NODE_WARNING = "NODE_WARNING";

    /**
   * [SAMPLE_NO_DATA] = Requires a data input node to be connected
 */ 
    public static final String SAMPLE_NO_DATA = "SAMPLE_NO_DATA";

    /**
   * [BUILD_TEST_NO_CASEID] = Selected case ID is missing from test data input node
 */ 
    public static final String BUILD_TEST_NO_CASEID = "BUILD_TEST_NO_CASEID";

    /**
   * [CACHE_SETTINGS_TOPN] = topN sampling (for caching)
 */ 
    public static final String CACHE_SETTINGS_TOPN = "CACHE_SETTINGS_TOPN";

    /**
   * [APPLY_TEXT_ONE_BUILD_TEXT] = Requires either a build text node or text reference node to be connected
 */ 
    public static final String APPLY_TEXT_ONE_BUILD_TEXT = "APPLY_TEXT_ONE_BUILD_TEXT";

    /**
   * [TRANSFORM_NODE_INVALID_ATTR] = One or more output attributes are invalid
 */ 
    public static final String TRANSFORM_NODE_INVALID_ATTR = "TRANSFORM_NODE_INVALID_ATTR";

    /**
   * [BUILD_TEST_NO_TARGET] = Selected target attribute is missing from test data input node
 */ 
    public static final String BUILD_TEST_NO_TARGET = "BUILD_TEST_NO_TARGET";

    /**
   * [BUILD_MISSING_MODELS] = No models to run
 */ 
    public static final String BUILD_MISSING_MODELS = "BUILD_MISSING_MODELS";

    /**
   * [TRANSFORM_TABLE_INPUT] = Transformations Attributes
 */ 
    public static final String TRANSFORM_TABLE_INPUT = "TRANSFORM_TABLE_INPUT";

    /**
   * [CREATE_TABLE_NAME_TOO_LONG] = Name cannot exceed 30 characters.
 */ 
    public static final String CREATE_TABLE_NAME_TOO_LONG = "CREATE_TABLE_NAME_TOO_LONG";

    /**
   * [BUILD_NO_BUILD_ATTR] = No build attributes present
 */ 
    public static final String BUILD_NO_BUILD_ATTR = "BUILD_NO_BUILD_ATTR";

    /**
   * [BUILD_INVALID_ITEM_ID] = Selected item ID attribute is missing from build data input node
 */ 
    public static final String BUILD_INVALID_ITEM_ID = "BUILD_INVALID_ITEM_ID";

    /**
   * [BUILD_TEXT_ADD_STOPLIST] = Add stoplist
 */ 
    public static final String BUILD_TEXT_ADD_STOPLIST = "BUILD_TEXT_ADD_STOPLIST";

    /**
   * [DATAPROFILE_SETTINGS] = Explore Data Settings
 */ 
    public static final String DATAPROFILE_SETTINGS = "DATAPROFILE_SETTINGS";

    /**
   * [UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTE_UNDEFINED] = Not all target attributes have been included
 */ 
    public static final String UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTE_UNDEFINED = "UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTE_UNDEFINED";

    /**
   * [CREATE_TABLE_INPUT] = Create Table Attributes
 */ 
    public static final String CREATE_TABLE_INPUT = "CREATE_TABLE_INPUT";

    /**
   * [DATAPROFILE_GROUP_BY_INVALID] = Group By Column is Invalid
 */ 
    public static final String DATAPROFILE_GROUP_BY_INVALID = "DATAPROFILE_GROUP_BY_INVALID";

    /**
   * [MODEL_DETAIL_NO_OUTPUT_COLUMNS] = At least one output column must be selected for output.
 */ 
    public static final String MODEL_DETAIL_NO_OUTPUT_COLUMNS = "MODEL_DETAIL_NO_OUTPUT_COLUMNS";

    /**
   * [ERROR_MODEL_DETAILS_UNEXPECTED] = Unexpected error encountered when validating Model Details Node. See exception for more details.
 */ 
    public static final String ERROR_MODEL_DETAILS_UNEXPECTED = "ERROR_MODEL_DETAILS_UNEXPECTED";

    /**
   * [CREATE_TABLE_SPEC] = Create Table Specification
 */ 
    public static final String CREATE_TABLE_SPEC = "CREATE_TABLE_SPEC";

    /**
   * [CACHE_SETTINGS_SEED] = random seed (for caching)
 */ 
    public static final String CACHE_SETTINGS_SEED = "CACHE_SETTINGS_SEED";

    /**
   * [TRANSFORM_NODE_SOURCE_COLUMNS_MISSING] = Source columns are missing
 */ 
    public static final String TRANSFORM_NODE_SOURCE_COLUMNS_MISSING = "TRANSFORM_NODE_SOURCE_COLUMNS_MISSING";

    /**
   * [UPDATE_TABLE_SPEC] = Update Table Specification
 */ 
    public static final String UPDATE_TABLE_SPEC = "UPDATE_TABLE_SPEC";

    /**
   * [MODEL_INCOMPLETE_MODELS] = One or more models are incomplete
 */ 
    public static final String MODEL_INCOMPLETE_MODELS = "MODEL_INCOMPLETE_MODELS";

    /**
   * [CACHE_SETTINGS_PERCENT] = sampling percent (for caching)
 */ 
    public static final String CACHE_SETTINGS_PERCENT = "CACHE_SETTINGS_PERCENT";

    /**
   * [JOIN_NODE_NOT_USED_IN_KEY] = All nodes connected must have at least one join specification.
 */ 
    public static final String JOIN_NODE_NOT_USED_IN_KEY = "JOIN_NODE_NOT_USED_IN_KEY";

    /**
   * [BUILD_TEXT_REF_NO_REFERENCE] = No reference to a Build Text Node has been set.
 */ 
    public static final String BUILD_TEXT_REF_NO_REFERENCE = "BUILD_TEXT_REF_NO_REFERENCE";

    /**
   * [APPLY_DUPLICATE_MODEL] = All referenced models must not be duplicated.
 */ 
    public static final String APPLY_DUPLICATE_MODEL = "APPLY_DUPLICATE_MODEL";

    /**
   * [BUILD_INVALID_ITEM_VALUE] = Selected item value attribute is missing from build data input node
 */ 
    public static final String BUILD_INVALID_ITEM_VALUE = "BUILD_INVALID_ITEM_VALUE";

    /**
   * [TEST_NO_TARGET] = No target attribute selected in the Build Node
 */ 
    public static final String TEST_NO_TARGET = "TEST_NO_TARGET";

    /**
   * [APPLY_INVAL_DATA] = All supplemental attributes must be valid.
 */ 
    public static final String APPLY_INVAL_DATA = "APPLY_INVAL_DATA";

    /**
   * [ROW_FILTER_NO_OUTPUT] = At least one output column must be defined
 */ 
    public static final String ROW_FILTER_NO_OUTPUT = "ROW_FILTER_NO_OUTPUT";

    /**
   * [SAMPLE_SETTINGS_NUMBER_OF_ROWS] = sampling number of rows
 */ 
    public static final String SAMPLE_SETTINGS_NUMBER_OF_ROWS = "SAMPLE_SETTINGS_NUMBER_OF_ROWS";

    /**
   * [COLUMN_FILTER_DETAIL_NO_RESULT_TABLE] = Column filter has no attribute importance result to extract. 
 */ 
    public static final String COLUMN_FILTER_DETAIL_NO_RESULT_TABLE = "COLUMN_FILTER_DETAIL_NO_RESULT_TABLE";

    /**
   * [UPDATE_TABLE_INCOMPLETE_SRC_DATA] = Source data is not defined
 */ 
    public static final String UPDATE_TABLE_INCOMPLETE_SRC_DATA = "UPDATE_TABLE_INCOMPLETE_SRC_DATA";

    /**
   * [BUILD_NO_TRANSACTION_ID] = No transaction ID attributes selected
 */ 
    public static final String BUILD_NO_TRANSACTION_ID = "BUILD_NO_TRANSACTION_ID";

    /**
   * [COLUMN_FILTER_NO_OUTPUT] = At least one output column must be defined
 */ 
    public static final String COLUMN_FILTER_NO_OUTPUT = "COLUMN_FILTER_NO_OUTPUT";

    /**
   * [DATAPROFILE_INPUT] = Edit Explore Attributes
 */ 
    public static final String DATAPROFILE_INPUT = "DATAPROFILE_INPUT";

    /**
   * [AGGREGATION_MISSING_COLUMN] = Specification includes invalid or missing column.
 */ 
    public static final String AGGREGATION_MISSING_COLUMN = "AGGREGATION_MISSING_COLUMN";

    /**
   * [COLUMN_FILTER_INVAL_COLUMN] = All output columns must be valid
 */ 
    public static final String COLUMN_FILTER_INVAL_COLUMN = "COLUMN_FILTER_INVAL_COLUMN";

    /**
   * [BUILD_TEXT_NO_DATA] = Requires a data input node to be connected
 */ 
    public static final String BUILD_TEXT_NO_DATA = "BUILD_TEXT_NO_DATA";

    /**
   * [SQL_EXPRESSION_END] = END OF SQL FOR NODE: {0}
 */ 
    public static final String SQL_EXPRESSION_END = "SQL_EXPRESSION_END";

    /**
   * [JOIN_INVAL_KEY] = All join columns must be valid.
 */ 
    public static final String JOIN_INVAL_KEY = "JOIN_INVAL_KEY";

    /**
   * [CACHE_SETTINGS_STRATIFIED] = stratified sampling (for caching)
 */ 
    public static final String CACHE_SETTINGS_STRATIFIED = "CACHE_SETTINGS_STRATIFIED";

    /**
   * [JOIN_NO_DATA] = Requires at least two data input nodes to be connected.
 */ 
    public static final String JOIN_NO_DATA = "JOIN_NO_DATA";

    /**
   * [UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING] = Attribute {0} is missing
 */ 
    public static final String UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING = "UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING";

    /**
   * [BUILD_NO_CASEID] = No case ID attributes selected
 */ 
    public static final String BUILD_NO_CASEID = "BUILD_NO_CASEID";

    /**
   * [COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS] = At least one output column must be selected for output.
 */ 
    public static final String COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS = "COLUMN_FILTER_DETAIL_NO_OUTPUT_COLUMNS";

    /**
   * [JOIN_OUTPUT_EXCEED_LIMIT] = Number of output columns must be less than or equal to 1000.
 */ 
    public static final String JOIN_OUTPUT_EXCEED_LIMIT = "JOIN_OUTPUT_EXCEED_LIMIT";

    /**
   * [AGGREGATION_INCOMPLETE_AGGREGATION_UNDEFINED] = Not all Aggregation elements attributes have been specified
 */ 
    public static final String AGGREGATION_INCOMPLETE_AGGREGATION_UNDEFINED = "AGGREGATION_INCOMPLETE_AGGREGATION_UNDEFINED";

    /**
   * [BUILD_NO_TARGET] = No target attribute selected
 */ 
    public static final String BUILD_NO_TARGET = "BUILD_NO_TARGET";

    /**
   * [MODEL_NO_MODELS] = No models have been selected.
 */ 
    public static final String MODEL_NO_MODELS = "MODEL_NO_MODELS";

    /**
   * [SAMPLE_INVAL_COLUMN] = Selected Column is missing from input data
 */ 
    public static final String SAMPLE_INVAL_COLUMN = "SAMPLE_INVAL_COLUMN";

    /**
   * [JOIN_INVAL_COLUMN] = All output columns must be valid.
 */ 
    public static final String JOIN_INVAL_COLUMN = "JOIN_INVAL_COLUMN";

    /**
   * [DATASRC_INPUT] = Edit Attributes
 */ 
    public static final String DATASRC_INPUT = "DATASRC_INPUT";

    /**
   * [SAMPLE_INVAL_CASEID] = Selected Case ID is missing from input data
 */ 
    public static final String SAMPLE_INVAL_CASEID = "SAMPLE_INVAL_CASEID";

    /**
   * [COLUMN_FILTER_DETAIL_NO_OUTPUT_TYPE] = Requires a Column Filter input node with the Attribute Importance option set on.
 */ 
    public static final String COLUMN_FILTER_DETAIL_NO_OUTPUT_TYPE = "COLUMN_FILTER_DETAIL_NO_OUTPUT_TYPE";

    /**
   * [UPDATE_TABLE_INPUT] = Update Table Attributes
 */ 
    public static final String UPDATE_TABLE_INPUT = "UPDATE_TABLE_INPUT";

    /**
   * [TEST_INVAL_MODEL] = All selected models must be valid.
 */ 
    public static final String TEST_INVAL_MODEL = "TEST_INVAL_MODEL";

    /**
   * [TRANSFORM_NODE_SETTINGS_INCOMPLETE] = At least one output column must be defined
 */ 
    public static final String TRANSFORM_NODE_SETTINGS_INCOMPLETE = "TRANSFORM_NODE_SETTINGS_INCOMPLETE";

    /**
   * [CREATE_TABLE_INVALID_OUPUT_TABLE_NAME] = Output Table Name can not include schema name.
 */ 
    public static final String CREATE_TABLE_INVALID_OUPUT_TABLE_NAME = "CREATE_TABLE_INVALID_OUPUT_TABLE_NAME";

    /**
   * [ERROR_TITLE] = Querying Models Error
 */ 
    public static final String ERROR_TITLE = "ERROR_TITLE";

    /**
   * [COLUMN_FILTER_INVAL_TARGET_COLUMN] = Target column must be valid
 */ 
    public static final String COLUMN_FILTER_INVAL_TARGET_COLUMN = "COLUMN_FILTER_INVAL_TARGET_COLUMN";

    /**
   * [BUILD_NO_TEST_ATTR] = No test attributes present
 */ 
    public static final String BUILD_NO_TEST_ATTR = "BUILD_NO_TEST_ATTR";

    /**
   * [MODEL_DETAIL_INVALID_MODELS] = Either the model specified no longer matches any model contained in input nodes or the model detail settings is incompatible with one or more models. 
 */ 
    public static final String MODEL_DETAIL_INVALID_MODELS = "MODEL_DETAIL_INVALID_MODELS";

    /**
   * [ERROR_MODEL_LOADING_UNEXPECTED] = Unexpected error encountered loading models. See exception for more details.
 */ 
    public static final String ERROR_MODEL_LOADING_UNEXPECTED = "ERROR_MODEL_LOADING_UNEXPECTED";

    /**
   * [CACHE_SETTINGS_NUMBER_OF_ROWS] = sampling number of rows (for caching)
 */ 
    public static final String CACHE_SETTINGS_NUMBER_OF_ROWS = "CACHE_SETTINGS_NUMBER_OF_ROWS";

    /**
   * [BUILD_INVALID_TARGET] = Selected target attribute is missing from build data input node
 */ 
    public static final String BUILD_INVALID_TARGET = "BUILD_INVALID_TARGET";

    /**
   * [DATAPROFILE_NO_STATS] = Statistics not selected
 */ 
    public static final String DATAPROFILE_NO_STATS = "DATAPROFILE_NO_STATS";

    /**
   * [ROW_FILTER_INVAL_COLUMN] = All output columns must be valid
 */ 
    public static final String ROW_FILTER_INVAL_COLUMN = "ROW_FILTER_INVAL_COLUMN";

    /**
   * [APPLY_NO_OUTPUT] = At least one apply output column must be defined.
 */ 
    public static final String APPLY_NO_OUTPUT = "APPLY_NO_OUTPUT";

    /**
   * [UPDATE_TABLE_PROPERTIES] = Update Table Properties
 */ 
    public static final String UPDATE_TABLE_PROPERTIES = "UPDATE_TABLE_PROPERTIES";

    /**
   * [MODEL_NO_TARGET] = Target not selected
 */ 
    public static final String MODEL_NO_TARGET = "MODEL_NO_TARGET";

    /**
   * [MODEL_DETAIL_NO_LINKS] = Requires a input node that provides models
 */ 
    public static final String MODEL_DETAIL_NO_LINKS = "MODEL_DETAIL_NO_LINKS";

    /**
   * [AGGREGATION_MISSING_MAIN_GROUP_BY] = Main Group By was not specified.
 */ 
    public static final String AGGREGATION_MISSING_MAIN_GROUP_BY = "AGGREGATION_MISSING_MAIN_GROUP_BY";

    /**
   * [UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES] = Target attributes are not selected
 */ 
    public static final String UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES = "UPDATE_TABLE_INCOMPLETE_TARGET_ATTRIBUTES";

    /**
   * [AGGREGATION_INCOMPLETE_ATTRIBUTES] = Aggregation elements are not specified
 */ 
    public static final String AGGREGATION_INCOMPLETE_ATTRIBUTES = "AGGREGATION_INCOMPLETE_ATTRIBUTES";

    /**
   * [ERROR_VALIDATING_TITLE] = Error Validating Node
 */ 
    public static final String ERROR_VALIDATING_TITLE = "ERROR_VALIDATING_TITLE";

    /**
   * [SAMPLE_SETTINGS_STRATIFIED] = stratified sampling
 */ 
    public static final String SAMPLE_SETTINGS_STRATIFIED = "SAMPLE_SETTINGS_STRATIFIED";

    /**
   * [NODE_COMPLETE] = Node completed.
 */ 
    public static final String NODE_COMPLETE = "NODE_COMPLETE";

    /**
   * [COLUMN_FILTER_DETAIL_OUTPUT_TYPE_NOT_AVAILABLE] = Attribute Importance option not selected in source node.
 */ 
    public static final String COLUMN_FILTER_DETAIL_OUTPUT_TYPE_NOT_AVAILABLE = "COLUMN_FILTER_DETAIL_OUTPUT_TYPE_NOT_AVAILABLE";

    /**
   * [CODE_GEN_ERROR_NODE_STATE_INVALID] = Node in lineage is not in a state that allows for sql to be generated.
 */ 
    public static final String CODE_GEN_ERROR_NODE_STATE_INVALID = "CODE_GEN_ERROR_NODE_STATE_INVALID";

    /**
   * [ROW_FILTER_NO_DATA] = Requires a data input node to be connected
 */ 
    public static final String ROW_FILTER_NO_DATA = "ROW_FILTER_NO_DATA";

    /**
   * [AGGREGATION_INCOMPLETE_SRC_DATA] = Source data is not defined
 */ 
    public static final String AGGREGATION_INCOMPLETE_SRC_DATA = "AGGREGATION_INCOMPLETE_SRC_DATA";

    /**
   * [CREATE_TABLE_PROPERTIES] = Create Table Properties
 */ 
    public static final String CREATE_TABLE_PROPERTIES = "CREATE_TABLE_PROPERTIES";

    /**
   * [DATASRC_NO_ATTR] = No attributes have been selected
 */ 
    public static final String DATASRC_NO_ATTR = "DATASRC_NO_ATTR";

    /**
   * [TEST_NO_MODEL] = At least one model must be selected.
 */ 
    public static final String TEST_NO_MODEL = "TEST_NO_MODEL";

    /**
   * [COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER] = Requires a Column Filter input node.
 */ 
    public static final String COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER = "COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER";

    /**
   * [SAMPLE_SETTINGS_PERCENT] = sampling percent
 */ 
    public static final String SAMPLE_SETTINGS_PERCENT = "SAMPLE_SETTINGS_PERCENT";

    /**
   * [COLUMN_FILTER_NO_TARGET] = No target attribute selected
 */ 
    public static final String COLUMN_FILTER_NO_TARGET = "COLUMN_FILTER_NO_TARGET";

    /**
   * [SAMPLE_NO_COLUMN] = Requires a Column for Stratified Option
 */ 
    public static final String SAMPLE_NO_COLUMN = "SAMPLE_NO_COLUMN";


}

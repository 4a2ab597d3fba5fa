/*
 * Supplies the English UI text for the build-node editor dialogs as a Java resource bundle:
 * labels, dialog titles, hints, tooltips, algorithm display names and error messages. The text
 * lives in one key/value table, which ListResourceBundle reads through getContents. Each public
 * string constant repeats its own key so that callers can pass a compile-checked name instead of a
 * literal. Callers reach the text through the static get or res methods. Both go through
 * getBundle, which loads the bundle by this class's own base name once and then reuses that one
 * instance.
 */
package oracle.dmt.dataminer.workflow.dialog.build;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Acts both as the default-locale bundle and as the static access point for it, so the base name
 * passed in getBundle must stay equal to this class's fully qualified name.
 */
public class BuildEditorLrb extends ListResourceBundle {
    /**
     * Starts null and is filled on the first getBundle call; every later call returns this same
     * object rather than looking the bundle up again.
     */
    private static ResourceBundle instance = null;

    /**
     * Each row is a {key, text} pair. ListResourceBundle builds its lookup table from these rows,
     * and a null key or value there raises NullPointerException when the bundle loads. Some texts,
     * such as MODEL_NAME_INVALID and ADD_NAME_ERROR, hold a {0} placeholder that getString returns
     * unformatted, so the caller must fill it with java.text.MessageFormat (for example with 30,
     * giving "between 1 and 30 characters"). Texts with \n\n put a blank line before a follow-up
     * question such as "Continue renaming?".
     */
    final static Object[][] contents = {
        {"BUILD_NODE_SPLIT", "Test Models Using Build Data (Split)"},
        {"ALGO_NB", "Naive Bayes"},
        {"MODEL_NAME_INVALID",
         "A model name must satisfy the following requirements:\n\n" +
         "- It must be {0} or fewer characters long.\n" +
         "- It must be a nonquoted identifier. Oracle requires that nonquoted identifiers contain only alphanumeric characters, the underscore (_), dollar sign ($), and pound sign (#); the initial character must be alphabetic. Oracle strongly discourages the use of the dollar sign and pound sign in nonquoted literals."},
        {"BUILD_MODEL_IGNORE", "Ignore"},
        {"ALGO_AR", "Apriori Association Rules"},
        {"BUILD_NAME", "Name:"},
        {"ADD_NAME_ERROR_TITLE", "Name Validation Error"},
        {"EDIT_DATA_USAGE", "Edit Data Usage"},
        {"ADVANCED_SETTITNGS_TITLE", "Advanced Settings"},
        {"DATA_USAGE", "Data Usage"},
        {"BUILD_NODE_ITEMVALUE_EXISTENCE", "<Existence>"},
        {"ALGO_AI", "Minimum Description Length"},
        {"BUILD_COMPARE_FAILED_TITLE", "Failed Compare"},
        {"EDIT_ASSOCIATION_NODE_TITLE", "Edit Association"},
        {"BUILD_NODE_TARGET", "Target:"},
        {"BUILD_NODE_TARGET_INVALID_TIP",
         "Target attribute is required for this node type"},
        {"BUILD_MODEL_PROP", "Properties"},
        {"ALGO_NMF", "Non Negative Matrix Factor"},
        {"BUILD_MODEL_VIEW", "View"},
        {"BUILD_MODEL_REMOVE", "Remove"},
        {"DEFAULT_NAMEGEN", "Initializing"},
        {"BUILD_DATA_USAGE_IGNORE", "Ignore"},
        {"EDIT_CLUSTERING_NODE_TITLE", "Edit Clustering"},
        {"MODEL_NAME", "Name"},
        {"ALGO_ABN", "Adaptive Bayes Network"},
        {"BUILD_MULTISELECT_MTYPE", "?"},
        {"BUILD_MODEL_NOT_BUILT", "Not built"},
        {"REMOVE_MODELS_TITLE", "Delete Models(s)"},
        {"BUILD_MODEL_LAST_BUILT", "Date"},
        {"MODEL_NAME_IN_USE_PHYS",
         "Model name is already used by an existing physical model.\n\n" +
         "Continue renaming?"},
        {"REMOVE_MODELS_MSG", "Delete selected models and associated results?"},
        {"NEW_MODEL_DIALOG_TITLE", "Add Model"},
        {"BUILD_LOADING_MODEL", "Loading Model"},
        {"BUILD_NODE_CASEID_HINT", "<None>"},
        {"BUILD_MODEL_INPUT", "Input"},
        {"BUILD_DATA_USAGE_INPUT", "Input"},
        {"BUILD_NODE_TXN_ID", "Transaction IDs:"},
        {"BUILD_NODE_MULTICASEID_HINT", "<Select Transacton IDs>"},
        {"BUILD_USAGE_DEF_TABLE_TXT", "Select an item above."},
        {"BUILD_DATA_USAGE_ATTRS", "Attributes"},
        {"BUILD_EDIT_DIALOG_TITLE", "Edit Node"},
        {"BUILD_DATA_USAGE_TARGET", "Target"},
        {"EDIT_NODE", "Edit Node"},
        {"BUILD_MODEL_AUTO_INPUTS", "Auto Inputs"},
        {"BUILD_COMPARE_USAGE_TITLE", "Compare Data Usage"},
        {"ALGO_GLM", "Generalized Linear Model"},
        {"ALGO_SVM", "Support Vector Machine"},
        {"BUILD_DATA_USAGE_DATA_TYPE", "Data Type"},
        {"BUILD_MODEL_ADD", "Add..."},
        {"MODEL_ALGO", "Algorithm"},
        {"DEFAULT_NAMEGEN_DESCR", "Initializing Model Name"},
        {"BUILD_COMMENT", "Comment:"},
        {"BUILD_DATA_USAGE_AUTO", "..."},
        {"ALGO_DT", "Decision Tree"},
        {"MODEL_NAME_INVALID_TITLE", "Invalid Model Name"},
        {"BUILD_COMPARE_FAILED_MSG", "Unexpected compare dialog failure"},
        {"ALGO_SETTINGS", "Algorithm Settings"},
        {"CREATE_NODE", "Initializing Node"},
        {"VALIDATE_MODEL_NAME_DESCR", "Validating Model Name"},
        {"BUILD_MODEL_ALGORITHM", "Algorithm"},
        {"BUILD_DATA_USAGE_MINING_TYPE", "Mining Type"},
        {"ALGO_OCL", "O-Cluster"},
        {"BUILD_NODE_TARGET_HINT", "<Select a target>"},
        {"DATA_USAGE_DIALOG_FAIL_TITLE", "Failed to Edit"},
        {"PERF_SETTINGS", "Performance Settings"},
        {"BUILD_LOADING_MODEL_MSG", "Loading Model Details"},
        {"MODEL_COMMENT", "Comment"},
        {"BUILD_COMPARE_COLUMN_MODEL", "Model Name"},
        {"BUILD_NODE_SELECT_CASE_ID", "Select"},
        {"BUILD_MODEL_SETTINGS_LBL", "Model Settings"},
        {"BUILD_MODEL_AUTO_MTYPES", "Auto Mining Types"},
        {"MODEL_NAME_IN_USE_WFCUR",
         "Model name is already used in the current workflow document."},
        {"BUILD_DATA_USAGE_COMPARE", "Compare..."},
        {"BUILD_DATA_USAGE_ADP", "Auto Prep"},
        {"BUILD_COMPARE_USAGE_MSG",
         "Select two or more models to compare data usage settings"},
        {"BUILD_DATA_USAGE_LBL", "Data Usage"},
        {"BUILD_MODEL_AUTO", "Auto"},
        {"DATA_USAGE_DIALOG_TITLE", "Edit Data Usage"},
        {"MODEL_NAME_ERROR_TITLE", "Model Name Error"},
        {"BUILD_NODE_ITEMID_HINT", "<Select an Item ID>"},
        {"CASE_ATTRIBUTES_DIALOG_TITLE", "Edit Case Attributes"},
        {"ADD_NAME_ERROR", "Model name must contain between 1 and {0} characters"},
        {"EDIT_FEATURE_EXTRACTION_NODE_TITLE", "Edit Feature Extraction"},
        {"EDIT_REGRESSION_NODE_TITLE", "Edit Regression"},
        {"MULTIPLE_SELECTION", "Please select only one model."},
        {"EDIT_ANOMALY_DETECTION_NODE_TITLE", "Edit Anomaly Detection"},
        {"DATA_USAGE_DIALOG_FAIL_MSG", "Error opening build node editor"},
        {"BUILD_NODE_CASEID_INVALID_TIP",
         "Selected Case ID is not available"},
        {"MODEL_NAME_IN_USE_WFANY",
         "Model name is already used in an existing workflow document.\n\n" +
         "Continue renaming?"},
        {"VALIDATE_MODEL_NAME", "Validating"},
        {"BUILD_NODE_CASEID", "Case ID:"},
        {"ALGO_KMCL", "KMeans"},
        {"BUILD_MODEL_NAME", "Name"},
        {"CREATE_NODE_DESCR", "Initializing and Validating Node"},
        {"BUILD_MODEL_NOT_TESTED", "Not tested"},
        {"EDIT_CLASSIFICATION_NODE_TITLE", "Edit Classification"},
        {"BUILD_USAGE_DEF_TABLE_HDR", "..."}
    };

    /**
     * Each constant's value is exactly the key of one row in contents. A constant whose value
     * drifts from its row makes get throw MissingResourceException at run time, not at compile
     * time.
     */
    public static final String BUILD_NODE_SPLIT = "BUILD_NODE_SPLIT";

    public static final String ALGO_NB = "ALGO_NB";

    /**
     * Resolves to a MessageFormat pattern whose {0} is the largest allowed model-name length; the
     * text also lists the identifier rules the name must meet.
     */
    public static final String MODEL_NAME_INVALID = "MODEL_NAME_INVALID";

    public static final String BUILD_MODEL_IGNORE = "BUILD_MODEL_IGNORE";

    public static final String ALGO_AR = "ALGO_AR";

    public static final String BUILD_NAME = "BUILD_NAME";

    public static final String ADD_NAME_ERROR_TITLE = "ADD_NAME_ERROR_TITLE";

    public static final String EDIT_DATA_USAGE = "EDIT_DATA_USAGE";

    /**
     * The value has to match the row key in contents character for character, so both spellings
     * must be changed together or not at all.
     */
    public static final String ADVANCED_SETTITNGS_TITLE =
        "ADVANCED_SETTITNGS_TITLE";

    public static final String DATA_USAGE = "DATA_USAGE";

    public static final String BUILD_NODE_ITEMVALUE_EXISTENCE =
        "BUILD_NODE_ITEMVALUE_EXISTENCE";

    public static final String ALGO_AI = "ALGO_AI";

    public static final String BUILD_COMPARE_FAILED_TITLE =
        "BUILD_COMPARE_FAILED_TITLE";

    public static final String EDIT_ASSOCIATION_NODE_TITLE =
        "EDIT_ASSOCIATION_NODE_TITLE";

    public static final String BUILD_NODE_TARGET = "BUILD_NODE_TARGET";

    public static final String BUILD_NODE_TARGET_INVALID_TIP =
        "BUILD_NODE_TARGET_INVALID_TIP";

    public static final String BUILD_MODEL_PROP = "BUILD_MODEL_PROP";

    public static final String ALGO_NMF = "ALGO_NMF";

    public static final String BUILD_MODEL_VIEW = "BUILD_MODEL_VIEW";

    public static final String BUILD_MODEL_REMOVE = "BUILD_MODEL_REMOVE";

    public static final String DEFAULT_NAMEGEN = "DEFAULT_NAMEGEN";

    public static final String BUILD_DATA_USAGE_IGNORE =
        "BUILD_DATA_USAGE_IGNORE";

    public static final String EDIT_CLUSTERING_NODE_TITLE =
        "EDIT_CLUSTERING_NODE_TITLE";

    public static final String MODEL_NAME = "MODEL_NAME";

    public static final String ALGO_ABN = "ALGO_ABN";

    /**
     * Maps to a bare "?" rather than a word. In the same way, BUILD_DATA_USAGE_AUTO and
     * BUILD_USAGE_DEF_TABLE_HDR map to "...".
     */
    public static final String BUILD_MULTISELECT_MTYPE =
        "BUILD_MULTISELECT_MTYPE";

    public static final String BUILD_MODEL_NOT_BUILT = "BUILD_MODEL_NOT_BUILT";

    public static final String REMOVE_MODELS_TITLE = "REMOVE_MODELS_TITLE";

    public static final String BUILD_MODEL_LAST_BUILT =
        "BUILD_MODEL_LAST_BUILT";

    /**
     * Texts for the three name-in-use cases differ. This one and MODEL_NAME_IN_USE_WFANY end with
     * a "Continue renaming?" question, while MODEL_NAME_IN_USE_WFCUR is a plain statement without
     * a question.
     */
    public static final String MODEL_NAME_IN_USE_PHYS =
        "MODEL_NAME_IN_USE_PHYS";

    public static final String REMOVE_MODELS_MSG = "REMOVE_MODELS_MSG";

    public static final String NEW_MODEL_DIALOG_TITLE =
        "NEW_MODEL_DIALOG_TITLE";

    public static final String BUILD_LOADING_MODEL = "BUILD_LOADING_MODEL";

    public static final String BUILD_NODE_CASEID_HINT =
        "BUILD_NODE_CASEID_HINT";

    public static final String BUILD_MODEL_INPUT = "BUILD_MODEL_INPUT";

    public static final String BUILD_DATA_USAGE_INPUT =
        "BUILD_DATA_USAGE_INPUT";

    public static final String BUILD_NODE_TXN_ID = "BUILD_NODE_TXN_ID";

    public static final String BUILD_NODE_MULTICASEID_HINT =
        "BUILD_NODE_MULTICASEID_HINT";

    public static final String BUILD_USAGE_DEF_TABLE_TXT =
        "BUILD_USAGE_DEF_TABLE_TXT";

    public static final String BUILD_DATA_USAGE_ATTRS =
        "BUILD_DATA_USAGE_ATTRS";

    public static final String BUILD_EDIT_DIALOG_TITLE =
        "BUILD_EDIT_DIALOG_TITLE";

    public static final String BUILD_DATA_USAGE_TARGET =
        "BUILD_DATA_USAGE_TARGET";

    public static final String EDIT_NODE = "EDIT_NODE";

    public static final String BUILD_MODEL_AUTO_INPUTS =
        "BUILD_MODEL_AUTO_INPUTS";

    public static final String BUILD_COMPARE_USAGE_TITLE =
        "BUILD_COMPARE_USAGE_TITLE";

    public static final String ALGO_GLM = "ALGO_GLM";

    public static final String ALGO_SVM = "ALGO_SVM";

    public static final String BUILD_DATA_USAGE_DATA_TYPE =
        "BUILD_DATA_USAGE_DATA_TYPE";

    public static final String BUILD_MODEL_ADD = "BUILD_MODEL_ADD";

    public static final String MODEL_ALGO = "MODEL_ALGO";

    public static final String DEFAULT_NAMEGEN_DESCR = "DEFAULT_NAMEGEN_DESCR";

    public static final String BUILD_COMMENT = "BUILD_COMMENT";

    public static final String BUILD_DATA_USAGE_AUTO =
        "BUILD_DATA_USAGE_AUTO";

    public static final String ALGO_DT = "ALGO_DT";

    public static final String MODEL_NAME_INVALID_TITLE =
        "MODEL_NAME_INVALID_TITLE";

    public static final String BUILD_COMPARE_FAILED_MSG =
        "BUILD_COMPARE_FAILED_MSG";

    public static final String ALGO_SETTINGS = "ALGO_SETTINGS";

    public static final String CREATE_NODE = "CREATE_NODE";

    public static final String VALIDATE_MODEL_NAME_DESCR =
        "VALIDATE_MODEL_NAME_DESCR";

    public static final String BUILD_MODEL_ALGORITHM =
        "BUILD_MODEL_ALGORITHM";

    public static final String BUILD_DATA_USAGE_MINING_TYPE =
        "BUILD_DATA_USAGE_MINING_TYPE";

    public static final String ALGO_OCL = "ALGO_OCL";

    public static final String BUILD_NODE_TARGET_HINT =
        "BUILD_NODE_TARGET_HINT";

    public static final String DATA_USAGE_DIALOG_FAIL_TITLE =
        "DATA_USAGE_DIALOG_FAIL_TITLE";

    public static final String PERF_SETTINGS = "PERF_SETTINGS";

    public static final String BUILD_LOADING_MODEL_MSG =
        "BUILD_LOADING_MODEL_MSG";

    public static final String MODEL_COMMENT = "MODEL_COMMENT";

    public static final String BUILD_COMPARE_COLUMN_MODEL =
        "BUILD_COMPARE_COLUMN_MODEL";

    public static final String BUILD_NODE_SELECT_CASE_ID =
        "BUILD_NODE_SELECT_CASE_ID";

    public static final String BUILD_MODEL_SETTINGS_LBL =
        "BUILD_MODEL_SETTINGS_LBL";

    public static final String BUILD_MODEL_AUTO_MTYPES =
        "BUILD_MODEL_AUTO_MTYPES";

    public static final String MODEL_NAME_IN_USE_WFCUR =
        "MODEL_NAME_IN_USE_WFCUR";

    public static final String BUILD_DATA_USAGE_COMPARE =
        "BUILD_DATA_USAGE_COMPARE";

    public static final String BUILD_DATA_USAGE_ADP = "BUILD_DATA_USAGE_ADP";

    public static final String BUILD_COMPARE_USAGE_MSG =
        "BUILD_COMPARE_USAGE_MSG";

    public static final String BUILD_DATA_USAGE_LBL = "BUILD_DATA_USAGE_LBL";

    public static final String BUILD_MODEL_AUTO = "BUILD_MODEL_AUTO";

    public static final String DATA_USAGE_DIALOG_TITLE =
        "DATA_USAGE_DIALOG_TITLE";

    public static final String MODEL_NAME_ERROR_TITLE =
        "MODEL_NAME_ERROR_TITLE";

    public static final String BUILD_NODE_ITEMID_HINT = "BUILD_NODE_ITEMID_HINT";

    public static final String CASE_ATTRIBUTES_DIALOG_TITLE =
        "CASE_ATTRIBUTES_DIALOG_TITLE";

    /**
     * Another {0} pattern. Passing 30 yields "Model name must contain between 1 and 30
     * characters".
     */
    public static final String ADD_NAME_ERROR = "ADD_NAME_ERROR";
    
    public static final String EDIT_FEATURE_EXTRACTION_NODE_TITLE =
        "EDIT_FEATURE_EXTRACTION_NODE_TITLE";

    public static final String EDIT_REGRESSION_NODE_TITLE =
        "EDIT_REGRESSION_NODE_TITLE";

    public static final String MULTIPLE_SELECTION = "MULTIPLE_SELECTION";
    
    public static final String EDIT_ANOMALY_DETECTION_NODE_TITLE =
        "EDIT_ANOMALY_DETECTION_NODE_TITLE";
    
    public static final String DATA_USAGE_DIALOG_FAIL_MSG =
        "DATA_USAGE_DIALOG_FAIL_MSG";

    public static final String BUILD_NODE_CASEID_INVALID_TIP =
        "BUILD_NODE_CASEID_INVALID_TIP";
    
    public static final String MODEL_NAME_IN_USE_WFANY =
        "MODEL_NAME_IN_USE_WFANY";

    public static final String VALIDATE_MODEL_NAME = "VALIDATE_MODEL_NAME";
    
    public static final String BUILD_NODE_CASEID = "BUILD_NODE_CASEID";
    
    public static final String ALGO_KMCL = "ALGO_KMCL";
    
    public static final String BUILD_MODEL_NAME = "BUILD_MODEL_NAME";
    
    public static final String CREATE_NODE_DESCR = "CREATE_NODE_DESCR";
    
    public static final String BUILD_MODEL_NOT_TESTED = "BUILD_MODEL_NOT_TESTED";
    
    public static final String EDIT_CLASSIFICATION_NODE_TITLE =
        "EDIT_CLASSIFICATION_NODE_TITLE";
    
    public static final String BUILD_USAGE_DEF_TABLE_HDR =
        "BUILD_USAGE_DEF_TABLE_HDR";
    
    /**
     * Calls ResourceBundle.getBundle with the default locale, which searches for locale-specific
     * siblings of this class (such as a name with a language suffix) before falling back to this
     * class itself. Because the result is cached, a later change of the default locale does not
     * affect which bundle is returned. If no bundle is found, getBundle throws
     * MissingResourceException and instance stays null, so the next call tries the lookup again.
     */
    public static final ResourceBundle getBundle() {
        // The null check makes the platform lookup run only until it first succeeds.
        if (instance == null) {
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.build.BuildEditorLrb");
        }
        return instance;
    }
    
    /**
     * Delegates to ResourceBundle.getString on the cached bundle. For example, get(ALGO_DT)
     * returns "Decision Tree". An unknown key throws MissingResourceException and a null key
     * throws NullPointerException; no default text is substituted in either case.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }
    
    /**
     * Alias that forwards to get unchanged, so it has the same results and exceptions.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle calls this
     * when it builds its lookup table, so changes made to the array after that point are not seen
     * by getString.
     */
    public Object[][] getContents() {
        return contents;
    }
}

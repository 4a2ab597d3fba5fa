/*
 * Supplies the English text for the sample node's dialogs as a list resource bundle, pairing each
 * message key with its display string. The contents table holds the key/text pairs. Each key also
 * has a public String constant so callers can look text up without a literal. Lookups go through
 * get or res. Both read one bundle instance, which getBundle loads on first use and then keeps in
 * a static field for every later call.
 */
package oracle.dmt.dataminer.workflow.dialog.sample;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * DMT localized resource bundle
 * 
 */
public class DialogsLrb extends ListResourceBundle
{
    /**
     * Cached bundle, null until the first getBundle call and shared by all callers after that.
     */
    private static ResourceBundle _bundle;

    /**
     * Each row is a {key, text} pair as ListResourceBundle requires, key first; row order does not
     * affect lookup. Two keys may carry the same text, as SAMPLE_CUSTOM_COLUMN and
     * SAMPLE_SETTING_COLUMN both map to "Column:". The SAMPLE_SETTING_PERCENT text holds a {0}
     * placeholder and is stored unformatted, so MessageFormat.format on it with 25 yields "Percent
     * (25%):".
     */
    static final Object[][] contents = { { "SAMPLE_SETTING_GRAPH_OUTPUT", "Output" }, //
            { "SAMPLE_CUSTOM_SAMPLE_COUNT_INVALID",
                    "Sample count must be less than source count" }, //
            { "SAMPLE_SETTING_GRAPH_COLUMN_VALUES", "Column Values" }, //
            { "WARNING_TITLE", "Warning" }, //
            { "SAMPLE_CUSTOM_SAMPLE_COUNT", "Sample Count" }, //
            { "SAMPLE_CUSTOM_TOTAL_COUNT", "Source Count" }, //
            { "SAMPLE_CUSTOM_EDIT_SAMPLE_COUNT", "Edit Sample Count" }, //
            { "SAMPLE_SETTING_ROWS", "Rows:" }, //
            { "SAMPLE_SETTING_PERCENT", "Percent ({0}%):" }, //
            { "ERROR_TITLE", "Error" }, //
            { "SAMPLE_TOTAL_SAMPLE", "Total Sample: " }, //
            { "SAMPLE_CUSTOM_COLUMN", "Column:" }, //
            { "SAMPLE_SETTING_SAMPLE_TYPE", "Sample Type:" }, //
            { "SAMPLE_SETTING_EDIT_BTN", "Edit" }, //
            { "TEST_NONE", "<None>" }, //
            { "SAMPLE_CUSTOM_DIALOG", "Custom Balance" }, //
            { "SAMPLE_SETTING_REPRODUCIBILITY_HINT",
                    "(Supply Seed and Case ID for Reproducibility)" }, //
            { "SAMPLE_PERCENT_OF_ORIGINAL", "% of Original" }, //
            { "TEST_UNKNOWN", "Unknown" }, //
            { "SAMPLE_CUSTOM_ORGINAL_DISTRIBUTION", "Source Distribution" }, //
            { "SAMPLE_SETTING_GRAPH_COUNT", "Count" }, //
            { "SAMPLE_CUSTOM_TABLE", "Distribution" }, //
            { "SAMPLE_NODE_EDIT_TRANSACTION_NAME", "Sample Node" }, //
            { "SAMPLE_SETTING_SAMPLE_SIZE", "Sample Size:" }, //
            { "SAMPLE_TOTAL_ROWS", "Total Rows: " }, //
            { "SAMPLE_SETTING_CASEID", "Case ID:" }, //
            { "SAMPLE_SETTING_SELECT_A_CASEID", "<Select a CaseId>" }, //
            { "SAMPLE_SETTING_COLUMN", "Column:" }, //
            { "SAMPLE_CUSTOM_ORIGINAL", "Original" }, //
            { "SAMPLE_SETTING_SELECT_A_COLUMN", "<Select a Column>" }, //
            { "SAMPLE_SETTING_CUSTOM_ERR_MSG", "Custom option is available only after the node is run" }, //
            { "SAMPLE_NODE_EDIT_ERROR_MESG", "An unexpected error was encountered. View details for more information." }, //
            { "EDIT_DIALOG_TITLE", "Sample Node Settings" }, //
            { "SAMPLE_SETTING_VIEW_STATS_HINT", "Run Node to View Statistics" }, //
            { "SAMPLE_SETTING_SEED", "Seed:" }, //
            { "SAMPLE_SETTING_DISTRIBUTION", "Distribution:" }, //
            { "SAMPLE_CUSTOM_RESET", "Reset" }, //
            { "SAMPLE_SETTING_VIEW_BTN", "View" }, //
            { "SAMPLE_CUSTOM_STRATIFY_VALUE", "Stratify Value" }, //
            { "SAMPLE_CUSTOM_BALANCED", "Balanced" }, //
            { "SAMPLE_CUSTOM_SAMPLE_DISTRIBUTION", "Sample Distribution" }, //
            { "SAMPLE_SETTING_GRAPH_SOURCE", "Source" }, //

    };

    /**
     * Each constant's value equals its own name and the key of one row in contents, so a key added
     * to the table needs a constant of the same spelling here for callers to reach it without a
     * string literal.
     */
    public static final String SAMPLE_SETTING_GRAPH_OUTPUT = "SAMPLE_SETTING_GRAPH_OUTPUT";
    public static final String SAMPLE_CUSTOM_SAMPLE_COUNT_INVALID = "SAMPLE_CUSTOM_SAMPLE_COUNT_INVALID";
    public static final String SAMPLE_SETTING_GRAPH_COLUMN_VALUES = "SAMPLE_SETTING_GRAPH_COLUMN_VALUES";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String SAMPLE_CUSTOM_SAMPLE_COUNT = "SAMPLE_CUSTOM_SAMPLE_COUNT";
    public static final String SAMPLE_CUSTOM_TOTAL_COUNT = "SAMPLE_CUSTOM_TOTAL_COUNT";
    public static final String SAMPLE_CUSTOM_EDIT_SAMPLE_COUNT = "SAMPLE_CUSTOM_EDIT_SAMPLE_COUNT";
    public static final String SAMPLE_SETTING_ROWS = "SAMPLE_SETTING_ROWS";
    public static final String SAMPLE_SETTING_PERCENT = "SAMPLE_SETTING_PERCENT";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String SAMPLE_TOTAL_SAMPLE = "SAMPLE_TOTAL_SAMPLE";
    public static final String SAMPLE_CUSTOM_COLUMN = "SAMPLE_CUSTOM_COLUMN";
    public static final String SAMPLE_SETTING_SAMPLE_TYPE = "SAMPLE_SETTING_SAMPLE_TYPE";
    public static final String SAMPLE_SETTING_EDIT_BTN = "SAMPLE_SETTING_EDIT_BTN";
    public static final String TEST_NONE = "TEST_NONE";
    public static final String SAMPLE_CUSTOM_DIALOG = "SAMPLE_CUSTOM_DIALOG";
    public static final String SAMPLE_SETTING_REPRODUCIBILITY_HINT = "SAMPLE_SETTING_REPRODUCIBILITY_HINT";
    public static final String SAMPLE_PERCENT_OF_ORIGINAL = "SAMPLE_PERCENT_OF_ORIGINAL";
    public static final String TEST_UNKNOWN = "TEST_UNKNOWN";
    public static final String SAMPLE_CUSTOM_ORGINAL_DISTRIBUTION = "SAMPLE_CUSTOM_ORGINAL_DISTRIBUTION";
    public static final String SAMPLE_SETTING_GRAPH_COUNT = "SAMPLE_SETTING_GRAPH_COUNT";
    public static final String SAMPLE_CUSTOM_TABLE = "SAMPLE_CUSTOM_TABLE";
    public static final String SAMPLE_NODE_EDIT_TRANSACTION_NAME = "SAMPLE_NODE_EDIT_TRANSACTION_NAME";
    public static final String SAMPLE_SETTING_SAMPLE_SIZE = "SAMPLE_SETTING_SAMPLE_SIZE";
    public static final String SAMPLE_TOTAL_ROWS = "SAMPLE_TOTAL_ROWS";
    public static final String SAMPLE_SETTING_CASEID = "SAMPLE_SETTING_CASEID";
    public static final String SAMPLE_SETTING_SELECT_A_CASEID = "SAMPLE_SETTING_SELECT_A_CASEID";
    public static final String SAMPLE_SETTING_COLUMN = "SAMPLE_SETTING_COLUMN";
    public static final String SAMPLE_CUSTOM_ORIGINAL = "SAMPLE_CUSTOM_ORIGINAL";
    public static final String SAMPLE_SETTING_SELECT_A_COLUMN = "SAMPLE_SETTING_SELECT_A_COLUMN";
    public static final String SAMPLE_SETTING_CUSTOM_ERR_MSG = "SAMPLE_SETTING_CUSTOM_ERR_MSG";
    public static final String SAMPLE_NODE_EDIT_ERROR_MESG = "SAMPLE_NODE_EDIT_ERROR_MESG";
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
    public static final String SAMPLE_SETTING_VIEW_STATS_HINT = "SAMPLE_SETTING_VIEW_STATS_HINT";
    public static final String SAMPLE_SETTING_SEED = "SAMPLE_SETTING_SEED";
    public static final String SAMPLE_SETTING_DISTRIBUTION = "SAMPLE_SETTING_DISTRIBUTION";
    public static final String SAMPLE_CUSTOM_RESET = "SAMPLE_CUSTOM_RESET";
    public static final String SAMPLE_SETTING_VIEW_BTN = "SAMPLE_SETTING_VIEW_BTN";
    public static final String SAMPLE_CUSTOM_STRATIFY_VALUE = "SAMPLE_CUSTOM_STRATIFY_VALUE";
    public static final String SAMPLE_CUSTOM_BALANCED = "SAMPLE_CUSTOM_BALANCED";
    public static final String SAMPLE_CUSTOM_SAMPLE_DISTRIBUTION = "SAMPLE_CUSTOM_SAMPLE_DISTRIBUTION";
    public static final String SAMPLE_SETTING_GRAPH_SOURCE = "SAMPLE_SETTING_GRAPH_SOURCE";

    /**
     * Resolves the bundle by this class's fully qualified name with the default locale, so
     * ResourceBundle may pick a locale-specific bundle of that base name before falling back to
     * this one. The first result is cached and returned unchanged afterwards, so a later change of
     * default locale does not reload it.
     */
    public static final ResourceBundle getBundle()
    {
        if (_bundle == null)
        {  
            _bundle = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.sample.DialogsLrb");
        }

        return _bundle;
    }

    /**
     * Looks the key up in the cached bundle; a key absent from contents, and from any parent
     * bundle, makes getString throw MissingResourceException rather than return null.
     */
    public static String get(String key)
    {
        return getBundle().getString(key);
    }

    /**
     * Same lookup as get under a second name, with no added formatting or fallback.
     */
    public static String res(String key)
    {
        return get(key);
    }

    /**
     * ListResourceBundle reads this array to build its key map on first lookup; a null key or
     * value in it makes that build fail with NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}

/*
 * Holds the English text for the join node's dialogs and preferences as a list resource bundle.
 * Each public constant is a lookup key, and the contents table pairs every key with its text.
 * Callers pass a constant to get or res, which go through getBundle. getBundle loads this bundle
 * through the standard ResourceBundle lookup on its first call and keeps it in a static field for
 * every later call. getContents hands the table to the ListResourceBundle machinery, which answers
 * getString.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 *
 * This resources bundle contains all dynamic strings used in all dialogs in join node.
 *
 */
public class DialogsLrb extends ListResourceBundle {
    /**
     * Cache for the loaded bundle. It is null until the first getBundle call and is never reset
     * afterwards.
     */
    private static ResourceBundle instance = null;

    /**
     * link to the bundle.
     * @return
     */
    public static final ResourceBundle getBundle() {

        // The bundle is loaded lazily on first use. Every later call returns the same object, so
        // the locale in effect at the first call applies for the rest of the run, even if the
        // default locale changes.
        if (instance == null) {
            // The base name is this class's own fully qualified name. The standard lookup
            // therefore finds this ListResourceBundle subclass, or a locale-suffixed class of the
            // same name if one exists for the default locale.
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.join.DialogsLrb");
        }
        // Always non-null here. ResourceBundle.getBundle either returns a bundle or throws
        // MissingResourceException, in which case instance stays null and the next call tries
        // again.
        return instance;
    }

    /**
     * the convenience method to access the data.
     * @param id
     * @return
     */
    public static String get(String id) {
        // getString throws MissingResourceException when id is not a key in the contents table. It
        // would throw ClassCastException if the stored value were not a String, though every value
        // in the table is a String.
        return getBundle().getString(id);
    }

    /**
     * shorter version of the method.
     * @param id
     * @return
     */
    public static String res(String id) {
        // Same lookup as get, so it has the same exceptions for unknown keys.
        return get(id);
    }

    /**
     * the place holders for the actual data.
     */
    public static final String JOIN_KEY_TAB = "JOIN_KEY_TAB";
    /**
     * Each constant is a compile-time constant String, so other classes embed its value when they
     * compile. Renaming a key string therefore also requires recompiling the callers, and the new
     * name must match a row in contents.
     */
    public static final String JOIN_FILTER_VALIDATE_UNAVAILABLE = "JOIN_FILTER_VALIDATE_UNAVAILABLE";
    public static final String JOIN_KEY_TABLE_TITLE = "JOIN_KEY_TABLE_TITLE";
    /**
     * Maps to the same text as JOIN_KEY_TABLE_TITLE, "Join Columns". Changing one entry does not
     * change the other.
     */
    public static final String JOIN_SOURCE_TABLE_TITLE = "JOIN_SOURCE_TABLE_TITLE";
    public static final String JOIN_RESOLVER_MISSING_COLUMN =
        "JOIN_RESOLVER_MISSING_COLUMN";

    public static final String PREF_AUTOMATE_DATA_SETTING_ON = "PREF_AUTOMATE_DATA_SETTING_ON";
    public static final String JOIN_KEY_DUPLICATE = "JOIN_KEY_DUPLICATE";
    public static final String JOIN_RESOLVER_MISSING_WARN = "JOIN_RESOLVER_MISSING_WARN";
    /**
     * Unlike the other constants, the key string differs from the field name: it is the
     * PREF_AUTOMATE_KEY_SETTING key followed by ".ada". The matching row uses that exact string.
     */
    public static final String PREF_AUTOMATE_KEY_SETTING_ADA =
        "PREF_AUTOMATE_KEY_SETTING.ada";
    public static final String JOIN_KEY_COLUMN_NAME2 = "JOIN_KEY_COLUMN_NAME2";
    public static final String JOIN_KEY_COLUMN_NAME1 = "JOIN_KEY_COLUMN_NAME1";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String PREF_AUTOMATE_DATA_SETTING_OFF = "PREF_AUTOMATE_DATA_SETTING_OFF";
    public static final String JOIN_RESOLVE_ISSUES = "JOIN_RESOLVE_ISSUES";
    public static final String JOIN_NODE_EDIT_ERROR_MESG = "JOIN_NODE_EDIT_ERROR_MESG";
    public static final String JOIN_RESOLVER_TABLE_TITLE = "JOIN_RESOLVER_TABLE_TITLE";
    public static final String JOIN_FILTER_VALIDATE_FILTER = "JOIN_FILTER_VALIDATE_FILTER";
    public static final String JOIN_KEY_AUTO_SETTING = "JOIN_KEY_AUTO_SETTING";
    public static final String JOIN_ATTR_NODE = "JOIN_ATTR_NODE";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String JOIN_FILTER_REMOVE_WHERE = "JOIN_FILTER_REMOVE_WHERE";
    /**
     * Its text contains a {0} placeholder. get returns the pattern unformatted, so a caller must
     * substitute the count itself, for example with MessageFormat, to produce "12 columns
     * specified (max. 1000 allowed)".
     */
    public static final String JOIN_DATA_COLUMN_SPECIFIED =
        "JOIN_DATA_COLUMN_SPECIFIED";
    public static final String JOIN_DATA_AUTO_SETTING_ON = "JOIN_DATA_AUTO_SETTING_ON";
    public static final String JOIN_SELECT_NODE = "JOIN_SELECT_NODE";
    public static final String JOIN_NODE_NOT_USED_IN_KEY = "JOIN_NODE_NOT_USED_IN_KEY";
    public static final String PREF_AUTOMATE_KEY_SETTING_OFF = "PREF_AUTOMATE_KEY_SETTING_OFF";
    public static final String JOIN_DATA_TAB = "JOIN_DATA_TAB";
    public static final String JOIN_DATA_TABLE_TITLE = "JOIN_DATA_TABLE_TITLE";
    public static final String JOIN_KEY_INCOMPATIBLE = "JOIN_KEY_INCOMPATIBLE";
    public static final String JOIN_RESOLVER_DIALOG_TITLE = "JOIN_RESOLVER_DIALOG_TITLE";
    public static final String EDIT_COLUMN_DIALOG_TITLE = "EDIT_COLUMN_DIALOG_TITLE";
    public static final String JOIN_RESOLVER_RESOLVE_BTN = "JOIN_RESOLVER_RESOLVE_BTN";
    public static final String JOIN_KEY_SOURCE_NAME2 = "JOIN_KEY_SOURCE_NAME2";
    public static final String JOIN_DATA_AUTO_SETTING = "JOIN_DATA_AUTO_SETTING";
    public static final String JOIN_ATTR_ALIAS = "JOIN_ATTR_ALIAS";
    /**
     * The message only states the 30-character limit. Nothing in this bundle enforces it; the
     * check lives wherever the message is shown.
     */
    public static final String JOIN_DATA_ALIAS_TOO_LONG = "JOIN_DATA_ALIAS_TOO_LONG";
    public static final String JOIN_KEY_SOURCE_NAME1 = "JOIN_KEY_SOURCE_NAME1";
    public static final String JOIN_DATA_REMOVE_ATTRIBUTE =
        "JOIN_DATA_REMOVE_ATTRIBUTE";
    public static final String JOIN_REMOVE_KEY = "JOIN_REMOVE_KEY";
    public static final String JOIN_FILTER_DEFINITION_PI =
        "JOIN_FILTER_DEFINITION_PI";
    public static final String JOIN_DATA_ALIAS_DUPLICATE =
        "JOIN_DATA_ALIAS_DUPLICATE";
    public static final String JOIN_KEY_COLUMN_JOIN = "JOIN_KEY_COLUMN_JOIN";
    public static final String JOIN_DATA_TYPE = "JOIN_DATA_TYPE";
    public static final String JOIN_RESOLVER_SELECT_NEW_NODE =
        "JOIN_RESOLVER_SELECT_NEW_NODE";
    public static final String JOIN_FILTER_DIALOG_TITLE = "JOIN_FILTER_DIALOG_TITLE";

    public static final String PREF_AUTOMATE_KEY_SETTING = "PREF_AUTOMATE_KEY_SETTING";
    public static final String JOIN_RESOLVER_NEW_COLUMN = "JOIN_RESOLVER_NEW_COLUMN";
    public static final String PREF_AUTOMATE_DATA_SETTING =
        "PREF_AUTOMATE_DATA_SETTING";
    public static final String JOIN_DATA_DIALOG_TITLE = "JOIN_DATA_DIALOG_TITLE";
    public static final String JOIN_KEY_ADD_BTN = "JOIN_KEY_ADD_BTN";
    public static final String JOIN_REMOVE_BTN = "JOIN_REMOVE_BTN";
    public static final String JOIN_NODE_TABLE_TITLE = "JOIN_NODE_TABLE_TITLE";
    public static final String JOIN_NODE_EDIT_TRANSACTION_NAME =
        "JOIN_NODE_EDIT_TRANSACTION_NAME";
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
    public static final String JOIN_FILTER_DEFINITION = "JOIN_FILTER_DEFINITION";
    /**
     * This entry's text is an image resource path rather than display text, so it must not be
     * translated like the other values.
     */
    public static final String JOIN_ICON = "JOIN_ICON";
    public static final String JOIN_FILTER_VALIDATED = "JOIN_FILTER_VALIDATED";
    public static final String JOIN_KEY_NO_SELF_JOIN = "JOIN_KEY_NO_SELF_JOIN";
    public static final String JOIN_FILTER_VALIDATE_BTN = "JOIN_FILTER_VALIDATE_BTN";

    /**
     * Like PREF_AUTOMATE_KEY_SETTING_ADA, the key string is the base preference key followed by
     * ".ada" and does not match the field name.
     */
    public static final String PREF_AUTOMATE_DATA_SETTING_ADA =
         "PREF_AUTOMATE_DATA_SETTING.ada";

    public static final String JOIN_FILTER_EXPRESSION_BUILDER =
        "JOIN_FILTER_EXPRESSION_BUILDER";
    public static final String JOIN_ATTR_NAME = "JOIN_ATTR_NAME";
    public static final String JOIN_FILTER_TAB = "JOIN_FILTER_TAB";
    public static final String JOIN_KEY_CARTESIAN_SETTING =
        "JOIN_KEY_CARTESIAN_SETTING";

    public static final String JOIN_RESOLVER_REMOVE_BTN = "JOIN_RESOLVER_REMOVE_BTN";
    /**
     * Its text warns that all join specifications will be removed. It pairs with the
     * JOIN_KEY_CARTESIAN_SETTING label.
     */
    public static final String JOIN_CARTESIAN_SETTING_ON = "JOIN_CARTESIAN_SETTING_ON";
    public static final String JOIN_FILTER_REMOVE_EXPRESSION =
        "JOIN_FILTER_REMOVE_EXPRESSION";
    public static final String JOIN_KEY_NODE_NAME = "JOIN_KEY_NODE_NAME";
    /**
     * Last of the keys. Every constant above must have exactly one row in the contents table that
     * follows, or get throws for that key.
     */
    public static final String PREF_AUTOMATE_KEY_SETTING_ON = "PREF_AUTOMATE_KEY_SETTING_ON";
    /**
     * The actual data.
     */
    static final Object[][] contents = {
        { JOIN_KEY_TAB, "Join" },
        { JOIN_FILTER_VALIDATE_UNAVAILABLE, "Validation is unavailable.  This may be caused by incomplete join definition or incomplete upstream data lineage. " },
        { JOIN_KEY_TABLE_TITLE, "Join Columns" },
        { JOIN_SOURCE_TABLE_TITLE, "Join Columns" },
        { JOIN_RESOLVER_MISSING_COLUMN, "Missing nodes" },
        { PREF_AUTOMATE_DATA_SETTING_ON, "Automatic" },
        { JOIN_KEY_DUPLICATE, "This key is already defined.  If you want to redefine the key, please remove the existing one first." },
        { JOIN_RESOLVER_MISSING_WARN, "Warning: there are still invalid conditions remaining" },
        { PREF_AUTOMATE_KEY_SETTING_ADA, "Controls whether to automate Key Columns Deletion." },
        { JOIN_KEY_COLUMN_NAME2, "Column 2" },
        { JOIN_KEY_COLUMN_NAME1, "Column 1" },
        { WARNING_TITLE, "Warning" },
        { PREF_AUTOMATE_DATA_SETTING_OFF, "Manual" },
        { JOIN_RESOLVE_ISSUES, "Resolve Issues" },
        { JOIN_NODE_EDIT_ERROR_MESG, "An unexpected error was encountered. View details for more information." },
        { JOIN_RESOLVER_TABLE_TITLE, "Resolve missing nodes" },
        { JOIN_FILTER_VALIDATE_FILTER, "Validating Filter SQL." },
        { JOIN_KEY_AUTO_SETTING, "A&utomatically Remove Columns Missing From Input Nodes" },
        { JOIN_ATTR_NODE, "Node" },
        { ERROR_TITLE, "Error" },
        { JOIN_FILTER_REMOVE_WHERE, "Are you sure you want to remove the filter SQL?" },
        { JOIN_DATA_COLUMN_SPECIFIED, "{0} columns specified (max. 1000 allowed)" },
        { JOIN_DATA_AUTO_SETTING_ON, "Are you sure you want to enable the auto data column definition?" },
        { JOIN_SELECT_NODE, "<Select a Node>" },
        { JOIN_NODE_NOT_USED_IN_KEY, "All nodes connected must have at least one join specification, do you wish to continue?" },
        { PREF_AUTOMATE_KEY_SETTING_OFF, "Manual" },
        { JOIN_DATA_TAB, "Columns" },
        { JOIN_DATA_TABLE_TITLE, "Output Data Columns" },
        { JOIN_KEY_INCOMPATIBLE, "The key data types are incompatabile.  Please define keys with compatabile data types." },
        { JOIN_RESOLVER_DIALOG_TITLE, "Resolve Dialog" },
        { EDIT_COLUMN_DIALOG_TITLE, "Edit Join Column Dialog" },
        { JOIN_RESOLVER_RESOLVE_BTN, "Resolve missing nodes" },
        { JOIN_KEY_SOURCE_NAME2, "S&ource 2" },
        { JOIN_DATA_AUTO_SETTING, "&Automatic Settings" },
        { JOIN_ATTR_ALIAS, "Alias" },
        { JOIN_DATA_ALIAS_TOO_LONG, "Alias name should be <= 30 characters." },
        { JOIN_KEY_SOURCE_NAME1, "&Source 1" },
        { JOIN_DATA_REMOVE_ATTRIBUTE, "Are you sure you want to remove the selected output data column(s)?" },
        { JOIN_REMOVE_KEY, "Are you sure you want to remove the selected join defintion?" },
        { JOIN_FILTER_DEFINITION_PI, "Click the Expression Builder icon in the tool bar" },
        { JOIN_DATA_ALIAS_DUPLICATE, "This name is already used, please enter an unique name." },
        { JOIN_KEY_COLUMN_JOIN, "Join Type" },
        { JOIN_DATA_TYPE, "Data Type" },
        { JOIN_RESOLVER_SELECT_NEW_NODE, "Select a new node" },
        { JOIN_FILTER_DIALOG_TITLE, "Edit Filter SQL Dialog" },
        { PREF_AUTOMATE_KEY_SETTING, "Automatic &Key Columns Deletion:" },
        { JOIN_RESOLVER_NEW_COLUMN, "New nodes" },
        { PREF_AUTOMATE_DATA_SETTING, "Automatic &Data Columns Default:" },
        { JOIN_DATA_DIALOG_TITLE, "Edit Output Data Column Dialog" },
        { JOIN_KEY_ADD_BTN, "&Add" },
        { JOIN_REMOVE_BTN, "&Remove" },
        { JOIN_NODE_TABLE_TITLE, "Source Nodes" },
        { JOIN_NODE_EDIT_TRANSACTION_NAME, "Edit Join Node" },
        { EDIT_DIALOG_TITLE, "Edit Join Details" },
        { JOIN_FILTER_DEFINITION, "Click the Expression Builder icon in the tool bar" },
        { JOIN_ICON, "/oracle/dmt/dataminer/workflow/res/images/shuttle_downarrow.png" },
        { JOIN_FILTER_VALIDATED, "Filter SQL is valid." },
        { JOIN_KEY_NO_SELF_JOIN, "Self join is not supported in the same node. However, you can create another Data Source node pointing to the same table and join the table from these 2 nodes." },
        { JOIN_FILTER_VALIDATE_BTN, "&Validate" },
        { PREF_AUTOMATE_DATA_SETTING_ADA, "Controls whether to automate Data Columns." },
        { JOIN_FILTER_EXPRESSION_BUILDER, "Edit SQL expression..." },
        { JOIN_ATTR_NAME, "Name" },
        { JOIN_FILTER_TAB, "Filter" },
        { JOIN_KEY_CARTESIAN_SETTING, "Cartesian Join" },
        { JOIN_RESOLVER_REMOVE_BTN, "Removes all invalid join keys and output columns" },
        { JOIN_CARTESIAN_SETTING_ON, "All defined join specifications will be removed, do you wish to continue?" },
        { JOIN_FILTER_REMOVE_EXPRESSION, "Remove SQL expression" },
        { JOIN_KEY_NODE_NAME, "Name" },
        { PREF_AUTOMATE_KEY_SETTING_ON, "Automatic" }

    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy. Any change made through this reference
        // alters the shared contents for the whole class.
        return contents;
    }
}

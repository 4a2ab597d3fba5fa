/*
 * Holds the English strings and one image path for the row filter dialogs as a list resource
 * bundle, with each key also exposed as a string constant. get and res load the bundle on first
 * use with ResourceBundle.getBundle on this class's name and reuse that instance afterwards. The
 * default locale at the first call therefore decides the bundle for the rest of the run.
 * getContents passes the static key/value table to ListResourceBundle, which builds its lookup map
 * from it. Keys such as WARNING_TITLE, ERROR_TITLE and EDIT_DIALOG_TITLE also exist in
 * ModelDetailsLrb with different text, so the class a caller uses decides what is shown.
 */
package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DialogsLrb extends ListResourceBundle {
    /**
     * Cached bundle, null until the first getBundle call and then shared by every caller.
     */
    private static ResourceBundle instance;
    
    public static final ResourceBundle getBundle() {
        // Loads only once, so later lookups keep the first bundle even if the default locale
        // changes.
        if (DialogsLrb.instance == null) {
            DialogsLrb.instance = ResourceBundle.getBundle(DialogsLrb.class.getName());
        }
        return DialogsLrb.instance;
    }
    
    /**
     * A key not present in contents makes getString throw MissingResourceException instead of
     * returning null.
     */
    public static String get(final String key) {
        return DialogsLrb.getBundle().getString(key);
    }
    
    /**
     * Gives the same result as get through the same cached bundle.
     */
    public static String res(final String key) {
        return DialogsLrb.get(key);
    }
    
    /**
     * Returns the shared static table, not a copy.
     */
    public Object[][] getContents() {
        return DialogsLrb.contents;
    }
    
    /**
     * Each row pairs a key with its value. Most values are display text, but JOIN_ICON's value is
     * an image resource path that callers must load themselves. Two pairs of keys carry identical
     * text: ROWFILTER_SOURCE_TABLE_TITLE and ROWFILTER_KEY_TABLE_TITLE, and
     * ROWFILTER_FILTER_DEFINITION and ROWFILTER_FILTER_DEFINITION_PI. Editing one of a pair leaves
     * the other unchanged.
     */
    final static Object[][] contents = { 
    {
        "JOIN_ICON", "/oracle/dmt/dataminer/workflow/res/images/shuttle_downarrow.png" 
    }, 
    {
        "ROWFILTER_DATA_TYPE", "Data Type" 
    }, 
    {
        "ROWFILTER_ATTR_NAME", "Name" 
    }, 
    {
        "ROWFILTER_FILTER_REMOVE_WHERE", "Are you sure you want to remove the filter SQL?" 
    }, 
    {
        "ROWFILTER_FILTER_DIALOG_TITLE", "Edit Filter SQL Dialog" 
    }, 
    {
        "ROWFILTER_NODE_EDIT_TRANSACTION_NAME", "Edit Row Filter Node" 
    }, 
    {
        "ROWFILTER_DATA_ALIAS_TOO_LONG", "Alias name should be <= 30 characters." 
    }, 
    {
        "ROWFILTER_REMOVE_KEY", "Are you sure you want to remove the selected Row Filter defintion?" 
    }, 
    {
        "ROWFILTER_FILTER_VALIDATED", "Filter SQL is valid." 
    }, 
    {
        "ROWFILTER_FILTER_EXPRESSION_BUILDER", "Edit SQL expression..." 
    }, 
    {
        "EDIT_COLUMN_DIALOG_TITLE", "Edit Row Filter Column Dialog" 
    }, 
    {
        "ROWFILTER_FILTER_VALIDATE_UNAVAILABLE", "Validation is unavailable.  This may be caused by incomplete Row Filter definition or incomplete upstream data lineage. " 
    }, 
    {
        "ROWFILTER_DATA_TAB", "Columns" 
    }, 
    {
        "ROWFILTER_DATA_AUTO_SETTING_ON", "Are you sure you want to enable the auto data column definition?" 
    }, 
    {
        "ROWFILTER_SOURCE_TABLE_TITLE", "Row Filter Columns" 
    }, 
    {
        "ROWFILTER_DATA_DIALOG_TITLE", "Edit Output Data Column Dialog" 
    }, 
    {
        "ROWFILTER_DATA_AUTO_SETTING", "&Automatic Settings" 
    }, 
    {
        "ROWFILTER_DATA_ALIAS_DUPLICATE", "This name is already used, please enter an unique name." 
    }, 
    {
        "ROWFILTER_DATA_REMOVE_ATTRIBUTE", "Are you sure you want to remove the selected output data column(s)?" 
    }, 
    {
        "ROWFILTER_NODE_EDIT_ERROR_MESG", "An unexpected error was encountered. View details for more information." 
    }, 
    {
        "ROWFILTER_KEY_TABLE_TITLE", "Row Filter Columns" 
    }, 
    {
        "ROWFILTER_FILTER_DEFINITION", "Click the Expression Builder icon in the tool bar" 
    }, 
    {
        "ROWFILTER_ATTR_NODE", "Node" 
    }, 
    {
        "ROWFILTER_FILTER_VALIDATE_BTN", "&Validate" 
    }, 
    {
        "ROWFILTER_SELECT_NODE", "Select a Node" 
    }, 
    {
        "ROWFILTER_ATTR_ALIAS", "Alias" 
    }, 
    {
        "ROWFILTER_DATA_TABLE_TITLE", "Output Data Columns" 
    }, 
    {
        "WARNING_TITLE", "Warning" 
    }, 
    {
        "ERROR_TITLE", "Error" 
    }, 
    {
        "ROWFILTER_FILTER_DEFINITION_PI", "Click the Expression Builder icon in the tool bar" 
    }, 
    {
        "ROWFILTER_FILTER_TAB", "Filter" 
    }, 
    {
        "EDIT_DIALOG_TITLE", "Edit Row Filter Details" 
    }, 
    {
        "ROWFILTER_FILTER_VALIDATE_FILTER", "Validating Filter SQL." 
    }, 
    {
        "ROWFILTER_FILTER_REMOVE_EXPRESSION", "Remove SQL expression" 
    } 
};
    /**
     * Each constant's value must match a key in contents exactly. Changing only one side compiles
     * but makes get throw MissingResourceException when the key is looked up.
     */
    public static final String JOIN_ICON = "JOIN_ICON";
    /**
     * This key and the next are used as column header text in row filter tables.
     */
    public static final String ROWFILTER_DATA_TYPE = "ROWFILTER_DATA_TYPE";
    public static final String ROWFILTER_ATTR_NAME = "ROWFILTER_ATTR_NAME";
    public static final String ROWFILTER_FILTER_REMOVE_WHERE = "ROWFILTER_FILTER_REMOVE_WHERE";
    public static final String ROWFILTER_FILTER_DIALOG_TITLE = "ROWFILTER_FILTER_DIALOG_TITLE";
    public static final String ROWFILTER_NODE_EDIT_TRANSACTION_NAME = "ROWFILTER_NODE_EDIT_TRANSACTION_NAME";
    /**
     * The message only states the 30-character limit as text; this class does not enforce it.
     */
    public static final String ROWFILTER_DATA_ALIAS_TOO_LONG = "ROWFILTER_DATA_ALIAS_TOO_LONG";
    public static final String ROWFILTER_REMOVE_KEY = "ROWFILTER_REMOVE_KEY";
    public static final String ROWFILTER_FILTER_VALIDATED = "ROWFILTER_FILTER_VALIDATED";
    public static final String ROWFILTER_FILTER_EXPRESSION_BUILDER = "ROWFILTER_FILTER_EXPRESSION_BUILDER";
    public static final String EDIT_COLUMN_DIALOG_TITLE = "EDIT_COLUMN_DIALOG_TITLE";
    public static final String ROWFILTER_FILTER_VALIDATE_UNAVAILABLE = "ROWFILTER_FILTER_VALIDATE_UNAVAILABLE";
    public static final String ROWFILTER_DATA_TAB = "ROWFILTER_DATA_TAB";
    public static final String ROWFILTER_DATA_AUTO_SETTING_ON = "ROWFILTER_DATA_AUTO_SETTING_ON";
    public static final String ROWFILTER_SOURCE_TABLE_TITLE = "ROWFILTER_SOURCE_TABLE_TITLE";
    public static final String ROWFILTER_DATA_DIALOG_TITLE = "ROWFILTER_DATA_DIALOG_TITLE";
    /**
     * The ampersand stays in the returned string, and this class does not strip it.
     */
    public static final String ROWFILTER_DATA_AUTO_SETTING = "ROWFILTER_DATA_AUTO_SETTING";
    public static final String ROWFILTER_DATA_ALIAS_DUPLICATE = "ROWFILTER_DATA_ALIAS_DUPLICATE";
    public static final String ROWFILTER_DATA_REMOVE_ATTRIBUTE = "ROWFILTER_DATA_REMOVE_ATTRIBUTE";
    public static final String ROWFILTER_NODE_EDIT_ERROR_MESG = "ROWFILTER_NODE_EDIT_ERROR_MESG";
    public static final String ROWFILTER_KEY_TABLE_TITLE = "ROWFILTER_KEY_TABLE_TITLE";
    public static final String ROWFILTER_FILTER_DEFINITION = "ROWFILTER_FILTER_DEFINITION";
    public static final String ROWFILTER_ATTR_NODE = "ROWFILTER_ATTR_NODE";
    /**
     * Like ROWFILTER_DATA_AUTO_SETTING, this value keeps its ampersand in the returned string.
     */
    public static final String ROWFILTER_FILTER_VALIDATE_BTN = "ROWFILTER_FILTER_VALIDATE_BTN";
    public static final String ROWFILTER_SELECT_NODE = "ROWFILTER_SELECT_NODE";
    public static final String ROWFILTER_ATTR_ALIAS = "ROWFILTER_ATTR_ALIAS";
    public static final String ROWFILTER_DATA_TABLE_TITLE = "ROWFILTER_DATA_TABLE_TITLE";
    /**
     * Returns "Warning" here, the same text as ModelDetailsLrb's key of the same name.
     */
    public static final String WARNING_TITLE = "WARNING_TITLE";
    /**
     * Returns "Error" here, while ModelDetailsLrb's ERROR_TITLE returns "Edit Model Details
     * Error".
     */
    public static final String ERROR_TITLE = "ERROR_TITLE";
    /**
     * Resolves to the same text as ROWFILTER_FILTER_DEFINITION.
     */
    public static final String ROWFILTER_FILTER_DEFINITION_PI = "ROWFILTER_FILTER_DEFINITION_PI";
    public static final String ROWFILTER_FILTER_TAB = "ROWFILTER_FILTER_TAB";
    /**
     * Shares its key name with ModelDetailsLrb but resolves to "Edit Row Filter Details" through
     * this bundle.
     */
    public static final String EDIT_DIALOG_TITLE = "EDIT_DIALOG_TITLE";
    public static final String ROWFILTER_FILTER_VALIDATE_FILTER = "ROWFILTER_FILTER_VALIDATE_FILTER";
    public static final String ROWFILTER_FILTER_REMOVE_EXPRESSION = "ROWFILTER_FILTER_REMOVE_EXPRESSION";
}

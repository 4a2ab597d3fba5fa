/*
 * Provides the English text, mnemonics, accessibility descriptions and wizard image path used by
 * the mining data group wizard and its edit dialog, as a ListResourceBundle. The contents table
 * pairs each key with its value, and the public String constants repeat those keys so callers need
 * not type them. getBundle loads the bundle once by this class's own fully qualified name and
 * caches it. get and res look up a key in that cached bundle, and getContents supplies the table
 * that ListResourceBundle searches.
 */
package oracle.dmt.dataminer.wizard.group;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Being a ListResourceBundle, the class is found by ResourceBundle.getBundle through its class
 * name, and its getContents table becomes the key-to-value lookup for that bundle.
 */
public class GroupLrb extends ListResourceBundle {

    // The resource bundle instance
    private static ResourceBundle instance;

    /**
     * Each row is {key, value}, and every value here is a String, so getString can return any of
     * them. Keys ending in ".ada" hold accessibility descriptions and keys ending in ".mnemonic"
     * hold one letter, and each pairs with the base key of the same prefix. Values containing {0}
     * are patterns that get returns unformatted, so callers must fill the placeholder themselves.
     */
    static final Object[][] contents =
    {
        {"TABLES_FILTER.ada", "Filters the tables/views displayed based on the string entered."},
        {"GROUP_NAME_TITLE", "Group Name"},
        {"TABLES_LIST_TYPE", "Type"},
        {"EDIT_GROUP_FAILURE_MESG", "Unexpected error occured when editing a group. Review detail section for more information."},
        {"TABLES_TITLE", "Select Tables"},
        {"WELCOME_HINT", "Use this wizard to create a new Mining Data Group. \n \nThe Data Group specifies what tables/views are available for mining."},
        {"ADD_RELATED_FAILURE_MESG", "Unexpected error occured when adding related tables. Review detail section for more information."},
        {"GROUP_WIZ_NAME", "New Mining Data Group Wizard"},
        {"RETRIEVING_AVAILABLE_TABLES", "Retrieving Available Tables/Views"},
        {"CREATE_GROUP_FAILURE_MESG", "Unexpected error occured when creating a mining group. Review detail section for more information."},
        {"TABLES_AVAILABLE_TABLES.ada", "List of available tables/views available for selecting into the mining data group."},
        {"RETRIEVING_RELATED_TABLES_DETAILS", "Retrieving related tables that are part of a foreign key relationship with your selected list of tables. "},
        {"CREATE_GROUP_ERROR_NAME", "Invalid Group Name"},
        {"GROUP_NAME_NOT_UNIQUE", "Group name is not unique. The group name entered matches an existing group name. Enter a unqiue group name."},
        {"EDIT_GROUP_UNEXPECTED_ERROR_TITLE", "Unexpected Error"},
        {"EDIT_GROUP_DESCRIPTION", "Edit Group details for the existing group. "},
        {"TABLES_SELECTED_TABLES.mnemonic", "S"},
        {"GROUP_TABLES_EMPTY_WARNING_MSG", "No tables were selected, do you wish to continue?"},
        {"CREATING_GROUP_DETAILS", "The mining data group {0} is being saved to the repository."},
        {"CREATE_GROUP_ERROR_COMMENT", "Invalid Group Comment"},
        {"TABLES_ADD_RELATED", "Add Related Tables..."},
        {"CREATE_GROUP_FAILURE_TITLE", "Create Mining Group Failure"},
        {"GROUP_NAME_COMMENT.ada", "Comment for Group"},
        {"TABLES_SEARCH_CAT_TABLE", "Table"},
        {"GROUP_NAME_NAME.ada", "Name of Group"},
        {"TABLES_LIST_NAME", "Name"},
        {"GROUP_NAME_NAME.mnemonic", "N"},
        {"TABLES_SELECTED_TABLES", "Selected Tables/Views:"},
        {"EDIT_GROUP_UNEXPECTED_ERROR_DETAIL", "Unexpected error encountered, please see details for more information."},        
        {"TABLES_DESC", "Select the Tables/Views you wish to mine. Click the \"Add Related Tables\" button to find tables related by foreign keys."},
        {"COMMENT_TOO_LONG", "Group comment exceeds {0} characters. Edit group comment to be less than or equal to {0} characters."},
        {"GROUP_NAME_EMPTY", "Group name field is empty. A unique group name is required."},
        {"RETRIEVING_GROUP_DETAILS", "Retrieving Group Details"},
        {"GROUP_DEFAULT_NAME", "Group"},
        {"ADD_RELATED_FAILURE_TITLE", "Add Related Table Failure"},
        {"UPDATING_GROUP_TABLES_TITLE", "Updating Mining Group Tables"},
        {"CREATE_GROUP_UNEXPECTED_ERROR_TITLE", "Unexpected Error"},
        {"TABLES_SELECTED_TABLES.ada","List of selected tables/views chosen to include into the mining data group."},
        {"GROUP_NAME_TOO_LONG", "Group name exceeds {0} characters. Edit group name to be less than or equal to {0} characters."},
        {"RETRIEVING_AVAILABLE_TABLES_DETAILS", "Retrieving Tables and Views that are accessible to your account."},
        {"UPDATING_GROUP_TABLES_DETAILS", "The mining data group {0} is being updated to the repository."},
        {"TABLES_FILTER.mnemonic", "F"},
        {"EDIT_GROUP_DIALOG_TITLE", "Edit Group"},
        {"TABLES_INCLUDE_OTHER_SCHEMAS.ada", "If selected, the list of availables tables/views includes those that are accessible from any schema."},
        {"TABLES_ADD_RELATED.ada", "Provides a list of tables that have a foreign key to one of the tables selected in the selected table list."},
        {"CREATE_GROUP_UNEXPECTED_ERROR_DETAIL", "Unexpected error encountered, please see details for more information."},
        {"TABLES_INCLUDE_OTHER_SCHEMAS", "Include Tables from Other Schemas"},
        {"WELCOME_BANNER", "Welcome to New Mining Data Group Wizard"},
        {"VALIDATING_GROUP_TABLES_TITLE", "Validating Mining Group Tables"},
        {"RETRIEVING_RELATED_TABLES", "Retrieving Related Tables"},
        {"CREATING_GROUP_TITLE", "Creating Mining Data Group"},
        {"GROUP_NAME_NAME", "Name:"},
        {"VALIDATING_GROUP_TABLES_DETAILS", "The table selection is being validated."},
        {"TABLES_FILTER", "Filter:"},
        {"TABLES_SEARCH_CAT_SCHEMA", "Schema"},
        {"TABLES_ADD_RELATED.mnemonic", "R"},
        {"TABLES_INCLUDE_OTHER_SCHEMAS.mnemonic", "I"},
        {"GROUP_TABLES_EMPTY_WARNING_TITLE", "No Selected Tables"},
        {"EDIT_GROUP_FAILURE_TITLE", "Edit Group Failure"},
        {"TABLES_AVAILABLE_TABLES.mnemonic", "A"},
        {"GROUP_NAME_COMMENT.mnemonic", "C"},
        {"GROUP_NAME_COMMENT", "Comment"},
        {"TABLES_AVAILABLE_TABLES", "Available Tables/Views:"},
        {"WIZARD_IMAGE", "/oracle/dmt/dataminer/res/images/dataminer.png"},
        {"RETRIEVING_GROUP", "Retrieving Group"},
        {"TABLES_SEARCH_CAT_ALL", "All"}         
    };

    /**
     * Constant names swap the dot for an underscore, so the key "TABLES_FILTER.ada" is held in
     * TABLES_FILTER_ADA. Each constant's text must match its key in contents exactly, or a lookup
     * through it fails with MissingResourceException.
     */
    public static final String TABLES_FILTER_ADA = "TABLES_FILTER.ada";

    public static final String GROUP_NAME_TITLE = "GROUP_NAME_TITLE";
    public static final String TABLES_LIST_TYPE = "TABLES_LIST_TYPE";
    public static final String EDIT_GROUP_FAILURE_MESG = "EDIT_GROUP_FAILURE_MESG";
    public static final String TABLES_TITLE = "TABLES_TITLE";    
    public static final String WELCOME_HINT = "WELCOME_HINT";
    public static final String ADD_RELATED_FAILURE_MESG = "ADD_RELATED_FAILURE_MESG";
    public static final String GROUP_WIZ_NAME = "GROUP_WIZ_NAME";
    public static final String RETRIEVING_AVAILABLE_TABLES = "RETRIEVING_AVAILABLE_TABLES";
    public static final String CREATE_GROUP_FAILURE_MESG = "CREATE_GROUP_FAILURE_MESG";
    public static final String TABLES_AVAILABLE_TABLES_ADA = "TABLES_AVAILABLE_TABLES.ada";
    public static final String RETRIEVING_RELATED_TABLES_DETAILS = "RETRIEVING_RELATED_TABLES_DETAILS";
    public static final String CREATE_GROUP_ERROR_NAME = "CREATE_GROUP_ERROR_NAME";
    public static final String GROUP_NAME_NOT_UNIQUE = "GROUP_NAME_NOT_UNIQUE";
    public static final String EDIT_GROUP_UNEXPECTED_ERROR_TITLE = "EDIT_GROUP_UNEXPECTED_ERROR_TITLE";
    public static final String EDIT_GROUP_DESCRIPTION = "EDIT_GROUP_DESCRIPTION";
    /**
     * The letter "S" appears in the "Selected Tables/Views:" label, so if that label is reworded,
     * check that its mnemonic still appears in it.
     */
    public static final String TABLES_SELECTED_TABLES_MNEMONIC = "TABLES_SELECTED_TABLES.mnemonic";
    public static final String GROUP_TABLES_EMPTY_WARNING_MSG = "GROUP_TABLES_EMPTY_WARNING_MSG";
    /**
     * The pattern takes one argument in {0}, and callers must substitute it before showing the
     * text.
     */
    public static final String CREATING_GROUP_DETAILS = "CREATING_GROUP_DETAILS";
    public static final String CREATE_GROUP_ERROR_COMMENT = "CREATE_GROUP_ERROR_COMMENT";
    public static final String TABLES_ADD_RELATED = "TABLES_ADD_RELATED";
    public static final String CREATE_GROUP_FAILURE_TITLE = "CREATE_GROUP_FAILURE_TITLE";
    public static final String GROUP_NAME_COMMENT_ADA = "GROUP_NAME_COMMENT.ada";
    public static final String TABLES_SEARCH_CAT_TABLE = "TABLES_SEARCH_CAT_TABLE";
    public static final String GROUP_NAME_NAME_ADA = "GROUP_NAME_NAME.ada";
    public static final String TABLES_LIST_NAME = "TABLES_LIST_NAME";
    /**
     * The mnemonic "N" is a letter of the "Name:" label. This holds for each mnemonic pair in the
     * table: "F" for "Filter:", "C" for "Comment", "R", "I" and "A" for their labels.
     */
    public static final String GROUP_NAME_NAME_MNEMONIC = "GROUP_NAME_NAME.mnemonic";
    public static final String TABLES_SELECTED_TABLES = "TABLES_SELECTED_TABLES";
    public static final String EDIT_GROUP_UNEXPECTED_ERROR_DETAIL = "EDIT_GROUP_UNEXPECTED_ERROR_DETAIL";            
    public static final String TABLES_DESC = "TABLES_DESC";
    /**
     * {0} appears twice in this pattern, so a single argument such as 4000 fills both places and
     * gives "exceeds 4000 characters ... less than or equal to 4000 characters".
     */
    public static final String COMMENT_TOO_LONG = "COMMENT_TOO_LONG";
    public static final String GROUP_NAME_EMPTY = "GROUP_NAME_EMPTY";
    public static final String RETRIEVING_GROUP_DETAILS = "RETRIEVING_GROUP_DETAILS";
    public static final String GROUP_DEFAULT_NAME = "GROUP_DEFAULT_NAME";
    public static final String ADD_RELATED_FAILURE_TITLE = "ADD_RELATED_FAILURE_TITLE";
    public static final String UPDATING_GROUP_TABLES_TITLE = "UPDATING_GROUP_TABLES_TITLE";
    public static final String CREATE_GROUP_UNEXPECTED_ERROR_TITLE = "CREATE_GROUP_UNEXPECTED_ERROR_TITLE";
    public static final String TABLES_SELECTED_TABLES_ADA = "TABLES_SELECTED_TABLES.ada";
    /**
     * Like COMMENT_TOO_LONG, the limit is passed once and shows up twice in the formatted text.
     */
    public static final String GROUP_NAME_TOO_LONG = "GROUP_NAME_TOO_LONG";
    public static final String RETRIEVING_AVAILABLE_TABLES_DETAILS = "RETRIEVING_AVAILABLE_TABLES_DETAILS";
    /**
     * The value has one {0} placeholder, filled by the caller just as for CREATING_GROUP_DETAILS.
     */
    public static final String UPDATING_GROUP_TABLES_DETAILS = "UPDATING_GROUP_TABLES_DETAILS";
    public static final String TABLES_FILTER_MNEMONIC = "TABLES_FILTER.mnemonic";
    public static final String EDIT_GROUP_DIALOG_TITLE = "EDIT_GROUP_DIALOG_TITLE";
    public static final String TABLES_INCLUDE_OTHER_SCHEMAS_ADA = "TABLES_INCLUDE_OTHER_SCHEMAS.ada";
    public static final String TABLES_ADD_RELATED_ADA = "TABLES_ADD_RELATED.ada";
    public static final String CREATE_GROUP_UNEXPECTED_ERROR_DETAIL = "CREATE_GROUP_UNEXPECTED_ERROR_DETAIL";
    public static final String TABLES_INCLUDE_OTHER_SCHEMAS = "TABLES_INCLUDE_OTHER_SCHEMAS";
    public static final String WELCOME_BANNER = "WELCOME_BANNER";
    public static final String VALIDATING_GROUP_TABLES_TITLE = "VALIDATING_GROUP_TABLES_TITLE";
    public static final String RETRIEVING_RELATED_TABLES = "RETRIEVING_RELATED_TABLES";
    public static final String CREATING_GROUP_TITLE = "CREATING_GROUP_TITLE";
    public static final String GROUP_NAME_NAME = "GROUP_NAME_NAME";
    public static final String VALIDATING_GROUP_TABLES_DETAILS = "VALIDATING_GROUP_TABLES_DETAILS";
    public static final String TABLES_FILTER = "TABLES_FILTER";
    public static final String TABLES_SEARCH_CAT_SCHEMA = "TABLES_SEARCH_CAT_SCHEMA";
    public static final String TABLES_ADD_RELATED_MNEMONIC = "TABLES_ADD_RELATED.mnemonic";
    public static final String TABLES_INCLUDE_OTHER_SCHEMAS_MNEMONIC = "TABLES_INCLUDE_OTHER_SCHEMAS.mnemonic";
    public static final String GROUP_TABLES_EMPTY_WARNING_TITLE = "GROUP_TABLES_EMPTY_WARNING_TITLE";
    public static final String EDIT_GROUP_FAILURE_TITLE = "EDIT_GROUP_FAILURE_TITLE";
    public static final String TABLES_AVAILABLE_TABLES_MNEMONIC = "TABLES_AVAILABLE_TABLES.mnemonic";
    public static final String GROUP_NAME_COMMENT_MNEMONIC = "GROUP_NAME_COMMENT.mnemonic";
    public static final String GROUP_NAME_COMMENT = "GROUP_NAME_COMMENT";
    public static final String TABLES_AVAILABLE_TABLES = "TABLES_AVAILABLE_TABLES";
    /**
     * WizardLrb's table holds the same key with the same image path, so if the image moves, both
     * tables need the new path.
     */
    public static final String WIZARD_IMAGE = "WIZARD_IMAGE";
    public static final String RETRIEVING_GROUP = "RETRIEVING_GROUP";
    public static final String TABLES_SEARCH_CAT_ALL = "TABLES_SEARCH_CAT_ALL";

    /**
     * Returns the resource bundle instance, which can be retrieved by key.
     * @return The resource bundle.
     */
    public static final ResourceBundle getBundle()
    {
        // The first call finds instance null and loads the bundle. Later calls return the cached
        // object, so the locale picked at the first call stays in use even if the default locale
        // changes later.
        if (instance == null)
        {
            // The base name must be this class's fully qualified name. If the class is renamed or
            // moved without changing this string, ResourceBundle.getBundle throws
            // MissingResourceException.
            instance =
                ResourceBundle.getBundle("oracle.dmt.dataminer.wizard.group.GroupLrb");
        }

        // Every caller of get and res shares this one bundle object, since the field is static.
        return(instance);
    }

    /**
     * Returns the string defined by the key.
     * @param key The name of string item.
     * @return The string defined by the key.
     */
    public static String get(String key)
    {
        // ResourceBundle.getString throws MissingResourceException for a key that is not in
        // contents and NullPointerException for a null key. For a pattern key such as
        // GROUP_NAME_TOO_LONG, the raw text with {0} comes back.
        return getBundle().getString(key);
    }
    
    /**
     * Gives the same result as get, because it only delegates to it.
     */
    public static String res(String key)
    {
        // Goes through get, so the same lazily cached bundle and the same exceptions for unknown
        // or null keys apply.
        return get(key);
    }
    
    /**
     * ListResourceBundle calls this to build its lookup and does not change the table's values.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call, so all GroupLrb instances share one
        // table.
        return contents;
    }
}

/*
 * Supplies the English display text for the data-source, table-chooser, column-chooser, profile
 * and update-table dialogs as a list-based resource bundle. A static initializer fills a 48-row
 * key/text table once, when the class loads. getContents hands that table to ListResourceBundle.
 * The static getBundle, get and res helpers let callers look up text by the key constants declared
 * here without building a bundle themselves. getBundle loads the bundle on first use and keeps it
 * in a static field, so every later lookup goes through that same instance.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DataDialogsLrb
extends ListResourceBundle {
    /**
     * Cached bundle returned by getBundle. It stays null until the first call, then holds whatever
     * ResourceBundle.getBundle resolved for the default locale at that moment, and it is never
     * reset.
     */
    private static ResourceBundle instance;
    /**
     * Key/text rows in the two-element {key, value} form that ListResourceBundle expects. The
     * array is assigned once, in the static block at the end of the class, and getContents returns
     * it directly.
     */
    static final Object[][] contents;
    /**
     * Each key constant equals its own name and matches exactly one row of contents, in the same
     * order as the rows. Passing these constants to get or res keeps callers tied to keys that
     * exist. Adding a key means adding both a constant here and a row in the static block.
     */
    public static final String TABLE_CHOOSER_DATA_TAB = "TABLE_CHOOSER_DATA_TAB";
    public static final String TABLE_CHOOSER_TRANSACTION_NAME = "TABLE_CHOOSER_TRANSACTION_NAME";
    public static final String PROFILE_GROUP_BY_DEFAULT_VALUE = "PROFILE_GROUP_BY_DEFAULT_VALUE";
    public static final String CREATE_TABLE_DIALOG_TITLE = "CREATE_TABLE_DIALOG_TITLE";
    public static final String COLUMN_CHOOSER_ERROR_MSG_INVALID_COLUMNS = "COLUMN_CHOOSER_ERROR_MSG_INVALID_COLUMNS";
    public static final String DATA_SOURCE_QUERY_FAILURE_TITLE = "DATA_SOURCE_QUERY_FAILURE_TITLE";
    public static final String UPDATE_TABLE_DIALOG_TITLE = "UPDATE_TABLE_DIALOG_TITLE";
    public static final String DIALOG_CREATE_TABLE_FAIL_TITLE = "DIALOG_CREATE_TABLE_FAIL_TITLE";
    public static final String DATATYPE_COLUMN = "DATATYPE_COLUMN";
    public static final String DATA_SOURCE_QUERY_FAILURE_MSG = "DATA_SOURCE_QUERY_FAILURE_MSG";
    public static final String DATA_PROFILE_ALL_COLUMNS_SELECTED = "DATA_PROFILE_ALL_COLUMNS_SELECTED";
    public static final String SELECTED_LABEL = "SELECTED_LABEL";
    public static final String AVAILABLE_LABEL = "AVAILABLE_LABEL";
    public static final String DIALOG_CREATE_TABLE_FAIL_MSG = "DIALOG_CREATE_TABLE_FAIL_MSG";
    public static final String DATA_SOURCE_VALIDATE_TABLE_SELECTION = "DATA_SOURCE_VALIDATE_TABLE_SELECTION";
    public static final String TABLE_VALIDATION_ERROR_TITLE = "TABLE_VALIDATION_ERROR_TITLE";
    public static final String TABLE_CHOOSER_COLUMNS_TAB = "TABLE_CHOOSER_COLUMNS_TAB";
    public static final String UPDATE_NEW_DIALOG_TITLE = "UPDATE_NEW_DIALOG_TITLE";
    public static final String DATA_SOURCE_WIZ_TABLE_TITLE = "DATA_SOURCE_WIZ_TABLE_TITLE";
    public static final String TABLE_CHOOSER_FAILURE_MESSAGE = "TABLE_CHOOSER_FAILURE_MESSAGE";
    public static final String TABLE_CHOOSER_ERROR_MESG_NO_TABLE = "TABLE_CHOOSER_ERROR_MESG_NO_TABLE";
    public static final String NAME_COLUMN = "NAME_COLUMN";
    public static final String UPDATE_TABLE_VALIDATION_TITLE = "UPDATE_TABLE_VALIDATION_TITLE";
    public static final String DATA_SOURCE_WIZ_COLUMNS_TITLE = "DATA_SOURCE_WIZ_COLUMNS_TITLE";
    public static final String DATA_SOURCE_WIZ_UPDATE = "DATA_SOURCE_WIZ_UPDATE";
    public static final String TABLE_VALIDATION_ERROR_DUPLICATE = "TABLE_VALIDATION_ERROR_DUPLICATE";
    public static final String DATA_SOURCE_FAILURE_MSG = "DATA_SOURCE_FAILURE_MSG";
    public static final String DIALOG_TITLE = "DIALOG_TITLE";
    public static final String TABLE_VALIDATION_ERROR_MISSING_NFO = "TABLE_VALIDATION_ERROR_MISSING_NFO";
    public static final String DATA_SOURCE_FAILURE_TITLE = "DATA_SOURCE_FAILURE_TITLE";
    public static final String DATA_SOURCE_WIZ_NAME = "DATA_SOURCE_WIZ_NAME";
    public static final String TABLE_CHOOSER_FAILURE_TITLE = "TABLE_CHOOSER_FAILURE_TITLE";
    public static final String TABLE_CHOOSER_ERROR_MESG_COLUMNS_LOADING = "TABLE_CHOOSER_ERROR_MESG_COLUMNS_LOADING";
    public static final String PROFILE_GROUP_BY_LABEL = "PROFILE_GROUP_BY_LABEL";
    public static final String UPDATE_TABLE_RUN_PARENT_NODE = "UPDATE_TABLE_RUN_PARENT_NODE";
    public static final String COLUMN_CHOOSER_FAILURE_TITLE = "COLUMN_CHOOSER_FAILURE_TITLE";
    public static final String UPDATE_TABLE_WIZ_NAME = "UPDATE_TABLE_WIZ_NAME";
    public static final String TABLE_CHOOSER_ERROR_TITLE = "TABLE_CHOOSER_ERROR_TITLE";
    public static final String DATA_PROFILE_ALL_COLUMNS_SELECTED_CONFIRM = "DATA_PROFILE_ALL_COLUMNS_SELECTED_CONFIRM";
    public static final String INIT_WIZARD_MSG = "INIT_WIZARD_MSG";
    public static final String DIALOG_FAIL_MSG = "DIALOG_FAIL_MSG";
    public static final String TABLE_CHOOSER_DLG_TITLE = "TABLE_CHOOSER_DLG_TITLE";
    public static final String COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS = "COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS";
    public static final String TABLE_VALIDATION_ERROR_SYSTEM_ERROR = "TABLE_VALIDATION_ERROR_SYSTEM_ERROR";
    public static final String TABLE_CHOOSER_ERROR_MESG_NO_COLUMNS = "TABLE_CHOOSER_ERROR_MESG_NO_COLUMNS";
    public static final String DIALOG_FAIL_TITLE = "DIALOG_FAIL_TITLE";
    public static final String DATA_SOURCE_VALIDATE_TITLE = "DATA_SOURCE_VALIDATE_TITLE";
    public static final String TABLE_VALIDATION_ERROR_MISSING = "TABLE_VALIDATION_ERROR_MISSING";

    /**
     * Looks the bundle up by this class's fully qualified name, so ResourceBundle resolves the
     * default locale against this class and any locale-suffixed variant beside it, then stores the
     * result. Because the result is cached, a change to the default locale after the first call
     * has no effect here.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.data.DataDialogsLrb");
        }
        return instance;
    }

    /**
     * Returns the stored text for the key exactly as written, so placeholders such as {0} and
     * embedded newlines come back untouched. An unknown key makes getString throw
     * MissingResourceException and a null key throws NullPointerException, rather than returning
     * null.
     */
    public static String get(String key) {
        return DataDialogsLrb.getBundle().getString(key);
    }

    /**
     * Delegates to get without change, so any change to how lookup works belongs in get.
     */
    public static String res(String key) {
        return DataDialogsLrb.get(key);
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    static {
        // The array length must equal the number of rows filled below. Adding a row without
        // growing the array throws ArrayIndexOutOfBoundsException during class initialisation, and
        // a larger length leaves null rows that ListResourceBundle rejects when it builds its
        // lookup. Here 48 slots hold indices 0 to 47.
        Object[][] entries = new Object[48][];
        // Each row is built in a local and then stored at the next index, following the order of
        // the constants above. Lookup goes by key, so the order does not change any result.
        Object[] tableChooserDataTab = new Object[]{"TABLE_CHOOSER_DATA_TAB", "Data"};
        entries[0] = tableChooserDataTab;
        Object[] tableChooserTransactionName = new Object[]{"TABLE_CHOOSER_TRANSACTION_NAME", "Edit Data Source"};
        entries[1] = tableChooserTransactionName;
        Object[] profileGroupByDefaultValue = new Object[]{"PROFILE_GROUP_BY_DEFAULT_VALUE", "<Select Group By>"};
        entries[2] = profileGroupByDefaultValue;
        Object[] createTableDialogTitle = new Object[]{"CREATE_TABLE_DIALOG_TITLE", "Edit Create Table or View"};
        entries[3] = createTableDialogTitle;
        Object[] columnChooserErrorMsgInvalidColumns = new Object[]{"COLUMN_CHOOSER_ERROR_MSG_INVALID_COLUMNS", "No invalid columns can be selected as input."};
        entries[4] = columnChooserErrorMsgInvalidColumns;
        Object[] dataSourceQueryFailureTitle = new Object[]{"DATA_SOURCE_QUERY_FAILURE_TITLE", "Querying Items Failure"};
        entries[5] = dataSourceQueryFailureTitle;
        Object[] updateTableDialogTitle = new Object[]{"UPDATE_TABLE_DIALOG_TITLE", "Edit Update Table"};
        entries[6] = updateTableDialogTitle;
        Object[] dialogCreateTableFailTitle = new Object[]{"DIALOG_CREATE_TABLE_FAIL_TITLE", "Failed to Create the Table or View "};
        entries[7] = dialogCreateTableFailTitle;
        Object[] datatypeColumn = new Object[]{"DATATYPE_COLUMN", "Data Type"};
        entries[8] = datatypeColumn;
        Object[] dataSourceQueryFailureMsg = new Object[]{"DATA_SOURCE_QUERY_FAILURE_MSG", "Unexpected error occured when querying for items. Review detail section for more information."};
        entries[9] = dataSourceQueryFailureMsg;
        Object[] dataProfileAllColumnsSelected = new Object[]{"DATA_PROFILE_ALL_COLUMNS_SELECTED", "All Valid Columns will be selected."};
        entries[10] = dataProfileAllColumnsSelected;
        Object[] selectedLabel = new Object[]{"SELECTED_LABEL", "Selected Attributes"};
        entries[11] = selectedLabel;
        Object[] availableLabel = new Object[]{"AVAILABLE_LABEL", "Available Attributes"};
        entries[12] = availableLabel;
        Object[] dialogCreateTableFailMsg = new Object[]{"DIALOG_CREATE_TABLE_FAIL_MSG", "Error creating the new table or view"};
        entries[13] = dialogCreateTableFailMsg;
        Object[] dataSourceValidateTableSelection = new Object[]{"DATA_SOURCE_VALIDATE_TABLE_SELECTION", "Validating table selection"};
        entries[14] = dataSourceValidateTableSelection;
        Object[] tableValidationErrorTitle = new Object[]{"TABLE_VALIDATION_ERROR_TITLE", "Table/View Validation"};
        entries[15] = tableValidationErrorTitle;
        Object[] tableChooserColumnsTab = new Object[]{"TABLE_CHOOSER_COLUMNS_TAB", "Columns"};
        entries[16] = tableChooserColumnsTab;
        Object[] updateNewDialogTitle = new Object[]{"UPDATE_NEW_DIALOG_TITLE", "Create Table"};
        entries[17] = updateNewDialogTitle;
        Object[] dataSourceWizTableTitle = new Object[]{"DATA_SOURCE_WIZ_TABLE_TITLE", "Select Table"};
        entries[18] = dataSourceWizTableTitle;
        Object[] tableChooserFailureMessage = new Object[]{"TABLE_CHOOSER_FAILURE_MESSAGE", "Unexpected error occured when loading data for display. Review detail section for more information."};
        entries[19] = tableChooserFailureMessage;
        Object[] tableChooserErrorMesgNoTable = new Object[]{"TABLE_CHOOSER_ERROR_MESG_NO_TABLE", "A table or view must be selected."};
        entries[20] = tableChooserErrorMesgNoTable;
        Object[] nameColumn = new Object[]{"NAME_COLUMN", "Name"};
        entries[21] = nameColumn;
        Object[] updateTableValidationTitle = new Object[]{"UPDATE_TABLE_VALIDATION_TITLE", "New Table Validation"};
        entries[22] = updateTableValidationTitle;
        Object[] dataSourceWizColumnsTitle = new Object[]{"DATA_SOURCE_WIZ_COLUMNS_TITLE", "Select Columns"};
        entries[23] = dataSourceWizColumnsTitle;
        Object[] dataSourceWizUpdate = new Object[]{"DATA_SOURCE_WIZ_UPDATE", "Updating Data Source"};
        entries[24] = dataSourceWizUpdate;
        // get does not fill the {0} marker. A caller substitutes the table or view name, for
        // example MessageFormat.format(text, "SALES"), which yields "The table/view SALES exists,
        // or referenced in another workflow."
        Object[] tableValidationErrorDuplicate = new Object[]{"TABLE_VALIDATION_ERROR_DUPLICATE", "The table/view {0} exists, or referenced in another workflow."};
        entries[25] = tableValidationErrorDuplicate;
        Object[] dataSourceFailureMsg = new Object[]{"DATA_SOURCE_FAILURE_MSG", "The Data Source wizard encountered an unexpected failure. See exception for more details."};
        entries[26] = dataSourceFailureMsg;
        Object[] dialogTitle = new Object[]{"DIALOG_TITLE", "Select Attributes"};
        entries[27] = dialogTitle;
        Object[] tableValidationErrorMissingNfo = new Object[]{"TABLE_VALIDATION_ERROR_MISSING_NFO", "Table or view {0} is missing"};
        entries[28] = tableValidationErrorMissingNfo;
        Object[] dataSourceFailureTitle = new Object[]{"DATA_SOURCE_FAILURE_TITLE", "Data Source Wizard Error"};
        entries[29] = dataSourceFailureTitle;
        Object[] dataSourceWizName = new Object[]{"DATA_SOURCE_WIZ_NAME", "Define Data Source"};
        entries[30] = dataSourceWizName;
        Object[] tableChooserFailureTitle = new Object[]{"TABLE_CHOOSER_FAILURE_TITLE", "Table Selection Failure"};
        entries[31] = tableChooserFailureTitle;
        Object[] tableChooserErrorMesgColumnsLoading = new Object[]{"TABLE_CHOOSER_ERROR_MESG_COLUMNS_LOADING", "The list of columns has not been retrieved yet."};
        entries[32] = tableChooserErrorMesgColumnsLoading;
        Object[] profileGroupByLabel = new Object[]{"PROFILE_GROUP_BY_LABEL", "Group By:"};
        entries[33] = profileGroupByLabel;
        // The \n splits the message into two lines wherever the text is shown in a component that
        // honours newlines. get still returns it as a single string.
        Object[] updateTableRunParentNode = new Object[]{"UPDATE_TABLE_RUN_PARENT_NODE", "All parent nodes must be in a completed state in oder to create a new table specification.\nPlease run parent node."};
        entries[34] = updateTableRunParentNode;
        Object[] columnChooserFailureTitle = new Object[]{"COLUMN_CHOOSER_FAILURE_TITLE", "Column Selection Failure"};
        entries[35] = columnChooserFailureTitle;
        Object[] updateTableWizName = new Object[]{"UPDATE_TABLE_WIZ_NAME", "Define Update Table"};
        entries[36] = updateTableWizName;
        Object[] tableChooserErrorTitle = new Object[]{"TABLE_CHOOSER_ERROR_TITLE", "Select Table Error"};
        entries[37] = tableChooserErrorTitle;
        Object[] dataProfileAllColumnsSelectedConfirm = new Object[]{"DATA_PROFILE_ALL_COLUMNS_SELECTED_CONFIRM", "Confirm All Columns Selection."};
        entries[38] = dataProfileAllColumnsSelectedConfirm;
        Object[] initWizardMsg = new Object[]{"INIT_WIZARD_MSG", "Initializing"};
        entries[39] = initWizardMsg;
        Object[] dialogFailMsg = new Object[]{"DIALOG_FAIL_MSG", "Error opening attributes editor"};
        entries[40] = dialogFailMsg;
        // Same text as DATA_SOURCE_WIZ_TABLE_TITLE at index 18, but under a separate key, so
        // editing one leaves the other unchanged.
        Object[] tableChooserDlgTitle = new Object[]{"TABLE_CHOOSER_DLG_TITLE", "Select Table"};
        entries[41] = tableChooserDlgTitle;
        Object[] columnChooserErrorMsgNoColumns = new Object[]{"COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS", "At least one selected column is required."};
        entries[42] = columnChooserErrorMsgNoColumns;
        Object[] tableValidationErrorSystemError = new Object[]{"TABLE_VALIDATION_ERROR_SYSTEM_ERROR", "Unexpected error occured when validating table/view name. Review detail section for more information."};
        entries[43] = tableValidationErrorSystemError;
        Object[] tableChooserErrorMesgNoColumns = new Object[]{"TABLE_CHOOSER_ERROR_MESG_NO_COLUMNS", "The table must contain columns."};
        entries[44] = tableChooserErrorMesgNoColumns;
        Object[] dialogFailTitle = new Object[]{"DIALOG_FAIL_TITLE", "Failed to Edit"};
        entries[45] = dialogFailTitle;
        Object[] dataSourceValidateTitle = new Object[]{"DATA_SOURCE_VALIDATE_TITLE", "Validation"};
        entries[46] = dataSourceValidateTitle;
        // Unlike TABLE_VALIDATION_ERROR_MISSING_NFO at index 28, this variant adds a second line
        // asking whether to pick another table or view, which suits a yes/no prompt. Both carry
        // the {0} placeholder.
        Object[] tableValidationErrorMissing = new Object[]{"TABLE_VALIDATION_ERROR_MISSING", "Table or view {0} is missing.\nWould you like to select another table or view?"};
        entries[47] = tableValidationErrorMissing;
        // The filled array is assigned only after every row is set, and class initialisation
        // finishes before any static method or instance can read contents, so it is never seen
        // partly built.
        contents = entries;
    }
}

/*
 * Supplies the English text and image paths for a file-import wizard as a ListResourceBundle whose
 * keys are upper-case string names. Callers go through the static get or res methods. These call
 * getBundle, which loads the bundle once, caches it in the static instance field, and then looks
 * the key up with getString. The platform builds its lookup table from the contents array that
 * getContents returns. The public String constants repeat each key so callers can name keys at
 * compile time instead of typing literals. A key constant and its row in contents must spell
 * exactly the same text, or the lookup fails at run time with MissingResourceException.
 */
package oracle.dmt.dataminer.fileImport;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only override needed; key-to-value
 * storage, parent-chain fallback and the getString cast all come from the platform class. Every
 * value in contents is a String literal, so getString on any of these keys returns it without a
 * ClassCastException.
 */
public class FileImportLrb extends ListResourceBundle {
  /**
   * Cached instance of the resource bundle.
   */
  private static ResourceBundle instance;

  /*
   * Get the instance of the resource bundle.
   * @return ResourceBundle instance of the resource bundle.
   */
  public static final ResourceBundle getBundle() {
    // The bundle is loaded lazily: the first call to get, res or getBundle pays the lookup cost,
    // and later calls reuse the cached object. Because the cache is filled only once, the default
    // locale at that first call decides which bundle all later lookups use, even if the default
    // locale changes afterwards.
    if (instance==null)
    {
      // Loads by this class's own fully qualified name with the default locale, so the platform
      // searches locale-specific variants of that name first and falls back to this class. If
      // nothing of that name can be found, MissingResourceException propagates before the
      // assignment, instance stays null, and the next call tries the load again.
      instance= ResourceBundle.getBundle("oracle.dmt.dataminer.fileImport.FileImportLrb");
    }
    // Once loaded, the same bundle object is returned on every call, so callers cannot get a
    // bundle for another locale through this method.
    return instance;
  }
    
  /**
   * Get a String value from the resource bundle.
   * @param key Key of the String value
   * @return String value
   */
  public static String get(final String key)
  {
    // getString searches this bundle and then its parent chain. An unknown key throws
    // MissingResourceException and a null key throws NullPointerException, so callers should pass
    // one of the constants below. Placeholders such as {0} come back unformatted, and the caller
    // must substitute them, for example with java.text.MessageFormat.
    return getBundle().getString(key);
  }

  /**
   * Get a String value from the resource bundle.
   * This method is equivalent to the 'get' method, and is just a shortcut method.
   * @param key Key of the String value
   * @return String value
   */
  public static String res(final String key)
  {
    // Delegates straight to get, so it shares the same cached bundle and throws the same
    // exceptions for an unknown or null key.
    return get(key);
  }

  /**
   * Get the key/value pairs of this resource bundle.
   * @return Object[][] the contents of the resource bundle
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs a value and copies the pairs into its own
    // lookup map. A null key or value in any row would make that step throw NullPointerException.
    // The static array itself is returned, not a copy.
    return contents;
  }
  
  /**
   * Each row is a two-element pair, key first and value second. The values fall into three kinds:
   * labels and messages, relative image paths ending in .png under res/images, and message
   * patterns with {0} or {1} slots. An ampersand inside a label stays in the returned text,
   * because nothing in this class strips it. Several values end in a space, and getString returns
   * that trailing blank as written.
   */
  static final Object[][] contents = {
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_CUSTOM", "&Custom Value"},
  {"RESET_ICON", "res/images/resetButton.png"},
  {"COPY_ICON", "res/images/copy_ena.png"},
  {"SPACE_DELIMITER", "Space "},
  {"VERTICAL_BAR_DELIMITER", "Vertical Bar"},
  {"COMMON_SELECT", "Select"},
  {"RESULTS_TAB_RECORDS", "Bad Records"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME", "Name"},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIRECT_PATH", "Direct &Path:"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT_DETAILS", "Input Details:"},
  {"RESULTS_TAB_CONTROL", "Control File"},
  {"OUTPUT_ICON", "res/images/out.png"},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_FAILED", "Validation Failed."},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELING", "Canceling:"},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_IMPORT_SUMMARY", "Import Summary:"},
  {"FILE_IMPORT_WIZ_DATATYPE_COPY_SETTINGS_TOOLTIP", "Copy the selected column settings to enable the Paste operation."},
  {"COLUMN_DATA_TYPE_INTEGER", "INTEGER"},
  {"FILE_IMPORT_WIZ_RUNNING_BAD_CONNECTION_SPEC", "The connection specified must be either a SID or Service Name based connection."},
  {"COLUMN_DATA_TYPE_NVARCHAR2", "NVARCHAR2"},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_VIEW_LOG", "&View Results..."},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_MESSAGE", "Validating Settings"},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_RUNNING", "Importing File:"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_NVARCHAR_ERROR", "NVARCHAR2 requires a size > 0 and <= 2000."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_DUPLICATE_NAME_ERROR", "Column name must be unique."},
  {"OUTPUT_LOADING", "Loading..."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_NAME_INVALID", "The name of the SQL Loader executable is invalid. Go to the File Import Preferences to correct. Current Name: {0}"},
  {"DOUBLE_QUOTE_ENCLOSURE", "Double Quotes"},
  {"IGNORE_ICON", "res/images/ignore.png"},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DROP_FILES", "D&rop Files:"},
  {"RESULTS_TAB_TABLE", "Table"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE", "Name Validation"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED", "Validation Failed."},
  {"COMMON_SELECT_FILE", "Select File"},
  {"CANCEL_DROP_TABLE_FILES_WARING", "Do you wish to drop all of the generated files or the generated database table?"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME", "&Table Name:"},
  {"FILE_IMPORT_WIZ_INIT_MSG", "Initializing File Import Wizard"},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELED", "Canceled:"},
  {"PASTE_ICON", "res/images/paste_ena.png"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT", "Input"},
  {"COLUMN_DATA_TYPE_CHAR", "CHAR"},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_TABLE_NAME", "&Sql Loader Settings..."},
  {"FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_FAILED", "Validation Failed."},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_FILE_NAMES_EMPTY", "File Names must have a valid name."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_FIX_NAMES_TOOLTIP", "Insures that all column names are valid non-quoted database column names for selected rows. Changes any that do not comply."},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER", "Column Delimiter:"},
  {"FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN", "&Rows to Scan:"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT_DETAILS", "Output Details:"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_DESCRIPTION", "Specify source file to import and the destination database connection."},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_FILE_NAMES", "Fil&e Names:"},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_DESCRIPTION", "Click Next to perform import.  Click SQL Loader Settings if you want to change the defaults."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_PASSWORD_EMPTY", "A password is required for this connection since the connection is created with the \"do not deploy password\" option."},
  {"FILE_IMPORT_TABLE_STATUS_MISSING", "Table Missing"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_DETAILS", "Column Details:"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR_DETAILS", "Error Details:"},
  {"FILE_IMPORT_WIZ_DATATYPE_ERRORS_ONLY_SETTINGS_TOOLTIP", "Show only columns in error."},
  {"COMMON_SELECT_DIRECTORY", "Select Directory"},
  {"FILE_IMPORT_STATUS_SUCCESS", "Successful"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE", "Replace With Nulls If"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_ENCLOSURE", "Column &Enclosure:"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATE_TITLE", "File Format Validation"},
  {"RESULTS_DIALOG_TITLE", "Import Results Viewer"},
  {"FILE_IMPORT_PREF_DATA_DIRECTORY_TOOLTIP", "Specifies the default location and working directory for locating and loading data files."},
  {"TABLE_OUTPUT_PANEL_STRUCTURE_TAB", "Structure"},
  {"FILE_IMPORT_WIZ_FINISH_TITLE", "Finished"},
  {"FILE_IMPORT_WIZ_COLUMN_TITLE", "File Format"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_OUTPUT", "Output"},
  {"COLUMN_DATA_TYPE_FLOAT", "FLOAT"},
  {"FILE_IMPORT_PREF_DATA_DIRECTORY", "&Data Directory:"},
  {"HYPHEN_DELIMITER", "Hyphen"},
  {"CANCEL_DROP_TABLE_FILES_TITLE", "Confirm Droping Files/Table"},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_SUCCESSFULL", "All of the rows have been imported."},
  {"FILE_IMPORT_TABLE_STATUS_EMPTY", "Table Empty"},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIALOG", "Edit SQL Loader Settings"},
  {"FILE_IMPORT_WIZ_IMPORT_TITLE", "Settings "},
  {"FILE_IMPORT_WIZ_FILE_TITLE", "Source/Destination"},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_SKIP_COUNT", "&Skip Count:"},
  {"TAB_DELIMITER", "Tab "},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_EXECEPTIONS", "Exceptions"},
  {"OUTPUT_PANEL_NO_OUTPUT_AVAILABLE", "No output available"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_NOT_FOUND", "The file was not found: {0}"},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_DESCRIPTION", "Import Complete "},
  {"TABLE_OUTPUT_PANEL_DATA_TAB", "Data"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_COLUMN", "Preview: {0} Columns Defined "},
  {"FILE_IMPORT_WIZ_FAILURE_TITLE", "File Import Wizard Error"},
  {"PERIOD_DELIMITER", "Period"},
  {"FILE_IMPORT_WIZ_RUNNING_TITLE", "Import "},
  {"SINGLE_QUOTE_ENCLOSURE", "Single Quote "},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_RESET_TOOLTIP", "Reset settings back to the default values for selected rows.."},
  {"FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATE_TITLE", "Settings Validation"},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_CANCEL", "&Cancel"},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_STATUS", "Status: "},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_NAME", "F&ile Name:"},
  {"COMMA_DELIMITER", "Comma "},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_SUCCESS", "Success"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_WORKING_DIRECTORY_LOC_INVALID", "The location of the Data Working Directory is invalid. Go to the File Import Preferences to correct. Current Location: {0}"},
  {"COLUMN_DATA_TYPE_DATE", "DATE"},
  {"FILE_IMPORT_STATUS_CANCELED", "Canceled"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_DATE_ERROR", "DATE and TIMESTAMP requires a size > 0 and < 50. The format specification will be further validated at the time the data is loaded."},
  {"FILE_IMPORT_TOOL_MENU_NAME", "&Import File into Database"},
  {"FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE", "&SQL Loader Utility:"},
  {"LOG_OUTPUT_PANEL_BAD_DETAILS", "Bad Record Details:"},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_CANCELED", "The import process was canceled."},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_MESSAGE", "Refreshing the preview grid using current settings."},
  {"RESULTS_TAB_CONSOLE", "Console"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_FIRST_RECORD", "&First record contains column names."},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_FAILED", "Validation Failed."},
  {"FILE_IMPORT_WIZ_FINISH_HOW_TO_FIX", "If necessary, you can move to prior steps in the wizard to correct settings and rerun."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_VALIDATE_TITLE", "Source/Destination Validation"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED", "Validation Failed."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_NO_COLUMNS_SELECTED", "There must be at least one column and no more than 1000 columns selected for output."},
  {"FILE_IMPORT_TABLE_STATUS_HAS_DATA", "Table has data."},
  {"FILE_IMPORT_STATUS_EXCEPTIONS", "Exceptions"},
  {"COLUMN_DATA_TYPE_VARCHAR2", "VARCHAR2"},
  {"COLUMN_DATA_TYPE_NUMBER_PRECISION", "NUMBER(P,S)"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_DESCRIPTION", "Specify Table Name"},
  {"FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN_TOOLTIP", "Specifies how many rows to scan to determine the data type of a column."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_EMPTY_NAME_ERROR", "Column name must be specified."},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_MAXIMUM_ERRORS", "&Maximum Errors:"},
  {"RESULTS_TAB_LOG", "Log"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_INVALID", "The table name does not comply with datbase object naming constraints."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_VARCHAR_ERROR", "VARCHAR2 requires a size > 0 and <= 4000."},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DISCARD_MAXIMUM", "&Discard Maximum:"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EXISTS", "The table name entered already exists. If you continue, the table/view will be dropped when the import process is run. Do you wish to continue?"},
  {"LOG_OUTPUT_PANEL_LOG_DETAILS", "Log Details:"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_STD", "&Standard"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT", "Output"},
  {"FILE_IMPORT_WIZ_FAILURE_MSG", "The File Import wizard encountered an unexpected failure. See exception for more details."},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_SOME_EXECEPTIONS", "Some exceptions or bad records encountered during import."},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATE_TITLE", "Column Validation"},
  {"CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR", "Error"},
  {"FILE_IMPORT_TABLE_STATUS_UNKNOWN", "Unknown"},
  {"FILE_IMPORT_STATUS_FAILURE", "Failed"},
  {"FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EMPTY", "Table name value is required."},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_FAILURE", "A failure occured during the import process."},
  {"FILE_IMPORT_STATUS_NOT_PERFORMED", "Not Performed"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_MESSAGE", "Validating Columns Definition"},
  {"FILE_IMPORT_WIZ_DATATYPE_TITLE", "Columns "},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMNS_INVALID_NAMES", "The following column names do not comply with datbase object naming constraints. You can use the fix names option to address this quickly. Invalid Columns: {0}"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_EMPTY", "A connection must be selected."},
  {"COLUMN_DATA_TYPE_NCHAR", "NCHAR"},
  {"INVALID_ICON", "res/images/invalid.png"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_NUMBER_PREC_ERROR", "NUMBER(PRECISION,SCALE) must have a PRECISION value >= 0 and <=38, and a SCALE value >= -84 and <= 127. Both PRECISION and SCALE can not be zero."},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_MISSING", "A single character, non-space value must be entered for a custom delimiter."},
  {"FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_MESSAGE", "Validating Table Name"},
  {"FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE_TOOLTIP", "Specifies the application executable for the SQL Loader Utility."},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS", "Click \"View Results...\" to see more detail."},
  {"FIX_NAMES_ICON", "res/images/fixColumnNames.png"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_MESSAGE", "Validating Source/Destination Specification"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE", "Type"},
  {"FILE_IMPORT_WIZ_NAME", "Import File into Database"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID", "The connection supplied does not succeed."},
  {"WHITE_SPACE_DELIMITER", "White Space "},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_FAILURE", "Failure"},
  {"FILE_IMPORT_WIZ_FINISH_HOW_TO_INVESTIGATE", "Start by reviewing the log and console output in order to determine the source of the problem.  A display of any bad/discarded records is also provided to assist in this effort."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_BROWSE_2", "Br&owse..."},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_DESCRIPTION", "Import Process is Running. "},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_DESCRIPTION", "Define Columns"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_BROWSE", "B&rowse..."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_EMPTY", "The full path to the file must be specified."},
  {"COLUMN_DATA_TYPE_NUMBER", "NUMBER"},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_VALIDATE_TITLE", "Import Validation"},
  {"FILE_IMPORT_WIZ_SQL_LOADER_SETTING_LOAD_COUNT", "&Load Limit:"},
  {"FILE_IMPORT_WIZ_FINISH_PAGE_ERROR", "Error"},
  {"NONE_ENCLOSURE", "<None>"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_DESCRIPTION", "Define File Format"},
  {"FILE_IMPORT_WIZ_NAME_TITLE", "Table Name "},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_SKIPPED_PASTE_UPDATES", "Out of the {0} row(s) selected, {1} row(s) were not updated due to compatibility constraints."},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_TITLE", "Refresh Preview"},
  {"COLUMN_DATA_TYPE_TIMESTAMP", "TIMESTAMP"},
  {"FILE_IMPORT_WIZ_RUNNING_PAGE_COMPLETE", "Import Completed:"},
  {"CONTROL_OUTPUT_PANEL_DETAILS", "Control File Details:"},
  {"FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_NOT_PERFORMED", "Import process was not perfomred."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_LOC_INVALID", "The location of the SQL Loader executable is invalid. Go to the File Import Preferences to correct. Current Location: {0}"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN", "COLUMN"},
  {"FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE", "Size/Format"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_DATA_TYPE", "Preview: {0} Columns Defined Out of {1}"},
  {"FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_MESSAGE", "Validating File Format Definition"},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_NO_SUFFIX", "The file must have a suffix: {0}"},
  {"FILE_IMPORT_WIZ_DATATYPE_PASTE_SETTINGS_TOOLTIP", "Paste the column settings loaded from the Copy operation onto the selected columns."},
  {"FILE_IMPORT_WIZ_FILE_PAGE_FILE_ENCODING", "File &Encoding:"}
  };
  /**
   * Each constant below is a key whose value equals its own name. For example,
   * get(FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_CUSTOM) finds the matching row in contents
   * and returns "&Custom Value" with the ampersand included. Renaming a constant without its row,
   * or a row without its constant, only shows up at run time as MissingResourceException.
   */
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_CUSTOM = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_CUSTOM";
  /**
   * Maps to the path res/images/resetButton.png, not to an image. The bundle hands back only the
   * string, and the caller must resolve it against a class path or the file system.
   */
  public static final String RESET_ICON = "RESET_ICON";
  public static final String COPY_ICON = "COPY_ICON";
  /**
   * Its value "Space " ends in a blank, as do the tab, comma and white-space delimiter values.
   * Code that compares a returned label with a literal must include that trailing space, or the
   * match fails.
   */
  public static final String SPACE_DELIMITER = "SPACE_DELIMITER";
  public static final String VERTICAL_BAR_DELIMITER = "VERTICAL_BAR_DELIMITER";
  public static final String COMMON_SELECT = "COMMON_SELECT";
  public static final String RESULTS_TAB_RECORDS = "RESULTS_TAB_RECORDS";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_NAME";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIRECT_PATH = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIRECT_PATH";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT_DETAILS = "CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT_DETAILS";
  public static final String RESULTS_TAB_CONTROL = "RESULTS_TAB_CONTROL";
  public static final String OUTPUT_ICON = "OUTPUT_ICON";
  /**
   * Returns "Validation Failed.", the same text as the name, column, datatype and file page keys
   * with this suffix. They are separate rows, so rewording one page's message leaves the other
   * pages unchanged.
   */
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_FAILED = "FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_FAILED";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELING = "FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELING";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_IMPORT_SUMMARY = "FILE_IMPORT_WIZ_FINISH_PAGE_IMPORT_SUMMARY";
  public static final String FILE_IMPORT_WIZ_DATATYPE_COPY_SETTINGS_TOOLTIP = "FILE_IMPORT_WIZ_DATATYPE_COPY_SETTINGS_TOOLTIP";
  /**
   * The COLUMN_DATA_TYPE values are upper-case type names equal to the key suffix, for example
   * INTEGER for this key. COLUMN_DATA_TYPE_NUMBER_PRECISION is the one exception, mapping to
   * "NUMBER(P,S)".
   */
  public static final String COLUMN_DATA_TYPE_INTEGER = "COLUMN_DATA_TYPE_INTEGER";
  public static final String FILE_IMPORT_WIZ_RUNNING_BAD_CONNECTION_SPEC = "FILE_IMPORT_WIZ_RUNNING_BAD_CONNECTION_SPEC";
  public static final String COLUMN_DATA_TYPE_NVARCHAR2 = "COLUMN_DATA_TYPE_NVARCHAR2";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_VIEW_LOG = "FILE_IMPORT_WIZ_FINISH_PAGE_VIEW_LOG";
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_MESSAGE = "FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATION_MESSAGE";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_RUNNING = "FILE_IMPORT_WIZ_RUNNING_PAGE_RUNNING";
  /**
   * The text gives the NVARCHAR2 size range as above 0 up to and including 2000. It is wording
   * only and nothing in this class enforces the bound, so a change to any enforced limit needs
   * this text edited as well.
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_NVARCHAR_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_NVARCHAR_ERROR";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_DUPLICATE_NAME_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_DUPLICATE_NAME_ERROR";
  public static final String OUTPUT_LOADING = "OUTPUT_LOADING";
  /**
   * The value ends with the slot {0} for the current executable name. Passed to MessageFormat with
   * the argument abc, it yields text ending in "Current Name: abc".
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_NAME_INVALID = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_NAME_INVALID";
  /**
   * One of three enclosure values: "Double Quotes", "Single Quote " with a trailing blank, and
   * "<None>".
   */
  public static final String DOUBLE_QUOTE_ENCLOSURE = "DOUBLE_QUOTE_ENCLOSURE";
  public static final String IGNORE_ICON = "IGNORE_ICON";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DROP_FILES = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DROP_FILES";
  public static final String RESULTS_TAB_TABLE = "RESULTS_TAB_TABLE";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_NAME_PAGE_VALIDATE_TITLE";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED = "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_FAILED";
  public static final String COMMON_SELECT_FILE = "COMMON_SELECT_FILE";
  /**
   * The key is spelled exactly as its row in contents, so any change to the spelling must be made
   * in both places.
   */
  public static final String CANCEL_DROP_TABLE_FILES_WARING = "CANCEL_DROP_TABLE_FILES_WARING";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME = "FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME";
  public static final String FILE_IMPORT_WIZ_INIT_MSG = "FILE_IMPORT_WIZ_INIT_MSG";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELED = "FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELED";
  public static final String PASTE_ICON = "PASTE_ICON";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT = "CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT";
  public static final String COLUMN_DATA_TYPE_CHAR = "COLUMN_DATA_TYPE_CHAR";
  /**
   * Despite the key name, this returns the button text "&Sql Loader Settings...". Go by the value
   * when matching what appears on screen.
   */
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_TABLE_NAME = "FILE_IMPORT_WIZ_IMPORT_PAGE_TABLE_NAME";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_FAILED = "FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_FAILED";
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_FILE_NAMES_EMPTY = "FILE_IMPORT_WIZ_IMPORT_PAGE_FILE_NAMES_EMPTY";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_FIX_NAMES_TOOLTIP = "FILE_IMPORT_WIZ_DATATYPE_PAGE_FIX_NAMES_TOOLTIP";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER";
  public static final String FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN = "FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT_DETAILS = "CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT_DETAILS";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_FILE_PAGE_DESCRIPTION";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_FILE_NAMES = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_FILE_NAMES";
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_IMPORT_PAGE_DESCRIPTION";
  /**
   * The escaped quotes in the source become literal double-quote characters in the returned
   * message.
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_PASSWORD_EMPTY = "FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_PASSWORD_EMPTY";
  public static final String FILE_IMPORT_TABLE_STATUS_MISSING = "FILE_IMPORT_TABLE_STATUS_MISSING";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_DETAILS = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_DETAILS";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR_DETAILS = "CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR_DETAILS";
  public static final String FILE_IMPORT_WIZ_DATATYPE_ERRORS_ONLY_SETTINGS_TOOLTIP = "FILE_IMPORT_WIZ_DATATYPE_ERRORS_ONLY_SETTINGS_TOOLTIP";
  public static final String COMMON_SELECT_DIRECTORY = "COMMON_SELECT_DIRECTORY";
  /**
   * One of five import status values: "Successful", "Canceled", "Exceptions", "Failed" and "Not
   * Performed", from the SUCCESS, CANCELED, EXCEPTIONS, FAILURE and NOT_PERFORMED keys.
   */
  public static final String FILE_IMPORT_STATUS_SUCCESS = "FILE_IMPORT_STATUS_SUCCESS";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_REPLACE";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_ENCLOSURE = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_ENCLOSURE";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATE_TITLE";
  public static final String RESULTS_DIALOG_TITLE = "RESULTS_DIALOG_TITLE";
  public static final String FILE_IMPORT_PREF_DATA_DIRECTORY_TOOLTIP = "FILE_IMPORT_PREF_DATA_DIRECTORY_TOOLTIP";
  public static final String TABLE_OUTPUT_PANEL_STRUCTURE_TAB = "TABLE_OUTPUT_PANEL_STRUCTURE_TAB";
  public static final String FILE_IMPORT_WIZ_FINISH_TITLE = "FILE_IMPORT_WIZ_FINISH_TITLE";
  public static final String FILE_IMPORT_WIZ_COLUMN_TITLE = "FILE_IMPORT_WIZ_COLUMN_TITLE";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_OUTPUT = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_OUTPUT";
  public static final String COLUMN_DATA_TYPE_FLOAT = "COLUMN_DATA_TYPE_FLOAT";
  public static final String FILE_IMPORT_PREF_DATA_DIRECTORY = "FILE_IMPORT_PREF_DATA_DIRECTORY";
  public static final String HYPHEN_DELIMITER = "HYPHEN_DELIMITER";
  public static final String CANCEL_DROP_TABLE_FILES_TITLE = "CANCEL_DROP_TABLE_FILES_TITLE";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_SUCCESSFULL = "FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_SUCCESSFULL";
  public static final String FILE_IMPORT_TABLE_STATUS_EMPTY = "FILE_IMPORT_TABLE_STATUS_EMPTY";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIALOG = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIALOG";
  public static final String FILE_IMPORT_WIZ_IMPORT_TITLE = "FILE_IMPORT_WIZ_IMPORT_TITLE";
  public static final String FILE_IMPORT_WIZ_FILE_TITLE = "FILE_IMPORT_WIZ_FILE_TITLE";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_SKIP_COUNT = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_SKIP_COUNT";
  public static final String TAB_DELIMITER = "TAB_DELIMITER";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_EXECEPTIONS = "FILE_IMPORT_WIZ_FINISH_PAGE_EXECEPTIONS";
  public static final String OUTPUT_PANEL_NO_OUTPUT_AVAILABLE = "OUTPUT_PANEL_NO_OUTPUT_AVAILABLE";
  /**
   * {0} takes the path that was not found. For example, MessageFormat with a.csv gives "The file
   * was not found: a.csv".
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_NOT_FOUND = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_NOT_FOUND";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_FINISH_PAGE_DESCRIPTION";
  public static final String TABLE_OUTPUT_PANEL_DATA_TAB = "TABLE_OUTPUT_PANEL_DATA_TAB";
  /**
   * With the argument 12, MessageFormat gives "Preview: 12 Columns Defined " with the trailing
   * blank kept. A numeric argument goes through NumberFormat, so 1200 would show as 1,200 in an
   * English locale.
   */
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_COLUMN = "FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_COLUMN";
  public static final String FILE_IMPORT_WIZ_FAILURE_TITLE = "FILE_IMPORT_WIZ_FAILURE_TITLE";
  public static final String PERIOD_DELIMITER = "PERIOD_DELIMITER";
  public static final String FILE_IMPORT_WIZ_RUNNING_TITLE = "FILE_IMPORT_WIZ_RUNNING_TITLE";
  public static final String SINGLE_QUOTE_ENCLOSURE = "SINGLE_QUOTE_ENCLOSURE";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_RESET_TOOLTIP = "FILE_IMPORT_WIZ_DATATYPE_PAGE_RESET_TOOLTIP";
  public static final String FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_IMPORT_PAGE_VALIDATE_TITLE";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_CANCEL = "FILE_IMPORT_WIZ_RUNNING_PAGE_CANCEL";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_STATUS = "FILE_IMPORT_WIZ_FINISH_PAGE_STATUS";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_NAME = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_NAME";
  public static final String COMMA_DELIMITER = "COMMA_DELIMITER";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_SUCCESS = "FILE_IMPORT_WIZ_FINISH_PAGE_SUCCESS";
  /**
   * {0} takes the current working-directory location and is placed at the end of the message.
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_WORKING_DIRECTORY_LOC_INVALID = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_WORKING_DIRECTORY_LOC_INVALID";
  public static final String COLUMN_DATA_TYPE_DATE = "COLUMN_DATA_TYPE_DATE";
  public static final String FILE_IMPORT_STATUS_CANCELED = "FILE_IMPORT_STATUS_CANCELED";
  /**
   * The text states a size above 0 and strictly below 50. This differs from the inclusive upper
   * bounds written in the VARCHAR2 and NVARCHAR2 messages.
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_DATE_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_DATE_ERROR";
  /**
   * The menu text includes an ampersand before the I. FILE_IMPORT_WIZ_NAME holds the same words
   * without it.
   */
  public static final String FILE_IMPORT_TOOL_MENU_NAME = "FILE_IMPORT_TOOL_MENU_NAME";
  public static final String FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE = "FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE";
  public static final String LOG_OUTPUT_PANEL_BAD_DETAILS = "LOG_OUTPUT_PANEL_BAD_DETAILS";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_CANCELED = "FILE_IMPORT_WIZ_FINISH_CLICK_CANCELED";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_MESSAGE = "FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_MESSAGE";
  public static final String RESULTS_TAB_CONSOLE = "RESULTS_TAB_CONSOLE";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_FIRST_RECORD = "FILE_IMPORT_WIZ_COLUMN_PAGE_FIRST_RECORD";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_FAILED = "FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_FAILED";
  public static final String FILE_IMPORT_WIZ_FINISH_HOW_TO_FIX = "FILE_IMPORT_WIZ_FINISH_HOW_TO_FIX";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_FILE_PAGE_VALIDATE_TITLE";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED = "FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_FAILED";
  /**
   * The message gives the allowed number of output columns as 1 to 1000 inclusive. Zero columns
   * and 1001 columns both fall outside that range.
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_NO_COLUMNS_SELECTED = "FILE_IMPORT_WIZ_DATATYPE_PAGE_NO_COLUMNS_SELECTED";
  /**
   * One of four table-status values, together with MISSING, EMPTY and UNKNOWN. Only this one ends
   * with a period.
   */
  public static final String FILE_IMPORT_TABLE_STATUS_HAS_DATA = "FILE_IMPORT_TABLE_STATUS_HAS_DATA";
  /**
   * Holds "Exceptions", the same text as FILE_IMPORT_WIZ_FINISH_PAGE_EXECEPTIONS. The two are
   * separate keys and can be reworded independently.
   */
  public static final String FILE_IMPORT_STATUS_EXCEPTIONS = "FILE_IMPORT_STATUS_EXCEPTIONS";
  public static final String COLUMN_DATA_TYPE_VARCHAR2 = "COLUMN_DATA_TYPE_VARCHAR2";
  /**
   * This key's value is "NUMBER(P,S)" rather than the bare suffix, so it differs from the plain
   * NUMBER entry.
   */
  public static final String COLUMN_DATA_TYPE_NUMBER_PRECISION = "COLUMN_DATA_TYPE_NUMBER_PRECISION";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_NAME_PAGE_DESCRIPTION";
  /**
   * Paired with FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN. That key supplies the "&Rows to Scan:"
   * text and this one the longer explanatory text.
   */
  public static final String FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN_TOOLTIP = "FILE_IMPORT_PREF_SQL_LOADER_ROWS_TO_SCAN_TOOLTIP";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_EMPTY_NAME_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_EMPTY_NAME_ERROR";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_MAXIMUM_ERRORS = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_MAXIMUM_ERRORS";
  public static final String RESULTS_TAB_LOG = "RESULTS_TAB_LOG";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_INVALID = "FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_INVALID";
  /**
   * The stated VARCHAR2 upper bound is 4000, twice the 2000 stated for NVARCHAR2. Both lower
   * bounds exclude zero.
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_VARCHAR_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_VARCHAR_ERROR";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DISCARD_MAXIMUM = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DISCARD_MAXIMUM";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EXISTS = "FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EXISTS";
  public static final String LOG_OUTPUT_PANEL_LOG_DETAILS = "LOG_OUTPUT_PANEL_LOG_DETAILS";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_STD = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_STD";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT = "CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT";
  public static final String FILE_IMPORT_WIZ_FAILURE_MSG = "FILE_IMPORT_WIZ_FAILURE_MSG";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_SOME_EXECEPTIONS = "FILE_IMPORT_WIZ_FINISH_CLICK_SOME_EXECEPTIONS";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATE_TITLE";
  public static final String CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR = "CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR";
  public static final String FILE_IMPORT_TABLE_STATUS_UNKNOWN = "FILE_IMPORT_TABLE_STATUS_UNKNOWN";
  public static final String FILE_IMPORT_STATUS_FAILURE = "FILE_IMPORT_STATUS_FAILURE";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EMPTY = "FILE_IMPORT_WIZ_NAME_PAGE_TABLE_NAME_EMPTY";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_FAILURE = "FILE_IMPORT_WIZ_FINISH_CLICK_FAILURE";
  public static final String FILE_IMPORT_STATUS_NOT_PERFORMED = "FILE_IMPORT_STATUS_NOT_PERFORMED";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_MESSAGE = "FILE_IMPORT_WIZ_DATATYPE_PAGE_VALIDATION_MESSAGE";
  public static final String FILE_IMPORT_WIZ_DATATYPE_TITLE = "FILE_IMPORT_WIZ_DATATYPE_TITLE";
  /**
   * {0} receives the invalid names. A String argument is inserted unchanged, so the caller must
   * join several names itself, for example "A, B".
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMNS_INVALID_NAMES = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMNS_INVALID_NAMES";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_EMPTY = "FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_EMPTY";
  public static final String COLUMN_DATA_TYPE_NCHAR = "COLUMN_DATA_TYPE_NCHAR";
  public static final String INVALID_ICON = "INVALID_ICON";
  /**
   * The text states precision 0 to 38 and scale -84 to 127, with the two not both zero. For
   * example, precision 10 with scale 2 fits, precision 40 does not, and 0 with 0 is ruled out.
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_NUMBER_PREC_ERROR = "FILE_IMPORT_WIZ_DATATYPE_PAGE_NUMBER_PREC_ERROR";
  /**
   * The text requires a single non-space character for a custom delimiter, so an empty entry and a
   * blank both fall outside it.
   */
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_MISSING = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN_DELIMITER_MISSING";
  public static final String FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_MESSAGE = "FILE_IMPORT_WIZ_NAME_PAGE_VALIDATION_MESSAGE";
  public static final String FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE_TOOLTIP = "FILE_IMPORT_PREF_SQL_LOADER_EXECUTABLE_TOOLTIP";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS = "FILE_IMPORT_WIZ_FINISH_CLICK_MORE_RESULTS";
  public static final String FIX_NAMES_ICON = "FIX_NAMES_ICON";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_MESSAGE = "FILE_IMPORT_WIZ_FILE_PAGE_VALIDATION_MESSAGE";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_TYPE";
  public static final String FILE_IMPORT_WIZ_NAME = "FILE_IMPORT_WIZ_NAME";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID = "FILE_IMPORT_WIZ_FILE_PAGE_CONNECTION_INVALID";
  public static final String WHITE_SPACE_DELIMITER = "WHITE_SPACE_DELIMITER";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_FAILURE = "FILE_IMPORT_WIZ_FINISH_PAGE_FAILURE";
  public static final String FILE_IMPORT_WIZ_FINISH_HOW_TO_INVESTIGATE = "FILE_IMPORT_WIZ_FINISH_HOW_TO_INVESTIGATE";
  /**
   * Returns "Br&owse...", while FILE_IMPORT_WIZ_FILE_PAGE_BROWSE returns "B&rowse...". The two
   * differ only in which letter follows the ampersand, o versus r.
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_BROWSE_2 = "FILE_IMPORT_WIZ_FILE_PAGE_BROWSE_2";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_RUNNING_PAGE_DESCRIPTION";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_DATATYPE_PAGE_DESCRIPTION";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_BROWSE = "FILE_IMPORT_WIZ_FILE_PAGE_BROWSE";
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_EMPTY = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_EMPTY";
  public static final String COLUMN_DATA_TYPE_NUMBER = "COLUMN_DATA_TYPE_NUMBER";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_VALIDATE_TITLE = "FILE_IMPORT_WIZ_RUNNING_PAGE_VALIDATE_TITLE";
  public static final String FILE_IMPORT_WIZ_SQL_LOADER_SETTING_LOAD_COUNT = "FILE_IMPORT_WIZ_SQL_LOADER_SETTING_LOAD_COUNT";
  public static final String FILE_IMPORT_WIZ_FINISH_PAGE_ERROR = "FILE_IMPORT_WIZ_FINISH_PAGE_ERROR";
  /**
   * The value "<None>" includes the angle brackets as part of the returned text.
   */
  public static final String NONE_ENCLOSURE = "NONE_ENCLOSURE";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_DESCRIPTION = "FILE_IMPORT_WIZ_COLUMN_PAGE_DESCRIPTION";
  public static final String FILE_IMPORT_WIZ_NAME_TITLE = "FILE_IMPORT_WIZ_NAME_TITLE";
  /**
   * Takes two slots. With 5 and 2, MessageFormat gives "Out of the 5 row(s) selected, 2 row(s)
   * were not updated due to compatibility constraints."
   */
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_SKIPPED_PASTE_UPDATES = "FILE_IMPORT_WIZ_DATATYPE_PAGE_SKIPPED_PASTE_UPDATES";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_TITLE = "FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_REFRESH_TITLE";
  public static final String COLUMN_DATA_TYPE_TIMESTAMP = "COLUMN_DATA_TYPE_TIMESTAMP";
  public static final String FILE_IMPORT_WIZ_RUNNING_PAGE_COMPLETE = "FILE_IMPORT_WIZ_RUNNING_PAGE_COMPLETE";
  public static final String CONTROL_OUTPUT_PANEL_DETAILS = "CONTROL_OUTPUT_PANEL_DETAILS";
  public static final String FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_NOT_PERFORMED = "FILE_IMPORT_WIZ_FINISH_CLICK_IMPORT_NOT_PERFORMED";
  /**
   * {0} takes the current executable location and ends the message. It follows the same pattern as
   * the working-directory and executable-name messages.
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_LOC_INVALID = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_SQL_LOADER_LOC_INVALID";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN = "FILE_IMPORT_WIZ_COLUMN_PAGE_COLUMN";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE = "FILE_IMPORT_WIZ_DATATYPE_PAGE_COLUMN_SIZE";
  /**
   * With 8 and 10, MessageFormat gives "Preview: 8 Columns Defined Out of 10". {0} is the defined
   * count and {1} the total.
   */
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_DATA_TYPE = "FILE_IMPORT_WIZ_COLUMN_PAGE_PREVIEW_DATA_TYPE";
  public static final String FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_MESSAGE = "FILE_IMPORT_WIZ_COLUMN_PAGE_VALIDATION_MESSAGE";
  /**
   * {0} is placed after the colon. MessageFormat with data gives "The file must have a suffix:
   * data".
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_NO_SUFFIX = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_NO_SUFFIX";
  public static final String FILE_IMPORT_WIZ_DATATYPE_PASTE_SETTINGS_TOOLTIP = "FILE_IMPORT_WIZ_DATATYPE_PASTE_SETTINGS_TOOLTIP";
  /**
   * Last key constant. A new row in contents needs a matching constant here only when callers
   * refer to it by name, because the lookup itself works on the string.
   */
  public static final String FILE_IMPORT_WIZ_FILE_PAGE_FILE_ENCODING = "FILE_IMPORT_WIZ_FILE_PAGE_FILE_ENCODING";
} // End class FileImportLrb.

/*
 * Supplies the English user-interface text for the repository install, drop, migrate and grant
 * tasks and for the name and comment edit dialogs, as a list-based resource bundle keyed by
 * strings. The contents table pairs each key with its message, and the public string constants
 * repeat those keys so callers can avoid typing literals. Callers go through get or res, which
 * load the bundle through the standard ResourceBundle lookup on first use and keep it in a static
 * field. The base class reads the table through getContents when it builds its key lookup, so the
 * constants and the table's first column must stay in step.
 */
package oracle.dmt.dataminer.utils;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class UtilsLrb extends ListResourceBundle
{
      /**
       * Holds the bundle after the first getBundle call, so later lookups reuse it instead of
       * asking ResourceBundle to search again; it stays null until then.
       */
      private static ResourceBundle instance;

      /**
       * Each row is a key followed by its message, and getContents hands this array to the base
       * class, which looks messages up by exact key equality. A key added here also needs a
       * matching constant below if callers are to use one. Messages starting with html are meant
       * for Swing components that render HTML, and \n breaks show up in plain dialog text. Entries
       * holding {0} are patterns: lookup returns them unformatted, so the caller must fill the
       * placeholder.
       */
      static final Object[][] contents =  {
       { "NAME_ERROR_NAME_UNQUOTED_INVALID",  "Invalid name. Column names must comply with standard unquoted database object name rules. Enclose name in double quotes to reduce name validations. "},
       { "COMMENT_ERROR_NAME_TOO_LONG_FOR_DB", "Comment can not be stored in the repository because it is exceeds the maximum storage of {0} bytes."},
       { "COMMENT_VALIDATION_DB_BYTES",       "Validating size of comment"},
       { "CANCEL_CONFIRM",                    "<html>Canceling task may leave the repository in unusable state.<br><br>Would you like to proceed?"},
       { "REPOS_NOT_COMPATIBLE_OVERWRITE_PROMPT",  "The repository has an older alpha version that is not compatible with this application.  Would you like to reinstall the repository?\n\nWARNING: All projects and workflows stored in this repository will be lost.\nThe database will also be placed in restricted mode, preventing any new sessions, until the operation is complete.\nAll sessions with the ODMRUSER role will be disconnected.\n\n"},
       { "CONFIG_REPOS",                      "Running Task"},
       { "NAME_ERROR_NAME_TOO_LONG",          "Name can not be greater than 30 bytes. "},
       { "TS_DIRECTIVE",                      "<Select Tablespace>"},
       { "NAME_ERROR_UNEXPECTED_FAILURE_MESG","Unexpected error occured when validating name. Review detail section for more information."},
       { "INSTALLDEMOGRANTS",                 "Installing Demo Data Grants"},
       { "DROPCHAINS",                        "Dropping Scheduler Chains "},
       { "CONFIG_CANCELED",                   "Task Canceled"},
       { "CANCELING_MSG",                     "Task is being canceled"},
       { "DEFAULT_FILE_NAME",                 "install_log.txt"},
       { "DROPODMRSYS",                       "Dropping ODMRSYS"},
       { "CANCEL_CONFIRM_TITLE",              "Cancel Task"},
       { "TABLE_NAME_ERROR_TITLE",            "Edit Table/View Name Error"},
       { "INSTALLGRANTS",                     "Installing Grants"},
       { "DROPROLE",                          "Dropping ODMRUSER Role"},
       { "UPDATE_REPOSITORY_VERSION",         "Update Repository Version "},
       { "DROPSYNONYMS",                      "Dropping Public Synonyms "},
       { "INSTALLPACKAGES",                   "Installing Packages"},
       { "WIZARD_TITLE",                      "Data Mining Repository Utility"},
       { "LOG_SAVE_TO_FILE",                  "Save to File"},
       { "APP_NOT_COMPATIBLE_WITH_REPOS",     "Applicaton is not compatible with the repository.\n\n"},
       { "DROPUSERTABLES",                    "Dropping Internal User Tables/Views "},
       { "ODMRSYS_TO_BE_DROPPED_CONFIRM",     "The Data Miner Repository is still installed and must first be dropped.\n\nIn order to prevent database lock contention, all sessions with ODMRUSER role will be automatically disconnected. \n\nThe database will also be placed in restricted mode, preventing any new sessions, until the operation is complete.\n\nContinue?"},
       { "VALIDATE_SCHEMA",                   "Validating Install"},
       { "INSTALLUSERGRANTS",                 "Installing User Grants"},
       { "UPDATE_REPOSITORY_STATUS",          "Update Repository Status "},
       { "INSTALLDEFAULTROLE",                "Setting Default Roles"},
       { "CONFIG_FAILED",                     "Task Failed"},
       { "INSTALLODMRSYS",                    "Creating ODMRSYS"},
       { "TABLE_NAME_ERROR_NAME_DUPLICATE",   "Table/View name is the same as an existing Table/View name. Do you wish to proceed?"},
       { "DEFAULT_TS",                        "Default Tablespace"},
       { "LOG_FILE_EXISTS",                   "File exists. Overwrite?"},
       { "CONFIG_LOG_TITLE",                  "Task Log"},
       { "CONFIG_TITLE_GRANTOR",              "Data Miner Grants"},
       { "NOT_COMPAT_OLD_REPOS_TITLE",        "Older Repository not Compatible with Newer Application"},
       { "CONFIG_TITLE_INSTALLER",            "Install Data Miner Repository"},
       { "DISCONNECT_ODMRUSER",               "Disconnecting ODMRUSER Sessions"},
       { "TABLE_NAME_ERROR_NAME_INVALID",     "Invalid name. Table/View names must comply with standard quoted database object name rules."},
       { "LOG_FILE_EXISTS_TITLE",             "File Exists"},
       { "NAME_ERROR_NAME_INVALID",           "Invalid name. Column names must comply with standard quoted database object name rules."},
       { "SH_MISSING_MESSAGE",                "SH schema is not installed on your database. Demo data originating from this schema will not be available."},
       { "ACCOUNT",                           "Repository Account"},
       { "INSTALLSCHEMA",                     "Installing Schema"},
       { "COMMENT_ERROR_NAME_TOO_LONG",       "Comment can not be greater than {0} characters. "},
       { "CONFIG_SETTINGS_TITLE",             "Repository Installation Settings"},
       { "CANCEL",                            "Cancel"},
       { "REPOS_NOT_COMPATIBLE_MIGRATE_PROMPT",    "The repository has an older version that is not compatible with this application.  Would you like to upgrade the repository?\n\nWARNING: The database will also be placed in restricted mode, preventing any new sessions, until the operation is complete.\nAll sessions with the ODMRUSER role will be disconnected.\n\n"},
       { "COMMENT_VALIDATION_TITLE",          "Validating Comment"},
       { "INSTALLWFSTORE",                    "Installing Workflow Storage"},
       { "INSTALLSTOPWORDS",                  "Installing Stopwords"},
       { "REPOS_VERSION",                     "Repository Version: "},
       { "NAME_ERROR_TITLE",                  "Edit Column Name Error"},
       { "COMMENT_ERROR_TITLE",               "Edit Comment Error"},
       { "INSTALLOBJECTS",                    "Installing Objects"},
       { "REPOS_NOT_COMPATIBLE_MIGRATE_TITLE","Upgrade Older Repository?"},
       { "SHOW_LOG",                          "Show Log"},
       { "CONFIG_MIGRATE_REPOS",              "Migrate Data Miner Repository"},
       { "LOG_CLOSE",                         "Close"},
       { "UNRESTRICT_DB",                     "Disable Restriction on New DB Sessions "},
       { "TABLE_NAME_ERROR_NAME_UNQUOTED_INVALID",    "Invalid name. Table/View names must comply with standard unquoted database object name rules. Enclose name in double quotes to reduce name validations. "},
       { "START",                             "Start"},
       { "INSTALLDEMO",                       "Installing Demo Data"},
       { "PRESS_START",                       "Press Start to run the task"},
       { "NAME_ERROR_NAME_DUPLICATE",         "Name can not be the same as another name. "},
       { "GMT",                               "GMT"},
       { "CLIENT_VERSION",                    "Client Version: "},
       { "DEFAULT_TEMP_TS",                   "Temporary Tablespace"},
       { "CANCELING_TASK",                    "Canceling Task"},
       { "NOT_COMPAT_OLD_APP_TITLE",          "Application not Compatible with Newer Repository"},
       { "CONFIG_SUCCESS",                    "Task Completed Successfully"},
       { "FAILURE_WITHOUT_MESSAGE",           "Script failed. Review log for details."},
       { "INTRO",                             "<html>The repository installation task will create an account with these settings:</html>"},
       { "RESTRICT_DB",                       "Restrict New DB Sessions "},
       { "CONFIG_DROP_REPOS",                 "Drop Data Miner Repository"},
       { "CANCELING_TITLE",                   "Canceling Task"}
   } ;

      // Keys of the messages above
      public static final String NAME_ERROR_NAME_UNQUOTED_INVALID = "NAME_ERROR_NAME_UNQUOTED_INVALID";
      /**
       * Its message is a pattern whose {0} is meant to take the maximum storage in bytes, for
       * example a caller passing 4000 would produce "...maximum storage of 4000 bytes."; get alone
       * leaves {0} in the text.
       */
      public static final String COMMENT_ERROR_NAME_TOO_LONG_FOR_DB = "COMMENT_ERROR_NAME_TOO_LONG_FOR_DB";
      public static final String COMMENT_VALIDATION_DB_BYTES = "COMMENT_VALIDATION_DB_BYTES";
      /**
       * Its message begins with html and uses br tags, so it only shows as intended in a component
       * that renders HTML.
       */
      public static final String CANCEL_CONFIRM = "CANCEL_CONFIRM";
      /**
       * Its message warns that the repository will be reinstalled and ends with two newlines, so
       * any text a caller appends after it starts on a separate paragraph.
       */
      public static final String REPOS_NOT_COMPATIBLE_OVERWRITE_PROMPT = "REPOS_NOT_COMPATIBLE_OVERWRITE_PROMPT";
      public static final String CONFIG_REPOS = "CONFIG_REPOS";
      public static final String NAME_ERROR_NAME_TOO_LONG = "NAME_ERROR_NAME_TOO_LONG";
      public static final String TS_DIRECTIVE = "TS_DIRECTIVE";
      public static final String NAME_ERROR_UNEXPECTED_FAILURE_MESG = "NAME_ERROR_UNEXPECTED_FAILURE_MESG";
      public static final String INSTALLDEMOGRANTS = "INSTALLDEMOGRANTS";
      public static final String DROPCHAINS = "DROPCHAINS";
      public static final String CONFIG_CANCELED = "CONFIG_CANCELED";
      public static final String CANCELING_MSG = "CANCELING_MSG";
      /**
       * Its message is a file name rather than prose, usable as the suggested name when the log is
       * saved to a file.
       */
      public static final String DEFAULT_FILE_NAME = "DEFAULT_FILE_NAME";
      public static final String DROPODMRSYS = "DROPODMRSYS";
      public static final String CANCEL_CONFIRM_TITLE = "CANCEL_CONFIRM_TITLE";
      public static final String TABLE_NAME_ERROR_TITLE = "TABLE_NAME_ERROR_TITLE";
      public static final String INSTALLGRANTS = "INSTALLGRANTS";
      public static final String DROPROLE = "DROPROLE";
      public static final String UPDATE_REPOSITORY_VERSION = "UPDATE_REPOSITORY_VERSION";
      public static final String DROPSYNONYMS = "DROPSYNONYMS";
      public static final String INSTALLPACKAGES = "INSTALLPACKAGES";
      public static final String WIZARD_TITLE = "WIZARD_TITLE";
      public static final String LOG_SAVE_TO_FILE = "LOG_SAVE_TO_FILE";
      /**
       * The message ends with two newlines, which leaves a blank line before any detail the caller
       * appends.
       */
      public static final String APP_NOT_COMPATIBLE_WITH_REPOS = "APP_NOT_COMPATIBLE_WITH_REPOS";
      public static final String DROPUSERTABLES = "DROPUSERTABLES";
      public static final String ODMRSYS_TO_BE_DROPPED_CONFIRM = "ODMRSYS_TO_BE_DROPPED_CONFIRM";
      public static final String VALIDATE_SCHEMA = "VALIDATE_SCHEMA";
      public static final String INSTALLUSERGRANTS = "INSTALLUSERGRANTS";
      public static final String UPDATE_REPOSITORY_STATUS = "UPDATE_REPOSITORY_STATUS";
      public static final String INSTALLDEFAULTROLE = "INSTALLDEFAULTROLE";
      public static final String CONFIG_FAILED = "CONFIG_FAILED";
      public static final String INSTALLODMRSYS = "INSTALLODMRSYS";
      public static final String TABLE_NAME_ERROR_NAME_DUPLICATE = "TABLE_NAME_ERROR_NAME_DUPLICATE";
      public static final String DEFAULT_TS = "DEFAULT_TS";
      public static final String LOG_FILE_EXISTS = "LOG_FILE_EXISTS";
      public static final String CONFIG_LOG_TITLE = "CONFIG_LOG_TITLE";
      public static final String CONFIG_TITLE_GRANTOR = "CONFIG_TITLE_GRANTOR";
      public static final String NOT_COMPAT_OLD_REPOS_TITLE = "NOT_COMPAT_OLD_REPOS_TITLE";
      public static final String CONFIG_TITLE_INSTALLER = "CONFIG_TITLE_INSTALLER";
      public static final String DISCONNECT_ODMRUSER = "DISCONNECT_ODMRUSER";
      public static final String TABLE_NAME_ERROR_NAME_INVALID = "TABLE_NAME_ERROR_NAME_INVALID";
      public static final String LOG_FILE_EXISTS_TITLE = "LOG_FILE_EXISTS_TITLE";
      public static final String NAME_ERROR_NAME_INVALID = "NAME_ERROR_NAME_INVALID";
      public static final String SH_MISSING_MESSAGE = "SH_MISSING_MESSAGE";
      public static final String ACCOUNT = "ACCOUNT";
      public static final String INSTALLSCHEMA = "INSTALLSCHEMA";
      /**
       * Its message has a {0} placeholder for the character limit, e.g. 4000 gives "Comment can
       * not be greater than 4000 characters. ", so the caller has to format it.
       */
      public static final String COMMENT_ERROR_NAME_TOO_LONG = "COMMENT_ERROR_NAME_TOO_LONG";
      public static final String CONFIG_SETTINGS_TITLE = "CONFIG_SETTINGS_TITLE";
      public static final String CANCEL = "CANCEL";
      public static final String REPOS_NOT_COMPATIBLE_MIGRATE_PROMPT = "REPOS_NOT_COMPATIBLE_MIGRATE_PROMPT";
      public static final String COMMENT_VALIDATION_TITLE = "COMMENT_VALIDATION_TITLE";
      public static final String INSTALLWFSTORE = "INSTALLWFSTORE";
      public static final String INSTALLSTOPWORDS = "INSTALLSTOPWORDS";
      /**
       * The message ends with ": " so a version string can be appended straight after it;
       * CLIENT_VERSION follows the same pattern.
       */
      public static final String REPOS_VERSION = "REPOS_VERSION";
      public static final String NAME_ERROR_TITLE = "NAME_ERROR_TITLE";
      public static final String COMMENT_ERROR_TITLE = "COMMENT_ERROR_TITLE";
      public static final String INSTALLOBJECTS = "INSTALLOBJECTS";
      public static final String REPOS_NOT_COMPATIBLE_MIGRATE_TITLE = "REPOS_NOT_COMPATIBLE_MIGRATE_TITLE";
      public static final String SHOW_LOG = "SHOW_LOG";
      public static final String CONFIG_MIGRATE_REPOS = "CONFIG_MIGRATE_REPOS";
      public static final String LOG_CLOSE = "LOG_CLOSE";
      public static final String UNRESTRICT_DB = "UNRESTRICT_DB";
      public static final String TABLE_NAME_ERROR_NAME_UNQUOTED_INVALID = "TABLE_NAME_ERROR_NAME_UNQUOTED_INVALID";
      public static final String START = "START";
      public static final String INSTALLDEMO = "INSTALLDEMO";
      public static final String PRESS_START = "PRESS_START";
      public static final String NAME_ERROR_NAME_DUPLICATE = "NAME_ERROR_NAME_DUPLICATE";
      /**
       * Both the key and its message are the literal text GMT, so a lookup returns the same string
       * as the constant.
       */
      public static final String GMT = "GMT";
      public static final String CLIENT_VERSION = "CLIENT_VERSION";
      public static final String DEFAULT_TEMP_TS = "DEFAULT_TEMP_TS";
      public static final String CANCELING_TASK = "CANCELING_TASK";
      public static final String NOT_COMPAT_OLD_APP_TITLE = "NOT_COMPAT_OLD_APP_TITLE";
      public static final String CONFIG_SUCCESS = "CONFIG_SUCCESS";
      public static final String FAILURE_WITHOUT_MESSAGE = "FAILURE_WITHOUT_MESSAGE";
      /**
       * Its message is wrapped in html tags so a label shows it as HTML text.
       */
      public static final String INTRO = "INTRO";
      public static final String RESTRICT_DB = "RESTRICT_DB";
      public static final String CONFIG_DROP_REPOS = "CONFIG_DROP_REPOS";
      public static final String CANCELING_TITLE = "CANCELING_TITLE";


      /**
       * The name passed is this class's fully qualified name, so ResourceBundle with the default
       * locale first tries locale-specific subclasses such as a UtilsLrb_ class for that locale
       * and falls back to this one. The result is cached in instance, so the locale in effect at
       * the first call decides the text for the rest of the run; a later change to the default
       * locale has no effect here.
       */
      public static final ResourceBundle getBundle(){
          if (instance == null) {
              instance = ResourceBundle.getBundle("oracle.dmt.dataminer.utils.UtilsLrb");
          }
          return instance;
      }
      
      /**
       * Returns the message for key from the cached bundle, loading the bundle first if this is
       * the first lookup. A key missing from every bundle in the chain makes getString throw
       * MissingResourceException, and a null key throws NullPointerException, so callers should
       * pass one of the constants above.
       */
      public static String get(String key)
      {
          return getBundle().getString(key);

      }

      /**
       * Gives the same result as get for every key, including the same exceptions for a missing or
       * null key.
       */
      public static String res(String key)
      {
          return get(key);
      }
      



     /**
      * Returns the contents array itself rather than a copy; the base class reads it to build its
      * lookup, so the rows seen there are exactly those in the table above.
      */
     @Override
     public Object[][] getContents() {
         return contents;
     }
}

package oracle.dmt.dataminer.navigator;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Message and resource strings for the Data Miner navigator, looked up by key through
 * ListResourceBundle. Each public constant below holds the exact key of one row in contents, and
 * its doc comment repeats that row's English text. When a row is added, renamed or removed, the
 * matching constant must change with it. A constant whose key has no row makes getString throw
 * MissingResourceException at the moment of lookup, not at compile time. Keys that contain a dot,
 * such as the .ada and .mnemonic rows, are exposed through constants whose names use an underscore
 * instead. For example, DELETE_NODES_DEPENDENT_LIST_MNEMONIC holds
 * "DELETE_NODES_DEPENDENT_LIST.mnemonic".
 */
public class DataminerNavigatorLrb extends ListResourceBundle {
    /**
     * Cached result of the first getBundle call, shared by every caller in the class loader. It
     * stays null until then. Once set, it is never reset, so the locale chosen on that first call
     * holds for the life of the class.
     */
    private static ResourceBundle instance;    
    /**
     * Key/value rows that ListResourceBundle reads through getContents. Every key and every value
     * must be non-null, since a null in either causes a NullPointerException when the bundle
     * builds its lookup table. Keys must also be unique, because only one value per key can be
     * held in that table. Values are fetched with getString, so each one must be a String or the
     * lookup throws ClassCastException. That rule covers the two icon rows, which hold resource
     * paths rather than display text. Text containing {0} is returned with the placeholder still
     * in it, and the caller has to substitute the argument. Text containing \n is returned with
     * real line breaks. Row order has no effect on lookup.
     */
    static final Object[][] contents = {
    
      {"WORKFLOW_IMPORT_EMPTY_FILE", "Import file must be specified."},
      {"DELETE_NODES_FAILURE_INUSE", "Unable to delete workflow \"{0}\" because it is in use, or running."},
      {"NAV_GETTING_WORKFLOWS_DESCR", "Getting List of Workflows"},
      {"DELETE_NODES_OPT_WARNING_TITLE", "Delete"},
      {"NAV_GETTING_WORKFLOW_MODEL_REF_NODES", "Getting Workflow Model References"},
      {"WORKFLOW_EXPORT_TITLE", "Workflow Export"},
      {"ACTIVITIES_FOLDER_LABEL", "Activities"},
      {"RENAME_PROJECT_NAME_NOT_CHANGED", "Name of project has not been changed from current name. Cancel the dialog if you do not wish to change the name."},
      {"SYSDBA_CONN_NOT_ALLOWED", "This connection cannot be used by Data Miner because it is configured as a SYSDBA, or ODMRSYS connection."},
      {"DELETE_NODES_CONFIRMATION_DESCRIPTION", "Selected objects will be permanently deleted. \nContinue?"},
      {"RENAME_NODE_WORKFLOW", "Workflow"},
      {"DELETE_NODES_TYPE", "Type"},
      {"NAV_GETTING_PROJECTS", "Getting Projects"},
      {"WORKFLOW_EXPORT_FILE_OVERWRITE", "The file already exists.  Overwrite the file?"},
      {"RENAME_NODE_TITLE", "Rename"},
      {"NAV_GETTING_GROUPS", "Getting Data Groups"},
      {"DELETE_NODES_DEPENDENT_LIST.mnemonic", "O"},
      {"DELETING_OBJECTS_DESCRIPTION", "Deleting objects from repository"},
      {"NAV_GETTING_ACTIVITIES", "Getting Activities"},
      {"DELETE_NODES_NAME", "Name"},
      {"DELETE_NODES_DELETION_SELECTION_LIST.ada", "List of objects selected for deletion. One or more of these objects will trigger an impact of having dependent objects deleted."},
      {"DELETE_NODES_LOADING_DEPEND_MESG", "Failure loading details of the dependent objects that will also be deleted."},
      {"NAV_GETTING_GROUPTABLES_DESCR", "Getting List of Group Tables"},
      {"NO_TEXT_OR_XMLDB_OPTION", 
               "Oracle XMLDB and Text features are not installed.  Please install the Oracle XMLDB and Text features, or see your database administrator for assistance."},
      {"NAV_GETTING_CONNECTIONS_DESCR", "Getting List of Connections"},
      {"GROUPS_FOLDER_LABEL", "Mining Groups"},
      {"DELETE_NODES_DEPEND_ACTION", "Action"},
      {"NAV_GETTING_ACTIVITIES_DESCR", "Getting List of Activities"},
      {"WORKFLOW_IMPORT_FILE_NOT_EXIST", "The file was not found: {0}"},
      {"CONNECTION_ERROR", "Connection Error"},
      {"NAV_GETTING_GROUPTABLES", "Getting Tables"},
      {"DELETING_PROJECTS", "Deleting Projects"},
      {"RENAME_TO_LABEL.ada", "Renames the selected object to the name specified."},
      {"NAV_GETTING_GROUPS_DESCR", "Getting List of Data Groups"},
      {"REPOSITORY_MISSING_MSG", "This database does not have the Data Miner repository installed.\n\nWould you like to install the repository?\n\nYou will be prompted to authenticate as a database administrator to perform this task."},
      {"DELETE_NODES_CONFIRMATION_TITLE", "Delete Confirmation"},
      {"DELETE_LOCK_ONE", "Workflow is locked and could not be deleted."},
      {"NAV_GETTING_WORKFLOW_NODES", "Getting Workflow Nodes"},
      {"RENAME_NODE_PROJECT", "Project"},
      {"NAV_GETTING_MODELS_DESCR", "Getting List of Models"},
      {"RENAME_PROJECT_ERROR_NAME", "Rename Project Error"},
      {"CONNECTION_FOLDER_ICON", "res/images/connection.png"},
      {"NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES_DESCR", "Getting List of Workflow Build Model Results"},
      {"DELETE_NODES_DIALOG_DESCRIPTION", "The list of objects selected for deletion will result in additional dependent objects being deleted. \nPlease review the list below and confirm your request."},
      {"NO_XMLDB_OPTION", 
               "Oracle XMLDB feature is not installed.  Please install the Oracle XMLDB feature, or see your database administrator for assistance."},
      {"NAV_GETTING_WORKFLOW_MODEL_REF_NODES_DESCR", "Getting List of Workflow Model References"},
      {"RENAME_WORKFLOW_NAME_NOT_CHANGED", "Name of workflow has not been changed from current name. Cancel the dialog if you do not wish to change the name."},
      {"DELETE_IMPOSSIBLE_TITLE", "Cannot Delete"},
      {"REPOSITORY_MISSING_TITLE", "Repository not Installed"},
      {"DELETE_NODES_DEPEND_REF_NAME", "Referenced Object"},
      {"NAV_GETTING_MODELS", "Getting Models"},
      {"DELETE_NODES_DELETION_SELECTION_LIST", "Delection Selection List"},
      {"CONNECTION_FAILURE_TITLE", "Connection Failure"},
      {"NAV_GETTING_PROJECTS_DESCR", "Getting List of Projects"},
      {"RENAME_NODE_FAILURE_MESG", "Unexpected error occured when renaming an object. Review detail section for more information."},
      {"WORKFLOW_IMPORT_INVALID_WORKFLOW_FILE", "Invalid workflow XML file.  Import aborted."},
      {"RENAME_TO_LABEL", "&Rename To:"},
      {"MODELS_FOLDER_LABEL", "Models"},
      {"DELETE_NODES_DEPENDENT_LIST.ada", "List of dependent objects that will be deleted due to the request to deleted objects that they reference."},
      {"WORKFLOW_IMPORT_TITLE", "Workflow Import"},
      {"DELETE_CONNECTIONS_CONFIRMATION_MESSAGE", "Delete selected connections?"},
      {"NO_TEXT_OPTION", "Oracle Text feature is not installed.  Please install the Oracle Text feature, or see your database administrator for assistance."},
      {"DELETE_PROJECT_LOCK_ONE", "Project contains locked workflow(s) and could not be deleted."},
      {"DELETING_PREPARE", "Preparing to Delete"},
      {"DELETE_NODES_FAILURE_MESG", "Unexpected error occured when deleteing objects. Review detail section for more information."},
      {"NO_DATAMINING_OPTION", 
               "Data Mining option not installed.  Please install the Data Mining option, or see your database administrator for assistance."},
      {"DELETE_IMPOSSIBLE", "Selected objects cannot be deleted."},
      {"RENAME_NODE_FAILURE_TITLE", "Rename Object Failure"},
      {"NAV_GETTING_WORKFLOW_NODES_DESCR", "Getting List of Workflow Nodes"},
      {"DELETE_CONNECTIONS_CONFIRMATION_TITLE", "Delete Connections Confirmation"},
      {"NAV_GETTING_CONNECTIONS", "Getting Connections"},
      {"DELETING_OBJECTS_TITLE", "Deleting Objects"},
      {"DELETE_LOCK_MANY", "Some workflows are locked, and could not be deleted."},
      {"NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES", "Getting Workflow Build Model Results"},
      {"WORKFLOW_EXPORT_EMPTY_FILE", "Export file must be specified."},
      {"RENAME_WORKFLOW_ERROR_NAME", "Rename Workflow Error"},
      {"NAV_GETTING_WORKFLOWS", "Getting Workflows"},
      {"TESTS_FOLDER_LABEL", "Test Results"},
      {"INCOMPATIBLE_DB", "Oracle Database version 11.2 is required."},
      {"DELETE_NODES_DEPENDENT_LIST", "Dependent Object Delections"},
      {"DELETE_NODES_DEPEND_NAME", "Dependent Object"},
      {"DELETE_NODES_DIALOG_HDR_DESCRIPTION", "Review Deletion Impact Details"},
      {"DELETE_NODES_DELETION_SELECTION_LIST.mnemonic", "D"},
      {"GRANTS_MISSING_MSG", "This connection cannot be used for Data Mining because connection the user does not have the required privileges.\n\nWould you like to configure the required privileges?\n\nYou will be prompted to authenticate as a database administrator to perform this task."},
      {"RENAME_WORKFLOW_READ_ONLY", "Workflow is locked by another user. Unable to change workflow name."},
      {"APPLIES_FOLDER_LABEL", "Apply Results"},
      {"WORKFLOW_NODE_ICON", "res/images/workflownavigator.png"},
      {"SYSDBA_CONN_NOT_ALLOWED_TITLE", "SYSDBA Connection not Allowed"},
      {"CONNECTION_NOT_DEFINED_PROPERLY", "Missing either SID, Service Name or Custom URL definition. Edit Connection Properties to correct."},
      {"NAVIGATOR_TITLE", "Data Miner"},
      {"ROOT_FOLDER_LABEL", "Connections"},
      {"CONNECTION_FAILED_TEXT", "An error was encountered performing the requested operation:\n\n"},
      {"DELETE_NODES_DIALOG_TITLE", "Deletion Impact"},
      {"DELETE_NODES_LOADING_DEPEND", "Failure Loading Deletion Impact"},
      {"DELETE_PROJECT_LOCK_MANY", "Some projects contain locked workflow(s) and could not be deleted."},
      {"GRANTS_MISSING_TITLE", "Required Privileges Missing"},
      {"DELETE_LOCK_TITLE", "Locked Workflow"},
      {"DELETE_NODES_FAILURE_TITLE", "Delete Objects Failure"},
      {"DELETE_NODES_OPT_WARNING", "Please note, deleting a workflow that contains Create Table/Build Model nodes will drop the corresponding table/model(s).  Care should be taken when other workflows reference these objects."},
      {"DELETING_WORKFLOWS", "Deleting Workflows"}
     };
    /** 
     *Import file must be specified.
     * 
     */
    public static final String WORKFLOW_IMPORT_EMPTY_FILE = "WORKFLOW_IMPORT_EMPTY_FILE";

    /** 
     *Unable to delete workflow "{0}" because it is in use, or running.
     * 
     */
    public static final String DELETE_NODES_FAILURE_INUSE = "DELETE_NODES_FAILURE_INUSE";


    /** 
     *Getting List of Workflows
     * 
     */
    public static final String NAV_GETTING_WORKFLOWS_DESCR = "NAV_GETTING_WORKFLOWS_DESCR";


    /** 
     *Delete
     * 
     */
    public static final String DELETE_NODES_OPT_WARNING_TITLE = "DELETE_NODES_OPT_WARNING_TITLE";


    /** 
     *Getting Workflow Model References
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_MODEL_REF_NODES = "NAV_GETTING_WORKFLOW_MODEL_REF_NODES";


    /** 
     *Workflow Export
     * 
     */
    public static final String WORKFLOW_EXPORT_TITLE = "WORKFLOW_EXPORT_TITLE";


    /** 
     *Activities
     * 
     */
    public static final String ACTIVITIES_FOLDER_LABEL = "ACTIVITIES_FOLDER_LABEL";


    /** 
     *Name of project has not been changed from current name. Cancel the dialog if you do not wish to change the name.
     * 
     */
    public static final String RENAME_PROJECT_NAME_NOT_CHANGED = "RENAME_PROJECT_NAME_NOT_CHANGED";


    /** 
     *This connection cannot be used by Data Miner because it is configured as a SYSDBA, or ODMRSYS connection.
     * 
     */
    public static final String SYSDBA_CONN_NOT_ALLOWED = "SYSDBA_CONN_NOT_ALLOWED";


    /** 
     *Selected objects will be permanently deleted. 
     *Continue?
     * 
     */
    public static final String DELETE_NODES_CONFIRMATION_DESCRIPTION = "DELETE_NODES_CONFIRMATION_DESCRIPTION";


    /** 
     *Workflow
     * 
     */
    public static final String RENAME_NODE_WORKFLOW = "RENAME_NODE_WORKFLOW";


    /** 
     *Type
     * 
     */
    public static final String DELETE_NODES_TYPE = "DELETE_NODES_TYPE";


    /** 
     *Getting Projects
     * 
     */
    public static final String NAV_GETTING_PROJECTS = "NAV_GETTING_PROJECTS";


    /** 
     *The file already exists.  Overwrite the file?
     * 
     */
    public static final String WORKFLOW_EXPORT_FILE_OVERWRITE = "WORKFLOW_EXPORT_FILE_OVERWRITE";


    /** 
     *Rename
     * 
     */
    public static final String RENAME_NODE_TITLE = "RENAME_NODE_TITLE";


    /** 
     *Getting Data Groups
     * 
     */
    public static final String NAV_GETTING_GROUPS = "NAV_GETTING_GROUPS";


    /** 
     *O
     * 
     */
    public static final String DELETE_NODES_DEPENDENT_LIST_MNEMONIC = "DELETE_NODES_DEPENDENT_LIST.mnemonic";


    /** 
     *Deleting objects from repository
     * 
     */
    public static final String DELETING_OBJECTS_DESCRIPTION = "DELETING_OBJECTS_DESCRIPTION";


    /** 
     *Getting Activities
     * 
     */
    public static final String NAV_GETTING_ACTIVITIES = "NAV_GETTING_ACTIVITIES";


    /** 
     *Name
     * 
     */
    public static final String DELETE_NODES_NAME = "DELETE_NODES_NAME";


    /** 
     *List of objects selected for deletion. One or more of these objects will trigger an impact of having dependent objects deleted.
     * 
     */
    public static final String DELETE_NODES_DELETION_SELECTION_LIST_ADA = "DELETE_NODES_DELETION_SELECTION_LIST.ada";


    /** 
     *Failure loading details of the dependent objects that will also be deleted.
     * 
     */
    public static final String DELETE_NODES_LOADING_DEPEND_MESG = "DELETE_NODES_LOADING_DEPEND_MESG";


    /** 
     *Getting List of Group Tables
     * 
     */
    public static final String NAV_GETTING_GROUPTABLES_DESCR = "NAV_GETTING_GROUPTABLES_DESCR";


    /** 
     *Oracle XMLDB and Text features are not installed.  Please install the Oracle XMLDB and Text features, or see your database administrator for assistance.
     * 
     */
    public static final String NO_TEXT_OR_XMLDB_OPTION = "NO_TEXT_OR_XMLDB_OPTION";


    /** 
     *Getting List of Connections
     * 
     */
    public static final String NAV_GETTING_CONNECTIONS_DESCR = "NAV_GETTING_CONNECTIONS_DESCR";


    /** 
     *Mining Groups
     * 
     */
    public static final String GROUPS_FOLDER_LABEL = "GROUPS_FOLDER_LABEL";


    /** 
     *Action
     * 
     */
    public static final String DELETE_NODES_DEPEND_ACTION = "DELETE_NODES_DEPEND_ACTION";


    /** 
     *Getting List of Activities
     * 
     */
    public static final String NAV_GETTING_ACTIVITIES_DESCR = "NAV_GETTING_ACTIVITIES_DESCR";


    /** 
     *The file was not found: {0}
     * 
     */
    public static final String WORKFLOW_IMPORT_FILE_NOT_EXIST = "WORKFLOW_IMPORT_FILE_NOT_EXIST";


    /** 
     *Connection Error
     * 
     */
    public static final String CONNECTION_ERROR = "CONNECTION_ERROR";


    /** 
     *Getting Tables
     * 
     */
    public static final String NAV_GETTING_GROUPTABLES = "NAV_GETTING_GROUPTABLES";


    /** 
     *Deleting Projects
     * 
     */
    public static final String DELETING_PROJECTS = "DELETING_PROJECTS";


    /** 
     *Renames the selected object to the name specified.
     * 
     */
    public static final String RENAME_TO_LABEL_ADA = "RENAME_TO_LABEL.ada";


    /** 
     *Getting List of Data Groups
     * 
     */
    public static final String NAV_GETTING_GROUPS_DESCR = "NAV_GETTING_GROUPS_DESCR";


    /** 
     *This database does not have the Data Miner repository installed.

Would you like to install the repository?

You will be prompted to authenticate as a database administrator to perform this task.
     * 
     */
    public static final String REPOSITORY_MISSING_MSG = "REPOSITORY_MISSING_MSG";


    /** 
     *Delete Confirmation
     * 
     */
    public static final String DELETE_NODES_CONFIRMATION_TITLE = "DELETE_NODES_CONFIRMATION_TITLE";


    /** 
     *Workflow is locked and could not be deleted.
     * 
     */
    public static final String DELETE_LOCK_ONE = "DELETE_LOCK_ONE";


    /** 
     *Getting Workflow Nodes
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_NODES = "NAV_GETTING_WORKFLOW_NODES";


    /** 
     *Project
     * 
     */
    public static final String RENAME_NODE_PROJECT = "RENAME_NODE_PROJECT";


    /** 
     *Getting List of Models
     * 
     */
    public static final String NAV_GETTING_MODELS_DESCR = "NAV_GETTING_MODELS_DESCR";


    /** 
     *Rename Project Error
     * 
     */
    public static final String RENAME_PROJECT_ERROR_NAME = "RENAME_PROJECT_ERROR_NAME";


    /** 
     *res/images/connection.png
     * 
     */
    public static final String CONNECTION_FOLDER_ICON = "CONNECTION_FOLDER_ICON";


    /** 
     *Getting List of Workflow Build Model Results
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES_DESCR = "NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES_DESCR";


    /** 
     *The list of objects selected for deletion will result in additional dependent objects being deleted. 
     *Please review the list below and confirm your request.
     * 
     */
    public static final String DELETE_NODES_DIALOG_DESCRIPTION = "DELETE_NODES_DIALOG_DESCRIPTION";


    /** 
     *Oracle XMLDB feature is not installed.  Please install the Oracle XMLDB feature, or see your database administrator for assistance.
     * 
     */
    public static final String NO_XMLDB_OPTION = "NO_XMLDB_OPTION";


    /** 
     *Getting List of Workflow Model References
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_MODEL_REF_NODES_DESCR = "NAV_GETTING_WORKFLOW_MODEL_REF_NODES_DESCR";


    /** 
     *Name of workflow has not been changed from current name. Cancel the dialog if you do not wish to change the name.
     * 
     */
    public static final String RENAME_WORKFLOW_NAME_NOT_CHANGED = "RENAME_WORKFLOW_NAME_NOT_CHANGED";


    /** 
     *Cannot Delete
     * 
     */
    public static final String DELETE_IMPOSSIBLE_TITLE = "DELETE_IMPOSSIBLE_TITLE";


    /** 
     *Repository not Installed
     * 
     */
    public static final String REPOSITORY_MISSING_TITLE = "REPOSITORY_MISSING_TITLE";


    /** 
     *Referenced Object
     * 
     */
    public static final String DELETE_NODES_DEPEND_REF_NAME = "DELETE_NODES_DEPEND_REF_NAME";


    /** 
     *Getting Models
     * 
     */
    public static final String NAV_GETTING_MODELS = "NAV_GETTING_MODELS";


    /** 
     *Delection Selection List
     * 
     */
    public static final String DELETE_NODES_DELETION_SELECTION_LIST = "DELETE_NODES_DELETION_SELECTION_LIST";


    /** 
     *Connection Failure
     * 
     */
    public static final String CONNECTION_FAILURE_TITLE = "CONNECTION_FAILURE_TITLE";


    /** 
     *Getting List of Projects
     * 
     */
    public static final String NAV_GETTING_PROJECTS_DESCR = "NAV_GETTING_PROJECTS_DESCR";


    /** 
     *Unexpected error occured when renaming an object. Review detail section for more information.
     * 
     */
    public static final String RENAME_NODE_FAILURE_MESG = "RENAME_NODE_FAILURE_MESG";


    /** 
     *Invalid workflow XML file.  Import aborted.
     * 
     */
    public static final String WORKFLOW_IMPORT_INVALID_WORKFLOW_FILE = "WORKFLOW_IMPORT_INVALID_WORKFLOW_FILE";


    /** 
     *&Rename To:
     * 
     */
    public static final String RENAME_TO_LABEL = "RENAME_TO_LABEL";


    /** 
     *Models
     * 
     */
    public static final String MODELS_FOLDER_LABEL = "MODELS_FOLDER_LABEL";


    /** 
     *List of dependent objects that will be deleted due to the request to deleted objects that they reference.
     * 
     */
    public static final String DELETE_NODES_DEPENDENT_LIST_ADA = "DELETE_NODES_DEPENDENT_LIST.ada";


    /** 
     *Workflow Import
     * 
     */
    public static final String WORKFLOW_IMPORT_TITLE = "WORKFLOW_IMPORT_TITLE";


    /** 
     *Delete selected connections?
     * 
     */
    public static final String DELETE_CONNECTIONS_CONFIRMATION_MESSAGE = "DELETE_CONNECTIONS_CONFIRMATION_MESSAGE";


    /** 
     *Oracle Text feature is not installed.  Please install the Oracle Text feature, or see your database administrator for assistance.
     * 
     */
    public static final String NO_TEXT_OPTION = "NO_TEXT_OPTION";


    /** 
     *Project contains locked workflow(s) and could not be deleted.
     * 
     */
    public static final String DELETE_PROJECT_LOCK_ONE = "DELETE_PROJECT_LOCK_ONE";


    /** 
     *Preparing to Delete
     * 
     */
    public static final String DELETING_PREPARE = "DELETING_PREPARE";


    /** 
     *Unexpected error occured when deleteing objects. Review detail section for more information.
     * 
     */
    public static final String DELETE_NODES_FAILURE_MESG = "DELETE_NODES_FAILURE_MESG";


    /** 
     *Data Mining option not installed.  Please install the Data Mining option, or see your database administrator for assistance.
     * 
     */
    public static final String NO_DATAMINING_OPTION = "NO_DATAMINING_OPTION";


    /** 
     *Selected objects cannot be deleted.
     * 
     */
    public static final String DELETE_IMPOSSIBLE = "DELETE_IMPOSSIBLE";


    /** 
     *Rename Object Failure
     * 
     */
    public static final String RENAME_NODE_FAILURE_TITLE = "RENAME_NODE_FAILURE_TITLE";


    /** 
     *Getting List of Workflow Nodes
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_NODES_DESCR = "NAV_GETTING_WORKFLOW_NODES_DESCR";


    /** 
     *Delete Connections Confirmation
     * 
     */
    public static final String DELETE_CONNECTIONS_CONFIRMATION_TITLE = "DELETE_CONNECTIONS_CONFIRMATION_TITLE";


    /** 
     *Getting Connections
     * 
     */
    public static final String NAV_GETTING_CONNECTIONS = "NAV_GETTING_CONNECTIONS";


    /** 
     *Deleting Objects
     * 
     */
    public static final String DELETING_OBJECTS_TITLE = "DELETING_OBJECTS_TITLE";


    /** 
     *Some workflows are locked, and could not be deleted.
     * 
     */
    public static final String DELETE_LOCK_MANY = "DELETE_LOCK_MANY";


    /** 
     *Getting Workflow Build Model Results
     * 
     */
    public static final String NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES = "NAV_GETTING_WORKFLOW_MODEL_RESULT_NODES";


    /** 
     *Export file must be specified.
     * 
     */
    public static final String WORKFLOW_EXPORT_EMPTY_FILE = "WORKFLOW_EXPORT_EMPTY_FILE";


    /** 
     *Rename Workflow Error
     * 
     */
    public static final String RENAME_WORKFLOW_ERROR_NAME = "RENAME_WORKFLOW_ERROR_NAME";


    /** 
     *Getting Workflows
     * 
     */
    public static final String NAV_GETTING_WORKFLOWS = "NAV_GETTING_WORKFLOWS";


    /** 
     *Test Results
     * 
     */
    public static final String TESTS_FOLDER_LABEL = "TESTS_FOLDER_LABEL";


    /** 
     *Oracle Database version 11.2 is required.
     * 
     */
    public static final String INCOMPATIBLE_DB = "INCOMPATIBLE_DB";


    /** 
     *Dependent Object Delections
     * 
     */
    public static final String DELETE_NODES_DEPENDENT_LIST = "DELETE_NODES_DEPENDENT_LIST";


    /** 
     *Dependent Object
     * 
     */
    public static final String DELETE_NODES_DEPEND_NAME = "DELETE_NODES_DEPEND_NAME";


    /** 
     *Review Deletion Impact Details
     */
    public static final String DELETE_NODES_DIALOG_HDR_DESCRIPTION = "DELETE_NODES_DIALOG_HDR_DESCRIPTION";

    /** 
     * D
     */
    public static final String DELETE_NODES_DELETION_SELECTION_LIST_MNEMONIC = "DELETE_NODES_DELETION_SELECTION_LIST.mnemonic";
    
    /** 
     *This connection cannot be used for Data Mining because connection the user does not have the required privileges.
     * 
     * Would you like to configure the required privileges?

You will be prompted to authenticate as a database administrator to perform this task.
     * 
     */
    public static final String GRANTS_MISSING_MSG = "GRANTS_MISSING_MSG";


    /** 
     *Workflow is locked by another user. Unable to change workflow name.
     * 
     */
    public static final String RENAME_WORKFLOW_READ_ONLY = "RENAME_WORKFLOW_READ_ONLY";


    /** 
     *Apply Results
     * 
     */
    public static final String APPLIES_FOLDER_LABEL = "APPLIES_FOLDER_LABEL";


    /** 
     *res/images/workflownavigator.png
     * 
     */
    public static final String WORKFLOW_NODE_ICON = "WORKFLOW_NODE_ICON";


    /** 
     *SYSDBA Connection not Allowed
     * 
     */
    public static final String SYSDBA_CONN_NOT_ALLOWED_TITLE = "SYSDBA_CONN_NOT_ALLOWED_TITLE";


    /** 
     *Missing either SID, Service Name or Custom URL definition. Edit Connection Properties to correct.
     * 
     */
    public static final String CONNECTION_NOT_DEFINED_PROPERLY = "CONNECTION_NOT_DEFINED_PROPERLY";


    /** 
     *Data Miner
     * 
     */
    public static final String NAVIGATOR_TITLE = "NAVIGATOR_TITLE";


    /** 
     *Connections
     * 
     */
    public static final String ROOT_FOLDER_LABEL = "ROOT_FOLDER_LABEL";


    /** 
     *An error was encountered performing the requested operation:

     * 
     */
    public static final String CONNECTION_FAILED_TEXT = "CONNECTION_FAILED_TEXT";
    
    
    /** 
     *Deletion Impact
     * 
     */
    public static final String DELETE_NODES_DIALOG_TITLE = "DELETE_NODES_DIALOG_TITLE";


    /** 
     *Failure Loading Deletion Impact
     * 
     */
    public static final String DELETE_NODES_LOADING_DEPEND = "DELETE_NODES_LOADING_DEPEND";


    /** 
     *Some projects contain locked workflow(s) and could not be deleted.
     * 
     */
    public static final String DELETE_PROJECT_LOCK_MANY = "DELETE_PROJECT_LOCK_MANY";


    /** 
     *Required Privileges Missing
     * 
     */
    public static final String GRANTS_MISSING_TITLE = "GRANTS_MISSING_TITLE";


    /** 
     *Locked Workflow
     * 
     */
    public static final String DELETE_LOCK_TITLE = "DELETE_LOCK_TITLE";


    /** 
     *Delete Objects Failure
     * 
     */
    public static final String DELETE_NODES_FAILURE_TITLE = "DELETE_NODES_FAILURE_TITLE";


    /** 
     *Please note, deleting a workflow that contains Create Table/Build Model nodes will drop the
corresponding table/model(s).  Care should be taken when other workflows reference these objects.
     * 
     */
    public static final String DELETE_NODES_OPT_WARNING = "DELETE_NODES_OPT_WARNING";


    /** 
     *Deleting Workflows
     * 
     */
    public static final String DELETING_WORKFLOWS = "DELETING_WORKFLOWS";

    
    /**
     * Returns the shared bundle, loading it on the first call. The base name passed to
     * ResourceBundle.getBundle must equal this class's fully qualified name. If the class is moved
     * or renamed without updating that string, loading fails with MissingResourceException. The
     * lookup uses the default locale at the time of the first call. It can return a
     * locale-specific subclass named with a locale suffix, falling back to this class when none
     * exists.
     */
    public static final ResourceBundle getBundle() {
        // The check and the assignment are not guarded by a lock. Two threads arriving together
        // may each load the bundle, and the field keeps whichever assignment comes last.
        if (instance == null)
            instance = 
                    ResourceBundle.getBundle("oracle.dmt.dataminer.navigator.DataminerNavigatorLrb");
        // The declared type is ResourceBundle rather than this class, because getBundle may hand
        // back a subclass for another locale.
        return instance;
    }

    /**
     * Looks up the text for a key, usually one of the constants above. It throws
     * MissingResourceException when no bundle in the locale chain has the key. It throws
     * NullPointerException for a null key. Placeholders such as {0} are not filled in here.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Same lookup as get, under a second name; both always give the same result for the same key.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Supplies the rows that ListResourceBundle turns into its lookup table. The array returned is
     * the static field itself. ResourceBundle also needs a public no-argument constructor to
     * create this class by name. The implicit default constructor provides it, so adding any other
     * constructor requires declaring a no-argument one as well.
     */
    public Object[][] getContents() {
        return contents;
    }
}

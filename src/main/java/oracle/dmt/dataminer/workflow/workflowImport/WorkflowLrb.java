/*
 * Supplies the English texts for the workflow import and edit UI as a list resource bundle. The
 * contents table pairs each key with its text, and the public constants repeat the keys so callers
 * can refer to them by name. getBundle loads the bundle once by this class's fully qualified name
 * and caches it, and get and res look keys up in the cached bundle. The standard ResourceBundle
 * lookup can find locale-specific variants under the same base name and falls back to this table.
 */
package oracle.dmt.dataminer.workflow.workflowImport;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class WorkflowLrb
  extends ListResourceBundle
{
  /**
   * Filled on the first getBundle call and reused afterwards, so a later change of the default
   * locale does not affect texts already served.
   */
  private static ResourceBundle instance = null;
  /**
   * Each row is a key and its String value. Values containing {0} are patterns whose placeholder
   * this class never fills, so get returns them raw. Keys ending in ".ada" or ".mnemonic" hold
   * accessible texts and single mnemonic letters. CREATE_WORKFLOW_DIALOG_IMAGE holds a resource
   * path rather than display text.
   */
  static final Object[][] contents = { { "WORKFLOW_NAME_CONTAINS_SLASH", "Workflow name can not contain a \"/\"." }, { "WIZARD_CREATING_WORKFLOW_TITLE", "Importing Workflow" }, { "CREATE_WORKFLOW_ERROR_COMMENT", "Invalid Workflow Comment" }, { "CREATE_WORKFLOW_FAILURE_TITLE", "Create Workflow Failure" }, { "COMMON_SELECT_DIRECTORY", "Select Directory" }, { "PREF_DATA_DIRECTORY", "&Workflow Directory:" }, { "CREATE_WORKFLOW_DIALOG_TITLE", "Import Workflow" }, { "WIZARD_CREATING_WORKFLOW_MESG", "Validating and Importing Workflow" }, { "PREF_BROWSE", "&Browse..." }, { "CREATE_WORKFLOW_ERROR_NAME", "Invalid Workflow Name" }, { "ALPHA_VERSION_WARNING", "Workflow is from alpha version {0}. Import may not be successful." }, { "COMMENT_TOO_LONG", "Workflow comment exceeds {0} characters. Edit workflow comment to be less than or equal to {0} characters." }, { "EDIT_WORKFLOW_DIALOG_TITLE", "Edit Workflow" }, { "RETRIEVING_WORKFLOW", "Retrieving Workflow" }, { "RETRIEVING_WORKFLOW_DETAILS", "Retrieving Workflow Details" }, { "UNKNOWN_VERSION_WARNING", "Unknown version {0} encountered. Import may not be successful." }, { "CREATE_WORKFLOW_KEEP_OPTION.ada", "Keep Existing Model and Output table names even if conflict exists" }, { "COMMON_SELECT", "Select" }, { "CREATE_WORKFLOW_FAILURE_MESG", "Unexpected error occured when creating a workflow document. Review detail section for more information." }, { "CREATE_WORKFLOW_NAME.ada", "Name of workflow." }, { "CREATE_WORKFLOW_DIALOG_IMAGE", "/oracle/dmt/dataminer/navigator/res/images/activities_folder.png" }, { "CREATE_WORKFLOW_NAME.mnemonic", "N" }, { "CREATE_WORKFLOW_RENAME_OPTION.ada", "Rename Model and Output Table names if necessary" }, { "WORKFLOW_NAME_EMPTY", "Workflow name field is empty. A unique workflow name is required." }, { "CREATE_WORKFLOW_DESCRIPTION", "Enter a unique name for the import workflow." }, { "WORKFLOW_NAME_TOO_LONG", "Workflow name exceeds {0} characters. Edit workflow name to be less than or equal to {0} characters." }, { "WORKFLOW_NAME_NOT_UNIQUE", "Workflow name is in use. Enter a unique workflow name." }, { "COMMON_SELECT_FILE", "Select File" }, { "CREATE_WORKFLOW_RENAME_OPTION", "Rename Model and Output Table names if necessary" }, { "DEFAULT_NAME", "workflow" }, { "EDIT_WORKFLOW_FAILURE_MESG", "Unexpected error occured when editing a workflow. Review detail section for more information." }, { "PREF_DATA_DIRECTORY_TOOLTIP", "Specifies the default location and working directory for locating and loading workflow xml files." }, { "CREATE_WORKFLOW_OPTION", "Object Name Management Options" }, { "CREATE_WORKFLOW_RENAME_OPTION.mnemonic", "R" }, { "EDIT_WORKFLOW_DESCRIPTION", "Edit workflow details" }, { "CREATE_WORKFLOW_KEEP_OPTION", "Keep Existing Model and Output table names even if conflict exists" }, { "EDIT_WORKFLOW_FAILURE_TITLE", "Edit Workflow Failure" }, { "CREATE_WORKFLOW_NAME", "Workflow Name:" }, { "CREATE_WORKFLOW_KEEP_OPTION.mnemonic", "K" } };
  /**
   * Each constant's value equals its key. A dot in a key, as in "CREATE_WORKFLOW_NAME.ada",
   * becomes an underscore in the constant name, as in CREATE_WORKFLOW_NAME_ADA. Renaming a key in
   * contents therefore also requires changing its constant.
   */
  public static final String WORKFLOW_NAME_CONTAINS_SLASH = "WORKFLOW_NAME_CONTAINS_SLASH";
  public static final String WIZARD_CREATING_WORKFLOW_TITLE = "WIZARD_CREATING_WORKFLOW_TITLE";
  public static final String CREATE_WORKFLOW_ERROR_COMMENT = "CREATE_WORKFLOW_ERROR_COMMENT";
  public static final String CREATE_WORKFLOW_FAILURE_TITLE = "CREATE_WORKFLOW_FAILURE_TITLE";
  public static final String COMMON_SELECT_DIRECTORY = "COMMON_SELECT_DIRECTORY";
  public static final String PREF_DATA_DIRECTORY = "PREF_DATA_DIRECTORY";
  public static final String CREATE_WORKFLOW_DIALOG_TITLE = "CREATE_WORKFLOW_DIALOG_TITLE";
  public static final String WIZARD_CREATING_WORKFLOW_MESG = "WIZARD_CREATING_WORKFLOW_MESG";
  public static final String PREF_BROWSE = "PREF_BROWSE";
  public static final String CREATE_WORKFLOW_ERROR_NAME = "CREATE_WORKFLOW_ERROR_NAME";
  public static final String ALPHA_VERSION_WARNING = "ALPHA_VERSION_WARNING";
  public static final String COMMENT_TOO_LONG = "COMMENT_TOO_LONG";
  public static final String EDIT_WORKFLOW_DIALOG_TITLE = "EDIT_WORKFLOW_DIALOG_TITLE";
  public static final String RETRIEVING_WORKFLOW = "RETRIEVING_WORKFLOW";
  public static final String RETRIEVING_WORKFLOW_DETAILS = "RETRIEVING_WORKFLOW_DETAILS";
  public static final String UNKNOWN_VERSION_WARNING = "UNKNOWN_VERSION_WARNING";
  public static final String CREATE_WORKFLOW_KEEP_OPTION_ADA = "CREATE_WORKFLOW_KEEP_OPTION.ada";
  public static final String COMMON_SELECT = "COMMON_SELECT";
  public static final String CREATE_WORKFLOW_FAILURE_MESG = "CREATE_WORKFLOW_FAILURE_MESG";
  public static final String CREATE_WORKFLOW_NAME_ADA = "CREATE_WORKFLOW_NAME.ada";
  public static final String CREATE_WORKFLOW_DIALOG_IMAGE = "CREATE_WORKFLOW_DIALOG_IMAGE";
  public static final String CREATE_WORKFLOW_NAME_MNEMONIC = "CREATE_WORKFLOW_NAME.mnemonic";
  public static final String CREATE_WORKFLOW_RENAME_OPTION_ADA = "CREATE_WORKFLOW_RENAME_OPTION.ada";
  public static final String WORKFLOW_NAME_EMPTY = "WORKFLOW_NAME_EMPTY";
  public static final String CREATE_WORKFLOW_DESCRIPTION = "CREATE_WORKFLOW_DESCRIPTION";
  public static final String WORKFLOW_NAME_TOO_LONG = "WORKFLOW_NAME_TOO_LONG";
  public static final String WORKFLOW_NAME_NOT_UNIQUE = "WORKFLOW_NAME_NOT_UNIQUE";
  public static final String COMMON_SELECT_FILE = "COMMON_SELECT_FILE";
  public static final String CREATE_WORKFLOW_RENAME_OPTION = "CREATE_WORKFLOW_RENAME_OPTION";
  public static final String DEFAULT_NAME = "DEFAULT_NAME";
  public static final String EDIT_WORKFLOW_FAILURE_MESG = "EDIT_WORKFLOW_FAILURE_MESG";
  public static final String PREF_DATA_DIRECTORY_TOOLTIP = "PREF_DATA_DIRECTORY_TOOLTIP";
  public static final String CREATE_WORKFLOW_OPTION = "CREATE_WORKFLOW_OPTION";
  public static final String CREATE_WORKFLOW_RENAME_OPTION_MNEMONIC = "CREATE_WORKFLOW_RENAME_OPTION.mnemonic";
  public static final String EDIT_WORKFLOW_DESCRIPTION = "EDIT_WORKFLOW_DESCRIPTION";
  public static final String CREATE_WORKFLOW_KEEP_OPTION = "CREATE_WORKFLOW_KEEP_OPTION";
  public static final String EDIT_WORKFLOW_FAILURE_TITLE = "EDIT_WORKFLOW_FAILURE_TITLE";
  public static final String CREATE_WORKFLOW_NAME = "CREATE_WORKFLOW_NAME";
  public static final String CREATE_WORKFLOW_KEEP_OPTION_MNEMONIC = "CREATE_WORKFLOW_KEEP_OPTION.mnemonic";
  
  /**
   * Loads the bundle with ResourceBundle.getBundle using this class's own name. That resolves for
   * the default locale, falling back to this class when no locale variant exists.
   */
  public static final ResourceBundle getBundle()
  {
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.workflowImport.WorkflowLrb");
    }
    return instance;
  }
  
  /**
   * Throws MissingResourceException for a key absent from the bundle chain. Because every value in
   * contents is a String, getString never fails on type here.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Identical to get; both go through the cached bundle.
   */
  public static String res(String key)
  {
    return get(key);
  }
  
  /**
   * Returns the shared static array itself, which ListResourceBundle reads to build its lookup
   * table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

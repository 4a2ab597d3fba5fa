/*
 * Resource bundle holding the English texts for the workflow create and edit dialogs: labels,
 * mnemonics, accessibility texts, progress titles, validation and failure messages, a default name
 * and a dialog image path. Each public constant is a lookup key, and contents maps every key to
 * its text. Callers use get or res, which go through a lazily loaded, cached bundle found by this
 * class's fully qualified name, so locale-specific bundles with the same base name can supply
 * translations.
 */
package oracle.dmt.dataminer.wizard.workflow;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ListResourceBundle answers lookups from the array returned by getContents.
 */
public class WorkflowLrb extends ListResourceBundle
{

    /**
     * Keys are listed without grouping; contents below pairs each with its text, and a key missing
     * there fails at lookup time.
     */
    public static final String CREATE_WORKFLOW_ERROR_COMMENT = "CREATE_WORKFLOW_ERROR_COMMENT";
    public static final String EDIT_WORKFLOW_DIALOG_TITLE = "EDIT_WORKFLOW_DIALOG_TITLE";
    public static final String WIZARD_CREATING_WORKFLOW_MESG = "WIZARD_CREATING_WORKFLOW_MESG";
    public static final String CREATE_WORKFLOW_WARNING_NAME = "CREATE_WORKFLOW_WARNING_NAME";
    public static final String EDIT_WORKFLOW_FAILURE_MESG = "EDIT_WORKFLOW_FAILURE_MESG";
    public static final String WORKFLOW_NAME_CONTAINS_SLASH = "WORKFLOW_NAME_CONTAINS_SLASH";
    public static final String COMMENT_TOO_LONG = "COMMENT_TOO_LONG";
    public static final String CREATE_WORKFLOW_DIALOG_IMAGE = "CREATE_WORKFLOW_DIALOG_IMAGE";
    public static final String EDIT_WORKFLOW_DESCRIPTION = "EDIT_WORKFLOW_DESCRIPTION";
    public static final String CREATE_WORKFLOW_NAME = "CREATE_WORKFLOW_NAME";
    public static final String CREATE_WORKFLOW_ERROR_NAME = "CREATE_WORKFLOW_ERROR_NAME";
    public static final String CREATE_WORKFLOW_COMMENT = "CREATE_WORKFLOW_COMMENT";
    /**
     * Most constant names equal their key strings, but the mnemonic and accessibility keys use a
     * dotted suffix: this constant is the key 'CREATE_WORKFLOW_NAME.mnemonic'.
     */
    public static final String CREATE_WORKFLOW_NAME_MNEMONIC = "CREATE_WORKFLOW_NAME.mnemonic";
    public static final String CREATE_WORKFLOW_COMMENT_ADA =
        "CREATE_WORKFLOW_COMMENT.ada";
    public static final String RETRIEVING_WORKFLOW = "RETRIEVING_WORKFLOW";
    public static final String EDIT_WORKFLOW_FAILURE_TITLE = "EDIT_WORKFLOW_FAILURE_TITLE";
    public static final String CREATE_WORKFLOW_FAILURE_TITLE = "CREATE_WORKFLOW_FAILURE_TITLE";
    public static final String DEFAULT_NAME = "DEFAULT_NAME";
    public static final String CREATE_WORKFLOW_DESCRIPTION = "CREATE_WORKFLOW_DESCRIPTION";
    public static final String CREATE_WORKFLOW_DIALOG_TITLE = "CREATE_WORKFLOW_DIALOG_TITLE";
    public static final String CREATE_WORKFLOW_FAILURE_MESG = "CREATE_WORKFLOW_FAILURE_MESG";
    public static final String WIZARD_CREATING_WORKFLOW_TITLE =
        "WIZARD_CREATING_WORKFLOW_TITLE";
    public static final String WIZARD_EDITING_WORKFLOW_TITLE =
        "WIZARD_EDITING_WORKFLOW_TITLE";
    public static final String WORKFLOW_NAME_EMPTY = "WORKFLOW_NAME_EMPTY";
    public static final String WIZARD_EDITING_WORKFLOW_MESG =
        "WIZARD_EDITING_WORKFLOW_MESG";
    public static final String WORKFLOW_NAME_NOT_UNIQUE = "WORKFLOW_NAME_NOT_UNIQUE";
    public static final String CREATE_WORKFLOW_COMMENT_MNEMONIC =
        "CREATE_WORKFLOW_COMMENT.mnemonic";
    public static final String WORKFLOW_NAME_TOO_LONG = "WORKFLOW_NAME_TOO_LONG";
    public static final String RETRIEVING_WORKFLOW_DETAILS = "RETRIEVING_WORKFLOW_DETAILS";
    public static final String CREATE_WORKFLOW_NAME_ADA = "CREATE_WORKFLOW_NAME.ada";
    public static final String WORKFLOW_CONTAINS_TEXT_REF = "WORKFLOW_CONTAINS_TEXT_REF";


    /**
     * Cached bundle; null until the first getBundle call.
     */
    private static ResourceBundle instance;

    /**
     * Message Resource Bundle.
     */

    public static final ResourceBundle getBundle()
    {
        // Loaded on first use and reused afterwards; the lookup uses the default locale at that
        // moment, so a later change of the default locale does not affect the cached bundle.
        if (instance == null)
        {
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.wizard.workflow.WorkflowLrb");
        }
        return instance;
    }

    public static String get(String key)
    {
        // getString throws MissingResourceException for a key absent from the bundle and its
        // parent chain.
        return getBundle().getString(key);
    }

    public static String res(String key)
    {
        // Same lookup as get under a second name.
        return get(key);
    }

    // Return the contents 
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy.
        return contents;
    }

    /**
     * Each row is {key, text}. Texts containing {0} are patterns a caller fills in, for example
     * with MessageFormat: substituting 30 into WORKFLOW_NAME_TOO_LONG gives 'exceeds 30
     * characters'. The mnemonic rows hold single letters, and the image row holds a classpath
     * resource path.
     */
    static final Object[][] contents =

        {{CREATE_WORKFLOW_ERROR_COMMENT, "Invalid Workflow Comment"},
         {EDIT_WORKFLOW_DIALOG_TITLE, "Edit Workflow"},
         {WIZARD_CREATING_WORKFLOW_MESG, "Validating and Creating Workflow"},
         {CREATE_WORKFLOW_WARNING_NAME, "Workflow Import Warning"},
         {EDIT_WORKFLOW_FAILURE_MESG,
          "Unexpected error occured when editing a workflow. Review detail section for more information."},
         {WORKFLOW_NAME_CONTAINS_SLASH, "Workflow name can not contain a \"/\"."},
         {COMMENT_TOO_LONG,
          "Workflow comment exceeds {0} characters. Edit workflow comment to be less than or equal to {0} characters."},
         {CREATE_WORKFLOW_DIALOG_IMAGE, "/oracle/dmt/dataminer/navigator/res/images/activities_folder.png"},
         {EDIT_WORKFLOW_DESCRIPTION, "Edit workflow details"},
          {CREATE_WORKFLOW_NAME, "Name:"}, 
         {CREATE_WORKFLOW_ERROR_NAME, "Invalid Workflow Name"},
         {CREATE_WORKFLOW_COMMENT, "Comment:"},
         {CREATE_WORKFLOW_NAME_MNEMONIC, "N"},
         {CREATE_WORKFLOW_COMMENT_ADA, "Comment for workflow."},
         {RETRIEVING_WORKFLOW, "Retrieving Workflow"},
         {EDIT_WORKFLOW_FAILURE_TITLE, "Edit Workflow Failure"},
         {CREATE_WORKFLOW_FAILURE_TITLE, "Create Workflow Failure"},
         {DEFAULT_NAME, "workflow"},
         {CREATE_WORKFLOW_DESCRIPTION, "Enter a unique name for the new workflow."},
         {CREATE_WORKFLOW_DIALOG_TITLE, "Create Workflow"},
         {CREATE_WORKFLOW_FAILURE_MESG,
          "Unexpected error occured when creating a workflow document. Review detail section for more information."},
         {WIZARD_CREATING_WORKFLOW_TITLE, "Creating Workflow"},
         {WIZARD_EDITING_WORKFLOW_TITLE, "Updating Workflow"},
         {WORKFLOW_NAME_EMPTY,
          "Workflow name field is empty. A unique workflow name is required."},
         {WIZARD_EDITING_WORKFLOW_MESG, "Validating and Updating Workflow"},
         {WORKFLOW_NAME_NOT_UNIQUE,
          "Workflow name is in use. Enter a unique workflow name."},
         {CREATE_WORKFLOW_COMMENT_MNEMONIC, "C"},
         {WORKFLOW_NAME_TOO_LONG,
          "Workflow name exceeds {0} characters. Edit workflow name to be less than or equal to {0} characters."},
         {RETRIEVING_WORKFLOW_DETAILS, "Retrieving Workflow Details"},
         {CREATE_WORKFLOW_NAME_ADA, "Name of workflow."},
         {WORKFLOW_CONTAINS_TEXT_REF,
          "Workflow contains a Text Reference Node which will may be referencing a workflow/node that does not exist. If necessary, manually edit the Text Reference Node to update the reference."}
         };
}

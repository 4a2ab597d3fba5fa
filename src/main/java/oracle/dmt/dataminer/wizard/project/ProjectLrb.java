/*
 * Supplies the labels, messages, mnemonic letters and one image path for the project create and
 * edit dialogs, as a ListResourceBundle whose keys are mirrored by public string constants. The
 * ResourceBundle machinery reads the key/value table through getContents. getBundle loads the
 * bundle by this class's fully qualified name on first use and caches it in a static field. get
 * and res then look up a key through that cached bundle, so callers pass the constants rather than
 * literal keys.
 */
package oracle.dmt.dataminer.wizard.project;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ProjectLrb extends ListResourceBundle {
    /**
     * Cached bundle: null until the first getBundle call, then reused for every later lookup.
     */
    private static ResourceBundle instance;

    /**
     * Each row is a {key, value} pair. Keys ending in ".ada" or ".mnemonic" hold companion values
     * for the label with the same stem, and the mnemonic values are single letters. The two
     * TOO_LONG messages use the {0} placeholder twice, so MessageFormat fills both with one
     * number: with 30, the text reads "exceeds 30 characters ... less than or equal to 30
     * characters". CREATE_PROJECT_DIALOG_IMAGE holds a classpath resource path, not display text.
     */
    static final Object[][] contents =
    { { "CREATE_PROJECT_FAILURE_TITLE", "Create Project Failure" },
      { "CREATE_PROJECT_COMMENT.ada", "Comment for project." },
      { "CREATE_PROJECT_ERROR_COMMENT", "Invalid Prject Comment" },
      { "COMMENT_TOO_LONG", "Project comment exceeds {0} characters. Edit project comment to be less than or equal to {0} characters." },
      { "PROJECT_NAME_TOO_LONG", "Project name exceeds {0} characters. Edit project name to be less than or equal to {0} characters." },
      { "CREATE_PROJECT_DIALOG_TITLE",
        "Create Project" },
      { "CREATE_PROJECT_DESCRIPTION",
        "Enter a unique name for your project. Once a project is created, you can create workflows." },
      { "CREATE_PROJECT_FAILURE_MESG",
        "Unexpected error occured when creating a project. Review detail section for more information." },
      { "RETRIEVING_PROJECT",
        "Retrieving Project" },
      { "EDIT_PROJECT_DESCRIPTION",
        "Edit project comment for the existing project. " },
      { "PROJECT_NAME_EMPTY",
        "Project name field is empty. A unique project name is required." },
      { "WIZARD_CREATING_PROJECT_MESG",
        "Validating and Creating Project" },
      { "CREATE_PROJECT_NAME",
        "Name:" },
      { "EDIT_PROJECT_FAILURE_TITLE",
        "Edit Project Failure" },
      { "PROJECT_NAME_CONTAINS_SLASH",
        "Project name can not contain a \"/\"." },
      { "WIZARD_CREATING_PROJECT_TITLE",
        "Creating Project" },
      { "CREATE_PROJECT_COMMENT",
        "Comment:" },
      { "WIZARD_EDITING_PROJECT_MESG",
        "Validating and Updating Project" },
      { "CREATE_PROJECT_NAME.ada",
        "Name of project." },
      { "PROJECT_NAME_NOT_UNIQUE",
        "Project name is not unique. The project name entered matches an existing project name. Enter a unqiue project name." },
      { "RETRIEVING_PROJECT_DETAILS",
        "Retrieving Project Details" },
      { "PROJECT_DEFAULT_NAME",
        "Project" },
      { "WIZARD_EDITING_PROJECT_TITLE",
        "Updating Project" },
      { "CREATE_PROJECT_DIALOG_IMAGE",
        "/oracle/dmt/dataminer/navigator/res/images/activities_folder.png" },
      { "EDIT_PROJECT_DIALOG_TITLE",
        "Project Properties" },
      { "CREATE_PROJECT_NAME.mnemonic",
        "N" },
      { "CREATE_PROJECT_ERROR_NAME", "Invalid Project Name"},
      { "EDIT_PROJECT_FAILURE_MESG", "Unexpected error occured when editing a project. Review detail section for more information."},
      { "CREATE_PROJECT_COMMENT.mnemonic", "C" }
    };

    /**
     * Each constant must equal a key in contents character for character; a mismatch makes
     * getString throw MissingResourceException at lookup time.
     */
    public static final String CREATE_PROJECT_FAILURE_TITLE = "CREATE_PROJECT_FAILURE_TITLE";
    public static final String CREATE_PROJECT_COMMENT_ADA = "CREATE_PROJECT_COMMENT.ada";
    public static final String CREATE_PROJECT_ERROR_COMMENT = "CREATE_PROJECT_ERROR_COMMENT";
    public static final String COMMENT_TOO_LONG = "COMMENT_TOO_LONG";
    public static final String PROJECT_NAME_TOO_LONG = "PROJECT_NAME_TOO_LONG";
    public static final String CREATE_PROJECT_DIALOG_TITLE = "CREATE_PROJECT_DIALOG_TITLE";
    public static final String CREATE_PROJECT_DESCRIPTION = "CREATE_PROJECT_DESCRIPTION";
    public static final String CREATE_PROJECT_FAILURE_MESG = "CREATE_PROJECT_FAILURE_MESG";
    public static final String RETRIEVING_PROJECT = "RETRIEVING_PROJECT";
    public static final String EDIT_PROJECT_DESCRIPTION = "EDIT_PROJECT_DESCRIPTION";
    public static final String PROJECT_NAME_EMPTY = "PROJECT_NAME_EMPTY";
    public static final String WIZARD_CREATING_PROJECT_MESG = "WIZARD_CREATING_PROJECT_MESG";
    public static final String CREATE_PROJECT_NAME = "CREATE_PROJECT_NAME";
    public static final String EDIT_PROJECT_FAILURE_TITLE = "EDIT_PROJECT_FAILURE_TITLE";
    public static final String PROJECT_NAME_CONTAINS_SLASH = "PROJECT_NAME_CONTAINS_SLASH";
    public static final String WIZARD_CREATING_PROJECT_TITLE = "WIZARD_CREATING_PROJECT_TITLE";
    public static final String CREATE_PROJECT_COMMENT = "CREATE_PROJECT_COMMENT";
    public static final String WIZARD_EDITING_PROJECT_MESG = "WIZARD_EDITING_PROJECT_MESG";
    public static final String CREATE_PROJECT_NAME_ADA = "CREATE_PROJECT_NAME.ada";
    public static final String PROJECT_NAME_NOT_UNIQUE = "PROJECT_NAME_NOT_UNIQUE";
    public static final String RETRIEVING_PROJECT_DETAILS = "RETRIEVING_PROJECT_DETAILS";
    public static final String PROJECT_DEFAULT_NAME = "PROJECT_DEFAULT_NAME";
    public static final String WIZARD_EDITING_PROJECT_TITLE = "WIZARD_EDITING_PROJECT_TITLE";
    public static final String CREATE_PROJECT_DIALOG_IMAGE = "CREATE_PROJECT_DIALOG_IMAGE";
    public static final String EDIT_PROJECT_DIALOG_TITLE = "EDIT_PROJECT_DIALOG_TITLE";
    public static final String CREATE_PROJECT_NAME_MNEMONIC = "CREATE_PROJECT_NAME.mnemonic";
    public static final String CREATE_PROJECT_ERROR_NAME = "CREATE_PROJECT_ERROR_NAME";
    public static final String EDIT_PROJECT_FAILURE_MESG = "EDIT_PROJECT_FAILURE_MESG";
    public static final String CREATE_PROJECT_COMMENT_MNEMONIC = "CREATE_PROJECT_COMMENT.mnemonic";

    /**
     * ResourceBundle.getBundle creates this class reflectively, so it needs a public no-argument
     * constructor.
     */
    public ProjectLrb() {
        super();
    }
    
    /**
     * The base name passed to ResourceBundle.getBundle is this class's own name, so the lookup
     * resolves to this bundle, or to a locale-specific variant for the default locale if one
     * exists. The bundle is resolved once; later calls return the cached instance.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null){
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.wizard.project.ProjectLrb");
        }
        return instance;
    }

    /**
     * Returns the String value for the key. An unknown key throws MissingResourceException, and a
     * null key throws NullPointerException.
     */
    public static String get(String string) {
        return getBundle().getString(string);
    }

    /**
     * Alias for get; it gives the same result for the same key.
     */
    public static String res(String string) {
        return get(string);
    }

    /**
     * Returns the shared static table itself; ListResourceBundle reads it to build its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }  
}

/*
 * English resource bundle for the workflow dialogs. contents pairs each key with its text, and the
 * public constants repeat the keys so callers can avoid string literals. get looks keys up through
 * a bundle that is loaded by this class's base name on first use and cached in a static field. As
 * with any ResourceBundle, a locale-specific variant on the classpath would be chosen according to
 * the default locale at that first call. res is an alias of get.
 */
package oracle.dmt.dataminer.workflow.dialog;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class WorkflowDialogLrb extends ListResourceBundle {
    /**
     * Loaded lazily by getBundle and reused for every later lookup, so a change of default locale
     * after the first call does not affect it.
     */
    private static ResourceBundle instance;
    /**
     * Each row is a key and its text. ListResourceBundle requires non-null String keys and
     * non-null values, and get expects every value to be a String.
     */
    static final Object[][] contents = {
         {
            "EXT_PASTE_TITLE", "Extended Paste"
        }
        , {
            "SHUTTLE_SELECT.ada", "Moves selection from available to selected."
        }
        , {
            "EXT_PASTE_MSG",
            "It is recommended that model names be unique in build nodes.  If model names are not unique, models may be overwritten when they are built."
        }
        , {
            "UNEXPECTED_ERROR_MESG",
            "An unexpected error was encountered. View details for more information."
        }
        , {
            "EXT_PASTE_CHK_LABEL", "Keep Model Names Unique"
        }
        , {
            "AUTOMATIC_SETTINGS_DIALOG_TITLE",
            "Automatic Specification Notification"
        }
        , {
            "SHUTTLE_REMOVE.ALL.ada",
            "Moves all of the itmes from selected to available."
        }
        , {
            "DIALOG_TITLE", "Validation Warnings"
        }
        , {
            "TOOLBAR_TITLE", ""
        }
        , {
            "SHUTTLE_SELECT_ALL.ada",
            "Moves all of the items from available to selected."
        }
        , {
            "UNEXPECTED_ERROR_TITLE", "Error Dialog"
        }
        , {
            "AUTOMATIC_SETTINGS_MESSAGE",
            "Specifications will be added automatically to the target node based on default policies. Go to Tools/Preferences... to turn off or modify this setting. "
        }
        , {
            "LOADING_INDICATOR", "Loading..."
        }
        , {
            "MESSAGE_COLUMN_TITLE", "Problems Found"
        }
        , {
            "SHUTTLE_REMOVE.ada", "Moves selection from selected to available."
        }

    };

    /**
     * These constants must match the keys in contents exactly. A key renamed in only one place
     * makes get throw MissingResourceException.
     */
    public final static String EXT_PASTE_TITLE = "EXT_PASTE_TITLE";
    public final static String SHUTTLE_SELECT_ADA = "SHUTTLE_SELECT.ada";
    public final static String EXT_PASTE_MSG = "EXT_PASTE_MSG";
    public final static String UNEXPECTED_ERROR_MESG =
        "UNEXPECTED_ERROR_MESG";
    public final static String EXT_PASTE_CHK_LABEL = "EXT_PASTE_CHK_LABEL";
    public final static String AUTOMATIC_SETTINGS_DIALOG_TITLE =
        "AUTOMATIC_SETTINGS_DIALOG_TITLE";
    public final static String SHUTTLE_REMOVE_ALL_ADA =
        "SHUTTLE_REMOVE.ALL.ada";
    public final static String DIALOG_TITLE = "DIALOG_TITLE";
    public final static String TOOLBAR_TITLE = "TOOLBAR_TITLE";
    public final static String SHUTTLE_SELECT_ALL_ADA =
        "SHUTTLE_SELECT_ALL.ada";

    public final static String UNEXPECTED_ERROR_TITLE =
        "UNEXPECTED_ERROR_TITLE";
    public final static String AUTOMATIC_SETTINGS_MESSAGE =
        "AUTOMATIC_SETTINGS_MESSAGE";
    public final static String LOADING_INDICATOR = "LOADING_INDICATOR";
    public final static String MESSAGE_COLUMN_TITLE = "MESSAGE_COLUMN_TITLE";
    public final static String SHUTTLE_REMOVE_ADA = "SHUTTLE_REMOVE.ada";

    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The bundle is found by this class's fully qualified name, so ResourceBundle
            // instantiates this class or a locale variant of it and reads getContents.
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.WorkflowDialogLrb");
        }
        return instance;
    }

    public static String get(String key) {
        // getString throws MissingResourceException for an unknown key, and ClassCastException if
        // the stored value is not a String.
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }

    public Object[][] getContents() {
        return contents;
    }
}

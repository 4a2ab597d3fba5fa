package oracle.dmt.dataminer.wizard;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Holds the wizard-wide text and image path. GroupLrb keeps its own copy of WIZARD_IMAGE rather
 * than reading it from here.
 */
public class WizardLrb extends ListResourceBundle {

    // The resource bundle instance
    private static ResourceBundle instance;

    static final Object[][] contents =
    {
        {"WIZARD_IMAGE", "/oracle/dmt/dataminer/res/images/dataminer.png"},
        {"WIZARD_FAILURE_TITLE", "Wizard Error"},
        {"WIZARD_FAILURE_MSG", "Data Miner wizard encountered an unexpected failure"}
    };

    public static final String WIZARD_IMAGE = "WIZARD_IMAGE";

    public static final String WIZARD_FAILURE_TITLE = "WIZARD_FAILURE_TITLE";
    public static final String WIZARD_FAILURE_MSG = "WIZARD_FAILURE_MSG";

    /**
     * Returns the resource bundle instance, which can be retrieved by key.
     * @return The resource bundle.
     */
    public static final ResourceBundle getBundle()
    {
        // Loaded for the default locale on first use and kept, so later changes to the default
        // locale are not seen.
        if (instance == null)
        {
            instance =
                ResourceBundle.getBundle("oracle.dmt.dataminer.wizard.WizardLrb");
        }

        return(instance);
    }

    /**
     * Returns the string defined by the key.
     * @param key The name of string item.
     * @return The string defined by the key.
     */
    public static String get(String key)
    {
        return getBundle().getString(key);
    }
    
    public static String res(String key)
    {
        return get(key);
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
}

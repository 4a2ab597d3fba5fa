/*
 * Holds the strings for the Column Filter Details preferences panel and offers static lookup by
 * key. getBundle loads the bundle once, by this class's fully qualified name, and caches it in a
 * static field. get and res both read from that cached bundle.
 */
package oracle.dmt.dataminer.workflow.inspect.columnFilterDetails;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ColumnFilterDetailsPIPropertyLrb extends ListResourceBundle {

    private static ResourceBundle instance;

    /**
     * Each key here must match one of the constants below, because a key absent from the bundle
     * makes getString throw MissingResourceException.
     */
    static final Object[][] contents =
    {
        {"PREF_AUTOMATE_SETTING", "Automatic Settings"},
        {"PREF_AUTOMATE_SETTING.ada", "Controls whether to automatically set the nodes specifications with the most likely values."},
        {"PREF_AUTOMATE_SETTING_MNEMONIC", "A"},
    };

    public static final String PREF_AUTOMATE_SETTING = "PREF_AUTOMATE_SETTING";
    /**
     * The ".ada" entry is the text the panel sets as the check box's accessible description.
     */
    public static final String PREF_AUTOMATE_SETTING_ADA = "PREF_AUTOMATE_SETTING.ada";
    public static final String PREF_AUTOMATE_SETTING_MNEMONIC = "PREF_AUTOMATE_SETTING_MNEMONIC";

    /**
     * The bundle is loaded on the first call, and later calls return the same cached instance.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.ColumnFilterDetailsPIPropertyLrb");
        }
        return instance;
    }

    public static String get(String key) {
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }


    @Override
    public Object[][] getContents() {
        return contents;
    }
}

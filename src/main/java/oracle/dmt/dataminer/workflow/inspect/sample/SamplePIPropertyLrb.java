/*
 * Supplies English texts for the sample settings row's label and description as a list resource
 * bundle, which getBundle loads once for static lookups by key.
 */
package oracle.dmt.dataminer.workflow.inspect.sample;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class SamplePIPropertyLrb extends ListResourceBundle {
    private static ResourceBundle instance;

    public SamplePIPropertyLrb() {
        super();
    }

    static final Object[][] contents = { { "PI_SAMPLE_GROUP_SETTINGS", "Settings" },
            { "PI_SAMPLE_GROUP_SETTINGS_DESCRIPTION", "Settings for sample definition" }, };


    // property name for property group settings
    public static final String PI_SAMPLE_GROUP_SETTINGS = "PI_SAMPLE_GROUP_SETTINGS";

    // description for PI_SAMPLE_GROUP_SETTINGS
    public static final String PI_SAMPLE_GROUP_SETTINGS_DESCRIPTION = "PI_SAMPLE_GROUP_SETTINGS_DESCRIPTION";

    /**
     * The first call resolves the bundle by this class's name for the default locale and caches
     * it; later calls reuse it.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null)
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.sample.SamplePIPropertyLrb");
        return instance;
    }

    /**
     * Throws MissingResourceException when the key is absent from every bundle in the chain.
     */
    public static String get(String _key) {
        return getBundle().getString(_key);
    }

    public static String res(String _key) {
        return get(_key);
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }
}

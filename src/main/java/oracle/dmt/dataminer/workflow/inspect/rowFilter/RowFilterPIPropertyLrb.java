/*
 * Supplies English texts for six row filter inspector keys as a list resource bundle. It has a
 * string constant for each key and static helpers that load the bundle once and look texts up by
 * key.
 */
package oracle.dmt.dataminer.workflow.inspect.rowFilter;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class RowFilterPIPropertyLrb extends ListResourceBundle {
    private static ResourceBundle instance;

    public RowFilterPIPropertyLrb() {
        super();
    }

    /**
     * Key/text pairs served through getContents; the constants below spell the same keys.
     */
    static final Object[][] contents = { { "PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED", "Filter Change" },
            { "PI_ROW_FILTER_GROUP_SETTING_FILTER", "Filter" },
            { "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN", "Attribute Output" },
            { "PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED_DESCRIPTION", "Filter Change" },
            { "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION", "Attribute Output Change" },
            { "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED", "Attribute Output Change" }, };

    public static final String PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED = "PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED";

    public static final String PI_ROW_FILTER_GROUP_SETTING_FILTER = "PI_ROW_FILTER_GROUP_SETTING_FILTER";

    public static final String PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN =
        "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN";

    public static final String PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED_DESCRIPTION =
        "PI_ROW_FILTER_GROUP_SETTING_FILTER_CHANGED_DESCRIPTION";

    public static final String PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION =
        "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION";

    public static final String PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED =
        "PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED";

    /**
     * Loads the bundle by this class's fully qualified name on the first call and caches it in
     * instance. The bundle resolved for the default locale at that moment is reused by every later
     * call.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null)
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.rowFilter.RowFilterPIPropertyLrb");
        return instance;
    }

    /**
     * ResourceBundle.getString throws MissingResourceException when no bundle in the chain has the
     * key, and ClassCastException when the value is not a String.
     */
    public static String get(String _key) {
        return getBundle().getString(_key);
    }

    /**
     * Same lookup as get, under another name.
     */
    public static String res(String _key) {
        return get(_key);
    }

    /**
     * Returns the shared contents array itself, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}

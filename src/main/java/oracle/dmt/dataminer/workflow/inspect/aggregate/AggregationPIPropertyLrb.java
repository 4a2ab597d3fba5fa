/*
 * Resource bundle that supplies the English texts for the aggregation inspector and offers static
 * lookup. contents pairs each key with its text. The public constants repeat the keys so callers
 * can avoid string literals. getBundle loads the bundle by this class's name once and caches it;
 * get and res look up texts through that cached bundle.
 */
package oracle.dmt.dataminer.workflow.inspect.aggregate;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class AggregationPIPropertyLrb extends ListResourceBundle {

    /**
     * Each row is {key, text}. Two keys share the text "Aggregate columns", and the main group-by
     * key and its description share "Edit Group By".
     */
    static final Object[][] contents =
    {
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS", "Aggregate columns"},
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE", "Auto Remove"},
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION", "Aggregate columns"},
        {"PI_AGGREGATION_NODE_MAIN_GROUP_BY_DESCRIPTION", "Edit Group By"},
        {"PI_AGGREGATION_NODE_MAIN_GROUP_BY", "Edit Group By"},
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT", "Add Aggregation Element"},
        {"PI_AGGREGATION_NODE_EDIT_AGGREGATION_ELEMENT", "Edit Aggregation Element"},
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE_DESCRIPTION",
            "Automatically Remove Missing Columns from Input Node"},
        {"PI_AGGREGATION_NODE_GROUP_COLUMNS_REMOVE_ELEMENT", "Remove Aggregation Element(s)"},
    };

    /**
     * Each constant's value equals its own name and a key in contents; changing one without the
     * other makes the lookup fail.
     */
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS =
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE = "PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION =
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_UPDATE_TARGET_COLUMNS_DESCRIPTION";
    public static final String PI_AGGREGATION_NODE_MAIN_GROUP_BY_DESCRIPTION = "PI_AGGREGATION_NODE_MAIN_GROUP_BY_DESCRIPTION";
    public static final String PI_AGGREGATION_NODE_MAIN_GROUP_BY = "PI_AGGREGATION_NODE_MAIN_GROUP_BY";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT =
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_ADD_ELEMENT";
    public static final String PI_AGGREGATION_NODE_EDIT_AGGREGATION_ELEMENT =
        "PI_AGGREGATION_NODE_EDIT_AGGREGATION_ELEMENT";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE_DESCRIPTION =
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_AUTO_REMOVE_DESCRIPTION";
    public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS_REMOVE_ELEMENT =
        "PI_AGGREGATION_NODE_GROUP_COLUMNS_REMOVE_ELEMENT";
    
    /**
     * Filled lazily by the first getBundle call and reused afterwards.
     */
    private static ResourceBundle instance;

    /**
     * Get the bundle instance, creating it if necessary.
     */
    public static final ResourceBundle getBundle() {
        // ResourceBundle.getBundle uses the default locale; it picks a locale-specific subclass of
        // this bundle if one exists and falls back to this class otherwise.
        if (instance == null) {
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.aggregate.AggregationPIPropertyLrb");
        }
        return instance;
    }

    /**
     * Return resource based on a key.
     * @param key resource key.
     * @return resource
     */
    public static String get(String key) {
        // getString throws MissingResourceException for a key that is not in contents, and
        // NullPointerException for a null key.
        return getBundle().getString(key);
    }

    /**
     * Alias for <code>get(String)</code>.
     * @param key resource key.
     * @return resource.
     */
    public static String res(String key) {
        return get(key);
    }


    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}

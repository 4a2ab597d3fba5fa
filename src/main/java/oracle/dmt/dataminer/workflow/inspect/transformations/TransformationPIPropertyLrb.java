/*
 * Supplies English display texts for a transformation inspection and settings screen through
 * Java's ListResourceBundle mechanism. The contents table pairs each key with its text, and the
 * key strings are repeated below it as public constants so callers can name a key without a string
 * literal. getBundle loads the bundle once by this class's fully qualified name and keeps it in a
 * static field; get and res both look a key up through that cached bundle, so a key works only if
 * it has a row in the table.
 */
package oracle.dmt.dataminer.workflow.inspect.transformations;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Serves as its own bundle: ResourceBundle.getBundle finds this class by name and reads its rows
 * through getContents.
 */
public class TransformationPIPropertyLrb
    extends ListResourceBundle {
    /**
     * Stays null until the first getBundle call and is reused afterwards, so the bundle is looked
     * up once and keeps the locale that was the default at that first call.
     */
    private static ResourceBundle instance = null;

    /**
     * Each row is a key followed by its text, and ListResourceBundle builds its lookup map from
     * these rows. Row order does not affect lookup. Neither a key nor a text may be null, because
     * ListResourceBundle rejects null entries while building the map. Some texts are shared by two
     * keys, for example "Remove Columns" for both the remove action and its description, so
     * changing one row leaves the other key unchanged. Trailing spaces, as in "Columns " and the
     * statistics error text, are part of the value and are returned unchanged.
     */
    static final Object[][] contents =
    { { "PI_TRANSFORMATION_SETTINGS_GRID_MIN", "Min Value" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_MEDIAN", "Median" },

      { "PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION",
        "Edit Transfromation" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_COLUMN", "Name" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_SOURCE_COLUMN", "Source" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS", "Date Bins:" },

      { "SEARCH_CRITERIA_TRANSFORMATION", "Transform" },

      { "PI_TRANSFORMATION_NODE_REMOVE_COLUMNS", "Remove Columns" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_AVG", "Average" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS", "Numerical Bins:" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_TRANSFORM", "Transform" },

      { "PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS",
        "Source Columns" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_HISTOGRAM", "Histogram" },

      { "PI_TRANSFORMATION_SETTINGS_OUTPUT_DESCRIPTION",
        "Column passed to the child node" },

      { "TRANSFORMATION_LOADING_STATUS", "Status" },

      { "PI_TRANSFORMATION_NODE_LOADING_STATISTICS", "Loading Statistics" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_KURTOSIS", "Kurtosis" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_DISTINCT", "Distinct Values" },

      { "TRANSFORMATION_LOADING", "Loading ..." },

      { "PI_TABLE_LABEL_COLUMNS", "Columns " },

      { "PI_TRANSFORMATION_SETTINGS_GRID_SKEWNESS", "Skewness" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_PERCENT_NULL", "Percent NULLs" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_TYPE", "Type" },

      { "PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED", "Sample Size Change" },

      { "PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT",
        "Output Status" },

      { "PI_TRANSFORMATION_NODE_ADD_COLUMNS", "Add Columns" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_MAX", "Max Value" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_VAR", "Variance" },

      { "PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS",
        "Failed to load statistics. " },

      { "PI_TRANSFORMATION_NODE_LOADING_STATISTICS_DETAILS",
        "Loading Statistics" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_MODE", "Mode" },

      { "SEARCH_CRITERIA_SOURCE_COLUMN", "Source Column" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP",
        "Number of Numeric bins" },

      { "PI_TRANSFORMATION_NODE_REMOVE_COLUMNS_DESCRIPTION",
        "Remove Columns" },

      { "SEARCH_CRITERIA_COLUMN_NAME", "Ouput Column" },

      { "PI_TRANSFORMATION_NODE_ADD_COLUMNS_DESCRIPTION", "Add Columns" },

      { "PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION",
        "Sample Size Change" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_STD", "Standard Deviation" },

      { "PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION",
        "Changes Output Status of the Column" },

      { "PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT",
        "Edit Transfromation" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP",
        "Number of Date bins" },

      { "PI_TRANSFORMATION_SETTINGS_GRID_OUTPUT", "Output" },

      { "PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION",
        "Source Columns" },

      { "PI_TRANSFORMATION_SETTINGS_OUTPUT", "Output" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS", "Categorical Bins:" },

      { "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP",
        "Number of Categorical bins" } };

    /**
     * Each constant's value is the key spelled the same as its name, so
     * get(PI_TRANSFORMATION_SETTINGS_GRID_MIN) resolves the "Min Value" row. A constant with no
     * matching row in contents would make the lookup throw MissingResourceException.
     */
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_MIN =
        "PI_TRANSFORMATION_SETTINGS_GRID_MIN";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_MEDIAN =
        "PI_TRANSFORMATION_SETTINGS_GRID_MEDIAN";
    public static final String PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION =
        "PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT_DESCRIPTION";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_COLUMN =
        "PI_TRANSFORMATION_SETTINGS_GRID_COLUMN";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_SOURCE_COLUMN =
        "PI_TRANSFORMATION_SETTINGS_GRID_SOURCE_COLUMN";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS";
    public static final String SEARCH_CRITERIA_TRANSFORMATION =
        "SEARCH_CRITERIA_TRANSFORMATION";
    public static final String PI_TRANSFORMATION_NODE_REMOVE_COLUMNS =
        "PI_TRANSFORMATION_NODE_REMOVE_COLUMNS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_AVG =
        "PI_TRANSFORMATION_SETTINGS_GRID_AVG";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_TRANSFORM =
        "PI_TRANSFORMATION_SETTINGS_GRID_TRANSFORM";
    public static final String PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS =
        "PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_HISTOGRAM =
        "PI_TRANSFORMATION_SETTINGS_GRID_HISTOGRAM";
    public static final String PI_TRANSFORMATION_SETTINGS_OUTPUT_DESCRIPTION =
        "PI_TRANSFORMATION_SETTINGS_OUTPUT_DESCRIPTION";
    /**
     * This key and TRANSFORMATION_LOADING lack the PI_ prefix that most keys carry; lookups use
     * the string exactly as written.
     */
    public static final String TRANSFORMATION_LOADING_STATUS =
        "TRANSFORMATION_LOADING_STATUS";
    public static final String PI_TRANSFORMATION_NODE_LOADING_STATISTICS =
        "PI_TRANSFORMATION_NODE_LOADING_STATISTICS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_KURTOSIS =
        "PI_TRANSFORMATION_SETTINGS_GRID_KURTOSIS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_DISTINCT =
        "PI_TRANSFORMATION_SETTINGS_GRID_DISTINCT";
    public static final String TRANSFORMATION_LOADING = "TRANSFORMATION_LOADING";
    public static final String PI_TABLE_LABEL_COLUMNS =
        "PI_TABLE_LABEL_COLUMNS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_SKEWNESS =
        "PI_TRANSFORMATION_SETTINGS_GRID_SKEWNESS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_PERCENT_NULL =
        "PI_TRANSFORMATION_SETTINGS_GRID_PERCENT_NULL";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_TYPE =
        "PI_TRANSFORMATION_SETTINGS_GRID_TYPE";
    public static final String PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED =
        "PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED";
    public static final String PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT =
        "PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT";
    public static final String PI_TRANSFORMATION_NODE_ADD_COLUMNS =
        "PI_TRANSFORMATION_NODE_ADD_COLUMNS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_MAX =
        "PI_TRANSFORMATION_SETTINGS_GRID_MAX";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_VAR =
        "PI_TRANSFORMATION_SETTINGS_GRID_VAR";
    /**
     * The text for this key ends with a space after the full stop, and getString returns it with
     * that space.
     */
    public static final String PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS =
        "PI_ERROR_MESSAGE_CAN_NOT_LOAD_STATISTICS";
    public static final String PI_TRANSFORMATION_NODE_LOADING_STATISTICS_DETAILS =
        "PI_TRANSFORMATION_NODE_LOADING_STATISTICS_DETAILS";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_MODE =
        "PI_TRANSFORMATION_SETTINGS_GRID_MODE";
    public static final String SEARCH_CRITERIA_SOURCE_COLUMN =
        "SEARCH_CRITERIA_SOURCE_COLUMN";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP";
    public static final String PI_TRANSFORMATION_NODE_REMOVE_COLUMNS_DESCRIPTION =
        "PI_TRANSFORMATION_NODE_REMOVE_COLUMNS_DESCRIPTION";
    public static final String SEARCH_CRITERIA_COLUMN_NAME =
        "SEARCH_CRITERIA_COLUMN_NAME";
    public static final String PI_TRANSFORMATION_NODE_ADD_COLUMNS_DESCRIPTION =
        "PI_TRANSFORMATION_NODE_ADD_COLUMNS_DESCRIPTION";
    public static final String PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION =
        "PI_TRANSFORMATION_SETTINGS_SAMPLE_SIZE_CHANGED_DESCRIPTION";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_STD =
        "PI_TRANSFORMATION_SETTINGS_GRID_STD";
    public static final String PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION =
        "PI_TRANSFORMATION_NODE_OUTPUT_TRANSFORMATION_ELEMENT_DESCRIPTION";
    public static final String PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT =
        "PI_TRANSFORMATION_NODE_EDIT_TRANSFORMATION_ELEMENT";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP";
    public static final String PI_TRANSFORMATION_SETTINGS_GRID_OUTPUT =
        "PI_TRANSFORMATION_SETTINGS_GRID_OUTPUT";
    public static final String PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION =
        "PI_TRANSFORMATION_NODE_GROUP_COLUMNS_SOURCE_COLUMNS_DESCRIPTION";
    public static final String PI_TRANSFORMATION_SETTINGS_OUTPUT =
        "PI_TRANSFORMATION_SETTINGS_OUTPUT";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS";
    public static final String PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP =
        "PI_TRANSFORMATION_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP";

    /**
     * The name passed to ResourceBundle.getBundle must equal this class's fully qualified name;
     * otherwise the load throws MissingResourceException. For the default locale, the standard
     * lookup may pick a locale-suffixed subclass of the same name if one is on the class path, and
     * otherwise falls back to this class.
     */
    public static final ResourceBundle getBundle() {
        // Only the first call reaches ResourceBundle.getBundle; once instance is set, every later
        // call returns the cached bundle.
        if (instance == null) {
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.transformations.TransformationPIPropertyLrb");
        }
        return instance;
    }

    /**
     * Goes through getBundle, so the first lookup also triggers the load, and then uses getString,
     * which casts the stored value to String. For example,
     * get(PI_TRANSFORMATION_SETTINGS_GRID_AVG) returns "Average". A key with no row throws
     * MissingResourceException, and a null key throws NullPointerException.
     */
    public static String get(String s) {
        return getBundle().getString(s);
    }

    /**
     * Same result and same exceptions as get, under a second name that only delegates.
     */
    public static String res(String name) {
        return get(name);
    }

    /**
     * ListResourceBundle calls this to fill its lookup map, the first time that bundle instance
     * needs a key. It returns the shared static array itself rather than a copy, so any change to
     * its rows would reach every bundle built from it afterwards.
     */
    public Object[][] getContents() {
        return contents;
    }
}

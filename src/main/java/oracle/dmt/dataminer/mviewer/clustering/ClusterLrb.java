/*
 * Supplies the clustering viewer's localized strings as a ListResourceBundle. The contents table
 * pairs each key with a label, a mnemonic letter, a description, a message pattern or an image
 * path. The public constants repeat those keys so callers can name them without string literals.
 * The static getBundle loads this class through ResourceBundle.getBundle on first use and caches
 * the result, and get and res look keys up in that cached bundle, which reads its table through
 * getContents.
 */
package oracle.dmt.dataminer.mviewer.clustering;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Lookups go through the cached instance from getBundle rather than through new ClusterLrb();
 * ResourceBundle.getBundle may pick a locale-specific subclass with a suffixed name instead,
 * chosen for the default locale at the first call.
 */
public class ClusterLrb extends ListResourceBundle {
    /**
     * Stays null until the first getBundle call and is never reset afterwards, so the locale in
     * effect at that first call decides the bundle for the rest of the run.
     */
    private static ResourceBundle instance = null;

    /**
     * A public no-argument constructor is required because ResourceBundle.getBundle instantiates
     * this class by reflection when it resolves the base name.
     */
    public ClusterLrb() {
        super();
    }


    /**
     * The base name passed below must stay equal to this class's fully qualified name; if the
     * package or class is renamed without updating it, ResourceBundle.getBundle throws
     * MissingResourceException.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // Only this first call resolves the bundle; from then on the cached instance is
            // returned, so later changes to the default locale do not reach callers.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.clustering.ClusterLrb"); 
        }
        return instance;
    }

    /**
     * An unknown key makes getString throw MissingResourceException rather than return null, and a
     * null key throws NullPointerException; for example get(SORT_BY) returns "Sort by:".
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }
    
    //Alias for get
    public static String res(String key) 
    {
        // Shares get's cached bundle and its exceptions for missing or null keys.
        return get(key);
    }  

    //////////////////////////////////////////////////////////////
    //Data
    //////////////////////////////////////////////////////////////
    static final Object[][] contents =
        { new String[] { "DETAIL_CLUSTER.ada", "Selection determines what cluster details to display." },
            new String[] { "QUERY", "Query" },
            new String[] { "THEN_BY_1.mnemonic", "T" },
            new String[] { "EXPAND_ICON", "/oracle/dmt/dataminer/mviewer/res/images/dropdown.png" },
            new String[] { "MORE.ada", "Expands the user interface to expose more filter settings." },
            new String[] { "ATTRIBUTES_ROWS_OUT_OF_TOTAL", "Attributes: {0} out of {1}" },
            new String[] { "DETAIL_PANEL_NAME", "Detail" },
            new String[] { "SORT_BY", "Sort by:" },
            new String[] { "DETAIL_CLUSTER_FAILURE_MESG",
                    "Unexpected error occured when loading cluster. Review detail section for more information." },
            new String[] { "DETAIL_CLUSTER_EDITOR_LOADING", "Loading ..." },
            new String[] { "WHERE_CONFIDENCE", "Confidence Between:" },
            new String[] { "SORT_BY_ATTRIBUTE", "Attribute" },
            new String[] { "SORT_BY_SUPPORT", "Support" },
            new String[] { "ORDER_ada", "Determines the sort direction." },
            new String[] { "DETAIL_PANEL_MNEMONIC", "D" },
            new String[] { "THEN_BY", "Then by:" },
            new String[] { "SELECT_SINGLE_ATTRIBUTE", "Select a single attribute for histogram display." },
            new String[] { "MAXIMUM_CONFIDENCE.mnemonic", "a" },
            new String[] { "LEAVES_ONLY.ada", "Display only leaf cluster ids for selection" },
            new String[] { "SORT_BY.ada", "Determines sorting order of the results." },
            new String[] { "MINIMUM_CONFIDENCE.mnemonic", "M" },
            new String[] { "COLLAPSE_ICON", "/oracle/dmt/dataminer/mviewer/res/images/up.gif" },
            new String[] { "MINIMUM_CONFIDENCE", "Minimum:" },
            new String[] { "CLUSTERING_FILTER_ERROR_TITLE", "Filter Setting Error" },
            new String[] { "MAXIMUM_CONFIDENCE.ada",
                    "Determines the maximum confidence value of a attribute to be returned." },
            new String[] { "LEAVES_ONLY.mnemonic", "L" },
            new String[] { "DETAIL_TABLE_COLUMN_VARIANCE", "Variance" },
            new String[] { "MIN_MAX_CONFIDENCE_RANGE_ERROR",
                    "\"Minimum confidence value must be < or = to the maximum confidence value." },
            new String[] { "NO_HISTOGRAM_TO_DISPLAY", "No Attribute Selected" },
            new String[] { "FETCH_SIZE.ada", "Determines the number of attributes to be returned." },
            new String[] { "DETAIL_TABLE_TOOL_TIP_HISTOGRAM", "Histogram for attribute {0}." },
            new String[] { "LESS.mnemonic", "L" },
            new String[] { "ORDER", "Order" },
            new String[] { "DETAIL_ICON", "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif" },
            new String[] { "THEN_BY_2.mnemonic", "B" },
            new String[] { "DETAIL_FILTER.mnemonic", "F" },
            new String[] { "HISTOGRAM_X_AXIS", "Value" },
            new String[] { "MORE.mnemonic", "M" },
            new String[] { "SORT_BY.mnemonic", "S" },
            new String[] { "FILTER_USE_FILTER", "Use filter" },
            new String[] { "FILTER_PROCESS_FAILURE_MESG",
                    "Unexpected error occured when updating filter setting. Review detail section for more information." },
            new String[] { "DETAIL_CLUSTER_FAILURE_TITLE", "Failure Displaying Cluster" },
            new String[] { "DETAIL_CLUSTER", "Cluster:" },
            new String[] { "DETAIL_TABLE_COLUMN_CONFIDENCE", "Confidence(%)" },
            new String[] { "DESCENDING", "Descending" },
            new String[] { "QUERY.mnemonic", "Q" },
            new String[] { "FILTER_BORDER_TITLE", "Filter" },
            new String[] { "DETAIL_FILTER.ada",
                    "Filters the cluster attributes displayed based on the string entered." },
            new String[] { "LEAVES_ONLY", "Leaves Only" },
            new String[] { "FETCH_SIZE_RANGE", "Range: > 0 and <= maximum integer value." },
            new String[] { "HISTOGRAM_Y_AXIS", "Percent" },
            new String[] { "DETAIL_TABLE_COLUMN_MEAN", "Mean" },
            new String[] { "DETAIL_FILTER", "Filter:" },
            new String[] { "ASCENDING", "Ascending" },
            new String[] { "QUERY.ada", "Queries the currently selected model viewer using the specified settings." },
            new String[] { "QUERY_ICON", "/oracle/dmt/dataminer/mviewer/res/images/query.png" },
            new String[] { "MAXIMUM_CONFIDENCE", "Maximum:" },
            new String[] { "DETAIL_CLUSTER_UNRECOGNIZED_MODEL_TYPE",
                    "Clustering Detail Model Viewer can not process the model type received." },
            new String[] { "DETAIL_CLUSTER_FAILED_TO_LOAD", "Failed to load data." },
            new String[] { "FETCH_SIZE", "Fetch Size:" },
            new String[] { "MORE", "More" },
            new String[] { "LESS.ada", "Contracts the user interface to expose less filter settings." },
            new String[] { "DETAIL_TABLE_COLUMN_SUPPORT", "Support" },
            new String[] { "FETCH_SIZE.mnemonic", "F" },
            new String[] { "FILTER_PROCESS_FAILURE_TITLE", "Updating Filter Failure" },
            new String[] { "LESS", "Less" },
            new String[] { "MINIMUM_CONFIDENCE.ada",
                    "Determines the minimum confidence value of a attribute to be returned." },
            new String[] { "DETAIL_CLUSTER.mnemonic", "C" },
            new String[] { "DETAIL_TABLE_COLUMN_MODE", "Mode" },
            new String[] { "DETAIL_TABLE_COLUMN_NAME", "Attribute" },
            new String[] { "SORT_BY_CONFIDENCE", "Confidence" },
            new String[] { "DETAIL_TABLE_COLUMN_HISTOGRAM", "Histogram" } };

    /**
     * Each constant holds a key from the contents table, with a dot and lowercase suffix turned
     * into an underscore and uppercase in the constant's name. getString matches the constant's
     * value, not its name, and case matters, so a key changed in the table must be changed here
     * too.
     */
    public static final String DETAIL_CLUSTER_ADA = "DETAIL_CLUSTER.ada";

    public static final String QUERY = "QUERY";

    public static final String THEN_BY_1_MNEMONIC = "THEN_BY_1.mnemonic";

    /**
     * The value is an image path starting with /, which Class.getResource would resolve from the
     * classpath root rather than relative to a class's package.
     */
    public static final String EXPAND_ICON = "EXPAND_ICON";

    public static final String MORE_ADA = "MORE.ada";

    /**
     * The value is a pattern with two placeholders that the bundle returns unformatted; formatted
     * with java.text.MessageFormat and arguments 10 and 40 it reads "Attributes: 10 out of 40".
     */
    public static final String ATTRIBUTES_ROWS_OUT_OF_TOTAL = "ATTRIBUTES_ROWS_OUT_OF_TOTAL";

    public static final String DETAIL_PANEL_NAME = "DETAIL_PANEL_NAME";

    public static final String SORT_BY = "SORT_BY";

    public static final String DETAIL_CLUSTER_FAILURE_MESG = "DETAIL_CLUSTER_FAILURE_MESG";

    public static final String DETAIL_CLUSTER_EDITOR_LOADING = "DETAIL_CLUSTER_EDITOR_LOADING";

    public static final String WHERE_CONFIDENCE = "WHERE_CONFIDENCE";

    public static final String SORT_BY_ATTRIBUTE = "SORT_BY_ATTRIBUTE";

    public static final String SORT_BY_SUPPORT = "SORT_BY_SUPPORT";

    /**
     * This description key joins with an underscore, so its value is ORDER_ada rather than
     * ORDER.ada; the table entry and this constant must keep that exact spelling.
     */
    public static final String ORDER_ADA = "ORDER_ada";

    public static final String DETAIL_PANEL_MNEMONIC = "DETAIL_PANEL_MNEMONIC";

    public static final String THEN_BY = "THEN_BY";

    public static final String SELECT_SINGLE_ATTRIBUTE = "SELECT_SINGLE_ATTRIBUTE";

    /**
     * Keys ending in .mnemonic map to one-character strings, here a for the maximum and M for the
     * minimum, and case is kept as written.
     */
    public static final String MAXIMUM_CONFIDENCE_MNEMONIC = "MAXIMUM_CONFIDENCE.mnemonic";

    public static final String LEAVES_ONLY_ADA = "LEAVES_ONLY.ada";

    public static final String SORT_BY_ADA = "SORT_BY.ada";

    public static final String MINIMUM_CONFIDENCE_MNEMONIC = "MINIMUM_CONFIDENCE.mnemonic";

    public static final String COLLAPSE_ICON = "COLLAPSE_ICON";

    public static final String MINIMUM_CONFIDENCE = "MINIMUM_CONFIDENCE";

    public static final String CLUSTERING_FILTER_ERROR_TITLE = "CLUSTERING_FILTER_ERROR_TITLE";

    public static final String MAXIMUM_CONFIDENCE_ADA = "MAXIMUM_CONFIDENCE.ada";

    public static final String LEAVES_ONLY_MNEMONIC = "LEAVES_ONLY.mnemonic";

    public static final String DETAIL_TABLE_COLUMN_VARIANCE = "DETAIL_TABLE_COLUMN_VARIANCE";

    public static final String MIN_MAX_CONFIDENCE_RANGE_ERROR = "MIN_MAX_CONFIDENCE_RANGE_ERROR";

    public static final String NO_HISTOGRAM_TO_DISPLAY = "NO_HISTOGRAM_TO_DISPLAY";

    public static final String FETCH_SIZE_ADA = "FETCH_SIZE.ada";

    /**
     * Its value carries one placeholder, {0}, which is left for the caller to fill in.
     */
    public static final String DETAIL_TABLE_TOOL_TIP_HISTOGRAM = "DETAIL_TABLE_TOOL_TIP_HISTOGRAM";

    public static final String LESS_MNEMONIC = "LESS.mnemonic";

    public static final String ORDER = "ORDER";

    public static final String DETAIL_ICON = "DETAIL_ICON";

    public static final String THEN_BY_2_MNEMONIC = "THEN_BY_2.mnemonic";

    public static final String DETAIL_FILTER_MNEMONIC = "DETAIL_FILTER.mnemonic";

    public static final String HISTOGRAM_X_AXIS = "HISTOGRAM_X_AXIS";

    public static final String MORE_MNEMONIC = "MORE.mnemonic";

    public static final String SORT_BY_MNEMONIC = "SORT_BY.mnemonic";

    public static final String FILTER_USE_FILTER = "FILTER_USE_FILTER";

    public static final String FILTER_PROCESS_FAILURE_MESG = "FILTER_PROCESS_FAILURE_MESG";

    public static final String DETAIL_CLUSTER_FAILURE_TITLE = "DETAIL_CLUSTER_FAILURE_TITLE";

    public static final String DETAIL_CLUSTER = "DETAIL_CLUSTER";

    public static final String DETAIL_TABLE_COLUMN_CONFIDENCE = "DETAIL_TABLE_COLUMN_CONFIDENCE";

    public static final String DESCENDING = "DESCENDING";

    public static final String QUERY_MNEMONIC = "QUERY.mnemonic";

    public static final String FILTER_BORDER_TITLE = "FILTER_BORDER_TITLE";

    public static final String DETAIL_FILTER_ADA = "DETAIL_FILTER.ada";

    public static final String LEAVES_ONLY = "LEAVES_ONLY";

    /**
     * The value is only explanatory text; nothing in this class checks a fetch size against that
     * range.
     */
    public static final String FETCH_SIZE_RANGE = "FETCH_SIZE_RANGE";

    public static final String HISTOGRAM_Y_AXIS = "HISTOGRAM_Y_AXIS";

    public static final String DETAIL_TABLE_COLUMN_MEAN = "DETAIL_TABLE_COLUMN_MEAN";

    public static final String DETAIL_FILTER = "DETAIL_FILTER";

    public static final String ASCENDING = "ASCENDING";

    public static final String QUERY_ADA = "QUERY.ada";

    public static final String QUERY_ICON = "QUERY_ICON";

    public static final String MAXIMUM_CONFIDENCE = "MAXIMUM_CONFIDENCE";

    public static final String DETAIL_CLUSTER_UNRECOGNIZED_MODEL_TYPE = "DETAIL_CLUSTER_UNRECOGNIZED_MODEL_TYPE";

    public static final String DETAIL_CLUSTER_FAILED_TO_LOAD = "DETAIL_CLUSTER_FAILED_TO_LOAD";

    public static final String FETCH_SIZE = "FETCH_SIZE";

    public static final String MORE = "MORE";

    public static final String LESS_ADA = "LESS.ada";

    public static final String DETAIL_TABLE_COLUMN_SUPPORT = "DETAIL_TABLE_COLUMN_SUPPORT";

    public static final String FETCH_SIZE_MNEMONIC = "FETCH_SIZE.mnemonic";

    public static final String FILTER_PROCESS_FAILURE_TITLE = "FILTER_PROCESS_FAILURE_TITLE";

    public static final String LESS = "LESS";

    public static final String MINIMUM_CONFIDENCE_ADA = "MINIMUM_CONFIDENCE.ada";

    public static final String DETAIL_CLUSTER_MNEMONIC = "DETAIL_CLUSTER.mnemonic";

    public static final String DETAIL_TABLE_COLUMN_MODE = "DETAIL_TABLE_COLUMN_MODE";

    public static final String DETAIL_TABLE_COLUMN_NAME = "DETAIL_TABLE_COLUMN_NAME";

    public static final String SORT_BY_CONFIDENCE = "SORT_BY_CONFIDENCE";

    /**
     * A constant with no matching table entry compiles but fails only at lookup time, so adding a
     * key means editing both the table and this list.
     */
    public static final String DETAIL_TABLE_COLUMN_HISTOGRAM = "DETAIL_TABLE_COLUMN_HISTOGRAM";


    /**
     * Returns the static array itself rather than a copy; ListResourceBundle builds its own lookup
     * map from it when first needed, so later writes into the array do not reach a bundle that has
     * already built that map.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}

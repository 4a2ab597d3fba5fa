/*
 * Supplies the fixed text for a model comparison screen as a key-to-string table: labels,
 * one-letter mnemonics, accessible descriptions, icon resource paths, and validation and error
 * messages. The two-column contents array is read by the standard ListResourceBundle machinery
 * through getContents. Each public String constant repeats one key, so callers can refer to
 * entries without typing literal keys. Lookups go through res or get, and both of those go through
 * getBundle. getBundle resolves the bundle under this class's own fully qualified name on first
 * use, caches it, and every later call reuses that cached object.
 */
package oracle.dmt.dataminer.mviewer.compare;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle, so the only thing the subclass must provide is getContents; key
 * lookup, parent-bundle fallback and locale selection come from the standard library.
 */
public class CompareLrb extends ListResourceBundle {
    /**
     * Each row is a key followed by its value, and every value is a string. Keys ending in
     * .mnemonic hold a single character, keys ending in .ada (and ORDER_ada) hold a longer
     * accessible description, and keys ending in _ICON hold classpath resource paths that begin
     * with a slash. Keys are matched exactly, so a row added here can be reached only by its exact
     * key text.
     */
    static final Object[][] contents = {
        { "EDITOR_ICON", "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif" },
        { "QUERY", "Query" },
        { "THEN_BY_1.mnemonic", "T" },
        { "COEFFICIENT_VIEWER_FAILURE_TITLE", "Failure Displaying Propensities" },
        { "EXPAND_ICON", "/oracle/dmt/dataminer/mviewer/res/images/dropdown.png" },
        { "MAXIMUM_COEFFICENT_NULL", "\"Maximum propensity must be not be null." },
        { "EDITOR_PANEL_NAME", "Compare" },
        { "RETRIEVING_MODEL_DETAILS", "Retrieving Model Details" },
        { "COEFFICIENT_FAILURE", "Failed retrieving propensities." },
        { "COMPARE_EDITOR_FILTER_CATEGORY_ALL_OR", "Attribute/Value/Propensity(or)" },
        { "SORT_BY", "Sort by:" },
        { "COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_TWO", "Propensity for Target Two" },
        { "SORT_BY_PROPENSITY", "Propensity " },
        { "SORT_BY_ATTRIBUTE", "Attribute" },
        { "MAXIMUM_COEFFICIENT", "Maximum:" },
        { "RETRIEVING_MODEL_TITLE", "Retrieving Model" },
        { "ORDER_ada", "Determines the sort direction." },
        { "COEFFICIENTS_FILTER.mnemonic", "F" },
        { "THEN_BY", "Then by:" },
        { "LIKE", "LIKE" },
        { "ABSOLUTE_VALUE.ada", "Determines whether to sort and filter using the absolute value of the propensities." },
        { "WHERE_ATTRIBUTE_NAME.mnemonic", "W" },
        { "SORT_BY.ada", "Determines sorting order of the results." },
        { "MIN_MAX_COEFFICENT_RANGE_ERROR", "\"Minimum propensity value must be < or = to the maximum propensity value." },
        { "COEFFICIENT_RANGE", "Range: -1.0 to 1.0" },
        { "TARGET_VALUE_2.mnemonic", "a" },
        { "WHERE_ATTRIBUTE_NAME", "And Where Attribute Name:" },
        { "WHERE_PROPENSITY", "Propensity Between:" },
        { "COLLAPSE_ICON", "/oracle/dmt/dataminer/mviewer/res/images/up.gif" },
        { "SORT_BY_VALUE", "Value" },
        { "MAXIMUM_COEFFICIENT.mnemonic", "a" },
        { "PROPENSITIES_ROWS_OUT_OF_TOTAL", "Propensities: {0} out of {1}" },
        { "COMPARE_EDITOR_FILTER_CATEGORY_ALL_AND", "Attribute/Value/Propensity(and)" },
        { "COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME", "Name" },
        { "MAXIMUM_COEFFICIENT.ada", "Determines the maximum value of a propensity to be returned." },
        { "FILTER_PROCESS_MESG", "Filter specifications are being updated." },
        { "COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE", "Compare Model Viewer can not process the model type received." },
        { "MINIMUM_COEFFICIENT.ada", "Determines the minimum value of a propensity to be returned." },
        { "FETCH_SIZE.ada", "Determines the number of propensities to be returned." },
        { "FILTER_ATTRIBUTE_NAME_EMPTY", "Attribute name filter must have a value." },
        { "COEFFICIENT_LOADING", "Loading propensities..." },
        { "ABSOLUTE_VALUE", "Sort by absolute value" },
        { "MAXIMUM_COEFFICENT_RANGE_ERROR", "\"Maximum propensity must be >= 0.0 and <= 1.0." },
        { "ORDER", "Order" },
        { "COEFFICIENT_ERROR_TITLE", "Filter Setting Error" },
        { "COEFFICIENT_VIEWER_FAILURE_MESG", "Unexpected error occured when loading propensities. Review detail section for more information." },
        { "THEN_BY_2.mnemonic", "B" },
        { "SORT_BY.mnemonic", "S" },
        { "FILTER_USE_FILTER", "Use filter" },
        { "MINIMUM_COEFFICENT_RANGE_ERROR", "\"Minimum propensity must be >= 0.0 and <= 1.0." },
        { "FILTER_PROCESS_FAILURE_MESG", "Unexpected error occured when updating filter setting. Review detail section for more information." },
        { "EDITOR_PANEL_MNEMONIC", "C" },
        { "COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES", "Selected model does not contain any target value priors." },
        { "MINIMUM_COEFFICIENT.mnemonic", "M" },
        { "NOT_LIKE", "NOT LIKE" },
        { "DESCENDING", "Descending" },
        { "QUERY.mnemonic", "Q" },
        { "FILTER_BORDER_TITLE", "Filter" },
        { "FILTER_PROCESS_TITLE", "Updating Filter" },
        { "WHERE_COEFFICIENTS", "Coefficients Between:" },
        { "TARGET_VALUE_2", "Target Value 2:" },
        { "FETCH_SIZE_RANGE", "Range: > 0 and <= maximum integer value." },
        { "FETCH_SIZE_RANGE_ERROR", "\"Fetch size must be > 0." },
        { "TARGET_VALUE_1", "Target Value 1:" },
        { "TARGET_VALUE_1.mnemonic", "T" },
        { "INTERCEPT_NAME", "Intercept" },
        { "ASCENDING", "Ascending" },
        { "COMPARE_ATTRIBUTE_NAME", "Attribute" },
        { "QUERY.ada", "Queries the currently selected model viewer using the specified settings." },
        { "QUERY_ICON", "/oracle/dmt/dataminer/mviewer/res/images/query.png" },
        { "TARGET_VALUE.ada", "List of target values from which to select associate coefficients for display." },
        { "COEFFICIENTS_FILTER.ada", "Filters the propensities displayed based on the string entered." },
        { "COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_ONE", "Propensity for Target One" },
        { "COEFFICIENTS_FILTER", "Filter:" },
        { "FETCH_SIZE", "Fetch Size:" },
        { "MORE", "More" },
        { "FETCH_SIZE.mnemonic", "F" },
        { "WHERE_ATTRIBUTE_NAME.ada", "Filters the propensities to only attributes that contain this value in their name." },
        { "COMPARE_PROPENSITY_FOR_TARGET", "Propensity for " },
        { "FILTER_PROCESS_FAILURE_TITLE", "Updating Filter Failure" },
        { "ABSOLUTE_VALUE.mnemonic", "S" },
        { "LESS", "Less" },
        { "COMPARE_ATTRIBUTE_VALUE", "Value" },
        { "MINIMUM_COEFFICIENT", "Minimum:" },
        { "COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE", "Value" },
        { "MINIMUM_COEFFICENT_NULL", "\"Minimum propensity must be not be null." }
    };

    /**
     * ResourceBundle.getBundle creates a class-based bundle by reflection through its public
     * no-argument constructor, so this constructor must stay public and take no arguments.
     */
    public CompareLrb() {
    }

    /**
     * Holds the bundle from the first successful getBundle call and is never reset, so the locale
     * chosen at that first call stays in force for the rest of the run.
     */
    private static ResourceBundle instance;

    /**
     * Resolves the bundle lazily and hands back the same instance afterwards. The base name passed
     * to ResourceBundle.getBundle is this class's fully qualified name, so moving or renaming the
     * class without changing that string makes the lookup fail with MissingResourceException.
     */
    public static final ResourceBundle getBundle() {
        // Null only until the first successful load; a failed load throws before the assignment,
        // so the next call tries again.
        if (instance == null) {
            // Uses the default locale, so a class named with a locale suffix such as CompareLrb_fr
            // would be chosen over this one when the default locale matches, with this class
            // serving as its parent and fallback.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.compare.CompareLrb");
        }
        return instance;
    }

    /**
     * Looks the key up through the cached bundle; ResourceBundle.getString throws
     * MissingResourceException for an unknown key and NullPointerException for a null key. It also
     * casts the value to String, which holds here because every value in contents is a string.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    //--------------- CONSTANTS --------------//
    public static final String EDITOR_ICON = "EDITOR_ICON";

    /**
     * Each constant below holds exactly the key text of one contents row, so passing it to get or
     * res returns that row's value; for example get(QUERY) returns "Query".
     */
    public static final String QUERY = "QUERY";

    public static final String THEN_BY_1_MNEMONIC = "THEN_BY_1.mnemonic";

    public static final String COEFFICIENT_VIEWER_FAILURE_TITLE =
        "COEFFICIENT_VIEWER_FAILURE_TITLE";

    /**
     * The icon entries hold paths, not images; a path beginning with a slash is resolved from the
     * classpath root when it is passed to Class.getResource.
     */
    public static final String EXPAND_ICON = "EXPAND_ICON";

    public static final String MAXIMUM_COEFFICENT_NULL =
        "MAXIMUM_COEFFICENT_NULL";

    public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";

    public static final String RETRIEVING_MODEL_DETAILS =
        "RETRIEVING_MODEL_DETAILS";

    public static final String COEFFICIENT_FAILURE = "COEFFICIENT_FAILURE";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_ALL_OR =
        "COMPARE_EDITOR_FILTER_CATEGORY_ALL_OR";

    public static final String SORT_BY = "SORT_BY";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_TWO =
        "COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_TWO";

    public static final String SORT_BY_PROPENSITY = "SORT_BY_PROPENSITY";

    public static final String SORT_BY_ATTRIBUTE = "SORT_BY_ATTRIBUTE";

    public static final String MAXIMUM_COEFFICIENT = "MAXIMUM_COEFFICIENT";

    public static final String RETRIEVING_MODEL_TITLE =
        "RETRIEVING_MODEL_TITLE";

    /**
     * Holds ORDER_ada with an underscore, matching its row exactly; the dotted form ORDER.ada
     * would not be found and get would throw MissingResourceException.
     */
    public static final String ORDER_ADA = "ORDER_ada";

    public static final String COEFFICIENTS_FILTER_MNEMONIC =
        "COEFFICIENTS_FILTER.mnemonic";

    public static final String THEN_BY = "THEN_BY";

    public static final String LIKE = "LIKE";

    public static final String ABSOLUTE_VALUE_ADA = "ABSOLUTE_VALUE.ada";

    public static final String WHERE_ATTRIBUTE_NAME_MNEMONIC =
        "WHERE_ATTRIBUTE_NAME.mnemonic";

    public static final String SORT_BY_ADA = "SORT_BY.ada";

    public static final String MIN_MAX_COEFFICENT_RANGE_ERROR =
        "MIN_MAX_COEFFICENT_RANGE_ERROR";

    /**
     * The value is fixed display text; nothing in this class checks any number against the range
     * it states.
     */
    public static final String COEFFICIENT_RANGE = "COEFFICIENT_RANGE";

    public static final String TARGET_VALUE_2_MNEMONIC =
        "TARGET_VALUE_2.mnemonic";

    public static final String WHERE_ATTRIBUTE_NAME = "WHERE_ATTRIBUTE_NAME";

    public static final String WHERE_PROPENSITY = "WHERE_PROPENSITY";

    public static final String COLLAPSE_ICON = "COLLAPSE_ICON";

    public static final String SORT_BY_VALUE = "SORT_BY_VALUE";

    public static final String MAXIMUM_COEFFICIENT_MNEMONIC =
        "MAXIMUM_COEFFICIENT.mnemonic";

    /**
     * A lookup returns the pattern with its {0} and {1} placeholders unfilled. Passed to
     * java.text.MessageFormat.format with arguments 25 and 400, it would read "Propensities: 25
     * out of 400".
     */
    public static final String PROPENSITIES_ROWS_OUT_OF_TOTAL =
        "PROPENSITIES_ROWS_OUT_OF_TOTAL";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_ALL_AND =
        "COMPARE_EDITOR_FILTER_CATEGORY_ALL_AND";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME =
        "COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME";

    public static final String MAXIMUM_COEFFICIENT_ADA =
        "MAXIMUM_COEFFICIENT.ada";

    public static final String FILTER_PROCESS_MESG = "FILTER_PROCESS_MESG";

    public static final String COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE =
        "COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE";

    public static final String MINIMUM_COEFFICIENT_ADA =
        "MINIMUM_COEFFICIENT.ada";

    public static final String FETCH_SIZE_ADA = "FETCH_SIZE.ada";

    public static final String FILTER_ATTRIBUTE_NAME_EMPTY =
        "FILTER_ATTRIBUTE_NAME_EMPTY";

    public static final String COEFFICIENT_LOADING = "COEFFICIENT_LOADING";

    public static final String ABSOLUTE_VALUE = "ABSOLUTE_VALUE";

    public static final String MAXIMUM_COEFFICENT_RANGE_ERROR =
        "MAXIMUM_COEFFICENT_RANGE_ERROR";

    public static final String ORDER = "ORDER";

    public static final String COEFFICIENT_ERROR_TITLE =
        "COEFFICIENT_ERROR_TITLE";

    public static final String COEFFICIENT_VIEWER_FAILURE_MESG =
        "COEFFICIENT_VIEWER_FAILURE_MESG";

    public static final String THEN_BY_2_MNEMONIC = "THEN_BY_2.mnemonic";

    public static final String SORT_BY_MNEMONIC = "SORT_BY.mnemonic";

    public static final String FILTER_USE_FILTER = "FILTER_USE_FILTER";

    public static final String MINIMUM_COEFFICENT_RANGE_ERROR =
        "MINIMUM_COEFFICENT_RANGE_ERROR";

    public static final String FILTER_PROCESS_FAILURE_MESG =
        "FILTER_PROCESS_FAILURE_MESG";

    public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";

    public static final String COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES =
        "COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES";

    public static final String MINIMUM_COEFFICIENT_MNEMONIC =
        "MINIMUM_COEFFICIENT.mnemonic";

    /**
     * The key uses an underscore while its value "NOT LIKE" contains a space; key text and display
     * text are independent, so callers compare against the constant, not the shown words.
     */
    public static final String NOT_LIKE = "NOT_LIKE";

    public static final String DESCENDING = "DESCENDING";

    public static final String QUERY_MNEMONIC = "QUERY.mnemonic";

    public static final String FILTER_BORDER_TITLE = "FILTER_BORDER_TITLE";

    public static final String FILTER_PROCESS_TITLE = "FILTER_PROCESS_TITLE";

    public static final String WHERE_COEFFICIENTS = "WHERE_COEFFICIENTS";

    public static final String TARGET_VALUE_2 = "TARGET_VALUE_2";

    public static final String FETCH_SIZE_RANGE = "FETCH_SIZE_RANGE";

    public static final String FETCH_SIZE_RANGE_ERROR =
        "FETCH_SIZE_RANGE_ERROR";

    public static final String TARGET_VALUE_1 = "TARGET_VALUE_1";

    public static final String TARGET_VALUE_1_MNEMONIC =
        "TARGET_VALUE_1.mnemonic";

    public static final String INTERCEPT_NAME = "INTERCEPT_NAME";

    public static final String ASCENDING = "ASCENDING";

    public static final String COMPARE_ATTRIBUTE_NAME =
        "COMPARE_ATTRIBUTE_NAME";

    public static final String QUERY_ADA = "QUERY.ada";

    public static final String QUERY_ICON = "QUERY_ICON";

    public static final String TARGET_VALUE_ADA = "TARGET_VALUE.ada";

    public static final String COEFFICIENTS_FILTER_ADA =
        "COEFFICIENTS_FILTER.ada";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_ONE =
        "COMPARE_EDITOR_FILTER_CATEGORY_PROPENSITY_ONE";

    public static final String COEFFICIENTS_FILTER = "COEFFICIENTS_FILTER";

    public static final String FETCH_SIZE = "FETCH_SIZE";

    public static final String MORE = "MORE";

    public static final String FETCH_SIZE_MNEMONIC = "FETCH_SIZE.mnemonic";

    public static final String WHERE_ATTRIBUTE_NAME_ADA =
        "WHERE_ATTRIBUTE_NAME.ada";

    /**
     * The value ends with a space, so text appended to it is separated from the word "for"; for
     * example, appending "Yes" gives "Propensity for Yes".
     */
    public static final String COMPARE_PROPENSITY_FOR_TARGET =
        "COMPARE_PROPENSITY_FOR_TARGET";

    public static final String FILTER_PROCESS_FAILURE_TITLE =
        "FILTER_PROCESS_FAILURE_TITLE";

    public static final String ABSOLUTE_VALUE_MNEMONIC =
        "ABSOLUTE_VALUE.mnemonic";

    public static final String LESS = "LESS";

    public static final String COMPARE_ATTRIBUTE_VALUE =
        "COMPARE_ATTRIBUTE_VALUE";

    public static final String MINIMUM_COEFFICIENT = "MINIMUM_COEFFICIENT";

    public static final String COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE =
        "COMPARE_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE";

    public static final String MINIMUM_COEFFICENT_NULL =
        "MINIMUM_COEFFICENT_NULL";

    //---------------- END of CONSTANTS--------------//


    public static String res(String aKey) {
        // Alias for get with the same behaviour and exceptions; both names reach the same cached
        // bundle.
        return get(aKey);
    }

    /**
     * ListResourceBundle calls this when it needs its lookup data; it returns the static array
     * itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}

/*
 * Stores the display strings for a coefficients model viewer as a table of key/value rows and
 * serves them through the standard resource-bundle lookup. The public String constants hold the
 * exact key text of the rows, so callers pass a constant instead of typing a literal key.
 * getBundle loads the bundle once, using this class's fully qualified name as the base name, and
 * caches it in a static field. get and res both read one string from that cached bundle.
 * getContents hands the row table to ListResourceBundle, which builds its lookup map from it the
 * first time a key is requested.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Localized resource bundle interface
 */
public class CoefficientsLrb extends ListResourceBundle
{
  /**
   * Cache for the loaded bundle, filled by getBundle. It stays null until the first call to
   * getBundle, get or res. It is written without locking, so each thread that reads null runs the
   * lookup and assigns its own result. The locale is fixed by whichever call fills it first.
   */
  private static ResourceBundle instance;
  /**
   * Each row is a two-element {key, value} pair, and every value here is a String. The row order
   * does not affect lookup. ListResourceBundle copies the rows into a map, so if a key appears
   * twice the later row replaces the earlier one. A null key or value would make that load throw
   * NullPointerException. Keys ending in ".mnemonic" hold a single character. Keys ending in
   * ".ada" or "_ada" hold sentence-length descriptions. Keys ending in "_ICON" hold classpath
   * image paths. Values containing {0} and {1} are MessageFormat patterns.
   */
  static final Object[][] contents = {
   {"FETCH_SIZE.ada", "Determines the number of coefficients to be returned."},
       {"INTERCEPT_NAME", "Intercept"},
       {"COEFFICIENT_ADD_ITEM_FILTER_DLG", "Add Attribute Filters"},
       {"ADD_ITEM_NAME_COLUMN", "Attribute"},
       {"PROBABILTIES_ROWS_OUT_OF_TOTAL", "Probabilties: {0} out of {1}"},
       {"ADD_ITEM_VALUE_COLUMN", "Value"}, {"LESS.mnemonic", "L"},
       {"COEFFICIENT_DLG_ERROR_LOADING_TITLE",
        "Error loading attribute names."},
       {"FEATURE_RENAME_FEATURE", "Rename Feature"},
       {"SVM_FILTER_CATEGORY_ALL_AND", "All(And)"},
       {"TARGET_VALUE_TYPICAL", "Normal (1)"}, {"LIKE", "LIKE"},
       {"COEFFICIENT_DLG_ERROR_MSG", "Unable to load attributes"},
       {"NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE", "Value"},
       {"TARGET_VALUE", "Target Value:"},
       {"PREDICTIVE_CLASS.ada", "List of prediction values."},
       {"FETCH_SIZE.mnemonic", "F"},
       {"COEFFICIENTS_FILTER.ada",
        "Filters the coefficients displayed based on the string entered."},
       {"FEATURE_NAME_DUPLICATE", "Name is not unique."},
       {"ORDER", "Order"}, {"GLM_FILTER_CATEGORY_NAME", "Attribute"},
       {"STATISTICS_FAILURE", "Failed retrieving statistics."},
       {"EDITOR_PANEL_MNEMONIC", "C"},
       {"GLM_FILTER_CATEGORY_LOWER_COEFF_LIMIT",
        "Lower Coefficient Limit"},
       {"P_VALUE_COLUMN", "Pr > Chi-Square"},
       {"MINIMUM_COEFFICIENT", "Minimum:"},
       {"ADD_ITEM_SEARCH_CATEGORY_NAME", "Attribute"},
       {"FILTER_BORDER_TITLE", "Filter"},
       {"SORT_BY_EXP_COEFFICIENT", "Exp(Coefficient)"},
       {"QUERY.mnemonic", "Q"},
       {"FEATURE_EDIT.ada", "Label the selected feature ID."},
       {"COEFFICIENTS_FILTER", "Filter:"},
       {"SORT_BY_LOWER_COEFF_LIMIT", "Lower Coefficient Limit"},
       {"EDITOR_PANEL_NAME_NB", "Probabilities"},
       {"MINIMUM_COEFFICIENT.ada",
        "Determines the minimum value of a coefficient to be returned."},
       {"STD_COEFFICIENT_COLUMN", "Standardized Coefficient"},
       {"THEN_BY", "Then by:"},
       {"MINIMUM_COEFFICENT_NULL", "\"Minimum value must be not be null."},
        {"THEN_BY_1.mnemonic", "T"},
       {"COEFFICIENT_RANGE", "Range: -1.0 to 1.0"},
       {"REMOVE_ITEM_ICON_ada",
        "Removes selected items from the table."},
       {"FILTER_SORT_OPTION_VALUE", "Name, Subname, Value"},
       {"BIAS.mnemonic", "B"},
       {"NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND", "All(And)"},
       {"FEATURE_RENAME_FAILURE_TITLE", "Failure Renaming Feature"},
       {"FEATURE_VALUE.mnemonic", "I"},
       {"COEFFICIENT_ADD_ITEM_DIALOG_DESC",
        "Select attributes to add as attribute filters. You can select items that are partially defined, such as only having the name component. "},
       {"GLM_FILTER_CATEGORY_ALL_OR", "Attribute/Value/Coefficient(Or)"},
       {"EXP_LOWER_COEFF_LIMIT_COLUMN", "Exp(Lower Coefficient Limit)"},
       {"SORT_BY.ada", "Determines sorting order of the results."},
       {"NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR", "All(Or)"},
       {"MORE.ada",
        "Expands the user interface to expose more filter settings."},
       {"ADD_ITEM_NAME_GRID_FILTER.mnemonic", "F"},
       {"PROBABILITIES_FAILURE", "Failed retrieving probabilities."},
       {"FILTER_SORT_OPTION", "Sort By:"},
       {"COEFFICIENT_VIEWER_FAILURE_MESG",
        "Unexpected error occured when loading coefficients. Review detail section for more information."},
       {"COEFFICIENTS_FILTER.mnemonic", "F"},
       {"COEFFICIENT_ITEM_DIALOG_DESC",
        "Select items to add as attribute filters. You can select items that are partially defined, such as only having the name component. This allows the subname and value to accept any value. "},
       {"FETCH_SIZE", "Fetch Size:"}, {"THEN_BY_2.mnemonic", "B"},
       {"FEATURE_NAME_NOT_CHANGED",
        "Name of feature has not been changed from current name. Cancel the dialog if you do not wish to change the name."},
       {"ITEM_FILTER_LBL", "Attribute Filters"},
       {"TARGET_VALUE_OUTLIER", "Anomalous (0)"},
       {"FEATURE_ERROR_NAME", "Rename Feature Error"},
       {"ADD_ITEM_NAME_TARGET", "Target:"},
       {"SORT_BY_EXP_UPPER_COEFF_LIMIT", "Exp(Upper Coefficient Limit)"},
       {"PRIOR_PROBABILITY", "Prior Probability"},
       {"ORDER_ada", "Determines the sort direction."},
       {"COEFFICIENT_ADD_ITEM_DETAIL", "Details:"},
       {"ERROR_MSG_EMPTY_SET", "No attributes selected"},
       {"NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE",
        "Probability"},
       {"LOWER_COEFF_LIMIT_COLUMN", "Lower Coefficient Limit"},
       {"ADD_ITEM_NAME_NAME", "Name:"},
       {"FEATURE_RENAME_NO_PRIVILEGE_MESG",
        "Error occured when renaming a feature. You may not have the ALTER privilege on the model to rename the feature."},
       {"FEATURE_RENAME_FAILURE_MESG",
        "Unexpected error occured when renaming feature. Review detail section for more information."},
       {"GLM_FILTER_CATEGORY_STD_ERROR", "Standard Error"},
       {"ADD_ITEM_NAME_TARGET.ada", "Target filter"},
       {"ATTRIBUTE_COLUMN", "Attribute"},
       {"ADD_ITEM_NAME_GRID_FILTER", "Filter:"},
       {"FILTER_SORT_OPTION_NAME_SUBNAME", "Name, Subname"},
       {"FEATURE_VALUE", "Feature ID:"}, {"LESS", "Less"},
       {"ROW_COUNT", "Row Count:"},
       {"SORT_BY_P_VALUE", "Pr > Chi-Square"},
       {"MINIMUM_COEFFICIENT.mnemonic", "M"},
       {"TEST_STATISTIC_COLUMN", "Wald Chi-Square"},
       {"ADD_ITEM_QUERY_FAILURE_MESSAGE",
        "Unexpected error occured when querying for attributes. Review detail section for more information."},
       {"MAXIMUM_COEFFICIENT.ada",
        "Determines the maximum value of a coefficient to be returned."},
       {"ADD_ITEM_NAME_GRID_FILTER.ada",
        "Filters attributes displayed in table based on the filter category selected."},
       {"SVM_FILTER_CATEGORY_VALUE", "Value"},
       {"GLM_FILTER_CATEGORY_EXP_COEFFICIENT", "Exp(Coefficient)"},
       {"SORT_BY.mnemonic", "S"}, {"PREDICTIVE_CLASS.mnemonic", "P"},
       {"PRIORS_ATTRIBUTE_PROBABILITY", "Probability(%) for "},
       {"GLM_FILTER_CATEGORY_UPPER_COEFF_LIMIT",
        "Upper Coefficient Limit"},
       {"COEFFICIENT_ERROR_TITLE", "Filter Setting Error"},
       {"ASCENDING", "Ascending"},
       {"SORT_BY_STD_COEFFICIENT", "Standardized Coefficient"},
       {"FILTER_PROCESS_TITLE", "Updating Filter"},
       {"FEATURE_ERROR_TITLE", "Rename Feature Error"},
       {"GLM_FILTER_CATEGORY_EXP_LOWER_COEFF_LIMIT",
        "Exp(Lower Coefficient Limit)"},
       {"FEATURE_RENAME_TO_LABEL.ada",
        "Renames the selected feature to the name specified."},
       {"LESS.ada",
        "Contracts the user interface to expose less filter settings."},
       {"EXP_UPPER_COEFF_LIMIT_COLUMN",
        "Exp(Upper Coefficient Limit)"},
       {"EDITOR_COMPARE_PANEL_MNEMONIC", "C"},
       {"SORT_BY_TEST_STATISTIC", "Wald Chi-Square"},
       {"COEFFICIENT_FAILURE", "Failed retrieving coefficients."},
       {"FEATURE_VALUE.ada",
        "List of feature ids from which to select associate coefficients for display."},
       {"SORT_BY_UPPER_COEFF_LIMIT", "Upper Coefficient Limit"},
       {"PRIOR_PROBABILITY.mnemonic", "P"},
       {"FILTER_SORT_OPTION_ada", "Determines the sort direction."},
       {"STATISTICS_LOADING", "Loading statistics..."},
       {"TARGET_VALUE.ada",
        "List of target values from which to select associate coefficients for display."},
       {"SVM_FILTER_CATEGORY_COEFFICIENT", "Coefficient"},
       {"FEATURE_NAME_EMPTY", "Name is empty."}, {"NOT_LIKE", "NOT LIKE"},
       {"ABSOLUTE_VALUE", "Sort by absolute value"},
       {"MAXIMUM_COEFFICENT_NULL", "\"Maximum value must be not be null."},
       {"DESCENDING", "Descending"}, {"QUERY", "Query"},
       {"MINIMUM_COEFFICENT_RANGE_ERROR", "\"Minimum value must be >= -1.0 or <= 1.0."},
       {"COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES", "Selected model does not contain any target value priors."},
       {"ADD_ITEM_ICON_NAME", "Add"},
       {"TARGET_VALUE.mnemonic", "T"},
       {"MAXIMUM_COEFFICIENT.mnemonic", "a"},
       {"FEATURE_EDIT.mnemonic", "E"},
       {"FEATURE_RENAME_TO_LABEL", "&Rename To:"},
       {"UPPER_COEFF_LIMIT_COLUMN", "Upper Coefficient Limit"},
       {"GLM_FILTER_CATEGORY_TEST_STATISTIC", "Wald Chi-Square"},
       {"RETRIEVING_MODEL_DETAILS", "Retrieving Model Details"},
       {"SORT_BY", "Sort by:"},
       {"COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED.ada",
        "Number of attributes retrieved from the model and displayed."},
       {"FILTER_USE_FILTER", "Use filter"},
       {"FEATURE_FAILURE_MESG",
        "Unexpected error occured when renaming a feature."},
       {"SORT_BY_COEFFICIENT", "Coefficient"},
       {"COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED",
        "Attributes Retrieved:"}, {"MORE", "More"},
       {"COLLAPSE_ICON", "/oracle/dmt/dataminer/mviewer/res/images/up.gif"},
       {"EDITOR_COMPARE_PANEL_NAME", "Compare"},
       {"REMOVE_ITEM_ICON_NAME", "Remove"}, {"BIAS", "Bias:"},
       {"PROBABILITIES_LOADING", "Loading probabilities..."},
       {"SORT_BY_VALUE", "Value"},
       {"QUERY.ada",
        "Queries the currently selected model viewer using the specified settings."},
       {"WHERE_ATTRIBUTE_NAME.ada",
        "Filters the coefficients to only attributes that contain this value in their name."},
       {"PRIORS_ATTRIBUTE_VALUE", "Value"},
       {"FILTER_PROCESS_FAILURE_MESG",
        "Unexpected error occured when updating filter setting. Review detail section for more information."},
       {"COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE",
        "Coeeficient Model Viewer can not process the model type received."},
       {"COEFFICIENT_VIEWER_FAILURE_TITLE",
        "Failure Displaying Coefficients"},
       {"COEFFICIENT_ADD_ITEM_DETAIL.ada",
        "Specifies the level of name details to be returned by the query."},
       {"MAXIMUM_COEFFICENT_RANGE_ERROR",
        "\"Maximum value must be >= -1.0 or <= 1.0."},
       {"ABSOLUTE_VALUE.ada",
        "Determines whether to sort using the absolute value."},
       {"COEFFICIENT_DLG_LOADING_ATTRIBUTES",
        "Loading attributes..."},
       {"GLM_FILTER_CATEGORY_COEFFICIENT", "Coefficient"},
       {"FILTER_ATTRIBUTE_NAME_EMPTY", "Attribute name filter must have a value."},
       {"SVM_MODEL_MODEL_VIEWER_ERROR_MESG", "Model viewer unable to be displayed."},
       {"SORT_BY_PROBABILITY", "Probability"},
       {"COEFFICIENT_ADD_ITEM_FILTER_DLG_TITLE", "Add Attribute Filters"},
       {"ADD_ITEM_QUERY_FAILURE_TITLE", "Querying Attributes Failure"},
          {"VALUE_COLUMN", "Value"},
          {"GLM_FILTER_CATEGORY_VALUE", "Value"},
          {"WHERE_ATTRIBUTE_NAME.mnemonic", "W"},
          {"ABSOLUTE_VALUE.mnemonic", "S"},
          {"SORT_BY_ATTRIBUTE", "Attribute"},
          {"STD_ERROR_COLUMN", "Standard Error"},
          {"GLM_FILTER_CATEGORY_ALL_AND",
        "Attribute/Value/Coefficient(And)"},
          {"EXPAND_ICON", "/oracle/dmt/dataminer/mviewer/res/images/dropdown.png"},
          {"BIAS.ada", "Bias value for the currently selected target value, or, if a regression model, for the model as a whole."},
          {"WHERE_COEFFICIENT", "Coefficient Between:"},
          {"EDITOR_ICON", "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif"},
          {"COEFFICIENT_COLUMN", "Coefficient"},
          {"WHERE_ATTRIBUTE_NAME", "And Where Attribute Name:"},
          {"PREDICTIVE_CLASS", "Predictive Class:"},
          {"ROW_COUNT.ada", "Row count displays the number of rows contained in the list of coefficients currently being displayed."},
          {"GLM_FILTER_CATEGORY_STD_COEFFICIENT", "Standardized Coefficient"},
          {"SVM_FILTER_CATEGORY_NAME", "Attribute"},
          {"MAXIMUM_COEFFICIENT", "Maximum:"},
          {"PRIOR_PROBABILITY.ada", "Prior Probability for the currently selected target value."},
          {"FETCH_SIZE_RANGE_ERROR", "\"Fetch size must be > 0."},
          {"FEATURE_NAME_TOO_LONG", "Name can npt exceed 4000 characters."},
          {"FILTER_SORT_OPTION_NAME", "Name"},
          {"QUERY_ICON", "/oracle/dmt/dataminer/mviewer/res/images/query.png"},
          {"RETRIEVING_MODEL_TITLE", "Retrieving Model"},
          {"SORT_BY_EXP_LOWER_COEFF_LIMIT", "Exp(Lower Coefficient Limit)"},
          {"FEATURE_EDIT", "Edit"},
          {"MORE.mnemonic", "M"},
          {"SORT_BY_STD_ERROR", "Standard Error"},
          {"FILTER_PROCESS_FAILURE_TITLE", "Updating Filter Failure"},
          {"SVM_MODEL_VIEWER_ERROR_TITLE", "Model Viewer Error"},
          {"EDITOR_COMPARE_ICON", "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif"},
          {"ADD_ITEM_SEARCH_CATEGORY_VALUE", "Value"},
          {"WHERE_PROBABILITY", "Probability Between:"},
          {"GLM_FILTER_CATEGORY_P_VALUE", "Pr > Chi-Square"},
          {"COEFFICIENT_LOADING", "Loading coefficients..."},
          {"PRIORS_ATTRIBUTE_NAME", "Attribute"},
          {"FETCH_SIZE_RANGE", "Range: > 0 and <= maximum integer value."},
          {"ADD_ITEM_NAME_NAME.ada", "Name filter"},
          {"COEFFICIENTS_ROWS_OUT_OF_TOTAL", "Coefficients: {0} out of {1}"},
          {"MIN_MAX_COEFFICENT_RANGE_ERROR", "\"Minimum value must be < or = to the maximum value."},
          {"SVM_FILTER_CATEGORY_ALL_OR", "All(Or)"},
          {"EDITOR_PANEL_NAME", "Coefficients"},
          {"NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME", "Attribute"},
          {"FILTER_PROCESS_MESG", "Filter specifications are being updated."},
          {"EXP_COEFFICIENT_COLUMN", "Exp(Coefficient)"},
          {"GLM_FILTER_CATEGORY_EXP_UPPER_COEFF_LIMIT",
        "Exp(Upper Coefficient Limit)"},
          {"ADD_ITEM_ICON_ada",
        "Displays the Add Attributes dialog for adding attributes to the table."}};

    /**
     * Each constant's value is exactly one key from the contents table, with the same case, dots
     * and underscores. That makes get(FETCH_SIZE_ADA) equal to get("FETCH_SIZE.ada"), which
     * returns "Determines the number of coefficients to be returned.". If a constant's text and
     * the table key differ by even one character, getString throws MissingResourceException at run
     * time, not at compile time. When adding a row, add a constant with the identical key text.
     */
    public static final String FETCH_SIZE_ADA = "FETCH_SIZE.ada";
    /**
     * Key for the label used for the intercept term, "Intercept". Like the other plain keys, the
     * lookup returns the text as stored, without trimming or formatting.
     */
    public static final String INTERCEPT_NAME = "INTERCEPT_NAME";
    public static final String COEFFICIENT_ADD_ITEM_FILTER_DLG = "COEFFICIENT_ADD_ITEM_FILTER_DLG";
    public static final String ADD_ITEM_NAME_COLUMN = "ADD_ITEM_NAME_COLUMN";
    /**
     * The value is a MessageFormat pattern with two placeholders. get returns the raw pattern with
     * {0} and {1} unfilled, so the caller must format it. For example,
     * MessageFormat.format(get(PROBABILTIES_ROWS_OUT_OF_TOTAL), 25, 100) gives the stored prefix
     * followed by "25 out of 100". COEFFICIENTS_ROWS_OUT_OF_TOTAL follows the same two-argument
     * shape.
     */
    public static final String PROBABILTIES_ROWS_OUT_OF_TOTAL = "PROBABILTIES_ROWS_OUT_OF_TOTAL";
    public static final String ADD_ITEM_VALUE_COLUMN = "ADD_ITEM_VALUE_COLUMN";
    /**
     * Mnemonic keys such as this one map to a one-character String ("L" here), not a char. A
     * caller needing a key code has to take the first character itself. The keys "LESS" and
     * "LESS.ada" hold the matching label and description.
     */
    public static final String LESS_MNEMONIC = "LESS.mnemonic";
    public static final String COEFFICIENT_DLG_ERROR_LOADING_TITLE =
    "COEFFICIENT_DLG_ERROR_LOADING_TITLE";
    public static final String FEATURE_RENAME_FEATURE = "FEATURE_RENAME_FEATURE";
    /**
     * The SVM, GLM and NB_PRIORS filter-category groups each have their own And/Or entries, even
     * where the displayed words match. The SVM and NB_PRIORS rows both read "All(And)" and
     * "All(Or)". Keeping separate keys lets each group's text be changed without affecting the
     * others.
     */
    public static final String SVM_FILTER_CATEGORY_ALL_AND = "SVM_FILTER_CATEGORY_ALL_AND";
    public static final String TARGET_VALUE_TYPICAL = "TARGET_VALUE_TYPICAL";
    /**
     * This key's value is the same "LIKE" text as the key. The related constant NOT_LIKE uses the
     * key "NOT_LIKE" with an underscore, while its stored value "NOT LIKE" has a space. The key is
     * not the displayed text.
     */
    public static final String LIKE = "LIKE";
    public static final String COEFFICIENT_DLG_ERROR_MSG = "COEFFICIENT_DLG_ERROR_MSG";
    /**
     * This key and PRIORS_ATTRIBUTE_VALUE, ADD_ITEM_VALUE_COLUMN, VALUE_COLUMN, SORT_BY_VALUE,
     * SVM_FILTER_CATEGORY_VALUE and GLM_FILTER_CATEGORY_VALUE all map to "Value". They are
     * separate rows, so editing one leaves the others unchanged.
     */
    public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE =
    "NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE";
    public static final String TARGET_VALUE = "TARGET_VALUE";
    public static final String PREDICTIVE_CLASS_ADA = "PREDICTIVE_CLASS.ada";
    public static final String FETCH_SIZE_MNEMONIC = "FETCH_SIZE.mnemonic";
    public static final String COEFFICIENTS_FILTER_ADA = "COEFFICIENTS_FILTER.ada";
    public static final String FEATURE_NAME_DUPLICATE = "FEATURE_NAME_DUPLICATE";
    public static final String ORDER = "ORDER";
    public static final String GLM_FILTER_CATEGORY_NAME = "GLM_FILTER_CATEGORY_NAME";
    public static final String STATISTICS_FAILURE = "STATISTICS_FAILURE";
    public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
    public static final String GLM_FILTER_CATEGORY_LOWER_COEFF_LIMIT =
    "GLM_FILTER_CATEGORY_LOWER_COEFF_LIMIT";
    /**
     * P_VALUE_COLUMN, SORT_BY_P_VALUE and GLM_FILTER_CATEGORY_P_VALUE all resolve to "Pr >
     * Chi-Square". The TEST_STATISTIC keys likewise all resolve to "Wald Chi-Square". Column
     * headers, sort choices and filter categories each read their own key.
     */
    public static final String P_VALUE_COLUMN = "P_VALUE_COLUMN";
    public static final String MINIMUM_COEFFICIENT = "MINIMUM_COEFFICIENT";
    public static final String ADD_ITEM_SEARCH_CATEGORY_NAME = "ADD_ITEM_SEARCH_CATEGORY_NAME";
    public static final String FILTER_BORDER_TITLE = "FILTER_BORDER_TITLE";
    public static final String SORT_BY_EXP_COEFFICIENT = "SORT_BY_EXP_COEFFICIENT";
    public static final String QUERY_MNEMONIC = "QUERY.mnemonic";
    public static final String FEATURE_EDIT_ADA = "FEATURE_EDIT.ada";
    public static final String COEFFICIENTS_FILTER = "COEFFICIENTS_FILTER";
    public static final String SORT_BY_LOWER_COEFF_LIMIT = "SORT_BY_LOWER_COEFF_LIMIT";
    public static final String EDITOR_PANEL_NAME_NB = "EDITOR_PANEL_NAME_NB";
    public static final String MINIMUM_COEFFICIENT_ADA = "MINIMUM_COEFFICIENT.ada";
    public static final String STD_COEFFICIENT_COLUMN = "STD_COEFFICIENT_COLUMN";
    public static final String THEN_BY = "THEN_BY";
    /**
     * This key's spelling (COEFFICENT) differs from MINIMUM_COEFFICIENT. The constant and the
     * table row use the same spelling, so the lookup succeeds. Renaming one without the other
     * would break it. The same applies to MAXIMUM_COEFFICENT_NULL and the _RANGE_ERROR keys.
     */
    public static final String MINIMUM_COEFFICENT_NULL = "MINIMUM_COEFFICENT_NULL";
    public static final String THEN_BY_1_MNEMONIC = "THEN_BY_1.mnemonic";
    /**
     * The stated range of -1.0 to 1.0 is display text only. Nothing in this class checks
     * coefficient values against it, so any check is done by the code that shows the message.
     */
    public static final String COEFFICIENT_RANGE = "COEFFICIENT_RANGE";
    /**
     * This key ends in "_ada", not ".ada", and the constant repeats that form exactly. The
     * constant names turn both styles into the same "_ADA" suffix, so REMOVE_ITEM_ICON_ADA and
     * FETCH_SIZE_ADA look alike even though one key has an underscore and the other a dot. Check
     * the table row, not the constant name, before editing a key.
     */
    public static final String REMOVE_ITEM_ICON_ADA = "REMOVE_ITEM_ICON_ada";
    public static final String FILTER_SORT_OPTION_VALUE = "FILTER_SORT_OPTION_VALUE";
    public static final String BIAS_MNEMONIC = "BIAS.mnemonic";
    public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND =
    "NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND";
    public static final String FEATURE_RENAME_FAILURE_TITLE = "FEATURE_RENAME_FAILURE_TITLE";
    public static final String FEATURE_VALUE_MNEMONIC = "FEATURE_VALUE.mnemonic";
    /**
     * The stored description ends with a trailing space, as COEFFICIENT_ITEM_DIALOG_DESC does. The
     * lookup returns it unchanged, so any text joined after it keeps that separator.
     */
    public static final String COEFFICIENT_ADD_ITEM_DIALOG_DESC = "COEFFICIENT_ADD_ITEM_DIALOG_DESC";
    public static final String GLM_FILTER_CATEGORY_ALL_OR = "GLM_FILTER_CATEGORY_ALL_OR";
    public static final String EXP_LOWER_COEFF_LIMIT_COLUMN = "EXP_LOWER_COEFF_LIMIT_COLUMN";
    public static final String SORT_BY_ADA = "SORT_BY.ada";
    public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR =
    "NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR";
    public static final String MORE_ADA = "MORE.ada";
    public static final String ADD_ITEM_NAME_GRID_FILTER_MNEMONIC = "ADD_ITEM_NAME_GRID_FILTER.mnemonic";
    public static final String PROBABILITIES_FAILURE = "PROBABILITIES_FAILURE";
    public static final String FILTER_SORT_OPTION = "FILTER_SORT_OPTION";
    public static final String COEFFICIENT_VIEWER_FAILURE_MESG = "COEFFICIENT_VIEWER_FAILURE_MESG";
    public static final String COEFFICIENTS_FILTER_MNEMONIC = "COEFFICIENTS_FILTER.mnemonic";
    public static final String COEFFICIENT_ITEM_DIALOG_DESC = "COEFFICIENT_ITEM_DIALOG_DESC";
    /**
     * FETCH_SIZE is the field label. FETCH_SIZE_RANGE and FETCH_SIZE_RANGE_ERROR carry the range
     * text "> 0". The bundle only supplies these strings and applies no numeric rule itself.
     */
    public static final String FETCH_SIZE = "FETCH_SIZE";
    public static final String THEN_BY_2_MNEMONIC = "THEN_BY_2.mnemonic";
    public static final String FEATURE_NAME_NOT_CHANGED = "FEATURE_NAME_NOT_CHANGED";
    public static final String ITEM_FILTER_LBL = "ITEM_FILTER_LBL";
    /**
     * The stored value "Anomalous (0)" pairs with TARGET_VALUE_TYPICAL's "Normal (1)". The number
     * in parentheses is part of the display string, and get returns it as-is.
     */
    public static final String TARGET_VALUE_OUTLIER = "TARGET_VALUE_OUTLIER";
    public static final String FEATURE_ERROR_NAME = "FEATURE_ERROR_NAME";
    public static final String ADD_ITEM_NAME_TARGET = "ADD_ITEM_NAME_TARGET";
    public static final String SORT_BY_EXP_UPPER_COEFF_LIMIT = "SORT_BY_EXP_UPPER_COEFF_LIMIT";
    public static final String PRIOR_PROBABILITY = "PRIOR_PROBABILITY";
    /**
     * Another key written with "_ada" instead of ".ada". FILTER_SORT_OPTION_ADA and
     * ADD_ITEM_ICON_ADA are the same, so the key must be copied from the table character for
     * character.
     */
    public static final String ORDER_ADA = "ORDER_ada";
    public static final String COEFFICIENT_ADD_ITEM_DETAIL = "COEFFICIENT_ADD_ITEM_DETAIL";
    public static final String ERROR_MSG_EMPTY_SET = "ERROR_MSG_EMPTY_SET";
    public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE =
    "NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE";
    public static final String LOWER_COEFF_LIMIT_COLUMN = "LOWER_COEFF_LIMIT_COLUMN";
    public static final String ADD_ITEM_NAME_NAME = "ADD_ITEM_NAME_NAME";
    /**
     * This message is one of three failure texts for renaming: FEATURE_RENAME_FAILURE_MESG,
     * FEATURE_FAILURE_MESG and this one. Each can be shown under its own title key, such as
     * FEATURE_RENAME_FAILURE_TITLE or FEATURE_ERROR_TITLE.
     */
    public static final String FEATURE_RENAME_NO_PRIVILEGE_MESG = "FEATURE_RENAME_NO_PRIVILEGE_MESG";
    public static final String FEATURE_RENAME_FAILURE_MESG = "FEATURE_RENAME_FAILURE_MESG";
    public static final String GLM_FILTER_CATEGORY_STD_ERROR = "GLM_FILTER_CATEGORY_STD_ERROR";
    public static final String ADD_ITEM_NAME_TARGET_ADA = "ADD_ITEM_NAME_TARGET.ada";
    public static final String ATTRIBUTE_COLUMN = "ATTRIBUTE_COLUMN";
    public static final String ADD_ITEM_NAME_GRID_FILTER = "ADD_ITEM_NAME_GRID_FILTER";
    public static final String FILTER_SORT_OPTION_NAME_SUBNAME = "FILTER_SORT_OPTION_NAME_SUBNAME";
    public static final String FEATURE_VALUE = "FEATURE_VALUE";
    public static final String LESS = "LESS";
    public static final String ROW_COUNT = "ROW_COUNT";
    public static final String SORT_BY_P_VALUE = "SORT_BY_P_VALUE";
    public static final String MINIMUM_COEFFICIENT_MNEMONIC = "MINIMUM_COEFFICIENT.mnemonic";
    public static final String TEST_STATISTIC_COLUMN = "TEST_STATISTIC_COLUMN";
    public static final String ADD_ITEM_QUERY_FAILURE_MESSAGE = "ADD_ITEM_QUERY_FAILURE_MESSAGE";
    public static final String MAXIMUM_COEFFICIENT_ADA = "MAXIMUM_COEFFICIENT.ada";
    public static final String ADD_ITEM_NAME_GRID_FILTER_ADA = "ADD_ITEM_NAME_GRID_FILTER.ada";
    public static final String SVM_FILTER_CATEGORY_VALUE = "SVM_FILTER_CATEGORY_VALUE";
    public static final String GLM_FILTER_CATEGORY_EXP_COEFFICIENT =
    "GLM_FILTER_CATEGORY_EXP_COEFFICIENT";
    public static final String SORT_BY_MNEMONIC = "SORT_BY.mnemonic";
    public static final String PREDICTIVE_CLASS_MNEMONIC = "PREDICTIVE_CLASS.mnemonic";
    /**
     * The value "Probability(%) for " ends with a space and reads as a prefix, so the caller
     * appends text after it. Dropping the trailing space when editing the row would join the two
     * words.
     */
    public static final String PRIORS_ATTRIBUTE_PROBABILITY = "PRIORS_ATTRIBUTE_PROBABILITY";
    public static final String GLM_FILTER_CATEGORY_UPPER_COEFF_LIMIT =
    "GLM_FILTER_CATEGORY_UPPER_COEFF_LIMIT";
    public static final String COEFFICIENT_ERROR_TITLE = "COEFFICIENT_ERROR_TITLE";
    public static final String ASCENDING = "ASCENDING";
    public static final String SORT_BY_STD_COEFFICIENT = "SORT_BY_STD_COEFFICIENT";
    public static final String FILTER_PROCESS_TITLE = "FILTER_PROCESS_TITLE";
    public static final String FEATURE_ERROR_TITLE = "FEATURE_ERROR_TITLE";
    public static final String GLM_FILTER_CATEGORY_EXP_LOWER_COEFF_LIMIT =
    "GLM_FILTER_CATEGORY_EXP_LOWER_COEFF_LIMIT";
    public static final String FEATURE_RENAME_TO_LABEL_ADA = "FEATURE_RENAME_TO_LABEL.ada";
    public static final String LESS_ADA = "LESS.ada";
    public static final String EXP_UPPER_COEFF_LIMIT_COLUMN = "EXP_UPPER_COEFF_LIMIT_COLUMN";
    public static final String EDITOR_COMPARE_PANEL_MNEMONIC = "EDITOR_COMPARE_PANEL_MNEMONIC";
    public static final String SORT_BY_TEST_STATISTIC = "SORT_BY_TEST_STATISTIC";
    public static final String COEFFICIENT_FAILURE = "COEFFICIENT_FAILURE";
    public static final String FEATURE_VALUE_ADA = "FEATURE_VALUE.ada";
    public static final String SORT_BY_UPPER_COEFF_LIMIT = "SORT_BY_UPPER_COEFF_LIMIT";
    public static final String PRIOR_PROBABILITY_MNEMONIC = "PRIOR_PROBABILITY.mnemonic";
    public static final String FILTER_SORT_OPTION_ADA = "FILTER_SORT_OPTION_ada";
    public static final String STATISTICS_LOADING = "STATISTICS_LOADING";
    public static final String TARGET_VALUE_ADA = "TARGET_VALUE.ada";
    public static final String SVM_FILTER_CATEGORY_COEFFICIENT = "SVM_FILTER_CATEGORY_COEFFICIENT";
    public static final String FEATURE_NAME_EMPTY = "FEATURE_NAME_EMPTY";
    /**
     * The key is "NOT_LIKE", but the value returned is "NOT LIKE" with a space. Code that compares
     * the displayed text against the constant will not match.
     */
    public static final String NOT_LIKE = "NOT_LIKE";
    public static final String ABSOLUTE_VALUE = "ABSOLUTE_VALUE";
    public static final String MAXIMUM_COEFFICENT_NULL = "MAXIMUM_COEFFICENT_NULL";
    public static final String DESCENDING = "DESCENDING";
    public static final String QUERY = "QUERY";
    public static final String MINIMUM_COEFFICENT_RANGE_ERROR = "MINIMUM_COEFFICENT_RANGE_ERROR";
    public static final String COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES = "COEFFICIENT_VIEWER_NO_TARGET_PRIORS_VALUES";
    public static final String ADD_ITEM_ICON_NAME = "ADD_ITEM_ICON_NAME";
    public static final String TARGET_VALUE_MNEMONIC = "TARGET_VALUE.mnemonic";
    public static final String MAXIMUM_COEFFICIENT_MNEMONIC = "MAXIMUM_COEFFICIENT.mnemonic";
    public static final String FEATURE_EDIT_MNEMONIC = "FEATURE_EDIT.mnemonic";
    /**
     * The stored value starts with an ampersand ("&Rename To:"). get returns the ampersand as part
     * of the string, and this class does no mnemonic processing on it.
     */
    public static final String FEATURE_RENAME_TO_LABEL = "FEATURE_RENAME_TO_LABEL";
    public static final String UPPER_COEFF_LIMIT_COLUMN = "UPPER_COEFF_LIMIT_COLUMN";
    public static final String GLM_FILTER_CATEGORY_TEST_STATISTIC = "GLM_FILTER_CATEGORY_TEST_STATISTIC";
    public static final String RETRIEVING_MODEL_DETAILS = "RETRIEVING_MODEL_DETAILS";
    public static final String SORT_BY = "SORT_BY";
    public static final String COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED_ADA = "COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED.ada";
    public static final String FILTER_USE_FILTER = "FILTER_USE_FILTER";
    public static final String FEATURE_FAILURE_MESG = "FEATURE_FAILURE_MESG";
    public static final String SORT_BY_COEFFICIENT = "SORT_BY_COEFFICIENT";
    public static final String COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED = "COEFFICIENT_ADD_ITEM_ITEMS_RETRIEVED";
    public static final String MORE = "MORE";
    /**
     * The value is a classpath-absolute path with a leading '/', such as the one used by
     * Class.getResource. get returns only the path string, not a loaded image. EXPAND_ICON,
     * EDITOR_ICON, QUERY_ICON and EDITOR_COMPARE_ICON work the same way. EDITOR_ICON and
     * EDITOR_COMPARE_ICON point to the same file.
     */
    public static final String COLLAPSE_ICON = "COLLAPSE_ICON";
    public static final String EDITOR_COMPARE_PANEL_NAME = "EDITOR_COMPARE_PANEL_NAME";
    public static final String REMOVE_ITEM_ICON_NAME = "REMOVE_ITEM_ICON_NAME";
    /**
     * The label "Bias:" pairs with BIAS_MNEMONIC ("B") and BIAS_ADA. That description covers both
     * a per-target-value bias and a whole-model bias for regression.
     */
    public static final String BIAS = "BIAS";
    public static final String PROBABILITIES_LOADING = "PROBABILITIES_LOADING";
    public static final String SORT_BY_VALUE = "SORT_BY_VALUE";
    public static final String QUERY_ADA = "QUERY.ada";
    public static final String WHERE_ATTRIBUTE_NAME_ADA = "WHERE_ATTRIBUTE_NAME.ada";
    public static final String PRIORS_ATTRIBUTE_VALUE = "PRIORS_ATTRIBUTE_VALUE";
    public static final String FILTER_PROCESS_FAILURE_MESG = "FILTER_PROCESS_FAILURE_MESG";
    /**
     * The message text is returned exactly as stored in the table, with no formatting arguments.
     * Any correction to the wording belongs in the contents row, not in this constant.
     */
    public static final String COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE =
    "COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE";
    public static final String COEFFICIENT_VIEWER_FAILURE_TITLE = "COEFFICIENT_VIEWER_FAILURE_TITLE";
    public static final String COEFFICIENT_ADD_ITEM_DETAIL_ADA = "COEFFICIENT_ADD_ITEM_DETAIL.ada";
    public static final String MAXIMUM_COEFFICENT_RANGE_ERROR = "MAXIMUM_COEFFICENT_RANGE_ERROR";
    public static final String ABSOLUTE_VALUE_ADA = "ABSOLUTE_VALUE.ada";
    public static final String COEFFICIENT_DLG_LOADING_ATTRIBUTES = "COEFFICIENT_DLG_LOADING_ATTRIBUTES";
    public static final String GLM_FILTER_CATEGORY_COEFFICIENT = "GLM_FILTER_CATEGORY_COEFFICIENT";
    public static final String FILTER_ATTRIBUTE_NAME_EMPTY = "FILTER_ATTRIBUTE_NAME_EMPTY";
    public static final String SVM_MODEL_MODEL_VIEWER_ERROR_MESG = "SVM_MODEL_MODEL_VIEWER_ERROR_MESG";
    public static final String SORT_BY_PROBABILITY = "SORT_BY_PROBABILITY";
    public static final String COEFFICIENT_ADD_ITEM_FILTER_DLG_TITLE = "COEFFICIENT_ADD_ITEM_FILTER_DLG_TITLE";
    public static final String ADD_ITEM_QUERY_FAILURE_TITLE = "ADD_ITEM_QUERY_FAILURE_TITLE";
    public static final String VALUE_COLUMN = "VALUE_COLUMN";
    public static final String GLM_FILTER_CATEGORY_VALUE = "GLM_FILTER_CATEGORY_VALUE";
    public static final String WHERE_ATTRIBUTE_NAME_MNEMONIC = "WHERE_ATTRIBUTE_NAME.mnemonic";
    public static final String ABSOLUTE_VALUE_MNEMONIC = "ABSOLUTE_VALUE.mnemonic";
    public static final String SORT_BY_ATTRIBUTE = "SORT_BY_ATTRIBUTE";
    public static final String STD_ERROR_COLUMN = "STD_ERROR_COLUMN";
    public static final String GLM_FILTER_CATEGORY_ALL_AND = "GLM_FILTER_CATEGORY_ALL_AND";
    /**
     * Together with COLLAPSE_ICON, this key gives the pair of image paths for an expand/collapse
     * control. One value is a .png path and the other a .gif path.
     */
    public static final String EXPAND_ICON = "EXPAND_ICON";
    public static final String BIAS_ADA = "BIAS.ada";
    public static final String WHERE_COEFFICIENT = "WHERE_COEFFICIENT";
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String COEFFICIENT_COLUMN = "COEFFICIENT_COLUMN";
    public static final String WHERE_ATTRIBUTE_NAME = "WHERE_ATTRIBUTE_NAME";
    public static final String PREDICTIVE_CLASS = "PREDICTIVE_CLASS";
    public static final String ROW_COUNT_ADA = "ROW_COUNT.ada";
    public static final String GLM_FILTER_CATEGORY_STD_COEFFICIENT = "GLM_FILTER_CATEGORY_STD_COEFFICIENT";
    public static final String SVM_FILTER_CATEGORY_NAME = "SVM_FILTER_CATEGORY_NAME";
    public static final String MAXIMUM_COEFFICIENT = "MAXIMUM_COEFFICIENT";
    public static final String PRIOR_PROBABILITY_ADA = "PRIOR_PROBABILITY.ada";
    public static final String FETCH_SIZE_RANGE_ERROR = "FETCH_SIZE_RANGE_ERROR";
    /**
     * The 4000-character limit appears only in the message text. This class does not measure
     * names, so the limit is enforced, if at all, by the code that reports this message.
     */
    public static final String FEATURE_NAME_TOO_LONG = "FEATURE_NAME_TOO_LONG";
    public static final String FILTER_SORT_OPTION_NAME = "FILTER_SORT_OPTION_NAME";
    public static final String QUERY_ICON = "QUERY_ICON";
    public static final String RETRIEVING_MODEL_TITLE = "RETRIEVING_MODEL_TITLE";
    public static final String SORT_BY_EXP_LOWER_COEFF_LIMIT = "SORT_BY_EXP_LOWER_COEFF_LIMIT";
    public static final String FEATURE_EDIT = "FEATURE_EDIT";
    public static final String MORE_MNEMONIC = "MORE.mnemonic";
    public static final String SORT_BY_STD_ERROR = "SORT_BY_STD_ERROR";
    public static final String FILTER_PROCESS_FAILURE_TITLE = "FILTER_PROCESS_FAILURE_TITLE";
    public static final String SVM_MODEL_VIEWER_ERROR_TITLE = "SVM_MODEL_VIEWER_ERROR_TITLE";
    public static final String EDITOR_COMPARE_ICON = "EDITOR_COMPARE_ICON";
    public static final String ADD_ITEM_SEARCH_CATEGORY_VALUE = "ADD_ITEM_SEARCH_CATEGORY_VALUE";
    public static final String WHERE_PROBABILITY = "WHERE_PROBABILITY";
    public static final String GLM_FILTER_CATEGORY_P_VALUE = "GLM_FILTER_CATEGORY_P_VALUE";
    public static final String COEFFICIENT_LOADING = "COEFFICIENT_LOADING";
    public static final String PRIORS_ATTRIBUTE_NAME = "PRIORS_ATTRIBUTE_NAME";
    public static final String FETCH_SIZE_RANGE = "FETCH_SIZE_RANGE";
    public static final String ADD_ITEM_NAME_NAME_ADA = "ADD_ITEM_NAME_NAME.ada";
    /**
     * The value is a two-argument MessageFormat pattern, the coefficients counterpart of
     * PROBABILTIES_ROWS_OUT_OF_TOTAL. Passing 10 and 250 to MessageFormat.format gives
     * "Coefficients: 10 out of 250".
     */
    public static final String COEFFICIENTS_ROWS_OUT_OF_TOTAL = "COEFFICIENTS_ROWS_OUT_OF_TOTAL";
    /**
     * The message reads as a rule that the minimum must not exceed the maximum. This class only
     * supplies the string and does not compare the two values.
     */
    public static final String MIN_MAX_COEFFICENT_RANGE_ERROR = "MIN_MAX_COEFFICENT_RANGE_ERROR";
    public static final String SVM_FILTER_CATEGORY_ALL_OR = "SVM_FILTER_CATEGORY_ALL_OR";
    public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
    public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME =
    "NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME";
    public static final String FILTER_PROCESS_MESG = "FILTER_PROCESS_MESG";
    public static final String EXP_COEFFICIENT_COLUMN = "EXP_COEFFICIENT_COLUMN";
    public static final String GLM_FILTER_CATEGORY_EXP_UPPER_COEFF_LIMIT =
    "GLM_FILTER_CATEGORY_EXP_UPPER_COEFF_LIMIT";
    /**
     * The last constant uses the "_ada" key form ("ADD_ITEM_ICON_ada"). Its row is the final entry
     * of the contents table.
     */
    public static final String ADD_ITEM_ICON_ADA = "ADD_ITEM_ICON_ada";

    /**
     * Loads the bundle on the first call and returns the cached object after that.
     * ResourceBundle.getBundle gets the base name
     * "oracle.dmt.dataminer.mviewer.coefficients.CoefficientsLrb" from getName() and searches with
     * the default locale at that moment. It can select a locale-specific variant of this class if
     * the class loader has one, and otherwise falls back to this class. Because the result is kept
     * in instance, later changes to Locale.getDefault do not change the strings returned. If no
     * bundle is found, getBundle throws MissingResourceException and instance stays null.
     */
    public static final ResourceBundle getBundle()
    {
        // Only a null cache triggers a load. Once set, the field is never cleared or replaced
        // within this class.
        if (instance == null)
        {
            // Passing the class name, not a file name, makes the lookup load this
            // ListResourceBundle subclass as the bundle. It then reads the rows through
            // getContents.
            instance =
                    ResourceBundle.getBundle(CoefficientsLrb.class.getName());
        }
        return instance;
    }

    /**
     * Looks up one string through the cached bundle, loading it on first use. For example,
     * get(FETCH_SIZE) returns "Fetch Size:" when the base class serves the lookup. An unknown key
     * throws MissingResourceException, and a null key throws NullPointerException. Both propagate
     * to the caller, because nothing here catches them.
     */
    public static String get(final String key)
    {
        return getBundle().getString(key);
    }

    /**
     * Delegates directly to get, so it returns the same string and throws the same exceptions for
     * missing or null keys. Callers can use either method interchangeably.
     */
    public static String res(final String key)
    {
        return get(key);
    }

    /**
     * Called by ListResourceBundle, not by the other methods here, the first time the bundle needs
     * its map. It returns the shared static array itself, so changes made to that array before the
     * first lookup are the rows that get loaded.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}

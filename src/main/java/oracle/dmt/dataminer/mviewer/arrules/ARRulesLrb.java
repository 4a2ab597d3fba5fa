/*
 * Supplies the English text, mnemonic letters and image resource paths for an association-rules
 * viewer as a ListResourceBundle. Each public constant holds a lookup key, the contents table
 * pairs each key with its value, and getContents hands that table to the ResourceBundle machinery.
 * Callers normally go through get or res, which route through getBundle. getBundle loads the
 * bundle once by this class's fully qualified name and caches it in a static field. Looking up a
 * key that is absent from the table throws MissingResourceException rather than returning null.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the key/value pairs live in code rather than a properties file.
 * The base class builds its own lookup table from the array that getContents returns, so
 * getContents is the only method this class has to supply. Locale-specific variants, if any, would
 * be sibling classes whose names add a locale suffix to this one, and ResourceBundle.getBundle
 * looks for them by that naming rule.
 */
public class ARRulesLrb extends ListResourceBundle {
    /**
     * Each constant's value is the exact key string used in the contents table, so a constant and
     * its table row must change together. A typo on either side makes get throw
     * MissingResourceException at the first lookup, not at compile time. Constant names mostly
     * mirror their key, with a dot in the key written as an underscore in the name;
     * FETCH_SIZE_ADA, for example, holds "FETCH_SIZE.ada".
     */
    public static final String ASSOCIATION_SUPPORT_COLUMN = "ASSOCIATION_SUPPORT_COLUMN";
    public static final String ADD_ITEMS_SORT_BY_VALUE = "ADD_ITEMS_SORT_BY_VALUE";
    /**
     * A key ending in .ada pairs with a plain key of the same stem: the plain key holds the short
     * label and the .ada key holds a full descriptive sentence. For example, FETCH_SIZE maps to
     * "Fetch Size:", while FETCH_SIZE.ada maps to the sentence about how many rules are returned.
     */
    public static final String FETCH_SIZE_ADA = "FETCH_SIZE.ada";
    public static final String DISPLAYED_ITEM_SETS = "DISPLAYED_ITEM_SETS";
    public static final String MAXIMUM_ITEMS_RULE = "MAXIMUM_ITEMS_RULE";
    public static final String RULE_VIEWER_FAILURE_MESG = "RULE_VIEWER_FAILURE_MESG";
    public static final String SELECT_SINGLE_ITEMSET = "SELECT_SINGLE_ITEMSET";
    public static final String ADD_ITEM_NAME_COLUMN = "ADD_ITEM_NAME_COLUMN";
    public static final String SHOW_RULE_CONTENT_ADA = "SHOW_RULE_CONTENT.ada";
    public static final String MINIMUM_CONFIDENCE = "MINIMUM_CONFIDENCE";
    public static final String ADD_ITEM_VALUE_COLUMN = "ADD_ITEM_VALUE_COLUMN";
    /**
     * Each .mnemonic key maps to a single character, and the bundle returns it exactly as written,
     * including lowercase letters such as "u" for MINIMUM_SUPPORT.mnemonic. The letter occurs in
     * its label: "I" for SHOW_ITEMSET_CONTENT is the first letter of "Itemset Content: ".
     */
    public static final String SHOW_ITEMSET_CONTENT_MNEMONIC = "SHOW_ITEMSET_CONTENT.mnemonic";
    public static final String FILTER_USE_FILTER_ADA = "FILTER_USE_FILTER.ada";
    public static final String SORT_BY_ITEM = "SORT_BY_ITEM";
    public static final String ADD_ITEM_DIALOG_DESC = "ADD_ITEM_DIALOG_DESC";
    public static final String FETCH_SIZE_MNEMONIC = "FETCH_SIZE.mnemonic";
    public static final String ORDER = "ORDER";
    /**
     * FAILURE_LOADING_RULES_ROW and LOADING_RULES_ROW give the two placeholder texts for a rules
     * row while a query runs or after it fails. LOADING_ITEM_SETS_ROW and ADD_ITEMS_LOADING share
     * the same "Loading..." text, so editing one does not change the others.
     */
    public static final String FAILURE_LOADING_RULES_ROW = "FAILURE_LOADING_RULES_ROW";
    public static final String LOADING_RULES_ROW = "LOADING_RULES_ROW";
    public static final String ADD_ITEM_NAME_FILTER_ADA = "ADD_ITEM_NAME_FILTER.ada";
    /**
     * EDITOR_PANEL_MNEMONIC and ITEM_SETS_PANEL_MNEMONIC put an underscore before MNEMONIC in the
     * key itself. Unlike the dotted .mnemonic keys, these cannot be built by appending ".mnemonic"
     * to a label key such as EDITOR_PANEL_NAME.
     */
    public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
    public static final String MAXIMUM_ITEMS_RULE_ADA = "MAXIMUM_ITEMS_RULE.ada";
    public static final String ADD_ITEM_INCLUDE_TYPE_ADA = "ADD_ITEM_INCLUDE_TYPE.ada";
    /**
     * RULE_LENGTH_COLUMN and ITEM_SETS_SIZE_COLUMN both map to "Item Count", while SORT_BY_ITEM
     * and FILTER_ITEMSETS_SORT_BY_SIZE both map to "Number of Items". Each key keeps its own row,
     * so changing the wording means editing every row that should change.
     */
    public static final String RULE_LENGTH_COLUMN = "RULE_LENGTH_COLUMN";
    public static final String ITEM_SETS_FILTER_MNEMONIC = "ITEM_SETS_FILTER.mnemonic";
    public static final String ADD_ITEM_INCLUDE_ASSOCIATION = "ADD_ITEM_INCLUDE_ASSOCIATION";
    public static final String ADD_ITEM_INCLUDE_TYPE_MNEMONIC = "ADD_ITEM_INCLUDE_TYPE.mnemonic";
    public static final String FILTER_BORDER_TITLE = "FILTER_BORDER_TITLE";
    public static final String QUERY_MNEMONIC = "QUERY.mnemonic";
    /**
     * Icon keys hold classpath-style paths that start with a slash, not display text. The bundle
     * treats them as ordinary strings, so loading the image is up to whoever reads the value. The
     * leading slash makes the path absolute when it is passed to Class.getResource.
     */
    public static final String CONDITION_ITEM_ICON = "CONDITION_ITEM_ICON";
    public static final String LOADING_TOTAL_ITEMSETS_FAILURE = "LOADING_TOTAL_ITEMSETS_FAILURE";
    public static final String LOADING_ITEM_SETS_HEADER = "LOADING_ITEM_SETS_HEADER";
    public static final String ADD_ITEM_QUERY_VALIDATION_MESSAGE = "ADD_ITEM_QUERY_VALIDATION_MESSAGE";
    public static final String ITEM_SETS_FILTER = "ITEM_SETS_FILTER";
    /**
     * BOTH_ITEM_ICON_ADA maps to a key ending in "_ada" with an underscore, as do
     * ASSOCIATION_ITEM_ICON_ADA, CONDITION_ITEM_ICON_ADA, REMOVE_ITEM_ICON_ADA, ADD_ITEM_ICON_ADA
     * and ORDER_ADA. Referring to the constant rather than typing the key avoids mixing this
     * spelling up with the ".ada" keys used elsewhere.
     */
    public static final String BOTH_ITEM_ICON_ADA = "BOTH_ITEM_ICON_ada";
    public static final String ADD_ITEMS_SORT_BY_SUPPORT = "ADD_ITEMS_SORT_BY_SUPPORT";
    /**
     * Keys containing CONDITION map to "Antecedent" text here and in FILTER_CATEGORY_CONDITION,
     * ADD_ITEM_INCLUDE_CONDITION and CONDITION_COLUMN, while ASSOCIATION keys map to "Consequent".
     * The exceptions are CONDITION_ITEM_ICON_NAME and ASSOCIATION_ITEM_ICON_NAME, which map to
     * "Condition" and "Association", so the key word alone does not show which text a row returns.
     */
    public static final String FILTER_CONDITION = "FILTER_CONDITION";
    public static final String ITEM_SETS_FILTER_ADA = "ITEM_SETS_FILTER.ada";
    public static final String CONFIDENCE_COLUMN = "CONFIDENCE_COLUMN";
    public static final String ADD_ITEM_RESULT_TYPE_ADA = "ADD_ITEM_RESULT_TYPE.ada";
    public static final String BOTH_ITEM_ICON_NAME = "BOTH_ITEM_ICON_NAME";
    public static final String THEN_BY = "THEN_BY";
    public static final String SORT_BY_LIFT = "SORT_BY_LIFT";
    public static final String FILTER_CATEGORY_CONDITION = "FILTER_CATEGORY_CONDITION";
    public static final String NO_ITEMS_SETS_IN_MODEL = "NO_ITEMS_SETS_IN_MODEL";
    /**
     * ADD_ITEM_FETCH_SIZE_RANGE and FETCH_SIZE_RANGE map to identical text describing a range
     * above zero up to the largest integer value. The bundle only supplies this wording and checks
     * no number against it.
     */
    public static final String ADD_ITEM_FETCH_SIZE_RANGE = "ADD_ITEM_FETCH_SIZE_RANGE";
    public static final String THEN_BY_1_MNEMONIC = "THEN_BY_1.mnemonic";
    public static final String ADD_ITEM_RESULT_TYPE = "ADD_ITEM_RESULT_TYPE";
    public static final String REMOVE_ITEM_ICON_ADA = "REMOVE_ITEM_ICON_ada";
    public static final String ADD_ITEM_FILTER_COLUMN = "ADD_ITEM_FILTER_COLUMN";
    public static final String CONDITION_ITEM_ICON_NAME = "CONDITION_ITEM_ICON_NAME";
    public static final String SORT_BY_ADA = "SORT_BY.ada";
    public static final String MORE_ADA = "MORE.ada";
    public static final String RULES_FILTER_ADA = "RULES_FILTER.ada";
    public static final String ADD_ITEM_NAME_GRID_FILTER_MNEMONIC = "ADD_ITEM_NAME_GRID_FILTER.mnemonic";
    public static final String ITEM_SETS_VIEWER_FAILURE_TITLE = "ITEM_SETS_VIEWER_FAILURE_TITLE";
    public static final String FILTER_CATEGORY_ALL = "FILTER_CATEGORY_ALL";
    public static final String ITEM_SETS_VIEWER_FAILURE_MESG = "ITEM_SETS_VIEWER_FAILURE_MESG";
    public static final String FETCH_SIZE = "FETCH_SIZE";
    public static final String ADD_ITEM_RESULT_TYPE_MNEMONIC = "ADD_ITEM_RESULT_TYPE.mnemonic";
    public static final String MINIMUM_SUPPORT_MNEMONIC = "MINIMUM_SUPPORT.mnemonic";
    public static final String FILTER_ITEMSETS_MAXIMUM_ITEMS = "FILTER_ITEMSETS_MAXIMUM_ITEMS";
    public static final String ITEM_FILTER_LBL = "ITEM_FILTER_LBL";
    public static final String ASSOCIATION_COLUMN = "ASSOCIATION_COLUMN";
    public static final String HIDE_ADA = "HIDE.ada";
    /**
     * ITEM_SETS_ICON and EDITOR_ICON map to the same image path. Pointing one of them at a
     * different file requires editing only that key's row in contents.
     */
    public static final String ITEM_SETS_ICON = "ITEM_SETS_ICON";
    public static final String AVAILABLE_ITEM_SETS = "AVAILABLE_ITEM_SETS";
    public static final String ADD_ITEM_TOPN = "ADD_ITEM_TOPN";
    public static final String ADD_ITEMS_LOADING = "ADD_ITEMS_LOADING";
    public static final String FILTER_CATEGORY_ASSOCIATION = "FILTER_CATEGORY_ASSOCIATION";
    public static final String ORDER_ADA = "ORDER_ada";
    public static final String ADD_ITEM_ITEMS_AVAILABLE = "ADD_ITEM_ITEMS_AVAILABLE";
    public static final String ADD_ITEM_DIALOG_ADVANCED_DESC = "ADD_ITEM_DIALOG_ADVANCED_DESC";
    public static final String ADD_ITEMS_SORT_BY_ATTRIBUTE = "ADD_ITEMS_SORT_BY_ATTRIBUTE";
    public static final String SORT_BY_CONFIDENCE = "SORT_BY_CONFIDENCE";
    public static final String RULE_DETAIL_LABEL_ADA = "RULE_DETAIL_LABEL.ada";
    public static final String ADD_ITEM_QUERY_ADA = "ADD_ITEM_QUERY.ada";
    public static final String ADD_ITEM_NAME_GRID_FILTER = "ADD_ITEM_NAME_GRID_FILTER";
    public static final String BOTH_ITEM_ICON = "BOTH_ITEM_ICON";
    public static final String SHOW_ITEMSET_CONTENT_ADA = "SHOW_ITEMSET_CONTENT.ada";
    public static final String ADD_ITEMS_LOADING_HEADER = "ADD_ITEMS_LOADING_HEADER";
    public static final String ADD_ITEM_QUERY_VALIDATION_TITLE = "ADD_ITEM_QUERY_VALIDATION_TITLE";
    public static final String NO_ITEM_SET_TO_DISPLAY = "NO_ITEM_SET_TO_DISPLAY";
    public static final String SORT_BY_SUPPORT = "SORT_BY_SUPPORT";
    public static final String ASSOCIATION_ITEM_ICON_ADA = "ASSOCIATION_ITEM_ICON_ada";
    public static final String FILTER_ITEMSETS_SORT_BY_ID = "FILTER_ITEMSETS_SORT_BY_ID";
    public static final String FILTER_ASSOCIATION = "FILTER_ASSOCIATION";
    public static final String ADD_ITEM_QUERY_FAILURE_MESSAGE = "ADD_ITEM_QUERY_FAILURE_MESSAGE";
    public static final String ADD_ITEM_FETCH_SIZE_MNEMONIC = "ADD_ITEM_FETCH_SIZE.mnemonic";
    public static final String ADD_ITEM_SUPPORT_COLUMN = "ADD_ITEM_SUPPORT_COLUMN";
    public static final String ADD_ITEM_NAME_GRID_FILTER_ADA = "ADD_ITEM_NAME_GRID_FILTER.ada";
    public static final String NO_ITEM_SETS_RETURNED_FROM_QUERY = "NO_ITEM_SETS_RETURNED_FROM_QUERY";
    public static final String SORT_BY_MNEMONIC = "SORT_BY.mnemonic";
    public static final String MINIMUM_LIFT = "MINIMUM_LIFT";
    public static final String ADD_ITEM_FETCH_SIZE_ADA = "ADD_ITEM_FETCH_SIZE.ada";
    /**
     * ASCENDING and DESCENDING are plain labels for the two sort directions, paired with ORDER for
     * the caption and ORDER_ada for the description. The bundle gives no ordering meaning to them
     * beyond their text.
     */
    public static final String ASCENDING = "ASCENDING";
    public static final String FILTER_PROCESS_TITLE = "FILTER_PROCESS_TITLE";
    public static final String FILTER_ITEMSETS_SORT_BY_SUPPORT = "FILTER_ITEMSETS_SORT_BY_SUPPORT";
    public static final String ADD_ITEM_INCLUDE_CONDITION = "ADD_ITEM_INCLUDE_CONDITION";
    public static final String SHOW_ITEMSET_CONTENT = "SHOW_ITEMSET_CONTENT";
    public static final String DISPLAYED_ITEM_SETS_ADA = "DISPLAYED_ITEM_SETS.ada";
    public static final String ADD_ITEM_FETCH_SIZE = "ADD_ITEM_FETCH_SIZE";
    public static final String ITEM_SETS_GLOBAL_FAILURE_TITLE = "ITEM_SETS_GLOBAL_FAILURE_TITLE";
    public static final String SHOW_RULE_CONTENT = "SHOW_RULE_CONTENT";
    public static final String DESCENDING = "DESCENDING";
    public static final String QUERY = "QUERY";
    public static final String FILTER_ERROR_TITLE = "FILTER_ERROR_TITLE";
    /**
     * FILTER_BOTH maps to "Both", whereas ADD_ITEM_INCLUDE_BOTH maps to "All", so the two "both"
     * keys show different words even though their names match.
     */
    public static final String FILTER_BOTH = "FILTER_BOTH";
    public static final String SHOW_RULE_CONTENT_MNEMONIC = "SHOW_RULE_CONTENT.mnemonic";
    public static final String ASSOCIATION_ITEM_ICON_NAME = "ASSOCIATION_ITEM_ICON_NAME";
    public static final String CONDITION_SUPPORT_COLUMN = "CONDITION_SUPPORT_COLUMN";
    public static final String ADD_ITEM_ICON_NAME = "ADD_ITEM_ICON_NAME";
    public static final String ADD_ITEM_QUERY_MNEMONIC = "ADD_ITEM_QUERY.mnemonic";
    public static final String ITEM_SETS_PANEL_MNEMONIC = "ITEM_SETS_PANEL_MNEMONIC";
    public static final String RETRIEVING_MODEL_DETAILS = "RETRIEVING_MODEL_DETAILS";
    public static final String SORT_BY = "SORT_BY";
    public static final String FILTER_USE_FILTER = "FILTER_USE_FILTER";
    public static final String FILTER_ITEMSETS_MAXIMUM_ITEMS_ADA = "FILTER_ITEMSETS_MAXIMUM_ITEMS.ada";
    public static final String ADD_ITEM_NAME_FILTER = "ADD_ITEM_NAME_FILTER";
    public static final String MINIMUM_CONFIDENCE_MNEMONIC = "MINIMUM_CONFIDENCE.mnemonic";
    public static final String MORE = "MORE";
    public static final String NO_RULES_IN_MODEL = "NO_RULES_IN_MODEL";
    public static final String COLLAPSE_ICON = "COLLAPSE_ICON";
    public static final String ADD_ITEM_NAME_CATEGORY_VALUE = "ADD_ITEM_NAME_CATEGORY_VALUE";
    public static final String NO_RULE_TO_DISPLAY = "NO_RULE_TO_DISPLAY";
    public static final String REMOVE_ITEM_ICON_NAME = "REMOVE_ITEM_ICON_NAME";
    public static final String ADD_ITEM_FILTER_FAILURE_MESG = "ADD_ITEM_FILTER_FAILURE_MESG";
    public static final String ADD_ITEM_TOPN_ADA = "ADD_ITEM_TOPN.ada";
    public static final String LOADING_ITEM_SETS_ROW = "LOADING_ITEM_SETS_ROW";
    public static final String FAILURE_LOADING_ITEM_SETS_ROW = "FAILURE_LOADING_ITEM_SETS_ROW";
    public static final String SORT_BY_VALUE = "SORT_BY_VALUE";
    public static final String QUERY_ADA = "QUERY.ada";
    public static final String ITEM_SETS_ITEMS_COLUMN = "ITEM_SETS_ITEMS_COLUMN";
    public static final String MINIMUM_ITEMS_RULE_ADA = "MINIMUM_ITEMS_RULE.ada";
    public static final String FILTER_PROCESS_FAILURE_MESG = "FILTER_PROCESS_FAILURE_MESG";
    public static final String AVAILABLE_ITEM_SETS_ADA = "AVAILABLE_ITEM_SETS.ada";
    public static final String ADD_ITEM_QUERY = "ADD_ITEM_QUERY";
    public static final String ITEM_LIST_LABEL = "ITEM_LIST_LABEL";
    /**
     * RESULT_TYPE_NAME, RESULT_TYPE_NAME_SUBNAME and RESULT_TYPE_NAME_SUBNAME_VALUE map to "Name",
     * "Name,Subname" and "Name,Subname,Value". Each adds one comma-separated part, so splitting on
     * commas gives 1, 2 and 3 parts respectively.
     */
    public static final String RESULT_TYPE_NAME = "RESULT_TYPE_NAME";
    /**
     * The three item-filter category labels are ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_OR for
     * "Items(Or)", ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_AND for "Items(And)" and
     * ITEM_SETS_FILTER_CATEGORY_ITEMS_SUBSTRING for plain "Items". The bundle holds only the
     * visible text, not how each category filters.
     */
    public static final String ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_OR = "ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_OR";
    public static final String MINIMUM_CONFIDENCE_ADA = "MINIMUM_CONFIDENCE.ada";
    public static final String ADD_ITEM_QUERY_FAILURE_TITLE = "ADD_ITEM_QUERY_FAILURE_TITLE";
    /**
     * HIDE maps to "Less" and MORE maps to "More". HIDE.mnemonic is "L", matching the visible word
     * "Less" rather than the key name, so the mnemonic follows the text and not the key.
     */
    public static final String HIDE = "HIDE";
    public static final String THEN = "THEN";
    public static final String ITEM_SETS_SUPPORT_COLUMN = "ITEM_SETS_SUPPORT_COLUMN";
    public static final String ADD_ITEM_TOPN_MNEMONIC = "ADD_ITEM_TOPN.mnemonic";
    public static final String LOADING_RULES_HEADER = "LOADING_RULES_HEADER";
    public static final String ADD_ITEM_ITEMS_RETRIEVED = "ADD_ITEM_ITEMS_RETRIEVED";
    public static final String ADD_ITEM_INCLUDE_BOTH = "ADD_ITEM_INCLUDE_BOTH";
    public static final String MINIMUM_SUPPORT = "MINIMUM_SUPPORT";
    public static final String LOADING_TOTAL_ITEMSETS_MESSAGE = "LOADING_TOTAL_ITEMSETS_MESSAGE";
    public static final String MINIMUM_ITEMS_RULE_MNEMONIC = "MINIMUM_ITEMS_RULE.mnemonic";
    public static final String ADD_ITEM_FILTER_FAILURE_TITLE = "ADD_ITEM_FILTER_FAILURE_TITLE";
    public static final String CONDITION_ITEM_ICON_ADA = "CONDITION_ITEM_ICON_ada";
    public static final String LIFT_COLUMN = "LIFT_COLUMN";
    public static final String SORT_BY_ATTRIBUTE = "SORT_BY_ATTRIBUTE";
    public static final String NO_RULES_RETURNED_FROM_QUERY = "NO_RULES_RETURNED_FROM_QUERY";
    public static final String RULE_DETAIL_LABEL = "RULE_DETAIL_LABEL";
    public static final String EXPAND_ICON = "EXPAND_ICON";
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String RULE_VIEWER_FAILURE_TITLE = "RULE_VIEWER_FAILURE_TITLE";
    public static final String ITEMSET_DETAILS_LABEL = "ITEMSET_DETAILS_LABEL";
    public static final String ITEM_SETS_PANEL_NAME = "ITEM_SETS_PANEL_NAME";
    public static final String MAXIMUM_ITEMS_RULE_MNEMONIC = "MAXIMUM_ITEMS_RULE.mnemonic";
    public static final String MINIMUM_LIFT_ADA = "MINIMUM_LIFT.ada";
    public static final String ITEMSET_DETAILS_LABEL_ADA = "ITEMSET_DETAILS_LABEL.ada";
    public static final String FETCH_SIZE_RANGE_ERROR = "FETCH_SIZE_RANGE_ERROR";
    public static final String MINIMUM_ITEMS_RULE = "MINIMUM_ITEMS_RULE";
    /**
     * ITEMS_ROWS_OUT_OF_TOTAL, like ITEMSET_ROWS_OUT_OF_TOTAL and RULES_ROWS_OUT_OF_TOTAL, holds a
     * java.text.MessageFormat pattern with two placeholders. get returns the raw pattern with the
     * braces still in it. Calling MessageFormat.format on it with 25 and 100 gives "Items: 25 out
     * of 100".
     */
    public static final String ITEMS_ROWS_OUT_OF_TOTAL = "ITEMS_ROWS_OUT_OF_TOTAL";
    public static final String QUERY_ICON = "QUERY_ICON";
    public static final String RETRIEVING_MODEL_TITLE = "RETRIEVING_MODEL_TITLE";
    public static final String MORE_MNEMONIC = "MORE.mnemonic";
    public static final String FILTER_PROCESS_FAILURE_TITLE = "FILTER_PROCESS_FAILURE_TITLE";
    public static final String RULE_ID_COLUMN = "RULE_ID_COLUMN";
    public static final String ASSOCIATION_ITEM_ICON = "ASSOCIATION_ITEM_ICON";
    public static final String HIDE_MNEMONIC = "HIDE.mnemonic";
    public static final String ITEM_SETS_GLOBAL_FAILURE_MESG = "ITEM_SETS_GLOBAL_FAILURE_MESG";
    public static final String FILTER_ITEMSETS_SORT_BY_SIZE = "FILTER_ITEMSETS_SORT_BY_SIZE";
    /**
     * IF and THEN map to uppercase text identical to their keys. Looking them up still goes
     * through the table, so a translated bundle could return different words.
     */
    public static final String IF = "IF";
    public static final String ADD_ITEM_INCLUDE_TYPE = "ADD_ITEM_INCLUDE_TYPE";
    public static final String ADD_ITEM_ITEMS_AVAILABLE_ADA = "ADD_ITEM_ITEMS_AVAILABLE.ada";
    public static final String FILTER_ITEMSETS_MAXIMUM_ITEMS_MNEMONIC = "FILTER_ITEMSETS_MAXIMUM_ITEMS.mnemonic";
    public static final String ITEMSET_ROWS_OUT_OF_TOTAL = "ITEMSET_ROWS_OUT_OF_TOTAL";
    public static final String MINIMUM_SUPPORT_ADA = "MINIMUM_SUPPORT.ada";
    public static final String ITEM_SETS_FILTER_CATEGORY_ITEMS_SUBSTRING = "ITEM_SETS_FILTER_CATEGORY_ITEMS_SUBSTRING";
    public static final String RULE_VIEWER_UNRECOGNIZED_MODEL_TYPE = "RULE_VIEWER_UNRECOGNIZED_MODEL_TYPE";
    public static final String ADD_ITEM_NAME_FILTER_MNEMONIC = "ADD_ITEM_NAME_FILTER.mnemonic";
    public static final String ADD_ITEM_ITEMS_RETRIEVED_ADA = "ADD_ITEM_ITEMS_RETRIEVED.ada";
    public static final String MINIMUM_LIFT_MNEMONIC = "MINIMUM_LIFT.mnemonic";
    public static final String FETCH_SIZE_RANGE = "FETCH_SIZE_RANGE";
    public static final String ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_AND = "ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_AND";
    public static final String RULES_ROWS_OUT_OF_TOTAL = "RULES_ROWS_OUT_OF_TOTAL";
    public static final String SELECT_SINGLE_RULE = "SELECT_SINGLE_RULE";
    public static final String ADD_ITEMS_NO_RESULTS = "ADD_ITEMS_NO_RESULTS";
    public static final String ADD_ITEMS_FAILURE = "ADD_ITEMS_FAILURE";
    public static final String ADD_ITEM_NAME_CATEGORY_NAME = "ADD_ITEM_NAME_CATEGORY_NAME";
    public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
    public static final String RESULT_TYPE_NAME_SUBNAME = "RESULT_TYPE_NAME_SUBNAME";
    public static final String SUPPORT_COLUMN = "SUPPORT_COLUMN";
    public static final String ADD_ITEM_FILTER_DIALOG_TITLE = "ADD_ITEM_FILTER_DIALOG_TITLE";
    public static final String FILTER_PROCESS_MESG = "FILTER_PROCESS_MESG";
    public static final String ITEM_SETS_SIZE_COLUMN = "ITEM_SETS_SIZE_COLUMN";
    public static final String ADD_ITEM_ICON_ADA = "ADD_ITEM_ICON_ada";
    public static final String ITEM_SETS_ID_COLUMN = "ITEM_SETS_ID_COLUMN";
    public static final String FILTER_USE_FILTER_MNEMONIC = "FILTER_USE_FILTER.mnemonic";
    public static final String CONDITION_COLUMN = "CONDITION_COLUMN";
    public static final String RESULT_TYPE_NAME_SUBNAME_VALUE = "RESULT_TYPE_NAME_SUBNAME_VALUE";
    /**
     * Caches the bundle from the first getBundle call, and null means it has not been loaded yet.
     * It is never reset, so the default locale in effect at the first call decides the text for
     * the rest of the run.
     */
    private static ResourceBundle instance = null;
    /**
     * Each row is a two-element {key, value} pair, and ListResourceBundle expects a non-null
     * String key and a non-null value in each. Row order does not affect lookup because the base
     * class builds a keyed table from the rows. A value written as several literals joined with +
     * is one compile-time string; the trailing space in the first part of RULE_VIEWER_FAILURE_MESG
     * keeps its two sentences apart.
     */
    static final Object[][] contents = new Object[][]{
        {"ASSOCIATION_SUPPORT_COLUMN", 
        "Consequent Support(%)"},
        {"ADD_ITEMS_SORT_BY_VALUE", "Value"},
        {"FETCH_SIZE.ada", 
        "Determines the number of rules to be returned."},
        {"DISPLAYED_ITEM_SETS", "Itemsets Retrieved:"},
        {"MAXIMUM_ITEMS_RULE", "Maximum Items In Rule:"},
        {"RULE_VIEWER_FAILURE_MESG", 
        "Unexpected error occured when loading rules. " +
        "Review detail section for more information."},
        {"SELECT_SINGLE_ITEMSET", 
        "Select a single itemset for itemset display."},
        {"ADD_ITEM_NAME_COLUMN", "Attribute"},
        {"SHOW_RULE_CONTENT.ada", 
        "Controls the level of detail displayed in the rule column output."},
        {"MINIMUM_CONFIDENCE", "Minimum Confidence(%):"},
        {"ADD_ITEM_VALUE_COLUMN", "Value"},
        {"SHOW_ITEMSET_CONTENT.mnemonic", "I"},
        {"FILTER_USE_FILTER.ada", 
        "Enables the use of additional filter controls."},
        {"SORT_BY_ITEM", "Number of Items"},
        {"ADD_ITEM_DIALOG_DESC", 
        "Select items to add as item filters. By default the items will be used to filter rules that include the items " +
        "within the rule's consequents. You can change this by selecting another filter rules option available " +
        "at the bottom of the dialog.  "},
        {"FETCH_SIZE.mnemonic", "F"},
        {"ORDER", "Order"},
        {"FAILURE_LOADING_RULES_ROW", "Query failed to load rules..."},
        {"LOADING_RULES_ROW", "Loading..."},
        {"ADD_ITEM_NAME_FILTER.ada", 
        "Filters the items by names that contain the supplied string."},
        {"EDITOR_PANEL_MNEMONIC", "R"},
        {"MAXIMUM_ITEMS_RULE.ada", 
        "Determines the maximum items of a rule to be returned."},
        {"ADD_ITEM_INCLUDE_TYPE.ada", 
        "Determines how the items should be used to filter rules."},
        {"RULE_LENGTH_COLUMN", "Item Count"},
        {"ITEM_SETS_FILTER.mnemonic", "F"},
        {"ADD_ITEM_INCLUDE_ASSOCIATION", "Consequent"},
        {"ADD_ITEM_INCLUDE_TYPE.mnemonic", "U"},
        {"FILTER_BORDER_TITLE", "Filter"},
        {"QUERY.mnemonic", "Q"},
        {"CONDITION_ITEM_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/condition.png"},
        {"LOADING_TOTAL_ITEMSETS_FAILURE", "Failed to display"},
        {"LOADING_ITEM_SETS_HEADER", "Query Status"},
        {"ADD_ITEM_QUERY_VALIDATION_MESSAGE", 
        "At least one row must be selected from the items table."
        },
        {"ITEM_SETS_FILTER", "Filter:"},
        {"BOTH_ITEM_ICON_ada", 
        "Sets the filter value to Both for the selected items in the table."
        },
        {"ADD_ITEMS_SORT_BY_SUPPORT", "Support"},
        {"FILTER_CONDITION", "Antecedent"},
        {"ITEM_SETS_FILTER.ada", 
        "Filters the itemsets displayed based on the string entered."},
        {"CONFIDENCE_COLUMN", "Confidence(%)"},
        {"ADD_ITEM_RESULT_TYPE.ada", 
        "Determines types of item definitions to be returned in the result set."
        },
        {"BOTH_ITEM_ICON_NAME", "Both"},
        {"THEN_BY", "Then by:"},
        {"SORT_BY_LIFT", "Lift"},
        {"FILTER_CATEGORY_CONDITION", "Antecedent"},
        {"NO_ITEMS_SETS_IN_MODEL", 
        "Model contains no itemsets. Consider rebuilding model with lower confidence and support settings."
        },
        {"ADD_ITEM_FETCH_SIZE_RANGE", 
        "Range: > 0 and <= maximum integer value."},
        {"THEN_BY_1.mnemonic", "T"},
        {"ADD_ITEM_RESULT_TYPE", "Result Type:"},
        {"REMOVE_ITEM_ICON_ada", "Removes selected items from the table."},
        {"ADD_ITEM_FILTER_COLUMN", "Filter"},
        {"CONDITION_ITEM_ICON_NAME", "Condition"},
        {"SORT_BY.ada", "Determines sorting order of the results."},
        {"MORE.ada", "Expands the user interface to expose more filter settings."
        },
        {"RULES_FILTER.ada", 
        "Filters the rules displayed based on the string entered."},
        {"ADD_ITEM_NAME_GRID_FILTER.mnemonic", "F"},
        {"ITEM_SETS_VIEWER_FAILURE_TITLE", "Failure Displaying Itemsets"},
        {"FILTER_CATEGORY_ALL", "All"},
        {"ITEM_SETS_VIEWER_FAILURE_MESG", 
        "Unexpected error occured when loading itemsets. " +
                "Review detail section for more information."},
        {"FETCH_SIZE", "Fetch Size:"},
        {"ADD_ITEM_RESULT_TYPE.mnemonic", "R"},
        {"MINIMUM_SUPPORT.mnemonic", "u"},
        {"FILTER_ITEMSETS_MAXIMUM_ITEMS", "Maximum Items In Itemset:"},
        {"ITEM_FILTER_LBL", "Item Filters"},
        {"ASSOCIATION_COLUMN", "Consequent"},
        {"HIDE.ada", "Contracts the user interface to expose less filter settings."
        },
        {"ITEM_SETS_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif"},
        {"AVAILABLE_ITEM_SETS", "Available Itemsets:"},
        {"ADD_ITEM_TOPN", "Sort By Support"},
        {"ADD_ITEMS_LOADING", "Loading..."},
        {"FILTER_CATEGORY_ASSOCIATION", "Consequent"},
        {"ORDER_ada", "Determines the sort direction."},
        {"ADD_ITEM_ITEMS_AVAILABLE", "Items Available:"},
        {"ADD_ITEM_DIALOG_ADVANCED_DESC", 
        "You can select items that are partially defined, such as only having the name component. " +
        "This allows the subname and value to accept any value.  "},
        {"ADD_ITEMS_SORT_BY_ATTRIBUTE", "Attribute"},
        {"SORT_BY_CONFIDENCE", "Confidence"},
        {"RULE_DETAIL_LABEL.ada", 
        "Displays details for the selected rules.."},
        {"ADD_ITEM_QUERY.ada", 
                "Queries the model's item sets using the supplied filtering criteria."
        },
        {"ADD_ITEM_NAME_GRID_FILTER", "Filter:"},
        {"BOTH_ITEM_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/both.png"},
        {"SHOW_ITEMSET_CONTENT.ada", 
        "Controls the level of detail displayed in the items column output."},
        {"ADD_ITEMS_LOADING_HEADER", "Query Status"},
        {"ADD_ITEM_QUERY_VALIDATION_TITLE", "Add Item Validation"},
        {"NO_ITEM_SET_TO_DISPLAY", "No Itemset Selected"},
        {"SORT_BY_SUPPORT", "Support"},
        {"ASSOCIATION_ITEM_ICON_ada", 
        "Sets the filter value to Consequent for the selected items in the table."
        },
        {"FILTER_ITEMSETS_SORT_BY_ID", "Item ID"},
        {"FILTER_ASSOCIATION", "Consequent"},
        {"ADD_ITEM_QUERY_FAILURE_MESSAGE", 
        "Unexpected error occured when querying for items. " +
                "Review detail section for more information."},
        {"ADD_ITEM_FETCH_SIZE.mnemonic", "F"},
        {"ADD_ITEM_SUPPORT_COLUMN", "Support(%)"},
        {"ADD_ITEM_NAME_GRID_FILTER.ada", 
        "Filters items displayed in table based on the filter category selected."
        },
        {"NO_ITEM_SETS_RETURNED_FROM_QUERY", 
        "No itemsets returned from query. Alter filter specification and query model."
        },
        {"SORT_BY.mnemonic", "S"},
        {"MINIMUM_LIFT", "Minimum Lift:"},
        {"ADD_ITEM_FETCH_SIZE.ada", 
        "Determines the number of items to be returned."},
        {"ASCENDING", "Ascending"},
        {"FILTER_PROCESS_TITLE", "Updating Filter"},
        {"FILTER_ITEMSETS_SORT_BY_SUPPORT", "Support"},
        {"ADD_ITEM_INCLUDE_CONDITION", "Antecedent"},
        {"SHOW_ITEMSET_CONTENT", "Itemset Content: "},
        {"DISPLAYED_ITEM_SETS.ada", 
        "The number of itemsets retrieved for display."},
        {"ADD_ITEM_FETCH_SIZE", "Fetch Size:"},
        {"ITEM_SETS_GLOBAL_FAILURE_TITLE", 
        "Failure Displaying Total Itemset Count"},
        {"SHOW_RULE_CONTENT", "Rule Content: "},
        {"DESCENDING", "Descending"},
        {"QUERY", "Query"},
        {"FILTER_ERROR_TITLE", "Filter Setting Error"},
        {"FILTER_BOTH", "Both"},
        {"SHOW_RULE_CONTENT.mnemonic", "R"},
        {"ASSOCIATION_ITEM_ICON_NAME", "Association"},
        {"CONDITION_SUPPORT_COLUMN", "Antecedent Support(%)"},
        {"ADD_ITEM_ICON_NAME", "Add"},
        {"ADD_ITEM_QUERY.mnemonic", "Q"},
        {"ITEM_SETS_PANEL_MNEMONIC", "I"},
        {"RETRIEVING_MODEL_DETAILS", "Retrieving Model Details"},
        {"SORT_BY", "Sort by:"},
        {"FILTER_USE_FILTER", "Use Filter"},
        {"FILTER_ITEMSETS_MAXIMUM_ITEMS.ada", 
        "Determines the maximum number of items for intemsets " +
            "to be returned."},
        {"ADD_ITEM_NAME_FILTER", "Name Filter:"},
        {"MINIMUM_CONFIDENCE.mnemonic", "C"},
        {"MORE", "More"},
        {"NO_RULES_IN_MODEL", 
        "Model contains no rules. Consider rebuilding model with lower confidence and support settings."
        },
        {"COLLAPSE_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/up.gif"},
        {"ADD_ITEM_NAME_CATEGORY_VALUE", "Value"},
        {"NO_RULE_TO_DISPLAY", "No Rule Selected"},
        {"REMOVE_ITEM_ICON_NAME", "Remove"},
        {"ADD_ITEM_FILTER_FAILURE_MESG", 
        "Unexpected error occured when adding item filters. Review detail section for more information."
        },
        {"ADD_ITEM_TOPN.ada", 
        "Filters the items retrieved in order of support. "},
        {"LOADING_ITEM_SETS_ROW", "Loading..."},
        {"FAILURE_LOADING_ITEM_SETS_ROW", "Query failed to load itemsets..."},
        {"SORT_BY_VALUE", "Value"},
        {"QUERY.ada", 
        "Queries the currently selected model viewer using the specified settings."
        },
        {"ITEM_SETS_ITEMS_COLUMN", "Items"},
        {"MINIMUM_ITEMS_RULE.ada", 
        "Determines the minimum items of a rule to be returned."},
        {"FILTER_PROCESS_FAILURE_MESG", 
        "Unexpected error occured when updating filter setting. " +
            "Review detail section for more information."},
        {"AVAILABLE_ITEM_SETS.ada", 
        "The total number of itemsets contained in the model."},
        {"ADD_ITEM_QUERY", "Query"},
        {"ITEM_LIST_LABEL", "Item List"},
        {"RESULT_TYPE_NAME", "Name"},
        {"ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_OR", "Items(Or)"},
        {"MINIMUM_CONFIDENCE.ada", 
        "Determines the minimum confidence value of a rule to be returned."},
        {"ADD_ITEM_QUERY_FAILURE_TITLE", "Querying Items Failure"},
        {"HIDE", "Less"},
        {"THEN", "THEN"},
        {"ITEM_SETS_SUPPORT_COLUMN", "Support(%)"},
        {"ADD_ITEM_TOPN.mnemonic", "T"},
        {"LOADING_RULES_HEADER", "Query Status"},
        {"ADD_ITEM_ITEMS_RETRIEVED", "Items Retrieved:"},
        {"ADD_ITEM_INCLUDE_BOTH", "All"},
        {"MINIMUM_SUPPORT", "Minimum Support(%):"},
        {"LOADING_TOTAL_ITEMSETS_MESSAGE", "Querying For Total Count..."},
        {"MINIMUM_ITEMS_RULE.mnemonic", "s"},
        {"ADD_ITEM_FILTER_FAILURE_TITLE", "Failure Adding Item Filters"},
        {"CONDITION_ITEM_ICON_ada", 
        "Sets the filter value to Antecedent for the selected items in the table."
        },
        {"LIFT_COLUMN", "Lift"},
        {"SORT_BY_ATTRIBUTE", "Attribute"},
        {"NO_RULES_RETURNED_FROM_QUERY", 
        "No rules returned from query. Alter filter specification and query model."
        },
        {"RULE_DETAIL_LABEL", "Rule Details:"},
        {"EXPAND_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/dropdown.png"},
        {"EDITOR_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/mvricon.gif"},
        {"RULE_VIEWER_FAILURE_TITLE", "Failure Displaying Rules"},
        {"ITEMSET_DETAILS_LABEL", "Itemset Details:"},
        {"ITEM_SETS_PANEL_NAME", "Itemsets"},
        {"MAXIMUM_ITEMS_RULE.mnemonic", "I"},
        {"MINIMUM_LIFT.ada", 
        "Determines the minimum lift value of a rule to be returned."},
        {"ITEMSET_DETAILS_LABEL.ada", 
        "Displays the detail for the selected itemsets."},
        {"FETCH_SIZE_RANGE_ERROR", "\"Fetch size must be > 0."},
        {"MINIMUM_ITEMS_RULE", "Minimum Items In Rule:"},
        {"ITEMS_ROWS_OUT_OF_TOTAL", "Items: {0} out of {1}"},
        {"QUERY_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/query.png"},
        {"RETRIEVING_MODEL_TITLE", "Retrieving Model"},
        {"MORE.mnemonic", "M"},
        {"FILTER_PROCESS_FAILURE_TITLE", "Updating Filter Failure"},
        {"RULE_ID_COLUMN", "ID"},
        {"ASSOCIATION_ITEM_ICON", 
        "/oracle/dmt/dataminer/mviewer/res/images/association.png"},
        {"HIDE.mnemonic", "L"},
        {"ITEM_SETS_GLOBAL_FAILURE_MESG", 
        "Unexpected error occured when loading total itemsets count. " +
                "Review detail section for more information."},
        {"FILTER_ITEMSETS_SORT_BY_SIZE", "Number of Items"},
        {"IF", "IF"},
        {"ADD_ITEM_INCLUDE_TYPE", "Filter Rules Using Items As:"},
        {"ADD_ITEM_ITEMS_AVAILABLE.ada", 
        "Number of items available in the model."},
        {"FILTER_ITEMSETS_MAXIMUM_ITEMS.mnemonic", "M"},
        {"ITEMSET_ROWS_OUT_OF_TOTAL", "Itemsets: {0} out of {1}"},
        {"MINIMUM_SUPPORT.ada", 
        "Determines the minimum support value of a rule to be returned."},
        {"ITEM_SETS_FILTER_CATEGORY_ITEMS_SUBSTRING", "Items"},
        {"RULE_VIEWER_UNRECOGNIZED_MODEL_TYPE",
                "Rule Model Viewer can not process the model type received."},
        {"ADD_ITEM_NAME_FILTER.mnemonic", "N"},
        {"ADD_ITEM_ITEMS_RETRIEVED.ada", 
        "Number of items retrieved from the model and displayed."},
        {"MINIMUM_LIFT.mnemonic", "L"},
        {"FETCH_SIZE_RANGE", "Range: > 0 and <= maximum integer value."},
        {"ITEM_SETS_FILTER_CATEGORY_ITEMS_PREFIX_AND", "Items(And)"},
        {"RULES_ROWS_OUT_OF_TOTAL", "Rules: {0} out of {1}"},
        {"SELECT_SINGLE_RULE", "Select a single rule for rule display."},
        {"ADD_ITEMS_NO_RESULTS", "No available items returned from query."},
        {"ADD_ITEMS_FAILURE", "Query failed to load items."},
        {"ADD_ITEM_NAME_CATEGORY_NAME", "Attribute"},
        {"EDITOR_PANEL_NAME", "Rules"},
        {"RESULT_TYPE_NAME_SUBNAME", "Name,Subname"},
        {"SUPPORT_COLUMN", "Support(%)"},
        {"ADD_ITEM_FILTER_DIALOG_TITLE", "Add Item Filters"},
        {"FILTER_PROCESS_MESG", "Filter specifications are being updated."},
        {"ITEM_SETS_SIZE_COLUMN", "Item Count"},
        {"ADD_ITEM_ICON_ada", 
        "Displays the Add Items dialog for adding items to the table."},
        {"ITEM_SETS_ID_COLUMN", "ID"},
        {"FILTER_USE_FILTER.mnemonic", "r"},
        {"CONDITION_COLUMN", "Antecedent"},    
        {"RESULT_TYPE_NAME_SUBNAME_VALUE", 
        "Name,Subname,Value"}          
    };

    /**
     * ResourceBundle.getBundle creates this bundle by reflection through a public no-argument
     * constructor, so this constructor must stay public and take no parameters.
     */
    public ARRulesLrb() {
    }

    /**
     * Returns the cached bundle, loading it on the first call with the default locale. get and res
     * both depend on this method, so every lookup shares the single cached instance.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The base-name literal must equal this class's fully qualified name. Renaming the
            // class or moving its package without editing the literal makes the call throw
            // MissingResourceException, because no class or properties file of that name is found.
            instance = 
                    ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.arrules.ARRulesLrb");
        }
        return instance;
    }

    /**
     * Returns the String for the key through getBundle().getString. A key absent from the table
     * throws MissingResourceException, and a null key throws NullPointerException. For example,
     * get(FETCH_SIZE) returns "Fetch Size:".
     */
    public static String get(String key) {
        // getString casts the stored value to String. This works for every key here because every
        // value in contents, icon paths included, is a String literal.
        return getBundle().getString(key);
    }

    /**
     * Has the same result and the same exceptions as get, since it only forwards the key to get.
     */
    public static String res(String key) {
        return get(key);
    }

    // implement the abstract method
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. The base class reads it to
        // build the lookup table that getString and the other lookups use.
        return contents;
    }
}

/*
 * Supplies the English text for the build-text, stoplist and text-transform dialogs as a list
 * resource bundle, keyed by string constants whose values equal their own names. Callers pass one
 * of those constants to get or res, and both go through getBundle. On first use, getBundle asks
 * ResourceBundle.getBundle for this class's fully qualified base name, so the platform picks a
 * locale variant if one exists and otherwise this class. The result is kept in a static field for
 * every later call. When the platform creates an instance of this class, ListResourceBundle reads
 * the key and text pairs from getContents, which returns the shared static contents table.
 */
package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Acts as both the key catalogue and the English default bundle: the public constants name the
 * keys and the contents table pairs them with text. A new message therefore needs a constant and
 * also a row that uses it, because a constant with no row makes every lookup of it fail.
 * ResourceBundle.getBundle creates this class through its implicit public no-argument constructor,
 * so adding only a constructor that takes arguments would stop the bundle from loading.
 */
public class DialogsLrb extends ListResourceBundle {
    /**
     * Every string in the national language support resource
     * bundle has a corresponding string constant, defined below, for
     * use in the get("key") method by a NLS Application.
     *
     * The following key definitions are listed in the order
     * that they actually appear in the Bundle.
     */
    public static final String STOPLIST_DELETE_STOPWORD_TOOLTIP = "STOPLIST_DELETE_STOPWORD_TOOLTIP";
    /**
     * Each value is exactly its field's own name, and getString matches the value, not the field
     * name. Renaming a field alone leaves lookups unchanged, while editing a value string changes
     * the key that the contents row and any lookup must carry.
     */
    public static final String STOPLIST_DELETE_STOPLIST_TOOLTIP = "STOPLIST_DELETE_STOPLIST_TOOLTIP";
    public static final String BUILDTEXT_COLUMN_FREQUENCY = "BUILDTEXT_COLUMN_FREQUENCY";
    public static final String STOPLIST_STOPWORD_TABLE_TITLE = "STOPLIST_STOPWORD_TABLE_TITLE";
    public static final String BUILDTEXT_OUTPUT_TAB = "BUILDTEXT_OUTPUT_TAB";
    public static final String BUILDTEXT_THEME_FULL_TYPE = "BUILDTEXT_THEME_FULL_TYPE";
    /**
     * Its text and that of ADD_STOPWORD_DUPLICATED_REMOVED describe dropping empty and repeated
     * entries from the comma-separated input that ADD_STOPWORD_DESC asks for. In "a,,a", for
     * example, there is one empty entry and one repeated entry.
     */
    public static final String ADD_STOPWORD_EMPTY_REMOVED = "ADD_STOPWORD_EMPTY_REMOVED";
    public static final String BUILDTEXT_EDIT_STOPLIST_TOOLTIP = "BUILDTEXT_EDIT_STOPLIST_TOOLTIP";
    public static final String BUILDTEXT_TRANSFORM_TYPE_THEME = "BUILDTEXT_TRANSFORM_TYPE_THEME";
    public static final String BUILDTEXT_LOADING = "BUILDTEXT_LOADING";
    /**
     * Maps to "Add/Edit Stoplist", the same text as BUILDTEXT_STOPLIST_EDIT_TRANSACTION_NAME.
     * Lookups go by key, so the two can carry different text in a locale variant without affecting
     * each other.
     */
    public static final String STOPLIST_EDIT_TRANSACTION_NAME = "STOPLIST_EDIT_TRANSACTION_NAME";
    public static final String STOPLIST_WIZ_PAGE_REVIEW = "STOPLIST_WIZ_PAGE_REVIEW";
    /**
     * Its text is "Row ID", while BUILDTEXT_CASEID maps to "CaseId:". The two keys are not
     * interchangeable, even though both name the case identifier.
     */
    public static final String BUILDTEXT_COLUMN_CASEID = "BUILDTEXT_COLUMN_CASEID";
    public static final String BUILDTEXT_STOPLIST_SELECTED = "BUILDTEXT_STOPLIST_SELECTED";
    public static final String STOPLIST_DIALOG = "STOPLIST_DIALOG";
    public static final String TRANSFORM_WIZ_OUTPUT_SOURCE = "TRANSFORM_WIZ_OUTPUT_SOURCE";
    public static final String ADD_STOPWORD_LANGUAGE = "ADD_STOPWORD_LANGUAGE";
    public static final String BUILDTEXT_COLUMN_DATA_TYPE = "BUILDTEXT_COLUMN_DATA_TYPE";
    public static final String BUILDTEXT_EDIT_TEXT_XFORM_TOOLTIP = "BUILDTEXT_EDIT_TEXT_XFORM_TOOLTIP";
    /**
     * Maps to plain "None", as BUILDTEXT_STOPLIST_NONE does. BUILDTEXT_SELECT_CASEID_NONE instead
     * maps to "<None>" with the angle brackets as literal characters, so swapping these keys
     * changes what is shown.
     */
    public static final String BUILDTEXT_LANGUAGE_NONE = "BUILDTEXT_LANGUAGE_NONE";
    public static final String BUILDTEXT_TABLE_OUTPUT_SAMPLE = "BUILDTEXT_TABLE_OUTPUT_SAMPLE";
    public static final String TRANSFORM_WIZ_OUTPUT_NEW = "TRANSFORM_WIZ_OUTPUT_NEW";
    public static final String TRANSFORM_WIZ_PAGE_NEWCOLUMNS = "TRANSFORM_WIZ_PAGE_NEWCOLUMNS";
    public static final String BUILDTEXT_STOPLIST = "BUILDTEXT_STOPLIST";
    public static final String BUILDTEXT_FREQUENCY = "BUILDTEXT_FREQUENCY";
    public static final String STOPLIST_ADD_STOPWORD_TOOLTIP = "STOPLIST_ADD_STOPWORD_TOOLTIP";
    /**
     * Paired with BUILDTEXT_FREQUENCY_TERM. The two texts differ only by the " - IDF" suffix, so
     * each choice keeps its own key and can be translated separately.
     */
    public static final String BUILDTEXT_FREQUENCY_TERM_IDF = "BUILDTEXT_FREQUENCY_TERM_IDF";
    /**
     * Maps to "Add Stoplist", the same as BUILDTEXT_ADD_STOPLIST_TOOLTIP. The keys stay distinct,
     * so editing one row leaves the other tooltip unchanged.
     */
    public static final String STOPLIST_ADD_STOPLIST_TOOLTIP = "STOPLIST_ADD_STOPLIST_TOOLTIP";
    public static final String BUILDTEXT_TABLE_TEXT_AND_TRANSFORMED = "BUILDTEXT_TABLE_TEXT_AND_TRANSFORMED";
    public static final String BUILDTEXT_NODE_EDIT_TRANSACTION_NAME = "BUILDTEXT_NODE_EDIT_TRANSACTION_NAME";
    public static final String ADD_BUILDTEXT_DIALOG_INCOMPATIBLE_COLUMNS = "ADD_BUILDTEXT_DIALOG_INCOMPATIBLE_COLUMNS";
    public static final String STOPLIST_COLUMN_LANGUAGE = "STOPLIST_COLUMN_LANGUAGE";
    public static final String BUILDTEXT_NODE_EDIT_ERROR_MESG = "BUILDTEXT_NODE_EDIT_ERROR_MESG";
    public static final String BUILDTEXT_ADD_STOPLIST_TOOLTIP = "BUILDTEXT_ADD_STOPLIST_TOOLTIP";
    public static final String STOPLIST_STOPLIST_TABLE_TITLE = "STOPLIST_STOPLIST_TABLE_TITLE";
    public static final String STOPLIST_ERROR_DUPLICATE_STOPWORD = "STOPLIST_ERROR_DUPLICATE_STOPWORD";
    public static final String APPLY_TEXT_DIALOG_TITLE = "APPLY_TEXT_DIALOG_TITLE";
    /**
     * Its text states an inclusive 30-character limit: a 30-character name meets "<= 30" and a
     * 31-character name does not. STOPLIST_WIZ_NAME_TOO_LONG carries the identical text under its
     * own key.
     */
    public static final String BUILDTEXT_NODE_INVALID_STOPLIST_NAME = "BUILDTEXT_NODE_INVALID_STOPLIST_NAME";
    public static final String BUILDTEXT_FREQUENCY_TERM = "BUILDTEXT_FREQUENCY_TERM";
    public static final String BUILDTEXT_TABLE_ALL = "BUILDTEXT_TABLE_ALL";
    /**
     * Both this key and BUILDTEXT_TOKENS_TAB map to "Tokens". BUILDTEXT_THEMES and
     * BUILDTEXT_THEMES_TAB likewise both map to "Themes", each under a separate key.
     */
    public static final String BUILDTEXT_TOKENS = "BUILDTEXT_TOKENS";
    public static final String TRANSFORM_WIZ_TRANSFORM = "TRANSFORM_WIZ_TRANSFORM";
    public static final String BUILDTEXT_TRANSFORM_TYPE_TOKEN = "BUILDTEXT_TRANSFORM_TYPE_TOKEN";
    public static final String STOPLIST_WIZ_PAGE_DEFINITION = "STOPLIST_WIZ_PAGE_DEFINITION";
    public static final String BUILDTEXT_TOKENS_EXIST_IN_STOP_LIST = "BUILDTEXT_TOKENS_EXIST_IN_STOP_LIST";
    public static final String STOPLIST_DETAILS_TITLE = "STOPLIST_DETAILS_TITLE";
    /**
     * Its text gives the same inclusive limit for output names. For example, 30 characters is
     * accepted under "<= 30" and 31 is rejected.
     */
    public static final String ADD_BUILDTEXT_DIALOG_ERROR_NAME_LONG = "ADD_BUILDTEXT_DIALOG_ERROR_NAME_LONG";
    public static final String BUILDTEXT_EDIT_STOPLIST = "BUILDTEXT_EDIT_STOPLIST";
    public static final String BUILDTEXT_CASEID = "BUILDTEXT_CASEID";
    public static final String BUILDTEXT_MULTI_PER_DOC = "BUILDTEXT_MULTI_PER_DOC";
    /**
     * Its text states a strict ordering between the two values that BUILDTEXT_MAX_NUM_PER_DOC and
     * BUILDTEXT_MAX_NUM_ALL_DOCS label. For example, 50 per document against 100 across all
     * documents satisfies "less than", but 100 against 100 does not.
     */
    public static final String BUILDTEXT_MAX_NUM_PER_DOC_ERROR = "BUILDTEXT_MAX_NUM_PER_DOC_ERROR";
    public static final String BUILDTEXT_NODE_TABLE_NO_DATA = "BUILDTEXT_NODE_TABLE_NO_DATA";
    public static final String STOPLIST_COLUMN_SOURCE = "STOPLIST_COLUMN_SOURCE";
    /**
     * Maps to "All", the same text as BUILDTEXT_TABLE_ALL. It is still looked up under its own
     * key.
     */
    public static final String BUILDTEXT_LANGUAGE_ALL = "BUILDTEXT_LANGUAGE_ALL";
    public static final String STOPLIST_SHOW_WORKFLOW_TIP = "STOPLIST_SHOW_WORKFLOW_TIP";
    public static final String BUILDTEXT_TOKENS_ADDED_TO_STOP_LIST = "BUILDTEXT_TOKENS_ADDED_TO_STOP_LIST";
    public static final String BUILDTEXT_MULTI_SINGLE_BYTE = "BUILDTEXT_MULTI_SINGLE_BYTE";
    /**
     * Its text is "Name", not the word in the field name. It matches STOPLIST_COLUMN_NAME only in
     * text, so changing one column heading leaves the other as it is.
     */
    public static final String BUILDTEXT_COLUMN_ATTRIBUTE = "BUILDTEXT_COLUMN_ATTRIBUTE";
    public static final String BUILDTEXT_ADD_TO_STOP_LIST = "BUILDTEXT_ADD_TO_STOP_LIST";
    public static final String BUILDTEXT_EXCLUDE_COLUMN_TOOLTIP = "BUILDTEXT_EXCLUDE_COLUMN_TOOLTIP";
    public static final String STOPLIST_DEFAULT_LOADING = "STOPLIST_DEFAULT_LOADING";
    public static final String BUILDTEXT_SELECT_CASEID_NONE = "BUILDTEXT_SELECT_CASEID_NONE";
    public static final String ADD_BUILDTEXT_DIALOG_ERROR_DUPLICATE_NAME = "ADD_BUILDTEXT_DIALOG_ERROR_DUPLICATE_NAME";
    public static final String BUILDTEXT_OUTPUT_COLUMN = "BUILDTEXT_OUTPUT_COLUMN";
    public static final String STOPLIST_WIZ_EXTENDS_EXISTING_STOPLISTS = "STOPLIST_WIZ_EXTENDS_EXISTING_STOPLISTS";
    public static final String BUILDTEXT_NODE_TABLE_LOAD_FAILED = "BUILDTEXT_NODE_TABLE_LOAD_FAILED";
    public static final String BUILDTEXT_STOPLIST_NONE = "BUILDTEXT_STOPLIST_NONE";
    public static final String BUILDTEXT_STOPLIST_EDIT_TRANSACTION_NAME = "BUILDTEXT_STOPLIST_EDIT_TRANSACTION_NAME";
    /**
     * Maps to "Add/Edit Text Transform", the same text as ADD_TEXT_TRANSFORM_TRANSACTION_NAME,
     * under a different key.
     */
    public static final String ADD_BUILDTEXT_TEXT_TRANSFORM_DIALOG = "ADD_BUILDTEXT_TEXT_TRANSFORM_DIALOG";
    public static final String STOPLIST_WIZ_IMPORT_STOPWORDS = "STOPLIST_WIZ_IMPORT_STOPWORDS";
    public static final String BUILDTEXT_MULTI_MULTI_BYTE = "BUILDTEXT_MULTI_MULTI_BYTE";
    public static final String STOPLIST_WIZ_NAME_TOO_LONG = "STOPLIST_WIZ_NAME_TOO_LONG";
    public static final String BUILDTEXT_COLUMN_SOURCE = "BUILDTEXT_COLUMN_SOURCE";
    public static final String BUILDTEXT_THEME_SINGLE_TYPE = "BUILDTEXT_THEME_SINGLE_TYPE";
    public static final String BUILDTEXT_VIEW_STOPLIST = "BUILDTEXT_VIEW_STOPLIST";
    public static final String TRANSFORM_WIZ_TRANSFORM_COLUMN = "TRANSFORM_WIZ_TRANSFORM_COLUMN";
    public static final String BUILDTEXT_SINGLE_FOR_ALL_DOCS = "BUILDTEXT_SINGLE_FOR_ALL_DOCS";
    public static final String BUILDTEXT_MAX_NUM_ALL_DOCS = "BUILDTEXT_MAX_NUM_ALL_DOCS";
    public static final String TEXT_DIALOG_TITLE = "TEXT_DIALOG_TITLE";
    public static final String STOPLIST_COLUMN_TYPE = "STOPLIST_COLUMN_TYPE";
    public static final String STOPLIST_ERROR_STOPWORD_EMPTY = "STOPLIST_ERROR_STOPWORD_EMPTY";
    public static final String BUILDTEXT_FEATURES_NOT_AVAILABLE = "BUILDTEXT_FEATURES_NOT_AVAILABLE";
    /**
     * Maps to "<Use Existing Column>", with the angle brackets stored as literal characters in the
     * text.
     */
    public static final String TRANSFORM_WIZ_USE_EXISTING_COLUMN = "TRANSFORM_WIZ_USE_EXISTING_COLUMN";
    public static final String BUILD_TEXT_DIALOG_TITLE = "BUILD_TEXT_DIALOG_TITLE";
    public static final String STOPLIST_WIZ_TITLE = "STOPLIST_WIZ_TITLE";
    public static final String TRANSFORM_WIZ_REVERT_ORG_NAMES = "TRANSFORM_WIZ_REVERT_ORG_NAMES";
    public static final String BUILDTEXT_NODE_NO_TOKEN_GENERATED = "BUILDTEXT_NODE_NO_TOKEN_GENERATED";
    public static final String BUILDTEXT_THEME_TYPE = "BUILDTEXT_THEME_TYPE";
    public static final String BUILDTEXT_THEMES = "BUILDTEXT_THEMES";
    public static final String STOPLIST_WIZ_EMPTY_STOPLIST = "STOPLIST_WIZ_EMPTY_STOPLIST";
    public static final String TRANSFORM_WIZ_PAGE_TRANSFORM = "TRANSFORM_WIZ_PAGE_TRANSFORM";
    public static final String STOPLIST_SHOW_DATABASE_TIP = "STOPLIST_SHOW_DATABASE_TIP";
    public static final String STOPLIST_WIZ_TABLE_TITLE = "STOPLIST_WIZ_TABLE_TITLE";
    public static final String STOPLIST_COLUMN_NAME = "STOPLIST_COLUMN_NAME";
    public static final String BUILDTEXT_TOKENS_TAB = "BUILDTEXT_TOKENS_TAB";
    public static final String BUILDTEXT_NODE_NO_THEME_GENERATED = "BUILDTEXT_NODE_NO_THEME_GENERATED";
    /**
     * Its text covers the zero case: a selection count of 0 breaks "at least one", and 1 or more
     * meets it.
     */
    public static final String STOPLIST_WIZ_NO_STOPLIST_SELECTED = "STOPLIST_WIZ_NO_STOPLIST_SELECTED";
    public static final String WARNING_TITLE = "WARNING_TITLE";
    public static final String ADD_STOPWORD_DUPLICATED_REMOVED = "ADD_STOPWORD_DUPLICATED_REMOVED";
    public static final String BUILDTEXT_OUTPUT_NOT_AVAILABLE = "BUILDTEXT_OUTPUT_NOT_AVAILABLE";
    public static final String BUILDTEXT_SOURCE_COLUMN = "BUILDTEXT_SOURCE_COLUMN";
    public static final String STOPLIST_WIZ_NAME_EMPTY = "STOPLIST_WIZ_NAME_EMPTY";
    public static final String STOPLIST_WIZ_NAME = "STOPLIST_WIZ_NAME";
    public static final String ADD_BUILDTEXT_DIALOG_ORIGINAL_SELECTED_COLUMNS = "ADD_BUILDTEXT_DIALOG_ORIGINAL_SELECTED_COLUMNS";
    /**
     * The text of this key is built from five string literals joined with "+". Each of the first
     * four pieces ends in a space, so the joins read "If this is the Build Text" rather than
     * running words together. Removing a trailing space would merge two words in the displayed
     * message.
     */
    public static final String BUILDTEXT_NODE_MISSING_TABLE = "BUILDTEXT_NODE_MISSING_TABLE";
    public static final String BUILDTEXT_DELETE_TEXT_XFORM_TOOLTIP = "BUILDTEXT_DELETE_TEXT_XFORM_TOOLTIP";
    public static final String ERROR_TITLE = "ERROR_TITLE";
    public static final String TRANSFORM_WIZ_TRANSFORM_TYPE = "TRANSFORM_WIZ_TRANSFORM_TYPE";
    public static final String BUILDTEXT_THEMES_TAB = "BUILDTEXT_THEMES_TAB";
    public static final String BUILDTEXT_NOT_XFORMED_COLUMN = "BUILDTEXT_NOT_XFORMED_COLUMN";
    /**
     * Its text tells the user to separate entries with commas. It also says stopwords serve token
     * generation, while both stopwords and stopthemes serve theme generation.
     */
    public static final String ADD_STOPWORD_DESC = "ADD_STOPWORD_DESC";
    public static final String BUILDTEXT_COLUMN_OUTPUT = "BUILDTEXT_COLUMN_OUTPUT";
    public static final String ADD_TEXT_TRANSFORM_TRANSACTION_NAME = "ADD_TEXT_TRANSFORM_TRANSACTION_NAME";
    public static final String ADD_STOPWORD_DIALOG = "ADD_STOPWORD_DIALOG";
    public static final String BUILDTEXT_COLUMN_TRANSFORM = "BUILDTEXT_COLUMN_TRANSFORM";
    /**
     * Its text and STOPLIST_WIZ_DUPLICATE_NAME both report a stoplist name clash, but with
     * different wording. They are separate keys and are not interchangeable.
     */
    public static final String STOPLIST_ERROR_DUPLICATE_STOPLIST = "STOPLIST_ERROR_DUPLICATE_STOPLIST";
    public static final String BUILDTEXT_MAX_NUM_PER_DOC = "BUILDTEXT_MAX_NUM_PER_DOC";
    public static final String BUILDTEXT_ADD_TEXT_XFORM_TOOLTIP = "BUILDTEXT_ADD_TEXT_XFORM_TOOLTIP";
    public static final String BUILDTEXT_INCLUDE_COLUMN_TOOLTIP = "BUILDTEXT_INCLUDE_COLUMN_TOOLTIP";
    public static final String ADD_BUILDTEXT_DIALOG_ERROR_TITLE = "ADD_BUILDTEXT_DIALOG_ERROR_TITLE";
    public static final String BUILDTEXT_AUTO = "BUILDTEXT_AUTO";
    public static final String TRANSFORM_WIZ_OUTPUT_ORIGINAL = "TRANSFORM_WIZ_OUTPUT_ORIGINAL";
    public static final String STOPLIST_SHOW_DEFAULT_TIP = "STOPLIST_SHOW_DEFAULT_TIP";
    public static final String STOPLIST_WIZ_DUPLICATE_NAME = "STOPLIST_WIZ_DUPLICATE_NAME";
    public static final String TRANSFORM_WIZ_APPLY_TRANSFORMS = "TRANSFORM_WIZ_APPLY_TRANSFORMS";
    /**
     * This is the last key, and its row is also the last row in contents. Appending a new constant
     * here, with its row at the end of contents, keeps the two lists in the same order.
     */
    public static final String TRANSFORM_WIZ_TITLE = "TRANSFORM_WIZ_TITLE";

    /**
     * Holds the cached bundle shared by every caller of getBundle. It stays null until the first
     * lookup, and once set the code never replaces it, so a change of default locale after that
     * point does not change which bundle get uses.
     */
    private static ResourceBundle instance = null;

    /**
     * Loads the bundle on first call and returns the cached one afterwards. With a default locale
     * of fr_FR, for example, the platform looks for a DialogsLrb_fr_FR or DialogsLrb_fr variant
     * before falling back to this class itself.
     */
    public static final ResourceBundle getBundle() {
        // The first call finds null and loads the bundle; every later call skips the load and
        // reuses the same object.
        if (instance == null) {
            // The base name must match this class's package and simple name exactly. If it named
            // no existing bundle, ResourceBundle.getBundle would throw MissingResourceException on
            // this first call.
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.buildText.DialogsLrb");
        }
        return instance;
    }

    /**
     * Resolves a key through the cached bundle. For example, get(BUILDTEXT_LOADING) calls
     * getBundle and then getString("BUILDTEXT_LOADING"), returning "Loading..." from the matching
     * row. A key with no row throws MissingResourceException, and a null key throws
     * NullPointerException; neither case returns null.
     */
    public static String get(String key) {
        // getString casts the found value to String. Every value in contents is a string literal,
        // so these keys never cause a ClassCastException.
        return getBundle().getString(key);
    }

    /**
     * Performs the same lookup as get under a second name, so both give the same result for any
     * key. For example, res(ERROR_TITLE) and get(ERROR_TITLE) both return "Error".
     */
    public static String res(String key) {
        return get(key);
    }

    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this method when the bundle first needs a key and builds its
        // key lookup from the returned rows. Each row must therefore be a two-element pair of key
        // and text, with neither element null. If two rows share a key, the later row's text is
        // the one found.
        return contents;
    }

        /**
         * Static and package-private, so it is built once when the class initializes, before any
         * instance can call getContents, and code in this package can read it directly. The row
         * order has no effect on lookup, because lookup goes by key rather than position. The
         * comma after the last row is allowed in a Java array initializer, so a new row can be
         * appended without editing the row before it.
         */
        static final Object[][] contents = {
        {STOPLIST_DELETE_STOPWORD_TOOLTIP, "Delete Selected Stopword(s)/Stoptheme(s)"},
        {STOPLIST_DELETE_STOPLIST_TOOLTIP, "Delete Selected Stoplist(s)"},
        {BUILDTEXT_COLUMN_FREQUENCY, "Frequency"},
        {STOPLIST_STOPWORD_TABLE_TITLE, "Stopwords/Stopthemes:"},
        {BUILDTEXT_OUTPUT_TAB, "Output"},
        {BUILDTEXT_THEME_FULL_TYPE, "Full"},
        {ADD_STOPWORD_EMPTY_REMOVED,
         "Empty stopwords/stopthemes are removed"},
        {BUILDTEXT_EDIT_STOPLIST_TOOLTIP, "View/Edit Selected Stoplist"},
        {BUILDTEXT_TRANSFORM_TYPE_THEME, "Theme"},
        {BUILDTEXT_LOADING, "Loading..."},
        {STOPLIST_EDIT_TRANSACTION_NAME, "Add/Edit Stoplist"},
        {STOPLIST_WIZ_PAGE_REVIEW, "Review"},
        {BUILDTEXT_COLUMN_CASEID, "Row ID"},
        {BUILDTEXT_STOPLIST_SELECTED, "Selected"},
        {STOPLIST_DIALOG, "Stoplist Editor"},
        {TRANSFORM_WIZ_OUTPUT_SOURCE, "Source Column"},
        {ADD_STOPWORD_LANGUAGE, "Language:"},
        {BUILDTEXT_COLUMN_DATA_TYPE, "Type"},
        {BUILDTEXT_EDIT_TEXT_XFORM_TOOLTIP, "Edit Text Transform(s)"},
        {BUILDTEXT_LANGUAGE_NONE, "None"},
        {BUILDTEXT_TABLE_OUTPUT_SAMPLE, "Output Sample:"},
        {TRANSFORM_WIZ_OUTPUT_NEW, "New Name"},
        {TRANSFORM_WIZ_PAGE_NEWCOLUMNS, "New Columns"},
        {BUILDTEXT_STOPLIST, "Stoplist:"},
        {BUILDTEXT_FREQUENCY, "Frequency:"},
        {STOPLIST_ADD_STOPWORD_TOOLTIP, "Add Stopwords/Stopthemes"},
        {BUILDTEXT_FREQUENCY_TERM_IDF, "Term Frequency - IDF"},
        {STOPLIST_ADD_STOPLIST_TOOLTIP, "Add Stoplist"},
        {BUILDTEXT_TABLE_TEXT_AND_TRANSFORMED, "Text and Transformed"},
        {BUILDTEXT_NODE_EDIT_TRANSACTION_NAME, "Add/Edit Text Settings"},
        {ADD_BUILDTEXT_DIALOG_INCOMPATIBLE_COLUMNS,
                "Selected columns cannot not share a transformation definition"},
        {STOPLIST_COLUMN_LANGUAGE, "Language"},
        {BUILDTEXT_NODE_EDIT_ERROR_MESG,
                "An unexpected error was encountered. View details for more information."},
        {BUILDTEXT_ADD_STOPLIST_TOOLTIP, "Add Stoplist"},
        {STOPLIST_STOPLIST_TABLE_TITLE, "Custom Stoplists:"},
        {STOPLIST_ERROR_DUPLICATE_STOPWORD,
         "Stopword/Stoptheme is not unique"},
        {APPLY_TEXT_DIALOG_TITLE, "Apply Text Details"},
        {BUILDTEXT_NODE_INVALID_STOPLIST_NAME,
         "Stoplist name should be <= 30 characters."},
        {BUILDTEXT_FREQUENCY_TERM, "Term Frequency"},
        {BUILDTEXT_TABLE_ALL, "All"},
        {BUILDTEXT_TOKENS, "Tokens"},
        {TRANSFORM_WIZ_TRANSFORM, "Transform:"},
        {BUILDTEXT_TRANSFORM_TYPE_TOKEN, "Token"},
        {STOPLIST_WIZ_PAGE_DEFINITION, "Definition"},
        {BUILDTEXT_TOKENS_EXIST_IN_STOP_LIST,
         "Selected token(s) already exists in the associated stoplist"},
        {STOPLIST_DETAILS_TITLE, "Stoplist Details"},
        {ADD_BUILDTEXT_DIALOG_ERROR_NAME_LONG,
         "Output name should be <= 30 characters."},
        {BUILDTEXT_EDIT_STOPLIST, "Edit Stoplist..."},
        {BUILDTEXT_CASEID, "CaseId:"},
        {BUILDTEXT_MULTI_PER_DOC, "Multiple languages"},
        {BUILDTEXT_MAX_NUM_PER_DOC_ERROR,
         "Max number per document value must be less than max number across all documents value"},
        {BUILDTEXT_NODE_TABLE_NO_DATA, "No data available"},
        {STOPLIST_COLUMN_SOURCE, "Source"},
        {BUILDTEXT_LANGUAGE_ALL, "All"},
        {STOPLIST_SHOW_WORKFLOW_TIP, "Show workflow stoplists"},
        {BUILDTEXT_TOKENS_ADDED_TO_STOP_LIST,
         "Selected token(s) has been added to the associated stoplist"},
        {BUILDTEXT_MULTI_SINGLE_BYTE, "Single Byte"},
        {BUILDTEXT_COLUMN_ATTRIBUTE, "Name"},
        {BUILDTEXT_ADD_TO_STOP_LIST, "Add to Stop List"},
        {BUILDTEXT_EXCLUDE_COLUMN_TOOLTIP, "Exclude Column(s) for Output"},
        {STOPLIST_DEFAULT_LOADING, "Loading default stoplist..."},
        {BUILDTEXT_SELECT_CASEID_NONE, "<None>"},
        {ADD_BUILDTEXT_DIALOG_ERROR_DUPLICATE_NAME,
         "Output name already exists."},
        {BUILDTEXT_OUTPUT_COLUMN, "Output Column:"},
        {STOPLIST_WIZ_EXTENDS_EXISTING_STOPLISTS,
         "Extends following stoplist(s)"},
        {BUILDTEXT_NODE_TABLE_LOAD_FAILED, "Load failed"},
        {BUILDTEXT_STOPLIST_NONE, "None"},
        {BUILDTEXT_STOPLIST_EDIT_TRANSACTION_NAME, "Add/Edit Stoplist"},
        {ADD_BUILDTEXT_TEXT_TRANSFORM_DIALOG, "Add/Edit Text Transform"},
        {STOPLIST_WIZ_IMPORT_STOPWORDS, "Importing Stopwords"},
        {BUILDTEXT_MULTI_MULTI_BYTE, "Multi Byte"},
        {STOPLIST_WIZ_NAME_TOO_LONG,
         "Stoplist name should be <= 30 characters."},
        {BUILDTEXT_COLUMN_SOURCE, "Source"},
        {BUILDTEXT_THEME_SINGLE_TYPE, "Single"},
        {BUILDTEXT_VIEW_STOPLIST, "View Stoplist..."},
        {TRANSFORM_WIZ_TRANSFORM_COLUMN, "Transformed Column:"},
        {BUILDTEXT_SINGLE_FOR_ALL_DOCS, "Single language"},
        {BUILDTEXT_MAX_NUM_ALL_DOCS, "Max number across all documents"},
        {TEXT_DIALOG_TITLE, "Text Reference Details"},
        {STOPLIST_COLUMN_TYPE, "Type"},
        {STOPLIST_ERROR_STOPWORD_EMPTY,
         "Stopword/Stoptheme must not be empty"},
        {BUILDTEXT_FEATURES_NOT_AVAILABLE, "Features are not available"},
        {TRANSFORM_WIZ_USE_EXISTING_COLUMN, "<Use Existing Column>"},
        {BUILD_TEXT_DIALOG_TITLE, "Build Text Details"},
        {STOPLIST_WIZ_TITLE, "New Stoplist Wizard"},
        {TRANSFORM_WIZ_REVERT_ORG_NAMES, "Revert to Original Names"},
        {BUILDTEXT_NODE_NO_TOKEN_GENERATED, "No token is generated"},
        {BUILDTEXT_THEME_TYPE, "Theme Type:"},
        {BUILDTEXT_THEMES, "Themes"},
        {STOPLIST_WIZ_EMPTY_STOPLIST, "Empty"},
        {TRANSFORM_WIZ_PAGE_TRANSFORM, "Transform"},
        {STOPLIST_SHOW_DATABASE_TIP, "Show databases stoplists"},
        {STOPLIST_WIZ_TABLE_TITLE, "Stoplists:"},
        {STOPLIST_COLUMN_NAME, "Name"},
        {BUILDTEXT_TOKENS_TAB, "Tokens"},
        {BUILDTEXT_NODE_NO_THEME_GENERATED, "No theme is generated"},
        {STOPLIST_WIZ_NO_STOPLIST_SELECTED,
         "At least one stoplist must be selected."},
        {WARNING_TITLE, "Warning"},
        {ADD_STOPWORD_DUPLICATED_REMOVED,
         "Duplicate stopwords/stopthemes are removed"},
        {BUILDTEXT_OUTPUT_NOT_AVAILABLE, "Results are not available"},
        {BUILDTEXT_SOURCE_COLUMN, "Source Column:"},
        {STOPLIST_WIZ_NAME_EMPTY, "Stoplist name must not be empty."},
        {STOPLIST_WIZ_NAME, "Name:"},
        {ADD_BUILDTEXT_DIALOG_ORIGINAL_SELECTED_COLUMNS,
                "All selected rows must be original columns"},
        {BUILDTEXT_NODE_MISSING_TABLE,
                 "Underlying data is missing. If this is the " +
                 "Build Text or the associated Apply Text node " +
                 "you should rebuild the node. " +
                 "If this is the Text Ref Node you should resynchornize "+
                 "its state with the Build node."},
        {BUILDTEXT_DELETE_TEXT_XFORM_TOOLTIP,
         "Delete Selected Text Transform(s)"},
        {ERROR_TITLE, "Error"},
        {TRANSFORM_WIZ_TRANSFORM_TYPE, "Transform Type:"},
        {BUILDTEXT_THEMES_TAB, "Themes"},
        {BUILDTEXT_NOT_XFORMED_COLUMN, "Selected Row must be a transformed column"},
        {ADD_STOPWORD_DESC,
         "Enter stopwords and stopthemes separated by commas in the box below. Stopwords are used for token generation. Both stopwords and stopthemes are used for theme generation."},
        {BUILDTEXT_COLUMN_OUTPUT, "Output"},
        {ADD_TEXT_TRANSFORM_TRANSACTION_NAME, "Add/Edit Text Transform"},
        {ADD_STOPWORD_DIALOG, "Add Stopwords/Stopthemes"},
        {BUILDTEXT_COLUMN_TRANSFORM, "Transform"},
        {STOPLIST_ERROR_DUPLICATE_STOPLIST, "Stoplist name is not unique"},
        {BUILDTEXT_MAX_NUM_PER_DOC, "Max number per document"},
        {BUILDTEXT_ADD_TEXT_XFORM_TOOLTIP, "Add Text Transform(s)"},
        {BUILDTEXT_INCLUDE_COLUMN_TOOLTIP, "Include Column(s) for Output"},
        {ADD_BUILDTEXT_DIALOG_ERROR_TITLE, "Error Add Transform"},
        {BUILDTEXT_AUTO, "Automatic"},
        {TRANSFORM_WIZ_OUTPUT_ORIGINAL, "Original Name"},
        {STOPLIST_SHOW_DEFAULT_TIP, "Show default stoplists"},
        {STOPLIST_WIZ_DUPLICATE_NAME, "Stoplist name already exists."},
        {TRANSFORM_WIZ_APPLY_TRANSFORMS, "Applying Text Transforms"},
        {TRANSFORM_WIZ_TITLE, "Apply Text Transform Wizard"},
               
    };

}

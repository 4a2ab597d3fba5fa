/*
 * Maps fixed string keys to the display text, image resource paths and descriptive sentences used
 * by a data viewer editor. Text is returned through the standard Java resource-bundle lookup. The
 * key table feeds the inherited ListResourceBundle lookup, and each public constant repeats one
 * key so callers need not type key literals. Callers go through get or res, which load the bundle
 * once through getBundle and then look up the key.
 */
package oracle.dmt.dataminer.teditor.data;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Looking up a key in the table returns its value unchanged, including any '&' characters, so
 * "&Filter:" comes back with the ampersand still in it; whoever shows the text decides what it
 * means.
 */
public class DataLrb extends ListResourceBundle
{

   /**
    * Cached result of the first getBundle call; it stays null until then and is reused after that.
    */
   private static ResourceBundle instance;
   /**
    * Each row is a {key, value} pair read by ListResourceBundle, and every value here is a String,
    * so getString can return any of them. Values are kept exactly as written; for example, the
    * DATA_VIEWER_ROW_NUMBER value is eleven characters Row number wrapped in two literal
    * double-quote characters, and the two icon entries are resource paths rather than text.
    */
   static final Object contents[][] = {
        {"DATA_VIEWER_FAILURE_MESDAGE", "Expression entered in the filter box must be a valid sql expression for a where clause."},
        {"DATA_VIEWER_DATASOURCE_SELECTION_LABEL.ada", "Selection determines whether the data is pulled from cache data or from the actual data."},
        {"DATA_VIEWER_COLUMN_NAME", "Name"},
        {"EDITOR_ICON", "/oracle/dmt/dataminer/teditor/res/images/tedticon.gif"},
        {"DATA_VIEWER_FILTER_LABEL.ada", "Enter a where clause to filter displayed data."},
        {"EDITOR_NAME", "Data"},
        {"DATA_VIEWER_DATAED_ASCENDING", "Ascending"},
        {"DATA_VIEWER_EDITOR_LOADING", "Loading ..."},
        {"DATA_VIEWER_UNIQUE_LIST_AVAILABLE", "A&vailable Columns"},
        {"DATA_VIEWER_FAILURE_NO_PARENT_NODE", "Unable to locate parent node."},
        {"EDITOR__MNEMONIC", "D"},
        {"DATA_VIEWER_FAILURE_NOT_COMPLETE_PARENT", "All parent nodes must be in a completed state in order to view data. Please run the parent node."},
        {"DATA_VIEWER_DATASOURCE_CACHE", "Cache Data"},
        {"DATA_VIEWER_EDITOR_SELECTION_REQUIRED", "No table selected"},
        {"DATA_VIEWER_FAILURE_NOT_COMPLETE_THIS_NODE", "Node must be in a completed state in order to view data. Please run the selected node."},
        {"DATA_VIEWER_FILTER_WHERE_CLAUSE", "Enter Where Clause"},
        {"DATA_VIEWER_DATAED_SORT_TITLE", "Select columns to sort by"},
        {"DATA_VIEWER_FAILURE_NO_DIAGRAM_NODE", "Unable to locate work flow node."},
        {"DATA_VIEWER_DATASOURCE_SELECTION_LABEL", "&View:"},
        {"DATA_VIEWER_FILTER_LABEL", "&Filter:"},
        {"DATA_VIEWER_DATASOURCE_ACTUAL", "Actual Data"},
        {"DATA_VIEWER_DATAED_APPLYSORT", "Apply Sort"},
        {"DATA_VIEWER_FAILURE_TITLE", "Failed to Load Data"},
        {"DATA_VIEWER_UNIQUE_LIST_SELECTED", "&Selected Columns"},
        {"REFRESH_IMAGE", "/oracle/dmt/dataminer/res/images/refresh.png"},
        {"DATA_VIEWER_FAILURE_WRONG_NODE_STATUS", "Node has to have either Ready or Complete status"},
        {"DATA_VIEWER_FAILURE_WRONG_PARENT_NODE", "Node has to be run first."},
        {"DATA_VIEWER_REFRESH_BUTTON.ada", "Refreshes the display."},
        {"DATA_VIEWER_SORT_BUTTON", "&Sort..."},
        {"DATA_VIEWER_FAILURE_MESG", "Unexpected error occured when loading data for display. Review detail section for more information."},
        {"DATA_VIEWER_FAILURE_MESG_TRY_RERUN", "Error occured when loading data for display. Try to run selected node."},
        {"DATA_VIEWER_PROGRESS_RUNNING_QUERY", "Running Query"},
        {"DATA_VIEWER_DATAED_DESC", "(Desc)"},
        {"DATA_VIEWER_FAILURE_WRONG_SQL", "Malformed SQL expression."},
        {"DATA_VIEWER_DATAED_CANCEL", "Cancel"},
        {"DATA_VIEWER_COLUMN_NOT_DISPLAYABLE", "Not Displayable"},
        {"DATA_VIEWER_STATUS_COLUMN", "Status"},
        {"DATA_VIEWER_DATAED_DESCENDING", "Descending"},
        {"DATA_VIEWER_DATAED_NULLSFIRST", "Nulls First"},
        {"DATA_VIEWER_DATAED_ASC", "(Asc)"},
        {"DATA_VIEWER_SORT_BUTTON.ada", "Displays the Sort Dialog."},
        {"DATA_VIEWER_ROW_NUMBER", "\"Row number\""},
        {"DATA_VIEWER_ACTUAL_NO_QUERY_AVAILABLE", "No query available. All data lineage nodes must be in a acceptable state."},
        {"DATA_VIEWER_PROGRESS_FETCHING_RESULTS", "Fetching Results"}
    };
    
   /**
    * Each constant's value equals a key in contents, spelled the same way, so renaming a key means
    * changing both the table row and its constant. Keys ending in ".ada" map to constants ending
    * in _ADA, because the dot cannot appear in a Java identifier.
    */
   public static final String DATA_VIEWER_FAILURE_MESDAGE = "DATA_VIEWER_FAILURE_MESDAGE";
    public static final String DATA_VIEWER_DATASOURCE_SELECTION_LABEL_ADA = "DATA_VIEWER_DATASOURCE_SELECTION_LABEL.ada";
    public static final String DATA_VIEWER_COLUMN_NAME = "DATA_VIEWER_COLUMN_NAME";
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String DATA_VIEWER_FILTER_LABEL_ADA = "DATA_VIEWER_FILTER_LABEL.ada";
    public static final String EDITOR_NAME = "EDITOR_NAME";
    public static final String DATA_VIEWER_DATAED_ASCENDING = "DATA_VIEWER_DATAED_ASCENDING";
    public static final String DATA_VIEWER_EDITOR_LOADING = "DATA_VIEWER_EDITOR_LOADING";
    public static final String DATA_VIEWER_UNIQUE_LIST_AVAILABLE = "DATA_VIEWER_UNIQUE_LIST_AVAILABLE";
    public static final String DATA_VIEWER_FAILURE_NO_PARENT_NODE = "DATA_VIEWER_FAILURE_NO_PARENT_NODE";
    public static final String EDITOR__MNEMONIC = "EDITOR__MNEMONIC";
    public static final String DATA_VIEWER_FAILURE_NOT_COMPLETE_PARENT = "DATA_VIEWER_FAILURE_NOT_COMPLETE_PARENT";
    public static final String DATA_VIEWER_DATASOURCE_CACHE = "DATA_VIEWER_DATASOURCE_CACHE";
    public static final String DATA_VIEWER_EDITOR_SELECTION_REQUIRED = "DATA_VIEWER_EDITOR_SELECTION_REQUIRED";
    public static final String DATA_VIEWER_FAILURE_NOT_COMPLETE_THIS_NODE = "DATA_VIEWER_FAILURE_NOT_COMPLETE_THIS_NODE";
    public static final String DATA_VIEWER_FILTER_WHERE_CLAUSE = "DATA_VIEWER_FILTER_WHERE_CLAUSE";
    public static final String DATA_VIEWER_DATAED_SORT_TITLE = "DATA_VIEWER_DATAED_SORT_TITLE";
    public static final String DATA_VIEWER_FAILURE_NO_DIAGRAM_NODE = "DATA_VIEWER_FAILURE_NO_DIAGRAM_NODE";
    public static final String DATA_VIEWER_DATASOURCE_SELECTION_LABEL = "DATA_VIEWER_DATASOURCE_SELECTION_LABEL";
    public static final String DATA_VIEWER_FILTER_LABEL = "DATA_VIEWER_FILTER_LABEL";
    public static final String DATA_VIEWER_DATASOURCE_ACTUAL = "DATA_VIEWER_DATASOURCE_ACTUAL";
    public static final String DATA_VIEWER_DATAED_APPLYSORT = "DATA_VIEWER_DATAED_APPLYSORT";
    public static final String DATA_VIEWER_FAILURE_TITLE = "DATA_VIEWER_FAILURE_TITLE";
    public static final String DATA_VIEWER_UNIQUE_LIST_SELECTED = "DATA_VIEWER_UNIQUE_LIST_SELECTED";
    public static final String REFRESH_IMAGE = "REFRESH_IMAGE";
    public static final String DATA_VIEWER_FAILURE_WRONG_NODE_STATUS = "DATA_VIEWER_FAILURE_WRONG_NODE_STATUS";
    public static final String DATA_VIEWER_FAILURE_WRONG_PARENT_NODE = "DATA_VIEWER_FAILURE_WRONG_PARENT_NODE";
    public static final String DATA_VIEWER_REFRESH_BUTTON_ADA = "DATA_VIEWER_REFRESH_BUTTON.ada";
    public static final String DATA_VIEWER_SORT_BUTTON = "DATA_VIEWER_SORT_BUTTON";
    public static final String DATA_VIEWER_FAILURE_MESG = "DATA_VIEWER_FAILURE_MESG";
    public static final String DATA_VIEWER_FAILURE_MESG_TRY_RERUN = "DATA_VIEWER_FAILURE_MESG_TRY_RERUN";
    public static final String DATA_VIEWER_PROGRESS_RUNNING_QUERY = "DATA_VIEWER_PROGRESS_RUNNING_QUERY";
    public static final String DATA_VIEWER_DATAED_DESC = "DATA_VIEWER_DATAED_DESC";
    public static final String DATA_VIEWER_FAILURE_WRONG_SQL = "DATA_VIEWER_FAILURE_WRONG_SQL";
    public static final String DATA_VIEWER_DATAED_CANCEL = "DATA_VIEWER_DATAED_CANCEL";
    public static final String DATA_VIEWER_COLUMN_NOT_DISPLAYABLE = "DATA_VIEWER_COLUMN_NOT_DISPLAYABLE";
    public static final String DATA_VIEWER_STATUS_COLUMN = "DATA_VIEWER_STATUS_COLUMN";
    public static final String DATA_VIEWER_DATAED_DESCENDING = "DATA_VIEWER_DATAED_DESCENDING";
    public static final String DATA_VIEWER_DATAED_NULLSFIRST = "DATA_VIEWER_DATAED_NULLSFIRST";
    public static final String DATA_VIEWER_DATAED_ASC = "DATA_VIEWER_DATAED_ASC";
    public static final String DATA_VIEWER_SORT_BUTTON_ADA = "DATA_VIEWER_SORT_BUTTON.ada";
    public static final String DATA_VIEWER_ROW_NUMBER = "DATA_VIEWER_ROW_NUMBER";
    public static final String DATA_VIEWER_ACTUAL_NO_QUERY_AVAILABLE = "DATA_VIEWER_ACTUAL_NO_QUERY_AVAILABLE";
    public static final String DATA_VIEWER_PROGRESS_FETCHING_RESULTS = "DATA_VIEWER_PROGRESS_FETCHING_RESULTS";

    /**
     * The null check and assignment are not synchronized, so two threads calling this for the
     * first time may each load the bundle; the standard ResourceBundle cache normally returns the
     * same object to both.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The base name is this class's own fully qualified name, so the standard lookup tries
            // locale-suffixed variants for the default locale first and falls back to this class
            // when none exists.
            instance = ResourceBundle.getBundle("oracle.dmt.dataminer.teditor.data.DataLrb");
        }
        return instance;
    }

    public static String get(final java.lang.String key) {
        // For example, get(EDITOR_NAME) returns "Data". A key absent from the loaded bundle makes
        // getString throw MissingResourceException, and a null key makes it throw
        // NullPointerException; neither is caught here.
        return getBundle().getString(key);
    }

    public static String res(final java.lang.String key) {
        // Delegates to get with the same key, so both methods return the same text and throw the
        // same exceptions.
        return get(key);
    }

    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy; ListResourceBundle reads it
        // when it builds its lookup table.
        return contents;
    }
   
}

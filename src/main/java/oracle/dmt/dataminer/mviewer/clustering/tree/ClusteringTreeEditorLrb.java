/*
 * Supplies the English display strings and image resource paths for the clustering tree viewer as
 * a ListResourceBundle, with a lazily cached bundle handle and static lookup helpers. Callers pass
 * one of the String constants at the end of the class to get or res. Each constant holds its own
 * name, which is also its key in the contents table, so a lookup goes through the cached bundle to
 * the matching row. get and res both go through getBundle, which loads the bundle on first use.
 */
package oracle.dmt.dataminer.mviewer.clustering.tree;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Subclasses ListResourceBundle, so the JDK builds its key map from getContents on first lookup.
 * Locale variants, if present, are found by ResourceBundle.getBundle under this base name with a
 * locale suffix.
 */
public class ClusteringTreeEditorLrb extends ListResourceBundle {
  /**
   * Cached bundle returned by getBundle. It is null until the first call; after that every lookup
   * reuses the same instance, and so the locale that was the default at that moment.
   */
  private static ResourceBundle instance = null;

  /**
   * ResourceBundle.getBundle creates the bundle reflectively, which needs this public no-argument
   * constructor.
   */
  public ClusteringTreeEditorLrb() {  }

  /**
   * Key and value pairs, one two-element row per entry, with keys matching the constant names
   * below. Values that start with a slash are classpath paths to images. CLUSTER_NAME_INUSE embeds
   * a newline so its message spans two lines. ListResourceBundle copies this table into a map, so
   * if a key appeared twice the later row would win.
   */
  static final Object[][] contents = {
    { "MODE_COLUMN", "Mode" }, 
    { "KM_NOSELECT_MESSAGE", "Select a node to view details" }, 
    { "INFO_LABEL", "Changes will be visible only in newly opened viewers" }, 
    { "TOPN_ATTRIBUTES", "Fetch Top N Attributes:" }, 
    { "APPLY", "Apply" }, 
    { "RESET_LAYOUT_ICON", "/oracle/dmt/dataminer/mviewer/dtree/res/zoombestfit_ena.png" }, 
    { "RULE_SEPARATOR_AND", "AND" }, 
    { "TRUNCATE_NAME_TIP", "Limit attribute length to a specified maximum" }, 
    { "TOP_N_ITEMS_LABEL", "Top Attributes:" }, 
    { "CONFIDENCE_COLUMN", "Importance" }, 
    { "ATTRIBUTE_COLUMN", "Name" }, 
    { "LONG_VALUES_LABEL", "Maximum Display Lengths" }, 
    { "RULE_TAB_TIP", "Rules of Selected Cluster" }, 
    { "EDIT_NODE", "Edit..." }, 
    { "ERROR_MIN_VALUE", "Enter an integer value greater than 0" }, 
    { "CENTROID_TAB", "Centroid" }, 
    { "EXPAND_ALL_ICON", "/oracle/dmt/dataminer/mviewer/dtree/res/expand-all.png" }, 
    { "RULE_SEPARATOR_IF", "IF" }, 
    { "HORIZONTAL_LAYOUT", "Horizontal" }, 
    { "QUERY_SETTINGS_TITLE", "Cluster Query Settings" }, 
    { "REFRESH_TIP", "Reload Model" }, 
    { "HORIZONTAL", "Horizontal" }, 
    { "CLUSTER_SPLIT", "Split:" }, 
    { "RULE_TAB", "Cluster Rule" }, 
    { "TRUNCATE_NAME_LABEL", "Centroid Attribute Names:" }, 
    { "CLUSTER_NAME_INUSE_TITLE", "Cluster Name in Use" }, 
    { "MEAN_COLUMN", "Mean" }, 
    { "ALL_ITEMS", "<All>" }, 
    { "CLUSTER_SPLIT_PREDICATE", "Split Predicate:" }, 
    { "CLUSTER_TITLE", "Cluster" }, 
    { "VERTICAL", "Vertical" }, 
    { "CONFIDENCE_ORDER", "Confidence" }, 
    { "ERROR_NO_INPUT", "Input value is required" }, 
    { "CLUSTER_NAME_INUSE", 
      "Specified cluster name is in use.\nPlease enter a unique cluster name." }, 
    { "NODE_OPTIONS_LABEL", "Default Node Display" }, 
    { "SHOW_DETAIL_HEADER", "Show Detailed Header" }, 
    { "SETTINGS_TIP", "Cluster Model Query Settings" }, 
    { "VERTICAL_LAYOUT", "Vertical" }, 
    { "CENTROID_ATTR_COLUMN", "Name" },
    { "CLUSTER_COUNT", "Count:" }, 
    { "TOGGLE_DETAIL_ICON", 
      "/oracle/dmt/dataminer/mviewer/dtree/res/details_ena.png" }, 
    { "MAX_DISPLAYED_ATTRIBUTES_TIP", 
      "Maximum number of top attributes visible in tree nodes" }, 
    { "CLUSTER_PERCENT", "Percent:" }, 
    { "IMPORTANCE_TAB_TIP", 
      "Importance of Attributes in Selected Cluster" }, 
    { "MAX_DISPLAYED_ATTRIBUTES", "Top Attributes:" }, 
    { "DEFAULT_PREFS_INFO_ICON", 
      "/oracle/dmt/dataminer/mviewer/dtree/res/info.png" }, 
    { "SET_AS_DEFAULT", "Save as New Default" }, 
    { "CANCEL", "Cancel" }, 
    { "TREE_DIAGRAM_H_ICON", 
      "/oracle/dmt/dataminer/mviewer/dtree/res/treediagram_hz_ena.png" }, 
    { "RULE_CONTAINER_LABEL", "Rule:" }, 
    { "DATA_SOURCE_NODE_TERTIARY", "Define Data Wizard..." }, 
    { "BUILD_NODE_SECONDARY", "Advanced Settings..." }, 
    { "TRUNCATE_VALUE_LABEL", "Centroid Values:" }, 
    { "RULE_SEPARATOR_THEN", "THEN" }, 
    { "TRUNCATE_VALUE_TIP", "Limit distinct target values to specified maximum" }, 
    { "RULES_NONE", "No Rule" }, 
    { "CENTROID_TAB_TIP", "Centroid Details" }, 
    { "LAYOUT_OPTIONS_LABEL", "Default Layout" }, 
    { "ERROR_MIN_VALUE_TITLE", "Invalid Input" }, 
    { "SETTINGS", "Query Settings..." }, 
    { "OC_NOSELECT_MESSAGE", "Select a node or a link to view details" }, 
    { "VARIANCE_COLUMN", "Variance" }, 
    { "TREE_DIAGRAM_V_ICON", 
      "/oracle/dmt/dataminer/mviewer/dtree/res/treediagram_ena.png" }, 
    { "ERROR_NO_INPUT_TITLE", "No Input" }, 
    { "IMPORTANCE_CONTAINER_LABEL", "Attributes" }, 
    { "RULE_CONSEQUENT", "Cluster is: " }, 
    { "IMPORTANCE_TAB", "Attribute Importance" }, 
    { "RENAME_CLUSTER_TITLE", "Rename Cluster" }, 
    { "CLUSTER_NAME", "Cluster Name:" }, 
    };


  /**
   * Called by ListResourceBundle the first time a key is looked up. It returns the shared static
   * array itself rather than a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * On the first call, loads the bundle by its fully qualified base name for the default locale
   * and caches it in instance. The base name must match this class's name for the JDK to fall back
   * to this class when no locale variant exists.
   */
  public static final ResourceBundle getBundle() {
      if (instance == null)
          instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.clustering.tree.ClusteringTreeEditorLrb");
      return instance;
  }
      
  /**
   * Looks up key in the cached bundle. getString throws MissingResourceException when the key is
   * absent, for example a misspelled literal used instead of a constant. It throws
   * ClassCastException if the value is not a String, which the current table cannot produce
   * because every value is a string.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }
  
  /**
   * Shorter alias for get, with the same result and exceptions.
   */
  public static String res(String key) { return get(key); }

  /**
   * Key constants, each equal to its own name and to a key in the table; passing these to get
   * avoids typos in key literals. Some separate keys currently give the same text: HORIZONTAL and
   * HORIZONTAL_LAYOUT, VERTICAL and VERTICAL_LAYOUT, ATTRIBUTE_COLUMN and CENTROID_ATTR_COLUMN,
   * and TOP_N_ITEMS_LABEL and MAX_DISPLAYED_ATTRIBUTES.
   */
  public static final String MODE_COLUMN = "MODE_COLUMN";
  public static final String KM_NOSELECT_MESSAGE = "KM_NOSELECT_MESSAGE";
  public static final String INFO_LABEL = "INFO_LABEL";
  public static final String TOPN_ATTRIBUTES = "TOPN_ATTRIBUTES";
  public static final String APPLY = "APPLY";
  public static final String RESET_LAYOUT_ICON = "RESET_LAYOUT_ICON";
  public static final String RULE_SEPARATOR_AND = "RULE_SEPARATOR_AND";
  public static final String TRUNCATE_NAME_TIP = "TRUNCATE_NAME_TIP";
  public static final String TOP_N_ITEMS_LABEL = "TOP_N_ITEMS_LABEL";
  public static final String CONFIDENCE_COLUMN = "CONFIDENCE_COLUMN";
  public static final String ATTRIBUTE_COLUMN = "ATTRIBUTE_COLUMN";
  public static final String LONG_VALUES_LABEL = "LONG_VALUES_LABEL";
  public static final String RULE_TAB_TIP = "RULE_TAB_TIP";
  public static final String EDIT_NODE = "EDIT_NODE";
  public static final String ERROR_MIN_VALUE = "ERROR_MIN_VALUE";
  public static final String CENTROID_TAB = "CENTROID_TAB";
  public static final String EXPAND_ALL_ICON = "EXPAND_ALL_ICON";
  public static final String RULE_SEPARATOR_IF = "RULE_SEPARATOR_IF";
  public static final String HORIZONTAL_LAYOUT = "HORIZONTAL_LAYOUT";
  public static final String QUERY_SETTINGS_TITLE = "QUERY_SETTINGS_TITLE";
  public static final String REFRESH_TIP = "REFRESH_TIP";
  public static final String HORIZONTAL = "HORIZONTAL";
  public static final String CLUSTER_SPLIT = "CLUSTER_SPLIT";
  public static final String RULE_TAB = "RULE_TAB";
  public static final String TRUNCATE_NAME_LABEL = "TRUNCATE_NAME_LABEL";
  public static final String CLUSTER_NAME_INUSE_TITLE = 
      "CLUSTER_NAME_INUSE_TITLE";
  public static final String MEAN_COLUMN = "MEAN_COLUMN";
  public static final String ALL_ITEMS = "ALL_ITEMS";
  public static final String CLUSTER_SPLIT_PREDICATE = "CLUSTER_SPLIT_PREDICATE";
  public static final String CLUSTER_TITLE = "CLUSTER_TITLE";
  public static final String VERTICAL = "VERTICAL";
  public static final String CONFIDENCE_ORDER = "CONFIDENCE_ORDER";
  public static final String ERROR_NO_INPUT = "ERROR_NO_INPUT";
  public static final String CLUSTER_NAME_INUSE = "CLUSTER_NAME_INUSE";
  public static final String NODE_OPTIONS_LABEL = "NODE_OPTIONS_LABEL";
  public static final String SHOW_DETAIL_HEADER = "SHOW_DETAIL_HEADER";
  public static final String SETTINGS_TIP = "SETTINGS_TIP";
  public static final String VERTICAL_LAYOUT = "VERTICAL_LAYOUT";
  public static final String CENTROID_ATTR_COLUMN = "CENTROID_ATTR_COLUMN";
  public static final String CLUSTER_COUNT = "CLUSTER_COUNT";
  public static final String TOGGLE_DETAIL_ICON = "TOGGLE_DETAIL_ICON";
  public static final String MAX_DISPLAYED_ATTRIBUTES_TIP = 
      "MAX_DISPLAYED_ATTRIBUTES_TIP";
  public static final String CLUSTER_PERCENT = "CLUSTER_PERCENT";
  public static final String IMPORTANCE_TAB_TIP = "IMPORTANCE_TAB_TIP";
  public static final String MAX_DISPLAYED_ATTRIBUTES = 
      "MAX_DISPLAYED_ATTRIBUTES";
  public static final String DEFAULT_PREFS_INFO_ICON = 
      "DEFAULT_PREFS_INFO_ICON";
  public static final String SET_AS_DEFAULT = "SET_AS_DEFAULT";
  public static final String CANCEL = "CANCEL";
  public static final String TREE_DIAGRAM_H_ICON = "TREE_DIAGRAM_H_ICON";
  public static final String RULE_CONTAINER_LABEL = "RULE_CONTAINER_LABEL";
  public static final String DATA_SOURCE_NODE_TERTIARY = 
      "DATA_SOURCE_NODE_TERTIARY";
  public static final String BUILD_NODE_SECONDARY = "BUILD_NODE_SECONDARY";
  public static final String TRUNCATE_VALUE_LABEL = "TRUNCATE_VALUE_LABEL";
  public static final String RULE_SEPARATOR_THEN = "RULE_SEPARATOR_THEN";
  public static final String TRUNCATE_VALUE_TIP = "TRUNCATE_VALUE_TIP";
  public static final String RULES_NONE = "RULES_NONE";
  public static final String CENTROID_TAB_TIP = "CENTROID_TAB_TIP";
  public static final String LAYOUT_OPTIONS_LABEL = "LAYOUT_OPTIONS_LABEL";
  public static final String ERROR_MIN_VALUE_TITLE = "ERROR_MIN_VALUE_TITLE";
  public static final String SETTINGS = "SETTINGS";
  public static final String OC_NOSELECT_MESSAGE = "OC_NOSELECT_MESSAGE";
  public static final String VARIANCE_COLUMN = "VARIANCE_COLUMN";
  public static final String TREE_DIAGRAM_V_ICON = "TREE_DIAGRAM_V_ICON";
  public static final String ERROR_NO_INPUT_TITLE = "ERROR_NO_INPUT_TITLE";
  public static final String IMPORTANCE_CONTAINER_LABEL = 
      "IMPORTANCE_CONTAINER_LABEL";
  /**
   * Its value ends with a space, so text appended directly after it is separated from the colon.
   */
  public static final String RULE_CONSEQUENT = "RULE_CONSEQUENT";
  public static final String IMPORTANCE_TAB = "IMPORTANCE_TAB";
  public static final String RENAME_CLUSTER_TITLE = "RENAME_CLUSTER_TITLE";
  public static final String CLUSTER_NAME = "CLUSTER_NAME";
}

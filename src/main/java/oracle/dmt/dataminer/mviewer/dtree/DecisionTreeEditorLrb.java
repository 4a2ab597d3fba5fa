/*
 * Supplies the English texts and icon resource paths of the decision-tree viewer as a
 * ListResourceBundle, with one public String constant naming each key. Callers pass a constant to
 * get, or to res, which forwards to get. get reads the bundle that getBundle loads once by this
 * class's own name and caches. The standard ResourceBundle lookup finds this class and reads its
 * pairs through getContents.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DecisionTreeEditorLrb extends ListResourceBundle
{
  /**
   * Cached bundle; null until the first getBundle call loads it.
   */
  private static ResourceBundle instance;

  /**
   * Each row is a key followed by its value. The _ICON rows hold resource paths rather than
   * display text. The {0} and {1} in TREE_NODE_MIN_MAX are returned unfilled by get, so the caller
   * must fill them. HORIZONTAL and HORIZONTAL_LAYOUT share the text "Horizontal" but remain
   * separate keys.
   */
  static final Object[][] contents = new Object[][]
    {
    {"INFO_LABEL", "Changes will be visible only in newly opened viewers"},
    {"SURROGATE_LABEL", "Surrogate Rules"},
    {"TREE_NODE_MIN_MAX", "Please enter a value between {0} and {1}."},
    {"RESET_LAYOUT_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/zoombestfit_ena.png"},
    {"RULE_SEPARATOR_AND", "AND"},
    {"NODE_SPLIT_PREDICATE", "Split Predicate:"},
    {"NODE_ID", "Node:"},
    {"LONG_VALUES_LABEL", "Target Value"},
    {"EDIT_NODE", "Edit..."},
    {"SHOW_HISTOGRAM", "Show Histogram"},
    {"EXPAND_ALL_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/expand-all.png"},
    {"NODE_CONFIDENCE", "Confidence:"},
    {"RULE_SEPARATOR_IF", "IF"},
    {"HORIZONTAL_LAYOUT", "Horizontal"},
    {"HORIZONTAL", "Horizontal"},
    {"RULE_LABEL", "Rules"},
    {"SORT_OPTIONS_LABEL", "Sort Target Values By"},
    {"NULL_RULE_ELEMENT", "Error: Null Rule Element"},
    {"SORT_BY_CONFIDENCE", "Sort by Confidence"},
    {"TRUNCATE_TIP", "Limit distinct target values to specified maximum"},
    {"VERTICAL", "Vertical"},
    {"CONFIDENCE_ORDER", "Confidence"},
    {"MAX_TARGET_VALUES_TIP", "Maximum Number of Target Values to Show"},
    {"LINK", "Link"},
    {"MAX_TARGET_VALUES", "Maximum Target Values:"},
    {"NODE_OPTIONS_LABEL", "Default Node Display"},
    {"SHOW_DETAIL_HEADER", "Show Detailed Header"},
    {"SHOW_HISTOGRAM_TIP", "Node Histogram"},
    {"VERTICAL_LAYOUT", "Vertical"},
    {"NODE_PREDICTION", "Prediction:"},
    {"TOGGLE_DETAIL_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/details_ena.png"},
    {"SORT_CONFIDENCE_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/sortnumberdescending_ena.png"},
    {"SORT_TIP", "Target Value Sort"},
    {"NODE_SUPPORT", "Support:"},
    {"DEFAULT_PREFS_INFO_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/info.png"},
    {"SORT_BY_ROOT_ORDER", "Sort by Root Order"},
    {"TREE_DIAGRAM_H_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/treediagram_hz_ena.png"},
    {"DATA_SOURCE_NODE_TERTIARY", "Define Data Wizard..."},
    {"SORT_NATURAL_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/sort_location.png"},
    {"BUILD_NODE_SECONDARY", "Advanced Settings..."},
    {"RULE_SEPARATOR_THEN", "THEN"},
    {"MULTI_SELECTION",
    "Multiple objects selected. Select a single node or link to view details."},
    {"NO_SELECTION",
    "No selection.  Select a single node or link to view details."},
    {"ROOT_ORDER", "Root Node Order"},
    {"LAYOUT_OPTIONS_LABEL", "Default Layout"},
    {"TRUNCATE_LABEL", "Maximum Length:"},
    {"TOGGLE_BAR_GRAPH_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/bargraph_ena.png"},
    {"RESET_LAYOUT", "Reset Layout"},
    {"NULL_PREDICATE", "Error: Null Predicate"},
    {"TREE_DIAGRAM_V_ICON",
    "/oracle/dmt/dataminer/mviewer/dtree/res/treediagram_ena.png"},
    {"NODE_SPLIT", "Split:"}
    };


  /**
   * Each constant equals its own key string. Adding a key needs both a row in contents and a
   * constant here; a constant with no matching row makes get throw MissingResourceException.
   */
  public static final String INFO_LABEL = "INFO_LABEL";
  public static final String SURROGATE_LABEL = "SURROGATE_LABEL";
  public static final String TREE_NODE_MIN_MAX = "TREE_NODE_MIN_MAX";
  public static final String RESET_LAYOUT_ICON = "RESET_LAYOUT_ICON";
  public static final String RULE_SEPARATOR_AND = "RULE_SEPARATOR_AND";
  public static final String NODE_SPLIT_PREDICATE = "NODE_SPLIT_PREDICATE";
  public static final String NODE_ID = "NODE_ID";
  public static final String LONG_VALUES_LABEL = "LONG_VALUES_LABEL";
  /**
   * Used by DecisionTreeContextMenu as the label of the primary edit item.
   */
  public static final String EDIT_NODE = "EDIT_NODE";
  public static final String SHOW_HISTOGRAM = "SHOW_HISTOGRAM";
  public static final String EXPAND_ALL_ICON = "EXPAND_ALL_ICON";
  public static final String NODE_CONFIDENCE = "NODE_CONFIDENCE";
  public static final String RULE_SEPARATOR_IF = "RULE_SEPARATOR_IF";
  public static final String HORIZONTAL_LAYOUT = "HORIZONTAL_LAYOUT";
  public static final String HORIZONTAL = "HORIZONTAL";
  public static final String RULE_LABEL = "RULE_LABEL";
  public static final String SORT_OPTIONS_LABEL = "SORT_OPTIONS_LABEL";
  public static final String NULL_RULE_ELEMENT = "NULL_RULE_ELEMENT";
  public static final String SORT_BY_CONFIDENCE = "SORT_BY_CONFIDENCE";
  public static final String TRUNCATE_TIP = "TRUNCATE_TIP";
  public static final String VERTICAL = "VERTICAL";
  public static final String CONFIDENCE_ORDER = "CONFIDENCE_ORDER";
  public static final String MAX_TARGET_VALUES_TIP = "MAX_TARGET_VALUES_TIP";
  public static final String LINK = "LINK";
  public static final String MAX_TARGET_VALUES = "MAX_TARGET_VALUES";
  public static final String NODE_OPTIONS_LABEL = "NODE_OPTIONS_LABEL";
  public static final String SHOW_DETAIL_HEADER = "SHOW_DETAIL_HEADER";
  public static final String SHOW_HISTOGRAM_TIP = "SHOW_HISTOGRAM_TIP";
  public static final String VERTICAL_LAYOUT = "VERTICAL_LAYOUT";
  public static final String NODE_PREDICTION = "NODE_PREDICTION";
  public static final String TOGGLE_DETAIL_ICON = "TOGGLE_DETAIL_ICON";
  public static final String SORT_CONFIDENCE_ICON = "SORT_CONFIDENCE_ICON";
  public static final String SORT_TIP = "SORT_TIP";
  public static final String NODE_SUPPORT = "NODE_SUPPORT";
  public static final String DEFAULT_PREFS_INFO_ICON = "DEFAULT_PREFS_INFO_ICON";
  public static final String SORT_BY_ROOT_ORDER = "SORT_BY_ROOT_ORDER";
  public static final String TREE_DIAGRAM_H_ICON = "TREE_DIAGRAM_H_ICON";
  /**
   * Used by DecisionTreeContextMenu as the tertiary edit label.
   */
  public static final String DATA_SOURCE_NODE_TERTIARY = "DATA_SOURCE_NODE_TERTIARY";
  public static final String SORT_NATURAL_ICON = "SORT_NATURAL_ICON";
  /**
   * Used by DecisionTreeContextMenu as the secondary edit label.
   */
  public static final String BUILD_NODE_SECONDARY = "BUILD_NODE_SECONDARY";
  public static final String RULE_SEPARATOR_THEN = "RULE_SEPARATOR_THEN";
  public static final String MULTI_SELECTION = "MULTI_SELECTION";
  public static final String NO_SELECTION = "NO_SELECTION";
  public static final String ROOT_ORDER = "ROOT_ORDER";
  public static final String LAYOUT_OPTIONS_LABEL = "LAYOUT_OPTIONS_LABEL";
  public static final String TRUNCATE_LABEL = "TRUNCATE_LABEL";
  public static final String TOGGLE_BAR_GRAPH_ICON = "TOGGLE_BAR_GRAPH_ICON";
  public static final String RESET_LAYOUT = "RESET_LAYOUT";
  public static final String NULL_PREDICATE = "NULL_PREDICATE";
  public static final String TREE_DIAGRAM_V_ICON = "TREE_DIAGRAM_V_ICON";
  public static final String NODE_SPLIT = "NODE_SPLIT";


  /**
   * The base name joins to this class's fully qualified name, so the standard lookup loads this
   * class for the default locale. Once cached, the same bundle is returned even if the default
   * locale changes later.
   */
  public static final ResourceBundle getBundle()
  {

    {
      if (instance ==null)
      {
        instance =
          ResourceBundle.getBundle("oracle." +
                                   "dmt.dataminer.mviewer.dtree." +
                                   "DecisionTreeEditorLrb");
      }
      return instance;
    }
  }

  /**
   * getString throws MissingResourceException for an unknown key and NullPointerException for a
   * null label. A value that was not a String would throw ClassCastException, but every value in
   * contents is a String.
   */
  public static String get(String label)
  {
    return getBundle().getString(label);
  }

  /**
   * Same lookup as get, under a second name.
   */
  public static String res(String label)
  {
    return get(label);
  }


  /**
   * Returns the shared array itself; ListResourceBundle reads it once to build its key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

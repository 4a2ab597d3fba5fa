/*
 * Supplies the English text for the Build Text node selection dialog as a ListResourceBundle. The
 * contents array pairs each key with its display string. A matching String constant exists for
 * each key, so callers can avoid mistyped literals. get and res look keys up through a bundle that
 * is loaded lazily and then cached in a static field, and getContents hands the array to the
 * ListResourceBundle machinery.
 */
package oracle.dmt.dataminer.workflow.dialog.text;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class TextDialogLrb extends ListResourceBundle
{

  /**
   * Each entry is a {key, text} pair. Keys must be unique, and each key needs a matching constant
   * below; a key missing from this table makes get throw at runtime.
   */
  static final Object[][] contents =
  {
   { "REFRESHING_NODE_NAMES_MESSAGE",           "Retrieving project and workflow names."},
   { "REFRESHING_NODE_NOT_FOUND",               "Unable to find referenced Build Text Node."},
   { "BUILD_TEXT_NODES",                        "Available Nodes"},
   { "RETRIEVING_NODE_CONTENTS_MESSAGE",        "Retrieving node contents"},
   { "SELECT_NODE_REF_BUTTON_TOOLTIP",          "Select a Node Reference"},
   { "SHOW_WORKFLOW_LABEL",                     "&Show"},
   { "WORKFLOW_FILTER_ALL",                     "All Workflows"},
   { "REFRESHING_NODE_NAMES_TITLE",             "Refreshing Contents"},
   { "SELECT_NODE_DIALOG_TITLE",                "Select Build Text Node"},
   { "REFRESH_NODE_REF_BUTTON_TOOLTIP",         "Refreshes details from referenced node."},
   { "WORKFLOW_FILTER_CURRENT",                 "Current Workflow"},
   { "TEXT_NODE_EDIT_TRANSACTION_NAME",         "Add/Edit Text Reference"},
   { "SELECT_NODE_COLUMN_PROJ_NAME",            "Project"},
   { "SELECT_NODE_INSTRUCTION",                 "<Select a Build Node>"},
   { "VIEW_TEXT_COLUMN_SPECIFICATION",          "View Text Transformation"},
   { "SELECT_NODE_COLUMN_NODE_STATUS",          "Status"},
   { "SELECT_NODE_COLUMN_NODE_NAME",            "Node"},
   { "SHOW_WORKFLOW_LABEL_ADA",                 "The selected workflow setting will filter what nodes are displayed."},
   { "RETRIEVING_NODE_CONTENTS_TITLE",          "Processing Selection"},
   { "SELECT_NODE_COLUMN_WK_NAME",              "Workflow"},
   { "SELECT_NODE_ERR_ONLY_COMPLETED_NODES",    "Only nodes in completed state can be selected."},
   { "SELECT_NODE_REF_BUTTON",                  "Select..."},
   { "SELECT_NODE_ERR_NO_NODE_SELECTED",        "A node from the table must be selected."},

  };


  /**
   * Each constant's value is identical to its key string. For example,
   * SELECT_NODE_COLUMN_NODE_NAME resolves through get to "Node".
   */
  public static final String REFRESHING_NODE_NAMES_MESSAGE        = "REFRESHING_NODE_NAMES_MESSAGE";
  public static final String REFRESHING_NODE_NOT_FOUND            = "REFRESHING_NODE_NOT_FOUND";
  public static final String BUILD_TEXT_NODES                     = "BUILD_TEXT_NODES";
  public static final String RETRIEVING_NODE_CONTENTS_MESSAGE     = "RETRIEVING_NODE_CONTENTS_MESSAGE";
  public static final String SELECT_NODE_REF_BUTTON_TOOLTIP       = "SELECT_NODE_REF_BUTTON_TOOLTIP";
  public static final String SHOW_WORKFLOW_LABEL                  = "SHOW_WORKFLOW_LABEL";
  public static final String WORKFLOW_FILTER_ALL                  = "WORKFLOW_FILTER_ALL";
  public static final String REFRESHING_NODE_NAMES_TITLE          = "REFRESHING_NODE_NAMES_TITLE";
  public static final String SELECT_NODE_DIALOG_TITLE             = "SELECT_NODE_DIALOG_TITLE";
  public static final String REFRESH_NODE_REF_BUTTON_TOOLTIP      = "REFRESH_NODE_REF_BUTTON_TOOLTIP";
  public static final String WORKFLOW_FILTER_CURRENT              = "WORKFLOW_FILTER_CURRENT";
  public static final String TEXT_NODE_EDIT_TRANSACTION_NAME      = "TEXT_NODE_EDIT_TRANSACTION_NAME";
  public static final String SELECT_NODE_COLUMN_PROJ_NAME         = "SELECT_NODE_COLUMN_PROJ_NAME";
  public static final String SELECT_NODE_INSTRUCTION              = "SELECT_NODE_INSTRUCTION";
  public static final String VIEW_TEXT_COLUMN_SPECIFICATION       = "VIEW_TEXT_COLUMN_SPECIFICATION";
  public static final String SELECT_NODE_COLUMN_NODE_STATUS       = "SELECT_NODE_COLUMN_NODE_STATUS";
  public static final String SELECT_NODE_COLUMN_NODE_NAME         = "SELECT_NODE_COLUMN_NODE_NAME";      
  public static final String SHOW_WORKFLOW_LABEL_ADA              = "SHOW_WORKFLOW_LABEL_ADA";
  public static final String RETRIEVING_NODE_CONTENTS_TITLE       = "RETRIEVING_NODE_CONTENTS_TITLE";
  public static final String SELECT_NODE_COLUMN_WK_NAME           = "SELECT_NODE_COLUMN_WK_NAME";
  public static final String SELECT_NODE_ERR_ONLY_COMPLETED_NODES = "SELECT_NODE_ERR_ONLY_COMPLETED_NODES";
  public static final String SELECT_NODE_REF_BUTTON               = "SELECT_NODE_REF_BUTTON";
  public static final String SELECT_NODE_ERR_NO_NODE_SELECTED     = "SELECT_NODE_ERR_NO_NODE_SELECTED";



  /**
   * Holds the bundle after the first getBundle call, so later lookups skip the ResourceBundle
   * search.
   */
  private static ResourceBundle instance;


  /**
   * The bundle is loaded by this class's fully qualified name. ResourceBundle can therefore choose
   * a locale-specific variant for the default locale, and it falls back to this class's English
   * contents.
   */
  public final static ResourceBundle getBundle()
  {
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.text.TextDialogLrb");

    return instance;
  }

  public static String get(String key)
  {
    // getString throws MissingResourceException when the key is absent from both the chosen bundle
    // and its parents.
    return getBundle().getString(key);
  }

  /**
   * Shortcut for get(key)
   */
  public static String res(String key)
  {
    return get(key);
  }

  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array to build its key lookup table. The same static array is
    // returned on every call, without a copy.
    return contents;
  }
}

/*
 * Supplies the display text for labels, titles, prompts and messages as a Java list resource
 * bundle. Each public String constant is a lookup key whose value is spelled exactly like its
 * name, and the same constant pairs that key with its text in the contents table. Callers pass a
 * constant to get or res, which go through getBundle. The first getBundle call loads the bundle by
 * this class's fully qualified name and caches it in a static field, so later calls reuse that one
 * bundle. Several keys map to identical text, so each can be reworded on its own.
 */
package oracle.dmt.dataminer;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * As a ListResourceBundle subclass, this class is the base bundle that ResourceBundle.getBundle
 * finds for its own name; the library may pick a locale-suffixed variant for the default locale
 * and fall back to this class for keys the variant lacks.
 */
public class PreferencesLrb extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, so this public no-argument
   * constructor must stay.
   */
  public PreferencesLrb()
  {
  }

  /**
   * Lazily loads the bundle once and then hands out the cached instance, so every key lookup in
   * the class shares one ResourceBundle.
   */
  public static final ResourceBundle getBundle()
  {
    // If ResourceBundle.getBundle throws MissingResourceException, the assignment never happens
    // and instance stays null, so the next call tries the load again rather than caching a
    // failure.
    if (instance == null)
    {
      // The base name must match this class's fully qualified name or the load fails. Only the JVM
      // default locale at the first call is used; changing the default locale later does not
      // reload the cached bundle.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.PreferencesLrb");
    }
    return instance;
  }

  /**
   * Looks the key up in the cached bundle. An absent key makes getString throw
   * MissingResourceException, a null key throws NullPointerException, and a non-String value would
   * throw ClassCastException.
   */
  static public String get(String key)
  {
    return getBundle().getString(key);
  }

  /**
   * Pure alias of get with the same result and the same exceptions.
   */
  static public String res(String key)
  {
    return get(key);
  }

  /**
   * ListResourceBundle calls this to build its key-to-value lookup. It hands back the shared
   * static array itself on each call.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * Lookups match the string value, not the Java name, so the value must stay equal to the key
   * used in the contents table. Misspelled names are kept because the value carries the same
   * spelling.
   */
  public static final String PI_ATTRUBUTES_NODE_DETAILS = "PI_ATTRUBUTES_NODE_DETAILS";

  public static final String PI_DATA_PROFILE_NODE_GROUP_PROFILE = "PI_DATA_PROFILE_NODE_GROUP_PROFILE";

  /**
   * Shares the text "Delete" with DELETE_NODES; the two keys are separate entries, so changing one
   * label leaves the other unchanged.
   */
  public static final String DELETE_CONNECTION = "DELETE_CONNECTION";

  public static final String PI_COMMON_GROUP_TITLE = "PI_COMMON_GROUP_TITLE";

  public static final String NEW_ACTIVITY = "NEW_ACTIVITY";

  public static final String PI_COLUMN_FILTER_NODE_FILTERS_GROUP_TITLE = "PI_COLUMN_FILTER_NODE_FILTERS_GROUP_TITLE";

  public static final String DROP_REPOS_CONFIRM = "DROP_REPOS_CONFIRM";

  public static final String PI_WORKFLOW = "PI_WORKFLOW";

  public static final String DATA_VIEWERS_PREFERENCES_KEY = "DATA_VIEWERS_PREFERENCES_KEY";

  public static final String REFRESH = "REFRESH";

  /**
   * RUNNER_PREFERENCES_KEY and RUN_MANAGER both map to "Workflow Jobs" but remain independent
   * keys.
   */
  public static final String RUNNER_PREFERENCES_KEY = "RUNNER_PREFERENCES_KEY";

  public static final String COLUMN_FILTER_DETAILS_PREFERENCES_KEY = "COLUMN_FILTER_DETAILS_PREFERENCES_KEY";

  public static final String PI_COST_MATRIX = "PI_COST_MATRIX";

  public static final String SUMMARRY_STATS_GRAPH_KEY = "SUMMARRY_STATS_GRAPH_KEY";

  public static final String MODEL_VIEWER_PREFERENCES_KEY = "MODEL_VIEWER_PREFERENCES_KEY";

  public static final String PI_BUILD_NODE_GROUP_TUNE_TITLE = "PI_BUILD_NODE_GROUP_TUNE_TITLE";

  public static final String PROFILE_VIEWER_PREFERENCES_KEY = "PROFILE_VIEWER_PREFERENCES_KEY";

  public static final String VIEWERS_PREFERENCES_KEY = "VIEWERS_PREFERENCES_KEY";

  public static final String PI_ROWFILTER_NODE_FILTER_GROUP_TITLE = "PI_ROWFILTER_NODE_FILTER_GROUP_TITLE";

  public static final String PI_SAMPLE_NODE_SETTINGS_GROUP_TITLE = "PI_SAMPLE_NODE_SETTINGS_GROUP_TITLE";

  /**
   * Maps to "AllCueCards" with no spaces, while ALL_CUE_CARDS maps to the spaced "All Cue Cards";
   * they are different keys with different text.
   */
  public static final String ALL_CUE_CARDS_LABEL = "ALL_CUE_CARDS_LABEL";

  public static final String OPEN_SQLWORKSHEET = "OPEN_SQLWORKSHEET";

  public static final String PI_BUILD_NODE_GROUP_BUILD_TITLE = "PI_BUILD_NODE_GROUP_BUILD_TITLE";

  public static final String PI_AGGREGATION_NODE_GROUP_SPECS = "PI_AGGREGATION_NODE_GROUP_SPECS";

  public static final String PI_ATTRUBUTES_GROUP_TITLE = "PI_ATTRUBUTES_GROUP_TITLE";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_SPECS = "PI_UPDATE_TABLE_NODE_GROUP_SPECS";

  public static final String DELETE_NODES = "DELETE_NODES";

  public static final String PI_ROWFILTER_NODE_OUTPUT_GROUP_TITLE = "PI_ROWFILTER_NODE_OUTPUT_GROUP_TITLE";

  public static final String PI_COLUMN_FILTER_NODE_COLUMNS_GROUP_TITLE = "PI_COLUMN_FILTER_NODE_COLUMNS_GROUP_TITLE";

  public static final String SELECT_CONN_MSG = "SELECT_CONN_MSG";

  public static final String NODE_SETTINGS_PREFERENCES_KEY = "NODE_SETTINGS_PREFERENCES_KEY";

  public static final String PI_TRANSFORM_NODE_GROUP_COLUMNS = "PI_TRANSFORM_NODE_GROUP_COLUMNS";

  public static final String SAMPLING_KEY = "SAMPLING_KEY";

  public static final String PI_BUILD_NODE_GROUP_TRANSFORM_TITLE = "PI_BUILD_NODE_GROUP_TRANSFORM_TITLE";

  public static final String FILE_IMPORT_PREFERENCES_KEY = "FILE_IMPORT_PREFERENCES_KEY";

  public static final String PI_UPDATE_TABLE_NODE_GROUP_COLUMNS = "PI_UPDATE_TABLE_NODE_GROUP_COLUMNS";

  public static final String TRANFORMATIONS_PREFERENCES_KEY = "TRANFORMATIONS_PREFERENCES_KEY";

  public static final String MODEL_VIEWER_DTREE_PREFERENCES_KEY = "MODEL_VIEWER_DTREE_PREFERENCES_KEY";

  public static final String PI_JOIN_NODE_FILTER_GROUP_TITLE = "PI_JOIN_NODE_FILTER_GROUP_TITLE";

  public static final String PI_CREATE_TABLE_NODE_GROUP_SPECS = "PI_CREATE_TABLE_NODE_GROUP_SPECS";

  public static final String PI_BUILD_NODE_GROUP_TEST_TITLE = "PI_BUILD_NODE_GROUP_TEST_TITLE";

  public static final String WORKFLOW_IMPORT_PRERENCES_KEY = "WORKFLOW_IMPORT_PRERENCES_KEY";

  public static final String NEW_PROJECT = "NEW_PROJECT";

  public static final String PI_TEST_NODE_TEST_GROUP_TITLE = "PI_TEST_NODE_TEST_GROUP_TITLE";

  public static final String DATA_MINER_DISPLAY_UI = "DATA_MINER_DISPLAY_UI";

  public static final String SAMPLE_PREFERENCES_KEY = "SAMPLE_PREFERENCES_KEY";

  public static final String RUN_ACTIVITY = "RUN_ACTIVITY";

  public static final String PI_JOIN_NODE_OUTPUT_GROUP_TITLE = "PI_JOIN_NODE_OUTPUT_GROUP_TITLE";

  public static final String PI_CREATE_TABLE_NODE_GROUP_COLUMNS = "PI_CREATE_TABLE_NODE_GROUP_COLUMNS";

  /**
   * Maps to "Drop Repository", the same text as DROP_REPOS_CONFIRM_TITLE, yet each key is looked
   * up on its own.
   */
  public static final String DATA_MINER_DROP_REPOS = "DATA_MINER_DROP_REPOS";

  public static final String MODEL_VIEWER_DTREE_NODE_PREFERENCES_KEY = "MODEL_VIEWER_DTREE_NODE_PREFERENCES_KEY";

  public static final String DATAMINER_NAVIGATOR = "DATAMINER_NAVIGATOR";

  public static final String CLUSTERING_MODEL_BUILD_PREFERENCES_KEY = "CLUSTERING_MODEL_BUILD_PREFERENCES_KEY";

  public static final String WORKFLOW_IMPORT = "WORKFLOW_IMPORT";

  public static final String PI_JOIN_NODE_KEY_GROUP_TITLE = "PI_JOIN_NODE_KEY_GROUP_TITLE";

  public static final String PI_MODEL_DETAILS_NODE_MODELS_GROUP_TITLE = "PI_MODEL_DETAILS_NODE_MODELS_GROUP_TITLE";

  public static final String MODEL_VIEWER_CLUSTTREE_PREFERENCES_KEY = "MODEL_VIEWER_CLUSTTREE_PREFERENCES_KEY";

  public static final String PI_BUILD_NODE_GROUP_MODELS_TITLE = "PI_BUILD_NODE_GROUP_MODELS_TITLE";

  public static final String RENAME_NODES = "RENAME_NODES";

  public static final String PI_APPLY_NODE_APPLY_GROUP_TITLE = "PI_APPLY_NODE_APPLY_GROUP_TITLE";

  public static final String DROP_REPOS_CONFIRM_TITLE = "DROP_REPOS_CONFIRM_TITLE";

  public static final String MODEL_DETAILS_PREFERENCES_KEY = "MODEL_DETAILS_PREFERENCES_KEY";

  public static final String OPEN_FILE_IMPORT_WIZARD = "OPEN_FILE_IMPORT_WIZARD";

  public static final String PI_CACHE_GROUP_TITLE = "PI_CACHE_GROUP_TITLE";

  public static final String PI_MODEL_DETAILS_NODE_OUTPUT_GROUP_TITLE = "PI_MODEL_DETAILS_NODE_OUTPUT_GROUP_TITLE";

  public static final String PI_DATA_PROFILE_NODE_GROUP_STATS = "PI_DATA_PROFILE_NODE_GROUP_STATS";

  public static final String MODEL_VIEWERS_PREFERENCES_KEY = "MODEL_VIEWERS_PREFERENCES_KEY";

  public static final String JOIN_PREFERENCES_KEY = "JOIN_PREFERENCES_KEY";

  /**
   * EDIT_PROJECT and EDIT_CONNECTION both map to "Properties...".
   */
  public static final String EDIT_PROJECT = "EDIT_PROJECT";

  public static final String PI_BUILDTEXT_NODE_GROUP_COLUMNS = "PI_BUILDTEXT_NODE_GROUP_COLUMNS";

  public static final String WORKFLOW_NODES_PRERENCES_KEY = "WORKFLOW_NODES_PRERENCES_KEY";

  public static final String MODEL_BUILD_PREFERENCES_KEY = "MODEL_BUILD_PREFERENCES_KEY";

  public static final String NEW_WORKFLOW = "NEW_WORKFLOW";

  public static final String REGRESSION_MODEL_BUILD_PREFERENCES_KEY = "REGRESSION_MODEL_BUILD_PREFERENCES_KEY";

  /**
   * DATA_MINER_SUBMENU and DATA_MINER_PREFERENCES_KEY share the text "Data Miner".
   */
  public static final String DATA_MINER_SUBMENU = "DATA_MINER_SUBMENU";

  public static final String PI_TEST_NODE_MODEL_GROUP_TITLE = "PI_TEST_NODE_MODEL_GROUP_TITLE";

  public static final String PI_MODEL_GROUP_TITLE = "PI_MODEL_GROUP_TITLE";

  public static final String DATA_MINER_PREFERENCES_KEY = "DATA_MINER_PREFERENCES_KEY";

  public static final String CONN_DISCONNECT = "CONN_DISCONNECT";

  public static final String PI_AGGREGATION_NODE_GROUP_COLUMNS = "PI_AGGREGATION_NODE_GROUP_COLUMNS";

  public static final String TEST_PREFERENCES_KEY = "TEST_PREFERENCES_KEY";

  public static final String EDIT_CONNECTION = "EDIT_CONNECTION";

  public static final String RUN_MANAGER = "RUN_MANAGER";

  public static final String PI_COLUMN_FILTER_DETAILS_NODE_OUTPUT_GROUP_TITLE = "PI_COLUMN_FILTER_DETAILS_NODE_OUTPUT_GROUP_TITLE";

  public static final String COPYRIGHT_NOTICE = "COPYRIGHT_NOTICE";

  public static final String MODELS_PREFERENCES_KEY = "MODELS_PREFERENCES_KEY";

  public static final String PI_DATA_PROFILE_NODE_GROUP_OUTPUT = "PI_DATA_PROFILE_NODE_GROUP_OUTPUT";

  public static final String NEW_CONNECTION = "NEW_CONNECTION";

  public static final String WORKFLOW_EXPORT = "WORKFLOW_EXPORT";

  public static final String MODEL_VIEWER_CLUSTTREE_NODE_PREFERENCES_KEY = "MODEL_VIEWER_CLUSTTREE_NODE_PREFERENCES_KEY";

  public static final String PI_APPLY_NODE_SUPPLEMENTALS_GROUP_TITLE = "PI_APPLY_NODE_SUPPLEMENTALS_GROUP_TITLE";

  public static final String COLUMN_FILTER_PREFERENCES_KEY = "COLUMN_FILTER_PREFERENCES_KEY";

  public static final String CLASSIFICATION_MODEL_BUILD_PREFERENCES_KEY = "CLASSIFICATION_MODEL_BUILD_PREFERENCES_KEY";

  public static final String SORT = "SORT";

  public static final String APPLY_PREFERENCES_KEY = "APPLY_PREFERENCES_KEY";

  public static final String ALL_CUE_CARDS = "ALL_CUE_CARDS";

  /**
   * Pairs with SELECT_CONN_MSG; both hold the text of the prompt that asks for a connection before
   * a repository is dropped.
   */
  public static final String SELECT_CONN_TITLE = "SELECT_CONN_TITLE";

  public static final String PI_SAMPLE_GROUP_TITLE = "PI_SAMPLE_GROUP_TITLE";

  public static final String ASSOCIATION_MODEL_BUILD_PREFERENCES_KEY = "ASSOCIATION_MODEL_BUILD_PREFERENCES_KEY";

  /**
   * Each row is a two-element {key, text} pair, and row order has no effect on lookup.
   * ListResourceBundle throws NullPointerException while building its lookup if a key or value is
   * null. A repeated key keeps only the later row's text. DROP_REPOS_CONFIRM's text is one
   * compile-time concatenation of literals, where each "\n\n" leaves a blank line between
   * paragraphs, ending with the question "Continue?".
   */
  static final Object[][] contents = new Object[][]
  {

  { PI_ATTRUBUTES_NODE_DETAILS, "Node Details" },
  { PI_DATA_PROFILE_NODE_GROUP_PROFILE, "Explore" },
  { DELETE_CONNECTION, "Delete" },
  { PI_COMMON_GROUP_TITLE, "Details" },
  { NEW_ACTIVITY, "New Activity..." },
  { PI_COLUMN_FILTER_NODE_FILTERS_GROUP_TITLE, "Filters" },
  { DROP_REPOS_CONFIRM,
              "WARNING: This operation cannot be undone.  Dropping a Data Miner repository"
        + " will permanently remove all projects and workflows.\n"
        + "\n"
        + "In order to prevent database lock contention, all sessions with ODMRUSER role"
        + " will be automatically disconnected. \n"
        + "\n"
        + "The database will also be placed in restricted mode, preventing any new sessions, until"
        + " the operation is complete.\n"
        + "\n"
        + "Continue?" },
  { PI_WORKFLOW, "Workflow" },
  { DATA_VIEWERS_PREFERENCES_KEY, "Data" },
  { REFRESH, "Refresh" },
  { RUNNER_PREFERENCES_KEY, "Workflow Jobs" },
  { COLUMN_FILTER_DETAILS_PREFERENCES_KEY, "Filter Column Details" },
  { PI_COST_MATRIX, "Cost Matrix" },
  { SUMMARRY_STATS_GRAPH_KEY, "Graphical Settings" },
  { MODEL_VIEWER_PREFERENCES_KEY, "Model" },
  { PI_BUILD_NODE_GROUP_TUNE_TITLE, "Tune" },
  { PROFILE_VIEWER_PREFERENCES_KEY, "Explore Data Viewer" },
  { VIEWERS_PREFERENCES_KEY, "Viewers" },
  { PI_ROWFILTER_NODE_FILTER_GROUP_TITLE, "Filter" },
  { PI_SAMPLE_NODE_SETTINGS_GROUP_TITLE, "Settings" },
  { ALL_CUE_CARDS_LABEL, "AllCueCards" },
  { OPEN_SQLWORKSHEET, "Open SQL Worksheet" },
  { PI_BUILD_NODE_GROUP_BUILD_TITLE, "Build" },
  { PI_AGGREGATION_NODE_GROUP_SPECS, "Table" },
  { PI_ATTRUBUTES_GROUP_TITLE, "Data" },
  { PI_UPDATE_TABLE_NODE_GROUP_SPECS, "Table" },
  { DELETE_NODES, "Delete" },
  { PI_ROWFILTER_NODE_OUTPUT_GROUP_TITLE, "Columns" },
  { PI_COLUMN_FILTER_NODE_COLUMNS_GROUP_TITLE, "Columns" },
  { SELECT_CONN_MSG,
              "Select a connection from which you wish to drop a Data Miner repository.  You will be prompted to authenticate as a SYSDBA." },
  { NODE_SETTINGS_PREFERENCES_KEY, "Node Settings" },
  { PI_TRANSFORM_NODE_GROUP_COLUMNS, "Transforms" },
  { SAMPLING_KEY, "Sampling" },
  { PI_BUILD_NODE_GROUP_TRANSFORM_TITLE, "Transformations" },
  { FILE_IMPORT_PREFERENCES_KEY, "File Import" },
  { PI_UPDATE_TABLE_NODE_GROUP_COLUMNS, "Columns" },
  { TRANFORMATIONS_PREFERENCES_KEY, "Transforms" },
  { MODEL_VIEWER_DTREE_PREFERENCES_KEY, "Decision Tree" },
  { PI_JOIN_NODE_FILTER_GROUP_TITLE, "Filter" },
  { PI_CREATE_TABLE_NODE_GROUP_SPECS, "Table" },
  { PI_BUILD_NODE_GROUP_TEST_TITLE, "Test" },
  { WORKFLOW_IMPORT_PRERENCES_KEY, "Workflow Import/Export" },
  { NEW_PROJECT, "New Project..." },
  { PI_TEST_NODE_TEST_GROUP_TITLE, "Test" },
  { DATA_MINER_DISPLAY_UI, "Make Visible" },
  { SAMPLE_PREFERENCES_KEY, "Sample" },
  { RUN_ACTIVITY, "Run Activity..." },
  { PI_JOIN_NODE_OUTPUT_GROUP_TITLE, "Columns" },
  { PI_CREATE_TABLE_NODE_GROUP_COLUMNS, "Columns" },
  { DATA_MINER_DROP_REPOS, "Drop Repository" },
  { MODEL_VIEWER_DTREE_NODE_PREFERENCES_KEY, "Tree Node" },
  { DATAMINER_NAVIGATOR, "Data Miner Connections" },
  { CLUSTERING_MODEL_BUILD_PREFERENCES_KEY, "Clustering" },
  { WORKFLOW_IMPORT, "Import Workflow..." },
  { PI_JOIN_NODE_KEY_GROUP_TITLE, "Join" },
  { PI_MODEL_DETAILS_NODE_MODELS_GROUP_TITLE, "Models" },
  { MODEL_VIEWER_CLUSTTREE_PREFERENCES_KEY, "Cluster Tree" },
  { PI_BUILD_NODE_GROUP_MODELS_TITLE, "Models" },
  { RENAME_NODES, "Rename..." },
  { PI_APPLY_NODE_APPLY_GROUP_TITLE, "Apply" },
  { DROP_REPOS_CONFIRM_TITLE, "Drop Repository" },
  { MODEL_DETAILS_PREFERENCES_KEY, "Model Details" },
  { OPEN_FILE_IMPORT_WIZARD, "Import File into Database" },
  { PI_CACHE_GROUP_TITLE, "Cache" },
  { PI_MODEL_DETAILS_NODE_OUTPUT_GROUP_TITLE, "Output" },
  { PI_DATA_PROFILE_NODE_GROUP_STATS, "Histogram" },
  { MODEL_VIEWERS_PREFERENCES_KEY, "Model" },
  { JOIN_PREFERENCES_KEY, "Join" },
  { EDIT_PROJECT, "Properties..." },
  { PI_BUILDTEXT_NODE_GROUP_COLUMNS, "BuildText" },
  { WORKFLOW_NODES_PRERENCES_KEY, "Workflow Editor" },
  { MODEL_BUILD_PREFERENCES_KEY, "Model Build" },
  { NEW_WORKFLOW, "New Workflow..." },
  { REGRESSION_MODEL_BUILD_PREFERENCES_KEY, "Regression" },
  { DATA_MINER_SUBMENU, "Data Miner" },
  { PI_TEST_NODE_MODEL_GROUP_TITLE, "Models" },
  { PI_MODEL_GROUP_TITLE, "Models" },
  { DATA_MINER_PREFERENCES_KEY, "Data Miner" },
  { CONN_DISCONNECT, "Disconnect" },
  { PI_AGGREGATION_NODE_GROUP_COLUMNS, "Columns" },
  { TEST_PREFERENCES_KEY, "Test" },
  { EDIT_CONNECTION, "Properties..." },
  { RUN_MANAGER, "Workflow Jobs" },
  { PI_COLUMN_FILTER_DETAILS_NODE_OUTPUT_GROUP_TITLE, "Output" },
  { COPYRIGHT_NOTICE, "Copyright \u00A9 2005, 2010 Example Software and/or its affiliates. All rights reserved." },
  { MODELS_PREFERENCES_KEY, "Models" },
  { PI_DATA_PROFILE_NODE_GROUP_OUTPUT, "Output" },
  { NEW_CONNECTION, "New Connection..." },
  { WORKFLOW_EXPORT, "Export Workflow..." },
  { MODEL_VIEWER_CLUSTTREE_NODE_PREFERENCES_KEY, "Tree Node" },
  { PI_APPLY_NODE_SUPPLEMENTALS_GROUP_TITLE, "Data" },
  { COLUMN_FILTER_PREFERENCES_KEY, "Filter Column" },
  { CLASSIFICATION_MODEL_BUILD_PREFERENCES_KEY, "Classification " },
  { SORT, "Sort" },
  { APPLY_PREFERENCES_KEY, "Apply" },
  { ALL_CUE_CARDS, "All Cue Cards" },
  { SELECT_CONN_TITLE, "Drop Data Miner Repository" },
  { PI_SAMPLE_GROUP_TITLE, "Sample" },
  { ASSOCIATION_MODEL_BUILD_PREFERENCES_KEY, "Association" } };

  /**
   * The cached bundle that getBundle reads and assigns; null means no load has succeeded yet.
   */
  private static ResourceBundle    instance = null;
}

/*
 * Supplies the run manager's display strings and image paths as a list resource bundle. Each
 * public constant is a lookup key whose text equals its own name, and contents pairs those keys
 * with English default values. Callers look values up through get or res, both of which go through
 * getBundle. getBundle loads the bundle once with ResourceBundle.getBundle, which picks this class
 * or a variant for the default locale, and caches the result in a static field. The preferences
 * panel and the tasks window take their labels, tooltips and error messages from here.
 */
package oracle.dmt.dataminer.runner;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class RunManagerLrb extends ListResourceBundle {

    /**
     * Cached bundle; it stays null until the first getBundle call and is reused by every call
     * after that.
     */
    private static ResourceBundle instance = null;

    /**
     * Loads the bundle by this class's fully qualified name on first use and returns the cached
     * instance afterwards. Because lookup goes through ResourceBundle.getBundle, a class for the
     * current locale with the same base name would be chosen over these English defaults.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null)
            instance =
                    ResourceBundle.getBundle("oracle.dmt.dataminer.runner.RunManagerLrb");
        return instance;
    }

    /**
     * Returns the value stored under resourceKey. A key missing from the bundle makes getString
     * throw MissingResourceException instead of returning null, so callers should pass one of the
     * constants below.
     */
    public static String get(String resourceKey) {
        return getBundle().getString(resourceKey);
    }

    //Localizable strings follow

    public static final String TABLE_COL_TIME = "TABLE_COL_TIME";

    public static final String FILTER_NODE_EXACT = "FILTER_NODE_EXACT";

    public static final String JOB_UI_INIT_FAIL_DESCR = "JOB_UI_INIT_FAIL_DESCR";

    /**
     * Enabled and disabled versions of the stop icon are kept as a pair of relative image paths,
     * not as display text.
     */
    public static final String CANCEL_ICON_ENA = "CANCEL_ICON_ENA";

    public static final String SHOW_INFO_TIP = "SHOW_INFO_TIP";

    public static final String PROMPT_PWD = "PROMPT_PWD";

    public static final String STATUS_CANCELLED = "STATUS_CANCELLED";

    public static final String VIEW_NO_LOG_MESSAGE_AVAILABLE =
        "VIEW_NO_LOG_MESSAGE_AVAILABLE";

    public static final String STATUS_INITIALIZING = "STATUS_INITIALIZING";

    public static final String TABLE_COL_NODE = "TABLE_COL_NODE";

    public static final String WORKFLOW_SOME_NOT_RUNNING_DESCR =
        "WORKFLOW_SOME_NOT_RUNNING_DESCR";

    public static final String RUN_COL_TIME = "RUN_COL_TIME";

    public static final String OPEN_WORKFLOW = "OPEN_WORKFLOW";

    /**
     * The three MAX_AGE and AUTO_DISPLAY_CONN keys label the controls on the run manager
     * preferences panel.
     */
    public static final String MAX_AGE_TITLE_LABEL = "MAX_AGE_TITLE_LABEL";

    public static final String JOB_UI_CANCEL_FAIL = "JOB_UI_CANCEL_FAIL";

    public static final String TABLE_COL_JOB = "TABLE_COL_JOB";

    public static final String OPEN_OPEN = "OPEN_OPEN";

    /**
     * Its value has two placeholders. Filled with 3 and 10, for example, it would read "Events: 3
     * of 10".
     */
    public static final String TOOLBAR_TITLE = "TOOLBAR_TITLE";

    public static final String JOB_UI_CANCEL_FAIL_DESCR =
        "JOB_UI_CANCEL_FAIL_DESCR";

    public static final String VIEW_NO_INFO = "VIEW_NO_INFO";

    public static final String CANCEL_WORKFLOW_DESCR = "CANCEL_WORKFLOW_DESCR";

    public static final String WORKFLOW_CANCEL_WARNING_TITLE =
        "WORKFLOW_CANCEL_WARNING_TITLE";

    /**
     * Shown by the preferences panel when the maximum job age entered is below 1.
     */
    public static final String MINIMUM_VALUE_ERROR = "MINIMUM_VALUE_ERROR";

    public static final String PROMPT_USERNAME = "PROMPT_USERNAME";

    public static final String OPEN_LOCATING = "OPEN_LOCATING";

    public static final String WORKFLOW_WILL_BE_CANCELED =
        "WORKFLOW_WILL_BE_CANCELED";

    public static final String CANCEL_WORKFLOW = "CANCEL_WORKFLOW";

    public static final String SORT_BY_TIME = "SORT_BY_TIME";

    public static final String FILTER_ANY = "FILTER_ANY";

    public static final String TABLE_COL_DURATION = "TABLE_COL_DURATION";

    public static final String CONNECTION_TOOLTIP = "CONNECTION_TOOLTIP";

    public static final String WORKFLOW_NOT_RUNNING = "WORKFLOW_NOT_RUNNING";

    public static final String RUN_COL_PROJ = "RUN_COL_PROJ";

    public static final String JOB_UI_INIT_FAIL = "JOB_UI_INIT_FAIL";

    public static final String JOB_ICON = "JOB_ICON";

    public static final String TABLE_COL_MESSAGE = "TABLE_COL_MESSAGE";

    public static final String SHOW_ERRORS_TIP = "SHOW_ERRORS_TIP";

    /**
     * Used for both the tab name and the title of the tasks window.
     */
    public static final String TASKS_WINDOW_TITLE = "TASKS_WINDOW_TITLE";

    public static final String VIEW_LOG = "VIEW_LOG";

    public static final String MONITOR_ERROR_DESC = "MONITOR_ERROR_DESC";

    public static final String VIEW_DETAILS = "VIEW_DETAILS";

    public static final String AUTO_DISPLAY_CONN = "AUTO_DISPLAY_CONN";

    public static final String MENU_SHOW_COMMAND = "MENU_SHOW_COMMAND";

    public static final String MAX_AGE_TIME_MEASURE = "MAX_AGE_TIME_MEASURE";

    /**
     * The value carries two placeholders, one for the failure and one for the number of minutes
     * until the next retry.
     */
    public static final String REFRESH_FAIL_RETRY = "REFRESH_FAIL_RETRY";

    public static final String REFRESH_TIP = "REFRESH_TIP";

    public static final String RUN_MANAGER_MENUITEM_ICON =
        "RUN_MANAGER_MENUITEM_ICON";

    /**
     * The value places the connection name in {0} and contains an HTML line break, so it only
     * splits into two lines where HTML is rendered.
     */
    public static final String PROMPT_PWD_INSTRUCTIONS =
        "PROMPT_PWD_INSTRUCTIONS";

    public static final String CONNECTION_NOT_AUTH = "CONNECTION_NOT_AUTH";

    public static final String CONNECTION_LACKS_PRIVS =
        "CONNECTION_LACKS_PRIVS";

    public static final String MODEL_ICON = "MODEL_ICON";

    public static final String RUN_COL_WF = "RUN_COL_WF";

    public static final String OPEN_ERROR = "OPEN_ERROR";

    public static final String NO_LOG_ENTRIES_TEXT = "NO_LOG_ENTRIES_TEXT";

    public static final String RUN_COL_STATUS = "RUN_COL_STATUS";

    public static final String JOB_STEP_ICON = "JOB_STEP_ICON";

    public static final String CANCEL_ICON_DIS = "CANCEL_ICON_DIS";

    public static final String CONNECTION_CONNECTED = "CONNECTION_CONNECTED";

    public static final String STOP_WORKFLOW = "STOP_WORKFLOW";

    public static final String CONNECTION_PRIVILEGED = "CONNECTION_PRIVILEGED";

    public static final String FILTER_NODE = "FILTER_NODE";

    public static final String TABLE_COL_EVENT = "TABLE_COL_EVENT";

    public static final String VIEW_TOO_MANY_SELECTED =
        "VIEW_TOO_MANY_SELECTED";

    public static final String SHOW_WARNINGS_TIP = "SHOW_WARNINGS_TIP";

    public static final String CONNECTION_LACKS_REPOS =
        "CONNECTION_LACKS_REPOS";

    public static final String RUN_MGR_PREFS = "RUN_MGR_PREFS";

    public static final String CONNECTION_FAILED = "CONNECTION_FAILED";

    public static final String MONITOR_ERROR = "MONITOR_ERROR";

    public static final String TABLE_COL_SUBNODE = "TABLE_COL_SUBNODE";

    public static final String WORKFLOW_NOT_RUNNING_DESCR =
        "WORKFLOW_NOT_RUNNING_DESCR";

    public static final String VIEW_ELOG_TOOLTIP = "VIEW_ELOG_TOOLTIP";

    public static final String VIEW_NO_SELECTION = "VIEW_NO_SELECTION";

    public static final String EVENT_LOG_TITLE = "EVENT_LOG_TITLE";

    public static final String OPEN_OPENING = "OPEN_OPENING";

    /**
     * Key and display-value pairs returned by getContents. Several values repeat across keys, for
     * example "Time" for both time columns and the same image for job and model icons; only the
     * keys need to differ. A null key or value here makes ListResourceBundle fail with
     * NullPointerException when it builds its lookup table.
     */
    static final Object[][] contents =
    { { TABLE_COL_TIME, "Time" }, { FILTER_NODE_EXACT, "Node (Exact Match)" },
      { JOB_UI_INIT_FAIL_DESCR, "Workflow Job Status UI Initialization Failure" },
      { CANCEL_ICON_ENA, "res/images/stop_ena.png" },
      { SHOW_INFO_TIP, "Show Informational" },
      { PROMPT_PWD, "Password:" },
      { STATUS_CANCELLED, "Stopped By User" },
      { VIEW_NO_LOG_MESSAGE_AVAILABLE, "Unexpected error. No Log Message Available" },
      { STATUS_INITIALIZING, "Initializing" },
      { TABLE_COL_NODE, "Node" },
      { WORKFLOW_SOME_NOT_RUNNING_DESCR, "Some workflows were not running" },
      { RUN_COL_TIME, "Time" },
      { OPEN_WORKFLOW, "Go To Workflow" },
      { MAX_AGE_TITLE_LABEL, "Don't Display Jobs Older Than" },
      { JOB_UI_CANCEL_FAIL, "Stop Error" },
      { TABLE_COL_JOB, "Job" },
      { OPEN_OPEN, "Open Workflow" },
      { TOOLBAR_TITLE, "Events: {0} of {1}" },
      { JOB_UI_CANCEL_FAIL_DESCR,
        "Workflow Job Stop Process Failure" },
      { VIEW_NO_INFO, "None" },
      { CANCEL_WORKFLOW_DESCR, "Stopping selected workflows" },
      { WORKFLOW_CANCEL_WARNING_TITLE,
        "Workflow Stop Confirmation" },
      { MINIMUM_VALUE_ERROR, "Please specify a value of 1, or greater." },
      { PROMPT_USERNAME, "Username:" },
      { OPEN_LOCATING, "Locating Workflow" },
      { WORKFLOW_WILL_BE_CANCELED,
        "Workflows will be stopped. Do you wish to continue?" },
      { CANCEL_WORKFLOW, "Stop" },
      { SORT_BY_TIME, "Sort By Most Recent" },
      { FILTER_ANY, "Any" },
      { TABLE_COL_DURATION, "Duration" },
      { CONNECTION_TOOLTIP, "Connection" },
      { WORKFLOW_NOT_RUNNING, "Not Running" },
      { RUN_COL_PROJ, "Project" },
      { JOB_UI_INIT_FAIL, "Application Error" },
      { JOB_ICON, "res/images/taskgroup_sm_ena.png" },
      { TABLE_COL_MESSAGE, "Message" },
      { SHOW_ERRORS_TIP, "Show Errors" },
      { TASKS_WINDOW_TITLE, "Workflow Jobs" },
      { VIEW_LOG, "Event Log" },
      { MONITOR_ERROR_DESC,
        "Run manager encountered an error and is no longer monitoring the connection.  To restart, close and reopen the Run Manager window." },
      { VIEW_DETAILS, "Details:" },
      { AUTO_DISPLAY_CONN,
        "Automatically Display Connection Selected in Navigator" },
      { MENU_SHOW_COMMAND, "Show Run Manager" },
      { MAX_AGE_TIME_MEASURE, "Hours" },
      { REFRESH_FAIL_RETRY,
        "Workflow Jobs manager failed to refresh ({0}) - next retry in: {1} minutes" },
      { REFRESH_TIP, "Refresh" },
      { RUN_MANAGER_MENUITEM_ICON, "res/images/tabIcon.png" },
      { PROMPT_PWD_INSTRUCTIONS,
        "Data Miner is monitoring workflow jobs on connection \"{0}\".<br>To allow, please enter a password." },
      { CONNECTION_NOT_AUTH, "Connection not authenticated." },
      { CONNECTION_LACKS_PRIVS,
        "No Data Miner privileges granted. Connection cannot be monitored." },
      { MODEL_ICON, "res/images/taskgroup_sm_ena.png" },
      { RUN_COL_WF, "Workflow" },
      { OPEN_ERROR, "Error Opening Workflow" },
      { NO_LOG_ENTRIES_TEXT, "No events found" },
      { RUN_COL_STATUS, "Status" },
      { JOB_STEP_ICON, "res/images/task.png" },
      { CANCEL_ICON_DIS, "res/images/stop_dis.png" },
      { CONNECTION_CONNECTED, "Connected" },
      { STOP_WORKFLOW, "Stop Workflow" },
      { CONNECTION_PRIVILEGED,
        "Connection is privileged, and cannot be monitored." },
      { FILTER_NODE, "Node" },
      { TABLE_COL_EVENT, "Event" },
      { VIEW_TOO_MANY_SELECTED, "Multiple Events Selected" },
      { SHOW_WARNINGS_TIP, "Show Warnings" },
      { CONNECTION_LACKS_REPOS,
        "No Data Miner repository present. Connection cannot be monitored." },
      { RUN_MGR_PREFS, "Preferences..." },
      { CONNECTION_FAILED, "Connection could not be established" },
      { MONITOR_ERROR, "Run Manager Shutting Down" },
      { TABLE_COL_SUBNODE, "Sub Node" },
      { WORKFLOW_NOT_RUNNING_DESCR, "Workflow is not running" },
      { VIEW_ELOG_TOOLTIP, "View Event Log" },
      { VIEW_NO_SELECTION, "No Event Selected" },
      { EVENT_LOG_TITLE, "Event Log -" },
      { OPEN_OPENING, "Opening Workflow" } };

    /**
     * Short alias for get with exactly the same lookup and failure behaviour.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * ListResourceBundle reads this array once when it builds its lookup table. The static array
     * is returned itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}

/*
 * Acts as an IDE add-in that keeps one RunItem monitor per database connection name. A monitor is
 * created when the first listener registers, and it is closed when the last listener leaves or at
 * shutdown; every access to that map is guarded by _syncObj. initialize registers listeners, the
 * tasks dockable factory and the show action, and addinsLoaded later builds a Data Miner submenu
 * under View. Selection in a registered tree explorer resolves the enclosing connection folder for
 * the tasks window. Static stopWorkflow cancels workflows in a progress task and reports the
 * outcome through dialogs.
 */
package oracle.dmt.dataminer.runner;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.diagram.thumbnail.ThumbnailActions;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.generated.server.OdmrWorkflow;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataminerNavigatorManager;
import oracle.dmt.dataminer.repository.WorkflowJob;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.IdeMainWindow;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableWindow;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.ideri.util.Product;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class RunManager implements Addin, ShutdownHook, Controller, IdeListener, 
ViewSelectionListener  {
    
    /**
     * Fixes the age unit to hours and loads the maximum job age from runner preferences. Both
     * values are static, so each construction overwrites what every caller of getMaxJobAge and
     * getJobAgeTimeMeasure sees.
     */
    private RunManager() {
        RunnerPreferencesSettings settings = RunnerPreferencesSettings.getInstance();
        setJobAgeTimeMeasure(TimeMeasure.HOURS);
        setMaxJobAge(settings.getMaxJobAge());
    }
    
    public static void setMaxJobAge(int maxJobAge) {
        _maxJobAge = maxJobAge;

    }
    
    public static int getMaxJobAge() {
        return _maxJobAge;
    }
    
    public static void setJobAgeTimeMeasure(TimeMeasure measure) {
        _timeMeasure = measure;
    }
    
    public static TimeMeasure getJobAgeTimeMeasure() {
        return _timeMeasure;
    }
    
    /**
     * Registers the tasks window factory under the "TASKS_VIEW_TYPE" key. createActions must run
     * here because handleEvent and reorganizeMenus both rely on runMgrAction being set.
     */
    public void initialize() {
        Ide.addIdeListener(this);
        DockStation.getDockStation().registerDockableFactory("TASKS_VIEW_TYPE", RunManagerDockableFactory.getInstance());
        createActions();
    }
    
    private void createActions() {
        // Binds the action to SHOW_RMANAGER_CMDID and adds this object as its controller, so
        // invoking the action routes into handleEvent and update.
        runMgrAction = IdeAction.get(SHOW_RMANAGER_CMDID, null, RunManagerLrb.get("MENU_SHOW_COMMAND"), IdeMainWindow.ACTION_CATEGORY_VIEW, null, null, null, true);
        runMgrAction.addController(this);
    }
    
    /**
     * Runs from addinsLoaded, when the navigator action is expected to exist. The navigator and
     * run manager items both go into a new submenu, and that submenu is placed in the View menu's
     * add-in section.
     */
    public void reorganizeMenus() {
        IdeAction showNavigatorAction = IdeAction.get(DataminerNavigatorManager.SHOW_NAVIGATOR_CMDID);
        Menubar mb = Ide.getMenubar();
        JMenu submenu = mb.createMenu(PreferencesLrb.get("DATA_MINER_SUBMENU"), StringUtils.getMnemonicKeyCode("&a"));
        submenu.setIcon(getIcon());
        
        JMenuItem navigator_jmi;
        JMenuItem rm_jmi;
        JMenu view_menu;
        
        rm_jmi = mb.createMenuItem(runMgrAction);
        navigator_jmi = mb.createMenuItem(showNavigatorAction);
        view_menu = MenuManager.getJMenu("View");
        
        mb.add(navigator_jmi, submenu, 1.0f);
        mb.add(rm_jmi, submenu, 1.0f);
        mb.add(submenu, view_menu, oracle.ide.controller.MenuConstants.SECTION_VIEW_ADDINS);
        
        // When Product.isJDeveloper() is true, the method stops after adding the submenu;
        // otherwise two more View items are moved into it.
        if (Product.isJDeveloper()) {
            return;
        }
        
        JMenuItem bam_menu_jmi = null;
        JMenuItem thumbnail_menu_jmi = null;
        
        IdeAction bam_action = IdeAction.find(33);
        IdeAction thumbnail_action = IdeAction.find(ThumbnailActions.CMD_SHOW_THUMBNAIL); 

        // Move both view menu items into the Data Miner submenu
        for (int i = 0; i < view_menu.getItemCount(); i++) {
            // A null entry or an item without an action yields a null action, which matches
            // neither looked-up action by identity. The loop stops early once both items are
            // found.
            JMenuItem jmi = view_menu.getItem(i);
            Action action = (jmi != null) ? jmi.getAction() : null;

            if (action == bam_action) {
                bam_menu_jmi = jmi;
            } else if (action == thumbnail_action) {
                thumbnail_menu_jmi = jmi;
            }
                                
            //Both menu items found
            if (bam_menu_jmi != null && thumbnail_menu_jmi != null) {
                break;
            }
        } 
        
        // Each found item is removed from its current place before it is added, so it appears only
        // in the submenu. An item that was not found is left where it is.
        if (bam_menu_jmi != null) {
            mb.remove(bam_menu_jmi);
            mb.add(bam_menu_jmi, submenu, 1.0f);
        }
        if (thumbnail_menu_jmi != null) {
            mb.remove(thumbnail_menu_jmi);
            mb.add(thumbnail_menu_jmi, submenu, 1.0f);
        }
        
    }
    
    /**
     * Loads the icon on the first call and caches it in _icon, so later calls return the same
     * instance.
     */
    public Icon getIcon() {
        if (_icon == null) {
            _icon = UIResourceHelper.getImageIcon(getClass(), WorkflowEditorLrb.get("GENERIC_MODEL_NODE_ICON"));
        }
        return _icon;
    }
    
    /**
     * Only SHOW_RMANAGER_CMDID is handled here; it makes the factory's tasks dockable visible. Any
     * other command is reported as not handled.
     */
    public boolean handleEvent(IdeAction action, Context context) {
        int cmdid = action.getCommandId();
        if (cmdid == SHOW_RMANAGER_CMDID) {
            Dockable tasksWindow = RunManagerDockableFactory.getInstance().getDockable();
            DockStation station = DockStation.getDockStation();
            station.setDockableVisible(tasksWindow, true);
            return true; 
        }
        return false;
    }
    
    /**
     * Always returns true, so the action stays enabled in every context.
     */
    public boolean update(IdeAction action, Context context) {
        return true;
    }
    
    /**
     * Registers for the whole connection by delegating with a null job id.
     */
    public boolean addListener(RunManagerListener listener, String connection) {
        return addListener(listener, connection, null);
        
    }
    
    
    /**
     * Restarts only a monitor that already exists for the connection. An unknown connection is a
     * silent no-op, so a listener must be added first.
     */
    public void kickStart(String connection)
    throws Exception{
        synchronized (_syncObj) {
            RunItem item  = _monitors.get(connection);
            if (item != null) {
                item.startMonitor();
            }
        }
    }
    
    /**
     * Uses the in-memory monitor when one exists for the connection; otherwise it falls back to
     * the static RunItem check. If that fallback throws, the error is printed and the method
     * returns false.
     */
    public boolean isWorkflowRunning(String connection, BigDecimal requestedWFId) {
        //Look for in memory
        
        boolean isRunning = false;
        RunItem item;
        // Only the map lookup is held under the lock; the running check happens after the lock is
        // released.
        synchronized (_syncObj) {
            item  = _monitors.get(connection);
        }
        if (item != null) {
            isRunning = item.isJobRunning(requestedWFId);
        }
        else {
            try {
                isRunning = RunItem.isJobRunning(connection, requestedWFId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isRunning;
        
    }
    
    
    /**
     * Creates and stores a RunItem the first time any listener asks for a connection, so later
     * listeners for the same name share it. The returned flag comes directly from
     * RunItem.addListener.
     */
    public boolean addListener(RunManagerListener listener, String connection, BigDecimal jobId) {
        synchronized (_syncObj) {
            RunItem item  = _monitors.get(connection);
            if (item == null) {
                item = new RunItem(connection);
                _monitors.put(connection, item);
            }
            return item.addListener(listener, jobId);
        }
    }
    
    /**
     * When the last listener leaves, the item is closed and removed under its own connection name,
     * so a later addListener creates a fresh monitor.
     */
    public void removeListener(RunManagerListener listener, String connection) {
        synchronized (_syncObj) {
            RunItem item  = _monitors.get(connection);
            if (item == null) {
                return;
            }
            item.removeListener(listener);
            if (item.getListenerCount() == 0) {
                item.close();
                _monitors.remove(item.getConnectionName());
            }
        }
    }
    
    /**
     * Uses Iterator.remove so the map can be emptied while it is being iterated. Each monitor is
     * closed before its entry is dropped.
     */
    public void shutdown() {
        synchronized (_syncObj) {
            Iterator<Map.Entry<String, RunItem>> iter = this._monitors.entrySet().iterator();
            Map.Entry<String, RunItem> e;
            RunItem value;
            while (iter.hasNext()) {
                e =  iter.next();
                value = e.getValue();
                value.close();
                iter.remove();
            }
        }
    }
    
    public boolean canShutdown() {
        return true;
    }
    
    /**
     * Menus are reorganized only after all add-ins have loaded, so that actions owned by other
     * add-ins can be found.
     */
    public void addinsLoaded(IdeEvent event) {
        reorganizeMenus();
    }
    
    public void mainWindowOpened(IdeEvent event) {
    }
    
    public void mainWindowClosing(final IdeEvent paramIdeEvent) {
    }
    
    /**
     * Acts only after a successful register. A null explorer, or one that was never registered, is
     * ignored.
     */
    public void unregisterViewSelectionListener(TreeExplorer explorer) {    
        if (explorer != null && isExplorerListenerInitialized()) {
            explorer.removeViewSelectionListener(this);
            _explorerListenerInitialized = false;
        }
    }
    
    /**
     * The flag makes repeated registration add this listener once. Because a single flag is used,
     * only one explorer is tracked at a time.
     */
    public void registerViewSelectionListener(TreeExplorer explorer) { 
        if (explorer != null && !isExplorerListenerInitialized()) {
            explorer.addViewSelectionListener(this);
            _explorerListenerInitialized = true;
        }
    }
    
    public boolean isExplorerListenerInitialized() {
        return _explorerListenerInitialized;
    }   

    /**
     * Reacts only to a single-element selection, and that element is cast to BaseTreeNode. A
     * connection folder is used directly; any other node searches upward from its parent, and a
     * node with no parent resolves to no folder.
     */
    public void viewSelectionChanged(ViewSelectionEvent event) {
        Element[] selectedElements = event.getSelection();
        ConnectionFolder connectionFolder = null;
        if (selectedElements.length == 1) {
            BaseTreeNode node = (BaseTreeNode)selectedElements[0];
            TNode parentNode = node.getParent();
            if (node instanceof ConnectionFolder) {
                connectionFolder = (ConnectionFolder) node;
            } else  {
                if (parentNode != null) {
                    connectionFolder = (ConnectionFolder)parentNode.getAncestor(ConnectionFolder.class, false);
                }
            }
            String connectionName = null;
            if (connectionFolder != null) {
                connectionName = connectionFolder.getConnectionName();
                Dockable tasksWindow = RunManagerDockableFactory.getInstance().getDockable();
                // If the tasks window is hidden, the connection is saved as the default
                // preference. If it is visible, the jobs panel switches to that connection
                // immediately.
                if (tasksWindow instanceof TasksWindow) {
                    if (!((DockableWindow)tasksWindow).isVisible()) {
                        RunnerPreferencesSettings.getInstance().setDefaultConnectionName(connectionName);
                    } else {
                        ((JobsPanel)((TasksWindow)tasksWindow).getGUI()).autoSwitchConnection(connectionName);
                    }
                }
            }
        }
    }
    
    static class ConnectionNotMonitored extends Exception{
        public ConnectionNotMonitored(String msg) {
            super(msg);
        }
    }
    
    public static class UnmonitorableConnectionException extends Exception{
        public UnmonitorableConnectionException(String msg) {
            super(msg);
        }
    }   
    
    /**
     * Units for the maximum job age; the constructor selects HOURS.
     */
    public static enum TimeMeasure { DAYS, HOURS, MINUTES }; 
    
    /**
     * Maps a connection name to its monitor. Every method here that reads or writes this map does
     * so inside synchronized(_syncObj).
     */
    private Map<String, RunItem> _monitors = new HashMap<String, RunItem>();
    private Object _syncObj = new Object();
    
    /**
     * These fields are static, so all instances share them; they are written by the constructor
     * and by the setters.
     */
    private static int _maxJobAge;
    private static TimeMeasure _timeMeasure;
    
    private Icon _icon;
    
    /**
     * Progress task that stops each listed workflow over a single connection it obtains itself. It
     * records the outcome in _success and _exception, which stopWorkflow reads afterwards.
     */
    static class CancelWorkflow extends ProgressRunnable {
        public CancelWorkflow(List<WorkflowJob> cancelJobs, String connectionName) {
            _cancelJobs = cancelJobs;
            _connectionName = connectionName;
        }
        
        protected Object doWork() throws Exception {
            Connection conn = null;
            OdmrWorkflow wfServer = null;
            try{
                conn = Connections.getUniqueConnection(_connectionName);
                wfServer = new OdmrWorkflow(conn);
                SQLException jobNotRunningEx = null;
                for (WorkflowJob job : _cancelJobs) {
                    try{
                        wfServer.wfStop(job.getWorkflowId());
                    }catch (SQLException ex) {
                        // SQL error code 27475 is remembered instead of rethrown, so the loop
                        // continues with the remaining jobs. Any other SQLException ends the loop,
                        // leaving later jobs unstopped, and is caught below as a failure.
                        if (ex.getErrorCode() == 27475) {
                            jobNotRunningEx = ex;
                        } else {
                            throw ex;
                        }
                    }
                }
                // Success is set even when a 27475 error was kept; stopWorkflow detects that case
                // as success together with a non-null exception. If several jobs raise it, only
                // the last exception is kept.
                _success = Boolean.TRUE;
                if (jobNotRunningEx != null) {
                    _exception = jobNotRunningEx;
                }
            } catch(Exception ex) {
                _exception = ex;
                _success = Boolean.FALSE;
            } finally {
                    // Release and close run whether or not stopping succeeded. Their own errors
                    // are printed or ignored, so they never change _success or _exception.
                    if (wfServer != null) {
                        try{
                            wfServer.release();
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }                    
                    if (conn != null) {
                        try{
                            conn.close();
                        } catch(Exception ex) {
                            //ignore connection closing exception
                        }
                    }
                }
            return _success;
        }
        
        public Exception getException() {
            return _exception;
        }
        
        public Boolean getSuccess() {
            return _success;
        }
        
        Exception _exception;
        Boolean _success = Boolean.FALSE;
        String _connectionName;
        List<WorkflowJob> _cancelJobs;
    }
    
    public static boolean stopWorkflow(List<WorkflowJob> jobs, String connectionName) throws Exception{
        // The task is made non-cancelable before it starts, and getSuccess and getException are
        // read once start returns.
        CancelWorkflow cancelAction = new CancelWorkflow(jobs, connectionName);
        cancelAction.setTitle(RunManagerLrb.get("CANCEL_WORKFLOW"));
        cancelAction.setMessage(RunManagerLrb.get("CANCEL_WORKFLOW_DESCR"));
        cancelAction.setCancelable(false);
        cancelAction.start(true);
        // For example, stopping three jobs where one raised 27475 gives success with an exception,
        // which shows the plural not-running message; a single job shows the singular message. A
        // real failure shows the exception dialog instead.
        if (!cancelAction.getSuccess()) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), cancelAction.getException(), RunManagerLrb.get("JOB_UI_CANCEL_FAIL"), RunManagerLrb.get("JOB_UI_CANCEL_FAIL_DESCR"), null);
        } else {
            if (cancelAction.getException() != null) {
                //Cancel job was not running
                if (jobs.size() > 1) {
                    MessageDialog.information(Ide.getMainWindow(), RunManagerLrb.get("WORKFLOW_SOME_NOT_RUNNING_DESCR"), RunManagerLrb.get("WORKFLOW_NOT_RUNNING"), null); 
                }
                else {
                    MessageDialog.information(Ide.getMainWindow(), RunManagerLrb.get("WORKFLOW_NOT_RUNNING_DESCR"), RunManagerLrb.get("WORKFLOW_NOT_RUNNING"), null);
                }
            }                           
        }                
        return cancelAction.getSuccess();
    }
    
    /**
     * Records whether this object is currently registered as a view selection listener on an
     * explorer.
     */
    private boolean _explorerListenerInitialized = false;
    
    /**
     * Command id resolved once from a string key when the class loads; handleEvent compares
     * incoming commands against it.
     */
    public static final int SHOW_RMANAGER_CMDID  = Ide.findOrCreateCmdID("dataminer.showRunManager")
    ;
    
    /**
     * Assigned in createActions; it is null until initialize runs, and reorganizeMenus builds a
     * menu item from it.
     */
    public IdeAction runMgrAction;
    
    
    
}

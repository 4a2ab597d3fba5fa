/*
 * Provides the dockable "Workflow Jobs" window that shows job activity for a single connection.
 * The window creates its JobsPanel lazily in getGUI and takes its toolbar and connection name from
 * that panel. While the window is shown, it is registered as a listener with the RunManager addin
 * for that connection and forwards every job and connection event to the panel. Hiding the window
 * unregisters it and clears the listed tasks.
 */
package oracle.dmt.dataminer.runner;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.AddinManager;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockableEvent;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.javatools.icons.OracleIcons;

/*
 * Workflow Jobs
 */
final class TasksWindow extends DockableWindow implements RunManagerListener {
    /**
     * The view type and this id are joined with a dot to form the dockable id passed to the
     * constructor.
     */
    public static final String TASKS_WINDOW_ID = "RunManager";
    public static final ViewId VIEW_ID =
        new ViewId("TASKS_VIEW_TYPE", TASKS_WINDOW_ID);

    /**
     * Shared instance created on the first getInstance call.
     */
    private static TasksWindow _instance = null;
    /**
     * Stays null until getGUI runs. Every other method that uses it assumes getGUI has already
     * been called.
     */
    private JobsPanel jobPanel;


    public TasksWindow() {
        super("TASKS_VIEW_TYPE." + TASKS_WINDOW_ID);
        this.setType(32);

    }

    /**
     * Registers this window for the panel's connection, and skips registration while no connection
     * name is set.
     */
    @Override
    public void dockableShown(DockableEvent event) {
        super.dockableShown(event);
        if (null == getConnectionName()) {
            return;
        }
        ((RunManager)AddinManager.getAddinManager().getAddin(RunManager.class)).addListener(this,
                                                                         getConnectionName());
    }

    /**
     * Unregisters this window and then clears the panel, so no stale jobs remain when it is shown
     * again.
     */
    @Override
    public void dockableHidden(DockableEvent event) {
        super.dockableHidden(event);
        ((RunManager)AddinManager.getAddinManager().getAddin(RunManager.class)).removeListener(this,
                                                                            getConnectionName());
        jobPanel.clearTasks();
    }

    public Toolbar getToolbar() {
        return jobPanel.getToolbar();
    }

    public String getConnectionName() {
        return jobPanel.getConnectionName();
    }

    /**
     * The listener methods below pass each event straight to the panel.
     */
    public void jobChanged(RunManagerEvent e) {
        jobPanel.changeJobItem(e);
    }

    public void jobAdded(RunManagerEvent e) {
        jobPanel.addJobItem(e);
    }

    public void jobFinished(RunManagerEvent e) {
        jobPanel.finishJobItem(e);
    }

    public void jobRemoved(RunManagerEvent e) {
        jobPanel.removeJobItem(e);
    }

    public void connectionLost(RunManagerEvent e) {
        jobPanel.connectionLost(e);
    }

    public void connectionReestablished(RunManagerEvent e) {
        jobPanel.connectionReestablished(e);
    }

    public void jobsListenerInitialized() {
        jobPanel.jobsListenerInitialized();
    }


    public static TasksWindow getInstance() {
        if (_instance == null) {
            _instance = new TasksWindow();
        }
        return _instance;
    }

    /**
     * Asks the panel to save its settings.
     */
    void shutDown() {
        jobPanel.saveSettings();
    }

    /**
     * Creates the panel on the first call and returns the same panel on every later call.
     */
    @Override
    public Component getGUI() {
        if (jobPanel == null) {
            jobPanel = new JobsPanel(this);
        }
        return jobPanel;
    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_deb_threadswindow_html");
    }

    public int getDefaultVisibility(Layout layout) {
        return 0;
    }

    /**
     * The tab name and the title both use the same bundle text.
     */
    public String getTabName() {
        return RunManagerLrb.get(RunManagerLrb.TASKS_WINDOW_TITLE);
    }

    public Icon getTabIcon() {
        return OracleIcons.getIcon("runapplication.png");
    }

    public String getTitleName() {
        return RunManagerLrb.get(RunManagerLrb.TASKS_WINDOW_TITLE);
    } 

    void clearTasks() {
        jobPanel.clearTasks();
    }
    
}

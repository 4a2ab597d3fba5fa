/*
 * Tests the workflow jobs window and its run manager against the local connection. Each test
 * starts the program once through start(), makes a project with a random name so only its own jobs
 * match, and deletes that project in a finally block. Jobs come either from really running an
 * imported one-node workflow (runJob) or from writing log rows straight into the repository (log).
 * The tests poll with waitFor until the job shows up, and touch Swing only on the event thread
 * through onEdt. Any maximum job age or default connection a test changes is put back before it
 * ends.
 */
package oracle.dmt.dataminer.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.navigator.NavigatorTest.waitFor;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.repository.WorkflowJob;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.docking.DockStation;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the workflow jobs window: it opens from the View menu and lists a workflow run on the
 * chosen connection, finished without failed steps, and on the first connection when the saved
 * default one is gone; its toolbar's Event Log button opens the selected job's log; the maximum
 * job age set on its preference page applies at once, and jobs last logged before it are left out.
 */
public class RunManagerTest {
    /**
     * Connection name used both to open JDBC connections and to pick the jobs window's connection.
     */
    private static final String LOCAL = "local";

    @Test
    public void jobsWindowOpensFromTheViewMenuAndListsTheRepositorysJobs() throws Exception {
        start();
        // The random eight-character suffix keeps this run's project apart from projects left by
        // other tests or earlier runs, so jobRow matches only this job.
        String project = "RUN_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, project, null);
        // The current maximum age is kept so the finally block can put it back.
        int maxAge = RunManager.getMaxJobAge();
        try {
            JobsPanel panel = showJobs();
            JTable table = find(panel, JTable.class);
            runJob(conn, projectId);
            // Polls until the job is listed and also reports itself just finished with no failed
            // steps.
            waitFor(() -> {
                int row = jobRow(table, project);
                if (row < 0)
                    return false;
                // The JOB column holds the WorkflowJob object itself, not a display string.
                WorkflowJob job = (WorkflowJob)table.getModel().getValueAt(row, JobsPanel.TaskTableModel.JOB);
                return job.isJustFinished() && !job.getHasFailedSteps();
            });

            // the preference page edits the maximum age the run manager filters by, at once
            RunnerPreferencesPanel page = onEdt(RunnerPreferencesPanel::new);
            // The page reads its settings in onEntry and writes them back in onExit, and both
            // calls need a traversal context.
            TraversableContext context = new TraversableContext(new Namespace(), TraversableContext.FORWARD_TRAVERSAL);
            onEdt(() -> {
                page.onEntry(context);
                // Adding 7 gives a value that surely differs from the current one, so the
                // assertion below can only pass if onExit stored it.
                find(page, NumberTextField.class).setText(String.valueOf(maxAge + 7));
                page.onExit(context);
                return null;
            });
            assertEquals(maxAge + 7, RunManager.getMaxJobAge());
        } finally {
            // Both the stored preference and the run manager's live value are restored, so later
            // tests filter by the old age again.
            RunnerPreferencesSettings.getInstance().setMaxJobAgeName(maxAge);
            RunManager.setMaxJobAge(maxAge);
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    @Test
    public void aSavedDefaultConnectionThatIsGoneFallsBackToTheFirstConnection() throws Exception {
        // The run manager is kept so the window's listener can be removed in the finally block.
        RunManager runManager = start();
        String project = "GONE_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, project, null);
        RunnerPreferencesSettings settings = RunnerPreferencesSettings.getInstance();
        String saved = settings.getDefaultConnectionName();
        // The window is built here rather than from the View menu, so the bogus default is in
        // place when its panel is first built.
        TasksWindow window = new TasksWindow();
        try {
            // No connection has this name, because it is built from the random project name. The
            // job must still appear, which works only if the fallback connection is the local one.
            settings.setDefaultConnectionName("deleted_" + project);
            // The panel is built only after the missing default is set.
            JobsPanel panel = onEdt(() -> (JobsPanel)window.getGUI());
            JTable table = find(panel, JTable.class);
            runJob(conn, projectId);
            waitFor(() -> jobRow(table, project) >= 0);
        } finally {
            // The window listens to the run manager on LOCAL, so it is unregistered here to stop
            // later events from reaching it.
            runManager.removeListener(window, LOCAL);
            settings.setDefaultConnectionName(saved);
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    @Test
    public void jobsLastLoggedBeforeTheMaximumAgeAreLeftOut() throws Exception {
        RunManager runManager = start();
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId =
            Project.createProject(conn, "RUN_" + UUID.randomUUID().toString().substring(0, 8), null);
        int maxAge = RunManager.getMaxJobAge();
        // The listener may add names on another thread while waitFor reads the list, and a
        // copy-on-write list allows that without locking.
        List<String> added = new CopyOnWriteArrayList<String>();
        RunManagerListener listener = new RunManagerListener() {
            public void jobAdded(RunManagerEvent e) {
                added.add(e.getJob().getWorkflowName());
            }
            public void jobChanged(RunManagerEvent e) {
            }
            public void jobFinished(RunManagerEvent e) {
            }
            public void jobRemoved(RunManagerEvent e) {
            }
            public void connectionLost(RunManagerEvent e) {
            }
            public void connectionReestablished(RunManagerEvent e) {
            }
            public void jobsListenerInitialized() {
            }
        };
        try {
            // The age limit is set before the listener registers, so the jobs reported to it are
            // already filtered.
            RunManager.setMaxJobAge(2);
            runManager.addListener(listener, LOCAL);
            // With the maximum age at 2, the log row from 1 hour ago is within it and the row from
            // 3 hours ago is not.
            log(conn, Workflow.create(conn, projectId, "WF_RECENT", null, null), projectId, 1);
            log(conn, Workflow.create(conn, projectId, "WF_OLD", null, null), projectId, 3);
            waitFor(() -> added.contains("WF_RECENT"));
            // onEdt waits for the lambda's result, so anything queued on the event thread before
            // it has run before WF_OLD is checked.
            onEdt(() -> null);
            assertFalse(added.contains("WF_OLD"), "job older than the maximum age listed");
        } finally {
            runManager.removeListener(listener, LOCAL);
            RunManager.setMaxJobAge(maxAge);
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    @Test
    public void eventLogButtonOfTheToolbarOpensTheSelectedJobsLog() throws Exception {
        start();
        String project = "LOG_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, project, null);
        try {
            JobsPanel panel = showJobs();
            GenericTable table = find(panel, GenericTable.class);
            runJob(conn, projectId);
            waitFor(() -> jobRow(table, project) >= 0);
            JButton log = onEdt(() -> {
                // The toolbar buttons are found by their localized tooltips, so each of these keys
                // must name a button.
                for (String tip : new String[] { "STOP_WORKFLOW", "SORT_BY_TIME", "RUN_MGR_PREFS" })
                    assertNotNull(button(panel.getToolbar(), RunManagerLrb.get(tip)), tip + " button on the toolbar");
                // jobRow returns a model index, so the row is selected by its model index and not
                // by its view index.
                table.setSelectedRowInModel(jobRow(table, project));
                return button(panel.getToolbar(), RunManagerLrb.get("VIEW_LOG"));
            });
            // The click is posted and not awaited, so the test thread can go on to look for the
            // log dialog while the click is still being handled.
            SwingUtilities.invokeLater(log::doClick);
            // The log dialog's title ends with connection, project and workflow joined by slashes.
            String title = LOCAL + "/" + project + "/WF_JOB";
            waitFor(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JEWTDialog && w.isShowing() && ((JEWTDialog)w).getTitle().endsWith(title)) {
                        // The rows are counted before the dialog is closed, and the test passes
                        // only if the log has at least one event.
                        int events = find(w, JTable.class).getRowCount();
                        ((JEWTDialog)w).closeDialog(true);
                        return events > 0;
                    }
                return false;
            });
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    /** Shows the jobs window from the View menu, on the local connection, and returns its panel. */
    private static JobsPanel showJobs() throws Exception {
        // Everything runs on the event thread, from the menu click to reading the docked window.
        return onEdt(() -> {
            JMenuItem item = findItem(Ide.getMainWindow().getMenu(IdeMainWindow.ACTION_CATEGORY_VIEW),
                                      RunManagerLrb.get("MENU_SHOW_COMMAND"));
            assertNotNull(item, "View menu item of the jobs window");
            item.doClick();
            TasksWindow window = (TasksWindow)RunManagerDockableFactory.getInstance().getDockable();
            assertTrue(DockStation.getDockStation().isDockableVisible(window));
            // Choosing LOCAL in the toolbar's combo box makes the table list that connection's
            // jobs.
            find(window.getToolbar(), JComboBox.class).setSelectedItem(LOCAL);
            return (JobsPanel)window.getGUI();
        });
    }

    /** Imports a workflow WF_JOB of one data source node into the project, and runs it. */
    private static void runJob(Connection conn, BigDecimal projectId) throws Exception {
        // The workflow XML holds a single DataSource node with Id 1, and run is asked to run node
        // "1".
        Workflow.WorkFlowImport(null, conn, projectId, "WF_JOB", false, new StringBuffer(
            "<WorkflowProcess><Nodes><DataSource Id=\"1\" Name=\"ONE\"><SQLExpression>SELECT 1 X FROM DUAL" +
            "</SQLExpression></DataSource></Nodes></WorkflowProcess>")).run(conn, "1", null, true);
    }

    /** The model row of the project's WF_JOB job in the jobs table, or -1 while it is not listed. */
    private static int jobRow(JTable table, String project) {
        // While the table holds some other model, for example during loading, the lookup reports
        // -1 and the caller keeps polling.
        if (table.getModel() instanceof JobsPanel.TaskTableModel)
            for (int row = 0; row < table.getModel().getRowCount(); row++)
                if ("WF_JOB".equals(table.getModel().getValueAt(row, JobsPanel.TaskTableModel.NAME)) &&
                    project.equals(table.getModel().getValueAt(row, JobsPanel.TaskTableModel.PROJECT)))
                    return row;
        return -1;
    }

    /** The button of the toolbar with the tooltip, or null. */
    private static JButton button(Container toolbar, String tooltip) {
        // Only the toolbar's direct children are searched, so a button inside a nested container
        // is not found.
        for (Component c : toolbar.getComponents())
            if (c instanceof JButton && tooltip.equals(((JButton)c).getToolTipText()))
                return (JButton)c;
        return null;
    }

    /** Starts the program with the project's manifest, once, and returns its run manager. */
    private static RunManager start() throws Exception {
        return onEdt(() -> {
            // The RunManager add-in is registered only once the program has started, so this check
            // keeps later tests from starting it a second time.
            if (AddinManager.getAddinManager().getAddin(RunManager.class) == null)
                Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            return (RunManager)AddinManager.getAddinManager().getAddin(RunManager.class);
        });
    }

    /** The repository's log of a finished run of the workflow, hoursAgo hours ago. */
    private static void log(Connection conn, BigDecimal workflowId, BigDecimal projectId, int hoursAgo)
        throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(
                 "INSERT INTO ODMR_USER_WORKFLOW_LOG (LOG_ID, JOB_NAME, PROJECT_ID, WORKFLOW_ID, LOG_TIMESTAMP, LOG_TYPE) " +
                 "SELECT COALESCE(MAX(LOG_ID), 0) + 1, ?, ?, ?, ?, 'INFO' FROM ODMR_USER_WORKFLOW_LOG")) {
            ps.setString(1, "JOB_" + workflowId);
            ps.setBigDecimal(2, projectId);
            ps.setBigDecimal(3, workflowId);
            // The long literal keeps the product from overflowing an int. For example, 3 hours is
            // 10,800,000 ms before now.
            ps.setTimestamp(4, new Timestamp(System.currentTimeMillis() - hoursAgo * 3600000L));
            ps.executeUpdate();
        }
    }

    /**
     * Searches the menu tree depth first and returns the first match. Menus are skipped as
     * matches, but their submenus are still searched.
     */
    private static JMenuItem findItem(MenuElement menu, String text) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && !(e instanceof JMenu) && text.equals(((JMenuItem)e).getText()))
                return (JMenuItem)e;
            JMenuItem found = findItem(e, text);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Searches depth first, checking the component itself before its children in getComponents
     * order. It returns the first match, or null if there is none.
     */
    static <T extends Component> T find(Component c, Class<T> type) {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}

/*
 * Gives each test its own H2 in-memory database in Oracle mode, registered under a random
 * connection name through the private addConnection, and removes it afterwards. A test first
 * prepares the repository with SQL on the kept-open connection. Then run starts the task on its
 * own thread and polls the showing dialogs every 100 ms, answering each once and recording its
 * title. Polling stops when every expected title has been seen and no unanswered dialog shows, or
 * after 30 seconds. The recorded titles must equal the expected ones in order, and the last worker
 * dialog's log is returned for the checks.
 */
package oracle.dmt.dataminer.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.DataminerNavigatorLrb;
import oracle.dmt.dataminer.navigator.NavigatorTest;
import oracle.dmt.dataminer.repository.Project;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards the repository tasks on a new stand-in database, each started as the program starts it
 * and run as SYS through its dialogs to "Task Completed": the connection check installs a missing
 * repository, upgrades an older one keeping its projects and grants a user without the role;
 * Tools > Drop Repository removes the repository, so that the check offers the install again; a
 * wrong SYS password is refused with its message.
 */
public class RepositoryTaskTest {
    /**
     * Title of the SYS password prompt; run gives the password only to the first such prompt.
     */
    private static final String SYS_PROMPT = "Connect as SYS";
    private String _name;
    private Connection _setup;
    private ConnectionFolder _folder;

    @BeforeEach
    public void newDatabase() throws Exception {
        NavigatorTest.start();
        _name = "repos_" + UUID.randomUUID().toString().substring(0, 8);
        Properties props = new Properties();
        // MODE=Oracle lets the Oracle-style SQL run on H2, and NON_KEYWORDS=VALUE lets a column be
        // named VALUE.
        props.setProperty("url", "jdbc:h2:mem:" + _name + ";MODE=Oracle;NON_KEYWORDS=VALUE");
        props.setProperty("user", "DMUSER");
        props.setProperty("password", "dmuser");
        // addConnection is not public, hence reflection and setAccessible.
        Method add = DatabaseConnections.class.getDeclaredMethod("addConnection", String.class, Properties.class);
        add.setAccessible(true);
        add.invoke(DatabaseConnections.getInstance(), _name, props);
        // keeps the in-memory database alive
        _setup = DatabaseConnections.getInstance().getUniqueConnection(_name);
        _folder = ConnectionsFilter.getConnectionFolder(_name, true);
    }

    @AfterEach
    public void removeDatabase() throws Exception {
        // The folder's connection is dropped before _setup, the last one held; H2 drops the
        // in-memory database when that last connection closes.
        _folder.disconnect();
        _setup.close();
        DatabaseConnections.getInstance().removeConnection(_name);
    }

    private void execute(String sql) throws Exception {
        try (Statement st = _setup.createStatement()) {
            st.execute(sql);
        }
    }

    @Test
    public void checkInstallsAMissingRepository() throws Exception {
        // Without the REPOSITORY_STATUS row the check reports a missing repository; the expected
        // titles then run through the SYS prompt and the settings to the installer.
        execute("DELETE FROM ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" WHERE PROPERTY_NAME = 'REPOSITORY_STATUS'");
        execute("REVOKE ODMRUSER FROM PUBLIC");
        String log = run("sys", _folder::checkConnection, DataminerNavigatorLrb.get("REPOSITORY_MISSING_TITLE"),
                         SYS_PROMPT, UtilsLrb.get("CONFIG_SETTINGS_TITLE"), UtilsLrb.get("CONFIG_TITLE_INSTALLER"));
        assertTrue(log.contains(UtilsLrb.get("INSTALLSCHEMA")) && log.endsWith(UtilsLrb.get("CONFIG_SUCCESS") + "\n"), log);
        assertTrue(_folder.checkConnection(), "connects");
        // A fresh install holds no projects.
        assertEquals(List.of(), Project.getProjects(_setup));
    }

    @Test
    public void checkUpgradesAnOlderRepositoryKeepingItsProjects() throws Exception {
        // The project is created before the version is lowered, so the upgrade must carry it over;
        // 11.1.0.7.0 is the version ConfigUtilsTest maps to level 3.
        Project.createProject(_setup, "KEEP", null);
        execute("UPDATE ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" SET PROPERTY_STR_VALUE = '11.1.0.7.0' " +
                "WHERE PROPERTY_NAME = 'VERSION'");
        String log = run("sys", _folder::checkConnection, UtilsLrb.get("REPOS_NOT_COMPATIBLE_MIGRATE_TITLE"),
                         SYS_PROMPT, UtilsLrb.get("CONFIG_MIGRATE_REPOS"));
        assertTrue(log.endsWith(UtilsLrb.get("CONFIG_SUCCESS") + "\n"), log);
        assertTrue(_folder.checkConnection(), "connects");
        assertEquals("KEEP", Project.getProjects(_setup).get(0).getName());
    }

    @Test
    public void checkGrantsTheRoleToAUserWithoutIt() throws Exception {
        execute("REVOKE ODMRUSER FROM PUBLIC");
        String log = run("sys", _folder::checkConnection, DataminerNavigatorLrb.get("GRANTS_MISSING_TITLE"),
                         SYS_PROMPT, UtilsLrb.get("CONFIG_TITLE_GRANTOR"));
        assertTrue(log.endsWith(UtilsLrb.get("CONFIG_SUCCESS") + "\n"), log);
        assertTrue(_folder.checkConnection(), "connects");
    }

    @Test
    public void dropRepositoryRemovesItAndTheCheckOffersTheInstall() throws Exception {
        IdeAction drop = IdeAction.find(DropRepositoryAddin.DROP_REPOS_CMD_ID);
        // The action must run on the event thread, so it is queued and the callable returns at
        // once; the polling loop then answers the dialogs it opens.
        String log = run("sys", () -> {
            SwingUtilities.invokeLater(() -> drop.performAction(Context.newIdeContext()));
            return null;
        }, PreferencesLrb.get("SELECT_CONN_TITLE"), PreferencesLrb.get("DROP_REPOS_CONFIRM_TITLE"), SYS_PROMPT,
            UtilsLrb.get("CONFIG_DROP_REPOS"));
        assertTrue(log.endsWith(UtilsLrb.get("CONFIG_SUCCESS") + "\n"), log);
        // Counts H2's tables whose name or schema begins with ODMR; none may remain.
        try (Statement st = _setup.createStatement();
             ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES " +
                                            "WHERE TABLE_NAME LIKE 'ODMR%' OR TABLE_SCHEMA LIKE 'ODMR%'")) {
            rs.next();
            assertEquals(0, rs.getInt(1), "repository objects left");
        }
        // A null password cancels the SYS prompt, so the check only has to offer the install
        // again.
        run(null, _folder::checkConnection, DataminerNavigatorLrb.get("REPOSITORY_MISSING_TITLE"), SYS_PROMPT);
    }

    @Test
    public void wrongSysPasswordIsRefused() throws Exception {
        execute("DELETE FROM ODMRSYS.\"ODMR$REPOSITORY_PROPERTIES\" WHERE PROPERTY_NAME = 'REPOSITORY_STATUS'");
        // The first SYS prompt gets the wrong password and the authentication error is
        // acknowledged. The second prompt is cancelled, which leaves ODMRSYS unloaded.
        run("wrong", _folder::checkConnection, DataminerNavigatorLrb.get("REPOSITORY_MISSING_TITLE"), SYS_PROMPT,
            "Authentication Failure", SYS_PROMPT);
        assertFalse(ConfigUtils.isODMRSYSLoaded(_setup));
    }

    /**
     * Starts a task and answers its dialogs until those titled as expected have come and gone: Yes
     * to a question, this database's connection to the choice of one, the password to the first SYS
     * prompt (Cancel to a later one or without a password), OK to the settings, and Close to the
     * worker once its task has ended. The task starts on a thread of its own, as questions wait
     * for their answer.
     * @return the worker's log
     */
    private String run(String password, Callable<Object> start, String... titles) throws Exception {
        List<String> seen = new ArrayList<String>();
        List<JDialog> answered = new ArrayList<JDialog>();
        String log = "";
        // The FutureTask holds any exception thrown by start until task.get below.
        FutureTask<Object> task = new FutureTask<Object>(start);
        new Thread(task, "task start").start();
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            List<JDialog> showing = new ArrayList<JDialog>();
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && !answered.contains(w))
                    showing.add((JDialog)w);
            // Ends once nothing unanswered is showing and at least as many dialogs as titles have
            // been answered; any extra dialogs then fail the title comparison.
            if (showing.isEmpty() && seen.size() >= titles.length)
                break;
            for (JDialog d : showing) {
                JButton close = find(d, JButton.class, UtilsLrb.get("LOG_CLOSE"));
                // A worker dialog is skipped until its Close button is enabled, so it is recorded
                // only after the task ends and its log is read complete.
                if (d instanceof ConfigurationWorkerDialog && !close.isEnabled())
                    continue;
                answered.add(d);
                seen.add(d.getTitle());
                // True when a password was given and no earlier dialog was a SYS prompt. In
                // wrongSysPasswordIsRefused, seen is "missing, SYS" when the first prompt gets the
                // password. It is "missing, SYS, Authentication Failure, SYS" when the second
                // prompt gets null, which means Cancel.
                boolean firstPrompt = password != null && !seen.subList(0, seen.size() - 1).contains(SYS_PROMPT);
                log = d instanceof ConfigurationWorkerDialog ? find(d, JTextArea.class, null).getText() : log;
                // Answers are given on the event thread, while this thread keeps polling.
                SwingUtilities.invokeLater(() -> answer(d, close, firstPrompt ? password : null));
            }
            Thread.sleep(100);
        }
        // Rethrows a failure of start, wrapped in ExecutionException.
        task.get();
        assertEquals(Arrays.asList(titles), seen);
        return log;
    }

    private void answer(JDialog d, JButton close, String password) {
        // closeDialog(true) accepts a JEWTDialog; a dialog without an option pane gets its Close
        // button clicked.
        JOptionPane pane = find(d, JOptionPane.class, null);
        if (d instanceof JEWTDialog) {
            ((JEWTDialog)d).closeDialog(true);
        } else if (pane == null) {
            close.doClick();
        } else if (find(pane, JPasswordField.class, null) != null) {
            find(pane, JPasswordField.class, null).setText(password);
            pane.setValue(password == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
        } else {
            // An input pane is the choice of connection and gets this test's connection name. A
            // pane with several options gets the first one, its Yes; any other pane gets OK.
            if (pane.getWantsInput())
                pane.setInputValue(_name);
            Object[] options = pane.getOptions();
            pane.setValue(options != null && options.length > 1 ? options[0] : JOptionPane.OK_OPTION);
        }
    }

    /** The first component of the type under the root, with the text when one is given. */
    private static <T extends Component> T find(Component root, Class<T> type, String text) {
        // A text may be given only with JButton, because the match casts to JButton; the search
        // runs depth-first in component order.
        if (type.isInstance(root) && (text == null || text.equals(((JButton)root).getText())))
            return type.cast(root);
        if (root instanceof Container) {
            for (Component child : ((Container)root).getComponents()) {
                T found = find(child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}

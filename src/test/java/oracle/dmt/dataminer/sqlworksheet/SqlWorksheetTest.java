/*
 * Tests the SQL worksheet by opening an editor on the local connection before each test and
 * closing it after. Each test sets the statement text, runs it through execute(), and waits for
 * the panel to be enabled again. The result is then read from the panel's first JTable or from the
 * message pane. A CardLayout shows one of the two, and tableShown tells which. The navigation
 * bar's first two buttons are Fetch Next and Refresh, and the history dialog is found by its
 * localized title.
 */
package oracle.dmt.dataminer.sqlworksheet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.all;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.sql.Connection;
import java.sql.Statement;
import java.util.UUID;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.NavigatorTest;
import oracle.ide.Context;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards running SQL in the worksheet opened on a connection: a query's rows fill the result
 * table a page (the fetch size) at a time, Fetch Next reads the rest; Refresh runs the query again;
 * the history list brings back an earlier statement; bad SQL shows the database's message in place
 * of the table; with text selected only the selection runs.
 */
public class SqlWorksheetTest {
    private SQLWorksheetEditor _editor;
    private SqlWorksheetMainPanel _panel;

    @BeforeEach
    public void openWorksheet() throws Exception {
        // The program's window and look and feel are up before any editor opens, as at a real start.
        NavigatorTest.start();
        // The editor takes its connection from the context node, here the local connection's
        // folder.
        Context context = new Context();
        context.setNode(ConnectionsFilter.getConnectionFolder("local", true));
        _editor = new SQLWorksheetEditor();
        _editor.setContext(context);
        _editor.open();
        _editor.getFixedTopMargin();
        _panel = (SqlWorksheetMainPanel) _editor.getGUI();
    }

    @AfterEach
    public void closeWorksheet() {
        _editor.close();
    }

    /** Runs the panel's statement and waits until the result is shown. */
    private void execute() throws Exception {
        // The panel is disabled while a statement runs. The loop polls every 20 ms for up to 20
        // seconds until it is enabled again.
        SwingUtilities.invokeAndWait(() -> _panel.executeSql());
        long end = System.currentTimeMillis() + 20000;
        while (!_panel.isEnabled() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        // An empty awaited task lets events already queued on the event thread, such as showing
        // the result, finish first.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(_panel.isEnabled(), "statement finished");
    }

    private JTable table() {
        // The first JTable in the panel is the result table.
        return all(_panel, JTable.class).get(0);
    }

    /** The result card (table or message) that the worksheet shows now. */
    private boolean tableShown() {
        Component c = table();
        // Climbs from the table to the component whose parent uses the CardLayout. That card's
        // visibility tells whether the table card or the message card is showing.
        while (!(c.getParent().getLayout() instanceof CardLayout))
            c = c.getParent();
        return c.isVisible();
    }

    private String message() {
        // The message pane is taken to be the editor pane whose text differs from the statement
        // text. Null means none differs.
        for (JEditorPane pane : all(_panel, JEditorPane.class))
            if (!pane.getText().equals(_panel.getText()))
                return pane.getText();
        return null;
    }

    @Test
    public void queryRowsFillTheResultTableOnePageAtATime() throws Exception {
        // SYSTEM_RANGE(1, 150) yields 150 rows. Row index 1 holds X = 2, so its Y is 4.
        _panel.setText("SELECT X, X * 2 AS Y\r\nFROM SYSTEM_RANGE(1, 150) ORDER BY X");
        execute();
        assertTrue(tableShown());
        JTable table = table();
        assertEquals(100, table.getRowCount(), "first page of the default fetch size");
        assertEquals("Y", table.getColumnName(1));
        assertEquals("4", String.valueOf(table.getValueAt(1, 1)));

        // The first button of the navigation bar is Fetch Next.
        JButton fetchNext = all(_panel.navBar, JButton.class).get(0);
        assertTrue(fetchNext.isEnabled(), "a full page: more rows may follow");
        // The width is set before fetching, so the check after the fetch shows the user's column
        // width is kept.
        table.getColumnModel().getColumn(0).setPreferredWidth(123);
        SwingUtilities.invokeAndWait(fetchNext::doClick);
        // 100 rows plus the remaining 50 gives 150. A page of 50, shorter than the fetch size,
        // disables Fetch Next.
        assertEquals(150, table.getRowCount());
        assertEquals(123, table.getColumnModel().getColumn(0).getPreferredWidth(), "the user's column width stays");
        assertFalse(fetchNext.isEnabled(), "a short page ends the result");
    }

    @Test
    public void refreshRunsTheQueryAgainAndHistoryRecallsAStatement() throws Exception {
        String table = "WS_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        try (Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
             Statement stmt = conn.createStatement()) {
            stmt.execute("CREATE TABLE " + table + " (ID NUMBER)");
            stmt.execute("INSERT INTO " + table + " VALUES (10)");
            _panel.setText("SELECT * FROM " + table);
            execute();
            assertEquals("10", table().getValueAt(0, 0));
            stmt.execute("INSERT INTO " + table + " VALUES (20)");
            // The second button of the navigation bar is Refresh.
            JButton refresh = all(_panel.navBar, JButton.class).get(1);
            SwingUtilities.invokeAndWait(refresh::doClick);
            assertEquals(2, table().getRowCount());

            _panel.setText("SELECT 7 AS SEVEN FROM DUAL");
            execute();
            // The dialog is opened with invokeLater and not awaited, so the test thread is free to
            // look for it through history().
            SwingUtilities.invokeLater(() -> _panel.doHistoryList());
            NavigatorTest.waitFor(() -> !all(history(), JButton.class).isEmpty());
            SwingUtilities.invokeAndWait(() -> {
                // Index 1 is the statement run before the latest one, and the wait below checks
                // that its text came back to the editor.
                all(history(), JList.class).get(0).setSelectedIndex(1);
                for (JButton b : all(history(), JButton.class))
                    if ("OK".equals(b.getText()))
                        b.doClick();
            });
            NavigatorTest.waitFor(() -> _panel.getText().equals("SELECT * FROM " + table));
            stmt.execute("DROP TABLE " + table);
        }
    }

    /** The showing history dialog, or an empty panel while there is none. */
    private static Container history() {
        for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && SQLWorksheetLrb.get("SQLW_HISTORY_TITLE").equals(((Dialog)w).getTitle()))
                return w;
        // An empty container makes all() return empty lists while the dialog is not showing, so
        // callers need no null check.
        return new Container();
    }

    @Test
    public void dataChangesShowTheRowCount() throws Exception {
        String table = "WS_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        _panel.setText("CREATE TABLE " + table + " (ID NUMBER)");
        execute();
        assertEquals(SQLWorksheetLrb.get("SQLW_RESULTS_COMPLETED"), message());
        _panel.setText("INSERT INTO " + table + " VALUES (1), (2)");
        execute();
        // Two inserted rows make the message the rows label followed by " 2".
        assertEquals(SQLWorksheetLrb.get("SQLW_RESULTS_ROWS") + " 2", message());
        _panel.setText("DROP TABLE " + table);
        execute();
    }

    @Test
    public void badSqlShowsTheDatabaseMessageAndSelectionRunsAlone() throws Exception {
        _panel.setText("SELECT * FROM NO_SUCH_TABLE_XYZ");
        execute();
        // A failed statement shows the message card in place of the table.
        assertFalse(tableShown());
        assertTrue(message().contains("NO_SUCH_TABLE_XYZ"), message());

        String text = "SELECT * FROM NO_SUCH_TABLE_XYZ\nSELECT 7 AS SEVEN FROM DUAL";
        _panel.setText(text);
        JEditorPane sql = null;
        // Finds the editor pane holding the whole text, which is the statement editor.
        for (JEditorPane pane : all(_panel, JEditorPane.class))
            if (pane.getText().equals(text))
                sql = pane;
        // Only the second line, from "SELECT 7" to the end, is selected, so the failing first
        // statement must not run.
        sql.select(text.indexOf("SELECT 7"), text.length());
        execute();
        assertTrue(tableShown(), "only the selected statement ran");
        assertEquals("SEVEN", table().getColumnName(0));
        assertEquals(1, table().getRowCount());
    }
}

package oracle.dmt.dataminer.teditor.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.UUID;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import oracle.dmt.dataminer.navigator.DialogAnswerer;
import oracle.dmt.dataminer.navigator.NavigatorTest;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards the job "view a table's data": the data viewer panel loads a table's rows into its
 * result table (numbers as the database prints them), a click on a column header sorts them on
 * that column, and after a filter the database refuses, the next filter shows rows again.
 */
public class DataViewerPanelTest {
    private String _table;
    private DataViewerPanel _panel;

    @BeforeEach
    void createTable() throws Exception {
        _table = "DV_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        try (Statement stmt = DatabaseConnections.getInstance().getUniqueConnection("local").createStatement()) {
            stmt.execute("CREATE TABLE \"" + _table + "\" (ID NUMBER, NAME VARCHAR2(20))");
            stmt.execute("INSERT INTO \"" + _table + "\" VALUES (2, 'b'), (1, 'a'), (10, 'c')");
            stmt.getConnection().close();
        }
    }

    @AfterEach
    void dropTable() throws Exception {
        if (_panel != null)
            SwingUtilities.invokeAndWait(() -> _panel.close());
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        try (Statement stmt = conn.createStatement()) {
            stmt.execute("DROP TABLE \"" + _table + "\"");
        }
        conn.close();
    }

    @Test
    public void showsRowsAndSortsOnHeaderClick() throws Exception {
        TableModel model = open();
        assertEquals(3, model.getRowCount());
        assertEquals("NAME", model.getColumnName(1));
        assertEquals("10", String.valueOf(model.getValueAt(2, 0)));

        SwingUtilities.invokeAndWait(() -> _panel.headerSortClicked(0, false));
        TableModel sorted = waitForResult(model);
        assertEquals("c", sorted.getValueAt(0, 1));
        assertEquals("a", sorted.getValueAt(2, 1));
    }

    @Test
    public void recoversFromARefusedFilter() throws Exception {
        TableModel model = open();
        try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
            filter("NAME === 'x'");
            NavigatorTest.waitFor(() -> answerer._titles.contains(DataLrb.get("DATA_VIEWER_FAILURE_TITLE")));
            NavigatorTest.waitFor(() -> !(_panel.getTableData().getModel() instanceof ODMrResultSetTableModel));
            filter("NAME <> 'b'");
            assertEquals(2, waitForResult(model).getRowCount());
        }
    }

    private TableModel open() throws Exception {
        String schema = DatabaseConnections.getInstance().getConnection("local").getSchema();
        SwingUtilities.invokeAndWait(() -> {
            try {
                _panel = new DataViewerPanel("local", schema, _table);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return waitForResult(null);
    }

    /** Runs the panel's query with the filter, as Enter in the editor's filter field does. */
    private void filter(String where) {
        SwingUtilities.invokeLater(() -> {
            _panel.getTableData().setWhere(where);
            _panel.sort2();
        });
    }

    /** The result model the panel's table shows once it differs from the one given. */
    private TableModel waitForResult(TableModel previous) throws Exception {
        for (int i = 0; i < 200; i++) {
            TableModel[] shown = new TableModel[1];
            SwingUtilities.invokeAndWait(() -> shown[0] = _panel.getTableData().getModel());
            if (shown[0] instanceof ODMrResultSetTableModel && shown[0] != previous &&
                shown[0].getRowCount() > 0)
                return shown[0];
            Thread.sleep(50);
        }
        assertTrue(false, "the data viewer never showed the rows");
        return null;
    }
}

package oracle.dmt.dataminer.teditor.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.UUID;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards the job "view a table's data": the data viewer panel loads a table's rows into its
 * result table, and a click on a column header sorts them on that column.
 */
public class DataViewerPanelTest {
    private String _table;
    private DataViewerPanel _panel;

    @BeforeEach
    void createTable() throws Exception {
        _table = "DV_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        try (Statement stmt = DatabaseConnections.getInstance().getUniqueConnection("local").createStatement()) {
            stmt.execute("CREATE TABLE \"" + _table + "\" (ID NUMBER, NAME VARCHAR2(20))");
            stmt.execute("INSERT INTO \"" + _table + "\" VALUES (2, 'b'), (1, 'a'), (3, 'c')");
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
        String schema = DatabaseConnections.getInstance().getConnection("local").getSchema();
        SwingUtilities.invokeAndWait(() -> {
            try {
                _panel = new DataViewerPanel("local", schema, _table);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        TableModel model = waitForResult(null);
        assertEquals(3, model.getRowCount());
        assertEquals("NAME", model.getColumnName(1));

        SwingUtilities.invokeAndWait(() -> _panel.headerSortClicked(0, false));
        TableModel sorted = waitForResult(model);
        assertEquals("c", sorted.getValueAt(0, 1));
        assertEquals("a", sorted.getValueAt(2, 1));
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

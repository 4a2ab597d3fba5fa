/*
 * Each test makes a table with a random name and opens a DataProfilerEditor on a context node that
 * leads to it. It then polls the editor's GUI until the table there holds a
 * DataProfileStatisticsModel and compares the figures with statistics worked out by hand. The
 * first test uses a bare data source node. The second imports and runs a three-node workflow, so
 * the Explore node profiles only the rows its filter passes. The finally blocks drop the table,
 * and delete the project, even when an assertion fails.
 */
package oracle.dmt.dataminer.dprofiler;

import static oracle.dmt.dataminer.workflow.WorkflowSaveTest.navigatorNode;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.UUID;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "profile a table": the data profiler editor, opened on a data source node,
 * shows one statistics row per column of the node's table; opened on a workflow's Explore Data
 * node after a run, the statistics of the rows its input passes on.
 */
public class DataProfilerEditorTest {
    @Test
    public void profilesSmallTable() throws Exception {
        // A random eight-character suffix keeps runs apart. Upper case makes the quoted name the
        // same as its unquoted form.
        String table = "DP_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        try (Statement stmt = conn.createStatement()) {
            stmt.execute("CREATE TABLE \"" + table + "\" (AGE NUMBER, COLOR VARCHAR2(10))");
            // These four rows fix the expected figures. AGE 10, 20, 30, 40 gives average 25, min
            // 10 and max 40. COLOR red, red, NULL, blue gives mode red and 2 distinct values, the
            // null not counted, and 1 null in 4 rows is 25 percent.
            stmt.execute("INSERT INTO \"" + table + "\" VALUES (10, 'red'), (20, 'red'), (30, NULL), (40, 'blue')");
            TableType source = new TableType();
            source.setSchema(conn.getSchema());
            source.setName(table);
            DataSourceNodeType data = new DataSourceNodeType();
            data.setSourceTable(source);
            BaseTreeNode node = new BaseTreeNode();
            node.setRepositoryData(data);
            node.setConnectionFolder(ConnectionsFilter.getConnectionFolder("local", true));
            Context context = new Context();
            context.setNode(node);

            DataProfilerEditor editor = new DataProfilerEditor();
            editor.setContext(context);
            Component[] gui = new Component[1];
            // The GUI is built on the event dispatch thread; the one-element array lets the lambda
            // hand the component back.
            SwingUtilities.invokeAndWait(() -> gui[0] = editor.getGUI());
            TableModel stats = waitForStatistics(gui[0]);

            assertEquals(2, stats.getRowCount());
            // Rows are not assumed to follow column order. The row named AGE gets the numeric
            // checks and the other one, 1 - age, is COLOR.
            int age = "AGE".equals(stats.getValueAt(0, DataProfileStatisticsModel._COLUMN_NAME)) ? 0 : 1;
            assertEquals(25.0, ((Number)stats.getValueAt(age, DataProfileStatisticsModel._COLUMN_AVG)).doubleValue(), 1e-9);
            assertEquals(10.0, ((Number)stats.getValueAt(age, DataProfileStatisticsModel._COLUMN_MIN)).doubleValue(), 1e-9);
            assertEquals(40.0, ((Number)stats.getValueAt(age, DataProfileStatisticsModel._COLUMN_MAX)).doubleValue(), 1e-9);
            assertEquals("red", stats.getValueAt(1 - age, DataProfileStatisticsModel._COLUMN_MODE));
            assertEquals(2L, ((Number)stats.getValueAt(1 - age, DataProfileStatisticsModel._COLUMN_DISTINCT)).longValue());
            assertEquals(25.0, ((Number)stats.getValueAt(1 - age, DataProfileStatisticsModel._COLUMN_PERCENT_NULL)).doubleValue(), 1e-9);
        } finally {
            // A new statement is needed because the try-with-resources one is closed before
            // finally runs. IF EXISTS lets cleanup pass even when creation failed.
            try (Statement stmt = conn.createStatement()) {
                stmt.execute("DROP TABLE IF EXISTS \"" + table + "\"");
            }
            conn.close();
        }
    }

    @Test
    public void profilesTheRowsAnExploreDataNodeIsGiven() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        String table = "DP_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        String project = "Profile_" + table;
        BigDecimal projectId = Project.createProject(conn, project, null);
        try (Statement stmt = conn.createStatement()) {
            stmt.execute("CREATE TABLE \"" + table + "\" (ID NUMBER, AGE NUMBER)");
            // The filter keeps AGE > 30, that is 31, 32 and 60 with IDs 2, 3 and 4. That gives min
            // 31, average (31 + 32 + 60) / 3 = 41, and 3 distinct IDs.
            stmt.execute("INSERT INTO \"" + table + "\" VALUES (1, 25), (2, 31), (3, 32), (4, 60)");
            // The XML links SRC to Filter to Explore, and "&gt;" is the escaped ">" of the
            // condition. run is called for node "3", the Explore node, so its input exists before
            // the editor opens.
            Workflow.WorkFlowImport(null, conn, projectId, "WF", false, new StringBuffer(
                "<WorkflowProcess><Nodes><DataSource Id=\"1\" Name=\"SRC\"><SQLExpression>SELECT * FROM \"" + table +
                "\"</SQLExpression></DataSource><RowFilter Id=\"2\" Name=\"Filter\"><SQLExpression>SELECT * FROM " +
                "{INPUT_SOURCE} WHERE AGE &gt; 30</SQLExpression></RowFilter><DataProfile Id=\"3\" Name=\"Explore\"/>" +
                "</Nodes><Links><Link From=\"1\" To=\"2\"/><Link From=\"2\" To=\"3\"/></Links></WorkflowProcess>"))
                .run(conn, "3", null, true);
            WorkflowNode workflow = navigatorNode(project, "WF");
            Context context = new Context();
            // The node is looked up on the event dispatch thread by the name the XML gives it.
            context.setNode(onEdt(() -> DataNode.findDataNode(workflow, "Explore")));
            DataProfilerEditor editor = new DataProfilerEditor();
            editor.setContext(context);
            TableModel stats = waitForStatistics(onEdt(editor::getGUI));

            int age = "AGE".equals(stats.getValueAt(0, DataProfileStatisticsModel._COLUMN_NAME)) ? 0 : 1;
            assertEquals(31.0, ((Number)stats.getValueAt(age, DataProfileStatisticsModel._COLUMN_MIN)).doubleValue(), 1e-9);
            assertEquals(41.0, ((Number)stats.getValueAt(age, DataProfileStatisticsModel._COLUMN_AVG)).doubleValue(), 1e-9);
            assertEquals(3L, ((Number)stats.getValueAt(1 - age, DataProfileStatisticsModel._COLUMN_DISTINCT)).longValue());
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            try (Statement stmt = conn.createStatement()) {
                stmt.execute("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        }
    }

    /** The statistics model the profiler's table shows once it has loaded. */
    private static TableModel waitForStatistics(Component gui) throws Exception {
        // Up to 200 polls 50 ms apart, about ten seconds, since the statistics fill in after
        // getGUI returns.
        for (int i = 0; i < 200; i++) {
            TableModel[] shown = new TableModel[1];
            SwingUtilities.invokeAndWait(() -> shown[0] = findTable(gui).getModel());
            // Both profiled tables have two columns, so more than one row means the model has a
            // row for each.
            if (shown[0] instanceof DataProfileStatisticsModel && shown[0].getRowCount() > 1)
                return shown[0];
            Thread.sleep(50);
        }
        // This fails with a message when the statistics never appear; the return after it is not
        // reached.
        assertTrue(false, "the profiler never showed the statistics");
        return null;
    }

    /**
     * Depth-first search that returns the first JTable met, or null when there is none.
     */
    private static JTable findTable(Component c) {
        if (c instanceof JTable)
            return (JTable)c;
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents()) {
                JTable t = findTable(child);
                if (t != null)
                    return t;
            }
        return null;
    }
}

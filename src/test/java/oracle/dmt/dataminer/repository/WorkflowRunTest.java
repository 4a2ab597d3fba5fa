/*
 * Checks how repository.Workflow runs a workflow on the "local" connection. Each test gets a fresh
 * table of three rows, ids 1 to 3 with ages 25, 35 and 45, and a fresh project; workflow builds a
 * document whose node 1 reads that table and imports it, and the test runs one node and reads back
 * the job's log through EventLog and the job state through WorkflowJob. Nodes that write results
 * write to the table's name with "_OUT" added, which dropTable removes along with the project and
 * the table.
 */
package oracle.dmt.dataminer.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards the rules of a workflow run as repository.Workflow starts it: which nodes run and in
 * what order, what a failed node stops, and how the run is logged for the jobs window and the
 * event log.
 */
public class WorkflowRunTest {
    /**
     * Set anew by createTable before each test and released by dropTable after it.
     */
    private Connection _conn;
    private String _table;
    private BigDecimal _projectId;

    @BeforeEach
    public void createTable() throws Exception {
        _conn = ProjectTest.connection();
        _table = ProjectTest.uniqueName("RUN").toUpperCase().replace('-', '_');
        try (Statement st = _conn.createStatement()) {
            st.execute("CREATE TABLE \"" + _table + "\" (ID NUMBER, AGE NUMBER)");
            // Ages 25, 35 and 45 sum to 105; every expected sum below is derived from these three
            // rows.
            st.execute("INSERT INTO \"" + _table + "\" VALUES (1, 25), (2, 35), (3, 45)");
        }
        _projectId = Project.createProject(_conn, ProjectTest.uniqueName("Runs"), null);
    }

    @AfterEach
    public void dropTable() throws Exception {
        // The project goes first, with force, since it still holds the test's workflow; the output
        // table is dropped only if a run made it.
        Project.delete(_conn, new BigDecimal[] { _projectId }, true);
        try (Statement st = _conn.createStatement()) {
            st.execute("DROP TABLE \"" + _table + "\"");
            st.execute("DROP TABLE IF EXISTS \"" + _table + "_OUT\"");
        }
    }

    /**
     * Builds one node element named by type and id, such as "RowFilter2", with its SQL as escaped
     * XML text, so "AGE > 30" is written as "AGE &gt; 30".
     */
    private static String node(String type, int id, String sql, String inner) {
        return "<" + type + " Id=\"" + id + "\" Name=\"" + type + id + "\" Status=\"Ready\">" +
            (sql == null ? "" : "<SQLExpression>" + sql.replace("<", "&lt;").replace(">", "&gt;") + "</SQLExpression>") +
            inner + "</" + type + ">";
    }

    /**
     * Wraps the condition in a query over {INPUT_SOURCE}, the place where the node's input goes.
     */
    private static String filter(int id, String condition) {
        return node("RowFilter", id, "WITH \"F\" AS (SELECT /*+ inline */ \"ID\", \"AGE\" FROM {INPUT_SOURCE} WHERE " +
                    condition + ") SELECT * FROM \"F\"", "");
    }

    /** Data source 1 on the table, the given nodes, and links "from-to". */
    private Workflow workflow(String nodes, String... links) throws Exception {
        StringBuilder doc = new StringBuilder("<WorkflowProcess><Nodes>");
        // Node 1 reads the test table, qualified by the connection's schema.
        doc.append(node("DataSource", 1, "SELECT \"ID\", \"AGE\" FROM \"" + _conn.getSchema() + "\".\"" + _table + "\"", ""));
        doc.append(nodes).append("</Nodes><Links>");
        // Each link "from-to" is split on the dash, so "2-4" becomes From="2" To="4".
        for (String link : links)
            doc.append("<Link From=\"").append(link.split("-")[0]).append("\" To=\"").append(link.split("-")[1]).append("\"/>");
        doc.append("</Links></WorkflowProcess>");
        // The workflow is named after its link count, for example "flow3" for three links.
        return Workflow.WorkFlowImport(null, _conn, _projectId, "flow" + links.length, false, new StringBuffer(doc));
    }

    /** The node entries of the workflow's latest job, as "node:status", in the order logged. */
    private List<String> log(Workflow workflow) throws Exception {
        // The last entry names the job of the latest run; entries of earlier runs and entries
        // whose node id starts with "WF_" are left out, so each step reads like
        // "RowFilter3:FAILED:" followed by the message.
        List<EventLog.Entry> entries = EventLog.getEntriesFor(_conn, _projectId, workflow.getId());
        String job = entries.get(entries.size() - 1).getJobName();
        List<String> steps = new ArrayList<String>();
        for (EventLog.Entry e : entries)
            if (e.getJobName().equals(job) && !e.getNodeId().startsWith("WF_"))
                steps.add(e.getNodeName() + ":" + e.getNodeStatus() + (e.getMessage() == null ? "" : ":" + e.getMessage()));
        return steps;
    }

    @Test
    public void aRunRunsTheNodeAfterItsAncestorsAndWithoutForceItsDescendants() throws Exception {
        Workflow flow = workflow(filter(2, "AGE > 30") +
                                 node("CreateTable", 3, "SELECT * FROM {INPUT_SOURCE}",
                                      "<TargetTable Name=\"" + _table + "_OUT\"/>") +
                                 node("DataProfile", 4, "SELECT * FROM {INPUT_SOURCE}", ""), "1-2", "2-3", "2-4");
        // Forced run of node 3: its ancestors 1 and 2 run first, and DataProfile4, a sibling of
        // node 3 under node 2, does not run.
        flow.run(_conn, "3", null, true);
        assertEquals(List.of("DataSource1:RUNNING", "DataSource1:SUCCEEDED", "RowFilter2:RUNNING", "RowFilter2:SUCCEEDED",
                             "CreateTable3:RUNNING", "CreateTable3:SUCCEEDED"), log(flow));
        try (Statement st = _conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT SUM(AGE) FROM \"" + _table + "_OUT\"")) {
            rs.next();
            // Only ages 35 and 45 pass AGE > 30, and 35 + 45 = 80.
            assertEquals(80, rs.getInt(1), "the new table holds the filtered rows");
        }
        WorkflowJob job = WorkflowJob.getJobs(_conn, 1).get(flow.getId());
        assertTrue(job.isJustFinished());
        assertFalse(job.getHasFailedSteps());

        // without force the completed node is not run again, its descendants are
        flow.run(_conn, "2", null, false);
        assertEquals(List.of("CreateTable3:RUNNING", "CreateTable3:SUCCEEDED", "DataProfile4:RUNNING",
                             "DataProfile4:SUCCEEDED"), log(flow));
    }

    @Test
    public void aJoinReadsEachOfItsInputsByItsPlaceholderAndRunsTheInputItNeeds() throws Exception {
        Workflow flow = workflow(node("DataSource", 2, "SELECT \"ID\", \"AGE\" * 2 \"AGE\" FROM \"" + _table + "\"", "") +
                                 node("Join", 3, "SELECT a.\"AGE\" + b.\"AGE\" \"AGE\" FROM {INPUT_SOURCE:1} a, " +
                                      "{INPUT_SOURCE:2} b WHERE a.\"ID\" = b.\"ID\"", "") +
                                 node("CreateTable", 4, "SELECT * FROM {INPUT_SOURCE}",
                                      "<TargetTable Name=\"" + _table + "_OUT\"/>"), "1-3", "2-3", "3-4");
        // Running from node 1 without force also runs node 2, the join's other input, before the
        // join.
        flow.run(_conn, "1", null, false);
        assertTrue(log(flow).contains("DataSource2:SUCCEEDED"), "the join's other input runs before it: " + log(flow));
        try (Statement st = _conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT SUM(AGE) FROM \"" + _table + "_OUT\"")) {
            rs.next();
            // Node 2 doubles each age to 50, 70 and 90, and the join pairs rows by id:
            // (25+50)+(35+70)+(45+90) = 75+105+135 = 315.
            assertEquals(315, rs.getInt(1));
        }
    }

    @Test
    public void anUpdateTableNodeMakesItsTableThenRefillsItWhenItDropsExistingRows() throws Exception {
        // DropExisting is added by placing it before the Status attribute of the built node; key
        // column A takes its values from AGE.
        Workflow flow = workflow(node("UpdateTable", 2, null, "<UpdateTargetTable Name=\"" + _table + "_OUT\"/>" +
                                      "<UpdateTableAttributes><UpdateTableItemType><Key Name=\"A\"/><Value Name=\"AGE\"/>" +
                                      "</UpdateTableItemType></UpdateTableAttributes>").replace("Status=", "DropExisting=\"true\" Status="),
                                 "1-2");
        flow.run(_conn, "2", null, true);
        // Both runs are forced; a second run that kept old rows would leave 6 rows summing 210,
        // while dropping them leaves 3 rows summing 105.
        flow.run(_conn, "2", null, true);
        try (Statement st = _conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT COUNT(*), SUM(A) FROM \"" + _table + "_OUT\"")) {
            rs.next();
            assertEquals(3, rs.getInt(1));
            assertEquals(105, rs.getInt(2));
        }
    }

    @Test
    public void aFailedNodeStopsTheNodesBelowIt() throws Exception {
        Workflow flow = workflow(node("ClassificationBuild", 2, null, "") + filter(3, "NO_SUCH_COLUMN > 1") +
                                 node("CreateTable", 4, "SELECT * FROM {INPUT_SOURCE}",
                                      "<TargetTable Name=\"" + _table + "_OUT\"/>"), "1-2", "1-3", "3-4");
        // Nodes 2 and 3 both sit under node 1 and both fail; CreateTable4 below the failed filter
        // never runs.
        flow.run(_conn, "1", null, false);
        List<String> log = log(flow);
        // Two entries, RUNNING then the outcome, for each of DataSource1, ClassificationBuild2 and
        // RowFilter3 make 6; index 3 is the build's outcome and index 5 the filter's.
        assertEquals(6, log.size(), "the table below the failed filter is not made: " + log);
        assertEquals("ClassificationBuild2:FAILED:Running a ClassificationBuild node needs the mining engine, " +
                     "which this database does not have.", log.get(3));
        assertTrue(log.get(5).startsWith("RowFilter3:FAILED:Column \"NO_SUCH_COLUMN\" not found"), log.get(5));
        assertTrue(WorkflowJob.getJobs(_conn, 1).get(flow.getId()).getHasFailedSteps());
    }

    @Test
    public void aRunOfAWorkflowChangedSinceItWasSavedIsRefusedAndLoggedAsFailed() throws Exception {
        Workflow flow = workflow("");
        SQLException refused = assertThrows(SQLException.class,
                                            () -> flow.run(_conn, "1", new Timestamp(0), true));
        EventLog.Entry entry = EventLog.getEntriesFor(_conn, _projectId, flow.getId()).get(0);
        // The refusal is logged, and the logged message is part of the exception's message.
        assertTrue(refused.getMessage().contains(entry.getMessage()), refused.getMessage());
        assertTrue(WorkflowJob.getJobs(_conn, 1).get(flow.getId()).getHasFailedSteps());
    }
}

/*
 * Runs node settings against real rows in DMUSER.CUST and checks the results with SQL. The helper
 * count validates a node and then counts the rows its input SQL yields. The sample, column filter
 * and transformation nodes are each added straight under the CUST source node. The update table
 * test creates its own target table, maps too few columns and reads the message ids the failed
 * validation leaves on the node data.
 */
package oracle.dmt.dataminer.workflow.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MapTargetSourceType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.SamplingType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableColumnType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the rules the settings of data nodes rest on, run against the database: a sample node
 * draws the number of rows or the percent its settings ask, keeps each stratum's share, needs the
 * column it stratifies on; a column filter passes on all columns but the excluded ones; a custom
 * transformation adds the column its expression computes; an update table node needs a column for
 * each required column of its target table.
 */
public class NodeSettingsTest {
    /**
     * Calls validate(false) before reading the input SQL and ignores its result. The SQL is then
     * wrapped as a subquery under COUNT(*). That always returns exactly one row, so the result of
     * r.next() is not checked.
     */
    private static int count(Connection conn, AbstractDataNode node) throws Exception {
        node.validate(false);
        try (Statement s = conn.createStatement(); ResultSet r = s.executeQuery("SELECT COUNT(*) FROM (" + node.getInputSQL() + ")")) {
            r.next();
            return r.getInt(1);
        }
    }

    @Test
    public void aSampleDrawsWhatItsSettingsAskAndAFilterPassesTheChosenColumns() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            Connection conn = DatabaseConnections.getInstance().getConnection("local");
            try (Statement s = conn.createStatement()) {
                // Resets the table to eight rows: ages 20, 30 and 40 occur three, two and three
                // times. The sample and filter counts below rest on these numbers.
                s.execute("DELETE FROM DMUSER.CUST");
                s.execute("INSERT INTO DMUSER.CUST VALUES (1, 20), (2, 20), (3, 20), (4, 30), (5, 30), (6, 40), (7, 40), (8, 40)");
            }
            AbstractNode cust = w.node("CUST");
            SampleNode sample = (SampleNode)w.add(SampleNodeType.class, cust);
            SampleSettingsType settings = ((SampleNodeType)sample.getData()).getSampleSettings();
            settings.setNumberOfRows(3L);
            assertEquals(3, count(conn, sample));
            // The row count of 3 is still set. The expected 2 is 25 percent of 8, so the test
            // requires the percent to decide the sample size.
            settings.setPercent(25.0);
            assertEquals(2, count(conn, sample));

            // The type is switched while no column is set, so validation must fail before
            // setColumn. The later validate after setColumn must pass.
            settings.setType(SamplingType.STRATIFIED);
            assertFalse(sample.validate(false), "a stratified sample needs its column");
            settings.setColumn("AGE");
            settings.setPercent(50.0);
            assertTrue(sample.validate(false));
            try (Statement s = conn.createStatement();
                 ResultSet r = s.executeQuery("SELECT AGE, COUNT(*) FROM (" + sample.getInputSQL() + ") GROUP BY AGE ORDER BY AGE")) {
                // At 50 percent, the strata 20, 30 and 40 hold 3, 2 and 3 rows. Halves of 1.5 are
                // expected as 2, giving 2, 1, 2 in AGE order.
                for (int expected : new int[] { 2, 1, 2 }) {
                    assertTrue(r.next());
                    assertEquals(expected, r.getInt(2), "each stratum keeps its share");
                }
            }

            // The filter hangs off CUST, not off the sample, so it sees all eight rows. Excluding
            // AGE leaves only ID, and no rows are dropped.
            ColumnFilterNode filter = (ColumnFilterNode)w.add(ColumnFilterNodeType.class, cust);
            ((ColumnFilterNodeType)filter.getData()).getExcludedColumn().add("AGE");
            assertEquals(List.of("ID"), List.of(filter.getAttributes().getAttribute().get(0).getName()));
            assertEquals(1, filter.getAttributes().getAttribute().size());
            assertEquals(8, count(conn, filter));

            TransformationNode transform = (TransformationNode)w.add(TransformationNodeType.class, cust);
            TransformationType custom = new TransformationType();
            custom.setName("AGE2");
            custom.setExpression("AGE * 2");
            custom.setDataType("NUMBER");
            ((TransformationNodeType)transform.getData()).getTransformation().add(custom);
            // Index 2 means the computed column comes after the source's ID and AGE.
            assertEquals("AGE2", transform.getAttributes().getAttribute().get(2).getName());
            transform.validate(false);
            try (Statement s = conn.createStatement(); ResultSet r = s.executeQuery("SELECT MAX(AGE2) FROM (" + transform.getInputSQL() + ")")) {
                assertTrue(r.next());
                // The largest AGE is 40, so AGE * 2 peaks at 80.
                assertEquals(80, r.getInt(1));
            }
        }
    }

    @Test
    public void anUpdateTableNodeNeedsAColumnForEachRequiredColumnOfItsTarget() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            try (Statement s = DatabaseConnections.getInstance().getConnection("local").createStatement()) {
                // ID is NOT NULL, which makes it a required column of the target table. The table
                // is only created when missing, so repeated runs reuse it.
                s.execute("CREATE TABLE IF NOT EXISTS DMUSER.CUST_TARGET(ID NUMBER NOT NULL, AGE NUMBER)");
            }
            UpdateTableNode update = (UpdateTableNode)w.add(UpdateTableNodeType.class, w.node("CUST"));
            UpdateTableNodeType data = (UpdateTableNodeType)update.getData();
            TableType target = new TableType();
            target.setSchema("DMUSER");
            target.setName("CUST_TARGET");
            data.setUpdateTargetTable(target);
            // Only AGE is mapped; the source's ID is deliberately left out.
            MapTargetSourceType age = new MapTargetSourceType();
            age.setKey(new UpdateTableColumnType());
            age.getKey().setName("AGE");
            age.getKey().setDataType("NUMBER");
            age.getKey().setStatus(AttributeStatus.VALID);
            age.setValue(new AttributeType());
            age.getValue().setName("AGE");
            age.getValue().setDataType("NUMBER");
            data.getUpdateTableAttributes().getUpdateTableItemType().add(age);
            assertFalse(update.validate(false), "the required ID has no column");
            // Collects the resource ids of the node's messages. The assertion then prints them all
            // if the expected id is absent.
            List<String> messages = new ArrayList<String>();
            for (MessageType m : data.getMessages().getMessage())
                messages.add(m.getResource().getId());
            assertTrue(messages.contains("UPDATE_TABLE_PROPERTIES_REQIRED_ATTRIBUTE_MISSING"), messages.toString());
        }
    }
}

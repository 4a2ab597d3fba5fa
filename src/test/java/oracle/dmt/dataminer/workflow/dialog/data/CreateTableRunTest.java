/*
 * Builds two chains of nodes on the CUST source in an open workflow, runs each chain into a new
 * table, and compares each table's contents as text. The table() helper puts a Create Table node
 * below a node and names its target, and rows() turns a query result into one string. The test
 * validates every node, then saves the workflow and marks it clean, before the repository workflow
 * runs each table node by its id. The five CUST rows inserted at the start decide both expected
 * strings.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElementType;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.GroupingElementType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;
import oracle.dmt.dataminer.workflow.xmlschema.SamplingType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "run data nodes into a table": a filter, a sample and a column filter under one
 * run write the rows and columns they pass on, and an aggregate grouped by an expression writes
 * the columns the Create Table dialog offers below it.
 */
public class CreateTableRunTest {
    /**
     * Adds a Create Table node below input and names its target table. columns may be null, as for
     * RUN_CHAIN, where the node's column list is left unset.
     */
    private static AbstractNode table(OpenWorkflow w, AbstractNode input, String name, Attributes columns) {
        AbstractNode table = w.add(CreateTableNodeType.class, input);
        TableType target = new TableType();
        target.setName(name);
        ((CreateTableNodeType)table.getData()).setTargetTable(target);
        ((CreateTableNodeType)table.getData()).setAttributes(columns);
        return table;
    }

    /**
     * Writes each column name followed by a space, then "| " and the first value for every row,
     * plus the second value after a space when there is more than one column; any later columns
     * are not shown. For example, column ID with rows 2, 3 and 4 gives "ID | 2| 3| 4".
     */
    private static String rows(Connection conn, String sql) throws Exception {
        StringBuilder rows = new StringBuilder();
        try (Statement s = conn.createStatement(); ResultSet r = s.executeQuery(sql)) {
            for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                rows.append(r.getMetaData().getColumnName(i)).append(' ');
            while (r.next())
                rows.append("| ").append(r.getString(1)).append(r.getMetaData().getColumnCount() > 1 ? " " + r.getString(2) : "");
        }
        return rows.toString();
    }

    @Test
    public void aRunWritesWhatTheNodesAboveEachTablePassOn() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            // The same connection resets the data and runs the workflow, so the runs read the rows
            // set up here.
            Connection conn = DatabaseConnections.getInstance().getConnection("local");
            // Dropping both targets and replacing the CUST rows makes each run start from the same
            // five rows, with ages 20, 34, 41, 45 and 52, whatever an earlier run left.
            try (Statement s = conn.createStatement()) {
                s.execute("DROP TABLE IF EXISTS RUN_CHAIN");
                s.execute("DROP TABLE IF EXISTS RUN_GROUPS");
                s.execute("DELETE FROM DMUSER.CUST");
                s.execute("INSERT INTO DMUSER.CUST VALUES (1, 20), (2, 34), (3, 41), (4, 45), (5, 52)");
            }
            // AGE > 30 keeps ids 2 to 5, with ages 34, 41, 45 and 52.
            AbstractNode filter = w.add(RowFilterNodeType.class, w.node("CUST"));
            ((RowFilterNodeType)filter.getData()).setFilter("AGE > 30");
            AbstractNode sample = w.add(SampleNodeType.class, filter);
            SampleSettingsType settings = ((SampleNodeType)sample.getData()).getSampleSettings();
            // A TOP_N sample of 3 of those four rows; the expected RUN_CHAIN content of 2, 3 and 4
            // shows which three pass.
            settings.setType(SamplingType.TOP_N);
            settings.setNumberOfRows(3L);
            // Excluding AGE leaves ID alone, so RUN_CHAIN has a single column.
            AbstractNode columns = w.add(ColumnFilterNodeType.class, sample);
            ((ColumnFilterNodeType)columns.getData()).getExcludedColumn().add("AGE");
            AbstractNode chain = table(w, columns, "RUN_CHAIN", null);

            // The aggregate reads CUST directly, not the filter, so all five rows are grouped.
            AbstractNode aggregate = w.add(AggregationNodeType.class, w.node("CUST"));
            AggregationNodeType data = (AggregationNodeType)aggregate.getData();
            // Rounding to tens gives 20→20, 34→30, 41→40, 45→50 and 52→50. That makes groups 20,
            // 30 and 40 with one row each and group 50 with two.
            data.getGroupingElement().setExpression("ROUND(AGE, -1)");
            // The count gets empty source and sub-group-by elements and an output named N, which
            // becomes the second column of RUN_GROUPS.
            AggregationElementType count = new AggregationElementType();
            count.setSource(new GroupingElementType());
            count.setSubGroupBy(new GroupingElementType());
            count.setFunction("COUNT");
            count.setOutput(new AttributeType());
            count.getOutput().setName("N");
            data.getAggregationElements().getAggregationElement().add(count);
            Attributes offered = new Attributes();
            // The table's columns come from the Create Table dialog's available attributes for the
            // aggregate, so the run checks what the dialog offers.
            offered.getAttribute().addAll(new CreateTableNodeAttributesDialog().getAvailableAttributes((AbstractDataNode)aggregate));
            assertEquals(2, offered.getAttribute().size(), "the dialog offers the group and the count");
            AbstractNode grouped = table(w, aggregate, "RUN_GROUPS", offered);

            // Every node is validated before the workflow is saved and run.
            for (AbstractNode node : new AbstractNode[] { filter, sample, columns, chain, aggregate, grouped })
                node.validate(false);
            WorkflowNode workflow = (WorkflowNode)w.context().getNode();
            workflow.save();
            workflow.markDirty(false);
            Workflow flow = (Workflow)workflow.getRepositoryData();
            // Each run targets one Create Table node by its id, so the two tables are written by
            // separate runs.
            flow.run(conn, chain.getData().getId(), null, true);
            flow.run(conn, grouped.getData().getId(), null, true);

            // Only ID survives the column filter, so each row shows one value.
            assertEquals("ID | 2| 3| 4", rows(conn, "SELECT * FROM RUN_CHAIN ORDER BY ID"));
            // ORDER BY 1 sorts by group. The group column is named after its expression, and N
            // holds the counts traced above.
            assertEquals("ROUND(AGE, -1) N | 20 1| 30 1| 40 1| 50 2", rows(conn, "SELECT * FROM RUN_GROUPS ORDER BY 1"));
        }
    }
}

/*
 * Builds short chains of data nodes over a fresh table on the local connection, runs the SQL they
 * generate and compares the AGE values it returns. createTable makes, for each test, a table of
 * five rows with AGE 10, 20, 30, 40 and 1000 and a validated data source node over it; dropTable
 * removes the table afterwards. Nodes are added and linked through the model's undo filter and
 * then asked for getStackedSQL or getLineageSQLDefinition. ages wraps any generated query in an
 * outer SELECT ordered by ID, so the results compare as plain lists.
 */
package oracle.dmt.dataminer.workflow.codegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.transformations.TransformationStatisticsState;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards the SQL a chain of data nodes generates: the stacked SQL (SQL to clipboard or file) and
 * the lineage script with substitution variables (SQL script) for data source -> row filter, and
 * the outlier treatment of a transformation node, each run on the database.
 */
public class LineageSQLTest {
    /**
     * A new model for each test, since JUnit makes a new instance per test method; nodes from one
     * test never appear in another.
     */
    private final WorkflowModel _model = new WorkflowModel(new WorkflowProcess(), null);
    private Connection _conn;
    private String _schema;
    private String _table;
    private AbstractDataNode _source;

    @BeforeEach
    public void createTable() throws Exception {
        _conn = DatabaseConnections.getInstance().getConnection("local");
        // The connection's schema, used both in the source table and in the qualified name the
        // script must define.
        _schema = _conn.getSchema();
        // A random suffix gives each test its own table, so runs do not collide over leftovers.
        _table = "WFSQL_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        try (Statement st = _conn.createStatement()) {
            st.execute("CREATE TABLE \"" + _table + "\" (\"ID\" NUMBER, \"AGE\" NUMBER)");
            // AGE 1000 is the value the outlier test clips or nulls; the other four stay inside
            // every limit that test computes.
            st.execute("INSERT INTO \"" + _table + "\" VALUES (1, 10), (2, 20), (3, 30), (4, 40), (5, 1000)");
        }
        _source = (AbstractDataNode)add(DataSourceNodeType.class);
        DataSourceNodeType data = (DataSourceNodeType)_source.getData();
        TableType table = new TableType();
        table.setSchema(_schema);
        table.setName(_table);
        data.setSourceTable(table);
        data.setAttributes(columns());
        // Each test starts from a valid source; the row filter test later marks it invalid to
        // check that no lineage code is produced.
        assertTrue(_source.validate(false));
    }

    @AfterEach
    public void dropTable() throws Exception {
        try (Statement st = _conn.createStatement()) {
            st.execute("DROP TABLE \"" + _table + "\"");
        }
    }

    /**
     * Unlike the undo test's helper, this keeps the history, since these tests never undo.
     */
    private AbstractNode add(Class<? extends NodeType> type) {
        AbstractNode node = _model.createNewNode(type);
        _model.getUndoFilter().addObject(node);
        return node;
    }

    /**
     * Records the link through the filter first, then has the target take the new input, in the
     * same order as OpenWorkflow.add.
     */
    private void link(AbstractNode from, AbstractNode to) {
        _model.getUndoFilter().addLink(_model.createLink(from, to), from, to);
        to.handleNewConnectionFrom(from);
    }

    private static Attributes columns() {
        Attributes attributes = new Attributes();
        for (String name : new String[] { "ID", "AGE" }) {
            AttributeType column = new AttributeType();
            column.setName(name);
            column.setDataType("NUMBER");
            attributes.getAttribute().add(column);
        }
        return attributes;
    }

    /** The AGE values of the rows the SQL returns, by ID. */
    private List<Double> ages(String sql) throws Exception {
        List<Double> ages = new ArrayList<Double>();
        // The generated SQL is used as an inline view, so it must be one SELECT with no statement
        // terminator.
        try (Statement st = _conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT \"AGE\" FROM (" + sql + ") ORDER BY \"ID\"")) {
            // getObject is checked for null first, because getDouble returns 0 for a SQL NULL and
            // the nulled-tail case needs the null kept.
            while (rs.next())
                ages.add(rs.getObject(1) == null ? null : rs.getDouble(1));
        }
        return ages;
    }

    @Test
    public void rowFilterChainGivesStackedSQLAndScript() throws Exception {
        AbstractDataNode filter = (AbstractDataNode)add(RowFilterNodeType.class);
        RowFilterNodeType data = (RowFilterNodeType)filter.getData();
        data.getOutputColumns().getAttribute().addAll(columns().getAttribute());
        // Of AGE 10, 20, 30, 40 and 1000, only 20 and 30 lie between 15 and 35, the two rows
        // expected below.
        data.setFilter("\"AGE\" BETWEEN 15 AND 35");
        link(_source, filter);
        assertTrue(filter.validate(false));

        String stacked = filter.getStackedSQL(_model);
        // Guards that no {INPUT_SOURCE placeholder is left in the stacked text, so it runs as it
        // stands.
        assertFalse(stacked.contains("{INPUT_SOURCE"), stacked);
        assertEquals(List.of(20.0, 30.0), ages(stacked));

        String script = filter.getLineageSQLDefinition().generateSQLScript();
        // The script must define DATA_SOURCE_1 as the quoted schema and table of the source.
        String define = "DEFINE DATA_SOURCE_1 = '\"" + _schema + "\".\"" + _table + "\"'";
        assertTrue(script.contains(define), script);
        // Everything after SET TERMOUT ON is taken as the query; the next assert checks that the
        // table appears there only through &DATA_SOURCE_1.
        String sql = script.substring(script.indexOf("SET TERMOUT ON") + "SET TERMOUT ON".length());
        assertFalse(sql.contains(_table), "the table is named by its variable only: " + sql);
        // Putting the qualified name in place of the variable by hand, as the DEFINE would, must
        // give the same two rows as the stacked SQL.
        assertEquals(List.of(20.0, 30.0), ages(sql.replace("&DATA_SOURCE_1", "\"" + _schema + "\".\"" + _table + "\"")));

        // Once the source is marked invalid, asking the filter for its lineage must throw.
        _source.getData().setStatus(NodeStatusType.INVALID);
        assertThrows(Exception.class, () -> filter.getLineageSQLDefinition(), "no code for an invalid lineage");
    }

    /** Sets one outlier transformation of AGE as the transformation dialog writes it. */
    private TransformationNode transform(Double lowerPercent, Double upperPercent, Double sigmas, String replaceWith) {
        // Each call adds a new transformation node on the same source, so one test can build three
        // separate chains.
        TransformationNode node = (TransformationNode)add(TransformationNodeType.class);
        link(_source, node);
        TransformationType t = new TransformationType();
        t.setName("AGE");
        t.setDataType("NUMBER");
        TransformationType.Outlier outlier = new TransformationType.Outlier();
        // With no sigmas the limits are percentiles from the lower and upper percent; otherwise
        // they are standard-deviation multiples; replaceWith chooses between clipping to the edge
        // and nulling.
        if (sigmas == null) {
            TransformationType.Outlier.Percent percent = new TransformationType.Outlier.Percent();
            percent.setLowerPercent(lowerPercent);
            percent.setUpperPercent(upperPercent);
            outlier.setPercent(percent);
        } else {
            TransformationType.Outlier.StandardDeviation sd = new TransformationType.Outlier.StandardDeviation();
            sd.setMultiplesSigma(sigmas);
            outlier.setStandardDeviation(sd);
        }
        outlier.setReplaceWith(replaceWith);
        t.setOutlier(outlier);
        ComplexProperty property = new ComplexProperty(TransformationNode.TRANSFORMATIONS, List.of(t));
        // Written through the filter without old data, as the dialog writes it; validate(true)
        // then checks the stored setting.
        _model.getUndoFilter().prepareUndoComplexPropertyList(node, null, List.of(property));
        assertTrue(node.validate(true));
        return node;
    }

    @Test
    public void outlierTransformationsClipOrNullTheTails() throws Exception {
        // PERCENTILE_CONT(0.8) of 10, 20, 30, 40, 1000 is 40 + 0.2 * 960 = 232.
        assertEquals(List.of(10.0, 20.0, 30.0, 40.0, 232.0),
                     ages(transform(0.0, 20.0, null, TransformationStatisticsState.EDGES).getStackedSQL(_model)));
        // Same upper 20 percent tail, but with NULLS the row beyond 232, AGE 1000, comes back as
        // null and the others are unchanged.
        List<Double> nulled = ages(transform(0.0, 20.0, null, TransformationStatisticsState.NULLS).getStackedSQL(_model));
        assertEquals(List.of(10.0, 20.0, 30.0, 40.0), nulled.subList(0, 4));
        assertNull(nulled.get(4));
        // mean 220, sample standard deviation sqrt(761000 / 4) = 436.18: one sigma clips 1000 to 656.18
        List<Double> sigma = ages(transform(null, null, 1.0, TransformationStatisticsState.EDGES).getStackedSQL(_model));
        assertEquals(List.of(10.0, 20.0, 30.0, 40.0), sigma.subList(0, 4));
        // A tolerance of 0.01 because the edge, 220 + 436.18, is irrational and only given to two
        // places.
        assertEquals(656.18, sigma.get(4), 0.01);
    }
}

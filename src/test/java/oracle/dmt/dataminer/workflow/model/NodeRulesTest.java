/*
 * Checks diagram rules on an in-memory WorkflowModel. add() creates nodes as the palette does.
 * link() asserts a link is allowed, then records it and the target's reaction as one undoable
 * change. source() makes a DMUSER data source with a single NUMBER column, AGE. Validation is read
 * as the resource ids of a node's messages, and columns as name lists. To remove a link, the tests
 * remove the link object through the undo filter and then call handleRemoveConnectionFrom on the
 * node.
 */
package oracle.dmt.dataminer.workflow.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MessageType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;

import org.junit.jupiter.api.Test;

/**
 * Guards the rules a workflow diagram rests on: which links a node accepts (no cycles, one data
 * input where only one is read, no model input to a build node), node validation (missing data
 * source, table or models), what a new or lost input does to a node and its descendants, and the
 * columns filter and join nodes pass on.
 */
public class NodeRulesTest {
    /**
     * JUnit creates a new test instance for each test by default, so each test starts with a fresh
     * model.
     */
    private final WorkflowModel _model = new WorkflowModel(new WorkflowProcess(), null);

    /** A node added the way the palette adds one. */
    private AbstractNode add(Class<? extends NodeType> type) {
        AbstractNode node = _model.createNewNode(type);
        _model.getUndoFilter().addObject(node);
        return node;
    }

    /** A link made the way the link tool makes one, as one undoable change. */
    private void link(AbstractNode from, AbstractNode to) {
        OdmrSDMUndoFilter filter = _model.getUndoFilter();
        // The assertion message names the refused link.
        assertTrue(to.isAllowedConnectionFrom(from), from + " -> " + to);
        // beginUpdate and endUpdate group the link and the node's reaction to it, so a single undo
        // reverses both.
        filter.beginUpdate();
        filter.addLink(_model.createLink(from, to), from, to);
        to.handleNewConnectionFrom(from);
        filter.endUpdate();
    }

    /**
     * The attribute list is set explicitly with one column, AGE, so column checks can expect
     * exactly that name.
     */
    private DataSourceNode source(String table) {
        DataSourceNode node = (DataSourceNode)add(DataSourceNodeType.class);
        TableType t = new TableType();
        t.setSchema("DMUSER");
        t.setName(table);
        DataSourceNodeType data = (DataSourceNodeType)node.getData();
        data.setSourceTable(t);
        data.setAttributes(new Attributes());
        AttributeType column = new AttributeType();
        column.setName("AGE");
        column.setDataType("NUMBER");
        data.getAttributes().getAttribute().add(column);
        return node;
    }

    /**
     * Gives the resource ids of the node's messages, or an empty list when it has none.
     */
    private static List<String> messages(AbstractNode node) {
        List<String> ids = new ArrayList<String>();
        if (node.getData().getMessages() != null)
            for (MessageType m : node.getData().getMessages().getMessage())
                ids.add(m.getResource().getId());
        return ids;
    }

    @Test
    public void linksAreRefusedWhereTheyWouldBreakTheFlow() {
        DataSourceNode a = source("A"), b = source("B");
        AbstractNode join = add(JoinNodeType.class);
        AbstractNode transform = add(TransformationNodeType.class);
        AbstractNode modelNode = add(ModelNodeType.class);
        AbstractNode build = add(ClassificationBuildNodeType.class);
        AbstractNode test = add(TestNodeType.class);
        link(a, join);
        link(join, transform);

        assertFalse(join.isAllowedConnectionFrom(join), "self");
        assertFalse(join.isAllowedConnectionFrom(a), "same link twice");
        // transform already sits below join, so a link from transform into join would close a
        // cycle.
        assertFalse(join.isAllowedConnectionFrom(transform), "cycle");
        assertTrue(join.isAllowedConnectionFrom(b), "a join reads several inputs");
        assertFalse(transform.isAllowedConnectionFrom(b), "a transformation reads one input");
        assertFalse(a.isAllowedConnectionFrom(b), "a data source has no input");
        assertFalse(modelNode.isAllowedConnectionFrom(a), "a model node has no input");
        assertFalse(build.isAllowedConnectionFrom(modelNode), "models do not feed a build");
        // The test node gets its data input from a and its models from modelNode, so a second data
        // input from b is refused.
        link(a, test);
        link(modelNode, test);
        assertFalse(test.isAllowedConnectionFrom(b), "a test node reads one data input");
        // Names are numbered per type: the first transformation is "Transform" and the next one
        // created in the same model is "Transform 2".
        assertEquals("Transform", transform.getName());
        assertEquals("Transform 2", _model.createNewNode(TransformationNodeType.class).getName());
    }

    @Test
    public void nodesWithoutTheirInputsOrSettingsAreInvalid() {
        AbstractNode build = add(ClassificationBuildNodeType.class);
        // A build node with no inputs fails validation and reports that it has no build data.
        assertFalse(build.validate(false));
        assertEquals(NodeStatusType.INVALID, build.getState());
        assertTrue(messages(build).contains("BUILD_NO_BUILD_DATA"), messages(build).toString());

        DataSourceNode noTable = (DataSourceNode)add(DataSourceNodeType.class);
        assertFalse(noTable.validate(false));
        assertEquals(List.of("DATASRC_NO_TABLE"), messages(noTable));

        AbstractNode test = add(TestNodeType.class);
        assertFalse(test.validate(false));
        assertTrue(messages(test).containsAll(List.of("TEST_NO_DATA", "TEST_NO_MODEL")));

        AbstractNode orphan = add(TransformationNodeType.class);
        assertFalse(orphan.validate(false));
        assertEquals(List.of("TRANSFORM_NODE_SETTINGS_INCOMPLETE"), messages(orphan));

        DataSourceNode source = source("CUST");
        // A source with a table and columns is valid, and its SQL quotes schema and table.
        assertTrue(source.validate(false));
        assertEquals(NodeStatusType.READY, source.getState());
        assertTrue(source.getSQLExpression().contains("\"DMUSER\".\"CUST\""), source.getSQLExpression());
        link(source, build);
        // Linking a source into a build node makes that source's id the build data.
        assertEquals(source.getMetadataId(), ((ClassificationBuildNodeType)build.getData()).getBuildDataSource().getSourceId());
        assertFalse(messages(build).contains("BUILD_NO_BUILD_DATA"), "the first input is the build data");
        assertTrue(messages(build).contains("BUILD_MISSING_MODELS"));
        // The build is still invalid because it has no models, so it cannot run.
        assertFalse(build.validateRunChain(false), "an invalid node cannot run");
        assertTrue(source.validateRunChain(false));
    }

    @Test
    public void filterAndJoinNodesPassTheirInputColumnsOn() {
        DataSourceNode a = source("A"), b = source("B");
        RowFilterNode filter = (RowFilterNode)add(RowFilterNodeType.class);
        link(a, filter);
        assertEquals(List.of("AGE"), names(filter.getAttributes()));
        ((RowFilterNodeType)filter.getData()).getOutputColumns().getAttribute().get(0).setAlias("YEARS");
        assertTrue(filter.validate(false));
        assertEquals(List.of("YEARS"), names(filter.getAttributes()), "an alias is kept");

        JoinNode join = (JoinNode)add(JoinNodeType.class);
        link(filter, join);
        link(b, join);
        AbstractNode table = add(CreateTableNodeType.class);
        link(join, table);
        // The join passes on the filter's YEARS and then b's AGE, in input order, and the Create
        // Table node reads them from its parent.
        assertEquals(List.of("YEARS", "AGE"), names(((DataProvider)table.findParentNode()).getAttributes()));
        // The join's SQL qualifies each column by its input node's name.
        assertTrue(join.getSQLExpression().contains("\"Filter Rows\".\"YEARS\", \"Data Source 2\".\"AGE\" FROM"), join.getSQLExpression());
        JoinKeyColumnsType.KeyColumn key = new JoinKeyColumnsType.KeyColumn();
        key.setLeftNodeId(filter.getMetadataId());
        key.setLeftColumn("YEARS");
        key.setRightNodeId(b.getMetadataId());
        key.setRightColumn("AGE");
        ((JoinNodeType)join.getData()).getKeyColumns().getKeyColumn().add(key);
        // Index 1 is the second link into the join, the one from b.
        _model.getUndoFilter().removeObject(_model.findLinksToNode(join).get(1));
        join.handleRemoveConnectionFrom(b);
        assertEquals(List.of("YEARS"), names(join.getAttributes()), "a lost input takes its columns");
        assertTrue(((JoinNodeType)join.getData()).getKeyColumns().getKeyColumn().isEmpty(), "and its key columns");
    }

    /**
     * Reads only the name; the YEARS seen after aliasing shows that the filter's getAttributes
     * gives the alias as the column name.
     */
    private static List<String> names(Attributes attributes) {
        List<String> names = new ArrayList<String>();
        for (AttributeType a : attributes.getAttribute())
            names.add(a.getName());
        return names;
    }

    @Test
    public void aNewOrLostInputMakesFinishedResultsStale() {
        DataSourceNode a = source("A"), b = source("B");
        AbstractNode join = add(JoinNodeType.class);
        AbstractNode transform = add(TransformationNodeType.class);
        link(a, join);
        link(join, transform);
        // Finished states are set on join and transform so the test can see a new input reset
        // them.
        join.getData().setStatus(NodeStatusType.COMPLETE);
        transform.getData().setStatus(NodeStatusType.WARNING);

        // The new input sends join back to READY, and transform below it too.
        link(b, join);
        assertEquals(NodeStatusType.READY, join.getState());
        assertEquals(NodeStatusType.READY, transform.getState(), "descendants must run again");
        // One undo reverses the whole grouped link change, including the state resets.
        _model.getUndoFilter().undo();
        assertEquals(NodeStatusType.WARNING, transform.getState(), "undo restores the finished state");

        AbstractNode build = add(ClassificationBuildNodeType.class);
        link(transform, build);
        // A build node has only this one input link, so index 0 is the link from transform.
        GeneralLink buildLink = _model.findLinksToNode(build).get(0);
        _model.getUndoFilter().removeObject(buildLink);
        build.handleRemoveConnectionFrom(transform);
        assertNull(((ClassificationBuildNodeType)build.getData()).getBuildDataSource().getSourceId(),
                   "losing the build data input clears it");

        // A build node with two inputs takes the first as build data and the second as test data.
        AbstractNode split = add(ClassificationBuildNodeType.class);
        link(a, split);
        link(b, split);
        ClassificationBuildNodeType splitData = (ClassificationBuildNodeType)split.getData();
        assertEquals(b.getMetadataId(), splitData.getTestDataSource().getTestData().getSourceId(), "the second input is the test data");
        OdmrSDMUndoFilter filter = _model.getUndoFilter();
        // Removal and the node's reaction are grouped as one change, so the single undo below
        // reverses both.
        filter.beginUpdate();
        filter.removeObject(_model.findLinksToNode(split).get(1));
        split.handleRemoveConnectionFrom(b);
        filter.endUpdate();
        assertNull(splitData.getTestDataSource().getTestData(), "losing the test data input splits the build data");
        filter.undo();
        assertEquals(b.getMetadataId(), splitData.getTestDataSource().getTestData().getSourceId(), "undo brings the test data back");
    }
}

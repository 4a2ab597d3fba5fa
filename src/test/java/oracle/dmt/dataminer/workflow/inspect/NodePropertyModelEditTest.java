/*
 * Exercises node property models against a bare WorkflowModel for most tests. add() makes each new
 * node start with an empty undo history. Each node is wrapped in its inspector element inside a
 * one-element selection Context, which is handed to that node type's property model. editAndUndo
 * sets a complex row and then the name row, checking node, displayed row, undo and redo each time.
 * The sample test opens a workflow instead and drives SamplePIComponent on the EDT through a proxy
 * model; the last test gives a two-node selection.
 */
package oracle.dmt.dataminer.workflow.inspect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import javax.swing.JSpinner;

import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.inspect.aggregate.AggregationNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.aggregate.WorkflowAggregationNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.sample.WorkflowSampleNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.table.UpdateTableNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.table.WorkflowUpdateTableNodeInspectorElement;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.AggregationNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationElements;
import oracle.dmt.dataminer.workflow.xmlschema.AggregationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ApplyNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.model.Element;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "edit a node in the property inspector": a node's property model, built on the
 * selection's inspector element as the workflow's selection plug-in makes it, writes a complex
 * row (given on the id column) and the name row (typed in the value column) back to the node,
 * and each edit is undone and redone through the workflow's undo filter; a component of the
 * inspector (the sample settings) writes its edit to the node the same way.
 */
public class NodePropertyModelEditTest {
    /**
     * The model has no repository; all nodes of a test live here.
     */
    private final WorkflowModel _model = new WorkflowModel(new WorkflowProcess(), null);
    /**
     * Every edit under test goes through this filter, so its undo and redo reach the nodes.
     */
    private final OdmrSDMUndoFilter _filter = _model.getUndoFilter();

    /**
     * The node is registered with the filter, and then the history is discarded. That way the
     * first undo in editAndUndo undoes the inspector edit, not the node's creation.
     */
    private AbstractNode add(Class<? extends NodeType> type) {
        AbstractNode node = _model.createNewNode(type);
        _filter.addObject(node);
        _filter.discardAllEdits();
        return node;
    }

    /**
     * Matches the id in column 0 either exactly or as the end of a dotted id; throws when no row
     * matches.
     */
    private static int row(PropertyModel model, String id) {
        for (int row = 0; row < model.getRowCount(); row++) {
            if (id.equals(model.getValueAt(row, 0)) || model.getValueAt(row, 0).toString().endsWith("." + id))
                return row;
        }
        throw new AssertionError("no row " + id);
    }

    /** Sets the row as the inspector's pages do, checks node and row, then undoes and redoes it. */
    private void editAndUndo(PropertyModel model, AbstractNode node, String rowId, ComplexProperty edit,
                             Function<AbstractNode, Object> read) {
        int row = row(model, rowId);
        Object before = read.apply(node);
        // The old value is set on the property before it is applied, so undo can put it back; the
        // assertEquals below compares against it.
        edit.setOldData(before);
        // Complex rows are set on column 0 with the whole ComplexProperty, as the inspector's
        // pages do.
        model.setValueAt(edit, row, 0);
        assertSame(edit.getData(), read.apply(node), rowId);
        assertSame(edit.getData(), model.getValueAt(row, 1), "the row shows the new value");
        // Undo brings back the value read before, and redo brings back the very same new object.
        _filter.undo();
        assertEquals(before, read.apply(node), "undo of " + rowId);
        _filter.redo();
        assertSame(edit.getData(), read.apply(node));

        String oldName = node.getName();
        // The name row is typed into column 1 as a plain string, and a single undo restores the
        // old name.
        model.setValueAt("Edited " + rowId, row(model, "name"), 1);
        assertEquals("Edited " + rowId, node.getName());
        _filter.undo();
        assertEquals(oldName, node.getName());
    }

    /**
     * A selection of one element, from which the property models read their node.
     */
    private static Context selection(Element element) {
        return new Context(null, new Element[] { element });
    }

    @Test
    public void inspectorEditsReachTheNodeAndAreUndone() {
        AbstractNode aggregation = add(AggregationNodeType.class);
        PropertyModel aggModel =
            new AggregationNodePropertyModel(selection(new WorkflowAggregationNodeInspectorElement(null, _filter, aggregation)));
        editAndUndo(aggModel, aggregation, AggregationNode.SOURCE_COLUMNS,
                    new ComplexProperty(AggregationNode.SOURCE_COLUMNS, new AggregationElements()),
                    n -> ((AggregationNodeType)n.getData()).getAggregationElements());

        AbstractNode update = add(UpdateTableNodeType.class);
        PropertyModel updateModel =
            new UpdateTableNodePropertyModel(selection(new WorkflowUpdateTableNodeInspectorElement(null, _filter, update)));
        // Flipping the current value makes sure the edit actually changes the node.
        boolean drop = ((UpdateTableNodeType)update.getData()).isDropExisting();
        editAndUndo(updateModel, update, "dropExisting", new ComplexProperty("dropExisting", !drop),
                    n -> ((UpdateTableNodeType)n.getData()).isDropExisting());

        AbstractNode apply = add(ApplyNodeType.class);
        PropertyModel applyModel =
            new ApplyNodePropertyModel(selection(new WorkflowApplyNodeInspectorElement(null, _filter, apply)));
        // Cache settings that ask for the full data, set as one complex value.
        DataNodeType.CacheSettings cache = new DataNodeType.CacheSettings();
        cache.setUseFullData(true);
        editAndUndo(applyModel, apply, AbstractDataNode.CACHE_SETTINGS,
                    new ComplexProperty(AbstractDataNode.CACHE_SETTINGS, cache),
                    n -> ((DataNodeType)n.getData()).getCacheSettings());
        // After the last redo, the filter still holds edits to undo.
        assertTrue(_filter.canUndo());
    }

    @Test
    public void aSampleSizeEditedInTheInspectorComponentReachesTheNode() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            AbstractNode sample = w.add(SampleNodeType.class, w.node("CUST"));
            // The sample node's inspector element uses the open workflow's undo filter, so the
            // undo below reaches this edit.
            Context selection = new Context(null, new Element[] {
                new WorkflowSampleNodeInspectorElement(null, w.model().getUndoFilter(), sample) });
            // The proxy model carries the selection to the component.
            WorkflowNodePropertyProxyModel proxy = new WorkflowNodePropertyProxyModel();
            proxy.setContext(selection);
            SamplePIComponent component = new SamplePIComponent();
            // The component is initialized and its first spinner set on the EDT; setting the
            // spinner writes the row count.
            OpenWorkflow.onEdt(() -> {
                component.onInitialize(proxy);
                OpenWorkflow.all(component.getGUIPanel().getGUI(), JSpinner.class).get(0).setValue(5L);
                return null;
            });
            assertEquals(5, ((SampleNodeType)sample.getData()).getSampleSettings().getNumberOfRows());
            // The new row count is also used in the node's SQL.
            assertTrue(((AbstractDataNode)sample).getSQLExpression().contains("<= 5"), "the node's SQL follows");
            w.model().getUndoFilter().undo();
            // One undo goes back to 2000, the count the new sample node started with.
            assertEquals(2000, ((SampleNodeType)sample.getData()).getSampleSettings().getNumberOfRows());
        }
    }

    @Test
    public void aSelectionOfSeveralNodesGetsNoNodeRows() {
        AbstractNode a = add(ApplyNodeType.class), b = add(ApplyNodeType.class);
        Context both = new Context(null, new Element[] { new WorkflowApplyNodeInspectorElement(null, _filter, a),
                                                         new WorkflowApplyNodeInspectorElement(null, _filter, b) });
        // With two nodes selected, the apply property model shows no node rows.
        assertEquals(0, new ApplyNodePropertyModel(both).getRowCount());
    }
}

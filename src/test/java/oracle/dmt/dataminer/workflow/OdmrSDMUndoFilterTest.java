/*
 * Checks undo and redo of node edits recorded by the workflow model's undo filter, submitted the
 * way the node dialogs and the inspector submit them. Each test builds its node through add, which
 * registers the node with the filter and then clears the history, so the first undo in a test
 * reverses the test's own edit and not the node's creation. JUnit makes a new instance for each
 * test method, so each test gets its own model, filter and history from the two fields.
 */
package oracle.dmt.dataminer.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.ModelDetailsDataNode;
import oracle.dmt.dataminer.workflow.model.TransformationNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailsDataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;

import org.junit.jupiter.api.Test;

/**
 * Guards undo and redo of node edits made through the workflow's OdmrSDMUndoFilter, the way the
 * node dialogs (complex properties, several as one change) and the inspector (name, comment)
 * write them.
 */
public class OdmrSDMUndoFilterTest {
    /**
     * Built from an empty WorkflowProcess with null as the second argument; the filter below is
     * taken from this model once and used by every call in the test.
     */
    private final WorkflowModel _model = new WorkflowModel(new WorkflowProcess(), null);
    private final OdmrSDMUndoFilter _filter = _model.getUndoFilter();

    /**
     * Creates the node, records it through the filter, then discards all edits; the canUndo checks
     * later in the tests rely on the history starting empty here.
     */
    private AbstractNode add(Class<? extends NodeType> type) {
        AbstractNode node = _model.createNewNode(type);
        _filter.addObject(node);
        _filter.discardAllEdits();
        return node;
    }

    /**
     * An entry naming the column with an empty outlier setting; the tests only place these in
     * lists and compare the lists.
     */
    private static TransformationType outlier(String column) {
        TransformationType t = new TransformationType();
        t.setName(column);
        t.setOutlier(new TransformationType.Outlier());
        return t;
    }

    @Test
    public void dialogEditsAreUndoneAndRedone() {
        TransformationNode node = (TransformationNode)add(TransformationNodeType.class);
        // The live list inside the node's data; the filter's edits change this list in place, so
        // the asserts read it after each step.
        List<TransformationType> data = ((TransformationNodeType)node.getData()).getTransformation();
        TransformationType age = outlier("AGE"), income = outlier("INCOME");
        data.add(age);

        // The new value is [AGE, INCOME]; the old value set next is the current [AGE], which undo
        // must restore.
        ComplexProperty edit = new ComplexProperty(TransformationNode.TRANSFORMATIONS, List.of(age, income));
        // A copy, because the edit changes data itself; a reference to data would read [AGE,
        // INCOME] after the edit and undo would have nothing older to restore.
        edit.setOldData(List.copyOf(data));
        // Applies and records the edit in one call: the list holds both entries right after it,
        // with no separate set.
        _filter.prepareUndoComplexPropertyList(node, null, List.of(edit));
        assertEquals(List.of(age, income), data);
        _filter.undo();
        assertEquals(List.of(age), data, "undo restores the list the node had");
        _filter.redo();
        assertEquals(List.of(age, income), data);

        _filter.discardAllEdits();
        // This edit has no old data, and its new value equals the list as redo left it, [AGE,
        // INCOME]; the canUndo check proves nothing was recorded only because the history was
        // cleared just before.
        _filter.prepareUndoComplexPropertyList(node, null,
                                               List.of(new ComplexProperty(TransformationNode.TRANSFORMATIONS, List.of(age, income))));
        assertFalse(_filter.canUndo(), "an edit that changes nothing is not recorded");
    }

    @Test
    public void severalPropertiesOfOneDialogAreOneChange() {
        // Two properties passed in one call make one undo step: a single undo clears both the
        // model list and the detail type.
        ModelDetailsDataNode node = (ModelDetailsDataNode)add(ModelDetailsDataNodeType.class);
        ModelDetailsDataNodeType data = (ModelDetailsDataNodeType)node.getData();
        RefModelType model = new RefModelType();
        model.setName("CLAS_DT_1_1");
        ComplexProperty models = new ComplexProperty(ModelDetailsDataNode.MODELS, List.of(model));
        ComplexProperty detail = new ComplexProperty(ModelDetailsDataNode.MODEL_DETAIL, ModelDetailType.DT_FULL_TREE);
        _filter.prepareUndoComplexPropertyList(node, null, List.of(models, detail));
        assertEquals(List.of(model), data.getModel());
        assertEquals(ModelDetailType.DT_FULL_TREE, data.getModelDetail());
        _filter.undo();
        assertTrue(data.getModel().isEmpty());
        assertNull(data.getModelDetail());
        assertFalse(_filter.canUndo(), "both were undone at once");
    }

    @Test
    public void inspectorEditsOfNameAndCommentAreUndone() {
        AbstractNode node = add(TransformationNodeType.class);
        // The element writes through this filter, so each updateNode call lands in the same
        // history as the dialog edits.
        WorkflowNodeInspectorElement element = new WorkflowNodeInspectorElement(null, _filter, node);
        // Two calls make two undo steps, undone in reverse order: the comment first, then the
        // name.
        element.updateNode("name", "Clip ages");
        element.updateNode("comment", "clips the top 5%");
        assertEquals("Clip ages", node.getName());
        assertEquals("clips the top 5%", node.getData().getAnnotation());
        _filter.undo();
        assertNull(node.getData().getAnnotation());
        _filter.undo();
        // Transform is the name the new transformation node had before the rename.
        assertEquals("Transform", node.getName());
        _filter.redo();
        // After redo the model finds the node by its new name, so the rename reaches name lookups
        // and not just the node object.
        assertEquals("Clip ages", _model.findNodeByName("Clip ages").getName());
    }
}

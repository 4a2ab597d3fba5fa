package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;

/**
 * What the inspector is given for one selected workflow node. It is its own data, so the property
 * models reach it through the selection's getData, and it writes their edits back to the node
 * through the workflow's undo filter.
 */
public class WorkflowNodeInspectorElement implements Element {
    /**
     * The model of the diagram's engine: the workflow's undo filter.
     */
    private final IlvSDMModel _sdmModel;
    private final Node _node;
    private final Attributes _attributes = new ElementAttributes();

    /**
     * @param node the selected model object; it must be a workflow Node
     */
    public WorkflowNodeInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel,
                                        Object node) {
        _sdmModel = sdmModel;
        _node = (Node)node;
    }

    public Node getNode() {
        return _node;
    }

    /**
     * Sets a plain property of the node, e.g. "name", as one undoable change.
     */
    public void updateNode(String propertyName, Object value) {
        OdmrSDMUndoFilter filter = getUndoFilter();
        if (filter != null) {
            filter.prepareUndo(_node, _node.getContext(), propertyName, value);
        } else {
            _sdmModel.setObjectProperty(_node, propertyName, value);
        }
    }

    /**
     * Sets a complex property of the node as one undoable change; undo restores the value the node
     * gives for it.
     */
    public void updateNode(ComplexProperty property) {
        OdmrSDMUndoFilter filter = getUndoFilter();
        if (filter != null) {
            filter.prepareUndo(_node, _node.getContext(), property);
        } else {
            _sdmModel.setObjectProperty(_node, property.getPropertyName(), property.getData());
        }
    }

    /**
     * Validates the node after its properties were changed.
     */
    public boolean validate(boolean recursive) {
        return _node.validate(recursive);
    }

    /**
     * The diagram's own filter when the engine's model is one, else the node's.
     */
    private OdmrSDMUndoFilter getUndoFilter() {
        if (_sdmModel instanceof OdmrSDMUndoFilter) {
            return (OdmrSDMUndoFilter)_sdmModel;
        }
        if (_node instanceof AbstractNode) {
            return ((AbstractNode)_node).getUndoFilter();
        }
        return null;
    }

    public Object getData() {
        return this;
    }

    public String getShortLabel() {
        return _node.getData().getName();
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    public String getToolTipText() {
        return getShortLabel();
    }

    public Icon getIcon() {
        return null;
    }

    public boolean mayHaveChildren() {
        return false;
    }

    public Iterator<Element> getChildren() {
        return Collections.<Element>emptyList().iterator();
    }

    public Attributes getAttributes() {
        return _attributes;
    }

    public String toString() {
        return getShortLabel();
    }
}

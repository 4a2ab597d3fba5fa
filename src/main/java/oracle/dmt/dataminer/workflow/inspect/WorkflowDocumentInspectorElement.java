/*
 * Presents a workflow process to the IDE as an Element with no children. The process given at
 * construction is kept for getWorkflowProcess. The short label, long label and tooltip all return
 * one localized workflow title, there is no icon, and each instance has its own attribute set.
 */
package oracle.dmt.dataminer.workflow.inspect;

import ilog.views.sdm.IlvSDMModel;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.diagram.core.context.DiagramContext;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;

/**
 * What the inspector is given when the diagram itself is selected: the workflow document. It is its
 * own data, like the node elements. The comment is edited through WorkflowDocumentPropertyProxyModel.
 */
public class WorkflowDocumentInspectorElement implements Element {
    private final WorkflowProcess _workflowProcess;
    private final Attributes _attributes = new ElementAttributes();

    public WorkflowDocumentInspectorElement(DiagramContext diagramContext, IlvSDMModel sdmModel,
                                            WorkflowProcess workflowProcess) {
        _workflowProcess = workflowProcess;
    }

    public WorkflowProcess getWorkflowProcess() {
        return _workflowProcess;
    }

    /**
     * The element returns itself rather than the process, so code that reads the selection's data
     * gets this element and reaches the process through getWorkflowProcess.
     */
    public Object getData() {
        return this;
    }

    public String getShortLabel() {
        return PreferencesLrb.get("PI_WORKFLOW");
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

    /**
     * Agrees with getChildren, which always returns an empty iterator.
     */
    public boolean mayHaveChildren() {
        return false;
    }

    public Iterator<Element> getChildren() {
        return Collections.<Element>emptyList().iterator();
    }

    public Attributes getAttributes() {
        return _attributes;
    }
}

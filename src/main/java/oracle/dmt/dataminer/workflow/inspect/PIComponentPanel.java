/*
 * Base panel for custom inspector pages that edit one selected workflow node. The property model
 * must be the proxy model, and through its selection context the panel reaches the first selected
 * inspector element and that element's node. Edited properties go back to the node inside an
 * undoable command transaction, and the editor's diagram selection is then applied again. Fields
 * with validation issues get an error border and an HTML tooltip that lists the issue messages.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.ODMrValidationIssue;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowUtils;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.javatools.status.Issue;
import oracle.javatools.ui.Borders;
import oracle.javatools.util.ModelUtil;

public class PIComponentPanel<T extends Node> extends JPanel {
  /**
   * Placed between issue messages in the tooltip's preformatted block.
   */
  private static final String LINE_SEPARATOR = System.getProperty("line.separator");

  protected WorkflowNodePropertyProxyModel _model;

  public PIComponentPanel(PropertyModel model) {
    // Assertions run only when enabled; otherwise a model of another type fails at the cast below
    // with a ClassCastException.
    assert (model instanceof WorkflowNodePropertyProxyModel);

    _model = (WorkflowNodePropertyProxyModel)model;
  }

  public final boolean isWritable() {
    // Reads the node from the current editor's context, not from the property model; writable
    // means that workflow node is not read-only.
    return ((WorkflowNode)EditorManager.getEditorManager().getCurrentEditor().getContext().getNode()).isReadOnly() ? false : true;
  }

  /**
   * Acts only when the current editor is a workflow editor, and sets the selected diagram node
   * again on the workflow's engine; with no selected node nothing is re-selected, and any
   * exception is printed and swallowed.
   */
  protected void updateWorkFlow() {
    Context context = getContext(_model);
    Editor currentEditor = EditorManager.getEditorManager().getCurrentEditor();
    if (currentEditor instanceof WorkflowEditor) {
      WorkflowEditor workflowEditor = (WorkflowEditor)currentEditor;
      WorkflowNode workflowNode = workflowEditor.getWorkflowNode();
      try {
        Node selectedDiagramNode = workflowEditor.getSelectedDiagramNode();
        WorkflowUtils.getWorkflowModel((WorkflowNode)context.getNode());
        if (selectedDiagramNode != null)
          workflowEditor.setSelected(workflowNode.getEngine(), selectedDiagramNode);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }


  /**
   * Writes the property to the selected node as one undoable change, named transactionName,
   * and validates the node; undo restores the property's old data.
   */
  protected void updateNode(ComplexProperty property, String transactionName) {
    // Requires a non-empty selection, because the first selected element's data receives the
    // property.
    WorkflowNodeInspectorElement element = (WorkflowNodeInspectorElement)getContext(_model).getSelection()[0].getData();
    CommandProcessor cp = CommandProcessor.getInstance();
    cp.beginTrans(transactionName);
    try {
      element.updateNode(property);
      element.validate(true);
    } finally {
      // Ending the transaction in finally keeps it from staying open when the update or the
      // validation throws.
      cp.endTrans();
    }
  }

  protected oracle.ide.Context getContext(PropertyModel model) {
    if (model == null) {
      return null;
    } else {
      assert (model instanceof WorkflowNodePropertyProxyModel);
      return ((WorkflowNodePropertyProxyModel)model).getSelectionContext();
    }
  }

  /**
   * Returns the first selected element's node only when clazz is the runtime class of the node's
   * data or a subclass of it: data of class X with clazz X matches, while a superclass of X gives
   * null. The cast to T is unchecked.
   */
  protected T getTargetNode(PropertyModel model,
                            Class clazz) {
    T targetNodeType = null;
    if (model == null) {
      return targetNodeType;
    } else if ((model instanceof WorkflowNodePropertyProxyModel)) {

      WorkflowNodeInspectorElement workflowNodeInspectorElement =
        (WorkflowNodeInspectorElement)((WorkflowNodePropertyProxyModel)model).getSelectionContext().getSelection()[0].getData();
      NodeType data = workflowNodeInspectorElement.getNode().getData();
      try {
        if (((Object)data).getClass().isAssignableFrom(clazz))
          targetNodeType = (T)workflowNodeInspectorElement.getNode();
      } catch (Exception ex) {
        ex.printStackTrace();
        targetNodeType = null;
      }
    }
    return targetNodeType;
  }

  /**
   * Returns the first selected element's node with no class check, or null when the model is null
   * or is not the proxy model.
   */
  protected Node getTargetNode(PropertyModel model) {
    Node targetNodeType = null;
    if (model == null) {
      return targetNodeType;
    } else if ((model instanceof WorkflowNodePropertyProxyModel)) {
      WorkflowNodeInspectorElement workflowNodeInspectorElement =
        (WorkflowNodeInspectorElement)((WorkflowNodePropertyProxyModel)model).getSelectionContext().getSelection()[0].getData();

      targetNodeType = workflowNodeInspectorElement.getNode();
    }
    return targetNodeType;
  }

  protected void restoreBorder(JComponent comp) {
    Borders.restoreBorder(comp);
  }

  protected void addWarningBorderAndTooltip(Component component,
                                            Collection<? extends Issue> issues) {
    // Borders and tooltips need a JComponent, so any other component is left untouched.
    if (!(component instanceof JComponent))
      return;
    JComponent jc = (JComponent)component;

    Borders.attachErrorBorder(jc);
    jc.setToolTipText(toolTip(issues));
  }

  protected String toolTip(Collection<? extends Issue> issues) {
    StringBuilder builder;
    builder = new StringBuilder("<html><pre>");
    // Messages without length are skipped, and a separator follows a message only while another
    // issue remains; issues "A", "", "B" give A, a separator, then B.
    Iterator iterator = issues.iterator();
    while (iterator.hasNext()) {
      String message;
      message = ((Issue)iterator.next()).getMessage();
      if (ModelUtil.hasLength(message)) {
        builder.append(message);
        if (iterator.hasNext())
          builder.append(LINE_SEPARATOR);
      }
    }
    builder.append("</pre></html>");
    return builder.toString();
  }


  protected List<Issue> openIssues(Collection<String> keys) {
    List<Issue> issues = new ArrayList<Issue>();
    // One issue per key, in iteration order and bound to this panel's model; an empty collection
    // gives an empty list.
    for (String key : keys)
      issues.add(new ODMrValidationIssue(_model, key));

    return issues;
  }

  protected List<Issue> openIssue(String key) {
    List<Issue> issues = new ArrayList<Issue>();
    issues.add(new ODMrValidationIssue(_model, key));

    return issues;
  }

}

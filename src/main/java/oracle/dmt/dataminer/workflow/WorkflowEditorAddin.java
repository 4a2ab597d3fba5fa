package oracle.dmt.dataminer.workflow;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * <code>Addin</code> that opens a workflow of the navigator in the workflow editor.
 */
public class WorkflowEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;

  public Class getEditorClass()
  {
    return WorkflowEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(WorkflowEditorLrb.get("PALETTE_WORKFLOW_EDITOR_NAME"), Integer.valueOf('W'), getIcon());
    return _mspec;
  }

  /** The bundle names no image for the editor itself, so its tab and menu item have none. */
  public Icon getIcon()
  {
    return null;
  }

  /** The editor of every workflow. */
  public float getEditorWeight(Element element)
  {
    return element instanceof WorkflowNode ? 1.0f : Float.NaN;
  }
}

package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Applies the text transformation of a build text node to the rows of its parent.
 */
public class ApplyTextNode extends AbstractTransformNode
{
  public ApplyTextNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_APPLY_TEXT_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_APPLY_TEXT_ICON"));
  }

  public String getHelpTopic()
  {
    return "applytext_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "APPLY_TEXT_NO_DATA");
  }

}

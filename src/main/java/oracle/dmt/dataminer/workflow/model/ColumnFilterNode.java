package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Passes on the columns of its parent that are chosen as output.
 */
public class ColumnFilterNode extends AbstractTransformNode
{
  public ColumnFilterNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_COLUMN_FILTER_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_COLUMN_FILTER_ICON"));
  }

  public String getHelpTopic()
  {
    return "columnfilter_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "COLUMN_FILTER_NO_DATA");
  }

}

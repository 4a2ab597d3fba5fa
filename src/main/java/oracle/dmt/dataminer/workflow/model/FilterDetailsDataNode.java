package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * The column statistics computed by its parent column filter node.
 */
public class FilterDetailsDataNode extends AbstractTransformNode
{
  public FilterDetailsDataNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_COLUMN_FILTER_DETAILS_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_COLUMN_FILTER_DETAILS_ICON"));
  }

  public String getHelpTopic()
  {
    return "columnfilterdetails_node";
  }

  /** One column filter node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof ColumnFilterNode && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "COLUMN_FILTER_DETAIL_NO_COLUMN_FILTER");
  }

}

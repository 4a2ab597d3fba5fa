package oracle.dmt.dataminer.workflow.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.Context;

/**
 * Turns text columns of its parent into features.
 */
public class BuildTextNode extends AbstractTransformNode
{
  /** The text transforms (List of TransformationSourceAttribute), as the build text dialog writes them. */
  public static final String TRANSFORMATION_SOURCE_ATTRIBUTES = "transformationSourceAttributes";

  public BuildTextNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_BUILD_TEXT_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_BUILD_TEXT_ICON"));
  }

  public String getHelpTopic()
  {
    return "buildtext_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    return validateDataParent(recursive, "BUILD_TEXT_NO_DATA");
  }

  /** The text transforms as a copy of the list, so that undo can restore it. */
  public Object getProperty(String name)
  {
    if (TRANSFORMATION_SOURCE_ATTRIBUTES.equals(name))
      return new ArrayList<TransformationSourceAttribute>(((BuildTextNodeType)getData()).getTransformationSourceAttribute());
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
  {
    if (TRANSFORMATION_SOURCE_ATTRIBUTES.equals(name))
    {
      List<TransformationSourceAttribute> attributes = ((BuildTextNodeType)getData()).getTransformationSourceAttribute();
      attributes.clear();
      if (value != null)
        attributes.addAll((List<TransformationSourceAttribute>)value);
    }
    else
      super.setProperty(name, value);
  }
}

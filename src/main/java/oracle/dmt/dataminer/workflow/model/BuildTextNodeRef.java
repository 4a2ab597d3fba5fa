/*
 * Text-settings reference node that adds no columns or SQL of its own, so it inherits the
 * transform defaults. It passes on its data parent's columns unchanged, and its expression selects
 * every input row and column. It allows exactly one data parent and validates through
 * validateDataParent.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Refers to the text settings of a build text node of this or another workflow.
 */
public class BuildTextNodeRef extends AbstractTransformNode
{
  public BuildTextNodeRef(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_TEXT_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_TEXT_SETTINGS_ICON"));
  }

  public String getHelpTopic()
  {
    return "textref_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // findParentNodes().isEmpty() refuses a second connection while a parent already exists, so
    // the node never has more than one input.
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    // The key is the message added when no data parent is connected; with one present, the
    // expression is regenerated.
    return validateDataParent(recursive, "BUILD_TEXT_REF_NO_REFERENCE");
  }

}

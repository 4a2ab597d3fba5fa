/*
 * A transform node for column statistics that reads exactly one data-providing parent. Beyond the
 * transform base, it supplies its default name, icon, help topic, a single-parent connection rule
 * and a validation that checks the data parent. Its three label constants are looked up from the
 * message bundle once, when the class loads.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Computes statistics of the columns of its parent.
 */
public class DataProfileNode extends AbstractTransformNode
{
  public DataProfileNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_DATAPROFILE_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_DATA_PROFILE_ICON"));
  }

  public String getHelpTopic()
  {
    return "dataprofile_node";
  }

  /** One data node feeds it. */
  public boolean isAllowedConnectionFrom(Node from)
  {
    // Accepts a link only if the base rule allows it, the source provides rows, and this node has
    // no parent yet, so a second data link is refused.
    return super.isAllowedConnectionFrom(from) && from instanceof DataProvider && findParentNodes().isEmpty();
  }

  public boolean validate(boolean recursive)
  {
    // Delegates to the base check of the data parent, passing the message key for incomplete
    // settings.
    return validateDataParent(recursive, "DATAPROFILE_SETTINGS_INCOMPLETE");
  }

  /**
   * Resolved from the node message bundle when the class is initialized, not on each use.
   */
  public static final String DATAPROFILE_INPUT = NodeMessagesLrb.get("DATAPROFILE_INPUT");
  public static final String DATAPROFILE_OUTPUT = NodeMessagesLrb.get("DATAPROFILE_OUTPUT");
  public static final String DATAPROFILE_SETTINGS = NodeMessagesLrb.get("DATAPROFILE_SETTINGS");
}

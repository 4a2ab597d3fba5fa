/*
 * A model node that adds only its default name, icon resource and help topic; all other behavior
 * comes from the AbstractModelNode base.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Models of the database chosen by name, offered to apply and test nodes.
 */
public class ModelNode extends AbstractModelNode
{
  public ModelNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_MODEL_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_MODEL_ICON"));
  }

  public String getHelpTopic()
  {
    return "model_node";
  }
}

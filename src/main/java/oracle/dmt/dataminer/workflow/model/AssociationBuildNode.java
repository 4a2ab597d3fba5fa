/*
 * Association build node that fixes its mining function to ASSOCIATION_RULES and supplies its
 * default name and icon path from the WorkflowEditorLrb bundle, plus a fixed help topic.
 * Everything else is inherited from AbstractBuildNode, and validation only adds a finishValidation
 * step.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Builds association models from its build data node.
 */
public class AssociationBuildNode extends AbstractBuildNode
{
  public AssociationBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  /**
   * A constant; nothing in the node's data can change the function this node reports.
   */
  public MiningFunctionType getMiningFunction()
  {
    return MiningFunctionType.ASSOCIATION_RULES;
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_ASSOC_BUILD_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    // The bundle entry is a resource path resolved by this class's loader; a path missing from the
    // classpath gives null.
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_ASSOCIATION_ICON"));
  }

  public String getHelpTopic()
  {
    return "association_build_node";
  }

  public boolean validate(boolean recursive)
  {
    // The inherited result and the same recursive flag go through finishValidation; no
    // node-specific checks are made.
    return finishValidation(super.validate(recursive), recursive);
  }

}

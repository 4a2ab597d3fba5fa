/*
 * A supervised build node fixed to the regression mining function. It returns the target column
 * stored in the supervised build metadata, and wraps the base validation in finishValidation.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
/**
 * Builds regression models from its build data node.
 */
public class RegressionBuildNode extends SupervisedBuildNode
{
  public RegressionBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public MiningFunctionType getMiningFunction()
  {
    return MiningFunctionType.REGRESSION;
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_REG_BUILD_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_REGRESSION_ICON"));
  }

  public String getHelpTopic()
  {
    return "regression_build_node";
  }

  public boolean validate(boolean recursive)
  {
    // Passes the base validation result and the recursive flag through finishValidation.
    return finishValidation(super.validate(recursive), recursive);
  }

  public AttributeType getTargetAttribute()
  {
    // Returns the stored target directly; the cast assumes this node's metadata is a
    // SuperviseBuildNodeType.
    return ((SuperviseBuildNodeType)getData()).getTargetAttribute();
  }
}

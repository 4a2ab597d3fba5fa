/*
 * A build node fixed to the feature extraction mining function, adding only its default name, icon
 * and help topic to the build node base.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Builds feature extraction models from its build data node.
 */
public class FeatureExtractionBuildNode extends AbstractBuildNode
{
  public FeatureExtractionBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public MiningFunctionType getMiningFunction()
  {
    return MiningFunctionType.FEATURE_EXTRACTION;
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_FEAT_BUILD_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_FEATURE_EXTRACTION_ICON"));
  }

  public String getHelpTopic()
  {
    return "feature_build_node";
  }

  public boolean validate(boolean recursive)
  {
    // Passes the base validation result, with the same recursive flag, through finishValidation.
    return finishValidation(super.validate(recursive), recursive);
  }

}

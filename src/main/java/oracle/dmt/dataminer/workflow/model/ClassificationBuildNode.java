/*
 * Classification build node that fixes its mining function to CLASSIFICATION and reads two
 * settings from its data. The target column comes from the supervised build data, and per-model
 * tuning comes from the models listed in the classification data. Validation adds only a
 * finishValidation step over the inherited supervised checks.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
/**
 * Builds classification models from its build data node.
 */
public class ClassificationBuildNode extends SupervisedBuildNode
{
  public ClassificationBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  public MiningFunctionType getMiningFunction()
  {
    return MiningFunctionType.CLASSIFICATION;
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_CLASS_BUILD_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_CLASSIFICATION_ICON"));
  }

  public String getHelpTopic()
  {
    return "classification_build_node";
  }

  public boolean validate(boolean recursive)
  {
    // The inherited result and the same recursive flag go through finishValidation; there are no
    // classification-specific checks here.
    return finishValidation(super.validate(recursive), recursive);
  }

  public AttributeType getTargetAttribute()
  {
    // The cast assumes the node's data is a SuperviseBuildNodeType; other data would throw
    // ClassCastException. The result may be null when no target has been chosen.
    return ((SuperviseBuildNodeType)getData()).getTargetAttribute();
  }

  /**
   * The tuning (benefit, cost or custom) of the model with the given id. A model without tuning
   * gets an empty one, so callers can read its parts.
   */
  public TuningType getModelTuning(String modelId)
  {
    // The scan returns the first model whose id matches and whose tuning is set. A matching model
    // with null tuning is passed over, so a later model with the same id could still supply one.
    for (ModelType model : MetaDataHelper.getModelsCollection((ClassificationBuildNodeType)getData()))
    {
      // A null modelId matches no model, so it falls through to the empty tuning.
      if (modelId != null && modelId.equals(model.getModelId()) && model.getTuning() != null)
        return model.getTuning();
    }
    // The empty tuning is a new object that is not stored in the node's data, so changes a caller
    // makes to it are not kept.
    return new TuningType();
  }
}

/*
 * Anomaly detection build node that fixes its mining function to ANOMALY_DETECTION and supplies
 * its default name and icon path from the WorkflowEditorLrb bundle, plus a fixed help topic.
 * Everything else is inherited from AbstractBuildNode, and validation only adds a finishValidation
 * step over it.
 */
package oracle.dmt.dataminer.workflow.model;

import java.net.URL;

import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * Builds anomaly detection models from its build data node.
 */
public class AnomalyDetectionBuildNode extends AbstractBuildNode
{
  public AnomalyDetectionBuildNode(String name, NodeType data, Context context)
  {
    super(name, data, context);
  }

  /**
   * A constant; nothing in the node's data can change the function this node reports.
   */
  public MiningFunctionType getMiningFunction()
  {
    return MiningFunctionType.ANOMALY_DETECTION;
  }

  public String getDefaultName()
  {
    return WorkflowEditorLrb.get("DEFAULT_ANOM_BUILD_NODE_NAME");
  }

  public URL getNodeIcon()
  {
    // The bundle entry is a resource path resolved by this class's loader, so getResource returns
    // null when that path is not on the classpath.
    return getClass().getClassLoader().getResource(WorkflowEditorLrb.get("WORKFLOW_ANOMALY_DETECTION_ICON"));
  }

  public String getHelpTopic()
  {
    return "anomaly_build_node";
  }

  public boolean validate(boolean recursive)
  {
    // The inherited check's result and the same recursive flag go through finishValidation; this
    // node adds no checks of its own.
    return finishValidation(super.validate(recursive), recursive);
  }

}

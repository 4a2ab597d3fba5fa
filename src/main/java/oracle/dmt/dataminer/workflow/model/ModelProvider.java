package oracle.dmt.dataminer.workflow.model;

import java.util.List;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;

/**
 * A node whose mining models other nodes (apply, test) can use.
 */
public interface ModelProvider extends Node
{
  /** References to the node's models, each naming the node, schema, model and algorithm. */
  List<RefModelType> getOutputModels();

  /** The target the models predict, or null for models without a target. */
  AttributeType getTargetAttribute();
}

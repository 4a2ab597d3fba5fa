package oracle.dmt.dataminer.workflow.model;

import java.util.Map;

import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;

/**
 * A node that refers to models of its parent nodes by name.
 */
public interface ModelConsumer extends Node
{
  /**
   * After a copy, points the references at the copied models.
   * @param top the copied node tree
   * @param clones the copied model references by model name
   * @param isSrc whether this node is the copy source
   */
  void refactorModelReferences(Node top, Map<String, RefModelType> clones, boolean isSrc);
}

package oracle.dmt.dataminer.workflow.model;

/**
 * A transformation that can be repeated in front of an apply node, so new data is prepared the
 * way the build data was.
 */
public interface ApplyChainNode extends Node
{
  /** Adjusts the node's settings for its copy in a generated apply chain. */
  void refactorForApply() throws Exception;
}

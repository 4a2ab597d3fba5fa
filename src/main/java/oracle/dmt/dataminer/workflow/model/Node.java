package oracle.dmt.dataminer.workflow.model;

import java.util.List;

import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;

/**
 * One node of a workflow diagram: the wrapper around the node's metadata in the workflow document.
 */
public interface Node
{
  NodeType getData();

  /** The id of the node's metadata, unique within its workflow. */
  String getMetadataId();

  Context getContext();

  WorkflowModel getModel();

  List<AbstractNode> findParentNodes();

  boolean isAllowedConnectionFrom(Node from);

  void handleNewConnectionFrom(Node from);

  void handleRemoveConnectionFrom(Node from);

  boolean validate(boolean recursive);

  /** Moves a finished node back to READY so that the next run builds it again. */
  void setNodeReady();

  /** True when this node and the ancestors a run would execute are all valid. */
  boolean validateRunChain(boolean forceParents);

  /** True when this node, its ancestors and all of its descendants are valid. */
  boolean validateChildrenRunChain(boolean forceSelected);

  /** True when this node and every ancestor can take part in generated SQL. */
  boolean validateLineageChain();

  Object getProperty(String name);

  Object getProperty(ComplexProperty property);

  void setProperty(String name, Object value);
}

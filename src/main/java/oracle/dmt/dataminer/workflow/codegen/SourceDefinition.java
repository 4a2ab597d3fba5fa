package oracle.dmt.dataminer.workflow.codegen;

import oracle.dmt.dataminer.workflow.model.AbstractNode;

/**
 * One database object the SQL of a node reads: owner, name and kind.
 */
public class SourceDefinition
{
  private final AbstractNode _node;
  private final String _userName;
  private final String _objectName;
  private final DatabaseObjectType _dbObjectType;

  public SourceDefinition(AbstractNode node, String userName, String objectName, DatabaseObjectType dbObjectType)
  {
    _node = node;
    _userName = userName;
    _objectName = objectName;
    _dbObjectType = dbObjectType;
  }

  public AbstractNode getNode()
  {
    return _node;
  }

  /** The name of the node, or "" without one. */
  public String getNodeName()
  {
    return _node == null || _node.getData().getName() == null ? "" : _node.getData().getName();
  }

  public String getUserName()
  {
    return _userName;
  }

  public String getObjectName()
  {
    return _objectName;
  }

  public DatabaseObjectType getDbObjectType()
  {
    return _dbObjectType;
  }
}

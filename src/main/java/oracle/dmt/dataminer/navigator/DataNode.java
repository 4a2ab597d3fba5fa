package oracle.dmt.dataminer.navigator;


import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

/**
 * Tree node of a workflow node that gives data (a table, view or the output of a
 * transformation). Its repository data is the workflow node's document element.
 */
public abstract class DataNode extends BaseTreeNode {
  /**
   * Name of the table that caches the node's output; empty while there is none.
   */
  private String _cacheTableName = "";

  @Override
  public Icon getIcon() {
    return OracleIcons.getIcon("table.png");
  }

  @Override
  public boolean mayHaveChildren() {
    return false;
  }

  public String getCacheTableName() {
    return _cacheTableName;
  }

  public void setCacheTableName(String name) {
    _cacheTableName = name == null ? "" : name;
  }

  /**
   * Finds the data node of the given name among the navigator children of a workflow, loading
   * them if needed.
   * @param workflowNode the workflow
   * @param name name of the workflow node
   * @return the data node, or null
   */
  public static DataNode findDataNode(WorkflowNode workflowNode, String name) {
    Object node = WorkflowNodeFilter.findChild(workflowNode, name);
    return node instanceof DataNode ? (DataNode)node : null;
  }
}

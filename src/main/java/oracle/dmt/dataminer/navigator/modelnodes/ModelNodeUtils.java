package oracle.dmt.dataminer.navigator.modelnodes;

import java.util.Collections;

import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.navigator.WorkflowNodeFilter;
import oracle.ide.explorer.TNode;

/**
 * Finds the navigator nodes of models.
 */
public final class ModelNodeUtils {
  private ModelNodeUtils() {
  }

  /**
   * Finds the navigator node of a model built or referred to by a node of a workflow, loading
   * the navigator nodes on the way.
   * @param workflowNode the workflow
   * @param nodeName name of the build or model node in the workflow
   * @param schemaName schema of the model; null matches any schema
   * @param modelName name of the model
   * @return the model's navigator node, or null when it is not found
   */
  public static BaseTreeNode findModelNode(WorkflowNode workflowNode, String nodeName,
                                           String schemaName, String modelName) {
    BaseTreeNode parent = WorkflowNodeFilter.findChild(workflowNode, nodeName);
    if (parent == null)
      return null;
    TNode tnode = BaseDeferredFilter.findTreeNode(parent);
    if (tnode == null)
      return null;
    for (Object c : Collections.list(BaseDeferredFilter.getChildTreeNodes(tnode))) {
      Object data = ((TNode)c).getData();
      if (!(data instanceof ModelNode) || !((BaseTreeNode)data).getShortLabel().equals(modelName))
        continue;
      if (schemaName == null || schemaName.equals(((ModelNode)data).getSchema()))
        return (BaseTreeNode)data;
    }
    return null;
  }
}

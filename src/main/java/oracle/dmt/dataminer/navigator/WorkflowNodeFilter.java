package oracle.dmt.dataminer.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.navigator.wflownodes.BuildNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.ColumnFilterNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.ModelRefNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.TestNavNode;
import oracle.dmt.dataminer.navigator.wflownodes.TransformNavNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ColumnFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CreateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataProfileNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/**
 * Loads the nodes of a workflow document that the navigator shows: the data nodes, and the
 * build, model and test nodes whose models and results lie below them. The document is read
 * as it is stored; the diagram model is not needed for this.
 */
public class WorkflowNodeFilter extends BaseDeferredFilter {
  @Override
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception {
    WorkflowNode workflowNode = (WorkflowNode)parent.getData();
    List<Element> result = createChildren(workflowNode, parent);
    // Loading the children is no change of the document: the dirty state stays as it was.
    boolean dirty = workflowNode.isDirty();
    workflowNode.removeAll();
    for (Element e : result)
      workflowNode.add(e);
    workflowNode.markDirty(dirty);
    return result;
  }

  /**
   * Makes the navigator nodes of the workflow's document nodes: data nodes first, then build,
   * model and test nodes. The node class follows the document node's type.
   */
  private static List<Element> createChildren(WorkflowNode workflowNode, TNode parent) throws Exception {
    List<Element> result = new ArrayList<Element>();
    WorkflowProcess.Nodes nodes = workflowNode.getWorkflowDocument().getNodes();
    if (nodes == null)
      return result;
    List<List<? extends NodeType>> lists =
      Arrays.<List<? extends NodeType>>asList(nodes.getDataSource(), nodes.getCreateTable(), nodes.getUpdateTable(),
                                              nodes.getDataProfile(), nodes.getColumnFilter(),
                                              nodes.getFilterDetails(), nodes.getRowFilter(), nodes.getSample(),
                                              nodes.getTransformation(), nodes.getAggregation(), nodes.getJoin(),
                                              nodes.getApply(), nodes.getClassificationBuild(),
                                              nodes.getRegressionBuild(), nodes.getClusteringBuild(),
                                              nodes.getAssociationBuild(), nodes.getAnomalyDetectionBuild(),
                                              nodes.getFeatureExtractionBuild(), nodes.getModel(), nodes.getTest());
    for (List<? extends NodeType> list : lists) {
      for (NodeType data : list) {
        Class navClass = getNavigatorClass(data);
        if (navClass == null || data.getName() == null)
          continue;
        URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(),
                                    workflowNode.getURL().getPath() + "/" + data.getName());
        BaseTreeNode child = (BaseTreeNode)NodeFactory.findOrCreate(navClass, url);
        child.setRepositoryData(data);
        child.setParent(parent);
        child.setConnectionFolder(workflowNode.getConnectionFolder());
        result.add(child);
      }
    }
    return result;
  }

  private static Class getNavigatorClass(NodeType data) {
    if (data instanceof BuildNodeType)
      return BuildNavNode.class;
    if (data instanceof ModelNodeType)
      return ModelRefNavNode.class;
    if (data instanceof TestNodeType)
      return TestNavNode.class;
    if (data instanceof TransformationNodeType)
      return TransformNavNode.class;
    if (data instanceof ColumnFilterNodeType)
      return ColumnFilterNavNode.class;
    if (data instanceof DataProfileNodeType)
      return DataProfilePhysicalNode.class;
    if (data instanceof DataSourceNodeType || data instanceof CreateTableNodeType ||
        data instanceof UpdateTableNodeType)
      return PhysicalDataNode.class;
    if (data instanceof DataNodeType)
      return LogicalDataNode.class;
    return null;
  }

  /**
   * Finds the navigator node of the named document node of a workflow. The workflow's children
   * in the navigator are loaded if needed; a workflow not shown in the navigator gets its
   * children made from its document.
   * @param workflowNode the workflow
   * @param name name of the document node
   * @return the navigator node, or null
   */
  public static BaseTreeNode findChild(WorkflowNode workflowNode, String name) {
    TNode tnode = workflowNode.getParent() == null ? null : findTreeNode(workflowNode);
    List children = new ArrayList();
    if (tnode != null) {
      for (Object c : Collections.list(getChildTreeNodes(tnode)))
        children.add(((TNode)c).getData());
    } else {
      try {
        children = createChildren(workflowNode, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    for (Object c : children) {
      if (c instanceof BaseTreeNode && ((BaseTreeNode)c).getShortLabel().equals(name))
        return (BaseTreeNode)c;
    }
    return null;
  }
}

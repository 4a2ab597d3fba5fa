/*
 * Builds the navigator children of a workflow model node from the model list in its document
 * element. loadChildrenImpl walks that list and asks getModelNodeClass for a node class from each
 * model's algorithm and mining function. It then looks up or makes the node with
 * NodeFactory.findOrCreate, keyed by a URL one segment below the parent's URL path. Finally it
 * sets the node's schema, repository data, parent and connection folder before returning it.
 * Models whose algorithm maps to no class, or that have no name, get no node.
 */
package oracle.dmt.dataminer.navigator.wflownodes;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ARModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.DTModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.KMModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NMFModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.OCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMRModelNode;
import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/** ModelRefNavNodeFilter.
 * Loads the models a ModelRefNavNode refers to.
 */
public class ModelRefNavNodeFilter extends BaseDeferredFilter {
  public ModelRefNavNodeFilter() {
    super();
  }

  /** loadChildrenImpl.
   * One model node per referred model whose algorithm has a viewer. A model keeps the schema
   * the reference names, else the connection's user.
   */
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception {
    ModelRefNavNode parentNode = (ModelRefNavNode)parent.getData();
    ConnectionFolder folder = parentNode.getConnectionFolder();
    List<Element> children = new ArrayList<Element>();
    Object data = parentNode.getRepositoryData();
    // Repository data of another type, or a model node with no models list, gives an empty child
    // list rather than an error.
    if (!(data instanceof ModelNodeType) || ((ModelNodeType)data).getModels() == null)
      return children;
    for (ModelNodeType.Models.Model model : ((ModelNodeType)data).getModels().getModel()) {
      // A null class means the algorithm has no mapping below; a null name would leave no last URL
      // segment. Both cases skip the model without failing the whole load.
      Class nodeClass = getModelNodeClass(model.getMiningAlgorithm(), model.getMiningFunction());
      if (nodeClass == null || model.getName() == null)
        continue;
      // For example, a parent path "conn/wf/Models1" and model "NB_1" give the path
      // "conn/wf/Models1/NB_1". Two models with the same name under one parent therefore share a
      // URL.
      URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(),
                                  parentNode.getURL().getPath() + "/" + model.getName());
      ModelNode child = (ModelNode)NodeFactory.findOrCreate(nodeClass, url);
      // The schema is written on every load, so a node returned again by findOrCreate takes the
      // current reference's schema.
      child.setSchema(model.getSchema() != null ? model.getSchema() : folder.getUserAccountName());
      child.setRepositoryData(model);
      BaseTreeNode node = (BaseTreeNode)child;
      // The parent is the tree node being expanded, so the child sits under it in the navigator.
      node.setParent(parent);
      node.setConnectionFolder(folder);
      children.add(node);
    }
    return children;
  }

  /**
   * The model node class of an algorithm; support vector machines and generalized linear
   * models depend on the mining function too.
   */
  private static Class getModelNodeClass(MiningAlgorithmType algorithm, MiningFunctionType function) {
    // A switch on a null enum throws NullPointerException, so a missing algorithm is turned into
    // null (skip) here first.
    if (algorithm == null)
      return null;
    switch (algorithm) {
    case NAIVE_BAYES:
      return NBModelNode.class;
    case DECISION_TREE:
      return DTModelNode.class;
    case GENERALIZED_LINEAR_MODEL:
      // Only REGRESSION picks the regression node; any other function, null included, falls to the
      // classification node.
      return function == MiningFunctionType.REGRESSION ? GLMRModelNode.class : GLMCModelNode.class;
    case SUPPORT_VECTOR_MACHINES:
      // For SVM, REGRESSION and ANOMALY_DETECTION are tested in turn; any other function, null
      // included, ends at the classification node.
      if (function == MiningFunctionType.REGRESSION)
        return SVMRModelNode.class;
      if (function == MiningFunctionType.ANOMALY_DETECTION)
        return ANModelNode.class;
      return SVMCModelNode.class;
    case KMEANS:
      return KMModelNode.class;
    case O_CLUSTER:
      return OCModelNode.class;
    case APRIORI_ASSOCIATION_RULES:
      return ARModelNode.class;
    case NONNEGATIVE_MATRIX_FACTOR:
      return NMFModelNode.class;
    // Any algorithm not listed returns null, so loadChildrenImpl leaves it out of the tree.
    default:
      return null;
    }
  }
}

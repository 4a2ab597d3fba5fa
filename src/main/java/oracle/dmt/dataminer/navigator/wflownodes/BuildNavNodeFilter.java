/*
 * Builds the child tree nodes of a build node in the navigator. loadChildrenImpl reads the
 * parent's repository data and walks its models collection, handing each model to getChildNode.
 * getChildNode picks a node class from the model's schema type and asks the IDE node factory for a
 * node at a URL made from a path. Each child's path is the parent's URL path, a "/", and the model
 * name. Every child also gets the user account name of the parent's connection folder as its
 * schema and shares that folder.
 */
package oracle.dmt.dataminer.navigator.wflownodes;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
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
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.xmlschema.AnomalyDetectionModelType;
import oracle.dmt.dataminer.workflow.xmlschema.AprioriModelType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.CGeneralizedLinearModelType;
import oracle.dmt.dataminer.workflow.xmlschema.CSupportVectorMachineModelType;
import oracle.dmt.dataminer.workflow.xmlschema.DecisionTreeModelType;
import oracle.dmt.dataminer.workflow.xmlschema.KMeansModelType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NaiveBayesModelType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NonNegativeMatrixFactorModelType;
import oracle.dmt.dataminer.workflow.xmlschema.OClusterModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RGeneralizedLinearModelType;
import oracle.dmt.dataminer.workflow.xmlschema.RSupportVectorMachineModelType;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/** BuildNavNodeFilter.
 * This class defines how to create and load deferred child nodes of
 * a BuildNavNode.
 */
public class BuildNavNodeFilter extends BaseDeferredFilter {

  /** BuildNavNodeFilter.
   * Constructor.
   */
  public BuildNavNodeFilter () {
    super ();
  }

  /** loadChildrenImpl.
   * Load the deferred child nodes of BuildNavNode.  The parent must
   * have the ConnectionFOlder and NodeType.
   */
  protected List<Element> loadChildrenImpl (TNode parent) throws Exception {
    // The tree node's data object must be a BuildNavNode; any other type fails this cast with a
    // ClassCastException.
    BuildNavNode parentNode = (BuildNavNode) parent.getData ();
    ConnectionFolder folder = parentNode.getConnectionFolder ();
    List<Element> children = new ArrayList<Element> ();
    // The parent is opened before its repository data is read below.
    parentNode.open ();
    NodeType data = (NodeType) parentNode.getRepositoryData();
    // Any other NodeType, or null, skips the loop, so the list comes back empty and the node shows
    // no children.
    if (data instanceof BuildNodeType) {
      final BuildNodeType buildNodeType = (BuildNodeType)data;
      // The iterator is raw, so each element is cast to ModelType and the collection must hold
      // only ModelType entries.
      Iterator iter = MetaDataHelper.getModelsCollection(buildNodeType).iterator();
      while(iter.hasNext()) {
        final ModelType nodeType = (ModelType)iter.next();
        // Example: a parent path "/ws/wf/Build1" and a model named "NB_1" give
        // "/ws/wf/Build1/NB_1", which getChildNode turns into the child's URL.
        String xmlFolderName = parentNode.getURL().getPath() + "/" + nodeType.getName();
        // The schema handed down is the account name of the connection folder, so every model node
        // under this build node carries that user.
        BaseTreeNode xn =  getChildNode(xmlFolderName, nodeType, folder.getUserAccountName());
        // Each child is parented to the node being loaded and shares the parent's connection folder.
        xn.setParent(parent);
        xn.setConnectionFolder(folder);
        children.add(xn);
      }
    }
    // Children come back in the iteration order of the models collection.
    return children;
  }


  /** getChildNode.
   * Creates the model node matching the model type of data, or returns null
   * when data is not a named ModelType.
   */
  public static BaseTreeNode getChildNode(String path, Object data, String schemaName) throws Exception {
    // Stays null unless data is a ModelType with a non-null name.
    BaseTreeNode childNode = null;
    Class nodetype = null;
    if (data instanceof ModelType) {
      ModelType child = (ModelType)data;
      // The instanceof tests run in order and the first match wins, so a type matching two
      // branches gets the class of the earlier one.
      if (child instanceof NaiveBayesModelType) {
        nodetype = NBModelNode.class;
      }
      else if (child instanceof DecisionTreeModelType) {
        nodetype = DTModelNode.class;
      }
      else if (child instanceof CGeneralizedLinearModelType) {
        nodetype =  GLMCModelNode.class;
      }
      else if (child instanceof CSupportVectorMachineModelType) {
        nodetype =  SVMCModelNode.class;
      }
      else if (child instanceof AnomalyDetectionModelType) {
        nodetype =  ANModelNode.class;
      }
      else if (child instanceof RGeneralizedLinearModelType) {
        nodetype =  GLMRModelNode.class;
      }
      else if (child instanceof RSupportVectorMachineModelType) {
        nodetype =  SVMRModelNode.class;
      }
      else if (child instanceof KMeansModelType) {
        nodetype =  KMModelNode.class;
      }
      else if (child instanceof OClusterModelType) {
        nodetype =  OCModelNode.class;
      }
      else if (child instanceof AprioriModelType) {
        nodetype =  ARModelNode.class;
      }
      else if (child instanceof NonNegativeMatrixFactorModelType) {
        nodetype =  NMFModelNode.class;
      }
      // A model without a name yields no node, and the method returns null for it.
      if (child.getName() != null) {
        // The URL joins the protocol from DMURLFileSystemHelper with the given path.
        URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), path);
        // The result is cast to ModelNode, so every class chosen above must extend ModelNode.
        ModelNode childXnode = (ModelNode)NodeFactory.findOrCreate(nodetype, url);
        // URL, schema and model object are set on each call, whether or not the factory just made
        // the node.
        childXnode.setURL(url);
        childXnode.setSchema(schemaName);
        childXnode.setRepositoryData(child);
        childNode = (BaseTreeNode)childXnode;
      }
    }
    return childNode;
  }
}

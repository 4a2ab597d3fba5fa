/*
 * Builds the navigator children of a workflow test node, one TestResultNode for each named result
 * in its document element. Each node gets a URL one segment below the parent's path, a repository
 * object that wraps the result, the result name, the connection's user, and whether the test is
 * classification. All children of one load share a single IDE context made from the parent node.
 */
package oracle.dmt.dataminer.navigator.wflownodes;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.TestResultNode;
import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.RegressTestResult;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.RegressionResultType;
import oracle.dmt.dataminer.workflow.xmlschema.TestNodeType;
import oracle.ide.Context;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/** TestNavNodeFilter.
 * Loads the test results of a TestNavNode: one result node per tested model.
 */
public class TestNavNodeFilter extends BaseDeferredFilter {
  public TestNavNodeFilter() {
    super();
  }

  /** loadChildrenImpl.
   * Classification results and regression results of the test node, in document order.
   */
  protected List<Element> loadChildrenImpl(TNode parent) throws Exception {
    TestNavNode parentNode = (TestNavNode)parent.getData();
    ConnectionFolder folder = parentNode.getConnectionFolder();
    List<Element> children = new ArrayList<Element>();
    Object data = parentNode.getRepositoryData();
    // Data of another type, or a test node without a results element, gives no children.
    if (!(data instanceof TestNodeType) || ((TestNodeType)data).getResults() == null)
      return children;
    TestNodeType testNode = (TestNodeType)data;
    // All classification results come before all regression results, whatever their order relative
    // to each other in the document.
    List<MiningResultType> results = new ArrayList<MiningResultType>();
    results.addAll(testNode.getResults().getClassificationResult());
    results.addAll(testNode.getResults().getRegressionResult());
    // One context is made per load and given to every result wrapper and node, so they all refer
    // to the same parent.
    Context context = Context.newIdeContext(parentNode);
    for (MiningResultType result : results) {
      // An unnamed result is skipped, since its name is both the last URL segment and the node's
      // result name.
      if (result.getName() == null)
        continue;
      URL url = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(),
                                  parentNode.getURL().getPath() + "/" + result.getName());
      TestResultNode node = (TestResultNode)NodeFactory.findOrCreate(TestResultNode.class, url);
      // Any result that is not a RegressionResultType counts as classification, and this flag
      // picks both the wrapper class and setClassificationTest.
      boolean classification = !(result instanceof RegressionResultType);
      node.setRepositoryData(classification ? new ClassTestResult(context, testNode, result)
                                            : new RegressTestResult(context, testNode, result));
      node.setResultName(result.getName());
      // The user name is always the connection's account; the result carries no schema here.
      node.setUserName(folder.getUserAccountName());
      node.setContext(context);
      node.setConnectionFolder(folder);
      node.setClassificationTest(classification);
      node.setParent(parent);
      children.add(node);
    }
    return children;
  }
}

package oracle.dmt.dataminer.navigator.wflownodes;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.javatools.icons.OracleIcons;

/** TestNavNode.
 * Navigator node of a test node of a workflow. Its repository data is the test node's document
 * element; its children are the test results of the tested models.
 */
public class TestNavNode extends BaseTreeNode {
  public TestNavNode() {
    super();
  }

  public Icon getIcon() {
    return OracleIcons.getIcon("folder.png");
  }
}

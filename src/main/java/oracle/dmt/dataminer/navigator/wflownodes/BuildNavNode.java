package oracle.dmt.dataminer.navigator.wflownodes;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.javatools.icons.OracleIcons;

/** BuildNavNode.
 * Navigator node of a build node of a workflow. Its repository data is the build node's
 * document element; its children are the models the node builds.
 */
public class BuildNavNode extends BaseTreeNode {
  public BuildNavNode() {
    super();
  }

  public Icon getIcon() {
    return OracleIcons.getIcon("folder.png");
  }
}

package oracle.dmt.dataminer.navigator.wflownodes;

import javax.swing.Icon;

import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.javatools.icons.OracleIcons;

/** ModelRefNavNode.
 * Navigator node of a model node of a workflow, which refers to models built elsewhere. Its
 * repository data is the model node's document element; its children are the referred models.
 */
public class ModelRefNavNode extends BaseTreeNode {
  public ModelRefNavNode() {
    super();
  }

  public Icon getIcon() {
    return OracleIcons.getIcon("folder.png");
  }
}

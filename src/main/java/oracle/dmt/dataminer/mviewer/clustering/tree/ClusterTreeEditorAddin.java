package oracle.dmt.dataminer.mviewer.clustering.tree;

import java.awt.event.KeyEvent;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.modelnodes.ClusteringModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the cluster tree viewer as an editor of clustering (k-Means, O-Cluster) model nodes.
 */
public class ClusterTreeEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return ClusterTreeEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(PreferencesLrb.get(PreferencesLrb.MODEL_VIEWER_CLUSTTREE_PREFERENCES_KEY),
                            new Integer(KeyEvent.VK_T), getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(),
                     ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.TREE_DIAGRAM_V_ICON));
    return _largeIcon;
  }

  /**
   * Clustering model nodes get weight 0.9, after the cluster detail viewer's 1 and above the
   * settings viewer's 0.3; other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof ClusteringModelNode ? 0.9f : Float.NaN;
  }
}

package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.event.KeyEvent;

import javax.swing.Icon;

import oracle.dmt.dataminer.DataMinerEditorAddin;
import oracle.dmt.dataminer.navigator.modelnodes.ClusteringModelNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Registers the clustering viewer as the editor of clustering (k-Means, O-Cluster) model nodes.
 */
public class ClusterEditorAddin extends DataMinerEditorAddin
{
  private MenuSpec _mspec = null;
  private Icon _largeIcon = null;

  public Class getEditorClass()
  {
    return ClusterEditor.class;
  }

  public synchronized MenuSpec getMenuSpecification()
  {
    if (_mspec == null)
      _mspec = new MenuSpec(ClusterLrb.get(ClusterLrb.DETAIL_PANEL_NAME), new Integer(KeyEvent.VK_D), getIcon());
    return _mspec;
  }

  public Icon getIcon()
  {
    if (_largeIcon == null)
      _largeIcon = UIResourceHelper.getImageIcon(getClass(), ClusterLrb.get(ClusterLrb.DETAIL_ICON));
    return _largeIcon;
  }

  /**
   * Clustering model nodes get weight 1, above the settings viewer's 0.3; other elements NaN.
   */
  public float getEditorWeight(Element element)
  {
    return element instanceof ClusteringModelNode ? 1 : Float.NaN;
  }
}

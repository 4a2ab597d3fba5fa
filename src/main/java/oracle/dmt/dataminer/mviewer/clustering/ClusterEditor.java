package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersLrb;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersMainPanel;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.help.HelpInfo;

/**
 * Clustering model viewer (k-Means, O-Cluster): the details of one cluster, and two clusters
 * compared, one tab each.
 */
public class ClusterEditor extends AbstractModelEditor
{
  public Component getGUI()
  {
    return getTabsGUI();
  }

  /**
   * Builds the tabs again, so they read the model anew; a failure is shown in place of the tabs.
   */
  public void refresh()
  {
    if (_tabs == null)
      return;
    _tabs.removeAll();
    try
    {
      _tabs.addTab(ClusterLrb.get(ClusterLrb.DETAIL_PANEL_NAME), new SingleClusterMainPanel(this, getContext()));
      _tabs.addTab(CompareClustersLrb.get(CompareClustersLrb.DETAIL_PANEL_NAME),
                   new CompareClustersMainPanel(this, getContext()));
    }
    catch (Exception e)
    {
      ModelMessagePanel.showInTabs(_tabs, ClusterLrb.get(ClusterLrb.DETAIL_PANEL_NAME), e);
    }
    _tabs.revalidate();
    _tabs.repaint();
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }

  /**
   * The help of the selected tab's panel.
   */
  public HelpInfo getHelpInfo()
  {
    Component selected = _tabs == null ? null : _tabs.getSelectedComponent();
    if (selected instanceof SingleClusterMainPanel)
      return ((SingleClusterMainPanel) selected).getHelpInfo();
    if (selected instanceof CompareClustersMainPanel)
      return ((CompareClustersMainPanel) selected).getHelpInfo();
    return null;
  }
}

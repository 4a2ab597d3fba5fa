package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.Component;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.ModelMessagePanel;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersLrb;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersMainPanel;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.help.HelpInfo;

/**
 * Clustering model viewer (k-Means, O-Cluster): the details of one cluster, and two clusters
 * compared, one tab each.
 */
public class ClusterEditor extends AbstractModelEditor
{
  private JTabbedPane2 _tabs;

  public Component getGUI()
  {
    // Built once; refresh fills the tabs.
    if (_gui == null)
    {
      _tabs = new JTabbedPane2();
      _gui = _tabs;
      refresh();
      setToolbarVisible(true);
    }
    return _gui;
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
      _tabs.removeAll();
      _tabs.addTab(ClusterLrb.get(ClusterLrb.DETAIL_PANEL_NAME),
                   new ModelMessagePanel(e.getMessage() != null ? e.getMessage() : e.toString()));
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

/*
 * Builds the panel lazily on the first getGUI, which then fills it through refresh: the context's
 * clustering model node hands its cluster detail rows and the horizontal layout preference to its
 * diagram engine's tree model, and the panel's content is replaced by a scrolling view of that
 * engine's grapher.
 */
package oracle.dmt.dataminer.mviewer.clustering.tree;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.dmt.dataminer.mviewer.AbstractModelEditor;
import oracle.dmt.dataminer.mviewer.clustering.tree.model.ClusterTreeSDMModel;
import oracle.dmt.dataminer.navigator.modelnodes.ClusteringModelNode;
import oracle.ide.controller.ContextMenuListener;

/**
 * Cluster tree viewer of a clustering model: the clustering model node's diagram engine, showing
 * the node's clusters as a tree.
 */
public class ClusterTreeEditor extends AbstractModelEditor
{
  private JPanel _panel;

  public Component getGUI()
  {
    if (_panel == null)
    {
      _panel = new JPanel(new BorderLayout());
      refresh();
    }
    return _panel;
  }

  /**
   * Shows the clusters the node holds.
   */
  public void refresh()
  {
    // Before getGUI creates the panel there is nothing to fill; getGUI calls refresh once the
    // panel exists.
    if (_panel == null)
      return;
    ClusteringModelNode node = (ClusteringModelNode) getContext().getNode();
    IlvSDMEngine engine = node.getEngine();
    ((ClusterTreeSDMModel) engine.getModel()).setClusters(node.getClusterRowDetails(),
                                         ClusteringTreePreferencesSettings.getInstance().isHorizontalLayout());
    // Clearing first keeps repeated refreshes from stacking one view on top of another in the
    // panel.
    _panel.removeAll();
    _panel.add(new JScrollPane(new IlvManagerView(engine.getGrapher())), BorderLayout.CENTER);
    _panel.revalidate();
    _panel.repaint();
  }

  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
}

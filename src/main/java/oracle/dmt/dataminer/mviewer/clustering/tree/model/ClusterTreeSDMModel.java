package oracle.dmt.dataminer.mviewer.clustering.tree.model;

import ilog.views.sdm.IlvSDMModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.dmt.dataminer.mviewer.clustering.tree.ClusteringTreeEditorLrb;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;

/**
 * Diagram model of a clustering model's cluster tree: one object per cluster (its detail row),
 * linked from parent to child, each level of the tree on its own row (or column, laid out
 * horizontally). The cluster tree viewer fills it from the clustering model node's clusters.
 */
public class ClusterTreeSDMModel extends IlvSDMModel
{
  private static final int X_STEP = 150;
  private static final int Y_STEP = 90;

  /**
   * Shows the clusters in place of those shown before.
   * @param clusters the clusters' detail rows; null shows none
   * @param horizontal true to lay the tree out from left to right, else from top to bottom
   */
  public void setClusters(List<ClusteringDetailRow> clusters, boolean horizontal)
  {
    if (clusters == null)
      clusters = Collections.emptyList();
    beginUpdate();
    try
    {
      for (Object o : Collections.list(getObjects()))
        removeObject(o);
      Map<Integer, ClusteringDetailRow> byId = new HashMap<Integer, ClusteringDetailRow>();
      Map<Integer, Integer> levelSizes = new HashMap<Integer, Integer>();
      for (ClusteringDetailRow cluster : clusters)
      {
        byId.put(cluster.getId(), cluster);
        int level = cluster.getTreeLevel() == null ? 0 : cluster.getTreeLevel();
        int pos = levelSizes.merge(level, 1, Integer::sum) - 1;
        addObject(cluster);
        setObjectProperty(cluster, "x", horizontal ? level * X_STEP : pos * X_STEP);
        setObjectProperty(cluster, "y", horizontal ? pos * Y_STEP : level * Y_STEP);
        setObjectProperty(cluster, "label", cluster.getCluster_id() + "  " +
                          ClusteringTreeEditorLrb.get(ClusteringTreeEditorLrb.CLUSTER_COUNT) + " " + cluster.getCount());
      }
      for (ClusteringDetailRow cluster : clusters)
      {
        ClusteringDetailRow parent = byId.get(cluster.getParent());
        if (parent != null)
          addLink(new Object[] { parent, cluster }, parent, cluster);
      }
    }
    finally
    {
      endUpdate();
    }
  }
}

package oracle.dmt.dataminer.mviewer.clustering.tree.model;

import ilog.views.sdm.IlvSDMModel;

/**
 * Diagram model of a clustering model's cluster tree: one object per cluster, linked from parent
 * to child, filled by the clustering tree node when its diagram loads.
 */
public class ClusterTreeSDMModel extends IlvSDMModel
{
}

/*
 * Holds one cluster as read from a clustering model's details, fixed once built, and indexes a
 * list of such rows by label for lookups. A row counts as a leaf when it has no children.
 */
package oracle.dmt.dataminer.server.model;

import java.util.HashMap;
import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmCentroids;
import oracle.dmt.dataminer.generated.server.DmChildren;
import oracle.dmt.dataminer.generated.server.DmHistograms;
import oracle.dmt.dataminer.generated.server.DmPredicates;
import oracle.dmt.dataminer.generated.server.DmRule;

/**
 * One cluster of a clustering model: its id and label (cluster_id), record count, place in the
 * tree, dispersion, split predicate, children, centroid, histograms and rule.
 */
public class ClusteringDetailRow
{
    /**
     * Numeric id, separate from the string label in _clusterId that the label map is keyed on.
     */
    private final Integer _id;
    private final String _clusterId;
    private final Integer _count;
    private final Integer _parent;
    private final Integer _treeLevel;
    private final Double _dispersion;
    private final DmPredicates _splitPredicate;
    /**
     * Null or empty both mean the cluster has no children, as isLeaf reads it.
     */
    private final DmChildren _children;
    private final DmCentroids _centroid;
    private final DmHistograms _histogram;
    private final DmRule _rule;

    public ClusteringDetailRow(Integer id, String clusterId, Integer count, Integer parent, Integer treeLevel,
                               Double dispersion, DmPredicates splitPredicate, DmChildren children,
                               DmCentroids centroid, DmHistograms histogram, DmRule rule)
    {
        _id = id;
        _clusterId = clusterId;
        _count = count;
        _parent = parent;
        _treeLevel = treeLevel;
        _dispersion = dispersion;
        _splitPredicate = splitPredicate;
        _children = children;
        _centroid = centroid;
        _histogram = histogram;
        _rule = rule;
    }

    /**
     * The clusters by label; with leafsOnly only those without children.
     */
    public static HashMap<String, ClusteringDetailRow> createMappedClusterLabelToID(Vector<ClusteringDetailRow> rows,
                                                                                  boolean leafsOnly)
    {
        // A null list gives an empty map rather than null.
        HashMap<String, ClusteringDetailRow> map = new HashMap<String, ClusteringDetailRow>();
        if (rows == null)
            return map;
        // Rows sharing a label overwrite one another, the later one kept; with leafsOnly, a list
        // of a root and its two leaf children maps only the two leaves.
        for (ClusteringDetailRow row : rows)
            if (!leafsOnly || row.isLeaf())
                map.put(row.getCluster_id(), row);
        return map;
    }

    public boolean isLeaf()
    {
        // Checks null before length, so a row built without a children object is a leaf.
        return _children == null || _children.length() == 0;
    }

    public Integer getId() { return _id; }

    public String getCluster_id() { return _clusterId; }

    public Integer getCount() { return _count; }

    public Integer getParent() { return _parent; }

    public Integer getTreeLevel() { return _treeLevel; }

    public Double getDispersion() { return _dispersion; }

    public DmPredicates getSplitPredicate() { return _splitPredicate; }

    public DmChildren getChildren() { return _children; }

    public DmCentroids getCentroid() { return _centroid; }

    public DmHistograms getHistogram() { return _histogram; }

    public DmRule getRule() { return _rule; }
}

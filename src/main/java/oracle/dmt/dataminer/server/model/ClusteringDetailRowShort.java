package oracle.dmt.dataminer.server.model;

import java.util.List;

/**
 * A cluster with the number of model attributes it has, its parent and its child cluster ids.
 */
public class ClusteringDetailRowShort
{
    private final Integer _id;
    private final String _clusterId;
    private final Integer _totalAttributes;
    private final Integer _parent;
    private final List<Integer> _children;

    public ClusteringDetailRowShort(Integer id, String clusterId, Integer totalAttributes, Integer parent,
                                    List<Integer> children)
    {
        _id = id;
        _clusterId = clusterId;
        _totalAttributes = totalAttributes;
        _parent = parent;
        _children = children;
    }

    public Integer getId() { return _id; }

    public String getCluster_id() { return _clusterId; }

    public Integer getTotalAttributes() { return _totalAttributes; }

    public Integer getParent() { return _parent; }

    /** The child ids, null for a cluster without children. */
    public List<Integer> getChildren() { return _children; }
}

package oracle.dmt.dataminer.mviewer.clustering.compare;

import oracle.dmt.dataminer.generated.server.DmHistograms;

/**
 * One attribute row of a two-cluster comparison: the attribute, its divergence rank and value, and
 * each cluster's centroid and histogram. The labels name the two clusters as the server returns
 * them, so centroids read later can be matched to the right side.
 */
public class CompareClustersModelRow
{
  private String _name;
  private String _subName;
  private Integer _clusterId1;
  private Integer _clusterId2;
  private String _cluster1Label1;
  private String _cluster1Label2;
  private int _rank;
  private double _divergence;
  private String _centroid1;
  private String _centroid2;
  private DmHistograms _firstClusterHistogram;
  private DmHistograms _secondClusterHistogram;

  public CompareClustersModelRow(String name, String subName, Integer clusterId1,
                                 Integer clusterId2)
  {
    _name = name;
    _subName = subName;
    _clusterId1 = clusterId1;
    _clusterId2 = clusterId2;
  }

  public String getName()
  {
    return _name;
  }

  public String getSubName()
  {
    return _subName;
  }

  /**
   * The name and the subname joined by a dot, or the name alone when there is no subname.
   */
  public String getFullAttributeName()
  {
    return _subName != null ? _name + "." + _subName : _name;
  }

  public Integer getClusterId1()
  {
    return _clusterId1;
  }

  public Integer getClusterId2()
  {
    return _clusterId2;
  }

  public String getCluster1Label1()
  {
    return _cluster1Label1;
  }

  public void setCluster1Label1(String label)
  {
    _cluster1Label1 = label;
  }

  public String getCluster1Label2()
  {
    return _cluster1Label2;
  }

  public void setCluster1Label2(String label)
  {
    _cluster1Label2 = label;
  }

  public int getRank()
  {
    return _rank;
  }

  public void setRank(int rank)
  {
    _rank = rank;
  }

  public double getDivergence()
  {
    return _divergence;
  }

  public void setDivergence(double divergence)
  {
    _divergence = divergence;
  }

  public String getCentroid1()
  {
    return _centroid1;
  }

  public void setCentroid1(String centroid)
  {
    _centroid1 = centroid;
  }

  public String getCentroid2()
  {
    return _centroid2;
  }

  public void setCentroid2(String centroid)
  {
    _centroid2 = centroid;
  }

  public DmHistograms getFirstClusterHistogram()
  {
    return _firstClusterHistogram;
  }

  public void setFirstClusterHistogram(DmHistograms histogram)
  {
    _firstClusterHistogram = histogram;
  }

  public DmHistograms getSecondClusterHistogram()
  {
    return _secondClusterHistogram;
  }

  public void setSecondClusterHistogram(DmHistograms histogram)
  {
    _secondClusterHistogram = histogram;
  }
}

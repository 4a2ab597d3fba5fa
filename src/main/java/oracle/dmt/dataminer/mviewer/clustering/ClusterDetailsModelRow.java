package oracle.dmt.dataminer.mviewer.clustering;

import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.generated.server.DmHistograms;

/**
 * One attribute row of a cluster's details: its name and subname, centroid statistics, histogram
 * and the graph built from it. A row made from a message alone (loading, failed) holds only the
 * name.
 */
public class ClusterDetailsModelRow
{
  private String _name;
  private String _subName;
  private DmHistograms _histogram;
  private Double _confidence;
  private Double _support;
  private Double _mean;
  private String _mode;
  private Double _variance;
  private GraphDataModel _graphDataModel;

  /**
   * A status row (for example "Loading...") with no statistics.
   */
  public ClusterDetailsModelRow(String message)
  {
    _name = message;
  }

  public ClusterDetailsModelRow(String name, String subName, DmHistograms histogram,
                                Double confidence, Double support, Double mean, String mode,
                                Double variance)
  {
    _name = name;
    _subName = subName;
    _histogram = histogram;
    _confidence = confidence;
    _support = support;
    _mean = mean;
    _mode = mode;
    _variance = variance;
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

  public DmHistograms getHistogram()
  {
    return _histogram;
  }

  public void setHistogram(DmHistograms histogram)
  {
    _histogram = histogram;
  }

  public Double getConfidence()
  {
    return _confidence;
  }

  public Double getSupport()
  {
    return _support;
  }

  public Double getMean()
  {
    return _mean;
  }

  public String getMode()
  {
    return _mode;
  }

  public Double getVariance()
  {
    return _variance;
  }

  public GraphDataModel getGraphDataModel()
  {
    return _graphDataModel;
  }

  public void setGraphDataModel(GraphDataModel graphDataModel)
  {
    _graphDataModel = graphDataModel;
  }
}

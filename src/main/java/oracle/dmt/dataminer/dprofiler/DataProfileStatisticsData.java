/*
 * Holds one column's profile for the data profile viewer: every field is set only by a constructor
 * and read through getters, and the shown code has no setters. The message constructor leaves
 * every statistic null. compareTo orders rows by name and turns a null name into the text "null",
 * so such a row can still be compared.
 */
package oracle.dmt.dataminer.dprofiler;

import oracle.dmt.dataminer.controls.GraphDataModel;

/**
 * The statistics of one column for the data profile viewer. A row made from a message alone
 * carries the message as its name and no statistics. Rows sort by name.
 */
public class DataProfileStatisticsData implements Comparable<DataProfileStatisticsData>
{
  private String _name;
  private String _dataType;
  private GraphDataModel _graphDataModel;
  private Double _percentNulls;
  /**
   * Null when the column's type is not counted distinctly; DataProfileViewPanel then passes null
   * here.
   */
  private Long _numOfDistincts;
  private Double _percentOfDistincts;
  private String _mode;
  private Double _avg;
  private Double _median;
  /**
   * Object rather than Double, because min and max are dates or strings for non-numeric columns;
   * DataProfileViewPanel rounds them to Double only for numbers.
   */
  private Object _min;
  private Object _max;
  private Double _std;
  private Double _var;
  private Double _skewness;
  private Double _kurtosis;

  /** A row that only shows the message. */
  public DataProfileStatisticsData(String message)
  {
    // Every other field stays null, so each getter reports that statistic as absent.
    _name = message;
  }

  public DataProfileStatisticsData(String name, String dataType, GraphDataModel graphDataModel,
                                   Double percentNulls, Long numOfDistincts, Double percentOfDistincts,
                                   String mode, Double avg, Double median, Object min, Object max,
                                   Double std, Double var, Double skewness, Double kurtosis)
  {
    _name = name;
    _dataType = dataType;
    _graphDataModel = graphDataModel;
    _percentNulls = percentNulls;
    _numOfDistincts = numOfDistincts;
    _percentOfDistincts = percentOfDistincts;
    _mode = mode;
    _avg = avg;
    _median = median;
    _min = min;
    _max = max;
    _std = std;
    _var = var;
    _skewness = skewness;
    _kurtosis = kurtosis;
  }

  public String getName()
  {
    return _name;
  }

  public String getDataType()
  {
    return _dataType;
  }

  public GraphDataModel getGraphDataModel()
  {
    return _graphDataModel;
  }

  public Double getPercentNulls()
  {
    return _percentNulls;
  }

  public Long getNumOfDistincts()
  {
    return _numOfDistincts;
  }

  public Double getPercentOfDistincts()
  {
    return _percentOfDistincts;
  }

  public String getMode()
  {
    return _mode;
  }

  public Double getAvg()
  {
    return _avg;
  }

  public Double getMedian()
  {
    return _median;
  }

  public Object getMin()
  {
    return _min;
  }

  public Object getMax()
  {
    return _max;
  }

  public Double getStd()
  {
    return _std;
  }

  public Double getVar()
  {
    return _var;
  }

  public Double getSkewness()
  {
    return _skewness;
  }

  public Double getKurtosis()
  {
    return _kurtosis;
  }

  public int compareTo(DataProfileStatisticsData other)
  {
    // String.valueOf turns a null name into "null", so a message row without a name still compares
    // instead of throwing; for example "AGE" sorts before "NAME".
    return String.valueOf(_name).compareTo(String.valueOf(other._name));
  }
}

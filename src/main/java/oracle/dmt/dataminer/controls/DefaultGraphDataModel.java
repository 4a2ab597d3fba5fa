package oracle.dmt.dataminer.controls;

import java.awt.Color;

import java.util.Date;
import java.util.List;

/**
 * A GraphDataModel holding its data. Either a category chart (bars over
 * column labels) or, built with x values, a line chart of series over time.
 */
public class DefaultGraphDataModel implements GraphDataModel
{
  /** The style a chart starts with */
  public static final String DEFAULT_GRAPH_STYLE = ControlsLrb.HISTOGRAM_DEFAULT_STYLE_PATH;
  /** Chart types */
  public static final int BAR = 18;
  public static final int LINE = 1;

  private String _title;
  private int _graphType = BAR;
  private Object[] _columnLabels;
  private String[] _rowLabels;
  private Color[] _rowColors;
  private Object[][] _data;
  private boolean _legendVisible = true;
  private int _legendSeriesCount = 0;
  private int _depthRadius = 0;
  private boolean _lineDataLineDisplayed = true;
  private String _style = DEFAULT_GRAPH_STYLE;
  private String _comment;
  // line chart over time
  private Date[][] _xValues;
  private String _xTitle;
  private String _yTitle;
  private Date _xMin;
  private Date _xMax;
  private Double _yMin;
  private Double _yMax;

  /**
   * A category chart.
   * @param graphType BAR or LINE; null means BAR
   * @param data values indexed [column][row]
   */
  public DefaultGraphDataModel(String title, Integer graphType, Object[] columnLabels,
                               String[] rowLabels, Object[][] data)
  {
    _title = title;
    if (graphType != null)
      _graphType = graphType.intValue();
    _columnLabels = columnLabels;
    _rowLabels = rowLabels;
    _data = data;
  }

  /**
   * A line chart with one series a row: row i has the points
   * (xValues[i][j], yValues[i][j]).
   * @param yMax null lets the chart scale to the data
   */
  public DefaultGraphDataModel(String title, Integer graphType, Object[] seriesNames,
                               List<Color> colors, Date[][] xValues, Object[][] yValues,
                               String xTitle, String yTitle, Date xMin, Date xMax,
                               Double yMin, Double yMax)
  {
    _title = title;
    _graphType = graphType == null ? LINE : graphType.intValue();
    if (seriesNames != null)
    {
      _rowLabels = new String[seriesNames.length];
      for (int i = 0; i < seriesNames.length; i++)
        _rowLabels[i] = String.valueOf(seriesNames[i]);
    }
    if (colors != null)
      _rowColors = colors.toArray(new Color[colors.size()]);
    _xValues = xValues;
    _data = yValues;
    _xTitle = xTitle;
    _yTitle = yTitle;
    _xMin = xMin;
    _xMax = xMax;
    _yMin = yMin;
    _yMax = yMax;
  }

  public int getGraphType() { return _graphType; }

  public String getTitle() { return _title; }
  public void setTitle(String title) { _title = title; }

  public Object[] getColumnLabels() { return _columnLabels; }
  public void addColumnLabels(Object[] labels) { _columnLabels = labels; }

  public String[] getRowLabels() { return _rowLabels; }
  public void addRowLabels(String[] labels) { _rowLabels = labels; }

  public Color[] getRowColors() { return _rowColors; }
  public void addRowColors(Color[] colors) { _rowColors = colors; }

  public Object[][] getGraphData() { return _data; }
  public void addGraphData(Object[][] data) { _data = data; }

  public boolean isLegendVisible() { return _legendVisible; }
  public void setLegendVisible(boolean visible) { _legendVisible = visible; }

  public int getLegendSeriesCount() { return _legendSeriesCount; }
  public void setLegendSeriesCount(int count) { _legendSeriesCount = count; }

  public int getDepthRadius() { return _depthRadius; }
  public void setDepthRadius(int radius) { _depthRadius = radius; }

  public boolean isLineDataLineDisplayed() { return _lineDataLineDisplayed; }
  public void setLineDataLineDisplayed(boolean displayed) { _lineDataLineDisplayed = displayed; }

  public String getStyleSelection() { return _style; }
  public void setStyleSelection(String style) { _style = style == null ? DEFAULT_GRAPH_STYLE : style; }

  /** The tooltip of the chart */
  public String getComment() { return _comment; }
  public void setComment(String comment) { _comment = comment; }

  /** x values of a line chart over time, or null */
  public Date[][] getXValues() { return _xValues; }
  public String getXTitle() { return _xTitle; }
  public String getYTitle() { return _yTitle; }
  public Date getXMin() { return _xMin; }
  public Date getXMax() { return _xMax; }
  public Double getYMin() { return _yMin; }
  public Double getYMax() { return _yMax; }

  public String toString()
  {
    return _comment != null ? _comment : (_title != null ? _title : "");
  }
}

package oracle.dmt.dataminer.controls;

import java.awt.Color;

/**
 * The data of a chart drawn by GraphPanel: series (rows) of values over
 * categories (columns), with labels, colors and display options. Data is
 * indexed [column][row].
 */
public interface GraphDataModel
{
  public String getTitle();
  public void setTitle(String title);

  public Object[] getColumnLabels();
  public void addColumnLabels(Object[] labels);

  public String[] getRowLabels();
  public void addRowLabels(String[] labels);

  public Color[] getRowColors();
  public void addRowColors(Color[] colors);

  public Object[][] getGraphData();
  public void addGraphData(Object[][] data);

  public boolean isLegendVisible();
  public void setLegendVisible(boolean visible);

  /** How many series the legend lists; 0 lists all */
  public int getLegendSeriesCount();
  public void setLegendSeriesCount(int count);

  /** Depth of the 3D effect of bars in pixels; 0 draws flat */
  public int getDepthRadius();
  public void setDepthRadius(int radius);

  public boolean isLineDataLineDisplayed();
  public void setLineDataLineDisplayed(boolean displayed);

  public String getStyleSelection();
  public void setStyleSelection(String style);
}

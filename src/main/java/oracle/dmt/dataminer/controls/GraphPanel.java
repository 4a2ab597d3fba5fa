/*
 * Draws a chart model in three passes: the title takes space at the top, the visible legend takes
 * space at the bottom, and the area left over goes to one of two painters. A DefaultGraphDataModel
 * with x dates goes to the time-line painter. Every other model goes to the category painter,
 * which draws bars or, for a LINE model or when _lineChart is set, connected points. Both painters
 * scale values linearly into that area and share paintYAxis for the axes and their five tick
 * labels. Static helpers turn cell objects into numbers, pick series colors and derive the
 * background tint from the style selection.
 */
package oracle.dmt.dataminer.controls;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import java.text.DateFormat;

import java.util.Date;

import javax.swing.JPanel;

/**
 * Draws a GraphDataModel: a bar chart of the series over the column labels
 * (lines for a model of type LINE), or, for a model with x dates, a line chart
 * of each series over time. The title is on top and the legend, when visible,
 * at the bottom.
 */
public class GraphPanel extends JPanel
{
  /** Colors of series that have none of their own */
  static final Color[] SERIES_COLORS = {
    new Color(51, 102, 204), new Color(220, 57, 18), new Color(255, 153, 0), new Color(16, 150, 24),
    new Color(153, 0, 153), new Color(0, 153, 198), new Color(221, 68, 119), new Color(102, 170, 0)
  };

  /**
   * Replaced by initGraph(model); when null, paintComponent draws only the background.
   */
  protected GraphDataModel _model;
  /** true draws the categories as lines instead of bars, as a model of type LINE does */
  protected boolean _lineChart = false;

  public GraphPanel(GraphDataModel model)
  {
    _model = model;
    // Opaque, so super.paintComponent fills the background chosen by updateGraphStyle before the
    // chart is drawn.
    setPreferredSize(new Dimension(300, 250));
    setOpaque(true);
  }

  public GraphDataModel getModel()
  {
    return _model;
  }

  /**
   * Takes the model's options (tooltip, style) and draws.
   */
  public void initGraph()
  {
    // Only a DefaultGraphDataModel carries a comment, so other models leave the existing tooltip
    // in place.
    if (_model instanceof DefaultGraphDataModel)
      setToolTipText(((DefaultGraphDataModel)_model).getComment());
    updateGraphStyle();
  }

  /**
   * Draws another model.
   */
  public void initGraph(GraphDataModel model)
  {
    // The model is set first so that the tooltip and style in initGraph come from the new model.
    _model = model;
    initGraph();
  }

  /**
   * Draws again after the model's data changed.
   */
  public void refreshGraph()
  {
    revalidate();
    repaint();
  }

  /**
   * Applies the model's style selection.
   */
  public void updateGraphStyle()
  {
    // A null model and a null style both give white.
    setBackground(styleBackground(_model == null ? null : _model.getStyleSelection()));
    repaint();
  }

  static Color styleBackground(String style)
  {
    // Any other style string is hashed to a hue with 8% saturation at full brightness, so one
    // style name always gives the same tint; a hash code of 400, for example, gives 400 % 360 =
    // 40, a hue of 40/360.
    if (style == null || ControlsLrb.HISTOGRAM_DEFAULT_STYLE_PATH.equals(style))
      return Color.WHITE;
    // Each other style gets its own light tint.
    float hue = (Math.abs(style.hashCode()) % 360) / 360f;
    return Color.getHSBColor(hue, 0.08f, 1f);
  }

  static Color seriesColor(GraphDataModel model, int series)
  {
    // An explicit, non-null row color wins; otherwise the palette cycles, so series 9 with 8
    // palette colors gets 9 % 8 = 1, the second color.
    Color[] colors = model.getRowColors();
    if (colors != null && series < colors.length && colors[series] != null)
      return colors[series];
    return SERIES_COLORS[series % SERIES_COLORS.length];
  }

  /**
   * Numbers convert directly and other objects are parsed from their text, so "2.5" gives 2.5;
   * null or unparsable text gives NaN, which every painter skips.
   */
  static double value(Object o)
  {
    if (o instanceof Number)
      return ((Number)o).doubleValue();
    if (o != null)
    {
      try
      {
        return Double.parseDouble(o.toString());
      }
      catch (NumberFormatException e)
      {
        // not a number
      }
    }
    return Double.NaN;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (_model == null)
      return;
    // Drawing on a copy keeps antialiasing, strokes and colors off the panel's own Graphics; the
    // copy is disposed at the end.
    Graphics2D g2 = (Graphics2D)g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics fm = g2.getFontMetrics();
    // top and bottom bound the plot area with 5-pixel margins; a title moves top down by one text
    // line plus 5.
    int top = 5, bottom = getHeight() - 5;
    String title = _model.getTitle();
    if (title != null && title.length() > 0)
    {
      g2.setColor(getForeground());
      g2.drawString(title, (getWidth() - fm.stringWidth(title)) / 2, top + fm.getAscent());
      top += fm.getHeight() + 5;
    }
    if (_model.isLegendVisible())
      bottom = paintLegend(g2, bottom);
    // The area starts 45 pixels from the left to leave room for the y tick labels and stops one
    // text line plus 5 above bottom for the x labels; at width 300 it is 245 wide, leaving a
    // 10-pixel right margin. Sizes clamp to 0, so the painters return early on tiny panels.
    Rectangle area = new Rectangle(45, top, Math.max(0, getWidth() - 55), Math.max(0, bottom - top - fm.getHeight() - 5));
    if (_model instanceof DefaultGraphDataModel && ((DefaultGraphDataModel)_model).getXValues() != null)
      paintTimeLines(g2, (DefaultGraphDataModel)_model, area);
    else
      paintCategories(g2, _model, area, true, _lineChart ||
                      (_model instanceof DefaultGraphDataModel &&
                       ((DefaultGraphDataModel)_model).getGraphType() == DefaultGraphDataModel.LINE));
    g2.dispose();
  }

  private int paintLegend(Graphics2D g2, int bottom)
  {
    String[] labels = _model.getRowLabels();
    // Without row labels no legend is drawn, and the plot keeps the full height.
    if (labels == null)
      return bottom;
    // A positive legend count caps the entries, so 5 labels with a count of 3 show the first 3,
    // and a count of 0 shows all 5.
    int count = _model.getLegendSeriesCount() > 0 ? Math.min(labels.length, _model.getLegendSeriesCount()) : labels.length;
    FontMetrics fm = g2.getFontMetrics();
    int y = bottom - fm.getHeight();
    int x = 10;
    // All entries go on one row, each moving x past its 10-pixel swatch, its label and the gaps.
    for (int i = 0; i < count; i++)
    {
      g2.setColor(seriesColor(_model, i));
      g2.fillRect(x, y + 2, 10, 10);
      g2.setColor(getForeground());
      String label = labels[i] == null ? "" : labels[i];
      g2.drawString(label, x + 14, y + fm.getAscent());
      x += 24 + fm.stringWidth(label);
    }
    // The plot area ends 5 pixels above the legend row.
    return y - 5;
  }

  /**
   * Bars (or lines) of each series over the categories of the model.
   */
  static void paintCategories(Graphics2D g2, GraphDataModel model, Rectangle area,
                              boolean axes, boolean lines)
  {
    Object[][] data = model.getGraphData();
    // Each outer entry is a category and its inner values are the series.
    if (data == null || data.length == 0 || area.width <= 0 || area.height <= 0)
      return;
    int series = 0;
    // min and max start at 0, so zero is always inside the range; values 3 to 7 give 0 to 7, and
    // bars rise from 0.
    double max = 0, min = 0;
    for (Object[] column : data)
    {
      if (column == null)
        continue;
      series = Math.max(series, column.length);
      for (Object o : column)
      {
        double v = value(o);
        if (!Double.isNaN(v))
        {
          max = Math.max(max, v);
          min = Math.min(min, v);
        }
      }
    }
    // All-zero data would make max equal min, so the range is widened to one unit to avoid
    // dividing by zero.
    if (max == min)
      max = min + 1;
    FontMetrics fm = g2.getFontMetrics();
    if (axes)
      paintYAxis(g2, area, min, max);
    int columns = data.length;
    // A 245-pixel area with 5 categories gives 49-pixel slots.
    double slot = area.width / (double)columns;
    // The 3D depth is capped at a quarter of a slot, so a radius of 20 with a 49-pixel slot gives
    // 12.
    int depth = Math.min(model.getDepthRadius(), (int)(slot / 4));
    // The last point is kept per series so that a line joins the same series across categories;
    // NaN values are skipped without a reset, so the line bridges them.
    int[] lastX = new int[series], lastY = new int[series];
    boolean[] hasLast = new boolean[series];
    for (int c = 0; c < columns; c++)
    {
      Object[] column = data[c];
      for (int s = 0; column != null && s < column.length; s++)
      {
        double v = value(column[s]);
        if (Double.isNaN(v))
          continue;
        // y0 is the pixel of value 0. With min 0, max 10, area.y 20 and height 100, the value 4
        // maps to y = 20 + 100 - 40 = 80.
        int y0 = area.y + area.height - (int)((0 - min) / (max - min) * area.height);
        int y = area.y + area.height - (int)((v - min) / (max - min) * area.height);
        Color color = seriesColor(model, s);
        if (lines)
        {
          int x = area.x + (int)(slot * c + slot / 2);
          g2.setColor(color);
          g2.setStroke(new BasicStroke(2f));
          if (hasLast[s])
            g2.drawLine(lastX[s], lastY[s], x, y);
          g2.fillOval(x - 2, y - 2, 5, 5);
          lastX[s] = x;
          lastY[s] = y;
          hasLast[s] = true;
        }
        else
        {
          // The bars of a category share 80% of the slot after a 10% left margin. A 49-pixel slot
          // with 3 series gives 13.07-pixel bars; series 2 of the first category starts 31 pixels
          // in and is 12 wide.
          double barWidth = Math.max(1, (slot * 0.8) / Math.max(1, series));
          int x = area.x + (int)(slot * c + slot * 0.1 + barWidth * s);
          int w = Math.max(1, (int)barWidth - 1);
          // The bar spans from the baseline to the value, so negative values hang below the zero
          // line.
          int h = Math.abs(y0 - y);
          int yy = Math.min(y, y0);
          // The darker right and top faces are offset up and right by depth, and they are drawn
          // before the front rectangle.
          if (depth > 0)
          {
            g2.setColor(color.darker());
            g2.fillPolygon(new int[] { x + w, x + w + depth, x + w + depth, x + w },
                           new int[] { yy, yy - depth, yy + h - depth, yy + h }, 4);
            g2.fillPolygon(new int[] { x, x + depth, x + w + depth, x + w },
                           new int[] { yy, yy - depth, yy - depth, yy }, 4);
          }
          g2.setColor(color);
          g2.fillRect(x, yy, w, h);
        }
      }
      Object[] labels = model.getColumnLabels();
      if (axes && labels != null && c < labels.length && labels[c] != null)
      {
        String label = labels[c].toString();
        // Labels lose characters from the end until they fit the slot, keeping at least one, and
        // are centered under it.
        while (label.length() > 1 && fm.stringWidth(label) > slot)
          label = label.substring(0, label.length() - 1);
        g2.setColor(Color.DARK_GRAY);
        g2.drawString(label, area.x + (int)(slot * c + (slot - fm.stringWidth(label)) / 2),
                      area.y + area.height + fm.getAscent() + 2);
      }
    }
  }

  private static void paintYAxis(Graphics2D g2, Rectangle area, double min, double max)
  {
    FontMetrics fm = g2.getFontMetrics();
    g2.setColor(Color.GRAY);
    g2.drawLine(area.x, area.y, area.x, area.y + area.height);
    g2.drawLine(area.x, area.y + area.height, area.x + area.width, area.y + area.height);
    // The five ticks fall at 0, 1/4, ... 1 of the range, so min 0 and max 8 are labeled 0, 2, 4, 6
    // and 8, right-aligned 4 pixels left of the axis.
    for (int i = 0; i <= 4; i++)
    {
      double v = min + (max - min) * i / 4;
      int y = area.y + area.height - area.height * i / 4;
      String text = oracle.dmt.dataminer.utils.NumericFormat.format(v, true, 2);
      g2.drawString(text, area.x - 4 - fm.stringWidth(text), y + fm.getAscent() / 2);
    }
  }

  /**
   * One line a series through its (date, value) points.
   */
  private void paintTimeLines(Graphics2D g2, DefaultGraphDataModel model, Rectangle area)
  {
    Date[][] xs = model.getXValues();
    Object[][] ys = model.getGraphData();
    if (xs == null || ys == null || area.width <= 0 || area.height <= 0)
      return;
    // Here the data is indexed [series][point], matching the x dates. The x range comes from all
    // non-null dates; the y range comes from the values unless the model fixes yMin or yMax.
    long xMin = Long.MAX_VALUE, xMax = Long.MIN_VALUE;
    double yMin = model.getYMin() != null ? model.getYMin() : Double.MAX_VALUE;
    double yMax = model.getYMax() != null ? model.getYMax() : -Double.MAX_VALUE;
    for (int s = 0; s < xs.length; s++)
    {
      for (int j = 0; xs[s] != null && j < xs[s].length; j++)
      {
        if (xs[s][j] == null)
          continue;
        xMin = Math.min(xMin, xs[s][j].getTime());
        xMax = Math.max(xMax, xs[s][j].getTime());
        // A missing y value still lets its date widen the x range.
        double v = s < ys.length && ys[s] != null && j < ys[s].length ? value(ys[s][j]) : Double.NaN;
        if (!Double.isNaN(v))
        {
          if (model.getYMin() == null) yMin = Math.min(yMin, v);
          if (model.getYMax() == null) yMax = Math.max(yMax, v);
        }
      }
    }
    // Explicit x bounds override the scanned ones.
    if (model.getXMin() != null) xMin = model.getXMin().getTime();
    if (model.getXMax() != null) xMax = model.getXMax().getTime();
    // With no dates and no bounds, xMin stays above xMax and nothing is drawn, not even the axes.
    if (xMin > xMax)
      return;
    // A single instant is widened by 1 ms on each side, and an empty or flat y range becomes one
    // unit.
    if (xMax == xMin) { xMin -= 1; xMax += 1; }
    if (yMin >= yMax) { yMax = yMin + 1; }
    paintYAxis(g2, area, yMin, yMax);
    FontMetrics fm = g2.getFontMetrics();
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
    g2.setColor(Color.DARK_GRAY);
    // Only the two ends get short date labels; the x title is centered on the same line.
    String from = df.format(new Date(xMin)), to = df.format(new Date(xMax));
    g2.drawString(from, area.x, area.y + area.height + fm.getAscent() + 2);
    g2.drawString(to, area.x + area.width - fm.stringWidth(to), area.y + area.height + fm.getAscent() + 2);
    if (model.getXTitle() != null)
      g2.drawString(model.getXTitle(), area.x + (area.width - fm.stringWidth(model.getXTitle())) / 2,
                    area.y + area.height + fm.getAscent() + 2);
    g2.setStroke(new BasicStroke(2f));
    for (int s = 0; s < xs.length; s++)
    {
      g2.setColor(seriesColor(model, s));
      // lastX is reset for each series, so separate series are never joined.
      int lastX = -1, lastY = -1;
      for (int j = 0; xs[s] != null && j < xs[s].length; j++)
      {
        double v = s < ys.length && ys[s] != null && j < ys[s].length ? value(ys[s][j]) : Double.NaN;
        if (xs[s][j] == null || Double.isNaN(v))
          continue;
        // With xMin 0 and xMax 1000 ms, a point at 250 ms sits a quarter of the way across.
        int x = area.x + (int)((xs[s][j].getTime() - xMin) / (double)(xMax - xMin) * area.width);
        int y = area.y + area.height - (int)((v - yMin) / (yMax - yMin) * area.height);
        // When data lines are turned off, only the dots are drawn.
        if (lastX >= 0 && model.isLineDataLineDisplayed())
          g2.drawLine(lastX, lastY, x, y);
        g2.fillOval(x - 3, y - 3, 6, 6);
        lastX = x;
        lastY = y;
      }
    }
  }
}

/*
 * Renders a table cell as a horizontal bar scaled against a fixed maximum.
 * getTableCellRendererComponent converts the value with GraphPanel.value and keeps it, and
 * paintComponent then draws the bar beneath the label text. Values that convert to NaN paint as a
 * plain label.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a numeric cell as a horizontal bar, its length the value's share of
 * the maximum, with the formatted value on it when asked. Negative values
 * draw to the left of the middle.
 */
public class HistogramBarRenderer extends DefaultTableCellRenderer
{
  private static final Color BAR = new Color(102, 153, 204);
  private static final Color NEGATIVE_BAR = new Color(204, 102, 102);

  private final double _max;
  private final boolean _showLabel;
  private final NumberFormat _format;
  private double _value = Double.NaN;

  public HistogramBarRenderer(long max, boolean showLabel, NumberFormat format)
  {
    // A non-positive max becomes 1, so the share never divides by zero.
    _max = max <= 0 ? 1 : max;
    _showLabel = showLabel;
    _format = format;
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    // null is passed so the label starts empty; the text is set below, and only when a label is
    // asked for.
    super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
    _value = GraphPanel.value(value);
    String text = "";
    if (_showLabel && !Double.isNaN(_value))
      text = _format != null ? _format.format(_value) : String.valueOf(_value);
    setText(text);
    setToolTipText(text.length() > 0 ? text : null);
    return this;
  }

  protected void paintComponent(Graphics g)
  {
    if (!Double.isNaN(_value))
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
      // The share is capped at 1, so with max 200 the value 50 fills a quarter of the width and
      // 300 fills all of it.
      double share = Math.min(1, Math.abs(_value) / _max);
      int h = Math.max(1, getHeight() - 4);
      boolean signed = _value < 0;
      if (signed)
      {
        // A negative bar grows leftward from the middle and is at most half the width.
        int w = (int)(share * getWidth() / 2);
        g.setColor(NEGATIVE_BAR);
        g.fillRect(getWidth() / 2 - w, 2, w, h);
      }
      else
      {
        g.setColor(BAR);
        g.fillRect(0, 2, (int)(share * getWidth()), h);
      }
      // Turning opacity off briefly lets super paint only the text over the bar, not the
      // background.
      setOpaque(false);
      super.paintComponent(g);
      setOpaque(true);
    }
    else
      super.paintComponent(g);
  }
}

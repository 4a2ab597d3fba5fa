package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a small bar chart in a table cell: the cell's GraphDataModel, or the
 * model the provider gives for the row.
 */
public class MiniHistogramCellRenderer extends JComponent implements TableCellRenderer
{
  private final Object _provider;
  private final Dimension _size;
  private final int _chartHeight;
  private GraphDataModel _model;

  /**
   * @param provider a GraphModelProvider that gives the chart of a model row
   *                 when the cell holds none
   * @param size preferred size of the cell
   * @param chartHeight height of the bars' area in pixels; null uses the cell height
   */
  public MiniHistogramCellRenderer(Object provider, Dimension size, Integer chartHeight)
  {
    _provider = provider;
    _size = size;
    _chartHeight = chartHeight == null ? 0 : chartHeight.intValue();
    setOpaque(true);
    if (size != null)
      setPreferredSize(size);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                 boolean hasFocus, int row, int column)
  {
    if (value instanceof GraphDataModel)
      _model = (GraphDataModel)value;
    else if (_provider instanceof GraphModelProvider)
      _model = ((GraphModelProvider)_provider).getGraphDataModel(table.convertRowIndexToModel(row));
    else
      _model = null;
    setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
    setToolTipText(_model instanceof DefaultGraphDataModel ? ((DefaultGraphDataModel)_model).getComment() : null);
    return this;
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    if (_model == null)
      return;
    int h = _chartHeight > 0 ? Math.min(_chartHeight, getHeight() - 2) : getHeight() - 4;
    Rectangle area = new Rectangle(2, (getHeight() - h) / 2, getWidth() - 4, h);
    GraphPanel.paintCategories((Graphics2D)g, _model, area, false, false);
  }
}

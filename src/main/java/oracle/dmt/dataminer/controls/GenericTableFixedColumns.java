package oracle.dmt.dataminer.controls;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.RowSorter;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import oracle.dmt.javatools.ui.table.table.GenericTable;

/**
 * A GenericTable whose first columns stay in place while the others scroll:
 * they are shown by a second table in the scroll pane's row header, which
 * shares the model, the sorting and the row selection. Renderers are given
 * by column name.
 */
public class GenericTableFixedColumns extends GenericTable
{
  private int _fixedColumnCount = 0;
  private JTable _fixedTable;
  private Map<String, TableCellRenderer> _renderers;
  private Map<String, Integer> _fixedWidths;

  public GenericTableFixedColumns()
  {
    super();
    _renderers = new LinkedHashMap<String, TableCellRenderer>();
    _fixedWidths = new HashMap<String, Integer>();
    _fixedTable = new JTable()
    {
      // The fixed columns show the text the main table would show.
      public java.awt.Component prepareRenderer(TableCellRenderer renderer, int row, int column)
      {
        java.awt.Component c = super.prepareRenderer(renderer, row, column);
        if (c instanceof javax.swing.JLabel && renderer.getClass() == javax.swing.table.DefaultTableCellRenderer.UIResource.class)
          ((javax.swing.JLabel)c).setText(convertValueToText(getValueAt(row, column), isRowSelected(row),
                                                             false, row, column));
        return c;
      }
    };
    _fixedTable.setAutoCreateColumnsFromModel(false);
    _fixedTable.setSelectionModel(getSelectionModel());
    _fixedTable.setFocusable(false);
    _fixedTable.getTableHeader().setReorderingAllowed(false);
  }

  public void setFixedColumnCount(int count)
  {
    _fixedColumnCount = Math.max(0, count);
    splitColumns();
  }

  public int getFixedColumnCount()
  {
    return _fixedColumnCount;
  }

  /**
   * The table showing the fixed columns.
   */
  public JTable getFixedTable()
  {
    return _fixedTable;
  }

  @Override
  public void setModel(TableModel model)
  {
    super.setModel(model);
    splitColumns();
  }

  @Override
  public void setRowSorter(RowSorter<? extends TableModel> sorter)
  {
    super.setRowSorter(sorter);
    if (_fixedTable != null)
      _fixedTable.setRowSorter(sorter);
  }

  @Override
  public void setSelectionModel(javax.swing.ListSelectionModel model)
  {
    super.setSelectionModel(model);
    if (_fixedTable != null)
      _fixedTable.setSelectionModel(model);
  }

  /**
   * Moves the first fixed-count model columns from this table to the fixed
   * table.
   */
  private void splitColumns()
  {
    if (_fixedTable == null)
      return;
    TableModel model = getModel();
    TableColumnModel columns = getColumnModel();
    if (_fixedTable.getModel() == model)
    {
      TableColumnModel oldFixed = _fixedTable.getColumnModel();
      for (int i = oldFixed.getColumnCount() - 1; i >= 0; i--)
      {
        TableColumn column = oldFixed.getColumn(i);
        if (!hasModelIndex(columns, column.getModelIndex()))
        {
          columns.addColumn(column);
          columns.moveColumn(columns.getColumnCount() - 1, 0);
        }
      }
    }
    _fixedTable.setModel(model);
    _fixedTable.setRowSorter(getRowSorter());
    TableColumnModel fixedColumns = new DefaultTableColumnModel();
    int count = Math.min(_fixedColumnCount, model.getColumnCount());
    for (int modelIndex = 0; modelIndex < count; modelIndex++)
    {
      for (int i = 0; i < columns.getColumnCount(); i++)
      {
        TableColumn column = columns.getColumn(i);
        if (column.getModelIndex() == modelIndex)
        {
          columns.removeColumn(column);
          Integer width = _fixedWidths.get(String.valueOf(column.getHeaderValue()));
          if (width != null)
            column.setPreferredWidth(width);
          fixedColumns.addColumn(column);
          break;
        }
      }
    }
    _fixedTable.setColumnModel(fixedColumns);
    _fixedTable.setPreferredScrollableViewportSize(_fixedTable.getPreferredSize());
    _fixedTable.setRowHeight(getRowHeight());
  }

  private static boolean hasModelIndex(TableColumnModel columns, int modelIndex)
  {
    for (int i = 0; i < columns.getColumnCount(); i++)
      if (columns.getColumn(i).getModelIndex() == modelIndex)
        return true;
    return false;
  }

  /**
   * Puts the fixed table in the scroll pane's row header (and its header in
   * the corner).
   */
  public JTable findOrCreateTableRowHeader(JScrollPane scrollPane)
  {
    JViewport header = scrollPane.getRowHeader();
    if (header == null || header.getView() != _fixedTable)
    {
      scrollPane.setRowHeaderView(_fixedTable);
      scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, _fixedTable.getTableHeader());
    }
    _fixedTable.setPreferredScrollableViewportSize(_fixedTable.getPreferredSize());
    return _fixedTable;
  }

  public void setFixedColumnPreferredWidth(String columnName, int width)
  {
    _fixedWidths.put(columnName, width);
    TableColumnModel fixedColumns = _fixedTable.getColumnModel();
    for (int i = 0; i < fixedColumns.getColumnCount(); i++)
      if (columnName.equals(String.valueOf(fixedColumns.getColumn(i).getHeaderValue())))
        fixedColumns.getColumn(i).setPreferredWidth(width);
    _fixedTable.setPreferredScrollableViewportSize(_fixedTable.getPreferredSize());
  }

  /**
   * Sets the height of the rows of both tables.
   */
  public void adjustRowHeight(int height)
  {
    setRowHeight(height);
    if (_fixedTable != null)
      _fixedTable.setRowHeight(height);
  }

  /**
   * Remembers the renderer of the named column; setCellRenderers and
   * setRowHeaderCellRenderers apply it.
   */
  public void addCellRenderer(String columnName, TableCellRenderer renderer)
  {
    _renderers.put(columnName, renderer);
  }

  /**
   * Subclasses add the renderers that depend on the current model here.
   */
  public void addDynamicCellRenderers()
  {
  }

  /**
   * Applies the renderers to the scrolling columns.
   */
  public void setCellRenderers()
  {
    applyRenderers(getColumnModel());
  }

  /**
   * Applies the renderers to the fixed columns.
   */
  public void setRowHeaderCellRenderers()
  {
    applyRenderers(_fixedTable.getColumnModel());
  }

  private void applyRenderers(TableColumnModel columns)
  {
    for (int i = 0; i < columns.getColumnCount(); i++)
    {
      TableColumn column = columns.getColumn(i);
      TableCellRenderer renderer = _renderers.get(String.valueOf(column.getHeaderValue()));
      if (renderer != null)
        column.setCellRenderer(renderer);
    }
  }
}

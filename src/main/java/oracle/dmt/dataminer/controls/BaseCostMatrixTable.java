/*
 * Target cells in model column 0 get one shared header-like renderer, but only while the model is
 * a BaseCostMatrixTableModel; every other cell, or any other model, falls back to GenericTable's
 * renderers. The constructor also fixes the selection to one cell at a time and locks the column
 * order.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import oracle.dmt.javatools.ui.table.table.GenericTable;

/**
 * Shows a cost matrix: the first column, the actual targets, looks like a row
 * header; the column headers are the predicted targets. Not sortable.
 */
public class BaseCostMatrixTable extends GenericTable
{
  /**
   * A single renderer instance serves every target cell and returns itself after restyling.
   */
  private final TableCellRenderer _targetRenderer = new TargetRenderer();

  public BaseCostMatrixTable()
  {
    super();
    setSorted(false);
    setColumnSelectorAvailable(false);
    setRolloverHighlightingEnabled(false);
    // Together with cell selection, this lets the user pick exactly one cell.
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setCellSelectionEnabled(true);
    getTableHeader().setReorderingAllowed(false);
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column)
  {
    // The view index is converted so the test follows model column 0 wherever it is shown.
    if (convertColumnIndexToModel(column) == 0 && getModel() instanceof BaseCostMatrixTableModel)
      return _targetRenderer;
    return super.getCellRenderer(row, column);
  }

  private static class TargetRenderer extends DefaultTableCellRenderer
  {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column)
    {
      // Passing false for selection and focus keeps target cells from being highlighted, so they
      // keep the header look.
      super.getTableCellRendererComponent(table, value, false, false, row, column);
      setBackground(UIManager.getColor("TableHeader.background"));
      setFont(getFont().deriveFont(Font.BOLD));
      return this;
    }
  }
}

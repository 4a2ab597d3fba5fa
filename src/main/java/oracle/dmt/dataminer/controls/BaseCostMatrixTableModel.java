/*
 * Each view column c maps to provider column c - 1, and the provider's target array is fetched
 * again on every call, so the model always reflects the provider's current targets. Edits are
 * written to the provider, then reported as a cell update.
 */
package oracle.dmt.dataminer.controls;

import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;

/**
 * Table model of a cost matrix: column 0 holds the actual target of each row,
 * columns 1..n the cells for the predicted targets, named after them.
 */
public class BaseCostMatrixTableModel extends GenericBaseTableModel
{
  protected BaseCostMatrixDataProvider _dataProvider;

  public BaseCostMatrixTableModel(BaseCostMatrixDataProvider dataProvider)
  {
    super();
    _dataProvider = dataProvider;
  }

  public BaseCostMatrixDataProvider getDataProvider()
  {
    return _dataProvider;
  }

  private Object[] targets()
  {
    // A missing provider or a null target array yields an empty array, so counts drop to zero
    // instead of failing.
    Object[] targets = _dataProvider == null ? null : _dataProvider.getTargetValues();
    return targets == null ? new Object[0] : targets;
  }

  @Override
  public int getRowCount()
  {
    // Without a provider the matrix is empty.
    return _dataProvider == null ? 0 : targets().length;
  }

  @Override
  public int getColumnCount()
  {
    // Three targets A, B, C give four columns named "", "A", "B", "C".
    return _dataProvider == null ? 0 : targets().length + 1;
  }

  @Override
  public String getColumnName(int column)
  {
    if (column == 0)
      return "";
    Object target = targets()[column - 1];
    return target == null ? "" : target.toString();
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    return Object.class;
  }

  @Override
  public Object getValueAt(int row, int column)
  {
    if (column == 0)
      return targets()[row];
    // For example, cell (1, 2) reads provider cell (1, 1).
    return _dataProvider.getValueAt(row, column - 1);
  }

  @Override
  public boolean isCellEditable(int row, int column)
  {
    return column > 0;
  }

  @Override
  public void setValueAt(Object value, int row, int column)
  {
    // Column 0 is read-only here as well, so direct calls cannot change the targets.
    if (column == 0)
      return;
    _dataProvider.setValueAt(value, row, column - 1);
    // The update is fired with the table's column, not the provider's.
    fireTableCellUpdated(row, column);
  }

  @Override
  public boolean canHide(int index)
  {
    // No column can be hidden, so the target column always stays visible.
    return false;
  }
}

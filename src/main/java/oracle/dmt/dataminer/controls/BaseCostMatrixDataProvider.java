package oracle.dmt.dataminer.controls;

/**
 * The data behind a cost matrix table: the target values, which label both
 * the rows (actual) and the columns (predicted), and the cell values.
 */
public interface BaseCostMatrixDataProvider
{
  public Object[] getTargetValues();

  public Object getValueAt(int row, int column);

  public void setValueAt(Object value, int row, int column);
}

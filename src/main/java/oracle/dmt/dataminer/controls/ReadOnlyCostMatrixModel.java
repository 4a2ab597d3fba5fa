package oracle.dmt.dataminer.controls;

/**
 * A cost matrix table model whose cells cannot be changed.
 */
public class ReadOnlyCostMatrixModel extends BaseCostMatrixTableModel
{
  public ReadOnlyCostMatrixModel(BaseCostMatrixDataProvider dataProvider)
  {
    super(dataProvider);
  }

  @Override
  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  @Override
  public void setValueAt(Object value, int row, int column)
  {
  }
}

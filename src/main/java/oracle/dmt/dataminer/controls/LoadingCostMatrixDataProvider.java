package oracle.dmt.dataminer.controls;

/**
 * Stands for a cost matrix still loading: a 2 x 2 matrix with blank targets
 * and no values.
 */
public class LoadingCostMatrixDataProvider implements BaseCostMatrixDataProvider
{
  public Object[] getTargetValues()
  {
    return new Object[] { "", "" };
  }

  public Object getValueAt(int row, int column)
  {
    return null;
  }

  public void setValueAt(Object value, int row, int column)
  {
  }
}

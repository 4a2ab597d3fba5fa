package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

/**
 * Provides the cells of a CostMatrixInfo; the row targets label both axes.
 */
public class CostMatrixDataProvider implements BaseCostMatrixDataProvider
{
  private CostMatrixInfo _info;

  public CostMatrixDataProvider(CostMatrixInfo info)
  {
    _info = info;
  }

  public Object[] getTargetValues()
  {
    return _info.getRowTargets().toArray();
  }

  public Object getValueAt(int row, int column)
  {
    Object[] targets = getTargetValues();
    return _info.get(targets[row], targets[column]);
  }

  /**
   * Accepts a BigDecimal, another Number or its text; anything else is ignored.
   */
  public void setValueAt(Object value, int row, int column)
  {
    BigDecimal number = null;
    if (value instanceof BigDecimal)
      number = (BigDecimal)value;
    else if (value instanceof Number)
      number = BigDecimal.valueOf(((Number)value).doubleValue());
    else if (value != null)
    {
      try
      {
        number = new BigDecimal(value.toString().trim());
      }
      catch (NumberFormatException e)
      {
        return;
      }
    }
    Object[] targets = getTargetValues();
    _info.put(targets[row], targets[column], number);
  }
}

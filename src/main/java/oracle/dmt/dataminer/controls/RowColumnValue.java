package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

/**
 * One cell of a cost matrix: the actual target (row), the predicted target
 * (column) and the cost. Targets are Strings or BigDecimals.
 */
public class RowColumnValue
{
  public Object _row;
  public Object _col;
  public BigDecimal _value;

  public RowColumnValue(Object row, Object col, BigDecimal value)
  {
    _row = row;
    _col = col;
    _value = value;
  }

  public String toString()
  {
    return _row + "," + _col + "=" + _value;
  }
}

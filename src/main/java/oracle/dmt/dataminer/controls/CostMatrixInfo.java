package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A model's cost matrix: the cost option it was built with and the costs
 * keyed by actual target (row) and predicted target (column). Rows and
 * columns keep the order in which their targets were first put.
 */
public class CostMatrixInfo
{
  /** Option of a model built without a cost matrix */
  public static final String _NONE = "BUILD_SETTING_CSTBNF_OP_NONE";
  /** Option of a cost matrix made by tuning */
  public static final String _TUNED = "BUILD_SETTING_CSTBNF_OP_TUNED";

  private String _option;
  private String _type;
  private final List<Object> _rows = new ArrayList<Object>();
  private final List<Object> _cols = new ArrayList<Object>();
  private final Map<List<Object>, BigDecimal> _values = new HashMap<List<Object>, BigDecimal>();

  public CostMatrixInfo(String option)
  {
    _option = option;
  }

  public String getOption()
  {
    return _option;
  }

  /**
   * true unless the option says no cost matrix is used.
   */
  public boolean isCostMatrixTrue()
  {
    return _option != null && !_NONE.equals(_option);
  }

  /**
   * The kind of the stored values, as the repository gives it (cost or benefit).
   */
  public void setType(String type)
  {
    _type = type;
  }

  public String getType()
  {
    return _type;
  }

  /**
   * Stores the value of a cell, adding its row and column target when new.
   */
  public void put(Object actual, Object predicted, BigDecimal value)
  {
    if (!_rows.contains(actual))
      _rows.add(actual);
    if (!_cols.contains(predicted))
      _cols.add(predicted);
    _values.put(key(actual, predicted), value);
  }

  public BigDecimal get(Object actual, Object predicted)
  {
    return _values.get(key(actual, predicted));
  }

  private static List<Object> key(Object actual, Object predicted)
  {
    List<Object> key = new ArrayList<Object>(2);
    key.add(actual);
    key.add(predicted);
    return key;
  }

  public boolean isEmpty()
  {
    return _values.isEmpty();
  }

  public void clear()
  {
    _rows.clear();
    _cols.clear();
    _values.clear();
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  /**
   * The number of columns (predicted targets).
   */
  public int geColumnCount()
  {
    return _cols.size();
  }

  public List<Object> getRowTargets()
  {
    return _rows;
  }

  public List<Object> getColumnTargets()
  {
    return _cols;
  }

  /**
   * The cell at the row and column index; its value is null when never put.
   */
  public RowColumnValue getRowColumnValue(int row, int col)
  {
    Object actual = _rows.get(row);
    Object predicted = _cols.get(col);
    return new RowColumnValue(actual, predicted, get(actual, predicted));
  }

  /**
   * Sets every cell of the row whose target reads as name, except the cell
   * where actual and predicted are the same target.
   */
  public void updateRow(String name, BigDecimal value)
  {
    for (Object actual : _rows)
      if (String.valueOf(actual).equals(name))
        for (Object predicted : _cols)
          if (!sameTarget(actual, predicted))
            _values.put(key(actual, predicted), value);
  }

  /**
   * Sets every cell of the column whose target reads as name, except the cell
   * where actual and predicted are the same target.
   */
  public void updateColumn(String name, BigDecimal value)
  {
    for (Object predicted : _cols)
      if (String.valueOf(predicted).equals(name))
        for (Object actual : _rows)
          if (!sameTarget(actual, predicted))
            _values.put(key(actual, predicted), value);
  }

  private static boolean sameTarget(Object a, Object b)
  {
    return String.valueOf(a).equals(String.valueOf(b));
  }

  /**
   * The values row by row, in row and column order.
   */
  public Vector<Vector<BigDecimal>> toVector()
  {
    Vector<Vector<BigDecimal>> result = new Vector<Vector<BigDecimal>>();
    for (Object actual : _rows)
    {
      Vector<BigDecimal> row = new Vector<BigDecimal>();
      for (Object predicted : _cols)
        row.add(get(actual, predicted));
      result.add(row);
    }
    return result;
  }
}

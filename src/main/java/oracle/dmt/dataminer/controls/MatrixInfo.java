package oracle.dmt.dataminer.controls;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of target values with one number each (weights, priors), kept as
 * NameValuePairs in the order put.
 */
public class MatrixInfo
{
  protected ArrayList<NameValuePair> _values = new ArrayList<NameValuePair>();

  /**
   * Sets the value of the target, adding it when new.
   */
  public void put(String name, BigDecimal value)
  {
    for (NameValuePair pair : _values)
    {
      if (pair.getName().equals(name))
      {
        pair.setValue(value);
        return;
      }
    }
    _values.add(new NameValuePair(name, value));
  }

  /**
   * @return the value of the target, or null
   */
  public BigDecimal get(String name)
  {
    for (NameValuePair pair : _values)
      if (pair.getName().equals(name))
        return (BigDecimal)pair.getValue();
    return null;
  }

  /**
   * @return the pairs (an ArrayList of NameValuePair)
   */
  public List<NameValuePair> getValues()
  {
    return _values;
  }

  public int getRowCount()
  {
    return _values.size();
  }

  public boolean isEmpty()
  {
    return _values.isEmpty();
  }

  public void clear()
  {
    _values.clear();
  }
}

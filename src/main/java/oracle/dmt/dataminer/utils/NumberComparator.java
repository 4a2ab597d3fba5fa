package oracle.dmt.dataminer.utils;

import java.math.BigDecimal;

import java.util.Comparator;

/**
 *	Name        :	NumberComparator
 *	Description	:	Orders numbers by value, whatever their class. Text is read
 *                as a number when it is one; values that are no number sort
 *                after all numbers by their text, and nulls first.
 */
public class NumberComparator implements Comparator<Object>
{
  private static final NumberComparator _instance = new NumberComparator();

  protected NumberComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _instance;
  }

  /**
   * @return the number the value holds, or null
   */
  protected static BigDecimal toNumber(Object o)
  {
    if (o instanceof BigDecimal)
      return (BigDecimal)o;
    if (o instanceof Number)
    {
      double d = ((Number)o).doubleValue();
      return Double.isNaN(d) || Double.isInfinite(d) ? null : new BigDecimal(o.toString());
    }
    if (o != null)
    {
      try
      {
        return new BigDecimal(o.toString().trim());
      }
      catch (NumberFormatException e)
      {
        return null;
      }
    }
    return null;
  }

  public int compare(Object a, Object b)
  {
    if (a == b)
      return 0;
    if (a == null)
      return -1;
    if (b == null)
      return 1;
    return compareNumbers(toNumber(a), toNumber(b), a, b);
  }

  protected int compareNumbers(BigDecimal na, BigDecimal nb, Object a, Object b)
  {
    if (na != null && nb != null)
      return na.compareTo(nb);
    if (na != null)
      return -1;
    if (nb != null)
      return 1;
    return a.toString().compareTo(b.toString());
  }
}

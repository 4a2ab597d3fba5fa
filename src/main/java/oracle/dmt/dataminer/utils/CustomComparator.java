package oracle.dmt.dataminer.utils;

import java.math.BigDecimal;

import java.util.Comparator;
import java.util.Date;

/**
 *	Name        :	CustomComparator
 *	Description	:	Orders values of mixed kinds, such as the minimum and
 *                maximum of columns of any data type: nulls first, then
 *                numbers by value, then dates by time, then the rest by text.
 *                Text that reads as a number counts as a number.
 */
public class CustomComparator implements Comparator<Object>
{
  private static final CustomComparator _instance = new CustomComparator();

  private CustomComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _instance;
  }

  private static int rank(Object o, BigDecimal number)
  {
    if (o == null)
      return 0;
    if (number != null)
      return 1;
    if (o instanceof Date)
      return 2;
    return 3;
  }

  public int compare(Object a, Object b)
  {
    BigDecimal na = NumberComparator.toNumber(a);
    BigDecimal nb = NumberComparator.toNumber(b);
    int ra = rank(a, na), rb = rank(b, nb);
    if (ra != rb)
      return ra < rb ? -1 : 1;
    switch (ra)
    {
      case 0:
        return 0;
      case 1:
        return na.compareTo(nb);
      case 2:
        return ((Date)a).compareTo((Date)b);
      default:
        return a.toString().compareToIgnoreCase(b.toString());
    }
  }
}

package oracle.dmt.dataminer.utils;

import java.math.BigDecimal;

import java.util.Comparator;

/**
 *	Name        :	AbsoluteNumberComparator
 *	Description	:	Orders numbers by their absolute value, so -0.9 sorts after
 *                0.5. Otherwise as NumberComparator.
 */
public class AbsoluteNumberComparator extends NumberComparator
{
  private static final AbsoluteNumberComparator _instance = new AbsoluteNumberComparator();

  protected AbsoluteNumberComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _instance;
  }

  protected int compareNumbers(BigDecimal na, BigDecimal nb, Object a, Object b)
  {
    return super.compareNumbers(na == null ? null : na.abs(), nb == null ? null : nb.abs(), a, b);
  }
}

package oracle.dmt.dataminer.utils;

import java.math.RoundingMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import java.util.Locale;

/**
 *	Name        :	NumericFormat
 *	Description	:	Number formats of the viewers. With grouping the text is
 *                for display in the user's locale ("1,234.57"); without it the
 *                text is a plain number that Double.valueOf reads ("1234.57").
 *                Values are rounded half up.
 */
public class NumericFormat
{
  private NumericFormat()
  {
  }

  public static NumberFormat getInstance(boolean grouping, int maxFractionDigits)
  {
    return getInstance(grouping, maxFractionDigits, 0, 1);
  }

  public static NumberFormat getInstance(boolean grouping, int maxFractionDigits,
                                         int minFractionDigits)
  {
    return getInstance(grouping, maxFractionDigits, minFractionDigits, 1);
  }

  /**
   * @param grouping true for a grouped number in the default locale, false for a plain one
   */
  public static NumberFormat getInstance(boolean grouping, int maxFractionDigits,
                                         int minFractionDigits, int minIntegerDigits)
  {
    DecimalFormat nf = grouping ? (DecimalFormat)NumberFormat.getNumberInstance()
                                : new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
    nf.setGroupingUsed(grouping);
    nf.setMaximumFractionDigits(Math.max(0, maxFractionDigits));
    nf.setMinimumFractionDigits(Math.max(0, Math.min(minFractionDigits, maxFractionDigits)));
    nf.setMinimumIntegerDigits(Math.max(0, minIntegerDigits));
    nf.setRoundingMode(RoundingMode.HALF_UP);
    return nf;
  }

  /**
   * The value with at most maxFractionDigits decimals. NaN and infinities are
   * given as Double.toString gives them.
   */
  public static String format(double value, boolean grouping, int maxFractionDigits)
  {
    if (Double.isNaN(value) || Double.isInfinite(value))
      return Double.toString(value);
    return getInstance(grouping, maxFractionDigits).format(value);
  }

  /**
   * A whole number, grouped.
   */
  public static String format(int value)
  {
    return getInstance(true, 0).format(value);
  }
}

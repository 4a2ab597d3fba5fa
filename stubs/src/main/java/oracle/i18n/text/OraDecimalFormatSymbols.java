// Stand-in for the database globalization kit's number symbols of a locale (decimal and grouping
// separators), taken from the JDK's symbols for the same locale.
package oracle.i18n.text;

import java.text.DecimalFormatSymbols;

import oracle.i18n.util.OraLocaleInfo;

public class OraDecimalFormatSymbols extends DecimalFormatSymbols {
  public OraDecimalFormatSymbols(OraLocaleInfo localeInfo) {
    super(localeInfo.getLocale());
  }
}

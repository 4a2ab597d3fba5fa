// Stand-in for the database globalization kit's locale information: the locale it describes.
package oracle.i18n.util;

import java.util.Locale;

public class OraLocaleInfo {
  private final Locale _locale;

  private OraLocaleInfo(Locale locale) {
    _locale = locale;
  }

  public static OraLocaleInfo getInstance(Locale locale) {
    return new OraLocaleInfo(locale != null ? locale : Locale.getDefault());
  }

  public Locale getLocale() {
    return _locale;
  }
}

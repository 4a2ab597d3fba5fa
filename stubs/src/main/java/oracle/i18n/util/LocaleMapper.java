// Stand-in for the database globalization kit's character set mapper: the character sets Java
// can read (IANA names), the platform's default one, and the database name of an IANA character
// set.
package oracle.i18n.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class LocaleMapper {
  private static final Map<String, String> s_databaseNames = new HashMap<String, String>();
  static {
    String[][] pairs = {
      { "UTF-8", "AL32UTF8" }, { "UTF-16", "AL16UTF16" }, { "US-ASCII", "US7ASCII" },
      { "ISO-8859-1", "WE8ISO8859P1" }, { "ISO-8859-2", "EE8ISO8859P2" },
      { "ISO-8859-5", "CL8ISO8859P5" }, { "ISO-8859-7", "EL8ISO8859P7" },
      { "ISO-8859-9", "WE8ISO8859P9" }, { "ISO-8859-15", "WE8ISO8859P15" },
      { "windows-1250", "EE8MSWIN1250" }, { "windows-1251", "CL8MSWIN1251" },
      { "windows-1252", "WE8MSWIN1252" }, { "windows-1253", "EL8MSWIN1253" },
      { "windows-1254", "TR8MSWIN1254" }, { "windows-1255", "IW8MSWIN1255" },
      { "windows-1256", "AR8MSWIN1256" }, { "windows-1257", "BLT8MSWIN1257" },
      { "KOI8-R", "CL8KOI8R" }, { "Shift_JIS", "JA16SJIS" }, { "EUC-JP", "JA16EUC" },
      { "EUC-KR", "KO16KSC5601" }, { "GBK", "ZHS16GBK" }, { "GB18030", "ZHS32GB18030" },
      { "Big5", "ZHT16BIG5" }
    };
    for (String[] pair : pairs)
      s_databaseNames.put(pair[0].toUpperCase(Locale.ROOT), pair[1]);
  }

  private LocaleMapper() {
  }

  public static String[] getAvailableIANACharacterSets() {
    return Charset.availableCharsets().keySet().toArray(new String[0]);
  }

  /**
   * The platform's default character set for files; the mapping type (Windows or other platform)
   * and the locale are those of the running system here, so both give the same answer.
   */
  public static String[] getIANACharSetFromLocale(int mappingType, Locale locale) {
    String name = System.getProperty("native.encoding");
    Charset charset = name != null && Charset.isSupported(name) ? Charset.forName(name) : Charset.defaultCharset();
    return new String[] { charset.name() };
  }

  /** The database's name for the IANA character set (or one of its aliases); unknown names are returned as given. */
  public static String getOraCharacterSet(int mappingType, String ianaName) {
    if (ianaName == null)
      return null;
    String key = Charset.isSupported(ianaName) ? Charset.forName(ianaName).name() : ianaName;
    String name = s_databaseNames.get(key.toUpperCase(Locale.ROOT));
    return name != null ? name : ianaName;
  }
}

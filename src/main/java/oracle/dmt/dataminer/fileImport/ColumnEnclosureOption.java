package oracle.dmt.dataminer.fileImport;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration used for storing all the options available in various enclosures
 * in Table Data Import Wizard.
 */
public enum ColumnEnclosureOption
{

  DOUBLE_QUOTE(FileImportLrb.get("DOUBLE_QUOTE_ENCLOSURE"), "\""),
  SINGLE_QUOTE(FileImportLrb.get("SINGLE_QUOTE_ENCLOSURE"), "'"),
  /**
   * The token NONE marks no enclosure; fromEnclosureValue("NONE") returns this constant.
   */
  NONE        ( FileImportLrb.get("NONE_ENCLOSURE"), "NONE");


  private final String translation;
  private final String enclosure_value;

  private static final Map<String, ColumnEnclosureOption> stringToEnum = new HashMap<String, ColumnEnclosureOption>();
  private static final Map<String, ColumnEnclosureOption> enclosureToEnum = new HashMap<String, ColumnEnclosureOption>();

  /**
   * Runs after the constants exist; a label shared by two constants after translation maps to the
   * later one.
   */
  static
  {
    // Initialize map from translation to enum constant
    for (ColumnEnclosureOption option : values())
      stringToEnum.put(option.toString(), option);
    
    for (ColumnEnclosureOption option : values())
      enclosureToEnum.put(option.getEnclosureActualValue(), option);

  }

  ColumnEnclosureOption(String translation, String enclosure_value)
  {
    this.translation = translation;
    this.enclosure_value = enclosure_value;
  }

  /**
   * @param string translation of the enum
   * @return the enum constant with that translation
   */
  public static ColumnEnclosureOption fromString(String string)
  {
    return stringToEnum.get(string);
  }

  public static ColumnEnclosureOption fromEnclosureValue(String enclosure)
  {
    // Returns null for any value other than a double quote, a single quote or NONE.
    return enclosureToEnum.get(enclosure);
  }

  public String getEnclosureActualValue()
  {
    return enclosure_value;
  }

  @Override
  /**
   * @return translation of the enum
   */
  public String toString()
  {
    return translation;
  }

  /**
   * Orders by translated label, so the order depends on the locale; a null argument throws
   * NullPointerException.
   */
  public static class EnumComparator implements Comparator
  {

    @Override
    public int compare(final Object o1, final Object o2)
    {
      return (o1.toString().compareTo(o2.toString()));
    }
  }
}

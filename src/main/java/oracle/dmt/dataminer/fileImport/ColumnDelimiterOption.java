package oracle.dmt.dataminer.fileImport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration used for storing all the options that are available in various
 * delimiters in Table Data Import Wizard.
 */

public enum ColumnDelimiterOption
{

  COMMA       (FileImportLrb.get("COMMA_DELIMITER"), ","),
  VERTICAL_BAR(FileImportLrb.get("VERTICAL_BAR_DELIMITER"), "|"),
  HYPHEN      (FileImportLrb.get("HYPHEN_DELIMITER"), "-"),
  SPACE       (FileImportLrb.get("SPACE_DELIMITER"), " "),
  /**
   * A token rather than a literal character, so it stays distinct from SPACE in the delimiter
   * lookup.
   */
  WHITE_SPACE (FileImportLrb.get("WHITE_SPACE_DELIMITER"), "WHITE_SPACE"),
  TAB         (FileImportLrb.get("TAB_DELIMITER"), "\t"),
  PERIOD      (FileImportLrb.get("PERIOD_DELIMITER"), ".");

  private final String translation;
  private final String delimiter_value;
 
  private static final Map<String, ColumnDelimiterOption> stringToEnum = new HashMap<String, ColumnDelimiterOption>();
  private static final Map<String, ColumnDelimiterOption> delimiterToEnum = new HashMap<String, ColumnDelimiterOption>();

  /**
   * Runs after all constants are built, so values() is complete. If two labels translate to the
   * same text, the later constant wins.
   */
  static
  {
    // Initialize map from translation to enum constant
    for (ColumnDelimiterOption option : values())
      stringToEnum.put(option.toString(), option);
    
    for (ColumnDelimiterOption option : values())
      delimiterToEnum.put(option.getDelimiterActualValue(), option);
  }
  
  ColumnDelimiterOption(String translation, String delimiter_value)
  {
    this.translation = translation;
    this.delimiter_value = delimiter_value;
  }

  /** 
   * Returns enumeration constants in alphabetical order.
   * @return Enum Constants in alphabetical order
   */
  public static ColumnDelimiterOption[] sortedValues()
  {
    // sort them up
    final ColumnDelimiterOption[] values = values();
    
    // values() returns a fresh array, so sorting never reorders the enum itself; the order follows
    // the translated labels and so the locale.
    Arrays.sort(values, new EnumComparator());
    
    // return them
    return values;
  }


  /**
   * Compares objects by their string representation.
   */
  public static class EnumComparator implements Comparator<Object>
  {

    @Override
    public int compare(final Object o1, final Object o2)
    {
      // Plain case-sensitive string order; a null argument throws NullPointerException.
      return (o1.toString().compareTo(o2.toString()));
    }
  }


  /**
   * @param string translation of the enum
   * @return the enum constant with that translation
   */
  public static ColumnDelimiterOption fromString(String string)
  {
    return stringToEnum.get(string);
  }

  @Override
  /**
   * @return translation of the enum
   */
  public String toString()
  {
    return translation;
  }

  public static ColumnDelimiterOption fromDelimiterValue(String delimiter)
  {
    // Returns null for an unknown or null delimiter.
    return delimiterToEnum.get(delimiter);
  }

  public String getDelimiterActualValue()
  {
    return delimiter_value;
  }

}

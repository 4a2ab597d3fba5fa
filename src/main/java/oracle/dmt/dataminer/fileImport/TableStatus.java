package oracle.dmt.dataminer.fileImport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public enum TableStatus
{
  EMPTY(FileImportLrb.get("FILE_IMPORT_TABLE_STATUS_EMPTY")),
  MISSING(FileImportLrb.get("FILE_IMPORT_TABLE_STATUS_MISSING")),
  UNKNOWN(FileImportLrb.get("FILE_IMPORT_TABLE_STATUS_UNKNOWN")),
  HAS_DATA(FileImportLrb.get("FILE_IMPORT_TABLE_STATUS_HAS_DATA"));

  private final String translation;
  
  /**
   * Keyed by translated label, so fromString only recognises text in the current locale and
   * returns null for anything else. If two labels translate alike, the later constant wins.
   */
  private static final Map<String,TableStatus> stringToEnum = new HashMap<String,TableStatus>();

  static {
    for (TableStatus iotype : values()) {
      stringToEnum.put(iotype.toString(), iotype);
    }
  }
  
  /**
   * Orders by toString, which is the translated label. A null argument throws
   * NullPointerException.
   */
  public static class EnumComparator implements Comparator<Object>
  {
    public int compare(Object e1, Object e2)
    {
      return e1.toString().compareTo(e2.toString());
    }
  }
  
  /* (non-Javadoc)
   * @see java.lang.Enum#toString()
   */
  @Override
  public String toString()
  {
    return this.translation;
  }

  /**
   * Construct a single TableStatus.
   * @param toString the translated version of each of the options
   */
  private TableStatus(String toString)
  {
    this.translation = toString;
  }
  
  /**
   * Return an array of the table status codes sorted by their translated names. 
   * @return an array of the table status codes sorted by their translated names.
   */
  public static TableStatus[] sortedValues()
  {
    // values() returns a new array on each call, so sorting it leaves the declaration order
    // unchanged.
    TableStatus[] orderArr = TableStatus.values();
    Arrays.sort(orderArr, new TableStatus.EnumComparator());
    return orderArr;
  }

  public static TableStatus fromString(String symbol)
  {
    return stringToEnum.get(symbol);
  }
}

/*
 * Supplies the English text and icon path for the filter feature as a list resource bundle, and
 * offers static lookup by key. The first getBundle call has ResourceBundle load this class by name
 * and caches the result; get and res both read through that cached bundle.
 */
package oracle.dmt.dataminer.filter;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class FilterLrb extends ListResourceBundle {
  /**
   * Kept public with no arguments because ResourceBundle.getBundle creates the bundle
   * reflectively.
   */
  public FilterLrb() {
    super();
  }

  private static ResourceBundle instance;
  static final Object[][] contents =
    {
      {FilterLrb.FILTER_ICON, "res/images/filter.png"},
      {FilterLrb.FILTER, "Filter"},
      {FilterLrb.FILTER_TAB_NAME, "Filter"},
      {FilterLrb.FILTER_MNEMONIC, "F"},
      {FilterLrb.FILTER_PROCESSING_TITLE, "Filter Failure"},
      {FilterLrb.FILTER_PROCESSING_MESG,
                      "Unexcpected error processing filter operations"}   
    };

  public static final String FILTER_ICON = "FILTER_ICON";
  public static final String FILTER = "FILTER";
  public static final String FILTER_TAB_NAME = "FILTER_TAB_NAME";
  public static final String FILTER_MNEMONIC = "FILTER_MNEMONIC";
  public static final String FILTER_PROCESSING_TITLE = "FILTER_PROCESSING_TITLE";
  public static final String FILTER_PROCESSING_MESG = "FILTER_PROCESSING_MESG";

  public static final ResourceBundle getBundle() {
    if (instance == null) {
      instance =
          ResourceBundle.getBundle("oracle.dmt.dataminer.filter.FilterLrb");
    }
    return instance;
  }

  public static String get(String name) {
    // getString throws MissingResourceException for any key not in contents.
    return getBundle().getString(name);
  }

  public static String res(String name) {
    return get(name);
  }

  public Object[][] getContents() {
    return contents;
  }
}

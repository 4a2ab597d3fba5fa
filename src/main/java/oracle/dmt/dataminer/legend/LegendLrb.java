/*
 * Supplies English strings and an icon path for the legend UI, keyed by the constants below.
 * getBundle loads the bundle by its base name on first use and caches it, and get and res look
 * strings up through it.
 */
package oracle.dmt.dataminer.legend;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Legend Resource Bundle class.
 */

public class LegendLrb extends ListResourceBundle
{ 
  private static ResourceBundle instance;


  /**
   * Each row pairs a key constant with its value; the LEGEND_ICON value is an image path rather
   * than display text.
   */
  static final Object[][] contents = { 
    {LegendLrb.LEGEND_ICON, "res/images/legend.png"},
    {LegendLrb.LEGEND, "Legend"},
    {LegendLrb.LEGEND_PROCESSING_TITLE, "Legend Failure"},
    {LegendLrb.LEGEND_MNEMONIC, "L"},
    {LegendLrb.LEGEND_TAB_NAME, "Legend"},
    {LegendLrb.LEGEND_PROCESSING_MESG, "Unexcpected error processing legend operations"},
    };
    
  public static final String  LEGEND_ICON = "LEGEND_ICON";
  public static final String  LEGEND = "LEGEND";
  public static final String  LEGEND_PROCESSING_TITLE = "LEGEND_PROCESSING_TITLE";
  public static final String  LEGEND_MNEMONIC = "LEGEND_MNEMONIC";
  public static final String  LEGEND_TAB_NAME = "LEGEND_TAB_NAME";
  public static final String  LEGEND_PROCESSING_MESG = "LEGEND_PROCESSING_MESG";
  
  public static final ResourceBundle getBundle()
  {
    // Loaded once through ResourceBundle, so a bundle for the default locale with this base name
    // takes precedence over these contents.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.legend.LegendLrb");
    
    return instance;
  }

  public static String get(String key)
  {
    // getString throws MissingResourceException for an unknown key.
    return getBundle().getString(key);
  }

  public static String res(String key)
  {
    return get(key);
  }

  public Object[][] getContents()
  {
    return contents;
  }

}

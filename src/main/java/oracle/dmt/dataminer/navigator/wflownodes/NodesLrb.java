/*
 * Resource bundle for the workflow navigator nodes, with an empty contents table. getBundle loads
 * it by base name once and caches it in a static field, and get and res look keys up through that
 * cached bundle.
 */
package oracle.dmt.dataminer.navigator.wflownodes;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** NodesLrb.
 * This class contains the resource strings of the workflow navigator nodes.
 */
public class NodesLrb extends ListResourceBundle
{
  public static final ResourceBundle getBundle ()
  {
    if (instance == null)
      instance = getBundle ("oracle.dmt.dataminer.navigator.wflownodes.NodesLrb");
    return instance;
  }

  public static String get (String s)
  {
    ResourceBundle r = getBundle ();
    // getString throws MissingResourceException when no bundle in the lookup chain has the key.
    return r.getString (s);
  }

  public static String res (String s)
  {
    return get (s);
  }

  public Object[][] getContents ()
  {
    return contents;
  }

  static final Object contents[][] = new Object[0][];
  private static ResourceBundle instance;

  public NodesLrb ()
  {
  }
}

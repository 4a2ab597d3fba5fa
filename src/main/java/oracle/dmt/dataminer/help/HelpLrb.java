/*
 * Holds the help feature's icon path, failure dialog title and message, and a menu label as a list
 * resource bundle, with static lookup by key through a bundle cached on first use.
 */
package oracle.dmt.dataminer.help;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class HelpLrb extends ListResourceBundle {
  public HelpLrb() {
    super();
  }

  private static ResourceBundle instance;
  static final Object[][] contents =
    {
      {HelpLrb.DATA_MINING_ICON, "/oracle/dmt/dataminer/workflow/icons/png/genericmodelnode.png"},
      {HelpLrb.HELP_FAILURE_TITLE, "Failure Loading Help"},
      {HelpLrb.HELP_FAILURE_MESSAGE,"Unable to load selected help topic."},
      {HelpLrb.HELP_MENU_USE_DATA_MINING,"&Data Mining"}};

  // icons
  public static final String DATA_MINING_ICON="DATA_MINING_ICON";

  // messages/labels
  public static final String HELP_FAILURE_TITLE="HELP_FAILURE_TITLE";
  public static final String HELP_FAILURE_MESSAGE="HELP_FAILURE_MESSAGE";

  // menu items
  public static final String HELP_MENU_USE_DATA_MINING="HELP_MENU_USE_DATA_MINING";

  public static final ResourceBundle getBundle() {
    // Loaded once by class name and reused afterwards, so the default locale at the first call
    // decides which bundle serves every later lookup.
    if (instance == null) {
      instance =
          ResourceBundle.getBundle("oracle.dmt.dataminer.help.HelpLrb");
    }
    return instance;
  }

  public static String get(String name) {
    return getBundle().getString(name);
  }

  public static String res(String name) {
    return get(name);
  }

  public Object[][] getContents() {
    return contents;
  }
}

// Stand-in for the host IDE's help id helper: remembers the help topic of a component, which the
// Help button of a JEWTDialog reads from its content.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

public final class HelpUtils {
  private static final String HELP_ID = "oracle.bali.ewt.help.HelpID";

  private HelpUtils() {
  }

  public static void setHelpID(Component component, String helpID) {
    if (component instanceof JComponent)
      ((JComponent)component).putClientProperty(HELP_ID, helpID);
  }

  /** The help topic of the component or of its nearest parent that has one; null if none. */
  public static String getHelpID(Component component) {
    for (Component c = component; c != null; c = c.getParent())
      if (c instanceof JComponent && ((JComponent)c).getClientProperty(HELP_ID) != null)
        return (String)((JComponent)c).getClientProperty(HELP_ID);
    return null;
  }
}

// Stand-in for the host IDE's border helpers: mark a component in error with a red border, and put
// its own border back afterwards.
package oracle.javatools.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

public final class Borders {
  private static final String SAVED_BORDER = "oracle.javatools.ui.Borders.saved";
  private static final Border NO_BORDER = BorderFactory.createEmptyBorder();

  private Borders() {
  }

  public static void attachErrorBorder(JComponent component) {
    if (component.getClientProperty(SAVED_BORDER) == null) {
      Border own = component.getBorder();
      component.putClientProperty(SAVED_BORDER, own != null ? own : NO_BORDER);
    }
    component.setBorder(BorderFactory.createLineBorder(Color.RED));
  }

  /** Puts back the border the component had before attachErrorBorder; otherwise does nothing. */
  public static void restoreBorder(JComponent component) {
    Object saved = component.getClientProperty(SAVED_BORDER);
    if (saved == null)
      return;
    component.putClientProperty(SAVED_BORDER, null);
    component.setBorder(saved == NO_BORDER ? null : (Border)saved);
  }
}

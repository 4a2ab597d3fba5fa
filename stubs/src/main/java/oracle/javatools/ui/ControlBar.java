// Stand-in for the host IDE's control bar: a fixed tool bar of buttons and fields shown in the
// title bar of a ComponentWithTitlebar.
package oracle.javatools.ui;

import javax.swing.JToolBar;

public class ControlBar extends JToolBar {
  public ControlBar() {
    setFloatable(false);
    setRollover(true);
    setBorder(null);
    setOpaque(false);
  }
}

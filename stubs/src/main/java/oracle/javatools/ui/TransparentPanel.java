// Stand-in for the host IDE's panel that lets its parent's background show through.
package oracle.javatools.ui;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel {
  public TransparentPanel() {
    setOpaque(false);
  }
}

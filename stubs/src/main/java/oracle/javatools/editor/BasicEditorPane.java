// Stand-in for the host IDE's plain text editor pane (a read-write text view with a fixed-width
// font).
package oracle.javatools.editor;

import java.awt.Font;

import javax.swing.JEditorPane;

public class BasicEditorPane extends JEditorPane {
  public BasicEditorPane() {
    setContentType("text/plain");
    setFont(new Font(Font.MONOSPACED, Font.PLAIN, getFont() != null ? getFont().getSize() : 12));
  }
}

// Stand-in for the host IDE's exception dialog: a modal error pane with the message, and the
// exception's stack trace in a scrollable box below it.
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public final class ExceptionDialog {
  private ExceptionDialog() {
  }

  public static void showExceptionDialog(Component parent, Throwable t) {
    showExceptionDialog(parent, t, null, null, null);
  }

  public static void showExceptionDialog(Component parent, Throwable t, String title) {
    showExceptionDialog(parent, t, title, null, null);
  }

  public static void showExceptionDialog(Component parent, Throwable t, String title, String message) {
    showExceptionDialog(parent, t, title, message, null);
  }

  /** A null title or message is filled from the exception; the help topic is not used. */
  public static void showExceptionDialog(final Component parent, final Throwable t, final String title,
                                         final String message, String helpTopic) {
    MessageDialog.onEdt(new Callable<Object>() {
      public Object call() {
        String text = message != null ? message : (t != null && t.getMessage() != null ? t.getMessage()
                                                   : String.valueOf(t));
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(new JLabel(text), BorderLayout.NORTH);
        if (t != null) {
          StringWriter trace = new StringWriter();
          t.printStackTrace(new PrintWriter(trace));
          JTextArea details = new JTextArea(trace.toString());
          details.setEditable(false);
          details.setCaretPosition(0);
          JScrollPane scroll = new JScrollPane(details);
          scroll.setPreferredSize(new Dimension(560, 220));
          panel.add(scroll, BorderLayout.CENTER);
        }
        JOptionPane.showMessageDialog(parent, panel, title != null ? title
                                      : UIManager.getString("OptionPane.messageDialogTitle"),
                                      JOptionPane.ERROR_MESSAGE);
        return null;
      }
    });
  }
}

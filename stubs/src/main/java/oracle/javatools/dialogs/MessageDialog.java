// Stand-in for the host IDE's message dialogs: modal option panes that return the user's answer.
// The help topic arguments are accepted and not used (there is no help system here).
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class MessageDialog {
  private static final MessageDialogPersistence s_persistence = new MessageDialogPersistence();
  private static final String DONT_SHOW_AGAIN = "Do not show this message again";

  private MessageDialog() {
  }

  public static MessageDialogPersistence getPersistence() {
    return s_persistence;
  }

  public static void error(Component parent, String message, String title, String helpTopic) {
    show(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void critical(Component parent, String message, String title, String helpTopic) {
    show(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void information(Component parent, String message, String title, String helpTopic) {
    show(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  /** Asks a yes/no question with Yes as the default button; true when Yes was pressed. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic) {
    return confirm(parent, message, title, helpTopic, true);
  }

  /** Asks a yes/no question; yesIsDefault picks the button that Enter presses. */
  public static boolean confirm(final Component parent, final String message, final String title,
                                String helpTopic, final boolean yesIsDefault) {
    return onEdt(new Callable<Boolean>() {
      public Boolean call() {
        Object[] options = { UIManager.getString("OptionPane.yesButtonText"),
                             UIManager.getString("OptionPane.noButtonText") };
        int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE, null, options,
                                                  options[yesIsDefault ? 0 : 1]);
        return answer == 0;
      }
    });
  }

  /** Asks to go on or cancel: 1 when the user goes on, 0 when cancelled or closed. */
  public static int confirmOrCancel(final Component parent, final String message, final String title,
                                    String helpTopic) {
    return onEdt(new Callable<Integer>() {
      public Integer call() {
        int answer = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION,
                                                   JOptionPane.WARNING_MESSAGE);
        return answer == JOptionPane.OK_OPTION ? 1 : 0;
      }
    });
  }

  /**
   * Information with a "do not show again" box. Once the user ticks it, the persistence holds
   * FALSE for the key and the message is skipped.
   */
  public static void optionalInformation(String key, Component parent, String message, String title,
                                         String helpTopic) {
    optional(key, parent, message, title, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION);
  }

  /**
   * A yes/no question with a "do not ask again" box. A skipped question counts as Yes; ticking the
   * box takes effect only when the answer is Yes.
   */
  public static boolean optionalConfirm(String key, Component parent, String message, String title,
                                        String helpTopic) {
    return optional(key, parent, message, title, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
  }

  private static boolean optional(final String key, final Component parent, final String message,
                                  final String title, final int messageType, final int optionType) {
    if (Boolean.FALSE.equals(s_persistence.getConfirmed(key)))
      return true;
    return onEdt(new Callable<Boolean>() {
      public Boolean call() {
        JCheckBox dontShow = new JCheckBox(DONT_SHOW_AGAIN);
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(new javax.swing.JLabel(message), BorderLayout.CENTER);
        panel.add(dontShow, BorderLayout.SOUTH);
        int answer = JOptionPane.showConfirmDialog(parent, panel, title, optionType, messageType);
        boolean yes = answer == JOptionPane.OK_OPTION;
        if (yes && dontShow.isSelected())
          s_persistence.setConfirmed(key, false);
        return yes;
      }
    });
  }

  private static void show(final Component parent, final String message, final String title,
                           final int messageType) {
    onEdt(new Callable<Object>() {
      public Object call() {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
        return null;
      }
    });
  }

  /** Runs a dialog on the event thread and waits for its answer. */
  static <T> T onEdt(Callable<T> dialog) {
    try {
      if (SwingUtilities.isEventDispatchThread())
        return dialog.call();
      final Object[] result = new Object[1];
      final Exception[] failure = new Exception[1];
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          try {
            result[0] = dialog.call();
          } catch (Exception e) {
            failure[0] = e;
          }
        }
      });
      if (failure[0] != null)
        throw failure[0];
      @SuppressWarnings("unchecked")
      T t = (T)result[0];
      return t;
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}

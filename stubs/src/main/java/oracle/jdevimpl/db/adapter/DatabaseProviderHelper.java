package oracle.jdevimpl.db.adapter;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host IDE's helper of connection providers: its password prompter.
 */
public class DatabaseProviderHelper {
    private static final PasswordPrompter PROMPTER = new PasswordPrompter();

    private DatabaseProviderHelper() {
    }

    public static PasswordPrompter getPasswordPrompter() {
        return PROMPTER;
    }

    /**
     * Asks the user for the password of a connection whose properties carry none.
     */
    public static class PasswordPrompter {
        /**
         * Shows a modal password dialog for the properties' user.
         *
         * @return the password typed, or null when the user cancelled (always null without a
         *         display)
         */
        public String prompt(final Properties props) {
            if (GraphicsEnvironment.isHeadless())
                return null;
            final String[] result = new String[1];
            Runnable ask = new Runnable() {
                public void run() {
                    JPasswordField field = new JPasswordField(20);
                    String title = "Connect as " + props.getProperty("user", "");
                    Object connName = props.getProperty("ConnName");
                    if (connName != null)
                        title += " (" + connName + ")";
                    int answer = JOptionPane.showConfirmDialog(null, field, title, JOptionPane.OK_CANCEL_OPTION,
                                                               JOptionPane.PLAIN_MESSAGE);
                    if (answer == JOptionPane.OK_OPTION)
                        result[0] = new String(field.getPassword());
                }
            };
            if (SwingUtilities.isEventDispatchThread()) {
                ask.run();
            } else {
                try {
                    SwingUtilities.invokeAndWait(ask);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
            return result[0];
        }

        /**
         * Ends a prompted connection's use of the properties: the password is removed from them,
         * so it is not kept.
         */
        public void disconnect(Properties props) {
            props.remove("password");
        }
    }
}

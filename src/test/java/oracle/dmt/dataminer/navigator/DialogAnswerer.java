package oracle.dmt.dataminer.navigator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Answers the modal option panes (messages, confirmations, input) that pop up while it is open,
 * so that a test never blocks on them; it keeps the title of each pane it answered. A question
 * gets the answer given (Yes or No); an input pane gets the given text, and so does the first
 * text field of a pane that holds a form.
 */
public final class DialogAnswerer implements AutoCloseable {
    public final List<String> _titles = new CopyOnWriteArrayList<String>();
    private final boolean _yes;
    private final String _input;
    private final Thread _thread;
    private volatile boolean _stop;

    public DialogAnswerer(boolean yes, String input) {
        _yes = yes;
        _input = input;
        _thread = new Thread(this::watch, "DialogAnswerer");
        _thread.setDaemon(true);
        _thread.start();
    }

    private void watch() {
        while (!_stop) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find(w, JOptionPane.class);
                    if (pane != null && pane.getClientProperty(this) == null) {
                        pane.putClientProperty(this, Boolean.TRUE);
                        _titles.add(((JDialog)w).getTitle());
                        SwingUtilities.invokeLater(() -> answer(pane));
                    }
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void answer(JOptionPane pane) {
        if (pane.getWantsInput())
            pane.setInputValue(_input);
        else if (_input != null && find(pane, JTextField.class) != null)
            find(pane, JTextField.class).setText(_input);
        Object[] options = pane.getOptions();
        if (options != null && options.length > 1)
            pane.setValue(options[_yes ? 0 : 1]);
        else
            pane.setValue(_yes ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
    }

    private static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c))
            return type.cast(c);
        if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                T p = find(child, type);
                if (p != null)
                    return p;
            }
        }
        return null;
    }

    public void close() {
        _stop = true;
    }
}

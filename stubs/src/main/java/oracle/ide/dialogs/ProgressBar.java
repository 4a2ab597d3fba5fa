package oracle.ide.dialogs;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Stand-in for the host IDE's progress dialog: runs a task on its own thread while a dialog shows
 * its messages and an optional Cancel button; the task calls setDoneStatus when it ends (the dialog
 * also closes when the task returns).
 */
public class ProgressBar {
    private final JDialog _dialog;
    private final JLabel _message = new JLabel(" ");
    private final JLabel _detail = new JLabel(" ");
    private final JButton _cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
    private final Runnable _task;
    private volatile boolean _cancelled;
    private volatile boolean _done;
    private Runnable _onCancel;

    public ProgressBar(Frame parent, String title, Runnable task, boolean modal) {
        _task = task;
        _dialog = new JDialog(parent, title, modal);
        _dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        JPanel labels = new JPanel(new GridLayout(0, 1));
        labels.add(_message);
        labels.add(_detail);
        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(labels, BorderLayout.NORTH);
        content.add(bar, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(_cancel);
        content.add(buttons, BorderLayout.SOUTH);
        _cancel.setVisible(false);
        _cancel.addActionListener(e -> cancel());
        _dialog.setContentPane(content);
        _dialog.setSize(420, 160);
        _dialog.setLocationRelativeTo(parent);
    }

    public void setCancelable(boolean cancelable) {
        _cancel.setVisible(cancelable);
    }

    /** Runs when the user cancels, after hasUserCancelled turns true. */
    void setCancelAction(Runnable onCancel) {
        _onCancel = onCancel;
    }

    private void cancel() {
        _cancelled = true;
        _cancel.setEnabled(false);
        if (_onCancel != null) {
            _onCancel.run();
        }
    }

    public boolean hasUserCancelled() {
        return _cancelled;
    }

    public void updateProgress(final String message, final String detail) {
        SwingUtilities.invokeLater(() -> {
            _message.setText(message == null || message.isEmpty() ? " " : message);
            _detail.setText(detail == null || detail.isEmpty() ? " " : detail);
        });
    }

    /**
     * Starts the task on its own thread and shows the dialog; a modal one called on the event
     * thread returns only when the task is done.
     */
    public void start(String message, String detail) {
        updateProgress(message, detail);
        Thread t = new Thread(() -> {
            try {
                _task.run();
            } finally {
                setDoneStatus();
            }
        }, "ProgressBar " + _dialog.getTitle());
        t.setDaemon(true);
        t.start();
        if (SwingUtilities.isEventDispatchThread()) {
            if (!_done) {
                _dialog.setVisible(true);
            }
        } else {
            SwingUtilities.invokeLater(() -> {
                if (!_done) {
                    _dialog.setVisible(true);
                }
            });
        }
    }

    /** Marks the task done and closes the dialog. */
    public void setDoneStatus() {
        synchronized (this) {
            _done = true;
            notifyAll();
        }
        SwingUtilities.invokeLater(() -> _dialog.dispose());
    }

    /** Returns when the task is done; on the event thread, events go on being handled meanwhile. */
    public void waitUntilDone() {
        if (_done) {
            return;
        }
        if (EventQueue.isDispatchThread()) {
            final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
            Thread watcher = new Thread(() -> {
                waitOffEventThread();
                loop.exit();
            });
            watcher.setDaemon(true);
            watcher.start();
            loop.enter();
        } else {
            waitOffEventThread();
        }
    }

    private synchronized void waitOffEventThread() {
        while (!_done) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}

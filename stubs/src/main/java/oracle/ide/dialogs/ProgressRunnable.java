package oracle.ide.dialogs;

import javax.swing.SwingUtilities;

import oracle.ide.Ide;

/**
 * Stand-in for the host IDE's background task with a progress dialog: start runs doWork off the
 * event thread while a dialog shows the title and message, then hands the result to finish. A
 * failure of doWork comes back from start as a ProgressException.
 */
public abstract class ProgressRunnable {
    private String _title = "";
    private String _message = "";
    private boolean _cancelable = true;
    private volatile boolean _cancelled;
    private volatile Thread _worker;

    protected abstract Object doWork() throws Exception;

    /** Gets the result of doWork after it is done; nothing by default. */
    protected void finish(Object result) {
    }

    /** Called when the user cancels; interrupts the work. */
    protected void doCancel() {
        _cancelled = true;
        Thread t = _worker;
        if (t != null) {
            t.interrupt();
        }
    }

    public boolean isCancelled() {
        return _cancelled;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public void setMessage(String message) {
        _message = message;
    }

    public void setCancelable(boolean cancelable) {
        _cancelable = cancelable;
    }

    /**
     * Runs the work. With wait, returns after finish has run, with the result; a failure of the work
     * is thrown as a ProgressException. Without wait, returns at once and finish runs later on the
     * event thread (a failure is logged).
     */
    public Object start(boolean wait) {
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        final ProgressBar bar = new ProgressBar(Ide.getMainWindow(), _title, () -> {
            _worker = Thread.currentThread();
            try {
                result[0] = doWork();
            } catch (Throwable t) {
                error[0] = t;
            } finally {
                _worker = null;
            }
        }, wait);
        bar.setCancelable(_cancelable);
        bar.setCancelAction(this::doCancel);
        bar.start(_message, "");
        if (wait) {
            bar.waitUntilDone();
            if (error[0] != null) {
                throw new ProgressException(error[0]);
            }
            finish(result[0]);
            return result[0];
        }
        new Thread(() -> {
            bar.waitUntilDone();
            SwingUtilities.invokeLater(() -> {
                if (error[0] != null) {
                    Ide.log(_title + ": " + error[0]);
                } else {
                    finish(result[0]);
                }
            });
        }).start();
        return null;
    }
}

package oracle.ide.util;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host IDE's simple worker: start runs construct on a new thread, then finished on
 * the event thread; get gives construct's value, waiting for it if needed.
 */
public abstract class SwingWorker {
    private Object _value;
    private boolean _done;
    private Thread _thread;

    /** The work, off the event thread. */
    public abstract Object construct();

    /** Runs on the event thread after construct; nothing by default. */
    public void finished() {
    }

    public void start() {
        Thread t = new Thread(() -> {
            Object v = null;
            try {
                v = construct();
            } finally {
                synchronized (SwingWorker.this) {
                    _value = v;
                    _done = true;
                    _thread = null;
                    SwingWorker.this.notifyAll();
                }
                SwingUtilities.invokeLater(() -> finished());
            }
        });
        synchronized (this) {
            _thread = t;
        }
        t.start();
    }

    /** Interrupts the work thread. */
    public synchronized void interrupt() {
        if (_thread != null) {
            _thread.interrupt();
        }
    }

    /** The value construct returned, waiting for it; null if the wait is interrupted. */
    public synchronized Object get() {
        while (!_done) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return _value;
    }
}

package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host IDE's command processor: keeps the named edit transaction that is open
 * (transactions nest; the outermost names it). What an undo stack records while it is open is
 * one undo step, which the stack closes when the transaction ends.
 */
public final class CommandProcessor {
    private static final CommandProcessor _instance = new CommandProcessor();

    private int _depth;
    private String _name;
    private final List<Runnable> _onEnd = new ArrayList<Runnable>();

    private CommandProcessor() {
    }

    public static CommandProcessor getInstance() {
        return _instance;
    }

    public synchronized void beginTrans(String name) {
        if (_depth++ == 0) {
            _name = name;
        }
    }

    public synchronized void endTrans() {
        if (_depth > 0 && --_depth == 0) {
            // the outermost end closes the transaction as an abort does
            abortTrans();
        }
    }

    /** Ends the open transaction at every level. */
    public synchronized void abortTrans() {
        _depth = 0;
        _name = null;
        for (Runnable r : _onEnd) {
            r.run();
        }
        _onEnd.clear();
    }

    /** Runs r when the open transaction ends. */
    public synchronized void runAtEnd(Runnable r) {
        _onEnd.add(r);
    }

    public synchronized boolean isTransactionActive() {
        return _depth > 0;
    }

    public synchronized String getTransactionName() {
        return _name;
    }
}

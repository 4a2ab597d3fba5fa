package oracle.ide.controller;

/**
 * Stand-in for the host IDE's command processor: keeps the named edit transaction that is open
 * (transactions nest; the outermost names it).
 */
public final class CommandProcessor {
    private static final CommandProcessor _instance = new CommandProcessor();

    private int _depth;
    private String _name;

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
            _name = null;
        }
    }

    /** Ends the open transaction at every level. */
    public synchronized void abortTrans() {
        _depth = 0;
        _name = null;
    }

    public synchronized boolean isTransactionActive() {
        return _depth > 0;
    }

    public synchronized String getTransactionName() {
        return _name;
    }
}

package oracle.ide.cmd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the host IDE's exit command: keeps the shutdown hooks that run when the main window
 * closes.
 */
public final class ExitCommand {
    private static final List<ShutdownHook> _hooks = new CopyOnWriteArrayList<ShutdownHook>();

    private ExitCommand() {
    }

    public static void addShutdownHook(ShutdownHook hook) {
        if (!_hooks.contains(hook)) {
            _hooks.add(hook);
        }
    }

    public static void removeShutdownHook(ShutdownHook hook) {
        _hooks.remove(hook);
    }

    /**
     * Asks every hook whether it may shut down; if all agree, shuts each down.
     * @return whether the hooks were shut down
     */
    public static boolean runShutdownHooks() {
        for (ShutdownHook h : _hooks) {
            if (!h.canShutdown()) {
                return false;
            }
        }
        for (ShutdownHook h : _hooks) {
            try {
                h.shutdown();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}

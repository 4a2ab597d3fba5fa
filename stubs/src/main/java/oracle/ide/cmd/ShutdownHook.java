package oracle.ide.cmd;

/**
 * Stand-in for the host IDE's shutdown hook: asked whether the program may exit, then told to
 * shut down.
 */
public interface ShutdownHook {
    boolean canShutdown();

    void shutdown();
}

package oracle.ide.util;

/**
 * Stand-in for the host IDE's diagnostics: prints a line to stderr.
 */
public final class Assert {
    private Assert() {
    }

    public static void println(Object message) {
        System.err.println(message);
    }
}

/*
 * valueOf gives TRUE or FALSE, never PARTIAL.
 */
package oracle.ide.util;

/**
 * Stand-in for the host IDE's three-valued boolean: true, false, or partly.
 */
public final class TriStateBoolean {
    public static final TriStateBoolean TRUE = new TriStateBoolean("TRUE");
    public static final TriStateBoolean FALSE = new TriStateBoolean("FALSE");
    public static final TriStateBoolean PARTIAL = new TriStateBoolean("PARTIAL");

    private final String _name;

    private TriStateBoolean(String name) {
        _name = name;
    }

    public static TriStateBoolean valueOf(boolean b) {
        return b ? TRUE : FALSE;
    }

    public String toString() {
        return _name;
    }
}

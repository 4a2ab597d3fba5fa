package oracle.jdeveloper.db;

import java.util.EventObject;

/**
 * Stand-in for the host IDE's event of its connection store: which named connection was added,
 * removed or updated.
 */
public class ConnectionsEvent extends EventObject {
    private final String _name;
    private final String _originalName;

    public ConnectionsEvent(Object source, String name, String originalName) {
        super(source);
        _name = name;
        _originalName = originalName;
    }

    /** The connection's name (after a rename, the new one). */
    public String getName() {
        return _name;
    }

    /** The connection's name before the change; the same as getName unless it was renamed. */
    public String getOriginalName() {
        return _originalName;
    }
}

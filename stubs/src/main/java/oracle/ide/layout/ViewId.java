package oracle.ide.layout;

/**
 * Stand-in for the host IDE's view id: a view type and a name within it.
 */
public class ViewId {
    private final String _type;
    private final String _name;

    public ViewId(String type, String name) {
        _type = type;
        _name = name;
    }

    public String getType() {
        return _type;
    }

    public String getName() {
        return _name;
    }

    public String getId() {
        return _type + "." + _name;
    }

    public boolean equals(Object o) {
        return o instanceof ViewId && getId().equals(((ViewId) o).getId());
    }

    public int hashCode() {
        return getId().hashCode();
    }

    public String toString() {
        return getId();
    }
}

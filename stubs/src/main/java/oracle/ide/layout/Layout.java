package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host IDE's window layout: a named arrangement of the main window's views, with named
 * properties.
 */
public class Layout {
    private final String _name;
    private final Map<String, String> _properties = new HashMap<String, String>();

    public Layout(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public String getProperty(String key) {
        return _properties.get(key);
    }

    public void setProperty(String key, String value) {
        _properties.put(key, value);
    }
}

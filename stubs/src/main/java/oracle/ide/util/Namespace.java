package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host IDE's namespace: named values a wizard or dialog shares with its pages.
 */
public class Namespace {
    private final Map<String, Object> _values = new HashMap<String, Object>();

    public synchronized Object get(String key) {
        return _values.get(key);
    }

    public synchronized void put(String key, Object value) {
        _values.put(key, value);
    }

    public synchronized Object remove(String key) {
        return _values.remove(key);
    }

    public synchronized boolean containsKey(String key) {
        return _values.containsKey(key);
    }
}

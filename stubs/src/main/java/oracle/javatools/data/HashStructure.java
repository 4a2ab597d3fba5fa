// Stand-in for the host IDE's nested settings map: named values, child maps and lists, with
// listeners told of every change made through the put methods.
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HashStructure {
  private final Map<String, Object> _values = new LinkedHashMap<String, Object>();
  private final List<StructureChangeListener> _listeners = new ArrayList<StructureChangeListener>();

  public static HashStructure newInstance() {
    return new HashStructure();
  }

  public synchronized Object get(String key) {
    return _values.get(key);
  }

  public void put(String key, Object value) {
    Object old;
    synchronized (this) {
      old = value == null ? _values.remove(key) : _values.put(key, value);
    }
    if (old == null ? value != null : !old.equals(value))
      fireChanged(new ChangeInfo(key, old, value));
  }

  public String getString(String key, String defaultValue) {
    Object value = get(key);
    return value != null ? value.toString() : defaultValue;
  }

  public void putString(String key, String value) {
    put(key, value);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    Object value = get(key);
    if (value instanceof Boolean)
      return (Boolean)value;
    return value != null ? Boolean.parseBoolean(value.toString()) : defaultValue;
  }

  public void putBoolean(String key, boolean value) {
    put(key, Boolean.valueOf(value));
  }

  public int getInt(String key, int defaultValue) {
    Object value = get(key);
    if (value instanceof Number)
      return ((Number)value).intValue();
    try {
      return value != null ? Integer.parseInt(value.toString().trim()) : defaultValue;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  public void putInt(String key, int value) {
    put(key, Integer.valueOf(value));
  }

  private HashStructure getHashStructure(String key) {
    Object value = get(key);
    return value instanceof HashStructure ? (HashStructure)value : null;
  }

  /** The child map under key, made empty if there is none. */
  public synchronized HashStructure getOrCreateHashStructure(String key) {
    HashStructure child = getHashStructure(key);
    if (child == null) {
      child = new HashStructure();
      _values.put(key, child);
    }
    return child;
  }

  private ListStructure getListStructure(String key) {
    Object value = get(key);
    return value instanceof ListStructure ? (ListStructure)value : null;
  }

  /** The list under key, made empty if there is none. */
  public synchronized ListStructure getOrCreateListStructure(String key) {
    ListStructure list = getListStructure(key);
    if (list == null) {
      list = new ListStructure();
      _values.put(key, list);
    }
    return list;
  }

  public synchronized void addStructureChangeListener(StructureChangeListener listener) {
    if (!_listeners.contains(listener))
      _listeners.add(listener);
  }

  private void fireChanged(ChangeInfo info) {
    List<StructureChangeListener> listeners;
    synchronized (this) {
      if (_listeners.isEmpty())
        return;
      listeners = new ArrayList<StructureChangeListener>(_listeners);
    }
    StructureChangeEvent event = new StructureChangeEvent(this, new ChangeInfo[] { info });
    for (StructureChangeListener listener : listeners)
      listener.structureValuesChanged(event);
  }
}

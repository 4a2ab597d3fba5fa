package ilog.views.sdm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Stand-in for the host diagram library's data model: a list of objects, some of them links
 * between two others, each with named properties. An engine draws every object that is not a link
 * as a box at the properties "x" and "y" (numbers) labelled with the property "label" (or the
 * object's text), and every link as a line. Subclasses may keep their data elsewhere by
 * overriding the methods below. Change listeners hear of every change, once per update when the
 * changes are made between beginUpdate and endUpdate.
 */
public class IlvSDMModel {
    private final List<Object> _objects = new ArrayList<Object>();
    private final Map<Object, Object[]> _ends = new IdentityHashMap<Object, Object[]>();
    private final Map<Object, Map<String, Object>> _properties = new IdentityHashMap<Object, Map<String, Object>>();
    private final List<ChangeListener> _listeners = new ArrayList<ChangeListener>();
    private int _updateLevel;
    private boolean _changed;

    /**
     * @return the objects, nodes and links, in the order they were added
     */
    public Enumeration getObjects() {
        return Collections.enumeration(new ArrayList<Object>(_objects));
    }

    public boolean contains(Object object) {
        return _objects.contains(object);
    }

    public void addObject(Object object) {
        if (!_objects.contains(object)) {
            _objects.add(object);
            fireModelChanged();
        }
    }

    /**
     * Adds a link from one object of the model to another.
     */
    public void addLink(Object link, Object from, Object to) {
        _ends.put(link, new Object[] { from, to });
        if (!_objects.contains(link)) {
            _objects.add(link);
        }
        fireModelChanged();
    }

    /**
     * Removes the object; for an object that is not a link, the links to and from it go too. The
     * properties of removed objects are kept, so an object added again has them back.
     */
    public void removeObject(Object object) {
        if (!isLink(object)) {
            for (Object link : getLinks(object)) {
                _objects.remove(link);
            }
        }
        _objects.remove(object);
        fireModelChanged();
    }

    public boolean isLink(Object object) {
        return _ends.containsKey(object);
    }

    public Object getFrom(Object link) {
        Object[] ends = _ends.get(link);
        return ends == null ? null : ends[0];
    }

    public Object getTo(Object link) {
        Object[] ends = _ends.get(link);
        return ends == null ? null : ends[1];
    }

    /**
     * @return the links of the model that start or end at the object
     */
    public List<Object> getLinks(Object object) {
        List<Object> links = new ArrayList<Object>();
        for (Object o : _objects) {
            if (isLink(o) && (getFrom(o) == object || getTo(o) == object)) {
                links.add(o);
            }
        }
        return links;
    }

    public Object getObjectProperty(Object object, String property) {
        Map<String, Object> props = _properties.get(object);
        return props == null ? null : props.get(property);
    }

    /**
     * @return the names of the properties set on the object, sorted
     */
    public String[] getObjectPropertyNames(Object object) {
        Map<String, Object> props = _properties.get(object);
        if (props == null) {
            return new String[0];
        }
        String[] names = props.keySet().toArray(new String[0]);
        java.util.Arrays.sort(names);
        return names;
    }

    public void setObjectProperty(Object object, String property, Object value) {
        Map<String, Object> props = _properties.get(object);
        if (props == null) {
            props = new HashMap<String, Object>();
            _properties.put(object, props);
        }
        props.put(property, value);
        fireModelChanged();
    }

    /**
     * Holds back change events until the matching endUpdate; updates nest.
     */
    public void beginUpdate() {
        _updateLevel++;
    }

    public void endUpdate() {
        if (_updateLevel > 0 && --_updateLevel == 0 && _changed) {
            fireModelChanged();
        }
    }

    public void addChangeListener(ChangeListener l) {
        _listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) {
        _listeners.remove(l);
    }

    /**
     * Tells the listeners that the model changed, or notes it until the current update ends.
     * Subclasses that keep their own data call this after changing it.
     */
    public void fireModelChanged() {
        if (_updateLevel > 0) {
            _changed = true;
            return;
        }
        _changed = false;
        ChangeEvent e = new ChangeEvent(this);
        for (ChangeListener l : new ArrayList<ChangeListener>(_listeners)) {
            l.stateChanged(e);
        }
    }
}

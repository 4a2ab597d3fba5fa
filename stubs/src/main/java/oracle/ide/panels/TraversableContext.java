package oracle.ide.panels;

import oracle.ide.config.Preferences;
import oracle.ide.util.Namespace;
import oracle.javatools.data.PropertyStorage;

/**
 * Stand-in for the host IDE's page context: the shared named data of a dialog or wizard, the
 * direction of the step being taken, the property storage that preference pages edit and the
 * wizard's callbacks.
 */
public class TraversableContext {
    /** Pages compare the direction with 2 to learn of a step back. */
    public static final int NO_TRAVERSAL = 0;
    public static final int FORWARD_TRAVERSAL = 1;
    public static final int BACKWARD_TRAVERSAL = 2;

    /** Key of the data entry that holds the PropertyStorage, if not the preferences. */
    public static final String PROPERTY_STORAGE_KEY = "oracle.ide.panels.propertyStorage";

    private final Namespace _data;
    private int _direction;
    private WizardCallbacks _callbacks;

    public TraversableContext(Namespace data, int direction) {
        _data = data;
        _direction = direction;
    }

    public Namespace getDataNamespace() {
        return _data;
    }

    public Object get(String key) {
        return _data.get(key);
    }

    public void put(String key, Object value) {
        _data.put(key, value);
    }

    public int getDirection() {
        return _direction;
    }

    public void setDirection(int direction) {
        _direction = direction;
    }

    /** The storage held under PROPERTY_STORAGE_KEY, else the preferences. */
    public PropertyStorage getPropertyStorage() {
        Object ps = _data.get(PROPERTY_STORAGE_KEY);
        return ps instanceof PropertyStorage ? (PropertyStorage) ps : Preferences.getPreferences();
    }

    public WizardCallbacks getWizardCallbacks() {
        return _callbacks;
    }

    public void setWizardCallbacks(WizardCallbacks callbacks) {
        _callbacks = callbacks;
    }
}

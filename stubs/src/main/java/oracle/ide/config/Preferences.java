package oracle.ide.config;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Stand-in for the host IDE's preferences: the one property storage that preference pages and
 * settings objects read and write while the program runs.
 */
public class Preferences implements PropertyStorage {
    private static final Preferences _instance = new Preferences();

    private final HashStructure _properties = HashStructure.newInstance();

    private Preferences() {
    }

    public static Preferences getPreferences() {
        return _instance;
    }

    public HashStructure getProperties() {
        return _properties;
    }
}

package oracle.ide.util;

/**
 * Stand-in for the host IDE's string property store.
 */
public interface PropertyAccess {
    String getProperty(String key, String defaultValue);

    void setProperty(String key, String value);

    void removeProperty(String key);
}

package oracle.dmt.dataminer.sqlworksheet;

/**
 * Abstraction of a property access
 */
public interface PropertyAccess {

    /**
     * Get a property
     */
    public String getProperty(
        String name,
        String defaultValue);

    /**
     * Set a property
     */
    public Object setProperty(
        String name,
        String value);

    /**
     * Remove a property
     */
    public Object removeProperty(
        String name);

}

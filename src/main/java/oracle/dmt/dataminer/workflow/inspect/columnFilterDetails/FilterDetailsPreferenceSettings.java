/*
 * Holds the filter details node's automatic specification preference in a structure kept inside
 * the given property storage, which getInstance finds or creates under this class's name.
 */
package oracle.dmt.dataminer.workflow.inspect.columnFilterDetails;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the filter details node's preference node. The automatic specification setting is on while
 * it is unset.
 */
public class FilterDetailsPreferenceSettings extends DataMinerPreferenceSettings {
    /**
     * The fully qualified class name is the key of this settings structure in the storage.
     */
    private static final String DATA_KEY = FilterDetailsPreferenceSettings.class.getName();

    public static final String AUTOMATIC_SETTING = "AUTOMATIC_SETTING";

    private FilterDetailsPreferenceSettings(HashStructure hash) {
        super(hash);
    }

    public static FilterDetailsPreferenceSettings getInstance(PropertyStorage ps) {
        // Each call builds a new wrapper, so the value lives in the stored structure rather than
        // in any one instance.
        return new FilterDetailsPreferenceSettings(findOrCreate(ps, DATA_KEY));
    }

    public Boolean getAutomaticSetting() {
        return _hash.getBoolean(AUTOMATIC_SETTING, true);
    }

    public void setAutomaticSetting(Boolean value) {
        _hash.putBoolean(AUTOMATIC_SETTING, value);
    }
}

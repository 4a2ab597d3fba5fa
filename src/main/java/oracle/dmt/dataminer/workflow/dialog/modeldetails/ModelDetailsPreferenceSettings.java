/*
 * Each getInstance call builds a new wrapper over the structure that findOrCreate returns for
 * DATA_KEY, and the getter and setter read and write one boolean key of that structure.
 */
package oracle.dmt.dataminer.workflow.dialog.modeldetails;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Model details node preferences, kept in the given property storage under DATA_KEY. A flag that
 * is missing reads as true.
 */
public class ModelDetailsPreferenceSettings extends DataMinerPreferenceSettings {
    protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.ModelDetailsPreferenceSettings";

    /**
     * Private, so instances come only from the getInstance methods.
     */
    private ModelDetailsPreferenceSettings(HashStructure hash) {
        super(hash);
    }

    /**
     * Uses the IDE's global preferences as the storage.
     */
    public static ModelDetailsPreferenceSettings getInstance() {
        return getInstance(Preferences.getPreferences());
    }

    public static ModelDetailsPreferenceSettings getInstance(PropertyStorage storage) {
        return new ModelDetailsPreferenceSettings(findOrCreate(storage, DATA_KEY));
    }

    public void setAutomaticSetting(boolean automaticSetting) {
        // Writes under the same key that getAutomaticSetting reads, so the two key strings must
        // stay identical.
        _hash.putBoolean("automatic_setting", automaticSetting);
    }

    public boolean getAutomaticSetting() {
        return _hash.getBoolean("automatic_setting", true);
    }
}

package oracle.dmt.dataminer.runner;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the workflow jobs preference node: how old a job may be and still be listed, whether the
 * jobs window follows the connection selected in the navigator, and the connection it shows
 * first.
 */
public class RunnerPreferencesSettings extends DataMinerPreferenceSettings {
    /**
     * The node is found by class name, so renaming or moving this class orphans stored settings.
     */
    protected static final String DATA_KEY = RunnerPreferencesSettings.class.getName();

    public static final String MAX_JOB_AGE = "MAX_JOB_AGE";
    public static final String AUTO_SELECT_CONNECTION = "AUTO_SELECT_CONNECTION";
    public static final String DEFAULT_CONNECTION_NAME = "DEFAULT_CONNECTION_NAME";

    private RunnerPreferencesSettings(HashStructure hash) {
        super(hash);
    }

    /**
     * Reads the global IDE preferences.
     */
    public static RunnerPreferencesSettings getInstance() {
        return getInstance(Preferences.getPreferences());
    }

    public static RunnerPreferencesSettings getInstance(PropertyStorage ps) {
        return new RunnerPreferencesSettings(findOrCreate(ps, DATA_KEY));
    }

    /**
     * @return the age in hours above which jobs are not listed.
     */
    public int getMaxJobAge() {
        return _hash.getInt(MAX_JOB_AGE, 24);
    }

    public void setMaxJobAgeName(int hours) {
        _hash.putInt(MAX_JOB_AGE, hours);
    }

    public boolean getAutoSelectConnection() {
        return _hash.getBoolean(AUTO_SELECT_CONNECTION, true);
    }

    public void setAutoSelectConnection(boolean value) {
        _hash.putBoolean(AUTO_SELECT_CONNECTION, value);
    }

    /**
     * @return the connection the jobs window shows first, or null when none was kept.
     */
    public String getDefaultConnectionName() {
        return _hash.getString(DEFAULT_CONNECTION_NAME, null);
    }

    public void setDefaultConnectionName(String name) {
        _hash.putString(DEFAULT_CONNECTION_NAME, name);
    }
}

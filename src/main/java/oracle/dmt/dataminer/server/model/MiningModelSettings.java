package oracle.dmt.dataminer.server.model;

import java.util.MissingResourceException;
import java.util.Vector;

/**
 * One setting of a mining model as the dictionary lists it: owner, model, setting name, value and
 * type (DEFAULT or INPUT).
 */
public class MiningModelSettings
{
    private final String _owner;
    private final String _modelName;
    private final String _settingName;
    String _settingValue;
    private final String _settingType;

    public MiningModelSettings(String owner, String modelName, String settingName, String settingValue,
                               String settingType)
    {
        _owner = owner;
        _modelName = modelName;
        _settingName = settingName;
        _settingValue = settingValue;
        _settingType = settingType;
    }

    public String getOwner() { return _owner; }

    public String getModelName() { return _modelName; }

    public String getSettingName() { return _settingName; }

    public String getSettingValue() { return _settingValue; }

    public String getSettingType() { return _settingType; }

    /**
     * The setting of that name in the list, or null.
     */
    public static MiningModelSettings findSetting(String settingName, Vector<MiningModelSettings> settings)
    {
        if (settings == null)
            return null;
        for (MiningModelSettings s : settings)
            if (s.getSettingName().equals(settingName))
                return s;
        return null;
    }

    /**
     * The display name of a setting, or null for a setting the viewers do not show.
     */
    public static String translateModelSettingsName(String settingName)
    {
        return translate(settingName);
    }

    /**
     * The display text of a setting value, or null when the value has none (numbers, names).
     */
    public static String translateModelSettingsValue(String settingValue)
    {
        return translate(settingValue);
    }

    private static String translate(String key)
    {
        if (key == null)
            return null;
        try
        {
            return ModelLrb.get(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}

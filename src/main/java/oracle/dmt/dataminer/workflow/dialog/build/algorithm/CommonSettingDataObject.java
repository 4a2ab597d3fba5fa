package oracle.dmt.dataminer.workflow.dialog.build.algorithm;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;

/**
 * The algorithm settings of one model while its settings panel edits them: the current value of
 * each setting by name, the value it had when the panel loaded it (its backup), and the
 * validation error of the last apply. Settings never set take the algorithm's default.
 */
public class CommonSettingDataObject {
    /** Defaults of the settings the panels edit, as the algorithm documents them. */
    private static final Map<String, String> DEFAULTS = new HashMap<String, String>();
    static {
        DEFAULTS.put(ServerConstants.DTSettings.TREE_IMPURITY_METRIC, ServerConstants.DTSettings.TREE_IMPURITY_GINI_STR);
        DEFAULTS.put(ServerConstants.DTSettings.TREE_TERM_MAX_DEPTH, "7");
        DEFAULTS.put(ServerConstants.DTSettings.TREE_TERM_MINREC_NODE, "10");
        DEFAULTS.put(ServerConstants.DTSettings.TREE_TERM_MINPCT_NODE, "0.05");
        DEFAULTS.put(ServerConstants.DTSettings.TREE_TERM_MINREC_SPLIT, "20");
        DEFAULTS.put(ServerConstants.DTSettings.TREE_TERM_MINPCT_SPLIT, "0.1");
    }

    private final ModelType _model;
    private final Locale _locale;
    private final Map<String, String> _values = new HashMap<String, String>();
    private final Map<String, Object> _backups = new HashMap<String, Object>();
    private String _validationError;

    /**
     * @param values the model's settings as known so far (name to value), may be empty
     */
    public CommonSettingDataObject(ModelType model, Map<String, String> values, Locale locale) {
        _model = model;
        _locale = locale == null ? Locale.getDefault() : locale;
        if (values != null)
            _values.putAll(values);
    }

    public ModelType getModel() {
        return _model;
    }

    public Locale getLocale() {
        return _locale;
    }

    /** The setting's value, or its default; null for a setting without either. */
    public String getModelSettingStringValue(String name) {
        String value = _values.get(name);
        return value != null ? value : DEFAULTS.get(name);
    }

    /** The setting's value as a number; null when it has none or it is not a number. */
    public BigDecimal getModelSettingNumValue(String name) {
        String value = getModelSettingStringValue(name);
        if (value == null)
            return null;
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Records the value a setting had when it was loaded into the panel. */
    public void setBackupValue(String name, Object value) {
        _backups.put(name, value);
    }

    public Object getBackupValue(String name) {
        return _backups.get(name);
    }

    /**
     * Starts applying the panel: the error of an earlier apply no longer counts.
     */
    public void setCommonPerformanceOption() {
        _validationError = null;
    }

    /** Sets a setting; a number is kept in its plain decimal form. */
    public void setValue(String name, Object value) {
        if (value == null)
            _values.remove(name);
        else if (value instanceof BigDecimal)
            _values.put(name, ((BigDecimal)value).toPlainString());
        else if (value instanceof Number)
            _values.put(name, new BigDecimal(value.toString()).toPlainString());
        else
            _values.put(name, value.toString());
    }

    public void setValidationError(String message) {
        _validationError = message;
    }

    /** The message of the last apply's failed check, or null. */
    public String getValidationError() {
        return _validationError;
    }

    /** Whether some setting now differs from the value it was loaded with. */
    public boolean isModified() {
        for (Map.Entry<String, Object> backup : _backups.entrySet()) {
            String now = getModelSettingStringValue(backup.getKey());
            Object was = backup.getValue();
            if (was instanceof BigDecimal) {
                BigDecimal current = getModelSettingNumValue(backup.getKey());
                if (current == null || current.compareTo((BigDecimal)was) != 0)
                    return true;
            } else if (was == null ? now != null : !was.toString().equals(now)) {
                return true;
            }
        }
        return false;
    }

    /** The settings set so far, name to value. */
    public Map<String, String> getValues() {
        return new HashMap<String, String>(_values);
    }
}

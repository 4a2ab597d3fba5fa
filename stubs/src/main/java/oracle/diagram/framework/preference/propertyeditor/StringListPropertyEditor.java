package oracle.diagram.framework.preference.propertyeditor;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

import oracle.bali.inspector.InspectorPropertyEditor;

/**
 * Stand-in for the host diagram framework's inspector editor of a value chosen from a list of
 * texts; its inline editor is a combo box of them.
 */
public class StringListPropertyEditor extends InspectorPropertyEditor {
    private final String[] _choices;
    private Object _value;

    public StringListPropertyEditor(String[] choices) {
        _choices = choices == null ? new String[0] : choices.clone();
    }

    /**
     * Takes the choices from the bundle's entry: a string array, or a text of comma-separated
     * choices.
     */
    public StringListPropertyEditor(ResourceBundle bundle, String key) {
        Object entry = bundle.getObject(key);
        if (entry instanceof String[]) {
            _choices = ((String[])entry).clone();
        } else {
            String[] parts = String.valueOf(entry).split(",");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = parts[i].trim();
            }
            _choices = parts;
        }
    }

    public String[] getTags() {
        return _choices.clone();
    }

    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    public String getAsText() {
        return _value == null ? "" : _value.toString();
    }

    public Component getInlineEditor() {
        JComboBox<String> combo = new JComboBox<String>(_choices);
        combo.setSelectedItem(getAsText());
        return combo;
    }
}

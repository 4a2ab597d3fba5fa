package oracle.diagram.framework.preference.propertyeditor;

import oracle.bali.inspector.InspectorPropertyEditor;

/**
 * Stand-in for the host diagram framework's inspector editor of a text value.
 */
public class StringPropertyEditor extends InspectorPropertyEditor {
    private Object _value;

    public StringPropertyEditor() {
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
}

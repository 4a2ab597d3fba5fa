/*
 * Property whose value is the index of the chosen entry in a fixed array of strings. getValue and
 * setValue deal in that Integer index, while getDisplayValue gives the chosen string and
 * getContent gives the full list for the string-list editor.
 */
package oracle.dmt.dataminer.inspector;

import oracle.bali.inspector.PropertyEditorFactory;

public class ODMrListProperty extends ODMrProperty {

    // the values are copied so the caller's array is not shared
    private String[] content;
    private Integer  currentIndex;

    public ODMrListProperty(String id, String name, String[] values,
            int selectedIndex, String displayName, String description,
            ODMrPropertyGroup group, Class<? extends PropertyEditorFactory> editorFactory) {
        super(id, name, displayName, description, group, editorFactory);
        content = new String[values.length];
        System.arraycopy(values, 0, content, 0, content.length);
        currentIndex = new Integer(selectedIndex);
        // List rows always report editable, so the model's isCellEditable defers to the superclass
        // for them.
        editable = true;
    }

    @Override
    public String[] getContent() {
        return content;
    }

    @Override
    public String getDisplayValue() {
        // Example: with content {"A","B","C"} and index 1, this returns "B"; an index outside the
        // array throws.
        return content[currentIndex.intValue()];
    }

    public void setValue(
            final Object value) {
        // Unlike the base class this ignores the editable flag, and the value must be an Integer
        // index.
        assert false != (value instanceof Integer);

        currentIndex = (Integer) value;
    }

    public Object getValue() {
        // we return the selected index instead of the value
        return currentIndex;
    }

}

/*
 * Holds one inspector row: an id, a name, display text, a group, a value, an editable flag and the
 * editor factory class that the model instantiates for it. The public constructor sets every
 * field, while the protected one leaves value and editable to subclasses such as the list
 * property. setValue changes the value only when the editable flag is set.
 */
package oracle.dmt.dataminer.inspector;

import java.util.Objects;

import oracle.bali.inspector.PropertyEditorFactory;

public class ODMrProperty {

    protected String id;
    protected String name;
    protected String displayName;
    protected String description;
    protected ODMrPropertyGroup group;
    protected Boolean editable;
    protected Object value;
    /**
     * A class rather than an instance; the model creates the instance and caches it per row.
     */
    protected Class<? extends PropertyEditorFactory> editorClass;

    public ODMrProperty(String id, String name, Object value,
                        String displayName, String description,
                        ODMrPropertyGroup group, Class<? extends PropertyEditorFactory> editorName,
                        Boolean editable) {

        this(id, name, displayName, description, group, editorName);

        this.value = value;
        this.editable = editable;
    }

    /**
     * Leaves value and editable null, so a subclass using it must set editable itself, since
     * setValue and callers of isEditable unbox it.
     */
    protected ODMrProperty(String id, String name, String displayName,
                           String description, ODMrPropertyGroup group, Class<? extends PropertyEditorFactory> editorName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.group = group;
        this.editorClass = editorName;
    }

    /**
     * Sets the property value if the property is editable.
     * 
     * @param newValue the new value
     */
    public void setValue(
            final Object newValue) {
        // A non-editable property silently keeps its old value, and the model's setValueAt gives
        // no signal either.
        if (editable) {
            value = newValue;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A single-entry list of the value's text, used as the choices when the string-list editor is
     * created for this row. Example: value 42 gives {"42"}. value must be non-null.
     */
    public String[] getContent() {
        return new String[] { value.toString() };
    }

    public ODMrPropertyGroup getGroup() {
        return group;
    }

    public Boolean isEditable() {
        return editable;
    }

    public Class<? extends PropertyEditorFactory> getEditorFactory() {
        return editorClass;
    }

    /**
     * The same as getValue here; the list subclass overrides it to return the chosen string.
     */
    public Object getDisplayValue() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * This overloads Object.equals rather than overriding it, so collections and hash lookups do
     * not call it. All fields are compared with Objects.equals.
     */
    public boolean equals(ODMrProperty property) {
        if (Objects.equals(this.id, property.id) && Objects.equals(this.name, property.name) &&
            Objects.equals(this.value, property.value) &&
            Objects.equals(this.displayName, property.displayName) &&
            Objects.equals(this.description, property.description) &&
            Objects.equals(this.group, property.group) &&
            Objects.equals(this.editorClass, property.editorClass) &&
            Objects.equals(this.editable, property.editable)) {
            return true;
        }

        return false;
    }

}

/*
 * Holds one inspector property's id, names, description, group, editor class, editability flag and
 * value, and gates value changes on that flag. The public constructor chains to the protected one
 * for the descriptive fields and then sets value and editable. A subclass that uses only the
 * protected constructor leaves both fields null until it sets them.
 */
package oracle.dmt.dataminer.inspector;

import java.util.Objects;

import oracle.bali.inspector.InspectorPropertyEditor;

public class ODMrBaseProperty  {
    protected String id;
    protected String name;
    protected String displayName;
    protected String description;
    protected ODMrPropertyGroup group;
    /**
     * Boxed, so it can be null; setValue unboxes it and would then throw NullPointerException.
     */
    protected Boolean editable;
    protected Object  value;
    protected Class<? extends InspectorPropertyEditor>  editorClass;
    
    public ODMrBaseProperty(String id, 
                            String name , 
                            Object value,
                            String displayName, 
                            String description, 
                            ODMrPropertyGroup group, 
                            Class<? extends InspectorPropertyEditor> editorClass,
                            Boolean isEditable)
    {
        this( id, name, displayName, description ,group , editorClass );
        // Set after chaining because the protected constructor takes no value or editable
        // argument.
        this.value=value ;
        this.editable=isEditable;
    }

    
    protected ODMrBaseProperty(String id, 
                               String name, 
                               String displayName,
                               String description, 
                               ODMrPropertyGroup group, 
                               Class<? extends InspectorPropertyEditor> editorClass)
    {
        super();
        this.id = id; 
        this.name = name;
        this.displayName = displayName;
        this.description = description;
        this.group = group;
        this.editorClass =editorClass;
    }

    public void setValue(Object parameterValue) {
        // When editable is false, the new value is ignored without any signal to the caller.
        if(this.editable){
            value = parameterValue ;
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


    @SuppressWarnings("oracle.jdeveloper.java.insufficient-comment")
    public String[] getContent() {
        // Wraps the value's string form in a one-element array; a null value throws
        // NullPointerException.
        return  new String[] { value.toString() };
    }

    public ODMrPropertyGroup getGroup() {
        return group;
    }

    public Boolean isEditable() {
        return editable;
    }

    public Class<? extends InspectorPropertyEditor> getInspectorPropertyEditorClass() {
        return editorClass;
    }

    /**
     * Returns the raw value, the same object getValue returns.
     */
    public Object getDisplayValue() { 
        return value  ; 
    }

    public Object getValue() {
        return value;
    }
    
    /**
     * Overloads equals rather than overriding equals(Object), so collections never call it. Each
     * field is compared with Objects.equals, and a null argument throws NullPointerException.
     */
    public boolean equals(ODMrBaseProperty p2){
        // Two properties match only when all eight fields match, including value and editor class.
        if( 
         Objects.equals(this.id, p2.id) 
         && Objects.equals(this.name, p2.name)
         && Objects.equals(this.value, p2.value)
         && Objects.equals(this.displayName, p2.displayName)
         && Objects.equals(this.description, p2.description)
         && Objects.equals(this.group, p2.group )
         && Objects.equals(this.editorClass, p2.editorClass )
         && Objects.equals(this.editable, p2.editable)                
        )
            return true;
        else 
            return false ;   
    }
}

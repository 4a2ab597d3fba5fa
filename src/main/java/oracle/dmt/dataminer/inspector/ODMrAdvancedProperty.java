/*
 * Models an always-editable property that is edited as a whole object. The property itself serves
 * as the editor value, and its display name is the displayed value.
 */
package oracle.dmt.dataminer.inspector;

import oracle.bali.inspector.PropertyEditorFactory;

public class ODMrAdvancedProperty extends ODMrProperty{
    public ODMrAdvancedProperty(String id, 
                                String name , 
                                Object value, 
                                String displayName, 
                                String description, 
                                ODMrPropertyGroup group, 
                                Class<? extends PropertyEditorFactory> editorClass  )
    {
        super(id,name,value,displayName,description,group,editorClass, Boolean.valueOf(true));
    }
    
    @Override
    public void setValue(Object parameterValue) {
        // Copies every field from the given property without the base editable check; anything
        // that is not an ODMrProperty throws ClassCastException.
        ODMrProperty p = (ODMrProperty)parameterValue;
        id=p.id;
        name=p.name;
        value=p.value;
        displayName=p.displayName;
        description=p.description;
        group=p.group;
        editorClass=p.editorClass;
        editable=p.editable;
    }


    public Object getDisplayValue() {
        return getDisplayName() ;
    }
    
    public Object getValue() {
        return this;
    }
    
    @Override
    public String toString() {
        // Throws NullPointerException when value is null.
        return value.toString();
    }

    /**
     * Replaces value directly, bypassing setValue.
     */
    public void setTextValue(Object newValue) {
        value = newValue;
    }
}

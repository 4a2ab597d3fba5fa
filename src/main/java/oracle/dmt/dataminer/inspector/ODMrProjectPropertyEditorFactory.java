package oracle.dmt.dataminer.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import oracle.bali.inspector.InspectorPropertyEditor;
import oracle.bali.inspector.JavaBeansPropertyEditorAdapter;

/**
 * Routes value, text, painting and inline editing through an ODMrInspectorPropertyEditor built
 * over the same JavaBeans editor that is passed to the superclass.
 */
public class ODMrProjectPropertyEditorFactory extends JavaBeansPropertyEditorAdapter {

    private InspectorPropertyEditor _inpectorPropEditor;

    public ODMrProjectPropertyEditorFactory(PropertyEditor beansPropertyEditor){
        super(beansPropertyEditor);
        // A null editor is rejected by the ODMrInspectorPropertyEditor constructor with
        // IllegalArgumentException.
        _inpectorPropEditor = new ODMrInspectorPropertyEditor(beansPropertyEditor);
    }

    public ODMrProjectPropertyEditorFactory(PropertyEditor beansPropertyEditor, Class clz){
        super(beansPropertyEditor);
        _inpectorPropEditor = new ODMrInspectorPropertyEditor(beansPropertyEditor);
    }

    /**
     * Sets the data value for this property editor.
     *
     * @param value the Object value to set
     */
    public void setValue(Object value){
        // Goes through ODMrInspectorPropertyEditor.setValue, so a string is tried through
        // setAsText before falling back to setValue.
        _inpectorPropEditor.setValue(value);
    }

    /**
     * Returns the data value for this property editor.
     *
     * @return the current Object value
     */
    public Object getValue()
    {
        return _inpectorPropEditor.getValue();
    }


    /**
     * Returns the text used to display the data value for this property editor.
     */
    public String getAsText(){
        return _inpectorPropEditor.getAsText();
    }

    /**
     * Determines whether this property editor will support painting a graphical
     * representation of the property within a rectangle using the paintValue() method.
     *
     * @return <tt>true</tt> if the property editor can paint a representation of the
     * value, <tt>false</tt> otherwise
     */
    public boolean isPaintable(){
        return _inpectorPropEditor.isPaintable();
    }

    /**
     * Paints a representation of the value into a rectangle. This method is only called
     * when isPaintable() returns <tt>true</tt>.
     *
     * @param g the graphics context representing the area to draw in
     * @param box the rectangle that defines what area to paint into
     */
    public void paintValue(Graphics g, Rectangle box){
        _inpectorPropEditor.paintValue(g, box);
    }

    /**
     * Determines whether this property editor wants an inline editor or a property field when
     * it is displayed in a property table. Returning <tt>true</tt> indicates that the property
     * editor want an inline editor.
     */
    public boolean hasInlineEditor(){
        return _inpectorPropEditor.hasInlineEditor();
    }

    /**
     * Returns an inline editor for this type's value. The inline editor is used in a project
     * properties view to edit the property value.
     */
    public Component getInlineEditor(){
        return _inpectorPropEditor.getInlineEditor();
    }

    /**
     * Adds a PropertyChangeListener to this editor and to the wrapped inspector editor.
     *
     * @param listener An object to be invoked when a PropertyChange event is fired.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // A listener is registered on both this adapter and the wrapped inspector editor so it
        // hears changes made through either one. Removal must mirror this, or the listener stays
        // attached to one of them.
        super.addPropertyChangeListener(listener);
        _inpectorPropEditor.addPropertyChangeListener(listener);
    }

    /**
     * Removes a PropertyChangeListener from this editor and from the wrapped inspector editor.
     *
     * @param listener The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        super.removePropertyChangeListener(listener);
        _inpectorPropEditor.removePropertyChangeListener(listener);
    }
}

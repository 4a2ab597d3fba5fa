package oracle.dmt.dataminer.inspector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditorSupport;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * An advanced (multi-field) editor for ODMr advanced properties.
 */
public class ODMrAdvancedPropertyEditor extends PropertyEditorSupport
{
  private ODMrAdvancedPropertyPanel _customPane;
  private JPanel _customEditor;
  private PropertyChangeListener _listener;
  
  
  /** 
   * Default constructor.
   */
  public ODMrAdvancedPropertyEditor()
  {
    super();
  }
  
  /**
   * Set the value into the editor and notify interested listeners.
   */
  @Override
  public void setValue(Object value)
  {
    // Stores the value first, which notifies listeners. The value then goes to the panel, but only
    // once getCustomEditor has created it.
    _setValue(value);
    
    if (_customPane != null)
    {
      _customPane.setCurrentValue(value);
    }
  }


  /**
   * Set the value into the editor and notify interested property change listeners.
   * @param value
   */
  private void _setValue(Object value)
  {
    super.setValue(value);
  }

  /**
   * Tests whether or not this editor is able to paint a representation of the value.
   */
  @Override
  public boolean isPaintable()
  {
    return false;
  }
  
  /**
   * Disable the bean interface getAsText(). We do not use this property editor 
   * in a JavaBeans property sheet.
   */
  @Override
  public final String getAsText()
  {
    return null;
  }  
  
  /**
   * Disable the bean interface setAsText(). We do not use this property editor 
   * in a JavaBeans property sheet.
   * @param text as string
   * @throws IllegalArgumentException
   */
  @Override
  public final void setAsText(String text)
    throws IllegalArgumentException
  {
  }
  
  
  /**
   * @return the appropriate custom editor
   */
  @Override
  public Component getCustomEditor()
  {
    // The panel is built once and reused. Later setValue calls keep it current.
    if (_customEditor == null)
    {
      _customPane = new ODMrAdvancedPropertyPanel(); 
      
      // The value is set before initUI because initUI reads it to fill the fields. In the other
      // order the fields stay empty.
      _customPane.setCurrentValue(getValue());
      
      _customPane.initUI();

      // One listener is created and reused.
      if(_listener==null) {
        _listener = new Listener();
      }
      _customPane.addPropertyChangeListener(_listener);

      _customEditor = new JPanel(new BorderLayout());
      _customEditor.setBorder(_sBORDER);

      // "Center" is the same constraint as BorderLayout.CENTER.
      _customEditor.add("Center", _customPane);
    }
    
    return _customEditor;
  }
  
  /**
   * @return <code>true</code>
   */
  @Override
  public boolean supportsCustomEditor()
  {
    return true;
  }
    
  
  /**
   * A small class that listens for events from _customPane.
   */
  private class Listener implements PropertyChangeListener
  {
    /**
     * Event handler for events from <code>_customPane</code>. Sets the value into the editor.
     * @param pce fired by the custom editor
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
      // An event from any source other than _customPane sets the editor value to null.
      Object value = null;
      
      // we only care about changes from _customPane
      if (pce.getSource() == _customPane)
      {
        // getCurrentValue also writes the text field into the property before returning it.
        value = _customPane.getCurrentValue();
      }  
      
      // Uses _setValue rather than setValue, so the panel is not handed back the value it just
      // produced.
      _setValue(value);
    }
  }

  /**
   * 8-pixel margin on every side of the custom editor.
   */
  private static final Border _sBORDER = new EmptyBorder(8, 8, 8, 8);
}

package oracle.dmt.dataminer.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.List;

import oracle.bali.inspector.ActionGroup;
import oracle.bali.inspector.JavaBeansPropertyEditorAdapter;

/**
 * An advanced (multi-field) editor adapter for ODMr advanced properties.
 */
public class ODMrAdvancedPropertyEditorAdapter 
  extends JavaBeansPropertyEditorAdapter
  implements ActionGroupProvider
{
  /** 
   * Default constructor.
   */
  public ODMrAdvancedPropertyEditorAdapter()
  {
    // Each adapter wraps its own new editor instance.
    super(new ODMrAdvancedPropertyEditor());    
  }
  
    
  // ------------------------------------------------
  // AdvancedPropertyEditor Interface
  // ------------------------------------------------

  /**
   * This editor has an edit dialog, so here it returns true.
   * @return <code>true</code>
   */
  public boolean hasAdvancedEditor()
  {
    return true;
  }

  
  /**
   * This editor provides a value renderer, so here it returns true.
   * @return <code>true</code>
   */
  public boolean hasValueRenderer()
  {
    return true;
  }

  /**
   * This editor does not have a tear off dialog.
   * @return <code>false</code>
   */
  public boolean hasTearOffEditor()
  {
    return false;
  }
  
  /**
   * Returns an unmodifiable list of action groups used by the editor to
   * communicate with the inspector
   */
  public List<ActionGroup> getActionGroups()
  {
    if (_groups == null)
    {
      // Built on the first request around the custom editor action. The same list is returned
      // after that.
      _groups = Collections.unmodifiableList(Collections.singletonList(new ActionGroup(customEditorAction())));
    }
    
    return _groups;
  }
  
  /**
   * @return displayable String representation of the property value
   */
  public String getAsText()
  {
     // The wrapped editor's getAsText is final and always returns null, so this always returns
     // null too.
     return getPropertyEditor().getAsText();
  }

  /**
   * This editor has no inline editor.
   * @return <code>false</code>
   */
  public boolean hasInlineEditor()
  {
    return false;
  }

  /**
   * @return an appropriate inline editor, if any
   */
  public Component getInlineEditor()
  {
    return null;
  }
  
  public boolean isPaintable() {
      // Always false, because the wrapped editor reports it cannot paint.
      return getPropertyEditor().isPaintable();
  }
  
  public void paintValue(Graphics gfx, Rectangle rect)  {
      // Painting is delegated to the wrapped editor.
      getPropertyEditor().paintValue(gfx, rect);
  }
  
  private List<ActionGroup> _groups;
}

// Stand-in for the host IDE's property inspector: the editor of one property value. It holds the
// value, shows it as text or paints it, gives an inline editor component for the value cell, and
// may offer actions (such as a custom editor dialog) through its action groups.
package oracle.bali.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextField;

public abstract class InspectorPropertyEditor implements PropertyEditorFactory {
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);

  protected InspectorPropertyEditor() {
  }

  public InspectorPropertyEditor getInspectorPropertyEditor() {
    return this;
  }

  public abstract Object getValue();

  public abstract void setValue(Object value);

  public String getAsText() {
    Object value = getValue();
    return value != null ? value.toString() : null;
  }

  /** Plain text editing stores the text itself as the value. */
  public void setAsText(String text) throws IllegalArgumentException {
    setValue(text);
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics g, Rectangle box) {
  }

  public boolean hasInlineEditor() {
    return true;
  }

  /** A text field showing getAsText; the inspector applies its text with setAsText. */
  public Component getInlineEditor() {
    return new JTextField(getAsText());
  }

  /** The component for the custom editor dialog, or null when there is none. */
  public Component getCustomEditor() {
    return null;
  }

  /** The action that opens the custom editor dialog. */
  public CustomEditorAction customEditorAction() {
    return new CustomEditorAction(this);
  }

  public List<ActionGroup> getActionGroups() {
    return Collections.emptyList();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    _changes.removePropertyChangeListener(listener);
  }
}

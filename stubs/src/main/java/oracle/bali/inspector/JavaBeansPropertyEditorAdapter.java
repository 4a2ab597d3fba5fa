// Stand-in for the host IDE's property inspector: an inspector editor over a JavaBeans
// PropertyEditor. Value, text, painting and the custom editor come from the wrapped editor; the
// inline editor is a combo box of its tags, or a text field.
package oracle.bali.inspector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class JavaBeansPropertyEditorAdapter extends InspectorPropertyEditor {
  private final PropertyEditor _editor;

  public JavaBeansPropertyEditorAdapter(PropertyEditor editor) {
    _editor = editor;
  }

  public PropertyEditor getPropertyEditor() {
    return _editor;
  }

  public Object getValue() {
    return _editor.getValue();
  }

  public void setValue(Object value) {
    _editor.setValue(value);
  }

  public String getAsText() {
    return _editor.getAsText();
  }

  public void setAsText(String text) throws IllegalArgumentException {
    _editor.setAsText(text);
  }

  public boolean isPaintable() {
    return _editor.isPaintable();
  }

  public void paintValue(Graphics g, Rectangle box) {
    _editor.paintValue(g, box);
  }

  public Component getInlineEditor() {
    String[] tags = _editor.getTags();
    if (tags != null && tags.length > 0) {
      JComboBox<String> combo = new JComboBox<String>(tags);
      combo.setSelectedItem(_editor.getAsText());
      return combo;
    }
    return new JTextField(_editor.getAsText());
  }

  public Component getCustomEditor() {
    return _editor.supportsCustomEditor() ? _editor.getCustomEditor() : null;
  }

  /** The wrapped editor's custom editor, when it has one, is offered as an action. */
  public java.util.List<ActionGroup> getActionGroups() {
    if (!_editor.supportsCustomEditor())
      return super.getActionGroups();
    return java.util.Collections.singletonList(new ActionGroup(customEditorAction()));
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    super.addPropertyChangeListener(listener);
    _editor.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    super.removePropertyChangeListener(listener);
    _editor.removePropertyChangeListener(listener);
  }
}

/*
 * Thin subclass of the framework string-list editor that passes both constructor forms straight
 * through to it.
 */
package oracle.dmt.dataminer.inspector;

import java.util.ResourceBundle;

import oracle.diagram.framework.preference.propertyeditor.StringListPropertyEditor;

public class ODMrStringListPropertyEditor extends StringListPropertyEditor {
  public ODMrStringListPropertyEditor(String[] strings) {
    super(strings);
  }

  public ODMrStringListPropertyEditor(ResourceBundle resourceBundle, String string) {
    super(resourceBundle, string);
  }
}

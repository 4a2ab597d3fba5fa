/*
 * Subclass of the framework string property editor, adding only a no-argument constructor.
 */
package oracle.dmt.dataminer.inspector;

import oracle.diagram.framework.preference.propertyeditor.StringPropertyEditor;

/**
 * String property editor
 */
public class ODMrStringPropertyEditor extends StringPropertyEditor {
  public ODMrStringPropertyEditor() {
    super();
  }
}

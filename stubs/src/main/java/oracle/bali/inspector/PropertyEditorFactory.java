// Stand-in for the host IDE's property inspector: what a property model hands out per row (in
// its editor-factory columns) to get the editor for that row's value.
package oracle.bali.inspector;

public interface PropertyEditorFactory {
  InspectorPropertyEditor getInspectorPropertyEditor();
}

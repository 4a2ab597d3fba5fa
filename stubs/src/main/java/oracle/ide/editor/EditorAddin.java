package oracle.ide.editor;

import oracle.ide.Addin;
import oracle.ide.model.Element;
import oracle.ide.util.MenuSpec;

/**
 * Stand-in for the host IDE's editor addin: names an editor class and weighs how well it fits an
 * element (NaN: not at all); EditorManager opens the heaviest fitting one.
 */
public abstract class EditorAddin implements Addin {
    public abstract Class getEditorClass();

    public float getEditorWeight(Element element) {
        return Float.NaN;
    }

    public MenuSpec getMenuSpecification() {
        return null;
    }

    /** Registers this addin with the EditorManager. */
    public void initialize() {
        EditorManager.getEditorManager().registerDynamic(this);
    }
}

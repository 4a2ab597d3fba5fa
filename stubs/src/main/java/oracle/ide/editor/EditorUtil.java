package oracle.ide.editor;

import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * Stand-in for the host IDE's editor shortcuts.
 */
public final class EditorUtil {
    private EditorUtil() {
    }

    /** Opens the default editor of the element. */
    public static Editor openDefaultEditorInFrame(Element element) {
        return EditorManager.getEditorManager().openDefaultEditorInFrame(Context.newIdeContext(element));
    }
}

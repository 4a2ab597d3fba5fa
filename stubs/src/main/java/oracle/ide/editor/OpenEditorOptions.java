package oracle.ide.editor;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's open request: the context to open and the editor class to use.
 */
public class OpenEditorOptions {
    private final Context _context;
    private final Class _editorClass;

    public OpenEditorOptions(Context context, Class editorClass) {
        _context = context;
        _editorClass = editorClass;
    }

    public Context getContext() {
        return _context;
    }

    public Class getEditorClass() {
        return _editorClass;
    }
}

package oracle.ide.layout;

import java.util.EventObject;

/**
 * Stand-in for the host IDE's preferred layout event: the layout and the editor it is for.
 */
public class PreferredLayoutEvent extends EventObject {
    private final Layout _layout;

    public PreferredLayoutEvent(Object editor, Layout layout) {
        super(editor);
        _layout = layout;
    }

    public Layout getLayout() {
        return _layout;
    }
}

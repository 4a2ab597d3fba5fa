package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's editor: a view of the node of the context it is opened with;
 * EditorManager calls setContext, initialize, open, getGUI and getFixedTopMargin, and close when its
 * tab closes.
 */
public abstract class Editor extends View implements Observer {
    private Context _context;

    public Context getContext() {
        return _context;
    }

    public void setContext(Context context) {
        _context = context;
    }

    /** Called once the context is set, before open. */
    public void initialize() {
    }

    public void open() {
    }

    public void close() {
    }

    public void update(Object observed, UpdateMessage change) {
    }

    /** A component the editor area shows above the editor, or null. */
    public Component getFixedTopMargin() {
        return null;
    }

    /** The short label of the edited node. */
    public String getTabName() {
        Node node = _context == null ? null : _context.getNode();
        return node == null ? super.getTabName() : node.getShortLabel();
    }
}

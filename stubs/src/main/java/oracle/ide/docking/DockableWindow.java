package oracle.ide.docking;

import javax.swing.Icon;

import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's dockable window: a view with an id that the DockStation shows in the
 * main window's dock; isVisible tells whether it is shown.
 */
public abstract class DockableWindow extends View implements Dockable {
    private final String _id;
    private int _type;
    private boolean _visible;

    public DockableWindow(String id) {
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public int getType() {
        return _type;
    }

    public void setType(int type) {
        _type = type;
    }

    public boolean isVisible() {
        return _visible;
    }

    public Icon getTabIcon() {
        return null;
    }

    public HelpInfo getHelpInfo() {
        return null;
    }

    /** Whether the window shows in the layout at start (0: no). */
    public int getDefaultVisibility(Layout layout) {
        return 0;
    }

    public void dockableShown(DockableEvent event) {
        _visible = true;
    }

    public void dockableHidden(DockableEvent event) {
        _visible = false;
    }
}

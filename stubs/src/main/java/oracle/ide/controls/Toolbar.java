package oracle.ide.controls;

import javax.swing.JToolBar;

/**
 * Stand-in for the host IDE's toolbar: a fixed (not floatable) tool bar.
 */
public class Toolbar extends JToolBar {
    private boolean _primaryViewToolbar;

    public Toolbar() {
        setFloatable(false);
        setRollover(true);
    }

    /** Marks the toolbar as the main toolbar of its view. */
    public void forcePrimaryViewToolbar(boolean primary) {
        _primaryViewToolbar = primary;
    }

    public boolean isPrimaryViewToolbar() {
        return _primaryViewToolbar;
    }
}

package oracle.ide.docking;

import java.awt.Component;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's dockable: a window the DockStation shows as a tab of the main
 * window's dock and tells when it is shown or hidden.
 */
public interface Dockable {
    Component getGUI();

    String getTabName();

    Icon getTabIcon();

    void dockableShown(DockableEvent event);

    void dockableHidden(DockableEvent event);
}

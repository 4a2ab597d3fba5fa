package oracle.ide.docking;

import oracle.ide.layout.ViewId;

/**
 * Stand-in for the host IDE's dockable factory: makes or finds the dockable of a view id.
 */
public interface DockableFactory {
    Dockable getDockable(ViewId viewId);
}

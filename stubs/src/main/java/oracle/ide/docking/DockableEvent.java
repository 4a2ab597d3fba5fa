package oracle.ide.docking;

import java.util.EventObject;

/**
 * Stand-in for the host IDE's dockable event; its source is the dockable shown or hidden.
 */
public class DockableEvent extends EventObject {
    public DockableEvent(Dockable dockable) {
        super(dockable);
    }

    public Dockable getDockable() {
        return (Dockable) getSource();
    }
}

package oracle.dmt.dataminer.runner;

import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.layout.ViewId;

/**
 * Makes the workflow jobs window; there is one for the whole program.
 */
final class RunManagerDockableFactory implements DockableFactory {
    private static RunManagerDockableFactory _instance = null;

    private RunManagerDockableFactory() {
    }

    public static synchronized RunManagerDockableFactory getInstance() {
        if (_instance == null) {
            _instance = new RunManagerDockableFactory();
        }
        return _instance;
    }

    /**
     * @return the jobs window.
     */
    public Dockable getDockable() {
        return TasksWindow.getInstance();
    }

    public Dockable getDockable(ViewId viewId) {
        return TasksWindow.VIEW_ID.equals(viewId) ? getDockable() : null;
    }
}

package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's dock station: shows dockables as tabs of the main window's dock,
 * tells them when they are shown or hidden, and keeps the dockable factories by view type.
 */
public class DockStation {
    private static final DockStation _instance = new DockStation();

    private final Map<String, DockableFactory> _factories = new HashMap<String, DockableFactory>();
    private final Map<Dockable, Component> _shown = new HashMap<Dockable, Component>();

    private DockStation() {
    }

    public static DockStation getDockStation() {
        return _instance;
    }

    public void registerDockableFactory(String viewType, DockableFactory factory) {
        _factories.put(viewType, factory);
    }

    public DockableFactory getDockableFactory(String viewType) {
        return _factories.get(viewType);
    }

    public boolean isDockableVisible(Dockable dockable) {
        return _shown.containsKey(dockable);
    }

    /**
     * Adds the dockable's GUI as a selected tab of the dock, whose close button hides it again, or
     * removes its tab. The View menu shows it by its command.
     */
    public void setDockableVisible(final Dockable dockable, boolean visible) {
        JTabbedPane dock = Ide.getMainWindow() == null ? null : Ide.getMainWindow().getDock();
        if (visible) {
            Component gui = _shown.get(dockable);
            if (gui == null) {
                gui = dockable.getGUI();
                if (dockable instanceof View && ((View) dockable).getToolbar() != null) {
                    JPanel withToolbar = new JPanel(new BorderLayout());
                    withToolbar.add(((View) dockable).getToolbar(), BorderLayout.NORTH);
                    withToolbar.add(gui, BorderLayout.CENTER);
                    gui = withToolbar;
                }
                _shown.put(dockable, gui);
                if (dock != null) {
                    dock.addTab(dockable.getTabName(), dockable.getTabIcon(), gui);
                    dock.setTabComponentAt(dock.indexOfComponent(gui), IdeMainWindow.closableTab(
                        dockable.getTabName(), dockable.getTabIcon(), e -> setDockableVisible(dockable, false)));
                }
                dockable.dockableShown(new DockableEvent(dockable));
            }
            if (dock != null) {
                dock.setSelectedComponent(gui);
            }
        } else {
            Component gui = _shown.remove(dockable);
            if (gui != null) {
                if (dock != null) {
                    dock.remove(gui);
                }
                dockable.dockableHidden(new DockableEvent(dockable));
            }
        }
    }
}

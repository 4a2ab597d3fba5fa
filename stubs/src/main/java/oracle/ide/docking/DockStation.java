package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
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
    private final Map<Dockable, JCheckBoxMenuItem> _viewItems = new HashMap<Dockable, JCheckBoxMenuItem>();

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
     * Adds the dockable's GUI as a selected tab of the dock, or removes its tab. A dockable once
     * shown gets a check item in the View menu that shows and hides it.
     */
    public void setDockableVisible(final Dockable dockable, boolean visible) {
        JTabbedPane dock = Ide.getMainWindow() == null ? null : Ide.getMainWindow().getDock();
        JMenu viewMenu = Ide.getMainWindow() == null ? null : Ide.getMainWindow().getMenu(IdeMainWindow.ACTION_CATEGORY_VIEW);
        if (visible && viewMenu != null && !_viewItems.containsKey(dockable)) {
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(dockable.getTabName(), dockable.getTabIcon());
            item.addActionListener(e -> setDockableVisible(dockable, item.isSelected()));
            _viewItems.put(dockable, item);
            viewMenu.add(item);
        }
        if (_viewItems.containsKey(dockable)) {
            _viewItems.get(dockable).setSelected(visible);
        }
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

package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's context menu: a popup menu that its ContextMenuListeners fill for a
 * context just before it shows; items are ordered by section.
 */
public class ContextMenu {
    private final CopyOnWriteArrayList<ContextMenuListener> _listeners =
        new CopyOnWriteArrayList<ContextMenuListener>();
    private final List<Entry> _entries = new ArrayList<Entry>();
    private JPopupMenu _popup;
    private Context _context;

    private static class Entry {
        final Component item;
        final float section;
        final boolean separator;

        Entry(Component item, float section, boolean separator) {
            this.item = item;
            this.section = section;
            this.separator = separator;
        }
    }

    public ContextMenu() {
    }

    public void addContextMenuListener(ContextMenuListener listener) {
        _listeners.addIfAbsent(listener);
    }

    public void removeContextMenuListener(ContextMenuListener listener) {
        _listeners.remove(listener);
    }

    /** The context the menu is shown for. */
    public Context getContext() {
        return _context;
    }

    /** The popup menu, made on first request when create is true. */
    public Component getGUI(boolean create) {
        if (_popup == null && create) {
            _popup = new JPopupMenu();
            _popup.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                }

                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                    for (ContextMenuListener l : _listeners) {
                        l.menuWillHide(ContextMenu.this);
                    }
                }

                public void popupMenuCanceled(PopupMenuEvent e) {
                }
            });
        }
        return _popup;
    }

    /** A menu item of the action that runs in this menu's context. */
    public JMenuItem createMenuItem(IdeAction action) {
        return createMenuItem(action, 0f);
    }

    public JMenuItem createMenuItem(IdeAction action, float weight) {
        JMenuItem item = new JMenuItem(action);
        item.putClientProperty(IdeAction.CONTEXT_PROPERTY, _context);
        action.updateAction(_context == null ? IdeAction.getActiveContext() : _context);
        return item;
    }

    public JMenu createMenu(String label, float weight) {
        return new JMenu(label);
    }

    public JMenu createMenu(String label, Icon icon) {
        JMenu menu = new JMenu(label);
        menu.setIcon(icon);
        return menu;
    }

    public void add(Component item) {
        add(item, MenuConstants.SECTION_DYNAMIC_CTXT_MENU, false);
    }

    public void add(Component item, float section) {
        add(item, section, false);
    }

    /** Adds the item in the section; with separator, a separator line goes before it. */
    public void add(Component item, float section, boolean separator) {
        _entries.add(new Entry(item, section, separator));
    }

    public void remove(Component item) {
        _entries.removeIf(e -> e.item == item);
    }

    /**
     * Clears the menu, lets the listeners fill it for the context and shows it at x, y of the
     * invoker.
     */
    public void show(Context context, Component invoker, int x, int y) {
        _context = context;
        _entries.clear();
        JPopupMenu popup = (JPopupMenu) getGUI(true);
        popup.removeAll();
        for (ContextMenuListener l : _listeners) {
            l.menuWillShow(this);
        }
        List<Entry> sorted = new ArrayList<Entry>(_entries);
        sorted.sort(Comparator.comparingDouble(e -> e.section));
        Float lastSection = null;
        for (Entry e : sorted) {
            if (popup.getComponentCount() > 0 && (e.separator || (lastSection != null && lastSection != e.section))) {
                popup.addSeparator();
            }
            if (e.item instanceof JComponent) {
                setContext((JComponent) e.item, context);
            }
            popup.add(e.item);
            lastSection = e.section;
        }
        if (popup.getComponentCount() > 0) {
            popup.show(invoker, x, y);
        }
    }

    private static void setContext(JComponent item, Context context) {
        item.putClientProperty(IdeAction.CONTEXT_PROPERTY, context);
        if (item instanceof JMenu) {
            for (Component c : ((JMenu) item).getMenuComponents()) {
                if (c instanceof JComponent) {
                    setContext((JComponent) c, context);
                }
            }
        }
    }

    /** Gives the context's default action to the listeners until one takes it. */
    public boolean handleDefaultAction(Context context) {
        for (ContextMenuListener l : _listeners) {
            if (l.handleDefaultAction(context)) {
                return true;
            }
        }
        return false;
    }
}

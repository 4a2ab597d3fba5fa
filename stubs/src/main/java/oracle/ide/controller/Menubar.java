package oracle.ide.controller;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Stand-in for the host IDE's menu bar: makes menus and action items and puts them into the main
 * window's menus, ordered by section weight.
 */
public class Menubar {
    private static final String SECTION_PROPERTY = "oracle.ide.controller.Menubar.section";

    public JMenu createMenu(String label, int mnemonic) {
        JMenu menu = new JMenu(label);
        menu.setMnemonic(mnemonic);
        return menu;
    }

    public JMenuItem createMenuItem(IdeAction action) {
        return new JMenuItem(action);
    }

    /** Puts the item into the menu after the items of lower or equal section weight. */
    public void add(JMenuItem item, JMenu menu, float section) {
        item.putClientProperty(SECTION_PROPERTY, section);
        int at = menu.getItemCount();
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem other = menu.getItem(i);
            Object s = other == null ? null : other.getClientProperty(SECTION_PROPERTY);
            if (s instanceof Float && (Float) s > section) {
                at = i;
                break;
            }
        }
        menu.insert(item, at);
    }

    /** Takes the item out of the menu that holds it. */
    public void remove(JMenuItem item) {
        Component parent = item.getParent();
        if (parent instanceof JPopupMenu) {
            Component invoker = ((JPopupMenu) parent).getInvoker();
            if (invoker instanceof JMenu) {
                ((JMenu) invoker).remove(item);
                return;
            }
            ((JPopupMenu) parent).remove(item);
        }
    }
}

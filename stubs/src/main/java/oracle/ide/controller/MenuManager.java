package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

/**
 * Stand-in for the host IDE's menu manager: finds the main window's top-level menus by title.
 */
public final class MenuManager {
    private MenuManager() {
    }

    /** The main window's top-level menu of the title, or null. */
    public static JMenu getJMenu(String title) {
        return Ide.getMainWindow() == null ? null : Ide.getMainWindow().getMenu(title);
    }
}

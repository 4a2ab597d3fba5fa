package oracle.ide.config;

import java.awt.Component;

import oracle.ide.Ide;

/**
 * Stand-in for the host IDE's settings: shows the preferences dialog.
 */
public class IdeSettings {
    /**
     * Shows the preferences dialog at the page whose label is the last of the names (the path of
     * labels to a page).
     */
    public void showDialog(Component parent, String[] names) {
        Ide.showPreferences(names == null || names.length == 0 ? null : names[names.length - 1]);
    }
}

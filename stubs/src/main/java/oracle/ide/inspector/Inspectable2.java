package oracle.ide.inspector;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Stand-in for the host IDE's inspectable with a custom dialog button and link actions.
 */
public interface Inspectable2 {
    boolean hasCustomDialog();

    Icon getCustomDialogIcon();

    String getCustomDialogToolTipText();

    void showCustomDialog(Component parent);

    Action[] getLinkActions();
}

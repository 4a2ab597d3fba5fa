package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Stand-in for the host IDE's toolbar button: shows the action's icon, or its name when it has
 * none, with the name as tooltip.
 */
public class ToolButton extends JButton {
    public ToolButton(Action action) {
        super(action);
        setFocusable(false);
        if (action.getValue(Action.SMALL_ICON) != null) {
            setHideActionText(true);
        }
        setToolTipText((String) action.getValue(Action.NAME));
    }
}

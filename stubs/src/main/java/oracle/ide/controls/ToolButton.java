package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Stand-in for the host IDE's toolbar button: shows its icon, or the action's name when it has
 * none, with the name as tooltip.
 */
public class ToolButton extends JButton {
    public ToolButton(Action action) {
        super(action);
        setFocusable(false);
        setToolTipText((String) action.getValue(Action.NAME));
    }

    /** An icon, from the action or set on the button, takes the place of the name. */
    @Override
    public void setIcon(Icon icon) {
        super.setIcon(icon);
        setHideActionText(icon != null);
    }
}

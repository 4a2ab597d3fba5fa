package oracle.diagram.framework.action;

import oracle.ide.Ide;

/**
 * Stand-in for the host diagram framework's command ids of its diagram actions.
 */
public final class Actions {
    /** Edit the properties of the selected diagram object. */
    public static final int CMD_EDIT_PROPERTIES = Ide.findOrCreateCmdID("oracle.diagram.EditProperties");

    private Actions() {
    }
}

package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Stand-in for the host IDE's dialog runner: shows a dialog modally and tells whether it closed
 * with OK.
 */
public final class WizardLauncher {
    private WizardLauncher() {
    }

    public static boolean runDialog(JEWTDialog dialog) {
        return dialog.runDialog();
    }
}

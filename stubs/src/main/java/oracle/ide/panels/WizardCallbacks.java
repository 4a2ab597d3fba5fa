package oracle.ide.panels;

/**
 * Stand-in for the host IDE's wizard callbacks that a page uses to steer the wizard's buttons.
 */
public interface WizardCallbacks {
    void wizardEnableButtons(boolean back, boolean next, boolean finish);

    void wizardSkipCurrentStep();
}

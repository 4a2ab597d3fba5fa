package oracle.dmt.dataminer.wizard;

import oracle.ide.Context;
import oracle.ide.wizard.FSMWizard;

/**
 * The state a wizard's pages share, kept in the wizard's namespace under
 * "wizardModel". It knows the wizard, so that pages can steer it.
 */
public abstract class WizardModel
{
  private FSMWizard _wizard;

  public FSMWizard getWizard()
  {
    return _wizard;
  }

  public void setWizard(FSMWizard wizard)
  {
    _wizard = wizard;
  }

  /**
   * The IDE context the wizard was started in.
   */
  public abstract Context getContext();
}

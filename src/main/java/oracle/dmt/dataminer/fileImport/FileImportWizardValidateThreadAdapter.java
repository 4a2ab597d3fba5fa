/*
 * Runs one wizard page's validation as a progress task. doWork first loads the page model from the
 * traversal context, then accepts at once when the context's direction equals 2, and otherwise
 * hands off to the subclass's doValidationOnPage. The outcome is kept in _validated for
 * getValidation, and doCancel records cancellation in _canceled so callers can check it
 * afterwards.
 */
package oracle.dmt.dataminer.fileImport;

import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.panels.TraversableContext;

/**
 * Thread for validating pages within the wizard.  Just like ProgressRunner, except handles
 * wizard model retrieval.
 */

public abstract class FileImportWizardValidateThreadAdapter extends ProgressRunnable {
  protected boolean _forceUpdate = false;
  protected Boolean _validated = false;
  protected boolean _canceled = false;

  protected TraversableContext _tctx;
  protected AbstractFileImportWizardPage _page;

  FileImportWizardValidateThreadAdapter(AbstractFileImportWizardPage page,
                                        TraversableContext tctx) {
    _tctx = tctx;
    _page = page;
  }

  public boolean getForceUpdate() {
    return _forceUpdate;
  }

  public void setForceUpdate(boolean value) {
    _forceUpdate = value;
  }

  public boolean getValidation () {
    return _validated;
  }

  protected abstract boolean doValidationOnPage (TraversableContext tctx);

  @Override
  protected Object doWork() throws Exception {
    try {
      _page.getModel(_tctx);

      /* no validation is needed when traversing in direction 2 */
      if (_tctx.getDirection() == 2) {
        _validated = true;
        return _validated;
      }

      // Any exception from loading the model or from page validation is swallowed and reported as
      // a failed validation rather than passed to the caller.
      _validated = doValidationOnPage (_tctx);
    } 
    catch (Exception ex) {
      _validated = false;
    }
    return _validated;
  }

  protected void finish (Object result) {
  }

  @Override
  protected void doCancel () {
    super.doCancel();
    _canceled = true;
  }

  public boolean isCanceled() {
    return _canceled;
  } 
}

package oracle.dmt.dataminer.fileImport;

import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.panels.TraversableContext;

/**
 *  This class is extended from {@link AbstractWizardPage} to make this class
 *  aware that wizard model used for File Import wizard action 
 *  is {@link FileImportWizardModel}.
 */
public abstract class AbstractFileImportWizardPage extends AbstractWizardPage
{
  /**
   *  Returns model associated with the wizard page.
   * @param context the context associated with this wizard page
   * @return the model
   */
  @Override
  protected final FileImportWizardModel getModel(final TraversableContext context)
  {
    // Fails with ClassCastException if the context stores a different model under "wizardModel";
    // yields null if the key is absent.
    return (FileImportWizardModel) context.get("wizardModel");
  }

  /**
   * Redeclared abstract so every File Import page must supply its own dirty key.
   */
  @Override
  public abstract String getPageDirtyKey();
  
  /**
   * Returns the validation message to display if a validation error occurs.
   * @return Validation message to be displayed
   */
  protected abstract String getValidationMessage();

  /**
   * Returns the title of the validation error message.
   *
   * @return Title of the validation error message
   */
  protected abstract String getValidationTitle();
  
  /**
   * Returns the error message to display if there is a problem while performing
   * the validation.
   * @return Error message to be displayed
   */
  protected abstract String getValidationFailedMessage();

  /** 
   * Performs the validation of the page. This implementation always succeeds.
   * 
   * @param context The wizard context to be passed in by the caller
   * 
   * @return true if the validation succeeded
   * 
   * @see #getValidationMessage
   * @see #getValidationTitle
   * @see #getValidationFailedMessage
   */
  @Override
  protected boolean doValidation(final TraversableContext context)
  {
    // Accepts every page as valid; subclasses that need checks override this and may use the
    // message getters above.
    return true;
  }
}

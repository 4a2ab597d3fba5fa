package oracle.dmt.dataminer.fileImport;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Class that configures and invokes the ImportResultsMainPanel.
 *
 */
public class ResultsDialog
{
  protected JEWTDialog _dlg;

  protected JEWTDialog buildDialog(Context heldContext, FileImportWizardModel wizModel)
  {
    // The parent on whose behalf we bring up this dialog
    IdeMainWindow mainWin = Ide.getMainWindow();
    // The literal title shows only until setTitle applies the localized one.
    JEWTDialog dlg = new JEWTDialog(mainWin, "File Import Result Viewer", 7);
    dlg.setContent(new ImportResultsMainPanel(heldContext, wizModel));
    dlg.setTitle(FileImportLrb.get("RESULTS_DIALOG_TITLE"));
    return dlg;
  }

  /**
   * Creates and displays this dialog.
   *
   * @param heldContext The context that is currently held by the wizard model
   * @param wizModel The wizard model
   * @return <code>true</code> if the user closes the dialog with OK;
   * <code>false</code> otherwise.
   */
  public boolean invoke(Context heldContext, FileImportWizardModel wizModel)
  {
    // This stays false if building or running the dialog throws.
    boolean status = false;

    try {
      JEWTDialog dlg = buildDialog(heldContext, wizModel);
      // The results panel gets at least 700 x 600 pixels, and the user can make it larger because
      // the dialog is resizable.
      dlg.setMinimumSize(new Dimension(700, 600));

      dlg.setResizable(true);

      dlg.addVetoableChangeListener(new VetoableChangeListener()
        {
          public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
          {
            String p = event.getPropertyName();
            Object nv = event.getNewValue();
            if (p.equals("closed") && Boolean.TRUE.equals(nv))
            {
            }
          }
        }
      );
      _dlg = dlg;
      if (dlg != null)
      {
        status = WizardLauncher.runDialog(dlg);
      }
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),
                                          null);
    } finally
    {
      // cancel runs on every outcome other than OK, including after an exception. The exception is
      // shown to the user and not rethrown.
      if (!status)
        cancel();
    }

    return status;
  }

  /**
   * Override this method to perform any actions when the dialog is cancelled.
   */

  protected void cancel()
  {
  }
}

package oracle.dmt.dataminer.fileImport;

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
   * Class that configures and invokes the SqlLoaderSettingsPanel.
   *
   */
public class SQLLoaderSettingsDialog
{
  /**
   * This holds the dialog from the last invoke and is set before the dialog runs.
   */
  protected JEWTDialog _dlg;

  /** The initial title of the dialog.
   **/
  protected String wizName = "Edit SQL Loader Settings";

  protected JEWTDialog buildDialog(Context heldContext, FileImportWizardModel wizModel)
  {
    // The parent on whose behalf we bring up this dialog
    IdeMainWindow mainWin = Ide.getMainWindow();
    // wizName shows only until setTitle below applies the localized title.
    JEWTDialog dlg = new JEWTDialog(mainWin, wizName, 7);
    dlg.setContent(new SQLLoaderSettingsPanel(heldContext, wizModel));
    dlg.setTitle(FileImportLrb.get("FILE_IMPORT_WIZ_SQL_LOADER_SETTING_DIALOG"));
    return dlg;
  }
  
  /**
   * Creates and displays this dialog.
   *
   * @param heldContext The context that is currently held by the wizard model
   * @param wizModel The wizard model
   * @return <code>true</code> if the user clicks OK and the settings panel
   * successfully applies its work; <code>false</code> otherwise.
   */
  public boolean invoke(Context heldContext, FileImportWizardModel wizModel)
  {
    boolean status = false;
    
    try {
      JEWTDialog dlg = buildDialog(heldContext, wizModel);
      
      dlg.setResizable(true);
      // The cast holds because buildDialog sets a SQLLoaderSettingsPanel as the content. If an
      // override sets other content, the ClassCastException is reported by the catch below.
      final SQLLoaderSettingsPanel panel = (SQLLoaderSettingsPanel)dlg.getContent();
      
      dlg.addVetoableChangeListener(new VetoableChangeListener()
                                     {
                                       public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
                                       {
                                         String p = event.getPropertyName();
                                         Object nv = event.getNewValue();
                                         // Only a true "closed" change is checked; all other
                                         // property changes pass through unvetoed.
                                         if (p.equals("closed") && Boolean.TRUE.equals(nv))
                                         {
                                           // Keep the dialog open when the panel cannot apply its settings
                                           if (!panel.doWork())
                                             throw new PropertyVetoException("panel", event);
                                         }
                                       }
                                     }
                                     );
      _dlg = dlg;
      if (dlg != null)
      {
        status = WizardLauncher.runDialog(dlg);
      }
    }  catch (Exception e) {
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

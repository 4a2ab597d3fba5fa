/*
 * Shows the last wizard page before the import starts: an instruction label and a button that
 * opens the SQL Loader settings dialog for the wizard model stored under "wizardModel" in the page
 * context. The constructor builds the layout and then replaces the placeholder texts with
 * localized ones. Both initUI and onEntryAfterInit mark the wizard as must-finish. When the page
 * is re-entered going backward, the user can confirm dropping the files and table from an earlier
 * import through the model's SqlLoaderImport.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

public class PreInvokePage extends AbstractWizardPage
  implements DataminerGUIPanel
{

  /**
   * Construct the page.
   *
   */
  public PreInvokePage()
  {
    // initComponents must run first because initRes sets texts on the label and button it creates;
    // in the reverse order initRes would throw a NullPointerException.
    initComponents();
    initRes();
  }

  private void initComponents()
  {
    _stepInstruction = new JLabel();
    _sqlLoaderOptionsButton = new JButton();

    // These English placeholders are overwritten by initRes right after construction.
    _stepInstruction.setText("Clicking Next will start the import process.");

    _sqlLoaderOptionsButton.setText("Sql Loader Settings...");

    // The label stretches across the width at the top and the 158-pixel button sits right-aligned
    // at the bottom, pushed down by a gap that prefers 241 pixels and can grow without limit.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(_sqlLoaderOptionsButton, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
          .addComponent(_stepInstruction, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE))
        .addContainerGap())
    );
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(_stepInstruction)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 241, Short.MAX_VALUE)
        .addComponent(_sqlLoaderOptionsButton)
        .addContainerGap())
    );
  }

  /**
   * Initialize the texts according to the current locale.
   * All resources are fetched using the <code>FileImportLrb</code> utility class.
   * @see FileImportLrb
   */
  public void initRes()
  {
    _stepInstruction.setText(FileImportLrb.get("FILE_IMPORT_WIZ_IMPORT_PAGE_DESCRIPTION"));
    ResourceUtils.resButton(_sqlLoaderOptionsButton,
                            FileImportLrb.get("FILE_IMPORT_WIZ_IMPORT_PAGE_TABLE_NAME"));
  }

  /**
   * Initializes the UI components of this panel.
   * 
   */
  public void initUI()
  {
    // Requires the context to hold a FileImportWizardModel under "wizardModel"; a missing entry
    // fails with a NullPointerException on the next line.
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");
    wizardModel.getWizard().setMustFinish(true);

    _sqlLoaderOptionsButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            // A new dialog is built on every click, and the model is looked up again, so the
            // dialog always edits the model currently in the context.
            SQLLoaderSettingsDialog loaderSettingsDialog = new SQLLoaderSettingsDialog();
            FileImportWizardModel wizModel =
              (FileImportWizardModel)_context.get("wizardModel");
            loaderSettingsDialog.invoke(wizModel.getContext(), wizModel);
          }
        });
  }


  /**
   * @return always <code>true</code>.
   * 
   * @param context Context for validation
   */
  protected boolean doValidation(TraversableContext context)
  {
    // Nothing on this page needs checking, so validation never blocks moving on.
    return true;
  }

  /**
   * Forces the wizard to be finished. When the page is entered going backward
   * (direction 2), asks the user whether the imported table and files should be dropped.
   * 
   * @param context the current context.
   */
  @Override
  protected void onEntryAfterInit(TraversableContext context)
  {
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");
    // Set again on every entry, not only in initUI, so the flag holds each time the page is shown.
    wizardModel.getWizard().setMustFinish(true);

    // Because && short-circuits, the confirmation appears only on backward entry, and the drop
    // runs only when the user confirms; any other direction does nothing more.
    if (context.getDirection() == 2 && 
        MessageDialog.confirm(Ide.getMainWindow(), 
            FileImportLrb.get("CANCEL_DROP_TABLE_FILES_WARING"), 
            FileImportLrb.get("CANCEL_DROP_TABLE_FILES_TITLE"), null, 
            false))
    {
      // Relies on the model's SqlLoaderImport having been set, which RunningPage does after a run
      // whose status is not CANCELED; the table is dropped through the model's connection.
      wizardModel.getSqlLoaderImport().dropFiles();
      wizardModel.getSqlLoaderImport().dropTable(wizardModel.getConnection());
    }
  }

  public String getPageDirtyKey()
  {
    // Fixed key for this page's dirty state, distinct from RunningPage's "runningDirty".
    return "importDirty";
  }

  private JButton _sqlLoaderOptionsButton;
  private JLabel _stepInstruction;
}

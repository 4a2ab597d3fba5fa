/*
 * Runs the SQL Loader import in the background while an indeterminate progress bar and a Cancel
 * button are shown. performImport registers the page as a wizard listener and starts a
 * FileImportProcess worker. The worker's construct method builds a SQLLoaderImport from the
 * context's wizard model and runs prepareImport and then executeFileImport, checking for an
 * interrupt after each step. Cancel, whether from the button or from the wizard's own cancel,
 * interrupts the worker and cancels the loader. When the worker ends, finished removes the
 * listener, updates the controls and moves the wizard to page index 4 after a cancellation, or
 * otherwise stores the loader in the model and moves to page index 6.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.wizard.AbstractWizardPage;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;

public class RunningPage extends AbstractWizardPage
  implements DataminerGUIPanel, WizardListener
{
  /**
   * Worker of the current run; it stays null until performImport starts one, so performCancel does
   * nothing before then, and each performImport replaces it.
   */
  FileImportProcess _fileImport = null;


  /**
   * Construct the page.
   *
   */
  public RunningPage()
  {
    // initRes sets texts on components that initComponents creates, so this order is required.
    initComponents();
    initRes();
  }

  private void initComponents()
  {
    _progressBar = new JProgressBar();
    _statusProgressLabel = new JLabel();
    _cancelButton = new JButton();

    _statusProgressLabel.setText("Running...");

    _cancelButton.setText("Cancel");

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Fixed gaps of 94 and 107 pixels frame the controls horizontally, and the progress bar can
    // widen beyond 199 pixels; vertically the label, bar and right-aligned Cancel button are
    // stacked below a 97-pixel top gap.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addGap(94, 94, 94)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(_statusProgressLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(_cancelButton)
            .addComponent(_progressBar, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)))
        .addGap(107, 107, 107))
    );
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addGap(97, 97, 97)
        .addComponent(_statusProgressLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(_progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(18, 18, 18)
        .addComponent(_cancelButton)
        .addContainerGap(128, Short.MAX_VALUE))
    );
  }

  /**
   * Initialize the texts according to the current locale.
   * All resources are fetched using the <code>FileImportLrb</code> utility class.
   * @see FileImportLrb
   */
  public void initRes()
  {
    _statusProgressLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_RUNNING"));
    ResourceUtils.resButton(_cancelButton,
                            FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_CANCEL"));
  }


  /**
   * Initializes the UI components of this panel.
   * 
   */
  public void initUI()
  {
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");
    wizardModel.getWizard().setMustFinish(true);
    // The second argument disables Next while the import runs; finished passes true to enable it
    // again after a run that is not canceled.
    _context.getWizardCallbacks().wizardEnableButtons(this.canGoBack(),false,this.canFinish());

    // The button stays disabled until performImport enables it, just before the worker is created.
    _cancelButton.setEnabled(false);
    _cancelButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            performCancel();
          }
        });
    performImport();
  }

  /**
   * The button is disabled first so repeated clicks do nothing more. The import itself stops only
   * when construct reaches its next interrupt check or the loader honours cancel.
   */
  private void performCancel() {
    if (_fileImport != null) 
    {
      _cancelButton.setEnabled(false);
      _statusProgressLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELING"));
      _fileImport.interrupt();
    }
  }
  
  private void performImport() {
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");

    // Registering before the start lets wizardCanceled reach performCancel during the run;
    // finished unregisters the page.
    addWizardListener();

    _progressBar.setIndeterminate(true);
    _cancelButton.setEnabled(true);

    _fileImport = new FileImportProcess();
    
    try {
      // Only a failure to start the worker is reported here; errors inside the import are reported
      // by construct.
      _fileImport.start();
    } catch (Exception e) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                            FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                            FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),
                                            null);
    }
  
  }

  protected void addWizardListener()
  {
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");
    wizardModel.getWizard().addWizardListener(this);
  }


  protected void removeWizardListener()
  {
    FileImportWizardModel wizardModel =
      (FileImportWizardModel)_context.get("wizardModel");
    wizardModel.getWizard().removeWizardListener(this);
  }


  /**
   * Forces the wizard to be finished. Starts the import unless the page is
   * entered going backward (direction 2), in which case the step is skipped.
   * 
   * @param context the current context.
   */
  @Override
    protected void onEntryAfterInit(TraversableContext context)
    {
      FileImportWizardModel wizardModel =
        (FileImportWizardModel)_context.get("wizardModel");

      wizardModel.getWizard().setMustFinish(true);

      if (context.getDirection() != 2) {
        performImport();
      } else {
        // Entering backward skips this step instead of running the import again.
        _context.getWizardCallbacks().wizardSkipCurrentStep();
      }
    }

    /**
       * {@inheritDoc} Returns "runningDirty".
     */
    public String getPageDirtyKey()
    {
      return "runningDirty";
    }


    protected boolean doValidation(TraversableContext context)
    {
      // Always true, so validation never stops the wizard on this page.
      return true;
    }

   public void wizardSelectionChanged(WizardEvent evt)
   {
   }
  
   public void wizardApplyState(WizardEvent evt)
   {
   }

   /**
    * A wizard-level cancel takes the same path as the Cancel button.
    */
   public void wizardCanceled(WizardEvent evt)
   {
     performCancel();
   }

   public void wizardFinished(WizardEvent evt)
   {
   }

  private JButton _cancelButton;
  private JProgressBar _progressBar;
  private JLabel _statusProgressLabel;


  /**
   * construct runs on a worker thread and finished runs on the event dispatching thread;
   * _sqlLoaderImport and _model are written in construct and read by interrupt and finished.
   */
  class FileImportProcess extends SwingWorker
  {   
    /**
     * Stays FALSE unless all three steps complete with no interrupt and no exception.
     */
    Boolean _successful = Boolean.FALSE;
    SQLLoaderImport _sqlLoaderImport = null;
    boolean _canceled = false;
    FileImportWizardModel _model = null;

    public boolean isSuccessful()
    {
      return _successful.booleanValue();
    }

    @Override    
    public void interrupt()
    {
      // super.interrupt sets the flag that construct polls. The loader is also cancelled directly
      // so a step already in progress can stop. Before construct creates the loader, only the flag
      // takes effect.
      super.interrupt();
      if (_sqlLoaderImport != null)
        _sqlLoaderImport.cancel();
    }
    
    private void finishCancel() 
    {
      _sqlLoaderImport.cancel();
      _canceled = true;
      _successful = false;
      // This runs on the worker thread, so the label update is posted to the event dispatching
      // thread.
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            _statusProgressLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_CANCELED"));
          }
        });
    }
    
    /**
     * Compute the value to be returned by the <code>get</code> method.
     */
    public Object construct()
    {
      try {
        _model = (FileImportWizardModel)_context.get("wizardModel");
      
        _sqlLoaderImport = new SQLLoaderImport(_model);

        // Thread.interrupted both tests and clears the flag. For example, a cancel during
        // prepareImport is caught at the next check, and executeFileImport never starts.
        if (Thread.interrupted()) {
          finishCancel();
          return _successful;
        }
        
        _sqlLoaderImport.prepareImport();
        
        if (Thread.interrupted()) {
          finishCancel();
          return _successful;
        }
        
        _sqlLoaderImport.executeFileImport();
        
        if (Thread.interrupted()) {
          finishCancel();
          return _successful;
        }
        
        // Reached only when every step finished and no interrupt was seen.
        _successful = true;
      } catch (Exception e) {
        // Any exception from a step is shown to the user and gives false; finished still runs
        // afterwards.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                    FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),
                    null);
         _successful = false;
        }
        
        return _successful;
      }
      
      /**
       * Called on the event dispatching thread 
       * (not on the worker thread)
       * after the <code>construct</code> method has returned.
       */
      public void finished()
      {
        // The listener is removed before the early return, so the page never stays registered
        // after a run.
        removeWizardListener();

        // If the wizard itself was cancelled, the controls and the current page are left
        // untouched.
        if (_model.isWizardIsCancelled())
          return;
                
        _progressBar.setIndeterminate(false);
        // A maximum and value of 1 show the bar as full once it is no longer indeterminate.
        _progressBar.setMaximum(1);
        _progressBar.setValue(1);
        _cancelButton.setEnabled(false);
        _statusProgressLabel.setText(FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_PAGE_COMPLETE"));
          
        // Only a CANCELED import status leads to index 4. Any other status, including after an
        // exception, stores the loader in the model, enables Next and goes to index 6.
        if (_sqlLoaderImport.getImportStatus() == ImportStatus.CANCELED)
          _model.getWizard().setCurrentPageIndex(4);
        else 
        {          
          _model.setSqlLoaderImport(_sqlLoaderImport);
          
          _context.getWizardCallbacks().wizardEnableButtons(canGoBack(),true,canFinish());

          _model.getWizard().setCurrentPageIndex(6);
        }
      }
    }
}

/*
 * Runs the file import wizard and reports whether its dialog completed. Slow setup runs inside a
 * cancelable progress bar: it builds the wizard model, saves the parent and context in shared
 * fields, and builds a seven-step state machine that runs file, columns, datatype, name, import,
 * running, finish. The model is put in the wizard namespace under "wizardModel" and is also given
 * the wizard. After setup, a commit listener is attached that cleans up on finish or cancel, and
 * the dialog is launched. Subclasses can override the empty commit hook, which runs after a
 * finish.
 */
package oracle.dmt.dataminer.fileImport;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Create a dialog and then the wizard dialog. FSM manages the pages in the wizard.
 */
public class FileImportWizard {
    /*
        States - used as keys for wizard page navigation.
    */
    protected static final String STATE_FILE_SPECIFICATION = "file";
    /**
     * State names act as the keys that link the steps of the state machine, so each one must be
     * unique.
     */
    protected static final String STATE_COLUMN_SPECIFICATION = "columns";
    protected static final String STATE_DATA_TYPE_SPECIFICATION = "datatype";
    protected static final String STATE_NAME_SPECIFICATION = "name";
    protected static final String STATE_IMPORT_SPECIFICATION = "import";
    protected static final String STATE_RUNNING_SPECIFICATION = "running";
    protected static final String STATE_FINISH_SPECIFICATION = "finish";

    /*
        Keys marking a wizard page as dirty - state name followed by "Dirty".
    */
    protected static final String dirty = "Dirty";
    /**
     * Each key is its state name with "Dirty" appended, so the file state gives "fileDirty".
     */
    protected static final String KEY_FILE_PAGE_DIRTY = STATE_FILE_SPECIFICATION + dirty;
    protected static final String KEY_COLUMN_PAGE_DIRTY = STATE_COLUMN_SPECIFICATION + dirty;
    protected static final String KEY_DATA_TYPE_PAGE_DIRTY = STATE_DATA_TYPE_SPECIFICATION + dirty;
    protected static final String KEY_NAME_PAGE_DIRTY = STATE_NAME_SPECIFICATION + dirty;
    protected static final String KEY_IMPORT_PAGE_DIRTY = STATE_IMPORT_SPECIFICATION + dirty;
    protected static final String KEY_RUNNING_PAGE_DIRTY = STATE_RUNNING_SPECIFICATION + dirty;
    protected static final String KEY_FINISH_PAGE_DIRTY = STATE_FINISH_SPECIFICATION + dirty;



    /*
        The wizard pages
        */

    public static final int PAGE_1_SOURCE_DESTINATION = 0;
    /**
     * Zero-based page positions, from 0 for the first page up to 6 for the finish page.
     */
    public static final int PAGE_2_FORMAT = 1;
    public static final int PAGE_3_COLUMNS = 2;
    public static final int PAGE_4_NAME = 3;
    public static final int PAGE_5_SETTINGS = 4;
    public static final int PAGE_6_IMPORTING = 5;
    public static final int PAGE_7_FINISH = 6;


    /*
          Members
      */
    protected Context _context;
    protected Component _parent;
    protected FileImportWizardModel _wizModel;
    /**
     * Set before the creation task starts and read inside it, so the task can signal that it is
     * done.
     */
    private ProgressBar progressBar;
/*
      Member methods
  */
        
    protected void initWizardModel() {
        // create a blank wizard model
        _wizModel = new FileImportWizardModel(_parent,_context);    
    }
    
    /**
     *  Run the wizard. navigation is determined through a FSM
     * 
     * @param parent The parent informaiton - for the dialog
     * @param context the context - gui context
     * @return the result of running the wizard dialog; false if the wizard
     * was cancelled while being created or could not be created.
     */
    public boolean runWizard(final Component parent, final Context context) { 
            
    	// Any exception escaping this block, including one from using a wizard that was never
    	// built, is shown in a dialog and makes the method return false.
    	try {
    		 // A local class lets the task hand the built wizard and dialog back to this method
    		 // after the progress bar finishes.
    		 class CreateWizardTask implements Runnable {
                private WizardDialog wd;
    			private FSMWizard wizard;
    			
					public FSMWizard getWizard() {
						return wizard;
					}

					public WizardDialog getWizardDialog() {
						return wd;
					}

				public void run() {
    			
    	       	// save the context and parent in case we need them
    	    	_context = context;
    	    	_parent = parent;
    	    	
    	    	// time consuming initialization (connections, preferences) happens here
    	    	initWizardModel();
    	    	
    	    	FSMBuilder fsmb = new FSMBuilder();
    	        Step step = new Step(
    	        			FileImportLrb.get("FILE_IMPORT_WIZ_FILE_TITLE"),
					        FilePage.class, "file_import_wizard_file_name_page");
    	        
    	        // The file step is both the start state and the named "file" state, and both lead
    	        // to the column step.
    	        fsmb.newStartState(step, STATE_COLUMN_SPECIFICATION);
    	        fsmb.newState(STATE_FILE_SPECIFICATION, step, STATE_COLUMN_SPECIFICATION);
    	
    	        step = new Step(FileImportLrb.get("FILE_IMPORT_WIZ_COLUMN_TITLE"),
    	        				ColumnPage.class,
    	        				"file_import_wizard_file_format_page");
    	        fsmb.newState(STATE_COLUMN_SPECIFICATION, step, STATE_DATA_TYPE_SPECIFICATION);
    	        
    	        step = new Step( 
    					     FileImportLrb.get("FILE_IMPORT_WIZ_DATATYPE_TITLE"),
    					     DataTypePage.class,
    					     "file_import_wizard_columns_page");
    	        fsmb.newState(STATE_DATA_TYPE_SPECIFICATION, step, STATE_NAME_SPECIFICATION);

    	        step = new Step(
    							FileImportLrb.get("FILE_IMPORT_WIZ_NAME_TITLE"),
    							NamePage.class,
    							"file_import_wizard_table_name_page");
    	        fsmb.newState(STATE_NAME_SPECIFICATION, step, STATE_IMPORT_SPECIFICATION);

    	        step = new Step(
					        	FileImportLrb.get("FILE_IMPORT_WIZ_IMPORT_TITLE"),
					        	PreInvokePage.class,
					        	"file_import_wizard_import_page");
				fsmb.newState(STATE_IMPORT_SPECIFICATION, step, STATE_RUNNING_SPECIFICATION);

				step = new Step(
        									FileImportLrb.get("FILE_IMPORT_WIZ_RUNNING_TITLE"),
        									RunningPage.class,
        									"file_import_wizard_running_page");
        		fsmb.newState(STATE_RUNNING_SPECIFICATION, step, STATE_FINISH_SPECIFICATION);

        		step = new Step(FileImportLrb.get("FILE_IMPORT_WIZ_FINISH_TITLE"),
        							    FinishPage.class,
        							    "file_import_wizard_finish_page"
        						  );
        		
        		// Finish is the only final state, so the machine has no branches: every state has
        		// exactly one successor.
        		fsmb.newFinalState(STATE_FINISH_SPECIFICATION, step);

    	        try 
    	        {
    	            // getFSM can throw FSMInvalidException, which the catch below shows in an
    	            // error dialog.
    	            FSM fsm = fsmb.getFSM();

    	            Namespace ns = new Namespace();

    	            // Pages look up the shared model through this namespace key, so the key must
    	            // match what the pages read.
    	            ns.put( "wizardModel", _wizModel );    // << put the wizard model 

    	            wizard = new FSMWizard(fsm, ns);
    	            _wizModel.setWizard( wizard );        // << so the model has the wizard


    	            // So we don't start with the default welcome page.

    	            wizard.setWelcomePageAdded(false);

    	            wizard.setFinishPageAdded(false); // Otherwise the default finish page is added

    	            wizard.setWizardTitle(FileImportLrb.get("FILE_IMPORT_WIZ_NAME"));

    	            wizard.setShowStepNumber(true);
    	            wizard.setDefaultWizardSize(1);

    	            // Finishing is required, so the dialog only completes through the last step.
    	            wizard.setMustFinish(true);

    	            // get a dialog with an ancestor dialog or frame
    	            Dialog dialog = DialogUtil.getAncestorDialog(parent);

    	            // The dialog is parented to the nearest ancestor dialog if there is one,
    	            // otherwise to the nearest ancestor frame.
    	            if (dialog != null)
    	                wd = wizard.getDialog(dialog);
    	            else
    	            {
    	                Frame frame = DialogUtil.getAncestorFrame(parent);
    	                wd = wizard.getDialog(frame);
    	            }

    	            wd.setMinimumSize(new Dimension(900, 600));
    	        }
    	        catch (FSMInvalidException ex)
    	        {
    	            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
    	                                                ex, 
    	                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
    	                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG") );
    	        }
    	        // This runs after the try/catch, so waitUntilDone below returns even when building
    	        // the state machine failed.
    	        progressBar.setDoneStatus();
    		}
            }
            CreateWizardTask createWizardTask = new CreateWizardTask();
            progressBar = new ProgressBar(Ide.getMainWindow(), "", createWizardTask, true );                        
            progressBar.setCancelable(true);                                                                         
            progressBar.start(FileImportLrb.get("FILE_IMPORT_WIZ_INIT_MSG"),"");     
            // Blocks until the task calls setDoneStatus or the user cancels.
            progressBar.waitUntilDone();                 
            // A cancel during setup returns false before the wizard is used.
            if (progressBar.hasUserCancelled( ) ) return false;
            final WizardDialog wizardDialog = createWizardTask.getWizardDialog();
            createWizardTask.getWizard().addCommitListener(new CommitListener() {
            	public void checkCommit(ApplyEvent applyEvent) throws TraversalException 
            	{
            	}
				public void commit(ApplyEvent applyEvent)  throws TraversalException 
				{
					// On finish, the model is closed first, then sqlldr files are dropped if the
					// drop-files setting is on, then the overridable commit hook runs.
					getModel().close( );
					if(getModel().isDropFiles()) {
						getModel().getSqlLoaderImport().dropFiles();
					}
					FileImportWizard.this.commit();
					
				}
				public void rollback(ApplyEvent applyEvent)	{
				}
				public void cancel(ApplyEvent applyEvent) {
					 // The drop offer appears only when the model holds an import object, and the
					 // files and table are dropped only if the user confirms.
					 if ( null != getModel().getSqlLoaderImport() &&
						MessageDialog.confirm(Ide.getMainWindow(), 
						FileImportLrb.get("CANCEL_DROP_TABLE_FILES_WARING"),
						FileImportLrb.get("CANCEL_DROP_TABLE_FILES_TITLE"), null,false)) {
						 
					      getModel().getSqlLoaderImport().dropFiles();
					      getModel().getSqlLoaderImport().dropTable(getModel().getConnection());
					  }
					 // The cancelled flag is set and the model closed whether or not the user
					 // chose to drop anything.
					 getModel().setWizardCancelled(true);
					 getModel().close( );
					
				}
				
			});
    	
             	// The launcher's result becomes the method's result.
             	return WizardLauncher.runDialog(wizardDialog);

         	}
    	   	catch (Exception e)
    	    { 
    	        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                e, 
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"), 
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG") );
    	        return false;
    	    }
    }  // wizard phase runwizard
    /**
     * Package-private access used by the anonymous commit listener.
     */
    FileImportWizardModel getModel( ) {
    	return _wizModel;
    }
    /**
     * Empty hook called after the default finish cleanup; subclasses override it to act on a
     * completed import.
     */
    protected void commit() {
    }
  
} // end wizard

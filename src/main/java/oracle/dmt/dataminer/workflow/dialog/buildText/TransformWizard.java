/*
 * Runs a two-step wizard for a build-text node: a column transform settings page, then a
 * new-column output page. Both steps share one TransformWizardModel, which is placed in the wizard
 * namespace under "wizardModel". runWizard stores its arguments, builds the state machine, gives
 * the dialog the nearest enclosing dialog or frame as its owner, and returns the result of
 * WizardLauncher.runDialog. When the wizard commits, the listener calls commit(), which runs the
 * model's updateNode under a progress runnable; when it cancels, the model is flagged as
 * cancelled.
 */
package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.awt.Dialog;
import java.util.List;

import javax.swing.ImageIcon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.wizard.WizardLrb;
import oracle.dmt.dataminer.wizard.activity.ActivityLrb;
import oracle.dmt.dataminer.workflow.inspect.buildText.WorkflowBuildTextNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.BuildTextNode;
import oracle.dmt.dataminer.workflow.xmlschema.TextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.ProgressRunnable;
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

public class TransformWizard 
{
  static final String STATE_TRANSFORM      = "Transform";
  /**
   * Key of the final state; the start state's step names it as its next state, so both uses must
   * stay identical.
   */
  static final String STATE_NEWCOLUMN      = "NewColumn";
  static final String KEY_TRANSFORM_PAGE_DIRTY = "TransformDirty";
  static final String KEY_NEWCOLUMN_PAGE_DIRTY = "NewColumnDirty";

  /**
   * Loaded once for each TransformWizard instance and passed to the wizard as its image in
   * runWizard.
   */
  private final ImageIcon WIZARD_IMAGE = UIResourceHelper.getImageIcon(
					 getClass(), ActivityLrb.get("WIZARD_IMAGE"));
  private WorkflowBuildTextNodePropertyProxyModel _propertyModel;
  private Context                 _context;
  private TransformWizardModel    _wizModel;
  private BuildTextPanel          _parent;
  private BuildTextNode           _node;
  private TextNodeType            _textNodeType;

  /**
   * Precondition: propertyModel must be a WorkflowBuildTextNodePropertyProxyModel, or the cast
   * below throws ClassCastException; selectedCols only goes into the new wizard model. Returns
   * false when the state machine is invalid.
   */
  public boolean runWizard(BuildTextPanel parent, PropertyModel propertyModel,
      Context context, BuildTextNode node,TextNodeType textNodeType, 
      List<TransformationSourceAttribute> selectedCols)
  {
    _propertyModel = (WorkflowBuildTextNodePropertyProxyModel)propertyModel;
    _context       = context;
    _parent        = parent;
    _node          = node;
    _textNodeType  = textNodeType;
    // A fresh model is built on every call, so state from an earlier run is never carried over;
    // its wizard reference is set only after the FSMWizard exists.
    _wizModel      = new TransformWizardModel(_parent, _propertyModel, _context, node, _textNodeType, selectedCols);
    FSMBuilder builder = new FSMBuilder();
    
    // State->Page mapping
    builder.newStartState(new Step(DialogsLrb.get("TRANSFORM_WIZ_PAGE_TRANSFORM"), TextTransColumnSettingPage.class,
                "transform_wiz_page_transform_html"), 
                STATE_NEWCOLUMN);
    
    builder.newFinalState(STATE_NEWCOLUMN, new Step(DialogsLrb.get("TRANSFORM_WIZ_PAGE_NEWCOLUMNS"), 
                                                   TextTransColumnOutputPage.class, "transform_wiz_page_newcolumns_html"));

    try
    {
      // Throws FSMInvalidException if the declared states do not form a valid machine; that case
      // is handled by the catch below.
      FSM fsm = builder.getFSM();

      Namespace ns = new Namespace();
      
      // The namespace goes to FSMWizard, so the key "wizardModel" is how anything reading that
      // namespace reaches the shared model.
      ns.put("wizardModel", _wizModel);
      FSMWizard wiz = new FSMWizard(fsm, ns);
      _wizModel.setWizard(wiz);
      wiz.setWelcomePageAdded(true);
      wiz.setFinishPageAdded(true);
      wiz.setWizardTitle(DialogsLrb.get("TRANSFORM_WIZ_TITLE"));
      wiz.setShowStepNumber(true);
      wiz.updateImage(WIZARD_IMAGE.getImage());
      wiz.setDefaultWizardSize(1);
      
      WizardDialog wizard;
      // Prefer an enclosing dialog as owner so the wizard stacks over it; with no such dialog,
      // fall back to the enclosing frame.
      Dialog ancestorDialog = DialogUtil.getAncestorDialog(parent);
      if (ancestorDialog != null)
      {
      	wizard = wiz.getDialog(ancestorDialog);
      }
      else
      {
        wizard = wiz.getDialog(DialogUtil.getAncestorFrame(parent));
      }
      
      wiz.addCommitListener(
        new CommitListener()
        {
              public void checkCommit(ApplyEvent ev)
                   throws TraversalException
              {
              }

              public void commit(ApplyEvent ev)
                 throws TraversalException
              {
                TransformWizard.this.commit(); // see method below
              }

              public void rollback(ApplyEvent ev)
              {
              }

              public void cancel(ApplyEvent ev)
              {
                // Lets callers tell a cancelled run apart from one that committed.
                getModel().setWizardCancelled(true);
              }
         });
      return WizardLauncher.runDialog(wizard); 
    }
    catch (FSMInvalidException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                    WizardLrb.get("WIZARD_FAILURE_TITLE"), 
                                    WizardLrb.get("WIZARD_FAILURE_MSG"));
    }
    // Reached only after an FSMInvalidException has been reported.
    return false;    
  }

  /**
   * Package-private; returns null until runWizard has been called.
   */
  TransformWizardModel getModel() {
	    return _wizModel;
	  }
  
  /**
   * Any Exception thrown by thread.start is shown in an exception dialog and not rethrown, so the
   * listener's commit returns normally instead of raising TraversalException.
   */
  private void commit()
  {
    final TransformWizardModel wizardModel = getModel();
    class CommitThread extends ProgressRunnable
    {
      private boolean canceled;
      
      @Override
      protected Object doWork() throws Exception
      {
        boolean result = true;
        try {
          wizardModel.updateNode();
        } catch (Throwable exception) {
          throw exception;
        }
        // Always true when updateNode returns; a failure leaves this method as an exception.
        return result;
      }

      @Override
      protected void finish(Object arg0)
      {
      }
      
      @Override
      protected void doCancel()
      {
        super.doCancel();
        // Recorded after the superclass has handled the cancel, and readable through isCanceled.
        this.canceled = true;
      }
      
      public boolean isCanceled() {
        return this.canceled;
      }
    }
    CommitThread thread = new CommitThread();
    thread.setTitle(DialogsLrb.get("TRANSFORM_WIZ_TITLE"));
    thread.setMessage(DialogsLrb.get("TRANSFORM_WIZ_APPLY_TRANSFORMS"));
    try {
      thread.start(true);
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          WizardLrb.get("WIZARD_FAILURE_TITLE"), 
                                          WizardLrb.get("WIZARD_FAILURE_MSG"));
    }
  }

}
//End of class

package oracle.dmt.dataminer.workflow.workflowImport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Imports a workflow file into the selected project: asks for the new workflow's name and how to
 * treat model and table names that are already in use, then creates the workflow. The dialog
 * stays open while the name is rejected.
 */
public class ImportWorkflowDialog
{
  private final String _workflowFileName;

  public ImportWorkflowDialog(String workflowFileName)
  {
    _workflowFileName = workflowFileName;
  }

  /** True when a workflow was imported. */
  public boolean invoke(Context context)
  {
    try
    {
      final WorkflowDialogState state = new WorkflowDialogState(context, _workflowFileName);
      final WorkflowPanel panel = new WorkflowPanel(context, state);
      panel.initializeFromState(state);
      final String title = WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_DIALOG_TITLE);
      JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), title, JEWTDialog.BUTTON_DEFAULT);
      dlg.setContent(panel);
      dlg.setResizable(true);
      dlg.addVetoableChangeListener(new VetoableChangeListener()
        {
          public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
          {
            if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue()) &&
                !panel.validateAndWriteToState(state))
              throw new PropertyVetoException(title, event);
          }
        });
      return WizardLauncher.runDialog(dlg);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_TITLE),
                                          WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_MESG), null);
      return false;
    }
  }
}

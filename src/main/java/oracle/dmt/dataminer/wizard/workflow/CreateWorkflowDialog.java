package oracle.dmt.dataminer.wizard.workflow;

import oracle.dmt.dataminer.workflow.WorkflowWizard;
import oracle.ide.Context;

/**
 * Creates a workflow in the selected project: the workflow wizard makes the
 * repository row and the navigator node under a free default name.
 */
public class CreateWorkflowDialog
{
  public CreateWorkflowDialog()
  {
  }

  /**
   * @return true when a workflow was created
   */
  public boolean invoke(Context context)
  {
    return new WorkflowWizard().invoke(context);
  }
}

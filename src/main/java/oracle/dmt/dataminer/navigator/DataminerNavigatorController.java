package oracle.dmt.dataminer.navigator;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.ideimpl.importexport.ImportExportAddin;

/**
 * Class that handles the events
 * 
 */
public class DataminerNavigatorController implements Controller
{
  /**
   * Default controller.
   */
  private Controller _parent;

  /**
   * Constructor.
   * @param parent Default controller
   */
  public DataminerNavigatorController(Controller parent)
  {
    _parent = parent;

    // The controller registers with the refresh, import and export actions, and renames import and
    // export for workflows.
    IdeAction action = IdeAction.find(51); // refresh command
    if (action != null)
      action.addController(this);

    action = IdeAction.find(ImportExportAddin.IMPORT_CMD_ID);
    if (action != null)
    {
      action.addController(this);
      action.setName(PreferencesLrb.get("WORKFLOW_IMPORT"));
    }

    action = IdeAction.find(ImportExportAddin.EXPORT_CMD_ID);
    if (action != null)
    {
      action.addController(this);
      action.setName(PreferencesLrb.get("WORKFLOW_EXPORT"));
    }
  }

  /**
   * Handle delete, refresh, import and export actions in the navigation pane.
   * @param ideAction
   * @param context
   * @return boolean Event handled.
   */
  public boolean handleEvent(IdeAction ideAction, Context context)
  {
    // Events from any other view are left to other controllers.
    if (!(context.getView() instanceof DataminerNavigatorWindow))
    {
      return false;
    }
    boolean rValue = false;
    int commandId = ideAction.getCommandId();
    Element[] sNodes = context.getSelection();

    if (commandId == 20) // delete command
    {
      // Always reports the event as handled, so delete is never passed to the parent.
      NavigatorController.deleteObjects(context);
      //we dont want to throw exception so return true
      return true;
    }
    else if (commandId == 51) // refresh command
    {
      for (Element e : sNodes)
      {
        if (e instanceof DataMinerNode)
        {
          // A structure-changed event is fired on the root of each selected Data Miner node.
          UpdateMessage.fireStructureChanged(((DataMinerNode)e).getRootTreeNode(context));
        }
      }
      rValue = true;
    }
    else if (commandId == ImportExportAddin.EXPORT_CMD_ID)
    {
      NavigatorController.exportWorkflow(context);
      rValue = true;
    }
    else if (commandId == ImportExportAddin.IMPORT_CMD_ID)
    {
      NavigatorController.importWorkflow(context);
      rValue = true;
    }

    // Commands not handled here go to the default controller.
    if (!rValue)
    {
      rValue = _parent.handleEvent(ideAction, context);
    }
    return rValue;
  }

  /**
   * Update the state of the action.
   * @param ideAction Action
   * @param context Context
   * @return true if the action state was updated.
   */
  public boolean update(IdeAction ideAction, Context context)
  {
    if (!(context.getView() instanceof DataminerNavigatorWindow))
    {
      return false;
    }
    boolean rValue = false;
    int commandId = ideAction.getCommandId();

    Element[] sNodes = context.getSelection();

    // Delete is enabled only when something is selected and every selected node is deletable. Each
    // selection must be a BaseTreeNode.
    if (commandId == 20) // delete command
    {
      // should allow multi-selection each is going to have it's own rules or checks.
      if (sNodes != null && sNodes.length > 0)
      {
        // check all selections 
        for (Element e : sNodes)
          if (!((BaseTreeNode)e).isDeleteable())
          {
            ideAction.setEnabled(false);
            return true;
          } // end of if (!((BaseTreeNode)e)...   
        ideAction.setEnabled(true);
        return true;
      } // end of if (sNodes != null...
      ideAction.setEnabled(false);
      return true;
    } else if (commandId == 51) // refresh command
    {
      // Refresh is enabled for exactly one selection. Otherwise the parent decides.
      if (sNodes != null && sNodes.length == 1)
      {
        ideAction.setEnabled(true);
        return true;
      } //end of if (sNodes != null...
    }
    else if (commandId == ImportExportAddin.IMPORT_CMD_ID)
    {
      if (sNodes != null && sNodes.length == 1)
      {
        // Import is enabled for a single selection that resolves to a project folder.
        ProjectFolder pFolder = ProjectFolder.getProjectFolder(context);
        ideAction.setEnabled(pFolder != null);
        return true;
      } //end of if (sNodes != null...

      ideAction.setEnabled(false);
      return true;
    }
    else if (commandId == ImportExportAddin.EXPORT_CMD_ID)
    {
      if (sNodes != null && sNodes.length == 1)
      {
        // Export is enabled only when the single selection is a workflow.
        ideAction.setEnabled(sNodes[0] instanceof WorkflowNode);
        return true;
      } //end of if (sNodes != null...

      ideAction.setEnabled(false);
      return true;
    }

    // All other commands are left to the default controller.
    rValue = _parent.update(ideAction, context);
    return rValue;
  }
}

/*
 * Sets up the Data Miner navigator when the addin initializes. It registers the show-navigator
 * command, creates and initializes the navigator manager, and builds one IdeAction per navigator
 * command, all sharing a single NavigatorController. It then hooks a context menu listener onto
 * the navigator window and shows the navigator. The manager is initialized before its window's
 * context menu is used, and the actions list is filled before the listener is attached, because
 * the listener reads that list each time the menu opens.
 */
package oracle.dmt.dataminer.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;

/**
 * The navigator addin: makes the navigator manager, the navigator commands (handled by
 * NavigatorController) with the navigator's context menu, and shows the navigator.
 */
public class NavigatorAddin implements Addin {
  private DataminerNavigatorManager _manager;
  /**
   * Filled once by createActions and never changed afterwards; the menu listener walks it in
   * order, so the order of the addAction calls is the order of the menu items.
   */
  private final List<IdeAction> _actions = new ArrayList<IdeAction>();

  public void initialize() {
    // The show-navigator command is registered before the manager exists; the manager reports this
    // same id from getShowNavigatorCommandId.
    IdeAction.get(DataminerNavigatorManager.SHOW_NAVIGATOR_CMDID, null,
                  DataminerNavigatorLrb.get("NAVIGATOR_TITLE"), IdeMainWindow.ACTION_CATEGORY_VIEW,
                  null, null, null, true);
    _manager = new DataminerNavigatorManager();
    _manager.initialize();
    createActions();
    _manager.getNavigatorWindow().getContextMenu().addContextMenuListener(new NavigatorMenu());
    _manager.showNavigator();
  }

  public DataminerNavigatorManager getNavigatorManager() {
    return _manager;
  }

  /**
   * One action per navigator command, in the order of the context menu.
   */
  private void createActions() {
    // One controller instance is attached to every action, so it must tell the commands apart by
    // their command id.
    NavigatorController controller = new NavigatorController();
    addAction(NavigatorController.NEW_CONNECTION_CMD_ID, PreferencesLrb.NEW_CONNECTION, controller);
    addAction(NavigatorController.NEW_PROJECT_CMD_ID, PreferencesLrb.NEW_PROJECT, controller);
    addAction(NavigatorController.NEW_WORKFLOW_CMD_ID, PreferencesLrb.NEW_WORKFLOW, controller);
    addAction(NavigatorController.WORKFLOW_IMPORT_CMD_ID, PreferencesLrb.WORKFLOW_IMPORT, controller);
    addAction(NavigatorController.WORKFLOW_EXPORT_CMD_ID, PreferencesLrb.WORKFLOW_EXPORT, controller);
    addAction(NavigatorController.SQL_WORKSHEET_CMD_ID, PreferencesLrb.OPEN_SQLWORKSHEET, controller);
    addAction(NavigatorController.FILE_IMPORT_CMD_ID, PreferencesLrb.OPEN_FILE_IMPORT_WIZARD, controller);
    addAction(NavigatorController.RENAME_NODE_CMD_ID, PreferencesLrb.RENAME_NODES, controller);
    addAction(NavigatorController.DELETE_NODE_CMD_ID, PreferencesLrb.DELETE_NODES, controller);
    addAction(NavigatorController.DISCONNECT_CONN_CMD_ID, PreferencesLrb.CONN_DISCONNECT, controller);
    addAction(NavigatorController.DELETE_CONN_CMD_ID, PreferencesLrb.DELETE_CONNECTION, controller);
    addAction(NavigatorController.PROJECT_PROPERTIES_CMD_ID, PreferencesLrb.EDIT_PROJECT, controller);
    addAction(NavigatorController.CONN_PROPERTIES_CMD_ID, PreferencesLrb.EDIT_CONNECTION, controller);
  }

  private void addAction(int cmdId, String labelKey, NavigatorController controller) {
    // The label key is resolved through PreferencesLrb, and the action is given no icon or
    // category.
    IdeAction action = IdeAction.get(cmdId, null, PreferencesLrb.get(labelKey), null, null, null, null, true);
    action.addController(controller);
    _actions.add(action);
  }

  /**
   * Offers the commands that are enabled for the selection, and opens the selected node in its
   * default editor on a double click.
   */
  private class NavigatorMenu implements ContextMenuListener {
    public void menuWillShow(ContextMenu menu) {
      Context context = menu.getContext();
      for (IdeAction action : _actions) {
        // updateAction runs first so the controller can set the action's state for this context;
        // an item is added only when updateAction returns true and the action is then enabled, so
        // disabled commands are left out rather than greyed.
        if (action.updateAction(context) && action.isEnabled())
          menu.add(menu.createMenuItem(action));
      }
    }

    public void menuWillHide(ContextMenu menu) {
    }

    /**
     * Nodes without an editor (the folders) are left to the tree, which expands them.
     */
    public boolean handleDefaultAction(Context context) {
      Element[] selection = context.getSelection();
      // Only a single selected BaseTreeNode with a default editor addin is opened; returning false
      // lets the tree apply its own default handling.
      if (selection == null || selection.length != 1 || !(selection[0] instanceof BaseTreeNode) ||
          EditorManager.getEditorManager().getDefaultAddin(selection[0]) == null)
        return false;
      // The editor gets a new context holding only the selected node, not the menu's context.
      EditorManager.getEditorManager().openDefaultEditorInFrame(Context.newIdeContext(selection[0]));
      return true;
    }
  }
}

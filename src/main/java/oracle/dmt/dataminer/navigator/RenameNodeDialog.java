/*
 * Renames the single selected project or workflow. A project is renamed through
 * WorkflowProject.rename, and a workflow through a direct UPDATE on its connection folder's shared
 * connection. Before writing, it refuses read-only workflows, prompts with the old name filled in,
 * and rejects a blank or unchanged name. After a successful write it fires a structure change on
 * the parent, so the parent's filter reloads its children under the new name. A wrong selection or
 * a cancelled prompt returns false silently; every other refusal or failure shows a dialog and
 * then returns false.
 */
package oracle.dmt.dataminer.navigator;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Asks for a new name of the selected project or workflow and renames it in the repository.
 * The parent's children are then reloaded, so the node shows under its new name.
 */
final class RenameNodeDialog {
  private static final String RENAME_WORKFLOW =
    "UPDATE ODMR_USER_WORKFLOWS SET WORKFLOW_NAME = ? WHERE WORKFLOW_ID = ?";

  /**
   * @param context context whose single selection is a ProjectFolder or WorkflowNode
   * @return whether the object was renamed
   */
  public boolean invoke(Context context) {
    Element[] selection = context.getSelection();
    if (selection == null || selection.length != 1 ||
        !(selection[0] instanceof ProjectFolder || selection[0] instanceof WorkflowNode))
      return false;
    BaseTreeNode node = (BaseTreeNode)selection[0];
    boolean isProject = node instanceof ProjectFolder;
    String errorTitle = DataminerNavigatorLrb.get(isProject ? "RENAME_PROJECT_ERROR_NAME" : "RENAME_WORKFLOW_ERROR_NAME");
    // The read-only check applies only to workflows; projects are not checked.
    if (!isProject && node.isReadOnly()) {
      MessageDialog.error(Ide.getMainWindow(), DataminerNavigatorLrb.get("RENAME_WORKFLOW_READ_ONLY"), errorTitle, null);
      return false;
    }
    String oldName = node.getShortLabel();
    Object input = JOptionPane.showInputDialog(Ide.getMainWindow(),
                                               DataminerNavigatorLrb.get("RENAME_TO_LABEL").replace("&", ""),
                                               DataminerNavigatorLrb.get("RENAME_NODE_TITLE"),
                                               JOptionPane.PLAIN_MESSAGE, node.getIcon(), null, oldName);
    if (input == null)
      return false;
    // The name is trimmed before the check, so for an old name "Sales" the input "  Sales "
    // becomes "Sales", equals the old name, and is rejected.
    String newName = input.toString().trim();
    if (newName.length() == 0 || newName.equals(oldName)) {
      MessageDialog.error(Ide.getMainWindow(),
                          DataminerNavigatorLrb.get(isProject ? "RENAME_PROJECT_NAME_NOT_CHANGED" : "RENAME_WORKFLOW_NAME_NOT_CHANGED"),
                          errorTitle, null);
      return false;
    }
    try {
      Connection conn = node.getConnectionFolder().getSharedConnection();
      if (isProject) {
        ((WorkflowProject)node.getRepositoryData()).rename(conn, newName);
      } else {
        PreparedStatement pstmt = conn.prepareStatement(RENAME_WORKFLOW);
        try {
          pstmt.setString(1, newName);
          pstmt.setBigDecimal(2, node.getId());
          pstmt.executeUpdate();
        } finally {
          pstmt.close();
        }
      }
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          DataminerNavigatorLrb.get("RENAME_NODE_FAILURE_TITLE"),
                                          DataminerNavigatorLrb.get("RENAME_NODE_FAILURE_MESG"));
      return false;
    }
    // The node's own label is not changed here; the reload of the parent, such as
    // ProjectFolderFilter reading the workflow names again, brings in the new name.
    if (node.getParent() != null && node.getParent().getData() instanceof BaseTreeNode)
      UpdateMessage.fireStructureChanged((BaseTreeNode)node.getParent().getData());
    return true;
  }
}

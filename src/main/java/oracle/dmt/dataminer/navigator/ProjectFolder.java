package oracle.dmt.dataminer.navigator;

import javax.swing.Icon;

import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.javatools.icons.OracleIcons;

/**
 * Tree node of a project of a connection. Its repository data is the WorkflowProject; its
 * children are the project's workflows.
 */
public class ProjectFolder extends BaseTreeNode {
  private static Icon s_icon = null;

  /**
   * @return true: projects can be deleted from the navigator.
   */
  @Override
  public boolean isDeleteable() {
    return true;
  }

  @Override
  public Icon getIcon() {
    if (s_icon == null)
      s_icon = OracleIcons.getIcon("folder.png");
    return s_icon;
  }

  /**
   * Finds the project folder of the context's node: the node itself, or the nearest project
   * folder above it.
   * @param context context whose node (or first selected element) lies in a project
   * @return the project folder, or null when the node lies in none
   */
  public static ProjectFolder getProjectFolder(Context context) {
    Element element = context.getNode();
    if (element == null) {
      Element[] selection = context.getSelection();
      if (selection != null && selection.length != 0)
        element = selection[0];
    }
    if (element instanceof ProjectFolder)
      return (ProjectFolder)element;
    if (element instanceof BaseTreeNode && ((BaseTreeNode)element).getParent() != null)
      return (ProjectFolder)((BaseTreeNode)element).getParent().getAncestor(ProjectFolder.class, false);
    return null;
  }

  /**
   * @param context context whose node lies in a project
   * @return the project of the context's node, or null
   */
  public static WorkflowProject getWorkflowProject(Context context) {
    ProjectFolder folder = getProjectFolder(context);
    return folder == null ? null : (WorkflowProject)folder.getRepositoryData();
  }
}

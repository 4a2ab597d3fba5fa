package oracle.dmt.dataminer.wizard.project;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The dialog that creates a project under the selected connection, or edits
 * the comment of the selected project. OK validates and writes through
 * ProjectPanel; a failed validation keeps the dialog open.
 */
public class CreateProjectDialog
{
  private final boolean _editMode;

  public CreateProjectDialog()
  {
    this(false);
  }

  /**
   * @param editMode true edits the project of the selected project folder
   */
  public CreateProjectDialog(boolean editMode)
  {
    _editMode = editMode;
  }

  /**
   * Shows the dialog.
   * @return true when the project was created or edited
   */
  public boolean invoke(Context context)
  {
    try
    {
      final ProjectModel model;
      if (_editMode)
      {
        ProjectFolder folder = (ProjectFolder)context.getNode();
        model = new ProjectModel(context, new WorkflowProject(folder.getShortLabel(), folder.getId(), null));
      }
      else
        model = new ProjectModel(context);
      final ProjectPanel panel = new ProjectPanel(context, model);
      panel.initializeFromState(model);
      String title = ProjectLrb.get(_editMode ? ProjectLrb.EDIT_PROJECT_DIALOG_TITLE
                                              : ProjectLrb.CREATE_PROJECT_DIALOG_TITLE);
      JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), title, JEWTDialog.BUTTON_DEFAULT);
      dlg.setContent(panel);
      dlg.setResizable(true);
      dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue())
              && !panel.validateAndWriteToState(model))
            throw new PropertyVetoException(title, event);
        }
      });
      return WizardLauncher.runDialog(dlg);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
        ProjectLrb.get(_editMode ? ProjectLrb.EDIT_PROJECT_FAILURE_TITLE : ProjectLrb.CREATE_PROJECT_FAILURE_TITLE),
        ProjectLrb.get(_editMode ? ProjectLrb.EDIT_PROJECT_FAILURE_MESG : ProjectLrb.CREATE_PROJECT_FAILURE_MESG),
        null);
      return false;
    }
  }
}

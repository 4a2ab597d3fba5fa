package oracle.dmt.dataminer.wizard.workflow;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.MessageFormat;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.ProjectFolderFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.WorkflowWizard;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.explorer.TNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * The dialog that creates a workflow in the selected project, or in the project of the selected
 * workflow: a name, starting as the free default name the workflow wizard would pick, and a
 * comment. OK checks both and creates the workflow; a refused name or comment, or a failed
 * create, keeps the dialog open.
 */
public class CreateWorkflowDialog
{
  private Context _context;
  private ProjectFolder _folder;
  private TNode _folderTNode;
  private JTextField _jName;
  private JTextArea _jComment;

  public CreateWorkflowDialog()
  {
  }

  /**
   * Shows the dialog.
   * @return true when the workflow was created
   */
  public boolean invoke(Context context)
  {
    try
    {
      JPanel panel = createPanel(context);
      final String title = WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_DIALOG_TITLE);
      JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), title, JEWTDialog.BUTTON_DEFAULT);
      dlg.setContent(panel);
      dlg.setResizable(true);
      dlg.setInitialFocus(_jName);
      dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue())
              && !validateAndCreate())
            throw new PropertyVetoException(title, event);
        }
      });
      return WizardLauncher.runDialog(dlg);
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
        WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_TITLE),
        WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_MESG), null);
      return false;
    }
  }

  /**
   * Builds the description, name and comment fields for the project of the context. The
   * project's workflows are loaded into the navigator first, so the default name passes over
   * every one of them.
   */
  JPanel createPanel(Context context) throws Exception
  {
    _context = context;
    _folder = ProjectFolder.getProjectFolder(context);
    _folderTNode = BaseDeferredFilter.findTreeNode(_folder, context);
    BaseDeferredFilter.getChildTreeNodes(_folderTNode);

    JLabel description = new JLabel(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_DESCRIPTION));
    JLabel nameLabel = new JLabel(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_NAME));
    JLabel commentLabel = new JLabel(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_COMMENT));
    // The documents are set before any text: a new document drops the text a field holds.
    _jName = new JTextField(new TextFieldLimit(Workflow.NAME_MAX_LENGTH), null, 30);
    _jComment = new JTextArea(new TextFieldLimit(Project.COMMENT_MAX_LENGTH), null, 3, 30);
    _jComment.setLineWrap(true);
    _jName.setText(URLFileSystem.getName(WorkflowWizard.buildNewDiagramURL(context,
                                           WorkflowLrb.get(WorkflowLrb.DEFAULT_NAME), "")));
    JScrollPane commentScroll = new JScrollPane(_jComment);

    nameLabel.setLabelFor(_jName);
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonic(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_NAME_MNEMONIC)));
    _jName.getAccessibleContext().setAccessibleName(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_NAME));
    _jName.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_NAME_ADA));
    commentLabel.setLabelFor(_jComment);
    commentLabel.setDisplayedMnemonic(StringUtils.getMnemonic(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_COMMENT_MNEMONIC)));
    _jComment.getAccessibleContext().setAccessibleName(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_COMMENT));
    _jComment.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_COMMENT_ADA));

    JPanel panel = new JPanel();
    GroupLayout layout = new GroupLayout(panel);
    panel.setLayout(layout);
    layout.setAutoCreateGaps(true);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(description)
      .addGroup(layout.createSequentialGroup()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(nameLabel)
          .addComponent(commentLabel))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(_jName, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
          .addComponent(commentScroll, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE))));
    layout.setVerticalGroup(
      layout.createSequentialGroup()
      .addComponent(description)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
        .addComponent(nameLabel)
        .addComponent(_jName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(commentLabel)
        .addComponent(commentScroll, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)));
    return panel;
  }

  /**
   * The OK step: under a progress runnable, checks the trimmed name by the repository's workflow
   * name rules and the comment by the repository's comment limit (each refusal is shown to the
   * user), then creates the workflow; then adds its node to the project folder in the navigator
   * and selects it, as the workflow wizard does.
   * @return true when the workflow was created
   */
  boolean validateAndCreate()
  {
    final String name = _jName.getText().trim();
    final String comment = _jComment.getText().trim();

    class CreateThread extends ProgressRunnable
    {
      private Workflow _workflowObj = null;
      private Timestamp _createTime = null;

      protected Object doWork() throws Exception
      {
        Connection conn = Connections.getUniqueConnection(_context);
        try
        {
          if (!Workflow.validateWorkflowName(conn, name, _context))
            return null;
          // Workflow comments are held in a column of the same size as project comments.
          if (!Project.validateCommentLength(comment) || !Project.validateCommentLengthAtDB(conn, comment))
          {
            MessageDialog.error(Ide.getMainWindow(),
                                MessageFormat.format(WorkflowLrb.get(WorkflowLrb.COMMENT_TOO_LONG),
                                                     Integer.toString(Project.COMMENT_MAX_LENGTH)),
                                WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_COMMENT), null);
            return null;
          }
          Timestamp[] timeStamp = { new Timestamp(0) };
          BigDecimal wkflId = Workflow.create(conn, _folder.getId(), name, comment, timeStamp);
          if (wkflId != null)
          {
            _workflowObj = new Workflow(name, wkflId, _folder.getId());
            _createTime = timeStamp[0];
          }
        }
        finally
        {
          try
          {
            conn.close();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        return _workflowObj;
      }
    }

    CreateThread thread = new CreateThread();
    thread.setTitle(WorkflowLrb.get(WorkflowLrb.WIZARD_CREATING_WORKFLOW_TITLE));
    thread.setMessage(WorkflowLrb.get(WorkflowLrb.WIZARD_CREATING_WORKFLOW_MESG));
    thread.setCancelable(false);
    try
    {
      thread.start(true);
      Workflow workflowObj = thread._workflowObj;
      if (workflowObj == null)
        return false;

      WorkflowNode workflowNode =
        ProjectFolderFilter.getWorkflowNode(_folder.getURL().getPath() + "/" + workflowObj.getName(), true);
      workflowNode.setRepositoryData(workflowObj);
      workflowNode.setId(workflowObj.getId());
      workflowNode.setParent(_folderTNode);
      workflowNode.setLastSavedOn(thread._createTime);
      // Adding the child changes the folder, but the folder itself was not edited.
      _folder.add(workflowNode, true);
      _folder.markDirty(false);
      workflowNode.selectAndOpen(_context);
      return true;
    }
    catch (Exception e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
        WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_TITLE),
        WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_FAILURE_MESG), null);
      return false;
    }
  }
}

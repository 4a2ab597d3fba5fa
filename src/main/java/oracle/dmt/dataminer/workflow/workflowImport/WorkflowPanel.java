/*
 * Shows a form that takes a workflow name and a choice between renaming or keeping conflicting
 * model and output table names, then creates the workflow and adds it to the navigator tree. The
 * constructor builds the widgets, applies resource texts and groups the radio buttons.
 * validateAndWriteToState runs a progress task that checks the trimmed name against the shared
 * connection, writes the name and rename flag into a WorkflowDialogState and calls its finish to
 * get a Workflow. On success it finds the owning project folder, builds a WorkflowNode for it,
 * adds the node under the root folder and selects and opens it.
 */
package oracle.dmt.dataminer.workflow.workflowImport;

import java.sql.Connection;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.ProjectFolderFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.NodeFactory;
import oracle.ide.navigator.NavigatorWindow;
import oracle.javatools.dialogs.ExceptionDialog;

import org.xml.sax.SAXException;

public class WorkflowPanel
  extends JPanel
  implements DataminerGUIPanel
{

    /**
     * Supplies the shared connection, the selected navigator element and the navigator view used
     * when the workflow node is inserted.
     */
    private Context _context;
    private WorkflowDialogState _state;
    private JTextField _jName;
    private JLabel _jNameLabel;
    private ButtonGroup buttonGroup;
    private JRadioButton jKeepOptionBtn;
    private JLabel jOptionLabel;
    private JRadioButton jRenameOptionBtn;



    /**
     * initComponents must run first because initRes and initUI dereference the widget fields it
     * creates; initRes then replaces the literal texts set there.
     */
    public WorkflowPanel(Context context, WorkflowDialogState state)
    {
        initComponents();
        _context = context;
        _state = state;

        initRes();
        initUI();
    }

    /**
     * Creates the widgets with fixed English texts and the 'N' mnemonic, all of which initRes
     * overwrites with resource strings.
     */
    private void initComponents() // GEN-BEGIN:initComponents
  {
    buttonGroup = new ButtonGroup();
    _jNameLabel = new JLabel();
    _jName = new JTextField();
    jOptionLabel = new JLabel();
    jRenameOptionBtn = new JRadioButton();
    jKeepOptionBtn = new JRadioButton();

    _jNameLabel.setDisplayedMnemonic('N');
    _jNameLabel.setText("Workflow Name:");

    jOptionLabel.setText("Object Name Management Options");

    jRenameOptionBtn.setText("Rename Model and Output Table names if necessary");

    jKeepOptionBtn.setText("Keep Existing Model and Output table names even if conflict exists");

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // The name label may stretch from its minimum up to Short.MAX_VALUE (preferred 84) while the
    // name field stays fixed at 292 pixels; the two radio buttons sit 10 pixels to the right of
    // the option label.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(_jNameLabel, -1, 84, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(_jName, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE))
          .addComponent(jOptionLabel)
          .addGroup(layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jKeepOptionBtn)
              .addComponent(jRenameOptionBtn))))
        .addContainerGap())
    );
    // The label and name field share one baseline row, followed by the option label and the two
    // radio buttons stacked with related gaps.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(_jNameLabel)
          .addComponent(_jName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jOptionLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jRenameOptionBtn)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jKeepOptionBtn)
        .addContainerGap())
    );
  } // GEN-END:initComponents


  /**
   * Grouping makes the two buttons mutually exclusive; preselecting rename makes renaming the
   * default that validateAndWriteToState reads through isSelected.
   */
  @Override
  public void initUI() {
    buttonGroup.add(jRenameOptionBtn);
    buttonGroup.add(jKeepOptionBtn);
    jRenameOptionBtn.setSelected(true);
  }

  @Override
    public void initRes() {
        _jNameLabel.setText(WorkflowLrb.get("CREATE_WORKFLOW_NAME"));
        // This resource mnemonic replaces the 'N' set in initComponents.
        _jNameLabel.setDisplayedMnemonic(StringUtils.getMnemonic(WorkflowLrb.get("CREATE_WORKFLOW_NAME.mnemonic")));
        _jNameLabel.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get("CREATE_WORKFLOW_NAME.ada"));
        _jNameLabel.getAccessibleContext().setAccessibleName(WorkflowLrb.get("CREATE_WORKFLOW_NAME"));

        _jName.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get("CREATE_WORKFLOW_NAME.ada"));
        _jName.getAccessibleContext().setAccessibleName(WorkflowLrb.get("CREATE_WORKFLOW_NAME"));
        // Installing a new document drops any text already in the field, so initializeFromState
        // must run after this, which the constructor order ensures.
        _jName.setDocument(new TextFieldLimit(30));

        jOptionLabel.setText(WorkflowLrb.get("CREATE_WORKFLOW_OPTION"));
        
        jRenameOptionBtn.setText(WorkflowLrb.get("CREATE_WORKFLOW_RENAME_OPTION"));
        jRenameOptionBtn.setMnemonic(StringUtils.getMnemonic(WorkflowLrb.get("CREATE_WORKFLOW_RENAME_OPTION.mnemonic")));
        jRenameOptionBtn.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get("CREATE_WORKFLOW_RENAME_OPTION.ada"));
        jRenameOptionBtn.getAccessibleContext().setAccessibleName(WorkflowLrb.get("CREATE_WORKFLOW_RENAME_OPTION"));
        
        jKeepOptionBtn.setText(WorkflowLrb.get("CREATE_WORKFLOW_KEEP_OPTION"));
        jKeepOptionBtn.setMnemonic(StringUtils.getMnemonic(WorkflowLrb.get("CREATE_WORKFLOW_KEEP_OPTION.mnemonic")));
        jKeepOptionBtn.getAccessibleContext().setAccessibleDescription(WorkflowLrb.get("CREATE_WORKFLOW_KEEP_OPTION.ada"));
        jKeepOptionBtn.getAccessibleContext().setAccessibleName(WorkflowLrb.get("CREATE_WORKFLOW_KEEP_OPTION")); 
    }

    /**
     * Returns false when the name is rejected, when any step of the task throws, or when finish
     * yields null. Otherwise the tree is updated and true is returned. An exception while adding
     * the node is shown in a dialog but leaves valid at the value already taken from the task.
     */
    public boolean validateAndWriteToState(WorkflowDialogState state) {
        // The local class below reads this copy when it writes into the state.
        final WorkflowDialogState localState = state;
        boolean valid = false;

        try {

            // doWork runs in two phases, name validation and then the state write; results are
            // kept in fields and read through the getters after start returns.
            class ValidateWriteThread extends ProgressRunnable {
                    /**
                     * Starts true and is set false on a rejected name or on any caught exception,
                     * so it alone decides the task's outcome.
                     */
                    boolean validated = true;
                    private boolean _canceled = false;
                    private Workflow _workflowObj = null;
                    private String workflowName;

                    public boolean getValidation() {
                        return validated;
                    }

                    public Workflow getWorkflowObj() {
                        return _workflowObj;
                    }

                    @Override
                    protected Object doWork() throws Exception {
                        Object result = null;
                        // index is never changed, so the validation block below runs on every
                        // call.
                        int index = 0;
                        try {
                            
                            Connection sharedConnection =
                                Connections.getSharedConnection(_context);
                            workflowName = _jName.getText();
                            // Only the trimmed text is validated and stored, so " Flow1 " is
                            // checked and saved as "Flow1".
                            workflowName = workflowName.trim();

                            if (index == 0) {
                                if (!Workflow.validateWorkflowName(sharedConnection,
                                                                   workflowName,_context)) {
                                    validated = false;
                                }
                            }
                            // Leaving here skips the state write, so a rejected name never reaches
                            // finish.
                            if (!validated) {
                                return validated;
                            }
                        } catch (Exception ex) {
                            // Covers failures from the shared connection lookup or the name check;
                            // the dialog is shown and the second phase is skipped.
                            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_TITLE"),
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_MESG"),
                                                                null);
                            validated = false;

                        } finally {

                        }
                        // Name and rename flag must be set before finish so that the Workflow it
                        // builds reflects them.
                        try {
                            if (validated) {
                                localState.setName(getProjectName());
                                localState.setRenameObjects(jRenameOptionBtn.isSelected());
                                _workflowObj = localState.finish();
                            }
                        } catch (SAXException ex) {
                            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_TITLE"),
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_MESG"),
                                                                null);
                            validated = false;

                        } catch (Exception ex) {
                            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_TITLE"),
                                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_MESG"),
                                                                null);
                            validated = false;


                        }
                        return validated;

                    }

                    /**
                     * Left empty; the caller reads the outcome through getValidation and
                     * getWorkflowObj instead.
                     */
                    protected void finish(Object obj) {

                    }

                    @Override
                    protected void doCancel() {
                        super.doCancel();
                        // Records cancellation for isCanceled; the task is started with cancel
                        // disabled.
                        _canceled = true;
                    }

                    public boolean isCanceled() {
                        return _canceled;
                    }
                    
                    public String getProjectName(){
                        return workflowName;
                    }
                }
            // Title and message come from resources and cancel is disabled before start; the
            // results are read right after start returns.
            ValidateWriteThread validateWrite = new ValidateWriteThread();
            ((ProgressRunnable)validateWrite).setTitle(WorkflowLrb.get("WIZARD_CREATING_WORKFLOW_TITLE"));
            ((ProgressRunnable)validateWrite).setMessage(WorkflowLrb.get("WIZARD_CREATING_WORKFLOW_MESG"));
            ((ProgressRunnable)validateWrite).setCancelable(false);
            ((ProgressRunnable)validateWrite).start(true);
            valid = validateWrite.getValidation();
            
            if (!valid) {
                return valid;
            }
            final Workflow workflowObj = validateWrite.getWorkflowObj();
            // A validated run that still produced no workflow is treated as failure, and nothing
            // is added to the tree.
            if (workflowObj == null) {
                return false;
            }

            // The context element must be a BaseTreeNode and the view a NavigatorWindow, or these
            // casts throw and the outer catch reports it.
            BaseTreeNode element= (BaseTreeNode)_context.getElement();
            NavigatorWindow navigator = (NavigatorWindow)(Object)_context.getView();
            TNode folderTNode =
              findProjectFolder(navigator.getTreeExplorer(), element, _context);
            // The node is keyed under the found folder, then inserted into the root folder taken
            // from the dialog state.
            WorkflowNode workflowNode = createWorkflowNode(folderTNode, workflowObj);
            addWorkflowNode(_context, workflowNode);

        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_TITLE"),
                                                WorkflowLrb.get("CREATE_WORKFLOW_FAILURE_MESG"),
                                                null);
        }

        return valid;

    }

    public void initializeFromState(WorkflowDialogState state) {
        // Goes through the document installed in initRes, so the same TextFieldLimit applies to
        // the restored name.
        _jName.setText(state.getName());    
    }

    /**
     * Creates a workflow node that will be added to the tree. Sets the
     * repository data as well.
     *
     * @param folderTNode The folder that will own the workflow
     * @param workflow The workflow 
     * @return The created workflow node
     */
    private WorkflowNode createWorkflowNode(TNode folderTNode,
                                          Workflow workflow) {
        // The folder TNode must wrap a ProjectFolder; any other data makes this cast throw.
        ProjectFolder folder = (ProjectFolder)folderTNode.getData();

        // The key is the folder URL path, a slash and the workflow name, e.g. path "/conn/proj"
        // and name "W1" give "/conn/proj/W1".
        WorkflowNode workflowNode =
        ProjectFolderFilter.getWorkflowNode(folder.getURL().getPath() + "/" +
                                            workflow.getName(), true);
        workflowNode.setRepositoryData(workflow);
        workflowNode.setId(workflow.getId());
        // Links the node to the folder TNode found by findProjectFolder, which may differ from the
        // root used in addWorkflowNode.
        workflowNode.setParent(folderTNode);
        return workflowNode;
    }   
    
    /**
     * Adds the node into the tree. Selects the newly added object 
     * and opens the editor.
     *
     * @param context The context
     * @param workflowNode The workflow node
     */
    private void addWorkflowNode(Context context, WorkflowNode workflowNode) {
        // The root comes from WorkflowDialogState.getRoot through NodeFactory, not from the folder
        // the node was parented to.
        ProjectFolder root = (ProjectFolder)NodeFactory.find(WorkflowDialogState.getRoot(_context));
        root.add(workflowNode, true);
        // Clears the dirty flag raised by the add, so the insert alone does not mark the root as
        // modified.
        root.markDirty(false);
        // Selects the new node in the tree and opens its editor in the given context.
        workflowNode.selectAndOpen(context);
               
    }  
    
    /**
     * Finds the node that owns this project e.g., the project folder.
     *
     * @param explorer The tree explorer to be used
     * @param node The node of interest
     * @param context The context
     * @return The tnode of ancestore project folder of the node.
     */
    private TNode findProjectFolder(TreeExplorer explorer, BaseTreeNode node,
                                    Context context) {
        // Three cases: a ConnectionFolder is searched from its own parent, a ProjectFolder is
        // searched from the tree root and then climbs to an ancestor ProjectFolder, and any other
        // node just uses its parent.
        TNode parent = null;
        if (node instanceof ConnectionFolder) {
            parent = explorer.searchTNode(node, node.getParent(), context);
        } else if (node instanceof ProjectFolder) {
            parent = explorer.searchTNode(node, explorer.getRoot(), context);
            parent = parent.getAncestorTNode(ProjectFolder.class, false);
            // Checked only when assertions are enabled; otherwise a null result reaches
            // getChildTreeNodes below.
            assert (parent != null) : "Did not find TNode for ConnectionFolder!";
        } else
            parent = node.getParent();

        // Loads the folder's child nodes before the caller adds to it; the returned list is not
        // used.
        BaseDeferredFilter.getChildTreeNodes(parent);
        return parent;
    }



}

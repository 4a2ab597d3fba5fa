/*
 * Swing panel for entering a project's name and comment when creating a project, or only its
 * comment when the model is in edit mode. The constructor builds the widgets, loads labels and
 * length limits from ProjectLrb, then hides the name row in edit mode; initializeFromState fills
 * the fields from a model afterwards. validateAndWriteToState runs validation and the model write
 * inside a ProgressRunnable against the shared database connection of the context. For a new
 * project, it then inserts a ProjectFolder node under the enclosing connection folder in the
 * navigator tree and opens it. The edit-mode flag is fixed at construction and steers validation,
 * progress texts, the tree update and error dialogs.
 */
package oracle.dmt.dataminer.wizard.project;

import java.awt.Dimension;
import java.sql.Connection;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ConnectionFolderFilter;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.DefaultContainer;
import oracle.ide.navigator.NavigatorWindow;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Implements DataminerGUIPanel through initUI and initRes, which the constructor itself calls once
 * the widgets exist.
 */
public class ProjectPanel extends JPanel implements DataminerGUIPanel
{

    /**
     * Supplies the shared connection, the selected navigator element and the NavigatorWindow view
     * used to place a new project node.
     */
    private Context _context;
    /**
     * Model given to the constructor; its comment is the baseline for the edit-mode unchanged
     * check, while validateAndWriteToState writes to the model passed as its argument.
     */
    private ProjectModel _state;
    /**
     * Copied once from the model's edit flag; later changes to that flag on the model are not seen
     * by this panel.
     */
    private boolean _editMode = false;


    public ProjectPanel(Context context, ProjectModel model)
    {
        super();
        // Widgets must exist before initRes and initUI dereference them; initComponents uses
        // neither context nor model, so it may run before they are stored.
        initComponents();
        this._context = context;
        this._state = model;
        if (model.isProjectModelEditMode())
        {
            this._editMode = true;
        }
        else
        {
            this._editMode = false;
        }
        // initRes replaces the documents of both text fields, so any text set before this point
        // would be lost; fill the fields with initializeFromState afterwards.
        initRes();
        initUI();
    }

    /**
     * Builds the widgets with fallback English labels and mnemonics that initRes later overrides
     * from the bundle, and lays them out with GroupLayout: labels in a left column, name field and
     * scrolled comment area in a right column that stretches.
     */
    private void initComponents()
    {
        _jNameLabel = new JLabel();
        _jName = new JTextField();
        _jCommentLabel = new JLabel();
        jScrollPane1 = new JScrollPane();
        _jComment = new JTextArea();

        //======== this ========
        this.setMinimumSize(new Dimension(100, 100));

        //---- _jNameLabel ----
        _jNameLabel.setDisplayedMnemonic('N');
        _jNameLabel.setLabelFor(_jName);
        _jNameLabel.setText("Name:");

        //---- _jCommentLabel ----
        _jCommentLabel.setDisplayedMnemonic('C');
        _jCommentLabel.setLabelFor(_jComment);
        _jCommentLabel.setText("Comment:");

        //---- _jComment ----
        _jComment.setColumns(20);
        // Three wrapped rows give the comment area its initial height; the scroll pane takes over
        // once text exceeds it.
        _jComment.setRows(3);
        _jComment.setLineWrap(true);
        jScrollPane1.setViewportView(_jComment);
        _jComment.getAccessibleContext().setAccessibleDescription("Project comment");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(_jCommentLabel)
                    .addComponent(_jNameLabel, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
                    .addComponent(_jName, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE))));
        // Vertically, name label and field share a baseline; the stretchable gap after the comment
        // label keeps that label at the top while the scroll pane takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jNameLabel)
                    .addComponent(_jName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jCommentLabel)
                        .addContainerGap(60, Short.MAX_VALUE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE))));
        _jName.getAccessibleContext().setAccessibleDescription("Project name");
    }

    @Override
    public void initUI()
    {
        // In edit mode the name row is hidden, so only the comment can be changed.
        if (_editMode)
        {
            _jNameLabel.setVisible(false);
            _jName.setVisible(false);
        }
        else
        {
            _jNameLabel.setVisible(true);
            _jName.setVisible(true);
        }
    }

    @Override
    public void initRes()
    {
        // Each label text, mnemonic and the accessible name and description of label and field
        // come from ProjectLrb keys; the '.mnemonic' entry is converted by
        // StringUtils.getMnemonic.
        _jNameLabel.setText(ProjectLrb.get("CREATE_PROJECT_NAME"));
        _jNameLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ProjectLrb
                                                                             .get("CREATE_PROJECT_NAME.mnemonic")));
        _jNameLabel.getAccessibleContext().setAccessibleDescription(ProjectLrb
                                                                            .get("CREATE_PROJECT_NAME.ada"));
        _jNameLabel.getAccessibleContext().setAccessibleName(ProjectLrb.get("CREATE_PROJECT_NAME"));
        _jName.getAccessibleContext().setAccessibleDescription(ProjectLrb.get("CREATE_PROJECT_NAME.ada"));
        _jName.getAccessibleContext().setAccessibleName(ProjectLrb.get("CREATE_PROJECT_NAME"));
        // A TextFieldLimit built with 30 becomes the name field's document; any text already in
        // the field is discarded with the old document.
        _jName.setDocument(new TextFieldLimit(30));


        _jCommentLabel.setText(ProjectLrb.get("CREATE_PROJECT_COMMENT"));
        _jCommentLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ProjectLrb
                                                                            .get("CREATE_PROJECT_COMMENT.mnemonic")));
        _jCommentLabel.getAccessibleContext().setAccessibleDescription(ProjectLrb
                                                                               .get("CREATE_PROJECT_COMMENT.ada"));
        _jCommentLabel.getAccessibleContext().setAccessibleName(ProjectLrb
                                                                        .get("CREATE_PROJECT_COMMENT"));
        _jComment.getAccessibleContext().setAccessibleDescription(ProjectLrb
                                                                          .get("CREATE_PROJECT_COMMENT.ada"));
        _jComment.getAccessibleContext().setAccessibleName(ProjectLrb
                                                                   .get("CREATE_PROJECT_COMMENT"));
        // The comment area likewise gets a TextFieldLimit built with 4000, replacing its document
        // and any text in it.
        _jComment.setDocument(new TextFieldLimit(4000));

    }

    /**
     * Validates the panel input and writes it to the model.
     * If edit mode is on then the project name validation is skipped.
     *
     * @param model
     * @return if validated successfully.
     */
    public boolean validateAndWriteToState(final ProjectModel model)
    {
        // Final alias the local worker class writes to; validation, the model write and finish all
        // run inside the ProgressRunnable below.
        final ProjectModel localState = model;
        // Stays false unless the worker reports success; if an exception is caught below, the
        // method returns whatever was last assigned here.
        boolean result = false;

        try
        {
            // Local worker: doWork validates and writes the model, leaving the outcome in
            // validated and the created project in _projectObj for the caller to read after start.
            class ValidateWriteThread extends ProgressRunnable
            {
                /**
                 * Starts true so that skipped checks count as passed; any failing check or
                 * exception sets it false.
                 */
                boolean validated = true;
                private boolean _canceled = false;
                private WorkflowProject _projectObj = null;

                public boolean getValidation()
                {
                    return validated;
                }

                public WorkflowProject getProjectObj()
                {
                    return _projectObj;
                }

                @Override
                protected Object doWork() throws Exception
                {
                    Object o = null;

                    boolean skipNameCheck = false;
                    boolean commentUnchanged = false;

                    try
                    {
                        // Both validators receive the shared connection of the context; a failure
                        // to obtain it lands in the catch below and fails validation.
                        Connection conn = Connections.getSharedConnection(_context);

                        // Values are trimmed before validation and storage, so '  P1 ' is checked
                        // and saved as 'P1'.
                        projectName = _jName.getText();
                        projectName = projectName.trim();
                        projectComment = _jComment.getText();
                        projectComment = projectComment.trim();

                        /**
                         * in edit mode, we skip name check and if unchanged, also
                         * comment check as well.
                         */
                        if (_editMode)
                        {
                            skipNameCheck = true;
                            // The trimmed text is compared with the comment held by _state: a
                            // stored 'abc' and an entered 'abc  ' count as unchanged, so no
                            // comment validation runs; a null stored comment never matches, so
                            // validation runs.
                            if (projectComment.equals(_state.getComment()))
                            {
                                commentUnchanged = true;
                            }
                        }

                        /**
                         * validate the project name
                         */
                        if (!skipNameCheck)
                        {
                            // Create mode only: a false result from validateProjectName stops the
                            // work before the comment is checked or anything is written.
                            if (!ProjectModel.validateProjectName(conn, projectName))
                            {
                                validated = false;
                            }
                        }
                        if (!validated)
                        {
                            return validated;
                        }

                        /**
                         * validate the project comment
                         */
                        if (!commentUnchanged)
                        {
                            // Comment validation always runs in create mode, and in edit mode only
                            // when the text differs from the stored comment.
                            if (!ProjectModel.validateProjectComment(conn, projectComment))
                            {
                                validated = false;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        validated = false;
                        // Exceptions during validation are reported with the create-failure texts
                        // even in edit mode, and leave validated false so the write block is
                        // skipped.
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                            ProjectLrb.get("CREATE_PROJECT_FAILURE_TITLE"),
                                                            ProjectLrb.get("CREATE_PROJECT_FAILURE_MESG"),
                                                            null);
                    }
                    try
                    {
                        if (validated)
                        {
                            // Name and comment reach the argument model only after both checks
                            // pass; finish then returns the project object the caller needs to
                            // build the tree node. In edit mode the name written is the hidden
                            // field's trimmed text.
                            localState.setName(getProjectName());
                            localState.setComment(projectComment);
                            _projectObj = localState.finish();
                        }
                    }
                    catch (Exception e)
                    {
                        validated = false;
                        // A failing write or finish is reported with the same create-failure texts
                        // and makes the overall result false.
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                            ProjectLrb.get("CREATE_PROJECT_FAILURE_TITLE"),
                                                            ProjectLrb.get("CREATE_PROJECT_FAILURE_MESG"),
                                                            null);
                    }
                    return validated;
                }

                /**
                 * Does nothing; the caller takes results from the worker's fields rather than from
                 * the object doWork returns.
                 */
                protected void finish(Object o)
                {

                }

                @Override
                protected void doCancel()
                {
                    super.doCancel();
                    // Records that cancel was requested, after the base class has handled it.
                    _canceled = true;
                }

                public boolean isCanceled()
                {
                    return _canceled;
                }

                /**
                 * Filled by doWork and read back through the getters; null until doWork has read
                 * the fields.
                 */
                private String projectName;
                private String projectComment;

                public String getProjectName()
                {
                    return projectName;
                }

                public String getProjectComment()
                {
                    return projectComment;
                }
            };
            // A fresh worker per call, so no state carries over between calls.
            ValidateWriteThread thread = new ValidateWriteThread();

            /**
             * Set the title of progress window based on Create or Edit mode.
             */
            if (!_editMode)
            {
                thread.setTitle(ProjectLrb.get("WIZARD_CREATING_PROJECT_TITLE"));
                thread.setMessage(ProjectLrb.get("WIZARD_CREATING_PROJECT_MESG"));
            }
            else
            {
                thread.setTitle(ProjectLrb.get("WIZARD_EDITING_PROJECT_TITLE"));
                thread.setMessage(ProjectLrb.get("WIZARD_EDITING_PROJECT_MESG"));
            }
            thread.setCancelable(false);
            // The outcome is read from the worker's fields immediately after start returns.
            thread.start(true);

            result = thread.getValidation();
            if (!result)
            {
                return result;
            }

            WorkflowProject projectObj = thread.getProjectObj();
            // Edit mode ends here with success; the existing tree node is left untouched.
            if (_editMode)
            {
                return result;
            }

            /**
             * Success; we need to add a project node to the tree
             */
            if (projectObj != null)
            {
                // The selected navigator element is the starting point for locating the connection
                // folder that will hold the new project.
                BaseTreeNode element = (BaseTreeNode)_context.getElement();

                // The context view is cast to NavigatorWindow to reach its tree explorer;
                // findConnectionFolder also loads that folder's children before the new node is
                // added.
                TNode node =
                    findConnectionFolder(((NavigatorWindow)_context.getView()).getTreeExplorer(),
                                         element, _context);

                /**
                 * create the project folder node under the connection folder
                 */
                ProjectFolder folder = createProjectNode(node, projectObj);

                // Adding the folder to the parent container and selecting it makes the new project
                // visible and open in the navigator.
                addProjectNode(_context, node, folder);
            }
            else
            {
                // A validated create that produced no project object counts as failure.
                return false;
            }
        }
        catch (Exception e)
        {
            // Any exception escaping the steps above, including those in the tree update, is shown
            // with edit- or create-specific texts; the method then returns result as last set,
            // which is true if validation had already succeeded.
            if (_editMode)
            {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                    ProjectLrb.get("EDIT_PROJECT_FAILURE_TITLE"),
                                                    ProjectLrb.get("EDIT_PROJECT_FAILURE_MESG"),
                                                    null);
            }
            else
            {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                    ProjectLrb.get("CREATE_PROJECT_FAILURE_TITLE"),
                                                    ProjectLrb.get("CREATE_PROJECT_FAILURE_MESG"),
                                                    null);
            }
        }
        return result;
    }

    /**
     * Initialize the panel based on the value in the model
     *
     * @param model
     */
    public void initializeFromState(ProjectModel model)
    {
        // The name is copied as is, and a null comment is shown as an empty area; call this after
        // construction, since initRes swaps the documents.
        _jName.setText(model.getName());
        if (model.getComment() == null)
        {
            _jComment.setText("");
        }
        else
        {
            _jComment.setText(model.getComment());
        }
    }


    /**
     * Creates the project folder node for the given project under the connection folder node.
     *
     * @param node the connection folder node
     * @param obj the project
     * @return the new project folder
     */
    private ProjectFolder createProjectNode(TNode node, WorkflowProject obj)
    {
        /**
         * create a node of the project type here under the connection folder
         */
        ConnectionFolder data = (ConnectionFolder)node.getData();
        // The folder is obtained for a path made of the connection folder's URL path, a slash and
        // the project name; for example, '/conn' and 'P1' give '/conn/P1'.
        ProjectFolder n = ConnectionFolderFilter.getProjectFolder(data.getURL().getPath() + "/" +
                                                                  obj.getName(), true);
        // The repository object, its id and the tree parent link are set before addProjectNode
        // inserts the folder.
        n.setRepositoryData(obj);
        n.setId(obj.getId());
        n.setParent(node);
        return n;
    }

    /**
     * Finds the connection folder tree node for the selected node and loads its children.
     *
     * @param explorer
     * @param node
     * @param context
     * @return the connection folder tree node
     */
    private TNode findConnectionFolder(final TreeExplorer explorer, final BaseTreeNode node,
                                       final Context context)
    {
        // tref is used only in the ProjectFolder branch.
        TNode tref = null;
        TNode actualParent = null;

        // Three cases pick the connection folder: a project folder found from the tree root, any
        // other non-connection element found via its parent, or the connection folder itself.
        if (!(node instanceof ConnectionFolder))
        {
            if (node instanceof ProjectFolder)
            {
                // The project folder's tree node is searched for from the root, then its nearest
                // ConnectionFolder ancestor is taken; the assert fires only with assertions
                // enabled, otherwise a null parent is passed on.
                TNode root = explorer.getRoot();
                tref = explorer.searchTNode(node, root, context);
                actualParent = tref.getAncestorTNode(ConnectionFolder.class, false);
                assert(actualParent != null) : "Did not find TNode for ConnectionFolder!";
            }
            else
            {
                // For other elements the walk starts at the element's parent and goes up to a
                // ConnectionFolder ancestor.
                actualParent = node.getParent().getAncestorTNode(ConnectionFolder.class, false);
            }
        }
        else
        {
            // When the selection is itself a connection folder, its own tree node is found by
            // searching beneath its parent.
            actualParent =
                    explorer.searchTNode(node, node.getParent(), context);
        }

        // populate the children of the connection folder
        BaseDeferredFilter.getChildTreeNodes(actualParent);

        // The node's data must be a ConnectionFolder for createProjectNode and a DefaultContainer
        // for addProjectNode, since both cast it.
        return actualParent;
    }

    /**
     * Adds the folder to the connection folder's container, calls markDirty(false) on that
     * container, then selects and opens the new node in the given context.
     */
    private void addProjectNode(Context context, TNode parentNode, ProjectFolder newChildNode)
    {
        DefaultContainer data = (DefaultContainer)parentNode.getData();
        data.add(newChildNode, true);
        data.markDirty(false);
        newChildNode.selectAndOpen(context);
    }

    /**
     * Widgets are created in initComponents; jScrollPane1 only hosts the comment area.
     */
    private JLabel _jNameLabel;
    private JTextField _jName;
    private JLabel _jCommentLabel;
    private JScrollPane jScrollPane1;
    private JTextArea _jComment;
}

/*
 * Holds the project name and comment that a project dialog edits, and writes them to the database
 * either as a new project or as an update to an existing one. The constructor sets the mode. The
 * single-argument constructor fills in a generated unique default name and an empty comment. The
 * two-argument constructor copies the name and comment from the given WorkflowProject, first
 * loading that project from the database behind a progress dialog if it is not yet loaded. The
 * static validators show an error dialog for the first check that fails and return false. finish
 * dispatches on the mode, and all database work uses the shared connection for the model's
 * Context.
 */
package oracle.dmt.dataminer.wizard.project;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.MessageFormat;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.WorkflowProject;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class ProjectModel {
    /**
     * Source of the shared database connection used for loading, name generation and finishing.
     */
    private Context _context;
    //project info
    private String _name;
    private String _comment;

    //mode info
    private boolean _editMode = false;
    /**
     * The project being edited. It stays null in create mode and is set only by the editing
     * constructor.
     */
    private WorkflowProject _projectState = null;

    public ProjectModel(Context context) {
        _context = context;
        _editMode = false;
        // Asks the database for a unique default name, so even a create-mode model needs a working
        // connection.
        loadDefaults();
    }

    /**
     * Create model for editing process
     *
     * @param project
     *            WorkflowProject that is currently selected.
     */
    public ProjectModel(Context context,WorkflowProject project) throws Exception {
        _context = context;
        _editMode = true;
        _projectState = project;
        // Any load failure propagates, so the edit-mode model is never built around a half-loaded
        // project.
        loadProject();
    }
    
    private void loadProject() throws Exception {
        // Skips the database round trip when the project is already loaded; name and comment are
        // read only afterwards, so they reflect the loaded state.
        if (!_projectState.isLoaded())
            loadProjectStateFromDB();
        
        _name = _projectState.getName();
        _comment = _projectState.getComment();
    }
    
    private void loadProjectStateFromDB() throws Exception{
        // Declared final so the local Loader class can capture it.
        final Connection conn = Connections.getSharedConnection(_context);
        
        // Runs the load inside a ProgressRunnable so progress is shown while the database work
        // runs. finish ignores the result because the project is updated in place, and isCanceled
        // reports whether doCancel ran.
        class Loader extends ProgressRunnable {
            private boolean _canceled;

            @Override
            protected Object doWork() throws Exception {
                _projectState.load(conn);
                return _projectState;
            }

            protected void finish(Object workflowProject) {}
            
            @Override
            protected void doCancel() {
                super.doCancel();
                _canceled = true;
            }

            public boolean isCanceled() {
                return _canceled;
            }
        }
        
        Loader loader = new Loader();
        loader.setTitle(ProjectLrb.get(ProjectLrb.RETRIEVING_PROJECT));
        loader.setMessage(ProjectLrb.get(ProjectLrb.RETRIEVING_PROJECT_DETAILS));
        // With cancel disabled, the dialog stays until the load completes or throws.
        loader.setCancelable(false);

        try {
            // A ProgressException is printed and rethrown, so the failure reaches the editing
            // constructor's caller.
            loader.start(true);
        } catch (ProgressException e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    public boolean isProjectModelEditMode(){
        return _editMode;
    }
    
    /***************************************************************************
     *                       Validation Methods
     ***************************************************************************/
    public static boolean validateProjectComment(Connection connection, String projectcomment){
        boolean isCommentValid = true;
        String errorMessage = "";
        
        // The in-memory length check runs first, and the database check runs only if it passes.
        // Either failure shows the same text with 4000 filled in, for example "Project comment
        // exceeds 4000 characters...".
        if(!WorkflowProject.validateCommentLength(projectcomment)){
            isCommentValid = false;
            errorMessage = MessageFormat.format(ProjectLrb.get(ProjectLrb.COMMENT_TOO_LONG),
                                                Integer.toString(4000));
            // Dialogs are parented on the IDE main window, with CREATE_PROJECT_ERROR_COMMENT as
            // the title.
            MessageDialog.error(Ide.getMainWindow(), 
                                errorMessage,
                                ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_COMMENT), 
                                null);
        }else if (!WorkflowProject.validateCommentLengthAtDB(connection, projectcomment)){
            isCommentValid = false;
            errorMessage = MessageFormat.format(ProjectLrb.get(ProjectLrb.COMMENT_TOO_LONG),
                                                Integer.toString(4000));
            MessageDialog.error(Ide.getMainWindow(), 
                                errorMessage,
                                ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_COMMENT), 
                                null);
        }       

        return isCommentValid;
    }
    
    /**
     * The checks run in order: empty, length, slash, uniqueness against existing projects, then
     * length at the database. Only the first failure is reported, so the database is queried only
     * after the local checks pass. A null name throws at length(), which the catch turns into an
     * exception dialog and a false result.
     */
    public static boolean validateProjectName(Connection connection, String projectname){
        boolean isNameValid = true;
        String errorMessage = "";
        
        try {
            if(projectname.length() == 0){
                isNameValid = false;
                MessageDialog.error(Ide.getMainWindow(), 
                                    ProjectLrb.get(ProjectLrb.PROJECT_NAME_EMPTY),
                                    ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_NAME), 
                                    null);
            } else if(!WorkflowProject.validateProjectNameLength(projectname)){
                isNameValid = false;
                // With 30 filled in, the message reads "Project name exceeds 30 characters...".
                errorMessage = MessageFormat.format(ProjectLrb.get(ProjectLrb.PROJECT_NAME_TOO_LONG),
                                                    Integer.toString(30));
                MessageDialog.error(Ide.getMainWindow(), 
                                    errorMessage,
                                    ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_NAME), 
                                    null);
            } else if(!WorkflowProject.validateProjectNameHasNoSlash(projectname)){
                isNameValid = false;
                MessageDialog.error(Ide.getMainWindow(), 
                                    ProjectLrb.get(ProjectLrb.PROJECT_NAME_CONTAINS_SLASH),
                                    ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_NAME), 
                                    null);
            } else if(!WorkflowProject.validateProjectNameUnique(connection, projectname)){
                isNameValid = false;
                MessageDialog.error(Ide.getMainWindow(), 
                                    ProjectLrb.get(ProjectLrb.PROJECT_NAME_NOT_UNIQUE),
                                    ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_NAME), 
                                    null);
            } else if(!WorkflowProject.validateProjectNameLengthAtDB(connection, projectname)){
                isNameValid = false;
                errorMessage = MessageFormat.format(ProjectLrb.get(ProjectLrb.PROJECT_NAME_TOO_LONG),
                                                    Integer.toString(30));
                MessageDialog.error(Ide.getMainWindow(), 
                                    errorMessage,
                                    ProjectLrb.get(ProjectLrb.CREATE_PROJECT_ERROR_NAME), 
                                    null);
            }
        } catch (Exception e) {
            // Any exception from a check yields false, and the dialog uses the create-failure
            // title and message even when called while editing.
            e.printStackTrace();
            isNameValid = false;
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                                ProjectLrb.get(ProjectLrb.CREATE_PROJECT_FAILURE_TITLE),
                                                ProjectLrb.get(ProjectLrb.CREATE_PROJECT_FAILURE_MESG),
                                                null);
        }
               
        return isNameValid;
    }
    /***************************************************************************
     *                      End Validation Methods
     ***************************************************************************/
    private WorkflowProject finishCreate() throws Exception {
        WorkflowProject createdProject = null;
        BigDecimal projectId = null;
                
        Connection connection = Connections.getSharedConnection(_context);  
        
        projectId = 
            WorkflowProject.createProject(connection, getName(), getComment());
        if(projectId != null){
            createdProject = new WorkflowProject(getName(),projectId,null);
        }            
        
        return createdProject;
    }
    
    /**
     * Only the comment is compared and written back; the name is not.
     */
    private WorkflowProject finishEdit() throws Exception{
        try{
            Connection connection = Connections.getSharedConnection(_context);
            String currentComment;
            
            //get the current values of the project object
            currentComment = _projectState.getComment();
            
            //check each field and sync db && memory object then update model state
            if(!currentComment.equals(_comment)){
                // The database is written first, so the in-memory comment changes only if that
                // write did not throw.
                _projectState.setComment(connection, _comment);
                _projectState.setComment(_comment);
            }
        } finally {
            // The finally block unloads the project whether or not the update succeeded. Unload
            // errors are printed and swallowed so they do not replace an earlier exception.
            try{
                if(_projectState != null)
                    _projectState.unload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return _projectState;
    }
    
    /**
     * Finish step to create/edit a project
     *
     * @return the created or edited project, or null if creation returned no id
     */
    public WorkflowProject finish() throws Exception {
        // Mode was fixed by the constructor: create mode inserts a new project and edit mode
        // updates _projectState.
        if(!_editMode)
            return finishCreate();
        else
            return finishEdit();
    }
    
    /***************************************************************************
     *                         Model Setup Methods
     ***************************************************************************/
    
    private void loadDefaults(){
        _name = loadDefaultName();
        _comment = "";
    }
    
    /**
     * On failure the exception is printed and an empty string is returned, so the dialog opens
     * with a blank name instead of failing.
     */
    private String loadDefaultName(){
        String defaultName = ProjectLrb.get(ProjectLrb.PROJECT_DEFAULT_NAME);
        String currentProjectName = "";
        try{
            Connection connection = Connections.getSharedConnection(_context);  
            currentProjectName = WorkflowProject.createUniqueProjectName(connection, defaultName);            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProjectName;
    }
    
    /***************************************************************************
     *                        End Model Setup Methods
     ***************************************************************************/

    /***************************************************************************
     *                         Model Getters/Setters
     ***************************************************************************/
    public String getName() {
        return _name.toString();
    }

    public void setName(String name) {
        this._name = name;
    }

    /**
     * A null comment is returned as "", so callers such as finishCreate always get a non-null
     * value.
     */
    public String getComment() {
        String ret = "";
        if(_comment != null)
            ret = _comment.toString();
        return ret;
    }
    
    public void setComment(String comment){
        // Null is accepted here; getComment maps it to "".
        this._comment = comment;
    }
    
    /**
     * Exposes the Context that supplies this model's database connection.
     */
    public Context getContext(){
        return _context;
    }

}

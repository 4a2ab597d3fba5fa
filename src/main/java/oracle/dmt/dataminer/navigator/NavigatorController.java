/*
 * Handles the data-miner navigator's context-menu commands and decides when each one is enabled.
 * The IDE calls update with the current selection to set each command's enabled flag, and
 * handleEvent to send the invoked command to a dialog, a wizard or one of the helper methods here.
 * Connection commands work through DatabaseConnections, Connections and ConnectionFolder. Workflow
 * import and export share a file chooser that starts in the workflow-import preference's data
 * location and uses an XML filter. Deletion checks each selected node, shows a warning that can be
 * switched off, asks for confirmation and then runs a DeleteObjectsWorker in the background.
 */
package oracle.dmt.dataminer.navigator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.dmt.dataminer.fileImport.FileImportWizard;
import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.sqlworksheet.SQLWorksheetEditor;
import oracle.dmt.dataminer.sqlworksheet.SQLWorksheetEditorAddin;
import oracle.dmt.dataminer.utils.FileHelper;
import oracle.dmt.dataminer.wizard.project.CreateProjectDialog;
import oracle.dmt.dataminer.wizard.workflow.CreateWorkflowDialog;
import oracle.dmt.dataminer.workflow.workflowImport.ImportWorkflowDialog;
import oracle.dmt.dataminer.workflow.workflowImport.WorkflowImportPreferenceSettings;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.dialogs.MessageDialogPersistence;
import oracle.jdeveloper.db.DatabaseConnectionEditor;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Keeps no instance state, so one instance can serve every command; all command ids are static and
 * are compared by value in handleEvent and update.
 */
final class NavigatorController implements Controller {
    private static final String NEW_CONNECTION_ID = "dataminer.NewConnection";
    /**
     * Each public id comes from Ide.findOrCreateCmdID with the same key as the private string
     * beside it, so any other code that looks up the same key gets the same int id.
     */
    public static final int NEW_CONNECTION_CMD_ID = Ide.findOrCreateCmdID("dataminer.NewConnection");
    private static final String NEW_WORKFLOW_ID = "dataminer.NewWorkflow";
    public static final int NEW_WORKFLOW_CMD_ID = Ide.findOrCreateCmdID("dataminer.NewWorkflow");
    private static final String PROJECT_PROPERTIES_ID = "dataminer.ProjectProperties";
    public static final int PROJECT_PROPERTIES_CMD_ID = Ide.findOrCreateCmdID("dataminer.ProjectProperties");
    private static final String NEW_PROJECT_ID = "dataminer.NewProject";
    public static final int NEW_PROJECT_CMD_ID = Ide.findOrCreateCmdID("dataminer.NewProject");
    private static final String SQL_WORKSHEET_ID = "dataminer.SQLWorksheet";
    public static final int SQL_WORKSHEET_CMD_ID = Ide.findOrCreateCmdID("dataminer.SQLWorksheet");
    private static final String FILE_IMPORT_ID = "dataminer.FileImport";
    public static final int FILE_IMPORT_CMD_ID = Ide.findOrCreateCmdID("dataminer.FileImport");
    private static final String DELETE_NODE_ID = "dataminer.DeleteNodes";
    public static final int DELETE_NODE_CMD_ID = Ide.findOrCreateCmdID("dataminer.DeleteNodes");
    private static final String DELETE_CONN_ID = "dataminer.DeleteConnection";
    public static final int DELETE_CONN_CMD_ID = Ide.findOrCreateCmdID("dataminer.DeleteConnection");
    private static final String CONN_PROPERTIES_ID = "dataminer.EditConnection";
    public static final int CONN_PROPERTIES_CMD_ID = Ide.findOrCreateCmdID("dataminer.EditConnection");
    private static final String RENAME_NODE_ID = "dataminer.RenameNode";
    public static final int RENAME_NODE_CMD_ID = Ide.findOrCreateCmdID("dataminer.RenameNode");
    private static final String WORKFLOW_EXPORT_ID = "dataminer.WorkflowExport";
    public static final int WORKFLOW_EXPORT_CMD_ID = Ide.findOrCreateCmdID("dataminer.WorkflowExport");
    private static final String WORKFLOW_IMPORT_ID = "dataminer.WorkflowImport";
    public static final int WORKFLOW_IMPORT_CMD_ID = Ide.findOrCreateCmdID("dataminer.WorkflowImport");
    private static final String DISCONNECT_CONN_ID = "dataminer.Disconnect";
    public static final int DISCONNECT_CONN_CMD_ID = Ide.findOrCreateCmdID("dataminer.Disconnect");

    /**
     * Returns true once a command has been dispatched. It returns false for unknown ids, for the
     * SQL worksheet and file import commands when the first selected element is not a
     * ConnectionFolder, and when creating a project throws.
     */
    public boolean handleEvent(final IdeAction cmd, final Context context) {
        final int cmdId = cmd.getCommandId();
        if (cmdId == NavigatorController.NEW_CONNECTION_CMD_ID) {
            this.createConnectionFolder();
            return true;
        }
        if (cmdId == NavigatorController.NEW_WORKFLOW_CMD_ID) {
            new CreateWorkflowDialog().invoke(context);
            return true;
        }
        if (cmdId == NavigatorController.NEW_PROJECT_CMD_ID) {
            try {
                Node node = context.getNode();
                if (node instanceof ConnectionFolder){
                    ConnectionFolder conn = (ConnectionFolder)node;
                    // The validation flag has three states. A null (never checked) or false value
                    // makes checkConnection test the link again. A true value is used without
                    // contacting the database.
                    Boolean isValidated = conn.isConnectionValidated();
                    boolean connected = false;
                    
                    if(isValidated == null || isValidated == Boolean.FALSE)
                        connected = conn.checkConnection();
                    else
                        connected = isValidated;
                    
                    // If the connection check fails, no dialog opens, but the command still counts
                    // as handled and returns true.
                    if (connected)
                        new CreateProjectDialog().invoke(context);
                }
                else{
                    // Any selection other than a connection folder, such as a project folder,
                    // opens the dialog without a connection check.
                    new CreateProjectDialog().invoke(context);                        
                }
                return true;
            } catch (Exception e){
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);            
                return false;
            }
        }
        if (cmdId == NavigatorController.SQL_WORKSHEET_CMD_ID) {
            // Reads only the first selected element. update enables this command only when exactly
            // one ConnectionFolder is selected.
            final Element[] el = context.getSelection();
            if (el[0] instanceof ConnectionFolder) {
                final ConnectionFolder element = (ConnectionFolder)el[0];
                final Context ctx = Context.newIdeContext((Object)element);
                final EditorManager em = EditorManager.getEditorManager();
                // The worksheet addin is registered for ConnectionFolder only around the
                // openEditor call below and is unregistered straight after it.
                final EditorAddin sqlEditorAddin = (EditorAddin)AddinManager.getAddinManager().getAddin(SQLWorksheetEditorAddin.class);
                em.register(sqlEditorAddin, new Class[]{ConnectionFolder.class});
                // When some editor is already open, the worksheet is given a new node at a unique
                // URL that points back to the selected folder, instead of the folder itself.
                if (em.getCurrentEditor() != null) {
                    try {
                        String name = element.getURL().getPath();
                        URL newUrl = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), name);
                        int count = 0;
                        // Probes for a free URL under the navigator protocol. For a folder path
                        // "/conn", it tries "/conn", then "/conn~1", "/conn~2" and so on until
                        // NodeFactory.find returns null.
                        for (Node found = NodeFactory.find(newUrl); found != null; found = NodeFactory.find(newUrl)) {
                            name = element.getURL().getPath() + "~" + ++count;
                            newUrl = URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), name);
                        }
                        
                        Node tempNode = NodeFactory.findOrCreate(ConnectionFolder.class, newUrl);
                        ((ConnectionFolder) tempNode).setConnectionFolder(element);
                        ctx.setNode(tempNode);
                    }
                    catch (Exception e) {
                        // A failure is only printed. ctx still holds the selected folder, so the
                        // editor then opens on the folder itself.
                        System.out.println(e.getMessage());
                    }
                }
                em.openEditor(new OpenEditorOptions(ctx, (Class)SQLWorksheetEditor.class));
                em.unregister(sqlEditorAddin);
                return true;
            }
        }
        else {
            if (cmdId == NavigatorController.FILE_IMPORT_CMD_ID) {
                if (context.getSelection()[0] instanceof ConnectionFolder) {
                    new FileImportWizard().runWizard(Ide.getMainWindow(), context);
                    return true;
                }
            } else {
                if (cmdId == NavigatorController.PROJECT_PROPERTIES_CMD_ID) {
                    new CreateProjectDialog(true).invoke(context);
                    return true;
                }
                // Deleting nodes and deleting connections share the same path: deleteObjects
                // decides from the selection what is removed.
                if (cmdId == NavigatorController.DELETE_NODE_CMD_ID) {
                    deleteObjects(context);
                    return true;
                }
                if (cmdId == NavigatorController.DELETE_CONN_CMD_ID) {
                    deleteObjects(context);
                    return true;
                }
                if (cmdId == NavigatorController.CONN_PROPERTIES_CMD_ID) {
                    this.editConnectionFolder(context);
                    return true;
                }
                if (cmdId == NavigatorController.DISCONNECT_CONN_CMD_ID) {
                    this.connectionDisconnect(context);
                    return true;
                }
                if (cmdId == NavigatorController.RENAME_NODE_CMD_ID) {
                    new RenameNodeDialog().invoke(context);
                    return true;
                }
                if (cmdId == NavigatorController.WORKFLOW_EXPORT_CMD_ID) {
                    exportWorkflow(context);
                    return true;
                }
                if (cmdId == NavigatorController.WORKFLOW_IMPORT_CMD_ID) {
                    importWorkflow(context);
                    return true;
                }
            }
            
        }
        return false;
    }

    /**
     * Sets the command's enabled flag and returns the same value. Any command whose selection test
     * fails falls through to the shared disable at the end, and so does any id not handled here.
     */
    public boolean update(final IdeAction cmd, final Context context) {
        final Element[] ElementList = context.getSelection();
        final int cmdId = cmd.getCommandId();
        // Unlike the other commands, a missing, empty or multiple selection returns true here and
        // leaves the enabled flag as it was. Only a single selection that is neither a connection
        // folder nor the connections root disables it.
        if (cmdId == NavigatorController.NEW_CONNECTION_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (!(ElementList[0] instanceof ConnectionFolder) && !(ElementList[0] instanceof Connections)) {
                	cmd.setEnabled(false);
                    return false;
                }
                cmd.setEnabled(true);
            }
            return true;
        }
        // Enabled for one selected project folder or workflow node. Any other single selection
        // disables it at once; a missing, empty or multiple selection falls through to the disable
        // at the end.
        if (cmdId == NavigatorController.NEW_WORKFLOW_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (!(ElementList[0] instanceof ProjectFolder) && !(ElementList[0] instanceof WorkflowNode)) {
                	cmd.setEnabled(false);
                    return false;
                }
                cmd.setEnabled(true);
                return true;
            }
        }
        else if (cmdId == NavigatorController.NEW_PROJECT_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (!(ElementList[0] instanceof ProjectFolder) && !(ElementList[0] instanceof ConnectionFolder) ) {
                	cmd.setEnabled(false);
                    return false;
                }
                cmd.setEnabled(true);
                return true;
            }
        }
        else if (cmdId == NavigatorController.SQL_WORKSHEET_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (ElementList[0] instanceof ConnectionFolder) {
                	cmd.setEnabled(true);
                    return true;
                }
                cmd.setEnabled(false);
                return false;
            }
        }
        else if (cmdId == NavigatorController.FILE_IMPORT_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (ElementList[0] instanceof ConnectionFolder) {
                	cmd.setEnabled(true);
                    return true;
                }
                cmd.setEnabled(false);
                return false;
            }
        }
        else if (cmdId == NavigatorController.PROJECT_PROPERTIES_CMD_ID) {
            if (ElementList != null && ElementList.length == 1) {
                if (ElementList[0] instanceof ProjectFolder) {
                	cmd.setEnabled(true);
                    return true;
                }
                cmd.setEnabled(false);
                return false;
            }
        }
        else if (cmdId == NavigatorController.DELETE_NODE_CMD_ID) {
            // Several nodes may be selected, but only the first one's type is checked.
            // deleteObjects later checks each selected node for deletability.
            if (ElementList != null && ElementList.length >= 1 && 
            	(ElementList[0] instanceof WorkflowNode || ElementList[0] instanceof ProjectFolder)) {
                cmd.setEnabled(true);
                return true;
            }
        }
        else if (cmdId == NavigatorController.RENAME_NODE_CMD_ID) {
            // Rename needs exactly one selected workflow or project node.
            if (ElementList != null && ElementList.length == 1 && 
            	(ElementList[0] instanceof WorkflowNode || ElementList[0] instanceof ProjectFolder)) {
                cmd.setEnabled(true);
                return true;
            }
        }
        else if (cmdId == NavigatorController.DELETE_CONN_CMD_ID) {
            // Connection deletion also accepts several selected nodes and checks only the first.
            if (ElementList != null && ElementList.length >= 1 && (ElementList[0] instanceof ConnectionFolder)) {
                cmd.setEnabled(true);
                return true;
            }
        }
        else {
            if (cmdId == NavigatorController.DISCONNECT_CONN_CMD_ID) {
                // The state follows the live connection; any other selection disables it.
                cmd.setEnabled(ElementList != null && ElementList.length == 1 && ElementList[0] instanceof ConnectionFolder &&
                               ((ConnectionFolder)ElementList[0]).isConnected());
                return true;
            }
            if (cmdId == NavigatorController.CONN_PROPERTIES_CMD_ID) {
                // Enabled only for exactly one ConnectionFolder, which matches the unchecked cast
                // in editConnectionFolder.
                if (ElementList != null && ElementList.length == 1 && (ElementList[0] instanceof ConnectionFolder)) {
                    cmd.setEnabled(true);
                    return true;
                }
            } else if (cmdId == NavigatorController.WORKFLOW_EXPORT_CMD_ID) {
                if (ElementList != null && ElementList.length == 1 && (ElementList[0] instanceof WorkflowNode)) {
                    cmd.setEnabled(true);
                    return true;
                }
            } else if (cmdId == NavigatorController.WORKFLOW_IMPORT_CMD_ID) {
                // Workflows can be imported only into one selected project folder.
                if (ElementList != null && ElementList.length == 1 ) {
                	if(ElementList[0] instanceof ProjectFolder){
	                    cmd.setEnabled(true);
	                    return true;
	                } else{
	                	cmd.setEnabled(false);
	                    return false;
	                }
                }
            }
        }
        // Reached by every selection test that failed above and by ids this controller does not
        // own.
        cmd.setEnabled(false);
        return false;
    }
    
    /**
     * Acts only on a single selected connection folder. It drops the live connection first and
     * then closes the folder; an exception from either step is shown in a dialog.
     */
    private void connectionDisconnect(final Context context) {
        final Element[] el = context.getSelection();
        if (el.length == 1 && el[0] instanceof ConnectionFolder) {
            try {
                final ConnectionFolder element = (ConnectionFolder)el[0];
                element.disconnect();
                element.close();
            }
            catch (Exception e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            }
        }
    }

    /**
     * editConnection with a null name opens the editor for a new connection and returns the name
     * that was entered. If no properties are stored under that name, nothing was created, so
     * nothing is saved or added.
     */
    private void createConnectionFolder() {
        final String workspaceRootURL = "IdeConnections";
        final String connectionName = DatabaseConnectionEditor.editConnection(workspaceRootURL, null);
        final DatabaseConnections dbc = DatabaseConnections.getInstance();
        try {
            if (dbc.getProperties(connectionName) == null) {
                return;
            }
            // Saves the connection list before the navigator folder is built, so the folder is
            // created for a connection that is already stored.
            dbc.saveConnections();
            final ConnectionFolder element = ConnectionsFilter.getConnectionFolder(connectionName, true);
            final Connections connections = Connections.getInstance();
            // Adds the new folder under the Connections root and then clears that root's dirty
            // flag.
            connections.add(element, true);
            connections.markDirty(false);
        }
        catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
    }

    /**
     * Assumes the context element is a ConnectionFolder; update enables this command only for that
     * case. A null name back from the editor means it was cancelled, and nothing is changed.
     */
    private void editConnectionFolder(final Context context) {
        final ConnectionFolder connectionFolder = (ConnectionFolder)context.getElement();
        final String oldConnectionName = connectionFolder.getConnectionName();
        URL newURL = null;
        try {
            final DatabaseConnections dbc = DatabaseConnections.getInstance();
            final String workspaceRootURL = "IdeConnections";
            final String connectionName = DatabaseConnectionEditor.editConnection(workspaceRootURL, oldConnectionName);
            if (connectionName == null) {
                return;
            }
            dbc.saveConnections();
            // After the settings are saved, the folder's current connection is closed. The folder
            // itself is closed only when it has no children.
            connectionFolder.closeConnection();
            if(connectionFolder.getChildren().hasNext() == false)
            	connectionFolder.close();
            if (!oldConnectionName.equals(connectionName)) {
            }
        }
        catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
    }
    
    /**
     * Needs exactly one selected element that resolves to a ProjectFolder. Otherwise it returns
     * without showing a chooser or a message.
     */
    public static void importWorkflow(final Context context) {
        try {
            final Element[] nodes = context.getSelection();
            if (nodes == null) {
                return;
            }
            if (nodes.length != 1) {
                return;
            }
            final ProjectFolder projectFolder = ProjectFolder.getProjectFolder(context);
            if (projectFolder == null) {
                return;
            }
            final WorkflowImportPreferenceSettings settings = WorkflowImportPreferenceSettings.getInstance(Preferences.getPreferences());
			final FileNameExtensionFilter filter = new FileNameExtensionFilter("XML file", new String[] { "xml" });
			final String dataLocation = settings.getDataLocation();
			
			// Starts in the stored data location when one is set, and otherwise in the chooser's
			// default directory.
			JFileChooser fileChooser = (dataLocation != null) ? new JFileChooser(dataLocation) : new JFileChooser();
            fileChooser.addChoosableFileFilter(filter);
            int dialogResult = fileChooser.showOpenDialog(Ide.getMainWindow());
            if ( dialogResult != JFileChooser.APPROVE_OPTION ){
            	return;
            }
            
            String workflowFileName = fileChooser.getSelectedFile().getAbsolutePath();
            if (workflowFileName.trim().length() == 0) {
                MessageDialog.error(Ide.getMainWindow(), DataminerNavigatorLrb.get("WORKFLOW_IMPORT_EMPTY_FILE"), DataminerNavigatorLrb.get("WORKFLOW_IMPORT_TITLE"), null);
                return;
            }
            
            File workflowFile = new File(workflowFileName);
            String fileName = workflowFile.getName();
            // Adds ".xml" only when the chosen name has no suffix. For example, "flow" becomes
            // "flow.xml", while "flow.txt" is kept as it is.
            if (fileName.length() != 0 && FileHelper.isFileNameWithSuffix(fileName) == false) {
            	workflowFileName = workflowFileName + ".xml";
            	workflowFile = new File(workflowFileName);
            }
            // The existence check uses the name after the suffix was added, so typing "flow" finds
            // "flow.xml", and the error message shows that full path.
            if (workflowFile == null || workflowFile.exists() == false) {
            	String msg = MessageFormat.format(DataminerNavigatorLrb.get("WORKFLOW_IMPORT_FILE_NOT_EXIST"), workflowFile.getAbsolutePath() );            	
                MessageDialog.error(Ide.getMainWindow(), msg, DataminerNavigatorLrb.get("WORKFLOW_IMPORT_TITLE"), null);
            	return;
            }
                                    
            // The dialog gets the same path that passed the existence check.
            new ImportWorkflowDialog(workflowFileName).invoke(context);
        }
        catch (Exception e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
    }

    /**
     * Checks every selected node before anything is changed. A single non-deletable BaseTreeNode
     * stops the whole delete with an error, before any warning or confirmation appears.
     */
    public static void deleteObjects(final Context context) {
        final Element[] selElems = context.getSelection();
        
        for (final Element elem : selElems) {
        	if (elem instanceof BaseTreeNode && ((BaseTreeNode)elem).isDeleteable() == false) {
                MessageDialog.error(Ide.getMainWindow(), DataminerNavigatorLrb.get("DELETE_IMPOSSIBLE"), DataminerNavigatorLrb.get("DELETE_IMPOSSIBLE_TITLE"), null);
                return;        		
        	}
        }
        // The optional warning appears before the confirmation; the confirmation alone decides
        // whether deletion goes ahead.
        deleteOptionalWarning(context);
        final String blurb = DataminerNavigatorLrb.get("DELETE_NODES_CONFIRMATION_DESCRIPTION");
        final String title = DataminerNavigatorLrb.get("DELETE_NODES_CONFIRMATION_TITLE");
        if (MessageDialog.confirm(Ide.getMainWindow(), blurb, title, (String)null, true)) {
            final String title2 = DataminerNavigatorLrb.get("DELETING_OBJECTS_TITLE");
            final String status = DataminerNavigatorLrb.get("DELETING_OBJECTS_DESCRIPTION");
            // The worker is given the whole context, so it deletes the selection that was checked
            // above, with a progress dialog on the main window.
            new DeleteObjectsWorker(context, Ide.getMainWindow(), title2, status).start();
        }
    }
    
    /**
     * Shows the informational warning only when the first selected node is a project or a
     * workflow, and does nothing for an empty selection.
     */
    private static void deleteOptionalWarning(final Context context) {
        final String blurb = DataminerNavigatorLrb.get("DELETE_NODES_OPT_WARNING");
        final String title = DataminerNavigatorLrb.get("DELETE_NODES_OPT_WARNING_TITLE");
        
        final Element[] selElems = context.getSelection();
        if (selElems.length == 0 ) {
        	return;
        } 
        
        if( selElems[0] instanceof ProjectFolder || selElems[0] instanceof WorkflowNode ){
	        final MessageDialogPersistence persist = MessageDialog.getPersistence();
	        // getConfirmed gives null when nothing is stored for the key; that case is left as it
	        // is, and only an explicit false is reset.
	        final Boolean optionalWarningValue = persist.getConfirmed("warnDeleteNavObjects");
	        
	        // Set optional warning flag to true so that user will see optional warning dialog 
	        if ( optionalWarningValue != null && optionalWarningValue == Boolean.FALSE) {
	            persist.setConfirmed("warnDeleteNavObjects", true);
	        }
	        // The same persistence key is passed to optionalInformation, so the stored flag
	        // decides whether this dialog is shown.
	        MessageDialog.optionalInformation("warnDeleteNavObjects", Ide.getMainWindow(), blurb, title, (String)null);
        }
    }    
	
    /**
     * Exports only when the first selected node is a WorkflowNode; any other first node returns
     * without a chooser.
     */
    public static void exportWorkflow (final Context context) {
		final Element [] nodes = context.getSelection();
		FileOutputStream workflowOS = null;
    	BufferedOutputStream bos = null;
    	Writer output = null;
		
		try {
			final Element workflowNode = nodes[0];
			
			if ( workflowNode instanceof WorkflowNode ){
	            final WorkflowImportPreferenceSettings settings = WorkflowImportPreferenceSettings.getInstance(Preferences.getPreferences());
				final FileNameExtensionFilter filter = new FileNameExtensionFilter("XML file", new String[] { "xml" });
				final String dataLocation = settings.getDataLocation();
	
				JFileChooser fileChooser = (dataLocation != null) ? new JFileChooser(dataLocation) : new JFileChooser();
				
				// Get workflow name from workflow node
				final WorkflowNode navWorkflowNode = (WorkflowNode)workflowNode;
				final Workflow workflow = (Workflow) navWorkflowNode.getRepositoryData();
				String workflowName = workflow.getName();
				
				// Picks a default name that is not yet taken in the data location. If "Flow.xml"
				// exists it tries "Flow1.xml", then "Flow2.xml", and so on. Each try adds the
				// counter to the original name, not to the last try.
				File file = new File( dataLocation+ "\\"+ workflowName + ".xml" );
				int i = 1;
				while( file.exists() ){
					workflowName = workflow.getName()+ i;
					file = new File( dataLocation+ "\\"+ workflowName + ".xml" );
					i++;
				}
				
				// The chooser starts with the bare default name, without ".xml", and the suffix is
				// added below when no suffix is typed.
				fileChooser.setSelectedFile(new File(workflowName));
				fileChooser.addChoosableFileFilter(filter);
				
				int dialogResult = fileChooser.showSaveDialog(Ide.getMainWindow());
				if ( dialogResult == JFileChooser.APPROVE_OPTION ){
					String saveFileName = fileChooser.getSelectedFile().getAbsolutePath();
					if (saveFileName.trim().length() == 0) {
						final String msg = DataminerNavigatorLrb.get("WORKFLOW_EXPORT_EMPTY_FILE");
						MessageDialog.error(Ide.getMainWindow(), msg, DataminerNavigatorLrb.get("WORKFLOW_EXPORT_TITLE"), null);
					}
					else {
	                    // check for extension
	                    File outputFile = new File(saveFileName);
	                    String fileName = outputFile.getName();
						String fileNameNoSuffix = fileName;
	
						// As in import, ".xml" is added only when the typed name has no suffix, so
						// "export" is written as "export.xml".
						if ( fileName.length() != 0 && FileHelper.isFileNameWithSuffix(fileNameNoSuffix) == false ) {
							String fileNameWithSuffix = saveFileName+ ".xml";
							outputFile = new File(fileNameWithSuffix);
						}
	                    
	                    // Declining the overwrite prompt returns from inside the try. The finally
	                    // block still runs, but no stream is open yet.
	                    if (outputFile != null && outputFile.exists()) {
	                    	// MessageDialog.confirm returns a flag indicating whether 'Yes' was pressed.
	                        if (MessageDialog.confirm(Ide.getMainWindow(), DataminerNavigatorLrb.get("WORKFLOW_EXPORT_FILE_OVERWRITE"), DataminerNavigatorLrb.get("WORKFLOW_EXPORT_TITLE"), null, true) == false) {
	                            return;
	                        }
	                    } 
	                    
	                    // The XML is built before the output file is opened. If export throws, an
	                    // existing file at that path is not truncated.
	                    final String workflowXMLString = navWorkflowNode.export(context);                    
						workflowOS = new FileOutputStream(outputFile);
						// Writes the text as UTF-8, whatever the platform's default encoding is.
						output = new OutputStreamWriter(workflowOS, "UTF8");
						output.write(workflowXMLString);
					}
				}
			}			
		} catch (Exception exception) {
            // Any failure while choosing, exporting or writing is shown in the IDE's exception
            // dialog, and the streams are then closed below.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exception);
       } finally {
    		// Closing the writer flushes the buffered text and closes the file stream under it.
    		// The later close of workflowOS only matters when the writer was never created, and
    		// errors from each close are ignored.
    		if(output != null) {
    			try { 
    				output.close(); 
    			} 
    			catch (Exception ex){}
    		}
			if(bos != null) {
    			try { bos.close(); } catch (Exception ex){}
			}
			if(workflowOS != null) {
    			try { workflowOS.close(); } catch (Exception ex){}
			}
		}
	}
}

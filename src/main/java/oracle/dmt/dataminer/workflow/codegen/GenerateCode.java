/*
 * Produces SQL for a selected workflow node and sends it either to the system clipboard or to a
 * file the user picks. The caller builds an instance with the IDE context, the node, the editor
 * and one of four options, then calls run. Run shows an information dialog, builds the text and
 * routes it by option; any failure is kept for getException. Both text forms open with a
 * block-comment header naming the node, workflow, project, connection and date, followed by any
 * session settings from the connection folder. The plain form then adds the node's stacked SQL,
 * and the script form adds the lineage script with its substitution variables.
 */
package oracle.dmt.dataminer.workflow.codegen;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.FileHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class GenerateCode implements ClipboardOwner {
	Context _context = null;
	WorkflowEditor _editor = null;
	Node _node = null;
	CODE_GENERATION_OPTION _option = null;
	/**
	 * Holds the exception that made run fail; it stays null after a successful run.
	 */
	Exception _exception = null;
	
	/**
	 * Key for the optional information dialog shown by run; it is built from the class name, so
	 * every instance uses the same key.
	 */
	public final String CODE_GEN_SKIPPED_INFORMATION = 
		"CODE_GEN_SKIPPED_INFORMATION:" + this.getClass().getName();

	/**
	 * Chooses what run builds (plain SQL or a SQL*Plus script) and where it goes (clipboard or
	 * file).
	 */
	public enum CODE_GENERATION_OPTION {
		SQL_TO_CLIPBOARD,
		SQL_TO_FILE,		
		SQL_SCRIPT_TO_CLIPBOARD,
		SQL_SCRIPT_TO_FILE		
	};	
	
	/**
	 * Template for the header comment; generateHeader replaces each angle-bracket placeholder.
	 */
	private String WORKFLOW_HEADER ="SQL Deployed by " +
		Ide.getProgramName() + " " + Ide.getProductVersion() +
		" from Node \"<NODE_NAME>\"" +
		", Workflow \"<WORKFLOW_NAME>\"" +
		", Project \"<PROJECT_NAME>\""  +
		", Connection \"<CONNECTION_NAME>\" on <DEPLOY_DATE>";
	
	public Exception getException() {
		return _exception;
	}
	
	public GenerateCode(Context c, Node node, WorkflowEditor editor, CODE_GENERATION_OPTION option) {
		_context = c;
		_node = node;
		_editor = editor;
		_option = option;
	}
	
	/**
	 * Returns false when no option was given or when an exception was caught. Otherwise the
	 * clipboard options return true, and the file options return what saveToFile reports, which is
	 * also true when the user cancels.
	 */
	public boolean run() {
		boolean isSuccess = true;
		if (_option == null) {
			//cancelled
			return false;
		}
		// Shown for every option before any SQL is built.
		MessageDialog.optionalInformation(CODE_GEN_SKIPPED_INFORMATION, Ide.getMainWindow(), 
				CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_DESCRIPTION_SQL), CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_TITLE), null);
		
		try {
			if (_option.equals(CODE_GENERATION_OPTION.SQL_TO_CLIPBOARD)) {
				setClipboardContents(getSQLContents());
			} else if (_option.equals(CODE_GENERATION_OPTION.SQL_TO_FILE)) {
				isSuccess = saveToFile(getSQLContents(), CodeGenLrb.get(CodeGenLrb.FILE_EXTENSION_SQL_DESCRIPTION),"sql");
			} else if (_option.equals(CODE_GENERATION_OPTION.SQL_SCRIPT_TO_CLIPBOARD)) {
				setClipboardContents(getSQLScriptContents());
			} else if (_option.equals(CODE_GENERATION_OPTION.SQL_SCRIPT_TO_FILE)) {
				isSuccess = saveToFile(getSQLScriptContents(), CodeGenLrb.get(CodeGenLrb.FILE_EXTENSION_SQL_SCRIPT_DESCRIPTION),"sql");
			} 			
			
			
		} catch (Exception e) {
			// Kept so the caller can report it through getException; no dialog is raised here.
			_exception = e;
			isSuccess = false;
		}
		return isSuccess;
	}
	
	/**
	 * Script form: header comment, then session settings, then the lineage script, whose own
	 * header defines the substitution variables.
	 */
	private String getSQLScriptContents() throws Exception {
		return "/* " + generateHeader() + " */\n" + 
			   generateSQLFixes() + 
			   getLineageSQLScript();
	}
	/**
	 * Finds the model node whose metadata id matches the selected node and asks its lineage
	 * definition for the full script. Returns an empty string when the model or the matching node
	 * is missing.
	 */
	private String getLineageSQLScript() throws Exception { 
		NodeType data = (NodeType)_node.getData();			
		WorkflowModel workflowModel = _editor.getWorkflowNode().getWorkflowModel(); 
		if (workflowModel == null) return "";
		AbstractDataNode modelNode = (AbstractDataNode)workflowModel.findNodeByMetadataId(data.getId());
		if (modelNode == null) return "";
		return modelNode.getLineageSQLDefinition().generateSQLScript();
	}
	private String getSQLContents() {
		return "/* " + generateHeader() + " */\n" +
			   generateSQLFixes() + 
			   getStackedSQL();		
	}
	
	/**
	 * Same lookup as getLineageSQLScript, but returns the node's stacked SQL built against the
	 * whole model.
	 */
	private String getStackedSQL() {
		NodeType data = (NodeType)_node.getData();
		WorkflowModel workflowModel = _editor.getWorkflowNode().getWorkflowModel();
		if( workflowModel == null ) return "";
		AbstractDataNode modelNode = (AbstractDataNode)workflowModel.findNodeByMetadataId(data.getId());				
		if( modelNode == null ) return "";		
		return modelNode.getStackedSQL(workflowModel);
	}

	/**
	 * Required by ClipboardOwner; setClipboardContents registers this object as owner, but it
	 * keeps nothing that needs releasing.
	 */
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		// do nothing
		
	}

	public void setClipboardContents(String aString) {
		StringSelection stringSelection = new StringSelection(aString);
		Clipboard clipboard =
				Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelection, this);
	}
	
	/**
	 * Asks the user for a target file and writes the contents there as UTF-8. Returns true when
	 * the file is written, and also when the user cancels or declines to overwrite. Returns false
	 * only after an exception, which is shown in a dialog.
	 */
	public boolean saveToFile(String contents,  String fileDescription, String extension) {
		FileOutputStream fis = null;
		BufferedOutputStream bis = null;
		DataOutputStream dis = null;
		boolean isSuccess = false;
		try {
			CodeGenPreferences prefs = CodeGenPreferences.getInstance(Preferences.getPreferences());
						
			
			FileNameExtensionFilter filter = new FileNameExtensionFilter(
			          fileDescription, extension);
			
			JFileChooser fc = null;
			// Last stored code location; when one is present the chooser opens there.
			String lastDirectory = prefs.getCodeLocation();
				
			if (lastDirectory != null ) {
				fc = new JFileChooser(lastDirectory);
			} else {
				fc = new JFileChooser();
			}
			
			
			
			
			
			fc.setDialogType(JFileChooser.SAVE_DIALOG);
			String defaultFileName = generateDefaultFileName();
			String testFileName = defaultFileName;
			File testFile = new File(fc.getCurrentDirectory(), testFileName + "." + extension);
			
			// Looks for a free default name in the chooser's directory by appending 1, 2, and so
			// on. For example, if wf-node.sql and wf-node1.sql exist, wf-node2.sql is proposed.
			int i = 1;
			while (testFile.exists()) {
				testFileName = defaultFileName + i;
				testFile = new File(fc.getCurrentDirectory(), testFileName + "." + extension);
				i++;
			}
			// Built without a directory, so the chooser resolves the selected name against its
			// current directory.
			File defaultFile = new File(testFileName + "." + extension);
		    
			
			
			fc.setSelectedFile(defaultFile);    
			fc.addChoosableFileFilter(filter);
			
			//only allow the save if something other than Cancel is pressed
			int returnVal = -1;
			boolean isCancel = false;
			boolean checkForEmptyNames = true;
			String chosenFileName = "";
			
			// Reopens the dialog until an approved, non-blank path is chosen or the dialog is
			// closed in any other way.
			while (checkForEmptyNames) {
				returnVal = fc.showSaveDialog(Ide.getMainWindow());
				if (returnVal == JFileChooser.APPROVE_OPTION ){
					chosenFileName = fc.getSelectedFile().getAbsolutePath();
					if (chosenFileName.trim().length() == 0) {
						MessageDialog.error( Ide.getMainWindow(), 
								CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_EMPTY_FILE_NAME),
								CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_TITLE), null);
					} else {
						checkForEmptyNames = false;
						// The full chosen path is stored as the starting location for the next
						// save.
						prefs.setCodeLocation(chosenFileName);
					}
				} else  {
					isCancel = true;
					checkForEmptyNames = false;
				}
			}

			if (isCancel) {
				return true;
			}
			
			File fileToSave = new File(chosenFileName);
			
			// Appends the extension when FileHelper reports that the name has no suffix, so out
			// becomes out.sql.
			if (!FileHelper.isFileNameWithSuffix(fileToSave.getName())) {
				chosenFileName += "." + extension;
				fileToSave = new File(chosenFileName);
			}

			//check and make sure the user wants to overwrite it if it already exists
			if (fileToSave != null && fileToSave.exists()) {
				if (!MessageDialog.confirm(Ide.getMainWindow(), 
						CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_FILE_OVERWRITE),
						CodeGenLrb.get(CodeGenLrb.GENERATE_CODE_TITLE),null,true)) {
					return true;
				}
			}
			
			// Streams are opened only after all dialogs are done, so a cancelled or declined save
			// creates no file.
			fis = new FileOutputStream(fileToSave);
			bis = new BufferedOutputStream(fis);
			dis = new DataOutputStream(bis);
			// The contents are written as UTF-8 bytes.
			dis.write(contents.getBytes("UTF-8"));
			isSuccess = true;
		} catch (Exception e) {
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
		} finally {
			// Closes the outermost stream first; close errors are ignored so each remaining stream
			// still gets its close call.
			if (dis != null) {
				try {
					dis.close();
				} catch (Exception e) {
					//do nothing
				}
				
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception e) {
					//do nothing
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					//do nothing
				}
			}
		}
		return isSuccess;
	}
	
	private String generateDefaultFileName() {
		String defaultFileName = "";		
		// Spaces become underscores, so workflow My Flow and node Data Source give
		// My_Flow-Data_Source.
		defaultFileName = _editor.getWorkflow().getName() + "-" + _node.getData().getName();
		defaultFileName = StringUtils.getReplacedString(defaultFileName, " ", "_");
		return defaultFileName;			
	}
	
	/**
	 * Applied to every name placed in the header; for example, A&B--C becomes A_B_C.
	 */
	public static String cleanUpNodeNameForSQLComments(String nodeName) {
		//note: & is used to start substitution variables
		nodeName = StringUtils.getReplacedString(nodeName, "&", "_");
		//note: -- would start a SQL line comment
		nodeName = StringUtils.getReplacedString(nodeName, "--", "_");
		return nodeName;
	}
	
	/**
	 * Fills WORKFLOW_HEADER. The date uses the default locale's date format, and the project and
	 * connection come from folders found through the context.
	 */
	private String generateHeader() {
		//this gets inserted as a SQL comment hence no newlines
		String header = "";		
		NodeType data = (NodeType)_node.getData();
		String nodeName = cleanUpNodeNameForSQLComments(data.getName());
		
		header =
				StringUtils.getReplacedString(WORKFLOW_HEADER, "<NODE_NAME>", nodeName);
		
		header = StringUtils.getReplacedString(header, "<WORKFLOW_NAME>", cleanUpNodeNameForSQLComments(_editor.getWorkflow().getName()));
		
		header = 
				StringUtils.getReplacedString(header, "<PROJECT_NAME>", cleanUpNodeNameForSQLComments(ProjectFolder.getProjectFolder(_context).getLabel()));
		
		header = StringUtils.getReplacedString(header, "<CONNECTION_NAME>", cleanUpNodeNameForSQLComments(ConnectionFolder.getConnectionFolder(_context).getConnectionName()));
		header = StringUtils.getReplacedString(header, "<DEPLOY_DATE>", DateFormat.getDateInstance().format(Calendar.getInstance().getTime()));
		return header;		
	}

	public static String replaceSourceNamesWithParms(String rawSQL) {
		return "";
	}
	
	/**
	 * Turns the connection folder's session fixes into statements, one per line with a trailing
	 * semicolon, under a line-comment heading. An empty array yields an empty string, so no
	 * heading is emitted.
	 */
	public String generateSQLFixes() {
		String outputString = "";
		String[] settings = ConnectionFolder.getConnectionAlterSessionFixes();
		
		for (int i = 0; i < settings.length; i++) {
			outputString += settings[i] + ";" + "\n";
		}
			
		if (outputString.length() > 0) 
			outputString = "--ALTER SESSION FOR OPTIMIZER" + "\n" + outputString;
		
		return outputString;
	}



	

}

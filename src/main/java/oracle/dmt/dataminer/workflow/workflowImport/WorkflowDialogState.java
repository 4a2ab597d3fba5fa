/*
 * Holds the inputs for importing a workflow from an XML file and runs the import. The constructor
 * derives a default workflow name from the file name. Callers may then change the name, the rename
 * flag or the file. finish reads the whole file as UTF-8 text and passes it to
 * Workflow.WorkFlowImport, together with the shared connection and the target project folder's id.
 * The default name is computed only at construction, so a later setXMLFileName leaves the name
 * unchanged.
 */
package oracle.dmt.dataminer.workflow.workflowImport;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;

import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.WorkflowWizard;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;

public class WorkflowDialogState {

  private Context _context;   
  private String _name;
  
  private String _XMLFileName = null;
  private boolean _renameObjects = true;

  public WorkflowDialogState(Context ctx, String XMLFileName) {
    _context = ctx;
    this._XMLFileName = XMLFileName;
    loadDefaults();
  }

  /**
   * Any failure in opening or reading the file, finding the folder or importing propagates to the
   * caller. The finally block closes the readers and ignores errors raised while closing.
   */
  private Workflow finishCreate() throws Exception {
    Connection _conn = null;
    Workflow workflow = null;
    FileInputStream inputstream = null;
    
    InputStreamReader insR = null;
    BufferedReader bis = null;
    

    try {
      
      
      _conn = Connections.getSharedConnection(_context);
      inputstream = new FileInputStream(_XMLFileName);
      
      StringBuffer content = new StringBuffer();
      
      insR = new InputStreamReader(inputstream, "UTF8");
      bis = new BufferedReader(insR);
      int ch;
      // Reads one char at a time until read returns -1 at end of stream, so the whole file is in
      // memory before the import starts.
      while ((ch = bis.read()) > -1) {
       content.append( (char) ch);
      }
      
      // The folder is looked up by the URL from getRoot, and the cast requires the node found
      // there to be a ProjectFolder.
      ProjectFolder folder = (ProjectFolder)NodeFactory.find(getRoot(getContext()));
      workflow = Workflow.WorkFlowImport(_context,  _conn, folder.getId(), getName(), _renameObjects, content);
      
    } finally {
      if (insR != null) {
        try {
          insR.close();
        } catch (Exception ex) {
          ;
        }
      }
      if (inputstream != null) {
        try {
          inputstream.close();
        } catch (Exception ex) {
          ;
        }
      }
      if (bis != null) {
        try {
          bis.close();
        } catch (Exception ex) {
          ;
        }
      }
    }
    return workflow;
  }
  

  /**
   * Returns the URL of the context's selected node, or the URL of its parent when that node is a
   * WorkflowNode. Selecting either a workflow or its folder therefore leads to the same folder.
   */
  public static URL getRoot(Context context) {
    Node node = context.getNode();
    URL root = node.getURL();
    if (node instanceof WorkflowNode) {
        root = URLFileSystem.getParent(node.getURL());
    } 
    
    return root;
  }
  public Workflow finish() throws Exception {
    return finishCreate();
  }

  private void loadDefaults() {
    _name=loadDefaultName();
  }
  
  /**
   * Takes the text after the last "/", or after the last "\" only when there is no "/", and then
   * drops the last extension: "C:\exp\churn.xml" gives "churn", and "a.tar.gz" gives "a.tar". The
   * name actually returned is read from the wizard's new diagram URL. If that step throws, the
   * stack trace is printed and an empty name is returned.
   */
  private String loadDefaultName() {
    int i = _XMLFileName.lastIndexOf("/");
    if (i== -1){
        i = _XMLFileName.lastIndexOf("\\");}
    String namePart = _XMLFileName.substring(i + 1);
    // strip the file extension, if there is one
    int dot = namePart.lastIndexOf(".");
    if (dot != -1) {
        namePart = namePart.substring(0, dot);
    }
    String wfName = "";
    try {
      Connections.getSharedConnection(_context);
      wfName = URLFileSystem.getName(WorkflowWizard.buildNewDiagramURL(_context, namePart, ""));}
     catch (Exception ex) {
      ex.printStackTrace();
    }
    return wfName;
  }

  public String getName() {
    return (_name.toString());
  }

  public void setName(String wfname) {
    _name = wfname;
  }
  
  public Context getContext() {
    return _context;
  }
  
  public void setRenameObjects(boolean bRename) {
    _renameObjects = bRename;
  }
  
  public void setXMLFileName(String filename) {
    _XMLFileName = filename;
  }

}

/*
 * Base class for editors that show one model node. open loads the node, shows an error and aborts
 * if the model no longer exists, and otherwise registers the editor as a listener on the model
 * node, its workflow node and its project, connection and connections folders. close unregisters
 * from all of them. update closes the editor when any of those nodes is removed or the connection
 * folder is closed, and refreshes it when the context node's content changes.
 */
package oracle.dmt.dataminer.mviewer;

import java.util.List;

import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.DataMinerEditor;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.explorer.TNode;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.MessageDialog;

/**
 *  Abstract superclass for the model editor classes.
 **/
public abstract class AbstractModelEditor extends DataMinerEditor
  {
    public void open()
      {
        // The context node must be a ModelNode; load runs before isModelExists so the existence
        // check sees current data.
        ModelNode mnode = (ModelNode) getContext().getNode();
        mnode.load();
        if( ! mnode.isModelExists() )
          {
            MessageDialog.error( Ide.getMainWindow(), ModelViewerLrb.get("LOAD_MODEL_MISSING"),
                                 ModelViewerLrb.get("MODEL_MISSING_TITLE"), null);
            // Throwing here stops the open after the dialog, so attach is never reached and no
            // listeners are registered.
            throw new OpenAbortedException( ModelViewerLrb.get("MODEL_DOES_NOT_EXIST") );
          }
        attach( true );
      }
    
    
    @Override
    public void close()
      {
        attach( false );
      }
    
    /**
     * true registers the editor with all five nodes; false unregisters each non-null one and
     * clears its field.
     */
    private void attach( boolean isOpen )
      {
        Context ctx = getContext();
        if( isOpen )
          {
            _modelNode = (BaseTreeNode) ctx.getNode();
            TNode parent = _modelNode.getParent();
            // All five nodes must be found, because attach is called on each of them below without
            // a null check.
            _wfNode = (WorkflowNode) parent.getAncestor( WorkflowNode.class );
            _projectFolder = (BaseTreeNode) parent.getAncestor(ProjectFolder.class, true);
            _connectionFolder = (BaseTreeNode) parent.getAncestor(ConnectionFolder.class, true);
            _connectionsFolder = (BaseTreeNode) parent.getAncestor(Connections.class, true);
            _modelNode.attach(this);
            _wfNode.attach( this );
            _projectFolder.attach(this);
            _connectionFolder.attach(this);
            _connectionsFolder.attach(this);
          }
        else
          {
            // The null checks let close run after an aborted open, or a second time, without
            // touching nodes that were never attached.
            if( _modelNode != null )
              {
                _modelNode.detach( this );
                _modelNode = null;
              }
            if( _wfNode != null )
              {
                _wfNode.detach( this );
                _wfNode = null;
              }
            if(_projectFolder != null)
              {
                _projectFolder.detach(this);
                _projectFolder = null;
              }
            if (_connectionFolder!=null)
              {
                _connectionFolder.detach(this);
                _connectionFolder = null;
              }
            if (_connectionsFolder!=null)
              {
                _connectionsFolder.detach(this);
                _connectionsFolder = null;
              }
          }
      }
    
    public void update( Object sender, UpdateMessage msg )
      {
        Context ctx = getContext();
        if( msg.getMessageID() == UpdateMessage.CHILD_REMOVED )
          {
            List removed = msg.getRemoveObjects();
            // Removing any tracked node, not only the model node, ends the editor.
            if( removed.contains( _wfNode ) || removed.contains( _modelNode ) ||
                removed.contains(_connectionFolder) || removed.contains(_projectFolder)
                  || removed.contains(_connectionsFolder))
              {
                // The model node or one of its ancestors is gone
                closeEditor();
              }
          }
        else if (msg.getMessageID() == UpdateMessage.OBJECT_CLOSED)
          {
            // Only a close sent by the connection folder ends the editor; closes from other nodes
            // are ignored.
            if (sender == _connectionFolder)
              {
                closeEditor();
              }
          }
        else if( msg.getMessageID() == UpdateMessage.CONTENT_MODIFIED )
          {
            // Modifications reported by any node other than the context node are ignored.
            if (sender != ctx.getNode())
              {
                return;
              }
            // refresh is queued on the Swing event dispatch thread rather than run inside the
            // notification call.
            SwingUtilities.invokeLater( new Runnable() {
                    public void run()
                    {
                      refresh();
                    }
                });
          }
      }
    
    /**
     * Set by attach(true) and cleared by attach(false); they stay null until open succeeds.
     */
    private BaseTreeNode _projectFolder = null;
    private BaseTreeNode _connectionFolder = null;
    private BaseTreeNode _connectionsFolder = null;
    
    private WorkflowNode _wfNode = null;
    private BaseTreeNode _modelNode = null;
    
  }

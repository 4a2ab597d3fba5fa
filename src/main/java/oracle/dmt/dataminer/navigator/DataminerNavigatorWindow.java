/*
 * Shows the data miner navigator tree in a dockable window and keeps the tree's top level in step
 * with the IDE's database connections. The constructor registers the window as a connections
 * listener. Added, removed and updated connections then arrive as events, which are matched to the
 * root's children by short label and turned into child-added, child-removed or renamed update
 * messages. Showing the dockable registers the tree explorer with the run manager add-in as a
 * selection listener, and hiding it unregisters it.
 */
package oracle.dmt.dataminer.navigator;

import java.awt.Component;
import java.io.IOException;
import java.util.Enumeration;
import java.util.EventObject;

import oracle.dmt.dataminer.navigator.net.DMURLFileSystemHelper;
import oracle.dmt.dataminer.runner.RunManager;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableEvent;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.util.AccessibleUtils;
import oracle.ideri.navigator.DefaultNavigatorWindow;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.db.ConnectionsEvent;
import oracle.jdeveloper.db.ConnectionsListener;
import oracle.jdeveloper.db.DatabaseConnections;

public class DataminerNavigatorWindow extends DefaultNavigatorWindow implements ConnectionsListener {
    /**
     * Created on the first getController call, then reused; it wraps the superclass controller.
     */
    private Controller _controller;

    DataminerNavigatorWindow(Context context, String string) {
        super(context, string);
        DatabaseConnections.getInstance().addListener(this);
    }

    /**
     * @return Returns the resource string for the navigator.
     */
    public String getTabName() {
        return DataminerNavigatorLrb.get("NAVIGATOR_TITLE");
    }

    protected String getTitle() {
        return getTabName();
    }

    public String getTitleName() {
        String abNavigatorTitle = getTitle();
        // Sets the tree's accessible name to the visible title each time the title is read.
        AccessibleUtils.updateAccessibleName(getTree(), abNavigatorTitle, false);
        return abNavigatorTitle;
    }
    
    @Override
    public Controller getController() {
        // The wrapper is built only on first request, so every later call returns the same
        // instance.
        if (_controller == null)
            _controller = 
                    new DataminerNavigatorController(super.getController());
        return _controller;
    }

    @Override
    public Context getContext(EventObject eventObject) {
        return super.getContext(eventObject);
    }

    @Override
    public Component getGUI() {
        Component component =  super.getGUI();
        // Expands row 0, the root, on every call so that the connection folders under it are
        // visible.
        getTree().expandRow(0);
        return component;
    }


    @Override
    public void dockableShown(DockableEvent dockableEvent) {
        super.dockableShown(dockableEvent);
        RunManager rm = (RunManager) AddinManager.getAddinManager().getAddin(RunManager.class);
        // Paired with the unregister in dockableHidden, so the tree explorer receives run
        // selection events only while the window is shown.
        rm.registerViewSelectionListener(getTreeExplorer());
    }

    @Override
    public void dockableHidden(DockableEvent dockableEvent) {
        super.dockableHidden(dockableEvent);
        RunManager rm = (RunManager) AddinManager.getAddinManager().getAddin(RunManager.class);
        rm.unregisterViewSelectionListener(getTreeExplorer());
    }


    public void connectionAdded(ConnectionsEvent event) {
        Node rootNode = (Node)getTreeExplorer().getRoot().getData();
        // The second argument is passed as true; a returned folder is attached under the tree root
        // and marked clean before listeners hear of it.
        ConnectionFolder childNode = ConnectionsFilter.getConnectionFolder(event.getName(), true);

        if (childNode != null) {
            childNode.setParent(getTreeExplorer().getRoot());
            childNode.markDirty(false);
        }
        UpdateMessage.fireChildAdded(rootNode, childNode);
    }

    public void connectionRemoved(ConnectionsEvent event) {
        Node rootNode = (Node)getTreeExplorer().getRoot().getData();
        // If no root child has the removed connection's short label, nothing is fired.
        TNode childTNode = findNodeByName(event.getName());
        
        if (childTNode != null) {
            UpdateMessage.fireChildRemoved(rootNode, childTNode.getData());
        }
    }

    public void connectionUpdated(ConnectionsEvent event) {
        try {
            // The lookup uses the original name because the tree still shows the old label until
            // the rename below.
            TNode tNode = findNodeByName(event.getOriginalName());
            if (tNode != null) {
                Node node = (Node)tNode.getData();
                
                //Change the node's ID name (if needed)
                if (!event.getOriginalName().equals(event.getName())) {
                    // The new identity is a URL built from the data miner protocol and the new
                    // connection name, and observers are then told of the rename.
                    node.rename(URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), event.getName()));
                    UpdateMessage.fireObjectRenamed(node);
                }
                
                if (node instanceof ConnectionFolder) {
                    try {
                        ((ConnectionFolder) node).disconnect();
                    } catch (Exception e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                    }
                }
            }
        } catch (IOException e) {
            // Handles an IOException raised during the renaming step by showing it in a dialog.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
    }
    
    
    /**
     * Finds a Tree Node Element by name.
     * The name should match the short label (connection folder name). As long as the short 
     * labels match, then the caller is responsible to do any other special lookups if 
     * needed.
     * @param name The short name/label of the node to be found
     * @return The found Node or null if not found.
     */
    private TNode findNodeByName(String name){
        // Looks only at the root's direct children, in enumeration order, and returns the first
        // whose short label equals the name exactly, case included.
        TNode node = null;
        Enumeration tnodes = getTreeExplorer().getRoot().getChildTNodes();
        while(tnodes.hasMoreElements()){
            TNode testNode = (TNode) tnodes.nextElement();
            if(testNode.getData().getShortLabel().equals(name)){
                node = testNode;
                break;
            }
        }
        return node;
    }

}

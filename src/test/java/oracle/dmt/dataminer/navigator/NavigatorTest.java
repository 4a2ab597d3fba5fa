/*
 * Drives the navigator tree on the event thread against the "local" connection. Each test creates
 * a uniquely named project through the repository API, expands tree nodes with a helper that waits
 * until loading placeholders are gone, and asserts on the children's labels. A DialogAnswerer
 * answers any dialog so no test blocks, and its recorded titles show which messages appeared. Each
 * test deletes its project and closes its own connection in a finally block. The static helpers
 * for starting, refreshing, expanding, finding children and waiting are shared with other tests in
 * the package.
 */
package oracle.dmt.dataminer.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.awt.Component;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;
import javax.xml.bind.JAXBContext;

import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ClassificationBuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NaiveBayesModelType;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the navigator on the stand-in database: the Connections root lists the stored
 * connections, expanding a connection lists its projects, a project its workflows, a workflow its
 * nodes and a build node its models, each read from the repository as the user expands the tree,
 * and a disconnected connection lists them again on one expand; View > Refresh lists a project
 * made outside the tree; a renamed connection connects again on expand; and renaming and deleting
 * a workflow from the navigator.
 */
public class NavigatorTest {
    private static final String LOCAL = "local";

    @Test
    public void expandingTheTreeListsConnectionsProjectsWorkflowsNodesAndModels() throws Exception {
        // The random suffix keeps this project's name from colliding with those of other runs.
        String projectName = "NAV_" + UUID.randomUUID().toString().substring(0, 8);
        // A connection of the test's own for repository calls, closed in the finally block.
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        try (DialogAnswerer answerer = new DialogAnswerer(false, null)) {
            // Imports WF_1 from the marshalled document, which holds DATA_1, BUILD_1 and the model
            // NB_1.
            Workflow.WorkFlowImport(null, conn, projectId, "WF_1", false, new StringBuffer(workflowDocument()));
            TNode root = refreshed(Connections.getInstance());
            // The root's children must be exactly the registered connections, in listing order.
            assertEquals(new ArrayList<String>(DatabaseConnections.getInstance().listConnections(true)),
                         labels(expand(root)));
            TNode local = child(expand(root), LOCAL);
            TNode project = child(expand(local), projectName);
            TNode workflow = child(expand(project), "WF_1");
            List<TNode> nodes = expand(workflow);
            // Nodes are listed in the document's order: the data source, then the build.
            assertEquals(List.of("DATA_1", "BUILD_1"), labels(nodes));
            assertTrue(child(nodes, "DATA_1").getData() instanceof PhysicalDataNode);
            assertEquals(List.of("NB_1"), labels(expand(child(nodes, "BUILD_1"))));
            // a repository task disconnects the connection; one expand connects it again
            ((ConnectionFolder)local.getData()).disconnect();
            // Expanding again after the disconnect must list the project without any dialog.
            child(expand(local), projectName);
            // The answerer declines everything, so an empty list means no message appeared at all.
            assertEquals(List.of(), answerer._titles, "no message pops up");
        } finally {
            // Deleting the project also clears the imported workflow.
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    @Test
    public void refreshListsAProjectMadeOutsideTheTree() throws Exception {
        String projectName = "REF_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        // The connection is expanded before the project exists, so its loaded child list lacks the
        // project and only the refresh can bring it in.
        TNode local = child(expand(refreshed(Connections.getInstance())), LOCAL);
        expand(local);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        try {
            // On the event thread, selects the connection node and then clicks each View menu item
            // bound to the refresh action, as a user would.
            onEdt(() -> {
                local.getOwner().selectTNode(local);
                for (Component c : Ide.getMainWindow().getMenu(IdeMainWindow.ACTION_CATEGORY_VIEW).getMenuComponents())
                    if (c instanceof JMenuItem && ((JMenuItem)c).getAction() == IdeAction.find(Ide.REFRESH_CMD_ID))
                        ((JMenuItem)c).doClick();
                return null;
            });
            // child() fails with the listed labels if the refresh did not add the project.
            child(expand(local), projectName);
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    @Test
    public void aRenamedConnectionConnectsAgainOnExpand() throws Exception {
        String projectName = "NAV_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        // Expanded before the rename, so the rename happens while the connection is open.
        TNode local = child(expand(refreshed(Connections.getInstance())), LOCAL);
        expand(local);
        try {
            // The Properties dialog is answered Yes with the new name typed into its first text
            // field.
            renameConnection(local, "RENAMED_" + projectName);
            assertEquals("RENAMED_" + projectName, local.getData().getShortLabel());
            child(expand(local), projectName);
            // The expand after the rename must leave the folder connected.
            assertTrue(((ConnectionFolder)local.getData()).isConnected());
        } finally {
            // The name "local" is restored even on failure, because the other tests look the
            // connection up by that name.
            renameConnection(local, LOCAL);
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    /** Renames the connection through its Properties dialog. */
    private static void renameConnection(TNode connection, String name) throws Exception {
        // Answers Yes and types the name into the dialog's input or first text field; closing the
        // answerer stops its watcher once the action returns.
        try (DialogAnswerer answerer = new DialogAnswerer(true, name)) {
            onEdt(() -> IdeAction.find(NavigatorController.CONN_PROPERTIES_CMD_ID)
                                 .performAction(Context.newIdeContext(connection.getData())));
        }
    }

    @Test
    public void renameAndDeleteAWorkflowInTheNavigator() throws Exception {
        String projectName = "NAV_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection(LOCAL);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        try {
            // Created straight in the repository; the id is kept so the name can be read back
            // later.
            BigDecimal workflowId = Workflow.create(conn, projectId, "WF_OLD", null, null);
            TNode root = refreshed(Connections.getInstance());
            TNode project = child(expand(child(expand(root), LOCAL)), projectName);
            // The WorkflowNode is the object that the rename dialog and the delete command act on.
            WorkflowNode workflow = (WorkflowNode)child(expand(project), "WF_OLD").getData();

            // an unchanged name is refused with a message and leaves the repository as it was
            try (DialogAnswerer answerer = new DialogAnswerer(true, "WF_OLD")) {
                // Keeping the old name makes invoke return false after two dialogs: the rename
                // pane, then the error message.
                assertFalse(onEdt(() -> new RenameNodeDialog().invoke(Context.newIdeContext(workflow))));
                assertEquals(List.of(DataminerNavigatorLrb.get("RENAME_NODE_TITLE"),
                                     DataminerNavigatorLrb.get("RENAME_WORKFLOW_ERROR_NAME")), answerer._titles);
            }
            try (DialogAnswerer answerer = new DialogAnswerer(true, "WF_NEW")) {
                // A new name makes invoke return true after only the rename pane.
                assertTrue(onEdt(() -> new RenameNodeDialog().invoke(Context.newIdeContext(workflow))));
                assertEquals(List.of(DataminerNavigatorLrb.get("RENAME_NODE_TITLE")), answerer._titles);
            }
            assertEquals("WF_NEW", workflowName(conn, workflowId));
            TNode renamed = child(expand(project), "WF_NEW");
            // Re-expanding the project must no longer show the old label.
            assertNull(find(labels(expand(project)), "WF_OLD"));

            try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
                // The delete confirmation is answered Yes. Deletion completes later, so the test
                // waits for the project to have no children before checking.
                onEdt(() -> {
                    NavigatorController.deleteObjects(Context.newIdeContext(renamed.getData()));
                    return null;
                });
                waitFor(() -> project.getChildCount() == 0);
                assertFalse(answerer._titles.contains(DataminerNavigatorLrb.get("DELETE_NODES_FAILURE_TITLE")));
            }
            // The workflow's repository row must be gone.
            assertNull(workflowName(conn, workflowId));
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    /**
     * A workflow document with a data source and a classification build holding one model.
     */
    private static String workflowDocument() throws Exception {
        // Distinct ids for the data source, the build and the model nested inside the build.
        WorkflowProcess doc = new WorkflowProcess();
        doc.setNodes(new WorkflowProcess.Nodes());
        DataSourceNodeType data = new DataSourceNodeType();
        data.setId("10001");
        data.setName("DATA_1");
        doc.getNodes().getDataSource().add(data);
        ClassificationBuildNodeType build = new ClassificationBuildNodeType();
        build.setId("10002");
        build.setName("BUILD_1");
        build.setModels(new BuildNodeType.Models());
        NaiveBayesModelType model = new NaiveBayesModelType();
        model.setId("10003");
        model.setName("NB_1");
        build.getModels().getModel().add(model);
        doc.getNodes().getClassificationBuild().add(build);
        StringWriter out = new StringWriter();
        // JAXB marshals the document into the XML text that the import reads.
        JAXBContext.newInstance(WorkflowProcess.class).createMarshaller().marshal(doc, out);
        return out.toString();
    }

    private static String workflowName(Connection conn, BigDecimal id) throws Exception {
        try (PreparedStatement ps =
                 conn.prepareStatement("SELECT WORKFLOW_NAME FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?")) {
            ps.setBigDecimal(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                // Returns null when no row has that id, which is how deletion is checked.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /**
     * Starts the program once, then refreshes the node the way the navigator's refresh command
     * does, and returns the tree node of the root.
     */
    static TNode refreshed(BaseTreeNode node) throws Exception {
        // Starts the program first, so the navigator instance exists before it is used.
        start();
        return onEdt(() -> {
            // Fires a structure-changed message on the node's root tree node, then returns the
            // explorer's root.
            UpdateMessage.fireStructureChanged(node.getRootTreeNode(null));
            return DataminerNavigatorManager.getNavigatorInstance().getTreeExplorer().getRoot();
        });
    }

    /** Starts the program with the project's manifest, once. */
    public static void start() throws Exception {
        onEdt(() -> {
            // The program is started only when no navigator exists, so repeated calls from many
            // tests start it just once.
            if (DataminerNavigatorManager.getNavigatorInstance() == null)
                Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            return null;
        });
    }

    /**
     * Expands the tree node as a click does, and waits until its children have been loaded.
     */
    static List<TNode> expand(TNode t) throws Exception {
        // The owning explorer is read off the node, and the expand runs on the event thread.
        TreeExplorer explorer = t.getOwner();
        onEdt(() -> {
            explorer.expandTNode(t);
            return null;
        });
        AtomicReference<List<TNode>> children = new AtomicReference<List<TNode>>();
        // Polls on the event thread: any DummyLoadingNode child means loading is still under way.
        // Otherwise it snapshots the children and finishes only once the node reports it is
        // loaded, so the returned list is the final one.
        waitFor(() -> {
            List<TNode> list = new ArrayList<TNode>();
            for (int i = 0; i < t.getChildCount(); i++) {
                if (((TNode)t.getChildAt(i)).getData() instanceof DummyLoadingNode)
                    return false;
                list.add((TNode)t.getChildAt(i));
            }
            children.set(list);
            return t.isLoaded();
        });
        return children.get();
    }

    static TNode child(List<TNode> children, String label) {
        TNode t = find(children, label);
        // A missing child fails the test, with the labels actually present in the message.
        assertNotNull(t, label + " among " + labels(children));
        return t;
    }

    private static <T> T find(List<T> items, String label) {
        for (T t : items) {
            // Compares String.valueOf of each item, so it works for lists of labels and for tree
            // nodes, whose text form is then compared.
            if (String.valueOf(t).equals(label))
                return t;
        }
        return null;
    }

    static List<String> labels(List<TNode> children) {
        List<String> labels = new ArrayList<String>();
        for (TNode t : children)
            labels.add(t.getData().getShortLabel());
        return labels;
    }

    /** Waits up to 20 seconds, on the event thread, for the condition. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20000 ms from now.
        long end = System.currentTimeMillis() + 20000;
        // Each check runs on the event thread while the 50 ms sleeps stay off it; once the
        // deadline passes with the condition still false, the test fails with "timed out".
        while (!onEdt(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}

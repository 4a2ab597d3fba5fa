/*
 * Drives a full round trip through the navigator on the "local" connection: a fresh project gets
 * workflow "flow" imported straight from DOCUMENT, the navigator exports it to a temporary file,
 * and the import action reads that file back into the same project. Modal Swing windows are
 * answered from other threads: choose and dialog poll the open windows for the file chooser or the
 * titled dialog, and ok fills the name field and clicks OK later on the event thread, so the test
 * thread stays free to wait. The project is deleted with force at the end, taking its workflows
 * with it.
 */
package oracle.dmt.dataminer.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.navigator.NavigatorTest.child;
import static oracle.dmt.dataminer.navigator.NavigatorTest.expand;
import static oracle.dmt.dataminer.navigator.NavigatorTest.refreshed;
import static oracle.dmt.dataminer.navigator.NavigatorTest.waitFor;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.all;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.workflowImport.WorkflowLrb;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.TNode;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Guards the navigator's "Export Workflow..." and "Import Workflow...": the export writes the
 * document with its nodes' places; the import dialog offers the file's name, refuses a name in use
 * in the project, and imports under a new name the same nodes, links, settings and places, lists
 * the workflow under its project and opens it in its editor.
 */
public class WorkflowImportExportTest {
    /**
     * Four nodes with places and three links, 1 to 2, 1 to 3 and 2 to 4, so after import CUST has
     * no parent and each other node has one; Transform's place 440,120 is what the export check
     * looks for.
     */
    private static final String DOCUMENT = "<WorkflowProcess><Nodes>" +
        "<DataSource Id=\"1\" Name=\"CUST\" Status=\"Ready\" X=\"40\" Y=\"50\"><SQLExpression>SELECT \"ID\" FROM " +
        "\"DMUSER\".\"CUST\"</SQLExpression><SourceTable Schema=\"DMUSER\" Name=\"CUST\"/></DataSource>" +
        "<RowFilter Id=\"2\" Name=\"Filter Rows\" Status=\"Invalid\" X=\"240\" Y=\"50\"/>" +
        "<Sample Id=\"3\" Name=\"Sample\" Status=\"Invalid\" X=\"240\" Y=\"190\"/>" +
        "<Transformation Id=\"4\" Name=\"Transform\" Status=\"Invalid\" X=\"440\" Y=\"120\"/></Nodes><Links>" +
        "<Link Id=\"5\" From=\"1\" To=\"2\"/><Link Id=\"6\" From=\"1\" To=\"3\"/><Link Id=\"7\" From=\"2\" To=\"4\"/>" +
        "</Links></WorkflowProcess>";

    @Test
    public void aWorkflowIsExportedAndImportedUnderANewName(@TempDir Path dir) throws Exception {
        // Eight UUID characters make the project name unique per run, for example "IMP_1a2b3c4d".
        String projectName = "IMP_" + UUID.randomUUID().toString().substring(0, 8);
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        File file = dir.resolve("flow.xml").toFile();
        // The answerer is closed when the try block ends; its _titles is what the name-clash check
        // below waits on.
        try (DialogAnswerer answerer = new DialogAnswerer(true, null)) {
            // Puts the source workflow in place through the repository so the navigator has
            // something to export.
            Workflow.WorkFlowImport(null, conn, projectId, "flow", false, new StringBuffer(DOCUMENT));
            // Walks the refreshed tree from the connections root to the "local" connection and
            // down to the new project.
            TNode project = child(expand(child(expand(refreshed(Connections.getInstance())), "local")), projectName);
            WorkflowNode flow = (WorkflowNode)child(expand(project), "flow").getData();

            // Started before the export so a thread is already waiting to approve the file chooser
            // the export opens.
            choose(file);
            onEdt(() -> {
                NavigatorController.exportWorkflow(Context.newIdeContext(flow));
                return null;
            });
            assertTrue(Files.readString(file.toPath()).contains("Name=\"Transform\" Status=\"Invalid\" X=\"440\" Y=\"120\""));

            DataminerNavigatorWindow navigator = DataminerNavigatorManager.getNavigatorInstance();
            // Selecting the project first makes the navigator's context name the project the
            // import goes into.
            Context context = onEdt(() -> {
                navigator.getTreeExplorer().selectTNode(project);
                return navigator.getContext();
            });
            choose(file);
            // invokeLater rather than onEdt, because the test thread must stay free to find and
            // drive the import dialog while the action runs.
            SwingUtilities.invokeLater(() -> NavigatorController.importWorkflow(context));
            JDialog dialog = dialog(WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_DIALOG_TITLE));
            JTextField name = onEdt(() -> all(dialog, JTextField.class).get(0));
            // The dialog proposes "flow" from flow.xml, and since "flow" is taken the suffix 1
            // gives "flow1".
            assertEquals("flow1", onEdt(name::getText), "the file's name, made unique in the project");
            // "flow" is already in use, so OK must leave the dialog open and raise the name error,
            // whose title the answerer records.
            ok(dialog, name, "flow");
            waitFor(() -> answerer._titles.contains(WorkflowLrb.get("CREATE_WORKFLOW_ERROR_NAME")));
            ok(dialog, name, "copy");
            waitFor(() -> !dialog.isShowing());

            Editor editor = onEdt(() -> EditorManager.getEditorManager().getCurrentEditor());
            WorkflowNode copy = (WorkflowNode)editor.getContext().getNode();
            assertEquals("copy", copy.getShortLabel(), "the imported workflow is open in its editor");
            assertEquals(List.of("CUST", "Filter Rows", "Sample", "Transform"),
                         NavigatorTest.labels(expand(child(expand(project), "copy"))));
            WorkflowModel model = copy.getWorkflowModel();
            List<String> nodes = new ArrayList<String>();
            // Each node is written as name, place and parent count, for example "Transform
            // @440,120 <- 1" for its one link from Filter Rows.
            for (AbstractNode node : model.getNodes())
                nodes.add(node.getName() + " @" + model.getObjectProperty(node, "x") + "," + model.getObjectProperty(node, "y") +
                          " <- " + model.findParentNodes(node).size());
            assertEquals(List.of("CUST @40,50 <- 0", "Filter Rows @240,50 <- 1", "Sample @240,190 <- 1", "Transform @440,120 <- 1"),
                         nodes);
            assertEquals("Filter Rows", model.findParentNodes(model.findNodeByName("Transform")).get(0).getName());
            // The data source's table setting survives export and import.
            assertEquals("CUST", ((DataSourceNodeType)model.findNodeByName("CUST").getData()).getSourceTable().getName());
            // Closing the editor on the event thread leaves no imported workflow open after the
            // test.
            onEdt(() -> {
                EditorManager.getEditorManager().closeEditor(editor);
                return null;
            });
        } finally {
            // Force is needed because the project still holds both workflows; without it the
            // delete is refused.
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    /** Picks the file in the next file chooser that shows. */
    private static void choose(File file) {
        // A daemon thread, so one still waiting for a chooser that never shows does not keep the
        // JVM running.
        Thread chooser = new Thread(() -> {
            try {
                JDialog d = dialog(null);
                onEdt(() -> {
                    JFileChooser fc = all(d, JFileChooser.class).get(0);
                    fc.setSelectedFile(file);
                    fc.approveSelection();
                    return null;
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        chooser.setDaemon(true);
        chooser.start();
    }

    /** The showing dialog of the title, or (title null) the one holding a file chooser; waits for it. */
    private static JDialog dialog(String title) throws Exception {
        // A one-slot array lets the polling lambda hand the match back; when several windows
        // match, the last one found wins.
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof JDialog && w.isShowing() &&
                    (title == null ? !all(w, JFileChooser.class).isEmpty() : title.equals(((JDialog)w).getTitle())))
                    found[0] = (JDialog)w;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Queued on the event thread so the test thread does not wait on whatever the click opens;
     * every button labelled "OK" is clicked.
     */
    private static void ok(JDialog dialog, JTextField name, String text) throws Exception {
        SwingUtilities.invokeLater(() -> {
            name.setText(text);
            for (JButton b : all(dialog, JButton.class))
                if ("OK".equals(b.getText()))
                    b.doClick();
        });
    }
}

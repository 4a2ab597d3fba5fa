/*
 * Makes a project with a random name on "local", adds a workflow named workflow through the
 * repository, and finds the project folder in the navigator tree on the event thread. A daemon
 * thread acknowledges every message pane and records it. Each refused case can then clear the
 * list, run validateAndCreate on the event thread and compare the single message. A valid name
 * then creates a row, a tree node and an open editor. Finally the answerer is interrupted and the
 * project deleted.
 */
package oracle.dmt.dataminer.wizard.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataminerNavigatorManager;
import oracle.dmt.dataminer.navigator.NavigatorTest;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.TNode;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the navigator's "New Workflow...": the dialog offers the first free default name, OK
 * refuses a name or comment the repository does not take (with its message, creating nothing)
 * and a name in use, and creates the workflow in the project, lists it under the project and opens
 * it in its editor.
 */
public class CreateWorkflowDialogTest {
    /**
     * Written by the answerer thread while the test thread clears and compares it, hence a
     * copy-on-write list.
     */
    private final List<String> _messages = new CopyOnWriteArrayList<String>();

    @Test
    public void newWorkflowIsNamedCheckedCreatedAndListed() throws Exception {
        NavigatorTest.start();
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        String projectName = "CWD_" + UUID.randomUUID().toString().substring(0, 8);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        Thread answerer = new Thread(this::answer, "answerer");
        // Daemon, so it cannot keep the JVM running; it stops when interrupted in finally.
        answerer.setDaemon(true);
        answerer.start();
        try {
            // Taking the name workflow makes the dialog's default move on to workflow1.
            Workflow.create(conn, projectId, "workflow", null, null);
            ProjectFolder folder = onEdt(() -> {
                // The structure change makes the navigator reload, so the new project appears
                // under local.
                UpdateMessage.fireStructureChanged(Connections.getInstance().getRootTreeNode(null));
                TNode root = DataminerNavigatorManager.getNavigatorInstance().getTreeExplorer().getRoot();
                return (ProjectFolder)child(child(root, "local"), projectName).getData();
            });
            CreateWorkflowDialog dialog = new CreateWorkflowDialog();
            JPanel panel = onEdt(() -> dialog.createPanel(Context.newIdeContext(folder)));
            // The first text field found in the panel is the name, and the first text area is the
            // comment.
            JTextField name = field(panel, JTextField.class);
            JTextArea comment = field(panel, JTextArea.class);
            assertEquals("workflow1", name.getText(), "the default name passes over the one in use");

            // 100 é are 100 characters, under 128, but 200 bytes in UTF-8, so this refusal counts
            // bytes. Likewise, 4000 é in the comment make 8000 bytes against 4000.
            String tooLong = WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_NAME) + ": " +
                MessageFormat.format(WorkflowLrb.get(WorkflowLrb.WORKFLOW_NAME_TOO_LONG), "128");
            // Each case gives a name, a comment and the one message expected: a blank name counts
            // as empty, a slash is refused, and workflow is already in use.
            String[][] refused = {
                { " ", "", WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_NAME) + ": " +
                  WorkflowLrb.get(WorkflowLrb.WORKFLOW_NAME_EMPTY) },
                { "a/b", "", WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_NAME) + ": " +
                  WorkflowLrb.get(WorkflowLrb.WORKFLOW_NAME_CONTAINS_SLASH) },
                { "\u00e9".repeat(100), "", tooLong },
                { "wf_c", "\u00e9".repeat(4000), WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_COMMENT) + ": " +
                  MessageFormat.format(WorkflowLrb.get(WorkflowLrb.COMMENT_TOO_LONG), "4000") },
                { "workflow", "", WorkflowLrb.get(WorkflowLrb.CREATE_WORKFLOW_ERROR_NAME) + ": " +
                  WorkflowLrb.get(WorkflowLrb.WORKFLOW_NAME_NOT_UNIQUE) } };
            for (String[] c : refused) {
                _messages.clear();
                name.setText(c[0]);
                comment.setText(c[1]);
                assertFalse(onEdt(dialog::validateAndCreate), c[0]);
                // Exactly one message per refusal, and nothing is created, as the row check
                // further down confirms.
                assertEquals(List.of(c[2]), _messages, c[0]);
            }

            _messages.clear();
            // The spaces around the name are dropped before storing, since the row check expects
            // wf_new.
            name.setText("  wf_new ");
            comment.setText("first");
            assertTrue(onEdt(dialog::validateAndCreate));
            assertEquals(List.of(), _messages);
            // Rows come in WORKFLOW_ID order; the first workflow has no comment, which string
            // concatenation shows as null.
            assertEquals(List.of("workflow: null", "wf_new: first"), workflows(conn, projectId));
            assertTrue(onEdt(() -> {
                List<String> labels = new ArrayList<String>();
                for (Object t : Collections.list(BaseDeferredFilter.getChildTreeNodes(BaseDeferredFilter.findTreeNode(folder))))
                    labels.add(((TNode)t).getData().getShortLabel());
                return labels.contains("wf_new");
            }), "the new workflow is listed under its project");
            // The workflow just created is the current editor; it is closed so nothing stays open
            // after the test.
            Editor editor = onEdt(() -> EditorManager.getEditorManager().getCurrentEditor());
            assertEquals("wf_new", editor.getContext().getNode().getShortLabel(), "and open in its editor");
            onEdt(() -> {
                EditorManager.getEditorManager().closeEditor(editor);
                return null;
            });
        } finally {
            answerer.interrupt();
            Project.delete(conn, new BigDecimal[] { projectId }, true);
            conn.close();
        }
    }

    /**
     * Lists the project's workflows as "name: comment".
     */
    private static List<String> workflows(Connection conn, BigDecimal projectId) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT WORKFLOW_NAME, COMMENTS FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ? ORDER BY WORKFLOW_ID")) {
            ps.setBigDecimal(1, projectId);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next())
                    rows.add(rs.getString(1) + ": " + rs.getString(2));
            }
        }
        return rows;
    }

    /**
     * Fails the test with the label and parent when no child node matches.
     */
    private static TNode child(TNode parent, String label) {
        for (Object t : Collections.list(BaseDeferredFilter.getChildTreeNodes(parent)))
            if (label.equals(((TNode)t).getData().getShortLabel()))
                return (TNode)t;
        throw new AssertionError(label + " not under " + parent);
    }

    /**
     * Depth-first search in component order; returns null when nothing matches.
     */
    private static <T extends JTextComponent> T field(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = field((Container)child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Closes each message pane that pops up, keeping "title: message" (the title alone for others). */
    private void answer() {
        while (true) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? pane(w) : null;
                // The client property keyed by this test marks a pane as recorded, since the pane
                // may still show on the next 50 ms poll before the queued OK closes it.
                if (pane != null && pane.getClientProperty(this) == null) {
                    pane.putClientProperty(this, Boolean.TRUE);
                    Object m = pane.getMessage();
                    // A message that is not a string leaves only the title.
                    _messages.add(((JDialog)w).getTitle() + (m instanceof String ? ": " + m : ""));
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
                }
            }
            try {
                // An interrupt during or before the sleep ends the loop.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static JOptionPane pane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane)
                return (JOptionPane)child;
            // A pane found deeper is returned through a second search of the same child.
            if (child instanceof Container && pane((Container)child) != null)
                return pane((Container)child);
        }
        return null;
    }
}

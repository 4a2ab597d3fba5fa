/*
 * Opens a stored workflow in its editor inside a started host and answers every message pane that
 * appears, for tests that drive dialogs. The constructor starts the host on the event thread when
 * there is no main window, starts a daemon thread running answer, makes sure the DMUSER tables
 * exist, imports DOCUMENT into a new project and opens the editor. close undoes this in reverse:
 * it stops the answerer, closes the editor and the node, and deletes the project. onEdt runs a
 * call on the event thread and rethrows its exception on the caller. all collects components of
 * one type in depth-first order.
 */
package oracle.dmt.dataminer.workflow.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * A stored workflow with two data sources (CUST: ID, AGE; SALES: ID, AMOUNT) open in its
 * workflow editor, as the node dialogs find it; it answers the message panes that pop up with
 * Yes and keeps their texts.
 */
public final class OpenWorkflow implements AutoCloseable {
    /**
     * Two data source nodes with ids 1 and 2 and no links; CUST carries AGE and SALES carries
     * AMOUNT, so tests can tell their columns apart.
     */
    private static final String DOCUMENT =
        "<WorkflowProcess><Nodes>" + source(1, "CUST", "AGE") + source(2, "SALES", "AMOUNT") + "</Nodes><Links/></WorkflowProcess>";

    /**
     * Copy-on-write because the answerer thread adds to it while test threads read it.
     */
    public final List<String> _messages = new CopyOnWriteArrayList<String>();
    private final Connection _conn;
    private final BigDecimal _projectId;
    private final WorkflowNode _node;
    private final Editor _editor;
    /**
     * Volatile so the answerer's loop sees the value close sets from another thread.
     */
    private volatile boolean _stop;

    /**
     * One DataSource element with its SQL, its source table in DMUSER, and ID plus the given
     * column as NUMBER attributes; names are inserted as they stand, so they must need no XML
     * escaping.
     */
    private static String source(int id, String table, String column) {
        return "<DataSource Id=\"" + id + "\" Name=\"" + table + "\" Status=\"Ready\"><SQLExpression>SELECT \"ID\", \"" + column +
            "\" FROM \"DMUSER\".\"" + table + "\"</SQLExpression><SourceTable Schema=\"DMUSER\" Name=\"" + table +
            "\"/><Attributes><Attribute Name=\"ID\" DataType=\"NUMBER\"/><Attribute Name=\"" + column +
            "\" DataType=\"NUMBER\"/></Attributes></DataSource>";
    }

    public OpenWorkflow() throws Exception {
        // Host startup touches Swing, so it runs on the event thread, as the editor opening below
        // does.
        onEdt(() -> {
            if (Ide.getMainWindow() == null)
                Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            return null;
        });
        // Started before the import and the editor opening, so a pane raised during those steps is
        // answered too.
        Thread answerer = new Thread(this::answer, "answerer");
        answerer.setDaemon(true);
        answerer.start();
        _conn = DatabaseConnections.getInstance().getConnection("local");
        try (Statement s = _conn.createStatement()) {
            // IF NOT EXISTS lets several instances and earlier runs share the tables that
            // DOCUMENT's SQL reads.
            s.execute("CREATE SCHEMA IF NOT EXISTS DMUSER");
            s.execute("CREATE TABLE IF NOT EXISTS DMUSER.CUST(ID NUMBER, AGE NUMBER)");
            s.execute("CREATE TABLE IF NOT EXISTS DMUSER.SALES(ID NUMBER, AMOUNT NUMBER)");
        }
        // A random name gives each instance its own project, which close deletes.
        _projectId = Project.createProject(_conn, "Dlg_" + UUID.randomUUID().toString().substring(0, 8), null);
        Workflow workflow = Workflow.WorkFlowImport(null, _conn, _projectId, "flow", false, new StringBuffer(DOCUMENT));
        _node = new WorkflowNode();
        _node.setConnectionFolder(ConnectionsFilter.getConnectionFolder("local", true));
        _node.setRepositoryData(workflow);
        Context context = new Context();
        context.setNode(_node);
        _editor = onEdt(() -> EditorManager.getEditorManager().openEditor(new OpenEditorOptions(context, WorkflowEditor.class)));
    }

    /**
     * Runs c through invokeAndWait and returns its result; a checked exception from c is caught
     * there and rethrown on the calling thread. It must not be called on the event thread itself,
     * where invokeAndWait throws.
     */
    public static <T> T onEdt(Callable<T> c) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = c.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null)
            throw error[0];
        return (T)result[0];
    }

    public Context context() {
        return _editor.getContext();
    }

    public WorkflowModel model() {
        return _node.getWorkflowModel();
    }

    public AbstractNode node(String name) {
        return model().findNodeByName(name);
    }

    /** A node added and linked from the inputs, as the palette and the link tool do it. */
    public AbstractNode add(Class<? extends NodeType> type, AbstractNode... inputs) {
        OdmrSDMUndoFilter filter = model().getUndoFilter();
        AbstractNode node = model().createNewNode(type);
        filter.addObject(node);
        for (AbstractNode from : inputs) {
            filter.addLink(model().createLink(from, node), from, node);
            node.handleNewConnectionFrom(from);
        }
        // Clears the history, so the node and its links are not undoable and tests begin their
        // undo checks from here.
        filter.discardAllEdits();
        return node;
    }

    /** The components of the type in c, in layout order. */
    public static <T extends Component> List<T> all(Component c, Class<T> type, List<T> out) {
        // Depth-first with the parent before its children, so c itself comes first when it
        // matches.
        if (type.isInstance(c))
            out.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents())
                all(child, type, out);
        return out;
    }

    public static <T extends Component> List<T> all(Component c, Class<T> type) {
        return all(c, type, new ArrayList<T>());
    }

    private void answer() {
        while (!_stop) {
            for (Window w : Window.getWindows()) {
                // Only JDialogs that are showing are searched; a pane in any other kind of window
                // is left unanswered.
                List<JOptionPane> panes = w instanceof JDialog && w.isShowing() ? all(w, JOptionPane.class) : List.of();
                for (JOptionPane pane : panes) {
                    // The client property keyed by this instance marks a pane as handled, so it is
                    // recorded and answered once, although the loop sees it every 50 ms while it
                    // stays open.
                    if (pane.getClientProperty(this) == null) {
                        pane.putClientProperty(this, Boolean.TRUE);
                        _messages.add(String.valueOf(pane.getMessage()));
                        // Runs on the event thread and sets the first option the pane offers, or
                        // YES_OPTION when it offers none, as if that button were pressed.
                        SwingUtilities.invokeLater(() -> {
                            Object[] options = pane.getOptions();
                            pane.setValue(options != null && options.length > 0 ? options[0] : JOptionPane.YES_OPTION);
                        });
                    }
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void close() throws Exception {
        // Set first, so the answerer exits within one 50 ms sleep.
        _stop = true;
        onEdt(() -> {
            EditorManager.getEditorManager().closeEditor(_editor);
            return null;
        });
        _node.close();
        // The project is deleted only after the editor and the node are closed.
        Project.delete(_conn, new BigDecimal[] { _projectId }, true);
    }
}

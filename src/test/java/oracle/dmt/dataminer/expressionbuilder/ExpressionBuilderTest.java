/*
 * Each test gets a new three-row table and a daemon thread that dismisses every JOptionPane and
 * records its message. The tests can therefore assert exactly which errors were shown. A test
 * opens an ExpressionBuilderMainPanel with a ComputeFieldContext or an AggregateContext and waits
 * in open for its column list to load. It then drives the panel by finding components in its tree:
 * the attribute and function trees, the editable text area, the name field and buttons. Tree picks
 * go through the tree's own key listeners, so they take the same route as a keyboard user.
 */
package oracle.dmt.dataminer.expressionbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.ide.Context;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Guards building an expression in the expression builder: the source table's columns and the
 * SQL functions are offered, picking them writes the expression, and validation runs it against
 * the source in the query the context asks for (computed column, GROUP BY/HAVING); the column
 * name rules (empty, reserved, taken by the source or another computed column) are refused.
 */
public class ExpressionBuilderTest {
    private Connection _conn;
    private String _owner;
    private String _table;
    private Context _context;
    /**
     * Copy-on-write because the answerer thread adds to the list while the test thread clears it
     * and compares it.
     */
    private final List<String> _messages = new CopyOnWriteArrayList<String>();
    private Thread _answerer;

    /** Closes each message box that pops up, keeping its text. */
    private void answerMessages() {
        // Scans every open window about every 30 ms until dropTable interrupts the thread; an
        // interrupt during the sleep also ends the loop.
        while (!Thread.currentThread().isInterrupted()) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    for (JOptionPane pane : find((JDialog) w, JOptionPane.class, new ArrayList<JOptionPane>()))
                        if (pane.getClientProperty("answered") == null) {
                            // The client property marks a pane as seen, so a box still showing on
                            // the next pass is not recorded twice.
                            pane.putClientProperty("answered", Boolean.TRUE);
                            _messages.add(String.valueOf(pane.getMessage()));
                            // Setting the pane's value on the event dispatch thread is what closes
                            // its dialog.
                            SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
                        }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @BeforeEach
    public void createTable() throws Exception {
        _conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        _owner = _conn.getSchema();
        _table = "EB_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        try (Statement st = _conn.createStatement()) {
            // Three rows, NAME and AGE, against which the builder's validation queries run.
            st.execute("CREATE TABLE \"" + _owner + "\".\"" + _table + "\" (NAME VARCHAR2(20), AGE NUMBER)");
            st.execute("INSERT INTO \"" + _owner + "\".\"" + _table + "\" VALUES ('ann', 30), ('bob', 40), ('ann', 50)");
        }
        _context = new Context();
        _context.setNode(ConnectionsFilter.getConnectionFolder("local", true));
        _answerer = new Thread(this::answerMessages);
        // Daemon, so a thread left running cannot keep the JVM alive.
        _answerer.setDaemon(true);
        _answerer.start();
    }

    @AfterEach
    public void dropTable() throws Exception {
        // Stops this test's answerer before cleanup; the next test starts its own.
        _answerer.interrupt();
        try (Statement st = _conn.createStatement()) {
            st.execute("DROP TABLE \"" + _owner + "\".\"" + _table + "\"");
        }
        _conn.close();
    }

    /**
     * Recursive depth-first collection of every descendant of the given type in component order,
     * so index 0 is the first one met. out is returned so calls can be used inline.
     */
    private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> out) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                out.add(type.cast(child));
            if (child instanceof Container)
                find((Container) child, type, out);
        }
        return out;
    }

    /** The panel once its attribute list has loaded. */
    private ExpressionBuilderMainPanel open(AbstractExpressionBuilderContext ebc) throws Exception {
        ExpressionBuilderMainPanel panel = new ExpressionBuilderMainPanel(_context, ebc, null);
        // Waits up to 20 seconds, polling every 20 ms, for the source columns to arrive.
        long end = System.currentTimeMillis() + 20000;
        while (panel.getSourceAttributeNames().isEmpty() && System.currentTimeMillis() < end)
            Thread.sleep(20);
        // An empty task run through invokeAndWait waits out the updates already queued on the
        // event dispatch thread, so the trees are filled before the test reads them.
        SwingUtilities.invokeAndWait(() -> { });
        return panel;
    }

    /** Selects the leaf labelled name in the tree and presses Enter on it. */
    private static void pick(JTree tree, String name) throws Exception {
        TreeModel model = tree.getModel();
        List<Object> path = new ArrayList<Object>();
        path.add(model.getRoot());
        // Builds root, group, leaf for a leaf labelled name, or root, group when a group carries
        // that label.
        for (int i = 0; i < model.getChildCount(model.getRoot()); i++) {
            Object group = model.getChild(model.getRoot(), i);
            for (int j = 0; j < model.getChildCount(group); j++)
                if (model.getChild(group, j).toString().equals(name)) {
                    path.add(group);
                    path.add(model.getChild(group, j));
                }
            if (group.toString().equals(name))
                path.add(group);
        }
        SwingUtilities.invokeAndWait(() -> {
            tree.setSelectionPath(new TreePath(path.toArray()));
            // The Enter press goes straight to each key listener instead of the event queue, so
            // its effect is complete when invokeAndWait returns.
            KeyEvent enter = new KeyEvent(tree, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (java.awt.event.KeyListener l : tree.getKeyListeners())
                l.keyPressed(enter);
        });
    }

    private static List<String> functionGroups(JTree functions) {
        List<String> groups = new ArrayList<String>();
        for (int i = 0; i < functions.getModel().getChildCount(functions.getModel().getRoot()); i++)
            groups.add(functions.getModel().getChild(functions.getModel().getRoot(), i).toString());
        return groups;
    }

    private static JTextArea editor(ExpressionBuilderMainPanel panel) {
        // The first editable text area is taken as the expression editor, and read-only areas are
        // skipped.
        for (JTextArea area : find(panel, JTextArea.class, new ArrayList<JTextArea>()))
            if (area.isEditable())
                return area;
        return null;
    }

    @Test
    public void buildAComputedColumnExpressionFromColumnsFunctionsAndOperators() throws Exception {
        ExpressionBuilderMainPanel panel =
            open(new ComputeFieldContext(_owner, _table, null, "UNAME", "", new String[] { "OTHER" }));
        assertEquals(List.of("NAME", "AGE"), panel.getSourceAttributeNames());

        List<JTree> trees = find(panel, JTree.class, new ArrayList<JTree>());
        // The two trees are told apart by order: the first holds the source columns, the second
        // the function groups.
        JTree attributes = trees.get(0);
        JTree functions = trees.get(1);
        // A computed-column context offers analytical functions but not aggregate ones.
        assertTrue(functionGroups(functions).contains(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_ANALYTICAL")));
        assertFalse(functionGroups(functions).contains(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_AGGREGATE")));
        JTextArea editor = editor(panel);
        pick(functions, "UPPER");
        assertEquals("UPPER(char)", panel.getExpression());
        // Positions 6 to 10 of "UPPER(char)" are the placeholder "char". The column picked next
        // replaces it and gives UPPER("NAME" ).
        editor.select(6, 10);
        pick(attributes, "NAME");
        // With the caret at the end, the "||" button's " || " and the appended literal go after
        // the call.
        editor.setCaretPosition(editor.getText().length());
        for (JButton b : find(panel, JButton.class, new ArrayList<JButton>()))
            if (b.getText().equals("||"))
                SwingUtilities.invokeAndWait(b::doClick);
        editor.append("'!'");
        assertEquals("UPPER(\"NAME\" ) || '!'", panel.getExpression());
        assertTrue(panel.isExpressionDirty());
        // UNAME is the name the context was given, so it is accepted.
        assertTrue(panel.validateAttributeName());
        assertEquals(List.of(), _messages);
    }

    @Test
    public void aggregateContextEditsGroupByOrHavingWithAggregateFunctions() throws Exception {
        ExpressionBuilderMainPanel having =
            open(new AggregateContext(_owner, _table, null, null, false, "NAME, COUNT(*)", "NAME", "COUNT(*) > 1"));
        // The boolean false opens the HAVING text; the second panel, with true, opens the GROUP BY
        // text "NAME".
        assertEquals("COUNT(*) > 1", having.getExpression());
        List<String> groups = functionGroups(find(having, JTree.class, new ArrayList<JTree>()).get(1));
        assertTrue(groups.contains(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_AGGREGATE")));
        assertFalse(groups.contains(DialogsLrb.get("EXPBLDR_TAB_FUNCTIONS_ANALYTICAL")));

        ExpressionBuilderMainPanel groupBy =
            open(new AggregateContext(_owner, _table, null, null, true, "NAME, COUNT(*)", "NAME", null));
        assertEquals("NAME", groupBy.getExpression());
        // Opening on existing text does not count as an edit.
        assertFalse(groupBy.isExpressionDirty());
    }

    @Test
    public void computedColumnNameAndExpressionRules() throws Exception {
        ExpressionBuilderMainPanel panel =
            open(new ComputeFieldContext(_owner, _table, null, "UNAME", "AGE + 1", new String[] { "OTHER" }));
        // The first text field in the panel is the column name.
        JTextField name = find(panel, JTextField.class, new ArrayList<JTextField>()).get(0);
        // Each name must be refused with exactly the listed message. The cases are empty; 31
        // characters (A plus 30 digits); ROWID; NAME, already a source column; and OTHER, used by
        // another computed column passed to the context.
        String[][] cases = { { "", "EXPBLDR_ERROR_ATTRIBUTE_EMPTY" },
                             { "A234567890123456789012345678901", "EXPBLDR_ERROR_ATTRIBUTE_TOOLONG" },
                             { "ROWID", "EXPBLDR_ERROR_ATTRIBUTE_NAME_RESERVED" },
                             { "NAME", "EXPBLDR_ERROR_ATTRIBUTE_EXISTS_IN_SOURCE" },
                             { "OTHER", "EXPBLDR_ERROR_ATTRIBUTE_NOT_UNIQUE" } };
        for (String[] c : cases) {
            _messages.clear();
            name.setText(c[0]);
            assertFalse(panel.validateAttributeName(), c[0]);
            assertEquals(List.of(DialogsLrb.get(c[1])), _messages, c[0]);
        }
        _messages.clear();
        name.setText("UNAME");
        assertTrue(panel.validateAttributeName(), "the column keeps its own name");

        String[][] expressions = { { "", "EXPBLDR_ERROR_EXPRESSION_EMPTY" },
                                   { "1" + " + 1".repeat(1000), "EXPBLDR_ERROR_EXPRESSION_EXCEED_MAX" } };
        for (String[] e : expressions) {
            _messages.clear();
            editor(panel).setText(e[0]);
            assertFalse(panel.validateExpression());
            assertEquals(List.of(DialogsLrb.get(e[1])), _messages);
        }
        // Validate is pressed with the over-long expression still in the editor.
        for (JButton b : find(panel, JButton.class, new ArrayList<JButton>()))
            if (b.getText().equals(DialogsLrb.get("EXPBLDR_PANEL_VALIDATE")))
                SwingUtilities.invokeAndWait(b::doClick);
        // A failed Validate leaves the expression unchecked, so doWork must refuse it again.
        assertFalse(panel.doWork(), "OK after a failed Validate checks the expression again");

        name.setText("Unit price");
        editor(panel).setText("AGE + 1");
        // A name with a space passes only if the validation query quotes it.
        assertTrue(panel.validateExpression(), "the column name is quoted in the validation query");
    }
}

/*
 * Inserts an association model and two of its settings into the dictionary views through the
 * "local" connection. It then opens the model through an association model node as the navigator
 * does and builds a settings viewer state from the node's context. The test checks the kind flags,
 * the missing attribute table and the rows of the general tree. The randomly suffixed model name
 * and the deletes in the finally block keep one run's rows from affecting another's.
 */
package oracle.dmt.dataminer.mviewer.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.modelnodes.AbstractModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ARModelNode;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.ide.Context;
import oracle.ide.explorer.TNode;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards viewing a model's settings: a model node of the navigator loads its model from the
 * dictionary, and the settings viewer's state fills the general and algorithm settings tree from
 * it. (An association model: the attribute query of other models uses an outer-join syntax the
 * stand-in database cannot answer.)
 */
public class SettingsViewerStateTest {
    /**
     * Binds each value to its placeholder in order, with JDBC counting from 1, and runs the
     * update; try-with-resources closes the statement even when the update throws.
     */
    private static void run(Connection conn, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    /** Opens the model the way the navigator does: a node under the connection's folder, loaded. */
    private static Context openModel(AbstractModelNode node, String owner, String name) {
        // Places the node under the folder of the same "local" connection the rows were inserted
        // through; the schema and a repository record carrying only the model name tell load()
        // which model to read.
        node.setParent(new TNode(null, ConnectionsFilter.getConnectionFolder("local", true)));
        node.setSchema(owner);
        ModelType data = new ModelType();
        data.setName(name);
        node.setRepositoryData(data);
        node.load();
        // The settings viewer state is built from this context, which carries only the loaded
        // node.
        Context context = new Context();
        context.setNode(node);
        return context;
    }

    /**
     * A pre-order walk that records each child as "name=value" before its own children, so every
     * group row comes just before the settings under it, in display order.
     */
    private static void rows(SettingsViewerGeneralTreeTableModel tree, Object node, List<String> out) {
        for (int i = 0; i < tree.getChildCount(node); i++) {
            Object child = tree.getChild(node, i);
            out.add(tree.getValueAt(child, SettingsViewerGeneralTreeTableModel.SETTING_NAME) + "=" +
                    tree.getValueAt(child, SettingsViewerGeneralTreeTableModel.SETTING_VALUE));
            rows(tree, child, out);
        }
    }

    @Test
    public void settingsViewerShowsTheModelsGeneralAndAlgorithmSettings() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        String owner = conn.getMetaData().getUserName();
        // Eight uppercase characters of a random UUID keep each run's model name distinct.
        String name = "AR_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        // The model row records a build duration of 150 and a comment of "baskets", both of which
        // must reappear in the tree.
        run(conn, "INSERT INTO ALL_MINING_MODELS (OWNER, MODEL_NAME, MINING_FUNCTION, ALGORITHM, CREATION_DATE, " +
                  "BUILD_DURATION, COMMENTS) VALUES (?, ?, 'ASSOCIATION_RULES', 'APRIORI_ASSOCIATION_RULES', " +
                  "CURRENT_DATE, 150, 'baskets')", owner, name);
        // One multi-row VALUES clause inserts both settings, so the owner and name are bound
        // twice, four values in all.
        run(conn, "INSERT INTO ALL_MINING_MODEL_SETTINGS (OWNER, MODEL_NAME, SETTING_NAME, SETTING_VALUE, " +
                  "SETTING_TYPE) VALUES (?, ?, 'ASSO_MIN_SUPPORT', '0.1', 'INPUT'), " +
                  "(?, ?, 'ASSO_MAX_RULE_LENGTH', '4', 'INPUT')", owner, name, owner, name);
        try {
            // load() returns the state itself, which lets the constructor and loading chain.
            SettingsViewerState state = new SettingsViewerState(openModel(new ARModelNode(), owner, name)).load();
            assertTrue(state.isAR());
            assertFalse(state.isClassification());
            assertNull(state.getSignatureTableModel(), "association models have no attribute table");

            // The general tree is filled by this separate call after load.
            state.loadTree();
            List<String> shown = new ArrayList<String>();
            rows(state.getGeneralTreeTableModel(), state.getGeneralTreeTableModel().getRoot(), shown);
            assertTrue(shown.contains(SettingsLrb.get("MODEL_NAME") + "=" + name), shown.toString());
            assertTrue(shown.contains(SettingsLrb.get("MODEL_OWNER") + "=" + owner), shown.toString());
            assertTrue(shown.contains(SettingsLrb.get("COMMENT") + "=baskets"), shown.toString());
            // A build duration of 150 seconds must appear as 150 / 60 = 2.5 minutes.
            assertTrue(shown.contains(SettingsLrb.get("DURATION") + "=2.5"), "seconds shown as minutes: " + shown);
            // The algorithm group row has an empty value. With pre-order order and that group
            // last, the rows after it are its settings: size - 1 - index must equal 2.
            int algorithm = shown.indexOf(SettingsLrb.get("ALGORITHM") + "=");
            assertEquals(2, shown.size() - 1 - algorithm, "both algorithm settings listed: " + shown);
        } finally {
            // Settings rows are deleted before the model row they belong to.
            for (String table : new String[] { "ALL_MINING_MODEL_SETTINGS", "ALL_MINING_MODELS" })
                run(conn, "DELETE FROM " + table + " WHERE OWNER = ? AND MODEL_NAME = ?", owner, name);
        }
    }
}

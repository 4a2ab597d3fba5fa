/*
 * Tests Model.load against rows written straight into the mining-model dictionary views: one
 * model, its two attributes with CHURN as target, and two settings. The test checks the general
 * description, the target and the settings. It also checks that a name with no rows yields the
 * shared _NONE description. The inserted rows are removed in the finally block.
 */
package oracle.dmt.dataminer.server.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.UUID;

import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards loading a model's details through server.model.Model as the model nodes and viewers do:
 * the dictionary's description, target and settings of the model, and no description for a
 * model the database does not have.
 */
public class ModelTest {
    /**
     * Binds each value in order to the 1-based parameters with setObject, then runs the statement
     * as an update.
     */
    private static void run(Connection conn, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        }
    }

    @Test
    public void modelDetailsAreLoadedFromTheDictionary() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        String owner = conn.getMetaData().getUserName();
        // The name is upper case to match the other dictionary rows and the lookup below.
        String name = "DT_" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        run(conn, "INSERT INTO ALL_MINING_MODELS (OWNER, MODEL_NAME, MINING_FUNCTION, ALGORITHM, CREATION_DATE, " +
                  "BUILD_DURATION, MODEL_SIZE, COMMENTS) VALUES (?, ?, 'CLASSIFICATION', 'DECISION_TREE', " +
                  "CURRENT_DATE, 12, 0.5, 'churn')", owner, name);
        // CHURN is the only attribute marked TARGET = 'YES', so it must come back as the target
        // attribute name.
        run(conn, "INSERT INTO ALL_MINING_MODEL_ATTRIBUTES (OWNER, MODEL_NAME, ATTRIBUTE_NAME, TARGET) VALUES " +
                  "(?, ?, 'AGE', 'NO'), (?, ?, 'CHURN', 'YES')", owner, name, owner, name);
        // Two setting rows are inserted, which is the size asserted below.
        run(conn, "INSERT INTO ALL_MINING_MODEL_SETTINGS (OWNER, MODEL_NAME, SETTING_NAME, SETTING_VALUE, " +
                  "SETTING_TYPE) VALUES (?, ?, 'TREE_TERM_MAX_DEPTH', '7', 'INPUT'), " +
                  "(?, ?, 'ALGO_NAME', 'ALGO_DECISION_TREE', 'INPUT')", owner, name, owner, name);
        try {
            Model model = new Model(owner, name);
            model.load(conn);
            ModelGeneralDescription desc = model.getModelGeneralDescription();
            assertTrue(desc.isClassificationModel());
            assertTrue(desc.isDecisionTreeAlgorithm(), "dictionary's algorithm name recognized");
            assertEquals("CHURN", desc.getTargetAttributeName());
            assertEquals("churn", desc.getComments());
            assertEquals(2, model.getModelSettings().size());
            assertEquals("7", MiningModelSettings.findSetting("TREE_TERM_MAX_DEPTH", model.getModelSettings())
                                                 .getSettingValue());

            // The "_X" suffix names a model with no dictionary rows, and assertSame checks that
            // load leaves the shared _NONE instance, not an empty copy.
            Model missing = new Model(owner, name + "_X");
            missing.load(conn);
            assertSame(ModelGeneralDescription._NONE, missing.getModelGeneralDescription());
        } finally {
            // Removes this model's rows from all three tables, matched by owner and name.
            for (String table : new String[] { "ALL_MINING_MODEL_SETTINGS", "ALL_MINING_MODEL_ATTRIBUTES",
                                               "ALL_MINING_MODELS" })
                run(conn, "DELETE FROM " + table + " WHERE OWNER = ? AND MODEL_NAME = ?", owner, name);
        }
    }
}

/*
 * Builds a ROC table and a confusion matrix table under random names, lists both for one node and
 * model in ODMR_USER_TEST_RESULT_TABLES, and drives ROCTabPanelState over them, deleting the rows
 * and dropping the tables in finally. The state is used in a fixed order: load fills the target
 * values and points; after a new target or threshold, refreshROCStatData recomputes the
 * statistics; refreshCustomThresholdData re-picks the custom point for each option and value. The
 * second test needs no database: it builds ThresholdPanel over a state without results and checks
 * what OK writes back.
 */
package oracle.dmt.dataminer.tviewer.roc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.UUID;

import javax.swing.JRadioButton;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningResultType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.ide.Context;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the ROC tab of a classification test result: the result's tables named in the test
 * result table list give the target values and the ROC points of the chosen target, from which
 * the area under the curve, the most accurate points and the point picked by each custom
 * threshold option (hit ratio, false alarm, false positive/negative ratio) are worked out.
 */
public class ROCTabPanelStateTest {
    @Test
    public void rocStatisticsOfATestResult() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getUniqueConnection("local");
        // Eight upper-case characters of a random UUID keep the table names of separate runs
        // apart; the same id gives the model id and, through its hash, the node id.
        String id = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        String roc = "ROC_" + id, cm = "CM_" + id, nodeId = "9" + id.hashCode() % 100000;
        try (Statement st = conn.createStatement()) {
            st.execute("CREATE TABLE \"" + roc + "\" (TARGET_VALUE VARCHAR2(10), PROBABILITY NUMBER, " +
                       "TRUE_POSITIVES NUMBER, FALSE_NEGATIVES NUMBER, FALSE_POSITIVES NUMBER, TRUE_NEGATIVES NUMBER)");
            // All three points belong to YES and are inserted out of probability order, so the
            // ordering checked below comes from the state. Sorted by falling probability they give
            // index 0 (0.8: 30, 20, 5, 45), index 1 (0.5: 42, 8, 10, 40) and index 2 (0.2: 48, 2,
            // 35, 15), each summing to 100.
            st.execute("INSERT INTO \"" + roc + "\" VALUES ('YES', 0.2, 48, 2, 35, 15), ('YES', 0.8, 30, 20, 5, 45), " +
                       "('YES', 0.5, 42, 8, 10, 40)");
            st.execute("CREATE TABLE \"" + cm + "\" (ACTUAL_TARGET_VALUE VARCHAR2(10), PREDICTED_TARGET_VALUE " +
                       "VARCHAR2(10), \"VALUE\" NUMBER)");
            // The ROC rows hold only YES, so the NO in the target list asserted after load can
            // only come from this table.
            st.execute("INSERT INTO \"" + cm + "\" VALUES ('YES', 'YES', 42), ('NO', 'NO', 40), ('YES', 'NO', 8)");
            st.execute("INSERT INTO ODMR_USER_TEST_RESULT_TABLES VALUES ('" + nodeId + "', 'NB_" + id + "', 'ROC', '" +
                       roc + "'), ('" + nodeId + "', 'NB_" + id + "', 'CONFUSION_MATRIX', '" + cm + "')");
        }
        try {
            Context context = new Context();
            context.setNode(ConnectionsFilter.getConnectionFolder("local", true));
            NodeType node = new NodeType();
            node.setId(nodeId);
            MiningResultType result = new MiningResultType();
            result.setName("Test NB");
            result.setModelId("NB_" + id);
            SharedTestEditorState shared =
                new SharedTestEditorState(List.<TestResult>of(new ClassTestResult(context, node, result)));
            ROCTabPanelState state = new ROCTabPanelState(shared, context);

            state.load();
            assertEquals(List.of("NO", "YES"), state.getTargetValues());
            assertEquals("NO", state.getSelectedTargetValue(), "the first target value is chosen");
            // NO, chosen first, has no ROC rows: the point list is empty, the overall accuracy
            // index is -1 and the table has no accuracy to show.
            assertEquals(0, state.getROCData().get("Test NB").size());
            assertEquals(-1, state.getStatisticsData().get("Test NB").getMaxOverallAccuracyIdx());
            assertNull(state.getRocTableModel().getValueAt(0, 3), "no points: no accuracy");

            state.setSelectedTargetValue("YES");
            state.setCustomThresholdValue(0.8);
            // With YES selected, the hit ratios TP/(TP+FN) are 0.6, 0.84 and 0.96, and the false
            // alarm rates FP/(FP+TN) are 0.1, 0.2 and 0.7. The trapezoids from (0,0) through these
            // points to (1,1) add 0.03 + 0.072 + 0.45 + 0.294 = 0.846.
            state.refreshROCStatData();
            assertEquals(0.8, state.getROCData().get("Test NB").get(0).getProb(), 1e-9, "highest probability first");
            ROCTabPanelState.ROCStatData stats = state.getStatisticsData().get("Test NB");
            assertEquals(0.846, stats.getAreaUnderCurve(), 1e-9);
            // Overall accuracy (TP+TN)/100 is 0.75, 0.82 and 0.63, and the mean of the two class
            // rates comes to the same three values. Both maxima therefore fall on index 1, which
            // also holds probability exactly 0.5.
            assertEquals(1, stats.getMaxOverallAccuracyIdx());
            assertEquals(1, stats.getMaxAvgAccuracyIdx());
            assertEquals(1, stats.getModelAccuracyIdx(), "the point nearest probability 0.5");
            assertEquals(1, stats.getCustomAccuracyIdx(), "first point with a hit ratio of 0.8");
            assertEquals("Test NB", state.getRocTableModel().getValueAt(0, 0));
            // 0.82 is index 1's accuracy, (42 + 40) / 100.
            assertEquals(0.82, (Double) state.getRocTableModel().getValueAt(0, 3), 1e-9);

            // Against the rates above: hit ratio 0.9 picks index 2 (0.96); false alarm 0.25 picks
            // index 1 (0.2) and 0.75 picks index 2 (0.7). False positives over false negatives run
            // 0.25, 1.25 and 17.5, so 0.3 picks index 0 and 20 picks index 2.
            Object[][] custom = { { "CUSTOM_THRESHOLD_OP_HIT_RATIO", 0.9, 2 },
                                  { "CUSTOM_THRESHOLD_OP_FALSE_ALARM", 0.25, 1 },
                                  { "CUSTOM_THRESHOLD_OP_FALSE_ALARM", 0.75, 2 },
                                  { "CUSTOM_THRESHOLD_OP_FALSE_RATIO", 0.3, 0 },
                                  { "CUSTOM_THRESHOLD_OP_FALSE_RATIO", 20.0, 2 } };
            for (Object[] c : custom) {
                state.setCustomThresholdOption((String) c[0]);
                state.setCustomThresholdValue((Double) c[1]);
                state.refreshCustomThresholdData();
                assertEquals(c[2], state.getStatisticsData().get("Test NB").getCustomAccuracyIdx(), c[0] + " " + c[1]);
            }
        } finally {
            try (Statement st = conn.createStatement()) {
                st.execute("DELETE FROM ODMR_USER_TEST_RESULT_TABLES WHERE NODE_ID = '" + nodeId + "'");
                st.execute("DROP TABLE \"" + roc + "\"");
                st.execute("DROP TABLE \"" + cm + "\"");
            }
            conn.close();
        }
    }

    /** OK in the custom threshold dialog writes the threshold that its slider shows. */
    @Test
    public void customThresholdDialogKeepsTheShownThreshold() {
        // No test results are given here; the checks cover only the option and value that the
        // panel reads from and writes to the state.
        ROCTabPanelState state = new ROCTabPanelState(new SharedTestEditorState(null), new Context());
        state.setCustomThresholdOption("CUSTOM_THRESHOLD_OP_HIT_RATIO");
        state.setCustomThresholdValue(0.29);
        new ThresholdPanel(state).validateAndWriteToState(state);
        assertEquals(0.29, state.getCustomThresholdValue(), 1e-9, "a saved hit ratio stays as it was");

        state.setCustomThresholdOption("CUSTOM_THRESHOLD_OP_FALSE_RATIO");
        state.setCustomThresholdValue(3.0);
        ThresholdPanel panel = new ThresholdPanel(state);
        // Only the panel's direct children are searched for the radio button labelled with the
        // HIT_RATE text. Clicking it moves the panel to hit ratio before OK is simulated.
        for (Component c : panel.getComponents())
            if (c instanceof JRadioButton && TestViewerLrb.get("HIT_RATE").equals(((JRadioButton) c).getText()))
                ((JRadioButton) c).doClick();
        panel.validateAndWriteToState(state);
        assertEquals("CUSTOM_THRESHOLD_OP_HIT_RATIO", state.getCustomThresholdOption());
        assertEquals(0.5, state.getCustomThresholdValue(), 1e-9, "the slider's value, not the old ratio");
    }
}

/*
 * Exercises TuneState and its matrix grid on objects built in memory, with no workflow or dialog.
 * The first test takes a state over two named models through load, edits and finish, and checks
 * that each model's tuning changes only at finish. The second builds a TuneMatrixDataProvider from
 * a five-item cost matrix and reads its cells. The item() helper makes one matrix entry from an
 * actual value, a predicted value and a cost.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;
import java.util.Map;

import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.ide.Context;

import org.junit.jupiter.api.Test;

/**
 * Guards the tuning rules of the test node's tune dialog state: edits go to a copy of each
 * model's tuning (a cancelled dialog leaves the models as they were), a custom ROC or lift
 * tuning replaces any earlier one, "none" removes the model's tuning on finish, and the derived
 * 2 by 2 cost matrix shows the tuned target against the other values.
 */
public class TuneStateTest {
    private static CostMatrixType.Item item(String actual, String predict, double cost) {
        CostMatrixType.Item item = new CostMatrixType.Item();
        item.setActual(actual);
        item.setPredict(predict);
        item.setCost(cost);
        return item;
    }

    @Test
    public void tuningEditsReachTheModelsOnlyOnFinish() throws Exception {
        ModelType tuned = new ModelType(), plain = new ModelType();
        TuningType benefit = new TuningType();
        benefit.setBenefit(new WeightsType());
        tuned.setTuning(benefit);
        Context context = new Context();
        // Only the context and the model map are given; the other arguments are null. The map keys
        // are the names every later call uses to pick a model.
        TuneState state = new TuneState(context, null, null, null, null, null, null, null, null, null,
                                        Map.of("DT", tuned, "NB", plain));
        assertSame(state, context.getProperty("TUNE_STATE"), "the tab states find it on the context");
        // load reads each model's tuning into the state: DT has a benefit tuning and NB has none.
        state.load();
        assertTrue(state.isTuningBenefit("DT"));
        assertTrue(state.isTuningNone("NB"));

        TuningType.Custom.Settings.ROC roc = new TuningType.Custom.Settings.ROC();
        roc.setThreshold(0.4);
        CostMatrixType matrix = new CostMatrixType();
        // Custom tuning for target value "1" with ROC settings at threshold 0.4 and the given cost
        // matrix.
        state.setTuningCustom("DT", "1", roc, matrix);
        assertFalse(state.isTuningBenefit("DT"), "custom tuning replaces the benefit tuning");
        assertTrue(state.isTuningCustomROC("DT"));
        assertFalse(state.isTuningCustomLift("DT"));
        TuneState.TuningCustomData data = state.getTuningCustomData("DT");
        assertEquals("1", data.getTargetValue());
        assertSame(roc, data.getTuneType());
        assertSame(matrix, data.getCostMatrix());
        // A Lift setting marks NB as custom lift instead of ROC.
        state.setTuningCustom("NB", "1", new TuningType.Custom.Settings.Lift(), matrix);
        assertTrue(state.isTuningCustomLift("NB"));
        assertTrue(state.isModified());
        assertSame(benefit, tuned.getTuning(), "nothing is written before finish");

        // Choosing none drops NB's custom data in the state before finish.
        state.setTuningNone("NB");
        assertNull(state.getTuningCustomData("NB"));
        // finish writes the state to the models: DT gets a custom tuning holding the same ROC
        // object, and NB's tuning is removed.
        state.finish();
        assertTrue(tuned.getTuning().getCustom().getSettings().getROC() == roc);
        assertNull(plain.getTuning(), "a model tuned by none keeps no tuning");
        // DT now holds a new tuning, while the benefit object it had before still has its weights.
        assertFalse(benefit.getBenefit() == null, "the model's old tuning object was not changed");
    }

    @Test
    public void derivedMatrixShowsTheTargetAgainstTheOtherValues() {
        CostMatrixType matrix = new CostMatrixType();
        // Target "1": row 0 of the grid is actual 1 and row 1 is actual other; column 0 is
        // predicted 1 and column 1 is predicted other.
        matrix.getItem().add(item("1", "1", 0));
        matrix.getItem().add(item("1", "0", 3));
        matrix.getItem().add(item("0", "1", 1));
        // Actual 2 against predicted 0 is also other against other, yet the cell shows 0.5, the
        // cost of the 0/0 item.
        matrix.getItem().add(item("2", "0", 7));
        matrix.getItem().add(item("0", "0", 0.5));
        TuneState.TuneMatrixDataProvider grid =
            new TuneState.TuneMatrixDataProvider("1", "Other", matrix, new DecimalFormat("0.##"));
        assertEquals("1", grid.getTargetValues()[0]);
        assertEquals("0", grid.getValueAt(0, 0));
        assertEquals("3", grid.getValueAt(0, 1));
        assertEquals("1", grid.getValueAt(1, 0));
        assertEquals("0.5", grid.getValueAt(1, 1), "other against other is a correct prediction");
        // With no cost matrix, the cells are null.
        assertNull(new TuneState.TuneMatrixDataProvider("1", "0", null, new DecimalFormat()).getValueAt(0, 0));
    }
}

/*
 * Shows a cost matrix in a dialog that has only a Close button, with a hint label above the table.
 * invoke() wraps the stored info in an anonymous data provider that reads targets and costs from
 * the info on every call. A read-only model over that provider is handed to the matrix table.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.BaseCostMatrixTable;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.ReadOnlyCostMatrixModel;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Read-only view of the cost matrix a test result was tuned with. Rows are actual values, columns
 * predicted values.
 */
public class CostMatrixDetailDialog {
    private final CostMatrixInfo _info;

    public CostMatrixDetailDialog(CostMatrixInfo info) {
        _info = info;
    }

    public boolean invoke() {
        BaseCostMatrixTable table = new BaseCostMatrixTable();
        table.setModel(new ReadOnlyCostMatrixModel(new BaseCostMatrixDataProvider() {
            // Reads the row targets from the info each time, so nothing is cached between calls.
            private List<Object> targets() {
                return _info.getRowTargets();
            }

            public Object[] getTargetValues() {
                // A null info gives no target values at all.
                return _info == null ? new Object[0] : targets().toArray();
            }

            public Object getValueAt(int row, int col) {
                // A cell is looked up by the row target (actual) at index row and the column
                // target (predicted) at index col. Example: row 0 and col 1 ask the info for the
                // cost of the first row target against the second column target.
                return _info.get(targets().get(row), _info.getColumnTargets().get(col));
            }

            // Does nothing, so any value passed in is discarded and the info is never written.
            public void setValueAt(Object value, int row, int col) {
            }
        }));
        JPanel panel = new JPanel(new BorderLayout());
        // The hint sits above the matrix, and the matrix scrolls below it.
        panel.add(new JLabel(DialogsLrb.get(DialogsLrb.TUNE_COMMON_PERF_MATRIX_HINT)), BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(400, 200));
        panel.add(scroll, BorderLayout.CENTER);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.COST_DETAIL_DIALOG), JEWTDialog.BUTTON_CLOSE);
        dlg.setContent(panel);
        dlg.setResizable(true);
        return WizardLauncher.runDialog(dlg);
    }
}

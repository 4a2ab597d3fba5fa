/*
 * Shows a set of benefit weights in a dialog that has only a Close button. The constructor only
 * stores the weights, and each call to invoke() builds a new table model, table, panel and dialog
 * from them.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;

/**
 * Read-only view of the benefit weights a test result was tuned with: one row per target value.
 */
public class CostBenefitDetailDialog {
    private final WeightsType _weights;

    public CostBenefitDetailDialog(WeightsType weights) {
        _weights = weights;
    }

    public boolean invoke() {
        // The model starts with two columns, target value and weight, and no rows. Overriding
        // isCellEditable stops every cell from being edited.
        DefaultTableModel model = new DefaultTableModel(new Object[] {
            DialogsLrb.get(DialogsLrb.BENEFIT_DETAIL_TARGET), DialogsLrb.get(DialogsLrb.BENEFIT_DETAIL_WEIGHT) }, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        // Null weights give an empty table rather than an error. Rows keep the order of the weight
        // items.
        if (_weights != null) {
            for (WeightsType.Item item : _weights.getItem())
                model.addRow(new Object[] { item.getTargetValue(), item.getWeight() });
        }
        JPanel panel = new JPanel(new BorderLayout());
        JScrollPane scroll = new JScrollPane(new JTable(model));
        scroll.setPreferredSize(new Dimension(350, 200));
        panel.add(scroll, BorderLayout.CENTER);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.BENEFIT_DETAIL_DIALOG), JEWTDialog.BUTTON_CLOSE);
        dlg.setContent(panel);
        dlg.setResizable(true);
        // Returns what the launcher reports for the dialog once it is closed.
        return WizardLauncher.runDialog(dlg);
    }
}

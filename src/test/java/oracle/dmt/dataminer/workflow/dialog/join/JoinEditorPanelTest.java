/*
 * Drives the join editor on the event dispatch thread through OpenWorkflow.onEdt. It finds combo
 * boxes, buttons, check boxes, text areas and tables by type with OpenWorkflow.all and operates
 * them as a user would. It then reads the panel's and the node's state back outside the EDT.
 * Messages the editor reports collect in w._messages, and the first test checks their exact order.
 * In the second test both inputs are marked complete before the editor opens, so the editor checks
 * the filter against the database.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.ide.Ide;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "edit a join node": in the join editor (panels built as the dialog builds them,
 * never shown) the user adds a key pair and lets the output columns follow the inputs; OK
 * writes keys and output columns to the node through the undo filter. Also the rules they rest
 * on: a key pair is added once, output names are made unique, and an alias must be unique and at
 * most 30 characters; after the inputs have run, a filter the database refuses is not written,
 * also when the keys were edited too.
 */
public class JoinEditorPanelTest {
    /**
     * Uses the alias when one is set and otherwise the column name, so a renamed output column
     * shows its new name.
     */
    private static List<String> names(List<AttributeType> columns) {
        List<String> names = new ArrayList<String>();
        for (AttributeType a : columns)
            names.add(a.getAlias() != null ? a.getAlias() : a.getName());
        return names;
    }

    @Test
    public void keysAndOutputColumnsAreWrittenToTheNodeAndUndone() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            AbstractNode cust = w.node("CUST"), sales = w.node("SALES");
            JoinNode join = (JoinNode)w.add(JoinNodeType.class, cust, sales);
            JoinNodeType data = (JoinNodeType)join.getData();
            // The dialog is only constructed, never shown. onEdt hands back the panel the lambda
            // returns, so the assertions can read it afterwards.
            JoinEditorPanel panel = OpenWorkflow.onEdt(() -> {
                JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "join", JEWTDialog.BUTTON_DEFAULT);
                JoinEditorPanel p = new JoinEditorPanel(dialog, w.context(), join, null);
                // The second and fifth combo boxes of the key panel are both set to ID, giving the
                // pair that Add will offer.
                List<JComboBox> combos = OpenWorkflow.all(p.getKeyPanel(), JComboBox.class);
                combos.get(1).setSelectedItem("ID");
                combos.get(4).setSelectedItem("ID");
                JButton add = null;
                // The Add button is found by its text, which is the resource label with its "&"
                // mnemonic marker removed.
                for (JButton b : OpenWorkflow.all(p.getKeyPanel(), JButton.class))
                    if (b.getText().equals(DialogsLrb.get(DialogsLrb.JOIN_KEY_ADD_BTN).replace("&", "")))
                        add = b;
                // The second click offers the same pair again. It is refused with
                // JOIN_KEY_DUPLICATE, the first expected message, and the key list stays at one
                // pair.
                add.doClick();
                add.doClick();

                // If the automatic setting is already on, it is clicked off first, so the last
                // click always turns it on. That makes the output columns follow both inputs and
                // adds JOIN_DATA_AUTO_SETTING_ON.
                JCheckBox auto = OpenWorkflow.all(p.getDataPanel(), JCheckBox.class).get(0);
                if (auto.isSelected())
                    auto.doClick();
                auto.doClick();
                return p;
            });
            // The keys are read from the panel; the node itself is not written until doWork.
            JoinKeyColumnsType keys = panel.getKeyPanel().getKeyColumns();
            assertEquals(1, keys.getKeyColumn().size(), "the same pair is refused: " + w._messages);
            // Checks the left node id, left column, right node id and right column of the single
            // pair, in that order.
            assertEquals(List.of("1", "ID", "2", "ID"),
                         List.of(keys.getKeyColumn().get(0).getLeftNodeId(), keys.getKeyColumn().get(0).getLeftColumn(),
                                 keys.getKeyColumn().get(0).getRightNodeId(), keys.getKeyColumn().get(0).getRightColumn()));
            List<AttributeType> out = panel.getDataPanel().getOutputColumns().getAttribute();
            // Both inputs have an ID, so the second one is given the unique name ID_1.
            assertEquals(List.of("ID", "AGE", "ID_1", "AMOUNT"), names(out), "a second ID gets a unique name");

            // In the output table, row 1 is AGE and column 1 is the alias.
            TableModel table = OpenWorkflow.all(panel.getDataPanel(), JTable.class).get(0).getModel();
            OpenWorkflow.onEdt(() -> {
                // The first alias is 31 characters and is refused as too long; ID is refused as a
                // duplicate of the first column; CUSTOMER_AGE is taken. Each refusal adds the
                // message expected below.
                table.setValueAt("A_NAME_LONGER_THAN_THIRTY_CHARS", 1, 1);
                table.setValueAt("ID", 1, 1);
                table.setValueAt("CUSTOMER_AGE", 1, 1);
                return null;
            });
            assertEquals(List.of("ID", "CUSTOMER_AGE", "ID_1", "AMOUNT"), names(out));
            assertEquals(List.of(DialogsLrb.get(DialogsLrb.JOIN_KEY_DUPLICATE), DialogsLrb.get(DialogsLrb.JOIN_DATA_AUTO_SETTING_ON),
                                 DialogsLrb.get(DialogsLrb.JOIN_DATA_ALIAS_TOO_LONG), DialogsLrb.get(DialogsLrb.JOIN_DATA_ALIAS_DUPLICATE)),
                         w._messages);

            // doWork is the dialog's OK; it returns true when keys and output columns were written
            // to the node.
            assertTrue(OpenWorkflow.onEdt(() -> panel.doWork()));
            assertEquals(1, data.getKeyColumns().getKeyColumn().size());
            assertEquals(names(out), names(data.getOutputColumns().getAttribute()));
            // The node's SQL is rebuilt with the new alias.
            assertTrue(join.getSQLExpression().contains("CUSTOMER_AGE"), join.getSQLExpression());
            assertTrue(w.model().getUndoFilter().canUndo(), "the edit is recorded for undo");
        }
    }

    @Test
    public void aRefusedFilterIsNotWrittenWithEditedKeys() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            AbstractNode cust = w.node("CUST"), sales = w.node("SALES");
            JoinNode join = (JoinNode)w.add(JoinNodeType.class, cust, sales);
            // With both inputs complete, the editor checks the filter against the database instead
            // of keeping it unchecked.
            cust.getData().setStatus(NodeStatusType.COMPLETE);
            sales.getData().setStatus(NodeStatusType.COMPLETE);
            boolean ok = OpenWorkflow.onEdt(() -> {
                JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "join", JEWTDialog.BUTTON_DEFAULT);
                JoinEditorPanel p = new JoinEditorPanel(dialog, w.context(), join, null);
                List<JComboBox> combos = OpenWorkflow.all(p.getKeyPanel(), JComboBox.class);
                combos.get(1).setSelectedItem("ID");
                combos.get(4).setSelectedItem("ID");
                // Adding a key pair means the keys are edited along with the bad filter.
                for (JButton b : OpenWorkflow.all(p.getKeyPanel(), JButton.class))
                    if (b.getText().equals(DialogsLrb.get(DialogsLrb.JOIN_KEY_ADD_BTN).replace("&", "")))
                        b.doClick();
                // The first text area of the filter panel holds the join filter.
                OpenWorkflow.all(p.getFilterPanel(), JTextArea.class).get(0).setText("NO_SUCH_COLUMN > 1");
                return p.doWork();
            });
            assertFalse(ok, "the inputs have run: a bad filter is refused");
            assertTrue(w._messages.toString().contains("NO_SUCH_COLUMN"), "with the database's message: " + w._messages);
            // The refused OK writes nothing, so the node keeps its unset filter.
            assertNull(((JoinNodeType)join.getData()).getFilter());
        }
    }
}

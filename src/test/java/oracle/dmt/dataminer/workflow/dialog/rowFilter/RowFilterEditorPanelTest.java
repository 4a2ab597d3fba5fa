package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;
import javax.swing.JTextArea;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.ide.Ide;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "filter rows": the filter typed in the row filter editor is checked against the
 * input's data and written to the node as an undoable change; before the input has run, a filter
 * the database cannot check yet is kept, after it a bad filter is refused with the database's
 * message, also when the output columns were edited too.
 */
public class RowFilterEditorPanelTest {
    private static boolean ok(OpenWorkflow w, RowFilterNode node, String filter) throws Exception {
        return OpenWorkflow.onEdt(() -> {
            RowFilterEditorPanel panel =
                new RowFilterEditorPanel(new JEWTDialog(Ide.getMainWindow(), "filter", JEWTDialog.BUTTON_DEFAULT), w.context(), node, null);
            OpenWorkflow.all(panel, JTextArea.class).get(0).setText(filter);
            return panel.doWork();
        });
    }

    @Test
    public void filterIsCheckedWrittenAndUndone() throws Exception {
        try (OpenWorkflow w = new OpenWorkflow()) {
            AbstractNode cust = w.node("CUST");
            RowFilterNode node = (RowFilterNode)w.add(RowFilterNodeType.class, cust);
            RowFilterNodeType data = (RowFilterNodeType)node.getData();

            assertTrue(ok(w, node, "AGE > 30"));
            assertEquals("AGE > 30", data.getFilter());
            w.model().getUndoFilter().undo();
            assertNull(data.getFilter());

            assertTrue(ok(w, node, "NO_SUCH_COLUMN > 1"), "the input has not run: the filter is kept");
            assertEquals("NO_SUCH_COLUMN > 1", data.getFilter());
            assertTrue(w._messages.isEmpty(), w._messages.toString());

            cust.getData().setStatus(NodeStatusType.COMPLETE);
            assertFalse(ok(w, node, "OTHER_COLUMN > 1"), "the input has run: a bad filter is refused");
            assertEquals("NO_SUCH_COLUMN > 1", data.getFilter());
            assertTrue(w._messages.toString().contains("OTHER_COLUMN"), "with the database's message: " + w._messages);

            assertFalse(OpenWorkflow.onEdt(() -> {
                RowFilterEditorPanel panel =
                    new RowFilterEditorPanel(new JEWTDialog(Ide.getMainWindow(), "filter", JEWTDialog.BUTTON_DEFAULT), w.context(), node, null);
                OpenWorkflow.all(panel.getDataPanel(), JTable.class).get(0).getModel().setValueAt("YEARS", 1, 1);
                OpenWorkflow.all(panel, JTextArea.class).get(0).setText("OTHER_COLUMN > 1");
                return panel.doWork();
            }), "with an output column renamed as well");
            assertEquals("NO_SUCH_COLUMN > 1", data.getFilter());
        }
    }
}

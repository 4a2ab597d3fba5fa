package oracle.dmt.dataminer.workflow;

import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import oracle.dmt.dataminer.workflow.dialog.OpenWorkflow;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.ide.controller.IdeAction;

import org.junit.jupiter.api.Test;

/**
 * Guards the diagram's Edit commands as the host's context menu and keys run them, through the
 * workflow editor's controller: cut keeps a copy and removes the node, paste adds the copy, copy
 * leaves the node where it is, delete removes the node.
 */
public class WorkflowEditorTest {
    private static final int CUT = 17, COPY = 18, PASTE = 19, DELETE = 20;

    @Test
    public void editCommandsCutCopyPasteAndDeleteTheSelection() throws Exception {
        try (OpenWorkflow flow = new OpenWorkflow()) {
            AbstractNode cust = flow.node("CUST");
            run(flow, cust, CUT);
            assertNull(flow.node("CUST"));
            run(flow, null, PASTE);
            assertEquals(List.of("CUST", "SALES"), names(flow));
            assertNotSame(cust, flow.node("CUST"), "the cut node comes back as a copy");
            run(flow, flow.node("SALES"), COPY);
            run(flow, null, PASTE);
            assertEquals(List.of("CUST", "SALES", "SALES (1)"), names(flow));
            run(flow, flow.node("SALES (1)"), DELETE);
            assertEquals(List.of("CUST", "SALES"), names(flow));
        }
    }

    /** Selects the node alone (none when null) and runs the command in the editor's context. */
    private static void run(OpenWorkflow flow, AbstractNode node, int command) throws Exception {
        onEdt(() -> {
            WorkflowEditor editor = (WorkflowEditor)flow.context().getView();
            editor.getWorkflowNode().getEngine().deselectAllObjects();
            if (node != null)
                editor.setSelected(editor.getWorkflowNode().getEngine(), node);
            return IdeAction.find(command).performAction(flow.context());
        });
    }

    private static List<String> names(OpenWorkflow flow) {
        List<String> names = new ArrayList<String>();
        for (AbstractNode node : flow.model().getNodes())
            names.add(node.getName());
        names.sort(null);
        return names;
    }
}

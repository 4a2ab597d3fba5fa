package oracle.dmt.dataminer.workflow;

import static oracle.dmt.dataminer.workflow.dialog.OpenWorkflow.onEdt;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Collections;
import java.util.UUID;

import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.DataminerNavigatorManager;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.WorkflowModel;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.ide.Ide;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "add a data source to a workflow and save it": the navigator shows the new node at
 * once (so the context menu's View Data finds it before any save), the edit marks the workflow's
 * node dirty, the host's save writes it, and the workflow opened again holds it.
 */
public class WorkflowSaveTest {
    @Test
    public void savedDataSourceIsFoundInTheNavigatorAndReloaded() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        String projectName = "Save_" + UUID.randomUUID().toString().substring(0, 8);
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        try {
            Workflow.create(conn, projectId, "WF", null, null);
            WorkflowNode workflow = navigatorNode(projectName, "WF");
            assertNull(onEdt(() -> DataNode.findDataNode(workflow, "CUST")), "the navigator lists no node yet");

            WorkflowModel model = workflow.getWorkflowModel();
            AbstractNode source = model.createNewNode(DataSourceNodeType.class);
            model.getUndoFilter().addObject(source);
            model.getUndoFilter().setObjectProperty(source, WorkflowModel.LABEL, "CUST");
            assertTrue(workflow.isDirty());
            assertNotNull(onEdt(() -> DataNode.findDataNode(workflow, "CUST")), "View Data finds the new node");

            Node saved = workflow; // as the host's File > Save does it
            saved.save();
            saved.markDirty(false);
            assertFalse(model.isNavigatorRefreshPending());

            workflow.close();
            assertTrue(workflow.getWorkflowModel().findNodeByName("CUST") instanceof DataSourceNode);
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
        }
    }

    /**
     * The navigator's node of the workflow in the project on the local connection, the host started
     * first when the navigator is not there yet.
     */
    public static WorkflowNode navigatorNode(String project, String workflow) throws Exception {
        TNode root = onEdt(() -> {
            if (DataminerNavigatorManager.getNavigatorInstance() == null)
                Ide.startup(Ide.class.getClassLoader().getResource(Ide.MANIFEST));
            UpdateMessage.fireStructureChanged(Connections.getInstance());
            return DataminerNavigatorManager.getNavigatorInstance().getTreeExplorer().getRoot();
        });
        return (WorkflowNode)child(child(child(root, "local"), project), workflow).getData();
    }

    /** The child of the label, waiting (up to 20 s) while the navigator loads in the background. */
    private static TNode child(TNode parent, String label) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Object c : Collections.list(onEdt(() -> BaseDeferredFilter.getChildTreeNodes(parent)))) {
                if (label.equals(((TNode)c).getData().getShortLabel()))
                    return (TNode)c;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(label + " not shown");
    }
}

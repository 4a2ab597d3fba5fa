/*
 * Checks repository.Workflow on a fresh project of the "local" connection: create fills in the
 * creation time and refuses a second workflow of the same name, and an imported one-node document
 * can be found again through getWorkflowNodesReferences and read back through
 * getWorkflowNodeContent. The project is deleted with force in finally, which removes both
 * workflows.
 */
package oracle.dmt.dataminer.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.dmt.dataminer.generated.server.OdmrNodeReference;
import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;

import org.junit.jupiter.api.Test;

/**
 * Guards creating and importing workflows in a project through repository.Workflow as the
 * workflow wizard and the import dialog call it, and finding an imported workflow's node again
 * the way the text node dialog lists and loads nodes of other workflows.
 */
public class WorkflowTest {
    /**
     * One BuildText node, so the import gives a workflow with a single node of the kind looked up
     * below.
     */
    private static final String DOCUMENT =
        "<WorkflowProcess><Nodes><BuildText Id=\"10001\" Name=\"Build Text\" Status=\"Complete\"/></Nodes>" +
        "</WorkflowProcess>";

    @Test
    public void workflowsAreCreatedImportedAndListed() throws Exception {
        Connection conn = ProjectTest.connection();
        String projectName = ProjectTest.uniqueName("Flows");
        BigDecimal projectId = Project.createProject(conn, projectName, null);
        try {
            // A one-slot array that create fills as an out value; it starts at time 0 so a later
            // time proves it was written.
            Timestamp[] created = { new Timestamp(0) };
            BigDecimal wfId = Workflow.create(conn, projectId, "empty", "", created);
            assertNotNull(wfId);
            assertTrue(created[0].getTime() > 0, "creation time filled in");
            assertThrows(SQLException.class, () -> Workflow.create(conn, projectId, "empty", "", null),
                         "names are unique within a project");

            Workflow imported = Workflow.WorkFlowImport(null, conn, projectId, "imported", false,
                                                        new StringBuffer(DOCUMENT));
            OdmrNodeReference ref = null;
            // References to BuildText nodes can come from any project, so the one whose workflow
            // id matches the import is picked, with compareTo because BigDecimal.equals also
            // compares scale.
            for (OdmrNodeReference r : Workflow.getWorkflowNodesReferences(conn, "BuildText")[0].getArray())
                if (r.getWorkflowId().compareTo(imported.getId()) == 0)
                    ref = r;
            assertNotNull(ref, "imported workflow's node listed");
            assertEquals(projectName, ref.getProjectName());
            assertEquals("imported", ref.getWorkflowName());
            assertEquals("Build Text", ref.getNodeName());

            Object node = Workflow.getWorkflowNodeContent(conn, "BuildText", projectId, imported.getId(),
                                                          ref.getNodeId());
            assertTrue(node instanceof BuildTextNodeType, "node read back: " + node);
            assertEquals("Build Text", ((BuildTextNodeType)node).getName());
            // The empty workflow has no node of that id, so reading it through wfId gives null.
            assertNull(Workflow.getWorkflowNodeContent(conn, "BuildText", projectId, wfId, ref.getNodeId()));
        } finally {
            Project.delete(conn, new BigDecimal[] { projectId }, true);
        }
    }
}

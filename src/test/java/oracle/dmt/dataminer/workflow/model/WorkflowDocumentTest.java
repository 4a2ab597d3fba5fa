/*
 * Exercises a stored workflow document from import to reload, using the path the diagram editor
 * uses. A WorkflowNode bound to the imported workflow builds the model. A transformation node is
 * then created, placed and linked through the model's undo filter. After save and close, a fresh
 * model is read and the node's place, parent, state, SQL and columns are compared. The project
 * made for the test is deleted in a finally block, so this also happens when an assertion fails.
 */
package oracle.dmt.dataminer.workflow.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.UUID;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.repository.Project;
import oracle.dmt.dataminer.repository.Workflow;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationNodeType;
import oracle.jdeveloper.db.DatabaseConnections;

import org.junit.jupiter.api.Test;

/**
 * Guards the job "open a stored workflow, add, place and link a node, save it and open it again": the
 * document goes through the repository import, the navigator's WorkflowNode (read and save), the
 * WorkflowModel and its undo filter as the diagram editor uses them.
 */
public class WorkflowDocumentTest {
    /**
     * Holds one data source with metadata id 7, name CUST and two attributes, and no links. The id
     * 7 is what the expected new id "8" and the reloaded parent id depend on.
     */
    static final String DOCUMENT =
        "<WorkflowProcess><Comment>sales flow</Comment><Nodes>" +
        "<DataSource Id=\"7\" Name=\"CUST\" Status=\"Ready\"><SQLExpression>SELECT \"ID\", \"AGE\" FROM \"DMUSER\".\"CUST\"" +
        "</SQLExpression><SourceTable Schema=\"DMUSER\" Name=\"CUST\"/><Attributes>" +
        "<Attribute Name=\"ID\" DataType=\"NUMBER\"/><Attribute Name=\"AGE\" DataType=\"NUMBER\"/></Attributes>" +
        "</DataSource></Nodes><Links/></WorkflowProcess>";

    @Test
    public void storedWorkflowIsEditedSavedAndReloaded() throws Exception {
        Connection conn = DatabaseConnections.getInstance().getConnection("local");
        // The random eight-character suffix gives each run a project name of its own.
        BigDecimal projectId = Project.createProject(conn, "WfDoc_" + UUID.randomUUID().toString().substring(0, 8), null);
        try {
            Workflow workflow = Workflow.WorkFlowImport(null, conn, projectId, "flow", false, new StringBuffer(DOCUMENT));
            WorkflowNode node = new WorkflowNode();
            node.setConnectionFolder(ConnectionsFilter.getConnectionFolder("local", true));
            node.setRepositoryData(workflow);
            WorkflowModel model = node.getWorkflowModel();
            assertEquals("sales flow", model.getDocumentObject().getComment());
            AbstractDataNode source = (AbstractDataNode)model.findNodeByName("CUST");
            assertTrue(source instanceof DataSourceNode);
            assertEquals(2, source.getAttributes().getAttribute().size());

            OdmrSDMUndoFilter filter = model.getUndoFilter();
            AbstractDataNode transform = (AbstractDataNode)model.createNewNode(TransformationNodeType.class);
            // The document's only id is 7, so the model is expected to hand out 8 next.
            assertEquals("8", transform.getMetadataId(), "new ids follow the document's");
            // Adding, placing and linking go through the undo filter, as the editor does. Only the
            // x and y set here are expected back after reload.
            filter.addObject(transform);
            filter.setObjectProperty(transform, "x", 240);
            filter.setObjectProperty(transform, "y", 90);
            assertTrue(transform.isAllowedConnectionFrom(source));
            filter.addLink(model.createLink(source, transform), source, transform);
            // Lets the new node react to its input link. It is expected to validate afterwards and
            // to reload with the source's two attributes.
            transform.handleNewConnectionFrom(source);
            assertTrue(transform.validate(false));
            node.save();
            node.close();

            // After close, asking again must build a new model from the saved document rather than
            // return the old one.
            WorkflowModel reloaded = node.getWorkflowModel();
            assertNotSame(model, reloaded);
            AbstractNode again = reloaded.findNodeByName(transform.getName());
            assertTrue(again instanceof TransformationNode);
            assertEquals("7", again.findParentNode().getMetadataId());
            assertEquals(240, reloaded.getObjectProperty(again, "x"), "the node keeps its place");
            assertEquals(90, reloaded.getObjectProperty(again, "y"));
            // CUST was never placed through the filter, so it is expected to have no stored x.
            assertEquals(null, reloaded.getObjectProperty(reloaded.findNodeByName("CUST"), "x"), "one never placed has none");
            assertEquals(NodeStatusType.READY, again.getState());
            assertEquals(transform.getSQLExpression(), ((AbstractDataNode)again).getSQLExpression());
            assertEquals(2, ((AbstractDataNode)again).getAttributes().getAttribute().size());
        } finally {
            // Deletes the project in the finally block, so it is removed even when an assertion
            // fails.
            Project.delete(conn, new BigDecimal[] { projectId }, true);
        }
    }
}

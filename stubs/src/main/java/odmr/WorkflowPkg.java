// Stand-in for the repository's server-side workflow package (ODMR_WORKFLOW) in the stand-in
// database: H2 Java functions bound by db/server.sql, working on ODMR_USER_WORKFLOWS.
package odmr;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.h2.tools.SimpleResultSet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import org.xml.sax.InputSource;

public class WorkflowPkg
{
    /** Error raised when a workflow that is not running is asked to stop. */
    public static final int NOT_RUNNING = 27475;

    /**
     * Inserts an empty workflow into the project and returns its id. Names are unique per project.
     */
    public static BigDecimal create(Connection conn, BigDecimal projectId, String name, String comment) throws SQLException
    {
        return importWorkflow(conn, projectId, name, comment, null);
    }

    /**
     * Inserts a workflow holding the given workflow document and returns its id.
     */
    public static BigDecimal importWorkflow(Connection conn, BigDecimal projectId, String name, String comment,
                                            String document) throws SQLException
    {
        if (name == null || name.trim().length() == 0)
            throw new SQLException("Workflow name is empty.", "22000", 20003);
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT COUNT(*) FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ? AND WORKFLOW_NAME = ?"))
        {
            ps.setBigDecimal(1, projectId);
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery())
            {
                rs.next();
                if (rs.getInt(1) > 0)
                    throw new SQLException("Workflow " + name + " already exists.", "23000", 20004);
            }
        }
        BigDecimal id = Db.nextId(conn, "ODMR_USER_WORKFLOWS", "WORKFLOW_ID");
        Db.update(conn, "INSERT INTO ODMR_USER_WORKFLOWS (WORKFLOW_ID, PROJECT_ID, WORKFLOW_NAME, WORKFLOW_DATA, " +
                        "STATUS, COMMENTS, CREATION_TIME, LAST_UPDATED_TIME) " +
                        "VALUES (?, ?, ?, ?, 'INACTIVE', ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)",
                  id, projectId, name, document, comment);
        return id;
    }

    /**
     * Would start a run of the workflow from the node. Running nodes needs the database's mining
     * engine, which the stand-in does not have: after checking the workflow exists and was not
     * changed since the client saved it, the call is refused.
     */
    public static void run(Connection conn, BigDecimal workflowId, String nodeId, java.sql.Timestamp lastSavedOn,
                           String force) throws SQLException
    {
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT LAST_UPDATED_TIME FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?"))
        {
            ps.setBigDecimal(1, workflowId);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                    throw new SQLException("Workflow " + workflowId + " does not exist.", "02000", 20001);
                java.sql.Timestamp updated = rs.getTimestamp(1);
                if (lastSavedOn != null && updated != null && updated.after(lastSavedOn))
                    throw new SQLException("Workflow " + workflowId + " was changed since it was saved.", "40000", 20005);
            }
        }
        throw new SQLException("Running workflows needs the mining engine, which this database does not have.",
                               "0A000", 20006);
    }

    /**
     * Stops a running workflow; one that is not running raises error 27475.
     */
    public static void stop(Connection conn, BigDecimal workflowId) throws SQLException
    {
        if (Db.update(conn, "UPDATE ODMR_USER_WORKFLOWS SET STATUS = 'STOPPED', LAST_UPDATED_TIME = CURRENT_TIMESTAMP " +
                            "WHERE WORKFLOW_ID = ? AND STATUS IN ('ACTIVE', 'QUEUED', 'SCHEDULED')", workflowId) == 0)
            throw new SQLException("Workflow " + workflowId + " is not running.", "55000", NOT_RUNNING);
    }

    /**
     * Every node of the given type in all workflows: project, workflow, node id, name and status.
     */
    public static ResultSet nodeReferences(Connection conn, String nodeType) throws Exception
    {
        SimpleResultSet result = new SimpleResultSet();
        result.addColumn("PROJECT_ID", Types.NUMERIC, 38, 0);
        result.addColumn("PROJECT_NAME", Types.VARCHAR, 128, 0);
        result.addColumn("WORKFLOW_ID", Types.NUMERIC, 38, 0);
        result.addColumn("WORKFLOW_NAME", Types.VARCHAR, 128, 0);
        result.addColumn("NODE_ID", Types.NUMERIC, 38, 0);
        result.addColumn("NODE_NAME", Types.VARCHAR, 128, 0);
        result.addColumn("NODE_STATUS", Types.VARCHAR, 30, 0);
        if (conn.getMetaData().getURL().startsWith("jdbc:columnlist:"))
            return result;
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT p.PROJECT_ID, p.PROJECT_NAME, w.WORKFLOW_ID, w.WORKFLOW_NAME, w.WORKFLOW_DATA " +
                 "FROM ODMR_USER_WORKFLOWS w, ODMR_USER_PROJECTS p WHERE w.PROJECT_ID = p.PROJECT_ID " +
                 "ORDER BY p.PROJECT_NAME, w.WORKFLOW_NAME");
             ResultSet rs = ps.executeQuery())
        {
            while (rs.next())
            {
                Document doc = parse(rs.getClob(5));
                if (doc == null)
                    continue;
                NodeList nodes = doc.getElementsByTagNameNS("*", nodeType);
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    Element node = (Element)nodes.item(i);
                    if (node.getAttribute("Id").length() == 0)
                        continue;
                    result.addRow(rs.getBigDecimal(1), rs.getString(2), rs.getBigDecimal(3), rs.getString(4),
                                  new BigDecimal(node.getAttribute("Id")), node.getAttribute("Name"),
                                  node.getAttribute("Status"));
                }
            }
        }
        return result;
    }

    /**
     * The XML of one node of a workflow, or null when the workflow has no such node.
     */
    public static String nodeContent(Connection conn, String nodeType, BigDecimal projectId, BigDecimal workflowId,
                                     BigDecimal nodeId) throws Exception
    {
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT WORKFLOW_DATA FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ? AND WORKFLOW_ID = ?"))
        {
            ps.setBigDecimal(1, projectId);
            ps.setBigDecimal(2, workflowId);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                    return null;
                Document doc = parse(rs.getClob(1));
                if (doc == null)
                    return null;
                NodeList nodes = doc.getElementsByTagNameNS("*", nodeType);
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    Element node = (Element)nodes.item(i);
                    if (node.getAttribute("Id").length() > 0 && new BigDecimal(node.getAttribute("Id")).compareTo(nodeId) == 0)
                    {
                        StringWriter out = new StringWriter();
                        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
                        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                        t.transform(new DOMSource(node), new StreamResult(out));
                        return out.toString();
                    }
                }
                return null;
            }
        }
    }

    /** Removes a workflow with its log; used when its project is deleted. */
    static void deleteWorkflowRows(Connection conn, BigDecimal workflowId) throws SQLException
    {
        Db.update(conn, "DELETE FROM ODMR_USER_WORKFLOW_LOG WHERE WORKFLOW_ID = ?", workflowId);
        Db.update(conn, "DELETE FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?", workflowId);
    }

    private static Document parse(Clob clob) throws Exception
    {
        if (clob == null)
            return null;
        String xml = clob.getSubString(1, (int)clob.length());
        if (xml.trim().length() == 0)
            return null;
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }
}

// Stand-in for the repository's server-side workflow package (ODMR_WORKFLOW) in the stand-in
// database: H2 Java functions bound by db/server.sql, working on ODMR_USER_WORKFLOWS and logging
// runs in ODMR_USER_WORKFLOW_LOG.
package odmr;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** The log's entry types, node states and job steps (the client's ServerConstants). */
    private static final String ERROR = "ERR";
    private static final String INFO = "INFO";
    private static final String RUNNING = "RUNNING";
    private static final String SUCCEEDED = "SUCCEEDED";
    private static final String FAILED = "FAILED";
    private static final String START_NODE_ID = "WF_START";
    private static final String END_NODE_ID = "WF_END";

    /** Node types whose run needs the mining engine: models, their tests, details and scoring, text. */
    private static final Set<String> ENGINE_NODES = new HashSet<String>(Arrays.asList(
        "ClassificationBuild", "RegressionBuild", "ClusteringBuild", "AssociationBuild", "AnomalyDetectionBuild",
        "FeatureExtractionBuild", "Model", "ModelDetails", "Test", "Apply", "FilterDetails", "BuildText", "ApplyText",
        "BuildTextRef"));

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
     * Runs the workflow from the node, at once, in this session: the node and its ancestors that
     * have not completed (every ancestor with force "Y"; with any other force the node's
     * descendants too, and the other ancestors they need), parents first. A data node runs the
     * SQL the client generated for it, with each input placeholder replaced by its parent's SQL;
     * a Create Table node creates its table from it, an Update Table node fills its table. A
     * node that needs the mining engine fails, and so does one whose SQL the database refuses;
     * the nodes below a failed node are not run. The run is logged as a job of the workflow, one
     * start and one end or failure entry per node, and each node's new status is written into the
     * stored document. A run of a workflow changed since lastSavedOn, or from a node the document
     * does not hold, is refused: the refusal is logged as a failed job and raised.
     */
    public static void run(Connection conn, BigDecimal workflowId, String nodeId, Timestamp lastSavedOn,
                           String force) throws Exception
    {
        Timestamp updated;
        BigDecimal projectId;
        String workflowName;
        Clob data;
        try (PreparedStatement ps = conn.prepareStatement(
                 "SELECT LAST_UPDATED_TIME, PROJECT_ID, WORKFLOW_NAME, WORKFLOW_DATA FROM ODMR_USER_WORKFLOWS " +
                 "WHERE WORKFLOW_ID = ?"))
        {
            ps.setBigDecimal(1, workflowId);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                    throw new SQLException("Workflow " + workflowId + " does not exist.", "02000", 20001);
                updated = rs.getTimestamp(1);
                projectId = rs.getBigDecimal(2);
                workflowName = rs.getString(3);
                data = rs.getClob(4);
            }
        }
        Job job = new Job(conn, workflowId, projectId, workflowName);
        if (lastSavedOn != null && updated != null && updated.after(lastSavedOn))
            throw refuse(conn, job, new SQLException("Workflow " + workflowName + " was changed since it was saved.",
                                                     "40000", 20005));
        Document doc = parse(data);
        Map<String, Element> nodes = new LinkedHashMap<String, Element>();
        Map<String, List<String>> parents = new HashMap<String, List<String>>();
        if (doc != null)
            readGraph(doc, nodes, parents);
        if (!nodes.containsKey(nodeId))
            throw refuse(conn, job, new SQLException("Workflow " + workflowName + " has no node " + nodeId + ".",
                                                     "02000", 20007));
        Db.update(conn, "UPDATE ODMR_USER_WORKFLOWS SET STATUS = 'ACTIVE' WHERE WORKFLOW_ID = ?", workflowId);
        job.log(conn, START_NODE_ID, null, SUCCEEDED, "START", INFO, null, null);
        Set<String> failed = new HashSet<String>();
        for (String id : runOrder(nodes, parents, nodeId, "Y".equalsIgnoreCase(force)))
        {
            Element node = nodes.get(id);
            if (!Collections.disjoint(parents.get(id), failed))
            {
                failed.add(id);
                continue;
            }
            job.log(conn, id, node, RUNNING, "START", INFO, null, null);
            long start = System.currentTimeMillis();
            String error = null;
            try
            {
                runNode(conn, nodes, parents, id);
            }
            catch (SQLException e)
            {
                error = e.getMessage();
            }
            BigDecimal seconds = BigDecimal.valueOf(System.currentTimeMillis() - start, 3);
            if (error == null)
            {
                node.setAttribute("Status", "Complete");
                job.log(conn, id, node, SUCCEEDED, "END", INFO, null, seconds);
            }
            else
            {
                failed.add(id);
                node.setAttribute("Status", "Failure");
                job.log(conn, id, node, FAILED, "END", ERROR, error, seconds);
            }
        }
        job.log(conn, END_NODE_ID, null, failed.isEmpty() ? SUCCEEDED : FAILED, "END",
                failed.isEmpty() ? INFO : ERROR, null, null);
        Db.update(conn, "UPDATE ODMR_USER_WORKFLOWS SET STATUS = 'INACTIVE', WORKFLOW_DATA = ? WHERE WORKFLOW_ID = ?",
                  toXml(doc), workflowId);
    }

    /** One run of a workflow: the job its log entries belong to. */
    private static final class Job
    {
        private final BigDecimal _workflowId;
        private final BigDecimal _projectId;
        private final String _name;

        /** The job is named after the workflow and the log id of its first entry. */
        Job(Connection conn, BigDecimal workflowId, BigDecimal projectId, String workflowName) throws SQLException
        {
            _workflowId = workflowId;
            _projectId = projectId;
            _name = workflowName + "_" + Db.nextId(conn, "ODMR_USER_WORKFLOW_LOG", "LOG_ID");
        }

        /** Adds a log entry of the job, for a node of the document or one of the job's own steps. */
        void log(Connection conn, String nodeId, Element node, String status, String task, String type,
                 String message, BigDecimal seconds) throws SQLException
        {
            Db.update(conn, "INSERT INTO ODMR_USER_WORKFLOW_LOG (LOG_ID, JOB_NAME, PROJECT_ID, WORKFLOW_ID, NODE_ID, " +
                            "NODE_NAME, NODE_STATUS, LOG_TIMESTAMP, LOG_DURATION, LOG_TASK, LOG_TYPE, LOG_MESSAGE) " +
                            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                      Db.nextId(conn, "ODMR_USER_WORKFLOW_LOG", "LOG_ID"), _name, _projectId, _workflowId,
                      nodeId, node == null ? null : node.getAttribute("Name"),
                      status, new Timestamp(System.currentTimeMillis()), seconds, task, type, message);
        }
    }

    /** Logs the refused run as a failed job, kept whatever the caller does with the error. */
    private static SQLException refuse(Connection conn, Job job, SQLException reason) throws SQLException
    {
        job.log(conn, START_NODE_ID, null, FAILED, "START", ERROR, reason.getMessage(), null);
        conn.commit();
        return reason;
    }

    /** The nodes of the document by id, in document order, and the ids of each node's parents. */
    private static void readGraph(Document doc, Map<String, Element> nodes, Map<String, List<String>> parents)
    {
        NodeList lists = doc.getElementsByTagNameNS("*", "Nodes");
        for (int i = 0; i < lists.getLength(); i++)
        {
            for (org.w3c.dom.Node n = lists.item(i).getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n instanceof Element && ((Element)n).getAttribute("Id").length() > 0)
                {
                    nodes.put(((Element)n).getAttribute("Id"), (Element)n);
                    parents.put(((Element)n).getAttribute("Id"), new ArrayList<String>());
                }
            }
        }
        NodeList links = doc.getElementsByTagNameNS("*", "Link");
        for (int i = 0; i < links.getLength(); i++)
        {
            Element link = (Element)links.item(i);
            List<String> from = parents.get(link.getAttribute("To"));
            if (from != null && nodes.containsKey(link.getAttribute("From")))
                from.add(link.getAttribute("From"));
        }
    }

    /**
     * The nodes a run from the node executes, parents before children, else in document order:
     * the node and its ancestors, those that completed left out unless forced; without force the
     * node's descendants as well, with their other ancestors that have not completed.
     */
    private static List<String> runOrder(Map<String, Element> nodes, Map<String, List<String>> parents, String nodeId,
                                 boolean force)
    {
        Set<String> run = new HashSet<String>();
        collectAncestors(parents, nodeId, run);
        run.add(nodeId);
        if (!force)
        {
            Set<String> descendants = new HashSet<String>();
            for (String id : nodes.keySet())
            {
                Set<String> ancestors = new HashSet<String>();
                collectAncestors(parents, id, ancestors);
                if (ancestors.contains(nodeId))
                {
                    descendants.add(id);
                    run.addAll(ancestors);
                }
            }
            for (Iterator<String> it = run.iterator(); it.hasNext(); )
            {
                String status = nodes.get(it.next()).getAttribute("Status");
                if ("Complete".equals(status) || "Warning".equals(status))
                    it.remove();
            }
            run.addAll(descendants);
        }
        List<String> order = new ArrayList<String>();
        while (order.size() < run.size())
        {
            for (String id : nodes.keySet())
            {
                if (run.contains(id) && !order.contains(id) && !hasPendingParent(parents, id, run, order))
                {
                    order.add(id);
                    break;
                }
            }
        }
        return order;
    }

    private static boolean hasPendingParent(Map<String, List<String>> parents, String id, Set<String> run,
                                            List<String> done)
    {
        for (String parent : parents.get(id))
        {
            if (run.contains(parent) && !done.contains(parent))
                return true;
        }
        return false;
    }

    private static void collectAncestors(Map<String, List<String>> parents, String id, Set<String> found)
    {
        for (String parent : parents.get(id))
        {
            if (found.add(parent))
                collectAncestors(parents, parent, found);
        }
    }

    /**
     * The node's SQL expression with each input placeholder, {INPUT_SOURCE:id} or the plain
     * {INPUT_SOURCE} of the first parent, replaced by that parent's SQL in turn; "" without one.
     */
    private static String stackedSql(Map<String, Element> nodes, Map<String, List<String>> parents, String id)
    {
        NodeList expressions = nodes.get(id).getElementsByTagNameNS("*", "SQLExpression");
        String sql = expressions.getLength() == 0 ? "" : expressions.item(0).getTextContent();
        List<String> inputs = parents.get(id);
        for (int i = 0; i < inputs.size(); i++)
        {
            String input = "(" + stackedSql(nodes, parents, inputs.get(i)) + ")";
            sql = sql.replace("{INPUT_SOURCE:" + inputs.get(i) + "}", input);
            if (i == 0)
                sql = sql.replace("{INPUT_SOURCE}", input);
        }
        return sql;
    }

    /** Does what the node does with its SQL; an SQLException says why it failed. */
    private static void runNode(Connection conn, Map<String, Element> nodes, Map<String, List<String>> parents,
                                String id) throws SQLException
    {
        Element node = nodes.get(id);
        String type = node.getLocalName();
        if (ENGINE_NODES.contains(type))
            throw new SQLException("Running a " + type + " node needs the mining engine, which this database does not have.",
                                   "0A000", 20006);
        if ("CreateTable".equals(type))
        {
            String table = tableName(node, "TargetTable");
            Db.update(conn, "DROP TABLE IF EXISTS " + table);
            Db.update(conn, "CREATE TABLE " + table + " AS " + stackedSql(nodes, parents, id));
        }
        else if ("UpdateTable".equals(type))
            updateTable(conn, node, parents.get(id).isEmpty() ? "" : stackedSql(nodes, parents, parents.get(id).get(0)));
        else
        {
            try (PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM (" + stackedSql(nodes, parents, id) + ")");
                 ResultSet rs = ps.executeQuery())
            {
                rs.next();
            }
        }
    }

    /**
     * Writes the input rows into the node's target table: each target column (Key) from its
     * source column (Value). The table is made from them when it does not exist, and emptied
     * first when the node drops existing rows.
     */
    private static void updateTable(Connection conn, Element node, String input) throws SQLException
    {
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        NodeList items = node.getElementsByTagNameNS("*", "UpdateTableItemType");
        for (int i = 0; i < items.getLength(); i++)
        {
            Element key = (Element)((Element)items.item(i)).getElementsByTagNameNS("*", "Key").item(0);
            Element value = (Element)((Element)items.item(i)).getElementsByTagNameNS("*", "Value").item(0);
            columns.append(i == 0 ? "" : ", ").append(quote(key.getAttribute("Name")));
            values.append(i == 0 ? "" : ", ").append(quote(value.getAttribute("Name")))
                  .append(' ').append(quote(key.getAttribute("Name")));
        }
        String table = tableName(node, "UpdateTargetTable");
        String rows = "SELECT " + values + " FROM (" + input + ")";
        if (!tableExists(conn, node, "UpdateTargetTable"))
            Db.update(conn, "CREATE TABLE " + table + " AS " + rows);
        else
        {
            if ("true".equals(node.getAttribute("DropExisting")))
                Db.update(conn, "DELETE FROM " + table);
            Db.update(conn, "INSERT INTO " + table + " (" + columns + ") " + rows);
        }
    }

    private static boolean tableExists(Connection conn, Element node, String element) throws SQLException
    {
        Element table = (Element)node.getElementsByTagNameNS("*", element).item(0);
        String schema = table.getAttribute("Schema");
        try (ResultSet rs = conn.getMetaData().getTables(null, schema.length() == 0 ? conn.getSchema() : schema,
                                                        table.getAttribute("Name"), null))
        {
            return rs.next();
        }
    }

    /** "SCHEMA"."TABLE" of the node's table element, or "TABLE" without a schema. */
    private static String tableName(Element node, String element) throws SQLException
    {
        Element table = (Element)node.getElementsByTagNameNS("*", element).item(0);
        if (table == null || table.getAttribute("Name").length() == 0)
            throw new SQLException("The node names no table.", "42000", 20008);
        String schema = table.getAttribute("Schema");
        return (schema.length() == 0 ? "" : quote(schema) + ".") + quote(table.getAttribute("Name"));
    }

    private static String quote(String name)
    {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String toXml(Document doc) throws Exception
    {
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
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

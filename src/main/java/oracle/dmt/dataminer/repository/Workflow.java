package oracle.dmt.dataminer.repository;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.transform.stream.StreamSource;

import oracle.dmt.dataminer.generated.server.OdmrNodeReferences;
import oracle.dmt.dataminer.generated.server.OdmrWorkflow;
import oracle.dmt.dataminer.navigator.ProjectFolder;
import oracle.dmt.dataminer.workflow.workflowImport.WorkflowLrb;
import oracle.dmt.dataminer.workflow.xmlschema.WorkflowProcess;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Repository view of one workflow of a project (parent id). Creation and import go through the
 * server's workflow package.
 */
public class Workflow extends RepositoryObject
{
    public static final int NAME_MAX_LENGTH = 128;

    /** The package of the workflow document classes. */
    private static final String WORKFLOW_SCHEMA_PACKAGE = "oracle.dmt.dataminer.workflow.xmlschema";

    private static JAXBContext s_documentContext;

    public Workflow(String name, BigDecimal id, BigDecimal projectId)
    {
        super(name, id, projectId);
    }

    /**
     * The JAXB context of the workflow document classes, made on first use and then shared: making
     * one is slow, and one context serves any number of readers and writers.
     */
    public static synchronized JAXBContext getDocumentContext() throws JAXBException
    {
        if (s_documentContext == null)
            s_documentContext = JAXBContext.newInstance(WORKFLOW_SCHEMA_PACKAGE);
        return s_documentContext;
    }

    /**
     * Creates an empty workflow in the project and returns its id; creationTime[0] receives the
     * creation time the repository recorded.
     */
    public static BigDecimal create(Connection connection, BigDecimal projectId, String name, String comment,
                                    Timestamp[] creationTime) throws SQLException
    {
        OdmrWorkflow wf = new OdmrWorkflow(connection);
        BigDecimal id = null;
        try
        {
            id = wf.wfCreate(projectId, name, comment);
        }
        finally
        {
            wf.release();
        }
        if (id != null && creationTime != null && creationTime.length > 0)
        {
            PreparedStatement pstmt = connection.prepareStatement(
                "SELECT CREATION_TIME FROM ODMR_USER_WORKFLOWS WHERE WORKFLOW_ID = ?");
            try
            {
                pstmt.setBigDecimal(1, id);
                ResultSet rs = pstmt.executeQuery();
                if (rs.next())
                    creationTime[0] = rs.getTimestamp(1);
                rs.close();
            }
            finally
            {
                pstmt.close();
            }
        }
        return id;
    }

    /**
     * Asks the server to run this workflow from the given node; bForceRun runs the node even when
     * it is up to date.
     */
    public void run(Connection connection, String nodeId, Timestamp lastSavedOn, boolean bForceRun) throws SQLException
    {
        OdmrWorkflow wf = new OdmrWorkflow(connection);
        try
        {
            wf.wfRun(getId(), nodeId, lastSavedOn, bForceRun ? "Y" : "N");
        }
        finally
        {
            wf.release();
        }
    }

    /**
     * Checks a workflow name before it is created or imported: not empty, no "/", at most 128
     * characters, and no other workflow of the context's project named so. Each failure is shown
     * to the user and gives false.
     */
    public static boolean validateWorkflowName(Connection connection, String name, Context context) throws SQLException
    {
        String message = null;
        if (name == null || name.length() == 0)
            message = WorkflowLrb.get("WORKFLOW_NAME_EMPTY");
        else if (name.indexOf('/') >= 0)
            message = WorkflowLrb.get("WORKFLOW_NAME_CONTAINS_SLASH");
        else if (name.length() > NAME_MAX_LENGTH || !StringUtils.checkStringDBLengthMax(name, connection, NAME_MAX_LENGTH))
            message = MessageFormat.format(WorkflowLrb.get("WORKFLOW_NAME_TOO_LONG"), NAME_MAX_LENGTH);
        else if (!validateWorkflowNameUnique(connection, name, context))
            message = WorkflowLrb.get("WORKFLOW_NAME_NOT_UNIQUE");
        if (message == null)
            return true;
        MessageDialog.error(Ide.getMainWindow(), message, WorkflowLrb.get("CREATE_WORKFLOW_ERROR_NAME"), null);
        return false;
    }

    /** Whether no workflow of the context's project has the name; true when there is no project. */
    private static boolean validateWorkflowNameUnique(Connection connection, String name, Context context) throws SQLException
    {
        ProjectFolder folder = context == null ? null : ProjectFolder.getProjectFolder(context);
        if (folder == null)
            return true;
        PreparedStatement pstmt = connection.prepareStatement(
            "SELECT COUNT(*) FROM ODMR_USER_WORKFLOWS WHERE PROJECT_ID = ? AND WORKFLOW_NAME = ?");
        try
        {
            pstmt.setBigDecimal(1, folder.getId());
            pstmt.setString(2, name);
            ResultSet rs = pstmt.executeQuery();
            rs.next();
            boolean unique = rs.getInt(1) == 0;
            rs.close();
            return unique;
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * Creates a workflow from an exported workflow document and returns it. Names must be unique
     * within the project; the server refuses a name in use.
     */
    public static Workflow WorkFlowImport(Context context, Connection connection, BigDecimal projectId, String name,
                                          boolean renameObjects, StringBuffer content) throws SQLException
    {
        OdmrWorkflow wf = new OdmrWorkflow(connection);
        try
        {
            BigDecimal id = wf.wfImport(projectId, name, null, content.toString());
            return (id == null) ? null : new Workflow(name, id, projectId);
        }
        finally
        {
            wf.release();
        }
    }

    /**
     * The nodes of the given type in all workflows, as the server lists them; the list is the
     * first element.
     */
    public static OdmrNodeReferences[] getWorkflowNodesReferences(Connection connection, String nodeType) throws SQLException
    {
        OdmrWorkflow wf = new OdmrWorkflow(connection);
        try
        {
            return new OdmrNodeReferences[] { wf.wfNodeReferences(nodeType) };
        }
        finally
        {
            wf.release();
        }
    }

    /**
     * Reads one node of a stored workflow as a workflow document object, or null when there is
     * no such node.
     */
    public static Object getWorkflowNodeContent(Connection connection, String nodeType, BigDecimal projectId,
                                                BigDecimal workflowId, BigDecimal nodeId) throws Exception
    {
        OdmrWorkflow wf = new OdmrWorkflow(connection);
        String xml;
        try
        {
            xml = wf.wfNodeContent(nodeType, projectId, workflowId, nodeId);
        }
        finally
        {
            wf.release();
        }
        if (xml == null)
            return null;
        // Node elements are declared inside the document's Nodes list only, so the node's class
        // is the item type of the list field that holds elements of that name.
        Class<?> nodeClass = null;
        for (Field field : WorkflowProcess.Nodes.class.getDeclaredFields())
        {
            XmlElement element = field.getAnnotation(XmlElement.class);
            if (element != null && element.name().equals(nodeType))
                nodeClass = (Class<?>)((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
        }
        if (nodeClass == null)
            return null;
        JAXBElement<?> node = getDocumentContext().createUnmarshaller()
                                                  .unmarshal(new StreamSource(new StringReader(xml)), nodeClass);
        return node.getValue();
    }
}

/*
 * Reads workflow run log rows from ODMR_USER_WORKFLOW_LOG into immutable Entry objects. It returns
 * either every row of a workflow, oldest first, or only the newest row of one node. Both queries
 * select the same column list, so the Entry constructor can read the same named columns from
 * either result set. The caller owns the connection, while each method opens and closes its own
 * statement. EntryInfo is a mutable holder that pairs an Entry with job, project, workflow and
 * node details, which callers set one by one.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The event log of workflow runs: one entry per step a node or its subnode went through.
 */
public class EventLog
{
    /**
     * Entry reads each of these columns by name, so a column removed here breaks the Entry
     * constructor for both queries.
     */
    private static final String ENTRY_COLUMNS =
        "JOB_NAME, NODE_ID, NODE_NAME, SUBNODE_ID, SUBNODE_NAME, NODE_STATUS, LOG_TIMESTAMP, LOG_DURATION, " +
        "LOG_TASK, LOG_TYPE, LOG_MESSAGE, LOG_MESSAGE_DETAILS";

    /**
     * LOG_ID breaks ties between rows that share a timestamp, so the order stays stable when
     * several steps log in the same instant.
     */
    private static final String ENTRIES_QRY =
        "SELECT " + ENTRY_COLUMNS + " FROM ODMR_USER_WORKFLOW_LOG WHERE PROJECT_ID = ? AND WORKFLOW_ID = ? " +
        "ORDER BY LOG_TIMESTAMP, LOG_ID";

    /**
     * Newest first, so that getLastEntryFor only has to read the first row.
     */
    private static final String NODE_ENTRIES_QRY =
        "SELECT " + ENTRY_COLUMNS + " FROM ODMR_USER_WORKFLOW_LOG WHERE PROJECT_ID = ? AND WORKFLOW_ID = ? " +
        "AND NODE_ID = ? ORDER BY LOG_TIMESTAMP DESC, LOG_ID DESC";

    /**
     * Private: the class is only a namespace for the static readers and the nested types.
     */
    private EventLog()
    {
    }

    /**
     * All entries of the workflow, oldest first.
     */
    public static List<Entry> getEntriesFor(Connection connection, BigDecimal projectId, BigDecimal workflowId)
        throws Exception
    {
        // A workflow with no log rows yields an empty list, never null.
        List<Entry> entries = new ArrayList<Entry>();
        // The statement is closed in the finally block, so it is released even when executing or
        // reading a row throws; the connection stays open for the caller.
        PreparedStatement pstmt = connection.prepareStatement(ENTRIES_QRY);
        try
        {
            pstmt.setBigDecimal(1, projectId);
            pstmt.setBigDecimal(2, workflowId);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                entries.add(new Entry(rs));
            // Closed here on the normal path; on an exception, closing the statement also closes
            // its current result set under JDBC.
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return entries;
    }

    /**
     * The newest entry of one node of the workflow, or null.
     */
    public static Entry getLastEntryFor(Connection connection, BigDecimal projectId, BigDecimal workflowId,
                                        String nodeId) throws Exception
    {
        // Same statement handling as getEntriesFor, with the node id as a third bind value.
        PreparedStatement pstmt = connection.prepareStatement(NODE_ENTRIES_QRY);
        try
        {
            pstmt.setBigDecimal(1, projectId);
            pstmt.setBigDecimal(2, workflowId);
            pstmt.setString(3, nodeId);
            ResultSet rs = pstmt.executeQuery();
            // Only the first row is read, which is the newest because of the DESC order; no rows
            // gives null.
            Entry entry = rs.next() ? new Entry(rs) : null;
            rs.close();
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the entry reaches the caller.
            return entry;
        }
        finally
        {
            pstmt.close();
        }
    }

    /**
     * One log entry. The type is one of ServerConstants.EventLog; the duration is in seconds.
     */
    public static class Entry
    {
        private final String _jobName;
        private final String _nodeId;
        private final String _nodeName;
        private final String _subnodeId;
        private final String _subnodeName;
        private final String _nodeStatus;
        private final Timestamp _timestamp;
        private final BigDecimal _duration;
        private final String _task;
        private final String _type;
        private final String _message;
        private final String _messageDetails;

        /**
         * Reads the row the cursor currently sits on, so the caller must have called next() and
         * got true first.
         */
        Entry(ResultSet rs) throws Exception
        {
            _jobName = rs.getString("JOB_NAME");
            _nodeId = rs.getString("NODE_ID");
            _nodeName = rs.getString("NODE_NAME");
            _subnodeId = rs.getString("SUBNODE_ID");
            _subnodeName = rs.getString("SUBNODE_NAME");
            _nodeStatus = rs.getString("NODE_STATUS");
            _timestamp = rs.getTimestamp("LOG_TIMESTAMP");
            _duration = rs.getBigDecimal("LOG_DURATION");
            _task = rs.getString("LOG_TASK");
            _type = rs.getString("LOG_TYPE");
            _message = rs.getString("LOG_MESSAGE");
            // The CLOB is copied into a String here because a Clob cannot be relied on once the
            // result set and statement are closed, and both readers close them right after
            // building entries; getSubString positions start at 1.
            Clob details = rs.getClob("LOG_MESSAGE_DETAILS");
            _messageDetails = (details == null) ? null : details.getSubString(1, (int)details.length());
        }

        public String getJobName() { return _jobName; }

        public String getNodeId() { return _nodeId; }

        public String getNodeName() { return _nodeName; }

        public String getSubnodeId() { return _subnodeId; }

        public String getSubnodeName() { return _subnodeName; }

        public String getNodeStatus() { return _nodeStatus; }

        public Timestamp getTimestamp() { return _timestamp; }

        public BigDecimal getDuration() { return _duration; }

        public String getTask() { return _task; }

        public String getType() { return _type; }

        public String getMessage() { return _message; }

        public String getMessageDetails() { return _messageDetails; }
    }

    /**
     * What the event log dialog shows an entry for: the job, its project and workflow, the node,
     * and the entry itself.
     */
    public static class EntryInfo
    {
        /**
         * Only the entry is set by the constructor; every other field stays null until its setter
         * is called, and nothing checks that they agree with the entry.
         */
        private Entry _entry;
        private WorkflowJob _job;
        private BigDecimal _jobId;
        private String _jobName;
        private BigDecimal _projectId;
        private String _projectName;
        private BigDecimal _workflowId;
        private String _workflowName;
        private String _nodeId;

        public EntryInfo(Entry entry)
        {
            _entry = entry;
        }

        public Entry getEntry() { return _entry; }

        public void setEntry(Entry entry) { _entry = entry; }

        public WorkflowJob getJob() { return _job; }

        public void setJob(WorkflowJob job) { _job = job; }

        public BigDecimal getJobId() { return _jobId; }

        public void setJobId(BigDecimal jobId) { _jobId = jobId; }

        public String getJobName() { return _jobName; }

        public void setJobName(String jobName) { _jobName = jobName; }

        public BigDecimal getProjectId() { return _projectId; }

        public void setProjectId(BigDecimal projectId) { _projectId = projectId; }

        public String getProjectName() { return _projectName; }

        public void setProjectName(String projectName) { _projectName = projectName; }

        public BigDecimal getWorkflowId() { return _workflowId; }

        public void setWorkflowId(BigDecimal workflowId) { _workflowId = workflowId; }

        public String getWorkflowName() { return _workflowName; }

        public void setWorkflowName(String workflowName) { _workflowName = workflowName; }

        public String getNodeId() { return _nodeId; }

        public void setNodeId(String nodeId) { _nodeId = nodeId; }
    }
}

/*
 * Builds the latest run of each workflow that logged recently from one joined query over
 * workflows, projects and the workflow log. getJobs walks the rows oldest first and starts a new
 * job object whenever the job name changes. It folds each node's entries into that node's latest
 * state and any error entry into a failure flag. equalsStateOf compares two such reads, and the
 * getters expose the run, its nodes, its workflow and its project.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.dmt.dataminer.server.ServerConstants;

/**
 * The latest run of a workflow: its state (INACTIVE, QUEUED, ACTIVE, STOPPED), start time, and
 * the state of each node it ran (RUNNING, SUCCEEDED, FAILED), from the workflow event log.
 */
public class WorkflowJob
{
    /**
     * getJobs depends on this order: rows grouped by workflow and then by time, with log id
     * breaking ties, make the last job name seen the newest run and the last node status the
     * newest state.
     */
    private static final String JOBS_QRY =
        "SELECT w.WORKFLOW_ID, w.WORKFLOW_NAME, w.STATUS, p.PROJECT_ID, p.PROJECT_NAME, l.JOB_NAME, " +
        "l.LOG_TIMESTAMP, l.NODE_ID, l.NODE_NAME, l.NODE_STATUS, l.LOG_TYPE " +
        "FROM ODMR_USER_WORKFLOWS w, ODMR_USER_PROJECTS p, ODMR_USER_WORKFLOW_LOG l " +
        "WHERE w.PROJECT_ID = p.PROJECT_ID AND l.WORKFLOW_ID = w.WORKFLOW_ID AND l.LOG_TIMESTAMP >= ? " +
        "ORDER BY w.WORKFLOW_ID, l.LOG_TIMESTAMP, l.LOG_ID";

    private final BigDecimal _workflowId;
    private final String _workflowName;
    private final BigDecimal _projectId;
    private final String _projectName;
    /**
     * The workflow's STATUS column at query time, read from the row that started the job.
     */
    private final String _state;
    /**
     * Set by getJobs right after construction; null when the run's first row had no job name.
     */
    private String _name;
    private Timestamp _startTime;
    private boolean _hasFailedSteps;
    /**
     * Insertion order keeps nodes in the order their first log entry was read.
     */
    private Map<String, WorkflowJobNode> _nodes = new LinkedHashMap<String, WorkflowJobNode>();

    private WorkflowJob(BigDecimal workflowId, String workflowName, BigDecimal projectId, String projectName,
                        String state)
    {
        _workflowId = workflowId;
        _workflowName = workflowName;
        _projectId = projectId;
        _projectName = projectName;
        _state = state;
    }

    /**
     * The latest run of each workflow that logged within the last maxAgeHours hours, by workflow id.
     */
    public static HashMap<BigDecimal, WorkflowJob> getJobs(Connection connection, int maxAgeHours) throws Exception
    {
        HashMap<BigDecimal, WorkflowJob> jobs = new HashMap<BigDecimal, WorkflowJob>();
        PreparedStatement pstmt = connection.prepareStatement(JOBS_QRY);
        try
        {
            // The long literal makes the product long; for 24 hours the cutoff is now minus
            // 86,400,000 ms, with no int overflow for large hour counts.
            pstmt.setTimestamp(1, new Timestamp(System.currentTimeMillis() - maxAgeHours * 3600000L));
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                BigDecimal wfId = rs.getBigDecimal("WORKFLOW_ID");
                String jobName = rs.getString("JOB_NAME");
                WorkflowJob job = jobs.get(wfId);
                // rows come oldest first, so a new job name starts a newer run of the workflow
                if (job == null || (jobName != null && !jobName.equals(job._name)))
                {
                    // Replacing the map entry drops the older run, so each workflow keeps only its
                    // newest; a row with a null job name joins whichever run is current.
                    job = new WorkflowJob(wfId, rs.getString("WORKFLOW_NAME"), rs.getBigDecimal("PROJECT_ID"),
                                          rs.getString("PROJECT_NAME"), rs.getString("STATUS"));
                    job._name = jobName;
                    // Rows are oldest first, so the run's first row gives its start time.
                    job._startTime = rs.getTimestamp("LOG_TIMESTAMP");
                    jobs.put(wfId, job);
                }
                String nodeId = rs.getString("NODE_ID");
                // Rows without a node id add no node and can only set the error flag.
                if (nodeId != null)
                {
                    WorkflowJobNode node = job._nodes.get(nodeId);
                    // The first entry creates the node with its status; later entries overwrite it
                    // only when their status is not null, so a null status keeps the last one
                    // known.
                    if (node == null)
                        job._nodes.put(nodeId, new WorkflowJobNode(nodeId, rs.getString("NODE_NAME"),
                                                                   rs.getString("NODE_STATUS")));
                    else if (rs.getString("NODE_STATUS") != null)
                        node.setState(rs.getString("NODE_STATUS"));
                }
                // The flag is never cleared within a run, so one error entry marks it failed even
                // if later entries succeed.
                if (ServerConstants.EventLog.ERROR.equals(rs.getString("LOG_TYPE")))
                    job._hasFailedSteps = true;
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return jobs;
    }

    /**
     * Same run, same state, and the same state for every node.
     */
    public boolean equalsStateOf(WorkflowJob other)
    {
        // Start time, workflow and project fields are not compared.
        if (other == null || !equal(_name, other._name) || !equal(_state, other._state) ||
            _hasFailedSteps != other._hasFailedSteps || _nodes.size() != other._nodes.size())
            return false;
        // Sizes are equal, so finding every key of this job in the other means both hold the same
        // node ids.
        for (Map.Entry<String, WorkflowJobNode> e : _nodes.entrySet())
        {
            WorkflowJobNode o = other._nodes.get(e.getKey());
            if (o == null || !equal(e.getValue().getState(), o.getState()))
                return false;
        }
        return true;
    }

    private static boolean equal(Object a, Object b)
    {
        return (a == null) ? b == null : a.equals(b);
    }

    /** Queued or running. */
    public boolean isActive()
    {
        // A null state is neither active here nor finished in isJustFinished.
        return "ACTIVE".equals(_state) || "QUEUED".equals(_state);
    }

    /** The run has ended: inactive again, or stopped. */
    public boolean isJustFinished()
    {
        return ServerConstants.WorkflowSettings.WORKFLOW_STATUS_INACTIVE.equals(_state) ||
               ServerConstants.WorkflowSettings.WORKFLOW_STATUS_STOPPED.equals(_state);
    }

    public String getName() { return _name; }

    public String getState() { return _state; }

    public Timestamp getStartTime() { return _startTime; }

    public boolean getHasFailedSteps() { return _hasFailedSteps; }

    /** The nodes of the run by node id. */
    public Map<String, WorkflowJobNode> getNodes() { return _nodes; }

    public BigDecimal getWorkflowId() { return _workflowId; }

    public String getWorkflowName() { return _workflowName; }

    public BigDecimal getProjectId() { return _projectId; }

    public String getProjectName() { return _projectName; }
}

/*
 * Holds one row of a node listing as an immutable value: all seven fields are final, set once by
 * the constructor and read only through getters. OdmrWorkflow.wfNodeReferences builds one per
 * result row and collects them into an OdmrNodeReferences.
 */
package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

/**
 * One workflow node as the server lists it: where it lives, its name and its status.
 */
public class OdmrNodeReference
{
    private final BigDecimal _projectId;
    private final String _projectName;
    private final BigDecimal _workflowId;
    private final String _workflowName;
    private final BigDecimal _nodeId;
    private final String _nodeName;
    private final String _nodeStatus;

    /**
     * Arguments come in the same order as the result columns read in wfNodeReferences, from
     * project id through node status; any of them may be null, since nothing is checked.
     */
    public OdmrNodeReference(BigDecimal projectId, String projectName, BigDecimal workflowId, String workflowName,
                             BigDecimal nodeId, String nodeName, String nodeStatus)
    {
        _projectId = projectId;
        _projectName = projectName;
        _workflowId = workflowId;
        _workflowName = workflowName;
        _nodeId = nodeId;
        _nodeName = nodeName;
        _nodeStatus = nodeStatus;
    }

    public BigDecimal getProjectId() { return _projectId; }

    public String getProjectName() { return _projectName; }

    public BigDecimal getWorkflowId() { return _workflowId; }

    public String getWorkflowName() { return _workflowName; }

    public BigDecimal getNodeId() { return _nodeId; }

    public String getNodeName() { return _nodeName; }

    public String getNodeStatus() { return _nodeStatus; }
}

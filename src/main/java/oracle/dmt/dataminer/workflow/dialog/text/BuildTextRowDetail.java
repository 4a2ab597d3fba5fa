package oracle.dmt.dataminer.workflow.dialog.text;

import java.math.BigDecimal;

import oracle.dmt.dataminer.workflow.xmlschema.BuildTextNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;

/**
 * One row of the build text node chooser: where the node lives (project, workflow), the node and
 * its status. Rows of the current workflow also carry the node itself.
 */
public class BuildTextRowDetail {
    private BigDecimal _projectId;
    private String _projectName;
    private BigDecimal _workflowId;
    private String _workflowName;
    private BigDecimal _nodeId;
    private String _nodeName;
    private NodeStatusType _status;
    private BuildTextNodeType _node;

    public BigDecimal getProjectId() { return _projectId; }

    public void setProjectId(BigDecimal projectId) { _projectId = projectId; }

    public String getProjectName() { return _projectName; }

    public void setProjectName(String projectName) { _projectName = projectName; }

    public BigDecimal getWorkflowId() { return _workflowId; }

    public void setWorkflowId(BigDecimal workflowId) { _workflowId = workflowId; }

    public String getWorkflowName() { return _workflowName; }

    public void setWorkflowName(String workflowName) { _workflowName = workflowName; }

    public BigDecimal getNodeId() { return _nodeId; }

    public void setNodeId(BigDecimal nodeId) { _nodeId = nodeId; }

    /**
     * Node ids of the workflow document are numeric strings.
     */
    public void setNodeId(String nodeId) { _nodeId = nodeId == null ? null : new BigDecimal(nodeId); }

    public String getNodeName() { return _nodeName; }

    public void setNodeName(String nodeName) { _nodeName = nodeName; }

    public NodeStatusType getStatus() { return _status; }

    public void setStatus(NodeStatusType status) { _status = status; }

    public BuildTextNodeType getNode() { return _node; }

    public void setNode(BuildTextNodeType node) { _node = node; }
}

package oracle.dmt.dataminer.repository;

/**
 * One node of a workflow run and the state its last log entry reported.
 */
public class WorkflowJobNode
{
    private final String _nodeId;
    private final String _nodeName;
    private String _state;

    public WorkflowJobNode(String nodeId, String nodeName, String state)
    {
        _nodeId = nodeId;
        _nodeName = nodeName;
        _state = state;
    }

    public String getNodeId() { return _nodeId; }

    public String getNodeName() { return _nodeName; }

    public String getState() { return _state; }

    void setState(String state) { _state = state; }
}

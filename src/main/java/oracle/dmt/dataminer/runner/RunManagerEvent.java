package oracle.dmt.dataminer.runner;

import java.util.EventObject;

import oracle.dmt.dataminer.repository.WorkflowJob;

/**
 * A job change on the connection a RunItem monitors. The job is null for connection events.
 */
public class RunManagerEvent extends EventObject {
    private final WorkflowJob _job;
    private Exception _exceptionInfo;

    public RunManagerEvent(RunItem source, WorkflowJob job) {
        super(source);
        _job = job;
    }

    @Override
    public RunItem getSource() {
        return (RunItem)super.getSource();
    }

    public WorkflowJob getJob() {
        return _job;
    }

    /**
     * @return why the connection was lost, or null.
     */
    public Exception getExceptionInfo() {
        return _exceptionInfo;
    }

    public void setExceptionInfo(Exception exceptionInfo) {
        _exceptionInfo = exceptionInfo;
    }
}

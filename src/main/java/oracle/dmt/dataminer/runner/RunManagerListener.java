package oracle.dmt.dataminer.runner;

/**
 * Receives the job changes that a RunItem finds on the connection it monitors.
 */
public interface RunManagerListener {
    void jobAdded(RunManagerEvent event);

    void jobChanged(RunManagerEvent event);

    void jobFinished(RunManagerEvent event);

    void jobRemoved(RunManagerEvent event);

    /**
     * The connection was lost; the event's exception tells why.
     */
    void connectionLost(RunManagerEvent event);

    void connectionReestablished(RunManagerEvent event);

    /**
     * The listener has got the jobs that ran when it was added.
     */
    void jobsListenerInitialized();
}

package oracle.ide.panels;

/**
 * Stand-in for the host IDE's commit listener of a wizard: checkCommit then commit on finish,
 * cancel on cancel, rollback when a commit fails.
 */
public interface CommitListener {
    void checkCommit(ApplyEvent event) throws TraversalException;

    void commit(ApplyEvent event) throws TraversalException;

    void rollback(ApplyEvent event);

    void cancel(ApplyEvent event);
}

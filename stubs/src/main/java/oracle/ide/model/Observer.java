package oracle.ide.model;

/**
 * Stand-in for the host IDE's observer contract: told of every UpdateMessage a Subject it is
 * attached to sends.
 */
public interface Observer {
    void update(Object observed, UpdateMessage change);
}

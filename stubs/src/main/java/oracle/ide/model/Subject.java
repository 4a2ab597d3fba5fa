package oracle.ide.model;

/**
 * Stand-in for the host IDE's observable: keeps Observers and passes UpdateMessages to them.
 */
public interface Subject {
    void attach(Observer observer);

    void detach(Observer observer);

    void notifyObservers(Object observed, UpdateMessage change);
}

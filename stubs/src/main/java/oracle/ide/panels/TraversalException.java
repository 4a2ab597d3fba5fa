package oracle.ide.panels;

/**
 * Stand-in for the host IDE's refusal to leave a page: its message tells the user why.
 */
public class TraversalException extends Exception {
    public TraversalException(String message) {
        super(message);
    }
}

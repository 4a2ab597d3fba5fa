package oracle.jdeveloper.db;

/**
 * Stand-in for the host IDE's failure of its connection store: a named connection could not be
 * read, opened or saved. The cause, when there is one, is the SQLException or IOException behind
 * it.
 */
public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

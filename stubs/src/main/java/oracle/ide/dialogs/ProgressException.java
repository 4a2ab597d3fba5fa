package oracle.ide.dialogs;

/**
 * Stand-in for the host IDE's failure of a ProgressRunnable: wraps what its work threw.
 */
public class ProgressException extends RuntimeException {
    public ProgressException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}

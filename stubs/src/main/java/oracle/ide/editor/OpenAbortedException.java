package oracle.ide.editor;

/**
 * Stand-in for the host IDE's signal, thrown from Editor.open, that the editor must not open.
 */
public class OpenAbortedException extends RuntimeException {
    public OpenAbortedException(String message) {
        super(message);
    }
}

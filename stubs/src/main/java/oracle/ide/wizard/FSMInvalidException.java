package oracle.ide.wizard;

/**
 * Stand-in for the host IDE's error of a wizard state machine that cannot run.
 */
public class FSMInvalidException extends Exception {
    public FSMInvalidException(String message) {
        super(message);
    }
}

package oracle.ide;

import java.util.EventObject;

/**
 * Stand-in for the host IDE's life-cycle event; its source is the main window.
 */
public class IdeEvent extends EventObject {
    public IdeEvent(Object source) {
        super(source);
    }
}

package oracle.ide.panels;

import java.util.EventObject;

/**
 * Stand-in for the host IDE's commit event of a wizard or dialog; its source is the wizard.
 */
public class ApplyEvent extends EventObject {
    private final Object _data;

    public ApplyEvent(Object source, Object data) {
        super(source);
        _data = data;
    }

    public Object getData() {
        return _data;
    }
}

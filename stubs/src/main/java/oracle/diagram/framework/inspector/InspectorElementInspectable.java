package oracle.diagram.framework.inspector;

import oracle.ide.Context;

/**
 * Stand-in for the host diagram framework's inspectable of an inspector element: the element the
 * property inspector shows (its target) and the context it is shown in.
 */
public class InspectorElementInspectable {
    private Object _target;
    private Context _context;

    public InspectorElementInspectable() {
    }

    public InspectorElementInspectable(Object target, Context context) {
        _target = target;
        _context = context;
    }

    public Object getTarget() {
        return _target;
    }

    public void setTarget(Object target) {
        _target = target;
    }

    public Context getContext() {
        return _context;
    }

    public void setContext(Context context) {
        _context = context;
    }
}

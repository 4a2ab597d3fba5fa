package oracle.ide.inspector;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's maker of the inspectable for a context, or null.
 */
public interface InspectableFactory {
    Inspectable getInspectable(Context context);
}

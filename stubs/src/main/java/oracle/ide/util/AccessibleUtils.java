package oracle.ide.util;

import javax.swing.JComponent;

/**
 * Stand-in for the host IDE's accessibility helpers.
 */
public final class AccessibleUtils {
    private AccessibleUtils() {
    }

    /** Sets the component's accessible name; unless force, only when it has none yet. */
    public static void updateAccessibleName(JComponent component, String name, boolean force) {
        if (component == null) {
            return;
        }
        if (force || component.getAccessibleContext().getAccessibleName() == null) {
            component.getAccessibleContext().setAccessibleName(name);
        }
    }
}

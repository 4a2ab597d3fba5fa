package oracle.ide.inspector;

import java.awt.Component;
import java.beans.Customizer;

/**
 * Stand-in for the host IDE's inspectable laid out from its property model: no customizer and no
 * extra tab pages unless a subclass gives them.
 */
public abstract class LayoutInspectable implements Inspectable {
    public Customizer getCustomizer() {
        return null;
    }

    public Component[] getAdditionalTabPages() {
        return new Component[0];
    }
}

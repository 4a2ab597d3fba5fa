package oracle.ide.inspector;

import javax.swing.JLabel;

/**
 * Stand-in for the host IDE's label of a property in the inspector.
 */
public class PropertyLabel extends JLabel {
    public PropertyLabel() {
    }

    public PropertyLabel(String text) {
        super(text);
    }
}

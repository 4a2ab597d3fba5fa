package javax.ide.view;

import java.awt.Component;

/**
 * Stand-in for the host IDE's holder of a GUI component.
 */
public class GUIPanel {
    private final Component _gui;

    public GUIPanel(Component gui) {
        _gui = gui;
    }

    public Component getGUI() {
        return _gui;
    }
}

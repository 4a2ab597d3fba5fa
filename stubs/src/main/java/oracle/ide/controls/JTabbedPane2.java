package oracle.ide.controls;

import javax.swing.JTabbedPane;

/**
 * Stand-in for the host IDE's tabbed pane.
 */
public class JTabbedPane2 extends JTabbedPane {
    public JTabbedPane2() {
    }

    public JTabbedPane2(int tabPlacement) {
        super(tabPlacement);
    }
}

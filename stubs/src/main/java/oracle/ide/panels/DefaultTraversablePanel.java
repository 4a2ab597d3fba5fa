package oracle.ide.panels;

import javax.swing.JPanel;

/**
 * Stand-in for the host IDE's page of a preferences dialog or wizard: onEntry reads the data of
 * the context into the page when it shows, onExit writes it back when it is left.
 */
public class DefaultTraversablePanel extends JPanel {
    public void onEntry(TraversableContext context) {
    }

    public void onExit(TraversableContext context) throws TraversalException {
    }
}

package oracle.ide.panels;

import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpUtils;

/**
 * Stand-in for the host IDE's page of a preferences dialog or wizard: onEntry reads the data of
 * the context into the page when it shows, onExit writes it back when it is left. The page keeps
 * its help topic, which a dialog's Help button finds.
 */
public class DefaultTraversablePanel extends JPanel {
    private String _helpID;

    public void onEntry(TraversableContext context) {
    }

    public void onExit(TraversableContext context) throws TraversalException {
    }

    public void setHelpID(String helpID) {
        _helpID = helpID;
        HelpUtils.setHelpID(this, helpID);
    }

    public String getHelpID() {
        return _helpID;
    }
}

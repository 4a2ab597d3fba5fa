package oracle.ide.help;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.help.HelpUtils;

/**
 * Stand-in for the host IDE's help system: ties help topics to components, and shows a topic
 * asked for by its id (the host's help contents are not here).
 */
public class HelpSystem {
    private static final HelpSystem _instance = new HelpSystem();

    private HelpSystem() {
    }

    public static HelpSystem getHelpSystem() {
        return _instance;
    }

    public void registerTopic(JComponent component, String topic) {
        HelpUtils.setHelpID(component, topic);
    }

    /** Shows which help topic was asked for, over the parent; null asks for none. */
    public void showHelp(Component parent, String topic) {
        JOptionPane.showMessageDialog(parent, topic != null ? "Help topic: " + topic : "No help topic.", "Help",
                                      JOptionPane.INFORMATION_MESSAGE);
    }
}

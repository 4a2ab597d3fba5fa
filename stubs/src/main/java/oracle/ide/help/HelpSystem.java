package oracle.ide.help;

import javax.swing.JComponent;

import oracle.bali.ewt.help.HelpUtils;

/**
 * Stand-in for the host IDE's help system: ties help topics to components.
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
}

package oracle.ide.help;

/**
 * Stand-in for the host IDE's help reference: a help topic id.
 */
public class HelpInfo {
    private final String _topic;

    public HelpInfo(String topic) {
        _topic = topic;
    }

    public String getTopic() {
        return _topic;
    }

    public String toString() {
        return _topic;
    }
}

package oracle.ide.wizard;

/**
 * Stand-in for the host IDE's wizard step: a title, the page class (a DefaultTraversablePanel made
 * through its no-argument constructor) and a help topic.
 */
public class Step {
    private final String _title;
    private final Class _pageClass;
    private final String _helpTopic;

    public Step(String title, Class pageClass, String helpTopic) {
        _title = title;
        _pageClass = pageClass;
        _helpTopic = helpTopic;
    }

    public String getTitle() {
        return _title;
    }

    public Class getPageClass() {
        return _pageClass;
    }

    public String getHelpTopic() {
        return _helpTopic;
    }
}

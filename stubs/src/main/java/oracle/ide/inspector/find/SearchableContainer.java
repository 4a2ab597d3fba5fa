package oracle.ide.inspector.find;

/**
 * Stand-in for the host IDE's searchable inspector part: finds the next match of a text.
 */
public interface SearchableContainer {
    boolean findText(String text, boolean regExp, boolean caseSensitive);
}

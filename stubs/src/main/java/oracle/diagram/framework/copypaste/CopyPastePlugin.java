package oracle.diagram.framework.copypaste;

/**
 * Stand-in for the host diagram framework's copy-and-paste plugin of a diagram: what can be pasted
 * into the diagram, and pasting it. The editor of a diagram registers one under this class.
 */
public interface CopyPastePlugin {
    boolean canPaste();

    void paste();
}

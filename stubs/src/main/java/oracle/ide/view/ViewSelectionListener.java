package oracle.ide.view;

/**
 * Stand-in for the host IDE's listener of view selection changes.
 */
public interface ViewSelectionListener {
    void viewSelectionChanged(ViewSelectionEvent event);
}

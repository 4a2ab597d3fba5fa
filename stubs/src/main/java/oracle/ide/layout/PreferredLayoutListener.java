package oracle.ide.layout;

/**
 * Stand-in for the host IDE's listener of an editor's preferred layout: told when the layout is
 * first set up and each time an editor of it opens.
 */
public interface PreferredLayoutListener {
    void onInitializeLayout(PreferredLayoutEvent event);

    void onPreferredLayoutActivate(PreferredLayoutEvent event);
}

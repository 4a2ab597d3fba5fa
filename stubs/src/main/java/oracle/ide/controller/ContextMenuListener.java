package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Stand-in for the host IDE's context menu listener: adds items before the menu shows, and may
 * handle the default action (a double click) of a context.
 */
public interface ContextMenuListener {
    void menuWillShow(ContextMenu menu);

    void menuWillHide(ContextMenu menu);

    boolean handleDefaultAction(Context context);
}

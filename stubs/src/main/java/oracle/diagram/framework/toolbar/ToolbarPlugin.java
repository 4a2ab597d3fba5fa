package oracle.diagram.framework.toolbar;

import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

/**
 * Stand-in for the host diagram framework's toolbar plugin of a diagram: the toolbar its editor
 * shows, brought up to date for each new selection. The editor registers it under this class.
 */
public interface ToolbarPlugin {
    Toolbar getToolbar(View view);

    void update(Context context);
}

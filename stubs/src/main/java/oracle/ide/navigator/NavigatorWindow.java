package oracle.ide.navigator;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTree;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.docking.DockableWindow;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;

/**
 * Stand-in for the host IDE's navigator window: a dockable window that shows a tree of Elements
 * in a TreeExplorer; its context carries the tree's selection. Its context menu offers the host's
 * Refresh where a controller enables it for the selection.
 */
public class NavigatorWindow extends DockableWindow {
    private final Context _context;
    private TreeExplorer _explorer;

    public NavigatorWindow(Context context, String viewId) {
        super(viewId);
        _context = context;
        getContextMenu().addContextMenuListener(new ContextMenuListener() {
            public void menuWillShow(ContextMenu menu) {
                IdeAction refresh = IdeAction.find(Ide.REFRESH_CMD_ID);
                if (refresh.updateAction(menu.getContext()) && refresh.isEnabled()) {
                    menu.add(menu.createMenuItem(refresh), MenuConstants.increment(MenuConstants.SECTION_DYNAMIC_CTXT_MENU));
                }
            }

            public void menuWillHide(ContextMenu menu) {
            }

            public boolean handleDefaultAction(Context context) {
                return false;
            }
        });
    }

    /** The context the window was made with. */
    public Context getInitialContext() {
        return _context;
    }

    /** Shows a tree with the root element. */
    public void setRoot(Element root) {
        _explorer = new TreeExplorer(root);
        _explorer.setWindow(this);
    }

    public TreeExplorer getTreeExplorer() {
        return _explorer;
    }

    public JTree getTree() {
        return _explorer == null ? null : _explorer.getTree();
    }

    public Component getGUI() {
        return _explorer == null ? null : _explorer.getGUI();
    }

    public Element[] getSelection() {
        return _explorer == null ? new Element[0] : _explorer.getSelection();
    }

    public Context getContext(EventObject event) {
        return getContext();
    }
}

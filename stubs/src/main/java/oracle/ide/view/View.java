package oracle.ide.view;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.model.Element;

/**
 * Stand-in for the host IDE's view: a GUI component with a selection, a context, a controller and
 * selection listeners.
 */
public abstract class View {
    private final CopyOnWriteArrayList<ViewSelectionListener> _selectionListeners =
        new CopyOnWriteArrayList<ViewSelectionListener>();
    private ContextMenu _contextMenu;

    public abstract Component getGUI();

    /** The selected elements; none by default. */
    public Element[] getSelection() {
        return new Element[0];
    }

    /** A context of this view and its selection. */
    public Context getContext() {
        return Context.newIdeContext(this);
    }

    public Context getContext(EventObject event) {
        return getContext();
    }

    /** The view's toolbar, shown above its GUI; none by default. */
    public Toolbar getToolbar() {
        return null;
    }

    public Controller getController() {
        return null;
    }

    public View getViewWithoutDecoration() {
        return this;
    }

    public String getTitleName() {
        return getTabName();
    }

    public String getTabName() {
        return getClass().getSimpleName();
    }

    public void addViewSelectionListener(ViewSelectionListener listener) {
        _selectionListeners.addIfAbsent(listener);
    }

    public void removeViewSelectionListener(ViewSelectionListener listener) {
        _selectionListeners.remove(listener);
    }

    /** Tells the selection listeners that the selection is now the view's current one. */
    protected void fireViewSelectionChanged() {
        ViewSelectionEvent event = new ViewSelectionEvent(this, getSelection());
        for (ViewSelectionListener l : _selectionListeners) {
            l.viewSelectionChanged(event);
        }
    }

    /** The context menu of this view, shown by showContextMenu. */
    public ContextMenu getContextMenu() {
        if (_contextMenu == null) {
            _contextMenu = new ContextMenu();
        }
        return _contextMenu;
    }

    /** Shows the view's context menu at the mouse event, for the view's context at that event. */
    public void showContextMenu(MouseEvent event) {
        getContextMenu().show(getContext(event), event.getComponent(), event.getX(), event.getY());
    }

    /** Asks the controllers of the toolbar's IdeActions to update them for the active context. */
    public static void updateToolbarActions(Component toolbar) {
        if (!(toolbar instanceof JComponent)) {
            return;
        }
        Context context = IdeAction.getActiveContext();
        for (Component c : ((JComponent) toolbar).getComponents()) {
            if (c instanceof javax.swing.AbstractButton) {
                Action a = ((javax.swing.AbstractButton) c).getAction();
                if (a instanceof IdeAction) {
                    ((IdeAction) a).updateAction(context);
                }
            }
        }
    }
}

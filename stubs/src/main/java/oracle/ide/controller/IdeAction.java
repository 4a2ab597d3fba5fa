package oracle.ide.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.view.View;

/**
 * Stand-in for the host IDE's command action: one action per command id, with a name, mnemonic,
 * icon and category, that asks its controllers (the active view's first) to handle and update it.
 */
public class IdeAction extends AbstractAction {
    /** Client property of a menu item or button that holds the Context its action runs in. */
    public static final String CONTEXT_PROPERTY = "oracle.ide.controller.IdeAction.context";

    private static final Map<Integer, IdeAction> _actions = new HashMap<Integer, IdeAction>();

    private final int _commandId;
    private final String _category;
    private final Object _data;
    private final CopyOnWriteArrayList<Controller> _controllers = new CopyOnWriteArrayList<Controller>();

    protected IdeAction(int commandId, String name, String category, Integer mnemonic, Icon icon,
                        Object data, boolean enabled) {
        super(name);
        _commandId = commandId;
        _category = category;
        _data = data;
        if (mnemonic != null) {
            putValue(MNEMONIC_KEY, mnemonic);
        }
        if (icon != null) {
            putValue(SMALL_ICON, icon);
        }
        setEnabled(enabled);
    }

    /** The action of the command id, made (named after the command) if there is none yet. */
    public static synchronized IdeAction get(int commandId) {
        IdeAction a = _actions.get(commandId);
        if (a == null) {
            a = get(commandId, null, Ide.getCmdName(commandId), null, null, null, null, true);
        }
        return a;
    }

    /** The action of the command id; made with the given values if there is none yet. */
    public static synchronized IdeAction get(int commandId, String commandClass, String name, String category,
                                             Integer mnemonic, Icon icon, Object data, boolean enabled) {
        IdeAction a = _actions.get(commandId);
        if (a == null) {
            a = new IdeAction(commandId, name, category, mnemonic, icon, data, enabled);
            _actions.put(commandId, a);
        }
        return a;
    }

    /**
     * The action of the command id. A command id handed out by Ide.createCmdID gets its action made
     * on first request; other ids without an action give null.
     */
    public static synchronized IdeAction find(int commandId) {
        IdeAction a = _actions.get(commandId);
        if (a == null && Ide.getCmdName(commandId) != null) {
            a = get(commandId);
        }
        return a;
    }

    public int getCommandId() {
        return _commandId;
    }

    public String getCategory() {
        return _category;
    }

    public Object getData() {
        return _data;
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public void setName(String name) {
        putValue(NAME, name);
    }

    /** Whether a toggle action is on. */
    public boolean getState() {
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void setState(boolean state) {
        putValue(SELECTED_KEY, state);
    }

    public void addController(Controller controller) {
        _controllers.addIfAbsent(controller);
    }

    public void removeController(Controller controller) {
        _controllers.remove(controller);
    }

    /** The context of the active view, or an empty context. */
    public static Context getActiveContext() {
        View view = Ide.getActiveView();
        return view == null ? Context.newIdeContext() : view.getContext();
    }

    /** Runs the command for the context held by the source component, else the active context. */
    public void actionPerformed(ActionEvent e) {
        Context context = null;
        Object source = e == null ? null : e.getSource();
        Component c = source instanceof Component ? (Component) source : null;
        while (c != null && context == null) {
            if (c instanceof JComponent) {
                context = (Context) ((JComponent) c).getClientProperty(CONTEXT_PROPERTY);
            }
            c = c instanceof JPopupMenu ? ((JPopupMenu) c).getInvoker() : c.getParent();
        }
        performAction(context == null ? getActiveContext() : context);
    }

    /**
     * Gives the command to the controller of the context's view, then to the action's
     * controllers, until one handles it.
     * @return whether one handled it
     */
    public boolean performAction(Context context) {
        return askControllers(context, c -> c.handleEvent(this, context));
    }

    /** Asks the controllers, in the same order, to update the action for the context. */
    public boolean updateAction(Context context) {
        return askControllers(context, c -> c.update(this, context));
    }

    /** Asks the controller of the context's view, then the action's controllers, until one answers true. */
    private boolean askControllers(Context context, Predicate<Controller> ask) {
        View view = context.getView();
        Controller viewController = view == null ? null : view.getController();
        if (viewController != null && ask.test(viewController)) {
            return true;
        }
        for (Controller c : _controllers) {
            if (c != viewController && ask.test(c)) {
                return true;
            }
        }
        return false;
    }
}

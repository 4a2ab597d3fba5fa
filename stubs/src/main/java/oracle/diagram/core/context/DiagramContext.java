package oracle.diagram.core.context;

import ilog.views.IlvManagerView;
import ilog.views.sdm.IlvSDMEngine;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.diagram.framework.action.Actions;
import oracle.diagram.framework.controller.modular.ModularController;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.view.View;

/**
 * Stand-in for the host diagram framework's diagram context: what belongs to one diagram shown in
 * a manager view, that is its editor (the diagram view), its plugins by kind and its controller.
 * It shows the editor's context menu, with the diagram's selection already made, on the
 * platform's popup trigger, and undoes (Ctrl+Z) and redoes (Ctrl+Y) through the undo filter that
 * is the model of the diagram's engine. The host's Edit commands (Cut, Copy, Paste, Delete) go on
 * the context menu and on their keys, and a double-click on a diagram object edits its properties;
 * each runs as an IdeAction of the diagram's IDE context when the action's update enables it.
 */
public class DiagramContext {
    /** The property of an IDE context that holds the diagram view the inspector shows. */
    public static final String ACTIVE_INSPECTED_VIEW = "oracle.diagram.inspector.ActiveInspectedView";

    /** The host's Edit commands Cut, Copy, Paste and Delete, and their keys. */
    private static final int[] EDIT_COMMANDS = { 17, 18, 19, 20 };
    private static final KeyStroke[] EDIT_KEYS = { KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK),
                                                   KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK),
                                                   KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK),
                                                   KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0) };

    private static final Map<IlvManagerView, DiagramContext> _contexts = new WeakHashMap<IlvManagerView, DiagramContext>();

    private final DiagramView _view;
    private final IlvManagerView _managerView;
    private final Map<Class, Object> _plugins = new LinkedHashMap<Class, Object>();
    private final ModularController _controller = new ModularController();

    public DiagramContext(DiagramView view, IlvManagerView managerView) {
        _view = view;
        _managerView = managerView;
        _contexts.put(managerView, this);
        managerView.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showContextMenu(e);
            }

            public void mouseReleased(MouseEvent e) {
                showContextMenu(e);
            }

            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) &&
                    _managerView.getManager().getGraphicAt(e.getPoint()) != null) {
                    perform(IdeAction.find(Actions.CMD_EDIT_PROPERTIES), e);
                }
            }
        });
        for (int i = 0; i < EDIT_COMMANDS.length; i++) {
            final IdeAction action = IdeAction.find(EDIT_COMMANDS[i]);
            managerView.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(EDIT_KEYS[i], action.getName());
            managerView.getActionMap().put(action.getName(), new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    perform(action, null);
                }
            });
        }
        if (view instanceof View) {
            ((View)view).getContextMenu().addContextMenuListener(new ContextMenuListener() {
                public void menuWillShow(ContextMenu menu) {
                    for (int id : EDIT_COMMANDS) {
                        menu.add(menu.createMenuItem(IdeAction.find(id)), MenuConstants.SECTION_EDIT_SELECT_ALL);
                    }
                }

                public void menuWillHide(ContextMenu menu) {
                }

                public boolean handleDefaultAction(Context context) {
                    return false;
                }
            });
        }
        managerView.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK), "undo");
        managerView.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK), "redo");
        managerView.getActionMap().put("undo", new AbstractAction("Undo") {
            public void actionPerformed(ActionEvent e) {
                SDMUndoFilter filter = getUndoFilter();
                if (filter != null) {
                    filter.undo();
                }
            }
        });
        managerView.getActionMap().put("redo", new AbstractAction("Redo") {
            public void actionPerformed(ActionEvent e) {
                SDMUndoFilter filter = getUndoFilter();
                if (filter != null) {
                    filter.redo();
                }
            }
        });
    }

    /**
     * @return the diagram context of the manager view, or null
     */
    public static DiagramContext getDiagramContext(IlvManagerView view) {
        return _contexts.get(view);
    }

    public DiagramView getDiagramView() {
        return _view;
    }

    public IlvManagerView getManagerView() {
        return _managerView;
    }

    /**
     * The diagram's controller, to which plugins and the editor add the controllers of their
     * actions.
     */
    public ModularController getController() {
        return _controller;
    }

    /**
     * Registers a plugin under the kind it is looked up by, such as ToolbarPlugin.class.
     */
    public void registerPlugin(Class kind, Object plugin) {
        _plugins.put(kind, plugin);
    }

    /**
     * @return the plugin registered under the kind, else the first registered plugin of that kind;
     *         null if none
     */
    public Object getPlugin(Class kind) {
        Object plugin = _plugins.get(kind);
        if (plugin == null) {
            for (Object p : _plugins.values()) {
                if (kind.isInstance(p)) {
                    return p;
                }
            }
        }
        return plugin;
    }

    /**
     * @return the context of the diagram view when it is an IDE view (else an empty one), with
     *         ACTIVE_INSPECTED_VIEW set to the diagram view
     */
    public Context getIdeContext(EventObject event) {
        Context context = _view instanceof View ? new Context(((View)_view).getContext(event)) : new Context();
        context.setProperty(ACTIVE_INSPECTED_VIEW, _view);
        return context;
    }

    private SDMUndoFilter getUndoFilter() {
        IlvSDMEngine engine = IlvSDMEngine.getSDMEngine(_managerView.getManager());
        return engine != null && engine.getModel() instanceof SDMUndoFilter ? (SDMUndoFilter)engine.getModel() : null;
    }

    /** Runs the action in the diagram's IDE context at the event, if its update enables it there. */
    private void perform(IdeAction action, EventObject event) {
        Context context = getIdeContext(event);
        action.updateAction(context);
        if (action.isEnabled()) {
            action.performAction(context);
        }
    }

    private void showContextMenu(MouseEvent e) {
        if (e.isPopupTrigger() && _view instanceof View) {
            ((View)_view).getContextMenu().show(getIdeContext(e), e.getComponent(), e.getX(), e.getY());
        }
    }
}

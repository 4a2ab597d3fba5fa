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

import oracle.diagram.framework.controller.modular.ModularController;
import oracle.diagram.sdm.undo.SDMUndoFilter;
import oracle.ide.Context;
import oracle.ide.view.View;

/**
 * Stand-in for the host diagram framework's diagram context: what belongs to one diagram shown in
 * a manager view, that is its editor (the diagram view), its plugins by kind and its controller.
 * It shows the editor's context menu, with the diagram's selection already made, on the
 * platform's popup trigger, and undoes (Ctrl+Z) and redoes (Ctrl+Y) through the undo filter that
 * is the model of the diagram's engine.
 */
public class DiagramContext {
    /** The property of an IDE context that holds the diagram view the inspector shows. */
    public static final String ACTIVE_INSPECTED_VIEW = "oracle.diagram.inspector.ActiveInspectedView";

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
        });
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

    private void showContextMenu(MouseEvent e) {
        if (e.isPopupTrigger() && _view instanceof View) {
            ((View)_view).getContextMenu().show(getIdeContext(e), e.getComponent(), e.getX(), e.getY());
        }
    }
}

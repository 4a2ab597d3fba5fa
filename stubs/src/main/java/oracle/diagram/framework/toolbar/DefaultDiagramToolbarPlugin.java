package oracle.diagram.framework.toolbar;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.controller.modular.ModularController;
import oracle.ide.Context;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

/**
 * Stand-in for the host diagram framework's toolbar plugin: it makes the toolbar once, on first
 * request, and on each update asks the controllers of the toolbar's actions to update them.
 * Subclasses add their own items in createToolbarImpl.
 */
public class DefaultDiagramToolbarPlugin implements ToolbarPlugin {
    private final DiagramContext _diagramContext;
    private Toolbar _toolbar;

    public DefaultDiagramToolbarPlugin(DiagramContext diagramContext) {
        _diagramContext = diagramContext;
    }

    public DiagramContext getDiagramContext() {
        return _diagramContext;
    }

    public Toolbar getToolbar(View view) {
        if (_toolbar == null) {
            _toolbar = createToolbarImpl(view);
        }
        return _toolbar;
    }

    public void update(Context context) {
        if (_toolbar != null) {
            View.updateToolbarActions(_toolbar);
        }
    }

    /**
     * Makes an empty toolbar and lets installControllerItems fill it for the diagram's controller.
     */
    protected Toolbar createToolbarImpl(View view) {
        Toolbar toolbar = new Toolbar();
        _toolbar = toolbar;
        installControllerItems(_diagramContext.getController());
        return toolbar;
    }

    /**
     * Puts items for the controller's actions on the toolbar being made; the stand-in's diagram
     * has no actions of its own, so the base puts none.
     */
    protected void installControllerItems(ModularController controller) {
    }
}

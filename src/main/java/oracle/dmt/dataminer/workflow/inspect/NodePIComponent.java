package oracle.dmt.dataminer.workflow.inspect;

import javax.ide.view.GUIPanel;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.ide.inspector.layout.CustomGUIComponent;

/**
 * A custom inspector component of the selected workflow node made of one page, which it refreshes
 * with each update.
 */
public abstract class NodePIComponent extends CustomGUIComponent {
    private Page<?> _gui;

    /** The page for the node of the proxy model. */
    protected abstract Page<?> createPage(PropertyModel model);

    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model) {
        _gui = createPage(model);
    }

    public void onUpdate(PropertyModel model) {
        _gui.updateUI(model);
    }

    /** A page that shows the node of a proxy model. */
    protected abstract static class Page<T extends Node> extends PIComponentPanel<T> {
        protected Page(PropertyModel model) {
            super(model);
        }

        /** Shows the node now selected. */
        protected abstract void updateUI(PropertyModel model);
    }
}

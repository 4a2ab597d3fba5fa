package oracle.ide.inspector.layout;

import javax.ide.view.GUIPanel;

import oracle.bali.inspector.PropertyModel;

/**
 * Stand-in for the host IDE's custom inspector component: made once with onInitialize, refreshed
 * with onUpdate, and told onApply when its values are to be kept.
 */
public abstract class CustomGUIComponent {
    public abstract GUIPanel getGUIPanel();

    public abstract void onInitialize(PropertyModel model);

    public void onUpdate(PropertyModel model) {
    }

    public void onApply(PropertyModel model) {
    }
}

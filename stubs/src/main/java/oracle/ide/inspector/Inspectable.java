package oracle.ide.inspector;

import java.awt.Component;
import java.beans.Customizer;

import oracle.bali.inspector.PropertyModel;

/**
 * Stand-in for the host IDE's inspectable: the object the property inspector shows and its
 * property model.
 */
public interface Inspectable {
    Object getTarget();

    PropertyModel getPropertyModel();

    Customizer getCustomizer();

    Component[] getAdditionalTabPages();
}

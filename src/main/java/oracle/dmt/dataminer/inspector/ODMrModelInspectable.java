/*
 * Inspector entry for an ODMrDataElement that keeps a copy of the caller's context and the target
 * element. It builds an ODMrModelPropertyModel for the element's repository object on the first
 * getPropertyModel call and reuses that model afterwards. It offers no customizer and no extra tab
 * pages.
 */
package oracle.dmt.dataminer.inspector;

import java.awt.Component;
import java.beans.Customizer;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.inspector.model.ODMrModelPropertyModel;
import oracle.ide.Context;
import oracle.ide.inspector.LayoutInspectable;

public class ODMrModelInspectable extends LayoutInspectable
{
    private Context _context;
    private ODMrDataElement _target;
    private PropertyModel _propertyModel;

    public ODMrModelInspectable(Context context, ODMrDataElement target) {
        setContext(context);
        _target = target;
    }

    public void setContext(Context context) {
        // Stores a new Context built from the given one rather than keeping the caller's instance.
        _context = new Context(context);
    }

    public Object getTarget() {
        return _target;
    }

    public PropertyModel getPropertyModel() {
        if (_propertyModel == null) {
            _propertyModel = new ODMrModelPropertyModel(_context, _target.getData());
        }
        return _propertyModel;
    }

    public Customizer getCustomizer() {
        // No customizer is available for this inspectable
        return null;
    }

    public Component[] getAdditionalTabPages() {
        // Return array of Swing tab pages
        return new Component[0];
    }
}

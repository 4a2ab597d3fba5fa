/*
 * Supplies the inspector with an ODMrModelInspectable for the current view selection, or null when
 * nothing is selected or the first selected element is not an ODMrDataElement.
 */
package oracle.dmt.dataminer.inspector;

import oracle.ide.Context;
import oracle.ide.inspector.Inspectable;
import oracle.ide.inspector.InspectableFactory;
import oracle.ide.model.Element;

public class ODMrInspectableFactory implements InspectableFactory {
    
    public Inspectable getInspectable(Context context) {
        Element[] selectedElem = context.getView().getSelection();
        if (selectedElem == null || 0 == selectedElem.length) {
            return null;
        }

        Inspectable insObj = null;
        // Only the first selected element is inspected.
        if (selectedElem[0] instanceof ODMrDataElement) {
            insObj = new ODMrModelInspectable(context, (ODMrDataElement) (selectedElem[0]));
        }
        return insObj;
    } 
}

package oracle.ide.view;

import java.util.EventObject;

import oracle.ide.model.Element;

/**
 * Stand-in for the host IDE's selection change event of a view.
 */
public class ViewSelectionEvent extends EventObject {
    private final Element[] _selection;

    public ViewSelectionEvent(View view, Element[] selection) {
        super(view);
        _selection = selection;
    }

    public View getView() {
        return (View) getSource();
    }

    public Element[] getSelection() {
        return _selection;
    }
}

package oracle.diagram.framework.palette.modular;

import oracle.diagram.core.context.DiagramContext;
import oracle.ide.palette2.PaletteItem;

/**
 * Stand-in for the host diagram framework's handler of one type of palette item: it starts
 * creating a picked item in a diagram (for example by setting an interactor on the diagram's
 * manager view).
 */
public interface PaletteItemTypeHandler {
    void paletteItemSelected(PaletteItem item, DiagramContext context);
}

package oracle.diagram.framework.palette.modular;

import java.util.HashMap;
import java.util.Map;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.palette.PalettePlugin;
import oracle.ide.palette2.PaletteItem;

/**
 * Stand-in for the host diagram framework's palette plugin made of handlers, one per item type:
 * a picked item goes to the handler registered for its type.
 */
public class ModularPalettePlugin implements PalettePlugin {
    private final DiagramContext _context;
    private final Map<String, PaletteItemTypeHandler> _handlers = new HashMap<String, PaletteItemTypeHandler>();

    public ModularPalettePlugin(DiagramContext context) {
        _context = context;
    }

    public DiagramContext getDiagramContext() {
        return _context;
    }

    public void registerPaletteItemTypeHandler(String type, PaletteItemTypeHandler handler) {
        _handlers.put(type, handler);
    }

    /**
     * @return the handler registered for the type, or null
     */
    public PaletteItemTypeHandler getPaletteItemTypeHandler(String type) {
        return _handlers.get(type);
    }

    public void paletteItemSelected(PaletteItem item) {
        PaletteItemTypeHandler handler = _handlers.get(item.getType());
        if (handler != null) {
            handler.paletteItemSelected(item, _context);
        }
    }
}

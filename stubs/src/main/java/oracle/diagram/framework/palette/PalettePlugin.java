package oracle.diagram.framework.palette;

import oracle.ide.palette2.PaletteItem;

/**
 * Stand-in for the host diagram framework's palette plugin of a diagram: it is told when the user
 * picks an item of the palette, to create that item in the diagram.
 */
public interface PalettePlugin {
    void paletteItemSelected(PaletteItem item);
}

package oracle.ide.palette2;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's palette item: an id, the type its handler knows it by, a label and
 * an icon.
 */
public class PaletteItem {
    private final String _id;
    private final String _type;
    private final String _label;
    private final Icon _icon;

    public PaletteItem(String id, String type, String label, Icon icon) {
        _id = id;
        _type = type;
        _label = label;
        _icon = icon;
    }

    public String getId() {
        return _id;
    }

    public String getType() {
        return _type;
    }

    public String getLabel() {
        return _label;
    }

    public Icon getIcon() {
        return _icon;
    }

    public String toString() {
        return _label;
    }
}

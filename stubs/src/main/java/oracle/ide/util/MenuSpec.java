package oracle.ide.util;

import javax.swing.Icon;

/**
 * Stand-in for the host IDE's menu specification: the label, mnemonic and icon of a menu entry.
 */
public class MenuSpec {
    private final String _label;
    private final Integer _mnemonic;
    private final Icon _icon;

    public MenuSpec(String label, Integer mnemonic, Icon icon) {
        _label = label;
        _mnemonic = mnemonic;
        _icon = icon;
    }

    public String getLabel() {
        return _label;
    }

    public Integer getMnemonic() {
        return _mnemonic;
    }

    public Icon getIcon() {
        return _icon;
    }
}

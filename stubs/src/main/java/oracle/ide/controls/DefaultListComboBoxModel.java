package oracle.ide.controls;

import javax.swing.DefaultComboBoxModel;

/**
 * Stand-in for the host IDE's combo box model over an array of items.
 */
public class DefaultListComboBoxModel extends DefaultComboBoxModel<Object> {
    public DefaultListComboBoxModel(Object[] items) {
        super(items);
    }
}

package oracle.ide.controls;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Stand-in for the host IDE's renderer of list items that are JLabels: shows each label's text,
 * icon and tooltip.
 */
public class JLabelListCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                  boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        if (value instanceof JLabel) {
            JLabel l = (JLabel) value;
            setText(l.getText());
            setIcon(l.getIcon());
            setToolTipText(l.getToolTipText());
        }
        return this;
    }
}

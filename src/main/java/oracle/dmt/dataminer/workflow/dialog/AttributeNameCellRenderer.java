package oracle.dmt.dataminer.workflow.dialog;

import javax.swing.Icon;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;

/**
 * Shows an attribute's name with an icon for its status. Any status other than VALID gets the
 * invalid icon. The value must be an AttributeType.
 */
public class AttributeNameCellRenderer extends DefaultTableCellRenderer {

    private Icon validIcon;
    private Icon invalidIcon;

    public AttributeNameCellRenderer(Icon validIcon, Icon invalidIcon) {
        super();
        this.validIcon = validIcon;
        this.invalidIcon = invalidIcon;
    }

    @Override
    public void setValue(Object value) {

        AttributeType attribute = (AttributeType) value;
        setText(attribute.getName());

        if (attribute.getStatus().equals(AttributeStatus.VALID)) {
            setIcon(validIcon);
        } else {
            setIcon(invalidIcon);
        }
    }
}

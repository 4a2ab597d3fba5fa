/*
 * Shows the input columns of a data profile node as a read-only list. initUI drops attributes
 * whose status is INVALID and shows the rest, all checked and not editable, under a note that all
 * columns are selected. doWork always returns true, so this panel never keeps the dialog from
 * closing on OK.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.DataProfileNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.Context;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * The attributes a data profile node profiles: every valid column of its input, listed here.
 */
public class DataProfileAttributesPanel extends AbstractDialogPanel implements DataConsumerAttributesDialog.Panel {
    private final List<AttributeType> _attributes;

    public DataProfileAttributesPanel(Context context, DataProfileNode node, List<AttributeType> attributes) {
        super(context, node);
        // The list is kept as passed in and read once by initUI, so it must not be null; the loop
        // there would fail on null.
        _attributes = attributes;
        initRes();
        initUI();
    }

    public void initRes() {
    }

    public void initUI() {
        // Only INVALID status is filtered out; any other status, null included, keeps the column
        // in the list.
        List<AttributeType> valid = new java.util.ArrayList<AttributeType>();
        for (AttributeType attribute : _attributes)
            if (attribute.getStatus() != AttributeStatus.INVALID)
                valid.add(attribute);
        // Null names check every row and false makes the check box column read-only, so the user
        // sees the full set but cannot change it.
        JTable table = new JTable(new AttributeCheckTableModel(valid, null, false));
        table.getColumnModel().getColumn(AttributeCheckTableModel.SELECTED).setMaxWidth(40);
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        titled.setComponent(new JScrollPane(table));
        titled.setLabel(new JLabel(DataDialogsLrb.get("SELECTED_LABEL")));
        setLayout(new BorderLayout(0, 6));
        add(new JLabel(DataDialogsLrb.get("DATA_PROFILE_ALL_COLUMNS_SELECTED")), BorderLayout.NORTH);
        add(titled, BorderLayout.CENTER);
    }

    /** The profile keeps no column list of its own, so there is nothing to write. */
    public boolean doWork() {
        return true;
    }
}

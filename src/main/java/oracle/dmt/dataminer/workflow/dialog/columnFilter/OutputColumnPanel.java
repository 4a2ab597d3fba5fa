package oracle.dmt.dataminer.workflow.dialog.columnFilter;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.panels.TraversableContext;

/**
 * Panel of an OutputColumnDialog: the columns the node passes on (name and type, read only) and
 * the sampling check box. It fills itself once the dialog state is loaded.
 */
public class OutputColumnPanel extends AbstractPropertiesDialogPanel {
    private final DefaultTableModel _tableModel =
        new DefaultTableModel(new Object[] { DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_ATTRIBUTE),
                                             DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_DATA_TYPE) }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    private final JCheckBox jSampling = new JCheckBox(DialogsLrb.get(DialogsLrb.COLUMN_FILTER_SETTING_SAMPLING));

    public OutputColumnPanel(TraversableContext context) {
        super(context);
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jSampling.setEnabled(false);
        add(jSampling, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(new JTable(_tableModel));
        scroll.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_TABLE_TITLE)));
        add(scroll, BorderLayout.CENTER);
        new LoadUI(DialogsLrb.get(DialogsLrb.ERROR_TITLE), DialogsLrb.get(DialogsLrb.COLUMN_FILTER_NODE_EDIT_ERROR_MESG)).start();
    }

    public void initializeFromState(AbstractPropertiesDialogState state) {
        OutputColumnDialog.ColumnsState columns = (OutputColumnDialog.ColumnsState)state;
        _tableModel.setRowCount(0);
        for (AttributeType a : columns.getColumns()) {
            String name = a.getAlias() != null && a.getAlias().trim().length() > 0 ? a.getAlias() : a.getName();
            _tableModel.addRow(new Object[] { name, a.getDataType() });
        }
        jSampling.setSelected(columns.isSampling());
        jSampling.setEnabled(true);
    }

    /**
     * Hands the check box's state to the dialog state; nothing before the state is loaded.
     */
    public void processInput() {
        if (isLoaded()) {
            ((OutputColumnDialog.ColumnsState)getState()).setSampling(jSampling.isSelected());
        }
    }
}

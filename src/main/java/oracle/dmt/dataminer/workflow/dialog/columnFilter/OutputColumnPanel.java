/*
 * Shows a data node's columns from the dialog's ColumnsState and collects the user's output,
 * automatic and sampling choices back into it. initializeFromState copies the state's columns,
 * works out which are ticked, and rebuilds the top area from the settings the node has.
 * processInput turns the ticks into a list of excluded names and passes it, with the sample and
 * automatic settings, to state.setInput. The table model shifts its columns by one when an Output
 * column exists.
 */
package oracle.dmt.dataminer.workflow.dialog.columnFilter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.dialog.sample.SampleSettingsPanel;
import oracle.dmt.dataminer.workflow.inspect.columnFilterDetails.ColumnFilterDetailsPIPropertyLrb;
import oracle.dmt.dataminer.workflow.model.AbstractTransformNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.ide.panels.TraversableContext;

/**
 * Panel of an OutputColumnDialog: the node's columns (name and type), each with an Output check
 * box where the node can exclude columns, the automatic settings check box where the node has it,
 * the sample settings where the node has them, and else the sampling check box. It fills itself
 * once the dialog state is loaded.
 */
public class OutputColumnPanel extends AbstractPropertiesDialogPanel {
    /**
     * Parallel lists: _output.get(i) tells whether _columns.get(i) is ticked for output.
     */
    private final List<AttributeType> _columns = new ArrayList<AttributeType>();
    private final List<Boolean> _output = new ArrayList<Boolean>();
    /**
     * True when the state's excluded list is non-null. It adds the Output column and makes
     * processInput build an excluded list.
     */
    private boolean _excludable;
    private final ColumnTableModel _tableModel = new ColumnTableModel();
    private final JCheckBox jSampling = new JCheckBox(DialogsLrb.get(DialogsLrb.COLUMN_FILTER_SETTING_SAMPLING));
    private final JCheckBox jAuto = new JCheckBox(ColumnFilterDetailsPIPropertyLrb.get(ColumnFilterDetailsPIPropertyLrb.PREF_AUTOMATE_SETTING));
    private final SampleSettingsPanel jSample = new SampleSettingsPanel();
    /**
     * Top area, refilled by initializeFromState with the automatic check box and either the sample
     * panel or the sampling check box.
     */
    private final JPanel jTop = new JPanel(new BorderLayout());

    public OutputColumnPanel(TraversableContext context) {
        super(context);
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Kept disabled until the state's settings are loaded.
        jSampling.setEnabled(false);
        jTop.add(jSampling, BorderLayout.NORTH);
        add(jTop, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(new JTable(_tableModel));
        scroll.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_TABLE_TITLE)));
        add(scroll, BorderLayout.CENTER);
        jAuto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Refreshes the table when automatic is toggled, so the ticks show as all on and
                // read-only, or return to the user's own.
                _tableModel.fireTableDataChanged();
            }
        });
        new LoadUI(DialogsLrb.get(DialogsLrb.ERROR_TITLE), DialogsLrb.get(DialogsLrb.COLUMN_FILTER_NODE_EDIT_ERROR_MESG)).start();
    }

    public void initializeFromState(AbstractPropertiesDialogState state) {
        OutputColumnDialog.ColumnsState columns = (OutputColumnDialog.ColumnsState)state;
        _columns.clear();
        _output.clear();
        _columns.addAll(columns.getColumns());
        _excludable = columns.getExcluded() != null;
        List<String> names = new ArrayList<String>();
        for (AttributeType a : _columns) {
            // The sample panel receives the columns' output names.
            names.add(AbstractTransformNode.outputName(a));
            // A column is ticked unless the node can exclude columns and lists its name as
            // excluded.
            _output.add(!_excludable || !columns.getExcluded().contains(a.getName()));
        }
        // Clears the top area, which the constructor filled with the sampling check box, so each
        // call rebuilds it for this node.
        jTop.removeAll();
        if (columns.getAutoSpec() != null) {
            jAuto.setSelected(columns.getAutoSpec() == AutoSpecType.YES);
            jTop.add(jAuto, BorderLayout.NORTH);
        }
        if (columns.getSampleSettings() != null) {
            jSample.setSettings(columns.getSampleSettings(), names);
            jSample.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get(DialogsLrb.COLUMN_FILTER_SETTING_SAMPLING)));
            jTop.add(jSample, BorderLayout.CENTER);
        } else {
            jTop.add(jSampling, BorderLayout.CENTER);
        }
        jSampling.setSelected(columns.isSampling());
        jSampling.setEnabled(true);
        // A structure change, because the number of columns depends on _excludable.
        _tableModel.fireTableStructureChanged();
        revalidate();
    }

    /**
     * Hands the check boxes and sample settings to the dialog state; nothing before the state is
     * loaded.
     */
    public void processInput() {
        if (!isLoaded()) {
            return;
        }
        OutputColumnDialog.ColumnsState state = (OutputColumnDialog.ColumnsState)getState();
        // Stays null when the node cannot exclude columns; the state then writes no excluded list.
        List<String> excluded = null;
        if (_excludable) {
            excluded = new ArrayList<String>();
            for (int i = 0; i < _columns.size(); i++)
                if (!_output.get(i) && !jAuto.isSelected())
                    excluded.add(_columns.get(i).getName());
        }
        // Sample and automatic settings are passed only where the state has them, else null.
        state.setInput(jSampling.isSelected(), excluded,
                       state.getSampleSettings() == null ? null : jSample.getSettings(),
                       state.getAutoSpec() == null ? null : jAuto.isSelected() ? AutoSpecType.YES : AutoSpecType.NO);
    }

    /**
     * The Output check box (where columns can be excluded), the name and the type of each column.
     */
    private class ColumnTableModel extends AbstractTableModel {
        /**
         * 1 when the Output column is shown, which shifts the other columns right by one.
         */
        private int offset() {
            return _excludable ? 1 : 0;
        }

        public int getRowCount() {
            return _columns.size();
        }

        public int getColumnCount() {
            return 2 + offset();
        }

        public String getColumnName(int column) {
            String[] names = { DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_OUTPUT), DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_ATTRIBUTE),
                               DialogsLrb.get(DialogsLrb.COLUMN_FILTER_COLUMN_DATA_TYPE) };
            // Maps a table column to the header array. With an Output column, 0, 1 and 2 give
            // Output, name and type; without one, 0 and 1 give name and type.
            return names[column + 1 - offset()];
        }

        public Class<?> getColumnClass(int column) {
            return column < offset() ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int column) {
            // Only the Output column is editable, and not while automatic is selected.
            return column < offset() && !jAuto.isSelected();
        }

        public Object getValueAt(int row, int column) {
            AttributeType a = _columns.get(row);
            switch (column + 1 - offset()) {
                case 0:
                    // With automatic on every row reads as ticked, but _output keeps the user's
                    // ticks for when it is turned off.
                    return _output.get(row) || jAuto.isSelected();
                case 1:
                    return AbstractTransformNode.outputName(a);
                default:
                    return a.getDataType();
            }
        }

        public void setValueAt(Object value, int row, int column) {
            // Only the Output column reaches here; any value but Boolean.TRUE counts as unticked.
            _output.set(row, Boolean.TRUE.equals(value));
        }
    }
}

/*
 * Keeps a working list of the join's output columns, built from the parent editor's columns when
 * the panel is created, and hands it back through the parent's setOutputColumns after each change.
 * The auto checkbox, the add and remove buttons and alias edits in the table each change that list
 * and then call changed(true). That call marks the panel dirty, refreshes the table and updates
 * the controls. The name generator from the parent records which output names are taken. Each
 * added column goes through JoinNode.makeUnique with it, and each removal or alias change takes
 * the old name out of it, so the generator and the list must be changed together. The column-count
 * and alias-length limits are checked in this panel.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinOutputColumnsType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Columns tab of the join editor: the output columns of the join, each a column of an input node
 * with an alias that keeps the output names unique. With automatic settings every input column is
 * output. Works on the editor's copy and tells whether it changed it.
 */
public class OutputColumnPanel extends AbstractDialogPanel {
    /**
     * Both automatic mode and add stop appending once the list holds this many columns, and the
     * rest are dropped without a message; with 1200 input columns, auto mode keeps the first 1000.
     */
    private static final int MAX_COLUMNS = 1000;
    /**
     * Alias edits check this limit against the effective output name: the alias, or the column
     * name when the alias is blank.
     */
    private static final int MAX_NAME_LENGTH = 30;

    private final JoinEditorPanel _parent;
    private final JoinOutputColumnsType _columns;
    private final JoinNode.JoinOutputColumnNameGenerator _names;
    /**
     * Once a change sets this flag, nothing in this panel clears it, because changed only ORs into
     * it.
     */
    private boolean _dirty = false;

    private final ColumnTableModel _tableModel = new ColumnTableModel();
    private JTable jTable;
    private JCheckBox jAuto;
    private JButton jAdd, jRemove;
    private JLabel jCount;

    public OutputColumnPanel(Context context, JoinNode node, JoinEditorPanel parent) {
        super(context, node);
        _parent = parent;
        // A null result is replaced by an empty columns object, so later code can call
        // getAttribute without a null check.
        JoinOutputColumnsType columns = (JoinOutputColumnsType)MetaDataHelper.copyMetadataObject(parent.getOutputColumns());
        _columns = columns == null ? new JoinOutputColumnsType() : columns;
        _names = parent.getOutputColumnNameGenerator();
        initRes();
        initUI();
    }

    public void initRes() {
    }

    public void initUI() {
        jTable = new JTable(_tableModel);
        // The mnemonic ampersand is removed from the resource text because these Swing controls
        // would otherwise show it literally.
        jAuto = new JCheckBox(DialogsLrb.get(DialogsLrb.JOIN_DATA_AUTO_SETTING).replace("&", ""),
                              _columns.getAutoSpec() == AutoSpecType.YES);
        jAdd = new JButton(DialogsLrb.get(DialogsLrb.JOIN_KEY_ADD_BTN).replace("&", ""));
        jRemove = new JButton(DialogsLrb.get(DialogsLrb.JOIN_REMOVE_BTN).replace("&", ""));
        jCount = new JLabel();
        jAuto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { setAuto(jAuto.isSelected()); }
        });
        jAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { addColumns(); }
        });
        jRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { removeColumns(); }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttons.add(jAuto);
        buttons.add(jAdd);
        buttons.add(jRemove);
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(buttons, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(jTable);
        scroll.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get(DialogsLrb.JOIN_DATA_TABLE_TITLE)));
        add(scroll, BorderLayout.CENTER);
        add(jCount, BorderLayout.SOUTH);
        // Passing false shows the initial table, count and control states without marking the
        // panel dirty or pushing the list to the parent.
        changed(false);
    }

    private void enableControls() {
        // Add, remove and alias editing are open only in manual mode on a writable node, while the
        // checkbox depends on writability alone.
        boolean editable = isWritable() && !jAuto.isSelected();
        jAuto.setEnabled(isWritable());
        jAdd.setEnabled(editable);
        jRemove.setEnabled(editable);
        jCount.setText(MessageFormat.format(DialogsLrb.get(DialogsLrb.JOIN_DATA_COLUMN_SPECIFIED), _columns.getAttribute().size()));
    }

    private void changed(boolean dirty) {
        _dirty |= dirty;
        // Only a real change pushes the list to the parent, so a refresh alone never alters what
        // the parent holds.
        if (dirty)
            _parent.setOutputColumns(_columns);
        _tableModel.fireTableDataChanged();
        enableControls();
    }

    private List<AttributeType> inputColumns() {
        return ((JoinNode)_data).getInputColumns(new ArrayList<AttributeType>());
    }

    /**
     * The input column as an output column, its alias made unique among the output names.
     */
    private AttributeType outputColumn(AttributeType input) {
        // Clearing the alias first makes makeUnique start from the plain column name rather than
        // from an alias left over on the input object.
        input.setAlias(null);
        return JoinNode.makeUnique(input, _names);
    }

    private void setAuto(boolean auto) {
        if (auto) {
            // If the user declines, the box is unticked again and the columns and mode stay as
            // they were.
            if (!MessageDialog.confirm(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_DATA_AUTO_SETTING_ON), DialogsLrb.get(DialogsLrb.WARNING_TITLE), null)) {
                jAuto.setSelected(false);
                return;
            }
            // Every current output name is released before the list is rebuilt, so the regenerated
            // columns can take those names again.
            for (AttributeType a : _columns.getAttribute())
                _names.removeUniqueName(JoinNode.outputName(a));
            _columns.getAttribute().clear();
            for (AttributeType a : inputColumns()) {
                if (_columns.getAttribute().size() < MAX_COLUMNS)
                    _columns.getAttribute().add(outputColumn(a));
            }
        }
        // Turning auto off keeps the current columns and only switches the mode, which makes them
        // editable by hand.
        _columns.setAutoSpec(auto ? AutoSpecType.YES : AutoSpecType.NO);
        changed(true);
    }

    /**
     * Offers the input columns not yet output, and outputs those the user picks.
     */
    private void addColumns() {
        DefaultListModel candidates = new DefaultListModel();
        List<AttributeType> inputs = new ArrayList<AttributeType>();
        for (AttributeType a : inputColumns()) {
            boolean used = false;
            // A column counts as already output only when both its name and its node id match, so
            // the same name from another input node is still offered.
            for (AttributeType c : _columns.getAttribute())
                used |= c.getName().equals(a.getName()) && Objects.equals(c.getNodeId(), a.getNodeId());
            if (!used) {
                inputs.add(a);
                candidates.addElement(JoinNode.outputName(a));
            }
        }
        JList list = new JList(candidates);
        JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_DATA_DIALOG_TITLE), JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
        dlg.setContent(new JScrollPane(list));
        dlg.setResizable(true);
        // Cancel returns before anything is added, so nothing is marked dirty.
        if (!WizardLauncher.runDialog(dlg))
            return;
        // Selected indices index straight into inputs because the list model and inputs were
        // filled together in the same order.
        for (int i : list.getSelectedIndices()) {
            if (_columns.getAttribute().size() < MAX_COLUMNS)
                _columns.getAttribute().add(outputColumn(inputs.get(i)));
        }
        changed(true);
    }

    private void removeColumns() {
        int[] rows = jTable.getSelectedRows();
        if (rows.length == 0 ||
            !MessageDialog.confirm(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_DATA_REMOVE_ATTRIBUTE), DialogsLrb.get(DialogsLrb.WARNING_TITLE), null))
            return;
        // Removing from the highest selected row down keeps the lower indices valid; with rows
        // {1,3}, removing 1 first would shift the old row 3 to index 2.
        for (int i = rows.length - 1; i >= 0; i--)
            _names.removeUniqueName(JoinNode.outputName(_columns.getAttribute().remove(rows[i])));
        changed(true);
    }

    public boolean isDirty() {
        return _dirty;
    }

    public JoinOutputColumnsType getOutputColumns() {
        return _columns;
    }

    /**
     * Name and type, and the alias, which the user may edit while settings are manual.
     */
    private class ColumnTableModel extends AbstractTableModel {
        /**
         * The header order matches getValueAt: 0 name, 1 alias, 2 data type.
         */
        private final String[] _headers = { DialogsLrb.get(DialogsLrb.JOIN_ATTR_NAME), DialogsLrb.get(DialogsLrb.JOIN_ATTR_ALIAS),
                                            DialogsLrb.get(DialogsLrb.JOIN_DATA_TYPE) };

        public int getRowCount() { return _columns.getAttribute().size(); }

        public int getColumnCount() { return _headers.length; }

        public String getColumnName(int column) { return _headers[column]; }

        public boolean isCellEditable(int row, int column) {
            // Only the alias column can be edited, and only under the same conditions that enable
            // the add and remove buttons.
            return column == 1 && isWritable() && !jAuto.isSelected();
        }

        public Object getValueAt(int row, int column) {
            AttributeType a = _columns.getAttribute().get(row);
            return column == 0 ? a.getName() : column == 1 ? a.getAlias() : a.getDataType();
        }

        public void setValueAt(Object value, int row, int column) {
            AttributeType a = _columns.getAttribute().get(row);
            // A null or blank entry means no alias, so the output name falls back to the column
            // name.
            String alias = value == null ? "" : value.toString().trim();
            String old = JoinNode.outputName(a);
            String now = alias.length() == 0 ? a.getName() : alias;
            // An unchanged effective name returns early; typing EMP_ID for an unaliased column
            // EMP_ID therefore neither raises the duplicate error nor marks the panel dirty.
            if (now.equals(old))
                return;
            // Each rejected edit shows an error and returns before anything changes, so the cell
            // keeps its old alias.
            if (now.length() > MAX_NAME_LENGTH) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_DATA_ALIAS_TOO_LONG), DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
                return;
            }
            if (_names.doesNameExist(now)) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_DATA_ALIAS_DUPLICATE), DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
                return;
            }
            // The old name is released before the new one is added, so the generator holds one
            // name per column.
            _names.removeUniqueName(old);
            _names.addUniqueName(now);
            // A blank alias is stored as null rather than an empty string.
            a.setAlias(alias.length() == 0 ? null : alias);
            changed(true);
        }
    }
}

/*
 * Edits the key pairs of a join node's editor: each pair names a column of one input and a column
 * of another, with a join type, or the join is made cartesian with no keys. The constructor
 * gathers the inputs that are DataProviders and a copy of the editor's key columns. The combo
 * boxes at the top pick two inputs and one column of each; Add appends a pair and Remove deletes
 * the selected rows. Every edit goes through changed(), which marks the panel dirty, passes the
 * keys and the input ids back to the JoinEditorPanel, refreshes the key table and resets which
 * controls are enabled.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.DataProvider;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinSourceNodesType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Join tab of the join editor: the key column pairs that join the input nodes, or a cartesian
 * join, and whether pairs on columns missing from the inputs are removed automatically. Works on
 * the editor's copy of the key columns and tells whether it changed them.
 */
public class JoinColumnPanel extends AbstractDialogPanel {
    /**
     * Shown in the join type box; addKey stores the chosen one upper-cased, so "Left Outer" is
     * saved as "LEFT OUTER".
     */
    private static final String[] JOIN_TYPES = { "Inner", "Left Outer", "Right Outer" };

    private final JoinEditorPanel _parent;
    /**
     * The parents that are DataProviders, in findParentNodes order; they fill both input boxes and
     * supply node names for the key table.
     */
    private final List<DataProvider> _sources = new ArrayList<DataProvider>();
    /**
     * The key list this panel edits; changed() passes this same object to the editor each time.
     */
    private final JoinKeyColumnsType _keys;
    /**
     * The editor's cartesian setting when the panel was built, used only for the checkbox's
     * starting state.
     */
    private final boolean _startCartesian;
    private boolean _dirty = false;

    private final KeyTableModel _tableModel = new KeyTableModel();
    private JTable jKeyTable;
    private JCheckBox jCartesian;
    private JCheckBox jAutoKeys;
    private JComboBox jSource1, jSource2, jColumn1, jColumn2, jJoinType;
    private JButton jAdd, jRemove;

    public JoinColumnPanel(Context context, JoinNode node, JoinEditorPanel parent) {
        super(context, node);
        _parent = parent;
        for (AbstractNode p : node.findParentNodes()) {
            if (p instanceof DataProvider)
                _sources.add((DataProvider)p);
        }
        // Works on the result of MetaDataHelper.copyMetadataObject; when that is null, the panel
        // starts with an empty key list.
        JoinKeyColumnsType keys = (JoinKeyColumnsType)MetaDataHelper.copyMetadataObject(parent.getKeyColumns());
        _keys = keys == null ? new JoinKeyColumnsType() : keys;
        _startCartesian = parent.isCartesianJoin();
        initRes();
        initUI();
    }

    public void initRes() {
    }

    public void initUI() {
        jKeyTable = new JTable(_tableModel);
        jCartesian = new JCheckBox(DialogsLrb.get(DialogsLrb.JOIN_KEY_CARTESIAN_SETTING), _startCartesian);
        jAutoKeys = new JCheckBox(DialogsLrb.get(DialogsLrb.JOIN_KEY_AUTO_SETTING).replace("&", ""), _keys.getAutoSpec() == AutoSpecType.YES);
        jAutoKeys.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Auto specification follows the checkbox and counts as a change, like any key
                // edit.
                _keys.setAutoSpec(jAutoKeys.isSelected() ? AutoSpecType.YES : AutoSpecType.NO);
                changed();
            }
        });
        jSource1 = new JComboBox(new DefaultComboBoxModel(_sources.toArray()));
        jSource2 = new JComboBox(new DefaultComboBoxModel(_sources.toArray()));
        jColumn1 = new JComboBox();
        jColumn2 = new JComboBox();
        jJoinType = new JComboBox(JOIN_TYPES);
        jAdd = new JButton(DialogsLrb.get(DialogsLrb.JOIN_KEY_ADD_BTN).replace("&", ""));
        jRemove = new JButton(DialogsLrb.get(DialogsLrb.JOIN_REMOVE_BTN).replace("&", ""));
        // With two or more inputs, the right box starts on the second one, so the default pair is
        // not a self join; with one input, both boxes show it and addKey refuses it.
        if (_sources.size() > 1)
            jSource2.setSelectedIndex(1);
        // Each column box is filled here and again whenever its input box changes, so it lists
        // only that input's columns.
        fillColumns(jSource1, jColumn1);
        fillColumns(jSource2, jColumn2);

        jSource1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { fillColumns(jSource1, jColumn1); }
        });
        jSource2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { fillColumns(jSource2, jColumn2); }
        });
        jAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { addKey(); }
        });
        jRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { removeKeys(); }
        });
        jCartesian.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { setCartesian(jCartesian.isSelected()); }
        });

        // Two rows of five cells: the labels, then under each label its control in the same order.
        JPanel add = new JPanel(new GridLayout(2, 5, 5, 2));
        add.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_KEY_SOURCE_NAME1).replace("&", "")));
        add.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_NAME1)));
        add.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_JOIN)));
        add.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_KEY_SOURCE_NAME2).replace("&", "")));
        add.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_NAME2)));
        add.add(jSource1);
        add.add(jColumn1);
        add.add(jJoinType);
        add.add(jSource2);
        add.add(jColumn2);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttons.add(jAdd);
        buttons.add(jRemove);
        buttons.add(jCartesian);
        buttons.add(jAutoKeys);
        JPanel north = new JPanel(new BorderLayout());
        north.add(add, BorderLayout.CENTER);
        north.add(buttons, BorderLayout.SOUTH);

        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(north, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(jKeyTable);
        scroll.setBorder(BorderFactory.createTitledBorder(DialogsLrb.get(DialogsLrb.JOIN_KEY_TABLE_TITLE)));
        add(scroll, BorderLayout.CENTER);
        // Sets the starting state, so with cartesian on the key controls begin disabled.
        enableControls();
    }

    private void enableControls() {
        // Key editing needs a writable node and no cartesian join; the two checkboxes need only a
        // writable node.
        boolean editable = isWritable() && !jCartesian.isSelected();
        jCartesian.setEnabled(isWritable());
        jAutoKeys.setEnabled(isWritable());
        for (JComboBox c : new JComboBox[] { jSource1, jSource2, jColumn1, jColumn2, jJoinType })
            c.setEnabled(editable);
        jAdd.setEnabled(editable);
        jRemove.setEnabled(editable);
    }

    private void fillColumns(JComboBox source, JComboBox columns) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // With no inputs nothing is selected, and the column box gets an empty model.
        DataProvider node = (DataProvider)source.getSelectedItem();
        if (node != null) {
            for (AttributeType a : node.getAttributes().getAttribute())
                model.addElement(nameOf(a));
        }
        columns.setModel(model);
    }

    /**
     * A null, empty or all-space alias falls back to the name; this display name is what a key
     * stores as its column.
     */
    private static String nameOf(AttributeType a) {
        return a.getAlias() != null && a.getAlias().trim().length() > 0 ? a.getAlias() : a.getName();
    }

    private void addKey() {
        AbstractNode left = (AbstractNode)jSource1.getSelectedItem();
        AbstractNode right = (AbstractNode)jSource2.getSelectedItem();
        // Returns silently when any box has no selection, such as an input with no attributes.
        if (left == null || right == null || jColumn1.getSelectedItem() == null || jColumn2.getSelectedItem() == null)
            return;
        // Choosing the same node on both sides is refused with an error, and nothing is added.
        if (left == right) {
            MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_KEY_NO_SELF_JOIN), DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
            return;
        }
        JoinKeyColumnsType.KeyColumn key = new JoinKeyColumnsType.KeyColumn();
        key.setLeftNodeId(left.getMetadataId());
        key.setLeftColumn((String)jColumn1.getSelectedItem());
        key.setRightNodeId(right.getMetadataId());
        key.setRightColumn((String)jColumn2.getSelectedItem());
        key.setJoinType(((String)jJoinType.getSelectedItem()).toUpperCase());
        // same() ignores the join type and compares the sides in order, so the same pair with
        // another join type is refused as a duplicate, while the pair with left and right swapped
        // is accepted.
        for (JoinKeyColumnsType.KeyColumn k : _keys.getKeyColumn()) {
            if (same(k, key)) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_KEY_DUPLICATE), DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
                return;
            }
        }
        _keys.getKeyColumn().add(key);
        changed();
    }

    private static boolean same(JoinKeyColumnsType.KeyColumn a, JoinKeyColumnsType.KeyColumn b) {
        return a.getLeftNodeId().equals(b.getLeftNodeId()) && a.getLeftColumn().equals(b.getLeftColumn()) &&
            a.getRightNodeId().equals(b.getRightNodeId()) && a.getRightColumn().equals(b.getRightColumn());
    }

    private void removeKeys() {
        int[] rows = jKeyTable.getSelectedRows();
        // Does nothing without a selection or when the user declines the confirmation.
        if (rows.length == 0 ||
            !MessageDialog.confirm(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_REMOVE_KEY), DialogsLrb.get(DialogsLrb.WARNING_TITLE), null))
            return;
        // Removes from the highest index down, so each removal leaves the lower indices in place;
        // for selected rows 1 and 3, row 3 goes first and row 1 is still the row the user chose.
        for (int i = rows.length - 1; i >= 0; i--)
            _keys.getKeyColumn().remove(rows[i]);
        changed();
    }

    /**
     * A cartesian join has no keys: turning it on removes the keys once the user agrees.
     */
    private void setCartesian(boolean cartesian) {
        // Turning cartesian on while keys exist asks first; declining unchecks the box and changes
        // nothing. Turning it off, or on with no keys, goes straight through.
        if (cartesian && !_keys.getKeyColumn().isEmpty()) {
            if (!MessageDialog.confirm(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.JOIN_CARTESIAN_SETTING_ON), DialogsLrb.get(DialogsLrb.WARNING_TITLE), null)) {
                jCartesian.setSelected(false);
                return;
            }
            _keys.getKeyColumn().clear();
        }
        // The cartesian setting goes to the editor here, not in changed().
        _parent.setCartesianJoin(cartesian);
        changed();
    }

    private void changed() {
        _dirty = true;
        // _keys itself is passed on every change, together with the current input ids.
        _parent.setKeyColumns(_keys);
        // Every DataProvider input is sent as a source node, whether or not a key uses it.
        _parent.setSourceNodes(getKeyNodes());
        _tableModel.fireTableDataChanged();
        // Called again so that switching cartesian on or off enables or disables the key controls.
        enableControls();
    }

    /**
     * Display name of an input found by metadata id; an id that matches no input in _sources is
     * shown as it is.
     */
    private String nodeName(String id) {
        for (DataProvider p : _sources) {
            if (((AbstractNode)p).getMetadataId().equals(id))
                return p.toString();
        }
        return id;
    }

    public boolean isDirty() {
        return _dirty;
    }

    public JoinKeyColumnsType getKeyColumns() {
        return _keys;
    }

    /**
     * The input nodes the join reads, by id.
     */
    public JoinSourceNodesType getKeyNodes() {
        // Builds a new list on each call, holding the metadata id of every DataProvider input in
        // _sources order.
        JoinSourceNodesType nodes = new JoinSourceNodesType();
        for (DataProvider p : _sources)
            nodes.getNodeId().add(((AbstractNode)p).getMetadataId());
        return nodes;
    }

    /**
     * Read-only view of _keys, one row per key pair; AbstractTableModel leaves every cell
     * uneditable, so keys change only through Add, Remove or the cartesian switch.
     */
    private class KeyTableModel extends AbstractTableModel {
        private final String[] _columns = { DialogsLrb.get(DialogsLrb.JOIN_KEY_SOURCE_NAME1).replace("&", ""),
                                            DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_NAME1),
                                            DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_JOIN),
                                            DialogsLrb.get(DialogsLrb.JOIN_KEY_SOURCE_NAME2).replace("&", ""),
                                            DialogsLrb.get(DialogsLrb.JOIN_KEY_COLUMN_NAME2) };

        public int getRowCount() { return _keys.getKeyColumn().size(); }

        public int getColumnCount() { return _columns.length; }

        public String getColumnName(int column) { return _columns[column]; }

        /**
         * Columns 0 and 3 turn node ids into names through nodeName; column 4 falls to the default
         * branch.
         */
        public Object getValueAt(int row, int column) {
            JoinKeyColumnsType.KeyColumn k = _keys.getKeyColumn().get(row);
            switch (column) {
            case 0: return nodeName(k.getLeftNodeId());
            case 1: return k.getLeftColumn();
            case 2: return k.getJoinType();
            case 3: return nodeName(k.getRightNodeId());
            default: return k.getRightColumn();
            }
        }
    }
}

/*
 * Shows and edits the selected update table node's target settings: the table name as read-only
 * text, plus check boxes for dropping existing rows and for automatic specification. updateUI
 * loads the node data into the widgets with _loading set. When _loading is off, each box's action
 * listener passes the new value, the node's current value and the box's label to write, which
 * wraps them in one ComplexProperty for updateNode. The constructor builds the widgets, then sets
 * their texts, then loads the node, because each step uses what the previous one created.
 */
package oracle.dmt.dataminer.workflow.inspect.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.inspect.PIComponentPanel;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;

/**
 * Inspector page of an update table node's table: the target table (chosen in the node's editor),
 * whether existing rows are dropped and whether input columns are selected automatically. Each
 * check box writes its complex property to the node.
 */
public class UpdateTableNodeSpecGroupPIComponentPanel extends PIComponentPanel<UpdateTableNode> {
    private JLabel _jTableLabel;
    /**
     * Display only; nothing in this panel writes the table name back.
     */
    private JTextField _jTable;
    private JCheckBox _jDropExisting;
    private JCheckBox _jAutoSpec;
    /**
     * True while updateUI sets the check boxes, so that setting them is not taken for an edit.
     */
    private boolean _loading = false;

    public UpdateTableNodeSpecGroupPIComponentPanel(PropertyModel model) {
        super(model);
        initComponents();
        initRes();
        updateUI(model);
    }

    private void initComponents() {
        _jTableLabel = new JLabel();
        _jTable = new JTextField();
        _jTable.setEditable(false);
        _jDropExisting = new JCheckBox();
        _jAutoSpec = new JCheckBox();
        _jDropExisting.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!_loading) {
                    UpdateTableNodeType data = getNodeData();
                    // The old value is read from the node at click time, before the write, so it
                    // is the stored value rather than the box's previous look. The box is enabled
                    // only when updateUI found node data, so data is not null for a user click.
                    write(UpdateTableNode.DROP_EXISTING, Boolean.valueOf(_jDropExisting.isSelected()),
                          Boolean.valueOf(data.isDropExisting()), _jDropExisting.getText());
                }
            }
        });
        _jAutoSpec.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!_loading) {
                    // Selected maps to YES and cleared to NO. The old value comes straight from
                    // the node, whatever enum value it held.
                    write(UpdateTableNode.AUTO_SPEC, _jAutoSpec.isSelected() ? AutoSpecType.YES : AutoSpecType.NO,
                          getNodeData().getAutoSpec(), _jAutoSpec.getText());
                }
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateContainerGaps(true);
        layout.setAutoCreateGaps(true);
        // The text field has a minimum width of 100, a preferred width of 250 and no upper bound,
        // so it takes the panel's spare width beside its label.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGroup(layout.createSequentialGroup().addComponent(_jTableLabel)
                                            .addComponent(_jTable, 100, 250, Short.MAX_VALUE))
                                  .addComponent(_jDropExisting).addComponent(_jAutoSpec));
        // The label and field share a baseline. The final gap absorbs spare height, so the rows
        // stay at the top.
        layout.setVerticalGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                          .addComponent(_jTableLabel)
                                          .addComponent(_jTable, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))
                                .addComponent(_jDropExisting).addComponent(_jAutoSpec)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    private void initRes() {
        _jTableLabel.setText(TablePIPropertyLrb.get(TablePIPropertyLrb.PI_CREATE_TABLE_NODE_GROUP_SPEC_TABLE));
        _jTableLabel.setLabelFor(_jTable);
        _jDropExisting.setText(TablePIPropertyLrb.get(TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_SPEC_DROP_EXISTING));
        _jAutoSpec.setText(TablePIPropertyLrb.get(TablePIPropertyLrb.PI_UPDATE_TABLE_NODE_GROUP_COLUMNS_AUTO));
    }

    /**
     * Shows the settings of the node now selected.
     */
    public void updateUI(PropertyModel model) {
        _model = (WorkflowNodePropertyProxyModel)model;
        UpdateTableNodeType data = getNodeData();
        _loading = true;
        try {
            // Null data, a null table or an empty name all show the empty-name text rather than a
            // blank field.
            TableType table = data == null ? null : data.getUpdateTargetTable();
            if (table == null || table.getName() == null || table.getName().length() == 0) {
                _jTable.setText(TablePIPropertyLrb.get(TablePIPropertyLrb.UPDATE_TABLE_NODE_NAME_EMPTY));
            } else {
                // The schema is prefixed only when present: schema S with table T shows "S.T", and
                // a null schema shows just "T".
                _jTable.setText(table.getSchema() == null ? table.getName() :
                                table.getSchema() + "." + table.getName());
            }
            _jDropExisting.setSelected(data != null && data.isDropExisting());
            _jAutoSpec.setSelected(data != null && data.getAutoSpec() == AutoSpecType.YES);
            // The boxes are enabled only when node data exists and the page is writable, which
            // keeps the listeners from reading null data.
            boolean writable = data != null && isWritable();
            _jDropExisting.setEnabled(writable);
            _jAutoSpec.setEnabled(writable);
        } finally {
            // Reset in finally, so an exception during loading cannot leave the flag set and make
            // later clicks be ignored.
            _loading = false;
        }
    }

    private UpdateTableNodeType getNodeData() {
        Object node = getTargetNode(_model);
        // Returns null for anything but an update table node; updateUI treats that as no data.
        return node instanceof UpdateTableNode ? (UpdateTableNodeType)((UpdateTableNode)node).getData() : null;
    }

    /**
     * Writes one setting as a complex property, named after the check box, and validates the node.
     */
    private void write(String propertyName, Object value, Object oldValue, String transactionName) {
        ComplexProperty property = new ComplexProperty(propertyName, value);
        property.setOldData(oldValue);
        updateNode(property, transactionName);
    }
}

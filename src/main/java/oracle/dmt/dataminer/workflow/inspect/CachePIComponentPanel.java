package oracle.dmt.dataminer.workflow.inspect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.xmlschema.DataNodeType;
import oracle.ide.controller.CommandProcessor;

/**
 * Inspector page of a data node's cache settings. The workflow document keeps one of them, whether
 * all data is used; a change is written to the node as the complex property CACHE_SETTINGS.
 */
public class CachePIComponentPanel extends PIComponentPanel<Node> {
    private JCheckBox _jUseAllData;
    /**
     * True while updateUI sets the check box, so that setting it is not taken for an edit.
     */
    private boolean _loading = false;

    public CachePIComponentPanel(PropertyModel model) {
        super(model);
        initComponents();
        initRes();
        updateUI(model);
    }

    private void initComponents() {
        _jUseAllData = new JCheckBox();
        _jUseAllData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!_loading) {
                    saveSettings();
                }
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap()
                                  .addComponent(_jUseAllData).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap()
                                .addComponent(_jUseAllData).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    private void initRes() {
        _jUseAllData.setText(PropertyLrb.get("PI_ATTRIBUTES_SAMPLE_GROUP_USE_ALL_DATA"));
        _jUseAllData.getAccessibleContext().setAccessibleName(PropertyLrb.get("PI_ATTRIBUTES_SAMPLE_GROUP_USE_ALL_DATA"));
    }

    /**
     * Shows the settings of the node now selected. A node without cache settings leaves the check
     * box cleared and disabled.
     */
    public void updateUI(PropertyModel model) {
        _model = (WorkflowNodePropertyProxyModel)model;
        DataNodeType.CacheSettings settings = getCacheSettings();
        _loading = true;
        try {
            _jUseAllData.setSelected(settings != null && settings.isUseFullData());
            _jUseAllData.setEnabled(settings != null && isWritable());
        } finally {
            _loading = false;
        }
    }

    private DataNodeType.CacheSettings getCacheSettings() {
        Node node = getTargetNode(_model);
        if (node == null || !(node.getData() instanceof DataNodeType)) {
            return null;
        }
        return ((DataNodeType)node.getData()).getCacheSettings();
    }

    /**
     * Writes new settings holding the check box's state; undo restores the settings the node had.
     */
    private void saveSettings() {
        DataNodeType.CacheSettings settings = new DataNodeType.CacheSettings();
        settings.setUseFullData(_jUseAllData.isSelected());
        ComplexProperty property =
            new ComplexProperty(WorkflowNodePropertyProxyModel.CACHE_SETTINGS, settings);
        property.setOldData(getCacheSettings());

        WorkflowNodeInspectorElement element =
            (WorkflowNodeInspectorElement)getContext(_model).getSelection()[0].getData();
        CommandProcessor cp = CommandProcessor.getInstance();
        cp.beginTrans(PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_CACHE_SETTINGS"));
        try {
            element.updateNode(property);
        } finally {
            cp.endTrans();
        }
    }
}

package oracle.dmt.dataminer.workflow.inspect;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.sample.SampleSettingsPanel;
import oracle.dmt.dataminer.workflow.model.AbstractTransformNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.SampleSettingsType;

/**
 * Inspector page of a node's sample settings (size, type, seed, case id, stratify column); each
 * change is written to the node as the complex property SAMPLE_SETTINGS and the node validated.
 */
public class SamplePIComponentPanel extends NodePIComponent.Page<Node> {
    private final SampleSettingsPanel _settings = new SampleSettingsPanel();

    public SamplePIComponentPanel(PropertyModel model) {
        super(model);
        setLayout(new BorderLayout());
        add(_settings, BorderLayout.CENTER);
        _settings.setOnChange(new Runnable() {
            public void run() {
                saveSettings();
            }
        });
        updateUI(model);
    }

    /** Shows the settings of the node now selected; a node without them shows nothing. */
    public void updateUI(PropertyModel model) {
        _model = (WorkflowNodePropertyProxyModel)model;
        Node node = getTargetNode(_model);
        SampleSettingsType settings = node == null ? null : (SampleSettingsType)node.getProperty(AbstractTransformNode.SAMPLE_SETTINGS);
        _settings.setVisible(settings != null);
        if (settings == null)
            return;
        List<String> columns = new ArrayList<String>();
        for (AttributeType column : ((AbstractTransformNode)node).getColumnsExcept(new ArrayList<String>()).getAttribute())
            columns.add(column.getName());
        _settings.setSettings(settings, columns);
        _settings.setEnabled(isWritable());
    }

    /** Writes the settings shown as one undoable change; undo restores the node's. */
    private void saveSettings() {
        ComplexProperty property = new ComplexProperty(AbstractTransformNode.SAMPLE_SETTINGS, _settings.getSettings());
        property.setOldData(getTargetNode(_model).getProperty(AbstractTransformNode.SAMPLE_SETTINGS));
        updateNode(property, PropertyLrb.get("PI_CLASS_BUILD_GROUP_BUILD_SAMPLE_SETTINGS"));
    }
}

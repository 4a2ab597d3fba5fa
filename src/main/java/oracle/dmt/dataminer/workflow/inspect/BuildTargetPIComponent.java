/*
 * Shows a supervised build node's target in the inspector as a drop-down and writes the user's
 * choice back to the node. updateUI refills the list from the node's mining attributes, puts a
 * hint entry first, and selects the current target. The _loading flag keeps those programmatic
 * changes from firing saveTarget. A user selection goes through saveTarget, which puts the new
 * target attribute and the previous one in a ComplexProperty and passes it to updateNode under an
 * edit label.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.build.BuildEditorLrb;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.dmt.dataminer.workflow.model.SupervisedBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.SuperviseBuildNodeType;

/**
 * Inspector component of a supervised build node's target: one of the node's attributes, chosen in
 * a list; the choice is written to the node and the node validated.
 */
public class BuildTargetPIComponent extends NodePIComponent {
    protected Page<?> createPage(PropertyModel model) {
        return new Panel(model);
    }

    private static class Panel extends Page<Node> {
        private final JComboBox<String> _target = new JComboBox<String>();
        /**
         * True while updateUI fills the list and selects an item. The combo box fires action
         * events for those calls, and without this flag they would be saved as edits.
         */
        private boolean _loading;

        Panel(PropertyModel model) {
            super(model);
            setLayout(new FlowLayout(FlowLayout.LEADING));
            add(_target);
            _target.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (!_loading)
                        saveTarget();
                }
            });
            updateUI(model);
        }

        protected void updateUI(PropertyModel model) {
            _model = (WorkflowNodePropertyProxyModel)model;
            Node node = getTargetNode(_model);
            _loading = true;
            try {
                _target.removeAllItems();
                _target.addItem(BuildEditorLrb.get("BUILD_NODE_TARGET_HINT"));
                // Any other kind of node keeps only the hint, and the list is disabled. The return
                // still runs the finally block, so _loading is reset.
                if (!(node instanceof SupervisedBuildNode)) {
                    _target.setEnabled(false);
                    return;
                }
                BuildNodeType data = (BuildNodeType)node.getData();
                if (data.getMiningAttributes() != null)
                    for (MiningAttributeType attribute : data.getMiningAttributes().getMiningAttribute())
                        _target.addItem(attribute.getName());
                AttributeType target = ((SuperviseBuildNodeType)data).getTargetAttribute();
                if (target != null)
                    _target.setSelectedItem(target.getName());
            } finally {
                _loading = false;
            }
            // The list is enabled only after it is filled, and only when the inspector allows
            // edits.
            _target.setEnabled(node instanceof SupervisedBuildNode && isWritable());
        }

        /** Writes the chosen target as one undoable change; undo restores the node's. */
        private void saveTarget() {
            BuildNodeType data = (BuildNodeType)getTargetNode(_model).getData();
            AttributeType target = null;
            if (data.getMiningAttributes() != null)
                for (MiningAttributeType attribute : data.getMiningAttributes().getMiningAttribute())
                    if (attribute.getName().equals(_target.getSelectedItem()))
                        target = MetaDataHelper.createAttributeFrom(attribute);
            ComplexProperty property = new ComplexProperty(SupervisedBuildNode.TARGET_ATTRIBUTE, target);
            property.setOldData(((SuperviseBuildNodeType)data).getTargetAttribute());
            property.setForceUpdate(true);
            updateNode(property, BuildEditorLrb.get("EDIT_NODE"));
        }
    }
}

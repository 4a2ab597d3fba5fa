package oracle.dmt.dataminer.workflow.inspect;

import java.awt.BorderLayout;

import javax.ide.view.GUIPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.Node;
import oracle.ide.inspector.layout.CustomGUIComponent;

/**
 * Inspector component of a data node's SQL expression, shown read only.
 */
public class SQLExpressionPIComponent extends CustomGUIComponent {
    private Panel _gui;

    public GUIPanel getGUIPanel() {
        return new GUIPanel(_gui);
    }

    public void onInitialize(PropertyModel model) {
        _gui = new Panel(model);
    }

    public void onUpdate(PropertyModel model) {
        _gui.updateUI(model);
    }

    private static class Panel extends PIComponentPanel<Node> {
        private final JTextArea _text = new JTextArea(5, 40);

        Panel(PropertyModel model) {
            super(model);
            _text.setEditable(false);
            _text.setLineWrap(true);
            setLayout(new BorderLayout());
            add(new JScrollPane(_text), BorderLayout.CENTER);
            updateUI(model);
        }

        void updateUI(PropertyModel model) {
            _model = (WorkflowNodePropertyProxyModel)model;
            Node node = getTargetNode(_model);
            _text.setText(node instanceof AbstractDataNode ? ((AbstractDataNode)node).getSQLExpression() : "");
        }
    }
}

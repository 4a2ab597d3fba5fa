/*
 * Supplies the page NodePIComponent creates on initialize: a non-editable, line-wrapped text area
 * in a scroll pane. Each updateUI, whether from the constructor or from onUpdate, stores the proxy
 * model and shows the SQL expression of its target node.
 */
package oracle.dmt.dataminer.workflow.inspect;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.Node;

/**
 * Inspector component of a data node's SQL expression, shown read only.
 */
public class SQLExpressionPIComponent extends NodePIComponent {
    protected Page<?> createPage(PropertyModel model) {
        return new Panel(model);
    }

    private static class Panel extends Page<Node> {
        private final JTextArea _text = new JTextArea(5, 40);

        Panel(PropertyModel model) {
            super(model);
            _text.setEditable(false);
            _text.setLineWrap(true);
            setLayout(new BorderLayout());
            add(new JScrollPane(_text), BorderLayout.CENTER);
            updateUI(model);
        }

        protected void updateUI(PropertyModel model) {
            _model = (WorkflowNodePropertyProxyModel)model;
            Node node = getTargetNode(_model);
            // A node that is not an AbstractDataNode, or null, clears the text instead of leaving
            // the previous node's expression.
            _text.setText(node instanceof AbstractDataNode ? ((AbstractDataNode)node).getSQLExpression() : "");
        }
    }
}

/*
 * Edits the selected row filter node's condition in a text area, either typed or produced by the
 * expression builder. Both paths end in saveFilter, which compares the trimmed text with the
 * stored filter and writes only a real change. Because of that check, the focus listener and the
 * builder button can both call it without making duplicate undo steps. updateUI reloads the text
 * and writability from the node, and the constructor calls it once after the layout is built.
 */
package oracle.dmt.dataminer.workflow.inspect.rowFilter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.dialog.rowFilter.DialogsLrb;
import oracle.dmt.dataminer.workflow.dialog.rowFilter.FilterPanel;
import oracle.dmt.dataminer.workflow.inspect.NodePIComponent;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;

/**
 * Inspector component of a row filter node's filter: typed, or built in the expression builder
 * over the node's input; a changed filter is written to the node when the text loses the focus or
 * the builder closes with OK.
 */
public class RowFilterPIComponent extends NodePIComponent {
    protected Page<?> createPage(PropertyModel model) {
        return new Panel(model);
    }

    private static class Panel extends Page<RowFilterNode> {
        private final JTextArea _text = new JTextArea(4, 40);
        private final JButton _builder = new JButton(DialogsLrb.get(DialogsLrb.ROWFILTER_FILTER_EXPRESSION_BUILDER));

        Panel(PropertyModel model) {
            super(model);
            _text.setLineWrap(true);
            _text.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    saveFilter();
                }
            });
            _builder.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buildFilter();
                }
            });
            setLayout(new BorderLayout(0, 5));
            add(new JLabel(DialogsLrb.get(DialogsLrb.ROWFILTER_FILTER_DEFINITION_PI)), BorderLayout.NORTH);
            add(new JScrollPane(_text), BorderLayout.CENTER);
            add(_builder, BorderLayout.SOUTH);
            updateUI(model);
        }

        protected void updateUI(PropertyModel model) {
            _model = (WorkflowNodePropertyProxyModel)model;
            RowFilterNode node = (RowFilterNode)getTargetNode(_model);
            String filter = ((RowFilterNodeType)node.getData()).getFilter();
            // A node with no filter shows an empty area, which matches the empty string that
            // saveFilter compares against. So losing the focus on an untouched area writes
            // nothing.
            _text.setText(filter == null ? "" : filter);
            _text.setEditable(isWritable());
            _builder.setEnabled(isWritable());
        }

        private void buildFilter() {
            // The builder starts from the current text, which may be typed but not yet saved. A
            // null result leaves both the text and the node as they were.
            String filter = FilterPanel.buildFilter(getContext(_model), (RowFilterNode)getTargetNode(_model), _text.getText());
            if (filter != null) {
                _text.setText(filter);
                // Saved at once; otherwise the builder's result would wait for a later focus loss
                // of the text area.
                saveFilter();
            }
        }

        /** Writes a changed filter as one undoable change and validates the node. */
        private void saveFilter() {
            String old = ((RowFilterNodeType)getTargetNode(_model).getData()).getFilter();
            // Whitespace-only edits do not count. With "A > 1" stored, the text "A > 1  " compares
            // equal and no transaction is made, although the area keeps its spaces.
            String filter = _text.getText().trim();
            if (filter.equals(old == null ? "" : old))
                return;
            ComplexProperty property = new ComplexProperty(RowFilterNode.FILTER, filter);
            // The old value goes with the property unchanged, so it stays null when the node had
            // no filter.
            property.setOldData(old);
            updateNode(property, DialogsLrb.get(DialogsLrb.ROWFILTER_NODE_EDIT_TRANSACTION_NAME));
        }
    }
}

package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

import oracle.dmt.dataminer.expressionbuilder.ExpressionBuilderDialog;
import oracle.dmt.dataminer.expressionbuilder.Filter2DContext;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.ide.Context;

/**
 * Filter tab of the row filter editor: the WHERE condition of the node, typed or built in the
 * expression builder (the tool bar button) over the rows of the node's input. It is dirty when the
 * text differs from the filter the editor started with.
 */
public class FilterPanel extends AbstractDialogPanel {
    private final RowFilterEditorPanel _parent;
    private final JLabel jLabel = new JLabel();
    private final JTextArea jFilterTextArea = new JTextArea(8, 40);
    private final JButton jBuilderButton = new JButton();

    public FilterPanel(Context context, RowFilterNode node, RowFilterEditorPanel parent) {
        super(context, node);
        _parent = parent;
        initRes();
        initUI();
    }

    public void initRes() {
        jLabel.setText(DialogsLrb.get(DialogsLrb.ROWFILTER_FILTER_DEFINITION));
        jLabel.setLabelFor(jFilterTextArea);
        jBuilderButton.setText(DialogsLrb.get(DialogsLrb.ROWFILTER_FILTER_EXPRESSION_BUILDER));
    }

    public void initUI() {
        setLayout(new BorderLayout(0, 5));
        String filter = _parent.getFilter();
        jFilterTextArea.setText(filter == null ? "" : filter);
        jFilterTextArea.setLineWrap(true);
        jFilterTextArea.setEditable(isWritable());
        jBuilderButton.setEnabled(isWritable());
        jBuilderButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buildExpression();
            }
        });
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(jBuilderButton);
        JPanel top = new JPanel(new BorderLayout());
        top.add(jLabel, BorderLayout.NORTH);
        top.add(toolBar, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(jFilterTextArea), BorderLayout.CENTER);
    }

    /** Opens the expression builder on the filter; OK writes the expression back. */
    private void buildExpression() {
        String filter = buildFilter(_context, getData(), jFilterTextArea.getText());
        if (filter != null)
            jFilterTextArea.setText(filter);
    }

    /**
     * Opens the expression builder on a row filter node's filter over the rows of the node's input:
     * the filter built, or null when the user cancels.
     */
    public static String buildFilter(Context context, AbstractNode node, String filter) {
        AbstractNode parent = node.findParentNode();
        String query = parent instanceof AbstractDataNode ? ((AbstractDataNode)parent).getInputSQL() : null;
        ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(context, new Filter2DContext(query, node, filter));
        return dialog.showDialog() ? dialog.getMainPanel().getExpression() : null;
    }

    public boolean isDirty() {
        String start = _parent.getFilter();
        return !getFilter().equals(start == null ? "" : start);
    }

    public String getFilter() {
        return jFilterTextArea.getText().trim();
    }
}

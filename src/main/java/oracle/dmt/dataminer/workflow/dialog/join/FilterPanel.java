package oracle.dmt.dataminer.workflow.dialog.join;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import oracle.dmt.dataminer.expressionbuilder.ExpressionBuilderDialog;
import oracle.dmt.dataminer.expressionbuilder.FilterJoinContext;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.ide.Context;

/**
 * Filter tab of the join editor: the join's filter SQL, edited as free text in an EditFilterPanel
 * that starts from the editor's copy of the filter, or built in the expression builder (the tool
 * bar button) over the columns of the joined nodes.
 */
public class FilterPanel extends AbstractDialogPanel {
    private final JoinEditorPanel _parent;
    private EditFilterPanel _editPanel;

    public FilterPanel(Context context, JoinNode node, JoinEditorPanel parent) {
        super(context, node);
        _parent = parent;
        initRes();
        initUI();
    }

    public void initRes() {
    }

    public void initUI() {
        setLayout(new BorderLayout());
        _editPanel = new EditFilterPanel(_context, this, _parent.getFilter());
        _editPanel.setEnabled(isWritable());
        JButton builder = new JButton(DialogsLrb.get(DialogsLrb.JOIN_FILTER_EXPRESSION_BUILDER));
        builder.setEnabled(isWritable());
        builder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buildExpression();
            }
        });
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(builder);
        JPanel top = new JPanel(new BorderLayout());
        top.add(new JLabel(DialogsLrb.get(DialogsLrb.JOIN_FILTER_DEFINITION)), BorderLayout.NORTH);
        top.add(toolBar, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        add(_editPanel, BorderLayout.CENTER);
    }

    /** Opens the expression builder on the filter over the joined nodes; OK writes it back. */
    private void buildExpression() {
        List<AbstractNode> sources = getData().findParentNodes();
        FilterJoinContext context =
            new FilterJoinContext((JoinNode)getData(), sources.toArray(new AbstractNode[sources.size()]), _editPanel.getFilterText());
        ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(_context, context);
        if (dialog.showDialog())
            _editPanel.setFilterText(dialog.getMainPanel().getExpression());
    }

    public boolean isDirty() {
        return _editPanel.isDirty();
    }

    public String getFilter() {
        return _editPanel.getFilter();
    }
}

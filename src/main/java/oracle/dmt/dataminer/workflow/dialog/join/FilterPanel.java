package oracle.dmt.dataminer.workflow.dialog.join;

import java.awt.BorderLayout;

import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.ide.Context;

/**
 * Filter tab of the join editor: the join's filter SQL, edited as free text in an EditFilterPanel
 * that starts from the editor's copy of the filter.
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
        add(_editPanel, BorderLayout.CENTER);
    }

    public boolean isDirty() {
        return _editPanel.isDirty();
    }

    public String getFilter() {
        return _editPanel.getFilter();
    }
}

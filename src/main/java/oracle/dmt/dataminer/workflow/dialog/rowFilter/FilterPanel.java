package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.ide.Context;

/**
 * Filter tab of the row filter editor: the WHERE condition of the node as free text. It is dirty
 * when the text differs from the filter the editor started with.
 */
public class FilterPanel extends AbstractDialogPanel {
    private final RowFilterEditorPanel _parent;
    private final JLabel jLabel = new JLabel();
    private final JTextArea jFilterTextArea = new JTextArea(8, 40);

    public FilterPanel(Context context, RowFilterNode node, RowFilterEditorPanel parent) {
        super(context, node);
        _parent = parent;
        initRes();
        initUI();
    }

    public void initRes() {
        jLabel.setText(DialogsLrb.get(DialogsLrb.ROWFILTER_FILTER_DEFINITION));
        jLabel.setLabelFor(jFilterTextArea);
    }

    public void initUI() {
        setLayout(new BorderLayout(0, 5));
        String filter = _parent.getFilter();
        jFilterTextArea.setText(filter == null ? "" : filter);
        jFilterTextArea.setLineWrap(true);
        jFilterTextArea.setEditable(isWritable());
        add(jLabel, BorderLayout.NORTH);
        add(new JScrollPane(jFilterTextArea), BorderLayout.CENTER);
    }

    public boolean isDirty() {
        String start = _parent.getFilter();
        return !getFilter().equals(start == null ? "" : start);
    }

    public String getFilter() {
        return jFilterTextArea.getText().trim();
    }
}

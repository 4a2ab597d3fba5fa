/*
 * Lets the user name the output column of each transform kept on the wizard's first page, storing
 * the name as the source attribute's alias. Rows are rebuilt from the shared TransformWizardModel
 * on each entry. Leaving forward checks the names against each other and against those of the
 * panel's other transforms. The revert button clears the aliases so each output falls back to its
 * source name.
 */
package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Second page of the transform wizard: the name of the column each kept transform outputs. A name
 * left as the source column's replaces that column. Names must be unique and at most 30 characters.
 */
public class TextTransColumnOutputPage extends DefaultTraversablePanel {
    /**
     * Longest allowed output name, checked only when moving forward.
     */
    private static final int MAX_NAME_LENGTH = 30;

    private TransformWizardModel _model;
    /**
     * The included columns in model order. They are the model's own objects, so alias edits go
     * straight into them.
     */
    private final List<TransformationSourceAttribute> _shown = new ArrayList<TransformationSourceAttribute>();
    private final NameTableModel _tableModel = new NameTableModel();
    private final JTable jTable = new JTable(_tableModel);

    public TextTransColumnOutputPage() {
        JButton revert = new JButton(DialogsLrb.get(DialogsLrb.TRANSFORM_WIZ_REVERT_ORG_NAMES));
        revert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancels an open edit first; otherwise the editor could write its text back into
                // an alias just cleared.
                if (jTable.isEditing())
                    jTable.getCellEditor().cancelCellEditing();
                for (TransformationSourceAttribute c : _shown)
                    c.setAlias(null);
                _tableModel.fireTableDataChanged();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttons.add(revert);
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(jTable), BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext context) {
        _model = (TransformWizardModel)context.get("wizardModel");
        // Rebuilt on every entry, so ticks changed on the first page since the last visit show
        // here.
        _shown.clear();
        for (int i = 0; i < _model.getColumns().size(); i++) {
            if (_model.isIncluded(i))
                _shown.add(_model.getColumns().get(i));
        }
        _tableModel.fireTableDataChanged();
    }

    public void onExit(TraversableContext context) throws TraversalException {
        // Commits a cell still being edited so that its value is part of the checks below.
        if (jTable.isEditing())
            jTable.getCellEditor().stopCellEditing();
        // Going back skips the checks, so invalid names stay until the user moves forward again.
        if (context.getDirection() != TraversableContext.FORWARD_TRAVERSAL)
            return;
        // Starts from the names the other transforms use and adds each checked name, so one pass
        // finds both kinds of clash. For example, with "B" used elsewhere, a row named "B" fails,
        // as do two rows both named "C".
        List<String> names = new ArrayList<String>(_model.getUsedOutputNames());
        for (TransformationSourceAttribute c : _shown) {
            String name = TransformWizardModel.getOutputName(c);
            if (name.length() > MAX_NAME_LENGTH)
                throw new TraversalException(DialogsLrb.get(DialogsLrb.ADD_BUILDTEXT_DIALOG_ERROR_NAME_LONG));
            if (names.contains(name))
                throw new TraversalException(DialogsLrb.get(DialogsLrb.ADD_BUILDTEXT_DIALOG_ERROR_DUPLICATE_NAME));
            names.add(name);
        }
    }

    private class NameTableModel extends AbstractTableModel {
        private final String[] _headers = { DialogsLrb.get(DialogsLrb.TRANSFORM_WIZ_OUTPUT_SOURCE), DialogsLrb.get(DialogsLrb.TRANSFORM_WIZ_OUTPUT_ORIGINAL),
                                            DialogsLrb.get(DialogsLrb.TRANSFORM_WIZ_OUTPUT_NEW) };

        public int getRowCount() { return _shown.size(); }

        public int getColumnCount() { return _headers.length; }

        public String getColumnName(int column) { return _headers[column]; }

        public boolean isCellEditable(int row, int column) { return column == 2; }

        public Object getValueAt(int row, int column) {
            TransformationSourceAttribute c = _shown.get(row);
            // Columns 0 and 1 both show the source name; column 2 shows the alias, or that same
            // name when there is none.
            return column < 2 ? c.getName() : TransformWizardModel.getOutputName(c);
        }

        public void setValueAt(Object value, int row, int column) {
            TransformationSourceAttribute c = _shown.get(row);
            // A blank value or the source name itself clears the alias, so the output keeps the
            // source name; other text is stored trimmed.
            String name = value == null ? "" : value.toString().trim();
            c.setAlias(name.length() == 0 || name.equals(c.getName()) ? null : name);
        }
    }
}

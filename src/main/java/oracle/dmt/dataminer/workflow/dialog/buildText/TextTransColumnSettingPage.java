/*
 * Shows the wizard's chosen columns with a keep check box each, reading and writing the included
 * flags on the shared TransformWizardModel. The output page then uses those flags to pick its
 * rows. The model is taken from the traversable context on entry, and moving forward is refused
 * until at least one column is kept.
 */
package oracle.dmt.dataminer.workflow.dialog.buildText;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * First page of the transform wizard: the source columns chosen for text transforms, each with a
 * check box that keeps it. At least one must be kept.
 */
public class TextTransColumnSettingPage extends DefaultTraversablePanel {
    private TransformWizardModel _model;
    private final ColumnTableModel _tableModel = new ColumnTableModel();

    public TextTransColumnSettingPage() {
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(new JLabel(DialogsLrb.get(DialogsLrb.TRANSFORM_WIZ_TRANSFORM)), BorderLayout.NORTH);
        add(new JScrollPane(new JTable(_tableModel)), BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext context) {
        // The model is stored under "wizardModel" in the wizard context; before entry the table
        // has no rows.
        _model = (TransformWizardModel)context.get("wizardModel");
        _tableModel.fireTableDataChanged();
    }

    public void onExit(TraversableContext context) throws TraversalException {
        // Only forward moves are checked, so the user can go back with nothing kept.
        if (context.getDirection() != TraversableContext.FORWARD_TRAVERSAL)
            return;
        // Returns on the first kept column; reaching the end means none is kept, and the move is
        // refused.
        for (int i = 0; i < _model.getColumns().size(); i++) {
            if (_model.isIncluded(i))
                return;
        }
        throw new TraversalException(DialogsLrb.get(DialogsLrb.BUILDTEXT_NOT_XFORMED_COLUMN));
    }

    private class ColumnTableModel extends AbstractTableModel {
        private final String[] _headers = { DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_TRANSFORM), DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_SOURCE),
                                            DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_DATA_TYPE) };

        public int getRowCount() { return _model == null ? 0 : _model.getColumns().size(); }

        public int getColumnCount() { return _headers.length; }

        public String getColumnName(int column) { return _headers[column]; }

        /**
         * The Boolean class for column 0 makes JTable draw and edit it as a check box.
         */
        public Class getColumnClass(int column) { return column == 0 ? Boolean.class : String.class; }

        public boolean isCellEditable(int row, int column) { return column == 0; }

        public Object getValueAt(int row, int column) {
            TransformationSourceAttribute c = _model.getColumns().get(row);
            return column == 0 ? (Object)_model.isIncluded(row) : column == 1 ? c.getName() : c.getDataType();
        }

        public void setValueAt(Object value, int row, int column) {
            // Only column 0 is editable, so every edit sets a keep flag; any value other than
            // Boolean.TRUE counts as not kept.
            _model.setIncluded(row, Boolean.TRUE.equals(value));
        }
    }
}

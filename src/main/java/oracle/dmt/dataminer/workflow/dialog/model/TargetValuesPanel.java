/*
 * Collects a target's string values followed by its number values into _values and shows in a
 * one-column table the subset _shown that matches the filter field above it. Every change to the
 * filter text rebuilds _shown through applyFilter and refires the table model. The model has no
 * copy of its own: it reads _shown directly, so the list and the table stay in step only through
 * that refire.
 */
package oracle.dmt.dataminer.workflow.dialog.model;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.xmlschema.TargetValues;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Read-only view of a classification target: its name, data type and the values it takes, with a
 * filter on the values.
 */
public class TargetValuesPanel extends JPanel {
    /**
     * All target values in load order, string values first and then number values; nothing changes
     * this list after the constructor.
     */
    private final List<Object> _values = new ArrayList<Object>();
    /**
     * The rows the table shows: a subset of _values in the same order.
     */
    private final List<Object> _shown = new ArrayList<Object>();
    private final ValuesTableModel _tableModel = new ValuesTableModel();
    private final JTextField _filter = new JTextField();

    public TargetValuesPanel(String targetName, String targetDataType, TargetValues targetValues) {
        // A null TargetValues leaves both lists empty, so the table shows no rows.
        if (targetValues != null) {
            _values.addAll(targetValues.getTargetValueString());
            _values.addAll(targetValues.getTargetValueNumber());
        }
        // Without this copy the table would stay empty until the user first types in the filter.
        _shown.addAll(_values);
        initUI(targetName, targetDataType);
    }

    private void initUI(String targetName, String targetDataType) {
        // Two rows, each a label next to a read-only text field.
        JPanel target = new JPanel(new GridLayout(2, 2, 6, 4));
        target.add(new JLabel(DialogsLrb.get("TARGET_VALUES_DIALOG_TARGET")));
        target.add(readOnlyField(targetName));
        target.add(new JLabel(DialogsLrb.get("TARGET_VALUES_DIALOG_TARGET_DATA_TYPE")));
        target.add(readOnlyField(targetDataType));

        JTable table = new JTable(_tableModel);
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        titled.setComponent(new JScrollPane(table));
        titled.setLabel(new JLabel(DialogsLrb.get("TARGET_VALUES_DIALOG_TARGET_VALUES_TABLE")));
        // Inserting, removing or restyling any filter text re-filters at once.
        _filter.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { applyFilter(); }
            public void removeUpdate(DocumentEvent e) { applyFilter(); }
            public void changedUpdate(DocumentEvent e) { applyFilter(); }
        });

        JPanel values = new JPanel(new BorderLayout(0, 4));
        values.add(_filter, BorderLayout.NORTH);
        values.add(titled, BorderLayout.CENTER);
        setLayout(new BorderLayout(0, 8));
        add(target, BorderLayout.NORTH);
        add(values, BorderLayout.CENTER);
    }

    private static JTextField readOnlyField(String text) {
        // A null name or data type shows as an empty field.
        JTextField field = new JTextField(text == null ? "" : text);
        field.setEditable(false);
        return field;
    }

    /** Shows the values whose text contains the filter text, ignoring case. */
    private void applyFilter() {
        // The filter is trimmed and upper-cased with Locale.US, and so is each value's
        // String.valueOf, so matching ignores case without depending on the default locale. For
        // example, " ye " becomes "YE" and matches "Yes" through "YES". A filter made only of
        // spaces trims to empty and shows every value.
        String text = _filter.getText() == null ? "" : _filter.getText().trim().toUpperCase(Locale.US);
        _shown.clear();
        for (Object value : _values)
            if (text.length() == 0 || String.valueOf(value).toUpperCase(Locale.US).indexOf(text) >= 0)
                _shown.add(value);
        // Makes the JTable reread the row count and every cell from _shown.
        _tableModel.fireTableDataChanged();
    }

    /**
     * Row i is _shown.get(i), so the row count follows the current filter.
     */
    private class ValuesTableModel extends AbstractTableModel {
        public int getRowCount() {
            return _shown.size();
        }

        public int getColumnCount() {
            return 1;
        }

        @Override
        public String getColumnName(int column) {
            // Every column index gets the same header; the model has only one column.
            return DialogsLrb.get("TARGET_VALUES_DIALOG_TARGET_VALUES");
        }

        public Object getValueAt(int row, int column) {
            return _shown.get(row);
        }
    }
}

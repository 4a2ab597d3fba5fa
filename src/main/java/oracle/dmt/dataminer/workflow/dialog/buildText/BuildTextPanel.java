/*
 * Shows the node's input columns in a table beside the output name of the text transform built on
 * each, and adds or deletes transforms in the dialog state's working copy. Rows index the state's
 * input list, and a transform belongs to an input when their names match. Add passes copies of the
 * selected columns to TransformWizard, whose model later calls back into transformsChanged and
 * usedOutputNames. Delete edits the working copy directly. processInput reports to the state
 * whether anything changed.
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
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.TransformationSourceAttribute;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Panel of the build text dialog: the input columns, each with the text transform that uses it
 * (the output column name) if any. Adding transforms runs the transform wizard on the selected
 * text columns; deleting removes the selected transforms.
 */
public class BuildTextPanel extends AbstractPropertiesDialogPanel {
    /**
     * Column types whose values are text, compared without a length suffix.
     */
    private static final String[] TEXT_TYPES = { "VARCHAR2", "NVARCHAR2", "VARCHAR", "CHAR", "NCHAR", "CLOB", "NCLOB" };

    /**
     * The IDE context, kept only to pass on to the transform wizard.
     */
    private final Context _context;
    private final ColumnTableModel _tableModel = new ColumnTableModel();
    private final JTable jTable = new JTable(_tableModel);
    private final JButton jAdd = new JButton(DialogsLrb.get(DialogsLrb.BUILDTEXT_ADD_TEXT_XFORM_TOOLTIP));
    private final JButton jDelete = new JButton(DialogsLrb.get(DialogsLrb.BUILDTEXT_DELETE_TEXT_XFORM_TOOLTIP));
    /**
     * Null until initializeFromState runs. Until then the table model reports no rows and the
     * buttons stay disabled, so no handler reads it while it is null.
     */
    private BuildTextDialog.BuildTextState _state;
    /**
     * Set true by transformsChanged and never reset here; processInput copies it to the state's
     * modified flag.
     */
    private boolean _changed = false;

    public BuildTextPanel(TraversableContext traversableContext, Context context) {
        super(traversableContext);
        _context = context;
        jAdd.setEnabled(false);
        jDelete.setEnabled(false);
        jAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { addTransforms(); }
        });
        jDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { deleteTransforms(); }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttons.add(jAdd);
        buttons.add(jDelete);
        setLayout(new BorderLayout(0, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(jTable), BorderLayout.CENTER);
        new LoadUI(DialogsLrb.get(DialogsLrb.ERROR_TITLE), DialogsLrb.get(DialogsLrb.BUILDTEXT_NODE_EDIT_ERROR_MESG)).start();
    }

    /**
     * Casts to the build text state, so this panel works only with that state. It refreshes the
     * table for the new rows and only now enables the buttons.
     */
    public void initializeFromState(AbstractPropertiesDialogState state) {
        _state = (BuildTextDialog.BuildTextState)state;
        _tableModel.fireTableDataChanged();
        jAdd.setEnabled(true);
        jDelete.setEnabled(true);
    }

    /**
     * A type counts as text when, upper-cased, cut at its first parenthesis and trimmed, it equals
     * an entry of TEXT_TYPES. For example "varchar2 (20 char)" becomes "VARCHAR2" and matches,
     * "NUMBER(10)" becomes "NUMBER" and does not, and a null type becomes "" and is not text.
     */
    static boolean isText(AttributeType a) {
        String type = a.getDataType() == null ? "" : a.getDataType().toUpperCase();
        int paren = type.indexOf('(');
        if (paren >= 0)
            type = type.substring(0, paren);
        for (String t : TEXT_TYPES) {
            if (t.equals(type.trim()))
                return true;
        }
        return false;
    }

    private List<TransformationSourceAttribute> transforms() {
        return _state.getWorkingCopy().getTransformationSourceAttribute();
    }

    /**
     * Scans the working copy's transforms by source name; the first match wins, and null means the
     * input has no transform.
     */
    private TransformationSourceAttribute transformOf(AttributeType input) {
        for (TransformationSourceAttribute t : transforms()) {
            if (t.getName().equals(input.getName()))
                return t;
        }
        return null;
    }

    /**
     * Runs the wizard on the selected text columns that have no transform yet.
     */
    private void addTransforms() {
        // Fresh attributes holding only the name and type, so the wizard edits copies and not the
        // working copy's entries.
        List<TransformationSourceAttribute> selected = new ArrayList<TransformationSourceAttribute>();
        for (int row : jTable.getSelectedRows()) {
            AttributeType input = _state.getInputs().get(row);
            // A single selected row that is not text, or already has a transform, stops the whole
            // action with an error before any wizard starts.
            if (!isText(input) || transformOf(input) != null) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.ADD_BUILDTEXT_DIALOG_ORIGINAL_SELECTED_COLUMNS),
                                    DialogsLrb.get(DialogsLrb.ADD_BUILDTEXT_DIALOG_ERROR_TITLE), null);
                return;
            }
            TransformationSourceAttribute column = new TransformationSourceAttribute();
            column.setName(input.getName());
            column.setDataType(input.getDataType());
            selected.add(column);
        }
        // With no rows selected the loop adds nothing and no wizard opens.
        if (selected.isEmpty())
            return;
        new TransformWizard().runWizard(this, null, _context, _state.getNode(), _state.getWorkingCopy(), selected);
    }

    /**
     * Checks every selected row before removing anything, so one row without a transform leaves
     * all transforms in place.
     */
    private void deleteTransforms() {
        for (int row : jTable.getSelectedRows()) {
            TransformationSourceAttribute t = transformOf(_state.getInputs().get(row));
            if (t == null) {
                MessageDialog.error(Ide.getMainWindow(), DialogsLrb.get(DialogsLrb.BUILDTEXT_NOT_XFORMED_COLUMN),
                                    DialogsLrb.get(DialogsLrb.ERROR_TITLE), null);
                return;
            }
        }
        // Second pass: finds each row's transform again by name and removes it. An empty selection
        // removes nothing but still marks the panel changed.
        for (int row : jTable.getSelectedRows())
            transforms().remove(transformOf(_state.getInputs().get(row)));
        transformsChanged();
    }

    /**
     * Called when the wizard (or a delete) changed the transforms; the table is refreshed on the
     * event thread.
     */
    void transformsChanged() {
        _changed = true;
        // Queues the refresh on the Swing event thread, so it runs there whichever thread calls
        // this method.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { _tableModel.fireTableDataChanged(); }
        });
    }

    /**
     * Output names already used by transforms, other than those of the given source columns.
     */
    List<String> usedOutputNames(List<TransformationSourceAttribute> except) {
        // Skips transforms whose source name matches any entry of except, and collects the rest by
        // alias, or by name when there is no alias. For example, transforms A (alias X) and B with
        // except holding A give ["B"].
        List<String> names = new ArrayList<String>();
        for (TransformationSourceAttribute t : transforms()) {
            boolean skip = false;
            for (TransformationSourceAttribute e : except)
                skip |= e.getName().equals(t.getName());
            if (!skip)
                names.add(t.getAlias() == null ? t.getName() : t.getAlias());
        }
        return names;
    }

    /**
     * Does nothing while isLoaded is false.
     */
    public void processInput() {
        if (isLoaded())
            _state.setModified(_changed);
    }

    private class ColumnTableModel extends AbstractTableModel {
        private final String[] _headers = { DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_SOURCE), DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_DATA_TYPE),
                                            DialogsLrb.get(DialogsLrb.BUILDTEXT_COLUMN_OUTPUT) };

        public int getRowCount() { return _state == null ? 0 : _state.getInputs().size(); }

        public int getColumnCount() { return _headers.length; }

        public String getColumnName(int column) { return _headers[column]; }

        /**
         * Column 0 is the input name and 1 its type. Column 2 is its transform's alias, else the
         * transform's name, else null when the input has no transform.
         */
        public Object getValueAt(int row, int column) {
            AttributeType input = _state.getInputs().get(row);
            if (column == 0)
                return input.getName();
            if (column == 1)
                return input.getDataType();
            TransformationSourceAttribute t = transformOf(input);
            return t == null ? null : t.getAlias() == null ? t.getName() : t.getAlias();
        }
    }
}

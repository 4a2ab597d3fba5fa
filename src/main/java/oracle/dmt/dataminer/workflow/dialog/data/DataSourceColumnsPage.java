package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Second wizard step: the columns of the chosen table, checked when they are to be used. The
 * table step marks this page dirty ("columnsDirty") whenever it replaces the columns.
 */
public class DataSourceColumnsPage extends DataSourceWizardPage {
    private final JTable _table = new JTable();
    private AttributeCheckTableModel _tableModel;

    public DataSourceColumnsPage() {
        initRes();
    }

    @Override
    public void initRes() {
    }

    @Override
    public void initUI() {
        _table.setFillsViewportHeight(true);
        ComponentWithTitlebar<JComponent> titled = new ComponentWithTitlebar<JComponent>();
        titled.setComponent(new JScrollPane(_table));
        titled.setLabel(new JLabel(DataDialogsLrb.get("SELECTED_LABEL")));
        setLayout(new BorderLayout());
        add(titled, BorderLayout.CENTER);
        onEntryAfterInit(getTraversableContext());
    }

    @Override
    public String getPageDirtyKey() {
        return "columnsDirty";
    }

    /**
     * Rebuilds the list from the model when the table step changed it, keeping the model's
     * selection.
     */
    @Override
    protected void onEntryAfterInit(TraversableContext context) {
        if (_tableModel == null || isDirty()) {
            DataSourceWizardModel m = getModel(context);
            List<String> names = new ArrayList<String>();
            for (AttributeType column : m.getSelectedColumns())
                names.add(column.getName());
            _tableModel = new AttributeCheckTableModel(m.getAvailableColumns(), names, true);
            _table.setModel(_tableModel);
            _table.getColumnModel().getColumn(AttributeCheckTableModel.SELECTED).setMaxWidth(40);
            setDirty(false, getPageDirtyKey());
        }
    }

    /**
     * At least one column must be checked; the checked ones become the model's selection.
     */
    @Override
    protected boolean doValidation(TraversableContext context) {
        if (_table.isEditing())
            _table.getCellEditor().stopCellEditing();
        List<AttributeType> checked = _tableModel.getCheckedAttributes();
        if (checked.isEmpty()) {
            MessageDialog.error(Ide.getMainWindow(), DataDialogsLrb.get("COLUMN_CHOOSER_ERROR_MSG_NO_COLUMNS"),
                                DataDialogsLrb.get("COLUMN_CHOOSER_FAILURE_TITLE"), null);
            return false;
        }
        getModel(context).setSelectedColumns(checked);
        return true;
    }
}

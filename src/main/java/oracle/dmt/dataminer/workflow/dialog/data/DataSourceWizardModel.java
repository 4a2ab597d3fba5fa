package oracle.dmt.dataminer.workflow.dialog.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.wizard.WizardModel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.xmlschema.Attributes;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.ide.Context;

/**
 * What the data source pages share: the node being defined, the chosen table and the columns of
 * that table, all and selected.
 */
public class DataSourceWizardModel extends WizardModel {
    private final Context _context;
    private final AbstractDataNode _node;
    private final boolean _tableExists;
    private TableChooserAndViewerPane _tableSelectionStep;
    private TableChooserModel.TableRow _selectedTable;
    private List<AttributeType> _availableColumns = new ArrayList<AttributeType>();
    private List<AttributeType> _selectedColumns = new ArrayList<AttributeType>();

    /**
     * @param tableExists false when the node names a table the database no longer has, so the
     *                    chooser does not try to select it
     */
    public DataSourceWizardModel(Context context, AbstractDataNode node, boolean tableExists) {
        _context = context;
        _node = node;
        _tableExists = tableExists;
    }

    public Context getContext() {
        return _context;
    }

    public AbstractDataNode getNode() {
        return _node;
    }

    public boolean isTableExists() {
        return _tableExists;
    }

    public void setTableSelectionStep(TableChooserAndViewerPane step) {
        _tableSelectionStep = step;
    }

    public TableChooserAndViewerPane getTableSelectionStep() {
        return _tableSelectionStep;
    }

    public void setSelectedTable(TableChooserModel.TableRow table) {
        _selectedTable = table;
    }

    public TableChooserModel.TableRow getSelectedTable() {
        return _selectedTable;
    }

    public void setAvailableColumns(List<AttributeType> columns) {
        _availableColumns = columns == null ? new ArrayList<AttributeType>() : columns;
    }

    public List<AttributeType> getAvailableColumns() {
        return _availableColumns;
    }

    public List<AttributeType> getSelectedColumns() {
        return _selectedColumns;
    }

    public void setSelectedColumns(List<AttributeType> columns) {
        _selectedColumns = columns;
    }

    /**
     * Selects the columns the node already uses when the chosen table is the node's own table and
     * the node has columns; otherwise every column of the table.
     */
    public void loadDefaultSelectedColumns() {
        _selectedColumns = new ArrayList<AttributeType>();
        Set<String> used = new HashSet<String>();
        if (_node instanceof DataSourceNode && _selectedTable != null) {
            DataSourceNodeType data = (DataSourceNodeType)_node.getData();
            TableType table = data.getSourceTable();
            Attributes attributes = data.getAttributes();
            if (table != null && attributes != null &&
                _selectedTable.getTableName().equals(table.getName()) &&
                _selectedTable.getSchema().equals(table.getSchema())) {
                for (AttributeType attribute : attributes.getAttribute())
                    used.add(attribute.getName());
            }
        }
        for (AttributeType column : _availableColumns) {
            if (used.isEmpty() || used.contains(column.getName()))
                _selectedColumns.add(column);
        }
    }
}

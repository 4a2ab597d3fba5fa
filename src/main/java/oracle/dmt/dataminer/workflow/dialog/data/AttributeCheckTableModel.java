package oracle.dmt.dataminer.workflow.dialog.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;

/**
 * Columns to choose from, one row each: a check box, the name and the data type. Shared by the
 * column step of the data source wizard and the attribute dialogs of this package.
 */
class AttributeCheckTableModel extends AbstractTableModel {
    static final int SELECTED = 0;
    static final int NAME = 1;
    static final int DATA_TYPE = 2;

    private final List<AttributeType> _attributes;
    private final boolean[] _checked;
    private final boolean _editable;

    /**
     * @param checkedNames names of the rows that start checked; null checks every row
     */
    AttributeCheckTableModel(List<AttributeType> attributes, Collection<String> checkedNames, boolean editable) {
        _attributes = attributes == null ? new ArrayList<AttributeType>() : attributes;
        _checked = new boolean[_attributes.size()];
        _editable = editable;
        Set<String> names = checkedNames == null ? null : new HashSet<String>(checkedNames);
        for (int i = 0; i < _checked.length; i++)
            _checked[i] = names == null || names.contains(_attributes.get(i).getName());
    }

    public int getRowCount() {
        return _attributes.size();
    }

    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case NAME: return DataDialogsLrb.get("NAME_COLUMN");
            case DATA_TYPE: return DataDialogsLrb.get("DATATYPE_COLUMN");
            default: return "";
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == SELECTED ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return _editable && column == SELECTED;
    }

    public Object getValueAt(int row, int column) {
        AttributeType attribute = _attributes.get(row);
        switch (column) {
            case SELECTED: return Boolean.valueOf(_checked[row]);
            case NAME: return attribute.getName();
            default: return attribute.getDataType();
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        if (column == SELECTED) {
            _checked[row] = Boolean.TRUE.equals(value);
            fireTableCellUpdated(row, column);
        }
    }

    /** Checks or unchecks every row. */
    void setAllChecked(boolean checked) {
        for (int i = 0; i < _checked.length; i++)
            _checked[i] = checked;
        fireTableDataChanged();
    }

    /** The checked attributes, in table order. */
    List<AttributeType> getCheckedAttributes() {
        List<AttributeType> checked = new ArrayList<AttributeType>();
        for (int i = 0; i < _checked.length; i++)
            if (_checked[i])
                checked.add(_attributes.get(i));
        return checked;
    }
}

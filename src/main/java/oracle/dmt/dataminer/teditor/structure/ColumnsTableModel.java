/*
 * Serves a vector of ColumnDataRow objects to a JTable, one row each, with seven fixed columns
 * whose headers come from resource keys and whose cells come from the row's getters.
 */
package oracle.dmt.dataminer.teditor.structure;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The columns of a table, one ColumnDataRow a row.
 */
public class ColumnsTableModel extends AbstractTableModel
{
  /**
   * Header keys in the same order as the cases of getValueAt; a column added here needs a matching
   * case there and a check in getColumnClass.
   */
  private static final String[] COLUMNS = {
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_NAME,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_TYPE,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_LENGTH,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_PRECISION,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_DATA_SCALE,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_COLUMN_ID,
    StructureLrb.TABLE_STRUCTURE_EDITOR_COLUMN_MINING_TYPE };

  private final Vector<ColumnDataRow> _data;

  public ColumnsTableModel(Vector<ColumnDataRow> data)
  {
    _data = data;
  }

  /** The rows themselves, not a copy. */
  public Vector<ColumnDataRow> getDataVector()
  {
    return _data;
  }

  public int getRowCount()
  {
    return _data.size();
  }

  public int getColumnCount()
  {
    return COLUMNS.length;
  }

  public String getColumnName(int column)
  {
    return StructureLrb.get(COLUMNS[column]);
  }

  public Class<?> getColumnClass(int column)
  {
    // Columns 2 to 5 (length, precision, scale, position) report Integer, so a row sorter compares
    // them as numbers rather than text, putting 9 before 10.
    if (column >= 2 && column <= 5)
      return Integer.class;
    return Object.class;
  }

  public Object getValueAt(int row, int column)
  {
    ColumnDataRow data = _data.get(row);
    switch (column)
    {
      case 0:
        return data.getName();
      case 1:
        return data.getDataType();
      case 2:
        return data.getLength();
      case 3:
        return data.getPrecision();
      case 4:
        return data.getScale();
      case 5:
        return Integer.valueOf(data.getColumnId());
      default:
        // Index 6, the mining type, falls to the default case.
        return data.getMiningType();
    }
  }
}

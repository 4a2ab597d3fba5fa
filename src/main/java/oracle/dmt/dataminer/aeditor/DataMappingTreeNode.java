/*
 * Holds one row of the two-column mapping tree table for the root, a table mapping or a column
 * mapping. The constructor fills a map keyed by the model's COLUMNS names, with the source value
 * in column 0 and, for table and column nodes, a mapped TableCell in column 1. It also keeps
 * source and mapped cells in fields, so the model can read source ids and mapped values when it
 * builds table maps. A column node receives its table node's mapped cell, which becomes the first
 * constructor argument of the column's own mapped cell.
 */
package oracle.dmt.dataminer.aeditor;

import java.util.HashMap;

import oracle.dmt.dataminer.controls.BaseTreeTableNode;
import oracle.dmt.dataminer.controls.TableCell;
import oracle.dmt.dataminer.repository.ColumnMapping;
import oracle.dmt.dataminer.repository.TableMapping;

/**
 * Tree node of the data mapping tree: the root, a table mapping or a column mapping.
 */
public class DataMappingTreeNode extends BaseTreeTableNode
{
  private HashMap<String, Object> _values = new HashMap<String, Object>();
  private TableCell _sourceCell = null;
  private TableCell _mappedCell = null;

  public static enum MapTreeNodeType
  {
    ROOT,
    TABLE,
    COLUMN,
  }

  private MapTreeNodeType _type;

  public DataMappingTreeNode(MapTreeNodeType type, TableMapping tableMapping, ColumnMapping columnMapping, TableCell cell)
  {
    _type = type;

    // ROOT shows "-" through toString and an empty mapped column, and leaves both cell fields
    // null.
    if ( _type.equals(MapTreeNodeType.ROOT))
    {
      _values.put(DataMappingTreeTableModel.COLUMNS[0], "-");
      _values.put(DataMappingTreeTableModel.COLUMNS[1], "");
    } else if ( _type.equals(MapTreeNodeType.TABLE))
    {
      // TABLE needs a non-null tableMapping; the mapped cell starts from the map schema and table
      // names and carries the data-type column map.
      _sourceCell = new TableCell(tableMapping.getId(),tableMapping.getShemaName(),tableMapping.getTableName());
      _values.put(DataMappingTreeTableModel.COLUMNS[0], _sourceCell);
      _mappedCell = new TableCell(null, tableMapping.getMapShemaName(), tableMapping.getMapTableName());
      _mappedCell.setDataTypeColsMap(tableMapping.getDataTypeColsMap());
      _values.put(DataMappingTreeTableModel.COLUMNS[1], _mappedCell);
    } else if ( _type.equals(MapTreeNodeType.COLUMN))
    {
      // For COLUMN, column 0 holds the plain column name string, while the separately kept source
      // cell carries the column id and data type.
      _sourceCell =
        new TableCell(null,columnMapping.getId(),columnMapping.getDgTabColName(),columnMapping.getDgTabColDataType(), TableCell.TableCellType.COLUMN_NAME);
      _values.put(DataMappingTreeTableModel.COLUMNS[0], columnMapping.getDgTabColName());
      _mappedCell = new TableCell(cell, null, columnMapping.getMapColumnName(),
                                  columnMapping.getDgTabColDataType(), TableCell.TableCellType.COLUMN_NAME);
      _values.put(DataMappingTreeTableModel.COLUMNS[1], _mappedCell);
    } else
    {
      // Reached only for an enum constant not handled above; with assertions disabled the node is
      // left with no values.
      assert (false);
    }
  }


  public TableCell getMappedCell()
  {
    return _mappedCell;
  }
  
  public TableCell getSourceCell()
  {
    return _sourceCell;
  }
  
  public MapTreeNodeType getType()
  {
    return _type;
  }

  public static int getColumnCount()
  {
    return 2;
  }

  public static String getColumnName(int idx)
  {
    return DataMappingTreeTableModel.COLUMNS[idx];
  }

  public String toString()
  {
    // Uses column 0, so ROOT gives "-", TABLE the source cell's text and COLUMN the column name.
    return _values.get(DataMappingTreeTableModel.COLUMNS[0]).toString();
  }

  public Object getValue(int idx)
  {
    // Missing entries come back as "" instead of null; idx must be 0 or 1, or indexing COLUMNS
    // throws.
    Object value = _values.get(DataMappingTreeTableModel.COLUMNS[idx]);
    return ( value != null ? value : "");
  }

  public void setValue(Object value, int idx)
  {
    // Replaces only the displayed value; the source and mapped cell fields are not changed by
    // this.
    _values.put(DataMappingTreeTableModel.COLUMNS[idx], value);
  }
}

package oracle.dmt.dataminer.mviewer.coefficients;

import java.util.Vector;

import oracle.dmt.dataminer.server.model.CoefficientBaseData;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;

/**
 * The attribute items the coefficients are filtered by: one row per item with its attribute name
 * and, for value items, its value.
 */
public class CoefficientItemTableModel extends GenericBaseTableModel
{
  private final String[] _columns =
  { CoefficientsLrb.get("ATTRIBUTE_COLUMN"), CoefficientsLrb.get("VALUE_COLUMN") };
  private Vector<CoefficientBaseData> _data = new Vector<CoefficientBaseData>();

  public CoefficientItemTableModel()
  {
    fireTableStructureChanged();
  }

  public int getRowCount()
  {
    return _data == null ? 0 : _data.size();
  }

  public int getColumnCount()
  {
    return _columns == null ? 0 : _columns.length;
  }

  public String getColumnName(int column)
  {
    return _columns[column];
  }

  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  public Object getValueAt(int row, int column)
  {
    CoefficientBaseData item = _data.get(row);
    if (column == 0)
      return item.getAttributeFullName();
    return item.isNameSubnameValueSort() ? item.getValue() : "";
  }

  /**
   * @return the live list of items
   */
  @Override
  public Vector getDataVector()
  {
    return _data;
  }
}

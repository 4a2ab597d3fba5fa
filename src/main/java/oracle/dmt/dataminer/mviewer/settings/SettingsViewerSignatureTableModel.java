package oracle.dmt.dataminer.mviewer.settings;

import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.server.model.MiningAttributeInfo;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;

/**
 * This object represents the attributes required for the model detail viewer
 * table.
 */
public class SettingsViewerSignatureTableModel extends GenericBaseTableModel
{
  /**
   * Contains the column names.
   */
  private String[] _columnNames =
  {
    SettingsLrb.get("ATTRIBUTE_NAME_SHORT"),
    SettingsLrb.get("DATA_TYPE"),
    SettingsLrb.get("MINING_TYPE"),
    SettingsLrb.get("TARGET"),
    SettingsLrb.get("DATA_PREP")
  };
  /**
   * Pointer to the model attributes
   */
  private Vector<MiningAttributeInfo> _data = new Vector<MiningAttributeInfo>();
  /**
   * Number of columns in a Model Viewer Table.
   */
  private static final int COLUMN_COUNT = 5;
  /**
   * Attribute Name attribute.
   */
  public static final int ATTRIBUTE_NAME = 0;
  /**
   * Data Type attribute.
   */
  public static final int DATA_TYPE = ATTRIBUTE_NAME + 1;
  /**
   * Mining Data Type attribute
   */
  public static final int MINING_TYPE = DATA_TYPE + 1;
  /**
   * Is Target attribute.
   */
  public static final int IS_TARGET = MINING_TYPE + 1;
  /**
   * Data Prep attribute.
   */
  public static final int DATA_PREP = IS_TARGET + 1;

  /**
   * Creates a new instance.
   */
  public SettingsViewerSignatureTableModel()
  {
    // The column constants below index this array, so its order must stay in step with
    // ATTRIBUTE_NAME through DATA_PREP.
    setColumnIdentifiers(_columnNames);
    setRowCount(0);
    setColumnCount(COLUMN_COUNT);
  }

  /**
   * Creates a new instance.
   * @param data - the vector of MiningAttributeInfo objects
   */
  public SettingsViewerSignatureTableModel(Vector<MiningAttributeInfo> data)
  {
    setColumnIdentifiers(_columnNames);
    // The vector is kept by reference, not copied, so rows the caller later adds to or removes
    // from it show up in this table.
    _data = data;
    setRowCount(data.size());
    setColumnCount(COLUMN_COUNT);
  }

  /**
   * Gets the row count.
   * @return the row count.
   */
  @Override
  public int getRowCount()
  {
      // The row count always comes from the vector, not from the count stored by setRowCount.
      if (_data == null) return 0;
      return _data.size();
  }

  /**
   * Clears the rows from the table model.
   */
  public void clearRows()
  {
    // Empties the shared vector itself, so the vector passed to the constructor loses its rows
    // too.
    _data.clear();
    setRowCount(0);
    fireTableDataChanged();
  }

  /**
   * Returns the attribute name of the target attribute, or null
   * if the model doesn't have a target
   *
   * @return  The attribute name of the target, or null
   */
  public String getTargetAttributeName()
  {
      Iterator attributeIterator;
      MiningAttributeInfo attribute;
      String targetAttributeName;

      targetAttributeName = null;
      attributeIterator = _data.iterator();
      while (attributeIterator.hasNext())
      {
          attribute = (MiningAttributeInfo)attributeIterator.next();
          // Only an exact, case-sensitive "YES" marks the target, and if several rows are marked
          // the first one in vector order wins.
          if (attribute.getTarget().compareTo("YES") == 0)
          {
              targetAttributeName = attribute.getAttributeName();
              break;
          }
      }

      return targetAttributeName;
  }

  /**
   * Returns the MiningAttributeInfo of the target attribute, or null
   * if the model doesn't have a target
   *
   * @return  The MiningAttributeInfo of the target, or null
   */
  public MiningAttributeInfo getTargetAttributeInfo()
  {
      Iterator attributeIterator;
      MiningAttributeInfo attribute;
      MiningAttributeInfo targetAttribute;

      targetAttribute = null;
      attributeIterator = _data.iterator();
      while (attributeIterator.hasNext())
      {
          attribute = (MiningAttributeInfo)attributeIterator.next();
          // Same rule as getTargetAttributeName, so both methods always pick the same row.
          if (attribute.getTarget().compareTo("YES") == 0)
          {
              targetAttribute = attribute;
              break;
          }
      }

      return targetAttribute;
  }

  /**
   * Gets the value of a data cell in the table by column and row.
   * @param row - the row index.
   * @param column - the column index.
   * @return the value.  Returns "NULL" if the value is null.
   */
  @Override
  public Object getValueAt(int row, int column)
  {
    assert(column >= 0 && column < getColumnCount()):"column out of bounds!";
    assert(row >= 0 && row < getRowCount()):"row out of bounds!";
    MiningAttributeInfo rowData = _data.get(row);
    String s = null;

    switch (column)
    {
      case ATTRIBUTE_NAME:
      {
        s = rowData.getAttributeName();
        break;
      }
      case DATA_TYPE:
      {
        s = rowData.getDataType();
        break;
      }
      case MINING_TYPE:
      {
        s = rowData.getAttributeType();
        break;
      }
      case IS_TARGET:
      {
        if (rowData.getTarget().compareTo("YES") == 0)
        {
          s = SettingsLrb.get("ATTRIBUTE_TARGET_YES");
        }
        else
        {
          s = SettingsLrb.get("ATTRIBUTE_TARGET_NO");
        }
        break;
      }
      case DATA_PREP:
      {
        StringBuffer expr = rowData.getExpression();
        // The flag shows only when a trimmed expression differs from the attribute name. For name
        // "AGE", " AGE " gives a blank cell, while "LOG(AGE)" gives the yes text.
        String exprStr = expr != null ? expr.toString().trim() : null;
        String attrName = rowData.getAttributeName();
        if (expr != null && exprStr.compareTo(attrName) != 0)
        {
          s = SettingsLrb.get("ATTRIBUTE_TARGET_YES");
        }
        else
        {
          s = "";
        }
        break;
      }
      default:
      {
        assert(false):"Out of bounds column when accessing model attributes";
        break;
      }
    }
    // A null name or type is shown as the text "NULL", not as an empty cell.
    if (s == null) return "NULL";
    return s;
  }

  /**
   * Adds a row to the model.
   * @param temp A MiningAttributeInfo object.
   */
  public void addRow(MiningAttributeInfo temp)
  {
      // No change event is fired here. The count grows at once because getRowCount reads the
      // vector, but callers must notify listeners themselves.
      _data.add(temp);
  }

  /**
   * Returns a vector with the data
   * @return the data.
   */
  @Override
  public Vector<MiningAttributeInfo> getDataVector()
  {
    // Returns the live vector, so changes made by callers change the rows directly.
    return _data;
  }
}   // SettingsViewerSignatureTableModel

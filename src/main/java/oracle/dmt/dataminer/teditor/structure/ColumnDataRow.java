package oracle.dmt.dataminer.teditor.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;

/**
 * One column of a table as the columns view shows it: name, data type, length, precision, scale,
 * position and default mining type. Length, precision and scale are null where the type has none.
 */
public class ColumnDataRow
{
  private final String _name;
  private final String _dataType;
  private final Integer _length;
  private final Integer _precision;
  private final Integer _scale;
  private final int _columnId;
  private final String _miningType;

  public ColumnDataRow(String name, String dataType, Integer length, Integer precision, Integer scale,
                       int columnId, String miningType)
  {
    _name = name;
    _dataType = dataType;
    _length = length;
    _precision = precision;
    _scale = scale;
    _columnId = columnId;
    _miningType = miningType;
  }

  public String getName()
  {
    return _name;
  }

  public String getDataType()
  {
    return _dataType;
  }

  public Integer getLength()
  {
    return _length;
  }

  public Integer getPrecision()
  {
    return _precision;
  }

  public Integer getScale()
  {
    return _scale;
  }

  public int getColumnId()
  {
    return _columnId;
  }

  public String getMiningType()
  {
    return _miningType;
  }

  /** The columns as valid workflow attributes, named and typed as in the table. */
  public static List<AttributeType> generateAttributeTypes(Vector<ColumnDataRow> columns)
  {
    List<AttributeType> attributes = new ArrayList<AttributeType>(columns.size());
    for (ColumnDataRow column : columns)
    {
      AttributeType attribute = new AttributeType();
      attribute.setName(column.getName());
      attribute.setDataType(column.getDataType());
      attribute.setStatus(AttributeStatus.VALID);
      attributes.add(attribute);
    }
    return attributes;
  }
}

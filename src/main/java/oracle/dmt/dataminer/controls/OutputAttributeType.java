package oracle.dmt.dataminer.controls;

/**
 * A column a model details query gives: its name and data type.
 */
public class OutputAttributeType
{
  private String _name;
  private String _dataType;

  public OutputAttributeType(String name, String dataType)
  {
    _name = name;
    _dataType = dataType;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getDataType()
  {
    return _dataType;
  }

  public void setDataType(String dataType)
  {
    _dataType = dataType;
  }

  public String toString()
  {
    return _name;
  }
}

package oracle.dmt.dataminer.workflow;

/**
 * A node property change for the undo filter: the new data and, for undo, the old data. A node's
 * getProperty(ComplexProperty) decides which value undo restores.
 */
public class ComplexProperty
{
  private final String _propertyName;
  private final Object _data;
  private Object _oldData;
  private boolean _forceUpdate = false;

  public ComplexProperty(String propertyName, Object data)
  {
    _propertyName = propertyName;
    _data = data;
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  /** The new value. */
  public Object getData()
  {
    return _data;
  }

  public Object getOldData()
  {
    return _oldData;
  }

  public void setOldData(Object oldData)
  {
    _oldData = oldData;
  }

  /** Whether the change is recorded even when old and new value are equal. */
  public boolean isForceUpdate()
  {
    return _forceUpdate;
  }

  public void setForceUpdate(boolean forceUpdate)
  {
    _forceUpdate = forceUpdate;
  }
}

// Stand-in for the host IDE's record of one changed value in a HashStructure.
package oracle.javatools.data;

public class ChangeInfo {
  private final String _propertyName;
  private final Object _oldValue;
  private final Object _newValue;

  public ChangeInfo(String propertyName, Object oldValue, Object newValue) {
    _propertyName = propertyName;
    _oldValue = oldValue;
    _newValue = newValue;
  }

  public String getPropertyName() {
    return _propertyName;
  }

  public Object getNewValue() {
    return _newValue;
  }

  /** Values are stored as given; a String is parsed. */
  public boolean getNewValueAsBoolean() {
    if (_newValue instanceof Boolean)
      return (Boolean)_newValue;
    return _newValue != null && Boolean.parseBoolean(_newValue.toString());
  }

  public int getNewValueAsInt() {
    if (_newValue instanceof Number)
      return ((Number)_newValue).intValue();
    return _newValue == null ? 0 : Integer.parseInt(_newValue.toString().trim());
  }
}

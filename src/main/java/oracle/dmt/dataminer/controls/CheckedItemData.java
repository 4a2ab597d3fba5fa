package oracle.dmt.dataminer.controls;

import oracle.ide.util.TriStateBoolean;

/**
 * A row item of a check box list: the data it stands for and its check state.
 * toString gives the label shown next to the box.
 */
public class CheckedItemData
{
  private Object _data;
  private TriStateBoolean _state = TriStateBoolean.FALSE;

  public CheckedItemData(Object data)
  {
    _data = data;
  }

  public Object getData()
  {
    return _data;
  }

  public TriStateBoolean getCheckBoxState()
  {
    return _state;
  }

  public void setCheckBoxState(TriStateBoolean state)
  {
    _state = state;
  }

  public boolean isChecked()
  {
    return TriStateBoolean.TRUE.equals(_state);
  }

  public String toString()
  {
    return _data == null ? "" : _data.toString();
  }
}

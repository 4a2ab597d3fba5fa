package oracle.dmt.dataminer;

import java.util.EventObject;

/**
 * A change of a DataMinerViewGUI: it became busy or ready, or (action
 * PROPERTY_SELECTION_EVENT) the property the view shows was selected.
 */
public class DataMinerViewEvent extends EventObject
{
  public static final String VIEW_READY_EVENT = "VIEW_READY_EVENT";
  public static final String VIEW_BUSY_EVENT = "VIEW_BUSY_EVENT";
  public static final String PROPERTY_SELECTION_EVENT = "PROPERTY_SELECTION_EVENT";

  private final String _action;

  public DataMinerViewEvent(Object source, String action)
  {
    super(source);
    _action = action;
  }

  /**
   * One of the *_EVENT constants.
   */
  public String getAction()
  {
    return _action;
  }
}

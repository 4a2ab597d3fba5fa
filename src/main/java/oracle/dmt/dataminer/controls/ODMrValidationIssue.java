package oracle.dmt.dataminer.controls;

import java.util.MissingResourceException;

import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.javatools.status.Issue;

/**
 * A validation problem of a property panel, named by a resource key of the
 * property inspector; the message is the key's text.
 */
public class ODMrValidationIssue implements Issue
{
  private final Object _model;
  private final String _key;

  /**
   * @param model the property model the problem was found in
   * @param key the resource key of the message
   */
  public ODMrValidationIssue(Object model, String key)
  {
    _model = model;
    _key = key;
  }

  public Object getModel()
  {
    return _model;
  }

  public String getKey()
  {
    return _key;
  }

  /**
   * The key's text, or the key itself when the bundle has no such key.
   */
  public String getMessage()
  {
    if (_key == null)
      return "";
    try
    {
      return PropertyLrb.get(_key);
    }
    catch (MissingResourceException e)
    {
      return _key;
    }
  }

  public String toString()
  {
    return getMessage();
  }
}

/*
 * Carries a validation failure together with the title for the dialog that reports it and the name
 * of the component to focus. The title defaults to localized text.
 */
package oracle.dmt.dataminer;

import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;

public class ValidationException extends Exception
{
  public ValidationException()
   {
    super();
   }

  public ValidationException(String message)
  {
    super(message);
  }

  public ValidationException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public ValidationException(Throwable cause)
  {
     super(cause);
  }

  /**
   * A null title is ignored, so the default title stays in place.
   */
  public void setDialogTiltle(String dialogTitle)
  {
    if (dialogTitle != null)
      _dialogTitle = dialogTitle;
  }

  public String getDialogTitle()
  {
    return _dialogTitle;
  }

  public String focusComponentName()
  {
    return _focusComponentName;
  }

  public void setFocusComponentName(String componentName)
  {
    _focusComponentName = componentName;
  }

  /**
   * Read from ActivityEditorLrb when each instance is created; a missing key would throw from
   * every constructor.
   */
  String _dialogTitle = ActivityEditorLrb.get("VALIDATION_FAILED_DIALOG_TITLE");
  String _focusComponentName = null;
}

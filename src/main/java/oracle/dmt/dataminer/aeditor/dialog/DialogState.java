package oracle.dmt.dataminer.aeditor.dialog;

/**
 * What a dialog page edits. The dialog puts it into the page's TraversableContext under KEY; the
 * page reads it through BaseDialogPanel.getState.
 */
public class DialogState
{
  /** The key of the state in the TraversableContext. */
  public static final String KEY = DialogState.class.getName();
}

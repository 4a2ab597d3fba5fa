package oracle.dmt.dataminer.aeditor.dialog;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

/**
 * A page of a dialog that edits a DialogState. The state is the one the page's TraversableContext
 * holds under DialogState.KEY. Entering the page shows the state (initializeFromState); leaving it
 * writes the user's input back into the state (processInput).
 */
public abstract class BaseDialogPanel extends DefaultTraversablePanel
{
  private final TraversableContext _context;

  protected BaseDialogPanel(TraversableContext context)
  {
    _context = context;
  }

  protected TraversableContext getTraversableContext()
  {
    return _context;
  }

  protected DialogState getState()
  {
    return (DialogState)_context.get(DialogState.KEY);
  }

  /** Fills the page from the state. */
  public abstract void initializeFromState(DialogState state);

  /** Writes the page's input into the state. */
  public abstract void processInput();

  public void onEntry(TraversableContext context)
  {
    initializeFromState(getState());
  }

  public void onExit(TraversableContext context)
  {
    processInput();
  }
}

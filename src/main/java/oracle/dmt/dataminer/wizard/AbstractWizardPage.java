package oracle.dmt.dataminer.wizard;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Base of the wizard pages. On the first entry the page builds its UI
 * (initUI), on each entry onEntryAfterInit runs; leaving forward requires
 * doValidation to pass. Pages share "dirty" flags through the wizard's
 * context, so that a change on one page can make a later page recompute.
 */
public abstract class AbstractWizardPage extends DefaultTraversablePanel
{
  /** The wizard context of the current entry */
  protected TraversableContext _context;
  private boolean _initialized = false;

  public AbstractWizardPage()
  {
    super();
  }

  public abstract void initRes();

  public abstract void initUI();

  public void onEntry(TraversableContext context)
  {
    _context = context;
    if (!_initialized)
    {
      _initialized = true;
      initUI();
    }
    onEntryAfterInit(context);
  }

  /**
   * Validates when going forward; a failed validation keeps the wizard on
   * this page.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    _context = context;
    if (context.getDirection() == TraversableContext.FORWARD_TRAVERSAL && !doValidation(context))
      throw new TraversalException(null);
  }

  /**
   * Runs on every entry, after the UI is built.
   */
  protected void onEntryAfterInit(TraversableContext context)
  {
  }

  /**
   * Checks the page and writes it to the model; false keeps the wizard here.
   * Pages show their own messages.
   */
  protected boolean doValidation(TraversableContext context)
  {
    return true;
  }

  /**
   * The model of the wizard.
   */
  protected WizardModel getModel(TraversableContext context)
  {
    return (WizardModel)context.get("wizardModel");
  }

  /**
   * The key of the flag that tells this page's fields were edited.
   */
  public String getPageDirtyKey()
  {
    return getClass().getName() + ".dirty";
  }

  /**
   * Sets the named dirty flag in the wizard's context.
   */
  protected void setDirty(boolean dirty, String key)
  {
    if (_context != null)
      _context.put(key, Boolean.valueOf(dirty));
  }

  /**
   * The named dirty flag; a flag never set counts as dirty, so that a page
   * computes on its first visit.
   */
  protected boolean getDirty(String key)
  {
    if (_context == null)
      return true;
    Object value = _context.get(key);
    return value == null || Boolean.TRUE.equals(value);
  }

  public boolean isDirty()
  {
    return getDirty(getPageDirtyKey());
  }
}

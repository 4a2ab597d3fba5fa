package oracle.dmt.dataminer.wizard;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Base of the wizard pages. On the first entry the page builds its UI
 * (initUI), on each later entry onEntryAfterInit runs; leaving forward requires
 * doValidation to pass. Pages share "dirty" flags through the wizard's
 * context, so that a change on one page can make a later page recompute.
 * A page tells the wizard through canGoBack, isComplete and canFinish
 * whether Back, Next and Finish may be used.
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

  /**
   * The buttons follow the page from the start of each entry; initUI or
   * onEntryAfterInit may set them again.
   */
  public void onEntry(TraversableContext context)
  {
    _context = context;
    updateWizardButtons();
    if (!_initialized)
    {
      _initialized = true;
      initUI();
    }
    else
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
   * Runs on each entry after the one that built the UI (initUI does the
   * work of the first entry).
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
   * The wizard context of the current entry; null before the first entry.
   */
  protected TraversableContext getTraversableContext()
  {
    return _context;
  }

  public boolean canGoBack()
  {
    return true;
  }

  /**
   * Whether the page's input lets the wizard go on (Next).
   */
  public boolean isComplete()
  {
    return true;
  }

  public boolean canFinish()
  {
    return true;
  }

  /**
   * Enables Back, Next and Finish as the page allows; does nothing outside a
   * wizard.
   */
  protected void updateWizardButtons()
  {
    if (_context != null && _context.getWizardCallbacks() != null)
      _context.getWizardCallbacks().wizardEnableButtons(canGoBack(), isComplete(), canFinish());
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

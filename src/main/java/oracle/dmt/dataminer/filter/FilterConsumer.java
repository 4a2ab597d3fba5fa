package oracle.dmt.dataminer.filter;

/**
 * A view whose content a filter panel narrows. The view keeps the filter
 * panel's setting between visits.
 */
public interface FilterConsumer
{
  /** The setting the filter panel stored, or null */
  public Object getCachedFilterState();

  public void setCachedFilterState(Object state);

  /** Whether the view has loaded its data */
  public boolean isLoaded();
}

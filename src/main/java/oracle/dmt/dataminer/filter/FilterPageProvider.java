package oracle.dmt.dataminer.filter;

/**
 * Gives the filter page for one kind of view, named by its filter type.
 */
public abstract class FilterPageProvider
{
  public FilterPageProvider()
  {
  }

  public abstract FilterPage getFilterPage();

  /**
   * The kind of view the page filters.
   */
  public abstract String getFilterType();
}

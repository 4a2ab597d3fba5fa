/*
 * Adds a filter action code to an item set; all three constructors pass their arguments straight
 * to the parent, so every new instance starts at FILTER_ASSOCIATION_ONLY until setFilterAction
 * replaces it.
 */
package oracle.dmt.dataminer.server.model;

import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmItemset;

/**
* Extends ItemSet object by adding an attribute _filterAction
*
*/
public class FilterItemSet extends ItemSet
{
  /**
   * Integer codes 0, 1 and 2 that _filterAction is meant to hold.
   */
  public static class FILTER_ACTIONS
  {
    public static final int FILTER_BOTH = 0;
    public static final int FILTER_CONDITION_ONLY = 1;
    public static final int FILTER_ASSOCIATION_ONLY = 2;
  }

  /**
   * No constructor assigns this field, so the value 2 applies to every new instance.
   */
  private Integer _filterAction = FILTER_ACTIONS.FILTER_ASSOCIATION_ONLY;

  public FilterItemSet(Integer index, Vector<Item> itemArray,
    Double supportCount, Integer numberOfItems)
  {
    super(index, itemArray, supportCount, numberOfItems);
  }

  public FilterItemSet(Integer index, Item item, Double supportCount,
    Integer numberOfItems)
  {
    super(index, item, supportCount, numberOfItems);
  }

  public FilterItemSet(DmItemset dmItemSet) throws Exception
  {
    super(dmItemSet);


  }

  public void setFilterAction(Integer filterAction)
  {
    // Any Integer is stored as given, including null or a value outside 0 to 2.
    _filterAction = filterAction;
  }

  public Integer getFilterAction()
  {
    return _filterAction;
  }
}

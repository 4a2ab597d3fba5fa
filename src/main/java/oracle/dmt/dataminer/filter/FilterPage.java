package oracle.dmt.dataminer.filter;

import java.awt.Component;

/**
 * A page of the filter window: the panel shown for one kind of view.
 */
public abstract class FilterPage
{
  public FilterPage()
  {
  }

  /**
   * The page's panel.
   */
  public abstract Component getGUI();
}

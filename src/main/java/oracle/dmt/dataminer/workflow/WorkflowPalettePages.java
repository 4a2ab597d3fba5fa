package oracle.dmt.dataminer.workflow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.palette2.PaletteItem;

/**
 * The palette pages of the workflow editor, by the class name of the provider that makes them;
 * each page is made on first request.
 */
public class WorkflowPalettePages
{
  private static WorkflowPalettePages _instance = null;

  private final Map<String, List<PaletteItem>> _pages = new HashMap<String, List<PaletteItem>>();

  private WorkflowPalettePages()
  {
  }

  public static synchronized WorkflowPalettePages getInstance()
  {
    if (_instance == null)
      _instance = new WorkflowPalettePages();
    return _instance;
  }

  /** The items of the page made by the provider class of the given name. */
  public synchronized List<PaletteItem> getItems(String providerClassName)
  {
    List<PaletteItem> items = _pages.get(providerClassName);
    if (items == null)
    {
      try
      {
        items = ((WorkflowPalettePageProvider)Class.forName(providerClassName).getConstructor().newInstance()).createItems();
      }
      catch (Exception e)
      {
        throw new IllegalArgumentException(providerClassName, e);
      }
      _pages.put(providerClassName, items);
    }
    return items;
  }

  /** The item of the page with the given id, or null. */
  public PaletteItem getItem(String providerClassName, String itemId)
  {
    for (PaletteItem item : getItems(providerClassName))
    {
      if (item.getId().equals(itemId))
        return item;
    }
    return null;
  }
}

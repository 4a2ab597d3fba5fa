// Stand-in for the host IDE's default navigator window: a navigator window whose tree loads the
// children of each element class through the filter registered for it, and whose controller
// (used when a subclass adds none of its own) leaves every command to the other controllers.
package oracle.ideri.navigator;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorWindow;

public class DefaultNavigatorWindow extends NavigatorWindow {
  private static final Controller NO_COMMANDS = new Controller() {
    public boolean handleEvent(IdeAction action, Context context) {
      return false;
    }

    public boolean update(IdeAction action, Context context) {
      return false;
    }
  };

  private final Map<Class, Class> _filters = new LinkedHashMap<Class, Class>();

  public DefaultNavigatorWindow(Context context, String viewId) {
    super(context, viewId);
  }

  public Controller getController() {
    return NO_COMMANDS;
  }

  /** Shows the root element; the registered filters apply to the new tree. */
  public void setRoot(Element root) {
    super.setRoot(root);
    for (Map.Entry<Class, Class> e : _filters.entrySet())
      getTreeExplorer().registerFilter(e.getKey(), e.getValue());
  }

  /** The children of elements of elementClass are loaded through a new filterClass instance. */
  public void registerFilter(Class elementClass, Class filterClass) {
    _filters.put(elementClass, filterClass);
    if (getTreeExplorer() != null)
      getTreeExplorer().registerFilter(elementClass, filterClass);
  }
}

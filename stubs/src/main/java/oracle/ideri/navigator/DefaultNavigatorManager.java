// Stand-in for the host IDE's default navigator manager: owns one navigator window (made by the
// subclass), the filters registered per element class for its tree, and the action that shows
// the window in the main window's dock.
package oracle.ideri.navigator;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.net.URLFilter;

public abstract class DefaultNavigatorManager implements Controller {
  private final Map<Class, Class> _filters = new LinkedHashMap<Class, Class>();
  private DefaultNavigatorWindow _window;
  private IdeAction _showAction;

  /** Makes the navigator window, with its root element set. Called once, on first need. */
  protected abstract DefaultNavigatorWindow createNavigatorWindow();

  /** The command id of the show action; by default one named after the manager class. */
  protected int getShowNavigatorCommandId() {
    return Ide.findOrCreateCmdID(getClass().getName() + ".showNavigator");
  }

  /** Makes the show action, so that menus can offer it. */
  public void initialize() {
    getShowAction();
  }

  public synchronized DefaultNavigatorWindow getNavigatorWindow() {
    if (_window == null) {
      _window = createNavigatorWindow();
      for (Map.Entry<Class, Class> e : _filters.entrySet())
        _window.registerFilter(e.getKey(), e.getValue());
    }
    return _window;
  }

  /**
   * Registers the tree filter class that loads the children of elements of elementClass. The URL
   * filter is accepted for the host's signature; the stand-in's tree does not filter by URL.
   */
  public synchronized void registerFilter(Class elementClass, Class filterClass, URLFilter urlFilter) {
    _filters.put(elementClass, filterClass);
    if (_window != null)
      _window.registerFilter(elementClass, filterClass);
  }

  /** The action, named after the window's tab, that shows the window as a tab of the dock. */
  public synchronized IdeAction getShowAction() {
    if (_showAction == null) {
      _showAction = IdeAction.get(getShowNavigatorCommandId());
      _showAction.setName(getNavigatorWindow().getTabName());
      _showAction.addController(this);
    }
    return _showAction;
  }

  public void showNavigator() {
    DefaultNavigatorWindow window = getNavigatorWindow();
    DockStation.getDockStation().setDockableVisible(window, true);
  }

  public boolean handleEvent(IdeAction action, Context context) {
    if (_showAction == null || action.getCommandId() != _showAction.getCommandId())
      return false;
    showNavigator();
    return true;
  }

  public boolean update(IdeAction action, Context context) {
    if (_showAction == null || action.getCommandId() != _showAction.getCommandId())
      return false;
    action.setEnabled(true);
    return true;
  }
}

package oracle.dmt.dataminer.navigator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ideri.navigator.DefaultNavigatorWindow;

/**
 * Manager of the Data Miner navigator: one window whose tree starts at the Connections root,
 * with the filters that BaseNavigatorManager registers.
 */
public final class DataminerNavigatorManager extends BaseNavigatorManager {
  public static final String NAVIGATOR_WINDOW_ID = "DataminerNavigatorWindow";
  /**
   * Command of the action that shows the navigator.
   */
  public static final int SHOW_NAVIGATOR_CMDID = Ide.findOrCreateCmdID("dataminer.showNavigator");

  private static DataminerNavigatorManager s_instance = null;

  DataminerNavigatorManager() {
    s_instance = this;
  }

  /**
   * @return the navigator window, or null while no manager exists.
   */
  public static DataminerNavigatorWindow getNavigatorInstance() {
    if (s_instance == null)
      return null;
    return (DataminerNavigatorWindow)s_instance.getNavigatorWindow();
  }

  @Override
  protected int getShowNavigatorCommandId() {
    return SHOW_NAVIGATOR_CMDID;
  }

  /**
   * The root is shown collapsed, so that expanding its row (as the window does when its GUI is
   * fetched) loads the connections.
   */
  @Override
  protected DefaultNavigatorWindow createNavigatorWindow() {
    DataminerNavigatorWindow window =
      new DataminerNavigatorWindow(Context.newIdeContext(), NAVIGATOR_WINDOW_ID);
    window.setRoot(Connections.getInstance());
    window.getTree().setRootVisible(true);
    window.getTree().collapseRow(0);
    return window;
  }
}

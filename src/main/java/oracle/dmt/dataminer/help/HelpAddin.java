/*
 * Adds one Help menu command for the data mining plug-in and answers it by opening the host's help
 * at the plug-in's topic. initialize builds the action, registers this object as its controller
 * and appends a menu item for it to the Help menu. After that the IDE sends the command's events
 * to handleEvent and asks update whether the command is enabled.
 */
package oracle.dmt.dataminer.help;

import oracle.bali.share.nls.StringUtils;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.help.HelpSystem;

/**
 * Adds Help > Data Mining, which opens the host's help at the plug-in's topic.
 */
public class HelpAddin implements Controller, Addin {
  /**
   * Looked up or created by name, so every lookup of this name yields the same id, which
   * handleEvent and update compare against.
   */
  public static final int HELP_DATA_MINING_CMD_ID = Ide.findOrCreateCmdID("dataminer.HelpDataMining");

  /**
   * The plug-in's topic in the host's help.
   */
  private static final String DATA_MINING_TOPIC = "data_mining";

  public void initialize() {
    String label = HelpLrb.get(HelpLrb.HELP_MENU_USE_DATA_MINING);
    IdeAction action =
      IdeAction.get(HELP_DATA_MINING_CMD_ID, null, StringUtils.stripMnemonic(label), IdeMainWindow.ACTION_CATEGORY_HELP,
                    StringUtils.getMnemonicKeyCode(label),
                    UIResourceHelper.getImageIcon(getClass(), HelpLrb.get(HelpLrb.DATA_MINING_ICON)), null, true);
    action.addController(this);
    MenuManager.getJMenu(IdeMainWindow.ACTION_CATEGORY_HELP).add(Ide.getMenubar().createMenuItem(action));
  }

  public boolean handleEvent(IdeAction action, Context context) {
    // Returning false leaves commands with other ids to other controllers.
    if (action.getCommandId() != HELP_DATA_MINING_CMD_ID)
      return false;
    HelpSystem.getHelpSystem().showHelp(Ide.getMainWindow(), DATA_MINING_TOPIC);
    return true;
  }

  public boolean update(IdeAction action, Context context) {
    // Enables only this command; any other action is reported as not handled here.
    return action.getCommandId() == HELP_DATA_MINING_CMD_ID;
  }
}

/*
 * Plugs a Drop Repository command into the IDE's Tools menu and carries it out. initialize builds
 * the action once and makes this object its controller, so the IDE sends each invocation to
 * handleEvent. handleEvent asks for a connection name, asks for confirmation, then passes the
 * name, and the context of its navigator folder when there is one, to ConfigUtils.
 */
package oracle.dmt.dataminer.utils;

import javax.swing.JOptionPane;

import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Adds Tools > Drop Repository: asks for the connection whose repository is dropped, confirms,
 * and runs the drop as SYS (ConfigUtils.configureConnection in mode DROP_REPOS).
 */
public class DropRepositoryAddin implements Controller, Addin {
    /**
     * The id is found or created once, when the class loads; initialize attaches it to the action,
     * and handleEvent checks it.
     */
    public static final int DROP_REPOS_CMD_ID = Ide.findOrCreateCmdID("dataminer.DropRepository");

    public void initialize() {
        Menubar menubar = Ide.getMenubar();
        IdeAction ideAction =
            IdeAction.get(DROP_REPOS_CMD_ID, null, PreferencesLrb.get("DATA_MINER_DROP_REPOS"),
                          IdeMainWindow.ACTION_CATEGORY_TOOLS, null, null, null, true);
        // Registering this object as controller is what routes the action's invocations to
        // handleEvent and update.
        ideAction.addController(this);
        menubar.add(menubar.createMenuItem(ideAction), MenuManager.getJMenu("Tools"),
                    MenuConstants.SECTION_TOOLS_ADDINS);
    }

    public boolean handleEvent(IdeAction ideAction, Context ctx) {
        // Events for any other command id are reported as not handled.
        if (ideAction.getCommandId() != DROP_REPOS_CMD_ID)
            return false;
        // The choices are the names listed by DatabaseConnections; the dialog returns null when
        // the user cancels.
        Object connName =
            JOptionPane.showInputDialog(Ide.getMainWindow(), PreferencesLrb.get("SELECT_CONN_MSG"),
                                        PreferencesLrb.get("SELECT_CONN_TITLE"), JOptionPane.QUESTION_MESSAGE,
                                        null, DatabaseConnections.getInstance().listConnections(true).toArray(), null);
        // A cancelled choice or a refused confirmation still counts as handled, but nothing is
        // dropped.
        if (connName == null ||
            !MessageDialog.confirm(Ide.getMainWindow(), PreferencesLrb.get("DROP_REPOS_CONFIRM"),
                                   PreferencesLrb.get("DROP_REPOS_CONFIRM_TITLE"), null))
            return true;
        // an open connection folder is disconnected before the drop
        ConnectionFolder folder = ConnectionsFilter.getConnectionFolder((String)connName, false);
        // When no folder is found, configureConnection gets a null context along with the name.
        ConfigUtils.configureConnection(folder == null ? null : Context.newIdeContext(folder), (String)connName,
                                        ConfigUtils.RunMode.DROP_REPOS);
        return true;
    }

    /**
     * Returns true for every action and context, without changing the action.
     */
    public boolean update(IdeAction ideAction, Context ctx) {
        return true;
    }
}

/*
 * Adds a Tools menu entry to the IDE and opens the file import wizard when that entry is chosen.
 * initialize registers one IdeAction under TOOLS_FILE_IMPORT with this object as its controller.
 * handleEvent later receives that action and runs the wizard against the main window and the
 * current context.
 */
package oracle.dmt.dataminer.fileImport;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.javatools.dialogs.ExceptionDialog;

public class FileImportAddin implements Controller, Addin {
    /**
     * The resource string carries a mnemonic marker; the label is stored without it, and the next
     * constant extracts its key code.
     */
    private static final String FILE_IMPORT_TOOL_MENU_NAME =
        StringUtils.stripMnemonic(FileImportLrb.get("FILE_IMPORT_TOOL_MENU_NAME"));
    private static final int FILE_IMPORT_TOOL_MENU_NAME_MNEMONIC =
        StringUtils.getMnemonicKeyCode(FileImportLrb.get("FILE_IMPORT_TOOL_MENU_NAME"));

    /**
     * Created once at class load; handleEvent compares incoming command ids against this value.
     */
    public static final int TOOLS_FILE_IMPORT = Ide.createCmdID("dataminer.toolsFileImportToDB");

    public FileImportAddin() {
        super();
    }

    public boolean handleEvent(IdeAction ideAction, Context ctx) {
        int id = ideAction.getCommandId();
        try {
            // Any other command id falls through to false, leaving it to other controllers.
            if (id == TOOLS_FILE_IMPORT) {
                FileImportWizard wizard = new FileImportWizard();
                wizard.runWizard(Ide.getMainWindow(), ctx);
                return true;
            }
        } catch (Exception ex) {
            // Any failure while building or running the wizard is shown in a dialog, and the event
            // still counts as handled.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
                                                FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"), null);
            return true;
        }
        return false;
    }

    public boolean update(IdeAction ideAction, Context ctx) {
        return true;
    }

    public void initialize() {
        createActions();
    }

    private void createActions() {
        Menubar menubar = Ide.getMenubar();
        IdeAction ideAction =
            IdeAction.get(TOOLS_FILE_IMPORT, null, FILE_IMPORT_TOOL_MENU_NAME, IdeMainWindow.ACTION_CATEGORY_TOOLS,
                          FILE_IMPORT_TOOL_MENU_NAME_MNEMONIC, null, null, true);
        // Registering this object as the controller is what routes the menu command back to
        // handleEvent.
        ideAction.addController(this);
        // add cmd to the Tools menu:
        menubar.add(menubar.createMenuItem(ideAction), MenuManager.getJMenu("Tools"),
                    MenuConstants.SECTION_TOOLS_ADDINS);
    }

    public Icon getIcon() {
        return null;
    }
            
}

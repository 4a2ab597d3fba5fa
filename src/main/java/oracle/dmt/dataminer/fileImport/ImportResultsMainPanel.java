/*
 * Tabbed view of the results of one file import, built from the wizard model's loader import. The
 * tabs are, in order: the log, console output, the control file, rejected records and the
 * resulting table. The constructor stores the model and context and builds every tab at once, so
 * each FileResultPanel starts reading its file in the background as soon as this panel is created.
 */
package oracle.dmt.dataminer.fileImport;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.ide.Context;
import oracle.ide.controls.JTabbedPane2;

public class ImportResultsMainPanel extends JTabbedPane2  implements DataminerGUIPanel {
    FileImportWizardModel _model;
    Context _context;
    
    public ImportResultsMainPanel(Context context, FileImportWizardModel wizardModel) {
        _model = wizardModel;
        _context = context;
        
        initRes();
        initUI();
    }

    @Override
    public void initRes() {
    }

    @Override
    public void initUI() {
        add(FileImportLrb.get("RESULTS_TAB_LOG"), new FileResultPanel(_model.getSqlLoaderImport().getLogOutputFile(),FileImportLrb.get("LOG_OUTPUT_PANEL_LOG_DETAILS"), false ));
        add(FileImportLrb.get("RESULTS_TAB_CONSOLE"), new ConsoleOutputTabPanel(_model.getSqlLoaderImport().getExecFileImport(),
                                                                                    _model.getSqlLoaderImport().getSqlLoaderOutput(),
                                                                                    _model.getSqlLoaderImport().getSqlLoaderErrorOutput()));
        // Only the control-file tab wraps lines; the log and bad-record tabs keep one record per
        // visual line.
        add(FileImportLrb.get("RESULTS_TAB_CONTROL"), new FileResultPanel(_model.getSqlLoaderImport().getControlFile(),FileImportLrb.get("CONTROL_OUTPUT_PANEL_DETAILS"), true ));
        add(FileImportLrb.get("RESULTS_TAB_RECORDS"), new FileResultPanel(_model.getSqlLoaderImport().getBadOutputFile(),FileImportLrb.get("LOG_OUTPUT_PANEL_BAD_DETAILS"), false ));
        add(FileImportLrb.get("RESULTS_TAB_TABLE"), new TableResultTabPanel(_model));
    }
}

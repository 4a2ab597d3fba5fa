/*
 * Shows the imported table in two tabs, one with its data and one with its structure. Both viewers
 * are built from the model's connection, schema and table names.
 */
package oracle.dmt.dataminer.fileImport;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.teditor.data.DataViewerPanel;
import oracle.dmt.dataminer.teditor.structure.StructureViewPanel;
import oracle.dmt.dataminer.wizard.group.TableRow;
import oracle.ide.Ide;
import oracle.ide.controls.JTabbedPane2;
import oracle.javatools.dialogs.ExceptionDialog;

public class TableResultTabPanel extends JTabbedPane2 implements
    DataminerGUIPanel
{

  /**
   * Supplies the connection, schema and table names read in initUI.
   */
  FileImportWizardModel _model;

  /**
   * Output/Result panel for the Import Wizard.
   * 
   * @param model - the Wizard Model of the Import Wizard
   */
  public TableResultTabPanel(FileImportWizardModel model)
  {
    super();
    _model = model;
    initRes();
    initUI();
  }

  /* (non-Javadoc)
   * @see oracle.dmt.dataminer.DataminerGUIPanel#initRes()
   */
  public void initRes()
  {
  }

  /* (non-Javadoc)
   * @see oracle.dmt.dataminer.DataminerGUIPanel#initUI()
   */
  public void initUI()
  {
    // Data Panel
    DataViewerPanel dataPanel = null;
    StructureViewPanel structurePanel = null;
    
    // If either viewer constructor throws, an error dialog is shown and the method returns before
    // any tab is added, leaving the pane empty.
    try {
      dataPanel = new DataViewerPanel(
          _model.getConnectionName(),
          _model.getSchemaName(),
          _model.getTableName());
      structurePanel = new StructureViewPanel(
          _model.getConnectionName(),
          _model.getSchemaName(),
          _model.getTableName());
    } catch (Exception e) {
      // Something went wrong, pop up an error and do nothing.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, 
          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_TITLE"),
          FileImportLrb.get("FILE_IMPORT_WIZ_FAILURE_MSG"),
          null);
      return;
    }
    // Tabs are added only after both viewers were created, so the pane never holds just one of
    // them.
    addTab(FileImportLrb.get("TABLE_OUTPUT_PANEL_DATA_TAB"), dataPanel);
    // Structure Panel
    addTab(FileImportLrb.get("TABLE_OUTPUT_PANEL_STRUCTURE_TAB"), structurePanel);
    
    // A single row naming the schema and table as a table type is built, and both viewers load the
    // same row after their tabs are in place.
    TableChooserModel.TableRow table = new TableChooserModel.TableRow(_model.getSchemaName(), 
                                   _model.getTableName(), TableRow.TYPE_TABLE);
    dataPanel.loadTable(table);
    structurePanel.loadTable(table);
    
  }

}

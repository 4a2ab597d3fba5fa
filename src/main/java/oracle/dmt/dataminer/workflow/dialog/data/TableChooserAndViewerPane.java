/*
 * Lets the user pick a database table and preview it, either as a step of the data source wizard
 * or inside a stand-alone modal dialog. initUI builds a vertical split pane with the table chooser
 * on top and Columns and Data viewer tabs below. Each finished selection in the chooser's table
 * loads both viewers and sets the loading flag that gates the wizard buttons and OK. In wizard
 * mode, doValidation runs ValidateWriteThread under a progress dialog to copy the chosen table's
 * columns into the shared DataSourceWizardModel. In dialog mode, invokeDialog builds the UI once
 * and a veto listener refuses to close without a selection.
 */
package oracle.dmt.dataminer.workflow.dialog.data;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JSplitPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.ControlsLrb;
import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.controls.TableChooserPane;
import oracle.dmt.dataminer.teditor.data.DataViewerPanel;
import oracle.dmt.dataminer.teditor.structure.ColumnDataRow;
import oracle.dmt.dataminer.teditor.structure.StructureViewPanel;
import oracle.dmt.dataminer.teditor.structure.StructureViewState;
import oracle.dmt.dataminer.workflow.DataMinerViewListenerAdapter;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controls.JTabbedPane2;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Serves both the wizard path, through the inherited wizard page, and the dialog path; which one
 * applies is fixed by the constructor that was used.
 */
public class TableChooserAndViewerPane extends DataSourceWizardPage implements DataminerGUIPanel {
    
    /**
     * Root of the whole UI: added to this page in wizard mode, or set as the dialog's content by
     * invokeDialog.
     */
    private JSplitPane _jTableSplitPane = new JSplitPane();
    
    /**
     * Created only by initUINonWizard, so it stays null in wizard mode.
     */
    private JEWTDialog _dlg;
    /**
     * Set only at the end of an initUI that did not return early, so after a viewer creation
     * failure a later invokeDialog runs initUI again.
     */
    private boolean _isInitialized = false;
    private Context _context;
    private AbstractDataNode _node;

    private TableChooserPane _chooser;
    private JTabbedPane2 _viewerTabPane;
    private DataViewerPanel _dataViewerPane;
    private StructureViewPanel _structureViewPane;
    /**
     * Last selection seen by the list listener; the validation and close paths re-read the chooser
     * after refreshSelectedTable instead of using this value.
     */
    private TableChooserModel.TableRow _selectedTable;
    private GenericTable _table;
    private boolean _wizardMode = false;
    /**
     * Starts true, so the page cannot complete and OK stays disabled until a table has been
     * selected.
     */
    private boolean _loading = true;
    
    /**
     * Dialog-mode constructor: context and node are fixed here, whereas the no-argument wizard
     * constructor gets them from the wizard model in initUIWizard.
     */
    public TableChooserAndViewerPane(Context context, AbstractDataNode node) {
        super();
        assert (context != null) : "Context must not be null.";
        assert (node != null) : "Node must not be null.";
        this._context = context;
        this._node = node;
    
    }
    
    public TableChooserAndViewerPane() {
       _wizardMode = true;
        initRes();
    }
    
    
    @Override
    public void initRes() {
       
    }
    
    /**
     * Keeps the wizard buttons and, on the dialog path, the OK button in step with the flag;
     * canFinish and isComplete read the same flag, so one selection enables both.
     */
    public void setLoading(boolean loading) { 
        _loading = loading; 
        updateWizardButtons();
        if (_dlg != null)
            _dlg.setOKButtonEnabled(!loading);
    }
    
    @Override
    public boolean canFinish() {
        return !isLoading();
    }
    
    public boolean isLoading() { return _loading; }
    
   
    @Override
    public boolean isComplete() {
        return !isLoading();
    }
    
    
    /**
     * Registers this page with the wizard model as the table step and takes the context and node
     * from it; this must happen before the chooser is built, since the chooser is given these
     * fields.
     */
    private void initUIWizard() {
        DataSourceWizardModel m = getModel(getTraversableContext());
        m.setTableSelectionStep(this); 
        this._context = m.getContext();
        _node = m.getNode();
        
    }
    
    /**
     * Only the wizard path adds the split pane to this page; the dialog path hands it to the
     * dialog instead.
     */
    private void layoutUIWizard() {
        setLayout(new BorderLayout());
        add (_jTableSplitPane, BorderLayout.NORTH);
        
    }
    
    private void initUINonWizard() {
        // Create Swing dialog from Bali dialog.
        final IdeMainWindow idemainwindow = Ide.getMainWindow();
        _dlg =
                new JEWTDialog(idemainwindow, DataDialogsLrb.get("TABLE_CHOOSER_DLG_TITLE"), 7);
        _dlg.setResizable(true);
    }
    
   
    public void initUI() {
        
        // Context and node must be settled before the chooser below is constructed, which is why
        // the mode-specific setup runs first.
        if (_wizardMode ) 
            initUIWizard(); 
        else
            initUINonWizard(); 
        
        
        _chooser = new TableChooserPane(_context, _node, getModel(getTraversableContext()));
        _jTableSplitPane.setTopComponent(_chooser);
        // A proportional divider location takes effect only once the split pane has a size, so it
        // is applied each time the pane joins a showing hierarchy, giving the chooser 55% of the
        // height.
        _jTableSplitPane.addAncestorListener(new AncestorListener() {
            public void ancestorMoved(AncestorEvent event) {
            }
            public void ancestorRemoved(AncestorEvent event) {
            }
    
              public void ancestorAdded(AncestorEvent event) {
                       _jTableSplitPane.setDividerLocation(Double.valueOf(0.55).doubleValue());
              }
          });         
          _jTableSplitPane.setOneTouchExpandable(true);
          _jTableSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
          _viewerTabPane = new JTabbedPane2(JTabbedPane2.TOP);
          _jTableSplitPane.setBottomComponent(_viewerTabPane);
        
          // If either viewer cannot be created, an error dialog is shown and initUI returns before
          // the selection listener and wizard layout are set up and before _isInitialized is set.
          try {
            _dataViewerPane = new DataViewerPanel(_context, false);
            _structureViewPane = new StructureViewPanel(_context, false);
          } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, 
                                                DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), 
                                                DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), 
                                                null);
            return;
          }

        
          // DataMiner view listener
          _structureViewPane.addDataMinerViewListener(new DataMinerViewListenerAdapter() {
            @Override
            public void viewReady(DataMinerViewEvent event) {
            }
            
            @Override
            public void viewBusy(DataMinerViewEvent event) {
            }
          });
                
          // Columns tab
          _viewerTabPane.addTab(
                                DataDialogsLrb.get("TABLE_CHOOSER_COLUMNS_TAB"), _structureViewPane);
                
          // Table Data Tab
          _viewerTabPane.addTab(
                                DataDialogsLrb.get("TABLE_CHOOSER_DATA_TAB"), _dataViewerPane);
            
          _table = _chooser.getTableComponent();
          // Adjusting events are skipped so each completed selection change loads the viewers
          // once. A non-null selection clears the loading flag before both viewers load; a cleared
          // selection empties both viewers and sets the flag again, disabling completion.
          _table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) 
                    return;
                 
                _selectedTable = _chooser.getSelectedTable();
                if (_selectedTable != null) {
                    setLoading(false);  
                  _structureViewPane.loadTable(_selectedTable);
                  _dataViewerPane.loadTable(_selectedTable); 
                } else {
                    _structureViewPane.loadTable(null);
                    _dataViewerPane.loadTable(null);  
                    setLoading(true);
                }
                
            } 
          });
        
        _chooser.initUI();
        
        if (_wizardMode) 
            layoutUIWizard(); 
        
        _isInitialized = true; 
        
    }

    /**
     * Key under which this page reports itself dirty; validation marks the following columns step
     * with its own key.
     */
    @Override
    public String getPageDirtyKey() {
        return "tableDirty";
    }
    

    public Component getInitialFocus() {
        return null;
    }


    /**
     * Each viewer is closed in its own try block so a failure in one still lets the other close;
     * exceptions are only printed.
     */
    public void close() {
        try {
            if (_structureViewPane != null ) 
                _structureViewPane.close();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (_dataViewerPane != null) 
                _dataViewerPane.close();
        }
        catch(Exception ex ) {
            ex.printStackTrace();
        }
    }


    /**
     * Progress task that checks the chosen table and copies its columns into the wizard model;
     * doValidation reads its outcome through getValidation and isCanceled after start returns.
     */
    class ValidateWriteThread extends ProgressRunnable { 
        
        /**
         * Stays false unless doWork reaches a success path, so a worker that fails or never runs
         * reports invalid.
         */
        Boolean _validated = false;
        private boolean _canceled = false;
        private boolean _forceUpdate = false;
        private TraversableContext _tctx;
        
        ValidateWriteThread(TraversableContext tctx) {
            _tctx = tctx; 
        }
        
        
        public boolean getForceUpdate() {
            return _forceUpdate;
        }
        public void setForceUpdate(boolean v) {
            _forceUpdate = v;
        }
        
        public boolean getValidation() { 
            return _validated; 
        }
        
        /**
         * Reads the columns through a fresh StructureViewState, so it does not depend on the
         * Columns tab having finished loading. Any exception yields false and is shown in an error dialog.
         */
        protected Object doWork() throws Exception {
            try{
                DataSourceWizardModel m = getModel(_tctx);
                 // A direction value of 2 skips every check and reports valid.
                 if (_tctx.getDirection() == 2) {
                      _validated = true;
                      return _validated;
                  }
                  // The selection is refreshed from the chooser before it is read, so validation
                  // does not rely on the cached _selectedTable.
                  _chooser.refreshSelectedTable();
                   
                  if (_chooser.getSelectedTable() == null) {
                          MessageDialog.error(Ide.getMainWindow(), 
                                  DataDialogsLrb.get("TABLE_CHOOSER_ERROR_MESG_NO_TABLE"), 
                                  DataDialogsLrb.get("TABLE_CHOOSER_ERROR_TITLE"), 
                                  null);
                          _validated = false;
                          return _validated;
                  } 
                  
                  StructureViewState svs = new StructureViewState(_context, false);
                  svs.setTableName(_chooser.getSelectedTable().getSchema(), 
                                   _chooser.getSelectedTable().getTableName());
                  svs.load();
                  
                      // The model receives the selected table before its available columns, and
                      // loadDefaultSelectedColumns runs only after those columns are set; the
                      // chooser also records the choice as a TableType holding name and schema.
                      m.setSelectedTable(_chooser.getSelectedTable());
                      TableType table = new TableType();
                      table.setName(_chooser.getSelectedTable().getTableName());
                      table.setSchema(_chooser.getSelectedTable().getSchema());
                      _chooser.setExistingSelectedTable(table);
                     
                      m.setAvailableColumns(ColumnDataRow.generateAttributeTypes(svs.getTableModel().getDataVector()));
                      m.loadDefaultSelectedColumns();
                      // Flags the columns step dirty, since its column list was just replaced.
                      setDirty(true, "columnsDirty");

                     _validated = true;
              } catch (Exception ex) {
                  _validated = false; 
                  ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, 
                                                      DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), 
                                                      DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), 
                                                      null);
              }
            return  _validated;
        }

        protected void finish(Object o) {
            
        }

        /**
         * Records cancellation so doValidation reports false whatever _validated holds.
         */
        protected void doCancel() { 
            super.doCancel();
            _canceled = true;
        }
        
        public boolean isCanceled() {
            return _canceled; 
        }
        
    };
    
    /**
     * Runs the worker and reads its state afterwards: a cancelled run yields false, otherwise the
     * worker's result. If start throws, an error dialog appears and the result is whatever
     * _validated held, which is false unless doWork set it.
     */
    protected boolean doValidation(TraversableContext tctx) {

        ValidateWriteThread worker = new ValidateWriteThread(tctx);
        worker.setTitle(DataDialogsLrb.get("DATA_SOURCE_VALIDATE_TITLE"));
        worker.setMessage(DataDialogsLrb.get("DATA_SOURCE_VALIDATE_TABLE_SELECTION"));
       
        try {
            worker.start(true);
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, 
                                                ControlsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), 
                                                ControlsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), 
                                                null);
        }
       
        return worker.isCanceled() ? false : worker.getValidation();
    }
    
    
    /*
     * Old do validation
     */
   
    protected boolean doValidationOLD(TraversableContext tctx) {
       boolean valid = true;
       DataSourceWizardModel m = getModel(tctx);
       
       if (tctx.getDirection() == 2) 
           return true;
               
       _chooser.refreshSelectedTable();
                
       if (_chooser.getSelectedTable() == null) {
           MessageDialog.error(Ide.getMainWindow(), 
                               DataDialogsLrb.get("TABLE_CHOOSER_ERROR_MESG_NO_TABLE"), 
                               DataDialogsLrb.get("TABLE_CHOOSER_ERROR_TITLE"), 
                               null);
           return false;
       } 
       
       if (_structureViewPane.isLoaded()) {   
         if (_structureViewPane.getColumnsTableModel().getRowCount() == 0) {
             MessageDialog.error(Ide.getMainWindow(), 
                                 DataDialogsLrb.get("TABLE_CHOOSER_ERROR_MESG_NO_COLUMNS"), 
                                 DataDialogsLrb.get("TABLE_CHOOSER_ERROR_TITLE"), 
                                 null);
             return false;
         } 
                  
         m.setSelectedTable(_chooser.getSelectedTable());
         TableType table = new TableType();
         table.setName(_chooser.getSelectedTable().getTableName());
         table.setSchema(_chooser.getSelectedTable().getSchema());
         _chooser.setExistingSelectedTable(table);
          
         m.setAvailableColumns(ColumnDataRow.generateAttributeTypes(_structureViewPane.getColumnsTableModel().getDataVector()));
         m.loadDefaultSelectedColumns();
         setDirty(true, "columnsDirty");
       
        } else {
              MessageDialog.error(Ide.getMainWindow(), 
                                  DataDialogsLrb.get("TABLE_CHOOSER_ERROR_MESG_COLUMNS_LOADING"), 
                                  DataDialogsLrb.get("TABLE_CHOOSER_ERROR_TITLE"), 
                                  null);
               return false;
            }
       
       return valid;
   }
    
    /*
     * Used to invoke WizardLauncher.
     */
    public boolean invokeDialog(Point p) {
                
        boolean result = false;
        try {
            boolean firstShow = !_isInitialized;
            if (!_isInitialized)
                initUI();

                
            _dlg.setContent(_jTableSplitPane);
            _dlg.setTitle(DataDialogsLrb.get("TABLE_CHOOSER_DLG_TITLE"));
            _dlg.setMaximumInitialSize(new Dimension(800, 800));
            _dlg.setPreferredSize(new Dimension(800, 800));
            _dlg.setMinimumSize(new Dimension(400, 400)); 
            _dlg.setResizable(true);
            // OK starts enabled only when a table is selected; the veto listener below also blocks closing without a selection.
            _dlg.setOKButtonEnabled(!isLoading());
            // Guarded by firstShow so repeated invocations do not stack duplicate veto listeners
            // on the same dialog.
            if (firstShow)
            _dlg.addVetoableChangeListener(new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent event)
                        throws PropertyVetoException {
                    String name = event.getPropertyName();
                    Object value = event.getNewValue();
                    // Only a change of the "closed" property to true is checked; throwing the veto
                    // keeps the dialog open until a table is selected.
                    if (name.equals("closed") && Boolean.TRUE.equals(value)) {
                            _chooser.refreshSelectedTable();
                            if (_chooser.getSelectedTable() == null) {
                                MessageDialog.error(Ide.getMainWindow(), 
                                        DataDialogsLrb.get("TABLE_CHOOSER_ERROR_MESG_NO_TABLE"), 
                                        DataDialogsLrb.get("TABLE_CHOOSER_ERROR_TITLE"), 
                                        null);
                                throw new PropertyVetoException("panel", event);
                            }
                        
                    }
                }
               
            });
            
            if(_dlg != null) { 
                result = WizardLauncher.runDialog(_dlg);
            }         

        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, 
                                                DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), 
                                                DataDialogsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), 
                                                null);
        }
        
        return result;
    }
    
   
    /**
     * Returns null before initUI has created the chooser; otherwise reads the chooser's current
     * selection rather than the cached _selectedTable.
     */
    public TableChooserModel.TableRow getSelectedTable( ) {
       if (_chooser != null) { 
         return _chooser.getSelectedTable();
       }
        return null;
    }

    
}

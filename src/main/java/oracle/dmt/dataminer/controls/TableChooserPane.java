/*
 * Swing panel that lists the database tables available through a connection so the user can pick
 * the source table of a DataSourceNode or the target table of an UpdateTableNode, and can show
 * itself in a modal dialog. The constructors build the layout and localized text; initUI, run
 * lazily by invokeDialog, reads the node's current table, wires the checkbox, the schema button,
 * the search field and the selection listener, then starts a LoadUI worker. The worker fills
 * _tblChooserModel, and its finished step shows that model, or a filtered copy of it, and enables
 * OK. The _loading flag is shared by these steps: it keeps OK disabled and makes the checkbox
 * handler ignore clicks until a load completes. Table selection is mirrored into _selectedTable,
 * which isDirty compares with the node's existing table.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.sql.Connection;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.controls.TableChooserModel.TableRow;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.workflow.TableChooserPreferenceSettings;
import oracle.dmt.dataminer.workflow.dialog.data.DataSourceWizardModel;
import oracle.dmt.dataminer.workflow.model.AbstractDataNode;
import oracle.dmt.dataminer.workflow.model.DataSourceNode;
import oracle.dmt.dataminer.workflow.model.UpdateTableNode;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.TableType;
import oracle.dmt.dataminer.workflow.xmlschema.UpdateTableNodeType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.config.Preferences;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.SwingWorker;
import oracle.javatools.data.ListStructure;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;

// Routines that allow user to select a table
public class TableChooserPane extends JPanel 
{
	private Component _findPane;

	/**
	 * Routines that allow user to select a table
	 * @param connection	Connection to DB
	 */
	public TableChooserPane(Connection connection) {
        // Used when the caller already holds a JDBC connection; no context or node is set, so
        // initUI returns before loading anything.
        super();
        _dbConn = connection;
        initComponents();
        initRes();
	}

	/**
	 * Routines that allow user to select a table
	 * @param context	IDE context holding the connection
	 */
	public TableChooserPane(Context context) {
        // The context is used later to fetch the shared connection and its name for per-connection
        // preferences.
        super();
        assert(context != null) : "Context can not be null.";
        _context = context;
        initComponents();
        initRes();
	}

	/**
	 * Routines that allow user to select a table
	 * @param context	IDE context holding the connection
	 * @param node		Data node whose table is being chosen
	 * @param wizModel	Data source wizard model
	 */
	public TableChooserPane(Context context, AbstractDataNode node, DataSourceWizardModel wizModel) {
        // The node decides in initUI which table is preselected and whether only tables are
        // listed; wizModel is consulted in setupTable before preselecting.
        super();
        assert(context != null) : "Context can not be null.";
        _context = context;
        _node = node;
        _dlg = null;
        _wizModel = wizModel;
        initComponents();
        initRes();
	}

	public boolean isInitialized()
	{
		return _isInitialized;	
	}
	
	public void setExistingSelectedTable(TableType tableType)
	{
		_existingSelectedTable = tableType;
	}
	
	/**
	 * Returns false only when an existing table is known, both its schema and name are set, and
	 * both equal the current selection exactly (case-sensitive compareTo). For example, existing
	 * SALES.ORDERS with SALES.ORDERS selected gives false; no existing table, a null schema or
	 * name, or no selection gives true.
	 */
	public boolean isDirty()
	{
		if (_existingSelectedTable != null) {
			if (_existingSelectedTable.getSchema() == null ||
				_existingSelectedTable.getName() == null)
				return true;
			else {
				if (_selectedTable != null &&
					_existingSelectedTable.getSchema().compareTo(_selectedTable.getSchema()) == 0 &&
					_existingSelectedTable.getName().compareTo(_selectedTable.getTableName()) == 0)
					return false;
				else
					return true;
			}
		}
		return true;
	}
	
	/**
	 * Sets the default table; it also becomes the selection if none is selected.
	 * @param tblRow
	 */
	
	public void setDefaultSelectedTable(TableRow tblRow)
	{
		if (_selectedTable == null)
			_selectedTable = tblRow;
		_defaultSelectedTable = tblRow;
	}
	public GenericTable getTableComponent() { return _tableListTbl; }
	
	/**
	 * @return the selected table
	 */
	public TableRow getSelectedTable() { 
		return _selectedTable; 
	}

	/**
	 * @return the default selected table
	 */
	public TableRow getDefaultSelectedTable() { return _defaultSelectedTable; }

	/**
	 * Lays out the table area so it stretches in both directions (preferred 432 by 204), with the
	 * checkbox, indented 20 pixels, and the schema button on one baseline-aligned row below it.
	 * The texts set here are placeholders that initRes replaces.
	 */
	private void initComponents() {
		jLabel1 = new JLabel();
		_jChkIncludeAllSchemas = new JCheckBox();
		_jEditSchemaListButton = new JButton();
		_tablesComponent = new ComponentWithTitlebar<JComponent>();

		//---- jLabel1 ----
		jLabel1.setText("jLabel1");

		//---- _jChkIncludeAllSchemas ----
		_jChkIncludeAllSchemas.setText("Include Tables from Other Schemas");
		_jChkIncludeAllSchemas.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		_jChkIncludeAllSchemas.setMargin(new Insets(0, 0, 0, 0));

		//---- _jEditSchemaListButton ----
		_jEditSchemaListButton.setText("Add Schemas");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup()
								.addGroup(layout.createSequentialGroup()
										.addGap(20, 20, 20)
										.addComponent(_jChkIncludeAllSchemas, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(_jEditSchemaListButton))
								.addGroup(layout.createSequentialGroup()
										.addContainerGap()
										.addComponent(_tablesComponent, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)))
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup()
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(_tablesComponent, GroupLayout.DEFAULT_SIZE, 204, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(_jChkIncludeAllSchemas, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addComponent(_jEditSchemaListButton))
						.addContainerGap())
				);
	}
	
	/**
	 * Replaces the placeholder texts with localized strings; the button's tooltip reuses its
	 * accessible description.
	 */
	public void initRes() {
		_jChkIncludeAllSchemas.setText(ControlsLrb.get("TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS"));
		_jChkIncludeAllSchemas.setMnemonic(StringUtils.getMnemonic(ControlsLrb.get("TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.mnemonic")));
		_jChkIncludeAllSchemas.getAccessibleContext().setAccessibleDescription(ControlsLrb.get("TABLE_CHOOSER_INCLUDE_ALL_SCHEMAS.ada"));
		
		ResourceUtils.resButton(_jEditSchemaListButton, ControlsLrb.get("TABLE_CHOOSER_ADD_SCHEMAS"));
		_jEditSchemaListButton.getAccessibleContext().setAccessibleDescription(ControlsLrb.get("TABLE_CHOOSER_ADD_SCHEMAS.ada"));
		_jEditSchemaListButton.setToolTipText(ControlsLrb.get("TABLE_CHOOSER_ADD_SCHEMAS.ada"));
	}
	
	/**
	 * Setup GUI
	 */
	
	public void initUI() {	
		try { 
			AbstractDataNode node = null;
			// Only these two node kinds carry a table to preselect; each stores it under a
			// different getter of its data.
			if (_node instanceof DataSourceNode) {
				node = _node;
				_existingSelectedTable = ((DataSourceNodeType)node.getData()).getSourceTable();
			} else if (_node instanceof UpdateTableNode) {
				node = _node;
				_existingSelectedTable = ((UpdateTableNodeType)node.getData()).getUpdateTargetTable();
			}
			
			// Without a supported node the method exits here, so no listeners are attached,
			// _isInitialized stays false and no load starts.
			if (node == null)
				return;
			
			// Set before the checkbox is changed programmatically so its action handler does not
			// treat this as a user click.
			_loading = true;
			_jChkIncludeAllSchemas.setSelected( _tableChooserPrefenceSettings.getIncludeAllSchemas(_connectionName) );	
			
	        if(_context != null && _dbConn == null)
	            _dbConn = Connections.getSharedConnection(_context);
	        _connectionName = Connections.getConnectionName(_context); 
	        setSchemaButtonLabel();
	        
			// Load model for the connection's user.
	        String rawUserName = _dbConn.getMetaData().getUserName();
	        String userName = null;
	        if (StringUtils.isDoubleQuotedString(rawUserName))
	        	userName = StringUtils.trimDoubleQuotes(rawUserName);
	        else
	        	userName = rawUserName.toUpperCase();
			_tblChooserModel = new TableChooserModel(userName, _context);
			
			// Restrict to the user's schema and, for update targets, to tables only.
			_tblChooserModel.setOwnerOnly(!_jChkIncludeAllSchemas.isSelected());
			_tblChooserModel.setTablesOnly(node instanceof UpdateTableNode);
			
			// Set up table
			setupLoadingTable();
			JScrollPane pane = new JScrollPane(_tableListTbl);
			_tablesComponent.setComponent(pane);
			_tablesComponent.setLabel(new JLabel(ControlsLrb.get("TABLE_CHOOSER_AVAILABLE_TABLES")));
			
			// Setup search control
			ControlBar cb = new ControlBar();
			
			// Add the schema list button handler
			_jEditSchemaListButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_jEditSchemaListButton_actionPerformed();
				}
			});
			
			// Add the find field 
			_jFilterCtl.setStyle(SearchField.Style.FILTER);
			_jFilterCtl.addCategory(_defaultSearchCategory);
			_jFilterCtl.addCategory(new SearchCategory(ControlsLrb.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_TABLE")));	
			_jFilterCtl.addCategory(new SearchCategory(ControlsLrb.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_SCHEMA")));
			_jFilterCtl.setSelectedCategory(_defaultSearchCategory);
			_findPane = createFindPane();	
			
			cb.add(_findPane);
			_tablesComponent.setControlBar(cb);   
			
			// Set up filter panel handling
			_jFilterCtl.addSearchListener(new SearchListener() {
				public void searchPerformed(SearchEvent e) {			
					String filterText = e.getSearchText();
					translateSearchCategoryToConstant(_jFilterCtl.getSelectedCategory() );	
					processFilter(filterText);
				}                       		
				public void searchCategoryChanged(SearchEvent e) {
					translateSearchCategoryToConstant( e.getSearchCategory() );
					String filterText = e.getSearchText();
					processFilter(filterText);
				}
			});		
		} catch (Exception e) {
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
		} 
		// Clicks during a load are ignored. Otherwise the owner-only flag and the per-connection
		// preference are updated before reloading, so the reload sees the new setting.
		_jChkIncludeAllSchemas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (_loading)
					return;
				_tblChooserModel.setOwnerOnly( !_jChkIncludeAllSchemas.isSelected() );
				_tableChooserPrefenceSettings.setIncludeAllSchemas(_connectionName, _jChkIncludeAllSchemas.isSelected());
				reloadUI();
			}
		});
		// Controls stay disabled until LoadUI.finished re-enables them.
		enableControls(false);
		// Adjusting events are skipped so _selectedTable is only updated with the final selection.
		_tableListTbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {	
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting())
					return;	             		
				updateTableSelection();
			}
		});
		_isInitialized = true;
		// Loading runs in the worker; the table shows the loading placeholder meanwhile.
		new LoadUI().start();
	}
	
	/**
	 * Wraps the search field in a horizontal box whose width is fixed at 200 (minimum 120) while
	 * keeping its natural height; a 150x24 preferred size becomes 200x24 preferred and maximum and
	 * 120x24 minimum.
	 */
	protected Component createFindPane() {
		Box p = new Box(BoxLayout.LINE_AXIS);
		p.setName("Find");
		p.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));  
		p.add(_jFilterCtl);
		Dimension psize = p.getPreferredSize();
		Dimension esize = derive(psize, 200);
		Dimension msize = derive(psize, 120);
		p.setPreferredSize(esize);
		p.setMaximumSize(esize);
		p.setMinimumSize(msize);
		return p;
	}
	
	/**
	 * Gets a new dimension base on the passed in dimension
	 * @param dimen
	 * @param width
	 * @return a dimension with the given width and the passed in height
	 */
	private Dimension derive(Dimension dimen, int width) {
		return new Dimension(width, dimen.height);
	}
	
	/**
	 * Reloads the table model and view.
	 */
	
	private void reloadUI() {
		// Check to see if we need to do a whole reload of the data or just filter from
		// existing view.
		if (_resultContainsAllSchemas) { 
			processFilter(_jFilterCtl.getText());
		} else {
			_loading = true;
			enableControls(false);
			TableChooserModel model = new TableChooserModel("DUMMY", _context);
			model.setLoadingStatus();
			setupTable(model);
			new LoadUI().start();
		}
	}
	
	/**
	 * Displays and processes result on schema chooser dialog.
	 */
	private void _jEditSchemaListButton_actionPerformed() {
		SchemaChooserPane schemaChooserPane = new SchemaChooserPane(_context);
		if (schemaChooserPane.invokeDialog(null) ) { 
			_resultContainsAllSchemas = false;
			setSchemaButtonLabel();
			reloadUI();
		}
	}
	
	/**
	 * Update schema list button's label based on what is found in includedSchemaList.
	 */
	private void setSchemaButtonLabel() {
		ListStructure includedSchemaList = _tableChooserPrefenceSettings.getIncludedSchemaList(_connectionName);
		_jChkIncludeAllSchemas.setSelected(_tableChooserPrefenceSettings.getIncludeAllSchemas(_connectionName));
		if (includedSchemaList.size() > 0) {
			ResourceUtils.resButton(_jEditSchemaListButton, ControlsLrb.get("TABLE_CHOOSER_EDIT_SCHEMAS"));
			_jChkIncludeAllSchemas.setEnabled(true);
		} else {
			ResourceUtils.resButton(_jEditSchemaListButton, ControlsLrb.get("TABLE_CHOOSER_ADD_SCHEMAS"));
			_jChkIncludeAllSchemas.setSelected(false);
			_jChkIncludeAllSchemas.setEnabled(false);
			_tableChooserPrefenceSettings.setIncludeAllSchemas(_connectionName, false);
		}
	}
	
	/**
	 * Enables or disables all panel controls.
	 * @param bEnable
	 */
	private void enableControls(boolean bEnable) {
		if ( bEnable ) 
			setSchemaButtonLabel();
		else 
			_jChkIncludeAllSchemas.setEnabled(bEnable);
		_jFilterCtl.setEnabled(bEnable);
		_jEditSchemaListButton.setEnabled(bEnable);
	}

	/**
	 * Maps the category's label back to SEARCH_ALL_NAME, SEARCH_TABLE_NAME or SEARCH_SCHEMA_NAME
	 * by comparing localized strings and stores it in _currentSearchCategory, which processFilter
	 * reads; callers do not use the returned value.
	 */
	private synchronized int translateSearchCategoryToConstant(SearchCategory category) {
		int code = -1;
		if (category.getLabel().equals(ControlsLrb.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_ALL")) )
			_currentSearchCategory = SEARCH_ALL_NAME;
		else if (category.getLabel().equals(ControlsLrb.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_TABLE")))
			_currentSearchCategory = SEARCH_TABLE_NAME;
		else if (category.getLabel().equals(ControlsLrb.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_SCHEMA")))
			_currentSearchCategory = SEARCH_SCHEMA_NAME;
		else
			assert false : "Invalid Search Category Code";
		return code;
	}	
	
	/**
	 * Apply selected filter and update panel.
	 * @param filter
	 */
	private synchronized void processFilter(String filter) {
		Window mainWin =Ide.getMainWindow();
		mainWin.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		try {
			enableControls(false);
			_currentTblChooserModel = _tblChooserModel.getfilteredCopy(_jFilterCtl.getText(), _currentSearchCategory, _jChkIncludeAllSchemas.isSelected());
			setupTable(_currentTblChooserModel);
			enableControls(true);
		} catch (Exception e) {
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
		}
		mainWin.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Loads the model synchronously behind a progress dialog instead of through LoadUI;
	 * start(true) blocks until the work ends, and a ProgressException is passed on to the caller.
	 */
	public void loadTableChooserModel() throws Exception { 
		class Loader extends ProgressRunnable {
			private boolean _canceled;
			protected Object doWork() throws Exception {		
				if(_context != null && _dbConn == null)
					_dbConn =  Connections.getSharedConnection(_context);
				
				String rawUserName = _dbConn.getMetaData().getUserName();
				String userName = null;
				if (StringUtils.isDoubleQuotedString(rawUserName))
					userName = StringUtils.trimDoubleQuotes(rawUserName);
				else
					userName = rawUserName.toUpperCase();
				_tblChooserModel = new TableChooserModel(userName, _context);
				_tblChooserModel.load(_dbConn);
				// With a context the connection came from the shared pool, so the field is cleared
				// and the next load fetches it again.
				if(_context != null)
					_dbConn = null;	 
				return _tblChooserModel;				
			} 
			protected void finish(Object result) {} 
			@Override
			protected void doCancel() { 
				super.doCancel();
				_canceled = true;   
			}
		};		
		Loader loader = new Loader();
		loader.setTitle(ControlsLrb.get("TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES"));
		loader.setMessage(ControlsLrb.get("TABLE_CHOOSER_RETRIEVING_AVAILABLE_TABLES_DETAILS"));
		try {
			loader.start(true);  
		} catch (ProgressException pe) {
			throw pe;
		} 
	}

	/**
	 * Setup initial table so it reflects the loading process
	 */
	
	private void setupLoadingTable() {
		
		TableChooserModel model = new TableChooserModel("DUMMY", _context);
		model.setLoadingStatus();
		_tableListTbl.setModel(model);
		_tableListTbl.getColumnModel().getColumn(0).setPreferredWidth(320);
	}
	
	/**
	 * Setup table to show the given model; on the first load the existing
	 * table is selected, or reported as missing.
	 * 
	 * @param model The table model to show
	 */
	
	private void setupTable(TableChooserModel model) {
		
		_tableListTbl.setModel(model);
		_tableListTbl.setSorted(true);
		_tableListTbl.setSortColumn(0, true);
		_tableListTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableColumnModel columnModel = _tableListTbl.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(320);
		columnModel.getColumn(1).setPreferredWidth(80);
		// Preselection happens at most once: on the first model shown while an existing table with
		// a name is known and the wizard says that table exists.
		if (_existingSelectedTable != null && _existingSelectedTable.getName() != null && ! _initialTableLoadComplete)
		{
			if (_wizModel.isTableExists()) {
				_initialTableLoadComplete = true;
				int index = model.selectRow(_existingSelectedTable.getSchema(),_existingSelectedTable.getName());
				if (index != -1) {
					int idx = index;
					_tableListTbl.setSelectedRowsInModel(new int[]{idx});
					_tableListTbl.scrollToSelection();
				} else  {
					// The schema and name are each wrapped in double quotes, so SALES and ORDERS
					// are shown as "SALES"."ORDERS".
					Object[] msgArgs = {"\"" + _existingSelectedTable.getSchema() + "\".\"" + _existingSelectedTable.getName() + "\""};
					String msg = MessageFormat.format(ControlsLrb.get("TABLE_CHOOSER_ERROR_MESG_MISSING_TABLE"), msgArgs);
					MessageDialog.error(Ide.getMainWindow(), msg, ControlsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), null);
				}
			}
		} else {
			try {
				if (_tableListTbl.getModel().getRowCount() > 0) { 
			}
		 } catch (Exception e) {
				e.printStackTrace();
				ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
			}
		}
	}
	
	/**
	 * Updates table selection
	 */
	
	public void refreshSelectedTable() {
		
		int[] selectedRows = _tableListTbl.getSelectedRowsInModel();
		if (selectedRows != null && selectedRows.length > 0) {
			if (_currentTblChooserModel != null)
				_selectedTable = _currentTblChooserModel.getRow(selectedRows[0]);
			else
				_selectedTable = _tblChooserModel.getRow(selectedRows[0]);
		} else {
			_selectedTable = null;
		}
		
	}
	
	/**
	 * Updates table selection
	 */
	
	public void updateTableSelection() {
		
		int[] selectedRows = _tableListTbl.getSelectedRowsInModel();
		if (selectedRows != null && selectedRows.length == 1) {
			if (_currentTblChooserModel != null)
				_selectedTable = _currentTblChooserModel.getRow(selectedRows[0]);
			else
				_selectedTable = _tblChooserModel.getRow(selectedRows[0]);
		} else {
			_selectedTable = null;
		}
		
	}
	
	/**
	 * The panel is initialized on first use and placed in a new dialog each call. Returns the
	 * result of WizardLauncher.runDialog, or false when an exception is reported.
	 */
	public boolean invokeDialog(Point loc ) { 
		boolean bRet = false;
		try {
			IdeMainWindow window = Ide.getMainWindow();
			_dlg = new JEWTDialog(window, ControlsLrb.get("TABLE_CHOOSER_DLG_TITLE"),
					7);
			if (! _isInitialized)
				initUI();
			_dlg.setContent(this);
			_dlg.setTitle(ControlsLrb.get("TABLE_CHOOSER_DLG_TITLE"));
			_dlg.setResizable(true);
			// OK stays disabled until LoadUI.finished has reported a successful load.
			_dlg.setOKButtonEnabled(_isInitialized && ! _loading);
			_dlg.addVetoableChangeListener(new VetoableChangeListener() {
				public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
				{
	    			String property = event.getPropertyName();
	    			Object newValue = event.getNewValue();		
	    			if (property.equals("closed") && Boolean.TRUE.equals(newValue)) 
	    			{
	    			}
				}
			});
			if (_dlg != null) { 
				bRet = WizardLauncher.runDialog(_dlg);
			}
		} catch (Exception e)  {
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb
					.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
		}
		return bRet;
	}

	/**
	 * Returns the model currently on screen, falling back to the full model before anything is
	 * shown.
	 */
	public TableChooserModel getModel() {
		if (_currentTblChooserModel != null)
			return _currentTblChooserModel; 
		else
			return _tblChooserModel; 
	}
	
	/**
	 * Requires at least one selected row; the value is a model index, not a view index.
	 */
	public int getSelectedRow() {
		return	  _tableListTbl.getSelectedRowsInModel()[0];
	}
	
    /**
     * Background loader in the construct and finished style of SwingWorker: construct fills
     * _tblChooserModel from _dbConn, and finished applies the result to the Swing components.
     */
    private class LoadUI extends SwingWorker 
	{
    	Exception _ex = null;
    	boolean _success = false;
    	boolean _reload = false;
    	
		public LoadUI() 
		{
        	_reload = false;
		}

	    /**
	     * A load failure is kept in _ex rather than thrown, so finished can report it; _success
	     * marks that construct ran.
	     */
	    public Object construct()
		{   

			try 
			{
	            _tblChooserModel.load(_dbConn);
			} 
			catch (Exception ex)
			{
				_ex = ex;
			}
			_success = true;
            return _tblChooserModel; 
        }

        public void finished()
		{
			try 
			{
				// A load that did not finish or raised an exception shows a failed placeholder
				// model and an error dialog.
				if (_success && _ex == null) 
				{
					// If we changed schema selection from false to true ...
					if (_resultContainsAllSchemas == false && _jChkIncludeAllSchemas.isSelected()) 
						_resultContainsAllSchemas = _jChkIncludeAllSchemas.isSelected();
					// Non-blank filter text is reapplied to the new data; otherwise the full model
					// is shown with the owner-only flag matching the checkbox.
					if (_jFilterCtl.getText().trim().length() > 0) 
					{
						_currentTblChooserModel = _tblChooserModel.getfilteredCopy(_jFilterCtl.getText(), _currentSearchCategory, _jChkIncludeAllSchemas.isSelected());
						setupTable(_currentTblChooserModel);
					} 
					else 
					{
						_tblChooserModel.setOwnerOnly( !_jChkIncludeAllSchemas.isSelected() );
						_currentTblChooserModel = _tblChooserModel;
						setupTable(_tblChooserModel);
					}
					// Clearing the flag here lets checkbox clicks through and enables OK only
					// after a successful load.
					_loading = false;
					if (_dlg != null)
						_dlg.setOKButtonEnabled(true);
				}
				else 
				{
					TableChooserModel model = new TableChooserModel("DUMMY", _context);
					model.setFailedStatus();
					setupTable(model);
					if (_ex != null) 
					{
						ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, ControlsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
					} 
					else 
					{
						MessageDialog.error(Ide.getMainWindow(), ControlsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), ControlsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), null);
					}
				}
			} 
			catch (Exception e) 
			{
				ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, ControlsLrb.get("TABLE_CHOOSER_FAILURE_TITLE"), ControlsLrb.get("TABLE_CHOOSER_FAILURE_MESSAGE"), null);
			} 
			finally 
			{
				// Runs after both success and failure, so the controls never stay disabled.
				enableControls(true);
			}
        }

    }
    
	/**
	 * Category constants passed to getfilteredCopy; SEARCH_ALL_NAME is the starting category.
	 */
	public static final int SEARCH_ALL_NAME 			= 0;
	public static final int SEARCH_TABLE_NAME 			= 1;
	public static final int SEARCH_SCHEMA_NAME 			= 2;	
	/**
	 * Full model filled by loading; filtering works on copies of it.
	 */
	private TableChooserModel _tblChooserModel 			= null;           	  	// Table of Data Model Items
	/**
	 * Model currently shown, either the full model or a filtered copy; row indexes from the table
	 * refer to it.
	 */
	private TableChooserModel _currentTblChooserModel 	= null; 
	/**
	 * Either passed in or fetched from the context's shared connection when first needed.
	 */
	private Connection _dbConn;					
	private Context _context;					
	private TableRow _selectedTable;							 
	private TableRow _defaultSelectedTable;
	private boolean _isInitialized = false;	
	private int _currentSearchCategory = SEARCH_ALL_NAME;			
	private SearchCategory _defaultSearchCategory =    
		new SearchCategory(ControlsLrb
			.get("TABLE_CHOOSER_TABLES_SEARCH_CAT_ALL"));
	private SearchField _jFilterCtl = new SearchField();	  
	/**
	 * True once the loaded data includes every schema, so toggling the checkbox can refilter
	 * instead of reloading.
	 */
	private boolean _resultContainsAllSchemas = false;
    private static Preferences _p 
        = Preferences.getPreferences();
	/**
	 * Per-connection settings for the include-all flag and the extra schema list, keyed by
	 * _connectionName.
	 */
	private TableChooserPreferenceSettings _tableChooserPrefenceSettings 
		= TableChooserPreferenceSettings.getInstance(_p);		
	/**
	 * True while a load is pending; it keeps OK disabled and makes the checkbox handler ignore
	 * clicks.
	 */
	private boolean _loading = false; 
	private String _connectionName;
    /**
     * Created by invokeDialog; null until then, which is why the worker checks it before enabling
     * OK.
     */
    JEWTDialog     _dlg;
    
    private GenericTable _tableListTbl = new GenericTable();
	private AbstractDataNode _node;
	/**
	 * The table already chosen on the node, preselected on the first load and used by isDirty.
	 */
	private TableType _existingSelectedTable;
	/**
	 * Set after the first preselection attempt so later models do not repeat it or show the
	 * missing-table message again.
	 */
	private boolean _initialTableLoadComplete = false;
	private DataSourceWizardModel _wizModel;

	
	private JCheckBox _jChkIncludeAllSchemas;
	private JButton _jEditSchemaListButton;
	private ComponentWithTitlebar<JComponent> _tablesComponent;
	private JLabel jLabel1;
}

/*
 * Shows a table's rows from a DataViewerState in a JTable whose row numbers sit in a separate
 * row-header viewport, and loads and sorts that data in background workers. Each constructor
 * builds the Swing layout, then initUI creates the state and, when loading from a node, starts a
 * LoadUI worker; reloadUI and loadTable start ReloadUI and LoadUISync workers instead. While data
 * loads, a one-column LoadingTableModel shows a status message. Each worker's finished step then
 * installs the state's result-set model and row header, or a failure message and a dialog, and
 * clears the loading flag in a finally block. Header clicks and sort2 run a cancelable progress
 * task that fills a freshly sorted model with as many rows as were loaded before.
 */
package oracle.dmt.dataminer.teditor.data;

import java.awt.Cursor;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableModel;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.TableChooserModel;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.workflow.model.AbstractNode;
import oracle.dmt.dataminer.workflow.xmlschema.DataSourceNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.NodeType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Node;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class DataViewerPanel extends DataMinerViewGUI {
  /**
   * When true, the panel loads its state on creation and on reloadUI; when false it shows the
   * selection-required message and waits for loadTable.
   */
  boolean _loadFromNode = true;
  /**
   * Last row passed to setSelectedTable, read and written only under the SYN_SELECTED_TABLE lock;
   * LoadUISync compares it with its own schema and table to drop loads for a table no longer
   * selected.
   */
  TableChooserModel.TableRow _selectedTable = null;
  /**
   * Lock for _selectedTable; as a string literal it is the same interned object in every panel
   * instance.
   */
  String SYN_SELECTED_TABLE = "syn_selected_table";
  boolean _initialLoad = true;

  /**
   * Used to build the state only when the panel has no context, as with the name-based
   * constructor.
   */
  String _connectionName;
  String _schemaName;
  String _tableName;

  private JTable _dataNiceTable;
  private JScrollPane jScrollPane1;
  private DataViewerState _state;
  /**
   * Becomes the scroll pane's row header; its view switches between the dummy row header while
   * loading and the result table's row header after a load.
   */
  private JViewport _viewRows = new JViewport();
  /**
   * Replaced on every initializeControls call; LoadUI writes its failure text into the current
   * one.
   */
  private LoadingTableModel loadingModel;

  /**
   * Each constructor must run initComponents before initUI, since initializeControls puts views
   * into the scroll pane and table built there.
   */
  public DataViewerPanel(Editor editor, Context context) throws Exception {
    super(editor, context);
    initComponents();
    initRes();
    initUI();
  }

  public DataViewerPanel(Context context, boolean loadFromNode) throws Exception {
    super(null, context);
    this._loadFromNode = loadFromNode;

    initComponents();
    initRes();
    initUI();
  }

  /**
   * No context is passed, so initUI builds the state from these three names instead.
   */
  public DataViewerPanel(String connectionName, String schemaName, String tableName) throws Exception {
    super(null, null);
    this._loadFromNode = true;
    this._connectionName = connectionName;
    this._schemaName = schemaName;
    this._tableName = tableName;
    initComponents();
    initRes();
    initUI();
  }

  private void initComponents() {
    this.jScrollPane1 = new JScrollPane();
    // Must be an ODMrResultSetTable: the rest of the class casts _dataNiceTable to it without
    // checks.
    this._dataNiceTable = new ODMrResultSetTable();

    // Placeholder four-by-four model; initUI, run by every constructor, replaces it with the
    // loading model through initializeControls.
    this._dataNiceTable.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
    this.jScrollPane1.setViewportView(this._dataNiceTable);
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    // The scroll pane gets the default minimum, a preferred width of 380 and a maximum of 32767 so
    // it stretches with the panel, with container gaps on both sides; the vertical group does the
    // same with a preferred height of 148.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.jScrollPane1, -1, 380, 32767).addContainerGap()));

    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.jScrollPane1, -1, 148, 32767).addContainerGap()));
  }

  public void initRes()
  {
  }

  /**
   * The cast holds because initComponents creates the table as an ODMrResultSetTable.
   */
  ODMrResultSetTable getTableData()
  {
    return (ODMrResultSetTable)this._dataNiceTable;
  }

  /**
   * Needs _state, which initUI creates in every constructor.
   */
  public void setDataSourceViewOption(DataSourceViewOption option) throws Exception {
    this._state.setCurrentSourceOption(option);
  }

  public void initUI()
  {
    // A panel not loading from a node starts on the selection-required message instead of the
    // loading one.
    initializeControls(this._loadFromNode);

    // The name-based constructor passes a null context, so the state is then built from
    // connection, schema and table names.
    if (this._context != null) {
      this._state = new DataViewerState(this._context, this._loadFromNode);
    }
    else
    {
      this._state = new DataViewerState(this._connectionName, this._schemaName, this._tableName);
    }
    // The flag is cleared only in a worker's finished step; without a node load it stays set until
    // a loadTable worker completes.
    setLoading(true);

    if (this._loadFromNode)
      new LoadUI().start();
  }

  /**
   * Records the row as the selection before starting the worker so LoadUISync can compare it with
   * the names it was given; a null row passes empty names, which leads the worker to show the
   * selection-required message if the table still holds a LoadingTableModel.
   */
  public void loadTable(TableChooserModel.TableRow row)
  {
    setLoading(true);
    initializeControls(true);
    setSelectedTable(row);

    new LoadUISync(row != null ? row.getSchema() : "", row != null ? row.getTableName() : "").start();
  }

  public TableChooserModel.TableRow getSelectedTable() {
    synchronized (this.SYN_SELECTED_TABLE) {
      return this._selectedTable;
    }
  }

  public void setSelectedTable(TableChooserModel.TableRow row)
  {
    synchronized (this.SYN_SELECTED_TABLE) {
      this._selectedTable = row;
    }
  }

  /**
   * Unlike loadTable, this does not change the state's table and only refetches its model through
   * ReloadUI; when the panel does not load from a node the loading message is shown but no worker
   * starts.
   */
  public void reloadUI()
  {
    setLoading(true);
    initializeControls(true);

    if (this._loadFromNode)
      new ReloadUI().start();
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("dm_datasourceviewer_data");
  }

  /**
   * Resets the table to a fresh message model and a placeholder row header, so rows from an
   * earlier load are not shown while the next one runs.
   */
  private void initializeControls(boolean showLoading)
  {

    ((ODMrResultSetTable)this._dataNiceTable).setParentPanel(this);

    // The model starts with the loading text; the calls at the end choose the message actually
    // shown.
    this.loadingModel = new LoadingTableModel(DataLrb.get("DATA_VIEWER_EDITOR_LOADING"));

    ((ODMrResultSetTable)this._dataNiceTable).setSuperModel(this.loadingModel);

    JTable dummyRowHeader = ((ODMrResultSetTable)this._dataNiceTable).getDummyRowHeader();
    this._viewRows.setView(dummyRowHeader);

    // The row-header viewport is sized to the header table's maximum size so the scroll pane
    // reserves that width for it.
    this._viewRows.setPreferredSize(dummyRowHeader.getMaximumSize());

    this.jScrollPane1.setRowHeader(this._viewRows);

    if (!showLoading)
      this.loadingModel.showSelectionRequired();
    else
      this.loadingModel.showLoading();
  }

  /**
   * Clicks are ignored while a sort is running; the flag set here is cleared in
   * SortUIProgressRunnable's finally block. The loaded row count is passed as the fetch size, so a
   * table showing 200 loaded rows asks the sorted model for 200.
   */
  public void headerSortClicked(int column, boolean ascending)
  {
    // The last result model run: after a failed query the table shows a message instead.
    if (getTableData().getMdl() != null) {
      ODMrResultSetTableModel model = getTableData().getMdl();

      if (model.isSorting()) {
        return;
      }

      model.setSorting(true);

      // Only sortable columns start a query; for any other column the flag is released at once so
      // later clicks are not ignored.
      if (((ODMrResultSetTable)this._dataNiceTable).isColSortable(column)) {
        int loadedCount = model.getLoadedCount();
        // The sort column is stored as a model index because the user may reorder columns; if
        // model column 2 was dragged to the front, view column 0 gives 2.
        int modelColumn = this._dataNiceTable.convertColumnIndexToModel(column);
        ODMrResultSetTableModel sortedModel = ((ODMrResultSetTable)this._dataNiceTable).resetModelSorting();
        sortedModel.setSortCol(modelColumn);

        // The direction text keeps its leading space as handed to the model.
        if (ascending)
          sortedModel.setSortDirection(" asc");
        else
          sortedModel.setSortDirection(" desc");
        launchProcess(sortedModel, loadedCount);
      }
      else
        model.setSorting(false);
    }
  }

  /**
   * Same guard and fetch-size rule as headerSortClicked, but sets no sort column or direction on
   * the new model itself.
   */
  public void sort2()
  {
    if (getTableData().getMdl() != null) {
      ODMrResultSetTableModel model = getTableData().getMdl();

      if (model.isSorting()) {
        return;
      }
      model.setSorting(true);
      int loadedCount = model.getLoadedCount();
      ODMrResultSetTableModel sortedModel = ((ODMrResultSetTable)this._dataNiceTable).resetModelSorting();
      launchProcess(sortedModel, loadedCount);
    }
  }

  /**
   * Runs the refetch as a cancelable progress task; errors while setting it up go to the model's
   * detailed handler instead of reaching the Swing caller.
   */
  void launchProcess(ODMrResultSetTableModel model, int fetchSize)
  {
    try {
      SortUIProgressRunnable runnable = new SortUIProgressRunnable(model, fetchSize);
      runnable.setTitle(DataLrb.get("DATA_VIEWER_PROGRESS_RUNNING_QUERY"));
      runnable.setMessage(DataLrb.get("DATA_VIEWER_PROGRESS_FETCHING_RESULTS"));
      runnable.setCancelable(true);
      runnable.start(true);
    }
    catch (Exception e)
    {
      ODMrResultSetTableModel.handleExceptionDetailed(e);
    }
  }

  /**
   * Stops a sort in progress before the state is closed.
   */
  public void close()
  {
    ((ODMrResultSetTable)this._dataNiceTable).interruptSorting();
    this._state.close();
  }

  private class SortUIProgressRunnable extends ProgressRunnable
  {
    /**
     * Its sorting flag is released when doWork ends, whether or not the fetch succeeded.
     */
    ODMrResultSetTableModel _model;
    Exception _ex = null;

    boolean _success = false;
    boolean _reload = false;
    int _fetchSize;

    SortUIProgressRunnable(ODMrResultSetTableModel model, int fetchSize)
    {
      this._model = model;
      this._fetchSize = fetchSize;
    }

    /**
     * Installs the sorted model with the fetch size, swaps the row-header view to the table's new
     * row header and reapplies default settings; on failure the table shows a one-cell failure
     * message and the exception is rethrown to the progress runnable.
     */
    public Object doWork() throws Exception {
      try {
        ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).setModel(this._model, this._fetchSize);

        JTable rowHeader = ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).getRowHeader();
        DataViewerPanel.this._viewRows.setView(rowHeader);
        DataViewerPanel.this._viewRows.setPreferredSize(rowHeader.getMaximumSize());
        ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).applyDefaultSettings();
        DataViewerPanel.this.setLoaded(true);
      } catch (Exception e) {
        DataViewerPanel.this._dataNiceTable.setModel(new DefaultTableModel(new Object[][] { { DataLrb.get("DATA_VIEWER_FAILURE_MESG") } }, new String[] { " " }));
        throw e;
      } finally {
        // Releasing the flag here, even on failure, keeps headerSortClicked and sort2 from
        // ignoring every later request.
        this._model.setSorting(false); }

      return null;
    }

    protected void doCancel()
    {
      // Marks the model cancelled, disables the table and shows the wait cursor while the base
      // class cancels the task.
      this._model.setCancelled(true);
      DataViewerPanel.this._dataNiceTable.setEnabled(false);
      DataViewerPanel.this.setCursor(Cursor.getPredefinedCursor(3));

      super.doCancel();
    }
  }

  /**
   * Calls only reloadModel on the state and takes no lock, unlike LoadUI, which also calls load
   * under the shared lock.
   */
  private class ReloadUI extends SwingWorker
  {
    Exception _ex = null;

    boolean _success = false;
    boolean _reload = false;

    public ReloadUI(boolean reload) {
      this._reload = reload;
    }

    public ReloadUI() {
      this._reload = false;
    }

    /**
     * Runs on the worker thread; an error is kept in _ex for finished instead of being thrown.
     */
    public Object construct()
    {
      try {
        DataViewerPanel.this._state.reloadModel();
        this._success = true;
      } catch (Exception e) {
        this._ex = e;
        this._success = false;
      }
      return DataViewerPanel.this._state;
    }

    /**
     * Success needs both the flag and no stored exception. On failure a one-cell failure table
     * replaces the result, but only when the state already has a result model, and a dialog shows
     * the exception or a generic error.
     */
    public void finished()
    {
      try {
        if ((this._success) && (this._ex == null)) {
          ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).setModel(DataViewerPanel.this._state.getResultSetModel());

          // Fired after setModel so the table rebuilds its columns from the new model's structure.
          DataViewerPanel.this._state.getResultSetModel().fireTableStructureChanged();

          JTable rowHeader = ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).getRowHeader();
          DataViewerPanel.this._viewRows.setView(rowHeader);
          DataViewerPanel.this._viewRows.setPreferredSize(rowHeader.getMaximumSize());
          DataViewerPanel.this.jScrollPane1.setRowHeader(DataViewerPanel.this._viewRows);
          DataViewerPanel.this.setLoaded(true);
        }
        else
        {
          if (DataViewerPanel.this._state.getResultSetModel() != null)
          {
            DataViewerPanel.this._dataNiceTable.setModel(new DefaultTableModel(new Object[][] { { DataLrb.get("DATA_VIEWER_FAILURE_MESG") } }, new String[] { " " }));
          }

          if (this._ex != null)
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), this._ex, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
          else
            MessageDialog.error(Ide.getMainWindow(), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), null);
        }
      }
      catch (Exception e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
      }
      finally
      {
        // Clears the loading flag even when a dialog above throws.
        DataViewerPanel.this.setLoading(false);
      }
    }
  }

  private class LoadUI extends SwingWorker
  {
    Exception _ex = null;

    boolean _success = false;
    boolean _reload = false;

    public LoadUI() {
      this._reload = false;
    }

    public Object construct()
    {
      // One load of the state at a time: a panel made for a table also loads it through loadTable.
      try {
        // LoadUISync._syncObject is a compile-time constant equal to the literal LoadUISync locks,
        // so both workers lock one interned string.
        synchronized (LoadUISync._syncObject) {
          DataViewerPanel.this._state.load();
          DataViewerPanel.this._state.loadModel();
        }
        this._success = true;
      }
      catch (Exception e) {
        this._ex = e;
        this._success = false;
      }
      return DataViewerPanel.this._state;
    }

    /**
     * On failure the table keeps a try-rerun message, then a dialog explains why the data could
     * not be shown.
     */
    public void finished()
    {
      JTable rowHeader;
      try {
        if ((this._success) && (this._ex == null)) {
          ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).setModel(DataViewerPanel.this._state.getResultSetModel());
          DataViewerPanel.this._state.getResultSetModel().fireTableStructureChanged();

          rowHeader = ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).getRowHeader();
          DataViewerPanel.this._viewRows.setView(rowHeader);
          DataViewerPanel.this._viewRows.setPreferredSize(rowHeader.getMaximumSize());
          DataViewerPanel.this.jScrollPane1.setRowHeader(DataViewerPanel.this._viewRows);
          ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).applyDefaultSettings();
          DataViewerPanel.this.setLoaded(true);
        }
        else
        {
          DataViewerPanel.this.loadingModel.showError(DataLrb.get("DATA_VIEWER_FAILURE_MESG_TRY_RERUN"));
          if (this._ex != null)
          {
            boolean handled = false;
            // Without a context, or for a node that is not a BaseTreeNode, the raw exception
            // dialog is shown.
            Node node = DataViewerPanel.this._context != null ? DataViewerPanel.this._context.getNode() : null;
            if ((node instanceof BaseTreeNode))
            {
              BaseTreeNode treeNode = (BaseTreeNode)node;
              NodeType nodeType = (NodeType)treeNode.getRepositoryData();
              // An incomplete workflow node has no data yet; tell the user instead of showing the raw error
              if ((!nodeType.getStatus().equals(NodeStatusType.COMPLETE)) && (!(nodeType instanceof DataSourceNodeType)))
              {
                // Looks up this node in the enclosing workflow's model by its short label to list
                // its parent nodes; the loop below stops at the first parent that is not COMPLETE.
                List parentNodes = ((WorkflowNode)treeNode.getParent().getAncestor(WorkflowNode.class)).getWorkflowModel().findNodeByName(node.getShortLabel()).findParentNodes();
                String parentMessage = null;
                for (int i = 0; i < parentNodes.size(); i++)
                {
                  if (!((AbstractNode)parentNodes.get(i)).getState().equals(NodeStatusType.COMPLETE))
                  {
                    parentMessage = DataLrb.get("DATA_VIEWER_FAILURE_NOT_COMPLETE_PARENT");
                    break;
                  }
                }

                // With parents A complete and B not, the loop stops at B, parentMessage is set and
                // the parent text is shown; if every parent is complete, the text points at this
                // node.
                String message = parentMessage == null ? DataLrb.get("DATA_VIEWER_FAILURE_NOT_COMPLETE_THIS_NODE") : DataLrb.get("DATA_VIEWER_FAILURE_NOT_COMPLETE_PARENT");

                MessageDialog.error(Ide.getMainWindow(), message, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), null);

                handled = true;
              }
            }

            // Data source nodes and complete nodes fall through to the exception dialog with the
            // try-rerun text.
            if (!handled)
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), this._ex, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG_TRY_RERUN"), null);
          }
          else {
            MessageDialog.error(Ide.getMainWindow(), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), null);
          }
        }
      }
      catch (Exception e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
      }
      finally
      {
        DataViewerPanel.this.setLoading(false);
      }
    }
  }

  /**
   * Loads one chosen table and drops the result if the selection has moved to another table; the
   * selection is checked before the load, after it and again in finished, because setSelectedTable
   * does not take this worker's lock.
   */
  private class LoadUISync extends SwingWorker
  {
    Exception _ex = null;

    boolean _success = false;
    /**
     * The lock LoadUI takes; construct below locks the equal literal, which is the same interned
     * object.
     */
    static final String _syncObject = "SyncObject";
    String _schema;
    String _table;
    boolean _abandon = false;

    public LoadUISync(String schema, String table) {
      this._schema = schema;
      this._table = table;
    }

    public Object construct()
    {
      try {
        synchronized ("SyncObject") {
          TableChooserModel.TableRow selectedTable = DataViewerPanel.this.getSelectedTable();

          // Abandon the load when the selection changed before or while loading
          if (selectedTable == null) {
            // A cleared selection is not an abandon: finished still runs and, with an empty table
            // name, shows the selection-required message.
            this._abandon = false;
            this._success = false;
          } else if ((selectedTable.getSchema().compareTo(this._schema) != 0) || (selectedTable.getTableName().compareTo(this._table) != 0))
          {
            this._abandon = true;
            this._success = false;
          } else {
            // Points the state at the requested table before load and reloadModel read from it.
            DataViewerPanel.this._state.setTableName(this._schema, this._table);

            DataViewerPanel.this._state.load();
            DataViewerPanel.this._state.reloadModel();

            // Checked again after the load, since the selection may change while it runs.
            selectedTable = DataViewerPanel.this.getSelectedTable();
            if (selectedTable == null)
              this._abandon = true;
            else if ((selectedTable.getSchema().compareTo(this._schema) != 0) || (selectedTable.getTableName().compareTo(this._table) != 0))
            {
              this._abandon = true;
            }
            else {
              this._success = true;
            }
          }
        }
      }
      catch (Exception e) {
        this._ex = e;
        this._success = false;
      }
      return DataViewerPanel.this._state;
    }

    /**
     * An abandoned load returns at once, though the finally block still clears the loading flag.
     */
    public void finished()
    {
      JTable rowHeader;
      try {
        if (this._abandon) {
          return;
        }

        if ((this._success) && (this._ex == null)) {
          TableChooserModel.TableRow selectedTable = DataViewerPanel.this.getSelectedTable();

          // Third check: the selection may change between construct and this step.
          if ((selectedTable == null) || (selectedTable.getSchema().compareTo(this._schema) != 0) || (selectedTable.getTableName().compareTo(this._table) != 0))
          {
            return;
          }

          ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).setModel(DataViewerPanel.this._state.getResultSetModel());
          DataViewerPanel.this._state.getResultSetModel().fireTableStructureChanged();

          rowHeader = ((ODMrResultSetTable)DataViewerPanel.this._dataNiceTable).getRowHeader();
          DataViewerPanel.this._viewRows.setView(rowHeader);
          DataViewerPanel.this._viewRows.setPreferredSize(rowHeader.getMaximumSize());
          DataViewerPanel.this.jScrollPane1.setRowHeader(DataViewerPanel.this._viewRows);

          DataViewerPanel.this.setLoaded(true);
        } else if ((this._success) || (this._table.compareTo("") != 0)) {
          if (DataViewerPanel.this._state.getResultSetModel() != null) {
            DefaultTableModel failureModel = new DefaultTableModel(new Object[][] { { DataLrb.get("DATA_VIEWER_FAILURE_MESG") } }, new String[] { " " });
            DataViewerPanel.this._dataNiceTable.setModel(failureModel);
            DataViewerPanel.this._state.getResultSetModel().fireTableStructureChanged();
          }

          if (this._ex != null)
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), this._ex, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
          else
            MessageDialog.error(Ide.getMainWindow(), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), null);
        }
        else
        {
          // Only a table still showing a LoadingTableModel is switched to the selection-required
          // text.
          if ((DataViewerPanel.this._dataNiceTable.getModel() instanceof DataViewerPanel.LoadingTableModel)) {
            DataViewerPanel.LoadingTableModel currentLoadingModel = (DataViewerPanel.LoadingTableModel)DataViewerPanel.this._dataNiceTable.getModel();

            currentLoadingModel.showSelectionRequired();
          }
        }
      }
      catch (Exception e)
      {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, DataLrb.get("DATA_VIEWER_FAILURE_TITLE"), DataLrb.get("DATA_VIEWER_FAILURE_MESG"), null);
      }
      finally
      {
        DataViewerPanel.this.setLoading(false);
      }
    }
  }

  /**
   * One-column model that shows a status text in place of data; each show method replaces the
   * text, resets the row count and fires a data change so the table repaints.
   */
  public class LoadingTableModel extends GenericBaseTableModel
  {
    /**
     * Message lines; the row count is kept equal to its size, one row in every shown method.
     */
    private Vector<String> _data;
    /**
     * Index of the only column.
     */
    public static final int _COLUMN_NAME = 0;

    public LoadingTableModel(String message)
    {
      this._data = new Vector<String>();

      Vector<String> columns = new Vector<String>();
      // A blank identifier leaves the header without a title.
      columns.add("");

      setColumnIdentifiers(columns);

      this._data.add(message);

      setRowCount(this._data.size());
      setColumnCount(columns.size());
    }

    public Class<?> getColumnClass(int column)
    {
      return String.class;
    }

    public void showSelectionRequired() {
      this._data.clear();
      String text = DataLrb.get("DATA_VIEWER_EDITOR_SELECTION_REQUIRED");
      this._data.add(text);
      setRowCount(this._data.size());
      fireTableDataChanged();
    }

    public void showLoading() {
      this._data.clear();
      String text = DataLrb.get("DATA_VIEWER_EDITOR_LOADING");
      this._data.add(text);
      setRowCount(this._data.size());
      fireTableDataChanged();
    }

    public void showError(String message) {
      this._data.clear();

      this._data.add(message);
      setRowCount(this._data.size());
      fireTableDataChanged();
    }

    /**
     * The asserts fire only with assertions enabled; without them any column but 0 yields an empty
     * string, and a row past the data makes Vector.get throw.
     */
    public Object getValueAt(int row, int column)
    {
      assert ((column >= 0) && (column < getColumnCount())) : "column out of bounds!";
      assert ((row >= 0) && (row < getRowCount())) : "row out of bounds!";
      String rowText = this._data.get(row);
      Object value = null;

      switch (column)
      {
      case _COLUMN_NAME:
        value = rowText;
        break;
      default:
        assert (false) : "Out of bounds";
      }

      return value != null ? value : "";
    }
  }
}

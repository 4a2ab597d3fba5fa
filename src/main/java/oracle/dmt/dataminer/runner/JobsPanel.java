/*
 * Shows the workflow jobs of one selected database connection in a sortable table, with a status
 * cell per job drawn as an icon, a text label or a progress bar. A toolbar and a context menu let
 * the user stop jobs, view a job's event log, open the workflow in the navigator, restore the sort
 * by start time and open the preferences. Choosing a connection in the combo runs
 * switchConnection. It uses a SwingWorker to detach the run-manager listener from the old
 * connection, show a one-row loading model and attach to the new connection; a queue of tokens
 * makes sure only the newest switch restores the real model. The job event methods (addJobItem,
 * changeJobItem, removeJobItem, finishJobItem) update TaskTableModel, then reapply sorting,
 * selection and button states. The panel also follows IDE connection additions, removals and
 * renames to keep the combo in step, and follows preference changes for auto-selection and maximum
 * job age.
 */
package oracle.dmt.dataminer.runner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.PreferencesLrb;
import oracle.dmt.dataminer.navigator.BaseDeferredFilter;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.NavigatorAddin;
import oracle.dmt.dataminer.navigator.WorkflowNode;
import oracle.dmt.dataminer.navigator.net.DMURLFormatHelper;
import oracle.dmt.dataminer.repository.EventLog;
import oracle.dmt.dataminer.repository.WorkflowJob;
import oracle.dmt.dataminer.repository.WorkflowJobNode;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.NodeFactory;
import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.StructureChangeEvent;
import oracle.javatools.data.StructureChangeListener;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.db.ConnectionsEvent;
import oracle.jdeveloper.db.ConnectionsListener;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Implements ConnectionsListener so the combo can track IDE connection changes; initUI registers
 * the panel with DatabaseConnections.
 */
public class JobsPanel extends JPanel
  implements DataminerGUIPanel, ConnectionsListener {

  
  // data variables
  protected transient DockableWindow _dockableWindow;
  

  /**
   * Starts from the runner preference in the constructor and is kept current by the preference
   * listener in initUI; when false, autoSwitchConnection ignores requests.
   */
  private transient boolean _autoSwitchConnection ; 
  /**
   * Set by connectionLost and cleared by connectionReestablished and switchConnection.
   * ConnectionItemRenderer reads it to choose the icon for the combo's displayed item.
   */
  private transient boolean _connectionLost;

  // components
  private GenericTable _jobsTable;
  private JScrollPane _scrollPane;
  private Toolbar _toolbar;
  /**
   * Name of the connection whose jobs are shown, taken from the combo in switchConnection; null
   * when there is none. Used to stop jobs and to build workflow URLs.
   */
  private String _connectionName;
  /**
   * The real job model; during a connection switch the table is temporarily given a
   * LoadingTableModel, and this model is put back afterwards.
   */
  private TaskTableModel _tableModel;
  private JComboBox _connCombo;
  
  private ToolButton _btnLog;
  private ToolButton _btnCancel;
  private ToolButton _btnPrefs;
  private ToolButton _btnResortByTime;

  /** Icons used in the UI */
  private static Icon _cancelIconEna;
  /**
   * Static, so the pair is loaded once by initRes and shared by every panel instance.
   */
  private static Icon _cancelIconDis;

 
  
  
  // Commands
  private static int EVENTLOG_CMDID = Ide.findOrCreateCmdID("oracle.dataminer.openEventLog");
  private static int TERMINATE_CMDID = Ide.findOrCreateCmdID("oracle.dataminer.doTerminate");
  private static int PREFS_CMDID = Ide.findOrCreateCmdID("oracle.dataminer.runManagerPrefs");
  private static int RESORT_CMDID = Ide.findOrCreateCmdID("oracle.dataminer.resortTime");

  /**
   * Static lock, so background connection switches from any JobsPanel instance run one at a time.
   */
  private static Object syncForSwitchConnection = new Object();
  
  /**
   * Tokens for pending connection switches, newest last; every access synchronizes on the list
   * itself, because worker threads and the event thread both use it.
   */
  private transient List<Object> commandQueue = new ArrayList<Object>();

  /**
   * Order matters: initComponents creates the table and toolbar that initUI fills, and
   * _autoSwitchConnection is read from preferences before any listener can change it.
   */
  public JobsPanel(DockableWindow w) {
    super();
    
    initComponents();
    
    _dockableWindow = w;
    _connectionLost = false;
    _autoSwitchConnection = RunnerPreferencesSettings.getInstance().getAutoSelectConnection();
    initRes();
    initUI();
  }
 
  private void initComponents() {  
    // components
    _toolbar = new Toolbar();
    _scrollPane = new JScrollPane();
    _jobsTable = new GenericTable();

    // build UI from the components
    setLayout(new BorderLayout());
    _scrollPane.setViewportView(_jobsTable);
    
    add(_toolbar, BorderLayout.PAGE_START);
    add(_scrollPane, BorderLayout.CENTER);
  }
  
  /**
   * The null check means the icons are loaded only by the first panel created; later calls reuse
   * the static fields.
   */
  public void initRes() {
    /** Load the cancel icons */
    Class c = JobsPanel.class;
    
    if (_cancelIconEna == null) {
      _cancelIconEna = UIResourceHelper.getImageIcon(c, RunManagerLrb.get("CANCEL_ICON_ENA"));
      _cancelIconDis = UIResourceHelper.getImageIcon(c, RunManagerLrb.get("CANCEL_ICON_DIS"));
    }   
  }
  /**
   * Builds the connection combo, buttons, context menu and listeners, then sets the initial button
   * state; it must run after initComponents.
   */
  public void initUI() {
    _tableModel = new TaskTableModel(new ArrayList<WorkflowJob>());

    DefaultComboBoxModel model;

    // create combo box model with names of connections
    Collection names = null;
    List projNames = new ArrayList();

    // If listing connections fails, an error dialog is shown and the combo starts empty, which
    // leads to the no-connection branch below.
    try {
      DatabaseConnections conns = DatabaseConnections.getInstance();
      names = conns.listConnections(true);
      conns.addListener(this);
      projNames.addAll(names);
    }
    catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          RunManagerLrb.get("JOB_UI_INIT_FAIL"),
                                          RunManagerLrb.get("JOB_UI_INIT_FAIL_DESCR"),
                                          null);
    }

    // The names are sorted alphabetically; connectionAdded relies on this order when it inserts
    // new names.
    Object[] tempNames = projNames.toArray(new String[projNames.size()]);
    Arrays.sort(tempNames);
    model = new DefaultComboBoxModel(tempNames);


    /*Create an Action to encapsulate the command handler*/
    IdeAction myActionOpenEventLog = IdeAction.get(EVENTLOG_CMDID);
    IdeAction myActionTerminate = IdeAction.get(TERMINATE_CMDID);   
    IdeAction myActionPrefs = IdeAction.get(PREFS_CMDID);
    IdeAction myActionResort = IdeAction.get(RESORT_CMDID);

    _btnCancel = new ToolButton(myActionTerminate);
    _btnLog = new ToolButton(myActionOpenEventLog);
    _btnPrefs = new ToolButton(myActionPrefs);
    _btnResortByTime = new ToolButton(myActionResort);

    _btnCancel.setIcon(OracleIcons.getIcon("terminate.png" ));
    _btnCancel.setToolTipText(RunManagerLrb.get("STOP_WORKFLOW"));
    
    _btnLog.setIcon(OracleIcons.getIcon("log.png"));
    _btnLog.setToolTipText(RunManagerLrb.get("VIEW_LOG"));

    _btnPrefs.setIcon(OracleIcons.getIcon("settings.png"));
    _btnPrefs.setToolTipText(RunManagerLrb.get("RUN_MGR_PREFS"));

    _btnResortByTime.setIcon(OracleIcons.getIcon("sortbylocation.png"));
    _btnResortByTime.setToolTipText(RunManagerLrb.get("SORT_BY_TIME"));

    _connCombo = new JComboBox();
    _connCombo.setRenderer(new ConnectionItemRenderer());
    _connCombo.setToolTipText(RunManagerLrb.get("CONNECTION_TOOLTIP"));
    _connCombo.setModel(model);
    // Every combo action calls switchConnection. The initial selection made further down also goes
    // through here, so that selection starts the first switch.
    _connCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        switchConnection();
      }
    });

    RunnerPreferencesSettings settings = RunnerPreferencesSettings.getInstance();
    // Preference edits update auto-selection at once and pass a new maximum job age to RunManager;
    // other property names are ignored.
    settings.addStructureChangeListener(new StructureChangeListener() {
      public void structureValuesChanged(StructureChangeEvent e) {
        
        ChangeInfo[] ci = e.getChangeDetails();
        for (int i = 0; i < ci.length; i++) {
          ChangeInfo info = ci[i];
          if (info.getPropertyName().equals(RunnerPreferencesSettings.AUTO_SELECT_CONNECTION)) {
            _autoSwitchConnection = info.getNewValueAsBoolean();
          }
          else  if (info.getPropertyName().equals(RunnerPreferencesSettings.MAX_JOB_AGE)) {
            RunManager.setMaxJobAge(info.getNewValueAsInt());
          }
          
        }
      }
    });
    
    // Prefers the saved default connection while it is still listed. With connections [A, B]: a
    // default of B selects B, and a default of C, no longer present, selects A.
    if (tempNames.length != 0) {
      String defCon = settings.getDefaultConnectionName();
      if (defCon != null && model.getIndexOf(defCon) != -1)  
        _connCombo.setSelectedItem(defCon);
      else {
        // switchConnection, reached through the combo listener, reads the name from the combo
        // again, so this assignment is only the starting value.
        _connectionName = (String)tempNames[0];
        _connCombo.setSelectedIndex(0);   
      }
    }
    else {  //no connection
      // With no connections the controls stay disabled until connectionAdded enables them.
      _connectionName = null;
      _connCombo.setEnabled(false);
      _btnLog.setEnabled(false);
     _btnCancel.setEnabled(false);
    }

    _btnLog.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openLog();
      }
    });
    
    // Only updateButtonStates enables this button, and only when at least one row is selected and
    // every selected job is active, so a selected row is present when this runs.
    _btnCancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         // Model indices are used because the row sorter can reorder the view; they index
         // getDataList directly.
         int[] selRows = _jobsTable.getSelectedRowsInModel();
        WorkflowJob item =
                      _tableModel.getDataList().get(selRows[0]);
        cancelJob(item);
      }
    });
    
    _btnPrefs.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openPreferences();
      }
    });
    _btnResortByTime.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupTable(true);
      }
    });

    // Table       
    _jobsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    _jobsTable.setColumnSelectorAvailable(false);
    // Button states are recalculated once per completed selection change, not for every
    // intermediate drag event.
    _jobsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(final ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) //only interested when selection has been completed
          return;
        
        updateButtonStates();
      }
    });      
      
    JMenuItem goToItem = new JMenuItem(RunManagerLrb.get("OPEN_WORKFLOW"));
    goToItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openWorkflow();
      }
    });
     
    // Declared final so the popup listener below can add it only for active jobs.
    final JMenuItem cancelItem = new JMenuItem(RunManagerLrb.get("STOP_WORKFLOW"));
    cancelItem.setIcon(OracleIcons.getIcon("terminate.png" ));

    cancelItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         // Unlike the toolbar button, this menu action checks for an empty selection itself.
         int[] selRows = _jobsTable.getSelectedRowsInModel();
         if (selRows.length > 0) {
           WorkflowJob item =
                        _tableModel.getDataList().get(selRows[0]);
          cancelJob(item);
         }
      }
    });
    
    JMenuItem openLogItem = new JMenuItem(RunManagerLrb.get("VIEW_LOG"));
    openLogItem.setIcon(OracleIcons.getIcon("log.png"));

    openLogItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openLog();
      }
    });
    
    final JMenuItem sortItem = new JMenuItem(RunManagerLrb.get("SORT_BY_TIME"));
    sortItem.setIcon(OracleIcons.getIcon("sortbylocation.png"));

    sortItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupTable(true);
      }
    });
    
    JMenuItem prefsItem = new JMenuItem(RunManagerLrb.get("RUN_MGR_PREFS"));
    prefsItem.setIcon(OracleIcons.getIcon("settings.png"));

    prefsItem.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        openPreferences();
      }
    });
    

    // Any press first selects the row under the pointer, so a right-click acts on that row before
    // the popup appears; a double-click also opens the workflow.
    _jobsTable.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent e) {
       }
  
      public void mousePressed(final MouseEvent e) {
        int row = _jobsTable.rowAtPoint(e.getPoint());
        if (row < 0) 
          return;  
        // rowAtPoint returns a view index; it is converted because the selection is set in model
        // terms.
        int rowInModel = _jobsTable.convertRowIndexToModel(row);
        _jobsTable.setSelectedRowInModel(rowInModel);

        if (e.getClickCount() == 2)  {
          openWorkflow();
        } 
         
      }
  
      public void mouseReleased(MouseEvent e) {
      }
  
      public void mouseEntered(MouseEvent e) {
      }
  
      public void mouseExited(MouseEvent e) {
      }
    });



    // The popup trigger is checked on both press and release because platforms differ on which of
    // the two events reports isPopupTrigger.
    _jobsTable.addMouseListener( new MouseAdapter() {
      public void mousePressed( MouseEvent e ) {
        showPopup( e );
      }
  
      public void mouseReleased( MouseEvent e ) {
        showPopup( e );
      }
  
      private void showPopup( MouseEvent e ) {
        if( e.isPopupTrigger() ) {
          ContextMenu contextMenu = new ContextMenu();
          JPopupMenu popup = (JPopupMenu)contextMenu.getGUI(true);
          WorkflowJob job = getJobAtPoint(e.getPoint());
  
          // Over a job row the menu offers stop (active jobs only), open workflow, view log and
          // sort. Over empty space only sort and preferences are offered.
          if (job != null)  {     
            if (job.isActive())
              popup.add(cancelItem);
            popup.add(goToItem);
            popup.add(openLogItem);
            popup.add(sortItem);
            popup.addSeparator();
          }
          
          popup.add(sortItem);
          popup.addSeparator();
          popup.add(prefsItem);

             popup.show( e.getComponent(), e.getX(), e.getY() );
          contextMenu = null;
        }
      }
    } );  
    // Toolbar order: connection combo, stop, log, sort by time, preferences.
    _toolbar.add(_connCombo);
    _toolbar.add(_btnCancel);
    _toolbar.add(_btnLog);
    _toolbar.add(_btnResortByTime);
    _toolbar.add(_btnPrefs);
    
    _toolbar.forcePrimaryViewToolbar(true);


    // Run last so the buttons match the empty initial selection.
    updateButtonStates();
  }
  
  /**
   * Opens the IDE settings dialog at the page named by the runner preferences key.
   */
  private void openPreferences() {
    String[] names = new String[1];
    names[0] = PreferencesLrb.get("RUNNER_PREFERENCES_KEY");
    Ide.getSettings().showDialog(Ide.getMainWindow(),names);
                 
  }
  /**
   * Opens the event log dialog for the first selected job; with no selection it does nothing.
   */
  private void openLog() {
    WorkflowJob item = null;
    int[] selRows = _jobsTable.getSelectedRowsInModel();
    if (selRows.length > 0) {
      item = _tableModel.getDataList().get(selRows[0]);
    }
    
    if (item == null)
      return;

    EventLogDialog  eventLogDialog = new EventLogDialog();

    String connName = (String) _connCombo.getSelectedItem();
    // The connection recorded for the job when its event arrived replaces the combo's current
    // value.
    connName = _tableModel.getJobConnectionName(item);
    EventLog.EntryInfo info = new EventLog.EntryInfo(null);

    if (item != null) {
      info.setJob(item);
      info.setJobId(item.getWorkflowId());
      info.setJobName(item.getName());
      info.setProjectId(item.getProjectId());
      info.setProjectName(item.getProjectName());
      info.setWorkflowId(item.getWorkflowId());
      info.setWorkflowName(item.getWorkflowName());
    }
    
    // The dialog receives the project and workflow IDs taken from the job stored in the entry
    // info.
    eventLogDialog.invoke(connName, info.getJob().getProjectId(),
                          info.getJob().getWorkflowId(), info, false);

  }
  
  /**
   * Opens the selected job's workflow in its editor. It finds the workflow node through a URL of
   * the form connection/project/workflow and runs the search under a cancelable progress dialog.
   */
  private void openWorkflow() {
    WorkflowJob item = null;
    int[] selRows = _jobsTable.getSelectedRowsInModel();
    if (selRows.length > 0) {
      item = _tableModel.getDataList().get(selRows[0]);
    }
    
    if (item == null)
      return;

    // With connection C1, project P and workflow W, the string passed to DMURLFormatHelper is
    // "C1/P/W".
    URL destination = DMURLFormatHelper.getURL(getConnectionName() + "/" +
                                               item.getProjectName() + "/" +
                                               item.getWorkflowName());

    NavigatorAddin navAddin = (NavigatorAddin)AddinManager.getAddinManager().getAddin(NavigatorAddin.class);
    final TreeExplorer explorer =
      (TreeExplorer)navAddin.getNavigatorManager().getNavigatorWindow().getTreeExplorer();

    try  {
      final WorkflowNode wfNode = (WorkflowNode) NodeFactory.findOrCreate(WorkflowNode.class, destination);
      class ExpandTask implements Runnable {
        private TNode targetNode = null;
        ProgressBar progressBar;

        public ExpandTask() {

        }

        /**
         * Finds the connection folder node, searches the navigator breadth-first for it, then
         * looks for the workflow node beneath it.
         */
        public void run() {
          // Locate the workflow node under its connection in the navigator
          progressBar.updateProgress(RunManagerLrb.get("OPEN_LOCATING"), "" );
          ConnectionFolder folder =
                         (ConnectionFolder)NodeFactory.find(DMURLFormatHelper.getURL(getConnectionName()));
          final TNode mastNode =
                         explorer.searchTNodeBreadthFirst(folder,
                                                          explorer.getRoot());
          targetNode = BaseDeferredFilter.findTreeNode(wfNode, mastNode);
    
          // If the node is not in the tree, an error is shown and the progress bar is marked done
          // so its dialog finishes.
          if (targetNode== null) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), new Exception(),
                                                RunManagerLrb.get("OPEN_ERROR"));
            progressBar.setDoneStatus();
            return;
          }
          
          try {
            // Opening the editor is moved to the event thread with invokeAndWait. A cancel request
            // made while locating the node stops the open at this point.
            SwingUtilities.invokeAndWait(new Runnable() {
              public void run() {
                progressBar.updateProgress(RunManagerLrb.get("OPEN_OPENING"), "" );
                if (progressBar.hasUserCancelled()) return;
  
                // Open the workflow in the default editor
                EditorManager.getEditorManager().openDefaultEditorInFrame(Context.newIdeContext(wfNode));
              }
            });
          } catch(Exception ioe) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ioe,
                                                RunManagerLrb.get("OPEN_ERROR"));
          }
          // Reached after a successful open, a failed open or a cancel, so the progress dialog
          // always finishes once the node was found.
          progressBar.setDoneStatus();
        }

        public void setProgressBar(ProgressBar pb) {
          progressBar = pb;
        }
      }

      final ExpandTask expTask = new ExpandTask();
      ProgressBar pb = new ProgressBar(Ide.getMainWindow(),
                                       RunManagerLrb.get("OPEN_OPEN"),
                                       expTask, false);
      pb.setCancelable(true);
      // The task needs the progress bar before start runs it, because run calls updateProgress
      // first.
      expTask.setProgressBar(pb);
      pb.start(RunManagerLrb.get("OPEN_LOCATING"), "");
    }
    catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          "Unable to open workflow",
                                          "Unable to open workflow due to internal error");
    }

  }
  
  /**
   * Returns the job under a point, or null when the table is showing the loading model or the
   * point is below the last row.
   */
  private WorkflowJob getJobAtPoint(Point point) {
    int hittedRow;
    int rowInModel;
    TaskTableModel model = null;
    WorkflowJob job = null;

    if (_jobsTable.getModel() instanceof TaskTableModel)
      model = (TaskTableModel) _jobsTable.getModel();
    else
      return null;

    hittedRow = _jobsTable.rowAtPoint(point);  
    if (hittedRow == -1)
      return null;

    rowInModel = _jobsTable.convertRowIndexToModel(hittedRow);
    job =  model.getDataList().get(rowInModel);
    return job;
  }
  
  /**
   * Does nothing for a null job and only informs the user when the job is not active. After
   * confirmation it stops every selected job, not just the one passed in, on the current
   * connection.
   */
  private void cancelJob(WorkflowJob job) {
    if (job == null)
      return;

    if ( (_jobsTable.getModel() instanceof TaskTableModel)) {
      TaskTableModel model = (TaskTableModel) _jobsTable.getModel();
      int[] selRows = _jobsTable.getSelectedRowsInModel();
      if (job.isActive()) {
        if (MessageDialog.confirm(Ide.getMainWindow(),
                                  RunManagerLrb.get("WORKFLOW_WILL_BE_CANCELED"),
                                  RunManagerLrb.get("WORKFLOW_CANCEL_WARNING_TITLE"),
                                  null)) {
          try {        
            RunManager.stopWorkflow(model.getSelectedJobs(selRows), _connectionName);
          }
          catch (Exception f) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), f,
                                                RunManagerLrb.get("JOB_UI_CANCEL_FAIL"),
                                                RunManagerLrb.get("JOB_UI_CANCEL_FAIL_DESCR"),
                                                null);
          }
        }
      }
      else {
        MessageDialog.information(Ide.getMainWindow(),
                                  RunManagerLrb.get("WORKFLOW_NOT_RUNNING_DESCR"),
                                  RunManagerLrb.get("WORKFLOW_NOT_RUNNING"),
                                  null);
      }
    } 
  }
  
  /**
   * No selection or the loading model disables both buttons. Otherwise stop is enabled only if all
   * selected jobs are active, and log only for a single row; for example, two active rows selected
   * gives stop on and log off.
   */
  private void updateButtonStates() {
    int cnt = _jobsTable.getSelectedRowCount();

    if (_jobsTable.getModel() instanceof LoadingTableModel)
      enableSelectionSensitiveControls(false);
    else {
      if (cnt >= 1) {
        TaskTableModel model = (TaskTableModel) _jobsTable.getModel();
        
        boolean isActive = model.isJobActive(_jobsTable.getSelectedRowsInModel());
        _btnCancel.setEnabled(isActive);
        _btnLog.setEnabled(cnt == 1);
      }
      else {
        enableSelectionSensitiveControls(false);
      }
    }
  }
  
  
  /**
   * true clears the jobs and shows the one-row placeholder; false puts the real model back and
   * keeps any existing sort.
   */
  private void showLoading(boolean b) {
    if (b) {
      enableSelectionSensitiveControls(false);
      _tableModel.clearJobs();
      LoadingTableModel model = new LoadingTableModel();
      _jobsTable.setModel(model);      
    }   
    else {
      _jobsTable.setModel(_tableModel);
      setupTable(false);
    }

  }
  
  /**
   * The status renderer is reinstalled on every call so it is still on the JOB column after a
   * model swap.
   */
  private void setupTable(boolean resetSort) {
      TableColumnModel tcm = _jobsTable.getColumnModel();
      tcm.getColumn(TaskTableModel.JOB).
        setCellRenderer(new StatusCellRenderer());
      
      RowSorter sorter = _jobsTable.getRowSorter();
      boolean sortByTime = false;
      
      // Runs on the first call, when there is no sorter, or on an explicit reset. A reset keeps an
      // existing single sort key on TIME (ascending or descending); any other sort, such as by
      // project, is replaced by TIME descending, newest first.
      if (sorter == null || resetSort) {
        if (sorter != null) {
          List curSortKeys = sorter.getSortKeys();
          if (curSortKeys.size() == 1)
          {
            RowSorter.SortKey key = (RowSorter.SortKey)curSortKeys.get(0);
            if (key.getColumn() == TaskTableModel.TIME)
              sortByTime = true;  
          }
        }
      
        if (!sortByTime)  {  //install the default sort by start time, newest first
          sorter = new TableRowSorter<TaskTableModel>(_tableModel);
          List sortKeys = new ArrayList();
          
          sortKeys.add(new RowSorter.SortKey(TaskTableModel.TIME, SortOrder.DESCENDING));
          sorter.setSortKeys(sortKeys);
          
          ((TableRowSorter)sorter).setSortsOnUpdates(true);
          _jobsTable.setRowSorter(sorter);
        }
      }
      
      // TIME is sorted on but not displayed; it is hidden only when no column is hidden yet, so
      // repeated calls do not add it again.
      if (_jobsTable.getHiddenColumns().length == 0) {
        int[] hiddenCols = new int[1];
        hiddenCols[0] = TaskTableModel.TIME;    
        _jobsTable.setHiddenColumns(hiddenCols);
      }
  }
 
  /**
   * Only false is passed here; enabling goes through updateButtonStates.
   */
  private void enableSelectionSensitiveControls(boolean b) {
    _btnCancel.setEnabled(b);
    _btnLog.setEnabled(b);
  }

  public Toolbar getToolbar() {
    return _toolbar;
  }
  
  /**
   * Does nothing when the preference is off, the combo has no selection, or the name is already
   * selected; otherwise the selection change reaches switchConnection through the combo listener.
   */
  public void autoSwitchConnection(String name) {
    if (!_autoSwitchConnection)
      return;

      
    String curSel = (String)_connCombo.getSelectedItem();
    
    if (curSel == null || curSel.equals(name))
      return;
    _connCombo.setSelectedItem(name);  
  }

  /**
   * Moves monitoring to the combo's current connection and saves it as the default. The listener
   * change runs in a SwingWorker so the event thread is not blocked while waiting for the static
   * lock.
   */
  public void switchConnection(){
    _connectionLost = false;
    final RunManager runMgr = 
             (RunManager)AddinManager.getAddinManager().getAddin(RunManager.class);
    
    // Captured before the overwrite so the worker removes the listener from the connection being
    // left.
    final String oldConnName = _connectionName;
      _connectionName = (String) _connCombo.getSelectedItem();
      // No selection: the table is emptied and the combo disabled, and no worker runs.
      if (_connectionName == null) {
        _tableModel.clearJobs();
        _connCombo.setEnabled(false);
        _btnLog.setEnabled(false);
      }
      else {
        _connCombo.setEnabled(true);
         RunnerPreferencesSettings.getInstance().setDefaultConnectionName(_connectionName);
         final Object thisOperation = new Object();
         final String newConnName = _connectionName;
         // The token is queued before the worker starts, so a later switch queues after it and
         // supersedes it.
         add(thisOperation);
         SwingWorker worker = new SwingWorker<Boolean, Object>() {
          @Override public Boolean doInBackground() {
            //synch acquire the queue
            synchronized(syncForSwitchConnection) 
            {
              runMgr.removeListener((TasksWindow)_dockableWindow,oldConnName);
              
              //now is this the latest operation or has another request changed the final CS outcome
              if (!isLastUIRequest(thisOperation))
              { 
                 return Boolean.FALSE; //notify done() not to alter state
              }           
              
              try {
                // The placeholder is shown on the event thread before the new listener is
                // attached, so jobsListenerInitialized, which acts only while the placeholder is
                // shown, can replace it.
                SwingUtilities.invokeAndWait(new Runnable() {
                  public void run() {
                    JobsPanel.this.showLoading(true);
                  }
                  });
              } catch (Exception ex) {
                ex.printStackTrace();
              }
              runMgr.addListener((TasksWindow)_dockableWindow,newConnName);
            }//release the queue lock

            return Boolean.TRUE;
          }
     
          // Runs on the event thread. The real model is restored only for a switch that was not
          // superseded, and the token is removed either way.
          @Override public void done() {
            //do nothing here other than update the corresponding state variables for this specific thisOperation instance
            boolean ok = Boolean.FALSE.booleanValue();
            try {
              // If get fails, ok stays false and the loading placeholder is left in place.
              ok = get().booleanValue();
             
            } catch (ExecutionException e2) {
              e2.printStackTrace();
            } catch (InterruptedException e2) {
              e2.printStackTrace();
            }
            
            /* Update the UI only if this request was not superseded */
            if (ok) {
              showLoading(false);
            }            
            remove(thisOperation);
           
          }
        };       
        worker.execute();
    }
    }
     

   /**
    * True when the token is the last entry. A token that is missing gives -1 and counts as last
    * only when the queue is empty (size 0, so 0 - 1 = -1).
    */
   private boolean isLastUIRequest(Object task)
    {
      synchronized (commandQueue) {
        int pos = commandQueue.indexOf(task);

        if (pos == commandQueue.size()-1)
          return (Boolean.TRUE.booleanValue());
        else
          return Boolean.FALSE.booleanValue();
      }
    }

    private void remove(Object task)
    {
      synchronized (commandQueue) {
        commandQueue.remove(task);
      }
    }

    private void add(Object task)
    {
      synchronized (commandQueue) {
        commandQueue.add(task);
      }
    }

  public String getConnectionName() {
    return _connectionName;
  }

// --------------START OF CONNECTION LISTENER events ---------------  
  public void connectionAdded(ConnectionsEvent connectionsEvent) {
    String connName = connectionsEvent.getName();
    DefaultComboBoxModel model = (DefaultComboBoxModel) _connCombo.getModel();
    if (model.getSize() == 0) {
      model.insertElementAt(connName, 0);
      _connCombo.setEnabled(true);
      _btnLog.setEnabled(true);
      _connCombo.setSelectedIndex(0);
    }
    else {
      for (int i = 0; i < model.getSize(); i++)
        if (((String) model.getElementAt(i)).compareTo(connName) > 0) {
          model.insertElementAt(connName, i);
          return;
        }
      model.addElement(connName);
    }
  }

  /**
   * Removes the first entry that exactly equals the removed name; names not listed are ignored.
   */
  public void connectionRemoved(ConnectionsEvent connectionsEvent) {
    String name = connectionsEvent.getName();
    DefaultComboBoxModel model = (DefaultComboBoxModel) _connCombo.getModel();

    for (int i = 0; i < model.getSize(); i++) {
      if (((String) model.getElementAt(i)).equals(name)) {
        model.removeElementAt(i);
        break;
      }
    }
  }

  /**
   * Replaces the original name in place, so alphabetical order is not restored. For [A, B, C] with
   * B selected and renamed Z, Z goes to index 1, is selected again and switchConnection runs
   * explicitly.
   */
  public void connectionUpdated(ConnectionsEvent connectionsEvent) {
    String name = connectionsEvent.getOriginalName();
    DefaultComboBoxModel model = (DefaultComboBoxModel) _connCombo.getModel();

    String curName;
    int pos;
    int selIndex;
    for (int i = 0; i < model.getSize(); i++) {
      curName = (String) model.getElementAt(i);
      if (curName.equals(name)) {
        pos = model.getIndexOf(curName);
        selIndex = _connCombo.getSelectedIndex();
        model.removeElementAt(i);
        model.insertElementAt(connectionsEvent.getName(), pos);

        if(selIndex == pos)
        {
          _connCombo.setSelectedIndex(pos);
          switchConnection();
         }
        break;
      }

    }
  }
// --------------- END OF CONNECTION LISTENER EVENTS -----------------
// ---------------- START METHODS FOR OUTBOUND JOB EVENTS -------------

  void clearTasks(){
    _tableModel.clearJobs();
  }
  
  /**
   * Acts only while the loading placeholder is shown: it clears leftover jobs, restores the real
   * model and resets the sort to start time.
   */
  protected void jobsListenerInitialized() {
    if (_jobsTable.getModel() instanceof LoadingTableModel)
    {
      _tableModel.clearJobs();
      _jobsTable.setModel(_tableModel);
      setupTable(true);
    }
  }
  
  /**
   * The status renderer is installed when the first job arrives on the real model, before the row
   * is added.
   */
  protected void addJobItem(RunManagerEvent rme) {
    if (_tableModel.getDataList().size() == 0 &&
        _jobsTable.getModel() instanceof TaskTableModel) {
        TableColumnModel tcm = _jobsTable.getColumnModel();
        tcm.getColumn(TaskTableModel.JOB).setCellRenderer(new StatusCellRenderer());
    }
    _tableModel.addJobItem(rme);
    updateButtonStates();
  }

  protected void removeJobItem(RunManagerEvent rme) {
    _tableModel.removeJobItem(rme);
    updateButtonStates();
  }  
  
  /**
   * The selection is saved in model indices before the update and restored after re-sorting, so it
   * follows the same jobs when their rows move in the view.
   */
  protected void changeJobItem(RunManagerEvent rme){
    int[] selRows = _jobsTable.getSelectedRowsInModel();
    _tableModel.changeJobItem(rme);
    setupTable(false);
    _jobsTable.setSelectedRowsInModel(selRows);
    updateButtonStates();
  }


  /**
   * A finished job is handled like a change: its row is replaced in place rather than removed.
   */
  protected void finishJobItem(RunManagerEvent rme){
    int[] selRows = _jobsTable.getSelectedRowsInModel();
    _tableModel.changeJobItem(rme);
    setupTable(false);
    _jobsTable.setSelectedRowsInModel(selRows);
    updateButtonStates();
  }

  /**
   * The repaint makes ConnectionItemRenderer show the error icon. The tooltip shows the exception
   * message when the connection cannot be monitored, and a generic failure text otherwise.
   */
  public void connectionLost(RunManagerEvent event) {
    this._connectionLost = true;
    _connCombo.repaint();
    
    if (event.getExceptionInfo() instanceof RunManager.UnmonitorableConnectionException) {
        RunManager.UnmonitorableConnectionException e = (RunManager.UnmonitorableConnectionException)event.getExceptionInfo();
        _connCombo.setToolTipText(e.getMessage());
    }
    else 
      _connCombo.setToolTipText(RunManagerLrb.get("CONNECTION_FAILED"));
  }
 

  /**
   * Restores the connected icon through the repaint and resets the tooltip.
   */
  public void connectionReestablished(RunManagerEvent event) {
    this._connectionLost = false;
   _connCombo.repaint();
   _connCombo.setToolTipText( RunManagerLrb.get("CONNECTION_CONNECTED"));  
  }
  
// ---------------- END METHODS FOR JOB EVENTS -------------------------  
 
  class StatusCellRenderer extends Component  implements TableCellRenderer {
    /**
     * One label and one progress bar are shared by every status cell; each call reconfigures and
     * returns whichever one fits the job's state.
     */
    private JLabel _statusLabel;
    private JProgressBar _progress;

    public StatusCellRenderer() {
     super();
     _statusLabel = new JLabel();
     _progress = new JProgressBar();
     _statusLabel.setOpaque(true);
     _progress.setOpaque(true);
     _statusLabel.setHorizontalAlignment(SwingConstants.CENTER);


    }
     
    public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column)
    {
      JComponent retComp; 
      
      // The JOB column returns the WorkflowJob itself, so the cast holds for that column.
      retComp = getComponent((WorkflowJob)value);

      //update color when selected
      if (retComp instanceof JLabel) {
        if (isSelected) {
          retComp.setBackground(table.getSelectionBackground());
          retComp.setForeground(table.getSelectionForeground());
        }
        else {
          retComp.setBackground(table.getBackground());
          retComp.setForeground(table.getForeground());
        }
      }
      retComp.setOpaque(true);
      return retComp;
    }
    
    /**
     * INACTIVE shows an error or check icon depending on failed steps, QUEUED and STOPPED show
     * text, and any other state shows a fixed warning text. ACTIVE shows progress as succeeded
     * nodes over all nodes, so 2 of 5 succeeded shows 2/5. Every label branch sets both icon and
     * text, so nothing carries over from the previous cell.
     */
    private JComponent getComponent(WorkflowJob item) {
      String curState = item.getState();
      JComponent retComp = null;

      if (curState.equals("INACTIVE")) {
        if (item.getHasFailedSteps()) {
         _statusLabel.setIcon( OracleIcons.getIcon("error.png"));
         _statusLabel.setText("");;
         retComp = _statusLabel;
        }
        else {
          _statusLabel.setIcon( OracleIcons.getIcon("check.png"));
          _statusLabel.setText("");
          retComp = _statusLabel;
        }
      }
      else if (curState.equals("QUEUED")) {
        _statusLabel.setIcon(null);
        _statusLabel.setText(RunManagerLrb.get("STATUS_INITIALIZING"));
        retComp = _statusLabel;
      }
      else if (curState.equals("ACTIVE")) {
        Map nodes = item.getNodes();
        _progress.setMaximum(nodes.size());
        int done = 0;

        for (Object entry: nodes.entrySet()) {
          if ( ((WorkflowJobNode)
               ((Map.Entry)entry).getValue()).getState().
            equals
            ("SUCCEEDED"))
            done++;
        }

        _progress.setValue(done);
        retComp = _progress;
      }
      else if (curState.equals("STOPPED")) {
        _statusLabel.setText(RunManagerLrb.get("STATUS_CANCELLED"));
        _statusLabel.setIcon(null);
        retComp = _statusLabel;
      }
      else {  //something bad
        _statusLabel.setText("Unexpected state");
        _statusLabel.setIcon(null);
        retComp = _statusLabel;
      }

      return retComp;
    }

  }
  
  class TaskTableModel  extends GenericBaseTableModel
  {
    /**
     * _data order is the model row order. _connNames records, for each job, the connection name of
     * the event source that delivered it; openLog reads it.
     */
    private transient List<WorkflowJob> _data;
    private transient Map<WorkflowJob,String> _connNames;

    /**
     * Column indices into columnNames. TIME is hidden by setupTable but still used for sorting.
     */
    public static final int NAME=0;
    public static final int PROJECT=1;
    public static final int JOB=2;
    public static final int TIME=3;
    public static final int COLUMN_COUNT=4;

    private String[] columnNames = 
    {RunManagerLrb.get("RUN_COL_WF"),
     RunManagerLrb.get("RUN_COL_PROJ"),
     RunManagerLrb.get("RUN_COL_STATUS"),
     RunManagerLrb.get("RUN_COL_TIME")};

    public TaskTableModel(List<WorkflowJob> data){
      this._data = data;
      _connNames = new HashMap<WorkflowJob,String>();
    }
    
    public String getColumnName(int columnIndex){
      return columnNames[columnIndex];
    }

    public int getRowCount(){
      if (_data!=null){
        return _data.size();
      }else{
        return 0;
      }
    }

    public int getColumnCount(){
      return columnNames.length;
    }
    
    /**
     * Appends the job as a new last row and records its connection before firing the insert.
     */
    public void addJobItem(RunManagerEvent rme) { 
      WorkflowJob job = rme.getJob();
      _data.add(job);
      _connNames.put(job,rme.getSource().getConnectionName());
      int index = _data.indexOf(job);
      fireTableRowsInserted(index, index);
    }
    
    /**
     * Matches by workflow ID rather than by object, so the event's job can be a different
     * instance; with no match nothing changes and no event fires.
     */
    public void removeJobItem(RunManagerEvent rme) {
      WorkflowJob job = rme.getJob();
      WorkflowJob jobToRemove = findJob(job.getWorkflowId());
      int index = _data.indexOf(jobToRemove);
      if (index != -1) {
        _data.remove(index);
        _connNames.remove(jobToRemove);
        fireTableRowsDeleted(index, index);
      }
    }
     
     /**
      * Replaces the matching row in place with the event's job object and maps that object to its
      * connection; with no match the event is ignored.
      */
     public void changeJobItem(RunManagerEvent rme) {
       WorkflowJob job = rme.getJob();
       WorkflowJob jobToChange = findJob(job.getWorkflowId());             
       int index = _data.indexOf(jobToChange);
        if (index != -1) {
          _data.set(index, job);
          _connNames.put(job,rme.getSource().getConnectionName());
          fireTableRowsUpdated(index, index);
        }
      }

    /**
     * Linear search returning the first job with an equal workflow ID, or null. BigDecimal.equals
     * compares scale, so 1.0 and 1.00 do not match.
     */
    private WorkflowJob findJob(BigDecimal id) {
      WorkflowJob found = null;

      for (WorkflowJob job: _data) {
        if (id.equals(job.getWorkflowId())) {
          found = job;
          break;
        }
      }
      return found;
    }

    public void clearJobs() {
      _data.clear();
      _connNames.clear();
      this.fireTableDataChanged();
    }

    public String getJobConnectionName(WorkflowJob job) {
      return _connNames.get(job); 
    }

    /**
     * Timestamp is Comparable, so the row sorter orders TIME chronologically rather than as text.
     */
    public Class getColumnClass(int columnIndex) {
      if (columnIndex == JOB)
        return WorkflowJob.class;
      else if (columnIndex == TIME)
        return Timestamp.class;
      else
        return String.class;
    }

    /**
     * JOB returns the whole job for StatusCellRenderer; the other columns return names or the
     * start time.
     */
    public Object getValueAt(int rowIndex, int columnIndex){
      assert(rowIndex >= 0) && (rowIndex < getRowCount()) :
        "row out of bounds!";
      assert(columnIndex >= 0) && (columnIndex < getColumnCount()) :
        "column out of bounds";

      WorkflowJob WFJob = _data.get(rowIndex);

      Object retObj = null;
      switch (columnIndex) {
        case NAME: {
          retObj = WFJob.getWorkflowName();
          break;
        }
        case PROJECT: {
          retObj = WFJob.getProjectName();
          break;
        }
        case JOB: {
            retObj = WFJob;
          break;
        }
        case TIME: {
          retObj = WFJob.getStartTime(); 
          break;
        }
        default: { //should never get here
          assert false: "Out of bounds column";
          break;
      }
      }
      
      return retObj;    
    }
    
    /**
     * False for an empty selection or as soon as a selected job is not active; otherwise true.
     */
    public boolean isJobActive(int[] selectedRows){
      boolean ret =true;
      WorkflowJob job = null;

      if (selectedRows.length==0){
        return false;
      }else{
        try{
          for (int i=0;i<selectedRows.length;i++){
            job = _data.get(selectedRows[i]);
            if (!job.isActive()){
              return false;
            }
          }
        }catch (Exception e){
          // do nothing
        }
      }
      return ret;
    }

    /**
     * Maps model indices to jobs in selection order; an empty array gives an empty list.
     */
    public List<WorkflowJob> getSelectedJobs(int[] selectedRows){
      List<WorkflowJob> ret = new ArrayList<WorkflowJob>();
      WorkflowJob job = null;

      if (selectedRows.length==0){
        return ret;
      }else{
        try{
          for (int i=0;i<selectedRows.length;i++){
            job = _data.get(selectedRows[i]);
            ret.add(job);
          }
        }catch (Exception e){
          // do nothing
        }
      }
      return ret;
    }
    
    /**
     * Returns the backing list itself, so callers index it with model rows and see later changes.
     */
    public List<WorkflowJob> getDataList() {
      return _data;
    }
  }

  class LoadingTableModel  extends GenericBaseTableModel
  {
    /**
     * Placeholder model with one column and one row, shown while a connection switch is in
     * progress.
     */
    public final int  NAME=0;
    public final int COLUMN_COUNT=1;

    private String[]  columnNames = {"Name"};
    LoadingTableModel()
    {
       setColumnIdentifiers(columnNames);
       setRowCount(1);
       this.setColumnCount(columnNames.length);
    }
    
    /**
     * Every cell returns the same loading text regardless of position.
     */
    public Object getValueAt(int row,int col)
    {
        return "Loading...";
    }
  }

  class ConnectionItemRenderer  extends  JLabel implements ListCellRenderer {

    /**
     * Opaque so the background colors set per item are actually painted.
     */
    public ConnectionItemRenderer() {
      super();
      setOpaque(true);
    }
    
    public Component getListCellRendererComponent(JList jList,
                                                  Object value,
                                                  int index, boolean isSelected,
                                                  boolean cellHasFocus) {       
       setText((String)value);
       if (isSelected)
        {
           setBackground(jList.getSelectionBackground());
           setForeground(jList.getSelectionForeground());
        }
        else
        {
           setBackground(jList.getBackground());
           setForeground(jList.getForeground());
        }
       
        setIcon(null);
        
        // Index -1 is the combo's closed display area, so only the selected connection shows a
        // status icon; list entries in the popup have none.
        if (index == -1) {
            //set selected icon based on connection current state
            if (_connectionLost) 
               setIcon(OracleIcons.getIcon("error.png"));  
             else 
               setIcon(OracleIcons.getIcon("dbconn.png"));  
                       
        }
        
        return this;
    }
  }
    
  /**
   * Empty; the default connection is saved by switchConnection instead.
   */
  public void saveSettings() {
  }
  
}

/*
 * An IDE editor that shows a SQL worksheet panel bound to one database connection, taken from the
 * navigator node the editor is opened on. open registers the editor as an observer of that
 * connection folder and of its enclosing Connections folder, and update closes the editor when
 * either folder is removed. close detaches the editor and closes the connection. getGUI builds the
 * panel lazily through a progress runner that first obtains the connection. getFixedTopMargin
 * builds a toolbar whose execute and history buttons forward to the panel. getText, getHelpInfo
 * and the button handlers all cast _gui to SqlWorksheetMainPanel, so they need the panel to be
 * built first.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;

import oracle.dmt.dataminer.DataMinerEditor;
import oracle.dmt.dataminer.navigator.BaseTreeNode;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.explorer.TNode;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;

/**
 * Editor for handling user input for SQL, executing SQL and displaying the results of
 * the SQL.
 *
 */
public class SQLWorksheetEditor extends DataMinerEditor
{
  /** the active node of the selection **/
  private BaseTreeNode _dataNode;
  
  /** The connection folder node **/
  private BaseTreeNode _connectionFolder = null;
  
  /** The connections folder **/
  private BaseTreeNode _connectionsFolder= null;
  
  /** The database connection to use **/
  private Connection _connection;
  
  /** A toolbar to hold navigation elements **/
  private oracle.ide.controls.Toolbar _toolbar;
  
  /**
   * Both buttons are created disabled in getFixedTopMargin; enableExecute then turns execute on or
   * off.
   */
  private JButton _btnExecute, _btnHistory;
  /**
   * The icons are static, so they are loaded once and shared by every worksheet editor.
   */
  private static Icon _historyIcon, _runIcon;
  
  /**
   * Default constructor
   *
   */
  public SQLWorksheetEditor()
  {
  }

  public void open()
  {
    attach(true);
  }
  
  public void close()
  {
    super.close();
    // Detaching clears both folder fields, so update no longer reacts to node removals once the
    // editor has closed.
    attach(false);
    closeConnection();
  }
  
  public void update(Object o, UpdateMessage updateMessage)
  {
    if (updateMessage.getMessageID() == UpdateMessage.CHILD_REMOVED)
    {
      List removedObjects = updateMessage.getRemoveObjects();
      // The editor closes only when the removed objects include its own connection folder or the
      // Connections ancestor; any other removal is ignored.
      if ((_connectionFolder != null && removedObjects.contains(_connectionFolder)) ||
          (_connectionsFolder != null && removedObjects.contains(_connectionsFolder)))
      {
        closeEditor();
      }
    }
  }
    
  private void attach(boolean flag)
  {
    if(flag)
    {
      // Only a ConnectionFolder node fills _connectionFolder. getUniqueConnection needs that field
      // to be non-null.
      _dataNode = (BaseTreeNode)getContext().getNode();
      TNode tnode = _dataNode.getParent();
      if (_dataNode instanceof ConnectionFolder)
        _connectionFolder = _dataNode;
        
      // The Connections ancestor is searched from the parent, so a node without a parent leaves
      // _connectionsFolder null.
      if (tnode != null)
        _connectionsFolder = 
            (BaseTreeNode)tnode.getAncestor(Connections.class, true);
      
      if (_connectionFolder != null)
        _connectionFolder.attach(this);
      
      if (_connectionsFolder != null)
        _connectionsFolder.attach(this);
    }
    else
    {
      if(_connectionFolder != null)
      {
        _connectionFolder.detach(this);
        // Clearing each field after detaching makes a repeated attach(false) do nothing.
        _connectionFolder = null;
      }
      
      if(_connectionsFolder != null)
      {
        _connectionsFolder.detach(this);
        _connectionsFolder = null;
      }
    }
  }
  
  public void refresh()
  {
  }
  
  public ContextMenuListener getContextMenuListener()
  {
    return null;
  }
  
  /**
   * Obtains a unique Connection to the database.  Only one
   * connection per SQLWorksheetEditor is allowed.
   *
   * @return The database connection for this worksheet.
   */
  protected Connection getUniqueConnection() throws ConnectionException
  {
    // The connection is cached in _connection, so the panel and later callers share one connection
    // per editor.
    if (_connection == null)
    {
      DatabaseConnections connections = DatabaseConnections.getInstance();
      ConnectionFolder folder = _connectionFolder.getConnectionFolder();
      // If the node reports no connection folder of its own, the node itself is used as one.
      if (folder == null)
        folder = (ConnectionFolder)_connectionFolder;

      // The unique connection is looked up by the folder's label.
      _connection = connections.getUniqueConnection(folder.getLabel());
    } 
    
    return _connection;
  }

  /**
   * Helper method to close the connection
   */
  protected void closeConnection()
  {
    if (_connection != null)
    {
      try 
      {
        _connection.close();
      } 
      catch (Exception ex)
      {
        // Close failures are printed rather than thrown, so close still finishes.
        ex.printStackTrace();
      }
    }
  }

  /**
   * Returns the main GUI panel that is the main interactive area
   * of the editor.
   *
   * @return Editor GUI panel
   */
  public Component getGUI()
  {
    try
    {
      // If the build leaves _gui null, the next call tries to build the panel again.
      if ( _gui == null )
        createPanel();
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
    return(_gui);
  }
  
  /** 
   * Returns the help info of the worksheet panel.
   */
  public HelpInfo getHelpInfo() 
  {
    // This check runs only when assertions are enabled; otherwise a null _gui fails at the cast
    // below.
    assert _gui != null:
      "getHelpInfo can not be called if _gui has not been loaded.";
    
    return ((SqlWorksheetMainPanel) _gui).getHelpInfo();
  }
  
  /**
   * Returns the editor component that represents the fixed section of the top
   * margin.
   *
   * @return The editor component
   */
  public Component getFixedTopMargin()
  {
    // The toolbar and its buttons are built once; later calls return the same toolbar.
    if (_toolbar == null)
    {
      // Both icons are loaded together, with the history icon serving as the guard for both.
      if(_historyIcon == null)
      {
        _historyIcon = UIResourceHelper.getImageIcon(getClass(), SQLWorksheetLrb.get("HISTORY_ICON"));
        _runIcon     = UIResourceHelper.getImageIcon(getClass(), SQLWorksheetLrb.get("RUN_ICON"));
      }
      
      _btnExecute    = new JButton(_runIcon);
      _btnExecute.setEnabled(false);
      _btnExecute.setToolTipText(SQLWorksheetLrb.get("SQLW_EDITOR_EXECUTE")); 
      _btnExecute.getAccessibleContext().setAccessibleName(SQLWorksheetLrb.get("SQLW_EDITOR_EXECUTE")); 
      _btnExecute.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent actionEvent)
        {
          ((SqlWorksheetMainPanel)_gui).executeSql();
        }
      });

      _btnHistory    = new JButton(_historyIcon);
      _btnHistory.setEnabled(false);
      _btnHistory.setToolTipText(SQLWorksheetLrb.get("SQLW_EDITOR_HISTORY")); 
      _btnHistory.getAccessibleContext().setAccessibleName(SQLWorksheetLrb.get("SQLW_EDITOR_HISTORY")); 
      _btnHistory.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent actionEvent)
        {
          ((SqlWorksheetMainPanel)_gui).doHistoryList();
        }
      });

      _toolbar = new oracle.ide.controls.Toolbar();
      _toolbar.add(_btnExecute);
      _toolbar.add(_btnHistory);
    }
    
    return _toolbar;
  }
  
  public oracle.ide.controls.Toolbar getToolbar()
  {
    return _toolbar;
  }
  
  /**
   * Requires getFixedTopMargin to have run first, because _btnExecute is created there.
   */
  void enableExecute(boolean flag) { _btnExecute.setEnabled(flag); }
  
  public String getText()
  {
    return ((SqlWorksheetMainPanel)_gui).getText();
  }
    
  /**
   * Creates the main panel.
   *
   */
  private void createPanel()
  {
    class Loader extends ProgressRunnable
    {
      private boolean _canceled;
      
      protected Object doWork() throws Exception
      {
        // The panel is created only when a connection was obtained, so a null connection leaves
        // _gui null.
        Connection con = SQLWorksheetEditor.this.getUniqueConnection();
        if (con != null)
          SQLWorksheetEditor.this._gui = new SqlWorksheetMainPanel(SQLWorksheetEditor.this, 
                                           SQLWorksheetEditor.this.getContext(),
                                           con);
        return this;
      }
      
      protected void finish(Object obj)
      {
        
      }
      
      protected void doCancel()
      { 
        super.doCancel(); 
        _canceled = true; 
      }
      public boolean isCanceled()
      { return _canceled;}
    }
     
    Loader runner = new Loader();
    runner.setTitle(SQLWorksheetLrb.get("RETRIEVING_CONNECTION"));
    runner.setMessage(SQLWorksheetLrb.get("RETRIEVING_CONNECTION_DETAILS"));  
    // The progress dialog cannot be cancelled while the connection is being retrieved.
    runner.setCancelable(false);
    try 
    {
      runner.start(true);
    } 
    catch (ProgressException e) 
    {
      // A ProgressException is only printed, and _gui keeps whatever value the runner left.
      e.printStackTrace();
    }
  }
}

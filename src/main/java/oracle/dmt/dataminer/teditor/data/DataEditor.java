/*
 * Builds the data viewer editor: a lazily created DataViewerPanel shows the rows, while a toolbar
 * holds refresh, an optional data source selector, a sort dialog and a WHERE-clause filter field.
 * Each user action ends the same way, by writing the order-by and/or where text into the panel's
 * table data and then calling sort2 on the panel to re-query. The filter field doubles as its own
 * placeholder, so the code compares its text against the hint text, ignoring case, to decide
 * whether a filter is set. Most toolbar handlers cast _gui to DataViewerPanel, so getGUI must have
 * built the panel before they run.
 */
package oracle.dmt.dataminer.teditor.data;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import oracle.dmt.dataminer.navigator.DataNode;
import oracle.dmt.dataminer.navigator.DataProfilePhysicalNode;
import oracle.dmt.dataminer.teditor.AbstractDataEditor;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Node;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * UI editor for data object
 */
public class DataEditor extends AbstractDataEditor implements Controller {

	private Toolbar							_toolBar;

	private JComboBox						_datasourceComboBox;
	
	private JLabel							_datasourcelabel;
	
	private JButton							_sortButton			= new JButton();
	
	private JButton							_refreshButton		= new JButton();
	
	private JLabel filterLabel;
	
	private JTextField filter;
	
	/**
	 * Hint text shown in grey while no filter is set; comparisons trim the field text and ignore
	 * case, so typed text equal to the hint counts as no filter.
	 */
	private static final String	DEFAULT_FILTER_TEXT		  = DataLrb.get("DATA_VIEWER_FILTER_WHERE_CLAUSE");
	
	private ODMrSortColumnPicker _sortPanel;
	
	/**
	 * Serves both as the apply button's label in the sort dialog and as the value compared against
	 * JOptionPane.getValue to tell whether apply was chosen.
	 */
	private String _APPLYSORT = DataLrb.get("DATA_VIEWER_DATAED_APPLYSORT");
	
	private final ImageIcon		_REFRESH_IMAGE			= UIResourceHelper.getImageIcon(this.getClass(), DataLrb.get("REFRESH_IMAGE"));

	public  DataEditor() throws Exception
	{
		_context = this.getContext();
		createActions();
		this.filterLabel=new JLabel();
		// The field starts with the hint in the disabled colour; the focus listener below swaps it
		// out on focus and puts it back when the field is left empty.
		this.filter=new JTextField(DEFAULT_FILTER_TEXT);
		this.filter.setForeground(this.filter.getDisabledTextColor());
		ResourceUtils.resLabel(this.filterLabel, this.filter, DataLrb.get("DATA_VIEWER_FILTER_LABEL"));
		this.filterLabel.getAccessibleContext().setAccessibleDescription(DataLrb.get("DATA_VIEWER_FILTER_LABEL.ada"));
		this.filterLabel.setToolTipText(DataLrb.get("DATA_VIEWER_FILTER_LABEL.ada"));

		this.filter.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				// VK_ENTER equals the newline character, so this fires when Enter is typed; the
				// raw field text becomes the where clause, and nothing happens before the panel
				// exists.
				if (e.getKeyChar() == KeyEvent.VK_ENTER && DataEditor.this._gui != null)
				{
						((DataViewerPanel) DataEditor.this._gui).getTableData().setWhere(DataEditor.this.filter.getText());
						((DataViewerPanel) DataEditor.this._gui).sort2();
				}
			}
		});
		
		// Shows the placeholder text while the filter field is empty and unfocused
		this.filter.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent event)
			{
				if(DataEditor.this.filter.getText().trim().toUpperCase().equals(DEFAULT_FILTER_TEXT.toUpperCase()))
				{
					DataEditor.this.filter.setText("");
					DataEditor.this.filter.setForeground(DataEditor.this.filter.getCaretColor());
				}
			}
			public void focusLost(FocusEvent event)
			{
				// Leaving the field empty restores the hint and clears the where clause, so the
				// data is re-queried without a filter.
				if (DataEditor.this.filter.getText().equals(""))
				{
					DataEditor.this.filter.setText(DEFAULT_FILTER_TEXT);
					DataEditor.this.filter.setForeground(DataEditor.this.filter.getDisabledTextColor());
					if(DataEditor.this._gui !=null)
					{
						((DataViewerPanel) DataEditor.this._gui).getTableData().setWhere("");
						((DataViewerPanel) DataEditor.this._gui).sort2();
					}
				}
				else if(!DataEditor.this.filter.getText().trim().toUpperCase().equals(DEFAULT_FILTER_TEXT.toUpperCase()) && DataEditor.this._gui !=null)
				{
					ODMrResultSetTableModel mdl=((DataViewerPanel) DataEditor.this._gui).getTableData().getMdl();
					// A typed filter is applied only while the table model exists and is not in an
					// error state.
					if(mdl!=null && !mdl.isErrorCondition())
					{
						((DataViewerPanel) DataEditor.this._gui).getTableData().setWhere(DataEditor.this.filter.getText());
						((DataViewerPanel) DataEditor.this._gui).sort2();
					}
				}
			}
		});

	}

	public void initialize()
	{
		// Picks up the current context again, as the constructor did; showCombo and
		// isCacheTableAvailable later read the node from it.
		this._context = this.getContext();
	}

	public void close()
	{
		super.close();
		// The panel is closed only if getGUI ever built it.
		if (this._gui != null)
		{
			((DataViewerPanel) this._gui).close();
		}
	}

	// ----------------------------------------------------------------------------
	// --- Implements the abstract methods defined in AbstractDataEditor
	// ----------------------------------------------------------------------------
	public void refresh()
	{
	}

	public ContextMenuListener getContextMenuListener()
	{
		return null;
	}

	public Component getGUI()
	{
		try
		{
			// The panel is built on the first call and reused; if construction throws, the trace
			// is printed and null is returned, and the next call tries again.
			if (this._gui == null)
			{
				this._gui = new DataViewerPanel(this, this.getContext());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return _gui;
	}

	public HelpInfo getHelpInfo()
	{
		// Requires getGUI to have built the panel first.
		assert this._gui != null : "getHelpInfo can not be called if _gui has not been loaded.";
		return ((DataViewerPanel) this._gui).getHelpInfo();
	}

	public Toolbar getToolbar()
	{
		return _toolBar;
	}

	private boolean showCombo()
	{
	  // The data source selector is offered for every node except a DataProfilePhysicalNode.
	  return (this._context.getNode() instanceof DataProfilePhysicalNode)?false:true;
	}
	
	private boolean isCacheTableAvailable()
	{
	  boolean _isCacheTableCreated=false;
	  Node dataNode=this._context.getNode();
	  if(dataNode instanceof DataNode)
	  {
	    // A DataNode counts as cached when its cache table name is non-empty; any other node type
	    // is treated as having no cache.
	    if(((DataNode)dataNode).getCacheTableName().length()>0)
	    {
	      _isCacheTableCreated=true;
	    }
	  }
	  
	  return _isCacheTableCreated;
	}
	public Component getFixedTopMargin()
	{
		// The toolbar is built once and cached, so later calls return the same instance without
		// adding buttons or listeners again.
		if (this._toolBar == null)
		{
		  this._toolBar = new Toolbar();
			this._refreshButton.setIcon(_REFRESH_IMAGE );
			this._refreshButton.getAccessibleContext().setAccessibleDescription(DataLrb.get("DATA_VIEWER_REFRESH_BUTTON.ada"));
			this._refreshButton.setToolTipText(DataLrb.get("DATA_VIEWER_REFRESH_BUTTON.ada"));
			this._refreshButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Refresh is ignored while the table data reports an operation in progress;
					// otherwise applySort re-queries with the current sort and filter.
					if (!((DataViewerPanel) DataEditor.this._gui).getTableData().isOperationInprogress())
						DataEditor.this.applySort();
				}
			});
			_toolBar.add(this._refreshButton);
			this._toolBar.addSeparator();
			if(showCombo())
      {
				this._datasourcelabel = new JLabel();
				this._datasourceComboBox = new JComboBox();
				ResourceUtils.resLabel(this._datasourcelabel, this._datasourceComboBox, DataLrb.get("DATA_VIEWER_DATASOURCE_SELECTION_LABEL"));
				this._datasourcelabel.getAccessibleContext().setAccessibleDescription(DataLrb.get("DATA_VIEWER_DATASOURCE_SELECTION_LABEL.ada"));
				this._datasourceComboBox.setToolTipText(DataLrb.get("DATA_VIEWER_DATASOURCE_SELECTION_LABEL.ada"));
				_toolBar.add(this._datasourcelabel);
				this._datasourceComboBox.setModel(new DefaultComboBoxModel(DataSourceViewOption.values()));
				// With a cache table the selector defaults to CACHE and can be switched; without
				// one it is fixed on ACTUAL and disabled.
				if(isCacheTableAvailable())
				{
				  this._datasourceComboBox.setSelectedItem(DataSourceViewOption.CACHE);
				  this._datasourceComboBox.setEnabled(true);
				}
				else
				{
				  this._datasourceComboBox.setSelectedItem(DataSourceViewOption.ACTUAL);
				  this._datasourceComboBox.setEnabled(false);
				}
				_toolBar.add(this._datasourceComboBox);
				this._toolBar.addSeparator();
				// The listener is attached after the initial selection is set, so choosing the
				// default does not trigger a data source switch.
				_datasourceComboBox.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_datasourceComboBox_actionPerformed(e);
					}
				});
			}
			ResourceUtils.resButton(_sortButton, DataLrb
					.get("DATA_VIEWER_SORT_BUTTON"));
			this._sortButton.getAccessibleContext().setAccessibleDescription(DataLrb.get("DATA_VIEWER_SORT_BUTTON.ada"));
			this._sortButton.setToolTipText(DataLrb.get("DATA_VIEWER_SORT_BUTTON.ada"));
			this._sortButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!((DataViewerPanel) DataEditor.this._gui).getTableData().isOperationInprogress())
					{
						// The sort picker is prepared from the current columns before the dialog
						// opens.
						initSortPanel();
						sortData();
					}
				}
			});
			this._toolBar.add(this._sortButton);
			this._toolBar.addSeparator();
			this._toolBar.add(this.filterLabel);
			this._toolBar.add(this.filter);
			filter.setSize(200, 0);
		}
		
		return this._toolBar;
	}
// ----------------------------------------------------------------- 

// ###################    ACTION Handlers
	private void _datasourceComboBox_actionPerformed(ActionEvent e)
	{
	  // A failure is shown in an exception dialog, yet the UI is still reloaded afterwards unless
	  // an operation is in progress.
	  DataSourceViewOption option= (DataSourceViewOption) _datasourceComboBox.getSelectedItem();
	  try
	  {
	    ((DataViewerPanel) this._gui).setDataSourceViewOption(option);
	  }
	  catch (Exception ex)
	  {
	     ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
	      ex,
	      DataLrb.get("DATA_VIEWER_FAILURE_TITLE"),
	      DataLrb.get("DATA_VIEWER_FAILURE_MESG"),
	      null);
	  }
    if(((DataViewerPanel) this._gui).getTableData().isOperationInprogress()==false)
      ((DataViewerPanel) this._gui).reloadUI();
	}

	// ----------------------------------------------------------
	// ----- Actions
	// ----------------------------------------------------------
	private void createActions()
	{
	}

	/**
	 * This controller neither handles nor enables any IDE action.
	 */
	public boolean handleEvent(IdeAction ideAction, Context context)
	{
		return false;
	}

	public boolean update(IdeAction ideAction, Context context)
	{
		return false;
	}

	void updateToolbar()
	{
		View.updateToolbarActions(this._toolBar);
	}
	
	private void initSortPanel()
	{
	  // The picker is rebuilt only on first use or when its list of available columns is empty, so
	  // earlier choices otherwise carry over between dialog openings.
	  if(this._sortPanel==null || this._sortPanel.isFromListEmpty()==true)
	  {
	    this._sortPanel=new ODMrSortColumnPicker();
	    int size = ((DataViewerPanel) this._gui).getTableData().getColumnCount();
	    String[] dbColumnNames=null;
	    ArrayList columnNames = new ArrayList();
      for (int i = 1; i <= size; i++)
      {
        // Column indexes are zero-based, hence i-1; null names are skipped, so for three columns
        // with a null second name the picker gets two names.
        String name = ((DataViewerPanel) this._gui).getTableData().getColumnDBName(i-1);
        if(name!=null)
        columnNames.add(name);
      }
      dbColumnNames=(String[])columnNames.toArray(new String[columnNames.size()]);
      this._sortPanel.init(dbColumnNames);	    
	  }
	}
	
	private void sortData()
	{
	  Object[] options = {_APPLYSORT,
	                          DataLrb.get("DATA_VIEWER_DATAED_CANCEL")};
	  JOptionPane pane=new JOptionPane(null, JOptionPane.PLAIN_MESSAGE, JOptionPane.YES_NO_OPTION, null, options, options[0]);
	  pane.add(this._sortPanel);
	  // The lists are read before the dialog opens so they can be set back if the user does not
	  // apply.
	  ArrayList toList=this._sortPanel.getToList();
    ArrayList fromList=this._sortPanel.getFromList();
	  JDialog dlg=pane.createDialog(Ide.getMainWindow(), DataLrb.get("DATA_VIEWER_DATAED_SORT_TITLE"));
	  dlg.setSize(new java.awt.Dimension(500, 400));
    dlg.setLocationRelativeTo(Ide.getMainWindow());
    // createDialog returns a modal dialog, so this blocks until a button is pressed or the window
    // is closed; a null value and the cancel label both take the restore path.
    dlg.setVisible(true);
      // Restore the previous selection when the dialog is cancelled
      if(pane.getValue()!=null && pane.getValue().equals(this._APPLYSORT))
        applySort();
      else
      {
        this._sortPanel.setToList(toList);
        this._sortPanel.setFromList(fromList);
      }
	}
	
	private void applySort()
	{
	  // The order-by is updated only once a sort panel exists; the where clause always comes from
	  // the filter field and is sent as empty while the hint is shown.
	  if (this._sortPanel != null)
      ((DataViewerPanel) this._gui).getTableData().setOrderBy(this._sortPanel.getOrderBy());
    ((DataViewerPanel) this._gui).getTableData().setWhere((this.filter.getText().trim().toUpperCase()).equals(DEFAULT_FILTER_TEXT.toUpperCase())?"":this.filter.getText());
    ((DataViewerPanel) this._gui).sort2();
	}
}

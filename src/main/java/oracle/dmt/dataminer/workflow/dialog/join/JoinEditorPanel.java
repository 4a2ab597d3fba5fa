/*
 * Edits a join node in a tabbed dialog. The key, output-column and filter panels each receive this
 * panel and work against the copies of key columns, output columns and source nodes it holds.
 * doWork later turns whichever panels are dirty into one undoable transaction. A filter edit is
 * checked first by running the Validater in a progress dialog, which applies the panels' columns
 * to the node data for a moment and then restores them. initComponents must finish before initUI,
 * since the tabs are added to the tabbed pane that initComponents creates.
 */
package oracle.dmt.dataminer.workflow.dialog.join;

import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JTabbedPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.JoinNode;
import oracle.dmt.dataminer.workflow.xmlschema.AutoSpecType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinKeyColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinOutputColumnsType;
import oracle.dmt.dataminer.workflow.xmlschema.JoinSourceNodesType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class JoinEditorPanel extends AbstractDialogPanel   {
  private PropertyModel _model;
  private JoinNode  _node;
  
  private JoinColumnPanel _keyPanel;
  private OutputColumnPanel _dataPanel;
  private FilterPanel _filterPanel;
  
  /**
   * Starts from the node's isUseCartesian value and changes afterwards only through
   * setCartesianJoin.
   */
  private boolean _isCartesianJoin;   // switch between cartsian and keyed join
  

  // The following local copies of join node properties are used for validation purpose.
  private JoinSourceNodesType _sourceNodes;       // join input node IDs
  private JoinKeyColumnsType _keyColumns;         // join key columns
  private JoinOutputColumnsType _outputColumns;   // join output columns
  private String _filter;                         // join filter expression
  
  // Accessory object used to ensure unique data column names.
  private JoinNode.JoinOutputColumnNameGenerator _outputColumnNameGenerator;
 
  private JTabbedPane jTabbedPane;

  private static String JOIN_KEY_TAB = DialogsLrb.get("JOIN_KEY_TAB");
  private static String JOIN_DATA_TAB = DialogsLrb.get("JOIN_DATA_TAB");
  private static String JOIN_FILTER_TAB = DialogsLrb.get("JOIN_FILTER_TAB");

  /**
   * Stores context, model and node, then takes copies of source nodes, key columns and output
   * columns through MetaDataHelper.copyMetadataObject; the filter string is kept as it is. The
   * output column name generator is seeded from the node's own output columns, not from the copy.
   */
  public JoinEditorPanel(JEWTDialog dialog, Context context, JoinNode node, PropertyModel model) {
    super(context, node);
    assert(context != null) : "Context must not be null.";
    assert(node != null) : "Join node must not be null.";
    assert(node instanceof JoinNode) : "Must be an instance of join node.";
    _context = context;
    _model = model;
    _node = node;
    JoinNodeType join_node = (JoinNodeType)_node.getData();
    _isCartesianJoin = join_node.isUseCartesian();
    
    _sourceNodes = (JoinSourceNodesType)MetaDataHelper.copyMetadataObject(join_node.getSourceNodes());    
    _keyColumns = (JoinKeyColumnsType)MetaDataHelper.copyMetadataObject(join_node.getKeyColumns());
    _outputColumns = (JoinOutputColumnsType)MetaDataHelper.copyMetadataObject(join_node.getOutputColumns());
    _filter = join_node.getFilter();
    _outputColumnNameGenerator = new JoinNode.JoinOutputColumnNameGenerator(
                 join_node.getOutputColumns());
    initComponents();
    initRes();
    initUI();
    
  }

  @Override
  public void initRes() {
   
  }

  @Override
  public void initUI() {
    HelpUtils.setHelpID(this, "join_editor");

    // Each sub-panel gets this editor as its owner; the tab order is key, data, filter.
    _keyPanel = new JoinColumnPanel(_context, _node, this);
    this.jTabbedPane.add(JOIN_KEY_TAB, _keyPanel);
    _dataPanel = new OutputColumnPanel(_context, _node, this);
    this.jTabbedPane.add(JOIN_DATA_TAB, _dataPanel);
   _filterPanel = new FilterPanel(_context, _node, this);
    this.jTabbedPane.add(JOIN_FILTER_TAB, _filterPanel);
  }  

  private void initComponents() {
    // The tabbed pane fills the panel inside container gaps, preferring 785 by 499 pixels and
    // growing without limit.
    this.jTabbedPane = new JTabbedPane();
    this.jTabbedPane.setName("jTabbedPane");

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.jTabbedPane, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addContainerGap()));
    layout.setVerticalGroup(
        layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(this.jTabbedPane, GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                .addContainerGap()));
  }
    
  /**
   * Commits the edits of the dirty panels and reports whether the dialog may proceed; when no
   * panel is dirty nothing happens and true is returned. Each recorded change is a ComplexProperty
   * that pairs the panel's new value with the node's current value. The undo filter applies the
   * whole list as a single step inside the command transaction. Only a filter that fails
   * validation while the node's chain is complete makes this return false.
   */
  public boolean doWork() {
    boolean cont = true;
    
    if (_keyPanel.isDirty() ||
        _dataPanel.isDirty() ||
        _filterPanel.isDirty()) {
      
      final CommandProcessor cp = CommandProcessor.getInstance();
      cp.beginTrans(DialogsLrb.get("JOIN_NODE_EDIT_TRANSACTION_NAME"));
      try {
        boolean dirty = false;        
        JoinNodeType dataObj = (JoinNodeType)_data.getData();
        List complexPropList = new ArrayList();
        
        // A key edit produces two properties, key columns and key nodes, whose old values come
        // from the node's key columns and source nodes.
        if (_keyPanel.isDirty()) {
          // Changes are only recorded when no property model is attached.
          if (_model == null) {
            ComplexProperty cplxProperty = new ComplexProperty("joinKeyColumns", _keyPanel.getKeyColumns());
            cplxProperty.setOldData(dataObj.getKeyColumns());
            complexPropList.add(cplxProperty);
            cplxProperty = new ComplexProperty("joinKeyNodes", _keyPanel.getKeyNodes());
            cplxProperty.setOldData(dataObj.getSourceNodes());
            complexPropList.add(cplxProperty);
            dirty = true;
          }
        }

        if (_dataPanel.isDirty()) {
          // Changes are only recorded when no property model is attached.
          if (_model == null) {
            ComplexProperty cplxProperty = new ComplexProperty("joinOutputColumns", _dataPanel.getOutputColumns());
            cplxProperty.setOldData(dataObj.getOutputColumns());
            complexPropList.add(cplxProperty);
            dirty = true;
          }
        }
        
        if (_filterPanel.isDirty()) {
          // Changes are only recorded when no property model is attached.
          if (_model == null) {
            Validater validater = new Validater(_filterPanel.getFilter());
            validater.setTitle(DialogsLrb.get("EDIT_DIALOG_TITLE"));
            validater.setMessage(DialogsLrb.get("JOIN_FILTER_VALIDATE_FILTER"));
            validater.setCancelable(false);

            try {
              // Runs the Validater, which sets _success; an exception from start itself leaves
              // whatever result the Validater already holds.
              validater.start(true);
            } catch (Exception e) {
              // Ignored; the validation result is checked below.
            }

            // A failed check counts as an error only when the node's chain validates as complete;
            // otherwise the filter is accepted and recorded anyway. Example: with the key panel
            // dirty and the filter rejected on a complete chain, cont becomes false and no filter
            // property is added. dirty is still true from the key edit, so the key change is
            // applied and doWork returns false.
            if(!validater.isSuccess()) {        
              boolean chainComplete = _node.validateCompleteChain(false);
              if(chainComplete) {                
                MessageDialog.error(Ide.getMainWindow(), validater.getValidateMessage(), 
                                    DialogsLrb.get("ERROR_TITLE"), null);
                cont = false;                    
              } else {
                dirty = true;                    
              }  

            } else {
            dirty = true;              
            }
            if (cont) {
              ComplexProperty cplxProperty = new ComplexProperty("joinFilter", _filterPanel.getFilter());
              cplxProperty.setOldData(dataObj.getFilter());
              complexPropList.add(cplxProperty);
            }
          }
        }
       
        // dirty can only become true when no property model is attached, so with a model nothing
        // is applied here.
        if (dirty) {
          OdmrSDMUndoFilter undoFilter = (OdmrSDMUndoFilter)getData().getUndoFilter();
          undoFilter.prepareUndoComplexPropertyList(_data, getContext(), complexPropList);

          // Validate node
          _node.validate(true);
        }
      
      } catch (Exception e) {
        // On any failure the error dialog is shown and the transaction aborted; the finally block
        // still calls endTrans in every case.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, 
                DialogsLrb.get("ERROR_TITLE"),
                DialogsLrb.get("JOIN_NODE_EDIT_ERROR_MESG"), null);
        cp.abortTrans();
      } finally {       
        cp.endTrans();
      }
    }
    
    return cont;
  }

  /**
   * Accessors for the working copies that the sub-panels read and replace; getFilter returns the
   * filter string captured at construction.
   */
  public JoinKeyColumnsType getKeyColumns() { return _keyColumns; }
  
  public JoinOutputColumnsType getOutputColumns() { return _outputColumns; }

  public void setKeyColumns(JoinKeyColumnsType keyColumns) { _keyColumns = keyColumns; }

  public void setOutputColumns(JoinOutputColumnsType outputColumns) { _outputColumns = outputColumns; }
  
  public String getFilter() { return _filter; }

  public PropertyModel getModel() {
    return _model;
  }
  
  public JoinNode.JoinOutputColumnNameGenerator getOutputColumnNameGenerator() { return _outputColumnNameGenerator; }
  
  public JoinColumnPanel getKeyPanel() {
    return _keyPanel;
  }

  public OutputColumnPanel getDataPanel() {
    return _dataPanel;
  }

  public FilterPanel getFilterPanel() {
    return _filterPanel;
  }

  public void setCartesianJoin(boolean cartesianJoin) { _isCartesianJoin = cartesianJoin; }

  public boolean isCartesianJoin() { return _isCartesianJoin; }
  
  /**
   * True only when the working output columns' auto spec is AutoSpecType.YES.
   */
  public boolean isAutoOuputColumns() {
    return (_outputColumns.getAutoSpec() == AutoSpecType.YES) ? true : false;
  }

  public void setSourceNodes(JoinSourceNodesType sourceNodes) { _sourceNodes = sourceNodes; }
  
  public JoinSourceNodesType getSourceNodes() { return _sourceNodes; }

  /**
   * Validates a filter against the panels' current key and output columns. It applies them to the
   * node data for a moment and restores them afterwards. _success starts true and changes when
   * validateFilter returns or throws.
   */
  private class Validater extends ProgressRunnable {
    /**
     * Set by doCancel; the editor creates its Validater with setCancelable(false).
     */
    private boolean _canceled;
    private boolean _success = true;
    private String _text;
    private String _validateMessage;

    public Validater(String text) {
      _text = text;
    }

    /**
     * Saves the node's key columns, output columns, filter and SQL expression, applies the panels'
     * key and output columns, regenerates the SQL expression from them and asks the node to
     * validate the filter text. The finally block puts all four saved values back whether
     * validation succeeded, failed or threw, so the node data ends as it began. It always returns
     * TRUE; the outcome lives in _success and _validateMessage.
     */
    protected Object doWork() throws Exception {
      JoinNode node = _node;
      JoinNodeType nodeData = (JoinNodeType)node.getData();
      JoinKeyColumnsType keyColumnsBackup = nodeData.getKeyColumns();
      JoinOutputColumnsType outputColumnsBackup = nodeData.getOutputColumns();
      String filterBackup = nodeData.getFilter();
      String sqlExpressionBackup = nodeData.getSQLExpression();
	  
      try {        
        JoinOutputColumnsType outputColumns = _dataPanel.getOutputColumns();                
        nodeData.setKeyColumns(_keyPanel.getKeyColumns());
        nodeData.setOutputColumns(outputColumns);      
        // Rebuilt after both setters, so the filter is checked against the join as edited rather
        // than as stored.
        nodeData.setSQLExpression(node.generateSQLExpression());
        _success = node.validateFilter(_text);        
      } catch (Exception ex) {
        // The database refused the filter: the outcome is read through isSuccess and
        // getValidateMessage.
        _success = false;
        _validateMessage = ex.getLocalizedMessage();
      } finally {
        // Restore to orginal state.
        nodeData.setKeyColumns(keyColumnsBackup);
        nodeData.setOutputColumns(outputColumnsBackup);
        nodeData.setFilter(filterBackup);
        nodeData.setSQLExpression(sqlExpressionBackup);
      }      
        
      return Boolean.TRUE;      
    }

    protected void doCancel() {
      super.doCancel();
      _canceled = true;
    }

    /**
     * Nothing to do on completion; the editor reads the result through the getters.
     */
    protected void finish(final Object object) {
    }

    public boolean isCanceled() {
      return _canceled;
    }

    public boolean isSuccess() {
      return _success;
    }

    public String getValidateMessage() {
      return _validateMessage;
    }
  }
}

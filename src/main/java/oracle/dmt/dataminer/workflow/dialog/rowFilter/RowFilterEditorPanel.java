/*
 * Hosts a two-tab editor for a Row Filter node, with a filter tab and an output-column tab, both
 * built with this panel as their parent. The constructor copies the node's output columns and
 * reads its filter text before building the tabs, because OutputColumnPanel's constructor calls
 * back here for the columns, the name generator and the property model. doWork gathers the dirty
 * tabs' values as complex properties and checks a changed filter against the database through the
 * nested Validater. It then records the changes in one command transaction with undo data and
 * revalidates the node.
 */
package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterOutputColumnsType;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class RowFilterEditorPanel extends AbstractDialogPanel
{
    /**
     * Null in editor mode. doWork only turns tab edits into properties when this is null, and
     * OutputColumnPanel uses it to choose between sharing this panel's columns and copying the
     * node's.
     */
    private PropertyModel _model;
    private RowFilterNode _node;
    private OutputColumnPanel _dataPanel;
    private FilterPanel _filterPanel;
    /**
     * Working copy of the node's output columns. When _model is null, OutputColumnPanel edits this
     * same object, so alias edits land here rather than on the node.
     */
    private RowFilterOutputColumnsType _outputColumns;
    private String _filter;
    /**
     * Built from the node's own output columns, not from the copy in _outputColumns.
     */
    private RowFilterNode.RowFilterOutputColumnNameGenerator _outputColumnNameGenerator;
    private javax.swing.JTabbedPane jTabbedPane;
    private static String ROWFILTER_DATA_TAB = DialogsLrb.get("ROWFILTER_DATA_TAB");
    private static String ROWFILTER_FILTER_TAB = DialogsLrb.get("ROWFILTER_FILTER_TAB");
    
    public RowFilterEditorPanel(JEWTDialog dialog, Context context, RowFilterNode targetNode, PropertyModel model) 
    {
        super(context, targetNode);
        
        assert context != null : "Context must not be null.";
        assert targetNode != null : "Join node must not be null.";
        assert targetNode instanceof RowFilterNode : "Must be an instance of join node.";
        
        _context = context;
        _model = model;
        _node = targetNode;
        RowFilterNodeType nodeData = (RowFilterNodeType)targetNode.getData();
        // Working on a copy keeps edits off the node until doWork commits them, and leaves the
        // node's columns available as the old value for undo.
        _outputColumns = (RowFilterOutputColumnsType)MetaDataHelper.copyMetadataObject(nodeData.getOutputColumns()); 
        _filter = nodeData.getFilter();
        _outputColumnNameGenerator = new RowFilterNode.RowFilterOutputColumnNameGenerator(nodeData.getOutputColumns());
        // The order matters: initUI adds tabs to jTabbedPane, which initComponents creates, and
        // the child panels read the fields set above.
        this.initComponents();
        initRes();
        initUI();
    }

    @Override
    public void initRes()
    {
    }

    @Override
    public void initUI()
    {
        HelpUtils.setHelpID(this, "rowfilter_editor");
        _filterPanel = new FilterPanel(_context, _node, this);
        jTabbedPane.add(ROWFILTER_FILTER_TAB, _filterPanel);
        // OutputColumnPanel's constructor calls getModel, getOutputColumns and
        // getOutputColumnNameGenerator on this panel, so those fields must already be set.
        _dataPanel = new OutputColumnPanel(_context, _node, this);
        jTabbedPane.add(ROWFILTER_DATA_TAB, _dataPanel);
        jTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                ((JTabbedPane) evt.getSource()).getSelectedIndex();
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    //GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane = new javax.swing.JTabbedPane();

        jTabbedPane.setName("jTabbedPane");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 499, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
    //GEN-END:initComponents

    // </editor-fold>    

    @SuppressWarnings("unchecked")
    public boolean doWork()
    {
    	boolean ok = true;
        // When neither tab is dirty, nothing is recorded and true is returned.
        if (_dataPanel.isDirty()||_filterPanel.isDirty()) 
        {
            // All property changes below share one command transaction. abortTrans in the catch
            // and endTrans in finally close it on every path.
            CommandProcessor.getInstance().beginTrans(DialogsLrb.get("ROWFILTER_NODE_EDIT_TRANSACTION_NAME"));
            try
            {
                boolean update = false;
                RowFilterNodeType nodeData = (RowFilterNodeType)_node.getData();
                List propAttrList = new ArrayList();
                // The old data is the node's current columns, so undo can restore them. The new
                // data is the panel's edited copy.
                if (_dataPanel.isDirty() && _model == null)
                {
                    ComplexProperty attrProp = new ComplexProperty("RowFilterAttributes", _dataPanel.getOutputColumns());
                    attrProp.setOldData(nodeData.getOutputColumns());
                    propAttrList.add(attrProp);
                    update = true;
                }
                // A changed filter is checked against the database first, and its property is
                // queued only while ok stays true.
                if (_filterPanel.isDirty() && _model == null)
                {
                	//validate filter
                	Validater  block = new Validater(_filterPanel.getFilter());
                	block.setTitle(DialogsLrb.get("EDIT_DIALOG_TITLE"));
                	block.setMessage(DialogsLrb.get("ROWFILTER_FILTER_VALIDATE_FILTER"));
                	// The user cannot cancel the validation task.
                	block.setCancelable(false);
                	try {
						block.start(true);
					} catch (Exception ex) {
						// A task that fails to run counts as a failed validation.
						block._success = false;
						block._validateMessage = ex.getLocalizedMessage();
					}
					// On a failed check the outcome depends on validateCompleteChain(false). When
					// it returns true, the error is shown and ok becomes false, so the filter is
					// not queued. When it returns false, the filter is saved anyway and the node
					// is revalidated. A false ok skips only the filter property, so a column
					// change already queued with update true still goes through.
					if ( !block.isSuccess() ) {
						if ( _node.validateCompleteChain( false ) ) {
							MessageDialog.error(Ide.getMainWindow(), block.getValidateMessage(),DialogsLrb.get("ERROR_TITLE"), null);
							ok = false;
						}
						else {
							ok = true;
							update = true;
						}
					} else {						
						update = true;
					}	
					if ( ok ) {
					 ComplexProperty attrProp = new ComplexProperty("rowFilter", _filterPanel.getFilter());
                     attrProp.setOldData(nodeData.getFilter());
                     propAttrList.add(attrProp);
					}
                }
                
                // update is true only when at least one property was queued, so a rejected filter
                // edit on its own creates no undo entry and no revalidation.
                if (update)
                {
                    // Notify of the change to the properties
                    ((OdmrSDMUndoFilter)getData().getUndoFilter()).prepareUndoComplexPropertyList(_node, getContext(), propAttrList);
                    
                    // Propagate update down the node tree
                    _node.validate(true);
                }
            }
            catch(Exception e)
            {
                // Any exception while building or applying the properties is shown and the
                // transaction aborted. ok keeps its value, so true can still be returned after an
                // error.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                    e, DialogsLrb.get("ERROR_TITLE"), 
                    DialogsLrb.get("ROWFILTER_NODE_EDIT_ERROR_MESG"),
                    null);
                CommandProcessor.getInstance().abortTrans();
            }
            finally
            {
                CommandProcessor.getInstance().endTrans();
            }
        }
        return ok;
    }


    /**
     * @return the _outputColumns
     */
    public RowFilterOutputColumnsType getOutputColumns()
    {
        return _outputColumns;
    }

    /**
     * @return the _filter
     */
    public String getFilter()
    {
        return _filter;
    }

    /**
     * Tells caller of UI display mode
     * @return Model if in inspector mode, otherwise null for editor mode 
     */
    public PropertyModel getModel()
    {
        return _model;
    }

    /**
     * In editor mode OutputColumnPanel takes this same instance rather than building its own.
     */
    public RowFilterNode.RowFilterOutputColumnNameGenerator getOutputColumnNameGenerator()
    {
        return _outputColumnNameGenerator;
    }
    
    
    /**
     * Checks the validity of the filter against the database.
     */
    private class Validater extends ProgressRunnable {
        /**
         * Set only by doCancel and read only through isCanceled.
         */
        private boolean _canceled;
        /**
         * Starts as true. The result of validateFilter, or its SQLException, changes it.
         */
        private boolean _success = true;
        private String _text;
        private String _validateMessage;

        public Validater(String text) {
            _text = text;

        }

        @Override
        protected Object doWork() throws Exception {
        	
        	RowFilterNode rowFilterNode = _node;
            try
            {
            	// The return value of validateFilter is the outcome. A SQLException counts as a
            	// failure and its message is kept for the error dialog, while other exceptions
            	// leave doWork.
            	_success = rowFilterNode.validateFilter(_text);

            }
            catch (SQLException se)
            {
            	_success = false;
            	_validateMessage = se.getLocalizedMessage();
            }

            // The caller reads the results from isSuccess and getValidateMessage, not from this
            // return value.
            return Boolean.TRUE;
        }

        protected void finish(Object result) {

        }


        @Override
        protected void doCancel() {
            super.doCancel();
            _canceled = true;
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

    /**
     * @return the _dataPanel
     */
    public OutputColumnPanel getDataPanel()
    {
        return _dataPanel;
    }

    /**
     * @return the _filterPanel
     */
    public FilterPanel getFilterPanel()
    {
        return _filterPanel;
    }


}

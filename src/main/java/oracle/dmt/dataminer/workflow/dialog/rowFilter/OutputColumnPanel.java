package oracle.dmt.dataminer.workflow.dialog.rowFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.DBObjectNameEditor;
import oracle.dmt.dataminer.controls.NiceTableWithToolbar;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.AttributeNameValidator;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.ComplexProperty;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.inspect.Property;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.inspect.WorkflowPIComponent;
import oracle.dmt.dataminer.workflow.inspect.rowFilter.RowFilterNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.rowFilter.RowFilterPIPropertyLrb;
import oracle.dmt.dataminer.workflow.inspect.rowFilter.WorkflowRowFilterNodePropertyProxyModel;
import oracle.dmt.dataminer.workflow.model.RowFilterNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.RowFilterOutputColumnsType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.TransparentPanel;

/**
 * Panel for editing the attribute aliases of the output columns of a
 * Dataminer Row Filter node.
 *
 */
public class OutputColumnPanel extends AbstractDialogPanel
{
    
    /**
     * Non-null only in inspector mode. In that mode each alias edit is pushed to the node at once
     * through updateNode. Otherwise edits wait for the parent dialog's doWork.
     */
    private WorkflowRowFilterNodePropertyProxyModel  _propertyModel;
    private RowFilterEditorPanel                _parent;
    /**
     * In inspector mode this is a private copy of the node's output columns. In dialog mode it is
     * the parent's copy, the same object the parent commits.
     */
    private RowFilterOutputColumnsType          _outputColumns;
    private AttrsTableModel                     _models;
    private NiceTableWithToolbar                _tableWithToolbar;
    /**
     * The icons are static and shared by every instance. _error_icon is loaded only once, while
     * the other two are reloaded on each initRes call.
     */
    private static Icon                         _error_icon;
    private static Icon                         _validAttrIcon;
    private static Icon                         _invalidAttrIcon;
    /**
     * Reset to false by init and updatePI, and set to true only by an accepted alias change.
     */
    private boolean                             _dirty;
    private RowFilterNode.RowFilterOutputColumnNameGenerator  _outputColumnNameGenerator;
    private TransparentPanel columnTransparentPanel;
    private ComponentWithTitlebar<JComponent> columnComponentWithTitlebar;
    
    /**
     * This constructor is used when the panel is embedded in to the inspector
     * 
     * @param model
     * 
     */
    public OutputColumnPanel(PropertyModel model) 
    {
        // The base class gets nulls here. The context and node are derived from the model and
        // assigned directly below.
        super(null, null);
        assert model != null : "PropertyModel for row filter node is null.";              
        // _context must be set before init, because initUI hands it to the table model for name
        // validation.
        _context = getContext(model);
        _data = getTargetNode(model);        
        setMinimumSize(new Dimension(200, 400));
        init((RowFilterNode)_data, model); 
    }


    /**
     * This constructor is used when the panel is embedded in to the parent dialog 
     *  of RowFilter.
     *  
     * @param context
     * @param targetNode
     * @param parent
     */
    public OutputColumnPanel(Context context, RowFilterNode targetNode, RowFilterEditorPanel parent)
    {
        super(context, targetNode);
        assert context != null : "Context must not be null.";
        assert targetNode != null : "Join node must not be null.";
        assert targetNode instanceof RowFilterNode : "Must be an instance of join node.";

        // _parent must be set before init. When the parent's model is null, init takes the output
        // columns and the name generator from the parent.
        _parent = parent;
        // The parent's model picks the mode. A non-null model makes this panel copy from the node
        // and push each edit itself.
        init(targetNode, _parent.getModel());
    }
    
    /**
     * Perform initialization
     * Called from constructor
     * @param targetNode
     */
    private void init(RowFilterNode targetNode, PropertyModel model)
    {     
        // PropertyModel will be null if the RowFilterOutputColumns accessor is being instantiated 
        // by the dataminer rowfilter editor.
        _propertyModel = (WorkflowRowFilterNodePropertyProxyModel) model;
        _dirty = false;
        
        // Copy the metadata objects to local representational object
        if (_propertyModel != null)
        {
            // Construct data from the node shown in the PI
            _outputColumns = (RowFilterOutputColumnsType) MetaDataHelper.copyMetadataObject(((RowFilterNodeType) targetNode.getData()).getOutputColumns());

            _outputColumnNameGenerator = new RowFilterNode.RowFilterOutputColumnNameGenerator(_outputColumns);
        } 
        else 
        {
            // Construct panel from parent dialog    
            _outputColumns = _parent.getOutputColumns();
            // The generator is shared with the parent, so names registered here are seen by the
            // parent too.
            _outputColumnNameGenerator = _parent.getOutputColumnNameGenerator();
        }

        // Order matters. initComponents creates columnComponentWithTitlebar, which initUI wraps.
        // initRes loads the icons the name-column renderer uses.
        initComponents();
        initRes();
        initUI();
    }

    /**
     * Update the property model and undo factory
     */
    @SuppressWarnings("unchecked")
    private void updateNode()
    {
        // Called only when a property model is present. The node's current output columns become
        // the old data, and the edited copy becomes the new data.
        RowFilterNode groupNode = (RowFilterNode)getData();
        RowFilterNodeType nodeData = (RowFilterNodeType)groupNode.getData();
        
        // Create the property list
        ComplexProperty attrProp = new ComplexProperty("RowFilterAttributes", _outputColumns);
        attrProp.setOldData(nodeData.getOutputColumns());
        List propAttrList = new ArrayList();
        // The property is keyed by the string form of the ROWFILTER_OUTPUT_COLUMNS row index.
        propAttrList.add(new Property(String.valueOf(RowFilterNodePropertyModel.RowIndex.ROWFILTER_OUTPUT_COLUMNS), null, attrProp, null, null));
                                     
        // Update the undo filter and property model
        _propertyModel.setValueAt(RowFilterPIPropertyLrb.get("PI_ROW_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED"), getData(), propAttrList); 
        
    }
    
    /**
     * @see oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel#initRes
     */
    @Override
    public void initRes()
    {
        Class clazz = WorkflowPIComponent.class;
        if(_error_icon == null)
        {
            _error_icon = UIResourceHelper.getImageIcon(clazz, 
                PropertyLrb.get("PI_BUILD_GROUP_MODEL_ERROR_ICON"));
        }
        
        clazz = WorkflowEditor.class;
        // The looked-up strings are passed as the icon resource names.
        String prop_tooltip = WorkflowEditorLrb.get("USAGE_ATTRIBUTE_INVALID");
        _invalidAttrIcon = UIResourceHelper.getImageIcon(clazz, prop_tooltip);
        prop_tooltip = WorkflowEditorLrb.get("USAGE_ATTRIBUTE");
        _validAttrIcon = UIResourceHelper.getImageIcon(clazz, prop_tooltip);
    }

    /**
     * @see oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel#initUI
     */
    @Override
    public void initUI()
    {
         // Each call builds a new table model and a new table over the current _outputColumns.
         // updatePI relies on this to show a newly selected node.
         _models = new AttrsTableModel(this, _outputColumns, _context);

        // The OutputColumnPanel allows the user to edit the attribute alias 
        // but let's disallow the user from adding or removing attributes.
        
        // Allow the action bar to be used for table title
        ControlBar top = new ControlBar();

        _tableWithToolbar = new NiceTableWithToolbar(columnComponentWithTitlebar, top, 
                                                     AttrsTableModel._columnNames, _models);
        _tableWithToolbar.getCompToolbar().setLabel(new JLabel(DialogsLrb.get("ROWFILTER_DATA_TABLE_TITLE")));
        _tableWithToolbar.getNiceTable().getSelectionModel().
          addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting())
                return;
              handleModelSelectionChanged();
            }
          });

        // The name column shows a status icon. Aliases are edited through DBObjectNameEditor.
        _tableWithToolbar.getNiceTable().getColumnModel().getColumn(AttrsTableModel.ATTR_NAME).
          setCellRenderer(new CustomCellRenderer());
        _tableWithToolbar.getNiceTable().getColumnModel().getColumn(AttrsTableModel.ATTR_ALIAS).
          setCellEditor(new DBObjectNameEditor());
        
        enableControls();
    }
    
    private void enableControls()
    {
    }
    
    /**
     * Method called when a selection is made on the table model.
     */
    private void handleModelSelectionChanged()
    {
        enableControls();
    }
    
    /**
     * Updates the panel with the specified property model, which may have been
     * changed.  
     * 
     * @param model The property model corresponding to the element selected.
     */
    public void updatePI(PropertyModel model)
    {
        // Retrieve the Row Filter Node (it may be new)
        Context context = ((WorkflowRowFilterNodePropertyProxyModel) model).getSelectionContext();  
        // This assumes a non-empty selection whose first element carries a
        // WorkflowNodeInspectorElement.
        WorkflowNodeInspectorElement element = (WorkflowNodeInspectorElement) context.getSelection()[0].getData();
        RowFilterNode targetNode = (RowFilterNode) element.getNode();

        // If there is no Row Filter Node we do nothing.
        if (targetNode == null)
            return;

        // Update our data with the new content
        _propertyModel = (WorkflowRowFilterNodePropertyProxyModel)model;
        // With no node, all earlier state, including the columns and the dirty flag, is left as it
        // was.
        _context = context;
        _data = targetNode;
        // In inspector mode every accepted edit has already gone to the node through updateNode,
        // so nothing pending is lost here.
        _dirty = false; 
      
        // Copy the metadata objects to local representational object
         _outputColumns = (RowFilterOutputColumnsType)MetaDataHelper.copyMetadataObject(((RowFilterNodeType)targetNode.getData()).getOutputColumns());
         // The generator is rebuilt from the fresh copy so that uniqueness checks match the new
         // node.
         _outputColumnNameGenerator = new RowFilterNode.RowFilterOutputColumnNameGenerator(_outputColumns);
         
         // Updated UI 
         initUI();
    }
    
    /**
     * Gets the context from the specified property model's selection context.
     * 
     * @param model Property model to determine the context from.

     * @return The context from the property inspector selection.
     */
    private Context getContext(PropertyModel model) 
    {
        if (model == null) 
        {
            return null;
        }
        if (!(model instanceof WorkflowRowFilterNodePropertyProxyModel)) 
        {
            return null;
        }
        return ((WorkflowRowFilterNodePropertyProxyModel)model).getSelectionContext();
    }
   
    /**
     * Returns the target workflow node from the specified property model 
     * 
     * @param model Property model from which to get the workflow node.
     * 
     * @return Workflow node to work with for configuring this panel.
     */
    private RowFilterNode getTargetNode(PropertyModel model) 
    {
        // If the property model is null then return null.
        if (model == null) 
        {
            return null;
        }
        // If the property model isn't our row filter property model
        // then we return null.
        if (!(model instanceof WorkflowRowFilterNodePropertyProxyModel)) 
        {
            return null;
        }
        // Retrieve the target node from the selection context context
        WorkflowNodeInspectorElement mode = 
          (WorkflowNodeInspectorElement) ((WorkflowRowFilterNodePropertyProxyModel)model).
          getSelectionContext().getSelection()[0].getData();
        // Null is returned when the selected node's data is not RowFilterNodeType.
        if (mode.getNode().getData() instanceof RowFilterNodeType) 
        {
            return (RowFilterNode) mode.getNode();
        }
        return null;
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    //GEN-BEGIN:initComponents
    private void initComponents() {

        columnTransparentPanel = new TransparentPanel();
        columnComponentWithTitlebar = new ComponentWithTitlebar();

        columnTransparentPanel.setName("columnTransparentPanel");

        columnComponentWithTitlebar.setAutoscrolls(true);
        columnComponentWithTitlebar.setMinimumSize(new java.awt.Dimension(500, 1000));
        columnComponentWithTitlebar.setName("columnComponentWithTitlebar");

        javax.swing.GroupLayout columnTransparentPanelLayout = new javax.swing.GroupLayout(columnTransparentPanel);
        columnTransparentPanel.setLayout(columnTransparentPanelLayout);
        columnTransparentPanelLayout.setHorizontalGroup(
            columnTransparentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(columnComponentWithTitlebar, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
        );
        columnTransparentPanelLayout.setVerticalGroup(
            columnTransparentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(columnComponentWithTitlebar, javax.swing.GroupLayout.PREFERRED_SIZE, 329, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(columnTransparentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addComponent(columnTransparentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
    //GEN-END:initComponents

    
    // </editor-fold>    

    /**
     * @return the dirty
     */
    public boolean isDirty()
    {
        return _dirty;
    }

    /**
     * @param dirty the dirty to set
     */
    public void setDirty(boolean dirty)
    {
        _dirty = dirty;
    }
    
    
    /**
     * @return the _columns
     */
    public RowFilterOutputColumnsType getOutputColumns()
    {
        return _outputColumns;
    }


    public WorkflowRowFilterNodePropertyProxyModel getPropertyModel()
    {
        return _propertyModel;
    }
    
    /**
     * @param columns the _columns to set
     */
    public void setOutputColumns(RowFilterOutputColumnsType columns)
    {
        this._outputColumns = columns;
    }

    /* Class to hold the Attribute Table Data into table Model*/
    private static class AttrsTableModel extends GenericBaseTableModel 
    {
        /**
         * These are resolved once, when the class loads. Their order must match ATTR_NAME,
         * ATTR_ALIAS and DATA_TYPE.
         */
        public static String[]             _columnNames = {
            DialogsLrb.get("ROWFILTER_ATTR_NAME"), 
            DialogsLrb.get("ROWFILTER_ATTR_ALIAS"),
            DialogsLrb.get("ROWFILTER_DATA_TYPE")
        };
        
        public static final int ATTR_NAME         = 0;
        public static final int ATTR_ALIAS        = 1;
        public static final int DATA_TYPE         = 2;
        /**
         * Must equal _columnNames.length, since getValueAt asserts column < getColumnCount().
         */
        public static final int COLUMN_COUNT      = 3;
    
        private OutputColumnPanel       _parent;     
        private RowFilterOutputColumnsType   _srcData;
        private Context                 _context;
        
        public AttrsTableModel(OutputColumnPanel parent, RowFilterOutputColumnsType outputColumns, Context context)
        {
            super();
            
            _parent = parent;
            // This holds the panel's own columns object, not a copy, so setValueAt changes the
            // panel's _outputColumns directly.
            _srcData = outputColumns;
            _context = context;
            
            // Titles for the table model
            this.setColumnIdentifiers(_columnNames);
            
            // Number of rows and columns 
            setRowCount(getRowCount());
            setColumnCount(COLUMN_COUNT);
        }
        
        @Override
        public int getRowCount() 
        {
           // Rows map one-to-one, in list order, to the attributes of the output columns.
           return _srcData != null ? _srcData.getAttribute().size() : 0;
        }
    
        @Override
        public boolean isCellEditable(int row, int column)
        {
            // Only the AttributeAlias is editable or not (based on whether or not this 
            // panel is writable)
            return column == ATTR_ALIAS ? _parent.isWritable() : false;
        }
    
       
        @Override
        public Object getValueAt(int row, int  column)
        {
            assert (row >= 0 && row < getRowCount()) : "row out of bounds!";
            assert (column >= 0 && column < getColumnCount()): "column out of bounds";

            // row is a model index, one per attribute.
            AttributeType attr = (AttributeType)_srcData.getAttribute().get(row);

            Object ret = null;

            switch (column)
            {
                case ATTR_NAME:
                    ret = attr.getName();
                    break;
                case ATTR_ALIAS:
                    ret = attr.getAlias();
                    break;
                case DATA_TYPE:
                    ret = attr.getDataType();
                    break;
                default:
                    assert false: "Out of bounds column";
            }
            
            return ret;
        }
        
        /**
         * @param aValue Value to set , aValue cannot be null
         * @param row    row corresponding to attribute which needs to be set, cannot be -ve
         * @param column Column of table, this should be between 0 and _columnNames.length
         */
        @Override
        public void setValueAt(Object aValue, int row, int column) 
        {
            // Edits to any column but the alias are ignored.
            if (column != ATTR_ALIAS)
            {
                return;
            }
            AttributeType attr = (AttributeType)_srcData.getAttribute().get(row);
            String strValue = null;
            String strAlias = attr.getAlias();
            if (aValue != null)
                strValue = ((String)aValue).trim();
            
            // Aliases are stored without quotes (see trimDoubleQuotes below). When the input is
            // quoted, the stored alias is quoted before comparing. For example, a stored MyCol
            // against an input of "MyCol" compares equal, so nothing changes.
            if (strAlias != null)
            {
                if (StringUtils.isDoubleQuotedString(strValue))
                    strAlias = StringUtils.addDoubleQuotes(strAlias);
            }
            // Only an actual change is processed. When no alias is stored, any input counts as a
            // change.
            if (strAlias == null || strAlias.compareTo(strValue) != 0)
            {
                if (strValue.length() != 0)
                {
                    // Unquoted input is upper-cased, so sales_total becomes SALES_TOTAL. Quoted
                    // input keeps its case.
                    if (!StringUtils.isDoubleQuotedString(strValue))
                        strValue = strValue.toUpperCase();
                    // A name rejected against the other attributes is dropped silently, and the
                    // old alias stays.
                    if (!AttributeNameValidator.validateAttributeName(strValue, _srcData.getAttribute(), _context, true))
                    {
                        return;
                    }
                }
                // Blank input clears the alias to null rather than storing an empty string.
                if (strValue != null && strValue.length() == 0)
                {
                    strValue = null;
                }
                else
                    strValue = StringUtils.trimDoubleQuotes(strValue);
                attr.setAlias(strValue);
                // Marks the panel as having pending changes. In inspector mode the change is sent
                // to the node right away.
                _parent.setDirty(true);
                if (_parent.getPropertyModel() != null)
                    _parent.updateNode();
            }
        }
    
        /**
         * Sets the underlying _srcData to outputColumns
         * 
         * @param outputColumns
         */
        public void setSrcData(RowFilterOutputColumnsType outputColumns)
        {
            // The row count is recomputed from the new source. A null source gives 0 rows.
            _srcData = outputColumns;
            
            // Number of rows based on source data
            setRowCount(getRowCount());
        }
    }

    /**
     * Cell renderer that places a icon in front of the
     * table cell text.
     */   
    private class CustomCellRenderer extends DefaultTableCellRenderer
    {
        public CustomCellRenderer()
        {
            super();
        }
        
        public Component getTableCellRendererComponent(JTable table, 
            Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
        {
            // DefaultTableCellRenderer returns itself, so setting the icon below changes the
            // returned component.
            Component c = super.getTableCellRendererComponent(table, value, 
                isSelected, hasFocus, row, column);

             // Set the icon to show if valid or invalid.
            int r = _tableWithToolbar.convertRowToModelIndex(row);
            AttributeType curAttr = (AttributeType) _outputColumns.getAttribute().get(r);
            // Only VALID gets the valid icon. Any other status, including null, shows the invalid
            // icon.
            if (curAttr.getStatus() == AttributeStatus.VALID)
                setIcon(_validAttrIcon);
            else
                setIcon(_invalidAttrIcon);
            
            return c;
        }
    }
    
    private class CustomCellEditor extends DefaultCellEditor 
    {
        private String _alias;

        public CustomCellEditor() {
            super(new JTextField());

        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (value != null)
                _alias = value.toString();
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }


        @Override
        public boolean stopCellEditing() {
            String inputValue = (String)this.getCellEditorValue();
            if (inputValue.length() > 30) {
                MessageDialog.error(Ide.getMainWindow(), 
                                    DialogsLrb.get("ROWFILTER_DATA_ALIAS_TOO_LONG"),
                                    DialogsLrb.get("ERROR_TITLE"), null);                                                    

                return false;
            }
            if (inputValue.length() > 0) {
                if (_alias != null) {
                    _outputColumnNameGenerator.removeUniqueName(_alias);
                }
                if (_outputColumnNameGenerator.doesNameExist(inputValue)) {
                    MessageDialog.error(Ide.getMainWindow(), 
                                        DialogsLrb.get("ROWFILTER_DATA_ALIAS_DUPLICATE"),
                                        DialogsLrb.get("ERROR_TITLE"), null);                                                    
                    return false;
                }
                _outputColumnNameGenerator.addUniqueName(inputValue);
            }
            return super.stopCellEditing();
        }
    }
    
}

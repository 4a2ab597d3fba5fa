package oracle.dmt.dataminer.workflow.dialog.build;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.RepositoryLrb;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.AttributeNameCellRenderer;
import oracle.dmt.dataminer.workflow.model.AbstractBuildNode;
import oracle.dmt.dataminer.workflow.xmlschema.BuildNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.InputMiningDataType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.TriStateCellEditor;
import oracle.javatools.ui.TriStateCheckBox;
import oracle.javatools.ui.TriStateTableRenderer;

/**
 * This panel allows you to specify the input usage, mining type and
 * automatic data preparation of the build node's attributes for the
 * selected models.
 */
public class DataUsagePanel extends AbstractSettingsPanel {  
  /**
   * Shown in place of a checkbox or mining type when a model selects the value automatically.
   */
  private final static String AUTOMATIC_USAGE =  
              BuildEditorLrb.get("BUILD_DATA_USAGE_AUTO");
  /**
   * Shown when selected models disagree on an attribute's mining type, and offered in the editor
   * so the differing types can be kept.
   */
  private final static String MULTI_SELECT_MTYPE =
              BuildEditorLrb.get("BUILD_MULTISELECT_MTYPE");
  
  private GenericTable _jDataUsageTable;
  private UsageTableModel _usagesTblModel;
  private ComponentWithTitlebar<JComponent> _jDataUsageToolbar;
  private JButton _inputBtn;
  private JButton _ignoreBtn;
  
  private static Icon _inputIcon;
  private static Icon _ignoreIcon;
  
  /**
   * These indices must match the order of the column names in UsageTableModel and the branches of
   * getValueAt. USAGE_COLUMN_COUNT equals the five names.
   */
  static int USAGE_ATTRIBUTE_NAME = 0;
  static int USAGE_DATA_TYPE = 1;
  static int USAGE_INPUT = 2;
  static int USAGE_MINING_TYPE = 3;
  static int USAGE_ADP = 4;
  static int USAGE_COLUMN_COUNT = 5;
        
  /* 
   * CONSTRUCTORS
   * ============================================================
   */
  
  /**
   * Constructor
   * 
   * @param parentPanel        The advanced settings panel which owns this panel
   * @param context            Execution context
   * @param buildNode          The current workflow build node
   * @param initialBuildNode   Reference to original Build node data
   * @param modelEditLookup    Cache for edited models           
   */
  public DataUsagePanel(final AdvancedSettingsPanel parentPanel, 
                        final Context               context,
                        final AbstractBuildNode     buildNode, 
                        final BuildNodeType         initialBuildNode, 
                        final HashMap<String, ModelEditRecord> modelEditLookup) {
    super(parentPanel, context, buildNode, initialBuildNode, modelEditLookup);

    _jDataUsageTable = new GenericTable();

    initRes();
    initUI();

  }

  /* 
   * INSTANCE METHODS
   * ============================================================
   */
    
  protected void initRes() {
    final HashMap<String, JComponent> compLookup = new HashMap<String, JComponent>();

    UIResourceHelper.setComponentText(compLookup);
  }
  
  protected void initIconResources() {
     
    // The icons are static and shared by all panels. Only the input icon is checked, because both
    // are loaded together.
    if (_inputIcon == null) {
      final Class clazz = WorkflowEditor.class;
      final String inputStr = WorkflowEditorLrb.get("INPUT_USAGE_ICON");
      final String rejectStr = WorkflowEditorLrb.get("IGNORE_USAGE_ICON");
      
      _inputIcon = UIResourceHelper.getImageIcon(clazz, inputStr);
      _ignoreIcon = UIResourceHelper.getImageIcon(clazz, rejectStr);
    }
  }

  /**
   * Initialize the UI components
   */
  protected void initUI() {
    initIconResources();
    
    final JScrollPane scrollPane = new JScrollPane(_jDataUsageTable);
    _jDataUsageToolbar = new ComponentWithTitlebar<JComponent>();
    _jDataUsageToolbar.setComponent((JComponent)scrollPane);
    _jDataUsageToolbar.setLabel(new JLabel(BuildEditorLrb.get("BUILD_DATA_USAGE_LBL")));

    installDataUsageActions();

    _jDataUsageTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(final ListSelectionEvent e) {
        final ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        handleUsageSelectionChanged(lsm);
      }
    });

    setLayout(new BorderLayout());
    add(_jDataUsageToolbar);

  }

  /**
   * Install the Input/Ignore actions to set data usage (inputs or ignored)
   */
  private void installDataUsageActions() {
    ControlBar controlBar = new ControlBar();
    
    String inputStr = BuildEditorLrb.get("BUILD_DATA_USAGE_INPUT");
    _inputBtn = new JButton(inputStr, _inputIcon);   
    _inputBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        setInputs(true);
      }
    });
    controlBar.add(_inputBtn);
    
    String ignoreStr = BuildEditorLrb.get("BUILD_DATA_USAGE_IGNORE");
    _ignoreBtn = new JButton(ignoreStr, _ignoreIcon);
    _ignoreBtn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        setInputs(false);
      }
    });
    controlBar.add(_ignoreBtn);
    
    final ListSelectionModel lsm = _jDataUsageTable.getSelectionModel();
    // Nothing is selected yet, so both buttons start disabled.
    _inputBtn.setEnabled(!lsm.isSelectionEmpty());
    _ignoreBtn.setEnabled(!lsm.isSelectionEmpty());
    _jDataUsageToolbar.setControlBar(controlBar);

  }

  /**
   * Set the selected attributes' data usage to either inputs or ignored.
   */
  private void setInputs(boolean input) {
    
    // Usage is stored as the strings "Yes" and "No". getValueAt compares with "Yes", so any other
    // text reads as unchecked.
    String value = input ? "Yes" : "No";
    UsageTableModel tbl = (UsageTableModel) _jDataUsageTable.getModel();
  
    // Get inputs from attribute table model
    int[] selectedRows = _jDataUsageTable.getSelectedRowsInModel();
    List<ModelType> models = tbl.getDataList();  
    // The table rows follow the order of the build node's mining attribute list, so a row index
    // picks the attribute directly.
    BuildNodeType buildNode = getMetadataCopy();
    List<MiningAttributeType> attributes = buildNode.getMiningAttributes().getMiningAttribute();

    // Build list of selected attribute metadata
    List<MiningAttributeType> selectedAttributes = new ArrayList<MiningAttributeType>();
    for (int i=0; i<selectedRows.length; i++)
        selectedAttributes.add(attributes.get(selectedRows[i]));
   
    // Loop through editable models, finding their staged copies. 
    for (ModelType model : models) {
       
      // See whether the metadata was previously staged.   
      ModelType stagedModel = findEditedModel(model);
        
      // The first write to a model adds a CHANGE record, and the edit goes to the model held by
      // that record.
      if (stagedModel == null) {
        ModelEditRecord record = addEditedModelRecord(model, ModelEditRecord.CHANGE);
        stagedModel = record.getModel();
      }
     
      tbl.updateAttributesInModel(selectedAttributes, stagedModel, USAGE_INPUT, value);
    }
    
    // The row range runs from the first to the last selected row, so any unselected rows between
    // them are repainted too. An empty selection would fail here, and handleUsageSelectionChanged
    // disables both buttons whenever the selection is empty.
    tbl.fireTableRowsUpdated(selectedRows[0], selectedRows[selectedRows.length - 1]);
  }

  /**
   * Called when the session state or model metadata is updated
   */
  @Override
  protected void handleModelMetadataChanged()
  {
     _usagesTblModel.fireTableDataChanged();

     // Button state is recomputed because the metadata change may have switched a model's data
     // usage to or from AUTO.
     handleUsageSelectionChanged(_jDataUsageTable.getSelectionModel());
  }

  /**
   * Loads the UI components required when the current models changes
   * and is valid.
   * 
   * @param lsm  List selection model listening for changes
   */
  @Override
  protected boolean handleModelSelectionChanged(final ListSelectionModel lsm)
  {
    boolean modelsChanged = super.handleModelSelectionChanged(lsm);
    
    // When the model selection has not changed, the existing table model and its editors are kept.
    if (!modelsChanged) {
      return false;
    }
    
    // Create the attribute table
    _usagesTblModel = new UsageTableModel(getWorkflowNode(), getSelectedModels());
    _jDataUsageTable.setModel(_usagesTblModel);

    // Set renderers/editors for the usage columns
    final TableColumn inputCol = _jDataUsageTable.getColumnModel().getColumn(USAGE_INPUT);
    final TableColumn autoPrepCol = _jDataUsageTable.getColumnModel().getColumn(USAGE_ADP);
    final TableColumn miningTypeCol = _jDataUsageTable.getColumnModel().getColumn(USAGE_MINING_TYPE);
 
    // A single checkbox is shared by the input and ADP editors. Each call to
    // getTableCellEditorComponent resets whether it may be set to partial.
    TriStateCheckBox renderer = new TriStateCheckBox();
    inputCol.setCellEditor(new TriStateCheckCellEditor(renderer));
    inputCol.setCellRenderer(new TriStateCheckCellRenderer());
    
    autoPrepCol.setCellEditor(new TriStateCheckCellEditor(renderer));
    // ADP values are always tri-state values, while the input column can hold the AUTOMATIC_USAGE
    // text and so needs the renderer that can draw a label.
    autoPrepCol.setCellRenderer(new TriStateTableRenderer());
 
    miningTypeCol.setCellEditor(new MiningTypeEditor());
    DefaultTableCellRenderer templateRenderer = new DefaultTableCellRenderer();
    templateRenderer.setHorizontalAlignment(JLabel.CENTER);
    miningTypeCol.setCellRenderer(templateRenderer);
    
    // render the attribute names
    final Icon icon = OracleIcons.getIcon("attribute.png");
    final Icon excludedIcon = OracleIcons.getIcon("warning.png");
    // Column 0 is USAGE_ATTRIBUTE_NAME, whose values are MiningAttributeType objects rather than
    // text.
    _jDataUsageTable.getColumnModel().getColumn(0).setCellRenderer(new AttributeNameCellRenderer(icon, excludedIcon));

    return true;
  }
  
  /**
   * Disables/enables the Input and Ignore/Reject buttons if the currently-
   * selected model's attributes are automatically selected by the build node
   * 
   * @param lsm  - the selection model of the data usage table
   */
  private void handleUsageSelectionChanged(final ListSelectionModel lsm) {
    
    // Enable/disable selection for atts based on corresponding model selections.
    boolean disableSelection = false;

    if (lsm.isSelectionEmpty() || getSelectedModelRowsInModel().length == 0) {
      disableSelection = true;
    }
    else {
      // The first selected model's input mining data decides, as it does for the input column.
      int[] rows = getSelectedModelRowsInModel();
      ModelType model = (ModelType) getModelsDataList().get(rows[0]);
     
      ModelType stagedModel = findEditedModel(model);
        
      if (stagedModel == null)
        stagedModel = model;
    
      if (stagedModel.getInputMiningData().getDataUsage() == InputMiningDataType.AUTO)
         disableSelection = true;
    }
    _inputBtn.setEnabled(!disableSelection);
    _ignoreBtn.setEnabled(!disableSelection);
  } 
  
  /**
   * Shows a placeholder table while no model is selected.
   */
  @Override
  protected void loadEmptySelectionUI() {
    String defTableTxt = BuildEditorLrb.get("BUILD_USAGE_DEF_TABLE_TXT");
    String defTableHdr = BuildEditorLrb.get("BUILD_USAGE_DEF_TABLE_HDR");
    final DefaultTableModel dtm = new DefaultTableModel(new Object[][] {{defTableTxt}}, 
                                                        new String[] {defTableHdr});
    _jDataUsageTable.setModel(dtm);
  }
  
  /*
   * INNER CLASSES
   * ============================================================
   */
  
  class UsageTableModel extends GenericBaseTableModel {
    private List<ModelType> _models;
    private Map<String, ModelType> _cachedModels;
    AbstractBuildNode _buildNode;
    
    // partial usage is not allowed if the attribute value is consistent acccross
    // selected models
    Map<String, Boolean> _allowedAdpPartial = new HashMap<String, Boolean>();
    Map<String, Boolean> _allowedInputPartial = new HashMap<String, Boolean>();
    
    public UsageTableModel(AbstractBuildNode buildNode, List<ModelType> models) {
      super();

      _models = models;
      _cachedModels = new HashMap<String, ModelType>();
      _buildNode = buildNode;

      final Vector<String> colNames = new Vector<String>();
      colNames.add(BuildEditorLrb.get("BUILD_DATA_USAGE_ATTRS"));
      colNames.add(BuildEditorLrb.get("BUILD_DATA_USAGE_DATA_TYPE"));
      colNames.add(BuildEditorLrb.get("BUILD_DATA_USAGE_INPUT"));
      colNames.add(BuildEditorLrb.get("BUILD_DATA_USAGE_MINING_TYPE"));
      colNames.add(BuildEditorLrb.get("BUILD_DATA_USAGE_ADP"));
      
      setColumnIdentifiers(colNames);

      BuildNodeType buildNodeData = (BuildNodeType) buildNode.getData();
      List<MiningAttributeType> attrs = buildNodeData.getMiningAttributes().getMiningAttribute();

      // initalize usage settings for each metadata being edited
      for (ModelType model : _models) {
        // The snapshot starts from the staged model when one exists, so it keeps edits made before
        // this table model was built. PARTIAL restores values from this snapshot.
        ModelType importMetadata = findEditedModel(model);
        
        if (importMetadata == null)
          importMetadata = model;

        ModelType modelCopy = (ModelType) MetaDataHelper.copyMetadataObject(importMetadata);
        _cachedModels.put(model.getId(), modelCopy);
      }

      // With one model both maps stay empty, so the editors never let the user pick PARTIAL. The
      // maps are filled once here and do not follow later edits.
      if (_models.size() > 1) {
        for (MiningAttributeType attr : attrs) {
          // Record the attributes for which partial usage selections are allowed
          if (getCommonAttrValue(USAGE_ADP, attr, _cachedModels.values()) == null)
            _allowedAdpPartial.put(attr.getName(), Boolean.TRUE);

          if (getCommonAttrValue(USAGE_INPUT, attr, _cachedModels.values()) == null)
            _allowedInputPartial.put(attr.getName(), Boolean.TRUE);
        }
      }
      
      // One row per build node attribute, or zero when there is no attribute list.
      if (attrs == null)
        setRowCount(0);
      else
        setRowCount(attrs.size());    
     
      // Set column count last to complete the table data model
      setColumnCount(colNames.size());

    }
    
    // Returns true if partial usage can be set for the attribute.  User cannot
    // set this if the usage value is consistent acccross all selected models.
    public boolean isAllowedAdpPartial(String attrName) {
      return _allowedAdpPartial.containsKey(attrName);
    }
    
    public boolean isAllowedInputPartial(String attrName) {
      return _allowedInputPartial.containsKey(attrName);
    }
    
    @Override
    public boolean isCellEditable(final int row, final int column) {
      boolean editable = false;
  
      // Autoprep column is always editable
      if (column == USAGE_ADP)
        editable = true;
      else if ((column == USAGE_INPUT) || (column == USAGE_MINING_TYPE)) {

        // Mining type is not editable if not applicable
        if (column == USAGE_MINING_TYPE) {
          // Only the "not applicable" text blocks editing here. AUTOMATIC_USAGE and
          // MULTI_SELECT_MTYPE still go through the per-model check below.
          String attributeType = (String) getValueAt(row, column);
          if (attributeType.equals(RepositoryLrb.get("NOT_APPLICABLE")))
              return false;
        }
          
        MiningAttributeType attribute = (MiningAttributeType) getValueAt(row, 0);
        
        // Editable if any of the selected models allows it
        for (ModelType model : _models) {
          ModelType stagedModel = findEditedModel(model);
          
          if (stagedModel == null)
            stagedModel = model;

          if (column == USAGE_INPUT) {
            // Input is editable if aplicable model has not auto-selected the 
            // attribute and the attribute is allowed as an input for the model.
            if (stagedModel.getInputMiningData().getDataUsage().equals(InputMiningDataType.MANUAL) &&
                AbstractBuildNode.isInputAllowed(attribute, stagedModel)) {
              editable = true;
              break;
            }
          }
          else if (column == USAGE_MINING_TYPE) {
            // Mining type is editable if model has not auto-selected its miningtype.
            if (stagedModel.getInputMiningData().getMiningUsage().equals(InputMiningDataType.MANUAL)) {
              editable = true;
              break;
            }
          }
        }
      }
      return editable;
    }
  
    @Override
    public void setValueAt(final Object object, final int row, final int column) {
      
      // Attribute name and data type are read-only.
      if ((column != USAGE_INPUT) && (column != USAGE_ADP) && (column != USAGE_MINING_TYPE))
        return;

      // Get attribute name and set the attribute's editable state to the given value
      BuildNodeType buildNodeData = (BuildNodeType) _buildNode.getData();
      List<MiningAttributeType> attrs = buildNodeData.getMiningAttributes().getMiningAttribute();
      MiningAttributeType attribute = attrs.get(_jDataUsageTable.convertRowIndexToModel(row));
    
      ModelType stagedModel;
      MiningAttributeType modelVal = null;
      // Iterate through each edited model to see if it exists and has the
      // attribute list.  If not, create it.
      for (ModelType modelVal2 : _models) {
          // See whether the metadata was previously staged
          stagedModel = findEditedModel(modelVal2);
          
          // Same staging as in setInputs: the first edit adds a CHANGE record, and the value is
          // written to that record's model.
          if (stagedModel == null) {
            // this will change the input of the model metadata being saved
            ModelEditRecord record = addEditedModelRecord(modelVal2, ModelEditRecord.CHANGE);
            stagedModel = record.getModel();
          }

          // Get attrval from modified model
          modelVal = MetaDataHelper.findModelAttribute(attribute, stagedModel);
          
          if (column == USAGE_ADP) {
            TriStateCheckBox.State autoPrepState = (TriStateCheckBox.State) object;

            if (autoPrepState == TriStateCheckBox.State.TRUE) {
              modelVal.setAutoPrep("Yes");
              continue;
            } 
            else if (autoPrepState == TriStateCheckBox.State.FALSE) {
              modelVal.setAutoPrep("No");
              continue;
            } else if (autoPrepState == TriStateCheckBox.State.PARTIAL) {
              // Set adp with the unmodified model's value
              ModelType unmodifiedModel = _cachedModels.get(modelVal2.getId());
              MiningAttributeType unmodifiedAttrVal = MetaDataHelper.findModelAttribute(attribute, unmodifiedModel);
              modelVal.setAutoPrep(unmodifiedAttrVal.getAutoPrep());
            }
          } else if (column == USAGE_INPUT) {
            // input mining data is automatically set so values should not be
            // overwritten.
            if( MetaDataHelper.isAutomatic(stagedModel) )
              continue;

            TriStateCheckBox.State inputState = (TriStateCheckBox.State) object;

            if (inputState == TriStateCheckBox.State.TRUE) {
              modelVal.setInput("Yes");
              continue;
            } 
            else if (inputState == TriStateCheckBox.State.FALSE) {
              modelVal.setInput("No");
              continue;
            } 
            else if (inputState == TriStateCheckBox.State.PARTIAL) {
              ModelType unmodifiedModel = _cachedModels.get(modelVal2.getId());
              MiningAttributeType unmodifiedAttrVal = 
                      MetaDataHelper.findModelAttribute(attribute, unmodifiedModel);
              modelVal.setInput(unmodifiedAttrVal.getInput());
            }
          } else if (column == USAGE_MINING_TYPE) {

            String mtype = (String) object;
              
            // Only update the mining type if user does not select to retain
            // existing differing mining types
            if (!(mtype.equals(MULTI_SELECT_MTYPE)))
              modelVal.setMiningType(mtype);
          }
      }
    
      // Only the edited cell is repainted, although every selected model may have changed.
      fireTableCellUpdated(row, column);
    }
  
    @Override
    public Object getValueAt(int row, int column) {
      Object retVal = null;
     
      BuildNodeType buildNodeData = (BuildNodeType) _buildNode.getData();
      List<MiningAttributeType> attrs = buildNodeData.getMiningAttributes().getMiningAttribute();
      MiningAttributeType attribute = attrs.get(_jDataUsageTable.convertRowIndexToModel(row));

      // Get any model (first) to corroborate that it is stored in edited models
      ModelType initModel = _models.get(0);
      ModelType model = findEditedModel(initModel);
      
      if (model == null)
        model = initModel;

      if (USAGE_ATTRIBUTE_NAME == column)
        retVal = attribute;
      else if (USAGE_INPUT == column) {
        // If the build node is associated with a single model, return whether
        // input mining data. Otherwise, check if the same behavior applies
        // to the other models being edited before returning a associated value.
        if (_models.size() == 1 && MetaDataHelper.isAutomatic(model)) {
          return AUTOMATIC_USAGE;
        }
        else {

          // Both branches leave the loop, so only the first selected model's staged copy decides
          // whether the column shows AUTOMATIC_USAGE.
          for (ModelType nextModel : _models) {
              ModelType stagedModel = findEditedModel(nextModel);
              
              if (stagedModel == null)
                stagedModel = nextModel;
              
              if (MetaDataHelper.isAutomatic(stagedModel))
                  return AUTOMATIC_USAGE;
              else
                  break;
          }
        }
          
        // Determine input value
        String input = getCommonAttrValue(USAGE_INPUT, attribute, _cachedModels.values());
  
        // With a single model a null common value never shows PARTIAL; the model's own value is
        // read instead.
        if (_models.size() > 1 && input == null)
          retVal = TriStateCheckBox.State.PARTIAL;
        else {
          MiningAttributeType modelAtt = 
             MetaDataHelper.findModelAttribute(attribute, model);
        
          // Any value other than "Yes" shows as unchecked.
          retVal = (modelAtt.getInput().equals("Yes")) ? 
                   TriStateCheckBox.State.TRUE : TriStateCheckBox.State.FALSE;
        }      
      }
      else if (USAGE_ADP == column) {
        // Partial if the auto prep setting differs across the selected models
        String adp = getCommonAttrValue(USAGE_ADP, attribute, _cachedModels.values());
  
        if (_models.size() > 1 && adp == null)
          retVal = TriStateCheckBox.State.PARTIAL;
        else {
          MiningAttributeType modelAtt = 
             MetaDataHelper.findModelAttribute(attribute, model);
        
          retVal = (modelAtt.getAutoPrep().equals("Yes")) ? 
                   TriStateCheckBox.State.TRUE : TriStateCheckBox.State.FALSE;
        }
      } 
      else if (USAGE_DATA_TYPE == column) {
        retVal = attribute.getDataType();
      } 
      else if (USAGE_MINING_TYPE == column) {

        // If the build node is associated with a single model, return whether
        // mining type is automated. Otherwise, check if the same behavior applies
        // to the other models being edited before returning a associated value.
        if (_models.size() == 1 && MetaDataHelper.isAutomaticMiningType(model)) {
          // Mining Type is Automatic
          return AUTOMATIC_USAGE;
        }
        else {
          // As in the input column, only the first selected model decides; every other model is
          // checked only through getCommonAttrValue below.
          for (ModelType nextModel : _models) {
            ModelType stagedModel = findEditedModel(nextModel);
              
            if (stagedModel == null)
              stagedModel = nextModel;
              
            if (MetaDataHelper.isAutomaticMiningType(stagedModel))
              return AUTOMATIC_USAGE;
            else
              break;
          }
        }

        // Mining Type is Manual
        String mType = getCommonAttrValue(USAGE_MINING_TYPE, attribute, _cachedModels.values());
        
        // Differing mining types show MULTI_SELECT_MTYPE, and MiningTypeEditor then offers it as a
        // choice.
        if (_models.size() > 1 && mType == null) {
          retVal = MULTI_SELECT_MTYPE;
        }
        else {
          MiningAttributeType modelAtt = 
            MetaDataHelper.findModelAttribute(attribute, model);
         
          retVal = modelAtt.getMiningType();
        }
      }
      
      return retVal;
    } 
    
    /**
     * Used for setting the input/ignore state of attributes using cached records 
     * 
     * @param attributes
     * @param model
     * @param column
     * @param value
     */
    public void updateAttributesInModel(List<MiningAttributeType> attributes, 
                                            ModelType model, int column, String value) {
        
      // Find the metadata associated with the attribute
      for (MiningAttributeType selectedAttr : attributes) {
          
        // Find the selected attribute in the specified model
        MiningAttributeType modelVal = MetaDataHelper.findModelAttribute(selectedAttr, model);
          
        // Only the input and ADP columns are written; any other column leaves the attributes
        // unchanged.
        if (column == USAGE_INPUT)
          modelVal.setInput(value);
        if (column == USAGE_ADP)
          modelVal.setAutoPrep(value);
      }
       
    }

    public List<ModelType> getDataList() {
      return _models;
    }
           
    /* 
     * If the supplied column value determined by attribute is consistent 
     * throughout all models, the value is returned.  Otherwise, null is returned
     * and the partial attribute is not editable in the table.
     */
    private String getCommonAttrValue(int column, MiningAttributeType attr, Collection<ModelType> models) {
        String retVal = null;
        boolean consistent = true;
        
        for (ModelType model : models) {
            // See whether the metadata was previously staged.    
            ModelType stagedModel = findEditedModel(model);
        
            if (stagedModel == null)
               stagedModel = model;
            
            MiningAttributeType modelVal = MetaDataHelper.findModelAttribute(attr, stagedModel);
            
            // An attribute missing from any model makes the value count as differing.
            if (modelVal == null)
                return null;
            
            if (column == USAGE_INPUT) {
                // Automatic models are skipped for input. If every model is automatic, retVal
                // stays null and the result is null, the same as for differing values.
                if( MetaDataHelper.isAutomatic(stagedModel) )
                    continue;
                if (null == retVal)
                   retVal = modelVal.getInput();
                if (!modelVal.getInput().equals(retVal)) {
                  consistent = false;
                  break;
                }
            }
            else if (column == USAGE_ADP) {
                if (null == retVal)
                   retVal = modelVal.getAutoPrep();
                if (!modelVal.getAutoPrep().equals(retVal)) {
                  consistent = false;
                  break;
                }
            }
            
            if (column == USAGE_MINING_TYPE) {
                if( MetaDataHelper.isAutomaticMiningType(stagedModel) )
                    continue;

                if (null == retVal)
                   retVal = modelVal.getMiningType();
                if (!modelVal.getMiningType().equals(retVal)) {
                  consistent = false;
                  break;
                }
            }
        }

        // For example, inputs "Yes", "Yes", "No" give null, while "Yes", "Yes" give "Yes". No
        // models, or a column other than input, ADP or mining type, also give null.
        return (consistent) ? retVal : null;
    }
  }
  
  // Renderer to display either text or tri-state checkbox
  class TriStateCheckCellRenderer extends TriStateTableRenderer {
    public TriStateCheckCellRenderer() {
    }
    
    @Override
    public Component getTableCellRendererComponent(
        JTable table, Object value, 
        boolean isSelected, boolean hasFocus, 
        int row, int column) {
      
      // Non-state values, such as AUTOMATIC_USAGE, are drawn as centered text using the table's
      // selection or normal colours.
      if (!(value instanceof TriStateCheckBox.State)) {
        // Render a label
        JLabel rendererComp = new JLabel((String)value);
        // JLabel is not opaque by default, so without this the background colour would not be
        // painted.
        rendererComp.setOpaque(true);
        rendererComp.setHorizontalAlignment( JLabel.CENTER );
        if (isSelected) {
         rendererComp.setBackground(table.getSelectionBackground());
         rendererComp.setForeground(table.getSelectionForeground());
        }
        else {
         rendererComp.setBackground( table.getBackground() );
         rendererComp.setForeground( table.getForeground() );
        } 
     
        return rendererComp;
      }
      else
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
    
   }
  
  //Editor for the aproppriate model attribute input value
  class TriStateCheckCellEditor extends TriStateCellEditor {

     public TriStateCheckCellEditor() {
       this(new TriStateCheckBox());
     }

     public TriStateCheckCellEditor(TriStateCheckBox editor) {
        super(editor);
        // Opaque, so the background set in getTableCellEditorComponent is painted.
        editor.setOpaque(true);
     }

     @Override
     public Component getTableCellEditorComponent(final JTable table, final Object value,
                                                  final boolean isSelected, final int row, 
                                                  final int column) {
         
        // The base editor sets the checkbox from the value first. The partial permission for this
        // row is applied afterwards.
        super.getTableCellEditorComponent(table, value, isSelected, row, column);
        
        // Attribute names come from the metadata copy, which is in the same order as the table
        // rows.
        BuildNodeType buildNodeData = getMetadataCopy();
        List<MiningAttributeType> attrs = buildNodeData.getMiningAttributes().getMiningAttribute();
        MiningAttributeType attributeMetadata = attrs.get(_jDataUsageTable.convertRowIndexToModel(row));
        UsageTableModel usageTbl = (UsageTableModel) table.getModel();
 
        if (column == USAGE_ADP) {
          // Allow the user to select all values if the usage value is consistent across
          // models and vice versa.
          boolean partialAllowed = usageTbl.isAllowedAdpPartial(attributeMetadata.getName());
          ((TriStateCheckBox)editorComponent).setCanUserSetPartial(partialAllowed);
        }
        else if (column == USAGE_INPUT) {
          // Allow the user to select all values if the usage value is consistent across
          // models and vice versa.
          boolean partialAllowed = usageTbl.isAllowedInputPartial(attributeMetadata.getName());
          ((TriStateCheckBox)editorComponent).setCanUserSetPartial(partialAllowed);
        }

        // While editing, the cell always uses the table's selection colours.
        editorComponent.setBackground(table.getSelectionBackground());
        editorComponent.setForeground(table.getSelectionForeground());
        return editorComponent;
     }
  }
  
  class MiningTypeEditor extends AbstractCellEditor
                          implements TableCellEditor, ActionListener
 {
   String currentValue;
   JComboBox comboComponent;
   
   protected static final String EDIT = "edit";
   
   public MiningTypeEditor() {     
     comboComponent = new JComboBox();
     comboComponent.setActionCommand(EDIT);
     comboComponent.addActionListener(this);     
   }  

   //Implement the one CellEditor method that AbstractCellEditor doesn't.
   @Override
   public Object getCellEditorValue() { return currentValue; }
  
   // React to user selection of value in combo box
   @Override
   public void actionPerformed(ActionEvent e) {
       // Only events carrying the EDIT command end the edit; the selected item becomes the cell
       // value.
       if (EDIT.equals(e.getActionCommand())) {
         currentValue = (String)comboComponent.getSelectedItem();
         
         // alert model of value change so that it can identify the associated
         // attribute and assign it the current value
         fireEditingStopped();
       }
   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value,
               boolean isSelected, int row, int column) {
       currentValue =(String) value;
       
       boolean isMultiSelect = currentValue.equals(MULTI_SELECT_MTYPE);
       MiningAttributeType attribute = (MiningAttributeType) table.getModel().getValueAt(row, 0);
       
       // Filling the combo fires action events, which must not end the edit.
       comboComponent.setActionCommand("");
       comboComponent.removeAllItems();
       
       // Allow user to select mining type for numeric but not char type
       if( DatabaseMetadataUtils.getDefaultMiningType(attribute.getDataType())
           .equals("Numerical"))
       {
           comboComponent.addItem("Numerical");
           comboComponent.addItem("Categorical");
       }
       else
       {
           comboComponent.addItem("Categorical");
       }
       
       // The multi-select entry is offered only when the cell already shows it, so differing types
       // can be kept.
       if( isMultiSelect )
           comboComponent.addItem(MULTI_SELECT_MTYPE);
       
       comboComponent.setSelectedItem(currentValue);
       comboComponent.setActionCommand(EDIT);
       
       return comboComponent;
   }
 }
}

/*
 * Lets a user choose existing mining models for a model workflow node by shuttling rows between an
 * available-models table and a selected-models table. The constructor's three init calls build the
 * widgets, localize them, then wire listeners and start LoadUI, which loads both table models off
 * the event thread before setupTables installs them. Moves must pass function, target and, for
 * classification, target-value compatibility checks run through ProgressRunnable helpers. The
 * first selected row fixes the read-only function and target fields, which drive filtering and
 * lock the function combo. doWork writes the selection back inside one command transaction.
 */
package oracle.dmt.dataminer.workflow.dialog.model;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.inspector.PropertyModel;
import oracle.dmt.dataminer.controls.SchemaChooserTableModel;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.Classification;
import oracle.dmt.dataminer.server.model.MiningAlgorithms;
import oracle.dmt.dataminer.server.model.MiningFunctionOptions;
import oracle.dmt.dataminer.server.model.MiningFunctions;
import oracle.dmt.dataminer.server.model.MiningModelSettings;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.OdmrSDMUndoFilter;
import oracle.dmt.dataminer.workflow.WorkflowEditor;
import oracle.dmt.dataminer.workflow.WorkflowEditorLrb;
import oracle.dmt.dataminer.workflow.dialog.AbstractDialogPanel;
import oracle.dmt.dataminer.workflow.inspect.ModelNodePropertyModel;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.inspect.WorkflowNodeInspectorElement;
import oracle.dmt.dataminer.workflow.model.AbstractModelNode;
import oracle.dmt.dataminer.workflow.model.ModelNode;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeStatus;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelNodeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelSettingODMType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelSettingsODM;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelStatusType;
import oracle.dmt.dataminer.workflow.xmlschema.TargetValues;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.inspector.PropertyLabel;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;

public class EditModelNodePanel extends AbstractDialogPanel {
  private Context _context = null;
  /**
   * The inspector property model for the node. When it is null, doWork records each change through
   * the node's undo filter; otherwise it writes through setValueAt on the model's rows.
   */
  private PropertyModel _model = null;
  private AbstractModelNode _node = null;
  /**
   * Set by every shuttle button handler before the move is attempted. doWork returns true without
   * writing anything while it is still false.
   */
  private boolean _dirty = false;
  /**
   * Re-entry guard. Shuttle handlers hold it while they select rows and move them, so the
   * available-table selection listener ignores the selection events those steps raise, and a
   * second shuttle click during a move is dropped.
   */
  private boolean _selectionsBusy = false;;
  
  // Attributes
  private GenericTable jSelectedModels = new GenericTable();
  /**
   * Left-hand table. Its model is replaced several times: a loading placeholder first, then the
   * filtered copy from LoadUI, then a new filtered copy after each processFilter.
   */
  private GenericTable jAvailModels = new GenericTable();
  /**
   * Full, unfiltered list of available models, built in LoadUI.construct. Filtered copies are
   * derived from it, and moveItems mirrors moves into or out of a filtered copy here so that a
   * later refilter starts from an up-to-date list.
   */
  private EditModelTableModel _availModelsTableModel;
  /**
   * The copy actually shown in jAvailModels. getModel prefers it over the full list once it
   * exists.
   */
  private EditModelTableModel _filteredAvailModelsTableModel;
  /**
   * Built by LoadUI from the models saved on the node and shown in jSelectedModels.
   * createModelsCollection and doWork read its rows when saving.
   */
  private EditModelTableModel _selectedModelsTableModel;
  /**
   * Shared connection opened in initUI. LoadUI uses it to load the available models.
   */
  private Connection _dbConn;
  /**
   * Connected user name after normalization in initUI. It is passed to the selected-models table
   * model.
   */
  private String _ownerName;

  // List of Target value strings- used for classification
  private ArrayList<String> _targetValuesStrings = new ArrayList<String>();
  
  // List of Target value numbers- used for classification
  private ArrayList<Double> _targetValuesNumbers = new ArrayList<Double>();
  
  // Icons.
  private static Icon _built_icon;
  /**
   * Status icons are static, loaded once by initIcons and shared by every CustomCellRenderer
   * instance.
   */
  private static Icon _invalid_icon;
  
  // Search Category Constants
  public static final int SEARCH_FULL_NAME = 0;
  /**
   * Each SEARCH_ constant is a category code carried in _currentSearchCategory and handed to
   * getfilteredCopy. translateSearchCategoryToConstant maps the filter control's localized
   * category labels onto these codes.
   */
  public static final int SEARCH_MODEL_NAME = 1;
  public static final int SEARCH_SCHEMA_NAME = 2;
  public static final int SEARCH_FUNCTION = 3;
  public static final int SEARCH_ALGORITHM = 4;
  public static final int SEARCH_TARGET_NAME = 5;
  public static final int SEARCH_TARGET_DATA_TYPE = 6;
  public static final int SEARCH_COMMENTS = 7;
  
  // Default as full name
  private int _currentSearchCategory = SEARCH_FULL_NAME;
  /**
   * The model-name category, which setupFilterCtl selects first. _currentSearchCategory is set
   * from the selected category only when a search event reaches translateSearchCategoryToConstant.
   */
  private SearchCategory _defaultSearchCategory = new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_MODEL"));
  /**
   * Its text is re-read whenever the function combo or the schema checkbox changes, so the current
   * search text is applied again to the new scope.
   */
  private SearchField _jFilterCtl = new SearchField();
  
  // Shuttle button icons.
  private static Icon _select;
  /**
   * Shuttle button icons are static and loaded once by initIcons alongside the status icons.
   */
  private static Icon _selectAll;
  private static Icon _remove;
  private static Icon _removeAll;
  
  // Current Mining Function Options.
  private MiningFunctionOptions _currentFunctionOption = MiningFunctionOptions.ALL;
  /**
   * Each titled component wraps one table in a scroll pane. The available one also carries the
   * control bar that holds the find pane.
   */
  private ComponentWithTitlebar<JComponent> _jAvailableModelsComponent;
  private JCheckBox _jChkIncludeAllSchemas;
  private JLabel _jComboFunctionLabel;
  private JComboBox _jComboModelFunctions;
  private PropertyLabel _jMiningFunctionLabel;
  /**
   * Its text doubles as state. Empty text means no model is selected yet, so no function or target
   * is fixed. enableControls, filterAvailableBasedOnSelected,
   * isSelectionCompatibleWithCurrentSelected and ValidateSelectionIsCompatible all test its
   * length.
   */
  private JTextField _jMiningFunctionValue;
  private ComponentWithTitlebar<JComponent> _jSelectedModelsComponent;
  private PropertyLabel _jTargetAttributeLabel;
  /**
   * Holds the target name fixed by the first selected model. processFilter passes it to
   * getfilteredCopy for classification and regression.
   */
  private JTextField _jTargetAttributeValue;
  private JLabel _jTargetDataTypeLabel;
  /**
   * Holds the target data type fixed by the first selected model. It is compared with each
   * candidate's type through isDataTypeCompatible.
   */
  private JTextField _jTargetDataTypeValue;
  /**
   * Enabled only once target values are known, either from the node in loadSelectedModelsFromNode
   * or from the database in loadTargetValues. It is disabled again when the selected table
   * empties.
   */
  private JButton _jTargetValuesButton;
  private JButton jRemoveAllBtn;
  private JButton jRemoveBtn;
  private JButton jSelectAllBtn;
  private JButton jSelectBtn;
  private Component _findPane;
  
  /**
   * Needs a non-null context and a ModelNode; the asserts fire only when assertions are enabled.
   * The three init calls must run in this order: initRes relabels and resets what initComponents
   * created, and initUI then wires listeners and starts the background load on those widgets.
   */
  public EditModelNodePanel(JEWTDialog dialog,Context context,
                            AbstractModelNode node,PropertyModel model) {
    super(context,node);
    
    assert(context!=null) : "Context must not be null.";    
    assert(node!=null): "Model Node must not be null.";    
    assert(node instanceof ModelNode):"Must be an instance of model node.";
    
    _context = context;
    _model = model;    
    _node = node;
    
    this.initComponents();
    this.initRes();
    this.initUI();
  }

  /**
   * Creates every widget and lays them out with GroupLayout. The function combo and the read-only
   * function and target fields run across the top, the two titled tables sit side by side with the
   * four shuttle buttons between them, and the schema checkbox sits below. The literal texts set
   * here are relabeled or cleared by initRes.
   */
  private void initComponents() {    

    _jComboFunctionLabel = new JLabel();
    _jComboModelFunctions = new JComboBox();
    _jMiningFunctionLabel = new PropertyLabel();
    _jMiningFunctionValue = new JTextField();
    _jTargetAttributeLabel = new PropertyLabel();
    _jTargetAttributeValue = new JTextField();
    jSelectBtn = new JButton();
    jSelectAllBtn = new JButton();
    jRemoveBtn = new JButton();
    jRemoveAllBtn = new JButton();
    _jChkIncludeAllSchemas = new JCheckBox();    
    _jTargetDataTypeLabel = new JLabel();
    _jTargetDataTypeValue = new JTextField();
    _jAvailableModelsComponent = new ComponentWithTitlebar<JComponent>();
    _jSelectedModelsComponent = new ComponentWithTitlebar<JComponent>();
    _jTargetValuesButton = new JButton();

    _jComboFunctionLabel.setText("Model Function:");

    // initRes replaces this combo model with the MiningFunctionOptions values, which
    // processComboAction depends on.
    _jComboModelFunctions.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    _jMiningFunctionLabel.setText("Function:");

    _jMiningFunctionValue.setEditable(false);
    _jMiningFunctionValue.setText("Classification");
    _jMiningFunctionValue.setBorder(null);

    _jTargetAttributeLabel.setText("Target:");

    _jTargetAttributeValue.setEditable(false);
    _jTargetAttributeValue.setText("Churn");
    _jTargetAttributeValue.setBorder(null);

    jSelectBtn.setText(">");

    jSelectAllBtn.setText(">>");

    jRemoveBtn.setText("<");

    jRemoveAllBtn.setText("<<");

    _jChkIncludeAllSchemas.setText("Include Models from Other Schemas");
    _jChkIncludeAllSchemas.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    _jChkIncludeAllSchemas.setMargin(new Insets(0,0,0,0));

    _jTargetDataTypeLabel.setText("Data Type:");

    _jTargetDataTypeValue.setEditable(false);
    _jTargetDataTypeValue.setText("VARCHAR2");
    _jTargetDataTypeValue.setBorder(null);

    _jTargetValuesButton.setText("Values...");

    // Horizontally, the available table grows through Short.MAX_VALUE next to a button column of
    // about 49 pixels. The selected table and the target fields grow on the right, and the fixed
    // gaps pad the combo row and the checkbox row.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                              .addGroup(layout.createSequentialGroup()
                                                        .addComponent(_jComboFunctionLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(_jComboModelFunctions, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(353, 353, 353))
                                              .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                        .addComponent(_jAvailableModelsComponent, GroupLayout.DEFAULT_SIZE, 572, Short.MAX_VALUE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                  .addComponent(jSelectBtn, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                                                  .addComponent(jSelectAllBtn, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                                                  .addComponent(jRemoveBtn, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                                                  .addComponent(jRemoveAllBtn, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                                                        .addGap(9, 9, 9))))
                          .addGroup(layout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addComponent(_jChkIncludeAllSchemas, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
                                    .addGap(418, 418, 418)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(layout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                              .addComponent(_jTargetDataTypeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                              .addComponent(_jTargetAttributeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                              .addComponent(_jMiningFunctionLabel, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                              .addComponent(_jMiningFunctionValue, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                                              .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                  .addComponent(_jTargetAttributeValue, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                                                  .addComponent(_jTargetDataTypeValue, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(_jTargetValuesButton))))
                          .addComponent(_jSelectedModelsComponent, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE))
                .addContainerGap())
      );
    // Vertically, both tables share one trailing group with a default height of 330. The shuttle
    // buttons follow a separate sequence that starts 155 pixels down, so they sit roughly
    // mid-height beside the tables.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                              .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                  .addComponent(_jComboFunctionLabel)
                                                                  .addComponent(_jComboModelFunctions, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addGap(14, 14, 14))
                                              .addGroup(layout.createSequentialGroup()
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                  .addComponent(_jMiningFunctionLabel, GroupLayout.DEFAULT_SIZE, 15, Short.MAX_VALUE)
                                                                  .addComponent(_jMiningFunctionValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                  .addComponent(_jTargetAttributeLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                                                  .addComponent(_jTargetValuesButton)
                                                                  .addComponent(_jTargetAttributeValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                  .addComponent(_jTargetDataTypeLabel)
                                                                  .addComponent(_jTargetDataTypeValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                    .addGap(7, 7, 7)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                              .addComponent(_jAvailableModelsComponent, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                                              .addComponent(_jSelectedModelsComponent, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE))
                                    .addGap(17, 17, 17)
                                    .addComponent(_jChkIncludeAllSchemas, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                          .addGroup(layout.createSequentialGroup()
                                    .addGap(155, 155, 155)
                                    .addComponent(jSelectBtn)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jSelectAllBtn)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jRemoveBtn)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jRemoveAllBtn)))
                .addContainerGap())
      );
  }

  /**
   * Applies localized labels and mnemonics through ResourceUtils, plus tooltips and accessible
   * descriptions. It then resets the widgets to an empty starting state: value fields blank and
   * unfocusable, shuttle buttons without text so that only the icons from initIcons show, and the
   * Values button disabled until target values exist.
   */
  public void initRes() {   
    ResourceUtils.resLabel(_jComboFunctionLabel, _jComboModelFunctions, 
                           DialogsLrb.get("MODEL_NODE_MODEL_FUNCTION"));
    _jComboModelFunctions.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_MODEL_FUNCTION.ada"));
    _jComboModelFunctions.setToolTipText(DialogsLrb.get("MODEL_NODE_MODEL_FUNCTION.ada"));
    // Filling the combo with MiningFunctionOptions.values() lets processComboAction cast the
    // selected item directly to MiningFunctionOptions.
    _jComboModelFunctions.setModel(new DefaultComboBoxModel(MiningFunctionOptions.values()));
    
    jAvailModels.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_AVAILABLE_MODELS.ada"));  
    jAvailModels.setToolTipText(DialogsLrb.get("MODEL_NODE_AVAILABLE_MODELS.ada")); 
    
    jSelectedModels.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_SELECTED_MODELS.ada"));   
    jSelectedModels.setToolTipText(DialogsLrb.get("MODEL_NODE_SELECTED_MODELS.ada"));

    _jFilterCtl.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_FILTER.ada"));  
    _jFilterCtl.setToolTipText(DialogsLrb.get("MODEL_NODE_FILTER.ada"));  
    
    ResourceUtils.resButton(_jChkIncludeAllSchemas, 
                            DialogsLrb.get("MODEL_NODE_INCLUDE_FROM_SCHEMAS"));
    _jChkIncludeAllSchemas.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada"));        
    _jChkIncludeAllSchemas.setToolTipText(DialogsLrb.get("MODEL_NODE_INCLUDE_FROM_SCHEMAS.ada"));

    // Labels for the read-only function and target fields.
    ResourceUtils.resLabel(_jMiningFunctionLabel, 
                           _jMiningFunctionValue, 
                           DialogsLrb.get("MODEL_NODE_FUNCTION"));
                          
    ResourceUtils.resLabel(_jTargetAttributeLabel, 
                           _jTargetAttributeValue, 
                           DialogsLrb.get("MODEL_NODE_TARGET") + ":");                          
                          
   ResourceUtils.resLabel(_jTargetDataTypeLabel, 
                          _jTargetDataTypeValue, 
                          DialogsLrb.get("MODEL_NODE_TARGET_DATA_TYPE") + ":");                          

    // Shuttle buttons/tables.
    jSelectedModels.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_SELECTED_MODELS.ada"));               
    jSelectBtn.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_CHOOSER_SELECT.ada"));                     
    jSelectAllBtn.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_CHOOSER_SELECT_ALL.ada"));               
    jRemoveBtn.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_CHOOSER_REMOVE.ada"));  
    jRemoveAllBtn.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("MODEL_NODE_CHOOSER_REMOVE.ALL.ada"));
    jSelectBtn.setToolTipText(DialogsLrb.get("MODEL_NODE_CHOOSER_SELECT.ada"));                     
    jSelectAllBtn.setToolTipText(DialogsLrb.get("MODEL_NODE_CHOOSER_SELECT_ALL.ada"));               
    jRemoveBtn.setToolTipText(DialogsLrb.get("MODEL_NODE_CHOOSER_REMOVE.ada"));  
    jRemoveAllBtn.setToolTipText(DialogsLrb.get("MODEL_NODE_CHOOSER_REMOVE.ALL.ada"));               
    // Button texts are cleared because initIcons gives each shuttle button an icon as its only
    // visual.
    jSelectBtn.setText("");
    jSelectAllBtn.setText("");
    jRemoveBtn.setText("");
    jRemoveAllBtn.setText("");
    
    this._jTargetAttributeValue.setFocusable(false);
    this._jTargetAttributeValue.setText("");

    this._jTargetDataTypeValue.setText("");
    this._jTargetDataTypeValue.setFocusable(false);

    // Empty function text is the "nothing selected" state tested across the panel, so it must
    // start blank even though initComponents set a sample value.
    this._jMiningFunctionValue.setText("");
    this._jMiningFunctionValue.setFocusable(false);
    this._jTargetValuesButton.setEnabled(false);

  }

  /**
   * Opens the shared connection and resolves the owner name. It then builds both tables with
   * loading-status models, installs the find bar, disables the controls and attaches all listeners
   * before starting LoadUI. If the connection or metadata call fails, an error dialog appears and
   * the method returns early, so no listeners are attached and no load starts.
   */
  public void initUI() {        
    // Load the shared db connection.
    try {    
      // The user name is normalized like an SQL identifier: a double-quoted name keeps its case
      // once the quotes are trimmed, and any other name is upper-cased, so scott becomes SCOTT.
      this._dbConn = Connections.getSharedConnection(this._context);   
      
      // Get the owner name.
      this._ownerName = this._dbConn.getMetaData().getUserName();

      // Check if the name is a double quoted.
      if (StringUtils.isDoubleQuotedString(this._ownerName)) {
        // Trim it.
        this._ownerName = StringUtils.trimDoubleQuotes(this._ownerName);
      } else {
        // Uppercase it.
        this._ownerName = this._ownerName.toUpperCase();
      }
    }
    catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          e, 
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                          null); 
      // Returning here leaves the panel without listeners, icons or loaded table models.
      return;
    }
    
    // Load the icons.
    this.initIcons();

    HelpUtils.setHelpID(this, "model_selection_dialog");
    
    // Starts scoped to the owner's schema. The checkbox listener and every getfilteredCopy call
    // read this state.
    this._jChkIncludeAllSchemas.setSelected(false);
    
    // A loading-status model gives the selected table content until LoadUI.finished installs the
    // real one through setupTables.
    EditModelTableModel tableModel = new EditModelTableModel();
    tableModel.setLoadingStatus();
    
    this.jSelectedModels.setModel(tableModel);
    
    JScrollPane scrollPane1 = new JScrollPane(this.jSelectedModels);
    
    this._jSelectedModelsComponent.setComponent(scrollPane1);
    this._jSelectedModelsComponent.setLabel(new JLabel(DialogsLrb.get("MODEL_NODE_SELECTED_MODELS")));

    // The available table briefly holds a SchemaChooserTableModel. The casts to
    // EditModelTableModel in the listeners only run after LoadUI.finished re-enables the controls,
    // by which point setupTables has installed an EditModelTableModel.
    SchemaChooserTableModel schemaChooserTableModel = new SchemaChooserTableModel();
    schemaChooserTableModel.setLoadingStatus();
    
    // Called to ensure that a table model always exists.
    this.jAvailModels.setModel(schemaChooserTableModel); 
    
    JScrollPane scrollPane2 = new JScrollPane(this.jAvailModels);
    
    this._jAvailableModelsComponent.setComponent(scrollPane2);
    this._jAvailableModelsComponent.setLabel(new JLabel(DialogsLrb.get("MODEL_NODE_AVAILABLE_MODELS")));
    
    // Find Control Bar
    ControlBar controlBar = new ControlBar();
    // createFindPane also calls setupFilterCtl, so the filter categories and their search listener
    // are registered here, once per pane.
    this._findPane = createFindPane();
    controlBar.add(this._findPane);
    this._jAvailableModelsComponent.setControlBar(controlBar);

    // Controls stay disabled until LoadUI.finished re-enables them in its finally block, so no
    // shuttle action runs against the placeholder models.
    this.enableControls(false);
    
    // Add the listeners
    this.jSelectBtn.addActionListener(new ActionListener() {
      // _dirty is set before the move, so even a rejected move makes doWork write the selection
      // back. The finally block always clears the guard, including when moveAvailableRows throws.
      public void actionPerformed(final ActionEvent e) {
        // Don't allow nested selections....really not single threaded and the selection
        // events will have cascading effects.
        if (_selectionsBusy) {
          return;
        }
        try {
          _dirty = true;
          _selectionsBusy = true;
          moveAvailableRows(e);          
        }
        finally {          
          _selectionsBusy = false;
        }
      }
    });

    // selectAll runs while _selectionsBusy is set, so the selection listener skips its immediate
    // compatibility warning. moveAvailableRows then checks the whole set once under a progress
    // dialog.
    this.jSelectAllBtn.addActionListener(new ActionListener() {

      public void actionPerformed(final ActionEvent e) {
        // Don't allow nested selections....really not single threaded and the selection
        // events will have cascading effects.
        if (_selectionsBusy) {
          return;
        }
        try {
          _dirty = true;
          _selectionsBusy = true;
          jAvailModels.selectAll();
          moveAvailableRows(e);
        }
        finally {          
          _selectionsBusy = false;
        }
      }
    });

    // Moves the highlighted selected rows back to the available table under the same re-entry
    // guard.
    this.jRemoveBtn.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        // Don't allow nested selections....really not single threaded and the selection
        // events will have cascading effects.
        if (_selectionsBusy) {
          return;
        }
        try {
          _dirty = true;
          _selectionsBusy = true;
          moveSelectedRows();          
        }
        finally {          
          _selectionsBusy = false;
        }
      }
    });

    // Selects every row in the selected table and moves them all back. Emptying the table then
    // clears the fixed function and target in moveSelectedRows.
    this.jRemoveAllBtn.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        // Don't allow nested selections....really not single threaded and the selection
        // events will have cascading effects.
        if (_selectionsBusy) {
          return;
        }
        try {
          _dirty = true;
          _selectionsBusy = true;
          jSelectedModels.selectAll();
          moveSelectedRows();
        }
        finally {          
          _selectionsBusy = false;
        }
      }
    });
    
    // setOwnerOnly switches the displayed model between owner-only and all-schema rows.
    // processFilter then rebuilds the filtered copy from the full list using the same checkbox
    // state and the current search text.
    this._jChkIncludeAllSchemas.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        
        if (jAvailModels.getModel() == null) {
          return;
        }
        
        // If we click on check, do the data load.        
        ((EditModelTableModel) (jAvailModels.getModel())).setOwnerOnly(!(_jChkIncludeAllSchemas.isSelected()));
        
        // Refresh what is visible in the view.
        processFilter(_jFilterCtl.getText());
      }
    });
    
    // Rebuilds the target attribute from the read-only fields and the cached values and opens
    // TargetValuesDialog on them. The getName call needs a non-empty target field, because
    // createAttributeType returns null for an empty name.
    this._jTargetValuesButton.addActionListener(new ActionListener() {    
      public void actionPerformed(final ActionEvent e) {
        AttributeType targetAttribute = createAttributeType(_jTargetAttributeValue.getText(), _jTargetDataTypeValue.getText());
        TargetValues targetValues = createTargetValues(targetAttribute);
        TargetValuesDialog targetValuesDialog = new TargetValuesDialog();                
        targetValuesDialog.invoke(_context, _node, targetAttribute.getName(), targetAttribute.getDataType(), targetValues);                                          
      }
    });
    
    // Runs for every selection in the combo, including the setSelectedItem calls made by this
    // class. processComboAction(false) refilters only when the chosen function differs from
    // _currentFunctionOption.
    this._jComboModelFunctions.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        processComboAction(false);                                  
      }
    });

    // Selection listener to display a message. It will not allow the user to make
    // incompatible model selections.
    this.jAvailModels.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      // Gives an immediate warning when the user's settled selection in the available table holds
      // mutually incompatible models. It only warns and leaves the selection as it is. The flag
      // passed here is false, while ValidateSelectionIsCompatible passes whether the function
      // field is empty.
      public void valueChanged(final ListSelectionEvent event) {
        // If the user is dragging the mouse, exit out.
        if (event.getValueIsAdjusting()) {
          return;
        }

        // When programmatically selecting/unselecting rows/cols, don't do anything.
        if (_selectionsBusy) {
          return;
        }

        // Get the selected rows and see if they a valid selection.
        int[] selectedRows = jAvailModels.getSelectedRowsInModel();

        // Check that they are all compatible.
        try {
          if (!((EditModelTableModel) jAvailModels.getModel()).validateSelectionIsCompatible(selectedRows, _context, false)) {
            MessageDialog.error(Ide.getMainWindow(),
                                DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS"),
                                DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                null);
          }
        }
        catch (Exception e) {        
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                              e, 
                                              DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                              DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                              null); 
        }
      }
    });
    
    // Fork off a thread and load the UI. We will let the user have access UI with 
    // a spinning icon until its loaded.
    LoadUI loadUI = new LoadUI();
    // LoadUI follows the SwingWorker pattern: construct runs on a worker thread and finished on
    // the event thread, so the dialog stays usable while models load.
    loadUI.start();    
  }
  
  /**
   * Registers the eight categories and selects the model-name one first. The listener maps the
   * selected category to a SEARCH_ constant before every refilter, so getfilteredCopy receives the
   * code that matches the label the user sees.
   */
  private void setupFilterCtl() {
    this._jFilterCtl.setStyle(SearchField.Style.FILTER);
    this._jFilterCtl.addCategory(_defaultSearchCategory);
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FULL_NAME")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FUNCTION")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ALGORITHM")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET_DATA_TYPE")));
    this._jFilterCtl.addCategory(new SearchCategory(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_COMMENTS")));
    this._jFilterCtl.setSelectedCategory(_defaultSearchCategory);
    
    this._jFilterCtl.addSearchListener(new SearchListener() {
      public void searchPerformed(SearchEvent event) {
        String s = event.getSearchText();
        SearchCategory cat = _jFilterCtl.getSelectedCategory();
        // The category is re-read on each search because the user may have switched it since the
        // last event.
        translateSearchCategoryToConstant(cat);
        processFilter(s);
      }

      // Changing the category refilters right away with the current text, so switching from model
      // name to schema re-applies the same text to a different column.
      public void searchCategoryChanged(SearchEvent event) {
        translateSearchCategoryToConstant(event.getSearchCategory());
        String s = event.getSearchText();
        processFilter(s);
      }
    });
  }
  
  /**
   * Wraps the filter control in a Box whose axis 2 is BoxLayout.LINE_AXIS, laid out horizontally.
   * The box keeps its computed height, while its width is fixed at 250 for preferred and maximum
   * and at 120 for minimum.
   */
  protected Component createFindPane() {
    JComponent comp = new Box(2);    
    setupFilterCtl();    
    comp.setName("Find");
    comp.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 0));
    comp.add(_jFilterCtl);
    Dimension dim = comp.getPreferredSize();
    // derive keeps only the height. A computed size of 180x24 becomes 250x24 preferred and
    // maximum, and 120x24 minimum.
    Dimension pref = derive(dim, 250);
    Dimension max = derive(dim, 120);
    comp.setPreferredSize(pref);
    comp.setMaximumSize(pref);
    comp.setMinimumSize(max);    
    return comp;
  }
  
  private Dimension derive(Dimension dim, int width) {    
    return new Dimension(width, dim.height);
  }

  /**
   * Refilters the available table with the current search text when the combo function differs
   * from _currentFunctionOption or pForce is true. Callers pass true when the target fields
   * changed but the function did not, such as after the last selected model is removed.
   */
  private void processComboAction(boolean pForce) {
    MiningFunctionOptions jMiningCombo = (MiningFunctionOptions) _jComboModelFunctions.getSelectedItem();
    // If the combo has changed, filter the table.
    if (_currentFunctionOption != jMiningCombo || pForce) {
      // Override the combo.
      _currentFunctionOption = jMiningCombo;                        
      // Storing the new option before filtering matters: processFilter reads
      // _currentFunctionOption to choose the function and whether target fields apply.
      String s = _jFilterCtl.getText();
      processFilter(s);
    }      
  }
  
  /**
   * Moves the highlighted available rows into the selected table after two gates, each shown under
   * a cancellable progress dialog: the rows must be compatible with each other, and they must be
   * compatible with what is already selected. When the selected table is empty and the first row
   * is a classification model, its target values are loaded first. Any failure shows a message and
   * leaves both tables unchanged.
   */
  private void moveAvailableRows(ActionEvent e) {
    try {
      // Get the selected rows and see if they a valid selection.
      int[] selectedRows = jAvailModels.getSelectedRowsInModel();

      // Check that they are all compatible.
      if (selectedRows.length == 0) {
        return;
      }

      // Row indexes are model indexes from getSelectedRowsInModel, so the check sees the same rows
      // even while the view is sorted.
      ValidateSelectionIsCompatible validateSelectionIsCompatible = new ValidateSelectionIsCompatible(selectedRows);
      validateSelectionIsCompatible.setTitle(DialogsLrb.get("MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_TITLE"));
      validateSelectionIsCompatible.setMessage(DialogsLrb.get("MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_DESC"));
      validateSelectionIsCompatible.setCancelable(true);
      // The results are read as soon as start returns, so this flow relies on start(true)
      // finishing the check before it returns.
      validateSelectionIsCompatible.start(true);

      // An exception is checked before cancellation, so an error stored by the worker is reported
      // even if the user also cancelled.
      if (validateSelectionIsCompatible.getException() != null) {   
        if (validateSelectionIsCompatible.getException() instanceof EditModelTableModel.MisMatchedTargetValues) {
          MessageDialog.error(Ide.getMainWindow(),
                              DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES"),
                              DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                              null);
        }
        else {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                            validateSelectionIsCompatible.getException(),
                                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                            null);
        }

        return;
      }

      // A cancel returns silently, with no message and no move.
      if (validateSelectionIsCompatible.isCanceled()) {
        return;
      }

      if (!validateSelectionIsCompatible.isCompatible()) {
        MessageDialog.error(Ide.getMainWindow(),
                            DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS"),
                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                            null);
        return;
      }
  
      // This call may open its own dialogs, and it throws MisMatchedTargetValues to the outer
      // catch when target values differ.
      if (this.isSelectionCompatibleWithCurrentSelected()) {
        // Get the selected tables model- we are going add to this.
        EditModelTableModel selectedModel = (EditModelTableModel) (jSelectedModels.getModel());

        // Populate the target values for classification.
        if (selectedModel.getDataVector().size() == 0) {
          // Target values load only on the first move into an empty selected table, using the
          // first highlighted row. Later moves are compared against these values instead. Numeric
          // types are tested before categorical ones, and an unsupported type stops the move
          // before any row changes table.
          EditModelTableModel model = (EditModelTableModel) (jAvailModels.getModel());
          EditModelTableModel.TableRow row = (EditModelTableModel.TableRow) model.getDataVector().elementAt(selectedRows[0]);
          if (MiningFunctions.CLASSIFICATION.toString().compareTo(row.getFunction()) == 0) {
            String combinedUserNameModelName = Model.getCombinedUserNameModelName(row.getSchema(), row.getModelName(), false);
            // The second argument to loadTargetValues is dataTypeIsString: false for a numeric
            // target and true for a categorical one.
            if (DatabaseMetadataUtils.isTargetNumericalDataTypeSupported(row.getTarget_data_type())) {
              loadTargetValues(combinedUserNameModelName, false);
            }
            else if (DatabaseMetadataUtils.isTargetCategoricalDataTypeSupported(row.getTarget_data_type())) {              
              loadTargetValues(combinedUserNameModelName, true);            
            }
            else {
              MessageDialog.error(Ide.getMainWindow(),
                                  "Unsupported target data type encountered: " + row.getTarget_data_type(),
                                  DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                  null);
              return; 
            }
          }
        }
        
        // Get the selected rows- only care about the index and not the model data.
        int[] targetRows = jAvailModels.getSelectedRowsInModel();
        
        // Insert the selected rows into the selected tables model.        
        this.moveItems(jAvailModels, jSelectedModels);
        
        // Inserting rows into selectedModel will cause the filter on selectedModel to be ignored.
        // Set the proper filter.
        selectedModel.setOwnerOnly(!(selectedModel.isModelsFromOtherSchemas()));
        
        // Highlight the selection.
        this.setSelectionOnInsertedRows(jSelectedModels, targetRows.length);

        // Filter the contents of the available models based on the selected models.
        this.filterAvailableBasedOnSelected();        
      }
      else {
        // Reached whenever isSelectionCompatibleWithCurrentSelected returns false. That covers a
        // different function or target name, an incompatible data type, and a cancelled or failed
        // target-value check.
        MessageDialog.error(Ide.getMainWindow(),
                            DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_WITH_SELECTED"),
                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                            null);
      }
    }
    catch (EditModelTableModel.MisMatchedTargetValues exception) {
      // Reached when the comparison of target values against the already selected models raised
      // MisMatchedTargetValues.
      MessageDialog.error(Ide.getMainWindow(),
                          DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES_WITH_SELECTED"),
                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                          null);
    }
    catch (Exception exception) {
      // Also catches CanceledTargetValues and any failure from loadTargetValues. The move
      // therefore stops before any rows change table.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          exception,
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                          null);
    }  
  }

  /**
   * After rows first reach the selected table, copies the first row's function, target name and
   * data type into the read-only fields, locks the combo to that function and refilters. It does
   * nothing while the function field is already filled, so later moves never change the fixed
   * values.
   */
  private void filterAvailableBasedOnSelected() {
    // Get the selected tables model- we are going add to this.
    EditModelTableModel selectedModel = (EditModelTableModel) (jSelectedModels.getModel());    

    // Now that we added some rows, take the first model.
    if (selectedModel.getRowCount() > 0) {
      EditModelTableModel.TableRow row = (EditModelTableModel.TableRow) selectedModel.getDataVector().elementAt(0);

      // If the available models have NOT been filtered, filter them.
      if (this._jMiningFunctionValue.getText().length() == 0) {
        // Update the filter names.
        this._jMiningFunctionValue.setText(row.getFunction());
        
        // Force the refresh unless the target name and data type are unchanged.
        boolean forceRefresh = true;
        // Example: if the fields already hold CHURN and VARCHAR2 and the first row has the same
        // target, forceRefresh stays false. The refilter then happens only if the combo function
        // changes.
        if (this._jTargetAttributeValue.getText().compareTo(row.getTarget_name()) == 0 && 
            this._jTargetDataTypeValue.getText().compareTo(row.getTarget_data_type()) == 0) {
          forceRefresh = false;
        }        
        // The target fields are written before the combo changes, because setSelectedItem fires
        // the combo's action listener, whose refilter reads these fields through processFilter.
        this._jTargetAttributeValue.setText(row.getTarget_name());
        this._jTargetDataTypeValue.setText(row.getTarget_data_type());
        this._jComboModelFunctions.setSelectedItem(MiningFunctionOptions.fromString(row.getFunction()));
        // Disabling the combo locks the function. enableControls leaves it alone while the
        // function field is non-empty, so it stays locked until moveSelectedRows empties the
        // table.
        this._jComboModelFunctions.setEnabled(false);        
        
        this.processComboAction(forceRefresh);        
      }
    }
  }

  
  // If someone selects a model in the available models table - see if its function, target and
  // target values match the ones that have been selected.
  private boolean isSelectionCompatibleWithCurrentSelected() throws EditModelTableModel.MisMatchedTargetValues {
    // Compares only the first highlighted row with the fixed function, target name and data type,
    // since moveAvailableRows already checked the rows against each other. With no function fixed,
    // any selection passes. For classification, the highlighted rows' target values are also
    // compared with the first selected model's values under a cancellable progress dialog.
    boolean isCompatible = false;

    // Get the selected tables model- we are going add to this.
    EditModelTableModel selectedModels = (EditModelTableModel) (jSelectedModels.getModel());

    // Get the selected available models.
    int[] selectedAvailableModelsRowsInModel = jAvailModels.getSelectedRowsInModel();
    // Index 0 needs at least one highlighted row; moveAvailableRows returns earlier on an empty
    // selection.
    EditModelTableModel.TableRow tableRow = (EditModelTableModel.TableRow) 
                                       ((EditModelTableModel) (jAvailModels.getModel())).getDataVector().elementAt(selectedAvailableModelsRowsInModel[0]);
    if (this._jMiningFunctionValue.getText().length() == 0) {
      // If the available models have NOT been filtered, then we are fine.
      isCompatible = true;
    }
    else {
      // The correct function and the correct target name to satisfy this.
      if ((tableRow.getFunction().compareTo(this._jMiningFunctionValue.getText()) == 0) && 
          (tableRow.getTarget_name().compareTo(this._jTargetAttributeValue.getText()) == 0) &&
          (selectedModels.isDataTypeCompatible(tableRow.getTarget_data_type(), this._jTargetDataTypeValue.getText())))
      {     
        try {
          // If we have a classification model- we need to check for compatibility of the target values.
          if (MiningFunctions.CLASSIFICATION.toString().compareTo(this._jMiningFunctionValue.getText()) == 0) {
            // The reference is the first selected model, named through
            // getCombinedUserNameModelName with false as the last argument, the same form
            // moveAvailableRows uses when it loads target values.
            EditModelTableModel.TableRow row = (EditModelTableModel.TableRow) selectedModels.getDataVector().get(0);
            String combinedUserNameModelName = Model.getCombinedUserNameModelName(row.getSchema(), row.getModelName(), false);
            ValidateSelectionHasSameTargetValues validateSelectionHasSameTargetValues = 
            new ValidateSelectionHasSameTargetValues(selectedAvailableModelsRowsInModel,combinedUserNameModelName);          
            validateSelectionHasSameTargetValues.setTitle(DialogsLrb.get("MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_TITLE"));
            validateSelectionHasSameTargetValues.setMessage(DialogsLrb.get("MODEL_NODE_CHOOSER_VALIDATING_COMPATIBILITY_DESC"));
            validateSelectionHasSameTargetValues.setCancelable(true);
            validateSelectionHasSameTargetValues.start(true);
            if (validateSelectionHasSameTargetValues.getException() != null) {

              if (validateSelectionHasSameTargetValues.getException() instanceof EditModelTableModel.MisMatchedTargetValues) {
                // A mismatch is rethrown rather than shown, so moveAvailableRows can show its own
                // target-values message.
                throw validateSelectionHasSameTargetValues.getException();
              }
              else {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    validateSelectionHasSameTargetValues.getException(),
                                                    DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                                    DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                                    null);

                return false;
              }

            }

            // Cancel and incompatibility both return false, and the caller then shows its general
            // incompatibility message as well.
            if (validateSelectionHasSameTargetValues.isCanceled()) {
              return false;
            }

            if (!validateSelectionHasSameTargetValues.isCompatible()) {
              MessageDialog.error(Ide.getMainWindow(),
                                  DialogsLrb.get("MODEL_NODE_CHOOSER_INCOMPATIBLE_MODELS_TARGET_VALUES_WITH_SELECTED"),
                                  DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"),
                                  null);
              return false;
            }
          }
        }
        catch (EditModelTableModel.MisMatchedTargetValues misMatchedTargetValues) {          
          // Rethrown explicitly so the generic catch below does not turn a mismatch into an error
          // dialog.
          throw misMatchedTargetValues;
        }
        catch (Exception e) { 
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                              e, 
                                              DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                              DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                              null);
           return false;
        }
             
        // we are fine
        isCompatible = true;
      }
    }

    return isCompatible;
  }
    
  /**
   * Moves the highlighted selected rows back to the available table. Once the selected table is
   * empty, it clears the fixed function and target fields and the cached target values, disables
   * the Values button, re-enables the combo and forces a refilter, so the available list is no
   * longer limited to the old target.
   */
  private void moveSelectedRows() {
    // Move the get the selected rows.
    int[] selectedRows = jSelectedModels.getSelectedRowsInModel();

    // Nothing to unselect.
    if (selectedRows.length == 0) {
      return;
    }

    // Move the rows.
    this.moveItems(jSelectedModels, jAvailModels);
    
    // Get the selected model.
    EditModelTableModel model = (EditModelTableModel) (jSelectedModels.getModel());  
    
    // Inserting rows into selectedModel will cause the filter on selectedModel to be ignored.
    // Set the proper filter.
    model.setOwnerOnly(!(model.isModelsFromOtherSchemas()));
    
    // Unset the functionality if there are no more items in the selected table.
    if (model.getRowCount() == 0) {
      // Blank function text returns the panel to its "nothing selected" state, which re-enables
      // combo handling in enableControls and lets the next move fix new values.
      this._jMiningFunctionValue.setText("");
      this._jTargetAttributeValue.setText("");
      this._jTargetDataTypeValue.setText("");
      this._jComboModelFunctions.setEnabled(true);        
      this._targetValuesStrings.clear();
      this._targetValuesNumbers.clear();      
      this._jTargetValuesButton.setEnabled(false);
      // Forced because the combo function may be unchanged while the target filter must still be
      // dropped.
      this.processComboAction(true);
    }    
  }
  
  /**
   * Maps a category label back to its SEARCH_ constant by comparing it with the same localized
   * strings setupFilterCtl registered, and stores the code in _currentSearchCategory. Callers
   * ignore the return value, which is always -1. An unknown label leaves the current code as it
   * was when assertions are disabled.
   */
  private synchronized int translateSearchCategoryToConstant(SearchCategory cat) {
    int returnVal = -1;
    if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FULL_NAME"))) {
      _currentSearchCategory = SEARCH_FULL_NAME;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_SCHEMA"))) {
      _currentSearchCategory = SEARCH_SCHEMA_NAME;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_MODEL"))) {
      _currentSearchCategory = SEARCH_MODEL_NAME;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_FUNCTION"))) {
      _currentSearchCategory = SEARCH_FUNCTION;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_ALGORITHM"))) {
      _currentSearchCategory = SEARCH_ALGORITHM;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET"))) {
      _currentSearchCategory = SEARCH_TARGET_NAME;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_TARGET_DATA_TYPE"))) {
      _currentSearchCategory = SEARCH_TARGET_DATA_TYPE;
    } else if (cat.getLabel().equals(DialogsLrb.get("MODEL_NODE_CHOOSER_MODELS_SEARCH_CAT_COMMENTS"))) {
      _currentSearchCategory = SEARCH_COMMENTS;
    } else {
      assert (false) : "Invalid Search Category Code";
    }
    
    return returnVal;
  }
  
  /**
   * Rebuilds the filtered available model from the full list and reinstalls both models through
   * setupTables. The filter uses the search text, the category, the schema checkbox and the
   * current function. Controls are disabled during the rebuild and re-enabled only on success,
   * while the main window's wait cursor is always restored.
   */
  private void processFilter(String searchFilter) {
    Window window = Ide.getMainWindow();
    try {
      window.setCursor(new Cursor(Cursor.WAIT_CURSOR));            
      enableControls(false);  
      String targetName = null;
      String targetDataType = null;
      // Target filtering applies only to classification and regression with both fields filled.
      // For example, REGRESSION with AGE and NUMBER passes those two strings; any other function
      // passes both as null.
      if (this._currentFunctionOption == MiningFunctionOptions.CLASSIFICATION || this._currentFunctionOption == MiningFunctionOptions.REGRESSION) {
        if (this._jTargetAttributeValue.getText().length() > 0 && this._jTargetDataTypeValue.getText().length() > 0) {
          targetName = this._jTargetAttributeValue.getText();
          targetDataType = this._jTargetDataTypeValue.getText();
        }        
      }
      
      // Create a new filtered table model.         
      this._filteredAvailModelsTableModel = _availModelsTableModel.getfilteredCopy(searchFilter,_currentSearchCategory, _jChkIncludeAllSchemas.isSelected(),_currentFunctionOption,targetName,targetDataType);      
      // Associate the filtered schemas and tables.         
      setupTables(this._filteredAvailModelsTableModel, _selectedModelsTableModel);          
      // Re-enable.         
      enableControls(true);
                  
    }  
    catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          e, 
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                          DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                          null);
    }
    finally {      
      window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  /**
   * Copies the highlighted rows from one table model to the other and then deletes them from the
   * source. Since the available side may be a filtered copy, rows added to a filtered target are
   * also added to the full list, and rows taken from a filtered source are removed from it. A
   * later refilter then neither loses returned models nor shows moved ones again.
   */
  private void moveItems(GenericTable fromGenericTable, GenericTable toGenericTable) {
    // Get the selected rows.
    int[] selectedRows = fromGenericTable.getSelectedRowsInModel();

    // Cast it to EditModelTableModel objects.
    EditModelTableModel fromTableModel = (EditModelTableModel) fromGenericTable.getModel();
    EditModelTableModel toTableModel = (EditModelTableModel) toGenericTable.getModel();

    // If a toModel table has had some filtered version, selected them.
    toTableModel.addSelection(fromTableModel, selectedRows);

    // If the toModel columns have been filtered, we need to append those rows to the 
    // unfiltered table and remove any duplicates.
    if (toTableModel.isFilteredTableModel()) {
      this._availModelsTableModel.addSelection(fromTableModel, selectedRows);
    }

    // Set the rows selected in the model.
    if (toGenericTable.equals(this.jSelectedModels)) {
      // Added rows are appended at the end, so the last selectedRows.length rows of the selected
      // table are highlighted.
      this.setSelectionOnInsertedRows(toGenericTable, selectedRows.length);
    }

    // If the table we are moving from is filtered- we need to remove duplicates.
    if (fromTableModel.isFilteredTableModel()) {
      // This step must come before removeSelectedRows, because it reads the source's data vector
      // at the same selectedRows indexes that the removal then deletes.
      this._availModelsTableModel.removeDuplicateRows(fromTableModel.getDataVector(), selectedRows);
    }

    // Delete the rows.
    fromTableModel.removeSelectedRows(selectedRows);
  }

  /**
   * Selects the last rowsInserted view rows and scrolls to them, assuming the new rows were
   * appended. With 10 rows after inserting 3, rows 7 to 9 are selected. Callers pass a non-zero
   * count, since empty selections return earlier.
   */
  private void setSelectionOnInsertedRows(GenericTable genericTable, int rowsInserted) {
    genericTable.setRowSelectionInterval(genericTable.getModel().getRowCount() - rowsInserted,genericTable.getModel().getRowCount() - 1);
    genericTable.scrollToSelection();
  }

  /**
   * Returns the model the available view is built from: the filtered copy once one exists,
   * otherwise the full list, which is null until LoadUI.construct runs.
   */
  public EditModelTableModel getModel() {
    if (this._filteredAvailModelsTableModel != null) {
      return this._filteredAvailModelsTableModel;
    } else {
      return this._availModelsTableModel;
    }
  }

  /**
   * Toggles all shuttle buttons and the schema checkbox together.
   */
  private void enableControls(boolean state) {    
    this.jRemoveAllBtn.setEnabled(state);
    this.jRemoveBtn.setEnabled(state);
    this.jSelectAllBtn.setEnabled(state);
    this.jSelectBtn.setEnabled(state);    
    this._jChkIncludeAllSchemas.setEnabled(state);
    // Allow the combo to be disabled if for example- there are models in the
    // selected models table.
    if (this._jMiningFunctionValue.getText().length() == 0) {
      // The combo is touched only while no function is fixed, so enableControls(true) never
      // unlocks it while models are selected.
      this._jComboModelFunctions.setEnabled(state);      
    }    
  }

  /**
   * Turns the models saved on the node into TableRow objects for the selected table. Every row
   * gets the node-level function, target name and data type, and _currentFunctionOption is set
   * from the node's function. A null or empty model list yields an empty vector and leaves the
   * option, cached values and Values button as they were. LoadUI.construct calls it.
   */
  public Vector<EditModelTableModel.TableRow> loadSelectedModelsFromNode() {
    ModelNodeType modelNodeData = (ModelNodeType) (((AbstractModelNode) getData()).getData());
    ModelNodeType.Models models = modelNodeData.getModels();

    // Get the models.
    List<ModelNodeType.Models.Model> modelList = models.getModel();
    String miningFunctionOption = "";
    String algorithm = "";
    String model_name = "";
    String schema = "";    
    RefModelStatusType model_status = null;
    String modelID = "";    
    ModelSettingsODM modelSettings = null;
    boolean useForOutput = false;

    if (modelList != null) {
      // If there are no models- simply return.
      if (modelList.size() == 0) {
        return new Vector<EditModelTableModel.TableRow>();
      }
      else {
        // Populated the data vector.
        Vector<EditModelTableModel.TableRow> selectedModelsVector = new Vector<EditModelTableModel.TableRow>();
        // The node stores a server function type; getFunctionName turns it into the name that
        // MiningFunctionOptions.fromString and the table rows use.
        miningFunctionOption = MetaDataHelper.getFunctionName(modelNodeData.getMiningFunction());
        // Set it in the combo.        
        _currentFunctionOption = MiningFunctionOptions.fromString(miningFunctionOption);
        
        String target_name = null;
        String target_data_type = null;
        if (modelNodeData.getTargetAttribute() != null) {
          target_name = modelNodeData.getTargetAttribute().getName();
          target_data_type = modelNodeData.getTargetAttribute().getDataType();
        }

        // Iterate through the models- and create a row- data must model this set of columns.
        for (ModelNodeType.Models.Model model : modelList) {
          // The stored server algorithm value is translated into its display name.
          // createModelsCollection turns the name back with translateToODMServerMiningAlgorithm
          // when saving.
          algorithm = MiningAlgorithms.translateFromODMServerAlgorithm(model.getMiningAlgorithm().value());
          model_status = model.getStatus();
          schema = model.getSchema();
          model_name = model.getName();
          modelID = model.getModelId();
          // Each row gets an empty settings object. createModelsCollection creates its own instead
          // of copying it, and loadModelSettings refills settings from the database when saving.
          modelSettings = new ModelSettingsODM();
          useForOutput = model.isUseForOutput();
          selectedModelsVector.add(new EditModelTableModel.TableRow(schema,model_name,miningFunctionOption,algorithm,target_name,
                                                                    target_data_type,null,null,model_status,modelID,modelSettings,
                                                                    useForOutput));
        }

        // Load the target values if this is classification.
        if (this._currentFunctionOption == MiningFunctionOptions.CLASSIFICATION && target_data_type != null) {          
          // Saved values are appended with addAll, so they add to whatever the cached lists
          // already hold. The button is enabled even when the data type matches neither check.
          if (DatabaseMetadataUtils.isTargetCategoricalDataTypeSupported(target_data_type)) {
            this._targetValuesStrings.addAll(modelNodeData.getTargetValues().getTargetValueString());
          }
          else if (DatabaseMetadataUtils.isTargetNumericalDataTypeSupported(target_data_type)) {              
            this._targetValuesNumbers.addAll(modelNodeData.getTargetValues().getTargetValueNumber());
          }
          this._jTargetValuesButton.setEnabled(true);
        }
        else {
          this._jTargetValuesButton.setEnabled(false);
        }

        return selectedModelsVector;
      }
    }
    else {
      return new Vector<EditModelTableModel.TableRow>();
    }
  }

  /**
   * Loads the shared shuttle and status icons on first use, using a null _select as the signal,
   * and then sets the shuttle icons on this panel's buttons on every call.
   */
  private void initIcons() {
    if (_select == null) {
      // Set the select button.
      Class<WorkflowEditor> workflowEditorClass = WorkflowEditor.class;
      _select = UIResourceHelper.getImageIcon(workflowEditorClass, WorkflowEditorLrb.get("SHUTTLE_RIGHT"));
      _selectAll = UIResourceHelper.getImageIcon(workflowEditorClass, WorkflowEditorLrb.get("SHUTTLE_RIGHTALL"));
      _remove = UIResourceHelper.getImageIcon(workflowEditorClass, WorkflowEditorLrb.get("SHUTTLE_LEFT"));
      _removeAll = UIResourceHelper.getImageIcon(workflowEditorClass, WorkflowEditorLrb.get("SHUTTLE_LEFTALL"));

      // Load the model status icons.
      Class<PropertyLrb> propertyLrbClass = PropertyLrb.class;
      _built_icon = UIResourceHelper.getImageIcon(propertyLrbClass, PropertyLrb.get("PI_BUILD_GROUP_MODEL_BUILT_ICON"));
      _invalid_icon = UIResourceHelper.getImageIcon(propertyLrbClass, PropertyLrb.get("PI_BUILD_GROUP_MODEL_INVALID_ICON"));
    }
    this.jSelectBtn.setIcon(_select);
    this.jSelectAllBtn.setIcon(_selectAll);
    this.jRemoveBtn.setIcon(_remove);
    this.jRemoveAllBtn.setIcon(_removeAll);
  }

  // Called once we retrieve the models for the selected models table.
  private void setupTables(EditModelTableModel filteredversion,EditModelTableModel selected) {
    // Called from both processFilter and LoadUI.finished, so the column setup below is reapplied
    // each time the models are replaced. Whenever the selected table has rows, its first row
    // re-fixes the function and target fields and locks the combo.
    this.jAvailModels.setModel(filteredversion);
    this.jSelectedModels.setModel(selected);
    
    if (selected.getRowCount() > 0) {
      EditModelTableModel.TableRow row = (EditModelTableModel.TableRow) selected.getDataVector().elementAt(0);
      this._jMiningFunctionValue.setText(row.getFunction());
      this._jTargetAttributeValue.setText(row.getTarget_name());
      this._jTargetDataTypeValue.setText(row.getTarget_data_type());
      // The combo's listener and the processComboAction call below refilter only when the function
      // differs from _currentFunctionOption. Once they match, this call does not loop back through
      // processFilter into setupTables.
      this._jComboModelFunctions.setSelectedItem(MiningFunctionOptions.fromString(row.getFunction()));
      this._jComboModelFunctions.setEnabled(false);      
      this.processComboAction(false);
    }

    // Setup the selected table.
    this.jSelectedModels.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.jAvailModels.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.jSelectedModels.getTableHeader().setReorderingAllowed(true);
    this.jAvailModels.getTableHeader().setReorderingAllowed(true);
    // Columns hidden in the selected models table.
    int[] columnPositions = { 1, 3, 4, 5, 6 };

    // Associate the table with sorting and reordering.
    this.jSelectedModels.setColumnSelectorAvailable(false);
    this.jAvailModels.setColumnSelectorAvailable(false);    
    // The available table sorts on column 0. The selected table stays unsorted, keeping view rows
    // in model order, which the end-of-table selection in setSelectionOnInsertedRows relies on.
    this.jAvailModels.setSorted(true);
    this.jAvailModels.setSortColumn(0,true);
    this.jSelectedModels.setSorted(false);

    // Hide the columns.
    if (this.jSelectedModels.getColumnModel().getColumnCount() > 2) {
      // Hiding is skipped when the column model has two or fewer columns.
      this.jSelectedModels.setHiddenColumns(columnPositions);
    }

    this.jSelectedModels.setColumnSelectorAvailable(false);

    // Setup the widths for both tables.
    TableColumnModel colModel1 = this.jAvailModels.getColumnModel();
    // Widths are set by column index 0 to 6, so the available model must expose at least seven
    // columns here.
    colModel1.getColumn(0).setPreferredWidth(200);
    colModel1.getColumn(1).setPreferredWidth(100);
    colModel1.getColumn(2).setPreferredWidth(100);
    colModel1.getColumn(3).setPreferredWidth(120);
    colModel1.getColumn(4).setPreferredWidth(90);
    colModel1.getColumn(5).setPreferredWidth(90);
    colModel1.getColumn(6).setPreferredWidth(400);

    // Only two widths are set for the selected table, since it shows few columns once the others
    // are hidden.
    TableColumnModel colModel2 = this.jSelectedModels.getColumnModel();
    colModel2.getColumn(0).setPreferredWidth(200);
    colModel2.getColumn(1).setPreferredWidth(100);

    // Custom cell renderers to display the icons next to the model name.
    this.jSelectedModels.getColumnModel().getColumn(0).setCellRenderer(new CustomCellRenderer());
    // Renderers are installed again on each setup, because setModel can rebuild the column model
    // and drop the earlier renderers.
    this.jAvailModels.getColumnModel().getColumn(0).setCellRenderer(new CustomCellRenderer());
  }

  // Renders a cell with an icon for the model status of its row.
  private class CustomCellRenderer extends DefaultTableCellRenderer {
    /**
     * Starts from the default rendering, then converts the view row to a model row, since the
     * available table is sorted. A VALID status gets the built icon and any other non-null status
     * gets the invalid icon. A null status keeps whatever icon this renderer last set, and any
     * lookup error is ignored so painting continues.
     */
    public Component getTableCellRendererComponent(JTable table,Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,int column) {
      // Return the default formatting to start- for row alignment and colors.
      Component comp =
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                            row, column);

      // See if the set of rows have been sorted, and take the model index.
      GenericTable genericTable = (GenericTable) table;
      int model_index = genericTable.convertRowIndexToModel(row);

      // Set our own icon.
      EditModelTableModel model = (EditModelTableModel) genericTable.getModel();
      try {
        EditModelTableModel.TableRow currentRowObject =
          (EditModelTableModel.TableRow) model.getDataVector().get(model_index);

          if (currentRowObject.getStatus() != null) {
            if (currentRowObject.getStatus() ==
                RefModelStatusType.VALID) {
              this.setIcon(_built_icon);
            }
            else {
              this.setIcon(_invalid_icon);
            }
          }
      } catch (Exception e) {
      }
      return comp;
    }

  }

  /**
   * Writes the selection back only when _dirty is set. An empty selected table clears the function
   * and target and stores empty models and values; otherwise these come from the fixed fields and
   * table rows, and each model's settings are fetched first. A settings failure returns false
   * before any write. The writes share one transaction that always ends, and a failure inside it
   * shows an error but still returns true.
   */
  public boolean doWork() {
    boolean result = true;
    // If nothing has changed, don't do anything.
    if (this._dirty == false) {
      return result;
    }
    MiningFunctionType miningFunctionType = null;
    AttributeType targetAttrbuteType = null;
    ModelNodeType.Models models = null;
    TargetValues targetValues = null;

    // Clearing everything when no rows remain leaves a node with no function or target rather than
    // keeping stale values.
    if (this._selectedModelsTableModel.getRowCount() == 0) {
      miningFunctionType = null;
      targetAttrbuteType = null;
      models = new ModelNodeType.Models();
      targetValues = new TargetValues();
    } else {
      // Uses _currentFunctionOption, which matches the locked combo whenever rows are selected,
      // translated to the server's function type.
      miningFunctionType =
          MiningFunctionOptions.translateToODMServerMiningFunction(this._currentFunctionOption);
      targetAttrbuteType = createAttributeType(_jTargetAttributeValue.getText(), this._jTargetDataTypeValue.getText());
      models = createModelsCollection(miningFunctionType);
      targetValues = createTargetValues(targetAttrbuteType);

      try {
        // Settings are fetched before the transaction opens, so a failed database call leaves the
        // node untouched.
        loadModelSettings(models);
      } catch (Exception e) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                            DialogsLrb.get("MODEL_NODE_EDIT_ERROR_TITLE"),
                                            DialogsLrb.get("MODEL_NODE_EDIT_ERROR_MESG"),
                                            null);
        return false;
      }
    }
    
    // Perform the work and be sure to ALWAYS end the transaction.
    CommandProcessor.getInstance().beginTrans(DialogsLrb.get("MODEL_NODE_EDIT_TRANSACTION_NAME"));

    // beginTrans pairs with endTrans in finally, so the four updates are grouped in one
    // transaction that is closed even if one of them throws.
    try {
      // Commit the changes to the model or the node.
      OdmrSDMUndoFilter undoFilter = (OdmrSDMUndoFilter) getData().getUndoFilter();
      // If no model use node values
      if (this._model == null) {        
        // Without a property model, each prepareUndo call records one node property by name. The
        // node is then validated against its new contents.
        undoFilter.prepareUndo(this._node, this.getContext(),
                               "miningFunctionType",
                               miningFunctionType);
        undoFilter.prepareUndo(this._node, this.getContext(),
                               "targetAttribute",
                               targetAttrbuteType);
        undoFilter.prepareUndo(this._node, this.getContext(),
                               "modelsGroup", models);
        undoFilter.prepareUndo(this._node, this.getContext(),
                               "targetValues", 
                               targetValues);
        this._node.validate(true);
      } else {
        // Set model values - also updates node
        this._model.setValueAt(miningFunctionType,
                               ModelNodePropertyModel.RowIndex.MINING_FUNCTION,
                               0);
        // With a property model, each value goes into its own row at column 0, and the model also
        // updates the node.
        this._model.setValueAt(targetAttrbuteType,
                               ModelNodePropertyModel.RowIndex.TARGET_ATTRIBUTE,
                               0);
        this._model.setValueAt(models, ModelNodePropertyModel.RowIndex.MODELS,0);
        this._model.setValueAt(targetValues,
                               ModelNodePropertyModel.RowIndex.TARGET_VALUES,
                               0);
        // The inspector element comes from the first item of the context selection, so this branch
        // expects the node to be selected there.
        WorkflowNodeInspectorElement propertyElem =
          ((WorkflowNodeInspectorElement) (this._context.getSelection())[0].getData());
        propertyElem.validate(true);
      }
    } catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                          e, 
                                          DialogsLrb.get("MODEL_NODE_EDIT_ERROR_TITLE"), 
                                          DialogsLrb.get("MODEL_NODE_EDIT_ERROR_MESG"),
                                          null);
    }
    finally {
      // Ending the transaction in finally keeps CommandProcessor from being left in an open
      // transaction when a write fails.
      CommandProcessor.getInstance().endTrans();
    }
    return result;
  }

  // Converts target values to XML form and returns it.
  private TargetValues createTargetValues(AttributeType attribute) {
    // Get values from controls for this machine
    AttributeType targetAttribute =
      createAttributeType(_jTargetAttributeValue.getText(),
                          _jTargetDataTypeValue.getText());
    // The target is rebuilt from the read-only fields. With no target name the result is an empty
    // TargetValues. Numeric types are tested first, so a type accepted by both checks gets the
    // numeric list.
    TargetValues values = new TargetValues();
    if (targetAttribute != null) {
      if (DatabaseMetadataUtils.isTargetNumericalDataTypeSupported(targetAttribute.getDataType())) {
        values.getTargetValueNumber().addAll(this._targetValuesNumbers);
      }
      else if (DatabaseMetadataUtils.isTargetCategoricalDataTypeSupported(targetAttribute.getDataType())) {
        values.getTargetValueString().addAll(this._targetValuesStrings);        
      }
    }
    return values;
  }

  /**
   * Using ODM, extracts target values for a given model
   * @param modelId combined schema and model name
   * @param dataTypeIsString
   * @throws CanceledTargetValues
   * @throws Exception
   */
  private void loadTargetValues(String modelId,boolean dataTypeIsString) throws CanceledTargetValues,
                                                                               Exception {        
    // Runs GetTargetValues under a non-cancellable progress dialog and rethrows any error it
    // stored. It then replaces, rather than appends to, the cached list for the data type and
    // enables the Values button.
    GetTargetValues getTargetValues = null;
    getTargetValues = new GetTargetValues(modelId,dataTypeIsString);
    getTargetValues.setTitle(DialogsLrb.get("MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_TITLE"));
    getTargetValues.setMessage(DialogsLrb.get("MODEL_NODE_CHOOSER_LOADING_TARGET_VALUES_DESC"));
    getTargetValues.setCancelable(false);
    getTargetValues.start(true);
    if (getTargetValues.getException() != null) {
      throw getTargetValues.getException();
    }
    if (getTargetValues.isCanceled()) {
      // Raised as CanceledTargetValues, which moveAvailableRows reports through its generic catch
      // and thereby stops the move.
      throw new CanceledTargetValues();
    }
    if (dataTypeIsString) {
      // Only the list for the current data type is replaced; the other list keeps its previous
      // contents.
      this._targetValuesStrings = getTargetValues.getTargetValuesStrings();
    }
    else {
      this._targetValuesNumbers = getTargetValues.getTargetValuesNumbers();
    }
    this._jTargetValuesButton.setEnabled(true);    
                
  }

  /**
   * Fills the given collection in place through GetModelSettings under a non-cancellable progress
   * dialog, and rethrows any error the worker stored so doWork can abort.
   */
  private void loadModelSettings(ModelNodeType.Models models) throws Exception {
    GetModelSettings getModelSettings =
      new GetModelSettings(models);
    getModelSettings.setTitle(DialogsLrb.get("MODEL_NODE_UPDATING_TITLE"));
    getModelSettings.setMessage(DialogsLrb.get("MODEL_NODE_UPDATING_DESC"));
    getModelSettings.setCancelable(false);
    getModelSettings.start(true);
    if (getModelSettings.getException() != null) {
      throw getModelSettings.getException();
    }
  }

  // Returns a collection represented by the models table.
  /*
   * Add models from selected model list to the models group
   */
  private ModelNodeType.Models createModelsCollection(MiningFunctionType miningFuncantionType) {
    // Builds one Model element per selected table row, in table order. Each element gets the row's
    // name, schema, status and output flag, the given function, and the algorithm translated back
    // to its server value. Rows without a model ID get a fresh one from the node's workflow model,
    // while rows loaded from the node keep their saved ID.
    ModelNodeType.Models models = new ModelNodeType.Models();
    List<ModelNodeType.Models.Model> modelList = models.getModel();
    ModelNodeType.Models.Model model = null;
    String modelName = "";
    String owner = "";

    // Get the selected model rows from table model
    for (EditModelTableModel.TableRow modelRow :
         _selectedModelsTableModel.getDataVector()) {

      // Got a selected model in the model group, create a model
      model = new ModelNodeType.Models.Model();

      // Persist model information into the model.
      modelName = modelRow.getModelName();
      owner = modelRow.getSchema();
      model.setName(modelName);
      model.setSchema(owner);
      model.setMiningAlgorithm(MiningAlgorithms.translateToODMServerMiningAlgorithm(MiningAlgorithms.fromString(modelRow.getAlgorithm())));
      model.setMiningFunction(miningFuncantionType);
      model.setStatus(modelRow.getStatus());
      model.setUseForOutput(modelRow.isUseForOutput());
      model.setModelSettingsODM(new ModelSettingsODM());

      // If it doesn't exist during a creation - generate one. Otherwise reuse what was saved.
      if (modelRow.getModelId().length() == 0) {
        // If the next ID cannot be obtained, the stack trace is printed and the model is added
        // without an ID.
        try {
          model.setModelId(this._node.getModel().getNextNewIdString());
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      } else {
        model.setModelId(modelRow.getModelId());
      }
      // Add model to models group container
      modelList.add(model);
    }

    return models;
  }

  // Returns a new AttributeType object.
  private AttributeType createAttributeType(String targetNameStr,
                                            String targetDataTypeStr) {
    // Returns null for an empty target name, which is how doWork and createTargetValues represent
    // a selection without a target. The data type is stored as given.
    AttributeType targetAttribute = null;

    // If a target attribute name is present, create a target attribute.
    if (targetNameStr.length() > 0) {
      targetAttribute = new AttributeType();
      targetAttribute.setDataType(targetDataTypeStr);
      targetAttribute.setName(targetNameStr);
      targetAttribute.setStatus(AttributeStatus.VALID);
    }

    return targetAttribute;
  }

  // Loads the connection and gets back the selections. Because this
  // function uses a connection to initialize the this data model,
  // it is expected to take some time.
  private class LoadUI extends SwingWorker {

    // Members.
    Exception _ex = null;
    /**
     * _ex holds any failure from construct. finished treats the load as good only when _success is
     * true and _ex is null.
     */
    boolean _success = false;
    boolean _reload = false;

    public LoadUI(boolean reload) {
      _reload = reload;
    }

    public LoadUI() {
    }

    /**
     * Runs off the event thread. It builds the selected model from the node's saved models, loads
     * every available model over _dbConn, feeds the rows matched against the selection into
     * refreshModelStatus, and removes the selected models from the available list so none appears
     * in both. It then makes the first filtered copy, limited to the first selected row's target
     * when one exists.
     */
    public Object construct() {
      try {
        String target_name = null;
        String target_data_type = null;
        _availModelsTableModel = new EditModelTableModel();
        // Load the selected table.
        Vector<EditModelTableModel.TableRow> selectedModels = loadSelectedModelsFromNode();
        // loadSelectedModelsFromNode runs before getfilteredCopy because it sets
        // _currentFunctionOption from the node's function, which the first filter uses.
        _selectedModelsTableModel =
            new EditModelTableModel(_ownerName, selectedModels,_context);
        
        // Load the unselected table
        _availModelsTableModel.load(_dbConn);        
        // Match the selected rows against the available ones.
        Vector<EditModelTableModel.TableRow> matchedRows = _availModelsTableModel.createMissingRowsBasedOnMatch(_selectedModelsTableModel.getDataVector());
        // Refresh the model statuses in the selected model table        
        _selectedModelsTableModel.refreshModelStatus(matchedRows);
        
        // Remove duplicates from available table, not the selected one        
        _availModelsTableModel.removeDuplicateRowsBasedOnMatch(_selectedModelsTableModel.getDataVector());
        
        // Uses the first selected row's target because every selected model shares the node's
        // single target.
        if (_selectedModelsTableModel.getRowCount() > 0) {
          EditModelTableModel.TableRow row = (EditModelTableModel.TableRow) _selectedModelsTableModel.getDataVector().elementAt(0);
          target_name = row.getTarget_name();
          target_data_type = row.getTarget_data_type();
        }                
        
        // Create the filtered table model.
        _filteredAvailModelsTableModel = _availModelsTableModel.getfilteredCopy("",               
                                                                                _currentSearchCategory,                                                                               
                                                                                _jChkIncludeAllSchemas.isSelected(),
                                                                                _currentFunctionOption,
                                                                                target_name,
                                                                                target_data_type);
      } catch (Exception e) {
        _ex = e;
      }

      // Set after the try even when an exception was caught, so finished relies on _ex to tell a
      // failed load apart.
      _success = true;
      return _success;
    }

    /**
     * Runs on the event thread after construct. It installs the loaded models, or a failed-status
     * available model with an error dialog, and in every case re-enables the controls in finally.
     */
    public void finished() {
      try {
        if (_success && (_ex== null)) {
           setupTables(_filteredAvailModelsTableModel,_selectedModelsTableModel);
        } 
        else {
          EditModelTableModel tableModel = new EditModelTableModel();
          tableModel.setFailedStatus();
          // Set the failed status for the available data model.
          setupTables(tableModel,_selectedModelsTableModel);          

          if (_ex != null) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, 
                                                DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                                DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                                null);
          } else {                        
            MessageDialog.error(Ide.getMainWindow(), 
                                DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"),
                                DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                null);
          }
        }
      } catch (Exception e) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, 
                                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_TITLE"), 
                                            DialogsLrb.get("MODEL_NODE_CHOOSER_ERROR_MESG"), null);
      } finally {
        // Always re-enable the control for now.
        enableControls(true);
      }
    }
  }
  
  // ProgressRunnable
  class ValidateSelectionIsCompatible extends ProgressRunnable {
    
    // Members
    private Exception _exception;
    /**
     * Checks that the given available rows are compatible with each other while a progress dialog
     * shows. doWork stores any exception for the caller to read with getException, and _compatible
     * stays false in that case. doCancel records the cancel so the caller can tell it apart from
     * an incompatible result.
     */
    private boolean _canceled = false;
    private int[] _selected;
    private boolean _compatible = false;

    public ValidateSelectionIsCompatible(int[] selected) {      
      this._selected = selected;
    }
    
    public Exception getException() {
        return this._exception;
    }
    
    public boolean isCompatible() {
        return this._compatible;
    }
    
    protected Object doWork() throws Exception {
      try {        
        // True while no model is selected yet; it is passed as the last argument to
        // validateSelectionIsCompatible.
        boolean targetsEmpty = (_jMiningFunctionValue.getText().length() == 0);          
        _compatible = ((EditModelTableModel)(jAvailModels.getModel())).validateSelectionIsCompatible(_selected,_context,targetsEmpty);            
      }
      catch (Exception e) {
        this._exception = e;                
      }
      finally{
        
      }
      return this._compatible;
    }
    
    protected void finish(Object p0) {
    }

    // Called to cancel the thread .
  protected void doCancel() {
        super.doCancel(); 
        // The flag is set after the base cancel, and the caller reads it only once start returns.
        _canceled = true;
  }
  
  public boolean isCanceled() {
      return _canceled;
  }
    
} 
  
// ProgressRunnable
  class ValidateSelectionHasSameTargetValues extends ProgressRunnable {
    
    // Members
    private Exception _exception;
    /**
     * Compares the target values of the given available rows with those of _currentModelName, the
     * first selected model, through areTargetValuesTheSame on the current available model. Errors,
     * MisMatchedTargetValues included, are stored for the caller to read rather than thrown.
     */
    private boolean _canceled = false;
    private int[] _selected;
    private boolean _compatible = false;
    private String _currentModelName;

    public ValidateSelectionHasSameTargetValues(int[] selected,String currentModelName) {      
      this._selected = selected;
      this._currentModelName = currentModelName;
    }
    
    public Exception getException() {
        return this._exception;
    }
    
    public boolean isCompatible() {
        return this._compatible;
    }
    
    protected Object doWork() throws Exception {
      try {        
        _compatible = ((EditModelTableModel)(jAvailModels.getModel())).areTargetValuesTheSame(_selected,_context,_currentModelName);            
      }
      catch (Exception e) {
        this._exception = e;                
      }
      finally{
        
      }
      return this._compatible;
    }
    
    protected void finish(Object p0) {
    }

    // Called to cancel the thread .
  protected void doCancel() {
        super.doCancel(); 
        _canceled = true;
  }
  
  public boolean isCanceled() {
      return _canceled;
  }
    
  } 
  
  // Returns target values in case of a supervised model
  // associates these as an arrayList to be added to the node
class GetTargetValues extends ProgressRunnable {
  // Members
  private Exception _exception;
  /**
   * Fetches the target values of one classification model by its combined schema and model name
   * over the shared connection. Only the list matching _dataTypeIsString is filled, so the other
   * getter returns null. Errors are stored, and doWork then returns null.
   */
  private boolean _canceled = false;  
  private String _currentModelName;
  private ArrayList<String> _targetValuesStrings;
  private ArrayList<Double>_targetValuesNumbers;
  private boolean _dataTypeIsString;
  
  // Ctor
  public GetTargetValues(String currentModelName,boolean dataTypeIsString) {
    this._currentModelName = currentModelName;
    this._dataTypeIsString = dataTypeIsString;        
  }
  
  public Exception getException() {
    return this._exception;
  }
  
  // Used to access the target values for strings.
  public ArrayList<String> getTargetValuesStrings() {
    return this._targetValuesStrings;
  }
  
  // Used to access the target values for numbers.
  public ArrayList<Double>  getTargetValuesNumbers() {
    return this._targetValuesNumbers;
  }
  
  // The worker method.
  protected Object doWork() throws Exception {
    
    ArrayList returnValue = null;
    try {
      // Populate the list.
      Connection con = Connections.getSharedConnection(_context);
      if (this._dataTypeIsString) {
        // Strings and numbers come from separate Classification calls. The caller chooses which
        // one through dataTypeIsString, based on the target data type.
        this._targetValuesStrings = Classification.getTargetValueStrings(con, this._currentModelName);
        returnValue = this._targetValuesStrings;
      }
      else {
        this._targetValuesNumbers = Classification.getTargetValueNumbers(con, this._currentModelName);
        returnValue = this._targetValuesNumbers;
      }
    }
    catch (Exception e) {
      this._exception = e;
    
    }
    finally{}
    return returnValue;
  }

  protected void finish(Object p0) {    
  }

  // Called to cancel the thread .
  protected void doCancel() {
        super.doCancel(); 
        _canceled = true;
  }
  
  public boolean isCanceled() {
      return _canceled;
  }  
}  

  /**
   * Signals that target-value loading was cancelled and carries no data. moveAvailableRows catches
   * it as a plain Exception.
   */
  public class CanceledTargetValues extends Exception {
    
  }

// Returns model settings to be added to models object.
class GetModelSettings extends ProgressRunnable {
  // Members
  private Exception _exception;
  /**
   * Collects the settings of all given models in one database call and attaches each setting to
   * the model whose name and owner it matches. Names for the query use
   * getCombinedUserNameModelName with true as the last argument, unlike the false form used for
   * target values. doWork returns null, so callers read only getException.
   */
  private boolean _canceled = false;
  private ModelNodeType.Models _models;
    
  // Ctor
  public GetModelSettings(ModelNodeType.Models models) {
    this._models = models;
  }
  
  public Exception getException() {
    return this._exception;
  }
  
  // The worker method.
  protected Object doWork() throws Exception {
    ModelSettingODMType modelSettingODMType = null;
    try {
      // Populate the list.
      Connection con = Connections.getSharedConnection(_context);
      
      // Get the settings
      Vector<String> modelNames = new Vector<String>();
      
      // Build a list of model names from the selected table      
      for (ModelNodeType.Models.Model selectedModel : this._models.getModel()) {
        // The query takes one combined name per model, in the same order as the models collection.
        modelNames.add(Model.getCombinedUserNameModelName(selectedModel.getSchema(), selectedModel.getName(), true));
      }
      
      // Retrieve a list of settings from the data dictionary.
      Vector<MiningModelSettings> settings = Model.getModelSettings(con, modelNames);
                
     // Use the selected model list to add model settings
     for (ModelNodeType.Models.Model selectedModel : this._models.getModel()) {
       // Find the settings for the selected model.
       for (MiningModelSettings modelSettings : settings) {
          // compareTo is case-sensitive, so a setting attaches only when both model name and owner
          // match the stored values exactly. Matching settings are added to the model's existing
          // settings list.
          if ((modelSettings.getModelName().compareTo(selectedModel.getName()) == 0) && 
               (modelSettings.getOwner().compareTo(selectedModel.getSchema()) == 0)) {          
                    // Create a model setting object, populate it and add it to the set.
                    modelSettingODMType = new ModelSettingODMType();
                    modelSettingODMType.setName(modelSettings.getSettingName());
                    modelSettingODMType.setValue(modelSettings.getSettingValue());
                    modelSettingODMType.setType(modelSettings.getSettingType());
                    // Add to model settings in the models class
                    selectedModel.getModelSettingsODM().getModelSettingODM().add(modelSettingODMType);
            }
        }
     }
    }
    catch (Exception e) {
      this._exception = e;
    
    }
    finally{}
    return null;
  }

  protected void finish(Object p0) {    
  }

  // Called to cancel the thread .
  protected void doCancel() {
        super.doCancel(); 
        _canceled = true;
  }
  
  public boolean isCanceled() {
      return _canceled;
  }  
}
 }

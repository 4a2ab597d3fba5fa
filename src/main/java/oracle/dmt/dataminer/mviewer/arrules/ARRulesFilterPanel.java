/*
 * Builds the query panel for the association-rules viewer. It holds a sort choice, a fetch size,
 * and a collapsible section with rule thresholds and an item filter table. The constructor lays
 * out the widgets, fills labels and spinner models from the resource bundle and stored
 * preferences, wires the listeners, then loads a default ARRulesFilterSetting. The owner later
 * calls setupUI with its own setting, and the item table adapts to the model's items. On Query,
 * the spinner values are saved to preferences, and an inner worker copies the controls into that
 * shared setting. Only when that copy succeeds is the setting handed back through setFilterState.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.dmt.dataminer.controls.JLabelTableCellRenderer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.ARRulesFilterSetting;
import oracle.dmt.dataminer.server.model.SortSpec;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.controls.JLabelListCellRenderer;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;

/**
 * GUI for rule Filtering of the Association Rules Model Viewer
 * 
 */
public class ARRulesFilterPanel extends JPanel {

   // Class Attributes   
   static private Icon _icon;
   /**
    * Loaded lazily by getCollapseIcon and getExpandIcon and kept static, so every panel instance
    * shares one image of each.
    */
   static private Icon _collapseIcon;
   static private Icon _expandIcon;


   /**
    * Set to true only by setupUI, once the owner's setting has been loaded. The default setting
    * created by the constructor leaves it false.
    */
   private boolean _loaded;
   /**
    * Owner panel: it reports the loading state, supplies the viewer state that shapes the item
    * table, and receives the validated filter setting.
    */
   private ARRulesMainPanel _mainPanel;
   /**
    * The controls read from and write into this setting. The constructor creates a default one,
    * setupUI swaps in the caller's object, and the worker mutates it in place before passing it
    * back.
    */
   private ARRulesFilterSetting _filterSetting;
   /**
    * IDE context, handed on to the add-item dialog.
    */
   private Context _context;
   /**
    * Model behind the item filter table, created in initUI. The add-item dialog gets this same
    * instance to add rows to.
    */
   private ARItemTableModel _filterItemTableModel;
   
   /**
    * Renderer for the item-type combo in the table's type column. initUI registers it with the
    * tooltip manager so its labels can show tooltips.
    */
   private JLabelListCellRenderer _comboRenderer = new JLabelListCellRenderer();
   /**
    * Chosen by adjustColumnsInItemsTable from the shape of the model's items, then pushed into the
    * table model.
    */
   private ARItemTableModel.NAME_DISPLAY _nameDisplay;
   
   /**
    * True while the threshold panel, the checkbox and the item component are shown; flipped by the
    * More/Hide button.
    */
   private boolean _filterExpanded = false;

   // Constants   
   private final static String SORT_BY_LIFT      = ARRulesLrb.get("SORT_BY_LIFT");
   /**
    * Localized sort labels serve both as the sort combo's items and as the keys in setSortState.
    * That method compares the selected item to these exact String objects with ==.
    */
   private final static String SORT_BY_CONFIDENCE= ARRulesLrb.get("SORT_BY_CONFIDENCE");
   private final static String SORT_BY_SUPPORT   = ARRulesLrb.get("SORT_BY_SUPPORT");
   private final static String SORT_BY_ITEM      = ARRulesLrb.get("SORT_BY_ITEM");
   /**
    * Combo order of the sort choices. initRes selects the lift entry first.
    */
   private final static String[] RULES_SORT_COMBO_VALUES = new String[]{
      SORT_BY_LIFT, SORT_BY_CONFIDENCE, SORT_BY_SUPPORT, SORT_BY_ITEM };

   /**
    * Localized order labels, matched by identity in setSortState just like the sort labels.
    */
   private static final String  ORDER_BY_DESCENDING    = ARRulesLrb.get("DESCENDING");
   private static final String  ORDER_BY_ASCENDING     = ARRulesLrb.get("ASCENDING");
   
   private final static String[] SORT_ORDER_COMBO_VALUES = new String[]{
      ORDER_BY_DESCENDING, ORDER_BY_ASCENDING };
   
   /**
    * Item-type icons loaded once in initUI. Both the toolbar buttons and the type-combo labels of
    * every panel use them.
    */
   private static Icon _bothIcon;
   private static Icon _associationIcon;
   private static Icon _conditionIcon;
   

   /**
    * Item filter table. Its subclass routes both cell text and tooltips through formatValue.
    */
   private GenericTable _jItemFilterTable = new ARItemSetsGenericTable();
   /**
    * Item-table toolbar buttons, created in installItemFilterActions. Remove, both, association
    * and condition are enabled only while rows are selected and the use-filter checkbox is on.
    */
   private JButton _removeItemBtn;
   private JButton _addItemBtn;
   private JButton _bothItemBtn;
   private JButton _associationItemBtn;
   private JButton _conditionItemBtn;

   /**
    * Shared IDE preferences; both settings objects below are obtained from them.
    */
   private static Preferences _p = Preferences.getPreferences();
   /**
    * Supplies the starting fetch size and the precision that formatValue uses for Double cells.
    */
   private ModelViewerPreferenceSettings _modelViewerPrefenceSettings =
   ModelViewerPreferenceSettings.getInstance(_p);      
   /**
    * Persisted thresholds. They seed the spinner models in initRes, and each Query overwrites them
    * from the spinners.
    */
   private ARRulesFilterSettings _arRulesFilterSettings =
   ARRulesFilterSettings.getInstance(_p);
   
   // Constructors
   public ARRulesFilterPanel(ARRulesMainPanel parent, Context context) {
      // Setup class and state attributes
      try {
         _mainPanel = parent;
         _context = context;
         // The init steps must run in this order. Components must exist before initRes gives them
         // text and models, and the spinner models must be in place before initializeUIState loads
         // values. initUI creates the item buttons that enableAdvFilterControls touches.
         initComponents();
         initRes();
         initUI();
         initializeUIState();
      } catch (Exception ex) {
         // Any failure in the init steps is only printed, so the panel can be left partly built.
         ex.printStackTrace();
      }
      
   }
   
   /** This method is called from within the constructor to
    * initialize the form.
    */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
   private void initComponents() {

      // Creates every widget up front. The plain texts set below are placeholders that initRes
      // replaces with bundle strings.
      _jSortByLabel1 = new JLabel();
      _jSortCombo1 = new JComboBox();
      _jSortOrderCombo1 = new JComboBox();
      _jFilterControlsPanel = new JPanel();
      _jMinimumLift = new JLabel();
      _jMinimumLiftValue = new JSpinner();
      _jMinimumSupport = new JLabel();
      _jMinimumSupportValue = new JSpinner();
      _jMinimumConfidence = new JLabel();
      _jMinimumConfidenceValue = new JSpinner();
      _jMaximumItems = new JLabel();
      _jMaximumItemsValue = new JSpinner();
      _jMinimumItems = new JLabel();
      _jMinimumItemsValue = new JSpinner();
      _jChkBoxUseFilter = new JCheckBox();
      _jFetchSizeLabel = new JLabel();
      _jFetchSizeValue = new JSpinner();
      _jApplyFilterButton = new JButton();
      _jExpandButton = new JButton();
      _jItemFilterComponent = new ComponentWithTitlebar();

      _jSortByLabel1.setText("Sort by:");


      // initRes later casts this border to TitledBorder to replace its title, so it must stay a
      // titled border.
      _jFilterControlsPanel.setBorder(BorderFactory.createTitledBorder("Filter"));
      _jMinimumLift.setText("Minimum Lift (%):");
      _jMinimumSupport.setText("Minimum Support (%):");
      _jMinimumConfidence.setText("Minimum Confidence (%):");
      _jMaximumItems.setText("Maximum Items Per Rule:");
      _jMinimumItems.setText("Miniimum Items Per Rule:");

      // Labels sit in the left column and their spinners in the right. The item-count rows are
      // separate label/spinner pairs below the percentage rows.
      GroupLayout _jFilterControlsPanelLayout = new GroupLayout(_jFilterControlsPanel);
      _jFilterControlsPanel.setLayout(_jFilterControlsPanelLayout);
      _jFilterControlsPanelLayout.setHorizontalGroup(
      _jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
                      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(_jMinimumLift, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jMinimumConfidence, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                          .addComponent(_jMinimumSupport, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                          .addComponent(_jMinimumConfidenceValue)
                          .addComponent(_jMinimumSupportValue)
                          .addComponent(_jMinimumLiftValue, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)))
                  .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
                      .addComponent(_jMaximumItems, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(_jMaximumItemsValue, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                  .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
                      .addComponent(_jMinimumItems, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(_jMinimumItemsValue, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)))
              .addContainerGap())
      );
            
      // Linking sizes gives every threshold label one shared width and every spinner another, so
      // the two columns stay aligned.
      _jFilterControlsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jMaximumItems, _jMinimumConfidence, _jMinimumItems, _jMinimumLift, _jMinimumSupport});

      _jFilterControlsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jMaximumItemsValue, _jMinimumConfidenceValue, _jMinimumItemsValue, _jMinimumLiftValue, _jMinimumSupportValue});

      // The vertical group ends in a growable gap, so extra height collects below the last spinner
      // row.
      _jFilterControlsPanelLayout.setVerticalGroup(
      _jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
              .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(_jMinimumLift)
                  .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
                      .addComponent(_jMinimumLiftValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                      .addGap(4, 4, 4)
                      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(_jMinimumSupportValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jMinimumSupport))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(_jMinimumConfidenceValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jMinimumConfidence))))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(_jMaximumItemsValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(_jMaximumItems))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(_jMinimumItems)
                  .addComponent(_jMinimumItemsValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );


      _jChkBoxUseFilter.setText("Use filter");
      _jChkBoxUseFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      _jChkBoxUseFilter.setMargin(new Insets(0, 0, 0, 0));

      _jFetchSizeLabel.setText("Fetch Size:");


      _jApplyFilterButton.setText("Query");
      // A fixed 87x23 size keeps Query and More/Hide the same width, whatever text and icon
      // initRes puts on them.
      _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
      _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
      _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));


      _jExpandButton.setText("More");
      _jExpandButton.setMaximumSize(new Dimension(87, 23));
      _jExpandButton.setMinimumSize(new Dimension(87, 23));
      _jExpandButton.setPreferredSize(new Dimension(87, 23));

      // The top row holds the labels, the sort combo and fetch-size spinner, and the order combo.
      // A stretchable gap then pushes Query and More/Hide to the right. Below, the threshold panel
      // and checkbox sit beside the item filter component, which takes the remaining width.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                          .addComponent(_jFetchSizeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                          .addComponent(_jSortByLabel1, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                          .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jFetchSizeValue, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 442, Short.MAX_VALUE)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                          .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                  .addGroup(layout.createSequentialGroup()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                          .addComponent(_jFilterControlsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jChkBoxUseFilter, GroupLayout.PREFERRED_SIZE, 242, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(_jItemFilterComponent, GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE)))
              .addContainerGap()
          )
      );
      // Query sits at the top and More/Hide 40 pixels down, both level with the sort and
      // fetch-size rows. The filter section follows beneath.
      layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                      .addGap(40, 40, 40)
                      .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addGroup(layout.createSequentialGroup()
                      .addContainerGap()
                      .addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addGroup(layout.createSequentialGroup()
                      .addContainerGap()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(_jSortByLabel1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                          .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                          .addComponent(_jFetchSizeLabel)
                          .addComponent(_jFetchSizeValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addGroup(layout.createSequentialGroup()
                      .addComponent(_jChkBoxUseFilter, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(_jFilterControlsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addComponent(_jItemFilterComponent, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
              .addContainerGap()
          )
      );
   }// </editor-fold>
   
    
   /** 
    * Initialize the resource bundle values into the corresponding UI labels
    */
   public void initRes() {
      // Action
      _jApplyFilterButton.setText(ARRulesLrb.get("QUERY"));
      // StringUtils.getMnemonic turns the bundle's mnemonic entry into the key given to the
      // button. Each labelled control below follows the same pattern.
      _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("QUERY.mnemonic")));
      _jApplyFilterButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("QUERY"));
      _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("QUERY.ada"));
      _jApplyFilterButton.setIcon(getIcon());

      _jFetchSizeLabel.setText(ARRulesLrb.get("FETCH_SIZE"));
      _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("FETCH_SIZE.mnemonic")));
      _jFetchSizeLabel.getAccessibleContext().setAccessibleName(ARRulesLrb.get("FETCH_SIZE"));
      _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("FETCH_SIZE.ada"));
      // setLabelFor lets the label's mnemonic move keyboard focus to the spinner.
      _jFetchSizeLabel.setLabelFor(_jFetchSizeValue);
      // The tooltip joins the description and the allowed-range text with a newline.
      _jFetchSizeValue.setToolTipText(ARRulesLrb.get("FETCH_SIZE.ada")+ "\n" + ARRulesLrb.get("FETCH_SIZE_RANGE"));
              
      // Labels
      _jMinimumLift.setText(ARRulesLrb.get("MINIMUM_LIFT"));
      _jMinimumLift.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MINIMUM_LIFT.mnemonic")));
      _jMinimumLift.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MINIMUM_LIFT"));
      _jMinimumLift.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MINIMUM_LIFT.ada"));
      _jMinimumLift.setLabelFor(_jMinimumLiftValue);
      _jMinimumLiftValue.setToolTipText(ARRulesLrb.get("MINIMUM_LIFT.ada"));

      _jMinimumConfidence.setText(ARRulesLrb.get("MINIMUM_CONFIDENCE"));
      _jMinimumConfidence.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MINIMUM_CONFIDENCE.mnemonic")));
      _jMinimumConfidence.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MINIMUM_CONFIDENCE"));
      _jMinimumConfidence.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MINIMUM_CONFIDENCE.ada"));
      _jMinimumConfidence.setLabelFor(_jMinimumConfidenceValue);
      _jMinimumConfidenceValue.setToolTipText(ARRulesLrb.get("MINIMUM_CONFIDENCE.ada"));

      _jMinimumSupport.setText(ARRulesLrb.get("MINIMUM_SUPPORT"));
      _jMinimumSupport.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MINIMUM_SUPPORT.mnemonic")));
      _jMinimumSupport.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MINIMUM_SUPPORT"));
      _jMinimumSupport.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MINIMUM_SUPPORT.ada"));
      _jMinimumSupport.setLabelFor(_jMinimumSupportValue);
      _jMinimumSupportValue.setToolTipText(ARRulesLrb.get("MINIMUM_SUPPORT.ada"));
      
      _jMaximumItems.setText(ARRulesLrb.get("MAXIMUM_ITEMS_RULE"));
      _jMaximumItems.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MAXIMUM_ITEMS_RULE.mnemonic")));
      _jMaximumItems.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MAXIMUM_ITEMS_RULE"));
      _jMaximumItems.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MAXIMUM_ITEMS_RULE.ada"));
      _jMaximumItems.setLabelFor(_jMaximumItemsValue);
      _jMaximumItemsValue.setToolTipText(ARRulesLrb.get("MAXIMUM_ITEMS_RULE.ada"));
      
      _jMinimumItems.setText(ARRulesLrb.get("MINIMUM_ITEMS_RULE"));
      _jMinimumItems.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MINIMUM_ITEMS_RULE.mnemonic")));
      _jMinimumItems.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MINIMUM_ITEMS_RULE"));
      _jMinimumItems.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MINIMUM_ITEMS_RULE.ada"));
      _jMinimumItems.setLabelFor(_jMinimumItemsValue);
      _jMinimumItemsValue.setToolTipText(ARRulesLrb.get("MINIMUM_ITEMS_RULE.ada"));
      
      _jSortByLabel1.setText(ARRulesLrb.get("SORT_BY"));
      _jSortByLabel1.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("SORT_BY.mnemonic")));
      _jSortByLabel1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("SORT_BY"));
      _jSortByLabel1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("SORT_BY.ada"));
      _jSortByLabel1.setLabelFor(_jSortCombo1);
      // The combo items are the constant label objects themselves, which the identity checks in
      // setSortState depend on. Lift is the initial choice.
      _jSortCombo1.setModel(new DefaultComboBoxModel(RULES_SORT_COMBO_VALUES));
      _jSortCombo1.setSelectedItem(SORT_BY_LIFT);
      _jSortCombo1.setToolTipText(ARRulesLrb.get("SORT_BY.ada"));
      
      // Combo
      _jSortOrderCombo1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ORDER"));
      _jSortOrderCombo1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ORDER_ada"));
      // The order combo also holds the constant objects, starting at descending.
      _jSortOrderCombo1.setModel(new DefaultComboBoxModel(SORT_ORDER_COMBO_VALUES));
      _jSortOrderCombo1.setSelectedItem(ORDER_BY_DESCENDING);
      _jSortOrderCombo1.setToolTipText(ARRulesLrb.get("ORDER_ada"));

      // Expand Button
      _jExpandButton.setIcon(getExpandIcon());
      _jExpandButton.setText(ARRulesLrb.get("MORE"));
      _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MORE"));
      _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MORE.ada"));
      _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MORE.mnemonic")));
      // Puts the text before the icon. The expand handler repeats this every time it swaps the
      // icon and text.
      _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);

      
      // Spinners.
      _jFetchSizeValue.setModel(new SpinnerNumberModel(_modelViewerPrefenceSettings.getFetchSizeARModel(),
        1, Integer.MAX_VALUE, 100));
      // Fetch size starts from the viewer preference and steps by 100 from a minimum of 1. Both
      // item-count spinners start from the stored filter preferences and step by 1 within
      // 1..Integer.MAX_VALUE.
      _jMaximumItemsValue.setModel(new SpinnerNumberModel(_arRulesFilterSettings.getMaximumItems(),
        1, Integer.MAX_VALUE, 1));
      _jMinimumItemsValue.setModel(new SpinnerNumberModel(_arRulesFilterSettings.getMinimumItems(),
        1, Integer.MAX_VALUE, 1));
      // Confidence is stored as a fraction but shown as a percent: a stored 0.25 appears as 25.0,
      // bounded to 0..100 in steps of 1. The Query path divides by 100 again.
      _jMinimumConfidenceValue.setModel(new SpinnerNumberModel(_arRulesFilterSettings.getMinimumConfidence()*100.0,
        0.0, 100.0, 1.0));
      // Try to avoid scientific notation
      _jMinimumConfidenceValue.setEditor(new JSpinner.NumberEditor(_jMinimumConfidenceValue, "#,##0.######;(#)"));
          
      // Lift is shown unscaled, with a minimum of 0 and no upper bound, since the maximum is null.
      _jMinimumLiftValue.setModel(new SpinnerNumberModel(_arRulesFilterSettings.getMinimumLift(),
        0.0, null, 1.0));
      // Try to avoid scientific notation
      _jMinimumLiftValue.setEditor(new JSpinner.NumberEditor(_jMinimumLiftValue, "#,##0.######;(#)"));
      
      // Support uses the same fraction-to-percent scaling as confidence: 0.05 shows as 5.0.
      _jMinimumSupportValue.setModel(new SpinnerNumberModel(_arRulesFilterSettings.getMinimumSupport()*100.0,
        0.0, 100.0, 1.0));
      // Try to avoid scientific notation
      _jMinimumSupportValue.setEditor(new JSpinner.NumberEditor(_jMinimumSupportValue, "#,##0.######;(#)"));
      
      _jChkBoxUseFilter.setText(ARRulesLrb.get("FILTER_USE_FILTER"));
      _jChkBoxUseFilter.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("FILTER_USE_FILTER.mnemonic")));
      _jChkBoxUseFilter.getAccessibleContext().setAccessibleName(ARRulesLrb.get("FILTER_USE_FILTER"));
      _jChkBoxUseFilter.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("FILTER_USE_FILTER.ada"));
      ((TitledBorder)_jFilterControlsPanel.getBorder()).setTitle(
        ARRulesLrb.get("FILTER_BORDER_TITLE"));
      // showExtraFilterControls never touches the fetch-size controls, so they stay visible while
      // the filter section is collapsed.
      _jFetchSizeValue.setVisible(true);
      _jFetchSizeLabel.setVisible(true);
   }
    
    // <editor-fold defaultstate="collapsed" desc=" JFormBuilder Generated ">
    private JButton _jApplyFilterButton;
    private JCheckBox _jChkBoxUseFilter;
    private JButton _jExpandButton;
    private JLabel _jFetchSizeLabel;
    private JSpinner _jFetchSizeValue;
    private JPanel _jFilterControlsPanel;
    /**
     * Titled wrapper whose content, label and control bar are set up in initUI around the item
     * table.
     */
    private ComponentWithTitlebar<JComponent>  _jItemFilterComponent;
    private JLabel _jMaximumItems;
    private JSpinner _jMaximumItemsValue;
    private JLabel _jMinimumConfidence;
    private JSpinner _jMinimumConfidenceValue;
    private JLabel _jMinimumItems;
    private JSpinner _jMinimumItemsValue;
    private JLabel _jMinimumLift;
    private JSpinner _jMinimumLiftValue;
    private JLabel _jMinimumSupport;
    private JSpinner _jMinimumSupportValue;
    private JLabel _jSortByLabel1;
    private JComboBox _jSortCombo1;
    private JComboBox _jSortOrderCombo1;
    // </editor-fold>
    
   public void initUI() {

      // Only _bothIcon is checked, so all three item-type icons are loaded together by the first
      // panel and reused by later ones.
      if (_bothIcon==null) {
         _bothIcon=
         UIResourceHelper.getImageIcon(getClass(),
                           ARRulesLrb.get("BOTH_ITEM_ICON"));
         
         _associationIcon=
         UIResourceHelper.getImageIcon(getClass(),
                           ARRulesLrb.get("ASSOCIATION_ITEM_ICON"));

         _conditionIcon=
         UIResourceHelper.getImageIcon(getClass(),
                           ARRulesLrb.get("CONDITION_ITEM_ICON"));

      }

      // Registering the renderer with the shared tooltip manager lets the tooltips of the
      // type-combo labels appear.
      ToolTipManager.sharedInstance().registerComponent(_comboRenderer);

      // The model must be installed before setupItemsTable runs, because that method configures
      // columns 0 to 2 of the resulting column model.
      _filterItemTableModel = new ARItemTableModel(false);
      _jItemFilterTable.setModel(_filterItemTableModel);
      
      JScrollPane sp = new JScrollPane(_jItemFilterTable);
      _jItemFilterComponent.setComponent(sp);
      
      JLabel comLabel = new JLabel(ARRulesLrb.get("ITEM_FILTER_LBL"));
      _jItemFilterComponent.setLabel(comLabel);
      
      ControlBar ctrlBar = new ControlBar();
      // Creates the item buttons. They must exist before enableAllControls and
      // enableAdvFilterControls run below, since both call setEnabled on them.
      installItemFilterActions(ctrlBar);
      
      _jItemFilterComponent.setControlBar(ctrlBar);
      
      setupItemsTable();

      _jApplyFilterButton.addActionListener(
       new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _jApplyFilterButton_actionPerformed(e);
        }
      });
      
      _jExpandButton.addActionListener(
       new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          _jExpandButton_actionPerformed(e);
        }
      });
      
      _jChkBoxUseFilter.addActionListener(
       new ActionListener() {
        public void actionPerformed(ActionEvent e) {
           _jChkBoxUseFilter_actionPerformed(e);
        }
      });

      // Start-up state: every main control enabled, the extra section hidden, and the sort combo
      // refilled. Then the threshold controls and item buttons are disabled, matching the
      // unselected checkbox.
      enableAllControls(true);
      
      showExtraFilterControls(false);

      // Installs a fresh model over the same constant labels. The combo falls back to its first
      // entry, lift, until loadStateAttributes selects the stored one.
      setupComboAttributeNames();

      enableAdvFilterControls(false);
      
      // Visibility changed above, so the layout's cached sizes are discarded and recomputed.
      GroupLayout layout = (GroupLayout)getLayout();
      layout.invalidateLayout(this);
     
   }
   
   /**
    * Unlike the other values, which reach the setting only on Query, the use-filter flag is
    * written into _filterSetting at once. That object exists from construction onward.
    */
   private void _jChkBoxUseFilter_actionPerformed(ActionEvent e) {
      boolean useFilter = _jChkBoxUseFilter.isSelected();
      
      enableAdvFilterControls(useFilter);
      _filterSetting.setUseFilterSpecification(useFilter);
   }
   
   /**
    * Switches the threshold labels, spinners and add button to the given state.
    * enableItemFilterControls then recomputes the selection-based buttons from the current
    * selection and checkbox.
    */
   private void enableAdvFilterControls(boolean flag) {
      _jMaximumItems.setEnabled(flag);
      _jMaximumItemsValue.setEnabled(flag);
      _jMinimumItems.setEnabled(flag); 
      _jMinimumItemsValue.setEnabled(flag);
      _jMinimumConfidence.setEnabled(flag);
      _jMinimumConfidenceValue.setEnabled(flag);
      _jMinimumLift.setEnabled(flag);
      _jMinimumLiftValue.setEnabled(flag);
      _jMinimumSupport.setEnabled(flag);
      _jMinimumSupportValue.setEnabled(flag);
      _jMinimumConfidence.setEnabled(flag);
      _jMinimumConfidence.setEnabled(flag);
      _jMinimumConfidence.setEnabled(flag);
      _addItemBtn.setEnabled(flag);
      enableItemFilterControls();
   }

   /**
    * Builds the five item-table buttons on the control bar. Each selection-based action uses model
    * indices for the change and the first selected view row to restore a selection afterwards.
    */
   private void installItemFilterActions(ControlBar ctrlBar) {

      _addItemBtn = 
         new JButton(OracleIcons.getIcon("add.png"));

      _addItemBtn.setToolTipText(ARRulesLrb.get("ADD_ITEM_ICON_ada"));
      _addItemBtn.getAccessibleContext().setAccessibleName(
        ARRulesLrb.get("ADD_ITEM_ICON_NAME"));
      _addItemBtn.getAccessibleContext().setAccessibleDescription(
        ARRulesLrb.get("ADD_ITEM_ICON_ada"));

      _addItemBtn.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               // Each click opens a new dialog. It receives the shared table model, the table and
               // the rules viewer state so it can add items.
               AddItemFilterDialog dialog=new AddItemFilterDialog();
               dialog.invoke(_context, _filterItemTableModel, _jItemFilterTable,
                             _mainPanel._rulesViewerPanel._state);
            }
         });

      ctrlBar.add(_addItemBtn);
      
      _removeItemBtn =
         new JButton(OracleIcons.getIcon("delete.png"));
      
      _removeItemBtn.setToolTipText(ARRulesLrb.get("REMOVE_ITEM_ICON_ada"));

      _removeItemBtn.getAccessibleContext().setAccessibleName(
        ARRulesLrb.get("REMOVE_ITEM_ICON_NAME"));

      _removeItemBtn.getAccessibleContext().setAccessibleDescription(
        ARRulesLrb.get("REMOVE_ITEM_ICON_ada"));

      _removeItemBtn.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               // Model indices are needed because the table is sorted, so view order can differ
               // from model order.
               int[] selRows=
                  _jItemFilterTable.getSelectedRowsInModel();
            
               if (selRows.length>0) {
                  // getSelectedRows returns view indices in ascending order, so this is the
                  // topmost selected row on screen.
                  int firstViewRow=_jItemFilterTable.getSelectedRows()[0];
                  ((ARItemTableModel)_jItemFilterTable.getModel()).
                      removeSelectedRows(selRows);
                  // Selects the row just above the removed block, or row 0. For example, removing
                  // view rows 3 and 4 selects row 2. Every row above the first removed one
                  // survives, so this index stays in range.
                  int nextSelectedRow=(firstViewRow-1>=0)?firstViewRow-1:0;
                  // setTableSelection does nothing if the removal left the table empty.
                  setTableSelection(nextSelectedRow);
               }
            }
         });

      ctrlBar.add(_removeItemBtn);

      _bothItemBtn =
         new JButton(_bothIcon);
      
      _bothItemBtn.setToolTipText(ARRulesLrb.get("BOTH_ITEM_ICON_ada"));

      _bothItemBtn.getAccessibleContext().setAccessibleName(
        ARRulesLrb.get("BOTH_ITEM_ICON_NAME"));

      _bothItemBtn.getAccessibleContext().setAccessibleDescription(
        ARRulesLrb.get("BOTH_ITEM_ICON_ada"));

      _bothItemBtn.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               int[] selRows=
                  _jItemFilterTable.getSelectedRowsInModel();

               if (selRows.length>0) {
                  // The model codes are 0 for both, 1 for condition and 2 for association, as
                  // noted in these handlers. Afterwards the first previously selected view row is
                  // selected again.
                  int firstViewRow=_jItemFilterTable.getSelectedRows()[0];
                  // 0: both
                  ((ARItemTableModel)_jItemFilterTable.getModel()).
                      setFilterActionForSelected(0,
                                                 selRows);
                                                 
                  setTableSelection(firstViewRow);
               }
            }
         });

      ctrlBar.add(_bothItemBtn);

      _associationItemBtn =
         new JButton(_associationIcon);

      _associationItemBtn.setToolTipText(ARRulesLrb.get("ASSOCIATION_ITEM_ICON_ada"));
      
      _associationItemBtn.getAccessibleContext().setAccessibleName(
        ARRulesLrb.get("ASSOCIATION_ITEM_ICON_NAME"));

      _associationItemBtn.getAccessibleContext().setAccessibleDescription(
        ARRulesLrb.get("ASSOCIATION_ITEM_ICON_ada"));

      _associationItemBtn.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               int[] selRows=
                  _jItemFilterTable.getSelectedRowsInModel();

               if (selRows.length>0) {
                  // Association is code 2. The model changes the type of every selected row, then
                  // the top selected view row is reselected.
                  int firstViewRow=_jItemFilterTable.getSelectedRows()[0];
                  // 2: association
                  ((ARItemTableModel)_jItemFilterTable.getModel()).
                      setFilterActionForSelected(2,
                                                 selRows);

                  setTableSelection(firstViewRow);
               }
            }
         });

      ctrlBar.add(_associationItemBtn);

      _conditionItemBtn =
         new JButton(_conditionIcon);
         
      _conditionItemBtn.setToolTipText(ARRulesLrb.get("CONDITION_ITEM_ICON_ada"));

      _conditionItemBtn.getAccessibleContext().setAccessibleName(
        ARRulesLrb.get("CONDITION_ITEM_ICON_NAME"));

      _conditionItemBtn.getAccessibleContext().setAccessibleDescription(
        ARRulesLrb.get("CONDITION_ITEM_ICON_ada"));

      _conditionItemBtn.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               int[] selRows=
                  _jItemFilterTable.getSelectedRowsInModel();

               if (selRows.length>0) {
                  // Condition is code 1, applied to all selected model rows, with the top selected
                  // view row reselected afterwards.
                  int firstViewRow=_jItemFilterTable.getSelectedRows()[0];
                  // 1: condition
                  ((ARItemTableModel)_jItemFilterTable.getModel()).
                     setFilterActionForSelected(1,
                                                selRows);

                  setTableSelection(firstViewRow);
               }
            }
         });

      ctrlBar.add(_conditionItemBtn);
      
      ListSelectionModel rowSM=_jItemFilterTable.getSelectionModel();
         
      // All item buttons start disabled. enableAdvFilterControls, enableItemFilterControls and the
      // selection handler turn them on later.
      _addItemBtn.setEnabled(false);      
      _removeItemBtn.setEnabled(false);
      _conditionItemBtn.setEnabled(false);
      _associationItemBtn.setEnabled(false);
      _bothItemBtn.setEnabled(false);
      
   }

   /**
    * Selects a single row and scrolls it into view. On an empty table nothing is done, since any
    * index would be out of range.
    */
   private void setTableSelection(int selectedRow) {
      if (_jItemFilterTable.getRowCount()>0) {
         _jItemFilterTable.setRowSelectionInterval(selectedRow, selectedRow);
         _jItemFilterTable.scrollToSelection();
      }
   }

   /**
    * Lazily loads the shared Query icon once for all panels.
    */
   public Icon getIcon() {
      if (_icon==null) {
         _icon=UIResourceHelper.getImageIcon(getClass(),ARRulesLrb.get("QUERY_ICON"));
      }

      return _icon;
   }

   public Icon getExpandIcon() {
      if (_expandIcon==null) {
         _expandIcon=UIResourceHelper.getImageIcon(getClass(),ARRulesLrb.get("EXPAND_ICON"));
      }

      return _expandIcon;
   }

   public Icon getCollapseIcon() {
      if (_collapseIcon==null) {
         _collapseIcon=UIResourceHelper.getImageIcon(getClass(),ARRulesLrb.get("COLLAPSE_ICON"));
      }

      return _collapseIcon;
   }

   
   /**
    * Gives the panel a default setting so the controls have values before setupUI.
    * loadStateAttributes expects the sort specification to have a row 0.
    */
   private void initializeUIState() throws Exception {
         // Ensure proper state is set.
         _filterSetting = new ARRulesFilterSetting();
         loadStateAttributes();
   }

   /**
    * Called by the owner once a real setting is available. It adapts the item table to the model,
    * copies the setting into the controls, enables them and marks the panel loaded.
    */
   public void setupUI(ARRulesFilterSetting filterSetting) {
      _filterSetting=filterSetting;
      adjustColumnsInItemsTable();
      loadStateAttributes();
      enableAllControls(true);
      setLoaded(true);
   }
   
   private void setLoaded(boolean loaded) {
      _loaded = loaded;
   }

   /**
    * Loading state is owned by the main panel; this only forwards it.
    */
   public boolean isLoading() {
     return _mainPanel.isLoading();
   }

   public boolean isLoaded() {
      return _loaded;
   }

   private void setNumber(JSpinner spinner, Number value) {
      spinner.setValue(value);
   }

   /**
    * The cast holds because every spinner gets a SpinnerNumberModel in initRes.
    */
   private Number getNumber(JSpinner spinner) {
      return(Number)spinner.getValue();
   }

   
   /**
    * Adapts the item table to the viewer state of the current model: which columns to show and how
    * item names are displayed.
    */
   private void adjustColumnsInItemsTable() {
      ARRulesViewerState arRulesViewerState=_mainPanel.getARRulesViewerState();
      // adjust columns in item table accordingly....
      
      if (arRulesViewerState.isOnlyOneConstantValueInModelItems()) {
         // Hides column 1 when the viewer state reports a single constant value among the model
         // items, and shows all columns otherwise.
         _jItemFilterTable.setHiddenColumns(new int[] { 1 } );
      }
      else
      {
         _jItemFilterTable.setHiddenColumns(new int[0] );
      }

      // If all items come from one column that does have sub-names, only the sub-name is shown. If
      // there are no sub-name columns, only the name is shown, whatever the count. Several columns
      // with sub-names get name and sub-name.
      if (arRulesViewerState.isOnlyOneColumnNameInModelItems() &&
        !arRulesViewerState.isNoSubNameColumnsInModelItems()) {
         _nameDisplay=ARItemTableModel.NAME_DISPLAY.SUB_NAME_ONLY;
      }
      else if (arRulesViewerState.isNoSubNameColumnsInModelItems()) {
         _nameDisplay=ARItemTableModel.NAME_DISPLAY.NAME_ONLY;
      }
      else {
         _nameDisplay=ARItemTableModel.NAME_DISPLAY.NAME_SUBNAME;
      }
      
      ((ARItemTableModel)_jItemFilterTable.getModel()).
          setNameDisplay(_nameDisplay);

   }
   
   private void setupItemsTable() {
      // The table is sorted on column 0, with all columns resized together as the table width
      // changes.
      _jItemFilterTable.setSorted(true);
      _jItemFilterTable.setSortColumn(0,true);
      _jItemFilterTable.setAutoResizeMode(
        javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
      
      // field width
      TableColumnModel columnModel = _jItemFilterTable.getColumnModel();

      // Under AUTO_RESIZE_ALL_COLUMNS these preferred widths of 200, 100 and 100 mainly set the
      // starting proportions.
      columnModel.getColumn(0).setPreferredWidth(200);
      columnModel.getColumn(1).setPreferredWidth(100);
      columnModel.getColumn(2).setPreferredWidth(100);

      JLabel bothLabel =
         new JLabel(ARRulesLrb.get("FILTER_BOTH"),_bothIcon,SwingConstants.LEADING);
      
      JLabel assocLabel =
         new JLabel(ARRulesLrb.get("FILTER_ASSOCIATION"),_associationIcon,
         SwingConstants.LEADING);
         
      JLabel condLabel =
         new JLabel(ARRulesLrb.get("FILTER_CONDITION"),_conditionIcon,
         SwingConstants.LEADING);

      // The labels are listed as both, condition, association, the same order as the codes 0, 1
      // and 2 used by the toolbar buttons.
      JLabel[] elements=new JLabel[] {bothLabel, condLabel, assocLabel};
      JComboBox itemSetTypes=new JComboBox();
      itemSetTypes.setModel(new DefaultListComboBoxModel(elements));
      itemSetTypes.setRenderer(_comboRenderer);
                
      TableColumn typeCol=columnModel.getColumn(2);
      // Column 2 is edited through the icon-label combo and drawn by a JLabel renderer. Edited
      // values are these JLabels, whose text formatValue reads for tooltips.
      typeCol.setCellEditor(new DefaultCellEditor(itemSetTypes));
      typeCol.setCellRenderer(new JLabelTableCellRenderer());

      // SM.      
      ListSelectionModel rowSM = _jItemFilterTable.getSelectionModel();
      // Keeps the item buttons in step with the table selection.
      rowSM.addListSelectionListener(
      new SelectedItemSelectionHandler());
   }

   /**
    * Copies the current setting into the controls. Confidence and support are scaled from fraction
    * to percent (0.05 becomes 5.0), while lift and the counts are copied as is. The sort combos
    * reflect sort row 0 only.
    */
   private void loadStateAttributes() {


      // Filter values.
      setNumber(_jFetchSizeValue, _filterSetting.getFetchSize());
      setNumber(_jMaximumItemsValue, _filterSetting.getMaxRuleLength());
      setNumber(_jMinimumItemsValue, _filterSetting.getMinRuleLength());
      
      setNumber(_jMinimumConfidenceValue, 
                 _filterSetting.getMinConfidence()*100);

      setNumber(_jMinimumLiftValue, _filterSetting.getMinLift());
      
      setNumber(_jMinimumSupportValue, 
                   (_filterSetting.getMinSupport()*100));
      

      // presentation attributes
      _jSortCombo1.setSelectedItem(getSortState(0));
      _jSortOrderCombo1.setSelectedItem(getSortOrderState(0));
   }


   /*******************************************************************************
      State
   *******************************************************************************/

   private boolean getSortEnabled(int row) {
      // Reads whether the given sort row is marked in use.
      return((SortSpec)_filterSetting.
         getSortSpecification().get(row)).isUseIt();
   }
   
   /**
    * Maps the stored attribute name to its combo label using ==. Names stored by setSortState are
    * string literals, which the language interns, so they match the literals here. An unmatched
    * name trips the assertion when assertions are on; otherwise it yields "Unrecognized", which
    * selects nothing in the combo.
    */
   private String getSortState(int row) {
      String sortState = "";
      SortSpec ss =
       (SortSpec)_filterSetting.getSortSpecification().get(row);
      if (ss.getAttributeName() == "NUMBER_OF_ITEMS") {
         sortState = SORT_BY_ITEM;
      } else if(ss.getAttributeName() == "RULE_CONFIDENCE") {
         sortState = SORT_BY_CONFIDENCE;
      } else if(ss.getAttributeName() == "RULE_LIFT") {
         sortState = SORT_BY_LIFT;
      } else if(ss.getAttributeName() == "RULE_SUPPORT") {
         sortState = SORT_BY_SUPPORT;
      } else {
         assert false: "Unrecognized sorting attribute selection";
         sortState = "Unrecognized";
      }
      return sortState;
   }

   /**
    * Maps the stored direction to its order label. An unknown direction trips the assertion when
    * enabled; otherwise "Unrecognized" is returned, which is not in the combo, so the selection
    * stays as it was.
    */
   private String getSortOrderState(int row) {
      String sortOrderState = "";
      SortSpec ss =
          (SortSpec)_filterSetting.getSortSpecification().get(row);

         if (ss.getSortDirection() == SortSpec.SORT_DECENDING) {
         sortOrderState = ORDER_BY_DESCENDING;
      } else if (ss.getSortDirection() == SortSpec.SORT_ASCENDING) {
         sortOrderState = ORDER_BY_ASCENDING;
      } else {
         assert false: "Unrecognized sort order selection";
         sortOrderState = "Unrecognized";
      }
      return sortOrderState;
   }

   /**
    * Writes the selected labels back into the given sort row. Both labels must be the constant
    * objects held by the combos. Anything else throws, and the worker catches it and reports it as
    * a failure.
    */
   private void setSortState(int row, boolean enabled, String sortState,
                             String sortOrderState) throws Exception {
      SortSpec ss =
         (SortSpec)_filterSetting.getSortSpecification().get(row);
      ss.setUseIt(enabled);
      if (sortState == SORT_BY_LIFT) {
         ss.setAttributeName("RULE_LIFT");
      } else if (sortState == SORT_BY_CONFIDENCE) {
         ss.setAttributeName("RULE_CONFIDENCE");
      } else if (sortState == SORT_BY_SUPPORT) {
         ss.setAttributeName("RULE_SUPPORT");
      } else if (sortState == SORT_BY_ITEM) {
         ss.setAttributeName("NUMBER_OF_ITEMS");
      } else {
         throw new Exception("Unrecognized sort value selection: "
                             + sortState);
      }

      if (sortOrderState == ORDER_BY_DESCENDING) {
         ss.setSortDirection(SortSpec.SORT_DECENDING);
      } else if (sortOrderState == ORDER_BY_ASCENDING) {
         ss.setSortDirection(SortSpec.SORT_ASCENDING);
      } else {
         throw new Exception("Unrecognized sort order selection: "
                             + sortOrderState);
      }
   }
   
   protected void _jApplyFilterButton_actionPerformed(ActionEvent e) {
      try {
         // Query stays disabled while the request is handled. Only the failure paths in finished
         // re-enable it. After success, enableAllControls(true), reached from setupUI or
         // setLoading(false), turns it back on.
         _jApplyFilterButton.setEnabled(false);

         // The spinner values are saved to preferences first, with percentages turned back into
         // fractions (25.0 becomes 0.25). This happens even if validation below then fails.
         _arRulesFilterSettings.setMaximumItems(getNumber(_jMaximumItemsValue).intValue());
         _arRulesFilterSettings.setMinimumItems(getNumber(_jMinimumItemsValue).intValue());
         _arRulesFilterSettings.
             setMinimumConfidence(getNumber(_jMinimumConfidenceValue).doubleValue()/100.0);
         _arRulesFilterSettings.setMinimumLift(getNumber(_jMinimumLiftValue).doubleValue());
         _arRulesFilterSettings.setMinimumSupport(
            getNumber(_jMinimumSupportValue).doubleValue()/100.0);

         // construct and finished are called directly rather than through start, so both run on
         // the current thread, finished after construct.
         ValidateUpdateState validator = new ValidateUpdateState();
         validator.construct();
         validator.finished();

      } catch (Exception ex) {
         // Covers exceptions thrown before the worker runs, such as from the preference setters.
         // Query is not re-enabled on this path.
         ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
            ex, ARRulesLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
            ARRulesLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
      }
   }
   

   /**
    * Toggles the filter section. The button shows More with the expand icon while the section is
    * hidden, and Hide with the collapse icon while it is shown.
    */
   protected void _jExpandButton_actionPerformed(ActionEvent e) {
      if (_filterExpanded) {
         _filterExpanded = false;
         showExtraFilterControls(_filterExpanded);

         _jExpandButton.setIcon(getExpandIcon());
         _jExpandButton.setText(ARRulesLrb.get("MORE"));
         _jExpandButton.getAccessibleContext().setAccessibleName(
         ARRulesLrb.get("MORE"));
         _jExpandButton.getAccessibleContext().setAccessibleDescription(
         ARRulesLrb.get("MORE.ada"));
         _jExpandButton.setMnemonic(StringUtils.getMnemonic(
         ARRulesLrb.get("MORE.mnemonic")));
         _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      } else {
         _filterExpanded = true;
         showExtraFilterControls(_filterExpanded);

         _jExpandButton.setIcon(getCollapseIcon());
         _jExpandButton.setText(ARRulesLrb.get("HIDE"));
         _jExpandButton.getAccessibleContext().setAccessibleName(
         ARRulesLrb.get("HIDE"));
         _jExpandButton.getAccessibleContext().setAccessibleDescription(
         ARRulesLrb.get("HIDE.ada"));
         _jExpandButton.setMnemonic(StringUtils.getMnemonic(
         ARRulesLrb.get("HIDE.mnemonic")));
         _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      }
   }

   /**
    * Shows or hides the threshold panel, the checkbox and the item component together. The sort
    * and fetch-size controls are never affected.
    */
   private void showExtraFilterControls(boolean show) {
      this._jFilterControlsPanel.setVisible(show);
      this._jChkBoxUseFilter.setVisible(show);
      this._jItemFilterComponent.setVisible(show);
   }
   
   /**
    * Enables or disables the main controls, for example around loading. The threshold controls
    * follow only while the checkbox is selected, so with the filter off they stay disabled when
    * loading ends.
    */
   private void enableAllControls(boolean isEnabled) {

      _jApplyFilterButton.setEnabled(isEnabled);
      _jFetchSizeValue.setEnabled(isEnabled);
      _jFetchSizeLabel.setEnabled(isEnabled);
      _jItemFilterComponent.setEnabled(isEnabled);

      if (_jChkBoxUseFilter.isSelected()) {
         // filter controls follow only while the filter is in use
         enableAdvFilterControls(isEnabled);
      } 
      
      _jSortByLabel1.setEnabled(isEnabled);
      _jSortCombo1.setEnabled(isEnabled);
      _jSortOrderCombo1.setEnabled(isEnabled);
      _jChkBoxUseFilter.setEnabled(isEnabled);

      _jFetchSizeValue.setEnabled(isEnabled);

   }


   /**
    * There are three cases. With no selection, the item buttons go off and the table keeps its
    * enabled state. With a selection and the filter on, the buttons and the table go on. With a
    * selection and the filter off, both go off.
    */
   private void enableItemFilterControls() {
      // disable the item buttons when nothing is selected
      if (_jItemFilterTable.getSelectedRowCount() == 0) {
         _removeItemBtn.setEnabled(false) ;
         _conditionItemBtn.setEnabled(false) ;
         _associationItemBtn.setEnabled(false) ;
         _bothItemBtn.setEnabled(false) ;
      }
      else
      if (_jChkBoxUseFilter.isSelected()) {
         _removeItemBtn.setEnabled(true) ;
         _conditionItemBtn.setEnabled(true) ;
         _associationItemBtn.setEnabled(true) ;
         _bothItemBtn.setEnabled(true) ;
         _jItemFilterTable.setEnabled(true);
      } else {
         _removeItemBtn.setEnabled(false) ;
         _conditionItemBtn.setEnabled(false) ;
         _associationItemBtn.setEnabled(false) ;
         _bothItemBtn.setEnabled(false) ;
         _jItemFilterTable.setEnabled(false);
      }

   }    
   
   
   
   /**
    * Fills the sort combo with the rule sort labels through loadComboValues.
    */
   private void setupComboAttributeNames() {
       loadComboValues(RULES_SORT_COMBO_VALUES);
   }
   
   /**
    * A new DefaultComboBoxModel selects its first value, so any previous selection is replaced.
    */
   private void loadComboValues(String[] values) {
      _jSortCombo1.setModel(new DefaultComboBoxModel(values));
   }

   /**
    * True disables every main control; false enables them again, subject to the checkbox rule in
    * enableAllControls.
    */
   public void setLoading(boolean isLoading) {
      enableAllControls(!isLoading);
   }
   

   /*************************************** 
    * inner classes
    ***************************************/
   /********************************************************************************
    Custom Table Renderer for Numbers.
    ********************************************************************************/
   class NumberRenderer extends DefaultTableCellRenderer {

      public NumberRenderer() {
      }

      /**
       * Passes the cell value through formatValue before the default renderer shows it.
       */
      public void setValue(Object value) {
         String valueStr = "";
         super.setValue(formatValue(value));
      }
   }
   
   /**
    * Turns a cell value into display text. Null gives null, and a Double is formatted by
    * NumericFormat at the user's percentage precision preference. A JLabel, such as an item-type
    * value, gives its text, and anything else gives toString.
    */
   private String formatValue(Object value) {
      String valueStr="";
      if (value==null) {
         valueStr=null;
      }
      else if (value != null) {
         if(value instanceof Double) {
            valueStr = NumericFormat.format(((Double )value).doubleValue(), true,
            _modelViewerPrefenceSettings.getPercentagePrecisionLevel()) + "";
         } else if (value instanceof JLabel) {
            JLabel l=(JLabel) value;
            valueStr = l.getText();
         } else {
            valueStr = value.toString();
         }
      }
      
      return valueStr;
      
   }
   
   /**
    * Repeats the button part of enableItemFilterControls on every selection change: the four
    * buttons turn on only with a non-empty selection and the checkbox selected. It leaves the
    * table's own enabled state alone.
    */
   class SelectedItemSelectionHandler implements ListSelectionListener {
      public void valueChanged(ListSelectionEvent e) {
         ListSelectionModel s=(ListSelectionModel)e.getSource();
         
         if (!s.isSelectionEmpty()) {
            if (_jChkBoxUseFilter.isSelected()) {
               _removeItemBtn.setEnabled(true);
               _conditionItemBtn.setEnabled(true);
               _associationItemBtn.setEnabled(true);
               _bothItemBtn.setEnabled(true);
            } else {
               _removeItemBtn.setEnabled(false);
               _conditionItemBtn.setEnabled(false);
               _associationItemBtn.setEnabled(false);
               _bothItemBtn.setEnabled(false);
            }
         }
         else {
            _removeItemBtn.setEnabled(false);
            _conditionItemBtn.setEnabled(false);
            _associationItemBtn.setEnabled(false);
            _bothItemBtn.setEnabled(false);
         }
      }
   }
      
   /********************************************************************************
    *  Swing Worker.
    ********************************************************************************/
   class ValidateUpdateState extends SwingWorker {
      /**
       * Exception caught in construct, reported by finished.
       */
      private Exception _exception;
      /**
       * Outcome of construct that finished uses to choose between handing over the setting and
       * reporting failure.
       */
      private Boolean _validated;
      

      public boolean getValidation() {
         return _validated;
      }

      public Exception getException() {
         return _exception;
      }

      @SuppressWarnings("unchecked")
   // Suppress warning. Inherit from Swing Worker.
      public Object construct() {
         // The outcome counts as failed until the fetch-size check passes.
         _validated = false;
         try {
            
            // Copy the UI values into the filter setting; finished() hands
            // it to the main panel when validation succeeded.

            Number fetchSize = getNumber(_jFetchSizeValue);
            // The fetch size must be positive. Otherwise an error dialog is shown and construct
            // returns false with no exception stored. finished then also shows its generic failure
            // message.
            if (null ==fetchSize || fetchSize.longValue()<=0) {
               _validated = false;
               /* Open the message dialog. */
               MessageDialog.
               error(Ide.getMainWindow(), ARRulesLrb.get("FETCH_SIZE_RANGE_ERROR"), ARRulesLrb.get("FILTER_ERROR_TITLE"), null);
               return _validated;
            }
            // Set before the copy steps. Any exception thrown while copying sets it back to false
            // in the catch.
            _validated = true;
            	  
            // The shared setting is changed field by field. If a later step throws, the fields
            // already copied keep their new values.
            _filterSetting.setFetchSize(fetchSize.intValue());
            _filterSetting.setMaxRuleLength(getNumber(_jMaximumItemsValue).intValue());
            _filterSetting.setMinRuleLength(getNumber(_jMinimumItemsValue).intValue());
            _filterSetting.setMinConfidence(
                getNumber(_jMinimumConfidenceValue).doubleValue()/100.0);
            _filterSetting.setMinLift(getNumber(_jMinimumLiftValue).doubleValue());
            _filterSetting.setMinSupport(
               getNumber(_jMinimumSupportValue).doubleValue()/100.0);

            // Sort row 0 is always marked in use and set from both combos. An unrecognized label
            // throws here and ends the copy before the filter items.
            setSortState(0, true, (String)_jSortCombo1.getSelectedItem(), 
                           (String)_jSortOrderCombo1.getSelectedItem());
                           
            // The table model's data vector becomes the setting's filter items.
            _filterSetting.setFilterItems(
               ((ARItemTableModel)_jItemFilterTable.getModel()).getDataVector());

         } catch (Exception ex) {
            _exception = ex;
            _validated = false;
         }
         return _validated;
      }

      /**
       * On success the mutated setting goes to the main panel. On failure Query is re-enabled, and
       * either the caught exception or a generic failure message is shown.
       */
      public void finished() {
         if (_validated) {
            _mainPanel.setFilterState(_filterSetting);
         } else {
            _jApplyFilterButton.setEnabled(true);
            if (_exception != null) {
               ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
               _exception,
               ARRulesLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
               ARRulesLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
            } else {
               MessageDialog.
               error(Ide.getMainWindow(), ARRulesLrb.get("FILTER_PROCESS_FAILURE_MESG"), ARRulesLrb.get("FILTER_PROCESS_FAILURE_TITLE"), null);
            }
         }
      }
   }
   
   class ARItemSetsGenericTable extends GenericTable {
   
      public ARItemSetsGenericTable() {
         setShowHorizontalLines(true);
         setShowVerticalLines(true);
      }
      
      @Override
      public String getToolTipText(MouseEvent e) {
         // rowAtPoint and columnAtPoint return -1 outside any cell, and such positions get no
         // tooltip.
         int row=this.rowAtPoint(e.getPoint());
         int col=this.columnAtPoint(e.getPoint());

         if (row==-1 || col==-1) {
            return null;
         }

         // getValueAt takes view indices, so the tooltip shows the value under the pointer in the
         // sorted order.
         Object value=this.getValueAt(row,col);
         String formattedValue="";
         
         
         
         // The tooltip uses the same text as the cell, for example a type label's text rather than
         // the label object.
         formattedValue= ARRulesFilterPanel.this.formatValue(value);

         return formattedValue;
      }  
      
      /**
       * Override this implementation to provide special rendering of
       * Strings.
       */
      @Override
      public String convertValueToText(Object value,
                                       boolean isSelected,
                                       boolean hasFocus,
                                       int row,
                                       int column) {
         String formattedValue="";
         // Cell text goes through the same formatValue rules as the tooltips, so both always
         // agree.
         formattedValue= ARRulesFilterPanel.this.formatValue(value);

         return formattedValue;
      }
      
   }
}

/*
 * Builds the query panel for association-rule item sets: a sort attribute and order, a fetch size
 * and an optional filter on minimum support (in percent) and maximum items per set. The
 * constructor creates the widgets, then applies localized text, then wires listeners and loads
 * control values from preferences and a fresh ItemSetsFilterSetting. Pressing Query disables the
 * controls, copies the control values into that shared setting and hands it to the main panel;
 * setLoading(false) or setupUI enable them again. The More/Hide button only shows or hides the
 * use-filter checkbox and the titled filter sub-panel.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.ItemSetsFilterSetting;
import oracle.dmt.dataminer.server.model.SortSpec;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.ExceptionDialog;

public class ARItemSetsFilterPanel extends JPanel
{
  /**
   * Icons are static, so every panel instance shares them; each is loaded on first request by its
   * getter.
   */
  private static Icon _icon = null;
  private static Icon _collapseIcon = null;
  private static Icon _expandIcon = null;

  /**
   * Set to true only by setupUI and read back through isLoaded.
   */
  private boolean _loaded;
  /**
   * Receives the filter setting each time Query is pressed.
   */
  private ARItemSetsMainPanel _mainPanel;
  /**
   * Created in initUI and replaced by setupUI; the checkbox handler and Query mutate it in place,
   * and loadStateAttributes and the sort helpers read from it.
   */
  private ItemSetsFilterSetting _filterSetting;
  
  // values for sort attribute combo
  private final static String SORT_BY_SUPPORT =
    ARRulesLrb.get("FILTER_ITEMSETS_SORT_BY_SUPPORT");
  private final static String SORT_BY_SIZE =
      ARRulesLrb.get("FILTER_ITEMSETS_SORT_BY_SIZE");
  private final static String SORT_BY_ID = 
      ARRulesLrb.get("FILTER_ITEMSETS_SORT_BY_ID");
  
  /**
   * Order of the sort combo model; setSortState maps these labels to SUPPORT, NUMBER_OF_ITEMS and
   * ITEMSET_ID, and getSortState maps them back.
   */
  private final static String[] ITEMSETS_SORT_COMBO_VALUES =
  { SORT_BY_SUPPORT, SORT_BY_SIZE, SORT_BY_ID };

  // values for sort order combo
  private final static String ORDER_BY_DESCENDING =
      ARRulesLrb.get("DESCENDING");
  private final static String ORDER_BY_ASCENDING =
      ARRulesLrb.get("ASCENDING");
  /**
   * Order of the sort-direction combo; setSortState compares the selected item against these exact
   * constants.
   */
  private final static String[] SORT_ORDER_COMBO_VALUES =
  { ORDER_BY_DESCENDING, ORDER_BY_ASCENDING };

  // defines if the filter panel is expanded or not
  private boolean _filterExpanded = false;

  /**
   * Shared preference store from which both settings objects below are obtained.
   */
  private static Preferences _p = Preferences.getPreferences();
  /**
   * Source of the fetch size shown when controls are loaded; Query does not write the fetch size
   * back here.
   */
  private ModelViewerPreferenceSettings _modelViewerPrefenceSettings =
      ModelViewerPreferenceSettings.getInstance(_p);
  /**
   * Receives maximum items and minimum support (as a fraction) on every Query, before the filter
   * setting is updated.
   */
  private ARItemSetsSettings _arItemSetsFilterSettings = ARItemSetsSettings.getInstance(_p);

  private JButton _jApplyFilterButton;
  private JCheckBox _jChkBoxUseFilter;
  private JButton _jExpandButton;
  private JLabel _jFetchSizeLabel;
  private JSpinner _jFetchSizeValue;
  private JPanel _jFilterControlsPanel;
  private JLabel _jMaximumItems;
  private JSpinner _jMaximumItemsValue;
  private JLabel _jMinimumSupport;
  private JSpinner _jMinimumSupportValue;
  private JLabel _jSortByLabel1;
  private JComboBox _jSortCombo1;
  private JComboBox _jSortOrderCombo1;

  /**
   * The three init calls must run in this order: initRes configures widgets that initComponents
   * creates, and initUI needs configured spinner models before loading values into them.
   */
  public ARItemSetsFilterPanel(ARItemSetsMainPanel mp,
                               Context context) throws Exception
  {
    _mainPanel = mp;

    initComponents();
    initRes();  
      
    initUI();
  }

  /**
   * Creates every widget and lays them out with GroupLayout; the English texts set here are
   * placeholders that initRes replaces with localized ones.
   */
  private void initComponents()
  {
    _jSortByLabel1 = new JLabel();
    _jSortCombo1 = new JComboBox();
    _jSortOrderCombo1 = new JComboBox();
    _jApplyFilterButton = new JButton();
    _jChkBoxUseFilter = new JCheckBox();
    _jFilterControlsPanel = new JPanel();
    _jMinimumSupport = new JLabel();
    _jMinimumSupportValue = new JSpinner();
    _jMaximumItems = new JLabel();
    _jMaximumItemsValue = new JSpinner();
    _jFetchSizeLabel = new JLabel();
    _jFetchSizeValue = new JSpinner();
    _jExpandButton = new JButton();

    _jSortByLabel1.setText("Sort by:");

    _jApplyFilterButton.setText("Query");
    _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
    _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
    _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));

    _jChkBoxUseFilter.setText("Use filter");
    _jChkBoxUseFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    _jChkBoxUseFilter.setMargin(new Insets(0, 0, 0, 0));

    // Must stay a TitledBorder, because initRes casts the border back to TitledBorder to set its
    // localized title.
    _jFilterControlsPanel.setBorder(BorderFactory.createTitledBorder("Filter"));

    _jMinimumSupport.setText("Minimum Support (%):");

    _jMaximumItems.setText("Maximum Items Per Set:");

    // Inner filter layout: a label column and a spinner column separated by an 18-pixel gap, with
    // rows aligned on text baseline.
    GroupLayout _jFilterControlsPanelLayout = new GroupLayout(_jFilterControlsPanel);
    _jFilterControlsPanel.setLayout(_jFilterControlsPanelLayout);
    _jFilterControlsPanelLayout.setHorizontalGroup(
      _jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(_jMaximumItems, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE)
      .addComponent(_jMinimumSupport, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 155, Short.MAX_VALUE))
      .addGap(18, 18, 18)
      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
      .addComponent(_jMaximumItemsValue)
      .addComponent(_jMinimumSupportValue, GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE))
      .addContainerGap())
    );
    _jFilterControlsPanelLayout.setVerticalGroup(
      _jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(_jFilterControlsPanelLayout.createSequentialGroup()
      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(_jMinimumSupport)
      .addComponent(_jMinimumSupportValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(_jFilterControlsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(_jMaximumItems)
      .addComponent(_jMaximumItemsValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addContainerGap())
    );

    _jFetchSizeLabel.setText("Fetch Size:");

    _jExpandButton.setText("More");
    _jExpandButton.setMaximumSize(new Dimension(87, 23));
    _jExpandButton.setMinimumSize(new Dimension(87, 23));
    _jExpandButton.setPreferredSize(new Dimension(87, 23));

    // Outer layout: sort row and fetch-size row on the left with the order combo beside them,
    // Query and More buttons pushed right by a stretchable gap, then the checkbox and an indented
    // filter sub-panel below.
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
      .addGroup(layout.createSequentialGroup()
      .addComponent(_jSortByLabel1, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
      .addGap(18, 18, 18)
      .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
      .addGroup(layout.createSequentialGroup()
      .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
      .addGap(18, 18, 18)
      .addComponent(_jFetchSizeValue)))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
      .addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addContainerGap())
      .addGroup(layout.createSequentialGroup()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addComponent(_jChkBoxUseFilter, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
      .addGap(201, 201, 201))
      .addGroup(layout.createSequentialGroup()
      .addGap(17, 17, 17)
      .addComponent(_jFilterControlsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
      .addGap(327, 327, 327))))
    );
    
    // Forces the fetch-size spinner and the sort combo to share one width so the two rows line up.
    layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {_jFetchSizeValue, _jSortCombo1});
    
    // Vertical order is sort row, fetch-size row, checkbox, filter panel; hiding the last two
    // leaves only the first two rows showing.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(_jSortCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(_jSortOrderCombo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(_jSortByLabel1)
      .addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
      .addComponent(_jExpandButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
      .addComponent(_jFetchSizeValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(_jChkBoxUseFilter)
      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(_jFilterControlsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addContainerGap())
    );
  }

  // initialize resources
  public void initRes()
  {
    // Apply button       
    _jApplyFilterButton.setText(ARRulesLrb.get("QUERY"));
    // Mnemonic character is taken from a separate resource entry so the shortcut can be localized
    // apart from the label.
    _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("QUERY.mnemonic")));
    _jApplyFilterButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("QUERY"));
    _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("QUERY.ada"));
    _jApplyFilterButton.setIcon(getIcon());        
    // fetch size
    _jFetchSizeLabel.setText(ARRulesLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("FETCH_SIZE.mnemonic")));    
    _jFetchSizeLabel.getAccessibleContext().setAccessibleName(ARRulesLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("FETCH_SIZE.ada"));
    _jFetchSizeLabel.setLabelFor(_jFetchSizeValue);        
    // Tooltip joins the field description and the allowed range on two lines.
    _jFetchSizeValue.setToolTipText(ARRulesLrb.get("FETCH_SIZE.ada") + "\n" + ARRulesLrb.get("FETCH_SIZE_RANGE"));    
    // maximum items filter
    _jMaximumItems.setText(ARRulesLrb.get("FILTER_ITEMSETS_MAXIMUM_ITEMS"));
    _jMaximumItems.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("FILTER_ITEMSETS_MAXIMUM_ITEMS.mnemonic")));    
    _jMaximumItems.getAccessibleContext().setAccessibleName(ARRulesLrb.get("FILTER_ITEMSETS_MAXIMUM_ITEMS"));
    _jMaximumItems.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("FILTER_ITEMSETS_MAXIMUM_ITEMS.ada"));
    _jMaximumItems.setLabelFor(_jMaximumItemsValue);        
    _jMaximumItemsValue.setToolTipText(ARRulesLrb.get("FILTER_ITEMSETS_MAXIMUM_ITEMS.ada"));    
    // minimum support filter        
    _jMinimumSupport.setText(ARRulesLrb.get("MINIMUM_SUPPORT"));
    _jMinimumSupport.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MINIMUM_SUPPORT.mnemonic")));
    _jMinimumSupport.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MINIMUM_SUPPORT"));
    _jMinimumSupport.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MINIMUM_SUPPORT.ada"));
    _jMinimumSupport.setLabelFor(_jMinimumSupportValue);
    _jMinimumSupportValue.setToolTipText(ARRulesLrb.get("MINIMUM_SUPPORT.ada"));
    // sort by filter
    _jSortByLabel1.setText(ARRulesLrb.get("SORT_BY"));
    _jSortByLabel1.setDisplayedMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("SORT_BY.mnemonic")));
    _jSortByLabel1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("SORT_BY"));
    _jSortByLabel1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("SORT_BY.ada"));
    _jSortByLabel1.setLabelFor(_jSortCombo1);    
    // Models are built from the shared constant arrays, so selected items are those same String
    // instances.
    _jSortCombo1.setModel(new DefaultComboBoxModel(ITEMSETS_SORT_COMBO_VALUES));
    _jSortCombo1.setSelectedItem(SORT_BY_SUPPORT);
    _jSortCombo1.setToolTipText(ARRulesLrb.get("SORT_BY.ada"));            
    _jSortOrderCombo1.getAccessibleContext().setAccessibleName(ARRulesLrb.get("ORDER"));
    _jSortOrderCombo1.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("ORDER_ada"));
    _jSortOrderCombo1.setModel(new DefaultComboBoxModel(SORT_ORDER_COMBO_VALUES));
    _jSortOrderCombo1.setSelectedItem(ORDER_BY_DESCENDING);
    _jSortOrderCombo1.setToolTipText(ARRulesLrb.get("ORDER_ada"));        
    // expand button
    _jExpandButton.setIcon(getExpandIcon());
    _jExpandButton.setText(ARRulesLrb.get("MORE"));
    _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MORE")); 
    _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MORE.ada"));
    _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MORE.mnemonic")));  
    // LEADING places the text before the icon.
    _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
    // spinner models and use filter checkbox        
    _jFetchSizeValue.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 100));
    // Maximum items per set starts at 4 and cannot go below 1.
    _jMaximumItemsValue.setModel(new SpinnerNumberModel(4, 1, Integer.MAX_VALUE, 1));
    // Minimum support is edited as a percent from 0.00001 to 100 with step 1.0; Query divides by
    // 100, so 2.5 shown becomes 0.025 stored.
    _jMinimumSupportValue.setModel(new SpinnerNumberModel(1.0, 0.00001, 100.0, 1.0));
    // Shows up to six decimals with digit grouping, so 0.00001 displays instead of rounding to
    // zero.
    _jMinimumSupportValue.setEditor(new JSpinner.NumberEditor(_jMinimumSupportValue, "#,##0.######;(#)"));
    _jChkBoxUseFilter.setText(ARRulesLrb.get("FILTER_USE_FILTER"));            
    _jChkBoxUseFilter.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("FILTER_USE_FILTER.mnemonic")));
    _jChkBoxUseFilter.getAccessibleContext().setAccessibleName(ARRulesLrb.get("FILTER_USE_FILTER"));
    _jChkBoxUseFilter.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("FILTER_USE_FILTER.ada"));
    // filter controls panel
    TitledBorder b = (TitledBorder) _jFilterControlsPanel.getBorder();
    b.setTitle(ARRulesLrb.get("FILTER_BORDER_TITLE"));
  }

  // get icon
  public Icon getIcon()
  {
    //lazily create this icon
    if (_icon == null)
    {
      _icon =
          UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("QUERY_ICON"));
    }
    return _icon;
  }
  
  /**
   * Icon shown on the button while the filter controls are hidden; also restored by the collapse
   * branch of the expand handler.
   */
  public Icon getExpandIcon()
  {
    //lazily create this icon
    if (_expandIcon == null)
    {
      _expandIcon =
          UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("EXPAND_ICON"));
    }
    return _expandIcon;
  }
  
  /**
   * Icon shown while the filter controls are expanded.
   */
  public Icon getCollapseIcon(){
    //lazily create this icon
    if (_collapseIcon == null)
    {
      _collapseIcon =
          UIResourceHelper.getImageIcon(getClass(), ARRulesLrb.get("COLLAPSE_ICON"));
    }
    return _collapseIcon;
  }
  

  /** Helper function to get the value of JSpinners which contain numbers
    * @param spinner the JSpinner whose value should be obtained
    * @return the value of the JSpinner
  */
  private Number getNumber(JSpinner spinner)
  {
    return (Number)spinner.getValue();
  }

  /** Helper function to set the value of a JSpinner with a number
    * @param spinner the JSpinner whose value will be set
    * @param d the value 
  */
  private void setNumber(JSpinner spinner, Number d)
  {
    spinner.setValue(d);
  }

  // initialize the filter panel
  public void initUI() throws Exception
  {
    _jApplyFilterButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _jApplyFilterButton_actionPerformed(e);
        }
      }
    );
    _jExpandButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e){
          _jExpandButton_actionPerformed(e);
        }
      }
    );
    _jChkBoxUseFilter.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          _jChkBoxUseFilter_actionPerformed(e);
        }
      }
    );
    
    // Enables all controls; the advanced ones are skipped because the checkbox starts unselected.
    enableAllControls(true);    
    // Starts collapsed, matching _filterExpanded being false and the button showing More.
    showExtraFilterControls(false);
    // Advanced filter fields start disabled to match the unchecked checkbox.
    enableAdvFilterControls(false);
    // Discards cached layout sizes after the visibility changes above.
    GroupLayout l = (GroupLayout)getLayout();
    l.invalidateLayout(this);
    // Defaults of a new setting populate the spinners and both sort combos until setupUI supplies
    // another one.
    _filterSetting = new ItemSetsFilterSetting();
    
    loadStateAttributes();
  }
  
  /**
   * enable or disable the advanced filter controls and store whether
   * the filter specification is used
   * @param ae
   */
  private void _jChkBoxUseFilter_actionPerformed(ActionEvent ae){
      // The use-filter flag is written to the setting immediately, not deferred to Query.
      boolean useIt = _jChkBoxUseFilter.isSelected();
      enableAdvFilterControls(useIt);
      _filterSetting.setUseFilterSpecification(useIt);
  }

  /**
   * Enables or disables the minimum-support and maximum-items labels and spinners together; used
   * by the checkbox handler and enableAllControls.
   */
  private void enableAdvFilterControls(boolean useIt){
      _jMaximumItems.setEnabled(useIt);
      _jMaximumItemsValue.setEnabled(useIt);
      _jMinimumSupport.setEnabled(useIt);
      _jMinimumSupportValue.setEnabled(useIt);
  }
  

  /**
   * load control values from preferences and the filter setting
   */
  private void loadStateAttributes(){

      // Fetch size comes from preferences, while the other values come from the current filter
      // setting.
      Number fetchSize = _modelViewerPrefenceSettings.getFetchSizeARModel();
      setNumber(_jFetchSizeValue, fetchSize);
      setNumber(_jMaximumItemsValue, _filterSetting.getMaxItemSetLength());
      // Stored support is a fraction and the spinner a percent, so 0.01 loads as 1.0.
      setNumber(_jMinimumSupportValue, _filterSetting.getMinSupport() * 100);
      // Only the first sort specification is shown; both combos read index 0.
      _jSortCombo1.setSelectedItem(getSortState(0));
      _jSortOrderCombo1.setSelectedItem(getSortOrderState(0));
          
  }
  
  private void setLoaded(boolean b){
      _loaded = b;
  }
  
  /**
   * True once setupUI has run at least once.
   */
  public boolean isLoaded(){
      return _loaded;
  }

  /**
   * handle the expand and collapse events
   * @param ae
   */
  protected void _jExpandButton_actionPerformed(ActionEvent ae){      
      // Each branch flips the flag, toggles visibility and resets icon, text, accessible name,
      // description and mnemonic together so they stay consistent with the shown state.
      if (_filterExpanded){
          _filterExpanded = false;
          showExtraFilterControls(_filterExpanded);
          _jExpandButton.setIcon(getExpandIcon());
          _jExpandButton.setText(ARRulesLrb.get("MORE"));
          _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("MORE")); 
          _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("MORE.ada"));
          _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("MORE.mnemonic")));
          _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      }else{
          _filterExpanded = true;
          showExtraFilterControls(_filterExpanded);
          _jExpandButton.setIcon(getCollapseIcon());
          _jExpandButton.setText(ARRulesLrb.get("HIDE"));
          _jExpandButton.getAccessibleContext().setAccessibleName(ARRulesLrb.get("HIDE")); 
          _jExpandButton.getAccessibleContext().setAccessibleDescription(ARRulesLrb.get("HIDE.ada"));
          _jExpandButton.setMnemonic(StringUtils.getMnemonic(ARRulesLrb.get("HIDE.mnemonic")));
          _jExpandButton.setHorizontalTextPosition(SwingConstants.LEADING);
      }          
  }

  /**
   * Only the checkbox and the filter sub-panel are hidden; sort, fetch size and Query stay
   * visible.
   */
  private void showExtraFilterControls(boolean b){

      _jFilterControlsPanel.setVisible(b);
      _jChkBoxUseFilter.setVisible(b);
  }
  
  // enable or disable UI controls
  private void enableAllControls(boolean b)
  {
      _jApplyFilterButton.setEnabled(b);
      _jFetchSizeValue.setEnabled(b);
      _jFetchSizeLabel.setEnabled(b);
      // Advanced fields follow only when the filter is in use, so re-enabling with the checkbox
      // cleared keeps them disabled.
      if (_jChkBoxUseFilter.isSelected()) enableAdvFilterControls(b);
      _jSortByLabel1.setEnabled(b);
      _jSortCombo1.setEnabled(b);
      _jSortOrderCombo1.setEnabled(b);
      _jChkBoxUseFilter.setEnabled(b);
      _jFetchSizeValue.setEnabled(b);
  }

  // get the sort attribute combo value
  private String getSortState(int idx)
  {
      // Maps the attribute name of sort specification idx to its combo label, for example
      // NUMBER_OF_ITEMS gives the size label.
      String ret = "";
      SortSpec sortSpec = (SortSpec)_filterSetting.getSortSpecification().get(idx);
      if ("SUPPORT".equals(sortSpec.getAttributeName()))
        ret = SORT_BY_SUPPORT;
      else
      if ("NUMBER_OF_ITEMS".equals(sortSpec.getAttributeName()))
        ret = SORT_BY_SIZE;
      else
      if ("ITEMSET_ID".equals(sortSpec.getAttributeName()))
        ret = SORT_BY_ID;
      else      
      {
        // With assertions enabled an unknown name fails here; otherwise the method returns the
        // text Unrecognized, which is not among the combo values.
        assert false :
            "Unrecognized sorting attribute selection";
        ret = "Unrecognized";
      }                    
      return ret;      
  }
  
  // get the sort order combo value
  private String getSortOrderState(int idx)
  {
      String ret = "";      
      // Maps the direction of sort specification idx to the descending or ascending label, with
      // the same fallback for unknown values.
      SortSpec sortSpec = (SortSpec)_filterSetting.getSortSpecification().get(idx);
      if (sortSpec.getSortDirection() == SortSpec.SORT_DECENDING)
        ret = ORDER_BY_DESCENDING;
      else
      if (sortSpec.getSortDirection() == SortSpec.SORT_ASCENDING)
        ret = ORDER_BY_ASCENDING;
      else
      {
        assert false :
            "Unrecognized sort order selection";
        ret = "Unrecognized";
      }              
      return ret;      
  }
    
  /**
   * Reports whether sort specification idx is marked for use.
   */
  private boolean getSortEnabled(int idx)
  {
    SortSpec sortSpec = (SortSpec)_filterSetting.getSortSpecification().get(idx);          
    return sortSpec.isUseIt();
  }
  
  // set the sort specification from the combo values
  private void setSortState(int idx, boolean useIt, String sortValue,
                            String orderValue)
    throws Exception
  {
    // Writes the combo selections into sort specification idx, the reverse of getSortState and
    // getSortOrderState.
    SortSpec sortSpec = (SortSpec)_filterSetting.getSortSpecification().get(idx);    
    sortSpec.setUseIt(useIt);
    // Compares by reference, which matches because the combo models hold these same constant
    // instances; any other value throws, and Query catches that and shows a dialog.
    if (sortValue == SORT_BY_SUPPORT)
      sortSpec.setAttributeName("SUPPORT");
    else
    if (sortValue == SORT_BY_SIZE)
      sortSpec.setAttributeName("NUMBER_OF_ITEMS");
    else
    if (sortValue == SORT_BY_ID)
      sortSpec.setAttributeName("ITEMSET_ID");                      
    else
      throw new Exception("Unrecognized sort value selection: " +
                          sortValue);
    if (orderValue == ORDER_BY_DESCENDING)
      sortSpec.setSortDirection(SortSpec.SORT_DECENDING);
    else
    if (orderValue == ORDER_BY_ASCENDING)      
      sortSpec.setSortDirection(SortSpec.SORT_ASCENDING);
    else
      throw new Exception("Unrecognized sort order selection: " +
                          orderValue);
  }
    
  /**
   * store the filter values and pass the filter setting to the main panel
   * @param e
   */

  protected void _jApplyFilterButton_actionPerformed(ActionEvent e)
  {
                 
    // Preferences are written first, then the filter setting; if a later step throws, the earlier
    // updates stay applied.
    try
    {
        // Controls are disabled here and re-enabled by setLoading(false) or setupUI, or below when
        // an exception is shown.
        enableAllControls(false);
        // Keeps the chosen maximum items and support in the item-set preferences; support is
        // stored as a fraction, for example 5.0 becomes 0.05.
        _arItemSetsFilterSettings.setMaximumItems(getNumber(_jMaximumItemsValue).intValue());
        _arItemSetsFilterSettings.setMinimumSupport(getNumber(_jMinimumSupportValue).doubleValue() / 100);
        Number fetchSize = getNumber(_jFetchSizeValue);
        // Fetch size goes only into the filter setting.
        _filterSetting.setFetchSize(fetchSize.intValue());
        _filterSetting.setMaxItemSetLength(getNumber(_jMaximumItemsValue).intValue());
        _filterSetting.setMinSupport(getNumber(_jMinimumSupportValue).doubleValue() / 100);
      // Sort specification 0 is always marked in use when Query runs.
      setSortState(0,
                   true,
                   (String)_jSortCombo1.getSelectedItem(),
                   (String)_jSortOrderCombo1.getSelectedItem());
      // On success controls stay disabled; the main panel side must later call setLoading(false)
      // or setupUI to enable them again.
      _mainPanel.setFilterState(_filterSetting);
    }
    catch (Exception ex)
    {
      // Shows the failure with the localized title and message, then enables the controls again so
      // the user can correct the input and retry.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                          ARRulesLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                          ARRulesLrb.get("FILTER_PROCESS_FAILURE_MESG"),
                                          null);
      enableAllControls(true);
    }
  }
  
 
  /**
   * Disables every control while loading and enables them again when loading ends.
   */
  public void setLoading(boolean isLoading)
  {
      enableAllControls(!isLoading);
  }
  
  /**
   * Adopts the caller's setting object, so later checkbox changes and Query mutate that same
   * instance; reloads the controls from it, enables them and marks the panel loaded, leaving the
   * expanded state unchanged.
   */
  public void setupUI(ItemSetsFilterSetting filterState){
      _filterSetting = filterState;            
      loadStateAttributes();
      enableAllControls(true);
      setLoaded(true);
  }

}

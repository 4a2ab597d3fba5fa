/*
 * Builds the query bar above a single-cluster view, with a cluster combo, a leaves-only check box,
 * a fetch-size spinner and a query button. Construction runs initComponents, then initRes, then
 * initUI, because each step works on the controls made by the one before. setupUI must then supply
 * the filter setting, since validateSettings writes the fetch size into it before any query.
 * Cluster choice, leaves-only state and labels live in the shared SingleClusterViewerState, and
 * the main panel owns the loading state and performs reloads and filter changes. A flag stops the
 * combo handler from reacting while loadClusterCombo refills the list.
 */
package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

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

import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;
import oracle.dmt.dataminer.server.model.ClusteringFilterSetting;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.javatools.dialogs.ExceptionDialog;

public class ClusterFilterPanel extends JPanel
{

  /**
   * Static icons shared by all panels; _icon is loaded once, by the first call to getIcon.
   */
  private static Icon _icon;
  private static Icon _collapseIcon;
  private static Icon _expandIcon;

  SingleClusterMainPanel _mainPanel;  
  SingleClusterViewerState _state;
  Context _context;
  /**
   * True only while loadClusterCombo is replacing the list, because setSelectedItem fires the
   * combo's action listeners and the handler must not treat that as a user choice.
   */
  private boolean _reloadingClusterCombo = false;
  private boolean _bCollapsed = true;
  
  // this object keeps the filter settings
  private ClusteringFilterSetting _clusterFilterSetting;

  // cache preferences
  private static Preferences _p = Preferences.getPreferences();
  /**
   * Read by loadStateAttributes for the starting fetch size.
   */
  private ModelViewerPreferenceSettings   _modelViewerPrefenceSettings      = ModelViewerPreferenceSettings.getInstance(_p);
  
  /**
   * Cluster filter panel constructor.
   * 
   * @param context
   *          the context
   */
  public ClusterFilterPanel(SingleClusterMainPanel mainPanel,
      Context context, SingleClusterViewerState state)
  {
    _context = context;
    _mainPanel = mainPanel;
    _state = state;
    
    // initRes and initUI both use the controls created in initComponents, so this order must be
    // kept.
    initComponents();
    initRes();
    initUI();
  }

  /**
   * Initialize UI controls
   */
  private void initComponents()
  {
    _jClusterComboLabel = new JLabel();
    _jClusterCombo = new JComboBox();
    _jFetchSizeLabel = new JLabel();
    _jFetchSize = new JSpinner();
    _jApplyFilterButton = new JButton();
    _jLeafsOnlyCheckBox = new JCheckBox();

    _jClusterComboLabel.setText("Cluster:");

    // These items are replaced by an empty model in initUI and by the state's labels in
    // loadClusterCombo.
    _jClusterCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1",
        "Item 2", "Item 3", "Item 4" }));
    _jClusterCombo.setMaximumSize(new Dimension(150, 20));
    _jClusterCombo.setMinimumSize(new Dimension(150, 20));
    _jClusterCombo.setPreferredSize(new Dimension(150, 20));

    _jFetchSizeLabel.setText("Fetch Size:");
    _jFetchSizeLabel.setPreferredSize(new Dimension(60, 14));

    _jFetchSize.setMaximumSize(new Dimension(87, 20));
    _jFetchSize.setMinimumSize(new Dimension(87, 20));
    _jFetchSize.setPreferredSize(new Dimension(87, 20));

    _jApplyFilterButton.setText("Query");
    _jApplyFilterButton.setHorizontalAlignment(11);
    _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
    _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
    _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));

    _jLeafsOnlyCheckBox.setText("Leaves Only");

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // The top row holds label, combo and check box, then a gap that can grow to push the query
    // button to the right edge; the fetch-size label and spinner sit right-aligned on a second
    // row.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
            .addComponent(_jClusterComboLabel, -2, 56, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(_jClusterCombo, -2, -1, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(_jLeafsOnlyCheckBox)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 157, 32767)
            .addComponent(_jApplyFilterButton, -2, -1, -2))
          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(_jFetchSizeLabel, -2, -1, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(_jFetchSize, -2, -1, -2)))
        .addContainerGap())
    );
    // The top-row controls share a baseline next to the button, and the fetch-size row follows
    // below after a related gap.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(_jClusterComboLabel)
            .addComponent(_jClusterCombo, -2, -1, -2)
            .addComponent(_jLeafsOnlyCheckBox))
          .addComponent(_jApplyFilterButton, -2, -1, -2))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(_jFetchSize, -2, -1, -2)
          .addComponent(_jFetchSizeLabel, -2, -1, -2))
        .addContainerGap())
    );
  }

  /**
   * Initialize NLS strings
   */
  public void initRes()
  {
    // Filter Panel ---------------------------------------------------
    
    // Cluster Lable
    _jClusterComboLabel.setText(ClusterLrb.get("DETAIL_CLUSTER"));
    _jClusterComboLabel.setDisplayedMnemonic(StringUtils
        .getMnemonic(ClusterLrb.get("DETAIL_CLUSTER.mnemonic")));
    _jClusterComboLabel.getAccessibleContext().setAccessibleName(
        ClusterLrb.get("DETAIL_CLUSTER"));
    _jClusterComboLabel.getAccessibleContext().setAccessibleDescription(
        ClusterLrb.get("DETAIL_CLUSTER.ada"));
    // Links the label to the combo, so the label's mnemonic moves focus to the combo.
    _jClusterComboLabel.setLabelFor(_jClusterCombo);
    
      // Query Button
    _jApplyFilterButton.setText(ClusterLrb.get("QUERY"));
    _jApplyFilterButton.setMnemonic(StringUtils
        .getMnemonic(ClusterLrb.get("QUERY.mnemonic")));
    _jApplyFilterButton.getAccessibleContext().setAccessibleName(
        ClusterLrb.get("QUERY"));
    _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(
        ClusterLrb.get("QUERY.ada"));
    // The icon is cached in the static field, so all panels share one instance.
    _jApplyFilterButton.setIcon(getIcon());
    _jApplyFilterButton.setToolTipText(ClusterLrb.get("QUERY.ada"));
    
    // Fetch Size
    _jFetchSizeLabel.setText(ClusterLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(ClusterLrb
        .get("FETCH_SIZE.mnemonic")));
    _jFetchSizeLabel.getAccessibleContext().setAccessibleName(
        ClusterLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(
        ClusterLrb.get("FETCH_SIZE.ada"));
    _jFetchSizeLabel.setLabelFor(_jFetchSize);
    // The tooltip puts the description and the range text on two lines.
    _jFetchSize.setToolTipText(ClusterLrb.get("FETCH_SIZE.ada") + "\n" + ClusterLrb.get("FETCH_SIZE_RANGE"));
    
    // Starts at 1000, allows 1 up to Integer.MAX_VALUE and steps by 100, so one step up from 1000
    // gives 1100; setupUI later sets the value from preferences.
    _jFetchSize.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 100));

    // Leaves Only
    _jLeafsOnlyCheckBox.setText(ClusterLrb.get("LEAVES_ONLY"));    
    _jLeafsOnlyCheckBox.setMnemonic(StringUtils.getMnemonic(ClusterLrb.get("LEAVES_ONLY.mnemonic")));    
    _jLeafsOnlyCheckBox.getAccessibleContext().setAccessibleName(ClusterLrb.get("LEAVES_ONLY"));    
    _jLeafsOnlyCheckBox.getAccessibleContext().setAccessibleDescription(ClusterLrb.get("LEAVES_ONLY.ada"));
    _jLeafsOnlyCheckBox.setToolTipText(ClusterLrb.get("LEAVES_ONLY.ada"));
    
  }

  /**
   * Initialize UI and add action listeners
   */
  public void initUI()
  {
    // init UI state
    setLocale(_jFetchSize, Locale.getDefault());
    
    // Set before the listeners are added, and setSelected does not fire action events, so this
    // starting state triggers no query.
    _jLeafsOnlyCheckBox.setSelected(true);
    _jApplyFilterButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _jApplyFilterButton_actionPerformed(e);
      }
    });
    _jClusterCombo.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _jClusterCombo_actionPerformed(e);
      }

    });
    _jLeafsOnlyCheckBox.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _jLeafsOnlyCheckBox_actionPerformed(e);
      }
    });
    
    // init empty comboboxes
    _jClusterCombo.setModel(new DefaultComboBoxModel());

    // enable controls
    enableControls(true);
    // Drops cached layout sizes after the earlier setup changes.
    GroupLayout layout =(GroupLayout)this.getLayout();
    layout.invalidateLayout(this);
  }

  public void loadClusterCombo()
  {
    // The flag brackets both the model swap and the selection so that the combo handler ignores
    // both.
    _reloadingClusterCombo = true;
    // load cluster list
    _jClusterCombo.setModel(new DefaultComboBoxModel(_state.getClusterLabels()));

    // set the selected cluster
    _jClusterCombo.setSelectedItem(_state.getClusterLabel());
    
    _reloadingClusterCombo = false;
  }
  
  // enable/disable controls
  private void enableControls(boolean enable)
  {
    // Every control, labels included, is switched together, so the panel is fully enabled or fully
    // disabled.
    _jApplyFilterButton.setEnabled(enable);
    _jFetchSize.setEnabled(enable);
    _jFetchSizeLabel.setEnabled(enable);
    _jClusterComboLabel.setEnabled(enable);
    _jClusterCombo.setEnabled(enable);
    _jLeafsOnlyCheckBox.setEnabled(enable);
  }

  private void _jLeafsOnlyCheckBox_actionPerformed(ActionEvent e)
  {
    // Ignored while the main panel is loading.
    if (isLoading())
      return;
    
    String clusterLabel = _state.getClusterLabel();
    boolean checkBoxState = _jLeafsOnlyCheckBox.isSelected();
    
    _state.setLeafsOnly(checkBoxState);
    loadClusterCombo();
    // The state is updated first, and the combo is then refilled from it; a query runs only if the
    // state's current cluster label differs from the one held before the toggle.
    if (clusterLabel.compareTo(_state.getClusterLabel()) != 0)
      _jApplyFilterButton_actionPerformed(null);
  }
  
  private void _jClusterCombo_actionPerformed(
      ActionEvent e)
  {
    try
    {
      // Ignored while the main panel is loading.
      if (isLoading())
        return;
      
      // when changing list contents, don't process combo-box changes.
      if (_reloadingClusterCombo)
        return;
      
      // Controls stay disabled here, and a combo change itself never re-enables them; when the
      // lookup or validation throws, only the query button is turned back on.
      setLoading(true);
  
      String clusterLabel = (String)_jClusterCombo.getSelectedItem();
      // A label missing from the map gives a null row, so getId throws and the catch below shows
      // the error dialog.
      ClusteringDetailRow row = _state.getClusterLabelToIDMap().get(clusterLabel);
      _state.setCluster_id(row.getId());
      _state.setClusterLabel(clusterLabel);
      
      if (!validateSettings())
        return;
      
      // Combo changes start a reload through the main panel instead of going through
      // setFilterState.
      prepareReload();
    }
    catch(Exception ex)
    {
      ExceptionDialog.showExceptionDialog(
          Ide.getMainWindow(),
          ex,
          ClusterLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
          ClusterLrb.get("FILTER_PROCESS_FAILURE_MESG"),
          null);
      _jApplyFilterButton.setEnabled(true);
    }
    
  }
  
  // Set spinner value
  private void setNumber(JSpinner spinner, Number num)
  {
    // Takes the value from preferences in loadStateAttributes.
    spinner.setValue(num);
  }
  

  public void setLoading(boolean isLoading)
  {
    // Inverts the flag: loading disables every control and not loading enables them.
    enableControls(!isLoading);
  }
  private void prepareReload()
  {
    enableControls(false);
    
    // Controls stay disabled until some other call re-enables them, for example through
    // setLoading(false) or setupUI.
    _mainPanel.prepareReload(false);
  }
  
  public boolean isLoading()
  {
    // The main panel owns the loading state; this panel only asks it.
    return _mainPanel.isLoading();
  }

  public void executeAppy()
  {
    try
    {
      // Runs the same steps as the query button handler but passes true to setFilterState instead
      // of false.
      _jApplyFilterButton.setEnabled(false);
      if (validateSettings())
      {
        // call main panel who controls the modified actions
        _mainPanel.setFilterState(_clusterFilterSetting, true);
      }

      _jApplyFilterButton.setEnabled(true);
    }
    catch ( Exception e )
    { // catch any exceptions and show a message dialog
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
          ClusterLrb.get("FILTER_PROCESS_FAILURE_TITLE"), ClusterLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
      _jApplyFilterButton.setEnabled(true);
    }
  }

  // ------------------------ UI Controls --------------------------------

  protected void _jApplyFilterButton_actionPerformed(ActionEvent e)
  {
    // The button is disabled during the call to the main panel and turned back on afterwards,
    // whether the call succeeds or throws.
    try
    {
      _jApplyFilterButton.setEnabled(false);
      if (validateSettings())
      {
        // call main panel who controls the modified actions
         _mainPanel.setFilterState(_clusterFilterSetting, false);
      }
      _jApplyFilterButton.setEnabled(true);
    }
    catch ( Exception ex )
    { // catch any exceptions and show a message dialog
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
          ClusterLrb.get("FILTER_PROCESS_FAILURE_TITLE"), ClusterLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
      _jApplyFilterButton.setEnabled(true);
    }
  }

  // ------------------------ Methods --------------------------------

  // apply changes to the filter setting
  private boolean validateSettings() throws Exception
  {
    int index  = 0;
    boolean isValid = true;
    
    // get fetch size
    Number num = getNumber(_jFetchSize);
    // Requires setupUI to have supplied the setting first; otherwise this call throws, and each
    // caller catches that and shows an error dialog.
    _clusterFilterSetting.setFetchSize(num.intValue());
    
    // filter specification is not used for clustering filter.
    _clusterFilterSetting.setUseFilterSpecification(false);
    
    // Always true here, so callers go ahead once the setting has been written.
    return isValid;
  }
  
  // p a n e l  a t t r i b u t e s  -  helpers
  private void setLocale(JSpinner spinner, Locale loc)
  {
    spinner.setLocale(loc);
  }

  private Number getNumber(JSpinner spinner)
  {
    // SpinnerNumberModel always holds a Number, so the cast holds for the model set in initRes.
    return (Number)spinner.getValue();
  }

  
  /**
   * Get button icon
   */
  public Icon getIcon()
  {
    // Looked up by resource key relative to this class and stored for later calls.
    if (_icon == null)
      _icon = UIResourceHelper.getImageIcon(this.getClass(),
          ClusterLrb.get("QUERY_ICON")); //$NON-NLS-1$

    return _icon;
  }

  public void setupUI(ClusteringFilterSetting cf)
  {
    // The setting is stored before loadStateAttributes runs, because that method checks it for
    // null.
    _clusterFilterSetting = cf;
    loadStateAttributes();
    enableControls(true);
  }
  
  // Set the fetch size spinner from the model viewer preferences.
  private void loadStateAttributes()
  {
    // fetch size
    if (_clusterFilterSetting != null)
    {
      // Skipped when no setting was given, so the spinner then keeps its current value.
      setNumber(_jFetchSize, _modelViewerPrefenceSettings.getFetchSizeClusteringModel());
    }
    
  }
  
  /**
   * Created in initComponents and used by every later step, so they are never null after
   * construction.
   */
  private JButton _jApplyFilterButton;
  private JComboBox _jClusterCombo;
  private JLabel _jClusterComboLabel;
  private JSpinner _jFetchSize;
  private JLabel _jFetchSizeLabel;
  private JCheckBox _jLeafsOnlyCheckBox;

}

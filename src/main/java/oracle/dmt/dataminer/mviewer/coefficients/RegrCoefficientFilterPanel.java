/*
 * Shows a row of controls (a sort-by-absolute-value checkbox, a fetch-size spinner and a Query
 * button) that edit a CoefficientFilterSetting for the regression coefficient viewer. The full
 * constructor builds and localizes the controls, wires their listeners and seeds a fresh setting.
 * setupUI fills the controls from a setting, either given directly or taken from a FilterConsumer
 * view's cached state. unloadUI writes the control values back into that setting, returns it to
 * the consumer and clears the panel. Query runs ValidateUpdateState through ProgressRunnable and,
 * if validation passes, hands the shared setting to the main panel, while the main panel's ready
 * and busy events turn the controls on and off.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.controls.GenericTableTooltip;
import oracle.dmt.dataminer.filter.FilterConsumer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.CoefficientFilterSetting;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.DataMinerViewListenerAdapter;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 *  Form containing UI components for filtering Regression (GLM, SVM) coefficients.
 */
public class RegrCoefficientFilterPanel extends javax.swing.JPanel implements GeneralCoefficientFilterPanel {
  /**
   * Viewer state shared with the main panel; it receives the item table model in initUI and
   * sort-by-absolute changes from the checkbox, and it is null when the no-argument constructor is
   * used.
   */
  private CoefViewerState _state;
  /**
   * Static, so the Query icon is loaded once by getIcon and shared by every instance.
   */
  private static Icon _icon;
  private javax.swing.JCheckBox _jAbsoluteValueFilter;
  private javax.swing.JButton _jApplyFilterButton;
  private javax.swing.JSpinner _jFetchSize;
  private javax.swing.JLabel _jFetchSizeLabel;
  private GenericTable _jItemFilterTable = new GenericTableTooltip();
  /**
   * View whose cached filter state this panel edits; unloadUI writes back only when this is
   * non-null.
   */
  private View _consumerView;
  /**
   * Set true once controls are filled from a setting and false by unloadUI; viewReady uses it to
   * finish a setup that was deferred.
   */
  private boolean _loaded;
  private CoefViewerMainPanel _mainPanel;
  /**
   * Setting that the controls edit and that is passed to the main panel on Query; clearState sets
   * it to null, so updateInput needs setupUI or initializeUIState first.
   */
  private CoefficientFilterSetting _coefFilterSetting;
  private Context _context;

  static final public String FILTER_SETTING_PROPERTY = "FILTER_SETTING_PROPERTY";
  
  // preference stuff
  private static Preferences _preferences = Preferences.getPreferences();

  /**
   * Supplies the fetch size that loadStateAttributes puts into the spinner.
   */
  private ModelViewerPreferenceSettings _modelViewerPrefenceSettings =
    ModelViewerPreferenceSettings.getInstance(_preferences);


  /**
   *  Constructor
   */
  public RegrCoefficientFilterPanel() {
    super();
    initComponents();
    initRes();
    initUI();
  }

  public JPanel getUIComponent() {
    return this;
  }

  public void updateTarget() {}

  /**
   * Order matters: initRes and initUI use the controls that initComponents creates, and
   * initializeUIState needs all of them. An exception is printed, and the partly set up panel is
   * still returned.
   */
  public RegrCoefficientFilterPanel(CoefViewerMainPanel mainPanel, Context c, CoefViewerState s) {
    super();
    
    try {
      _mainPanel = mainPanel;
      _context = c;
      _state = s;
      initComponents();
      initRes();
      initUI();
      initializeUIState();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   *  This method is called from within the constructor to initialize the form.
   */
  private void initComponents() {


    _jAbsoluteValueFilter = new javax.swing.JCheckBox();
    _jFetchSizeLabel = new javax.swing.JLabel();
    _jFetchSize = new javax.swing.JSpinner();
    _jApplyFilterButton = new javax.swing.JButton();

    _jAbsoluteValueFilter.setText("Sort by absolute value");
    _jAbsoluteValueFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    _jAbsoluteValueFilter.setMargin(new Insets(0, 0, 0, 0));

    _jFetchSizeLabel.setText("Fetch Size:");

    _jApplyFilterButton.setText("Query");
    _jApplyFilterButton.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                              .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(_jAbsoluteValueFilter).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 302, Short.MAX_VALUE).addComponent(_jFetchSizeLabel,
      javax.swing.GroupLayout.PREFERRED_SIZE,
      69,
      javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(_jFetchSize,
      javax.swing.GroupLayout.PREFERRED_SIZE,
      63,
      javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(_jApplyFilterButton).addContainerGap()));
    layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(_jAbsoluteValueFilter).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(_jApplyFilterButton).addComponent(_jFetchSize,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        javax.swing.GroupLayout.DEFAULT_SIZE,
        javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(_jFetchSizeLabel))).addContainerGap()));

  }

  /**
   *  Initialize/localize UI components
   */
  public void initRes() {
    _jApplyFilterButton.setText(CoefficientsLrb.get("QUERY"));
    _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("QUERY.mnemonic")));
    _jApplyFilterButton.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("QUERY"));
    _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("QUERY.ada"));
    _jApplyFilterButton.setIcon(getIcon());

    _jFetchSizeLabel.setText(CoefficientsLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CoefficientsLrb.get("FETCH_SIZE.mnemonic")));
    _jFetchSizeLabel.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("FETCH_SIZE"));
    _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("FETCH_SIZE.ada"));
    _jFetchSizeLabel.setLabelFor(_jFetchSize);

    _jFetchSize.setToolTipText(
      CoefficientsLrb.get("FETCH_SIZE.ada") + "\n" + CoefficientsLrb.get("FETCH_SIZE_RANGE"));
    // Starts at 1000 and accepts 1 up to Integer.MAX_VALUE in steps of 1, so every value fits the
    // intValue calls in updateInput and doWork.
    _jFetchSize.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 1));

    _jAbsoluteValueFilter.setText(CoefficientsLrb.get("ABSOLUTE_VALUE"));
    _jAbsoluteValueFilter.setMnemonic(
      StringUtils.getMnemonic(CoefficientsLrb.get("ABSOLUTE_VALUE.mnemonic")));
    _jAbsoluteValueFilter.getAccessibleContext().setAccessibleName(CoefficientsLrb.get("ABSOLUTE_VALUE"));
    _jAbsoluteValueFilter.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("ABSOLUTE_VALUE.ada"));
    _jAbsoluteValueFilter.setToolTipText(CoefficientsLrb.get("ABSOLUTE_VALUE.ada"));
  }
  
  public Icon getIcon() {
      if (_icon == null) {
          _icon = UIResourceHelper.getImageIcon(getClass(), CoefficientsLrb.get("QUERY_ICON"));
      }

      return _icon;
  }

  /**
   *  Initialize UI components after extablishing components
   */
  public void initUI() {
    setLocale(_jFetchSize, java.util.Locale.getDefault());
    
    _jAbsoluteValueFilter.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            RegrCoefficientFilterPanel.this._jAbsoluteValueFilter_actionPerformed(e);
        }
    });
    
    _jApplyFilterButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            RegrCoefficientFilterPanel.this._jApplyFilterButton_actionPerformed(e);
        }
    });

    // The same model instance is handed to both the viewer state and the table, so each sees the
    // other's changes. A panel made with the no-argument constructor has no state or main panel.
    CoefficientItemTableModel model = new CoefficientItemTableModel();
    if (_state != null)
      _state.setFilterItemTableModel(model);
    _jItemFilterTable.setModel(model);
    // Controls stay off until the main panel reports viewReady or setupUI turns them on.
    enableControls(false);

    // The listener keeps the controls in step with the main panel: enabled when the view is ready,
    // disabled while it is busy.
    if (_mainPanel != null) {
      _mainPanel.addDataMinerViewListener(new DataMinerViewListenerAdapter() {

        public void viewReady(DataMinerViewEvent evt) {
          enableControls(true);
        }

        public void viewBusy(DataMinerViewEvent evt) {
          enableControls(false);
        }
      });
    }
    
    // Makes GroupLayout recompute sizes after initRes changed the label, button and checkbox
    // texts.
    GroupLayout layout = (GroupLayout)this.getLayout();
    layout.invalidateLayout(this);
  }


  /**
   * Casts the context node to ModelNode, so it needs the context given to the full constructor.
   */
  private boolean isSVM() {
    if ((((ModelNode) _context.getNode()) instanceof SVMCModelNode)) {
      return true;
    }
    return false;
  }

  private boolean isGLM() {
    if ((((ModelNode) _context.getNode()) instanceof GLMCModelNode)) {
      return true;
    }
    return false;
  }


  /**
   * Set up UI components based on current storage value of coefficient filter.
   */
  public void setupUI(CoefficientFilterSetting filterSetting) {
    _coefFilterSetting = filterSetting;
    loadStateAttributes();
    enableControls(true);
    setLoaded(true);
  }

  /**
   * Set up UI components based on current storage value of coefficient filter.
   * Also Register listeners and enable UI components.
   */
  public void setupUI(View view) {
    if (_consumerView == view) {
      return;
    }
    
    if (view == null) {
      return;
    }

    FilterConsumer consumerView = (FilterConsumer)view;

    //If filter storage state does not exist, do nothing for now.
    _consumerView = view;
    if (consumerView.isLoaded() == false) {
      _consumerView = view;
      return;
    }
    
    setupUIDetail();
  }

  /**
   * Gives the panel a setting of its own so the checkbox listener and Query have something to
   * write into before any consumer arrives.
   */
  private void initializeUIState() throws Exception {
    _coefFilterSetting = new CoefficientFilterSetting();
    loadStateAttributes();
  }
  
  /**
   * Needs _consumerView to be a FilterConsumer whose cached state has been set, which the assert
   * checks when assertions are on.
   */
  private void setupUIDetail() {
    //use cachedFilterSetting to make sure UI is in sync with the model.
    _coefFilterSetting =
        (CoefficientFilterSetting)((FilterConsumer)_consumerView).getCachedFilterState();
    
    assert (_coefFilterSetting != null) : "Coefficient Filter Setting state is null.";
    loadStateAttributes();
    enableControls(true);
    setLoaded(true);
    
  }

  /**
   * Unload all UI components after Panel is no longer used.
   * @throws Exception
   */
  public void unloadUI() throws Exception {
    enableControls(false);
    if (_consumerView == null) {
         // means we do not get FilterState before, so just return
         return;
    }
    updateInput();
    ((FilterConsumer)_consumerView).setCachedFilterState(_coefFilterSetting);
    clearState();
    setLoaded(false);
  }

  /**
   * Store the object of coefficient filter panel.
   * @throws Exception
   */
  public void updateInput() throws Exception {
    Number fetchSize = this.getNumber(_jFetchSize);
    _coefFilterSetting.setFetchSize(fetchSize.intValue());

    _coefFilterSetting.setFilterByAbsolute(_jAbsoluteValueFilter.isSelected());
  }

  /**
   * Clear the value UI variables set for coefficient filter panel.
   */
  private void clearState() {
    _consumerView = null;
    resetUIAttributes();
    _jApplyFilterButton.setEnabled(false);
    
    //Clear _coefFilterSetting
    _coefFilterSetting = null;
  }

  /**
   * Reset the value UI variables set for coefficient filter panel.
   */
  private void resetUIAttributes() {
    // 1000 is the same starting value the spinner model uses in initRes.
    setNumber(_jFetchSize, 1000);
  }

  /**
   *  Enabling/disabling UI components
   */
  private void enableControls(boolean enable) {
    _jApplyFilterButton.setEnabled(enable);
    _jFetchSize.setEnabled(enable);
    _jFetchSizeLabel.setEnabled(enable);

      _jAbsoluteValueFilter.setEnabled(enable);
  }

  /**
   * Turns on only the Query button and, if setupUI deferred because the consumer was not loaded,
   * finishes that setup now.
   */
  public void viewReady(DataMinerViewEvent evt) {
    _jApplyFilterButton.setEnabled(true);
    if (isLoaded() == false && _consumerView != null) {
      setupUIDetail();
    }
    
  }

  public void viewBusy(DataMinerViewEvent evt) {
    _jApplyFilterButton.setEnabled(false);
  }

  /**
   * Set up UI components based on current storage value of coefficient filter.
   */
  private void loadStateAttributes() {
    if (_coefFilterSetting.getViewerState() != null){
      setNumber(_jFetchSize, _modelViewerPrefenceSettings.getFetchSizeOtherModels());
      _jAbsoluteValueFilter.setSelected(_coefFilterSetting.getFilterAndSortByAbsolute());
      
    }
  }

    /**
     * Does nothing while the main panel reports loading; otherwise the viewer state's sort order
     * and the setting both take the checkbox value.
     */
    private void _jAbsoluteValueFilter_actionPerformed(ActionEvent e) {
        if (isLoading()) {
            return;
        }
        _state.setSortByAbsoluteValue(_jAbsoluteValueFilter.isSelected());
        _coefFilterSetting.setFilterByAbsolute(_jAbsoluteValueFilter.isSelected());
    }
    
    public boolean isLoading() {
        return _mainPanel.isLoading();
    }
    
    /**
     * The button is disabled first so Query cannot start twice. Controls come back on after an
     * exception or a failed validation; after success they stay off until the main panel reports
     * viewReady.
     */
    protected void _jApplyFilterButton_actionPerformed(ActionEvent e) {
        try {
            _jApplyFilterButton.setEnabled(false);

            ValidateUpdateState updateState = new ValidateUpdateState();
            updateState.setTitle(CoefficientsLrb.get("FILTER_PROCESS_TITLE"));
            updateState.setMessage(CoefficientsLrb.get("FILTER_PROCESS_MESG"));
            updateState.setCancelable(false);

            updateState.start(true);

            if (updateState.getException() != null) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), updateState.getException(),
                                                    CoefficientsLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                                    CoefficientsLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
                enableControls(true);
            }

            if (updateState.getValidation()) {
                // Hands the same setting object that doWork just updated to the main panel.
                _mainPanel.setFilterState(_coefFilterSetting);
            } else {
                enableControls(true); 
            }  
        } catch (Exception e1) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e1,
                                                CoefficientsLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                                CoefficientsLrb.get("FILTER_PROCESS_FAILURE_MESG"), null);
            enableControls(true);
        }
    }
  
  private void setNumber(JSpinner spinner, Number value) {
    spinner.setValue(value);
  }

  /**
   *  Localize spinner.
   */
  private void setLocale(JSpinner spinner, Locale locale) {
    spinner.setLocale(locale);
  }

  private Number getNumber(JSpinner spinner) {
    return (Number)spinner.getValue();
  }
  

  /**
   * Runs the validation inside a ProgressRunnable and keeps the outcome in fields that the caller
   * reads once start returns.
   */
  class ValidateUpdateState extends ProgressRunnable {
    private Exception _exception;
    private Boolean _validated;
    private boolean _canceled = false;

    /**
     * Unboxes _validated, which doWork sets at its start.
     */
    public boolean getValidation() {
      return _validated;
    }

    public Exception getException() {
      return _exception;
    }

    /**
     * Rejects a null or non-positive fetch size with an error dialog and returns false. Otherwise
     * it copies the fetch size and the checkbox into the setting and turns filter specification
     * off. Exceptions are stored for getException rather than thrown, and they set the result to
     * false.
     */
    protected Object doWork() throws Exception {
      _validated = false;
      try {
        Number fetchSize = getNumber(_jFetchSize);
           
        if(null == fetchSize || fetchSize.longValue() <= 0) {
            _validated= false;
            MessageDialog.error(Ide.getMainWindow(),
                    CoefficientsLrb.get("FETCH_SIZE_RANGE_ERROR"), 
                    CoefficientsLrb.get("COEFFICIENT_ERROR_TITLE"), null);
            return _validated;
        }
        _validated = true;
        _coefFilterSetting.setFetchSize(fetchSize.intValue());
        _coefFilterSetting.setUseFilterSpecification(false);
        _coefFilterSetting.setFilterByAbsolute(_jAbsoluteValueFilter.isSelected());
      } catch (Exception e) {
          _exception = e;
          _validated = false;
      }
      return _validated;
    }

    protected void finish(Object result) {
    }

    /**
     * Also records the cancel for isCanceled, although the Query handler creates the task with
     * setCancelable(false).
     */
    protected void doCancel() {
      super.doCancel();
      this._canceled = true;
    }

    public boolean isCanceled() {
      return _canceled;
    }

  }


  public boolean isLoaded() {
    return _loaded;
  }

  private void setLoaded(boolean pLoaded) {
    this._loaded = pLoaded;
  }

}

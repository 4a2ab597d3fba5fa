/*
 * Builds and runs a Swing filter bar for a coefficient viewer, with a target, feature or
 * predictive-class combo, a fetch-size spinner, a sort-by-absolute-value checkbox, a Query button
 * and, for NMF models, a rename button. The main constructor creates the widgets, gives them
 * localized text according to the model kind in the context node, wires listeners and starts with
 * a fresh CoefficientFilterSetting. Combo and checkbox changes are written into the shared
 * CoefViewerState, and combo changes ask the main panel to reload. Query validates the fetch size
 * in a progress task and hands the setting to the main panel. setupUI and unloadUI move the
 * setting to and from a FilterConsumer view's cache.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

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

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.controls.GenericTableTooltip;
import oracle.dmt.dataminer.filter.FilterConsumer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NMFModelNode;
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
 * Filter panel of the coefficient viewer: target value, fetch size and sort options.
 * 
 */
public class CoefficientFilterPanel  extends JPanel implements GeneralCoefficientFilterPanel {
  
    /**
     * Query button icon, loaded once by getIcon and shared by every instance of the panel.
     */
    private static Icon _icon;
  
    /**
     * View whose cached filter state this panel edits; set by setupUI(View), null when none is
     * attached, and set to null again by clearState.
     */
    private View                  _consumerView;

    /**
     * True once a setting has been loaded into the controls; viewReady uses it to decide whether
     * deferred setup still has to run.
     */
    private boolean               _loaded;
    private CoefViewerMainPanel   _mainPanel;
    /**
     * Setting edited by the controls and passed to the main panel on Query; replaced by setupUI,
     * setupUIDetail or initializeUIState and set to null by clearState, so the handlers that write
     * to it need one of those to have run.
     */
    private CoefficientFilterSetting _coefFilterSetting;
    
    private Context _context;
    /**
     * State shared with the main panel; target, predictive value and sort choices made here are
     * written into it.
     */
    private CoefViewerState _state;
    
    public static final String FILTER_SETTING_PROPERTY = "FILTER_SETTING_PROPERTY"; 

    /**
     * Receives the CoefficientItemTableModel created in initUI, the same model that is registered
     * on the viewer state.
     */
    private GenericTable _jItemFilterTable = new GenericTableTooltip();

    private static Preferences _p = Preferences.getPreferences();
    /**
     * Source of the fetch size that loadStateAttributes puts into the spinner.
     */
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings = ModelViewerPreferenceSettings.getInstance(_p);

    private JCheckBox _jAbsoluteValueFilter;
    private JButton _jApplyFilterButton;
    private JSpinner _jFetchSize;
    private JLabel _jFetchSizeLabel;
    private JComboBox _jTargetValueCombo;
    private JLabel _jTargetValueLabel;
    private JButton jBtnTargetEdit;

    /**
     * Runs the same three build steps as the main constructor, but with no main panel, context or
     * state assigned and no filter setting created.
     */
    public CoefficientFilterPanel(){
      super();
      initComponents();
      initRes();
      initUI();
    }

    public JPanel getUIComponent(){
      return this;
    }
    
    /** Constructor for data and node filters.
     */
    public CoefficientFilterPanel(CoefViewerMainPanel mainPanel,
                                  Context             ctx,
                                  CoefViewerState _state) {
      try {

        _mainPanel          = mainPanel;
        _context                = ctx;
        this._state = _state;

        // initComponents must come first because initRes and initUI configure the widgets it
        // creates, and initUI relies on the three fields assigned just above; initializeUIState
        // runs last to give the handlers a fresh setting.
        initComponents();
        initRes();
        initUI();
        initializeUIState();
      }
      catch (Exception e) {
        // A failure is printed and not rethrown, so construction returns even when a step did not
        // complete.
        e.printStackTrace();
      }
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The texts set in this method are placeholders that initRes and initUI replace.
        _jTargetValueLabel = new JLabel();
        _jTargetValueCombo = new JComboBox<>();
        jBtnTargetEdit = new JButton();
        _jAbsoluteValueFilter = new JCheckBox();
        _jFetchSizeLabel = new JLabel();
        _jFetchSize = new JSpinner();
        _jApplyFilterButton = new JButton();

        _jTargetValueLabel.setText("Target Value:");

        // Sample items only; initUI swaps in the anomaly classes or an empty model, and
        // updateTarget fills it later.
        _jTargetValueCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Purchased", "NotPurchased" }));

        jBtnTargetEdit.setText("Edit");
        jBtnTargetEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtnTargetEditActionPerformed(evt);
            }
        });

        _jAbsoluteValueFilter.setText("Sort by absolute value");
        _jAbsoluteValueFilter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _jAbsoluteValueFilter.setMargin(new Insets(0, 0, 0, 0));

        _jFetchSizeLabel.setText("Fetch Size:");
        _jFetchSizeLabel.setMaximumSize(new Dimension(64, 14));
        _jFetchSizeLabel.setMinimumSize(new Dimension(64, 14));
        _jFetchSizeLabel.setPreferredSize(new Dimension(64, 14));

        // All three size hints are fixed at 87x20, so the spinner keeps one size whatever the
        // panel width.
        _jFetchSize.setMaximumSize(new Dimension(87, 20));
        _jFetchSize.setMinimumSize(new Dimension(87, 20));
        _jFetchSize.setPreferredSize(new Dimension(87, 20));

        _jApplyFilterButton.setText("Query");
        _jApplyFilterButton.setHorizontalAlignment(11);
        _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
        _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
        _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The gap of 234 that can grow to Short.MAX_VALUE takes up any extra width, which keeps
        // the Query button and the fetch-size column against the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(_jTargetValueLabel, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jTargetValueCombo, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE))
                    .addComponent(_jAbsoluteValueFilter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtnTargetEdit)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 234, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(_jApplyFilterButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Two baseline-aligned rows: the label, combo, edit button and Query button first, then
        // the checkbox and the fetch-size label and spinner.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jTargetValueLabel)
                    .addComponent(_jTargetValueCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtnTargetEdit))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_jAbsoluteValueFilter))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jBtnTargetEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnTargetEditActionPerformed
        // The edit button is made visible only for NMF models in initUI, so renaming applies to
        // the feature combo.
        renameFeature(_jTargetValueCombo);
    }//GEN-LAST:event_jBtnTargetEditActionPerformed

    public void initRes() {
      
      // The label wording is chosen in this order: feature value for NMF, target value for any
      // other non-anomaly model, predictive class for anomaly models; the edit button gets its
      // text only in the NMF branch because initUI hides it otherwise.
      if( isNMF()){
      // Target value label.
      _jTargetValueLabel.setText(CoefficientsLrb.get("FEATURE_VALUE"));
      _jTargetValueLabel.setDisplayedMnemonic(StringUtils.getMnemonic(
                                                 CoefficientsLrb.get("FEATURE_VALUE.mnemonic")));
      _jTargetValueLabel.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("FEATURE_VALUE"));
      _jTargetValueLabel.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("FEATURE_VALUE.ada"));
      _jTargetValueLabel.setLabelFor(_jTargetValueCombo);
      
      // edit feature button
      jBtnTargetEdit.setText(CoefficientsLrb.get("FEATURE_EDIT"));
      jBtnTargetEdit.setMnemonic(StringUtils.getMnemonic(
                                                 CoefficientsLrb.get("FEATURE_EDIT.mnemonic")));
      jBtnTargetEdit.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("FEATURE_EDIT"));
      jBtnTargetEdit.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("FEATURE_EDIT.ada"));
      }
      else if( ! isAnomaly() ){
      // Target value label.
      _jTargetValueLabel.setText(CoefficientsLrb.get("TARGET_VALUE"));
      _jTargetValueLabel.setDisplayedMnemonic(StringUtils.getMnemonic(
                                                 CoefficientsLrb.get("TARGET_VALUE.mnemonic")));
      _jTargetValueLabel.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("TARGET_VALUE"));
      _jTargetValueLabel.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("TARGET_VALUE.ada"));
      _jTargetValueLabel.setLabelFor(_jTargetValueCombo);
      } 
      else {
        // Predictive value label.
        _jTargetValueLabel.setText(CoefficientsLrb.get("PREDICTIVE_CLASS"));
        _jTargetValueLabel.setDisplayedMnemonic(StringUtils.getMnemonic(
                                                   CoefficientsLrb.get("PREDICTIVE_CLASS.mnemonic")));
        _jTargetValueLabel.getAccessibleContext().setAccessibleName(
                                                               CoefficientsLrb.get("PREDICTIVE_CLASS"));
        _jTargetValueLabel.getAccessibleContext().setAccessibleDescription(
                                                   CoefficientsLrb.get("PREDICTIVE_CLASS.ada"));
        _jTargetValueLabel.setLabelFor(_jTargetValueCombo);
      }
      
      // Apply Filter button.
      _jApplyFilterButton.setText(CoefficientsLrb.get("QUERY"));
      _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(
                                                 CoefficientsLrb.get("QUERY.mnemonic")));
      _jApplyFilterButton.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("QUERY"));
      _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("QUERY.ada"));
      // The icon comes from getIcon, so every panel shares one loaded image.
      _jApplyFilterButton.setIcon(getIcon());
      
      // Fetch Size label.
      _jFetchSizeLabel.setText(CoefficientsLrb.get("FETCH_SIZE"));
      _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(
                                                 CoefficientsLrb.get("FETCH_SIZE.mnemonic")));
      _jFetchSizeLabel.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("FETCH_SIZE"));
      _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("FETCH_SIZE.ada"));
      _jFetchSizeLabel.setLabelFor(_jFetchSize);      
      
      // Fetch Size spinner.
      _jFetchSize.setToolTipText(CoefficientsLrb.get("FETCH_SIZE.ada") + "\n" + CoefficientsLrb.get("FETCH_SIZE_RANGE"));
      // The spinner starts at 1000 with a lower bound of 1 and an upper bound of
      // Integer.MAX_VALUE, and the arrows step by 1000, e.g. 1000 to 2000 to 3000; doWork still
      // rejects values of zero or less.
      _jFetchSize.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 1000));
      
      // Absolute Value filter
      _jAbsoluteValueFilter.setText(CoefficientsLrb.get("ABSOLUTE_VALUE"));
      _jAbsoluteValueFilter.setMnemonic(StringUtils.getMnemonic(
                                                CoefficientsLrb.get("ABSOLUTE_VALUE.mnemonic")));
      _jAbsoluteValueFilter.getAccessibleContext().setAccessibleName(
                                                             CoefficientsLrb.get("ABSOLUTE_VALUE"));
      _jAbsoluteValueFilter.getAccessibleContext().setAccessibleDescription(
                                                 CoefficientsLrb.get("ABSOLUTE_VALUE.ada"));
      _jAbsoluteValueFilter.setToolTipText(CoefficientsLrb.get("ABSOLUTE_VALUE.ada"));      
      
    }
  
    /**
     * Needs the main panel, state and context set and the widgets created, so it runs after
     * initComponents and initRes.
     */
    public void initUI() {
      
      // Setup displaying of the fetch size according to the current locale.
      setLocale(_jFetchSize, Locale.getDefault());
      
      _jApplyFilterButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {       
          _jApplyFilterButton_actionPerformed(ae);          
        }
      });      
      _jAbsoluteValueFilter.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {       
          _jAbsoluteValueFilter_actionPerformed(ae);          
        }
      });


    // The same model object goes to the state and to the item table, so rows set through the state
    // appear in the table.
    CoefficientItemTableModel itemTableModel = new CoefficientItemTableModel();
      _state.setFilterItemTableModel(itemTableModel);
      _jItemFilterTable.setModel(itemTableModel);
      
      // Disable panel initially.
      enableControls(false);
      
      // Busy and ready events from the main panel switch every control that enableControls covers.
      _mainPanel.addDataMinerViewListener(new DataMinerViewListenerAdapter() {

          public void viewReady(DataMinerViewEvent dve) {         
            enableControls(true);
          }

          public void viewBusy(DataMinerViewEvent dve) {         
            enableControls(false);
          }
        });
        
        // The listener is added before the model is replaced below; the handler ignores selections
        // made while the main panel reports loading.
        _jTargetValueCombo.addActionListener(new ActionListener() {
          
          public void actionPerformed(ActionEvent ae) {
            _jTargetValueCombo_actionPerformed(ae);
          }
     });
        
        // Anomaly models get a fixed two-class list with the typical class selected and stored in
        // the state, so the combo and the state agree from the start; other models begin empty
        // until updateTarget fills the list.
        if( isAnomaly()){
          String tmp[] = {CoefViewerState.TYPICAL, CoefViewerState.OUTLIER};
          _jTargetValueCombo.setModel(new DefaultComboBoxModel<>(tmp));
          _jTargetValueCombo.setSelectedItem(CoefViewerState.TYPICAL);
          _state.setPredictiveValue(CoefViewerState.TYPICAL);
        }
        else {
         _jTargetValueCombo.setModel(new DefaultComboBoxModel<>());
        }
        
        if( isNB() || isNMF()){
          // No Sort by Absolute option for Naive Bayes and NMF
          _jAbsoluteValueFilter.setVisible(false);
        }
        
        // edit feature button is only for NMF model
        jBtnTargetEdit.setVisible(isNMF());
        
        // need to revisit the layout due to the above
        GroupLayout rightPanelLayout = (GroupLayout) this.getLayout();
        // Hiding the checkbox or the edit button changes which components take space, so the
        // cached layout sizes are dropped here.
        rightPanelLayout.invalidateLayout(this);
        
    }
    
    /**
     * Each of these checks is true only when the context node is an instance of the named node
     * class; their results pick the label text, the combo contents and which controls are visible.
     */
    private boolean isSVM(){
      if( (ModelNode) _context.getNode() instanceof SVMCModelNode){
        return true;
      }
      return false;
    }
    
    private boolean isAnomaly(){
      if( (ModelNode) _context.getNode() instanceof ANModelNode){
        return true;
      }
      return false;
    }
    
    private boolean isNB(){
      if( (ModelNode) _context.getNode() instanceof NBModelNode){
        return true;
      }
      return false;
    }
    
    private boolean isGLM(){
      if( (ModelNode) _context.getNode() instanceof GLMCModelNode){
        return true;
      }
      return false;
    }
    
    private boolean isNMF(){
      if( (ModelNode) _context.getNode() instanceof NMFModelNode){
        return true;
      }
      return false;
    }
    
    
    
    /**
     * Loaded on first call and kept in the static field, so later calls from any instance reuse
     * the same icon.
     */
    public Icon getIcon(){
      if (_icon == null) {
        _icon =
            UIResourceHelper.getImageIcon(getClass(), CoefficientsLrb.get("QUERY_ICON"));
      }

      return _icon;
    }



    /**
     * Takes the given setting as it is; anomaly models are forced to absolute-value sorting before
     * loading, so the checkbox shows that choice when a viewer state is present.
     */
    public void setupUI(CoefficientFilterSetting coefFilterSetting) {
      
      _coefFilterSetting = coefFilterSetting;
      
      if( isAnomaly() ){
        // Anomaly only support top absolute value
        _coefFilterSetting.setFilterByAbsolute(true);
      }

      loadStateAttributes();
      enableControls(true);
      setLoaded(true);     
    }
    
    /** View must be a FilterConsumer.
     * 
     * @param view
     */
    public void  setupUI(View view){
      
      // Precondition.
      if (_consumerView == view) {
        // Passing the view already attached does nothing, so repeated calls do not reload the
        // controls.
        return;
      }
      if (view == null) {
        return;
      }
      // The cast throws ClassCastException when the view is not a FilterConsumer.
      FilterConsumer consumer = (FilterConsumer) view;
      _consumerView = view;
      // When the consumer has not loaded yet, the view is only remembered; viewReady later runs
      // setupUIDetail because isLoaded is still false and a consumer view is present.
      if (!consumer.isLoaded()) {
        _consumerView = view;
        return;
      }

      setupUIDetail();      
    }

    
     /**
      * Gives the handlers a setting to write into before any view is attached; the local variable
      * shadows the field it is copied to.
      */
     private void initializeUIState() throws Exception{
      CoefficientFilterSetting _coefFilterSetting = new CoefficientFilterSetting();
      this._coefFilterSetting = _coefFilterSetting;
      
      loadStateAttributes();
    }


     private void setupUIDetail() {
              
       // Restore the filter setting cached by the consumer view.
       CoefficientFilterSetting _coefFilterSetting = (CoefficientFilterSetting)((FilterConsumer)_consumerView).getCachedFilterState();
       
       // The assert is checked only with assertions enabled; otherwise a null setting fails in
       // loadStateAttributes.
       assert (  _coefFilterSetting != null ) : "Coefficient Filter Setting state is null.";

       this._coefFilterSetting = _coefFilterSetting;


      loadStateAttributes();
      enableControls(true);
      setLoaded(true);
     }

     /**
      * Controls are disabled first, even when no view is attached; the spinner value is copied
      * into the setting and cached on the view before clearState sets the field to null, so
      * attaching the same view again through setupUIDetail restores it.
      */
     public void unloadUI() throws Exception{
      
      // Reset controls.
      enableControls(false);
      
      // Precondition.
      if (_consumerView == null) {
        return;
      }
      
      updateInput();
      ((FilterConsumer)_consumerView).setCachedFilterState(_coefFilterSetting);
      clearState();
      setLoaded(false);
     }


     /**
      * Reads the spinner value as a Number and stores its int value, and turns off the filter
      * specification, the same two writes that doWork makes.
      */
     public void updateInput() throws Exception{


       // Update fetch size.
       Number fetchSize = getNumber(_jFetchSize);
       _coefFilterSetting.setFetchSize(fetchSize.intValue());
       _coefFilterSetting.setUseFilterSpecification(false);

       
     }

     /**
      * Detaches the view, puts the spinner back to 1000, disables Query and drops the setting; the
      * loaded flag is reset separately by unloadUI.
      */
     private void clearState() {
       _consumerView = null;
       resetUIAttributes();
       _jApplyFilterButton.setEnabled(false);
       _coefFilterSetting = null;
     }


     private void resetUIAttributes() {
      setNumber(_jFetchSize, 1000);
     }

     /**
      * The edit button is not covered here and stays as it was.
      */
     private void enableControls(boolean enable) {
      _jApplyFilterButton.setEnabled(enable);
      _jFetchSize.setEnabled(enable);
      _jFetchSizeLabel.setEnabled(enable);
      _jAbsoluteValueFilter.setEnabled(enable);
      _jTargetValueCombo.setEnabled(enable);
     }



     /** Handle view ready. Load UI if necessary
        *
        * @param  dve The Data Miner view ready event.
        */
       public void viewReady(DataMinerViewEvent dve) {
         _jApplyFilterButton.setEnabled(true);

         // Set up the detail if not loaded yet and a consumer view is attached.
         if (!isLoaded() && _consumerView != null) {
           setupUIDetail();
         } 
       }

       public void viewBusy(DataMinerViewEvent dme) {
         _jApplyFilterButton.setEnabled(false);
       }


       /** Load state information if it exists.
        *
        */
       private void loadStateAttributes() {

         // Nothing changes when the setting has no viewer state; otherwise the fetch size comes
         // from the model-viewer preferences, not from the setting's own fetch size, while the
         // checkbox follows the setting.
         if (_coefFilterSetting.getViewerState() != null) {
           setNumber(_jFetchSize, this._modelViewerPrefenceSettings.getFetchSizeOtherModels());
           _jAbsoluteValueFilter.setSelected(_coefFilterSetting.getFilterAndSortByAbsolute());
         }         
       }



       /**
        * For anomaly models the selected item's string becomes the predictive value; for other
        * models the selected object becomes the target class; either way the main panel then
        * prepares a reload.
        */
       private void _jTargetValueCombo_actionPerformed(ActionEvent ae) {
         
         if( isLoading()){
           return;
         }
         
         if( isAnomaly()){
           _state.setPredictiveValue(_jTargetValueCombo.getSelectedItem().toString());
         }
         else{
           _state.setSelectedTargetClass(_jTargetValueCombo.getSelectedItem());
         }

         prepareReload();
       }
       
       /**
        * Writes the choice into both the state and the setting but does not reload; the setting
        * takes effect on the next Query.
        */
       private void _jAbsoluteValueFilter_actionPerformed(ActionEvent ae) {
         
         if( isLoading()){
           return;
         }
         
         _state.setSortByAbsoluteValue(this._jAbsoluteValueFilter.isSelected());
         _coefFilterSetting.setFilterByAbsolute(this._jAbsoluteValueFilter.isSelected());
         
       }


       public boolean isLoading(){
         return _mainPanel.isLoading();
       }

       private void prepareReload(){
         _mainPanel.prepareReload();
       }

      /**
       * The button is disabled first, and the validation task's results are read as soon as start
       * returns. An exception shows a dialog and re-enables the controls. A valid setting goes to
       * the main panel with the controls left disabled until something enables them again, such as
       * the viewReady listener added in initUI. Otherwise they are re-enabled here.
       */
      protected void _jApplyFilterButton_actionPerformed(ActionEvent ae) {

          try {
            
            _jApplyFilterButton.setEnabled(false);
            
            ValidateUpdateState handler = new ValidateUpdateState();
            handler.setTitle(CoefficientsLrb.get("FILTER_PROCESS_TITLE"));
            handler.setMessage(CoefficientsLrb.get("FILTER_PROCESS_MESG"));            
            handler.setCancelable(false);

            handler.start(true);
            
            // Show problem report?
            if (handler.getException() != null) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    handler.getException(),
                                                    CoefficientsLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                                    CoefficientsLrb.get("FILTER_PROCESS_FAILURE_MESG"),
                                                    null);
                
                enableControls(true);                
            }
            
            if (handler.getValidation()) {
                               
              _mainPanel.setFilterState(this._coefFilterSetting);              

            } else {
              enableControls(true);
            }
            

          } catch (Exception e) {
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                  e,
                                                  CoefficientsLrb.get("FILTER_PROCESS_FAILURE_TITLE"),
                                                  CoefficientsLrb.get("FILTER_PROCESS_FAILURE_MESG"),
                                                   null);
              enableControls(true);
          }
      }
    
    
      private void setNumber(JSpinner jSpinner, Number number) {
        jSpinner.setValue(number);
      }

      private void setLocale(JSpinner jSpinner, Locale locale) {
        jSpinner.setLocale(locale);
      }
      
      
      private Number getNumber(JSpinner jSpinner) {
        return (Number) jSpinner.getValue();
      }


      public boolean isLoaded() {
        return _loaded;
      }

      private void setLoaded(boolean _loaded) {
        this._loaded = _loaded;
      }


      /**
       * Progress task that checks the fetch size and copies the control values into the current
       * setting, keeping the outcome and any exception in fields for the caller to read.
       */
      class ValidateUpdateState extends ProgressRunnable {
          private Exception _exception;
          private Boolean   _validated;
          private boolean   _isCanceled = false;

          /** 
           * Validate input.
           */
          protected Object doWork() throws Exception {
              // Example: with the spinner at 0 an error dialog appears and false is returned; at
              // 2500 the setting gets fetch size 2500, filter specification off and the checkbox
              // state, and true is returned. Exceptions are stored, not thrown, so the caller can
              // show them.
              _validated = false;
            try{
            
            try {
              
              // Get fetch
              Number fetchSize = getNumber(_jFetchSize);
              
              // Make sure that the fetch size is valid.  Fetch size must be greater
              // than zero
              if ((null == fetchSize) || (fetchSize.longValue() <= 0)) {
                _validated = false;
                MessageDialog.error(Ide.getMainWindow(), 
                                    CoefficientsLrb.get("FETCH_SIZE_RANGE_ERROR"),
                                    CoefficientsLrb.get("COEFFICIENT_ERROR_TITLE"), 
                                    null);
                return _validated;
                
              } 
              
              _validated = true;
              // OK
              _coefFilterSetting.setFetchSize(fetchSize.intValue());
              _coefFilterSetting.setUseFilterSpecification(false);
              _coefFilterSetting.setFilterByAbsolute(_jAbsoluteValueFilter.isSelected());
            } catch (Exception e) {
                _exception       = e;
                _validated       = false;
            }
            }finally{
            }

            return _validated;
          }

          /**
           * Nothing is done on completion; the caller reads the results through getValidation and
           * getException.
           */
          protected void finish(Object object) {

            
          }

          /**
           * The panel creates this task with cancelling turned off.
           */
          protected void doCancel() {
              super.doCancel();
              _isCanceled = true;
          }

          public boolean isCanceled() {
              return _isCanceled;
          }


          public boolean getValidation() {
              return _validated;
          }


          public Exception getException() {
              return _exception;
          }
      }
      
      
      /**
       * For anomaly models only the selection is restored from the state; for others the list is
       * rebuilt from the state's target predictions and the state's selected class is selected.
       */
      public void updateTarget(){
        
        if( isAnomaly()){
          _jTargetValueCombo.setSelectedItem(_state.getPredictiveValue());
        }
        else{
          String[] tmp = _state.getTargetPredictions();
          _jTargetValueCombo.setModel(new DefaultComboBoxModel<>(tmp));
          _jTargetValueCombo.setSelectedItem(_state.getSelectedTargetClass());
        }

      }

  /**
   * The dialog returns true when the rename is accepted; the state then stores the new label and
   * returns it, reloads the feature values, and the combo is rebuilt from them with that label
   * selected.
   */
  private void renameFeature(JComboBox featureSelection) {
    String currentName = featureSelection.getSelectedItem().toString();
 
    RenameFeatureDialog renameFeatureDialog = new RenameFeatureDialog();
    if (renameFeatureDialog.invoke(_context, _state, currentName)) {
        try {
            String label = _state.renameFeatureLabel(renameFeatureDialog.getCurrentName(), currentName);
            _state.reloadFeatureValues();
          
            featureSelection.setModel(new DefaultComboBoxModel<String>(_state.getTargetPredictions()));
            featureSelection.getModel().setSelectedItem(label);
          
        } catch (Exception ee) {
            // An exception whose message equals the localized no-privilege text gets a plain error
            // dialog; any other exception gets the full exception dialog.
            if (CoefficientsLrb.get("FEATURE_RENAME_NO_PRIVILEGE_MESG").equals(ee.getMessage())) {
                MessageDialog.error(Ide.getMainWindow(), CoefficientsLrb.get("FEATURE_RENAME_NO_PRIVILEGE_MESG"),
                        CoefficientsLrb.get("FEATURE_RENAME_FAILURE_TITLE"), null);
            } else {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ee,
                        CoefficientsLrb.get("FEATURE_RENAME_FAILURE_TITLE"),
                        CoefficientsLrb.get("FEATURE_RENAME_FAILURE_MESG"), null);
            }
        }
    }
  }
  
}

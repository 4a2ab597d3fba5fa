/*
 * Provides the filter bar for comparing model coefficients: two target-value combos, a fetch-size
 * spinner, a "sort by absolute value" checkbox and a Query button. Combo and checkbox handlers
 * write the user's choices into the shared CompareState, and combo changes ask the main panel to
 * prepare a reload. The Query button validates the fetch size in a ProgressRunnable and hands the
 * CompareFilterSetting to the main panel. setupUI loads a setting and enables the controls, and
 * unloadUI writes the fetch size back into the consumer view's cached setting before clearing
 * everything. Handlers return early while the main panel reports that it is loading.
 */
package oracle.dmt.dataminer.mviewer.compare;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ComboBoxModel;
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

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.filter.FilterConsumer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.NBModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.model.CompareFilterSetting;
import oracle.dmt.dataminer.utils.UIResourceHelper;
import oracle.dmt.dataminer.workflow.DataMinerViewListenerAdapter;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Serves as its own UI component: getUIComponent returns this panel, which the DataminerGUIPanel
 * contract exposes.
 */
public class CompareFilterPanel extends javax.swing.JPanel implements DataminerGUIPanel {

    /**
     * Shared comparison state passed in by the constructor; the combo and checkbox handlers write
     * to it, and updateTargetCombos reads the target list and both selections from it.
     */
    private CompareState _state;
    /**
     * Static, so the query icon is loaded once by getIcon and then shared by every instance.
     */
    private static Icon _icon;

    /**
     * View whose filter setting this panel edits; null means no consumer is attached, and unloadUI
     * then skips the write-back.
     */
    private View _consumerView;
    /**
     * True between a completed setup (setupUI or setupUIDetail) and unloadUI; viewReady uses it to
     * decide whether a pending consumer still needs setup.
     */
    private boolean _loaded;
    private CoefCompareMainPanel _mainPanel;
    /**
     * Setting the controls edit; it is replaced on each setup and set to null by clearState, so
     * code that uses it relies on a setup having happened.
     */
    private CompareFilterSetting _coefFilterSetting;
    private Context _context;
    public static final String FILTER_SETTING_PROPERTY = "FILTER_SETTING_PROPERTY";

    /**
     * Preferences store read through ModelViewerPreferenceSettings to obtain the default fetch
     * size used when loading or resetting the spinner.
     */
    private static Preferences _p = Preferences.getPreferences();
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings = 
        ModelViewerPreferenceSettings.getInstance(_p);

    public CompareFilterPanel() {
        initComponents();
        initRes();
        initUI();
    }

    /**
     * The fields are assigned before the init calls because initRes and initUI consult _context
     * (isAnomaly, isNB) and addListeners registers on _mainPanel. Any exception is printed and
     * swallowed, so construction always returns a panel, possibly only partly built.
     */
    public CompareFilterPanel(CoefCompareMainPanel mainPanel, Context context, 
                              CompareState state) {
        try {
            _mainPanel = mainPanel;
            _context = context;
            _state = state;
            initComponents();
            initRes();
            initUI();
            // Gives the panel a fresh CompareFilterSetting, so the handlers have a setting to
            // write to before any consumer view is attached.
            initializeUIState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JPanel getUIComponent() {
        return this;
    }

    /**
     * Creates the controls with initial English texts and two fixed combo items; initRes later
     * overwrites the texts with resource strings, and updateTargetCombos replaces the combo models
     * with the real target values.
     */
    private void initComponents() {

        _jTargetValueLabelOne = new JLabel();
        _jTargetValueComboOne = new JComboBox();
        _jApplyFilterButton = new JButton();
        _jTargetValueLabelTwo = new JLabel();
        _jTargetValueComboTwo = new JComboBox();
        _jFetchSize = new JSpinner();
        _jFetchSizeLabel = new JLabel();
        _jAbsoluteValueFilter = new JCheckBox();
        _jTargetValueLabelOne.setText("Target Value 1:");

        _jTargetValueComboOne.setModel(new DefaultComboBoxModel(new String[] {
                                                                "Purchased", "NotPurchased" }));

        _jApplyFilterButton.setText("Query");
        _jApplyFilterButton.setHorizontalAlignment(SwingConstants.TRAILING);
        _jApplyFilterButton.setMaximumSize(new Dimension(87, 23));
        _jApplyFilterButton.setMinimumSize(new Dimension(87, 23));
        _jApplyFilterButton.setPreferredSize(new Dimension(87, 23));

        _jTargetValueLabelTwo.setText("Target Value 2:");

        _jTargetValueComboTwo.setModel(new DefaultComboBoxModel(new String[] {
                                                                "Purchased", "NotPurchased" }));

        _jFetchSize.setMaximumSize(new Dimension(87, 20));
        _jFetchSize.setMinimumSize(new Dimension(87, 20));
        _jFetchSize.setPreferredSize(new Dimension(87, 20));

        _jFetchSizeLabel.setText("Fetch Size:");
        _jFetchSizeLabel.setMaximumSize(new Dimension(64, 14));
        _jFetchSizeLabel.setMinimumSize(new Dimension(64, 14));
        _jFetchSizeLabel.setPreferredSize(new Dimension(64, 14));

        _jAbsoluteValueFilter.setText("Sort By Absolute Value");

        // Horizontally, the label/combo/label/combo row sits above the checkbox on the left,
        // followed by a stretchable gap (at least 146), the fetch-size label, and a column holding
        // the spinner above the Query button. Vertically, the first row aligns the target controls
        // with the button, and the second row shares a baseline between the spinner, its label and
        // the checkbox.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(_jTargetValueLabelOne, GroupLayout.DEFAULT_SIZE, 91, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jTargetValueComboOne, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(_jTargetValueLabelTwo, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(_jTargetValueComboTwo, GroupLayout.PREFERRED_SIZE, 149,
                                                                                                                                                                                                                                                            GroupLayout.PREFERRED_SIZE)).addComponent(_jAbsoluteValueFilter, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 146, Short.MAX_VALUE).addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // Linking sizes gives both labels one common width and both combos one common width, so
        // the two target pairs line up.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { _jTargetValueLabelOne, _jTargetValueLabelTwo });
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { _jTargetValueComboOne, _jTargetValueComboTwo });
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_jTargetValueLabelOne).addComponent(_jTargetValueComboOne, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jTargetValueLabelTwo).addComponent(_jTargetValueComboTwo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addComponent(_jApplyFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(_jFetchSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jFetchSizeLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(_jAbsoluteValueFilter)).addContainerGap()));
    }

    /**
     * For an anomaly model the target labels are hidden (enableAllControls hides the combos too),
     * so only the Query, fetch-size and checkbox resources are applied. Otherwise each label gets
     * its text, mnemonic and accessible name and description, and setLabelFor ties it to its combo
     * so the mnemonic moves focus there.
     */
    public void initRes() {
        if (isAnomaly()) {
            _jTargetValueLabelOne.setVisible(false);
            _jTargetValueLabelTwo.setVisible(false);
        } else {
            _jTargetValueLabelOne.setText(CompareLrb.get("TARGET_VALUE_1"));
            _jTargetValueLabelOne.setDisplayedMnemonic(StringUtils.getMnemonic(CompareLrb.get("TARGET_VALUE_1.mnemonic")));
            _jTargetValueLabelOne.getAccessibleContext().setAccessibleName(CompareLrb.get("TARGET_VALUE_1"));
            _jTargetValueLabelOne.getAccessibleContext().setAccessibleDescription(CompareLrb.get("TARGET_VALUE.ada"));
            _jTargetValueLabelOne.setLabelFor(_jTargetValueComboOne);
            _jTargetValueLabelTwo.setText(CompareLrb.get("TARGET_VALUE_2"));
            _jTargetValueLabelTwo.setDisplayedMnemonic(StringUtils.getMnemonic(CompareLrb.get("TARGET_VALUE_2.mnemonic")));
            _jTargetValueLabelTwo.getAccessibleContext().setAccessibleName(CompareLrb.get("TARGET_VALUE_2"));
            _jTargetValueLabelTwo.getAccessibleContext().setAccessibleDescription(CompareLrb.get("TARGET_VALUE.ada"));
            _jTargetValueLabelTwo.setLabelFor(_jTargetValueComboTwo);
        }
        _jApplyFilterButton.setText(CompareLrb.get("QUERY"));
        _jApplyFilterButton.setMnemonic(StringUtils.getMnemonic(CompareLrb.get("QUERY.mnemonic")));
        _jApplyFilterButton.getAccessibleContext().setAccessibleName(CompareLrb.get("QUERY"));
        _jApplyFilterButton.getAccessibleContext().setAccessibleDescription(CompareLrb.get("QUERY.ada"));
        _jApplyFilterButton.setIcon(getIcon());
        _jFetchSizeLabel.setText(CompareLrb.get("FETCH_SIZE"));
        _jFetchSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonic(CompareLrb.get("FETCH_SIZE.mnemonic")));
        _jFetchSizeLabel.getAccessibleContext().setAccessibleName(CompareLrb.get("FETCH_SIZE"));
        _jFetchSizeLabel.getAccessibleContext().setAccessibleDescription(CompareLrb.get("FETCH_SIZE.ada"));
        _jFetchSizeLabel.setLabelFor(_jFetchSize);
        // The tooltip joins the spinner description and its range text with a newline.
        _jFetchSize.setToolTipText(CompareLrb.get("FETCH_SIZE.ada") + '\n' + 
                                   CompareLrb.get("FETCH_SIZE_RANGE"));
        // The spinner starts at 1000, with a minimum of 1, a maximum of Integer.MAX_VALUE and a
        // step of 1000. The arrows therefore move 1000 to 2000 to 3000, and a down arrow from 1000
        // would give 0, below the minimum, so the value stays at 1000.
        _jFetchSize.setModel(new SpinnerNumberModel(1000, 1, Integer.MAX_VALUE, 1000));
        _jAbsoluteValueFilter.setText(CompareLrb.get("ABSOLUTE_VALUE"));
        _jAbsoluteValueFilter.setMnemonic(StringUtils.getMnemonic(CompareLrb.get("ABSOLUTE_VALUE.mnemonic")));
        _jAbsoluteValueFilter.getAccessibleContext().setAccessibleName(CompareLrb.get("ABSOLUTE_VALUE"));
        _jAbsoluteValueFilter.getAccessibleContext().setAccessibleDescription(CompareLrb.get("ABSOLUTE_VALUE.ada"));
        _jAbsoluteValueFilter.setToolTipText(CompareLrb.get("ABSOLUTE_VALUE.ada"));
        
    }

    /**
     * Loads the icon lazily from the resource named by QUERY_ICON, relative to this class, then
     * returns the cached static instance on later calls.
     */
    public Icon getIcon() {
        if (_icon == null) {
            _icon = UIResourceHelper.getImageIcon(this.getClass(), 
                                                  CompareLrb.get("QUERY_ICON"));
        }

        return _icon;
    }

    /**
     * Delegates to the main panel; every control handler checks this first and ignores the event
     * while it is true.
     */
    public boolean isLoading() {
        return _mainPanel.isLoading();
    }

    /**
     * Mirrors the checkbox into both the shared state and the current filter setting, so the sort
     * choice survives in each.
     */
    private void _jAbsoluteValueFilter_actionPerformed(ActionEvent e) {
        if (isLoading()) {
            return;
        }
        _state.setSortByAbsoluteValue(_jAbsoluteValueFilter.isSelected());
        _coefFilterSetting.setFilterByAbsolute(_jAbsoluteValueFilter.isSelected());
    }

    /**
     * Raises or clears the main panel's loading flag; the combo handlers set it before asking for
     * a reload.
     */
    private void setLoading(boolean b) {
        _mainPanel.updateLoading(b);
    }

    /**
     * Sets the spinner locale so numbers are formatted for the default locale, and disables every
     * control until a setup call enables them. It then wires the listeners and invalidates the
     * GroupLayout, because initRes may have hidden components. Naive Bayes models hide the
     * absolute-value checkbox.
     */
    public void initUI() {
        setLocale(_jFetchSize, Locale.getDefault());
        enableAllControls(false);
        addListeners();
        ((GroupLayout)this.getLayout()).invalidateLayout(this);
        if (isNB()) {
            _jAbsoluteValueFilter.setVisible(false);
        }
    }

    /**
     * True only when the context node is an SVMC model node whose isLinearKernel returns true.
     */
    private boolean isSVM() {
        ModelNode _node = (ModelNode)_context.getNode();
        if (_node instanceof SVMCModelNode) {
            SVMCModelNode svmNode = (SVMCModelNode)_node;
            if (svmNode.isLinearKernel()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
    
    /**
     * True only when the context node is an ANModelNode whose isLinearKernel returns true; this
     * decides whether the target controls are hidden.
     */
    private boolean isAnomaly() {
        ModelNode _node = (ModelNode)_context.getNode();
        if (_node instanceof ANModelNode) {
            ANModelNode anNode = (ANModelNode)_node;
            if (anNode.isLinearKernel()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * True when the context node is a Naive Bayes model node; initUI hides the checkbox in that
     * case.
     */
    private boolean isNB() {
        ModelNode _node = (ModelNode)_context.getNode();
        if (_node instanceof NBModelNode) {
            return true;
        }
        return false;
    }

    private boolean isGLM() {
        ModelNode _node = (ModelNode)_context.getNode();
        if (_node instanceof GLMCModelNode) {
            return true;
        }
        return false;
    }

    /**
     * Direct setup from a given setting: loads its attributes into the controls, enables them,
     * requests focus and marks the panel as loaded.
     */
    public void setupUI(CompareFilterSetting coefFilterSetting) {
        _coefFilterSetting = coefFilterSetting;
        loadStateAttributes();
        enableAllControls(true);
        requestFocus();
        setLoaded(true);

    }

    /**
     * Ignores a null view or the view already attached; any other view is cast to FilterConsumer,
     * which throws if it is not one. If the consumer has already loaded, its cached setting is
     * applied now. Otherwise the view is only remembered, and viewReady completes the setup later.
     */
    public void setupUI(View view) {
        if (_consumerView == view) {
            return;
        } else if (view == null) {
            return;
        } else {
            FilterConsumer consumer = (FilterConsumer)view;
            _consumerView = view;
            if (!consumer.isLoaded()) {
                _consumerView = view;
            } else {
                setupUIDetail();
            }
        }
    }

    /**
     * Starts from a new default setting and applies it to the controls.
     */
    private void initializeUIState() throws Exception {
        _coefFilterSetting = new CompareFilterSetting();
        loadStateAttributes();
    }

    /**
     * Takes the consumer's cached setting as the one to edit; the assert only fires when
     * assertions are enabled, so a null would otherwise surface later in loadStateAttributes.
     */
    private void setupUIDetail() {
        _coefFilterSetting = (CompareFilterSetting)((FilterConsumer)_consumerView).getCachedFilterState();
        assert _coefFilterSetting != null : "Coefficient Filter Setting state is null.";
        loadStateAttributes();
        enableAllControls(true);
        setLoaded(true);
    }

    /**
     * The order matters: the spinner value is written into the setting and the setting is stored
     * back on the consumer before clearState sets both the consumer and the setting to null.
     * Reversing these steps would store null.
     */
    public void unloadUI() throws Exception {
        enableAllControls(false);
        if (_consumerView == null) {
            return;
        }
        updateInput();
        ((FilterConsumer)_consumerView).setCachedFilterState(_coefFilterSetting);
        clearState();
        setLoaded(false);
    }

    /**
     * Copies the spinner value into the setting as an int, and always turns off the use of a
     * filter specification.
     */
    public void updateInput() throws Exception {
        Number fetchSize = getNumber(_jFetchSize);
        _coefFilterSetting.setFetchSize(fetchSize.intValue());
        _coefFilterSetting.setUseFilterSpecification(false);
    }

    /**
     * Detaches the consumer, resets the spinner to the preference default, disables Query and
     * drops the setting.
     */
    private void clearState() {
        _consumerView = null;
        resetUIAttributes();
        _jApplyFilterButton.setEnabled(false);
        _coefFilterSetting = null;
    }

    /**
     * Restores the fetch size from the model-viewer preference for non-special models.
     */
    private void resetUIAttributes() {
        setNumber(_jFetchSize, 
                  _modelViewerPrefenceSettings.getFetchSizeOtherModels());
    }

    /**
     * For anomaly models the target combos and labels are hidden rather than disabled, so they
     * stay hidden even when b is true. The checkbox is not touched here.
     */
    private void enableAllControls(boolean b) {
        _jApplyFilterButton.setEnabled(b);
        if (!isAnomaly()) {
            _jTargetValueComboOne.setEnabled(b);
            _jTargetValueComboTwo.setEnabled(b);
            _jTargetValueLabelOne.setEnabled(b);
            _jTargetValueLabelTwo.setEnabled(b);            
        } else {
            _jTargetValueComboOne.setVisible(false);
            _jTargetValueComboTwo.setVisible(false);
            _jTargetValueLabelOne.setVisible(false);
            _jTargetValueLabelTwo.setVisible(false);  
        }
        _jFetchSize.setEnabled(b);
        _jFetchSizeLabel.setEnabled(b);
    }

    /**
     * Re-enables Query, and finishes a setup that setupUI(View) deferred because the consumer had
     * not loaded yet.
     */
    public void viewReady(DataMinerViewEvent e) {
        _jApplyFilterButton.setEnabled(true);
        if (!isLoaded() && _consumerView != null) {
            setupUIDetail();
        }
    }

    public void viewBusy(DataMinerViewEvent e) {
        _jApplyFilterButton.setEnabled(false);
    }

    /**
     * Runs only when the setting carries a viewer state. The spinner is filled from the preference
     * default, not from the setting, while the checkbox is taken from the setting's absolute-value
     * flag.
     */
    private void loadStateAttributes() {
        if (_coefFilterSetting.getViewerState() != null) {
            setNumber(_jFetchSize, 
                      _modelViewerPrefenceSettings.getFetchSizeOtherModels());
            _jAbsoluteValueFilter.setSelected(_coefFilterSetting.getFilterAndSortByAbsolute());

        }
    }

    /**
     * Routes each control's action to its handler, and follows the main panel's busy/ready events
     * by disabling or enabling all controls.
     */
    private void addListeners() {
        _jApplyFilterButton.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    _jApplyFilterButton_actionPerformed(e);
                }
            });
        _jTargetValueComboOne.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    _jTargetValueComboOne_actionPerformed(e);
                }
            });

        _jTargetValueComboTwo.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    _jTargetValueComboTwo_actionPerformed(e);
                }
            });

        _jAbsoluteValueFilter.addActionListener(new ActionListener() {
                public void actionPerformed(final ActionEvent e) {
                    _jAbsoluteValueFilter_actionPerformed(e);
                }
            });

        _mainPanel.addDataMinerViewListener(new DataMinerViewListenerAdapter() {

                public void viewReady(DataMinerViewEvent e) {
                    enableAllControls(true);
                }

                public void viewBusy(DataMinerViewEvent e) {
                    enableAllControls(false);
                }
            });

    }

    /**
     * Records the first target and rebuilds combo two from combo one's items minus that target. If
     * combo two held the same value, it is a clash and the first remaining item is chosen.
     * Example: items A, B and C with combo two on A; selecting A in combo one gives combo two the
     * items B and C and selects B. Had combo two been on C, it would stay on C.
     */
    private void _jTargetValueComboOne_actionPerformed(ActionEvent e) {

        if (isLoading()) {
            return;
        }
        setLoading(true);
        Object selectedItem = _jTargetValueComboOne.getSelectedItem();
        _state.setSelectedTargetClass(selectedItem);
        ComboBoxModel model = _jTargetValueComboOne.getModel();
        Object selectedItemTwo =  
            _jTargetValueComboTwo.getModel().getSelectedItem();
        /*
         * target vals cannot be the same - if the values are the same,
         * select the first remaining target value in the second combo
         */
        boolean clashing = false;
        // Collects every item except the new first selection; the clash flag is set only when
        // combo two's previous selection equals that item.
        Vector<Object> reducedTargets = new Vector<Object>();
        for (int i = 0; i < model.getSize(); i++) {
            Object o = model.getElementAt(i);
            if (o.equals(selectedItem)) {
                if (selectedItemTwo.equals(selectedItem)) {
                    clashing = true;
                }
            } else {
                reducedTargets.add(o);
            }
        }
        DefaultComboBoxModel reducedTargetSecond = 
            new DefaultComboBoxModel(reducedTargets);
        _jTargetValueComboTwo.setModel(reducedTargetSecond);

        // In a clash, the second target in the state is updated before being selected, so the
        // state and combo two agree.
        if (clashing) {
            _state.setSecondSelectedTargetClass(_jTargetValueComboTwo.getItemAt(0));
            _jTargetValueComboTwo.setSelectedItem(_state.getSecondSelectedTargetClass());
        } else {
            _jTargetValueComboTwo.setSelectedItem(selectedItemTwo);
        }
        prepareReload();
    }

    /**
     * Delegates to the main panel, which rebuilds the comparison for the new selections.
     */
    void prepareReload() {
        _mainPanel.prepareReload();
    }

    /**
     * Rebuilds both combos from the state's target predictions; anomaly models have no target
     * combos, so nothing is done for them. Example: predictions 0 and 1 with 1 selected first give
     * combo one the items 0 and 1 (with 1 selected) and give combo two only 0, where the state's
     * second target is then selected.
     */
    void updateTargetCombos() {
        if (isAnomaly()) {
            return;
        }
        Vector targetVals = _state.getTargetPredictions();
        Object selectedFirst = _state.getSelectedTargetClass();
        DefaultComboBoxModel targetFirst = new DefaultComboBoxModel(targetVals);
        _jTargetValueComboOne.setModel(targetFirst);
        _jTargetValueComboOne.setSelectedItem(selectedFirst);
        Vector reducedTargets = new Vector();
        for (Object o : targetVals) {
            if (o.equals(selectedFirst)) {
                continue;
            } else {
                reducedTargets.add(o);
            }
        }
        DefaultComboBoxModel reducedTargetSecond = 
            new DefaultComboBoxModel(reducedTargets);
        _jTargetValueComboTwo.setModel(reducedTargetSecond);
        _jTargetValueComboTwo.setSelectedItem(_state.getSecondSelectedTargetClass());
    }

    /**
     * Records the new second target in the shared state and requests a reload, unless the panel is
     * loading.
     */
    private void _jTargetValueComboTwo_actionPerformed(ActionEvent e) {
        if (isLoading()) {
            return;
        }
        setLoading(true);
        _state.setSecondSelectedTargetClass(_jTargetValueComboTwo.getSelectedItem());
        prepareReload();
    }

    /**
     * Disables Query, then runs validation as a non-cancelable progress task; the task's exception
     * and result are read right after start returns. On success the setting goes to the main
     * panel. On failure the controls are re-enabled; after a captured exception validation is also
     * false, so enableAllControls runs twice.
     */
    protected void _jApplyFilterButton_actionPerformed(ActionEvent e) {
        try {
            _jApplyFilterButton.setEnabled(false);
            ValidateUpdateState taskRunnable = new ValidateUpdateState();
            taskRunnable.setTitle(CompareLrb.get("FILTER_PROCESS_TITLE"));
            taskRunnable.setMessage(CompareLrb.get("FILTER_PROCESS_MESG"));
            taskRunnable.setCancelable(false);

            taskRunnable.start(true);
            if (taskRunnable.getException() != null) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                    taskRunnable.getException(), 
                                                    CompareLrb.get("FILTER_PROCESS_FAILURE_TITLE"), 
                                                    CompareLrb.get("FILTER_PROCESS_FAILURE_MESG"), 
                                                    null);
                enableAllControls(true);
            }
            if (taskRunnable.getValidation()) {
                _mainPanel.setFilterState(_coefFilterSetting);
            } else {
                enableAllControls(true);
            }
        } catch (Exception ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, 
                                                CompareLrb.get("FILTER_PROCESS_FAILURE_TITLE"), 
                                                CompareLrb.get("FILTER_PROCESS_FAILURE_MESG"), 
                                                null);
            enableAllControls(true);
        }

    }

    /**
     * Thin wrappers over JSpinner; getNumber casts the spinner value to Number.
     */
    private void setNumber(JSpinner field, Number number) {
        field.setValue(number);
    }

    private void setLocale(JSpinner field, Locale locale) {
        field.setLocale(locale);
    }


    private Number getNumber(JSpinner field) {
        return (Number)field.getValue();
    }

    private javax.swing.JCheckBox _jAbsoluteValueFilter;
    private javax.swing.JButton _jApplyFilterButton;
    private javax.swing.JSpinner _jFetchSize;
    private javax.swing.JLabel _jFetchSizeLabel;
    private javax.swing.JComboBox _jTargetValueComboOne;
    private javax.swing.JComboBox _jTargetValueComboTwo;
    private javax.swing.JLabel _jTargetValueLabelOne;
    private javax.swing.JLabel _jTargetValueLabelTwo;

    /**
     * Reports whether a setup has completed since the last unloadUI.
     */
    public boolean isLoaded() {
        return _loaded;
    }

    private void setLoaded(boolean b) {
        _loaded = b;
    }

    /**
     * Progress task that validates the fetch size and copies it into the setting, keeping its
     * result and any exception for the Query handler to read.
     */
    class ValidateUpdateState extends ProgressRunnable {

        private Exception _exception;
        /**
         * Set to false at the start of doWork; true only after the fetch size passed the check and
         * was stored.
         */
        private Boolean _validated;
        private boolean _canceled = false;

        public ValidateUpdateState() {
        }

        public boolean getValidation() {
            return _validated;
        }

        public Exception getException() {
            return _exception;
        }

        /**
         * A null or non-positive fetch size shows an error dialog and returns false. Otherwise the
         * value is stored as an int: for example, 2500 yields true and a fetch size of 2500.
         * Exceptions are captured into _exception rather than thrown, so the caller must check
         * getException.
         */
        protected Object doWork() throws Exception {
            _validated = false;
            try {
                try {
                    Number fetchSize = getNumber(_jFetchSize);
                    if (null == fetchSize || fetchSize.longValue() <= 0) {
                        _validated = false;
                        MessageDialog.error(Ide.getMainWindow(), 
                                            CompareLrb.get("FETCH_SIZE_RANGE_ERROR"), 
                                            CompareLrb.get("COEFFICIENT_ERROR_TITLE"), 
                                            null);
                        return _validated;
                    }
                 
                    _validated = true;
                    _coefFilterSetting.setFetchSize(fetchSize.intValue());
                } catch (Exception e) {
                    _exception = e;
                    _validated = false;
                }
            } finally {

            }
            return _validated;
        }

        /**
         * Nothing to do on finish, because the caller reads the results through getValidation and
         * getException.
         */
        protected void finish(Object object) {

        }

        /**
         * Records the cancellation after the default handling; the Query handler creates this task
         * as non-cancelable.
         */
        protected void doCancel() {
            super.doCancel();
            _canceled = true;
        }

        public boolean isCanceled() {
            return _canceled;
        }

    }

}

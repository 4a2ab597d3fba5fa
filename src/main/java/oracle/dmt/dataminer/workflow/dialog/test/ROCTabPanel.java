/*
 * Shows ROC-based tuning for classification test results as a Swing tab: an ROC graph with a
 * target-value chooser, a performance (confusion) matrix with tune settings, and a summary table
 * with one row per test result. Loading runs in LoadUI: construct loads or refreshes the ROC state
 * and sets the graph model, and finished installs the graph and the table model, selects a row and
 * fills the combos. Selecting a summary row stores that test result's name as the shared
 * selection, which loadConfusionMatrix, loadTuneMatrix and the Tune, Clear and View handlers all
 * read back from TuneState. The _loading flag blocks target-combo events until a load has
 * finished.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.BaseCostMatrixTable;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.DateCellRenderer2;
import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GenericTableFixedColumns;
import oracle.dmt.dataminer.controls.GraphPanel2;
import oracle.dmt.dataminer.controls.NumberCellRenderer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.tviewer.roc.ROCDetailDialog;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState.ROCData;
import oracle.dmt.dataminer.tviewer.roc.ThresholdDialog;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.ROCAccuracyType;
import oracle.dmt.dataminer.workflow.xmlschema.ROCCustomThresholdType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType.Custom.Settings;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.dmt.javatools.ui.table.table.GenericTable;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.controls.ColorIcon;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.TransparentPanel;

/**
 * The constructor builds and loads the UI only when at least one test result has an ROC result.
 * Otherwise the panel has no child components and never starts a load.
 */
public class ROCTabPanel extends AbstractPropertiesDialogPanel {
    private GraphPanel2 _graphPanel;
    /**
     * Starts true, is set true again before each load, and is cleared only in the finally block of
     * LoadUI.finished. While it is true, jTargetCombActionPerformed returns at once, so filling
     * the target combo during a load cannot start another load.
     */
    private boolean _loading = true;
    /**
     * Static, so every instance reads the same preferences object. The preference settings and the
     * percentage format below are built from it.
     */
    static private Preferences _p = Preferences.getPreferences();
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings =
        ModelViewerPreferenceSettings.getInstance(_p);
    /**
     * Formats every number shown in the performance matrix, the derived cost matrix and the tune
     * criteria and threshold labels. Its precision comes from the model viewer percentage
     * precision preference.
     */
    private NumberFormat _percentageFormat =
        NumericFormat.getInstance(true, _modelViewerPrefenceSettings.getPercentagePrecisionLevel(), 0,
                                  0);
    
    /**
     * Takes the dialog context and passes it to the superclass, which supplies the TuneState that
     * getState returns.
     */
    public ROCTabPanel(TraversableContext context) {
        super(context);
        boolean found = false;
        // Each test result is cast to ClassTestResult, so the compare node is expected to hold
        // only classification results. The loop stops at the first result that has an ROC result.
        for (TestResult r : getState().getTestCompareNode().getTestResults()) {
            ClassTestResult cr = (ClassTestResult)r;
            if (cr.rocResultExists()) {
                found = true;
                break;
            }
        }

        // If no result has ROC data, no component fields are created and no LoadUI is started.
        if (!found)
            return;

        // The order matters: initComponents creates the widgets, initGraph puts the Loading text
        // into jRocGraphPanel, initRes labels the widgets, and initUI creates the summary table,
        // which enableControls needs, before it starts loading.
        initComponents();
        initGraph();
        initRes();
        initUI();
    }

    /**
     * Creates the graph panel over a data model with all parts null. LoadUI.construct later gives
     * it the real ROC graph model. Until LoadUI.finished swaps it in, the graph area shows only a
     * Loading text area.
     */
    private void initGraph() {
        _graphPanel = new GraphPanel2(new DefaultGraphDataModel(null, null, null, null, (Object[][])null));
        jRocGraphPanel.add(new JTextArea("Loading..."), BorderLayout.CENTER);
        jRocGraphPanel.updateUI();
    }
    
    /**
     * Sets localized texts, mnemonics and accessible names, replacing the literal texts from
     * initComponents. Each setLabelFor call ties a label to its control, so the label's mnemonic
     * moves focus to that control.
     */
    public void initRes() {

        jTargetLbl.setText(TestViewerLrb.get("TARGET_VALUE"));
        jTargetLbl.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("TARGET_VALUE.mnemonic")));
        jTargetLbl.getAccessibleContext().setAccessibleName(TestViewerLrb.get("TARGET_VALUE"));
        jTargetLbl.getAccessibleContext().setAccessibleDescription(TestViewerLrb.get("TARGET_VALUE.ada"));
        jTargetLbl.setLabelFor(jTargetComb);

        jCustomROCButton.setText(TestViewerLrb.get("ROC_CUSTOM_BTN"));
        jCustomROCButton.setMnemonic(StringUtils.getMnemonic(TestViewerLrb.get("ROC_CUSTOM_BTN.mnemonic")));
        jCustomROCButton.getAccessibleContext().setAccessibleName(TestViewerLrb.get("ROC_CUSTOM_BTN"));
        jCustomROCButton.getAccessibleContext().setAccessibleDescription(TestViewerLrb.get("ROC_CUSTOM_BTN.ada"));

        // DialogsLrb strings carry their mnemonic inside the text. stripMnemonic gives the display
        // text and getMnemonicKeyCode gives the key. TestViewerLrb texts instead use a separate
        // key ending in ".mnemonic".
        jMatrixLbl.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.setDisplayedMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX.ada"));
        jMatrixLbl.setLabelFor(jMatrixTable);

        // The hint label only gets a text and an accessible name. It has no mnemonic and no
        // labelled component.
        jLabel1.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERF_MATRIX_HINT")));
        jLabel1.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERF_MATRIX_HINT")));

        jTuneBtn.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TUNE")));
        jTuneBtn.setMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_TUNE")));
        jTuneBtn.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TUNE")));
        jTuneBtn.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_TUNE.ada"));

        jTuneSettingsLabel.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TUNE_SETTINGS")));
        jTuneSettingsLabel.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TUNE_SETTINGS")));
        
        jClearButton.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_CLEAR")));
        jClearButton.setMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_CLEAR")));
        jClearButton.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_CLEAR")));
        jClearButton.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_CLEAR.ada"));

        jTuneMethodLabel.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_METHOD")));
        jTuneMethodLabel.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_METHOD")));
        jTuneMethodLabel.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_METHOD.ada"));
        jTuneMethodLabel.setLabelFor(jTuneMethodValue);
        
        jTuneTargetLabel.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TARGET")));
        jTuneTargetLabel.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_TARGET")));
        jTuneTargetLabel.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_TARGET.ada"));
        jTuneTargetLabel.setLabelFor(jTuneTargetValue);

        jTuneCriteriaLabel.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_CRITERIA")));
        jTuneCriteriaLabel.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_CRITERIA")));
        jTuneCriteriaLabel.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_CRITERIA.ada"));
        jTuneCriteriaLabel.setLabelFor(jTuneCriteriaValue);

        jTuneThresholdLabel.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_THRESHOLD")));
        jTuneThresholdLabel.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_THRESHOLD")));
        jTuneThresholdLabel.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_THRESHOLD.ada"));
        jTuneThresholdLabel.setLabelFor(jTuneThresholdValue);
        
        jMatrixLbl1.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX")));
        jMatrixLbl1.setDisplayedMnemonic(oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX")));
        jMatrixLbl1.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX")));
        jMatrixLbl1.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX.ada"));
        jMatrixLbl1.setLabelFor(jTuneMatrixTable);
    }

    /**
     * Runs after initComponents, because it places the new summary table into jROCToolbar. It sets
     * _loading again so that no combo event during setup can start a reload.
     */
    public void initUI() {

        _loading = true;
        // The summary table is created here rather than in initComponents. It must exist before
        // initializeControls, because initializeControls and enableControls use it.
        jROCSummaryTable = new CustomGenericTable();
        tscroller = new JScrollPane(jROCSummaryTable);
        jROCToolbar.setComponent(tscroller);
        jROCToolbar.setLabel(new JLabel(TestViewerLrb.get("ROC_RESULT_SUMMARY_TABLE")));

        // The control bar holds the button that opens the ROC detail dialog for the selected row.
        ControlBar cb = new ControlBar();
        installROCSummaryActions(cb);
        jROCToolbar.setControlBar(cb);

        initializeControls();
        
        // A new load that is not a reload, so LoadUI calls load rather than refreshROCStatData and
        // afterwards fills the target combo and the accuracy-type combo.
        new LoadUI().start();
    }

    /**
     * Created in installROCSummaryActions. enableControls turns it on only while the controls are
     * enabled and a summary row is selected.
     */
    private JButton jDetailBtn;

    /**
     * Both icon fields are loaded from the same resource, so the button looks the same when
     * enabled and disabled. Clicking it calls jDetailBtnActionPerformed.
     */
    private void installROCSummaryActions(ControlBar _cb) {
        _detailBtnIconEna = OracleIcons.getIcon("lov.png");
        _detailBtnIconDis = OracleIcons.getIcon("lov.png");

        jDetailBtn = new JButton(_detailBtnIconEna);
        jDetailBtn.setDisabledIcon(_detailBtnIconDis);
        jDetailBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    jDetailBtnActionPerformed(ev);
                }
            });

        _cb.add(jDetailBtn);
    }


    /**
     * Combines the enable flag with the tuning kind of the selected test result. Custom tuning
     * shows the target, threshold and criteria rows plus the derived matrix table. Cost or benefit
     * tuning shows only the derived-matrix label and the View button. Example: with isCost true
     * and enable true, jMatrixLbl1 and jCostMatrixBtn are visible, while jScrollPane2,
     * jTuneMatrixTable and jLabel7 are hidden.
     */
    private void enableControls(boolean enable) {
        // target value
        jTargetComb.setEnabled(enable);
        jCustomROCButton.setEnabled(enable);

        // detail button
        jDetailBtn.setEnabled(enable && jROCSummaryTable.getSelectedRowCount() > 0);
        
        // tuning settings
        boolean isCustom = false;
        boolean isCost = false;
        boolean isBenefit = false;
        // With no selected row all three flags stay false, so every tune-detail row is hidden
        // whatever enable is. The method row has no visibility setting here and keeps its current
        // visibility.
        if (jROCSummaryTable.getSelectedRowCount() > 0) {
            // The tuning kind is looked up by the shared selected test result name, which
            // jROCSummaryTableValueChanged sets from the selected row.
            String mn = getState().getShareState().getSelectTestResult();
            isCustom = getState().isTuningCustom(mn);
            isBenefit = getState().isTuningBenefit(mn);
            isCost = getState().isTuningCost(mn);
        }
        jTuneTargetLabel.setVisible(enable && isCustom);
        jTuneTargetValue.setVisible(enable && isCustom);
        jTuneThresholdLabel.setVisible(enable && isCustom);
        jTuneThresholdValue.setVisible(enable && isCustom);
        jTuneCriteriaLabel.setVisible(enable && isCustom);
        jTuneCriteriaValue.setVisible(enable && isCustom);

        jMatrixLbl1.setVisible(enable && (isCustom || isCost || isBenefit));
        jCostMatrixBtn.setVisible(enable && (isCost || isBenefit));
        jScrollPane2.setVisible(enable && isCustom);
        jTuneMatrixTable.setVisible(enable && isCustom);
        jLabel7.setVisible(enable && isCustom);
    }


    /**
     * Gives the summary table an empty tune table model and the target combo a single Loading
     * entry, so both can be shown before LoadUI.finished sets the real models. It then adds the
     * listeners and disables the controls.
     */
    private void initializeControls() {
        // initial data
        jROCSummaryTable.setModel((new ROCTabPanelState(getState().getShareState(), null)).new ROCTuneTableModel(null));
        jROCSummaryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        jTargetComb.setModel(new DefaultComboBoxModel(new String[] {"Loading..."}));

        jTargetComb.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    jTargetCombActionPerformed(ev);
                }
            });
        
        // The selection listener loads both matrices for the newly chosen test result.
        jROCSummaryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent ev) {
                    jROCSummaryTableValueChanged(ev);
                }
            });

        // The controls stay disabled until LoadUI.finished calls enableControls(true).
        enableControls(false);
    }


    /**
     * getSelectedRowsInModel converts the sorted view selection to model rows. Column 0 of the ROC
     * table model holds the test result name, which is the key into the ROC data map. The button
     * is enabled only when a row is selected, so pos has an entry. The dialog's return value is
     * not used.
     */
    private void jDetailBtnActionPerformed(ActionEvent ev) {
        int[] pos = jROCSummaryTable.getSelectedRowsInModel();
        String testResult = (String)getState().getRocState().getRocTableModel().getValueAt(pos[0],0);
        
        final ROCDetailDialog dlg =
            new ROCDetailDialog(testResult, getState().getRocState().getROCData().get(testResult));

        boolean retOK = dlg.invoke();
        if (retOK == true) {
        }
    }


    /**
     * Intermediate events that are still adjusting are skipped, so each finished selection change
     * loads the matrices only once.
     */
    private void jROCSummaryTableValueChanged(ListSelectionEvent ev) {
        if (ev.getValueIsAdjusting())
            return;

        ListSelectionModel lsm = (ListSelectionModel)ev.getSource();

        if (!lsm.isSelectionEmpty()) {
            int[] pos = jROCSummaryTable.getSelectedRowsInModel();
            String testResult = (String)getState().getRocState().getRocTableModel().getValueAt(pos[0],0);
            // The name must be stored before the two loads, because loadConfusionMatrix and
            // loadTuneMatrix both read the selected test result from the shared state.
            getState().getShareState().setSelectTestResult(testResult);

            // reload performance matrix
            loadConfusionMatrix();
            // reload tune settings
            loadTuneMatrix();
            
            enableControls(true);
        }
    }


    /**
     * Narrows the superclass state to TuneState. The cast holds only when the dialog context
     * supplies a TuneState.
     */
    protected final TuneState getState() {
        return (TuneState)super.getState();
    }

    /**
     * Runs when this tab is shown again. It reselects the row of the shared selected test result,
     * which the shared state may hold from elsewhere. It returns when the ROC table model is still
     * null, meaning nothing has been loaded.
     */
    @Override
    public void tabSelected() {
        if (getState().getRocState().getRocTableModel() == null )
            return;
        
        String selName = getState().getShareState().getSelectTestResult();

        // Select test result
        int k=0;
        // Searches model rows by the name in column 0. If no row matches, k stays 0, so the first
        // model row is selected.
        for (int i=0; i < jROCSummaryTable.getRowCount(); i++) {
            if (selName.equals(getState().getRocState().getRocTableModel().getValueAt(i,0))) {
                k=i;
                break;
            }
        }
        // The table is sorted, so the model index is converted to a view index before selecting.
        // The explicit loadTuneMatrix and enableControls calls below refresh the panel even when
        // the selection does not change and the listener does not fire.
        int v = jROCSummaryTable.convertRowIndexToView(k);
        jROCSummaryTable.setRowSelectionInterval(v, v);

        // select tuning settings
        loadTuneMatrix();
        enableControls(true);
    }

    /**
     * Nothing to collect here: the Tune and Clear handlers write their settings straight into
     * TuneState.
     */
    @Override
    public void processInput() {
    }
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every widget and lays it out with GroupLayout. The texts and table models set
        // here are replaced by initRes, initializeControls and the load methods.
        jSplitPane1 = new JSplitPane();
        jSplitPane2 = new JSplitPane();
        jROCPanel = new JPanel();
        jRocControls = new JPanel();
        jTargetLbl = new JLabel();
        jTargetComb = new JComboBox<>();
        jCustomROCButton = new JButton();
        jRocGraphPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        jCostMatrixPanel = new JPanel();
        jMatrixLbl = new JLabel();
        jComboAccurayTypes = new JComboBox<>();
        jScrollPane = new JScrollPane();
        jMatrixTable = new BaseCostMatrixTable();
        jLabel1 = new JLabel();
        jClearButton = new JButton();
        jTuneBtn = new JButton();
        jTuneSettingsLabel = new JLabel();
        jSeparator1 = new JSeparator();
        jTuneMethodLabel = new JLabel();
        jTuneMethodValue = new JLabel();
        jTuneTargetLabel = new JLabel();
        jTuneTargetValue = new JLabel();
        jTuneCriteriaLabel = new JLabel();
        jTuneCriteriaValue = new JLabel();
        jTuneThresholdLabel = new JLabel();
        jTuneThresholdValue = new JLabel();
        jMatrixLbl1 = new JLabel();
        jCostMatrixBtn = new JButton();
        jScrollPane2 = new JScrollPane();
        jTuneMatrixTable = new BaseCostMatrixTable();
        jLabel7 = new JLabel();
        jROCTablePanel = new TransparentPanel();
        jROCToolbar = new ComponentWithTitlebar();

        // Minimum and preferred size are both 750 by 490, matching the default sizes in the
        // top-level layout below.
        setMinimumSize(new Dimension(750, 490));
        setPreferredSize(new Dimension(750, 490));
        // A vertical split: the top holds jSplitPane2 (graph and matrices) with the divider at 360
        // pixels, and the bottom holds the summary table panel.
        jSplitPane1.setDividerLocation(360);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setAutoscrolls(true);
        jSplitPane1.setLastDividerLocation(360);
        jSplitPane1.setMinimumSize(new Dimension(0, 0));
        jSplitPane1.setName("jSplitPane1");
        jSplitPane1.setOneTouchExpandable(true);
        jSplitPane1.setPreferredSize(new Dimension(0, 0));
        // A horizontal split: the ROC graph panel on the left with the divider at 450 pixels, and
        // the scrollable matrix and tune panel on the right.
        jSplitPane2.setDividerLocation(450);
        jSplitPane2.setAutoscrolls(true);
        jSplitPane2.setName("jSplitPane2");
        jSplitPane2.setOneTouchExpandable(true);
        jROCPanel.setAutoscrolls(true);
        jROCPanel.setName("jROCPanel");
        jROCPanel.setPreferredSize(new Dimension(300, 300));
        jRocControls.setName("jRocControls");
        jTargetLbl.setHorizontalAlignment(SwingConstants.LEFT);
        jTargetLbl.setText("Target Value:");
        jTargetLbl.setName("jTargetLbl");

        // These items are replaced by initializeControls and then by the target values set in
        // LoadUI.finished.
        jTargetComb.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jTargetComb.setName("jTargetComb");
        // This listener forwards target changes to jTargetCombActionPerformed. Those changes are
        // ignored while _loading is true.
        jTargetComb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTargetCombActionPerformed(evt);
            }
        });

        jCustomROCButton.setHorizontalAlignment(SwingConstants.RIGHT);
        jCustomROCButton.setName("jCustomROCButton");
        jCustomROCButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCustomROCActionPerformed(evt);
            }
        });

        GroupLayout jRocControlsLayout = new GroupLayout(jRocControls);
        jRocControls.setLayout(jRocControlsLayout);
        // The label and the 147-pixel combo sit at the left. A gap of at least 180 pixels that can
        // grow pushes the custom ROC button to the right edge.
        jRocControlsLayout.setHorizontalGroup(
                jRocControlsLayout.createParallelGroup(Alignment.LEADING).addGroup(jRocControlsLayout.createSequentialGroup()
                        .addContainerGap().addComponent(jTargetLbl).addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTargetComb, PREFERRED_SIZE, 147, PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, 180, Short.MAX_VALUE)
                        .addComponent(jCustomROCButton).addContainerGap()));
        jRocControlsLayout.setVerticalGroup(
                jRocControlsLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                jRocControlsLayout.createSequentialGroup().addGap(6, 6, 6).addGroup(
                                        jRocControlsLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTargetLbl)
                                                .addComponent(jCustomROCButton).addComponent(jTargetComb, PREFERRED_SIZE, -1, PREFERRED_SIZE))));
        jRocGraphPanel.setName("jRocGraphPanel");
        // BorderLayout lets the Loading text area, and later the graph panel, be added at CENTER
        // and fill the area.
        jRocGraphPanel.setLayout(new BorderLayout());

        GroupLayout jROCPanelLayout = new GroupLayout(jROCPanel);
        jROCPanel.setLayout(jROCPanelLayout);
        jROCPanelLayout.setHorizontalGroup(
                jROCPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(jRocGraphPanel, DEFAULT_SIZE, 449, Short.MAX_VALUE)
                        .addComponent(jRocControls, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE));
        jROCPanelLayout.setVerticalGroup(
                jROCPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
                        jROCPanelLayout.createSequentialGroup().addComponent(jRocControls, PREFERRED_SIZE, -1, PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jRocGraphPanel, DEFAULT_SIZE, 325, Short.MAX_VALUE)));
        jSplitPane2.setLeftComponent(jROCPanel);
        jScrollPane1.setName("jScrollPane1");
        jCostMatrixPanel.setName("jCostMatrixPanel");
        jMatrixLbl.setText("Performance Matrix:");
        jMatrixLbl.setName("jMatrixLbl");

        // These items are replaced in initConfusionMatrix by the four localized accuracy labels
        // that the matrix and Tune handlers compare against.
        jComboAccurayTypes.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboAccurayTypes.setName("jComboAccurayTypes");
        jComboAccurayTypes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboAccurayTypesActionPerformed(evt);
            }
        });

        jScrollPane.setName("jScrollPane");
        jScrollPane.setPreferredSize(new Dimension(450, 200));
        // A 4 by 4 empty model that loadConfusionMatrix replaces with a TuneState.MatrixModel
        // built on a PerformanceMatrixDataProvider.
        jMatrixTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null},
                {null, null, null, null}, {null, null, null, null}},
                                                    new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        jMatrixTable.setName("jMatrixTable");
        // Row selection is turned off, so clicks do not highlight whole matrix rows.
        jMatrixTable.setRowSelectionAllowed(false);
        jScrollPane.setViewportView(jMatrixTable);

        jLabel1.setText("Rows: Actual; Columns: Predicted");
        jLabel1.setName("jLabel1");
        jClearButton.setText("Clear");
        jClearButton.setName("jClearButton");
        jClearButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jClearButtonActionPerformed(evt);
            }
        });

        jTuneBtn.setText("Tune");
        jTuneBtn.setName("jTuneBtn");
        jTuneBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTuneBtnActionPerformed(evt);
            }
        });

        jTuneSettingsLabel.setText("Tune Settings");
        jTuneSettingsLabel.setName("jTuneSettingsLabel");
        jSeparator1.setName("jSeparator1");
        jTuneMethodLabel.setText("Method:");
        jTuneMethodLabel.setName("jTuneMethodLabel");
        // These value labels are overwritten by loadTuneMatrix for the selected test result before
        // enableControls can make them visible.
        jTuneMethodValue.setText("ROC");
        jTuneMethodValue.setName("jTuneMethodValue");
        jTuneTargetLabel.setText("Target Value:");
        jTuneTargetLabel.setName("jTuneTargetLabel");
        jTuneTargetValue.setText("1");
        jTuneTargetValue.setName("jTuneTargetValue");
        jTuneCriteriaLabel.setText("Criteria:");
        jTuneCriteriaLabel.setName("jTuneCriteriaLabel");
        jTuneCriteriaValue.setText("Average Accuracy");
        jTuneCriteriaValue.setName("jTuneCriteriaValue");
        jTuneThresholdLabel.setText("Threshold:");
        jTuneThresholdLabel.setName("jTuneThresholdLabel");
        jTuneThresholdValue.setText("0.56789");
        jTuneThresholdValue.setName("jTuneThresholdValue");
        jMatrixLbl1.setText("Derived Cost Matrix:");
        jMatrixLbl1.setName("jMatrixLbl1");
        jCostMatrixBtn.setText("View...");
        jCostMatrixBtn.setName("jCostMatrixBtn");
        jCostMatrixBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCostMatrixBtnActionPerformed(evt);
            }
        });

        jScrollPane2.setName("jScrollPane2");
        // Replaced in loadTuneMatrix with the derived cost matrix of a custom-tuned test result.
        jTuneMatrixTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null},
                {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                                                        new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        jTuneMatrixTable.setName("jTuneMatrixTable");
        jTuneMatrixTable.setRowSelectionAllowed(false);
        jScrollPane2.setViewportView(jTuneMatrixTable);

        jLabel7.setText("Rows: Actual; Columns: Predicted");
        jLabel7.setName("jLabel7");
        // All matrix and tune widgets share one column. The threshold, target and criteria labels
        // form a sub-column followed by their values.
        GroupLayout jCostMatrixPanelLayout = new GroupLayout(jCostMatrixPanel);
        jCostMatrixPanel.setLayout(jCostMatrixPanelLayout);
        jCostMatrixPanelLayout.setHorizontalGroup(
                jCostMatrixPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(
                                jCostMatrixPanelLayout.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                jCostMatrixPanelLayout.createParallelGroup(Alignment.TRAILING, false)
                                                        .addComponent(jScrollPane, Alignment.LEADING, 0, 0,
                                                                      Short.MAX_VALUE)
                                                        .addComponent(jLabel1, Alignment.LEADING).addComponent(jMatrixLbl, Alignment.LEADING)
                                                        .addComponent(jComboAccurayTypes, Alignment.LEADING, 0, DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(jScrollPane2, Alignment.LEADING, 0, 0,
                                                                      Short.MAX_VALUE)
                                                        .addComponent(jTuneSettingsLabel,
                                                                      Alignment.LEADING).addComponent(jSeparator1, Alignment.LEADING, DEFAULT_SIZE,
                                                                                                      235, Short.MAX_VALUE)
                                                        .addGroup(
                                                                jCostMatrixPanelLayout.createSequentialGroup().addComponent(jClearButton)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(jTuneBtn))
                                                        .addGroup(Alignment.LEADING,
                                                                  jCostMatrixPanelLayout.createSequentialGroup().addGap(71, 71, 71).addComponent(jTuneMethodValue)
                                                                          .addGap(66, 66, 66))
                                                        .addComponent(jTuneMethodLabel,
                                                                      Alignment.LEADING).addGroup(Alignment.LEADING,
                                                                                                  jCostMatrixPanelLayout.createSequentialGroup()
                                                                                                          .addGroup(
                                                                                                                  jCostMatrixPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                          .addComponent(
                                                                                                                                  jTuneThresholdLabel)
                                                                                                                          .addComponent(jTuneTargetLabel)
                                                                                                                          .addComponent(
                                                                                                                                  jTuneCriteriaLabel))
                                                                                                          .addPreferredGap(
                                                                                                                  ComponentPlacement.RELATED)
                                                                                                          .addGroup(
                                                                                                                  jCostMatrixPanelLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                          .addComponent(
                                                                                                                                  jTuneTargetValue)
                                                                                                                          .addComponent(
                                                                                                                                  jTuneCriteriaValue)
                                                                                                                          .addComponent(
                                                                                                                                  jTuneThresholdValue)))
                                                        .addComponent(jLabel7, Alignment.LEADING)
                                                        .addGroup(Alignment.LEADING, jCostMatrixPanelLayout.createSequentialGroup()
                                                                .addComponent(jMatrixLbl1)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(jCostMatrixBtn)))
                                        .addContainerGap(28, Short.MAX_VALUE)));
        // Both matrix scroll panes are fixed at 54 pixels high. The final container gap can grow,
        // so extra height collects below the last label.
        jCostMatrixPanelLayout.setVerticalGroup(jCostMatrixPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
                jCostMatrixPanelLayout.createSequentialGroup().addContainerGap().addComponent(jMatrixLbl)
                        .addGap(1, 1, 1).addComponent(jComboAccurayTypes, PREFERRED_SIZE, -1, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane, PREFERRED_SIZE, 54, PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel1).addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jCostMatrixPanelLayout.createParallelGroup(Alignment.LEADING)
                                          .addGroup(jCostMatrixPanelLayout.createSequentialGroup().addGap(43, 43, 43).addComponent(jTuneSettingsLabel))
                                          .addGroup(
                                                  jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTuneBtn)
                                                          .addComponent(jClearButton)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jSeparator1, PREFERRED_SIZE, 10, PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED).addGroup(
                                jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTuneMethodLabel)
                                        .addComponent(jTuneMethodValue)).addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTuneTargetLabel)
                                          .addComponent(jTuneTargetValue))
                        .addPreferredGap(ComponentPlacement.RELATED).addGroup(
                        jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTuneCriteriaLabel)
                                .addComponent(jTuneCriteriaValue)).addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jTuneThresholdLabel)
                                          .addComponent(jTuneThresholdValue))
                        .addPreferredGap(ComponentPlacement.RELATED).addGroup(
                        jCostMatrixPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(jMatrixLbl1)
                                .addComponent(jCostMatrixBtn)).addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, PREFERRED_SIZE, 54, PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel7).addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE)));
        // The whole matrix and tune panel scrolls inside jScrollPane1, so it stays reachable when
        // the right split side is narrow or short.
        jScrollPane1.setViewportView(jCostMatrixPanel);
        jSplitPane2.setRightComponent(jScrollPane1);
        jSplitPane1.setTopComponent(jSplitPane2);
        jROCTablePanel.setName("jROCTablePanel");
        jROCToolbar.setName("jROCToolbar");

        // The summary table panel holds only jROCToolbar, which wraps the table's scroll pane
        // under a title and control bar.
        GroupLayout jROCTablePanelLayout = new GroupLayout(jROCTablePanel);
        jROCTablePanel.setLayout(jROCTablePanelLayout);
        jROCTablePanelLayout.setHorizontalGroup(
                jROCTablePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jROCToolbar, DEFAULT_SIZE, 748, Short.MAX_VALUE));
        jROCTablePanelLayout.setVerticalGroup(
                jROCTablePanelLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jROCToolbar, DEFAULT_SIZE, 124, Short.MAX_VALUE));
        jSplitPane1.setRightComponent(jROCTablePanel);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jSplitPane1, DEFAULT_SIZE, 750, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jSplitPane1, DEFAULT_SIZE, 490, Short.MAX_VALUE));
    }
    
    /**
     * Ignored during loading. Otherwise it stores the chosen target value in the ROC state and
     * sets _loading so that repeated combo events are dropped. It then shows the Loading text,
     * gives the table an empty model, disables the controls and starts a reload, which calls
     * refreshROCStatData and keeps the existing combo model.
     */
    private void jTargetCombActionPerformed(ActionEvent evt) {
        if (_loading)
            return;

        getState().getRocState().setSelectedTargetValue((String)jTargetComb.getSelectedItem());
        _loading = true;
        jRocGraphPanel.removeAll();
        jRocGraphPanel.add(new JTextArea("Loading..."), BorderLayout.CENTER);
        jROCSummaryTable.setModel((new ROCTabPanelState(getState().getShareState(), null)).new ROCTuneTableModel(null));
        enableControls(false);
        new LoadUI(true).start();
    }

    /**
     * Opens the threshold dialog on the ROC state. Only on OK does it refresh the custom-threshold
     * data and rerun the same graph and table reload as a target change. Cancel leaves everything
     * unchanged.
     */
    private void jCustomROCActionPerformed(ActionEvent evt) {
        final ThresholdDialog dlg =
          new ThresholdDialog(getState().getRocState());
        boolean retOK = dlg.invoke();

        if (retOK == true) {
            getState().getRocState().refreshCustomThresholdData();
            jRocGraphPanel.removeAll();
            jRocGraphPanel.add(new JTextArea("Loading..."), BorderLayout.CENTER);
            jROCSummaryTable.setModel((new ROCTabPanelState(getState().getShareState(), null)).new ROCTuneTableModel(null));
            enableControls(false);
            new LoadUI(true).start();
        }
    }

    /**
     * Changing the accuracy type affects only the performance matrix. The tune settings stay as
     * they were until Tune is pressed.
     */
    private void jComboAccurayTypesActionPerformed(ActionEvent ev) {
        loadConfusionMatrix();
    }

    /**
     * Turns the ROC point chosen by the accuracy combo into a stored custom tuning for the
     * selected test result: its probability becomes the threshold, and a cost matrix is derived
     * from that threshold. It does nothing without a selected row, or when the chosen statistic
     * index is negative.
     */
    private void jTuneBtnActionPerformed(ActionEvent ev) {
        if (jROCSummaryTable.getSelectedRow() < 0)
            return;
        CostMatrixType costMatrix = null;
        ROCAccuracyType accType = null;
        ROCCustomThresholdType ctType = null;
        double ctValue = 0;

        String curView = (String)jComboAccurayTypes.getSelectedItem();
        String modelName = getState().getShareState().getSelectTestResult();
        int idx = 0;

        // The combo text is compared with the same localized labels that initConfusionMatrix puts
        // in the combo. Each label selects both an index into the model's ROC points and the
        // matching ROCAccuracyType.
        if (curView.equals(TestViewerLrb.get("OVERALL_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getMaxOverallAccuracyIdx();
            accType = ROCAccuracyType.MAX_ACCURACY;
        } else if (curView.equals(TestViewerLrb.get("AVG_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getMaxAvgAccuracyIdx();
            accType = ROCAccuracyType.AVG_ACCURACY;
        } else  if (curView.equals(TestViewerLrb.get("CUSTOM_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getCustomAccuracyIdx();
            accType = ROCAccuracyType.CUSTOM_ACCURACY;
            ctValue = getState().getRocState().getCustomThresholdValue();
            
            String data = getState().getRocState().getCustomThresholdOption();
            
            // The stored option key is mapped to ROCCustomThresholdType. A key matching none of
            // the three leaves ctType null, and null is then stored in the custom-threshold
            // settings.
            if (data.compareTo("CUSTOM_THRESHOLD_OP_HIT_RATIO") == 0) {
                ctType = ROCCustomThresholdType.HIT_RATIO;
            } else if (data.compareTo("CUSTOM_THRESHOLD_OP_FALSE_ALARM") == 0) {
                ctType = ROCCustomThresholdType.FALSE_ALARM;
            } else if (data.compareTo("CUSTOM_THRESHOLD_OP_FALSE_RATIO") == 0) {
                ctType = ROCCustomThresholdType.FALSE_POS_NEG_RATIO;
            }
        } else if (curView.equals(TestViewerLrb.get("CURRENT_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getModelAccuracyIdx();
            accType = ROCAccuracyType.CURRENT_MODEL;
        }
        
        if (idx >= 0) {
            // The ROC point at idx gives its probability, and that becomes the tuning threshold.
            // It is also stored as the custom threshold value whatever accuracy type was chosen.
            double threshold = getState().getRocState().getROCData().get(modelName).get(idx).getProb();

            // remember the chosen threshold
            getState().getRocState().setCustomThresholdValue(threshold);
            
            // compute the cost for other target
            double otherCost = 1;

            // Derive cost matrix, strict at threshold here
            double delta = 0.000001f;
            // delta is about 1e-6, from a float literal widened to double, and x sits just below
            // the threshold unless that would go negative. y = (1 - x) / x. With a cost of y for
            // missing the target and 1 for a false alarm, predicting the target costs less exactly
            // when its probability p gives p * y > 1 - p, that is p > x. Example: threshold 0.25
            // gives x ≈ 0.249999 and y ≈ 3.00002. A threshold of 0 keeps x at 0, and double
            // division then makes y positive infinity.
            double x = ((threshold - delta) < 0) ? threshold : (threshold - delta);
            double y = (1 - x) / (x);

            otherCost = y;

            String targetValue = getState().getRocState().getSelectedTargetValue();

            // The ROC settings record the accuracy type and threshold. The custom-threshold block
            // is added only for CUSTOM_ACCURACY.
            costMatrix = new CostMatrixType();
            // assign tuning data
            Settings.ROC rSetting = new Settings.ROC();
            rSetting.setAccuracy(accType);
            rSetting.setThreshold(threshold);
            if (accType == ROCAccuracyType.CUSTOM_ACCURACY) {
                TuningType.Custom.Settings.ROC.CustomThreshold ct = new TuningType.Custom.Settings.ROC.CustomThreshold();
                
                ct.setType(ctType);
                ct.setValue(ctValue);
                rSetting.setCustomThreshold(ct);
            }
    
            // generate cost matrix
            Vector<Object> targetData = getState().getModelTargetValues();
    
            // Builds a full square matrix over the model's target values, comparing them as
            // strings. The diagonal costs 0, an actual target value predicted as anything else
            // costs otherCost, and every other mistake costs 1. Example: targets "0" and "1",
            // target "1" and threshold 0.25 give (1,1)=0, (1,0)≈3, (0,1)=1 and (0,0)=0.
            for (Object actual : targetData) {
                for (Object predict : targetData) {
                    CostMatrixType.Item cItem = new CostMatrixType.Item();
                    cItem.setActual(actual.toString());
                    cItem.setPredict(predict.toString());
                    if (actual.toString().compareTo(predict.toString()) == 0) {
                        cItem.setCost(0.0);
                    } else if (actual.toString().compareTo(targetValue) == 0 &&
                               predict.toString().compareTo(targetValue) != 0) {
                        cItem.setCost(otherCost);
                    } else {
                        cItem.setCost(1.0);
                    }
    
                    costMatrix.getItem().add(cItem);
                }
            }
            
            // Stores the settings and matrix as custom tuning for the model and target value.
            // enableControls and loadTuneMatrix read this entry back.
            getState().setTuningCustom(modelName, targetValue, rSetting, costMatrix);
            
            // refresh the summary table and keep the selection
            int sel = jROCSummaryTable.getSelectedRow();
            jROCSummaryTable.tableChanged(new TableModelEvent(jROCSummaryTable.getModel()));
            jROCSummaryTable.setRowSelectionInterval(sel, sel);

            // reload tune matrix
            loadTuneMatrix();
            enableControls(true);
        }
    }

    /**
     * Resets the selected test result to no tuning, refreshes the summary rows while keeping the
     * selection, and then reloads the tune display, which hides the tune-detail rows.
     */
    private void jClearButtonActionPerformed(ActionEvent ev) {
        if (jROCSummaryTable.getSelectedRow() < 0)
            return;
        String modelName = getState().getShareState().getSelectTestResult();
        getState().setTuningNone(modelName);

        int sel = jROCSummaryTable.getSelectedRow();
        jROCSummaryTable.tableChanged(new TableModelEvent(jROCSummaryTable.getModel()));
        jROCSummaryTable.setRowSelectionInterval(sel, sel);

        // reload tune matrix
        loadTuneMatrix();
        enableControls(true);
    }

    /**
     * Opens a read-only detail dialog for the stored tuning. When both exist, benefit weights are
     * shown in preference to a cost matrix. The button is visible only for cost or benefit tuning.
     */
    private void jCostMatrixBtnActionPerformed(ActionEvent ev) {
        String modelName = getState().getShareState().getSelectTestResult();

        boolean isBenefit = (getState().getBenefitState().getTuneBenefitWeight(modelName) != null);
        boolean isCost = (getState().getCostState().getTuneCostMatrix(modelName) != null);

        if (isBenefit) {
            WeightsType benefit = getState().getBenefitState().getTuneBenefitWeight(modelName);
            final CostBenefitDetailDialog dlg = new CostBenefitDetailDialog(benefit);
            dlg.invoke();
        } else if (isCost) {
            CostMatrixInfo cm = getState().getCostState().getTuneCostMatrixInfo(modelName);
            final CostMatrixDetailDialog dlg = new CostMatrixDetailDialog(cm);
            dlg.invoke();
        }
    }
    
    /**
     * Fills the 2 by 2 performance matrix from one ROC point of the selected test result. The
     * point is chosen by the accuracy combo in the same way as in jTuneBtnActionPerformed.
     */
    private void loadConfusionMatrix() {

        String modelName = getState().getShareState().getSelectTestResult();
        String posTarget = null;
        String otherTarget = null;
        int idx = 0;
        ROCData data = null;

        // A combo text matching none of the four labels leaves idx at 0, so the first ROC point is
        // shown.
        String curView = (String)jComboAccurayTypes.getSelectedItem();

        if (curView.equals(TestViewerLrb.get("OVERALL_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getMaxOverallAccuracyIdx();
        } else if (curView.equals(TestViewerLrb.get("AVG_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getMaxAvgAccuracyIdx();
        } else  if (curView.equals(TestViewerLrb.get("CUSTOM_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getCustomAccuracyIdx();
        } else if (curView.equals(TestViewerLrb.get("CURRENT_ACCURACY"))) {
            idx = getState().getRocState().getStatisticsData().get(modelName).getModelAccuracyIdx();
        }

        // A negative index leaves data null, and the provider then returns null for every cell,
        // giving an empty matrix.
        if (idx >= 0) 
            data = (ROCData)(getState().getRocState().getROCData().get(modelName).get(idx));

        posTarget = getState().getRocState().getSelectedTargetValue();
        
        Vector<Object> targetData = getState().getModelTargetValues();
        // With exactly two target values, the other row and column are named after the value that
        // is not selected. Example: targets "A" and "B" with "B" selected give "A". With any other
        // count, a localized label covering all other targets is used.
        if (targetData.size() == 2) {
            if (posTarget.compareTo(targetData.firstElement().toString()) ==0) {
                otherTarget = targetData.lastElement().toString();
            }
            else
                otherTarget = targetData.firstElement().toString();
        } else {
            otherTarget = TestViewerLrb.get("OTHER_TARGETS");
        }

        // jMatrixTable is declared as GenericTable but is created as a BaseCostMatrixTable, so
        // this cast holds.
        BaseCostMatrixTable matrixTable = (BaseCostMatrixTable)jMatrixTable;
        matrixTable.setModel(new TuneState.MatrixModel(new PerformanceMatrixDataProvider(getState().getRocState().getSelectedTargetValue(),
                                                                                         otherTarget, data, _percentageFormat)));
    }

    /**
     * Shows the selected test result's tuning. The checks run in the order none, benefit, cost,
     * custom, and the first match sets the method text. Only custom tuning fills the target,
     * criteria and threshold labels and the derived matrix. For the other kinds those widgets keep
     * their old texts, and enableControls hides them.
     */
    private void loadTuneMatrix() {
        String modelName = getState().getShareState().getSelectTestResult();

        if (getState().isTuningNone(modelName)) {
            jTuneMethodValue.setText(TuneState.TUNE_OPTION_NONE);
        } else if (getState().isTuningBenefit(modelName)) {
            jTuneMethodValue.setText(TuneState.TUNE_METHOD_BENEFIT);
        } else if (getState().isTuningCost(modelName)) {
            jTuneMethodValue.setText(TuneState.TUNE_METHOD_COST);
        } else if (getState().isTuningCustom(modelName)) {
            TuningType tuneData = null;
            CostMatrixType matrixData = null;

            // Custom tuning data holds the target value, a settings object (ROC, Lift or Profit)
            // and the cost matrix stored by the Tune button or elsewhere.
            TuneState.TuningCustomData tcData = getState().getTuningCustomData(modelName);
            String targetValue = tcData.getTargetValue();
            Vector<Object> targetData = getState().getModelTargetValues();
            jTuneTargetValue.setText(targetValue);

            Object obj = tcData.getTuneType();
            matrixData = tcData.getCostMatrix();

            // ROC settings show the accuracy type. For custom accuracy this is followed by the
            // threshold type and its formatted value, and the threshold itself uses the percentage
            // format.
            if (obj instanceof Settings.ROC) {
                Settings.ROC data = (Settings.ROC)obj;
                
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_ROC);
                
                ROCAccuracyType rsType = data.getAccuracy();
                
                if (rsType == ROCAccuracyType.CUSTOM_ACCURACY) {
                    Settings.ROC.CustomThreshold ct = data.getCustomThreshold();
                    String ctType = ct.getType().value();
                    
                    jTuneCriteriaValue.setText(rsType.value()+", "+ctType+": "+_percentageFormat.format(ct.getValue()));
                } else {
                    jTuneCriteriaValue.setText(rsType.value());
                }
                
                jTuneThresholdValue.setText(_percentageFormat.format(data.getThreshold()));
            } else if (obj instanceof Settings.Lift) {
                Settings.Lift data = (Settings.Lift)obj;
                
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_LIFT);
                String attr = data.getType().value();
                
                jTuneCriteriaValue.setText("Quantile: "+data.getQuantile()+" ("+attr+")");
                
                jTuneThresholdValue.setText(_percentageFormat.format(data.getThreshold()));
            } else if (obj instanceof Settings.Profit) {
                Settings.Profit data = (Settings.Profit)obj;
                
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_PROFIT);
                
                jTuneCriteriaValue.setText("Population: "+_percentageFormat.format(data.getPopulation())+"%, ROI: "+_percentageFormat.format(data.getROI())+"%");
                
                jTuneThresholdValue.setText(_percentageFormat.format(data.getProfit()));
            }

            // Picks the second target name with the same two-value rule as loadConfusionMatrix, so
            // both matrices label their rows and columns alike.
            String otherTarget = null;
            if (targetData.size() == 2) {
                if (targetValue.compareTo(targetData.firstElement().toString()) ==0) {
                    otherTarget = targetData.lastElement().toString();
                }
                else
                    otherTarget = targetData.firstElement().toString();
            } else {
                otherTarget = TestViewerLrb.get("OTHER_TARGETS");
            }

            BaseCostMatrixTable matrixTable = (BaseCostMatrixTable)jTuneMatrixTable;
            matrixTable.setModel(new TuneState.MatrixModel(new TuneState.TuneMatrixDataProvider(targetValue, otherTarget, matrixData, _percentageFormat)));
        }
    }
    
    // fill the accuracy type combo and load the performance matrix
    private void initConfusionMatrix() {
        jComboAccurayTypes.setModel(new DefaultComboBoxModel(new String[] {TestViewerLrb.get("OVERALL_ACCURACY"),
                                                                           TestViewerLrb.get("AVG_ACCURACY"),
                                                                           TestViewerLrb.get("CUSTOM_ACCURACY"),
                                                                           TestViewerLrb.get("CURRENT_ACCURACY")}));

        jComboAccurayTypes.setSelectedIndex(0);
        loadConfusionMatrix();
    }
    

    // Variables declaration
    private JButton jClearButton;
    /**
     * A raw combo type, so getSelectedItem results are cast to String by the handlers.
     */
    private JComboBox jComboAccurayTypes;
    private JButton jCostMatrixBtn;
    private JPanel jCostMatrixPanel;
    private JButton jCustomROCButton;
    private JLabel jLabel1;
    private JLabel jLabel7;
    private JLabel jMatrixLbl;
    private JLabel jMatrixLbl1;
    /**
     * Created as a BaseCostMatrixTable in initComponents, and loadConfusionMatrix relies on that
     * in its cast.
     */
    private GenericTable jMatrixTable;
    private JPanel jROCPanel;
    private TransparentPanel jROCTablePanel;
    private ComponentWithTitlebar<JComponent> jROCToolbar;
    private JPanel jRocControls;
    private JPanel jRocGraphPanel;
    private JScrollPane jScrollPane;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JComboBox jTargetComb;
    private JLabel jTargetLbl;
    private JButton jTuneBtn;
    private JLabel jTuneCriteriaLabel;
    private JLabel jTuneCriteriaValue;
    /**
     * Also created as a BaseCostMatrixTable, and loadTuneMatrix casts it back to install the
     * derived matrix model.
     */
    private GenericTable jTuneMatrixTable;
    private JLabel jTuneMethodLabel;
    private JLabel jTuneMethodValue;
    private JLabel jTuneSettingsLabel;
    private JLabel jTuneTargetLabel;
    private JLabel jTuneTargetValue;
    private JLabel jTuneThresholdLabel;
    private JLabel jTuneThresholdValue;
    // End of variables declaration

    private CustomGenericTable jROCSummaryTable;

    /**
     * Static, so these icons are shared by every panel and reloaded whenever a panel installs its
     * summary actions.
     */
    static private Icon _detailBtnIconEna;
    static private Icon _detailBtnIconDis;
    
    /**
     * The scroll pane around the summary table. LoadUI.finished passes it to
     * findOrCreateTableRowHeader so that the fixed first column can be set up in it.
     */
    private JScrollPane tscroller;
    
    // Summary table with a fixed first column and formatted cell values
    class CustomGenericTable extends GenericTableFixedColumns {
        private DateFormat _df  = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        private Preferences _p = Preferences.getPreferences();
        private ModelViewerPreferenceSettings _prefenceSettings = ModelViewerPreferenceSettings.getInstance(_p);
        private NumberFormat _percentageFormat   = NumericFormat.getInstance(true, _prefenceSettings.getPercentagePrecisionLevel(), 0, 0);
        private NumberFormat _numericalFormat    = NumericFormat.getInstance(true, _prefenceSettings.getNumericalPrecisionLevel(), 0, 0);
        CustomGenericTable() {
            super(); 
            // The precision is set again explicitly, and at least one integer digit is kept so
            // that values below 1 print with a leading zero, e.g. 0.5 as "0.5" rather than ".5".
            _percentageFormat.setMaximumFractionDigits(_prefenceSettings.getPercentagePrecisionLevel());
            _percentageFormat.setMinimumIntegerDigits(1);

            _numericalFormat.setMaximumFractionDigits(_prefenceSettings.getNumericalPrecisionLevel());
            _numericalFormat.setMinimumIntegerDigits(1);
        }
        
        /**
         * Add dynamic cell renderers.
         */
        @Override
        public void addDynamicCellRenderers() {
            NumberCellRenderer numberRenderer = new NumberCellRenderer();

            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(0),  
                            new CustomCellRenderer());
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(2), numberRenderer);
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(6), numberRenderer);
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(5), numberRenderer);
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(4), numberRenderer);
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(3), numberRenderer);
            addCellRenderer(ROCTabPanel.this.getState().getRocState().getRocTableModel().getColumnName(8), new DateCellRenderer2());
        }
        
        /**
         * Doubles use the percentage format, Integers and BigDecimals the numeric format, and
         * Dates the short date-time format of the default locale. Any other value uses toString. A
         * null value gives null rather than an empty string.
         */
        private String formatCellValue(Object value) {
            String str = null;

            if (value != null) {
                if (value instanceof Double) {
                    str = _percentageFormat.format(((Double)value).doubleValue());
                } else if (value instanceof Integer) {
                    str = _numericalFormat.format(((Integer)value).intValue());
                } else if (value instanceof BigDecimal) {
                    str = _numericalFormat.format(((BigDecimal)value).doubleValue());
                } else if (value instanceof Date) {
                    str = _df.format(value);
                } else {
                    str = value.toString();
                }
            }

            return str;
        }
            
        /**
         * Every cell's text comes from formatCellValue, whatever its selection, focus, row or
         * column.
         */
        @Override
        public String convertValueToText(Object value, boolean selected, boolean focus, int row, int column)
        {
            String retVal = "";
            retVal = formatCellValue(value);
            return retVal;
        }


        /**
         * Shows the formatted value of the cell under the pointer. It returns null when the
         * pointer is outside any row or column, so no tooltip appears there.
         */
        @Override
        public String getToolTipText(MouseEvent e) {
            String tip = "";
            Object obj = null;
            java.awt.Point p = e.getPoint();
            int rowIndex = rowAtPoint(p);
            int colIndex = columnAtPoint(p);
            if (rowIndex != -1 && colIndex != -1) {
                obj = getValueAt(rowIndex, colIndex);
            } else {
                return null;
            }

            return formatCellValue(obj);
        }

    }
    
    /**
     * Renders a test result name with an icon in the color used for that result's curve in the ROC
     * graph, so each table row can be matched to its curve.
     */
    private class CustomCellRenderer extends DefaultTableCellRenderer {
        
        @Override
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            Component comp = super.getTableCellRendererComponent(table, value,
                                                                 isSelected,
                                                                 hasFocus,
                                                                 row, column);
            // The assert is checked only when assertions are enabled. Otherwise a value that is
            // not a String fails at the cast below.
            assert(value instanceof String);
            String modelName = (String)value;
            
            Color color = getState().getRocState().getParentTestViewerState().getTestResultGraphColor(modelName);
            setIcon(new ColorIcon(color));
            return comp;
        }
    }

    //A seperate thread for loading the UI data so that it does not delay the display of the UI
    private class LoadUI extends SwingWorker {
        Exception _ex = null;
        boolean _success = false;
        boolean _reload = false;

        public LoadUI(boolean reload) {
            super();
            _reload = reload;
        }

        public LoadUI() {
            super();
            _reload = false;
        }
        
        /**
         * Does the slow loading and graph-model setup. Its returned ROC state is not read by
         * finished, which goes back to getState directly.
         */
        public Object construct() {

            try {
                if (_reload) {
                    getState().getRocState().refreshROCStatData();
                } else {
                    getState().getRocState().load();
                }
                // Set the data model that should be used
                _graphPanel.initGraph(getState().getRocState().getRocGraphModel());
                _success = true;
            } catch (Exception ex) {
                _ex = ex;
                _success = false;
            }

            return getState().getRocState();
        }

        /**
         * Installs the graph and the real summary model, then sets up the fixed column, sorting,
         * renderers and widths, and selects a row. That selection fires the listener, which loads
         * the matrices. It finally enables the controls, which happens even after a failure, and
         * its finally block clears _loading.
         */
        public void finished() {
            try {
                if (_success && _ex == null) {

                    jRocGraphPanel.removeAll();
                    jRocGraphPanel.add(_graphPanel, BorderLayout.CENTER);
                    jRocGraphPanel.updateUI();

                    String curModelName = getState().getShareState().getSelectTestResult();
                    
                    // One fixed column, the test result name, at a preferred width of 175 pixels.
                    // findOrCreateTableRowHeader sets it up in tscroller.
                    int fixedColumnCount = 1;
                    jROCSummaryTable.setFixedColumnCount(fixedColumnCount);
                    
                    jROCSummaryTable.setModel(getState().getRocState().getRocTableModel());
                    
                    String fixedColumnName = getState().getRocState().getRocTableModel().getColumnName(0);
                    jROCSummaryTable.setFixedColumnPreferredWidth(fixedColumnName, 175);
                    
                    jROCSummaryTable.findOrCreateTableRowHeader(tscroller);
                    
                    jROCSummaryTable.setSorted(true);
                    jROCSummaryTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    jROCSummaryTable.addDynamicCellRenderers();
                    TableColumnModel tableColumnModel = jROCSummaryTable.getColumnModel();
                    // With one fixed column tableColumnIndex is 1, so columns 0 and 1 of this
                    // column model get 90 and 120 pixels and columns 2 through 7 get 150 each.
                    int tableColumnIndex = 2 - fixedColumnCount;
                    tableColumnModel.getColumn(tableColumnIndex - 1).setPreferredWidth(90);
                    tableColumnModel.getColumn(tableColumnIndex).setPreferredWidth(120);
                    tableColumnModel.getColumn(tableColumnIndex + 4).setPreferredWidth(150);
                    tableColumnModel.getColumn(tableColumnIndex + 3).setPreferredWidth(150);
                    tableColumnModel.getColumn(tableColumnIndex + 2).setPreferredWidth(150);
                    tableColumnModel.getColumn(tableColumnIndex + 1).setPreferredWidth(150);
                    tableColumnModel.getColumn(tableColumnIndex + 5).setPreferredWidth(150);
                    tableColumnModel.getColumn(tableColumnIndex + 6).setPreferredWidth(150);
                    jROCSummaryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    
                    jROCSummaryTable.setColumnSelectorAvailable(true);
                    jROCSummaryTable.setShowToolTips(true);
                    jROCSummaryTable.setSortRetainsSelection(true);
                    jROCSummaryTable.setRowSelectionAllowed(true);
                    
                    jROCSummaryTable.setCellRenderers();
                    jROCSummaryTable.setRowHeaderCellRenderers();
                    // If a test result is already selected, its row is found by name in column 0.
                    // Otherwise the row with the largest column 2 value wins, where ties keep the
                    // first and all values at or below 0 leave row 0. Example: values 0.7, 0.9 and
                    // 0.9 give row 1.
                    int pos = 0;
                    if (curModelName != null) {
                        for (int i=0; i < jROCSummaryTable.getRowCount(); i++) {
                            String name = (String)getState().getRocState().getRocTableModel().getValueAt(i, 0);
                            if (curModelName.equals(name)) {
                                pos = i;
                                break;
                            }
                        }
                    } else {
                        // select the row with the largest value in column 2
                        double max = 0d;
                        double cur = 0d;

                        for (int i=0; i < jROCSummaryTable.getRowCount(); i++) {
                            cur = ((Double)getState().getRocState().getRocTableModel().getValueAt(i, 2)).doubleValue();
                            if (max < cur) {
                                max = cur;
                                pos = i;
                            }
                        }
                    }

                    // Selecting the row fires the selection listener, which records the chosen
                    // name in the shared state and loads both matrices.
                    jROCSummaryTable.setRowSelectionInterval(pos, pos);
                    
                    // On the first load, the target combo is filled and set to the state's
                    // selected target while _loading is still true, so jTargetCombActionPerformed
                    // ignores the events this fires.
                    if (_reload == false) {
                        jTargetComb.setModel(new DefaultComboBoxModel(getState().getRocState().getTargetValues()));
                        jTargetComb.setSelectedItem(getState().getRocState().getSelectedTargetValue());
                        initConfusionMatrix();
                    } else {
                        loadConfusionMatrix();
                    }
                } else {
                    // Show error
                    if (_ex != null) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, TestViewerLrb.get("TEST_VIEWER_FAILURE_TITLE"),
                                                            TestViewerLrb.get("TEST_VIEWER_FAILURE_MESG"), null);
                    } else {
                        MessageDialog.error(Ide.getMainWindow(), null, TestViewerLrb.get("TEST_VIEWER_FAILURE_TITLE"),
                                            TestViewerLrb.get("TEST_VIEWER_FAILURE_MESG"));
                    }
                }
                
                enableControls(true);
            } catch (Exception ex) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, TestViewerLrb.get("TEST_VIEWER_FAILURE_TITLE"),
                                                    TestViewerLrb.get("TEST_VIEWER_FAILURE_MESG"), null);
                
            } finally {
                _loading = false;
            }
        }
    }
    
    /**
     * Supplies a 2 by 2 matrix for one ROC point. Row 0 is the selected target as the actual value
     * and row 1 is the other target. Column 0 is the target predicted and column 1 the other
     * prediction, matching the "Rows: Actual; Columns: Predicted" hint. The cells are true
     * positives, false negatives, false positives and true negatives.
     */
    private class PerformanceMatrixDataProvider implements BaseCostMatrixDataProvider {
        private String _positiveTarget;
        private String _otherTarget;
        private ROCData _data;
        private NumberFormat _percentageFormat;

        PerformanceMatrixDataProvider(String tarA, String tarB, ROCData data, NumberFormat format) {
            _positiveTarget = tarA;
            _otherTarget = tarB;
            _data = data;
            _percentageFormat = format;
        }
        
        /**
         * Returns the positive target first and the other target second, the same order as the
         * rows and columns served by getValueAt.
         */
        public Object[] getTargetValues() {
            Object[] retVal = {_positiveTarget,  _otherTarget};

            return retVal;
        }

        /**
         * Returns null for every cell when no ROC point was found. Any position outside the 2 by 2
         * range returns the text "Undefined".
         */
        public Object getValueAt(int row, int col) {
            if (_data == null)
                return null;
            
            if (row == 0 && col == 0) {
                return _percentageFormat.format(_data.getTruePositives());
            } else if (row == 0 && col == 1) {
                return _percentageFormat.format(_data.getFalseNegatives());
            } else if (row == 1 && col == 0) {
                return _percentageFormat.format(_data.getFalsePositives());
            } else if (row == 1 && col == 1) {
                return _percentageFormat.format(_data.getTrueNegatives());
            } else {
                return "Undefined";
            }
        }
        
        /**
         * Edits are discarded, so the performance matrix cannot be changed.
         */
        public void setValueAt(Object value, int row, int col) {
        }
    }

}

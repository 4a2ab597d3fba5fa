package oracle.dmt.dataminer.workflow.dialog.test;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.BaseCostMatrixTable;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.DateCellRenderer2;
import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GenericTableFixedColumns;
import oracle.dmt.dataminer.controls.GraphPanel;
import oracle.dmt.dataminer.controls.NumberCellRenderer;
import oracle.dmt.dataminer.mviewer.ModelViewerPreferenceSettings;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.tviewer.lift.LiftDetailDialog;
import oracle.dmt.dataminer.tviewer.lift.LiftTabState;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogPanel;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.LiftType;
import oracle.dmt.dataminer.workflow.xmlschema.ROCAccuracyType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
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
 * Property-dialog tab for lift results; getState() casts the inherited state to TuneState, so this
 * panel only works inside a dialog whose state is a TuneState.
 */
public class LiftTabPanel extends AbstractPropertiesDialogPanel
{
    // for graph
    private GraphPanel        _graphPanel;

    /**
     * True while a LoadUI run is pending; the display combo, target combo and slider handlers
     * ignore events while it is set, and finished() clears it in its finally block whether or not
     * the load succeeded.
     */
    private boolean           _loading  = true;

    // modes for update
    private final static String UPDATE_ALL       = "UPDATE_ALL";
    /**
     * UPDATE_ALL performs a full load and also refills the target combo and quantile slider;
     * UPDATE_GRAPH refreshes lift data and rebuilds the graph model; UPDATE_THRESHOLD refreshes
     * custom threshold data and redraws the existing graph. LoadUI compares these strings with
     * equals.
     */
    private final static String UPDATE_GRAPH     = "UPDATE_GRAPH";
    private final static String UPDATE_THRESHOLD = "UPDATE_THRESHOLD";

    // preference settings
    private static Preferences _p               = Preferences.getPreferences();
    /**
     * Settings object looked up from the shared Preferences; the field initializer below depends
     * on it, so the two must stay in this order.
     */
    private ModelViewerPreferenceSettings _modelViewerPrefenceSettings = ModelViewerPreferenceSettings
                                                                               .getInstance(LiftTabPanel._p);
    /**
     * Percentage formatter at the user's percentage precision, shared by the performance matrix
     * provider, the tune matrix provider and the criteria and threshold texts in loadTuneMatrix.
     */
    private NumberFormat                  _percentageFormat            = NumericFormat
                                                                               .getInstance(true,
                                                                                       _modelViewerPrefenceSettings
                                                                                               .getPercentagePrecisionLevel(),
                                                                                       0, 0);

    /**
     * The order matters: initComponents creates every widget the later steps touch, initRes labels
     * them, and initUI starts the background load last so the worker only sees fully built
     * components.
     */
    public LiftTabPanel(TraversableContext ctx)
    {
        super(ctx);
        initComponents();
        initGraph();
        initRes();
        initUI();
    }

    /**
     * Creates the graph panel with an empty data model and leaves it off screen; LoadUI.construct
     * fills its model and finished() swaps it in for the placeholder.
     */
    private void initGraph()
    {
        _graphPanel = new GraphPanel(new DefaultGraphDataModel(null, null, null, null,
                (Object[][]) null));
        // Placeholder text shown in the graph area until the first load finishes; the combo
        // handlers put the same placeholder back before each reload.
        jGraphPanel.add(new JTextArea("Loading..."), java.awt.BorderLayout.CENTER);
        jGraphPanel.updateUI();
    }

    /**
     * Applies localized text, mnemonics and accessible names; setLabelFor links each label to its
     * control so the mnemonic moves focus to that control and screen readers announce them
     * together.
     */
    public void initRes()
    {
        // TestViewerLrb keeps the mnemonic under a separate ".mnemonic" key, whereas the
        // DialogsLrb entries below carry it inside one string.
        jTargetLbl.setText(TestViewerLrb.get("TARGET_VALUE"));
        jTargetLbl.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb
                .get("TARGET_VALUE.mnemonic")));
        jTargetLbl.getAccessibleContext().setAccessibleName(
                TestViewerLrb.get("TARGET_VALUE"));
        jTargetLbl.getAccessibleContext().setAccessibleDescription(
                TestViewerLrb.get("TARGET_VALUE.ada"));
        jTargetLbl.setLabelFor(jTargetComb);

        jDisplayLbl.setText(TestViewerLrb.get("DISPLAY_OPTION"));
        jDisplayLbl.setDisplayedMnemonic(StringUtils.getMnemonic(TestViewerLrb
                .get("DISPLAY_OPTION.mnemonic")));
        jDisplayLbl.getAccessibleContext().setAccessibleName(
                TestViewerLrb.get("DISPLAY_OPTION"));
        jDisplayLbl.getAccessibleContext().setAccessibleDescription(
                TestViewerLrb.get("DISPLAY_OPTION.ada"));
        jDisplayLbl.setLabelFor(jDisplayCombo);

        // One DialogsLrb string feeds both the visible text, through stripMnemonic, and the
        // mnemonic key code, through getMnemonicKeyCode, so text and mnemonic cannot drift apart.
        jMatrixLbl.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.setDisplayedMnemonic(oracle.bali.share.nls.StringUtils
                .getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX")));
        jMatrixLbl.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_PERFORMANCE_MATRIX.ada"));
        jMatrixLbl.setLabelFor(jMatrixTable);

        // The hint label gets no setLabelFor because it only explains the row and column
        // orientation of the matrix above it.
        jLabel1.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERF_MATRIX_HINT")));
        jLabel1.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_PERF_MATRIX_HINT")));
        
        // Buttons use setMnemonic directly, while labels use setDisplayedMnemonic plus
        // setLabelFor.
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
        jMatrixLbl1.setDisplayedMnemonic(oracle.bali.share.nls.StringUtils
                .getMnemonicKeyCode(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX")));
        jMatrixLbl1.getAccessibleContext().setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX")));
        jMatrixLbl1.getAccessibleContext().setAccessibleDescription(DialogsLrb.get("TUNE_COMMON_DERIVED_COST_MATRIX.ada"));
        jMatrixLbl1.setLabelFor(jTuneMatrixTable);
    }

    /**
     * Builds the results table and its toolbar, then starts the first full load. jResultTable is
     * created here and not in initComponents, so initializeControls, which configures it, must
     * come after these lines.
     */
    public void initUI()
    {
        _loading = true;
        // The table lives inside tscroller; finished() later passes the same scroll pane to
        // findOrCreateTableRowHeader for the fixed first column.
        jResultTable = new CustomGenericTable();
        tscroller = new JScrollPane(jResultTable);
        jLiftToolbar.setComponent(tscroller);

        // installLiftResultsActions creates jDetailBtn. It must run before initializeControls,
        // because enableControls reads that button and would fail on a null field.
        ControlBar bar = new ControlBar();
        installLiftResultsActions(bar);
        jLiftToolbar.setControlBar(bar);

        // Installs the loading table model, the combo models and the selection listener, and
        // leaves every control disabled until the worker finishes.
        initializeControls();

        // start a background LoadUI thread
        LoadUI loadui = new LoadUI(UPDATE_ALL);
        // The worker starts with _loading already true, so no combo or slider event can start a
        // second load in parallel.
        loadui.start();
    }

    /**
     * Sets enablement and visibility from the enabled flag, the current table selection and the
     * tuning kind of the selected result. For example, with enabled true and a cost-tuned result
     * selected, the derived matrix label and View button appear while the custom target, criteria,
     * threshold rows and tune matrix stay hidden.
     */
    private void enableControls(boolean enabled)
    {
        jDisplayCombo.setEnabled(enabled);
        jTargetComb.setEnabled(enabled);
        // The detail handler reads selectedRows[0], so the button is enabled only when a row is
        // selected.
        jDetailBtn.setEnabled(enabled && jResultTable.getSelectedRowCount() > 0);

        // determine how the selected result is tuned
        boolean tune = false;
        // All three flags stay false when nothing is selected, which hides the whole tuning detail
        // area.
        boolean cost = false;
        boolean benefit = false;
        // The tuning kind is looked up by the result name held in the share state, which the
        // selection listener keeps in step with the table.
        if ( jResultTable.getSelectedRowCount() > 0)
        {
            // Reads the shared selection rather than the table row, because the listener has
            // already copied the selected row's name there.
            String selectedresult = this.getState().getShareState().getSelectTestResult();
            tune = this.getState().isTuningCustom(selectedresult);
            // enable view cost matrix
            benefit = this.getState().isTuningBenefit(selectedresult);
            cost = this.getState().isTuningCost(selectedresult);
        }

        // show detail for custom tuning
        jTuneTargetLabel.setVisible(enabled && tune);
        // Target, threshold, criteria and the tune matrix only apply to custom tuning, so they
        // share the same visibility condition.
        jTuneTargetValue.setVisible(enabled && tune);
        jTuneThresholdLabel.setVisible(enabled && tune);
        jTuneThresholdValue.setVisible(enabled && tune);
        jTuneCriteriaLabel.setVisible(enabled && tune);
        jTuneCriteriaValue.setVisible(enabled && tune);
        // The derived matrix label is shown for every tuning kind; the View button is shown only
        // for cost or benefit, the two cases jCostMatrixBtnActionPerformed can display.
        jMatrixLbl1.setVisible(enabled && (tune || cost || benefit));
        jCostMatrixBtn.setVisible(enabled && (cost || benefit));
        jScrollPane2.setVisible(enabled && tune);
        jTuneMatrixTable.setVisible(enabled && tune);
        jLabel7.setVisible(enabled && tune);
    }

    /**
     * Prepares the results table and combos before data exists, registers the selection listener
     * and ends with everything disabled.
     */
    private void initializeControls()
    {
        // A placeholder model from the lift state fills the table until finished() installs the
        // real lift table model.
        this.jResultTable.setModel(getState().getLiftState().getLoadingLiftTableModel());
        // Single selection is required because every handler here reads only the first selected
        // row.
        this.jResultTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        // display option (view type) combo box
        this.jDisplayCombo
                .setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
                        TestViewerLrb.get("DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES"),
                        TestViewerLrb.get("DISPLAY_OPTION_CUMULATIVE_LIFT") }));
        // A one-item placeholder; finished() replaces it with the real target values on a full
        // load.
        this.jTargetComb
                .setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Loading..." }));

        // The listener is added once here; later setModel calls reuse the same selection model
        // object, so the listener keeps firing after reloads.
        this.jResultTable.getSelectionModel().addListSelectionListener(
                new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent e)
                    {
                        jResultTableValueChanged(e);
                    }
                });

        // Controls stay disabled until the worker's finished() enables them.
        enableControls(false);
    }

    /**
     * Copies the newly selected result name into the shared state, then refreshes both matrices
     * and the controls. Adjusting events from a drag and an empty selection are ignored, so
     * controls keep their previous state when the selection is cleared.
     */
    public void jResultTableValueChanged(ListSelectionEvent e)
    {
        // Skips the intermediate events of a mouse drag so the matrices are rebuilt only once per
        // selection change.
        if (e.getValueIsAdjusting())
            return;

        // The event source is the table's selection model, which is all the check below needs.
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty() == false)
        {
            // Model indices are needed because the table is sorted: view row 0 may be model row 3,
            // and the lift table model is indexed by model row.
            int[] rows = jResultTable.getSelectedRowsInModel();
            String selectedresult = (String) (getState().getLiftState().getLiftTableModel()
                    .getValueAt(rows[0], 0));
            // Other tabs and loadConfusionMatrix, loadTuneMatrix and enableControls all read this
            // shared name, so it must be stored before they run.
            getState().getShareState().setSelectTestResult(selectedresult);
            this.loadConfusionMatrix();
            this.loadTuneMatrix();
            this.enableControls(true);
        }
    }

    /**
     * All state access goes through this cast; it throws ClassCastException if the dialog state is
     * not a TuneState.
     */
    protected final TuneState getState()
    {
        return (TuneState) super.getState();
    }

    /**
     * Re-selects the result chosen elsewhere when this tab is shown. It returns early while the
     * lift table model is still null, that is, before any load has produced one.
     */
    @Override
    public void tabSelected()
    {
        // basic error handling
        if (getState().getLiftState().getLiftTableModel() == null)
            return;

        // set select row
        String selectedresult = getState().getShareState().getSelectTestResult();
        // Defaults to the first model row when the shared name is not found in column 0.
        int selectedRow = 0;
        // Scans model rows by comparing column 0 of the lift table model with the shared result
        // name.
        for (int i = 0; i < jResultTable.getRowCount(); i++)
        {
            Object val = getState().getLiftState().getLiftTableModel().getValueAt(i, 0);
            if (selectedresult.equals(val))
            {
                selectedRow = i;
                break;
            }
        }
        // Converts the model index to a view index because sorting can reorder rows; for example,
        // model row 2 may be shown at view row 0.
        selectedRow = this.jResultTable.convertRowIndexToView(selectedRow);
        // Setting the selection fires the listener, which stores the name and loads both matrices.
        this.jResultTable.setRowSelectionInterval(selectedRow, selectedRow);

        // Reloads the tune matrix and enables the controls after the selection is restored.
        this.loadTuneMatrix();
        this.enableControls(true);
    }

    /**
     * Handlers write their changes straight into TuneState as they happen, so there is nothing to
     * commit here.
     */
    @Override
    public void processInput()
    {
    }

    /**
     * Results table with a fixed first column; cell text and tooltips both go through
     * formatCellValue, so a value is shown the same way in both places.
     */
    class CustomGenericTable extends GenericTableFixedColumns
    {
        /**
         * Short date and short time in the default locale, used for Date cells.
         */
        private DateFormat                    _df                = DateFormat.getDateTimeInstance(
                                                                         java.text.DateFormat.SHORT,
                                                                         java.text.DateFormat.SHORT,
                                                                         java.util.Locale
                                                                                 .getDefault());
        /**
         * Looks up its own preference settings, independent of the outer panel's fields, to build
         * the two formatters below.
         */
        private Preferences                   _p                 = Preferences.getPreferences();
        /**
         * Must be declared before the formatters, since their initializers read it.
         */
        private ModelViewerPreferenceSettings _prefenceSettings  = ModelViewerPreferenceSettings
                                                                         .getInstance(this._p);
        /**
         * Formats Double cells at the percentage precision.
         */
        private NumberFormat                  _percentageFormat  = NumericFormat
                                                                         .getInstance(true,
                                                                                 _prefenceSettings
                                                                                         .getPercentagePrecisionLevel(),
                                                                                 0, 0);
        /**
         * Formats Integer and BigDecimal cells at the numerical precision.
         */
        private NumberFormat                  _numericalFormat   = NumericFormat
                                                                         .getInstance(true,
                                                                                 _prefenceSettings
                                                                                         .getNumericalPrecisionLevel(),
                                                                                 0, 0);

        /**
         * Reapplies the precision limits and forces at least one integer digit, so a value below 1
         * is shown with a leading zero (for example "0.5") rather than starting at the decimal
         * point.
         */
        CustomGenericTable()
        {
            _percentageFormat.setMaximumFractionDigits(_prefenceSettings
                    .getPercentagePrecisionLevel());
            // Same minimum integer digit rule as for the numerical formatter below.
            _percentageFormat.setMinimumIntegerDigits(1);

            _numericalFormat.setMaximumFractionDigits(_prefenceSettings
                    .getNumericalPrecisionLevel());
            _numericalFormat.setMinimumIntegerDigits(1);
        }

        /**
         * Attaches renderers by column name, so it only works after the lift table model has been
         * installed; finished() calls it right after setModel. Columns 1 and 6 are not given a
         * renderer here.
         */
        @Override
        public void addDynamicCellRenderers()
        {
            // One NumberCellRenderer instance is shared by the four numeric columns.
            NumberCellRenderer numberRenderer = new NumberCellRenderer();
            // Column 0 holds the result name and gets the color-swatch renderer that matches the
            // graph colors.
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(0),
                    new CustomCellRenderer());
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(2),
                    numberRenderer);
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(3),
                    numberRenderer);
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(4),
                    numberRenderer);
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(5),
                    numberRenderer);
            // Column 7 holds a date and gets a date renderer.
            this.addCellRenderer(getState().getLiftState().getLiftTableModel().getColumnName(7),
                    new DateCellRenderer2());
        }

        /**
         * Chooses a formatter by runtime type: Double uses the percentage format, Integer and
         * BigDecimal use the numerical format, Date uses the date-time format, and anything else
         * uses toString. A null value yields null, not an empty string.
         */
        private String formatCellValue(Object obj)
        {
            String strVal = null;
            if (obj != null)
            {
                // Check order matters only for the listed types; any other Number, such as a Long,
                // falls through to toString.
                if (obj instanceof Double)
                    strVal = _percentageFormat.format(((Double) obj).doubleValue());
                else if (obj instanceof Integer)
                    strVal = _numericalFormat.format(((Integer) obj).intValue());
                else if (obj instanceof BigDecimal)
                    strVal = _numericalFormat.format(((BigDecimal) obj).doubleValue());
                else if (obj instanceof Date)
                    strVal = _df.format(obj);
                else
                    strVal = obj.toString();
            }
            // Returns null for null cells, which convertValueToText passes on unchanged.
            return strVal;
        }

        /**
         * Used for the table's text conversion, so it follows the same type rules as
         * formatCellValue.
         */
        @Override
        public String convertValueToText(Object value, boolean selected, boolean expanded,
                int row, int column)
        {
            String info = "";
            return formatCellValue(value);
        }

        /**
         * Shows the formatted value of the cell under the mouse as the tooltip, and no tooltip
         * when the pointer is outside any cell.
         */
        @Override
        public String getToolTipText(MouseEvent evt)
        {
            String info = "";
            Object value = null;

            // rowAtPoint and columnAtPoint return -1 when the point is outside the rows or
            // columns, which the check below relies on.
            int row = this.rowAtPoint(evt.getPoint());
            int column = this.columnAtPoint(evt.getPoint());

            // Have the mouse over a valid cell?
            if (row != -1 && column != -1)
            {
                // getValueAt takes view coordinates, which is what rowAtPoint and columnAtPoint
                // return.
                value = getValueAt(row, column);
                return formatCellValue(value);
            }
            else
            {
                // A null tooltip text tells Swing to show no tooltip.
                return null;
            }
        }

    }

    /**
     * Supplies a two-by-two performance matrix for the selected quantile. Row 0 holds the
     * cumulative target and non-target figures from the LiftData, row 1 is always zero, and the
     * column labels are the positive and other target values.
     */
    private class PerformanceMatrixDataProvider implements BaseCostMatrixDataProvider
    {
        /**
         * Label for the first column; loadConfusionMatrix passes the selected target value.
         */
        private String                                                    _positiveTarget;
        private String                                                    _otherTarget;
        /**
         * LiftData for one quantile of one result; when it is null, every cell is null.
         */
        private LiftTabState.LiftData                                     _data;
        /**
         * Formatter passed in by the panel so the matrix uses the same percentage precision as the
         * rest of the tab.
         */
        private NumberFormat                                              _percentageFormat;

        /**
         * The arguments are stored as given; pos and neg become the column labels in that order.
         */
        PerformanceMatrixDataProvider(String pos, String neg, LiftTabState.LiftData data,
                NumberFormat pf)
        {
            _positiveTarget = pos;
            _otherTarget = neg;
            _data = data;
            _percentageFormat = pf;
        }

        /**
         * Column labels in column order: positive target first, then the other target.
         */
        public Object[] getTargetValues()
        {
            return new Object[] { _positiveTarget, _otherTarget };
        }

        /**
         * Maps a cell to a formatted string. Rows and columns outside 0 and 1 return the literal
         * "Undefined".
         */
        public Object getValueAt(int row, int col)
        {
            // A null data object, for example when no result is selected, makes every cell null.
            if (_data == null)
                return null;

            // Row 0 takes _targetCum for the positive column and _nonTargetCum for the other; row
            // 1 is formatted zero in both cells.
            if (row == 0 && col == 0)
                return _percentageFormat.format(_data._targetCum);
            else if (row == 0 && col == 1)
                return _percentageFormat.format(_data._nonTargetCum);
            else if (row == 1 && col == 0)
                return _percentageFormat.format(0.0);
            else if (row == 1 && col == 1)
                return _percentageFormat.format(0.0);
            else
                return "Undefined";
        }

        /**
         * Edits are ignored, so the matrix is read-only whatever the table allows.
         */
        public void setValueAt(Object o, int row, int col)
        {

        }
    }

    /**
     * Draws the result name with a color icon taken from the parent test viewer state, so each row
     * matches its curve in the graph.
     */
    private class CustomCellRenderer extends DefaultTableCellRenderer
    {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            // Lets the default renderer set text, colors and borders first, then adds only the
            // icon.
            Component component = super.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, column);

            // The assertion only runs with assertions enabled; the cast on the next line happens
            // either way.
            assert value instanceof String; // value not string
            String name = (String) value;
            // The color is looked up by the result name on every paint.
            Color color = getState().getLiftState().getParentTestViewerState()
                    .getTestResultGraphColor(name);
            setIcon(new ColorIcon(color));

            return component;
        }
    }

    /**
     * Background loader. construct() does the data loading and graph-model work, and finished()
     * applies the results to the widgets; the two communicate through _ex and _success.
     */
    private class LoadUI extends SwingWorker
    {
        /**
         * Exception caught in construct(), shown by finished().
         */
        Exception _ex      = null;
        /**
         * Set to true only when construct() ran its whole branch without throwing.
         */
        boolean   _success = false;
        /**
         * One of UPDATE_ALL, UPDATE_GRAPH or UPDATE_THRESHOLD; it picks the branch in construct()
         * and whether finished() refills the target combo and slider.
         */
        String    _updatemode;

        public LoadUI(String updateMode)
        {
            _updatemode = updateMode;
        }

        /**
         * With no argument, the worker performs a full load.
         */
        public LoadUI()
        {
            this._updatemode = UPDATE_ALL;
        }

        /**
         * Runs the load for the chosen mode and records success or the exception instead of
         * throwing. It always returns the lift state, even after a failure.
         */
        public Object construct()
        {
            try
            {
                // The threshold mode keeps the current graph model and only redraws it; the graph
                // mode refreshes lift data for the new display option or target and builds a new
                // graph model.
                if (this._updatemode.equals(UPDATE_THRESHOLD))
                {
                    getState().getLiftState().refreshCustomThresholdData();
                    _graphPanel.refreshGraph();
                }
                else if (this._updatemode.equals(UPDATE_GRAPH))
                {
                    // The graph model must be read after refreshLiftData so it reflects the new
                    // selection.
                    getState().getLiftState().refreshLiftData();
                    _graphPanel.initGraph(getState().getLiftState().getLiftGraphModel());
                }
                else
                {
                    // The full load fills the lift state from scratch before the graph model is
                    // built from it.
                    getState().getLiftState().load();
                    _graphPanel.initGraph(getState().getLiftState().getLiftGraphModel());
                }
                // Reached only when no exception was thrown in the branch above.
                _success = true;
            }
            catch (Exception e)
            {
                // Stored for finished(), which shows it in an exception dialog.
                _ex = e;
                _success = false;
            }
            // Returned for SwingWorker's result slot; finished() reads the state through
            // getState() instead.
            return getState().getLiftState();
        }

        /**
         * Applies the load result to the widgets. On success it swaps in the graph, installs and
         * configures the table, chooses a row and, on a full load, refills the target combo and
         * slider; on failure it shows an error dialog. In both cases it reloads the performance
         * matrix and enables the controls.
         */
        public void finished()
        {
            // number of fixed columns in the result table
            final int ADJUST = 1;

            // Preferred widths in pixels: PRE_WIDTH for the fixed name column, COL_WIDTH as the
            // base for data columns and DATE_WIDTH for the date column.
            final int PRE_WIDTH = 175;
            final int COL_WIDTH = 90;
            final int DATE_WIDTH = 150;
            // Any exception from the UI updates below ends in an exception dialog, and the finally
            // block clears _loading in every case so the handlers work again.
            try
            {
                // Both conditions must hold before the new table and graph are installed.
                if (_success && _ex == null)
                {
                    // Replaces the loading placeholder with the graph panel whose model
                    // construct() prepared.
                    jGraphPanel.removeAll();
                    jGraphPanel.add(_graphPanel, java.awt.BorderLayout.CENTER);
                    jGraphPanel.updateUI();

                    // find selected item
                    String selectedresult = getState().getShareState().getSelectTestResult();

                    // The fixed column count is set before the model and before the row header is
                    // created, so the first column is split off into the row header.
                    jResultTable.setFixedColumnCount(ADJUST);
                    // Replaces the loading model; the lift table model is what the selection
                    // listener and tabSelected read by model row.
                    jResultTable.setModel(getState().getLiftState().getLiftTableModel());

                    // The fixed column is addressed by the model's first column name.
                    String name = getState().getLiftState().getLiftTableModel().getColumnName(0);
                    jResultTable.setFixedColumnPreferredWidth(name, PRE_WIDTH);
                    // Builds the row header inside tscroller for the fixed column.
                    jResultTable.findOrCreateTableRowHeader(tscroller);
                    jResultTable.setSorted(true);
                    // With auto-resize off, the preferred widths below are kept and the table
                    // scrolls sideways instead of squeezing columns.
                    jResultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                    // Renderers are keyed by column name, so this must follow setModel.
                    jResultTable.addDynamicCellRenderers();

                    // set table column width
                    TableColumnModel tcm = jResultTable.getColumnModel();
                    // Each model column number is reduced by ADJUST, treating the column model as
                    // starting after the fixed column. For example, model column 1 maps to index 0
                    // with width 90, columns 2, 3, 5 and 6 get 150, column 4 gets 180, and model
                    // column 7 maps to index 6 with the 150-pixel date width.
                    tcm.getColumn(1 - ADJUST).setPreferredWidth(COL_WIDTH);
                    tcm.getColumn(2 - ADJUST).setPreferredWidth(COL_WIDTH + 60);
                    tcm.getColumn(3 - ADJUST).setPreferredWidth(COL_WIDTH + 60);
                    tcm.getColumn(4 - ADJUST).setPreferredWidth(COL_WIDTH + 90);
                    tcm.getColumn(5 - ADJUST).setPreferredWidth(COL_WIDTH + 60);
                    tcm.getColumn(6 - ADJUST).setPreferredWidth(COL_WIDTH + 60);
                    tcm.getColumn(7 - ADJUST).setPreferredWidth(DATE_WIDTH);

                    // parameterizing table
                    jResultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                    // Enables the column chooser, tooltips and sort that keeps the selection, so
                    // re-sorting does not lose the selected result.
                    jResultTable.setColumnSelectorAvailable(true);
                    jResultTable.setShowToolTips(true);
                    jResultTable.setSortRetainsSelection(true);
                    jResultTable.setRowSelectionAllowed(true);
                    jResultTable.setCellRenderers();
                    jResultTable.setRowHeaderCellRenderers();

                    // Row choice: if a result name is already shared, its model row is used, or
                    // row 0 when it is not found; otherwise the row with the largest metric is
                    // picked.
                    int selection = 0;
                    // A shared name exists when another tab or an earlier load has already chosen
                    // a result.
                    if (selectedresult != null)
                    {
                        for (int i = 0; i < jResultTable.getRowCount(); i++)
                        {
                            Object val = getState().getLiftState().getLiftTableModel().getValueAt(
                                    i, 0);
                            if (selectedresult.equals(val))
                            {
                                selection = i;
                                break;
                            }
                        }
                    }
                    else
                    {
                        // With no shared name, the best row is chosen by the current display
                        // option: column 3 for cumulative positive cases, column 2 otherwise.
                        double metric = 0.0;
                        for (int i = 0; i < jResultTable.getRowCount(); i++)
                        {
                            // The cell is unboxed as Double, so these two columns must hold Double
                            // values.
                            double m = 0.0;
                            // choose by cumulative positive cases if selected
                            if (getState().getLiftState().getSelectedDisplayOption().equals(
                                    "DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES"))
                            {
                                m = (Double) (getState().getLiftState().getLiftTableModel()
                                        .getValueAt(i, 3));
                            }
                            else
                            {
                                m = (Double) (getState().getLiftState().getLiftTableModel()
                                        .getValueAt(i, 2));
                            }
                            // The strict comparison keeps the first maximum. For example, values
                            // 0.4, 0.7, 0.7 select row 1, and if all values are 0 or below, row 0
                            // stays selected.
                            if (metric < m)
                            {
                                metric = m;
                                selection = i;
                            }
                        }
                    }
                    // Selecting the row fires the listener, which writes the name into the shared
                    // state and loads both matrices before the code below runs.
                    jResultTable.setRowSelectionInterval(selection, selection);

                    // Only a full load refills the combo and slider. Because _loading is still
                    // true, the action and change events these calls fire are ignored by their
                    // handlers.
                    if (this._updatemode.equals(UPDATE_ALL))
                    {
                        // set target values combo
                        jTargetComb.setModel(new javax.swing.DefaultComboBoxModel(getState()
                                .getLiftState().getTargetValues()));
                        // Shows the target value stored in the lift state without going through
                        // the combo handler.
                        jTargetComb.setSelectedItem(getState().getLiftState()
                                .getSelectedTargetValue());

                        // The slider runs from 0 to the quantile count minus one with extent 0;
                        // for example, a count of 100 gives 0 to 99 with major ticks every 10 and
                        // snapping to every 1.
                        Integer val = new Integer(getState().getLiftState()
                                .getSelectedQuantileValue());
                        Integer min = new Integer(0); // default to 0
                        Integer max = new Integer(
                                getState().getLiftState().getMaxQuantileCnt() - 1);
                        // Ticks and labels are set before the model so they apply to the new
                        // range.
                        jQuantileSlider.setMajorTickSpacing(10);
                        jQuantileSlider.setMinorTickSpacing(1);
                        jQuantileSlider.setPaintTicks(true);
                        jQuantileSlider.setPaintLabels(true);
                        jQuantileSlider.setSnapToTicks(true);
                        // The new model replaces the range; its change event is ignored while
                        // _loading is true.
                        jQuantileSlider.setModel(new DefaultBoundedRangeModel(
                                val.intValue(), 0, min.intValue(), max.intValue()));
                    }
                }
                else
                {
                    // Uses the exception dialog when construct() caught an exception, and a plain
                    // error message otherwise.
                    if (_ex != null)
                    {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), _ex, TestViewerLrb
                                .get("TEST_VIEWER_FAILURE_TITLE"), TestViewerLrb
                                .get("TEST_VIEWER_FAILURE_MESG"), null);
                    }
                    else
                    {
                        // Same title and message as the exception case, without details.
                        MessageDialog.error(Ide.getMainWindow(), null, TestViewerLrb
                                .get("TEST_VIEWER_FAILURE_TITLE"), TestViewerLrb
                                .get("TEST_VIEWER_FAILURE_MESG"));
                    }
                }

                // Runs after both success and failure; it reads the shared selection and the lift
                // data for the selected quantile.
                loadConfusionMatrix();
                enableControls(true);
            }
            catch (Exception ex)
            {
                // Errors from the UI updates themselves, such as a cast of a table value, are
                // reported in the same dialog as load failures.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, TestViewerLrb
                        .get("TEST_VIEWER_FAILURE_TITLE"), TestViewerLrb.get("TEST_VIEWER_FAILURE_MESG"), null);
            }
            finally
            {
                // reset loading indicator
                _loading = false;
            }
        }
    }

    /**
     * Widgets created in initComponents; jDetailBtn and jResultTable are created later, in
     * installLiftResultsActions and initUI.
     */
    private javax.swing.JButton       jClearButton;
    private javax.swing.JButton       jCostMatrixBtn;
    private javax.swing.JPanel        jCostMatrixPanel;
    private javax.swing.JComboBox     jDisplayCombo;
    private javax.swing.JLabel        jDisplayLbl;
    private javax.swing.JPanel        jGraphControl;
    private javax.swing.JPanel        jGraphPanel;
    private javax.swing.JPanel        jGraphSelection;
    private javax.swing.JLabel        jLabel1;
    private javax.swing.JLabel        jLabel7;
    private TransparentPanel          jLiftTablePanel;
    /**
     * Title-bar wrapper whose component is the results scroll pane and whose control bar holds the
     * detail button.
     */
    private ComponentWithTitlebar<JComponent> jLiftToolbar;
    private javax.swing.JLabel        jMatrixLbl;
    private javax.swing.JLabel        jMatrixLbl1;
    /**
     * Created as a BaseCostMatrixTable, so loadConfusionMatrix can cast it to call the cost-matrix
     * setModel.
     */
    private GenericTable         jMatrixTable;
    private javax.swing.JPanel        jPanel1;
    private javax.swing.JSlider       jQuantileSlider;
    private javax.swing.JScrollPane   jScrollPane;
    private javax.swing.JScrollPane   jScrollPane1;
    private javax.swing.JScrollPane   jScrollPane2;
    private javax.swing.JSeparator    jSeparator1;
    private javax.swing.JSplitPane    jSplitPane1;
    private javax.swing.JSplitPane    jSplitPane2;
    private javax.swing.JComboBox     jTargetComb;
    private javax.swing.JLabel        jTargetLbl;
    private javax.swing.JButton       jTuneBtn;
    private javax.swing.JLabel        jTuneCriteriaLabel;
    private javax.swing.JLabel        jTuneCriteriaValue;
    /**
     * Also a BaseCostMatrixTable; loadTuneMatrix installs its model only for custom tuning.
     */
    private GenericTable         jTuneMatrixTable;
    private javax.swing.JLabel        jTuneMethodLabel;
    private javax.swing.JLabel        jTuneMethodValue;
    private javax.swing.JLabel        jTuneSettingsLabel;
    private javax.swing.JLabel        jTuneTargetLabel;
    private javax.swing.JLabel        jTuneTargetValue;
    private javax.swing.JLabel        jTuneThresholdLabel;
    private javax.swing.JLabel        jTuneThresholdValue;
    private JButton                   jDetailBtn;
    private CustomGenericTable   jResultTable;
    /**
     * Icons for the detail button's enabled and disabled states, loaded in
     * installLiftResultsActions.
     */
    private static Icon               _detailBtnIconEna;
    private static Icon               _detailBtnIconDis;
    /**
     * Scroll pane around jResultTable; finished() passes it to findOrCreateTableRowHeader for the
     * fixed column.
     */
    private JScrollPane               tscroller;

    /**
     * Builds the widget tree: a vertical split whose top is a horizontal split (graph column on
     * the left, scrollable matrix and tuning panel on the right) and whose bottom is the results
     * table panel. Placeholder texts and models set here are replaced by initRes,
     * initializeControls, loadConfusionMatrix and loadTuneMatrix.
     */
    private void initComponents()
    {
        this.jSplitPane1 = new javax.swing.JSplitPane();
        this.jSplitPane2 = new javax.swing.JSplitPane();
        this.jPanel1 = new javax.swing.JPanel();
        this.jGraphSelection = new javax.swing.JPanel();
        this.jDisplayLbl = new javax.swing.JLabel();
        this.jDisplayCombo = new javax.swing.JComboBox();
        this.jTargetLbl = new javax.swing.JLabel();
        this.jTargetComb = new javax.swing.JComboBox();
        this.jGraphPanel = new javax.swing.JPanel();
        this.jGraphControl = new javax.swing.JPanel();
        this.jQuantileSlider = new javax.swing.JSlider();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.jCostMatrixPanel = new javax.swing.JPanel();
        this.jMatrixLbl = new javax.swing.JLabel();
        this.jScrollPane = new javax.swing.JScrollPane();
        jMatrixTable = new BaseCostMatrixTable();
        this.jLabel1 = new javax.swing.JLabel();
        this.jClearButton = new javax.swing.JButton();
        this.jTuneBtn = new javax.swing.JButton();
        this.jTuneSettingsLabel = new javax.swing.JLabel();
        this.jSeparator1 = new javax.swing.JSeparator();
        this.jTuneMethodLabel = new javax.swing.JLabel();
        this.jTuneMethodValue = new javax.swing.JLabel();
        this.jTuneTargetLabel = new javax.swing.JLabel();
        this.jTuneTargetValue = new javax.swing.JLabel();
        this.jTuneCriteriaLabel = new javax.swing.JLabel();
        this.jTuneCriteriaValue = new javax.swing.JLabel();
        this.jTuneThresholdLabel = new javax.swing.JLabel();
        this.jTuneThresholdValue = new javax.swing.JLabel();
        this.jMatrixLbl1 = new javax.swing.JLabel();
        this.jCostMatrixBtn = new javax.swing.JButton();
        this.jScrollPane2 = new javax.swing.JScrollPane();
        jTuneMatrixTable = new BaseCostMatrixTable();
        this.jLabel7 = new javax.swing.JLabel();
        this.jLiftTablePanel = new TransparentPanel();
        this.jLiftToolbar = new ComponentWithTitlebar<JComponent>();

        // Minimum and preferred sizes are equal, so the tab asks for at least 750 by 490 pixels.
        setMinimumSize(new java.awt.Dimension(750, 490));
        setPreferredSize(new java.awt.Dimension(750, 490));
        // The vertical split gives the graph and matrix area 360 pixels above the results table.
        this.jSplitPane1.setDividerLocation(360);
        this.jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        this.jSplitPane1.setName("jSplitPane1"); // NOI18N
        this.jSplitPane1.setOneTouchExpandable(true);

        // The horizontal divider at 450 pixels matches the graph column's preferred width of 449.
        this.jSplitPane2.setDividerLocation(450);
        this.jSplitPane2.setName("jSplitPane2"); // NOI18N
        this.jSplitPane2.setOneTouchExpandable(true);

        this.jPanel1.setName("jPanel1"); // NOI18N

        this.jGraphSelection.setName("jGraphSelection"); // NOI18N

        this.jDisplayLbl.setText("Display:"); // NOI18N
        this.jDisplayLbl.setName("jDisplayLbl"); // NOI18N

        // Three placeholder items; initializeControls replaces them with the two localized options
        // the handler understands.
        this.jDisplayCombo
                .setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
                        "Cumulative Positive Cases", "Cumulative Lift", "Profit" }));
        // A zero minimum size lets the layout shrink the combo instead of overflowing the row.
        this.jDisplayCombo.setMinimumSize(new java.awt.Dimension(0, 0));
        this.jDisplayCombo.setName("jDisplayCombo"); // NOI18N
        this.jDisplayCombo.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jDisplayComboActionPerformed(evt);
            }
        });

        this.jTargetLbl.setText("Target Value:"); // NOI18N
        this.jTargetLbl.setName("jTargetLbl"); // NOI18N

        // Placeholder target items, replaced in initializeControls and again on the first full
        // load.
        this.jTargetComb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {
                "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.jTargetComb.setMinimumSize(new java.awt.Dimension(0, 0));
        this.jTargetComb.setName("jTargetComb"); // NOI18N
        this.jTargetComb.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jTargetCombActionPerformed(evt);
            }
        });

        // Selection row: display label and a 176-pixel combo, a 26-pixel gap, then the target
        // label and a combo that takes the remaining width.
        javax.swing.GroupLayout jGraphSelectionLayout = new javax.swing.GroupLayout(
                this.jGraphSelection);
        this.jGraphSelection.setLayout(jGraphSelectionLayout);
        jGraphSelectionLayout
                .setHorizontalGroup(jGraphSelectionLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                jGraphSelectionLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(this.jDisplayLbl)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jDisplayCombo,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 176,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(26, 26, 26)
                                        .addComponent(this.jTargetLbl)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jTargetComb, 0, 116,
                                                Short.MAX_VALUE).addContainerGap()));
        jGraphSelectionLayout
                .setVerticalGroup(jGraphSelectionLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jGraphSelectionLayout
                                        .createSequentialGroup()
                                        .addGap(11, 11, 11)
                                        .addGroup(
                                                jGraphSelectionLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jDisplayLbl)
                                                        .addComponent(
                                                                this.jTargetComb,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(this.jTargetLbl)
                                                        .addComponent(
                                                                this.jDisplayCombo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(11, Short.MAX_VALUE)));

        // BorderLayout so the placeholder or graph panel added at CENTER fills the area.
        this.jGraphPanel.setName("jGraphPanel"); // NOI18N
        this.jGraphPanel.setLayout(new java.awt.BorderLayout());

        this.jGraphControl.setName("jGraphControl"); // NOI18N
        this.jGraphControl.setLayout(new java.awt.GridBagLayout());

        // Slider events go to jQuantileSliderStateChanged, which starts a threshold refresh.
        this.jQuantileSlider.setName("jQuantileSlider"); // NOI18N
        this.jQuantileSlider.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(javax.swing.event.ChangeEvent evt)
            {
                jQuantileSliderStateChanged(evt);
            }
        });
        // The slider stretches horizontally and is indented 45 pixels from the left.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 45, 0, 0);
        this.jGraphControl.add(this.jQuantileSlider, gridBagConstraints);

        // Graph column layout: selection row at its preferred height, graph panel taking the spare
        // height, slider row at the bottom.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout
                .setHorizontalGroup(jPanel1Layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(this.jGraphSelection, javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.jGraphPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 449,
                                Short.MAX_VALUE)
                        .addComponent(this.jGraphControl,
                                javax.swing.GroupLayout.Alignment.TRAILING,
                                javax.swing.GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE));
        jPanel1Layout
                .setVerticalGroup(jPanel1Layout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addComponent(this.jGraphSelection,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jGraphPanel,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, 280,
                                                Short.MAX_VALUE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jGraphControl,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)));

        // The graph column is the left side of the inner split; the matrix panel in jScrollPane1
        // is the right side.
        this.jSplitPane2.setLeftComponent(this.jPanel1);

        this.jScrollPane1.setName("jScrollPane1"); // NOI18N

        this.jCostMatrixPanel.setName("jCostMatrixPanel"); // NOI18N

        this.jMatrixLbl.setText("Performance Matrix:"); // NOI18N
        this.jMatrixLbl.setName("jMatrixLbl"); // NOI18N

        this.jScrollPane.setName("jScrollPane"); // NOI18N
        // Preferred size of the matrix scroll pane; the vertical layout below fixes its height at
        // 54.
        this.jScrollPane.setPreferredSize(new java.awt.Dimension(450, 200));

        // Four-by-four placeholder model, replaced by loadConfusionMatrix with a cost-matrix
        // model.
        jMatrixTable
                .setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
                        { null, null, null, null }, { null, null, null, null },
                        { null, null, null, null }, { null, null, null, null } }, new String[] {
                        "Title 1", "Title 2", "Title 3", "Title 4" }));
        jMatrixTable.setName("jMatrixTable"); // NOI18N
        // The matrices are display only, so rows cannot be selected.
        jMatrixTable.setRowSelectionAllowed(false);
        this.jScrollPane.setViewportView(jMatrixTable);

        this.jLabel1.setText("Rows: Actual; Columns: Predicted"); // NOI18N
        this.jLabel1.setName("jLabel1"); // NOI18N

        this.jClearButton.setText("Clear"); // NOI18N
        this.jClearButton.setName("jClearButton"); // NOI18N
        this.jClearButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jClearButtonActionPerformed(evt);
            }
        });

        this.jTuneBtn.setText("Tune"); // NOI18N
        this.jTuneBtn.setName("jTuneBtn"); // NOI18N
        this.jTuneBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jTuneBtnActionPerformed(evt);
            }
        });

        this.jTuneSettingsLabel.setText("Tune Settings"); // NOI18N
        this.jTuneSettingsLabel.setName("jTuneSettingsLabel"); // NOI18N

        this.jSeparator1.setName("jSeparator1"); // NOI18N

        this.jTuneMethodLabel.setText("Method:"); // NOI18N
        this.jTuneMethodLabel.setName("jTuneMethodLabel"); // NOI18N

        this.jTuneMethodValue.setText("Lift"); // NOI18N
        this.jTuneMethodValue.setName("jTuneMethodValue"); // NOI18N

        this.jTuneTargetLabel.setText("Target Value:"); // NOI18N
        this.jTuneTargetLabel.setName("jTuneTargetLabel"); // NOI18N

        this.jTuneTargetValue.setText("1"); // NOI18N
        this.jTuneTargetValue.setName("jTuneTargetValue"); // NOI18N

        this.jTuneCriteriaLabel.setText("Criteria:"); // NOI18N
        this.jTuneCriteriaLabel.setName("jTuneCriteriaLabel"); // NOI18N

        this.jTuneCriteriaValue.setText("Average Accuracy"); // NOI18N
        this.jTuneCriteriaValue.setName("jTuneCriteriaValue"); // NOI18N

        this.jTuneThresholdLabel.setText("Threshold:"); // NOI18N
        this.jTuneThresholdLabel.setName("jTuneThresholdLabel"); // NOI18N

        this.jTuneThresholdValue.setText("0.56789"); // NOI18N
        this.jTuneThresholdValue.setName("jTuneThresholdValue"); // NOI18N

        this.jMatrixLbl1.setText("Derived Cost Matrix:"); // NOI18N
        this.jMatrixLbl1.setName("jMatrixLbl1"); // NOI18N

        this.jCostMatrixBtn.setText("View..."); // NOI18N
        this.jCostMatrixBtn.setName("jCostMatrixBtn"); // NOI18N
        this.jCostMatrixBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jCostMatrixBtnActionPerformed(evt);
            }
        });

        this.jScrollPane2.setName("jScrollPane2"); // NOI18N

        // Placeholder for the derived matrix, replaced only when a custom tuning is shown.
        jTuneMatrixTable.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
                { null, null, null, null }, { null, null, null, null },
                { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1",
                "Title 2", "Title 3", "Title 4" }));
        jTuneMatrixTable.setName("jTuneMatrixTable"); // NOI18N
        jTuneMatrixTable.setRowSelectionAllowed(false);
        this.jScrollPane2.setViewportView(jTuneMatrixTable);

        this.jLabel7.setText("Rows: Actual; Columns: Predicted"); // NOI18N
        this.jLabel7.setName("jLabel7"); // NOI18N

        // Right panel layout: performance matrix with its hint, Clear and Tune buttons, the tune
        // settings block, then the derived matrix row with its View button, matrix and hint.
        javax.swing.GroupLayout jCostMatrixPanelLayout = new javax.swing.GroupLayout(
                this.jCostMatrixPanel);
        this.jCostMatrixPanel.setLayout(jCostMatrixPanelLayout);
        jCostMatrixPanelLayout
                .setHorizontalGroup(jCostMatrixPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jCostMatrixPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                false)
                                                        .addComponent(
                                                                this.jScrollPane,
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                0, 0, Short.MAX_VALUE)
                                                        .addComponent(
                                                                this.jMatrixLbl,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                this.jLabel1,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                this.jScrollPane2,
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                0, 0, Short.MAX_VALUE)
                                                        .addComponent(
                                                                this.jTuneSettingsLabel,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(
                                                                this.jSeparator1,
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                235, Short.MAX_VALUE)
                                                        .addGroup(
                                                                jCostMatrixPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                this.jClearButton)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.jTuneBtn))
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                jCostMatrixPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(71, 71, 71)
                                                                        .addComponent(
                                                                                this.jTuneMethodValue)
                                                                        .addGap(66, 66, 66))
                                                        .addComponent(
                                                                this.jTuneMethodLabel,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                jCostMatrixPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGroup(
                                                                                jCostMatrixPanelLayout
                                                                                        .createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                this.jTuneThresholdLabel)
                                                                                        .addComponent(
                                                                                                this.jTuneTargetLabel)
                                                                                        .addComponent(
                                                                                                this.jTuneCriteriaLabel))
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                jCostMatrixPanelLayout
                                                                                        .createParallelGroup(
                                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                                        .addComponent(
                                                                                                this.jTuneTargetValue)
                                                                                        .addComponent(
                                                                                                this.jTuneCriteriaValue)
                                                                                        .addComponent(
                                                                                                this.jTuneThresholdValue)))
                                                        .addComponent(
                                                                this.jLabel7,
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING,
                                                                jCostMatrixPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addComponent(
                                                                                this.jMatrixLbl1)
                                                                        .addPreferredGap(
                                                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(
                                                                                this.jCostMatrixBtn)))
                                        .addContainerGap(28, Short.MAX_VALUE)));
        jCostMatrixPanelLayout
                .setVerticalGroup(jCostMatrixPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jCostMatrixPanelLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(this.jMatrixLbl)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jScrollPane,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 54,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jLabel1)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                jCostMatrixPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(43, 43, 43)
                                                                        .addComponent(
                                                                                this.jTuneSettingsLabel))
                                                        .addGroup(
                                                                jCostMatrixPanelLayout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                                        .addComponent(
                                                                                this.jTuneBtn)
                                                                        .addComponent(
                                                                                this.jClearButton)))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jSeparator1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 10,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jTuneMethodLabel)
                                                        .addComponent(this.jTuneMethodValue))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jTuneTargetLabel)
                                                        .addComponent(this.jTuneTargetValue))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jTuneCriteriaLabel)
                                                        .addComponent(this.jTuneCriteriaValue))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jTuneThresholdLabel)
                                                        .addComponent(this.jTuneThresholdValue))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                                jCostMatrixPanelLayout
                                                        .createParallelGroup(
                                                                javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(this.jMatrixLbl1)
                                                        .addComponent(this.jCostMatrixBtn))
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jScrollPane2,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 54,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(
                                                javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jLabel7)
                                        .addContainerGap(-1, Short.MAX_VALUE)));

        // The matrix panel scrolls inside jScrollPane1 when the split leaves too little room.
        this.jScrollPane1.setViewportView(this.jCostMatrixPanel);

        this.jSplitPane2.setRightComponent(this.jScrollPane1);

        // The inner split is the top of the vertical split and the results table panel is the
        // bottom.
        this.jSplitPane1.setTopComponent(this.jSplitPane2);

        this.jLiftTablePanel.setName("jLiftTablePanel"); // NOI18N
        this.jLiftToolbar.setName("jLiftToolbar"); // NOI18N

        javax.swing.GroupLayout jLiftTablePanelLayout = new javax.swing.GroupLayout(
                this.jLiftTablePanel);
        this.jLiftTablePanel.setLayout(jLiftTablePanelLayout);
        jLiftTablePanelLayout.setHorizontalGroup(jLiftTablePanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jLiftToolbar,
                javax.swing.GroupLayout.DEFAULT_SIZE, 748, Short.MAX_VALUE));
        jLiftTablePanelLayout.setVerticalGroup(jLiftTablePanelLayout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jLiftToolbar,
                javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE));

        // For a vertical split, setRightComponent places the panel at the bottom.
        this.jSplitPane1.setRightComponent(this.jLiftTablePanel);

        // The panel itself holds only the outer split, stretched to fill it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jSplitPane1,
                javax.swing.GroupLayout.DEFAULT_SIZE, 750, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.jSplitPane1,
                javax.swing.GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE));
    }

    /**
     * Switches the graph between cumulative positive cases and cumulative lift, then reloads the
     * graph and table in the background.
     */
    private void jDisplayComboActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Ignores events fired by programmatic changes during a load, such as a new combo model.
        if (_loading)
            return;

        // Maps the localized label back to the key string that finished() and
        // jTuneBtnActionPerformed compare; any label other than positive cases maps to cumulative
        // lift.
        String selected = (String) jDisplayCombo.getSelectedItem();
        // Cumulative Positive Cases / Cumulative Lift
        if (selected.equals(TestViewerLrb.get("DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES")))
            getState().getLiftState().setSelectedDisplayOption("DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES");
        else
            getState().getLiftState().setSelectedDisplayOption("DISPLAY_OPTION_CUMULATIVE_LIFT");

        // Set before the worker starts so further combo and slider events are ignored until
        // finished() clears it.
        _loading = true;
        this.jGraphPanel.removeAll();
        this.jGraphPanel.add(new JTextArea("Loading..."), java.awt.BorderLayout.CENTER);
        // The loading model hides stale rows while the lift data is refreshed.
        this.jResultTable.setModel(this.getState().getLiftState().getLoadingLiftTableModel());
        this.enableControls(false);
        // A graph update rebuilds the graph model but keeps the target combo and slider as they
        // are.
        LoadUI loadui = new LoadUI(UPDATE_GRAPH);
        loadui.start();

    }

    /**
     * Stores the new target value in the lift state and reloads the graph and table in the
     * background, following the same steps as the display handler.
     */
    private void jTargetCombActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (_loading)
            return;

        // The lift state must hold the new target before the worker's refreshLiftData runs.
        getState().getLiftState().setSelectedTargetValue((String) jTargetComb.getSelectedItem());

        _loading = true;
        this.jGraphPanel.removeAll();
        this.jGraphPanel.add(new JTextArea("Loading..."), java.awt.BorderLayout.CENTER);
        // As with the display option, the table shows the loading model while the data is
        // refreshed.
        this.jResultTable.setModel(this.getState().getLiftState().getLoadingLiftTableModel());
        this.enableControls(false);
        LoadUI loadui = new LoadUI(UPDATE_GRAPH);
        loadui.start();
    }

    /**
     * Creates the detail button and adds it to the results toolbar.
     */
    private void installLiftResultsActions(ControlBar bar)
    {
        // details
        _detailBtnIconEna = OracleIcons.getIcon("lov.png");
        // The disabled icon is loaded with the same resource name as the enabled one.
        _detailBtnIconDis = OracleIcons.getIcon("lov.png");
        this.jDetailBtn = new JButton(_detailBtnIconEna);
        this.jDetailBtn.setDisabledIcon(_detailBtnIconDis);
        // The handler reads the first selected row, which enableControls guarantees by enabling
        // the button only when a row is selected.
        this.jDetailBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jDetailBtnActionPerformed(evt);
            }
        });
        bar.add(jDetailBtn);

    }

    /**
     * Opens the detail dialog for the selected result with its per-quantile LiftData list.
     */
    private void jDetailBtnActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Converts to a model index because the lift table model is indexed by model row while the
        // table may be sorted.
        int[] selectedRows = this.jResultTable.getSelectedRowsInModel();
        String selectedTest = (String) this.getState().getLiftState().getLiftTableModel()
                .getValueAt(selectedRows[0], 0);

        // The lift data map is keyed by the result name in column 0.
        LiftDetailDialog dialog = new LiftDetailDialog(selectedTest, (List) this.getState()
                .getLiftState().getLiftData().get(selectedTest));
        // The dialog is only viewed; its return value does not change any state.
        if (true == dialog.invoke())
        {

        }
    }

    /**
     * Turns the lift threshold at the selected quantile into a custom tuning. It builds a cost
     * matrix that charges boundaryCost for predicting another value when the actual value is the
     * target, stores it with the lift settings in TuneState, refreshes the table and shows the
     * derived matrix.
     */
    private void jTuneBtnActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Nothing is tuned without a selected row.
        if (this.jResultTable.getSelectedRow() < 0)
            return;
        // The lift type follows the display option; anything other than cumulative positive cases
        // is stored as cumulative lift.
        LiftType liftType = null;
        if ("DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES".equals(getState().getLiftState().getSelectedDisplayOption()))
            liftType = LiftType.CUMULATIVE_POSITIVE_CASES;
        else
            liftType = LiftType.CUMULATIVE_LIFT;

        // Get quantile, threshold and et al.
        int quantileNo = getState().getLiftState().getSelectedQuantileValue();
        // The selected quantile indexes the selected result's LiftData list.
        String testResult = getState().getShareState().getSelectTestResult();
        // For example, quantile 5 reads the threshold stored in element 5 of the list for the
        // selected result.
        double threshold = ((LiftTabState.LiftData) ((List) getState().getLiftState().getLiftData().get(testResult)).get(quantileNo))._threshold;
        // The threshold is also kept in the lift state for the threshold refresh.
        getState().getLiftState().setCustomThresholdValue(threshold);

        // The threshold is lowered by about one millionth before building the cost ratio, and the
        // raw threshold is used when that would go below zero.
        double secondlargest = threshold - 1e-6f;
        // Example: threshold 0.25 becomes about 0.249999, while a threshold of 0.0000005 stays as
        // it is.
        secondlargest = (secondlargest < 0) ? threshold : secondlargest;
        // Cost is (1 - t) / t for the adjusted threshold t; for threshold 0.25 this gives about
        // 0.750001 / 0.249999, roughly 3.000016.
        double boundaryCost = (1 - secondlargest) / secondlargest;
        // A zero threshold would divide by zero, giving infinity, so the cost is set to
        // Long.MAX_VALUE (about 9.22e18 as a double) instead.
        if (threshold == 0)
            boundaryCost = Long.MAX_VALUE;

        // The positive class for the cost matrix is the target value currently chosen for the
        // graph.
        String targetValue = getState().getLiftState().getSelectedTargetValue();

        // generate the cost matrix
        CostMatrixType costMatrix = new CostMatrixType();

        // Records how the threshold was derived (lift type, quantile and threshold) alongside the
        // cost matrix.
        TuningType.Custom.Settings.Lift lift = new TuningType.Custom.Settings.Lift();
        lift.setType(liftType);
        lift.setQuantile(BigInteger.valueOf(quantileNo));
        lift.setThreshold(threshold);

        // Adds one item per actual and predicted pair in row-major order, with actual in the outer
        // loop; values are compared as strings.
        Vector lstTargetValues = getState().getModelTargetValues();
        for (Object actual : lstTargetValues)
        {
            for (Object predict : lstTargetValues)
            {
                CostMatrixType.Item item = new CostMatrixType.Item();
                item.setActual(actual.toString());
                item.setPredict(predict.toString());
                // Correct predictions cost 0.
                if (actual.toString().compareTo(predict.toString()) == 0)
                {
                    item.setCost(0.0);
                }
                else
                {
                    // Missing the target value costs boundaryCost and every other error costs 1.
                    // For example, with targets "0" and "1", target "1" and threshold 0.25, the
                    // items are 0, 1.0, about 3.000016 and 0.
                    if ((actual.toString().compareTo(targetValue) == 0)
                            && (predict.toString().compareTo(targetValue) != 0))
                    {
                        item.setCost(boundaryCost);
                    }
                    else
                    {
                        item.setCost(1.0);
                    }
                }
                // getItem() returns the list the item is added to; the matrix is built up in
                // place.
                costMatrix.getItem().add(item);
            }
        }

        // Stores the custom tuning for this result, replacing any earlier tuning, so the isTuning
        // checks in enableControls and loadTuneMatrix report custom.
        getState().setTuningCustom(testResult, targetValue, lift, costMatrix);

        // refresh result table and keep the selection
        int row = this.jResultTable.getSelectedRow();
        // A whole-table change event can clear the selection, so the view row saved just before is
        // selected again on the next line.
        jResultTable.tableChanged(new TableModelEvent(jResultTable.getModel()));
        // Reselecting fires the listener, which reloads the performance matrix for the same
        // result.
        jResultTable.setRowSelectionInterval(row, row);

        // The tune matrix and visibility must be refreshed because the tuning kind has changed to
        // custom.
        this.loadTuneMatrix();
        this.enableControls(true);
    }

    /**
     * Removes any tuning from the selected result, then refreshes the table, selection, tune
     * matrix and controls in the same order as the Tune button.
     */
    private void jClearButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (this.jResultTable.getSelectedRow() < 0)
            return;
        String testResult = getState().getShareState().getSelectTestResult();
        // After this, isTuningNone is what loadTuneMatrix sees for the result, and enableControls
        // hides the tuning details.
        getState().setTuningNone(testResult);

        // refresh result table and keep the selection
        int row = this.jResultTable.getSelectedRow();
        // The saved row is reselected because the whole-table event can clear the selection.
        jResultTable.tableChanged(new TableModelEvent(jResultTable.getModel()));
        jResultTable.setRowSelectionInterval(row, row);

        this.loadTuneMatrix();
        this.enableControls(true);
    }

    /**
     * Stores the released slider position as the selected quantile and starts a threshold refresh
     * in the background.
     */
    private void jQuantileSliderStateChanged(javax.swing.event.ChangeEvent evt)
    {
        // Ignores the change events fired when finished() installs a new slider model.
        if (_loading)
            return;

        JSlider source = (JSlider) evt.getSource();
        // Acts only when the user releases the knob, not on every step of a drag.
        if (!source.getValueIsAdjusting())
        {
            // The stored quantile is never below 1; for example, a slider at 0 stores 1, and a
            // slider at 7 stores 7.
            Integer val = Math.max(1, new Integer(this.jQuantileSlider.getModel().getValue()));
            // The quantile is stored before the worker starts, since refreshCustomThresholdData
            // and loadConfusionMatrix read it.
            getState().getLiftState().setSelectedQuantileValue(val);
            _loading = true;
            this.enableControls(false);

            // background thread
            LoadUI loadui = new LoadUI(UPDATE_THRESHOLD);
            // Unlike the combo handlers, no placeholder is shown, so the current graph stays
            // visible while it is redrawn.
            loadui.start();
        }
    }

    /**
     * Opens the detail dialog for a benefit or cost tuning of the selected result; benefit is
     * checked first, and when neither exists nothing opens.
     */
    private void jCostMatrixBtnActionPerformed(java.awt.event.ActionEvent evt)
    {
        String testResult = getState().getShareState().getSelectTestResult();
        // Each flag is found by looking up the tuning object for the result name and testing it
        // for null.
        boolean isBenefit = getState().getBenefitState().getTuneBenefitWeight(testResult) != null;
        boolean isCost = getState().getCostState().getTuneCostMatrix(testResult) != null;
        // The weights are read again for the dialog rather than reusing the earlier lookup.
        if (isBenefit)
        {
            WeightsType weights = getState().getBenefitState().getTuneBenefitWeight(testResult);
            CostBenefitDetailDialog dialog = new CostBenefitDetailDialog(weights);
            dialog.invoke();
        }
        else if (isCost)
        {
            // A cost tuning is shown from its matrix info object rather than the raw matrix.
            CostMatrixInfo cmi = getState().getCostState().getTuneCostMatrixInfo(testResult);
            CostMatrixDetailDialog dialog = new CostMatrixDetailDialog(cmi);
            dialog.invoke();
        }
    }

    /**
     * Rebuilds the performance matrix for the selected result at the selected quantile. With no
     * selection, the provider gets null data and labels, so every cell is empty.
     */
    private void loadConfusionMatrix()
    {
        // Reads the shared name, which the listener or tabSelected has already updated.
        String selected = getState().getShareState().getSelectTestResult();
        LiftTabState.LiftData selectedData = null;
        String positive = null;
        String negative = null;
        // Without a selected name there is nothing to look up, and all four values stay null.
        if (selected != null)
        {
            // The quantile value is used directly as an index into the result's LiftData list.
            selectedData = (LiftTabState.LiftData) ((List) getState().getLiftState().getLiftData().get(selected)).get(
                    getState().getLiftState().getSelectedQuantileValue());
            // The positive label is the target value chosen in the target combo.
            positive = getState().getLiftState().getSelectedTargetValue();
            Vector targets = getState().getModelTargetValues();
            // For two target values, the other label is whichever value is not positive; for
            // example, targets "no" and "yes" with positive "yes" give "no". With any other count,
            // a localized "other targets" label is used.
            if (targets.size() == 2)
                if (positive.compareTo(targets.firstElement().toString()) == 0)
                    negative = targets.lastElement().toString();
                else
                    negative = targets.firstElement().toString();
            else
                negative = TestViewerLrb.get("OTHER_TARGETS");
        }
        ((BaseCostMatrixTable) jMatrixTable).setModel(new TuneState.MatrixModel(new PerformanceMatrixDataProvider(positive,
                negative, selectedData, this._percentageFormat)));
    }

    /**
     * Fills the tuning summary for the selected result. For none, benefit and cost only the method
     * label changes; for custom, the target, criteria and threshold texts are set and the derived
     * matrix is rebuilt, while for other kinds enableControls hides the old matrix.
     */
    private void loadTuneMatrix()
    {
        String testResult = getState().getShareState().getSelectTestResult();

        // The checks run in this order, so the first matching kind decides the method label.
        if (this.getState().isTuningNone(testResult))
        {
            jTuneMethodValue.setText(TuneState.TUNE_OPTION_NONE);
        }
        else if (this.getState().isTuningBenefit(testResult))
        {
            jTuneMethodValue.setText(TuneState.TUNE_METHOD_BENEFIT);
        }
        else if (this.getState().isTuningCost(testResult))
        {
            jTuneMethodValue.setText(TuneState.TUNE_METHOD_COST);
        }
        else if (this.getState().isTuningCustom(testResult))
        {
            TuneState.TuningCustomData customData = null;
            String negativeTarget = null;

            // Custom data holds the target value, the settings object and the cost matrix stored
            // by the Tune button.
            customData = getState().getTuningCustomData(testResult);
            String targetValue = customData.getTargetValue();
            Vector targets = getState().getModelTargetValues();
            // update target
            jTuneTargetValue.setText(targetValue);

            // The settings object may be ROC, Lift or Profit; each case writes the method,
            // criteria and threshold texts in its own format.
            Object setting = customData.getTuneType();
            CostMatrixType costMatrix = customData.getCostMatrix();
            // ROC criteria show the accuracy kind, and for custom accuracy also the threshold type
            // and its formatted value.
            if (setting instanceof TuningType.Custom.Settings.ROC)
            {
                TuningType.Custom.Settings.ROC roc = (TuningType.Custom.Settings.ROC) setting;
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_ROC);

                ROCAccuracyType accType = roc.getAccuracy();
                // Only custom accuracy carries a custom threshold, so the threshold type and value
                // are appended only in this case.
                if (accType == ROCAccuracyType.CUSTOM_ACCURACY)
                {
                    TuningType.Custom.Settings.ROC.CustomThreshold ct = roc.getCustomThreshold();
                    String str = ct.getType().value();
                    jTuneCriteriaValue.setText(accType.value() + ", " + str + ": "
                            + this._percentageFormat.format(ct.getValue()));
                }
                else
                {
                    jTuneCriteriaValue.setText(accType.value());
                }
                // The ROC threshold uses the panel's percentage formatter, like the lift and
                // profit values.
                jTuneThresholdValue.setText(this._percentageFormat
                        .format(roc.getThreshold()));
            }
            else if (setting instanceof TuningType.Custom.Settings.Lift)
            {
                // Lift settings are those written by jTuneBtnActionPerformed: type, quantile and
                // threshold.
                TuningType.Custom.Settings.Lift lift = (TuningType.Custom.Settings.Lift) setting;
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_LIFT);

                // Criteria read as "Quantile: " followed by the quantile number and the lift
                // type's value in parentheses.
                String str = lift.getType().value();
                jTuneCriteriaValue.setText("Quantile: " + lift.getQuantile() + " (" + str + ")");
                jTuneThresholdValue.setText(this._percentageFormat
                        .format(lift.getThreshold()));
            }
            else if (setting instanceof TuningType.Custom.Settings.Profit)
            {
                TuningType.Custom.Settings.Profit profit = (TuningType.Custom.Settings.Profit) setting;
                jTuneMethodValue.setText(TuneState.TUNE_METHOD_PROFIT);

                // Population and ROI are formatted and followed by a percent sign; the profit
                // figure goes into the threshold field.
                jTuneCriteriaValue.setText("Population: "
                        + this._percentageFormat.format(profit.getPopulation()) + "%" + ", "
                        + "ROI: " + this._percentageFormat.format(profit.getROI()) + "%");
                jTuneThresholdValue.setText(this._percentageFormat.format(profit.getProfit()));
            }

            // update tune matrix
            if (targets.size() == 2)
            {
                // The other label follows the same rule as in loadConfusionMatrix: in a two-value
                // target the value that is not the tuned target, otherwise the localized "other
                // targets" label. The derived matrix model is then built from the stored cost
                // matrix with these labels.
                if (targetValue.compareTo(targets.firstElement().toString()) == 0)
                    negativeTarget = targets.lastElement().toString();
                else
                    negativeTarget = targets.firstElement().toString();
            }
            else
                negativeTarget = TestViewerLrb.get("OTHER_TARGETS");

            ((BaseCostMatrixTable)jTuneMatrixTable)
                    .setModel(new TuneState.MatrixModel(new TuneState.TuneMatrixDataProvider(
                            targetValue, negativeTarget, costMatrix, this._percentageFormat)));
        }
    }

}

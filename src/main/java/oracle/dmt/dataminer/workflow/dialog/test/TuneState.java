package oracle.dmt.dataminer.workflow.dialog.test;

import java.text.NumberFormat;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.ReadOnlyCostMatrixModel;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestCompareNode;
import oracle.dmt.dataminer.tviewer.lift.LiftTabState;
import oracle.dmt.dataminer.tviewer.roc.ROCTabPanelState;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.AbstractPropertiesDialogState;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelType;
import oracle.dmt.dataminer.workflow.xmlschema.TuningType;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.ide.Context;

/**
 * State of the tune dialog. It keeps, per test result name, a working copy of the tuning of the
 * model behind that result; the tab panels read and change these copies, and finish() writes the
 * changed ones back to the models. The tab states (share, lift, ROC, benefit, cost) are held so the
 * panels reach them through one object.
 */
public class TuneState extends AbstractPropertiesDialogState {
    public static final String TUNE_OPTION_NONE = DialogsLrb.get(DialogsLrb.TUNE_OPTION_NONE);
    public static final String TUNE_METHOD_BENEFIT = DialogsLrb.get(DialogsLrb.TUNE_TAB_BENEFIT);
    public static final String TUNE_METHOD_COST = DialogsLrb.get(DialogsLrb.TUNE_TAB_COST);
    public static final String TUNE_METHOD_ROC = DialogsLrb.get(DialogsLrb.TUNE_TAB_ROC);
    public static final String TUNE_METHOD_LIFT = DialogsLrb.get(DialogsLrb.TUNE_TAB_LIFT);
    public static final String TUNE_METHOD_PROFIT = DialogsLrb.get(DialogsLrb.TUNE_TAB_PROFIT);

    private final Context _context;
    private final TestCompareNode _testCompareNode;
    private final SharedTestEditorState _shareState;
    private final LiftTabState _liftState;
    private final ROCTabPanelState _rocState;
    private final CostBenefitTabState _benefitState;
    private final CostMatrixTabState _costState;
    private final Vector<Object> _modelTargetValues;
    private final WeightsType _defaultBenefit;
    private final CostMatrixType _defaultCost;
    /** test result name -> model whose tuning is edited */
    private final Map<String, ModelType> _models;
    /** test result name -> working copy of the tuning */
    private final Map<String, TuningType> _tunings = new java.util.HashMap<String, TuningType>();

    /**
     * The state is also put on the context under "TUNE_STATE", where the benefit and cost tab
     * states look it up.
     */
    public TuneState(Context context, TestCompareNode testCompareNode,
                     SharedTestEditorState shareState, LiftTabState liftState,
                     ROCTabPanelState rocState, CostBenefitTabState benefitState,
                     CostMatrixTabState costState, Vector<Object> modelTargetValues,
                     WeightsType defaultBenefit, CostMatrixType defaultCost,
                     Map<String, ModelType> models) {
        super(models);
        _context = context;
        _testCompareNode = testCompareNode;
        _shareState = shareState;
        _liftState = liftState;
        _rocState = rocState;
        _benefitState = benefitState;
        _costState = costState;
        _modelTargetValues = modelTargetValues;
        _defaultBenefit = defaultBenefit;
        _defaultCost = defaultCost;
        _models = models;
        context.setProperty("TUNE_STATE", this);
    }

    /**
     * Takes a copy of every model's tuning, so a cancelled dialog leaves the models untouched.
     */
    public void load() throws Exception {
        _tunings.clear();
        for (Map.Entry<String, ModelType> e : _models.entrySet()) {
            TuningType t = e.getValue().getTuning();
            _tunings.put(e.getKey(), t == null ? new TuningType() : (TuningType)MetaDataHelper.copyMetadataObject(t));
        }
    }

    /**
     * Tuning edits go straight into this state, so clearing keeps the modified flag.
     */
    @Override
    public void clear() {
    }

    public void finish() throws Exception {
        for (Map.Entry<String, ModelType> e : _models.entrySet()) {
            TuningType t = _tunings.get(e.getKey());
            e.getValue().setTuning(isTuningNone(e.getKey()) ? null : t);
        }
    }

    public Context getContext() { return _context; }

    public TestCompareNode getTestCompareNode() { return _testCompareNode; }

    public SharedTestEditorState getShareState() { return _shareState; }

    public LiftTabState getLiftState() { return _liftState; }

    public ROCTabPanelState getRocState() { return _rocState; }

    public CostBenefitTabState getBenefitState() { return _benefitState; }

    public CostMatrixTabState getCostState() { return _costState; }

    public Vector<Object> getModelTargetValues() { return _modelTargetValues; }

    public WeightsType getDefaultTuningBenefit() { return _defaultBenefit; }

    public CostMatrixType getDefaultTuningCost() { return _defaultCost; }

    private TuningType tuning(String testResult) {
        TuningType t = _tunings.get(testResult);
        if (t == null) {
            t = new TuningType();
            _tunings.put(testResult, t);
        }
        return t;
    }

    public WeightsType getTuningBenefit(String testResult) { return tuning(testResult).getBenefit(); }

    public CostMatrixType getTuningCost(String testResult) { return tuning(testResult).getCost(); }

    public boolean isTuningNone(String testResult) {
        TuningType t = tuning(testResult);
        return t.getBenefit() == null && t.getCost() == null && t.getCustom() == null;
    }

    public boolean isTuningBenefit(String testResult) { return tuning(testResult).getBenefit() != null; }

    public boolean isTuningCost(String testResult) { return tuning(testResult).getCost() != null; }

    public boolean isTuningCustom(String testResult) { return tuning(testResult).getCustom() != null; }

    private TuningType.Custom.Settings customSettings(String testResult) {
        TuningType.Custom c = tuning(testResult).getCustom();
        return c == null ? null : c.getSettings();
    }

    public boolean isTuningCustomROC(String testResult) {
        TuningType.Custom.Settings s = customSettings(testResult);
        return s != null && s.getROC() != null;
    }

    public boolean isTuningCustomLift(String testResult) {
        TuningType.Custom.Settings s = customSettings(testResult);
        return s != null && s.getLift() != null;
    }

    public boolean isTuningCustomProfit(String testResult) {
        TuningType.Custom.Settings s = customSettings(testResult);
        return s != null && s.getProfit() != null;
    }

    /**
     * Replaces any earlier tuning of the result with custom tuning. setting is a ROC, Lift or
     * Profit setting of TuningType.Custom.Settings.
     */
    public void setTuningCustom(String testResult, String targetValue, Object setting, CostMatrixType costMatrix) {
        TuningType.Custom.Settings settings = new TuningType.Custom.Settings();
        if (setting instanceof TuningType.Custom.Settings.ROC)
            settings.setROC((TuningType.Custom.Settings.ROC)setting);
        else if (setting instanceof TuningType.Custom.Settings.Lift)
            settings.setLift((TuningType.Custom.Settings.Lift)setting);
        else if (setting instanceof TuningType.Custom.Settings.Profit)
            settings.setProfit((TuningType.Custom.Settings.Profit)setting);
        TuningType.Custom custom = new TuningType.Custom();
        custom.setSettings(settings);
        custom.setTargetValue(targetValue);
        custom.setCostMatrix(costMatrix);
        TuningType t = new TuningType();
        t.setCustom(custom);
        _tunings.put(testResult, t);
        setModified(true);
    }

    public void setTuningNone(String testResult) {
        _tunings.put(testResult, new TuningType());
        setModified(true);
    }

    /**
     * The custom tuning of the result, or null when it has none.
     */
    public TuningCustomData getTuningCustomData(String testResult) {
        TuningType.Custom c = tuning(testResult).getCustom();
        if (c == null)
            return null;
        TuningType.Custom.Settings s = c.getSettings();
        Object type = null;
        if (s != null)
            type = s.getROC() != null ? s.getROC() : s.getLift() != null ? s.getLift() : s.getProfit();
        return new TuningCustomData(c.getTargetValue(), type, c.getCostMatrix());
    }

    /**
     * The parts of a custom tuning: the target value, the ROC/Lift/Profit setting and the derived
     * cost matrix.
     */
    public static class TuningCustomData {
        private final String _targetValue;
        private final Object _tuneType;
        private final CostMatrixType _costMatrix;

        public TuningCustomData(String targetValue, Object tuneType, CostMatrixType costMatrix) {
            _targetValue = targetValue;
            _tuneType = tuneType;
            _costMatrix = costMatrix;
        }

        public String getTargetValue() { return _targetValue; }

        public Object getTuneType() { return _tuneType; }

        public CostMatrixType getCostMatrix() { return _costMatrix; }
    }

    /**
     * Read-only matrix table model for the performance and tune matrices.
     */
    public static class MatrixModel extends ReadOnlyCostMatrixModel {
        public MatrixModel(BaseCostMatrixDataProvider provider) {
            super(provider);
        }
    }

    /**
     * Shows a derived cost matrix as a 2 by 2 grid: the tuned target against the other value (or
     * all other values). A cell shows the cost of the first matrix item whose actual and
     * predicted values fall in the cell's row and column.
     */
    public static class TuneMatrixDataProvider implements BaseCostMatrixDataProvider {
        private final String _target;
        private final String _other;
        private final CostMatrixType _matrix;
        private final NumberFormat _format;

        public TuneMatrixDataProvider(String target, String other, CostMatrixType matrix, NumberFormat format) {
            _target = target;
            _other = other;
            _matrix = matrix;
            _format = format;
        }

        public Object[] getTargetValues() {
            return new Object[] { _target, _other };
        }

        public Object getValueAt(int row, int col) {
            if (_matrix == null)
                return null;
            for (CostMatrixType.Item item : _matrix.getItem()) {
                boolean actualIsTarget = _target.equals(item.getActual());
                boolean predictIsTarget = _target.equals(item.getPredict());
                if (actualIsTarget == (row == 0) && predictIsTarget == (col == 0)
                    && (row == 0 || col == 0 || item.getActual().equals(item.getPredict())))
                    return _format.format(item.getCost());
            }
            return null;
        }

        public void setValueAt(Object value, int row, int col) {
        }
    }
}

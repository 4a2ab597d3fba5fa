/*
 * Holds what the coefficients viewer keeps between reads and turns it into coefficient queries.
 * load must succeed before the target value reload or getCoefficients, since both read the model
 * state's user and model names; isLoaded is true exactly when that state is set. Target values map
 * to display labels in the order they were read, and the selected class is kept as a label that
 * toTargetValue maps back to its value when getCoefficients fills in the filter setting, which
 * then goes to the GLM or SVM reader chosen by the node's class.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.GLMRModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMCModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.SVMRModelNode;
import oracle.dmt.dataminer.server.model.Classification;
import oracle.dmt.dataminer.server.model.CoefficientBaseData;
import oracle.dmt.dataminer.server.model.CoefficientFilterSetting;
import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.dataminer.server.model.GLMModelDetailsImpl;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.SVMModelDetailsImpl;
import oracle.dmt.dataminer.server.model.SortSpec;
import oracle.ide.Context;

/**
 * The state of the coefficients viewer: the model of the context's node, its target values (shown
 * under labels the user may rename for this viewer), the chosen target class or, for an anomaly
 * model, typical or outlier, the item filters, and the coefficients read for a filter setting.
 */
public class CoefViewerState
{
  /**
   * Compared with the predictive value in getCoefficients: TYPICAL asks for anomaly target "1",
   * and anything else asks for "0".
   */
  public static final String TYPICAL = CoefficientsLrb.get("TARGET_VALUE_TYPICAL");
  public static final String OUTLIER = CoefficientsLrb.get("TARGET_VALUE_OUTLIER");

  /**
   * Localized option texts; getSortColumnName maps them to the query columns below, and any other
   * text, null included, to the value column.
   */
  public static final String SORT_OPTION_NAME = CoefficientsLrb.get("FILTER_SORT_OPTION_NAME");
  public static final String SORT_OPTION_NAME_SUBNAME = CoefficientsLrb.get("FILTER_SORT_OPTION_NAME_SUBNAME");
  public static final String SORT_OPTION_VALUE = CoefficientsLrb.get("FILTER_SORT_OPTION_VALUE");

  /** The coefficient query columns the sort options stand for. */
  private static final String NAME_COLUMN = "attribute_name";
  private static final String NAME_SUBNAME_COLUMN = "attribute_name_subname";
  private static final String VALUE_COLUMN = "attribute_value";

  private Context _context;
  private ModelViewerState1 _modelState;
  /** target value -> label shown for it */
  private Map<String, String> _targetLabels = new LinkedHashMap<String, String>();
  /**
   * Defaults: an anomaly model starts on typical, and sorting starts by absolute value.
   */
  private String _predictiveValue = TYPICAL;
  /**
   * Holds a label, not a raw target value, so renames must update it and queries must map it back.
   */
  private Object _selectedTargetClass;
  private boolean _sortByAbsoluteValue = true;
  private CoefficientItemTableModel _filterItemTableModel;

  public CoefViewerState(Context context)
  {
    _context = context;
  }

  public static String getSortColumnName(String sortOption)
  {
    if (SORT_OPTION_NAME.equals(sortOption))
      return NAME_COLUMN;
    if (SORT_OPTION_NAME_SUBNAME.equals(sortOption))
      return NAME_SUBNAME_COLUMN;
    return VALUE_COLUMN;
  }

  /**
   * Only the first sort spec counts; a null or empty vector gives null, so all three sort option
   * checks then return false.
   */
  private static String firstSortColumn(Vector sortSpec)
  {
    if (sortSpec == null || sortSpec.isEmpty())
      return null;
    return ((SortSpec)sortSpec.get(0)).getAttributeName();
  }

  /**
   * For example, a vector whose first SortSpec names attribute_name gives true even when later
   * specs name other columns.
   */
  public static boolean isNameSortOption(Vector sortSpec)
  {
    return NAME_COLUMN.equals(firstSortColumn(sortSpec));
  }

  public static boolean isNameSubnameSortOption(Vector sortSpec)
  {
    return NAME_SUBNAME_COLUMN.equals(firstSortColumn(sortSpec));
  }

  public static boolean isValueSortOption(Vector sortSpec)
  {
    return VALUE_COLUMN.equals(firstSortColumn(sortSpec));
  }

  /**
   * Reads the model and, unless it is a regression or anomaly model, its target values. The first
   * target is selected when none is.
   */
  public void load(Connection conn) throws Exception
  {
    // Set before the target reload because that reload reads the user and model names from it;
    // cleared again on failure so isLoaded stays false and the next load starts over.
    ModelViewerState1 modelState = new ModelViewerState1(_context);
    modelState.load(conn);
    _modelState = modelState;
    try
    {
      reloadFeatureValues(conn);
    }
    catch (Exception e)
    {
      _modelState = null;
      throw e;
    }
  }

  public boolean isLoaded()
  {
    return _modelState != null;
  }

  public ModelViewerState1 getModelState()
  {
    return _modelState;
  }

  public boolean isAnomaly()
  {
    return _context.getNode() instanceof ANModelNode;
  }

  public boolean isRegression()
  {
    return _context.getNode() instanceof GLMRModelNode || _context.getNode() instanceof SVMRModelNode;
  }

  /**
   * Reads the model's target values again; labels given earlier stay with their values.
   */
  public void reloadFeatureValues() throws Exception
  {
    // Opens its own connection and closes it whether or not the reload fails; needs a prior
    // successful load.
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      reloadFeatureValues(conn);
    }
    finally
    {
      conn.close();
    }
  }

  private void reloadFeatureValues(Connection conn) throws Exception
  {
    // A fresh map replaces the old one, so values no longer read drop out while surviving values
    // keep their labels: old {A: Yes, B: B} and values A, C give {A: Yes, C: C}. Regression and
    // anomaly models get an empty map.
    Map<String, String> labels = new LinkedHashMap<String, String>();
    if (!isRegression() && !isAnomaly())
    {
      for (String value : Classification.getTargetValueStrings(conn, Model.getCombinedUserNameModelName(
            _modelState.getUserName(), _modelState.getModelName(), false)))
      {
        String label = _targetLabels.get(value);
        labels.put(value, label != null ? label : value);
      }
    }
    _targetLabels = labels;
    // When the selected label is gone, the first label in read order is selected, or none when the
    // map is empty.
    if (_selectedTargetClass == null || !_targetLabels.containsValue(_selectedTargetClass))
      _selectedTargetClass = _targetLabels.isEmpty() ? null : _targetLabels.values().iterator().next();
  }

  /**
   * @return the labels of the target values
   */
  public String[] getTargetPredictions()
  {
    return _targetLabels.values().toArray(new String[0]);
  }

  public boolean isFeatureLabelUniquie(String label)
  {
    // Checks labels only, so a new label equal to another target's raw value, but not to its
    // label, passes.
    return !_targetLabels.containsValue(label);
  }

  /**
   * Shows the target value labelled oldLabel as newLabel from now on.
   * @return the new label
   */
  public String renameFeatureLabel(String newLabel, String oldLabel)
  {
    // Every entry labelled oldLabel is renamed, not just the first.
    for (Map.Entry<String, String> e : _targetLabels.entrySet())
    {
      if (e.getValue().equals(oldLabel))
        e.setValue(newLabel);
    }
    // Keeps the selection, which is stored as a label, pointing at the same target after the
    // rename.
    if (oldLabel.equals(_selectedTargetClass))
      _selectedTargetClass = newLabel;
    return newLabel;
  }

  /**
   * @return the target value shown under the label, or the label itself when it is not one
   */
  private String toTargetValue(Object label)
  {
    // Returns the first value whose label matches; a label matching none is passed through in its
    // string form, and null as null.
    for (Map.Entry<String, String> e : _targetLabels.entrySet())
    {
      if (e.getValue().equals(label))
        return e.getKey();
    }
    return label == null ? null : label.toString();
  }

  public String getPredictiveValue()
  {
    return _predictiveValue;
  }

  public void setPredictiveValue(String value)
  {
    _predictiveValue = value;
  }

  public Object getSelectedTargetClass()
  {
    return _selectedTargetClass;
  }

  public void setSelectedTargetClass(Object targetClass)
  {
    _selectedTargetClass = targetClass;
  }

  public boolean isSortByAbsoluteValue()
  {
    return _sortByAbsoluteValue;
  }

  public void setSortByAbsoluteValue(boolean byAbsolute)
  {
    _sortByAbsoluteValue = byAbsolute;
  }

  public CoefficientItemTableModel getFilterItemTableModel()
  {
    return _filterItemTableModel;
  }

  public void setFilterItemTableModel(CoefficientItemTableModel model)
  {
    _filterItemTableModel = model;
  }

  /**
   * Completes the setting from this state (target, the other target of a binary model, absolute
   * sort, item filters) and reads the model's coefficients with it.
   */
  public Vector<? extends CoefficientRowData> getCoefficients(Connection conn, CoefficientFilterSetting setting)
    throws Exception
  {
    String user = _modelState.getUserName();
    String model = _modelState.getModelName();
    setting.setFilterByAbsolute(_sortByAbsoluteValue);
    List<String> targets = new ArrayList<String>(_targetLabels.keySet());
    // Anomaly models use target "1" for typical and "0" for outlier; other models map the selected
    // label back to its target value.
    String target = isAnomaly() ? (TYPICAL.equals(_predictiveValue) ? "1" : "0") : toTargetValue(_selectedTargetClass);
    setting.setTargetValue(target);
    // With exactly two targets the other one is sent too: targets [N, Y] and target Y give N, and
    // a target matching neither gives the first.
    setting.setBinaryClassModel(targets.size() == 2);
    if (targets.size() == 2)
      setting.setNonSelectedBinaryClassValue(targets.get(0).equals(target) ? targets.get(1) : targets.get(0));
    // Cleared and refilled on each call so the filters match the current item table; without a
    // table none are sent.
    setting.getItemFilters().clear();
    if (_filterItemTableModel != null)
    {
      for (Object item : _filterItemTableModel.getDataVector())
        setting.getItemFilters().add((CoefficientBaseData)item);
    }
    Object node = _context.getNode();
    // The node's class picks the reader; regression classes use the regression query, anomaly the
    // SVM anomaly query, and any other node type throws.
    if (node instanceof GLMCModelNode)
      return new GLMModelDetailsImpl("CLASSIFICATION").getCoefficients(conn, user, model, setting);
    if (node instanceof GLMRModelNode)
      return new GLMModelDetailsImpl("REGRESSION").getRegressionCoefficients(conn, user, model, setting);
    if (node instanceof SVMCModelNode)
      return new SVMModelDetailsImpl().getCoefficients(conn, user, model, setting);
    if (node instanceof SVMRModelNode)
      return new SVMModelDetailsImpl().getRegressionCoefficients(conn, user, model, setting);
    if (node instanceof ANModelNode)
      return new SVMModelDetailsImpl().getAnomalyCoefficients(conn, user, model, setting);
    throw new Exception(CoefficientsLrb.get("COEFFICIENT_VIEWER_UNRECOGNIZED_MODEL_TYPE"));
  }
}

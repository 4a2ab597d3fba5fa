package oracle.dmt.dataminer.mviewer.compare;

import java.sql.Connection;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.modelnodes.GLMCModelNode;
import oracle.dmt.dataminer.server.model.Classification;
import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.dataminer.server.model.CompareFilterSetting;
import oracle.dmt.dataminer.server.model.GLMModelDetailsImpl;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.SVMModelDetailsImpl;
import oracle.ide.Context;

/**
 * The state of the compare viewer of a classification model: the model of the context's node, its
 * target values, the two targets compared and the absolute sort, and the propensities read for a
 * filter setting.
 */
public class CompareState
{
  private Context _context;
  private ModelViewerState1 _modelState;
  private Vector<String> _targetPredictions = new Vector<String>();
  private Object _selectedTargetClass;
  private Object _secondSelectedTargetClass;
  private boolean _sortByAbsoluteValue;

  public CompareState(Context context)
  {
    _context = context;
  }

  /**
   * Reads the model and its target values; the first two targets are compared unless others are
   * chosen already.
   */
  public void load(Connection conn) throws Exception
  {
    _modelState = new ModelViewerState1(_context);
    _modelState.load(conn);
    _targetPredictions = new Vector<String>(Classification.getTargetValueStrings(conn,
      Model.getCombinedUserNameModelName(_modelState.getUserName(), _modelState.getModelName(), false)));
    if (_selectedTargetClass == null && !_targetPredictions.isEmpty())
      _selectedTargetClass = _targetPredictions.get(0);
    if (_secondSelectedTargetClass == null && _targetPredictions.size() > 1)
      _secondSelectedTargetClass = _targetPredictions.get(1);
  }

  public boolean isLoaded()
  {
    return _modelState != null;
  }

  /**
   * Completes the setting with the two targets and the absolute sort, and reads the propensities
   * of the model for them.
   */
  public Vector<CoefficientRowData> getPropensities(Connection conn, CompareFilterSetting setting) throws Exception
  {
    setting.setTargetValue(_selectedTargetClass);
    setting.setSecondTargetValue(_secondSelectedTargetClass);
    setting.setBinaryClassModel(_targetPredictions.size() == 2);
    setting.setFilterByAbsolute(_sortByAbsoluteValue);
    if (_context.getNode() instanceof GLMCModelNode)
      return new GLMModelDetailsImpl("CLASSIFICATION").getPropensities(conn, _modelState.getUserName(),
                                                                        _modelState.getModelName(), setting);
    return new SVMModelDetailsImpl().getPropensities(conn, _modelState.getUserName(), _modelState.getModelName(),
                                                     setting);
  }

  public Vector getTargetPredictions()
  {
    return _targetPredictions;
  }

  public Object getSelectedTargetClass()
  {
    return _selectedTargetClass;
  }

  public void setSelectedTargetClass(Object targetClass)
  {
    _selectedTargetClass = targetClass;
  }

  public Object getSecondSelectedTargetClass()
  {
    return _secondSelectedTargetClass;
  }

  public void setSecondSelectedTargetClass(Object targetClass)
  {
    _secondSelectedTargetClass = targetClass;
  }

  public boolean isSortByAbsoluteValue()
  {
    return _sortByAbsoluteValue;
  }

  public void setSortByAbsoluteValue(boolean byAbsolute)
  {
    _sortByAbsoluteValue = byAbsolute;
  }
}

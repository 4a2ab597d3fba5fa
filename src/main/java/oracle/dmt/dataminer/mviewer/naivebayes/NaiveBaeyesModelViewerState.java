package oracle.dmt.dataminer.mviewer.naivebayes;

import java.util.Vector;

import oracle.dmt.dataminer.controls.PriorsInfo;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.ide.Context;

public class NaiveBaeyesModelViewerState
{
  private String _algName;
  private NaiveBaeyesTableModel _tableModel;
  private NaiveBaeyesCompareTableModel _compareTableModel;
  private Vector<Object> _targetValues;
  private PriorsInfo _pInfo;
  
  /**
   * Construct an instance of the NaiveBaeyesModelViewerState.  Asserts that the context is non-null.
   * @param context The context from which to get the model from.
   */
  public NaiveBaeyesModelViewerState(Context context)
  {
    // Only checked when assertions are enabled. The context is neither stored nor read, so a null
    // passes silently otherwise.
    assert (context != null) : "Context cannot be passed into constructor as a null.";
  }
  
  /**
   * Initial load of columns and values displayed in this view.
   * @throws Exception If an exception occurs.
   * @return Always false; nothing is loaded here.
   */
  public boolean load() throws Exception
  {
    // Returns false without loading anything. The table models, target values and priors keep
    // their current values.
    return false;
  }
  
  /**
   * Get a string representation of the prior for a given target value.
   * @param target Target value to get prior for.
   * @return Prior as a string.
   */
  public String getPriorValue(String target)
  {
    // With no priors info this returns an empty string rather than a formatted number.
    return (_pInfo != null) 
      ? NumericFormat.format(_pInfo.getPriorValue(target).doubleValue(),true,8) 
      : "";
  }
  
  /**
   * Reload probabilities for the specified target value.
   * @param targetValue Target Value to load.
   * @throws Exception If problem occurs.
   * @return Always false; nothing is reloaded here.
   */
  public boolean reload(Object targetValue) throws Exception
  {
    // Returns false without reloading. Neither table model changes.
    return false;
  }
  
  /**
   * Reload probabilities for two specified target values.
   * @param targetOne First Target Value to compare.
   * @param targetTwo Second Target Value to compare.
   * @throws Exception If problem occurs.
   */
  public boolean reload(Object targetOne, Object targetTwo) throws Exception
  {
    // Same as the single-target reload: returns false and changes nothing.
    return false;
  }
  
  /**
   * Retrieve a filtered view of the probabilities based on the specified criteria.
   * @param criteria Value to filter by.
   * @param category_index Filter category.
   * @return Filtered probabilities.
   * @throws Exception If an exception occurs.
   */
  public NaiveBaeyesTableModel getFilteredProbabilities(String criteria, int category_index) throws Exception
  {
    // Filtering builds a separate model and leaves the one held here unchanged.
    return _tableModel.getFilteredProbabilities(criteria, category_index);
  }
  
  /**
   * Retrieve a filtered view of the compare values based on the specified criteria.
   * @param criteria Value to filter by.
   * @param category_index Filter category.
   * @return Filtered compare values.
   * @throws Exception If an exception occurs.
   */
  public NaiveBaeyesCompareTableModel getFilteredCompareValues(String criteria, int category_index) throws Exception
  {
    // The filtered model shares row Vectors with the held compare model, so edits to a row show in
    // both.
    return _compareTableModel.getFilteredValues(criteria, category_index);
  }
    
  /**
   * Return the table model used by this Naive Bayes state object.
   * @return Table Model for NaiveBaeyesModelViewerState
   */
  public NaiveBaeyesTableModel getProbabilitiesTableModel()
  { 
    return _tableModel;
  }
  
  /**
   * Return the compare table model used by this Naive Bayes state object.
   * @return Compare Table Model for NaiveBaeyesModelViewerState
   */
  public NaiveBaeyesCompareTableModel getCompareTableModel()
  {
    return _compareTableModel;
  }

  /**
   * Get the target values from the viewer state.
   * @return Vector of target values.
   */
  public Vector<Object> getTargetValues()
  {
    // Returns the held Vector itself, so changes by the caller affect this state.
    return _targetValues;
  }

  /**
   * The name is only held here for callers. Nothing in this class reads it.
   */
  public void setAlgName(String algName) { _algName = algName; }

  public String getAlgName() { return _algName; }
}

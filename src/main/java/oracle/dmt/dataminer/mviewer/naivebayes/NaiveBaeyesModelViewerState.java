package oracle.dmt.dataminer.mviewer.naivebayes;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.OutputAttributeType;
import oracle.dmt.dataminer.controls.PriorsInfo;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.model.CoefficientRowData;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.ModelDetailsExtract;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Context;

public class NaiveBaeyesModelViewerState
{
  private String _algName;
  private NaiveBaeyesTableModel _tableModel;
  private NaiveBaeyesCompareTableModel _compareTableModel;
  private Vector<Object> _targetValues;
  private PriorsInfo _pInfo;
  private Context _context;
  /**
   * The conditional probabilities of each target value (attribute, value, probability), as load
   * read them.
   */
  private Map<Object, Vector<CoefficientRowData>> _probabilities = new LinkedHashMap<Object, Vector<CoefficientRowData>>();
  
  /**
   * Construct an instance of the NaiveBaeyesModelViewerState.  Asserts that the context is non-null.
   * @param context The context from which to get the model from.
   */
  public NaiveBaeyesModelViewerState(Context context)
  {
    assert (context != null) : "Context cannot be passed into constructor as a null.";
    _context = context;
  }
  
  /**
   * Initial load of columns and values displayed in this view: reads the model's target values,
   * their priors and conditional probabilities through the model details query, then shows the
   * first target value, and compares it with the second.
   * @throws Exception If an exception occurs.
   * @return false when the model has no target values.
   */
  public boolean load() throws Exception
  {
    Model model = ((ModelNode)_context.getNode()).getOdmModel();
    _algName = model.getModelGeneralDescription().getAlgorithm();
    RefModelType ref = new RefModelType();
    ref.setSchema(model.getUserName());
    ref.setName(model.getModelName());
    List<AttributeType> columns = new ArrayList<AttributeType>();
    for (OutputAttributeType column : ModelDetailsExtract.getOutputColumnList(ModelDetailType.NB_PAIR_PROBABILITIES))
    {
      AttributeType attribute = new AttributeType();
      attribute.setName(column.getName());
      columns.add(attribute);
    }
    String sql = ModelDetailsExtract.generateSQL(ModelDetailType.NB_PAIR_PROBABILITIES, Collections.singletonList(ref),
                                                 columns, null);
    _targetValues = new Vector<Object>();
    _pInfo = new PriorsInfo();
    _probabilities.clear();
    Connection conn = Connections.getUniqueConnection(_context);
    SQLHelper sqlHelper = new SQLHelper();
    try
    {
      sqlHelper.stmt = conn.createStatement();
      sqlHelper.rs = sqlHelper.stmt.executeQuery(sql);
      while (sqlHelper.rs.next())
      {
        String target = getString(sqlHelper, "TARGET_ATTRIBUTE_STR_VALUE", "TARGET_ATTRIBUTE_NUM_VALUE");
        Vector<CoefficientRowData> rows = _probabilities.get(target);
        if (rows == null)
        {
          rows = new Vector<CoefficientRowData>();
          _probabilities.put(target, rows);
          _targetValues.add(target);
          _pInfo.put(target, sqlHelper.rs.getBigDecimal("PRIOR_PROBABILITY"));
        }
        CoefficientRowData row = new CoefficientRowData(sqlHelper.rs.getString("ATTRIBUTE_NAME"),
                                                        getString(sqlHelper, "ATTRIBUTE_STR_VALUE", "ATTRIBUTE_NUM_VALUE"),
                                                        sqlHelper.rs.getDouble("CONDITIONAL_PROBABILITY"));
        row.setAttributeSubName(sqlHelper.rs.getString("ATTRIBUTE_SUBNAME"));
        rows.add(row);
      }
    }
    finally
    {
      sqlHelper.close();
      conn.close();
    }
    if (_targetValues.isEmpty())
      return false;
    return reload(_targetValues.get(0)) && reload(_targetValues.get(0), _targetValues.get(Math.min(1, _targetValues.size() - 1)));
  }

  /**
   * A value the query gives as text or as a number, in the column of its kind.
   */
  private static String getString(SQLHelper sqlHelper, String stringColumn, String numberColumn) throws Exception
  {
    String value = sqlHelper.rs.getString(stringColumn);
    return (value != null) ? value : sqlHelper.rs.getString(numberColumn);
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
   * @return false when the model has no such target value.
   */
  public boolean reload(Object targetValue) throws Exception
  {
    Vector<CoefficientRowData> rows = _probabilities.get(targetValue);
    if (rows == null)
      return false;
    _tableModel = new NaiveBaeyesTableModel(new Vector<CoefficientRowData>(rows));
    return true;
  }
  
  /**
   * Reload probabilities for two specified target values.
   * @param targetOne First Target Value to compare.
   * @param targetTwo Second Target Value to compare.
   * @throws Exception If problem occurs.
   * @return false when the model lacks either target value.
   */
  public boolean reload(Object targetOne, Object targetTwo) throws Exception
  {
    if (!_probabilities.containsKey(targetOne) || !_probabilities.containsKey(targetTwo))
      return false;
    // One row per attribute value of either target: name, value and the two probabilities.
    Map<List<String>, Vector> rows = new LinkedHashMap<List<String>, Vector>();
    Object[] targets = { targetOne, targetTwo };
    for (int i = 0; i < targets.length; i++)
    {
      for (CoefficientRowData data : _probabilities.get(targets[i]))
      {
        List<String> key = Arrays.asList(data.getAttributeFullName(), data.getValue());
        Vector row = rows.get(key);
        if (row == null)
        {
          row = new Vector(Arrays.asList(key.get(0), key.get(1), null, null));
          rows.put(key, row);
        }
        row.set(NaiveBaeyesCompareTableModel.PROBABILITY_TARGET_1 + i, BigDecimal.valueOf(data.getCoefficient1()));
      }
    }
    _compareTableModel = new NaiveBaeyesCompareTableModel(new Vector<Vector>(rows.values()));
    return true;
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
   * The model's algorithm, as load reads it.
   */
  public void setAlgName(String algName) { _algName = algName; }

  public String getAlgName() { return _algName; }
}

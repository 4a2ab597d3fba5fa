/*
 * Collects the test results from the shared test editor state, gathers their distinct target
 * values, and keeps one cost matrix per result plus a default matrix, all read from the TuneState
 * stored in the context under "TUNE_STATE". load() must run before the cost lookups and setters,
 * because it fills the CostData map and builds the table model that reads from that map. Matrices
 * move between the XML CostMatrixType form and the CostMatrixInfo form used by the controls
 * through the two convert methods. CostTuneTableModel shows one row per result (name, tuning
 * method, algorithm, creation date), or a single loading row when it is built without data.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Icon;

import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.RowColumnValue;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;

/**
 * State for the content inside the Tune dialog's cost matrix tab.
 */
public class CostMatrixTabState extends Object
{
  //Parent test viewer state holding the test results.
  private SharedTestEditorState _parentTestViewerState;

  public SharedTestEditorState getParentTestViewerState()
  {
    return _parentTestViewerState;
  }
  
  /**
   * Supplies the TuneState under the "TUNE_STATE" property, which load and loadCostData look up
   * again on each call.
   */
  private Context _context;

  /**
   * Refreshed from the parent state here and on every load; getSelectedTestResultObj searches this
   * list by name.
   */
  private List<TestResult> _testResults;
  
  /**
   * Distinct target values in first-seen order across all results; getTargetValues hands out this
   * same Vector, so callers see later reloads.
   */
  private Vector<String> _targetValues;

  private String _selectedTargetValue;

  /**
   * Name of the selected result, compared with TestResult.getName() in getSelectedTestResultObj.
   */
  private String _selectedTestResult;
  
  /**
   * Default cost matrix; null until load() runs, so setCostMatrixInfo and getCostMatrixInfo depend
   * on that call.
   */
  private CostMatrixInfo _cInfo;
  
  /**
   * Result name to its CostData; the table model reads this same map, so edits made through
   * setTuneCostMatrix show up in the table.
   */
  private TreeMap<String, CostData> _costdata;

  /**
   * Null until loadCostData builds it, so getCostTuneTableModel returns null before the first
   * load.
   */
  private CostTuneTableModel _costTableModel; 
  
  public CostMatrixTabState(SharedTestEditorState parentTestViewerState,
                            Context context)
  {
    super();
    _parentTestViewerState = parentTestViewerState;
    _context = context;
    _targetValues = new Vector<String>();
    _costdata = new TreeMap<String, CostData>();
    _costTableModel = null;
    // The parent state must not be null, since its results are read here already.
    _testResults = _parentTestViewerState.getTestResults();
  }
  /**
   * Load the target values existing in the test results.
   * Load the default cost matrix and the cost matrix of each test result.
   */
  public void load() throws Exception
  {
    // The context property is cast straight to TuneState, so a missing property fails later with
    // NullPointerException and a value of another type fails here with ClassCastException.
    TuneState state = (TuneState)_context.getProperty("TUNE_STATE");
    _targetValues.clear();
    _testResults = _parentTestViewerState.getTestResults();
    // collect the distinct target values of all test results.
    for (TestResult result:_testResults)
    {
      // Each result is cast to ClassTestResult, so a result of any other type throws
      // ClassCastException.
      Iterator targetValues = ((ClassTestResult)result).getTargetValues().iterator();
      while(targetValues.hasNext())
      {
        String sOneTV = (String) targetValues.next();     
        // Skips values already present; for example, results with targets [A, B] and [B, C] give
        // [A, B, C].
        if (!_targetValues.contains(sOneTV))        
          _targetValues.add(sOneTV);        
      }
    }
    // select the first target value.  
    setSelectedTargetValue(_targetValues.get(0));
    // load the default cost matrix
    _cInfo = convertToCostMatrixInfo(state.getDefaultTuningCost());
    // When no result has a target value, the earlier _targetValues.get(0) throws
    // ArrayIndexOutOfBoundsException and this step never runs.
    loadCostData();
  }
  
  /**
   * Keyed by result name, so two results with the same name keep only the last one. Because the
   * map is a TreeMap, table rows follow name order rather than result order. Entries are
   * cleared on each load, so only the current results stay in the map.
   */
  private void loadCostData() throws Exception
  {
    TuneState state = (TuneState)_context.getProperty("TUNE_STATE");
    _costdata.clear();
    // get each cost matrix according to different testresult name one by one.
    for (TestResult result:_testResults)
    {
      String test_name = result.getName();
      // Takes whatever matrix TuneState holds for the name; the new CostData starts unmodified.
      CostMatrixType cmt = state.getTuningCost(test_name);
      CostData costData = new CostData(result.getMiningAlgorithm(), result.getCreationTime(), cmt);
      _costdata.put(test_name, costData);
    }  
    
   // create table model for the gui table over the loaded cost data.
   _costTableModel = new CostTuneTableModel(state,  _costdata);
  }
  
  /**
   * Starts from an empty CostMatrixInfo of kind _NONE and puts one cell per item, keyed by actual
   * and predicted value, so a null or empty item list yields that empty matrix. For example, the
   * item (yes, no, 2.0) becomes the cell at row yes, column no, with value 2.0.
   */
  private CostMatrixInfo convertToCostMatrixInfo(CostMatrixType cmt)
  {
    CostMatrixInfo cInfo = new CostMatrixInfo(CostMatrixInfo._NONE);
    List<CostMatrixType.Item> cmti = cmt.getItem();
    if (cmti != null && cmti.size() > 0)
    {
      for (CostMatrixType.Item cmi : cmti)
      {
        cInfo.put(cmi.getActual(), cmi.getPredict(), BigDecimal.valueOf(cmi.getCost()));
      }
    }
    return cInfo;
  }
  
  /**
   * Writes one item per cell in row-major order, so a 2x2 matrix gives four items: (r0,c0),
   * (r0,c1), (r1,c0), (r1,c1). Row and column keys are cast to String, so the matrix's keys must
   * be strings.
   */
  private CostMatrixType convertToCostMatrixType(CostMatrixInfo cInfo)
  {
    CostMatrixType cmt = new CostMatrixType();
    List<CostMatrixType.Item> cmti = cmt.getItem();
    for (int nr = 0; nr < cInfo.getRowCount(); nr++)
    {
      for (int nc = 0; nc < cInfo.geColumnCount(); nc++)
      {
        RowColumnValue rcv = cInfo.getRowColumnValue(nr, nc);
        CostMatrixType.Item cmti_one = new CostMatrixType.Item();
        cmti_one.setActual((String)rcv._row);
        cmti_one.setPredict((String)rcv._col);
        // the cost is stored as double in the xml type.
        cmti_one.setCost(rcv._value.doubleValue());
        // add this value to the list
        cmti.add(cmti_one);
      }
    }
    return cmt;
  }
  
  public void setSelectedTargetValue(String selectedTargetValue)
  {
    this._selectedTargetValue = selectedTargetValue;
  }

  public String getSelectedTargetValue()
  {
    return _selectedTargetValue;
  }

  /**
   * Fresh placeholder model with a single loading row, for display before load() finishes.
   */
  public CostTuneTableModel getLoadingCostTableModel()
  {
    return new CostTuneTableModel();
  }
  
  public CostTuneTableModel getCostTuneTableModel()
  {
    return _costTableModel;
  }
  
  public Vector<String> getTargetValues()
  {
    return _targetValues;
  }
  
  public void setSelectedTestResult(String s)
  {
    _selectedTestResult = s;
  }

  public String getSelectedTestResult()
  {
    return _selectedTestResult;
  }
 
  public Context getContext()
  {
    return _context;
  }
  
  /**
   * Linear search that returns the first result with a matching name; it returns null when nothing
   * matches or no result is selected.
   */
  public TestResult getSelectedTestResultObj()
  {
    for (TestResult result:_testResults)
    {
      if (result.getName().equals(getSelectedTestResult()))
      {
        return result;
      }
    }
    return null;
  }
  
  /**
   * Stores a converted copy of the edited matrix and flags the entry modified. An unknown name, or
   * a call before load(), gets null from the map and throws NullPointerException.
   */
  public void setTuneCostMatrix(String testResultName, CostMatrixInfo cInfo)
  {
    CostData data = _costdata.get(testResultName);
    data.setCostMatrix(convertToCostMatrixType(cInfo));
    data.setModified(true);
  }
  
  /**
   * Goes through getTuneCostMatrix, so the same unknown-name rule applies.
   */
  public CostMatrixInfo getTuneCostMatrixInfo(String testResultName)
  {
    return convertToCostMatrixInfo(getTuneCostMatrix(testResultName));
  }
  
  public CostMatrixType getTuneCostMatrix(String testResultName)
  {
    CostData data = _costdata.get(testResultName);
    return data.getCostMatrix();
  }
 
  /**
   * Changes only the default matrix, so load() must run first. valueOf takes the double's
   * shortest decimal string, as above, so 0.1 stays 0.1.
   */
  public void setCostMatrixInfo(String name, boolean byColumn, double value)
  {
    
    if (byColumn)
    {
      _cInfo.updateColumn(name, BigDecimal.valueOf(value));
    }
    else
    {
      _cInfo.updateRow(name, BigDecimal.valueOf(value));
    }
  }

  /**
   * Returns the live default matrix, not a copy, so changes made by callers also change this
   * state.
   */
  public CostMatrixInfo getCostMatrixInfo()
  {
    return _cInfo;
  }
// inner class  
public class CostData implements Element
{
  /**
   * The table model reads _algorithm and _creation_date directly rather than through the getters.
   */
  private String _algorithm;
  private Date _creation_date;
  private CostMatrixType _costMatrix = null;
  /**
   * Stays false until setTuneCostMatrix replaces the matrix.
   */
  private boolean _modified = false;
  /**
   * Null until setLabel is called, and getShortLabel returns it as is.
   */
  private String _label;
  
  public CostData(String algorithm, Date creation_date, CostMatrixType costMatrix)
  {
    _algorithm = algorithm;
    _creation_date = creation_date;
    _costMatrix = costMatrix;
  }
  
  public void setLabel(String  label)
  {
    _label = label;
  }
  
  /**
   * A leaf element: no children, attributes, data or icon, and empty strings for the long label,
   * tooltip and toString.
   */
  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator<Element> getChildren()
  {
    return null;
  }

  public Attributes getAttributes()
  {
    return null;
  }

  public Object getData()
  {
    return null;
  }

  public String getShortLabel()
  {
    return _label;
  }

  public String getLongLabel()
  {
    return "";
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return "";
  }
  
  public String toString()
  {
     return "";
  }
  
 public String getAlgorithm()
  {
    return _algorithm;
  }

  public Date getCreationDate()
  {
    return _creation_date;
  }

  public CostMatrixType getCostMatrix()
  {
    return _costMatrix;
  }

 
  
  public void setCostMatrix(CostMatrixType costMatrix)
  {
    _costMatrix = costMatrix;
  }  

  public void setModified(boolean modified)
  {
    _modified = modified;
  }  
  
  public boolean isModified()
  {
    return _modified;
  }  
}

// inner class  
public class CostTuneTableModel extends GenericBaseTableModel
{
    /**
     * Column indices; they must follow the order in which _colNames is filled in the constructor.
     */
    public static final int RESULT_NAME   = 0;
    public static final int TUNE   = 1;
    public static final int ALGORITHM     = 2;
    public static final int CREATION_DATE = 3;
    
     // constructor to create a placeholder table shown while loading.
    public CostTuneTableModel()
    {
      // With null data, the model has one row whose first column shows the loading text.
      this(null, null);
    }
    
    protected Vector<String> _colNames;
    protected Map<String, CostData> _costdata = null;  // map from testResultName to its cost data
    /**
     * Null in the placeholder model; getValueAt only touches it when cost data is present.
     */
    private TuneState _tuneState;
    private final String LOADING =  TestViewerLrb.get("LOADING");
    private String TUNE_NONE  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_NONE");
    private String TUNE_BENEFIT  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_BENEFIT");
    private String TUNE_COST  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_COST");
    private String TUNE_ROC  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_ROC");
    private String TUNE_LIFT  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_LIFT");
    private String TUNE_PROFIT  = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_PROFIT");


    /**
     * Create a table model for costTab.
     * @param tuneState
     * @param costdata
     */
    public CostTuneTableModel(TuneState tuneState, Map<String, CostData> costdata)
    {
       _colNames = new Vector<String>();              
       _colNames.add(TestViewerLrb.get("RESULT_NAME"));                
       _colNames.add(PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE"));                
       _colNames.add(TestViewerLrb.get("ALGORITHM"));                
       _colNames.add(TestViewerLrb.get("CREATION_DATE"));                
       setColumnIdentifiers(_colNames);
       _costdata = costdata;
       setRowCount(_costdata== null? 1:costdata.size()); //if no data, a single row shows the loading text
       setColumnCount(_colNames.size());           
       _tuneState = tuneState;
    }
    public String getColumnName(int column)
    {
      return _colNames.get(column);
    } 
    /**
     * Derives each column's class from row 0. In the loading model, column 0 is a String and the
     * other columns are null, so every column reports String.
     */
    public Class getColumnClass(int columnIndex)
    {
      return (getValueAt(0, columnIndex) != null) ? getValueAt(0, columnIndex).getClass() : String.class;
    }
     
    public Object getValueAt(int row, int col)
    {      
      if (_costdata == null)
      {
        if (col == 0)
        {
          return LOADING;
        }
        else
        {
        return null;
        }
      }
      else
      {    
        // Rebuilt on every call; row n maps to the nth key in the map's iteration order. For a
        // TreeMap with keys B and A, row 0 is A.
        Object[] key = _costdata.keySet().toArray();  // (testResultName)
        String testResultName = (String)key[row];
        CostData costData = _costdata.get(key[row]);
        if (col == RESULT_NAME)
        {
          return testResultName;
        }
        else if (col == ALGORITHM)
        {
          return costData._algorithm;
        }
        else if (col == CREATION_DATE)
        {
          return costData._creation_date;
        }
        else if (col == TUNE)
        {
          // The first matching tuning flag wins, so a result flagged as both none and cost shows
          // none.
          if(_tuneState.isTuningNone(testResultName))
          {
            return TUNE_NONE;
          }
          else if(_tuneState.isTuningBenefit(testResultName))
          {
            return TUNE_BENEFIT;
          }
          else if(_tuneState.isTuningCost(testResultName))
          {
            return TUNE_COST;
          }
          else if(_tuneState.isTuningCustomROC(testResultName))
          {
            return TUNE_ROC;
          }
          else if(_tuneState.isTuningCustomLift(testResultName))
          {
            return TUNE_LIFT;
          }
          else if(_tuneState.isTuningCustomProfit(testResultName))
          {
            return TUNE_PROFIT;
          }
        }
      }
      // Reached for an unknown column, or for the tune column when no flag matches.
      return null;
    } 
}
}

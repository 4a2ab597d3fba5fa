/*
 * Holds the data behind a cost/benefit tab of the test viewer: the target values found across the
 * parent's classification test results, a default set of benefit weights, and per-result tuning
 * weights with a table model that lists them. The constructor only wires the parent state and
 * context, so load must run before the weight methods. load gathers target values, selects the
 * first, takes the default weights from the TuneState stored in the context under "TUNE_STATE",
 * and then builds the per-result BenefitData map and its table model. Later calls read or replace
 * weights by result name and expand them into a diagonal cost matrix.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Icon;

import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.dataminer.workflow.MetaDataHelper;
import oracle.dmt.dataminer.workflow.dialog.model.DialogsLrb;
import oracle.dmt.dataminer.workflow.inspect.PropertyLrb;
import oracle.dmt.dataminer.workflow.xmlschema.CostMatrixType;
import oracle.dmt.dataminer.workflow.xmlschema.WeightsType;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;

public class CostBenefitTabState
{

  private SharedTestEditorState _parentTestViewerState;
  private Context _context;
  private List<TestResult> _testResults;
  private Vector<String> _targetValues;
  private String _selectedTargetValue;
  private String _selectedTestResult;
  
  /**
   * Default benefit weights from the TuneState; setBenefitWeight edits these items in place.
   */
  private WeightsType _weights;
  /**
   * Keyed by test result name; the TreeMap keeps names in ascending order, which
   * BenefitTuneTableModel uses to map row numbers to results.
   */
  private TreeMap<String,BenefitData> _benefitdata;
  /**
   * Null until loadBenefitData runs, so getBenefitTuneTableModel returns null before load.
   */
  private BenefitTuneTableModel _benefitTableModel;  
  
  /**
   * Gets the parent state object
   *
   * @return The test viewer state object that this object is attached to
   */
  public SharedTestEditorState getParentTestViewerState()
  {
    return _parentTestViewerState;
  }

  public CostBenefitTabState(SharedTestEditorState parentState, Context context)
  {
    _parentTestViewerState = parentState;
    _context = context;
    
    _targetValues = new Vector<String>();
    
    _benefitdata = new TreeMap<String, BenefitData>();
    _benefitTableModel = null;
    
    _testResults = _parentTestViewerState.getTestResults();
    
  }

  public void load() throws Exception
  {
    // The context must hold a TuneState under "TUNE_STATE"; if it is missing,
    // getDefaultTuningBenefit below throws NullPointerException after the target values are
    // already rebuilt.
    TuneState tState = (TuneState) _context.getProperty("TUNE_STATE");
    
       // extract a list of target values from the test results
    _targetValues.clear();
    
    _testResults = _parentTestViewerState.getTestResults();
       
    Iterator<TestResult> itr = _testResults.iterator();
    while (itr.hasNext())
    { 
      TestResult testResult = itr.next();      
      // Every result is cast to ClassTestResult, so any other kind fails here with
      // ClassCastException. Values merge in first-seen order without duplicates: results listing
      // [A,B] and [B,C] give [A,B,C].
      List<String> tvals = ((ClassTestResult) testResult).getTargetValues();            
      Iterator<String> i = tvals.iterator();
      while (i.hasNext())
      {
        String value = i.next();
        if (!_targetValues.contains(value))
        {
          _targetValues.add(value);  
        }     
      } 
    } 
    
    // An empty result list, or results with no target values, makes get(0) throw
    // ArrayIndexOutOfBoundsException before the weights are loaded.
    setSelectedTargetValue(_targetValues.get(0));      
    
    _weights = tState.getDefaultTuningBenefit();
    
    loadBenefitData();
    
  }
  
  /**
   * Builds one BenefitData per result from its algorithm, creation time and the TuneState's
   * weights for that name. A name seen twice keeps only the last result's data. The map is then
   * wrapped in a fresh table model.
   */
  private void loadBenefitData()  throws Exception    
  {
    TuneState tState = (TuneState) _context.getProperty("TUNE_STATE");
    
    for (TestResult tResult : _testResults)
    {
      String name = tResult.getName();
      WeightsType weights = tState.getTuningBenefit(name);        
      BenefitData benefitdata = new BenefitData(tResult.getMiningAlgorithm(), tResult.getCreationTime(), weights);
      _benefitdata.put(name, benefitdata);
   }  
    
   // The model keeps a reference to this same map, so later changes to its entries are visible to
   // it.
   _benefitTableModel  = new BenefitTuneTableModel(tState, _benefitdata);

  }
  
  /**
   * Set the currently selected Target Value
   */
  public void setSelectedTargetValue(String targetValue)
  {
    _selectedTargetValue = targetValue;  
  }
  
  /**
   * Get the currently selected Target Value
   */
  public String getSelectedTargetValue()
  {
    return _selectedTargetValue;  
  }
  
  /**
   * Returns a new placeholder model with a single loading row, usable before load has built the
   * real one.
   */
  public BenefitTuneTableModel getLoadingBenefitTableModel()
  {
    return new BenefitTuneTableModel();
  } 
  
  public BenefitTuneTableModel getBenefitTuneTableModel()
  {
    return _benefitTableModel;
  }
  
  /**
   * Get the list of Target Values
   */
  public Vector<String> getTargetValues()
  {
    return _targetValues;  
  }
  
  /**
   * Set the currently selected Test Result
   */
  public void setSelectedTestResult(String testResultName)
  {
    _selectedTestResult = testResultName;  
  }
  
  /**
   * Get the currently selected Test Result
   */
  public String getSelectedTestResult()
  {
    return _selectedTestResult;  
  }
  
  public Context getContext()
  {
    return _context;
  }
  
  /**
   * Get the currently selected Test Result object
   */
  public TestResult getSelectedTestResultObj()
  {  
    // Linear search by name returning the first match; it returns null when nothing matches or no
    // result is selected.
    Iterator<TestResult> itr = _testResults.iterator();
    while (itr.hasNext())
    {
      TestResult testResult = itr.next();
      if ( testResult.getName().equals(getSelectedTestResult()) )
        return testResult;
    }
    return null;
  }
  

  /**
   * Updates the default weights in place, only the first item whose target value compares equal;
   * an unknown value changes nothing.
   */
  public void setBenefitWeight(String targetValue, double weight)
  {
    List<WeightsType.Item> lst = (List<WeightsType.Item>)  _weights.getItem();
    for (WeightsType.Item witem : lst)
    {
          if (witem.getTargetValue().compareTo(targetValue)==0)
          {
            witem.setWeight(weight);  
            break;  
          }     
    }
  }
  
  public WeightsType getBenefitWeight()
  {
      return _weights;  
  }  
  
  /**
   * Stores for modelName the object copyMetadataObject returns for the default weights, marks the
   * entry modified and returns that object. modelName must be a key loaded by loadBenefitData, or
   * the map returns null and setWeights throws NullPointerException.
   */
  public WeightsType setTuneBenefitWeight(String modelName)
  {
      WeightsType weightType = (WeightsType) MetaDataHelper.copyMetadataObject(_weights);
      BenefitData benefitdata = _benefitdata.get(modelName);
      benefitdata.setWeights(weightType);
      benefitdata.setModified(true);
      return weightType;  
  }
  
  public WeightsType getTuneBenefitWeight(String modelName)
  {
    BenefitData benefitdata = _benefitdata.get(modelName);
    return benefitdata.getWeights();
   }
  
  /**
   * Builds an n×n matrix over the target values from load, actual in the outer loop and predicted
   * in the inner, so items run row by row. Diagonal cells carry that value's weight and all others
   * cost 0. With targets "0","1" and weights 0→1.0, 1→5.0 the items are (0,0,1.0), (0,1,0),
   * (1,0,0), (1,1,5.0).
   */
  public CostMatrixType getTuneCostMatrix(String modelName)
  {
    CostMatrixType costtype = new CostMatrixType();
    
    BenefitData benefitdata = _benefitdata.get(modelName);
    WeightsType wtype = benefitdata.getWeights();
    
    int tvlen = _targetValues.size();
    for (int i=0; i<tvlen; i++)
    {
        String sactual = _targetValues.get(i);
        
        for (int j=0; j<tvlen; j++)
        {
          String spredict = _targetValues.get(j);      
          
          CostMatrixType.Item citem = new CostMatrixType.Item();
          citem.setActual(sactual);
          citem.setPredict(spredict);
          
          // If no weight item matches the actual value, setCost is never called for this diagonal
          // cell.
          if (i == j)
          {
            List<WeightsType.Item> lst = (List<WeightsType.Item>)  wtype.getItem();
            for (WeightsType.Item witem : lst)
            {
                if (witem.getTargetValue().compareTo(sactual)==0)
                {
                  citem.setCost( (double)witem.getWeight() );
                  break;  
                }     
             }
          }
          else
          {
            citem.setCost( (double)0 );  
          }
          
          costtype.getItem().add(citem);          
        }      
    }
    
    return costtype;
  }

  /**
   * Edits a WeightsType as a table with one row per weight item: a read-only target value column
   * and an editable Double weight column. Reads and writes go straight to the given items.
   */
  public static class WeightSettingsModel extends GenericBaseTableModel
  {

    private final static int COLUMN_COUNT = 2;

    public final static int TARGET_VALUE = 0;
    
    public final static int BENEFIT_VALUE = 1;

    /**
     * Headers are looked up once when the class initialises, so a missing key there makes class
     * initialisation fail.
     */
    private static String _benefits_columnNames[] = {
    DialogsLrb.get("COST_BENEFIT_TARGET_TABLE_FIRST_COLUMN"),
    DialogsLrb.get("COST_BENEFIT_TARGET_TABLE_SECOND_COLUMN")};

    private WeightsType _weights = null;
    
    
    public WeightSettingsModel( WeightsType  weights )
    {
      _weights = weights;
      setColumnIdentifiers(_benefits_columnNames);
      setColumnCount(COLUMN_COUNT);
    }
    
    public int getRowCount()
    {
      return _weights != null ? _weights.getItem().size() : 0;
    }
    
    public Object getValueAt(int row, int column)
    { 
      assert (row >= 0 && row < getRowCount()):
        "row out of bounds!";
      
      WeightsType.Item witem = (WeightsType.Item)_weights.getItem().get(row);
      
      Object val = null;
      switch (column)
      {
        case TARGET_VALUE:
          val = (String)witem.getTargetValue();
          break;
          
        case BENEFIT_VALUE:
          val = (double)witem.getWeight();
          break;
          
        default:
          assert false : "Out of bounds column";
      }
      return val;
    } 

    @Override
    public Class<?> getColumnClass(int column)
    {
      switch( column )
      {
        case BENEFIT_VALUE: return Double.class;
        default: return String.class;
      }
    }
    
    public boolean isCellEditable(int row, int column)
    {      
      switch( column )
      {
        case BENEFIT_VALUE: return true;
        default: return false;
      }
    }
    
    /**
     * Only the weight column is written; other columns are ignored. The value must be a Double,
     * matching getColumnClass, or the cast throws ClassCastException.
     */
    public void setValueAt(Object aValue, int row, int column)
    {    

      WeightsType.Item witem = (WeightsType.Item)_weights.getItem().get(row);
        
      switch (column)
      {
        case BENEFIT_VALUE:                   
          witem.setWeight( ((Double)aValue).doubleValue() ); 
          break;
      }
        
    }

  } 
  
  /**
   * Lists one row per key of the benefit map in the map's order. The tuning column is computed
   * from the TuneState on every read rather than stored. As an inner class, each instance belongs
   * to a CostBenefitTabState.
   */
  public class BenefitTuneTableModel extends GenericBaseTableModel
  {
    public final static int RESULT_NAME = 0;

    public final static int TUNE = 1;

    public final static int ALGORITHM = 2;

    public final static int CREATION_DATE = 3;

    protected Vector<String> _colNames;

    protected Map<String,BenefitData> _benefitdata = null;
    
    private TuneState _tuneState;
    
    private final String LOADING = TestViewerLrb.get("LOADING"); 
    
    private String TUNE_NONE = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_NONE");
    private String TUNE_BENEFIT = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_BENEFIT");
    private String TUNE_COST = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_COST");
    private String TUNE_ROC = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_ROC");
    private String TUNE_LIFT = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_LIFT");
    private String TUNE_PROFIT = PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE_VALUES_PROFIT");



    public BenefitTuneTableModel()
    {
      this (null, null);
    }
    
   /**
   * Creates the model; without benefit data it shows a single loading row.
   * 
   */
    public BenefitTuneTableModel(TuneState tunestate, Map<String,BenefitData> benefit_data)
    {
      super();
      _colNames = new Vector<String>();
      _colNames.add(TestViewerLrb.get("RESULT_NAME"));
      _colNames.add(PropertyLrb.get("PI_ATTRIBUTES_GROUP_MODEL_SETTINGS_TABLE_BUILD_MODEL_TUNE"));
      _colNames.add(TestViewerLrb.get("ALGORITHM"));
      _colNames.add(TestViewerLrb.get("CREATION_DATE"));
      setColumnIdentifiers(_colNames);
      _benefitdata = benefit_data;
      // The row count is fixed from the map size here, so entries added to the map later are not
      // shown until a new model is built.
      setRowCount( (_benefitdata == null ? 1 : benefit_data.size()) );
      setColumnCount(_colNames.size());
      
      _tuneState = tunestate;
    }

    public String getColumnName(int col)
    {
      return _colNames.get(col);
    }

    /**
     * Takes the class of row 0's value, or String when it is null. This needs at least one row,
     * because an empty map makes names[row] fail inside getValueAt.
     */
    public Class getColumnClass(int col)
    {
      if (getValueAt(0, col) != null)
        return getValueAt(0, col).getClass();
      else
        return String.class;
    }
    
    public Object getValueAt(int row, int col)
    {      
      
      if (_benefitdata == null)
      {
        if (col == RESULT_NAME)
        {
          return LOADING; 
        }
        else
        {
          return null;
        }
      }

      // The key array is rebuilt on each cell read and indexed by row; with "B_TEST" and "A_TEST"
      // in the TreeMap, row 0 is "A_TEST".
      Object[] names = _benefitdata.keySet().toArray();
      String name = (String) names[row];
      BenefitData benefitData = _benefitdata.get(names[row]);  

      if (col == RESULT_NAME)
      {
        return name;
      } 
      else if (col == ALGORITHM)
      {
        return benefitData._algorithm;
      }
      else if (col == CREATION_DATE)
      {
        return benefitData._creation_date;
      }
      else if (col == TUNE)
      {

          // Checks run in this order and the first true one wins, so a name reported as both
          // benefit and cost shows as benefit; if none holds the cell is null.
          if (_tuneState.isTuningNone(name))
          {
            return TUNE_NONE;
          }
          else if (_tuneState.isTuningBenefit(name))
          {
            return TUNE_BENEFIT;
          }
          else if (_tuneState.isTuningCost(name))
          {
            return TUNE_COST;
          }   
          else if (_tuneState.isTuningCustomROC(name))
          {
            return TUNE_ROC;
          }   
          else if (_tuneState.isTuningCustomLift(name))
          {
            return TUNE_LIFT;
          }    
          else if (_tuneState.isTuningCustomProfit(name))
          {
            return TUNE_PROFIT;
          }          
          else
          {
            return null;
          }
      }

      return null;
    }
  }
  
  /**
   * Per-result record of algorithm, creation date and tuning weights, stored in the outer map
   * under the result name. It meets the IDE Element interface with fixed answers: no attributes,
   * children, data or icon, and an empty long label, tooltip and toString. Only the short label
   * varies, through setLabel.
   */
  public class BenefitData implements Element
  {
    private String _algorithm;
    private Date _creation_date;
    private WeightsType _weights = null;
    /**
     * Starts false; setTuneBenefitWeight sets it true.
     */
    private boolean _modified = false;
    private String _label;
    
    
    public BenefitData(String algorithm, Date creation_date, WeightsType weights)
    {
      _algorithm = algorithm;
      _creation_date = creation_date;
      _weights = weights;
    }
    
    public void setLabel(String label)
    {
      _label = label;
    }

   /**
    * @see oracle.ide.model.Element#getAttributes()
    */
  public Attributes getAttributes()
  {
    return null;
  }

   /**
    * @see oracle.ide.model.Element#mayHaveChildren()
    */
  public boolean mayHaveChildren()
  {
    return false;
  }

   /**
    * @see oracle.ide.model.Element#getChildren()
    */
  public Iterator<Element> getChildren()
  {
    return null;
  }    

   /**
    * @see oracle.ide.model.Element#getData()
    */
  public Object getData()
  {
    return null;
  }    

   /**
    * @see oracle.ide.model.Element#getShortLabel()
    */
  public String getShortLabel()
  {
    return _label;
  }        

   /**
    * @see oracle.ide.model.Element#getLongLabel()
    */
  public String getLongLabel()
  {
    return "";
  }
  
   /**
    * @see oracle.ide.model.Element#getIcon()
    */
  public Icon getIcon()
  {
    return null;
  }
  
   /**
    * @see oracle.ide.model.Element#getToolTipText()
    */
  public String getToolTipText()
  {
    return "";
  }      

  /**
   * @see java.lang.Object#toString()
   */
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
  
  public WeightsType getWeights()
  {
    return _weights;   
  }
 
  public void setWeights(WeightsType weights)
  {
    _weights = weights;   
  }
    
  public void setModified( boolean modified )
  {
    _modified = modified;
  }
  
  public boolean isModified()
  {
    return _modified;
  }
  
  }

}

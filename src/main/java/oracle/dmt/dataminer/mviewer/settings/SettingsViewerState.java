package oracle.dmt.dataminer.mviewer.settings;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.aeditor.dialog.DialogsLrb;
import oracle.dmt.dataminer.controls.BaseCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.CostMatrixDataProvider;
import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.LoadingCostMatrixDataProvider;
import oracle.dmt.dataminer.controls.MatrixInfo;
import oracle.dmt.dataminer.controls.NameValuePair;
import oracle.dmt.dataminer.controls.ReadOnlyCostMatrixModel;
import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.ANModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.server.model.Classification;
import oracle.dmt.dataminer.server.model.MiningAttributeInfo;
import oracle.dmt.dataminer.server.model.MiningModelAttributes;
import oracle.dmt.dataminer.server.model.Model;
import oracle.dmt.dataminer.server.model.TargetPriorsPredictionSet;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.dmt.dataminer.workflow.xmlschema.TargetValues;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;

/**
 *  SettingsViewerState is a utility class used to obtain the database
 *  information for the model settings viewer.
 */
public class SettingsViewerState 
{
    //
    // Private member variables.
    //

    private boolean _loaded;
    /**
     * True only when the context node is a ModelNode; otherwise isAR, isAI and isClassification
     * always answer false.
     */
    private boolean _loadFromServer;

    private Context _serverContext;
    private Context _context;
    private SettingsViewerSignatureTableModel _signatureTableModel;
    private SettingsViewerGeneralTreeTableModel _treetableModel;
    private MiningAttributeInfo _lastSelectedAttr;
    private ModelViewerState1 _modelViewerState1;

    private ReadOnlyCostMatrixModel _costMatrixModel;
    private GenericBaseTableModel _weightsModel;

    private String _algorithm;

    private TargetValues _targetValues;

    private static final int WEIGHT_COLUMN_COUNT = 2;
    private static final int WEIGHT_TARGET_VALUE = 0;
    private static final int WEIGHT_VALUE = WEIGHT_TARGET_VALUE + 1;

    private static String[] _weight_columnNames =
    {
        DialogsLrb.get("PERFORMANCE_WEIGHTS_TARGET_VALUE"),
        DialogsLrb.get("PERFORMANCE_WEIGHTS_WEIGHT_VALUE")
    };

    //
    // Constructors.
    //

    /**
     * Creates a new instance.
     */
    public SettingsViewerState(Context context)
    {
        assert(context != null):"Context cannot be passed into constructor as a null.";
        _loadFromServer = false;
        _serverContext = null;

        _loaded = false;
        _context = context;
       
        _treetableModel = new SettingsViewerGeneralTreeTableModel();
        
        if (_context.getNode() instanceof ModelNode)
        {
          _loadFromServer = true;
          // In server mode both contexts refer to the same object.
          _serverContext = context;
        }

    }   // SettingsViewerState()
    
    
    /** Creates a column vector with the passed text value and loads the vector into the tree model user object.
    * @param text The text to be loaded.
    **/
    public void loadTempStatusTreeTable(String text)
    {
      // Placeholder text shown in the tree table until loadTree runs.
      _treetableModel.loadTempStatusNode(text);
   }


    /** Generates a dummy readonly cost matrix table model to be used while a connection is being retrieved from the server.
    * @param text message
    * @return Returns a temporary dummy readOnlyCostMatrix.
    **/
    public ReadOnlyCostMatrixModel createDummyCostMatrix(String text)
    { 
      // The provider gives the matrix shape; LoadingStatusCostMatrix puts the text in the top-left
      // cell.
      return new LoadingStatusCostMatrix(new LoadingCostMatrixDataProvider(), text);
    }

    /** Get connection to the model associated with the passed Model node
    *  @return Connection connection
    **/
    private Connection getConnection() throws Exception
    {
        // Both callers in this class close the returned connection in a finally block.
        if (_loadFromServer == true)
            return Connections.getUniqueConnection(_serverContext);
        else   // Load from repository
            return Connections.getUniqueConnection(_context);
    }

    public boolean isAnomaly()
    {
      // The node must be a ModelNode, or the cast throws ClassCastException.
      if (((ModelNode)_context.getNode()) instanceof ANModelNode)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
   
    private void loadTargetAttribute()
    {
        // Needs the _signatureTableModel built by loadAttributes earlier in the same load.
        _modelViewerState1.getModelDesc().setTargetAttributeName(_signatureTableModel.getTargetAttributeName());
    }


   /**
     * Loads the model.
     * 
     * @return this state
     * @throws Exception - thrown when load failed.
     */
    public SettingsViewerState load() throws Exception
    {
        Exception exc;
        Connection conn;

        conn = null;
        exc = null;  
        try
        {   
            conn = getConnection();
            // This must be loaded before anything below, because every is* check reads its ODM
            // model.
            _modelViewerState1 = new ModelViewerState1(_context);
            _modelViewerState1.load(conn);

            // Each stage has its own try, so a failure in one still lets the later stages run.
            try 
            {
                // AR and AI models skip this stage, which leaves the signature table model null.
                if (!isAR() && !isAI())
                {
                  loadAttributes(conn, _modelViewerState1.getUserName(), _modelViewerState1.getModelName());
                  // Anomaly models have no target, so the target attribute name is left untouched.
                  if (!isAnomaly())
                  {
                      loadTargetAttribute();
                  }
                }
            }
            catch(Exception ex)
            {
                exc = ex;
            }
            try 
            {
                if (isClassification())
                {
                  // loadCostMatrix catches its own errors, so an exception from this block comes
                  // from loadTargetValues.
                  loadCostMatrix(conn, _modelViewerState1.getUserName(), _modelViewerState1.getModelName());
                  if (!isAnomaly())
                  {
                      loadTargetValues(conn, _modelViewerState1.getUserName(), _modelViewerState1.getModelName());
                  }
                }
            }
            catch(Exception ex)
            {
                exc = ex;
            }
            try 
            {
                if (isClassification())
                {
                    loadWeights(conn, _modelViewerState1.getUserName(), _modelViewerState1.getModelName());
                }
            }
            catch(Exception ex)
            {
                exc = ex;
            }
            // Only the last caught exception is rethrown, and earlier ones are lost. _loaded stays
            // false, so getWeightsModel and getCostMatrix assert.
            if (exc != null) 
            {
                _loaded = false;
                throw exc;
            }
            _loaded = true;
        
        }
        catch (Exception exc1)
        {
            throw exc1;
        }
        finally
        {
            // Close errors are ignored so they cannot replace the load result or its exception.
            try{if (conn != null) conn.close(); }catch(Exception ex){}
        }
        return this;

    }   // load()

   public void loadTree()
   {
      // Requires load() to have run first, since _modelViewerState1 is created there.
      _treetableModel.loadTree(_modelViewerState1.getOdmModel());
   }

    /**
     * Reloads the attribute info.
     * @return SettingsViewerState
     * @throws Exception may be thrown during the load process.
     */
    public SettingsViewerState reloadAttributes() throws Exception
    {
        Connection conn;

        conn = null;
        try
        {
            conn = getConnection();
            // Requires a prior load. It replaces the signature table model, but the target
            // attribute name in the model description is not refreshed.
            loadAttributes(conn, _modelViewerState1.getUserName(), _modelViewerState1.getModelName());
        }
        catch (Exception exc)
        {
            throw exc;
        }
        finally
        {
            try{if (conn!=null)conn.close();}catch(Exception ex){};
        }
        return this;

    }   // reloadAttributes()

    private void loadTargetValues(Connection conn, String user, String modelName)
         throws Exception
    {
        Classification cls = new Classification();
        Vector targetValues = cls.getTargetValuePredictionSet(conn, user, modelName);
        int targetCount = 0;
        // An empty set leaves _targetValues as it was, which is null if no earlier load set it.
        if(targetValues.size() > 0 )
        {
            // The type of the first prediction decides how every value is cast, so a value of the
            // other kind fails the cast.
            int dataType = ((TargetPriorsPredictionSet)(targetValues.get(0))).getPredictionDataType();
            // data types 1 and 12 hold string targets, any other type is numeric
            boolean isStringType = false;
            if(dataType == 1 ||
               dataType == 12 )
                isStringType = true;
            ArrayList stringTargetValues = new ArrayList();
            ArrayList numberTargetValues = new ArrayList();
            TargetValues tValues = new TargetValues();
            Iterator it = targetValues.iterator();
            while( it.hasNext()){
                TargetPriorsPredictionSet pValue = (TargetPriorsPredictionSet) it.next();
                // String targets are kept as they are. Numeric ones go from BigDecimal to Double:
                // 0.25 stays 0.25, but digits beyond double precision are dropped.
                if( isStringType)
                    stringTargetValues.add((String)(pValue.getPrediction()));
                else
                    numberTargetValues.add(new Double(
                          ((BigDecimal) (pValue.getPrediction())).doubleValue()));
            }
            if( isStringType)
               tValues.getTargetValueString().addAll(stringTargetValues);
            else
               tValues.getTargetValueNumber().addAll(numberTargetValues);

            _targetValues = tValues;
        }
    }

        /**
     * Loads the attributes out of the server.
     *
     * @param conn - the connection to use.
     * @param modelName - the model name.
     * @param userName - the user name.
     * @throws Exception may be thrown during the load process.
     */
    private void loadAttributes(Connection conn, String userName, String modelName) throws Exception
    {
        Vector attributesVec = null;
        MiningModelAttributes modelAttributes = Model.getMiningModelAttributes(conn, userName, modelName);
        if (modelAttributes == null)
        {
          throw new Exception(SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"));
        }

        /* Get all attributes */
        attributesVec = modelAttributes.getAttributes();
        if (attributesVec == null)
        {
             throw new Exception(SettingsLrb.get("MODEL_SETTINGS_VIEWER_FAILURE_TITLE"));
        }
        // A new model replaces the old one on every load, so views must fetch it again through
        // getSignatureTableModel.
        _signatureTableModel = new SettingsViewerSignatureTableModel(attributesVec);
    }

     /**
     * Loads the cost matrix from the server.
     *
     * @param conn - the connection to use.
     * @param modelName - the model name.
     * @param userName - the user name.
     */
    private void loadCostMatrix(Connection conn, String userName, String modelName)
    {
        try
        {
            CostMatrixInfo cm = Model.getModelCostMatrix(conn, userName, modelName);
            // A missing, non-cost or empty matrix leaves no model. Errors are printed and also
            // leave null, so the cost matrix never makes load fail.
            if (cm != null && cm.isCostMatrixTrue() && !cm.isEmpty() )
            {
              CostMatrixDataProvider dataProvider = new CostMatrixDataProvider(cm);
              _costMatrixModel = new ReadOnlyCostMatrixModel(dataProvider);
            }
            else
              _costMatrixModel = null;
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
            _costMatrixModel = null;
        }
    }

    /**
     * Loads the model's weights from the server.
     *
     * @param conn - the connection to use.
     * @param modelName - the model name.
     * @param userName - the user name.
     */
    private void loadWeights(Connection conn, String userName, String modelName)
         throws Exception
    {
        // Decision trees show their build cost matrix as the weights; other algorithms show a
        // name/value list.
        if (isDT())
        {
            try
            {
                CostMatrixInfo cm = Model.getModelBuildCostMatrix(conn, userName, modelName);
                if (cm != null && cm.isCostMatrixTrue() && !cm.isEmpty())
                {
                  CostMatrixDataProvider dataProvider = new CostMatrixDataProvider(cm);
                  _weightsModel = new ReadOnlyCostMatrixModel(dataProvider);
                }
                else
                  _weightsModel = null;

            }
            catch (Exception exc)
            {
                exc.printStackTrace();
                _weightsModel = null;
            }
        }
        else
        {
            MatrixInfo mf = null;
            try
            {
                // Algorithms other than SVM, NB and GLM leave mf null and so get no weights model.
                if (isSVM())
                  mf = Model.getSVMWeights(conn, userName, modelName);
                else if (isNB())
                  mf = Model.getNBPriors(conn, userName, modelName);
                else if (isGLM())
                  mf = Model.getGLMWeights(conn, userName, modelName);

                if (mf != null && !mf.isEmpty())
                  _weightsModel = new WeightModel(mf);
                else
                  _weightsModel = null;
            }
            catch (Exception exc)
            {
                exc.printStackTrace();
                _weightsModel = null;
            }
        }
    }   // loadWeights()


    /**
    * Determine if we are describing an SVM model.
    * @return true if this is SVM
    */
    public boolean isSVM()
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isSupportVectorMachinesAlgorithm();
        else
            return isSVMRepository();
    }

   /**
    * Determine if we are describing an Decision Tree model.
    * @return true if this is DT
    */
    public boolean isDT()
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isDecisionTreeAlgorithm();
        else
            return isDTRepository();
    }


   /**
    * Determine if we are describing an Assoc Rules model.
    * @return true if this is AR
    */
    public boolean isAR() throws Exception
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isAPrioriAssociationRulesAlgorithm();
        else
            return false;
    }

   /**
    * Determine if we are describing an Attribute Importance model.
    * @return true if this is AI
    */
    public boolean isAI() throws Exception
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isAttributeImportanceModel();
        else
            return false;
    }
   /**
    * Determine if we are describing an GLM model.
    * @return true if this is GLM
    */
    public boolean isGLM()
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isGeneralizedLinearModelAlgorithm();
        else
            return isGLMRepository();
    }

  /**
    * Determine if we are describing an NaiveBayesAlgorithm model.
    * @return true if this is NB
    */
    public boolean isNB()
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isNaiveBayesAlgorithm();
        else
            return isNBRepository();
    }


  /**
   * Determine if we are describing a classification model.
   * @return true if this is a classificaton model
   */
    public boolean isClassification() throws Exception
    {
        if (_loadFromServer)
            return _modelViewerState1.getOdmModel().getModelGeneralDescription().isClassificationModel();
       else
            return false;
    }

    private boolean isDTRepository()
    {
           if (_algorithm != null)
                return ServerConstants.Algorithm.isDT(_algorithm);
            return false;
     }

    private boolean isSVMRepository()
    {
           if (_algorithm != null)
                return ServerConstants.Algorithm.isSVM(_algorithm);
           return false;
    }

    private boolean isNBRepository()
    {
           if (_algorithm != null)
                return ServerConstants.Algorithm.isNB(_algorithm);
            return false;
    }

    private boolean isGLMRepository()
    {
           if (_algorithm != null)
                return ServerConstants.Algorithm.isGLM(_algorithm);
            return false;
    }

    public SettingsViewerSignatureTableModel getSignatureTableModel()
    {
        return _signatureTableModel;
    }

    public GenericBaseTableModel getWeightsModel()
    {
        // Assertions run only when enabled; otherwise this may return null before a load.
        assert(_loaded):"Accesing model weights prior to loading.";
        return _weightsModel;
    }

    public ReadOnlyCostMatrixModel getCostMatrix()
    {
        assert(_loaded):"Accesing model cost benefit info prior to loading.";
        return _costMatrixModel;
    }

    public SettingsViewerGeneralTreeTableModel getGeneralTreeTableModel()
    {
          return _treetableModel;
    }

    public MiningAttributeInfo getLastSelectedAttribute()
    {
        return _lastSelectedAttr;
    }

    public void setLastSelectedAttribute(int selectedRow)
    {
        // -1 means no row is selected. Any other value must be a valid index into the signature
        // vector, or elementAt throws.
        if (selectedRow == -1)
        {
            _lastSelectedAttr = null;
        }
        else 
        {
            _lastSelectedAttr = _signatureTableModel.getDataVector().elementAt(selectedRow);
        }
    }

    public TargetValues getTargetValues()
    {
        return _targetValues;
    }


    /** Generates a dummy readonly weight matrix table model to be used while a connection is being retrieved from the server.
    * @param message message
    * @return Returns a temporary dummy readOnlyWeightMatrix.
    **/
    public  GenericBaseTableModel createDummyWeightModel(String message)
    {
        // Mirrors the branch in loadWeights, so the placeholder is the same kind of model as the
        // final one.
        if (isDT())
        {
           return createDummyCostMatrix(message);
        }
        else
        {
           return new LoadingWeightModel(message);
        }

    }

    /**
     * Read-only, two-column view of a MatrixInfo: the target value name and its weight.
     */
    private class WeightModel extends GenericBaseTableModel
    {
     
        //
        // Member variables.
        //
        private MatrixInfo _pInfo;
    
        //
        // Constructors.
        //
    
        /**
         * Creates a new instance.
         */
        private WeightModel()
        {
        }
    
        /**
         * Creates a new instance.
         * @param pInfo - the prediction info.
         */
        private WeightModel(MatrixInfo pInfo)
        {
            _pInfo = pInfo;
            setColumnIdentifiers(_weight_columnNames);
            // The row count is fixed at construction from pInfo and does not follow later changes
            // to it.
            setRowCount(pInfo != null ? pInfo.getRowCount() : 0);
            setColumnCount(WEIGHT_COLUMN_COUNT);
        }
    
        //
        // Overriden methods from GenericBaseTableModel.
        //
    
        /**
         * Gets the value at the specified location.
         * @param nRow - the row index.
         * @param nColumn - the column index.
         * @return the value.
         */
        public Object getValueAt(int nRow, int nColumn)
        {
            assert(nRow >= 0 && nRow < getRowCount()):"row out of bounds!";
            // The no-argument constructor, used by LoadingWeightModel, leaves _pInfo null.
            if (_pInfo == null) return null;
	    String s = null;
            // Values must be an ArrayList of NameValuePair, one per row, each holding a BigDecimal
            // value.
            ArrayList values = (ArrayList)_pInfo.getValues();
            if(values == null) return s;
            
            switch (nColumn)
            {
                case WEIGHT_TARGET_VALUE:
                    s  = ((NameValuePair)values.get(nRow)).getName();
                    break;
                case WEIGHT_VALUE:
                    NameValuePair pair = (NameValuePair)values.get(nRow);
                    BigDecimal nValue  = (BigDecimal)pair.getValue();
                    // Turns the weight into text with NumericFormat, passing true and 8 as its
                    // further arguments.
                    s = NumericFormat.format(nValue.doubleValue(), true, 8) + "";
                    break;
                default:
                    assert(false):"Out of bounds column";
                    break;
            }    
           return s;
        }
    
        /**
         * Gets the column class.
         * @param nColumn - the column index.
         * @return the class type.
         */
        public Class<?> getColumnClass(int nColumn)
        {
            // Every cell is text, including the formatted weight.
            return String.class;
        }
    
        /**
         * Sets the value at the specified location.
         * @param oValue - the new value.
         * @param nRow - the row index.
         * @param nColumn - the column index.
         */
        public void setValueAt(Object oValue, int nRow, int nColumn)
        {
            // This data grid is read only.
        }
    
        /**
         * Is the target cell editable.
         * @param nRow - the target row index.
         * @param nColumn - the column index.
         * @return true if editable.
         */
        public boolean isCellEditable(int nRow, int nColumn)
        {
            return false;
        }
    
    }   // WeightModel

    /**
     * One-row placeholder: the message sits in the first cell and the rest stay blank.
     */
    private class LoadingWeightModel extends WeightModel
    {
        private String _message;
        
        private LoadingWeightModel(String message)
        { 
           // Uses the private no-argument WeightModel constructor, so no MatrixInfo is held.
           _message = message;
           setColumnIdentifiers(_weight_columnNames);
           setRowCount(1);
           setColumnCount(WEIGHT_COLUMN_COUNT);
        }

        public Object getValueAt(int row, int col)
        {
          if ((row == 0) && (col == 0))
          {
            return _message;
          }      
          return "";
        }
    }
    private class LoadingStatusCostMatrix extends ReadOnlyCostMatrixModel
    {
        private String _text;
        
        private LoadingStatusCostMatrix(BaseCostMatrixDataProvider provider, String text)
        { 
           super(provider);
           _text = text;
        }

        /**
         * Only the top-left cell carries the text; the table size comes from the provider.
         */
        public Object getValueAt(int row, int col)
        {
          if ((row == 0) && (col == 0))
          {
            return _text;
          }      
          return "";
        }
    }
    
}   // SettingsViewerState

/*
 * Holds one mining model node's repository state and reads its related settings from the ODMR user
 * tables over a JDBC connection that the caller supplies. load fills the attribute-usage list
 * once, guarded by the inherited loaded flag, and unload empties it so the next load reads it
 * again. Cost-benefit data takes two steps: getCostMatrixOption reads the stored option setting,
 * then loadCostBenefitInfo fills that CostMatrixInfo from the cost-matrix table only when the
 * option asks for a matrix. Every query is keyed by the model's id used as AT_NODE_ID, and each
 * method closes its statement and result set through SQLHelper.close in a finally block. The
 * timestamp, state and target fields are plain values that callers set and read; nothing here
 * fills them from the database.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.CostMatrixInfo;
import oracle.dmt.dataminer.controls.PerformanceInfo;
import oracle.dmt.dataminer.controls.RowColumnValue;
import oracle.dmt.dataminer.utils.SQLHelper;

public class Model extends LoadableRepositoryObject {

    // Member variables.
    private String    _function;
    private String    _algorithm;
    private String    _state;
    private String    _stateDescription;
    private boolean   _archiveEnabled;
    private Timestamp _creationTime;
    private Timestamp _modelCreationTime;
    private Timestamp _lastUpdateTime;
    private Timestamp _lastRunTime;
    private Timestamp _runDuration;
    private String    _target;
    /**
     * Filled by loadAttributeUsage. getDataUsage hands out this same list object, so callers see
     * it cleared and refilled on each reload.
     */
    private List<AttributeUsage> _dataUsage = new ArrayList<AttributeUsage>();

    // Resuable SQL statements
    private static String ALL_SETTING_VALUE_QRY = 
      "SELECT SETTING_NAME, DATA_TYPE, STR_SETTING_VALUE, NUM_SETTING_VALUE "+
      "FROM ODMR_USER_ATN_SETTINGS WHERE AT_NODE_ID = ?";

    /**
     * Binds the setting name as the first parameter and the node id as the second, the order that
     * getModelSettingStringValue uses when it sets them.
     */
    private static String STR_SETTING_VALUE_QRY = 
      "SELECT STR_SETTING_VALUE FROM ODMR_USER_ATN_SETTINGS "+
      "WHERE SETTING_NAME = ? AND AT_NODE_ID = ?";

    private static String NUM_SETTING_VALUE_QRY = 
      "SELECT NUM_SETTING_VALUE FROM ODMR_USER_ATN_SETTINGS "+
      "WHERE SETTING_NAME = ? AND AT_NODE_ID = ?";

    private static String WEIGHTS_QRY   = 
      "SELECT TARGET_STR_VAL, TARGET_NUM_VAL, WEIGHT "+
      "FROM ODMR_USER_ATN_WEIGHTS "+
      "WHERE AT_NODE_ID = ?";

    private static String PRIORS_QRY = 
      "SELECT TARGET_STR_VAL, TARGET_NUM_VAL, PRIOR_PROBABILITY "+
      "FROM ODMR_USER_ATN_PRIORS "+
      "WHERE AT_NODE_ID = ?";

    /**
     * A row carries a string pair, a numeric pair or both for the actual and predicted target
     * values, and loadCostMatrix chooses which pair to use for each row.
     */
    private static String COSTS_MATRIX_QRY = 
      "SELECT TYPE, "+
      "ACTUAL_TARGET_STR_VAL, PREDICTED_TARGET_STR_VAL, "+
      "ACTUAL_TARGET_NUM_VAL, PREDICTED_TARGET_NUM_VAL, COST "+
      "FROM ODMR_USER_ATN_COST_MATRICES  "+
      "WHERE AT_NODE_ID = ?";

    

    // constants - column names
    public static final String AT_NODE_TABLE       = "ODMR_USER_AT_NODE";
    public static final String NODE_ID             = "AT_NODE_ID";
    public static final String NODE_TYPE           = "NODE_TYPE";
    public static final String ACTIVITY_ID         = "AT_ID";
    /**
     * TYPE and NODE_TYPE hold the same column name.
     */
    public static final String TYPE                = "NODE_TYPE";
    public static final String FUNCTION            = "MINING_FUNCTION";
    public static final String ALGORITHM           = "MINING_ALGORITHM";
    public static final String MODEL_NAME          = "MODEL_NAME";
    public static final String CREATION_TIME       = "CREATION_TIME";
    public static final String LAST_UPDATED_TIME   = "LAST_UPDATED_TIME";
    public static final String LAST_RUN_TIME       = "LAST_RUN_TIME";
    public static final String LAST_RUN_DURATION   = "LAST_RUN_DURATION";
    public static final String STATE               = "STATE";
    public static final String STATE_DESCRIPTION   = "STATE_DESCRIPTION";
    public static final String ARCHIVE_ON          = "ARCHIVE_ON";
    public static final String COMMENTS            = "COMMENTS";

    public static final String ODM_ALL_MINING_MODELS = "USER_MINING_MODELS";
    public static final String ODM_OWNER      = "OWNER";
    public static final String ODM_MODEL_NAME = "MODEL_NAME";
    public static final String ODM_CREATION_DATE = "CREATION_DATE";

    public static final int _ROUNDING_PRECISION = 4;


    /**
     *  Constructor.
     *  @param name
     *  @param id
     *  @param dbUserId
     */
    public Model(String name, BigDecimal id, BigDecimal dbUserId) {
        super(name, id, dbUserId);
    }

    /**
     * Loads the attribute usage of this model.
     */
    public void load(Connection connection) {
        // Returns at once when the model is already loaded, so a second call does not read again;
        // call unload first to force a fresh read.
        if ( isLoaded() ) return;

        // The flag is set first, and loadAttributeUsage clears it again when reading fails.
        setLoaded(true);
        loadAttributeUsage(connection);
    }//load

    public void unload() throws Exception {
        _dataUsage.clear();
        setLoaded(false);
    }//unload

    public void refresh(Connection connection) {
        // Nothing to refresh.
    }//refresh
    
    /**
     * Lists the mining model names in the current user's schema, each stored as both key and
     * value. The ORDER BY in the query does not survive, because a HashMap keeps no order. Any
     * failure is printed, the statement is closed, and the exception is rethrown.
     */
    public static Map<String, String> getAllModelNames(Connection connection) throws Exception {
      SQLHelper h = new SQLHelper();
      Map values = new HashMap<String,String>();
      
      StringBuffer query =  new StringBuffer("select MODEL_NAME from USER_MINING_MODELS order by MODEL_NAME");
      
      try {
        h.pstmt = connection.prepareStatement(query.toString());
        h.rs = h.pstmt.executeQuery();
        while(h.rs.next()){
           String name = h.rs.getString(MODEL_NAME);
           values.put(name, name);
        }
      } catch (Exception e) {
        e.printStackTrace();
        throw e;
      } finally {
        h.close();
      }
      return values;
    }

    private void loadAttributeUsage(Connection connection) {
        SQLHelper h = new SQLHelper();
        AttributeUsage au = null;

        // Joins this node's usage rows to the table columns they point at through DG_TAB_COL_ID =
        // COLUMN_ID, so each row also carries its column name; the only bind parameter is the node
        // id.
        String query = SQLHelper.buildSimpleQuery(
                combine( 
                   delimit(new String[]{"DG_TAB_COL_ID",
                     "ATTRIBUTE_TYPE", "IS_ATN_ATTR_INPUT",
                     "AT_NODE_ID", "IS_ATN_ATTR_TARGET", 
                     "COMMENTS" }, "ODMR_USER_ATN_ATTR_USAGE"),
                   delimit(new String[]{"COLUMN_ID",
                     "COLUMN_NAME"}, "ODMR_USER_DG_TAB_COLS")),
                new String[]{"ODMR_USER_ATN_ATTR_USAGE", "ODMR_USER_DG_TAB_COLS"},
                "AT_NODE_ID = ? AND DG_TAB_COL_ID = COLUMN_ID" );

        try {
            h.pstmt = connection.prepareStatement(query);
            h.pstmt.setBigDecimal(1, this.getId());
            h.rs     = h.pstmt.executeQuery();
            // The list is cleared only after the query has run. Any failure empties the list and
            // leaves the model unloaded, so a later load reads it again.
            _dataUsage.clear();
            while ( h.rs.next() ) {
                BigDecimal dgtcId = h.rs.getBigDecimal("DG_TAB_COL_ID");
                String name       = h.rs.getString("COLUMN_NAME");
                BigDecimal anId   = h.rs.getBigDecimal("AT_NODE_ID");
                // Each result row becomes one AttributeUsage, named after its column.
                au  = new AttributeUsage(name, dgtcId, anId);

                String atributeType = h.rs.getString("ATTRIBUTE_TYPE");
                au.setAttributeType(atributeType);

                // Target takes precedence. A row with IS_ATN_ATTR_TARGET = 'Y' is a target
                // whatever its input flag says; otherwise an input flag of 'Y' makes it an input,
                // and any other value such as 'N' makes it ignored. A null flag throws here, and
                // the catch below then leaves the list empty and the model unloaded.
                String isTarget = h.rs.getString("IS_ATN_ATTR_TARGET");
                if (isTarget.equals("Y")) au.setIsTarget();
                else {
                  String isInput = h.rs.getString("IS_ATN_ATTR_INPUT");
                  if (isInput.equals("Y")) au.setIsInput();
                  else au.setIsIgnored();
                }

                _dataUsage.add(au);
            }//while
        }catch (Exception e) {
          e.printStackTrace();
          _dataUsage.clear();
          setLoaded(false);
        }
        finally {
          h.close();
        }
    }//loadAttributeUsage

    /**
     *  Returns attribute data-usage.
     *  @return List
     */
    public List<AttributeUsage> getDataUsage() {
        // Returns the live list rather than a copy; it stays empty until a load succeeds.
        return _dataUsage;
    }//getDataUsage

    /**
     *  Sets function.
     *  @param function
     */
    public void setFunction(String function){
        _function = function;
    }//setFunction

    /**
     *  Sets algorithm.
     *  @param algorithm
     */
    public void setAlgorithm(String algorithm){
        _algorithm = algorithm;
    }//setAlgorithm
    /**
     *  Returns function.
     *  @return String
     */
    public String getFunction(){
        return _function;
    }//getFunction

    /**
     *  Returns algorithm.
     *  @return String
     */
    public String getAlgorithm(){
        return _algorithm;
    }//getAlgorithm

    /**
     *  Set repository creaction time.
     *  @param creationTime
     */
    public void setCreationTime(Timestamp creationTime){
        _creationTime = creationTime;
    }//setCreationTime

    /**
     *  Returns creaction time
     *  @return Timestamp
     */
    public Timestamp getCreationTime(){
        return _creationTime;
    }//getCreationTime


    /**
     *  Set last update time.
     *  @param lastUpdateTime
     */
    public void setLastUpdateTime(Timestamp lastUpdateTime){
        _lastUpdateTime = lastUpdateTime;
    }//setLastUpdateTime

    /**
     *  Returns last update time
     *  @return Timestamp
     */
    public Timestamp getLastUpdateTime(){
        return _lastUpdateTime;
    }//getLastUpdateTime

    /**
     * Set the last run time.
     *  @param lastRunTime
     */
    public void setLastRunTime(Timestamp lastRunTime){
        _lastRunTime = lastRunTime;
    }//setLastRunTime

    /**
     * Get the last run time.
     *  @return Timestamp
     */
    public Timestamp getLastRunTime(){
        return _lastRunTime;
    }//getLastRunTime

    /**
     * Set the run duration time.
     *  @param runDuration
     */
    public void setRunDuration(Timestamp runDuration){
        _runDuration = runDuration;
    }//setRunDuration

    /**
     * Get the run duration time.
     *  @return Timestamp
     */
    public Timestamp getRunDuration(){
        return _runDuration;
    }//getRunDuration

    /**
     *  @param state
     */
    public void setState(String state){
        _state = state;
    }//setState

    /**
     *  @return String state
     */
    public String getState(){
        return _state;
    }//getState

    public void setStateDescription(String stateDescription){
        _stateDescription = stateDescription;
    }//setStateDescription

    public String getStateDescription(){
        return _stateDescription;
    }//getStateDescription

    /**
     *  @param archive
     */
    public void setArchiveEnabled(boolean archive){
        _archiveEnabled = archive;
    }//setArchiveEnabled

    /**
     *  @return archiveEnabled
     */
    public boolean isArchiveEnabled(){
        return _archiveEnabled;
    }//isArchiveEnabled
    
    /**
     *  @param modelCreationTime
     */
    public void setModelCreationTime(Timestamp modelCreationTime){
        _modelCreationTime = modelCreationTime;
    }//setModelCreationTime

    /**
     *  @return modelCreationTime
     */
    public Timestamp getModelCreationTime(){
        return _modelCreationTime;
    }//getModelCreationTime

    public void setTarget(String target) {
        _target = target;
    }

    public String getTarget() {
        return _target;
    }
    // =======================================================
    // Cost benefit information
    // =======================================================

    // Returns the Cost Matrix option
    public CostMatrixInfo getCostMatrixOption(Connection connection) {
        // A null result, whether the setting row is absent or the query failed, falls back to
        // BUILD_SETTING_CSTBNF_OP_NONE, so a CostMatrixInfo is always returned.
        String setting = getModelSettingStringValue(connection,
                              "BUILD_SETTING_COST_MATRIX_OPTION");
        if (setting == null) {
          setting = "BUILD_SETTING_CSTBNF_OP_NONE";
        }

        return new CostMatrixInfo(setting);
    }

    /**
     * Reads the matrix only when the option says a cost matrix is in use; otherwise the
     * CostMatrixInfo passed in is left untouched.
     */
    public void loadCostBenefitInfo(Connection connection, CostMatrixInfo costBenefitOption) {
        if ( costBenefitOption.isCostMatrixTrue() ) {
        	loadCostMatrix( connection, costBenefitOption );
        }
    }//loadCostBenefitInfo


    private void loadCostMatrix(Connection connection, CostMatrixInfo costMatrixInfo) {

        SQLHelper h = new SQLHelper();

        try {
            h.pstmt = connection.prepareStatement(COSTS_MATRIX_QRY);
            h.pstmt.setBigDecimal(1, this.getId());

            h.rs = h.pstmt.executeQuery();

            while(h.rs.next()) {
                String type = h.rs.getString("TYPE");
                String actualTargetStr = h.rs.getString("ACTUAL_TARGET_STR_VAL");
                String predictedTargetStr = h.rs.getString("PREDICTED_TARGET_STR_VAL");

                BigDecimal actualTargetNum = h.rs.getBigDecimal("ACTUAL_TARGET_NUM_VAL");
                BigDecimal predictedTargetNum = h.rs.getBigDecimal("PREDICTED_TARGET_NUM_VAL");
                BigDecimal cost = h.rs.getBigDecimal("COST");

                // Rows with a null cost are skipped. setType runs for every row that is kept, so
                // the type of the last such row read is the one that remains.
                if (cost != null) {
                    costMatrixInfo.setType(type);
                    // The string pair is used only when both values are non-null and non-empty.
                    // Otherwise the numeric pair is used if both numbers are present. A row with
                    // neither complete pair adds no cell.
                    if ( (actualTargetStr != null && 0 != actualTargetStr.length()) &&
                         (predictedTargetStr != null && 0 != predictedTargetStr.length()) ) {
                        costMatrixInfo.put(actualTargetStr, predictedTargetStr, cost);
                    } else if ( (actualTargetNum != null) && (predictedTargetNum != null) ) {
                        costMatrixInfo.put(actualTargetNum, predictedTargetNum, cost);
                    }
                }
            }
        }
        catch (Exception e) {
          e.printStackTrace();
          // suppress exception and leave the cost matrix in a valid state
          costMatrixInfo.clear();
        } finally {
          h.close();
        }

	}//loadCostMatrix


    /**
     * Fills perfInfo with one weight per target value, keyed by the string value or, when that is
     * null or empty, by the numeric value's toString. The asserts fire only with -ea. Without it,
     * a row that has no target value is skipped, and a null weight is still passed on to put.
     */
    private void loadWeights(Connection connection, PerformanceInfo perfInfo) {

        SQLHelper h = new SQLHelper();

        try {
            h.pstmt = connection.prepareStatement(WEIGHTS_QRY);

            h.pstmt.setBigDecimal(1, this.getId());

            h.rs = h.pstmt.executeQuery();

            while(h.rs.next()) {
                String targetStrVal = h.rs.getString("TARGET_STR_VAL");
                BigDecimal targetNumVal = h.rs.getBigDecimal("TARGET_NUM_VAL");
                BigDecimal weight = h.rs.getBigDecimal("WEIGHT");
                assert (weight != null) : "weight value is missing!";

                if ( targetStrVal != null && 0 != targetStrVal.length() ) {
                    perfInfo.put(targetStrVal, weight);
                } else if ( targetNumVal != null ) {
                    perfInfo.put(targetNumVal.toString(), weight);
                }
                else {
                  assert (targetStrVal == null && targetNumVal == null): "incorrect weight specification";
                }
            }
        }
        catch (Exception e) {
          e.printStackTrace();
          // suppress exception and leave weights in a valid state
          perfInfo.clear();
        } finally {
         h.close();
        }
    }//loadWeights


    /**
     * Returns the string value of the named setting for this node from the first matching row. It
     * returns null when no row matches or when the query fails, because the exception is only
     * printed.
     */
    public String getModelSettingStringValue(Connection connection, String name) {
            String ds = null;

            SQLHelper h = new SQLHelper();

            try {
                h.pstmt = connection.prepareStatement(STR_SETTING_VALUE_QRY);
                h.pstmt.setString(1, name);
                h.pstmt.setBigDecimal(2, this.getId());
                h.rs = h.pstmt.executeQuery();
                if (h.rs.next()) {
                     ds = h.rs.getString(1);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // suppress exception and return the value read so far
            } finally {
              h.close();
            }
            return ds;
    }//getModelSettingStringValue

    /**
     * Builds a CostMatrixInfo with the tuned option from (row, column, value) entries, in vector
     * order. Null or empty input returns null, not an empty matrix; for example, the two entries
     * (A,B,1) and (B,A,5) give two cells.
     */
    public static CostMatrixInfo getROCCostBenefit(Vector<RowColumnValue> costmatrix) {
    	
    	if (costmatrix == null || costmatrix.isEmpty()) return null;
    	
    	CostMatrixInfo container = new CostMatrixInfo("BUILD_SETTING_CSTBNF_OP_TUNED");

        for(int i = 0; i< costmatrix.size(); i++) {
            RowColumnValue rcv = costmatrix.elementAt(i);
            container.put(rcv._row, rcv._col,  rcv._value);
        }//for

        return container;
    }//getROCCostBenefit



}//end Model

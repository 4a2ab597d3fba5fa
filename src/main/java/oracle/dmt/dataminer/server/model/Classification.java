/*
 * Reads a classification model's target values by selecting from PREDICTION_SET with an empty
 * USING clause, and treats each returned row as one target value, with its probability where the
 * method selects one. The instance methods convert each value by the JDBC type of the result
 * column, and the static methods take a model name the caller has already combined. Two helpers
 * pick the most probable and second most probable entries from such a list. areTargetValuesTheSame
 * builds one WITH … MINUS query to check whether several models share the same set of target
 * values. Every query opens its own SQLHelper and closes it in a finally block.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;

/**
 * This class represents Classification Model
 * 
 */
public class Classification extends Model
{
  public Classification()
  {
    super();
  }
  
  public Classification(String userName, String modelName)
  {
    super(userName, modelName);
  }
  
  /**
   * Returns BigDecimal, String or Date values, chosen by the column type. On any failure it prints
   * the stack trace, adds the exception text to errorMessages and returns the rows read so far,
   * which may be none. errorMessages therefore must not be null when an error can occur.
   */
  public Vector<Object> getTargetValueObjects(Connection cn, 
                                              String userName, 
                                              String modelName,
                                              Vector<String> errorMessages)
  {
    SQLHelper impl = new SQLHelper();  
    Vector<Object> vTarget = new Vector<Object>();      
    String combinedUserNameModelName = 
        getCombinedUserNameModelName(userName, modelName, false);
    
    // The combined name is pasted into the SQL text, not bound as a parameter, so it must already
    // be a name the database accepts.
    String query = "select prediction from table(prediction_set( " + combinedUserNameModelName + 
                      "  using))";
    
    try
    {
        impl.pstmt = cn.prepareStatement(query );
        // Fetches 1000 rows per round trip.
        impl.pstmt.setFetchSize(1000);
       
        impl.rs = impl.pstmt.executeQuery();
        // The column type is read once from the metadata, so every row is converted the same way.
        int columnType = impl.rs.getMetaData().getColumnType(1);
        while (impl.rs.next())
        {
            Object dbObject = null;
            
            // Any type other than numeric, string or date throws on the first row, and the catch
            // below handles it. If the query returns no rows, nothing is thrown.
            if (DatabaseMetadataUtils.isSQLDataTypeNumeric(columnType))
                dbObject = impl.rs.getBigDecimal(PRED_SET_PREDICTION);
            else if (DatabaseMetadataUtils.isSQLDataTypeString(columnType))
                dbObject = impl.rs.getString(PRED_SET_PREDICTION);
            else if (!DatabaseMetadataUtils.isSQLDataTypeDate(columnType))
                throw new Exception("Unexpected target data type. Expected either a number, string or date.");
            else
                dbObject = impl.rs.getDate(PRED_SET_PREDICTION);

            vTarget.add(dbObject);
        }
    }
    catch (Exception e)
    {
        e.printStackTrace ();
        errorMessages.add(e.toString()); 
    }
    finally
    {
      impl.close();
    }
    
    return vTarget;
  }
  
  /**
   * Static: the caller passes the combined name. TO_CHAR turns every target type into text, and
   * the alias PREDICTION matches the name given to getString. SQLException reaches the caller, but
   * the helper is still closed.
   */
  public static  ArrayList<String>  getTargetValueStrings(Connection cn, 
                                              String combinedUserNameModelName) throws SQLException
  {
    SQLHelper impl = new SQLHelper();  
    ArrayList valueList = new ArrayList();      
 
    String query = "select TO_CHAR(prediction) PREDICTION from table(prediction_set( " + combinedUserNameModelName + 
                      "  using))";
    try
    {
        impl.pstmt = cn.prepareStatement(query );
        impl.pstmt.setFetchSize(1000);
       
        impl.rs = impl.pstmt.executeQuery();
 
        while (impl.rs.next())
          valueList.add(impl.rs.getString("PREDICTION"));
    }
    finally
    {
      impl.close();
    }
    
    return valueList;
  }
  
  
  /**
   * Reads values with getDouble, so under JDBC a SQL NULL prediction comes back as 0.0 rather than
   * null.
   */
  public static  ArrayList<Double>  getTargetValueNumbers(Connection cn, 
                                              String combinedUserNameModelName) throws SQLException
  {
    SQLHelper impl = new SQLHelper();  
    ArrayList valueList = new ArrayList();      
 
    String query = "select  PREDICTION from table(prediction_set( " + combinedUserNameModelName + 
                      "  using))";
    try
    {
        impl.pstmt = cn.prepareStatement(query );
        impl.pstmt.setFetchSize(1000);
       
        impl.rs = impl.pstmt.executeQuery();
 
        while (impl.rs.next())
          valueList.add(new Double( impl.rs.getDouble("PREDICTION")));
    }
    finally
    {
      impl.close();
    }
    
    return valueList;
  }

  /**
   * Each element pairs a prediction with the column type and its probability. Although the method
   * declares Exception, the catch swallows every failure and returns the partial vector. The
   * finally block still closes the helper after that return.
   */
  public Vector<TargetPriorsPredictionSet> getTargetValuePredictionSet(Connection cn,
                                                             String userName, 
                                                             String modelName) 
                                                             throws Exception
  {
    SQLHelper impl = new SQLHelper();  
    Vector<TargetPriorsPredictionSet> vTarget = new Vector<TargetPriorsPredictionSet>();      
    String combinedUserNameModelName = 
                        getCombinedUserNameModelName(userName, modelName, false);
    String query = "select prediction, probability from table(prediction_set( " + combinedUserNameModelName + 
                      "  using))";
    try
    {
        impl.pstmt = cn.prepareStatement(query );
        impl.rs = impl.pstmt.executeQuery();
        int columnType = impl.rs.getMetaData().getColumnType(1);
        while (impl.rs.next())
        {
            Object prediction = null;
            Object dbObject = null;
            Double probability = null;
            
            if (DatabaseMetadataUtils.isSQLDataTypeNumeric(columnType))
                dbObject = impl.rs.getBigDecimal(PRED_SET_PREDICTION);
            else if (DatabaseMetadataUtils.isSQLDataTypeString(columnType))
                dbObject = impl.rs.getString(PRED_SET_PREDICTION);
            else if (!DatabaseMetadataUtils.isSQLDataTypeDate(columnType))
                throw new Exception("Unexpected target data type. Expected either a number, string or date.");
            else
                dbObject = impl.rs.getDate(PRED_SET_PREDICTION);
            prediction =  dbObject;
            // getDouble turns a NULL probability into 0.0.
            probability = new Double (impl.rs.getDouble(PRED_SET_PROBABILITY));

            vTarget.add(new TargetPriorsPredictionSet(prediction, columnType, probability));
        }
    }
    catch (Exception e)
    {
        e.printStackTrace ();
        return vTarget;
    }
    finally
    {
      impl.close();
    }
    
    return vTarget;
  }
  
    //find the target value, with the highest probability
    public TargetPriorsPredictionSet findMostCommonTargetValue(Vector<TargetPriorsPredictionSet> vectorOfP)
    {
        // Starts at 0.0 and compares with <=, so ties go to the later entry and an entry with
        // probability 0 can still win. Example: probabilities 0.3, 0.5, 0.5 return the third
        // entry. An empty vector returns null, and the assert only fires when assertions are
        // enabled.
        Double probability  = new Double( 0.0 );
        Object attrValue    = null;
        TargetPriorsPredictionSet mostCommon  = null;

        for (TargetPriorsPredictionSet candidate : vectorOfP)
        {
            if ( (probability <= candidate.getProbability()) )
            {
                probability = candidate.getProbability();
                attrValue = candidate.getPrediction();
                mostCommon = candidate;
            }
        }
        
        assert attrValue != null : "Unable to find a target value with a prob value >= 0";
        return mostCommon;
    }
    
    
    //find the second target value
    public TargetPriorsPredictionSet findSecondMostCommonTargetValue(Vector<TargetPriorsPredictionSet> vectorOfP, 
                                                                     TargetPriorsPredictionSet mostCommon)
    {
        // Skips every entry whose prediction equals mostCommon's, so mostCommon must not be null.
        // Ties again favour later entries: A 0.6, B 0.3, C 0.3 with A as mostCommon returns C.
        Double probability = new Double( 0.0 );
        Object attrValue3 = null;
        TargetPriorsPredictionSet secondCommon  = null;
        
        for (TargetPriorsPredictionSet candidate : vectorOfP)
        {
            if (!candidate.getPrediction().equals(mostCommon.getPrediction())  && 
                 (probability <= candidate.getProbability()) )
            {   
                //found 2nd candidate
                probability = candidate.getProbability();
                attrValue3  = candidate.getPrediction();
                secondCommon = candidate;
            }
        }
        
        assert attrValue3 != null : "Unable to find a target value with a prob value >= 0";
        return secondCommon;
    }
    
  public static boolean areTargetValuesTheSame(Connection cn, List<String> modelNames) throws Exception
  {
    // Passing null means the reference set is the union of all listed models' target values.
    return areTargetValuesTheSame(cn, modelNames, null);
  }
  
  public static boolean areTargetValuesTheSame(Connection cn, List<String> modelNames, String existingModel) throws Exception
  {
      // The query takes the form WITH ALL_TARGET_VALUES AS (reference set), followed by the UNION
      // of (ALL_TARGET_VALUES MINUS each model's values). Any row means some model lacks a
      // reference value. Example: M1 {A,B} and M2 {A} give a reference of {A,B}, M2's branch
      // yields B, and the result is false.
      boolean isSame = true;
      
      //one query selecting all the target values
      //second query that compares that all the values match against the full set of values in the first query

      StringBuffer sbSelectForAllTargetValues = new StringBuffer();
      StringBuffer sbSelectForCompare = new StringBuffer();

      Iterator<String> modelIter = modelNames.iterator();
      
      boolean appendSelectAll = true;
      
      // A non-empty existingModel makes its values the only reference. Each listed model must then
      // contain all of them, and values a listed model has beyond them do not give false.
      if ((existingModel != null) && (existingModel.length() != 0))
      {
        appendSelectAll = false;
        sbSelectForAllTargetValues.append(StringUtils.getReplacedString(MODEL_PREDICTION_SELECT, "<MODEL_NAME>", existingModel + ""));
      }
      
      while (modelIter.hasNext())
      {
          String name = modelIter.next();
          if (appendSelectAll)
          {
            sbSelectForAllTargetValues.append(StringUtils.getReplacedString(MODEL_PREDICTION_SELECT, "<MODEL_NAME>", name + ""));
          }
          sbSelectForCompare.append(StringUtils.getReplacedString(SELECT_MINUS_TARGETS, "<MODEL_NAME>", name + ""));
          
          // Adds UNION only between entries, never after the last one.
          if (modelIter.hasNext())
          {
              if (appendSelectAll)
                sbSelectForAllTargetValues.append(" UNION \n");
              sbSelectForCompare.append(" UNION \n");
          }
      }
      
      
      
      String query  = TARGET_VALUE_COMPARE_QUERY;
      query = StringUtils.getReplacedString(query, "<SELECT_FOR_ALL_TARGET_VALUES>", sbSelectForAllTargetValues.toString() + "");
      query = StringUtils.getReplacedString(query, "<SELECT_FOR_COMPARE>", sbSelectForCompare.toString() + "");
      
      SQLHelper impl = new SQLHelper();
      
      try 
      {
          impl.pstmt = cn.prepareStatement(query );
          impl.rs = impl.pstmt.executeQuery();
          // One row is enough to prove a difference, so the loop reads no further.
          if (impl.rs.next())
          {
              //found difference
              isSame = false;
          }
      }
      finally
      {
        impl.close();
      }
      return isSame;
  }

 
    /**
     * Column names that match the unaliased prediction and probability columns of PREDICTION_SET.
     */
    private final String PRED_SET_PREDICTION  = "PREDICTION";
    private final String PRED_SET_PROBABILITY = "PROBABILITY";
    
    /**
     * <MODEL_NAME> is replaced by the raw name text.
     */
    private final static String MODEL_PREDICTION_SELECT    = "select prediction from table(prediction_set(<MODEL_NAME>  using))  ";
    private final static String ALL_TARGET_VALUES = "ALL_TARGET_VALUES";
    private static final String SELECT_MINUS_TARGETS =
        "(select prediction"
        + " from " + ALL_TARGET_VALUES + " MINUS\n"
        + "select prediction"
        + " from table(prediction_set(<MODEL_NAME>  using)))";
    /**
     * The CTE name is written literally here and must stay equal to ALL_TARGET_VALUES, because
     * SELECT_MINUS_TARGETS refers to it through that constant.
     */
    private static final String TARGET_VALUE_COMPARE_QUERY =
        "WITH ALL_TARGET_VALUES AS ( <SELECT_FOR_ALL_TARGET_VALUES> ) <SELECT_FOR_COMPARE>";


}

/*
 * Reads details of a generalized linear model through the dbms_data_mining table functions and
 * turns the rows into coefficient, propensity, count and global-detail objects. Each query starts
 * from a SQL template whose angle-bracket placeholders are replaced with
 * StringUtils.getReplacedString, using WHERE, ORDER BY and rownum fragments built from a filter
 * setting's coefficient limits, name filters, sort specs and fetch size. Some paths bind the model
 * name and targets as named parameters on an OraclePreparedStatement held in an SQLHelper; others
 * embed quoted or validated literals in plain statement text. A prepare method fills hlp.opstmt,
 * then an invoke method executes it, reads the rows and closes the helper. For binary
 * classification models the coefficient, count and statistics lookups retry with the non-selected
 * class when the selected class yields nothing.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.coefficients.CoefficientsLrb;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.jdbc.OraclePreparedStatement;

/**
 * Has no instance fields, so every call works only with its own locals and the SQLHelper passed
 * from a prepare method to its invoke method.
 */
public class GLMModelDetailsImpl implements GLMModelDetails
{
  /**
   * The two model kinds accepted by the constructor, compared without regard to case.
   */
  public static final String CLASSIFICATION = "CLASSIFICATION";
  public static final String REGRESSION     = "REGRESSION";
    
  /**
   * Column labels read by invokeCompareQuery; they must match the quoted aliases produced by
   * QRY_ALL_PROPENSITIES.
   */
  static String PROPENSITY_TARGET_ONE="propensity_target_one"; 
  static String PROPENSITY_TARGET_TWO="propensity_target_two"; 

  /**
   * Three nested selects: the innermost picks one class and applies the coefficient range through
   * the and placeholders, the next applies the name filter on the quoted aliases, then the ordered
   * result is wrapped once more so the rownum limit is taken after ordering. Oracle assigns rownum
   * before ORDER BY in the same query block, so putting the limit in the outer wrapper is what
   * keeps the top rows in sort order. Model name and target value are embedded here as text
   * placeholders.
   */
  static final String QRY_CLASSIFICATION_COEFFICIENTS_OLD =
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
          "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
          "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
          " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
          " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
          " 	         <coefficient_value> \n" +
          " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>)) \n" +
          " 	 WHERE class = <target_value> \n" +
          " 	 <and1> <and2> <and3> ) r )\n" +
          " 	 <where_condition> 	) <order> \n" +
          " 	) <rownum>  \n";
  
  /**
   * Same shape as the template above, but the model name and target class are named bind
   * parameters, so the caller binds model_name_param and target_value_param instead of embedding
   * them in the text.
   */
  static final String QRY_CLASSIFICATION_COEFFICIENTS =
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
          "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
          "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
          " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
          " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
          " 	         <coefficient_value> \n" +
          " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param)) \n" +
          " 	 WHERE class = :target_value_param \n" +
          " 	 <and1> <and2> <and3> ) r )\n" +
          " 	 <where_condition> 	) <order> \n" +
          " 	) <rownum>  \n";      


  /**
   * Regression form with no class filter. The where_key_word placeholder must become WHERE only
   * when at least one range fragment is present, and the first filled range fragment must not
   * start with AND, because it follows the keyword directly.
   */
  static final String QRY_REGRESSION_COEFFICIENTS =
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
          "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
          "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
          " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
          " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
          " 	         <coefficient_value> \n" +
          " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param)) \n" +
          " 	 <where_key_word>  	 <and2> <and3> ) r )\n" +
          " 	 <where_condition> 	) <order> \n" +
          " 	) <rownum>  \n";  
  


  /**
   * Regression form that embeds the model name as text instead of binding it.
   */
  static final String QRY_REGRESSION_COEFFICIENTS_OLD =
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          "SELECT * FROM ( \n" +
          " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
          "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
          "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
          " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
          " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
          " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
          " 	         <coefficient_value> \n" +
          " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>)) \n" +
          " 	 <where_key_word>  	 <and2> <and3> ) r )\n" +
          " 	 <where_condition> 	) <order> \n" +
          " 	) <rownum>  \n";  
  

  
  /**
   * This WHERE clause constraint is used when searching for the coefficients
   * for a specific target value.
   */
  private static final String _TARGET_CONDITION =
          "  WHERE class = <target_value> \n";
  
  /**
   * Item-picker template that fetches only names and values. The select_stmt and group_by
   * placeholders together decide whether rows collapse to one per name, the target_condition
   * placeholder optionally restricts to one class, and the name filter sits after the inner select
   * so it can refer to the quoted aliases.
   */
  static final String QRY_CLASSIFICATION_COEFFICIENTS_ALL =
    "SELECT * from (\n" + 
    "SELECT * from (\n" + 
    "SELECT \n" +
    "<select_stmt>\n" + 
    "	from (  SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +  
    "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", class \n" +  
    " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value \n" +
    " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>)) \n" +
    "<target_condition>) ) <name_filter_condition><group_by> \n" +
    ") <order> \n" +
    " 	) <rownum>  \n";   
  
  /**
   * Pivots the coefficients of two classes into columns c1 and c2 per attribute and keeps only the
   * larger one in its own column. Examples: c1=0.4, c2=0.1 gives target_one 0.4 and target_two
   * null; c1 null, c2=-0.2 gives target_one null and target_two -0.2; c1=c2=0.3 leaves both null.
   * propensity_target sums the two values, taking absolute values when ABS is substituted. The
   * model_name placeholder already sits inside quotes, so it is replaced with unquoted text.
   */
  static final String QRY_ALL_PROPENSITIES = 
      "SELECT <COUNT_ONLY> FROM (\n" +     
       "SELECT * FROM (\n" +
       "  SELECT \"target\",\n" +  
       "       NVL2( attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +  
       "       attribute_name  \"attribute_name\", \n" +  
       "        \"attribute_value\", \n" +    
       "       case when (c1 is not null) AND (c2 is not null) AND (c1 > c2) then c1 \n" +
       "             when (c2 is null) then c1 \n" + 
       "             else null \n" + 
       "       end \"propensity_target_one\",\n" +     
       "       case when (c2 is not null) AND (c1 is not null) AND (c2 > c1) then c2 \n" + 
       "             when (c1 is null) then c2 \n" +
       "             else null \n" + 
       "       end \"propensity_target_two\", \n" + 
       "       ( <ABSOLUTE_VALUE>( nvl(c1, 0) ) +  <ABSOLUTE_VALUE>(nvl(c2,0)) ) \"propensity_target\"\n" +   
       "  FROM (\n" +
       "    SELECT t.class \"target_attribute_value\", t.class \"target\", \n" + 
       "           t.attribute_name, t.attribute_subname, t.attribute_value \"attribute_value\", \n" + 
       "           t.coefficient \"coefficient\" \n" +  
       "   FROM \n" +  
       "     TABLE(dbms_data_mining.get_model_details_glm('<model_name>')) t \n" +  
       "   <where_clause> \n" + 
       "  )\n" +
       "  pivot(max(\"coefficient\") FOR \"target_attribute_value\" IN (<target_value_one> c1, <target_value_two> c2 ) )  where c1 is not null or c2 is not null \n" +  
       ") <where_clause_like> \n" +    
       " <order> \n" +    
       ") <rownum>  \n";    
  
  /**
   * One aggregate row: the number of coefficients for the listed classes and the largest absolute
   * coefficient. Each class is a separate named bind parameter substituted into the IN list.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION =
    "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n" +
    "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n" +
    "   FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param))  \n" +
    "   WHERE class IN(<target_values>)  ";  
  
  /**
   * Same aggregate with the model name and class list embedded as literals.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION_OLD =
    "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n" +
    "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n" +
    "   FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>))  \n" +
    "   WHERE class IN(<target_values>)  ";  
  
  /**
   * Aggregate over all coefficients of the model, with the model name bound by name.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION =
    "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n" +
    "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n" +
    "   FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param))";  
  
  /**
   * Aggregate over all coefficients with the model name embedded as a literal.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION_OLD =
    "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n" +
    "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n" +
    "   FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>))";  


  /**
   * Takes the standardized coefficient where one exists and the raw coefficient otherwise, and
   * skips rows with a null attribute_name, which the row readers in this class show as the
   * intercept.
   */
  static String QUERY_MIN_MAX =
    "WITH base_query AS\n" +
    "  (SELECT attribute_name, nvl(t.std_coefficient, t.coefficient) coefficient\n" +
    "  FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>)) t)\n" +
    "SELECT MIN(coefficient) minimum_coefficient, MAX(coefficient) maximum_coefficient\n" +
    "FROM base_query\n" +
    "WHERE attribute_name is not null";   

   
  /**
   * The type is checked only by the assertion, so the check runs only when assertions are enabled,
   * and the value is not stored; every method below behaves the same for either type.
   */
  public GLMModelDetailsImpl(String type)
  {
    super();
    assert(type.equalsIgnoreCase(CLASSIFICATION) || type.equalsIgnoreCase(REGRESSION)) : "Invalid GLM model type";
  }

  /**
   * Turns a column name into a double-quoted, case-exact Oracle identifier, e.g. attribute_value
   * becomes "attribute_value". Any name containing a double quote is rejected, since that
   * character would end the identifier early and let the rest be read as SQL. A null name becomes
   * the text null in quotes.
   */
  private static String quoteIdentifier(Object name)
  {
    String s = String.valueOf(name);
    if ( s.indexOf('"') >= 0 )
      throw new IllegalArgumentException("Invalid column name: " + s);
    return "\"" + s + "\"";
  }

  /**
   * Returns the value's own text only if BigDecimal can parse it; the parsed object is discarded
   * and exists only to throw NumberFormatException for anything that is not a plain decimal. For
   * example 1.5 passes as 1.5, while text with letters or punctuation throws. A null value throws
   * NullPointerException.
   */
  private static String numericLiteral(Object value)
  {
    String s = value.toString();
    new BigDecimal(s);
    return s;
  }

  /**
   * Joins the active name filters with AND into a WHERE clause over the quoted column aliases;
   * each value matches anywhere in its column. Returns null when no filter is active.
   */
  private static StringBuilder buildNameFilterCondition(Vector filterSpecs)
  {
    StringBuilder cond = null;
    // A null spec list gives the same null result as a list with no active specs; callers turn
    // null into an empty fragment.
    if ( filterSpecs == null )
      return null;
    for (Iterator iter = filterSpecs.iterator(); iter.hasNext(); )
    {
      CoefficientWhereSpec spec = (CoefficientWhereSpec)iter.next();
      if ( !spec.isUseIt() )
        continue;
      // The first active spec opens the clause with WHERE and each later one is joined with AND.
      // Example: one active spec on attribute_name with right side AGE and condition 1 gives WHERE
      // "attribute_name" LIKE '%AGE%'.
      if ( cond == null )
        cond = new StringBuilder(" WHERE ");
      else
        cond.append(" AND ");
      // Condition code 2 means NOT LIKE; any other code, including unknown ones, means LIKE. The
      // right side has its single quotes escaped, but percent and underscore in it keep their LIKE
      // wildcard meaning.
      cond.append(quoteIdentifier(spec.getLeftSideObject()) + (spec.getCondition() == 2 ? " NOT LIKE " : " LIKE ")
                  + "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(spec.getRightSideObject())) + "%' ");
    }
    return cond;
  }
  
  /**
   * Runs a plain statement text and maps each row to a GLMCoefficientRowData holding the name,
   * value, coefficient and the nine statistics columns, so the query must expose those column
   * labels. A fetch size of 1000 lowers the number of database round trips for large coefficient
   * lists.
   */
  private Vector<GLMCoefficientRowData> invokeCoefficientQuery(Connection conn, String queryString) throws Exception
  {
    Vector<GLMCoefficientRowData> coefficients = new Vector<GLMCoefficientRowData>();
    SQLHelper hlp = new SQLHelper();
    try
    {
      hlp.stmt = conn.createStatement();
      hlp.stmt.setFetchSize(1000);
      hlp.rs = hlp.stmt.executeQuery(queryString);

      String attributeNameSubname = null;
      String attributeValue = null;
      Double coefficient = null;
      Double StdError = null;
      Double TestStatistic = null;
      Double PValue = null;
      Double StdCoefficient = null;
      Double LowerCoeffLimit = null;
      Double UpperCoeffLimit = null;
      Double ExpCoefficient = null;
      Double ExpLowerCoeffLimit = null;
      Double ExpUpperCoeffLimit = null;

      while (hlp.rs.next())
      {
        attributeNameSubname = hlp.rs.getString("attribute_name_subname");
        // The intercept row has no attribute name, so it is shown under the localized intercept
        // label wrapped in angle brackets.
        if ( attributeNameSubname == null )
          attributeNameSubname = "<" + CoefficientsLrb.get("INTERCEPT_NAME") + ">";

        attributeValue = hlp.rs.getString("attribute_value");
        // null string attribute_values
        if ( attributeValue == null )
          attributeValue = "NULL";

        // getDouble returns 0 for SQL NULL, so statistics the model did not compute arrive as 0.0
        // rather than null.
        coefficient = hlp.rs.getDouble("coefficient");
        StdError = hlp.rs.getDouble("STD_ERROR");
        TestStatistic = hlp.rs.getDouble("TEST_STATISTIC");
        PValue = hlp.rs.getDouble("P_VALUE");
        StdCoefficient = hlp.rs.getDouble("STD_COEFFICIENT");
        LowerCoeffLimit = hlp.rs.getDouble("LOWER_COEFF_LIMIT");
        UpperCoeffLimit = hlp.rs.getDouble("UPPER_COEFF_LIMIT");
        ExpCoefficient = hlp.rs.getDouble("EXP_COEFFICIENT");
        ExpLowerCoeffLimit = hlp.rs.getDouble("EXP_LOWER_COEFF_LIMIT");
        ExpUpperCoeffLimit = hlp.rs.getDouble("EXP_UPPER_COEFF_LIMIT");
        
        coefficients.add(new GLMCoefficientRowData(attributeNameSubname,
                                                   attributeValue,
                                                   coefficient,
                                                   StdError,
                                                   TestStatistic,
                                                   PValue,
                                                   StdCoefficient,
                                                   LowerCoeffLimit,
                                                   UpperCoeffLimit,
                                                   ExpCoefficient,
                                                   ExpLowerCoeffLimit,
                                                   ExpUpperCoeffLimit));
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // The helper is closed whether the loop finished or threw, so the statement and result set
      // are released on both paths.
      hlp.close();
      hlp = null;
    }
    return coefficients;
  }

  /**
   * Executes the statement already prepared and bound in hlp.opstmt by prepareCoefficientSQL or
   * prepareRegressionCoefficientSQL and maps rows the same way as the text-based variant. The
   * helper is closed at the end, so a caller that wants another query must prepare again before
   * reusing the same helper.
   */
  private Vector<GLMCoefficientRowData> invokeCoefficientQuery(SQLHelper hlp) throws Exception
  {
    Vector<GLMCoefficientRowData> coefficients = new Vector<GLMCoefficientRowData>();
    try
    {
      hlp.opstmt.setFetchSize(1000);
      hlp.rs = hlp.opstmt.executeQuery();
      
      String attributeNameSubname = null;
      String attributeValue = null;
      Double coefficient = null;
      Double StdError = null;
      Double TestStatistic = null;
      Double PValue = null;
      Double StdCoefficient = null;
      Double LowerCoeffLimit = null;
      Double UpperCoeffLimit = null;
      Double ExpCoefficient = null;
      Double ExpLowerCoeffLimit = null;
      Double ExpUpperCoeffLimit = null;

      while (hlp.rs.next())
      {
        // Null names mark the intercept row and get the localized intercept label.
        attributeNameSubname = hlp.rs.getString("attribute_name_subname");
        if ( attributeNameSubname == null )
          attributeNameSubname = "<" + CoefficientsLrb.get("INTERCEPT_NAME") + ">";

        attributeValue = hlp.rs.getString("attribute_value");
        // null string attribute_values
        if ( attributeValue == null )
          attributeValue = "NULL";

        // As with the text-based reader, SQL NULL statistics become 0.0 here.
        coefficient = hlp.rs.getDouble("coefficient");
        StdError = hlp.rs.getDouble("STD_ERROR");
        TestStatistic = hlp.rs.getDouble("TEST_STATISTIC");
        PValue = hlp.rs.getDouble("P_VALUE");
        StdCoefficient = hlp.rs.getDouble("STD_COEFFICIENT");
        LowerCoeffLimit = hlp.rs.getDouble("LOWER_COEFF_LIMIT");
        UpperCoeffLimit = hlp.rs.getDouble("UPPER_COEFF_LIMIT");
        ExpCoefficient = hlp.rs.getDouble("EXP_COEFFICIENT");
        ExpLowerCoeffLimit = hlp.rs.getDouble("EXP_LOWER_COEFF_LIMIT");
        ExpUpperCoeffLimit = hlp.rs.getDouble("EXP_UPPER_COEFF_LIMIT");
        
        coefficients.add(new GLMCoefficientRowData(attributeNameSubname,
                                                   attributeValue,
                                                   coefficient,
                                                   StdError,
                                                   TestStatistic,
                                                   PValue,
                                                   StdCoefficient,
                                                   LowerCoeffLimit,
                                                   UpperCoeffLimit,
                                                   ExpCoefficient,
                                                   ExpLowerCoeffLimit,
                                                   ExpUpperCoeffLimit));
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      // Closing here releases the prepared statement even if executeQuery or a column read fails.
      hlp.close();
      hlp = null;
    }
    return coefficients;
  }
  
  /**
   * Prepare the query to fetch coefficients only for the given target value.
   */
  private void prepareCoefficientSQL(Connection conn, SQLHelper hlp, String userName, String modelName, CoefficientFilterSetting setting, String targetValue, boolean isNegative)
    throws Exception
  {
    // Local copy of QRY_CLASSIFICATION_COEFFICIENTS; the class and model name are bound, while
    // ranges, name filters, order and row limit are spliced into the text.
    final String queryString =
      "SELECT * FROM ( \n" +
      "SELECT * FROM ( \n" +
      "SELECT * FROM ( \n" +
      " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
      "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
      "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
      "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
      " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
      " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
      " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
      " 	         <coefficient_value> \n" +
      " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param)) \n" +
      " 	 WHERE class = :target_value_param \n" +
      " 	 <and1> <and2> <and3> ) r )\n" +
      " 	 <where_condition> 	) <order> \n" +
      " 	) <rownum>  \n";    

    try
    {
      // Defaults leave every placeholder empty, so the query selects all coefficients of the class
      // in database order when no setting applies.
      String _coefficientValue = "";
      String _modelName = modelName;
      String _userName = userName;

      String _and1 = "";
      String _and2 = "";
      String _and3 = "";
    
      StringBuilder _where_condition = null;
      StringBuffer _order = new StringBuffer();
      String _rownum = "";

      Double _maxCoefficient = null;
      Double _minCoefficient = null;
      Boolean _isAbsolute = null;

      Vector<CoefficientSortSpec> sortSpecs = null;
  
      // Callers pass a non-null setting: the target-type check before binding reads it
      // unconditionally.
      if ( setting != null )
      {
        if ( setting.isUseFilterSpecification() )
        {
          // read the coefficient limits
          _maxCoefficient = null;
          BigDecimal maxCoefficient = setting.getMaxCoefficient();
          if ( maxCoefficient != null )
          {
            _maxCoefficient = new Double(maxCoefficient.doubleValue());
          }
        
          _minCoefficient = null;
          BigDecimal minCoefficient = setting.getMinCoefficient();
          if ( minCoefficient != null )
          {
            _minCoefficient = new Double(minCoefficient.doubleValue());
          }
          // Range limits are tested against the same value that is returned, so with isNegative
          // the negated coefficient is compared, and ABS wraps after negation. Example:
          // isNegative, no ABS, max 0.5 gives AND (coefficient * -1) <= 0.5, which drops a raw
          // coefficient of -0.7 because its shown value is 0.7.
          String coefExp = isNegative ? "(coefficient * -1)" : "coefficient";
          if ( setting.getFilterAndSortByAbsolute() )
            coefExp = "ABS(" + coefExp + ")";
          if ( _maxCoefficient != null )
            _and2 = " AND " + coefExp + " <= " + _maxCoefficient;
          if ( _minCoefficient != null )
            _and3 = " AND " + coefExp + " >= " + _minCoefficient;
          // Name filters go into the middle select, where the quoted aliases such as
          // "attribute_name_subname" exist.
          _where_condition = buildNameFilterCondition(setting.getWhereSpecification());
        }
      
        _isAbsolute = Boolean.valueOf(setting.getFilterAndSortByAbsolute());  
        sortSpecs = setting.getSortSpecification();
      
        int fetchSize = 0;
        if ( setting.isUseFilterSpecification() )
        {
          setting.getWhereSpecification();
        }
        
        
        // negate the coefficient when requested
        String valueExp =
            (isNegative ) ? "coefficient * -1 as coefficient" : "coefficient";
  
        // set _coefficientValue
        _coefficientValue = valueExp;
      
        // set _rownum
        fetchSize = setting.getFetchSize();
        // The limit is a bind placeholder that appears only when the fetch size is positive; the
        // matching bind near the end is guarded the same way, so text and binds stay in step.
        if ( fetchSize > 0 )
          _rownum = " where rownum <= :fetch_size_param";
         
        // Sort columns are quoted identifiers; names and values sort as they are, while other
        // columns are wrapped in ABS when absolute sorting is on. Descending sorts put nulls last,
        // which Oracle would otherwise place first. Example: an active descending spec on
        // coefficient with absolute on gives order by ABS("coefficient") DESC NULLS LAST.
        if ( sortSpecs != null && sortSpecs.size() > 0 )
        {
          // loop over sort specs to assemble order
          
          _order.append("order by ");
          Iterator<CoefficientSortSpec>spItr = sortSpecs.iterator();
          
          while(spItr.hasNext())
          {
            CoefficientSortSpec sp = spItr.next();
            if( sp.isUseIt() )
            {
              if(sp.getAttributeName().equals("attribute_name_subname") ||
                 sp.getAttributeName().equals("attribute_value"))
              {
                _order.append(quoteIdentifier(sp.getAttributeName()) + " ");
              } 
              else if ( setting.getFilterAndSortByAbsolute())
              {
                _order.append("ABS(" + quoteIdentifier(sp.getAttributeName()) + ") ");
              }
              else    
              {
                _order.append(quoteIdentifier(sp.getAttributeName()) + " ");
              }
              if(sp.isAscending())
              {    
                _order.append("ASC ");
              }
              else
              {
                _order.append("DESC NULLS LAST ");  
              }
              
              // A comma is added whenever more specs follow, even if those are inactive, so the
              // buffer can end with a comma that is trimmed below.
              if(spItr.hasNext())
              {
                _order.append(",");  
              }
            }
          }
          // Removes a trailing comma left by inactive specs at the end of the list.
          if( _order.substring(_order.length()-1, _order.length()).equalsIgnoreCase(",") )
            _order.setLength(_order.length()-1);
          // If no spec was active only the keyword remains, and it is cleared so the order
          // placeholder becomes empty rather than a bare ORDER BY.
          if ( _order.toString().equals("order by ") )
            _order.setLength(0);
        }
      }

      
      // replace
      String query =
        StringUtils.getReplacedString(queryString, "<coefficient_value>", _coefficientValue);
      query = StringUtils.getReplacedString(query, "<and1>", _and1);
      query = StringUtils.getReplacedString(query, "<and2>", _and2);
      query = StringUtils.getReplacedString(query, "<and3>", _and3);

      // The placeholder must be replaced with an empty string, not left in the text, when no name
      // filter is active.
      if ( _where_condition == null )
        _where_condition = new StringBuilder("");
      
      // prepare the statement
      hlp.opstmt = (OraclePreparedStatement)conn.prepareStatement(StringUtils.getReplacedString(StringUtils.getReplacedString(StringUtils.getReplacedString(query, "<where_condition>", _where_condition.toString()), "<order>", _order.toString()), "<rownum>", _rownum));
      // The bound model name is built with the last flag false, while the paths that embed the
      // name inside quotes pass true.
      hlp.opstmt.setStringAtName("model_name_param", Model.getCombinedUserNameModelName(_userName, _modelName, false));
      
      // The bind type follows the setting's target value, but the bound value comes from the
      // targetValue argument parsed as a double, so in the negated retry the non-selected class is
      // bound with the selected class's type. Example: targetValue 1 is bound as BigDecimal 1.0.
      if ( setting.getTargetValue() instanceof Number )
      {
        BigDecimal actualTarget = BigDecimal.valueOf(Double.parseDouble(targetValue));
        hlp.opstmt.setBigDecimalAtName("target_value_param", BigDecimal.valueOf(Double.parseDouble(targetValue)));        
      }
      else
        hlp.opstmt.setStringAtName("target_value_param", targetValue);
      
      // Bound only when the rownum placeholder was actually inserted.
      if ( _rownum.length() > 0 )
        hlp.opstmt.setIntAtName("fetch_size_param", setting.getFetchSize());
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Prepare the query to fetch regression coefficients, which do not depend
   * on a target value.
   */
  private void prepareRegressionCoefficientSQL(Connection conn, SQLHelper hlp, String userName, String modelName, CoefficientFilterSetting setting, boolean isNegative)
    throws Exception
  {
    // Local copy of QRY_REGRESSION_COEFFICIENTS; no class is involved, so only the model name and
    // optional fetch size are bound.
    final String queryString =
      "SELECT * FROM ( \n" +
      "SELECT * FROM ( \n" +
      "SELECT * FROM ( \n" +
      " SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +
      "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", coefficient \"coefficient\", \n" +
      "      STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
      "       LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT \n" +
      " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value,\n" +
      " 	         STD_ERROR, TEST_STATISTIC, P_VALUE, STD_COEFFICIENT, \n" +
      " 	         LOWER_COEFF_LIMIT, UPPER_COEFF_LIMIT, EXP_COEFFICIENT, EXP_LOWER_COEFF_LIMIT, EXP_UPPER_COEFF_LIMIT, \n" +
      " 	         <coefficient_value> \n" +
      " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(:model_name_param)) \n" +
      " 	 <where_key_word>  	 <and2> <and3> ) r )\n" +
      " 	 <where_condition> 	) <order> \n" +
      " 	) <rownum>  \n";

    try
    {
      String _coefficientValue = "";
      String _modelName = modelName;
      String _userName = userName;

      String _and2 = "";
      String _and3 = "";
    
      StringBuilder _where_condition = null;
      StringBuffer _order = new StringBuffer();
      String _rownum = "";

      Double _maxCoefficient = null;
      Double _minCoefficient = null;
      Boolean _isAbsolute = null;

      Vector<CoefficientSortSpec> sortSpecs = null;
  
      // Unlike the classification path, nothing after this block reads the setting unless a fetch
      // limit was added, so a null setting yields an unfiltered, unordered, unlimited query.
      if ( setting != null )
      {
        
        _isAbsolute = setting.getFilterAndSortByAbsolute();
        sortSpecs = setting.getSortSpecification();
        if ( setting.isUseFilterSpecification() )
        {
          BigDecimal maxCoefficient = setting.getMaxCoefficient();
          if ( maxCoefficient != null )
            _maxCoefficient = new Double(maxCoefficient.doubleValue());
          BigDecimal minCoefficient = setting.getMinCoefficient();
          if ( minCoefficient != null )
            _minCoefficient = new Double(minCoefficient.doubleValue());
          String coefExp = isNegative ? "(coefficient * -1)" : "coefficient";
          if ( setting.getFilterAndSortByAbsolute() )
            coefExp = "ABS(" + coefExp + ")";
          // These fragments have no leading AND because the WHERE keyword is placed directly
          // before them; the AND is added below only when both are present.
          if ( _maxCoefficient != null )
            _and2 = coefExp + " <= " + _maxCoefficient;
          if ( _minCoefficient != null )
            _and3 = coefExp + " >= " + _minCoefficient;
          _where_condition = buildNameFilterCondition(setting.getWhereSpecification());
        }
      
        int fetchSize = 0;
        if ( setting.isUseFilterSpecification() )
        {
          setting.getWhereSpecification();
        }
        
        // negate the coefficient when requested
        String valueExp = (isNegative ) ? "coefficient * -1 as coefficient" : "coefficient";
  
        // set _coefficientValue
        _coefficientValue = valueExp;
      
        // set _rownum
        fetchSize = setting.getFetchSize();
        if ( fetchSize > 0 )
          _rownum = " where rownum <= :fetch_size_param";
         
        // Same ordering rules as the classification path: names and values sort as they are, other
        // columns use ABS when absolute sorting is on, descending puts nulls last, and a trailing
        // comma or bare keyword is removed.
        if ( sortSpecs != null && sortSpecs.size() > 0 )
        {
          // loop over sort specs to assemble order
          
          _order.append("order by ");
          Iterator<CoefficientSortSpec>spItr = sortSpecs.iterator();
          
          while(spItr.hasNext())
          {
            CoefficientSortSpec sp = spItr.next();
            if( sp.isUseIt() )
            {
              if(sp.getAttributeName().equals("attribute_name_subname") ||
                 sp.getAttributeName().equals("attribute_value"))
              {
                _order.append(quoteIdentifier(sp.getAttributeName()) + " ");
              } 
              else if ( setting.getFilterAndSortByAbsolute())
              {
                _order.append("ABS(" + quoteIdentifier(sp.getAttributeName()) + ") ");
              }
              else    
              {
                _order.append(quoteIdentifier(sp.getAttributeName()) + " ");
              }
              if(sp.isAscending())
              {    
                _order.append("ASC ");
              }
              else
              {
                _order.append("DESC NULLS LAST ");  
              }
              
              if(spItr.hasNext())
              {
                _order.append(",");  
              }
            }
          }
          if( _order.substring(_order.length()-1, _order.length()).equalsIgnoreCase(",") )
            _order.setLength(_order.length()-1);
          if ( _order.toString().equals("order by ") )
            _order.setLength(0);
        }
      }


      String query =
        StringUtils.getReplacedString(queryString, "<coefficient_value>", _coefficientValue);
      // With no limits the keyword and both fragments vanish. With one limit WHERE precedes the
      // filled fragment and the other is empty. With both, AND joins them, e.g. max 2 and min 0.1
      // give WHERE coefficient <= 2.0 AND coefficient >= 0.1.
      if ( (_maxCoefficient == null && _minCoefficient == null) )
      {
        query = StringUtils.getReplacedString(query, "<where_key_word>", "");
        query = StringUtils.getReplacedString(query, "<and2>", "");
        query = StringUtils.getReplacedString(query, "<and3>", "");
      }
      else
      {
        query = StringUtils.getReplacedString(query, "<where_key_word>", "WHERE");
        if(_maxCoefficient == null)
        {
          query = StringUtils.getReplacedString(query, "<and2>", _and2);
          query = StringUtils.getReplacedString(query, "<and3>", _and3);
        }
        else if(_minCoefficient == null)
        {
          query = StringUtils.getReplacedString(query, "<and2>", _and2);
          query = StringUtils.getReplacedString(query, "<and3>", _and3);
        }
        else
        {
          query = StringUtils.getReplacedString(query, "<and2>", _and2);
          query = StringUtils.getReplacedString(query, "<and3>", " AND " +_and3);
        }
      }

      if ( _where_condition == null )
        _where_condition = new StringBuilder("");
      
      // prepare the statement
      hlp.opstmt = (OraclePreparedStatement)conn.prepareStatement(StringUtils.getReplacedString(StringUtils.getReplacedString(StringUtils.getReplacedString(query, "<where_condition>", _where_condition.toString()), "<order>", _order.toString()), "<rownum>", _rownum));
      // The model name is bound with the flag false, as in the classification prepare.
      hlp.opstmt.setStringAtName("model_name_param", Model.getCombinedUserNameModelName(_userName, _modelName, false));    
      
      if ( _rownum.length() > 0 )
        hlp.opstmt.setIntAtName("fetch_size_param", setting.getFetchSize());
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Get a query string for obtaining coefficients of all target values. Used
   * by the item picker.
   */
  private String prepareCoefficientSQLAll(String userName, String modelName, FilterSetting setting)
    throws Exception
  {
    // Local copy of QRY_CLASSIFICATION_COEFFICIENTS_ALL; every value is embedded in the text, and
    // the result string is run as a plain statement.
    String s =
      "SELECT * from (\n" + 
      "SELECT * from (\n" + 
      "SELECT \n" +
      "<select_stmt>\n" + 
      "	from (  SELECT NVL2(attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n" +  
      "      attribute_name \"attribute_name\", attribute_value \"attribute_value\", class \n" +  
      " FROM  	 (SELECT class, attribute_name, attribute_subname, attribute_value \n" +
      " 	 FROM TABLE(dbms_data_mining.get_model_details_glm(<model_name>)) \n" +
      "<target_condition>) ) <name_filter_condition><group_by> \n" +
      ") <order> \n" +
      " 	) <rownum>  \n";    

    try
    {
      // The flag true is used here because the name is placed inside single quotes further down.
      String _modelName = Model.getCombinedUserNameModelName(userName, modelName, true);
      StringBuffer _order = new StringBuffer();
      String _rownum = "";

      // Without a name-based sort every row is returned ungrouped, one per class and value.
      String _selectStmt = "\"attribute_name_subname\", \"attribute_name\", \"attribute_value\"";
      String _groupBy = "";
    
      StringBuilder _name_filter_condition = null;
      String targetCondition = null; 
      
      if ( setting != null )
      {
        
        int fetchSize = 0;
        fetchSize = setting.getFetchSize();
        // Fetch size is an int, so it is embedded directly without quoting.
        if ( fetchSize > 0 )
          _rownum = " where rownum <= " + fetchSize;
        
        Vector<CoefficientSortSpec> sortSpecs = setting.getSortSpecification();
        
        if ( sortSpecs != null && sortSpecs.size() > 0 )
        {
          // loop over sort specs to assemble order
          
          _order.append("order by ");
          Iterator<CoefficientSortSpec> spItr = sortSpecs.iterator();
          String atName = "";
          while (spItr.hasNext())
          {
            CoefficientSortSpec sp = spItr.next();
            if ( sp.isUseIt() )
            {
              atName = sp.getAttributeName();
              // Sorting by the combined name groups on it and takes the max of the other columns,
              // so each name appears once across all classes. Example: COLOR with values RED and
              // BLUE in two classes collapses to one COLOR row whose value is RED, the larger
              // string. The grouping follows the last active name-based spec.
              if ( atName.equals("attribute_name_subname") )
              {
                _selectStmt = "\"attribute_name_subname\", max(\"attribute_name\") \"attribute_name\", max(\"attribute_value\") \"attribute_value\"";
                _groupBy = "GROUP BY \"attribute_name_subname\"";
                _order.append("\"attribute_name_subname\"");
              }
              else if ( atName.equals("attribute_name") )
              {
                _selectStmt = "max(\"attribute_name_subname\") \"attribute_name_subname\", \"attribute_name\", max(\"attribute_value\") \"attribute_value\"";
                _groupBy = "GROUP BY \"attribute_name\"";
                _order.append("\"attribute_name\"");
              }
              else if ( atName.equals("attribute_value") )
              {
                _selectStmt = "\"attribute_name_subname\", \"attribute_name\", \"attribute_value\"";
                _order.append("\"attribute_value\"");
              }
            
              if ( sp.isAscending() )
              {
                _order.append(" ASC ");
              }
              else
              {
                _order.append(" DESC NULLS LAST ");
              }
              if ( spItr.hasNext() )
              {
                _order.append(",");
              }
            }
          }
          if ( _order.substring(_order.length() - 1, _order.length()).equalsIgnoreCase(",") )
            _order.setLength(_order.length() - 1);
          if ( _order.toString().equals("order by ") )
            _order.setLength(0);
        }
        // Name filters are joined with WHERE and AND on the quoted aliases; code 2 gives NOT LIKE,
        // anything else LIKE, and an unknown code also fails the assertion when assertions are
        // enabled.
        Vector filterSpecs = setting.getWhereSpecification();
        if ( filterSpecs != null && filterSpecs.size() > 0 )
        {
          for (Iterator iter = filterSpecs.iterator(); iter.hasNext(); )
          {
            CoefficientWhereSpec _filterSpec = (CoefficientWhereSpec)iter.next();
            if ( _filterSpec.isUseIt() )
            {
              // loop over filter specs to assemble where clause
              if ( _name_filter_condition == null )
                _name_filter_condition = new StringBuilder(" WHERE ");
              else
                _name_filter_condition.append(" AND ");

              _name_filter_condition.append(" " + quoteIdentifier(_filterSpec.getLeftSideObject()) + " ");

              switch (_filterSpec.getCondition())
              {
              case 1:
                _name_filter_condition.append(" LIKE ");
                break;

              case 2:
                _name_filter_condition.append(" NOT LIKE ");
                break;

              default:
                _name_filter_condition.append(" LIKE ");
                assert false : "Unrecognized Where Action: " + _filterSpec.getCondition();
              }
              _name_filter_condition.append("'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(_filterSpec.getRightSideObject())) + "%' \n");
            }
          }
        }
        // The target is always embedded as a quoted, escaped string literal, numeric or not; with
        // no target the condition is empty and all classes are included.
        if(null != setting.getTargetValue())
        {
          targetCondition = _TARGET_CONDITION;
          targetCondition = StringUtils.getReplacedString(targetCondition, "<target_value>", "'" + StringUtils.escapeSingleQuotesForSQL(setting.getTargetValue().toString()) + "'");      
        }
        else
        {
          targetCondition = "";
        }
      }

      // replace model username and model name strings
      String query = StringUtils.getReplacedString(s, "<select_stmt>", _selectStmt);
      // The model name is wrapped in quotes because this template's placeholder is not quoted.
      query = StringUtils.getReplacedString(query, "<model_name>", "'" + _modelName + "'");
      if ( _name_filter_condition == null )
        _name_filter_condition = new StringBuilder("");

      query = StringUtils.getReplacedString(query, "<name_filter_condition>", _name_filter_condition.toString());
      query = StringUtils.getReplacedString(query, "<target_condition>", targetCondition);

      // order
      query = StringUtils.getReplacedString(query, "<order>", _order.toString());
      // The group-by text is placed after the name filter, so filtering happens before rows
      // collapse.
      query = StringUtils.getReplacedString(query, "<group_by>", _groupBy.toString());

      // rownum
      query = StringUtils.getReplacedString(query, "<rownum>", _rownum);
      return query;
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  /**
   * Builds the item-picker text and reads it back as name and value rows only.
   */
  @Override
  public Vector<GLMCoefficientRowData> getAllCoefficients(Connection conn, String userName,
                                                          String modelName, FilterSetting setting)
    throws Exception
  {
    Vector<GLMCoefficientRowData> coeffs = new Vector<GLMCoefficientRowData>();

    try
    {
      return invokeItemPickerQuery(conn, prepareCoefficientSQLAll(userName, modelName, setting));
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Reads only the name and value columns; the four-argument row constructor receives null for the
   * remaining fields. On failure the stack trace is printed, the partial list is cleared and the
   * exception is rethrown, so callers never see a partial result.
   */
  private Vector<GLMCoefficientRowData> invokeItemPickerQuery(Connection conn,
                                                              String queryString)
    throws Exception
  {
    Vector<GLMCoefficientRowData> coefficients = new Vector<GLMCoefficientRowData>();
    SQLHelper hlp = new SQLHelper();
    try
    {
      hlp.stmt = conn.createStatement();
      hlp.stmt.setFetchSize(1000);
      hlp.rs = hlp.stmt.executeQuery(queryString);

      String attributeNameSubname = null;
      String attributeValue = null;
      while (hlp.rs.next())
      {
        attributeNameSubname = hlp.rs.getString("attribute_name_subname");
        // Intercept rows have no name and get the localized intercept label.
        if ( attributeNameSubname == null )
          attributeNameSubname = "<" + CoefficientsLrb.get("INTERCEPT_NAME") + ">";

        attributeValue = hlp.rs.getString("attribute_value");
        // null string attribute_values
        if ( attributeValue == null )
          attributeValue = "NULL";

        coefficients.add(new GLMCoefficientRowData(attributeNameSubname, attributeValue, null, null));
      }
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      coefficients.clear();
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return coefficients;
  }
  
  /**
   * Regression coefficients are never negated, since there is no class to flip.
   */
  public Vector<GLMCoefficientRowData> getRegressionCoefficients(Connection conn, String userName,
                                                          String modelName, CoefficientFilterSetting setting)
    throws Exception
  {

    SQLHelper hlp = new SQLHelper();
    prepareRegressionCoefficientSQL(conn, hlp, userName, modelName, setting, false);
    return invokeCoefficientQuery(hlp);
  }
  
  
  @Override
  public Vector<GLMCoefficientRowData> getCoefficients(Connection conn, String userName,
                                                       String modelName, CoefficientFilterSetting setting)
    throws Exception
  {
    Vector<GLMCoefficientRowData> coeffs = new Vector<GLMCoefficientRowData>();

    SQLHelper hlp = new SQLHelper();
    try
    {
      // For a binary model the selected class is tried first. If nothing comes back, the query is
      // repeated for the other class with coefficients negated, and the same filters, limits and
      // sort then act on the negated values. An empty first result caused by filters alone also
      // triggers the retry.
      if (setting.isBinaryClassModel())
      {
        // use positive coefficient and if empty check for the
        // negated non selected class value
        prepareCoefficientSQL(conn, hlp, userName, modelName, setting,
                              setting.getTargetValue().toString(), false);
        coeffs = invokeCoefficientQuery(hlp);

        // get the second label coefficients
        if (coeffs.size() == 0)
        {
          // The helper was closed by the first invoke; this prepare assigns a fresh statement to
          // it before it is run again.
          prepareCoefficientSQL(conn, hlp, userName, modelName, setting,
                                setting.getNonSelectedBinaryClassValue().toString(), true);
          coeffs = invokeCoefficientQuery(hlp);
        }
      }
      else
      {

        prepareCoefficientSQL(conn, hlp, userName, modelName, setting,
                              setting.getTargetValue().toString(), false);
        coeffs = invokeCoefficientQuery(hlp);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    return coeffs;
  }

  /**
   * Counts all coefficients of the model through the literal-embedding regression query; the
   * maximum column of the aggregate is ignored.
   */
  public Integer getTotalCountCoefficients(Connection conn, String userName, String modelName) throws Exception
  {
    String qryTotCnt = null;

    try
    {
      qryTotCnt = prepareTotalCountCoefficientsRegressionQueryOLD(userName, modelName);

      try
      {
        return invokeTotalCountCoefficientsQuery(conn, qryTotCnt);
      }
      catch (Exception e)
      {
        throw e;
      }

    }
    catch (Exception e)
    {
      throw e;
    }
  }

  public Integer getTotalCountCoefficients(Connection conn, String userName,
                                           String modelName,
                                           List<Object> list, FilterSetting setting)
    throws Exception

  {
    // These checks run only with assertions enabled; with them disabled an empty list fails later
    // inside the query builder when it reads the first element.
    assert (list != null) : "Must provide a non null collection of target values.";
    assert (list != null && list.size() > 0) :
      "Must provide at least one target value";

    String qryTotCnt = null;

    try
    {
      Integer totalCoefs;
      // For a binary model a zero count for the selected classes is retried with just the
      // non-selected class, matching the retry in getCoefficients.
      if (setting.isBinaryClassModel())
      {
        qryTotCnt =
            prepareTotalCountCoefficientsClassificationQueryOLD(userName, modelName,
                                                                list);
        totalCoefs = invokeTotalCountCoefficientsQuery(conn, qryTotCnt);
        if (totalCoefs.intValue() == 0)
        {
          ArrayList<Object> nonSeletedList = new ArrayList<Object>();
          nonSeletedList.add(setting.getNonSelectedBinaryClassValue());
          qryTotCnt =
              prepareTotalCountCoefficientsClassificationQueryOLD(userName,
                                                                  modelName,
                                                                  nonSeletedList);
          totalCoefs = invokeTotalCountCoefficientsQuery(conn, qryTotCnt);
        }
      }
      else
      {
        qryTotCnt =
            prepareTotalCountCoefficientsClassificationQueryOLD(userName, modelName,
                                                             list);
        // Non-binary models count the listed classes in one query.
        totalCoefs = invokeTotalCountCoefficientsQueryOLD(conn, qryTotCnt);
      }
      return totalCoefs;
    }
    catch (Exception e)
    {
      throw e;
    }

  }
  
  /**
   * Builds an IN list of named placeholders numbered from 1 and binds each target value to its
   * number. Example: YES and NO give IN(:target_value_1,:target_value_2) with 1 bound to YES and 2
   * to NO. The first element's type decides the binding for all: strings use setStringAtName, and
   * every other element is cast to BigDecimal, so other numeric types throw ClassCastException.
   */
  private void prepareTotalCountCoefficientsClassificationQuery(Connection conn, SQLHelper hlp, String userName,
                                                                String modelName,
                                                                List<Object> list)
    throws Exception
  {
    String _tempSql = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION;
    
    // map each target value to the index of its bind parameter
    HashMap<Object, Integer> mapColl = new HashMap<Object, Integer>();
    boolean isString = list.get(0) instanceof String;

    String target_value_set = "";
    boolean first = true;
    int count = 0;
    for (Object trgt_value : list)
    {
      ++count;
      if (first)
        first = false;
      else
        target_value_set += ",";

      String paramName = "target_value_" + String.valueOf(count);

      target_value_set += ":" + paramName;

      // put the target value in the map.
      mapColl.put(trgt_value, count);
    }

    // replace the where clause
    _tempSql = StringUtils.getReplacedString(_tempSql, "<target_values>", target_value_set);

    hlp.opstmt = (OraclePreparedStatement)conn.prepareStatement(_tempSql);

    // The model name is bound, so the combined name is built with the flag false.
    hlp.opstmt.setStringAtName("model_name_param",
                               Model.getCombinedUserNameModelName(userName, modelName, false));

    // now loop again over this collection
    if (isString)
    {
      for (Map.Entry<Object, Integer> e : mapColl.entrySet())
      {
        String paramName = "target_value_" + e.getValue().toString();
        String value = e.getKey().toString();
        hlp.opstmt.setStringAtName(paramName, value);
      }
    }
    else
    {
      for (Map.Entry<Object, Integer> e : mapColl.entrySet())
      {
        String paramName = "target_value_" + e.getValue().toString();
        BigDecimal bdValue = (BigDecimal) e.getKey();
        hlp.opstmt.setBigDecimalAtName(paramName, bdValue);
      }
    }
  }  
  
  /**
   * Embeds the class list as literals: when the first element is a String every value is escaped
   * and quoted, otherwise each value must pass numericLiteral. Example: YES and NO give
   * IN('YES','NO'), and 1 and 0 give IN(1,0).
   */
  private String prepareTotalCountCoefficientsClassificationQueryOLD(String userName, String modelName, List<Object> list)
    throws Exception
  {
    String _tempSql = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION_OLD;
    boolean isString = list.get(0) instanceof String;
    // replace model username and model name strings
    String query = StringUtils.getReplacedString(_tempSql, "<model_name>",
                                                 "'" + Model.getCombinedUserNameModelName(userName, modelName, true) + "'");

    String target_value_set = "";
    boolean first = true;

    for (Object trgt_value : list)
    {

      if (first)
        first = false;
      else
        target_value_set += ",";

      if (isString)
        target_value_set +=
            "'" + StringUtils.escapeSingleQuotesForSQL(trgt_value.toString()) +
            "'";
      else
        target_value_set += numericLiteral(trgt_value);

    }
    // replace the where clause
    query = StringUtils.getReplacedString(query, "<target_values>", target_value_set);
    return query;
  }

  /**
   * Only the model name is embedded, inside quotes, with the flag true.
   */
  private String prepareTotalCountCoefficientsRegressionQueryOLD(String userName, String modelName)
    throws Exception
  {
    String query = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION_OLD;
    
    // replace model username and model name strings
    query = StringUtils.getReplacedString(query, "<model_name>", "'" + Model.getCombinedUserNameModelName(userName, modelName, true) + "'");

    // done
    return query;
  }
  
  /**
   * Prepares the regression aggregate on the helper; the caller runs it with
   * invokeCoefficientsStatisticsQuery.
   */
  private void prepareTotalCountCoefficientsRegressionQuery(Connection conn, SQLHelper hlp, String userName,
                                        String modelName)
    throws Exception
  {
    // Build SQL
    String queryString = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION;

    hlp.opstmt = (OraclePreparedStatement)conn.prepareStatement(queryString);

    // Set the parameters
    hlp.opstmt.setStringAtName("model_name_param",
                               Model.getCombinedUserNameModelName(userName,
                                                                  modelName,
                                                                  false));
  }
  
  /**
   * An aggregate without GROUP BY always returns one row, so the count is read from it; the zero
   * default applies only if no row arrives.
   */
  private Integer invokeTotalCountCoefficientsQuery(Connection conn, String queryString)throws Exception
  {
    Integer totalCount = new Integer(0);
    SQLHelper hlp = new SQLHelper();
    try
    {
      hlp.stmt = conn.createStatement();
      hlp.rs = hlp.stmt.executeQuery(queryString);
      if (hlp.rs.next())
      {
        totalCount = new Integer(hlp.rs.getInt("TOTAL_COEFFICIENTS"));        
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return totalCount;
  }
  
  /**
   * Same reading rule as the method above, applied to the text of the non-binary classification
   * count.
   */
  private Integer invokeTotalCountCoefficientsQueryOLD(Connection conn, String queryString)throws Exception
  {
    Integer totalCount = new Integer(0);
    SQLHelper hlp = new SQLHelper();
    try
    {
      hlp.stmt = conn.createStatement();
      hlp.rs = hlp.stmt.executeQuery(queryString);
      if (hlp.rs.next())
      {
        totalCount = new Integer(hlp.rs.getInt("TOTAL_COEFFICIENTS"));        
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return totalCount;
  }

  /**
   * Returns a map with TOTAL_COEFFICIENTS as an Integer and MAXIMUM_ABS_COEFFICIENT_VALUE as a
   * Double. The binary retry does not negate anything, since neither the count nor the largest
   * absolute value changes with sign.
   */
  public HashMap getCoefficientStatistics(Connection conn, String userName, String modelName, List<Object> targetValues, FilterSetting filterCriteria) 
    throws Exception
  {
    assert (targetValues != null) : "Must provide a non null collection of target values.";
    assert (targetValues != null && targetValues.size() > 0) : "Must provide at least one target value";

    HashMap map;
    SQLHelper hlp = new SQLHelper();
    try
    {
      if (filterCriteria.isBinaryClassModel())
      {
        prepareTotalCountCoefficientsClassificationQuery(conn, hlp, userName, modelName, targetValues);
        map = invokeCoefficientsStatisticsQuery(hlp);
        if(((Integer)map.get("TOTAL_COEFFICIENTS")).intValue() == 0)
        {
          ArrayList<Object> nonSeletedList = new ArrayList<Object>();
          nonSeletedList.add(filterCriteria.getNonSelectedBinaryClassValue());
          // The helper closed by the first invoke receives a fresh statement for the retry.
          prepareTotalCountCoefficientsClassificationQuery(conn, hlp, userName, modelName, nonSeletedList);
          map = invokeCoefficientsStatisticsQuery(hlp);
        }
      }
      else
      {
       
        prepareTotalCountCoefficientsClassificationQuery(conn, hlp, userName, modelName, targetValues);
        map = invokeCoefficientsStatisticsQuery(hlp);
      }
      
      return map; 
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Statistics over all coefficients of the model, with no class restriction.
   */
  public HashMap getCoefficientStatistics(Connection conn, String userName, String modelName) 
    throws Exception
  {
    HashMap map;
    SQLHelper hlp = new SQLHelper();
    try
    {
      prepareTotalCountCoefficientsRegressionQuery(conn, hlp, userName, modelName);
      map = invokeCoefficientsStatisticsQuery(hlp);
      
      return map; 
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Executes the prepared aggregate and closes the helper. When the classes have no coefficients,
   * COUNT gives 0 and the max is SQL NULL, which getDouble turns into 0.0, so both keys are always
   * present with numeric values.
   */
  private HashMap invokeCoefficientsStatisticsQuery(SQLHelper hlp) 
    throws Exception
  {
    HashMap map = new HashMap();
    try
    {
      hlp.rs = hlp.opstmt.executeQuery();      
      if (hlp.rs.next())
      {
        map.put("TOTAL_COEFFICIENTS", new Integer(hlp.rs.getInt("TOTAL_COEFFICIENTS")));
        map.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(hlp.rs.getDouble("MAXIMUM_ABS_COEFFICIENT_VALUE")));
      }
      else
      {
        map.put("TOTAL_COEFFICIENTS", new Integer(0));
        map.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(0.0));
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return map;
  }
  
  /**
   * Same map as above, built from plain statement text instead of a prepared statement.
   */
  private HashMap invokeCoefficientsStatisticsQueryOLD(Connection conn, String queryString) 
    throws Exception
  {
    HashMap map = new HashMap();
    SQLHelper hlp = new SQLHelper();
    try
    {
      hlp.stmt = conn.createStatement();
      hlp.rs = hlp.stmt.executeQuery(queryString);
      if (hlp.rs.next())
      {
        map.put("TOTAL_COEFFICIENTS", new Integer(hlp.rs.getInt("TOTAL_COEFFICIENTS")));
        map.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(hlp.rs.getDouble("MAXIMUM_ABS_COEFFICIENT_VALUE")));
      }
      else
      {
        map.put("TOTAL_COEFFICIENTS", new Integer(0));
        map.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(0.0));
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return map;
  }

  /**
   * Reads the global detail name and value pairs sorted by name; the model name is embedded in
   * quotes with the flag true.
   */
  @Override
  public Vector<GLMModelDetailsRowData> getGlobalDetails(Connection conn, String userName, String modelName)
    throws Exception
  {
    Vector<GLMModelDetailsRowData> globalDetails = new Vector<GLMModelDetailsRowData>();
  
    SQLHelper hlp = new SQLHelper();
    try
    {
      // Build SQL
      String queryString =
        "SELECT \n" +
        "     global_detail_name,\n" +
        "     global_detail_value\n" +
        "   FROM TABLE(dbms_data_mining.get_model_details_global('" + Model.getCombinedUserNameModelName(userName, modelName, true) + "'))\n" +
        "   order by global_detail_name";
    
      hlp.stmt = conn.createStatement();
      hlp.stmt.setFetchSize(1000);
      hlp.rs = hlp.stmt.executeQuery(queryString);
      
      String gdName;
      GLMModelDetailsRowData gdRow;
      Object gdVal;
      
      while (hlp.rs.next())
      {
        gdName = hlp.rs.getString("global_detail_name");
        
        gdRow = new GLMModelDetailsRowData(gdName);
        
        // These two details are stored as 0 or 1 and become Boolean.FALSE for 0 and Boolean.TRUE
        // for any other value; every other detail is read as a Double, so a NULL value becomes
        // 0.0.
        if( gdName.equalsIgnoreCase("MODEL_CONVERGED") || gdName.equalsIgnoreCase("VALID_COVARIANCE_MATRIX") )
        {
          int v = hlp.rs.getInt("global_detail_value");
          if( v == 0 )
            gdVal = Boolean.FALSE;
          else
            gdVal = Boolean.TRUE;
        }
        else
        {
          gdVal = hlp.rs.getDouble("global_detail_value");
        }
          
        gdRow.setValue(gdVal);
        
        globalDetails.add(gdRow);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return globalDetails;
  }

  /**
   * Returns a two-element array holding the smallest and largest coefficient, standardized where
   * available, excluding the intercept. The model name is upper-cased before being combined,
   * unlike the other methods here. NULL aggregates become 0.0, so a model with no named
   * coefficients gives 0.0 and 0.0. Any exception is printed and the method returns null rather
   * than throwing.
   */
  public Double[] getMinMaxValue(Connection conn, String userName,String modelName)
  {
    SQLHelper  hlp = new SQLHelper();
    Double[] minMax = null;
    String _queryString = QUERY_MIN_MAX;
    _queryString = StringUtils.getReplacedString(_queryString, "<model_name>",
                                                                    "'" + Model.getCombinedUserNameModelName(userName, modelName.toUpperCase(), true) +
                                                                    "'");

    try
    {
      hlp.stmt = conn.createStatement();
      hlp.rs = hlp.stmt.executeQuery(_queryString);

      if (hlp.rs.next())
      {
        minMax = new Double[2];
        minMax[0] = hlp.rs.getDouble("minimum_coefficient");
        minMax[1] = hlp.rs.getDouble("maximum_coefficient");        
      }

    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
    finally
    {
      hlp.close();
      hlp = null;
    }
    return minMax;
  }

  /**
   * Only binary models are handled; for any other model the result is an empty vector.
   */
  public Vector<CoefficientRowData> getPropensities(Connection conn,
                                                String userName,
                                                String modelName,
                                                FilterSetting setting)
      throws Exception
  {
      Vector<CoefficientRowData> coeffs = new Vector<CoefficientRowData>();
      
      try
      {
          if ( setting.isBinaryClassModel() )
          {                      
              coeffs = invokeCompareQuery(conn, prepareBinaryPropensitiesSQL(userName, modelName, setting, false));
          }          
      }
      catch ( Exception e )
      {
          throw e;
      }
      
      return coeffs;
  }

  /**
   * Returns null for non-binary models, since no count query is run.
   */
  public Integer getTotalCountPropensities(Connection conn,
                                           String userName,
                                           String modelName,
                                           FilterSetting setting) throws Exception
  {
      Integer totalCount = null;
      
      try
      {
          if ( setting.isBinaryClassModel() )
          {                      
              totalCount = invokeCompareCountQuery(conn, prepareBinaryPropensitiesSQL( userName, modelName, setting, true ) );
          }          
      }
      catch ( Exception e )
      {
          throw e;
      }
      
      return totalCount;
  }    
  
  /**
   * Fills QRY_ALL_PROPENSITIES for the setting's two target values. When countOnly is true the
   * outer select becomes a count and the row limit is dropped; otherwise rows are limited by the
   * fetch size.
   */
  private String prepareBinaryPropensitiesSQL(String userName,
                                              String modelName,
                                              FilterSetting setting,
                                              boolean countOnly)
  throws Exception
  {
      String ajaxQuery = QRY_ALL_PROPENSITIES; 
      
      try
      {
          StringBuilder _where_clause = null;
          StringBuilder _posttag = null;
          StringBuffer _order = new StringBuffer();
          StringBuilder _rownum = new StringBuilder();
          Vector<CoefficientWhereSpec> _whereSpecs = null;
          Vector<CoefficientSortSpec> _sortSpecs = null;
          Double _maxCoefficient = null;        
          Double _minCoefficient = null;
          String query = null;
          String _modelName, _userName;

          _modelName = modelName;
          _userName = userName;
        
          if( setting != null )
          {
              if ( setting.isUseFilterSpecification() )
              {
                  BigDecimal maxCoefficient = setting.getMaxCoefficient();
                  if ( maxCoefficient != null )
                  {
                      _maxCoefficient = new Double(maxCoefficient.doubleValue());
                  }
              
                  BigDecimal minCoefficient = setting.getMinCoefficient();
                  if ( minCoefficient != null )
                  {
                      _minCoefficient = new Double(minCoefficient.doubleValue());
                  }
                  
                  _whereSpecs = setting.getWhereSpecification();
                  
              }
              // Only the setting's absolute flag decides whether the range limits below compare
              // abs(t.coefficient) or the raw value.
              Boolean isAbsolute = setting.getFilterAndSortByAbsolute();         
              _sortSpecs = setting.getSortSpecification();
            
              // set min/max coefficient
              if ( _maxCoefficient != null )
              {
                  if(_where_clause == null)
                      _where_clause = new StringBuilder(" WHERE ");

                  if(isAbsolute != null  && isAbsolute.booleanValue())
                      _where_clause.append(" abs(t.coefficient) <= " + _maxCoefficient);
                  else
                      _where_clause.append(" t.coefficient <= " + _maxCoefficient);
              }
              
              if ( _minCoefficient != null )
              {
                  if(_where_clause == null)
                      _where_clause = new StringBuilder(" WHERE ");
                  else
                      _where_clause.append(" AND ");  

                  if(isAbsolute != null  && isAbsolute.booleanValue())
                      _where_clause.append(" abs(t.coefficient) >= " + _minCoefficient );
                  else
                      _where_clause.append(" t.coefficient >= " + _minCoefficient );              
              }
              
              // set row limit
              if(setting.getFetchSize() > 0)
              {
                  // The limit is embedded in the outer wrapper, so it applies after ordering.
                  _rownum.append(" WHERE rownum <= " + setting.getFetchSize());
              }
              
              // set ORDER BY
              if ( _sortSpecs != null && _sortSpecs.size() > 0 )
              {
                  // loop over sort specs to assemble order
                  _order.append("order by ");
                  Iterator<CoefficientSortSpec>spItr = _sortSpecs.iterator();
                  
                  while(spItr.hasNext())
                  {
                      CoefficientSortSpec sp = spItr.next();
                      if( sp.isUseIt() )
                      {
                          // Only a sort on coefficient is wrapped in ABS when absolute sorting is
                          // on; other names are quoted as they are and must match aliases visible
                          // where the order placeholder sits.
                          if(sp.getAttributeName().equals("coefficient"))
                          {
                              if ( setting.getFilterAndSortByAbsolute())
                              {
                                  _order.append("ABS(" + quoteIdentifier(sp.getAttributeName()) + ") ");
                              }
                              else
                              {
                                  _order.append(quoteIdentifier(sp.getAttributeName()) + " ");
                              }
                          }    
                          else    
                          {
                              _order.append(quoteIdentifier(sp.getAttributeName()) + " ");                  
                          }
                          
                          if(sp.isAscending())
                          {    
                              _order.append("ASC ");
                          }
                          else
                          {
                              _order.append("DESC NULLS LAST ");  
                          }
                          
                          if(spItr.hasNext())
                          {
                              _order.append(",");  
                          }
                      }      
                  }
          
                  // remove any commas that may be at the end of the order buffer
                  if( _order.substring(_order.length()-1, _order.length()).equalsIgnoreCase(",") )
                      _order.setLength(_order.length()-1);
                  if ( _order.toString().equals("order by ") )
                      _order.setLength(0);
              }
          
              // Name filters become a WHERE on the pivoted result, so they act on the quoted
              // aliases after the two classes are combined.
              if ( _whereSpecs != null && _whereSpecs.size() > 0 )
              {
                  // loop over filter specs to assemble where clause
                  
                  for (Iterator iter = _whereSpecs.iterator(); iter.hasNext(); )
                  {        
                      CoefficientWhereSpec _filterSpec = (CoefficientWhereSpec)iter.next();
                      if( _filterSpec.isUseIt() )
                      {
                          if (_posttag == null)
                              _posttag = new StringBuilder(" WHERE ");
                          else
                              _posttag.append(" AND ");
                          
                          _posttag.append(quoteIdentifier(_filterSpec.getLeftSideObject()) + " ");
                          
                          switch(_filterSpec.getCondition())
                          {
                              case 1:
                                  _posttag.append(" LIKE ");
                                  break;
                          
                              case 2:
                                  _posttag.append(" NOT LIKE ");
                                  break;
                          
                              default:
                                  _posttag.append(" LIKE ");
                                  assert false : "Unrecognized Where Action: " + _filterSpec.getCondition();                        
                          }
                          _posttag.append("'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(_filterSpec.getRightSideObject())) + "%' ");
                      }
                  }
              }
          }

          // replace model username and model name strings
          query = StringUtils.getReplacedString(ajaxQuery, "<model_name>", Model.getCombinedUserNameModelName(_userName, _modelName, true));
        
          // Both target values must be non-null. A numeric first target embeds both values after
          // numericLiteral validation; otherwise both are escaped and quoted.
          if ( setting.getTargetValue() instanceof Number )
          {            
              query = StringUtils.getReplacedString(query, "<target_value_one>", numericLiteral(setting.getTargetValue()));
              query = StringUtils.getReplacedString(query, "<target_value_two>", numericLiteral(setting.getSecondTargetValue()));
          }
          else
          {
              query =StringUtils.getReplacedString(query, "<target_value_one>","'"+ StringUtils.escapeSingleQuotesForSQL(setting.getTargetValue().toString())+"'");
              query =StringUtils.getReplacedString(query, "<target_value_two>","'"+ StringUtils.escapeSingleQuotesForSQL(setting.getSecondTargetValue().toString())+"'");
          }

          // An empty range clause is replaced with a space so the placeholder leaves nothing
          // behind.
          if ( _where_clause == null )
              _where_clause = new StringBuilder(" ");
        
          // replace wheres and order and fetch size
          query = StringUtils.getReplacedString(query, "<where_clause>", _where_clause.toString());
          query = StringUtils.getReplacedString(query, "<where_clause_like>", _posttag == null ? "" : _posttag.toString());
          query = StringUtils.getReplacedString(query, "<order>", _order.toString());
                
          // With ABS the total is |c1|+|c2|; without it the placeholder becomes a space and the
          // raw values are added. Example: c1=-0.3 and c2=0.2 give 0.5 with ABS and -0.1 without.
          if(setting.getFilterAndSortByAbsolute())
              query = StringUtils.getReplacedString(query, "<ABSOLUTE_VALUE>", "ABS");
          else
              query = StringUtils.getReplacedString(query, "<ABSOLUTE_VALUE>", " ");
      
          // The count keeps the filters but drops the row limit, so it reports every match instead
          // of at most the fetch size.
          if(countOnly)
          {
              query = StringUtils.getReplacedString(query, "<COUNT_ONLY>", "COUNT(*) TOTAL_PROPENSITIES");
              query = StringUtils.getReplacedString(query, "<rownum>", " ");
          }
          else
          {
              query = StringUtils.getReplacedString(query, "<COUNT_ONLY>", "*");
              query = StringUtils.getReplacedString(query, "<rownum>", _rownum.toString());
          }
          return query;
      }
      catch (Exception e)
      {
          throw e;
      }
  }
  
  /**
   * Reads the two propensity columns as BigDecimal so that a class with no value stays null
   * instead of turning into 0.0 as getDouble would.
   */
  private Vector<CoefficientRowData> invokeCompareQuery(Connection conn, String queryString) throws Exception
  {
  Vector<CoefficientRowData> coefficients = new Vector<CoefficientRowData>();
  SQLHelper hlp = new SQLHelper();
  try
  {
      hlp.stmt = conn.createStatement();
      hlp.stmt.setFetchSize(1000);
      hlp.rs = hlp.stmt.executeQuery(queryString);

      String attributeNameSubname = null;
      String attributeValue = null;
    
      while (hlp.rs.next())
      {
          attributeNameSubname = hlp.rs.getString("attribute_name_subname");
          // The intercept row has a null name and gets the localized intercept label.
          if ( attributeNameSubname == null )
              attributeNameSubname = "<" + CoefficientsLrb.get("INTERCEPT_NAME") + ">";

          attributeValue = hlp.rs.getString("attribute_value");
          // null string attribute_values
          if ( attributeValue == null )
              attributeValue = "NULL";

          BigDecimal bdTargetOne = hlp.rs.getBigDecimal(PROPENSITY_TARGET_ONE);
          BigDecimal bdTargetTwo = hlp.rs.getBigDecimal(PROPENSITY_TARGET_TWO);
          coefficients.add(new CoefficientRowData(attributeNameSubname, attributeValue,bdTargetOne!=null ? Double.valueOf(bdTargetOne.doubleValue()) : null, bdTargetTwo!=null? Double.valueOf(bdTargetTwo.doubleValue()) : null));  
      }
  }
  catch (Exception e)
  {
      throw e;
  }
  finally
  {
      hlp.close();
      hlp = null;
  }
  return coefficients;
  }

  /**
   * COUNT without GROUP BY always yields one row, so the first row is read for TOTAL_PROPENSITIES.
   */
  private Integer invokeCompareCountQuery(Connection conn, String queryString) throws Exception
  {
      Integer totalCount = null;
      SQLHelper hlp = new SQLHelper();
      
      try
      {
          hlp.stmt = conn.createStatement();
          hlp.rs = hlp.stmt.executeQuery(queryString);
          
          hlp.rs.next();
          totalCount = new Integer(hlp.rs.getInt("TOTAL_PROPENSITIES")); 
      }
      catch (Exception e)
      {
          throw e;
      }
      finally
      {
          hlp.close();
          hlp = null;
      }
      
      return totalCount;
  }
}

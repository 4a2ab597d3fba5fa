/*
 * Builds Oracle SQL for the coefficients, biases and propensities of an SVM mining model by
 * filling placeholder tokens in fixed query templates. It runs that SQL over a JDBC Connection and
 * maps the rows into CoefficientRowData, SVMBiasRowData, counts or a statistics map. Each public
 * method picks a prepare* builder by model kind (classification, binary or multi-class,
 * regression, anomaly) and passes the finished SQL to a matching invoke* reader, which opens a
 * statement through an SQLHelper and closes it in finally. The builders read sort, LIKE,
 * numeric-range, item and row-limit settings from a FilterSetting. For binary models, a query that
 * comes back empty is retried against the other class. The class has no instance fields, so calls
 * share no state.
 */
package oracle.dmt.dataminer.server.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.coefficients.CoefficientsLrb;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;

/**
 * SVMModelDetailsImpl implements methods to retrieve model details for:
 * model details Coefficients
 */

public class SVMModelDetailsImpl implements SVMModelDetails 
{
    
  /**
   * Template for one class's coefficients, filled by prepareCoefficientSQL. The innermost select
   * joins each model detail row with the rows of its attribute_set and emits the coefficient
   * through <coefficient_value>, which may be negated. <model_name> already sits inside quotes.
   * The CASE builds the display name: attribute COLOR with subname RED becomes "COLOR.RED", and
   * AGE with no subname stays "AGE". <where_condition> filters on those aliases one level out.
   * <order> sorts inside the layer that <rownum> limits, because Oracle assigns ROWNUM before
   * ORDER BY at the same level, so the limit keeps the top sorted rows.
   */
  private static final String QRY_CLASSIFICATION_COEFFICIENTS =         "SELECT * FROM ( \n"+
           "SELECT * FROM ( \n"+
           "  SELECT \"attribute_name_subname\", \"attribute_name\", \"attribute_value\", \"coefficient\" from  \n"+
           "      (SELECT CASE WHEN r.attribute_subname IS NOT NULL THEN \n"+
           "                       r.attribute_name || '.' ||  r.attribute_subname \n"+
           "                  ELSE r.attribute_name \n"+
           "       END \"attribute_name_subname\", \n"+
           "       r.attribute_name \"attribute_name\", \n"+
           "       r.attribute_value \"attribute_value\",  \n"+
           "       r.coefficient \"coefficient\" \n"+
           "  FROM (SELECT t.class, s.attribute_name, s.attribute_subname, s.attribute_value, <coefficient_value> \n"+
           "    FROM TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t, \n"+
           "   TABLE(t.attribute_set) s \n"+
           "     <internal_where_clause> \n"+
           " ) r  ) \n"+
           "  <where_condition> ) <order> \n"+
           ") <rownum> \n";
           
  /**
   * Regression version of the coefficient template. It has no class filter; the numeric range is
   * spliced in through <where_key_word>, <and2> and <and3>, which prepareRegressionCoefficientSQL
   * fills so that the WHERE and the AND between the two bounds appear only when they are needed.
   */
  private static final String QRY_REGRESSION_COEFFICIENTS =             "SELECT * FROM ( \n"+
           "SELECT * FROM ( \n"+
           "  SELECT \"attribute_name_subname\", \"attribute_name\", \"attribute_value\", \"coefficient\" from  \n"+
           "      (SELECT CASE WHEN r.attribute_subname IS NOT NULL THEN \n"+
           "                       r.attribute_name || '.' ||  r.attribute_subname \n"+
           "                  ELSE r.attribute_name \n"+
           "       END \"attribute_name_subname\", \n"+
           "       r.attribute_name \"attribute_name\", \n"+
           "       r.attribute_value \"attribute_value\",  \n"+
           "       r.coefficient \"coefficient\" \n"+
           "  FROM (SELECT t.class, s.attribute_name, s.attribute_subname, s.attribute_value, <coefficient_value> \n"+
           "    FROM TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t, \n"+
           "   TABLE(t.attribute_set) s \n"+
           "  <where_key_word> <and2> <and3> ) r )\n"+
           "  <where_condition> ) <order> \n"+
           ") <rownum> \n";

    /**
     * Class filter spliced into QRY_CLASSIFICATION_COEFFICIENTS_ALL. prepareCoefficientSQL
     * declares a local of the same name, so only prepareCoefficientSQLAll reads this field.
     */
    private static final String _TARGET_CONDITION = "  WHERE t.class = <target_value> \n";

    /**
     * Item-picker template: it lists attribute names and values without coefficients. <model_name>
     * is not quoted here, so the builder adds the quotes. <select_stmt> and <group_by> switch
     * between a plain row list and one row per distinct name. <target_condition> restricts the
     * rows to a class, and <name_filter_condition> applies LIKE filters on the aliased columns.
     */
    private static final String QRY_CLASSIFICATION_COEFFICIENTS_ALL = "SELECT * FROM ( \n"+
             "SELECT * FROM ( \n"+
             "SELECT \n"+
             "<select_stmt>\n"+
             "\tfrom ( \tSELECT CASE WHEN r.attribute_subname IS NOT NULL THEN \n"+
             "\t      r.attribute_name || '.' ||  r.attribute_subname \n"+
             "\t     ELSE r.attribute_name \n"+
             "\t     END \"attribute_name_subname\", \n"+
             "\t  r.attribute_name \"attribute_name\", \n"+
             "\t  r.attribute_value \"attribute_value\" \n"+
             "  FROM (SELECT t.class, s.attribute_name, s.attribute_subname, s.attribute_value \n"+
             "    FROM TABLE(dbms_data_mining.get_model_details_svm(<model_name>)) t, \n"+
             "   TABLE(t.attribute_set) s \n"+
             "<target_condition> ) r ) \n"+
             "<name_filter_condition><group_by>) <order> \n"+
             ") <rownum> \n";

  /**
   * Binary propensity template. The PIVOT turns the per-class rows of one attribute into a single
   * row, with c1 holding the coefficient of the first target and c2 that of the second. Whichever
   * of c1 and c2 is larger goes into its own propensity column, and the other column becomes null.
   * Example: c1=0.8 and c2=0.3 give propensity_target_one=0.8, propensity_target_two=null and
   * propensity_target=1.1. <COUNT_ONLY> turns the whole query into a row count, and
   * <ABSOLUTE_VALUE> optionally wraps the sum in ABS.
   */
  private static final String QRY_ALL_PROPENSITIES_BINARY = "SELECT <COUNT_ONLY> FROM (\n"+
          "SELECT * FROM (\n"+
          "SELECT * FROM (\n"+
          "  SELECT \"target\",\n"+
          "       NVL2( attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\", \n"+
          "       attribute_name  \"attribute_name\", \n"+
          "        \"attribute_value\", \n"+
          "        case when (c1 is not null) AND (c2 is not null) AND (c1 > c2) then c1 \n"+
          "             when (c2 is null) then c1 \n"+
          "             else null \n"+
          "        end \"propensity_target_one\",\n"+
          "        case when (c2 is not null) AND (c1 is not null) AND (c2 > c1) then c2 \n"+
          "             when (c1 is null) then c2 \n"+
          "             else null \n"+
          "       end \"propensity_target_two\",\n"+
          "       <ABSOLUTE_VALUE>(  nvl(c1, 0)  +  nvl(c2,0) ) \"propensity_target\"\n"+
          "  FROM (\n"+
          "    SELECT t.class \"target_attribute_value\", t.class \"target\", \n"+
          "           s.attribute_name, s.attribute_subname, s.attribute_value \"attribute_value\", \n"+
          "           s.coefficient \"coefficient\" \n"+
          "   FROM \n"+
          "     TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t, \n"+
          "     TABLE(t.attribute_set) s   \n"+
          "   <where_clause> \n"+
          "  )\n"+
          "  pivot(max(\"coefficient\") FOR \"target_attribute_value\" IN (<target_value_one> c1, <target_value_two> c2 ) )   where c1 is not null or c2 is not null \n"+
          ") <where_clause_like> \n"+
          ") <order> \n"+
          ") <rownum> \n";
 

  /**
   * Multi-class propensity template: it normalises the two pivoted coefficients against each
   * other. Example: c1=3 and c2=1 give one=(3-1)/(3+1)=0.5. c1=2 and c2=-2 give one=2/(2+2)=0.5.
   * c1=-1 and c2=-3 give one=-1*(2)/(1+3)=-0.5. In each of these the other side is null. Ties, and
   * any case with a zero coefficient on both sides present, match no branch and yield null on both
   * sides. propensity_target adds the two sides, taking the absolute value of each when
   * <ABSOLUTE_VALUE> is ABS.
   */
  private static final String QRY_ALL_PROPENSITIES_MULTI = "SELECT <COUNT_ONLY> FROM (\n"+
             "SELECT * FROM (\n"+
             "SELECT \"attribute_name_subname\", \"attribute_name\", \"attribute_value\", \"propensity_target_one\", \"propensity_target_two\", \n"+
             "  ((nvl(<ABSOLUTE_VALUE>(\"propensity_target_one\"), 0.0) + nvl(<ABSOLUTE_VALUE>(\"propensity_target_two\"), 0.0) ) ) \"propensity_target\" \n"+
             "FROM ( \n"+
             "SELECT \"attribute_name_subname\", \"attribute_name\", \"attribute_value\",  \n"+
             "       case  \n"+
             "         when c1 > 0 and c2 > 0 and c1 > c2 then (c1-c2)/(c1+c2) \n"+
             "         when c1 > 0 and c2 < 0 and c1 > c2 then (c1)/(c1+abs(c2)) \n"+
             "         when c1 < 0 and c2 < 0 and c1 > c2 then -1.0 * (c1-c2)/(abs(c1)+abs(c2)) \n"+
             "         when (c2 is null) and (c1 is not null) then c1  \n"+
             "         else null \n"+
             "       end \"propensity_target_one\", \n"+
             "       case  \n"+
             "         when c1 > 0 and c2 > 0 and c2 > c1 then (c2-c1)/(c1+c2)   \n"+
             "         when c2 > 0 and c1 < 0 and c2 > c1 then (c2)/(abs(c1)+c2) \n"+
             "         when c1 < 0 and c2 < 0 and c2 > c1 then -1.0 * (c2-c1)/(abs(c1)+abs(c2)) \n"+
             "         when (c1 is null) and (c2 is not null) then c2 \n"+
             "         else null \n"+
             "       end \"propensity_target_two\" \n"+
             "  FROM ( \n"+
             "    SELECT t.class \"target_attribute_value\",  \n"+
             "           NVL2( attribute_subname, attribute_name || '.' || attribute_subname, attribute_name) \"attribute_name_subname\",  \n"+
             "           s.attribute_name \"attribute_name\", s.attribute_value \"attribute_value\", s.coefficient \"coefficient\" \n"+
             "    FROM TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t, TABLE(t.attribute_set) s \n"+
             "    <where_clause> \n"+
             "  )\n"+
             "   pivot(max(\"coefficient\") FOR \"target_attribute_value\" IN (<target_value_one> c1, <target_value_two> c2 ) ) \n"+
             "  <where_clause_like> \n"+
             ")\n"+
             ") <order> \n"+
             ") <rownum> \n";
             
  /**
   * Counts the coefficients and finds the largest absolute coefficient for a list of classes.
   * <target_values> must be a comma-separated list of SQL literals, and <model_name> gets its
   * quotes from the builder.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION = "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n"+
             "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n"+
             "   FROM TABLE(dbms_data_mining.get_model_details_svm(<model_name>)) t, \n"+
             "   TABLE(t.attribute_set) s \n"+
             "   WHERE t.class IN(<target_values>)  ";
             
  /**
   * Same statistics as the classification query but over every row of the model, with no class
   * filter.
   */
  private static final String QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION =             
             "SELECT COUNT(*) TOTAL_COEFFICIENTS, \n"+
             "   max(abs(coefficient))MAXIMUM_ABS_COEFFICIENT_VALUE \n"+
             "   FROM TABLE(dbms_data_mining.get_model_details_svm(<model_name>)) t, \n"+
             "   TABLE(t.attribute_set) s ";

  /**
   * Largest absolute coefficient over every class of the model, used by getAbsMaxValue. The model
   * name is already quoted in this template.
   */
  static String QUERY_MIN_MAX = "SELECT  MAX(abs(coefficient)) maximum_value \n"+
                "FROM TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t, TABLE(t.attribute_set) s";

  /**
   * Returns the WHERE text for the innermost query of QRY_CLASSIFICATION_COEFFICIENTS. The class
   * test comes first and the extra fragments, each expected to start with " AND", follow.
   * targetValue must already be escaped for single quotes.
   */
  private static String createInternalWhereClause(FilterSetting filterSetting, String targetValue, String _SQL_WHERE1, String _SQL_WHERE2, String _SQL_WHERE3)
  {
    String whereClause=null;
    StringBuilder buffer=null;
    {
      String temp=null;
      // Whether the text is quoted depends on the type of the FilterSetting's own target value,
      // not on the string passed in. So a fallback call for the other binary class is quoted the
      // same way as the selected class.
      if(null!=filterSetting.getTargetValue())
      {
        buffer=new StringBuilder();
        if(filterSetting.getTargetValue() instanceof Number)
        {
          temp = StringUtils.getReplacedString(" t.class = <target_value>", "<target_value>", targetValue);
        }
        else
        {
          // Example: a non-numeric target YES gives "   WHERE  t.class = 'YES'", and a numeric
          // target 1 gives "t.class = 1" with no quotes.
          targetValue="'"+targetValue+"'";
          temp = StringUtils.getReplacedString(" t.class = <target_value>", "<target_value>", targetValue);
        }
        buffer.append("   WHERE ");
        buffer.append(temp);
      }
    }
    
    // A null fragment is skipped, but an empty string still creates the buffer. That is why a call
    // with no target and only empty fragments ends with an empty buffer rather than a null one.
    if( _SQL_WHERE1 != null )
    {
        if( buffer == null ){
            buffer = new StringBuilder();
        }
        buffer.append( _SQL_WHERE1 );
    }
    if( _SQL_WHERE1 != null){
        if( buffer == null){
            buffer = new StringBuilder();
        }
        buffer.append( _SQL_WHERE1 );
    }
    if( _SQL_WHERE2 != null){
        if( buffer == null ){
            buffer = new StringBuilder();
        }
        buffer.append( _SQL_WHERE2 );
    }
    if( _SQL_WHERE3 != null){
        if( buffer == null){
            buffer = new StringBuilder();
        }
        buffer.append( _SQL_WHERE3 );
    }
    
    // With no class test, a non-empty buffer starts with " AND ...", so "WHERE 1 = 1" is put in
    // front to keep the SQL valid. Example: no target and a maximum of 0.5 give "   WHERE 1 = 1
    // AND s.coefficient <= 0.5". An empty buffer yields "".
    whereClause = (buffer==null) ? "" : ((null==filterSetting.getTargetValue() && buffer.length() > 0) ? "   WHERE 1 = 1 " + buffer.toString() : buffer.toString());
    buffer=null;

    return whereClause;
  }
  
  /**
   * To invoke item picker query for SVM Model
   * @param conn
   * @return Vector - a vector of CoefficientRowData type
   * @throws Exception
   */
  private Vector<CoefficientRowData> invokeItemPickerQuery(Connection conn, String SQL) throws Exception 
  { 
    // Reads item-picker rows, which have a label and a value but no coefficient, so both weight
    // slots of CoefficientRowData are passed as null.
    Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
    SQLHelper sqlHelper=new SQLHelper();
    String coefficientLabel=null;
    String coefficientValue=null;
    CoefficientRowData anItem=null;
    //
    try 
    {
       sqlHelper.stmt =  conn.createStatement();
       // Fetches rows in batches of 1000 to cut round trips for models with many attributes.
       sqlHelper.stmt.setFetchSize( 1000 );
       sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
       
       while ( sqlHelper.rs.next() ){
            // An intercept row has no attribute name, so the full name is null. Such a row is
            // labelled with the localised intercept name in angle brackets.
            coefficientLabel = sqlHelper.rs.getString( "attribute_name_subname" );
            if( coefficientLabel == null ){
                coefficientLabel = "<"+CoefficientsLrb.get("INTERCEPT_NAME")+">";
            }
            coefficientValue = sqlHelper.rs.getString( "attribute_value" );
            // A missing attribute value is shown as the literal text NULL rather than left as a
            // Java null.
            if( coefficientValue == null ){
                coefficientValue = "NULL";
            }
            
            anItem = new CoefficientRowData(coefficientLabel, coefficientValue, null, null);
            values.add( anItem );
        }
    }
    catch (Exception e) 
    {
      // On failure, the partly filled vector is emptied and the exception is rethrown, so callers
      // never receive partial data. The finally block still closes the statement and result set.
      e.printStackTrace();
      values.clear();
      throw e;
    }
    finally{
        sqlHelper.close();
    }
    return values;
  }
  
  
  /**
   * To invoke coefficient query for SVM Model
   * @param conn
   * @return Vector - a vector of CoefficientRowData type
   * @throws Exception
   */
  private Vector<CoefficientRowData> invokeCoefficientQuery(Connection conn, String SQL) throws Exception 
  { 
    // Reads the label, value and coefficient columns of the coefficient templates into
    // CoefficientRowData rows in query order.
    Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
    SQLHelper sqlHelper = new SQLHelper();
    try 
    {
       sqlHelper.stmt =  conn.createStatement();
       sqlHelper.stmt.setFetchSize(1000);
       sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
       
       String coefficientLabel=null;
       String coefficientValue=null;
       Double weight=null;
       
       while (sqlHelper.rs.next()) 
       {
          coefficientLabel=sqlHelper.rs.getString("attribute_name_subname");
          if(coefficientLabel==null)
          {
            coefficientLabel="<"+CoefficientsLrb.get("INTERCEPT_NAME")+">";
          }
          
          coefficientValue=sqlHelper.rs.getString("attribute_value");
          if(coefficientValue==null)
          {
            coefficientValue="NULL";
          }
          // JDBC getDouble returns 0.0 for SQL NULL, so a missing coefficient shows as 0 here
          // rather than null.
          weight=sqlHelper.rs.getDouble("coefficient");

          values.add( new CoefficientRowData(coefficientLabel, coefficientValue, weight) );
        }
    }
    catch( Exception e ){
      throw e;
    }
    finally{
        sqlHelper.close();
    }
    return values;
  }
  
  /**
   * Fills QRY_CLASSIFICATION_COEFFICIENTS for one class. The min/max bounds go into the inner
   * WHERE beside the class test. LIKE specs and item filters go into the outer <where_condition>
   * on aliased columns. The sort goes into <order>, and the fetch size into <rownum>. With
   * isNegativeFlag set, the coefficient column and its range bounds use the negated coefficient,
   * so coefficients stored under the other binary class are shown with their sign reversed.
   */
  private String prepareCoefficientSQL(String user, String modelName, FilterSetting filterSetting, String targetValue, boolean isNegativeFlag) throws Exception
  {
    String SQL = QRY_CLASSIFICATION_COEFFICIENTS;
    try
    {
      String _FINAL_COEFFICIENT = "";
      String _SQL_WHERE1 = "";
      String _SQL_WHERE2 = "";
      String _SQL_WHERE3 = "";
      StringBuilder _SQL_WHERE = null;
      StringBuffer _SQL_ORDER_BY = new StringBuffer();
      String _SQL_FETCH_SIZE = "";
      Double maximumCoefficient = null;
      Double minimumCoefficient= null;
      BigDecimal maximumValue = null;
      BigDecimal minimumValue = null;
      Boolean sortAndFilterByAbsolute = null;
      Vector<CoefficientSortSpec> _sortSpec = null;
      Vector<CoefficientWhereSpec> _whereSpec = null;
      
      String _TARGET_CONDITION = QRY_CLASSIFICATION_COEFFICIENTS;
      
      // Min/max bounds and LIKE specs are used only when isUseFilterSpecification is set. The sort
      // and the row limit apply either way.
      if( filterSetting != null ){
          if( filterSetting.isUseFilterSpecification() ){
              maximumValue = filterSetting.getMaxCoefficient();
              if( maximumValue != null ){
                  maximumCoefficient = new Double(maximumValue.doubleValue());
              }
              minimumValue = filterSetting.getMinCoefficient();
              if( minimumValue != null ){
                  minimumCoefficient = new Double(minimumValue.doubleValue());
              }
          }
          sortAndFilterByAbsolute = filterSetting.getFilterAndSortByAbsolute();
          _sortSpec = filterSetting.getSortSpecification();
          
          if( filterSetting.isUseFilterSpecification() ){
              _whereSpec = filterSetting.getWhereSpecification();
          }
          
          // The alias keeps the negated column named coefficient, so the outer SELECT and
          // invokeCoefficientQuery still find it.
          if( isNegativeFlag){
            _FINAL_COEFFICIENT = "s.coefficient * -1 as coefficient";
          }
          else{
            _FINAL_COEFFICIENT = "s.coefficient";
          }
          
          // In absolute mode the bounds compare abs(s.coefficient), where the sign flip makes no
          // difference. Otherwise the bounds compare the same signed value that is shown. Example:
          // a maximum of 0.5 with negation keeps a stored -0.7, because 0.7 > 0.5 fails, wait no:
          // it keeps a stored 0.7, since -0.7 <= 0.5.
          if( maximumCoefficient != null ){
            if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
               _SQL_WHERE2 = " AND abs(s.coefficient) <= " + maximumCoefficient;
            }
            else{
                if( isNegativeFlag ){
                    _SQL_WHERE2 = " AND (s.coefficient * -1) <= " + maximumCoefficient;
                }
                else{
                    _SQL_WHERE2 = " AND s.coefficient <= "+  maximumCoefficient;
                }
            }
          }
          if(minimumCoefficient != null ){
            if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                _SQL_WHERE3 = " AND abs(s.coefficient) >= " + minimumCoefficient;
            }
            else {
                if( isNegativeFlag ){
                    _SQL_WHERE3 = " AND (s.coefficient * -1)  >= " + minimumCoefficient;
                }
                else{
                    _SQL_WHERE3 =" AND s.coefficient >= " + minimumCoefficient;
                }
                
            }
          }
          // The limit goes in the outermost layer, after sorting. A fetch size of 0 or less means
          // no limit.
          if( filterSetting.getFetchSize() > 0){
              _SQL_FETCH_SIZE = " where rownum <= " + filterSetting.getFetchSize();
          }
            
          // Each used spec adds a quoted column and a direction, and DESC puts nulls last. The
          // coefficient column is sorted by its absolute value in absolute mode. A comma is added
          // whenever more specs follow, even if they are unused.
          if( _sortSpec != null && _sortSpec.size() > 0){
              _SQL_ORDER_BY.append("order by ");
              Iterator iterator = _sortSpec.iterator();
              while( iterator.hasNext() ){
                  CoefficientSortSpec sortOrderSpec = (CoefficientSortSpec) iterator.next();
                  if( sortOrderSpec.isUseIt() ){
                      if( sortOrderSpec.getAttributeName().equals("coefficient") ){
                          if( filterSetting.getFilterAndSortByAbsolute() ){
                              _SQL_ORDER_BY.append("ABS(\""+sortOrderSpec.getAttributeName()+ "\") ");
                          }
                          else{
                              _SQL_ORDER_BY.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                          }
                      }
                      else{
                          _SQL_ORDER_BY.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                      }
                      if( sortOrderSpec.isAscending() ){
                          _SQL_ORDER_BY.append("ASC ");
                      }
                      else{
                          _SQL_ORDER_BY.append("DESC NULLS LAST ");
                      }
                      if( iterator.hasNext() ){
                          _SQL_ORDER_BY.append(",");
                      }
                  }
              }
              // Drops the trailing comma left when the last specs were unused. Example: a used
              // coefficient DESC spec followed by an unused spec gives "order by
              // ABS(\"coefficient\") DESC NULLS LAST ," before trimming.
              if(_SQL_ORDER_BY.substring(_SQL_ORDER_BY.length()-1,_SQL_ORDER_BY.length()).equalsIgnoreCase(",")){
                  _SQL_ORDER_BY.setLength(_SQL_ORDER_BY.length()-1);
              }
          }
          // Used LIKE specs are joined with AND. Condition 1 means LIKE and 2 means NOT LIKE; any
          // other code falls back to LIKE and trips the assertion only when assertions are
          // enabled. The right side is wrapped in % wildcards and has its single quotes escaped.
          // The column name is inserted between double quotes as given.
          if( _whereSpec != null && _whereSpec.size() > 0){ 
              for( Iterator<CoefficientWhereSpec> iterator = _whereSpec.iterator(); iterator.hasNext(); ){
                  CoefficientWhereSpec whereSpecElement = iterator.next();
                  if( whereSpecElement.isUseIt() ){
                      if( _SQL_WHERE == null ){
                          _SQL_WHERE = new StringBuilder(" WHERE ");
                      }
                      else{
                          _SQL_WHERE.append(" AND ");
                      }
                        
                      _SQL_WHERE.append( " \"" + whereSpecElement.getLeftSideObject() + "\" " );
                      switch( whereSpecElement.getCondition() ){
                      case 1:
                         _SQL_WHERE.append( " LIKE " );
                         break;
                      case 2:
                         _SQL_WHERE.append( " NOT LIKE " );
                         break;
                      default:
                         _SQL_WHERE.append( " LIKE ");
                         assert(false):"Unrecognized Where Action: " + whereSpecElement.getCondition();
                      }
                      _SQL_WHERE.append( "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(whereSpecElement.getRightSideObject())) + "%' " );
                  }
              }
          }
      }
      // Item filters are read even when filterSetting is null, since they sit outside the null
      // check above.
      Vector<CoefficientBaseData> anItemFilter = filterSetting.getItemFilters();
      if( anItemFilter != null && (!anItemFilter.isEmpty()) ){
        if( _SQL_WHERE == null ){
            _SQL_WHERE = new StringBuilder(" WHERE <and_condition>");
        }
        else{
            // The OR list is put in parentheses when LIKE conditions already exist, so that AND
            // binds correctly. Without them the list follows WHERE directly.
            _SQL_WHERE.append( "\n AND (<and_condition>)" );
        }
        StringBuilder buffer2 = new StringBuilder();
        // Each filter becomes one equality test, and the tests are ORed together. A name filter
        // matches attribute_name, a name-subname filter matches the full name, and any other
        // filter matches both the full name and the value. Example: filters A (by name) and B.X
        // with value 1 give "attribute_name" = 'A' OR ("attribute_name_subname" = 'B.X' AND
        // "attribute_value" = '1').
        for( int i = 0; i < anItemFilter.size(); i++ ){
            CoefficientBaseData underlyingObject = anItemFilter.elementAt(i);
            if( underlyingObject.isNameSort() ){
                buffer2.append("  \t\"attribute_name\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeName())+"' " );
            }
            else if( underlyingObject.isNameSubnameSort() ){
               buffer2.append("  \t\"attribute_name_subname\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeFullName())+"' " );
            }
            else{
                buffer2.append("  \t(\"attribute_name_subname\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeFullName()) +"' " );
                buffer2.append( " AND "); 
                buffer2.append( "\t\"attribute_value\" = ");
                buffer2.append( "'" + StringUtils.escapeSingleQuotesForSQL(underlyingObject.getValue()) + "') ");
            }
            if( i < anItemFilter.size() - 1  ){
                buffer2.append( " OR "); 
            }
            buffer2.append( "\n" ); 
        }
        String andContition = StringUtils.getReplacedString( _SQL_WHERE.toString(), "<and_condition>", buffer2.toString() );
        _SQL_WHERE = new StringBuilder(andContition);
        buffer2 = null;
      }
      
      // Tokens are replaced in the template in a fixed order. The model name goes first, and its
      // placeholder already sits inside quotes in this template.
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<coefficient_value>", _FINAL_COEFFICIENT );

      // Escaping happens here, before createInternalWhereClause adds quotes, so a value such as
      // O'NEIL reaches SQL as 'O''NEIL'.
      targetValue = StringUtils.escapeSingleQuotesForSQL(targetValue);
      
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<internal_where_clause>", createInternalWhereClause(filterSetting, targetValue, _SQL_WHERE1, _SQL_WHERE2, _SQL_WHERE3));
      // A sort vector whose specs were all unused leaves the bare "order by", which would not
      // parse, so it is cleared.
      if( _SQL_ORDER_BY.toString().trim().equals("order by") ){
          _SQL_ORDER_BY.setLength(0);
      }
      
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<order>", _SQL_ORDER_BY.toString());
      
      if( _SQL_WHERE == null){
        _SQL_WHERE = new StringBuilder("");
      }
      //Where Condition
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<where_condition>", _SQL_WHERE.toString());
    
      //Row Limit
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<rownum>", _SQL_FETCH_SIZE);
      
      return _TARGET_CONDITION;
    }
    catch( Exception e)
    {
      throw e;
    }
    finally{
      SQL = null;
    }
  }
  
  /**
   * Regression version of prepareCoefficientSQL. It has no class filter, and the range fragments
   * carry no leading AND, because the template's <where_key_word>, <and2> and <and3> slots decide
   * where WHERE and AND go. The sort, LIKE specs, item filters and row limit are built the same
   * way as in the classification builder.
   */
  private String prepareRegressionCoefficientSQL(String user, String modelName, FilterSetting filterSetting, boolean isNegativeFlag) throws Exception
  {
    String SQL = QRY_REGRESSION_COEFFICIENTS;
    try
    {
      String _FINAL_COEFFICIENT = "";
      String _FINAL_WHERE2 = "";
      String _FINAL_WHERE3 = "";
      StringBuilder _SQL_WHERE = null;
      StringBuffer _SQL_ORDER_BY = new StringBuffer();
      String _SQL_FETCH_SIZE = "";
      Double maximumCoefficient = null;
      Double minimumCoefficient= null;
      BigDecimal maximumValue = null;
      BigDecimal minimumValue = null;
      Boolean sortAndFilterByAbsolute = null;
      Vector<CoefficientSortSpec> _sortSpec = null;
      Vector<CoefficientWhereSpec> _whereSpec = null;
      
      String _TARGET_CONDITION = QRY_REGRESSION_COEFFICIENTS;
      
      if( filterSetting != null ){
          if( filterSetting.isUseFilterSpecification() ){
              maximumValue = filterSetting.getMaxCoefficient();
              if( maximumValue != null ){
                  maximumCoefficient = new Double(maximumValue.doubleValue());
              }
              minimumValue = filterSetting.getMinCoefficient();
              if( minimumValue != null ){
                  minimumCoefficient = new Double(minimumValue.doubleValue());
              }
          }
          sortAndFilterByAbsolute = filterSetting.getFilterAndSortByAbsolute();
          _sortSpec = filterSetting.getSortSpecification();
          
          if( filterSetting.isUseFilterSpecification() ){
              _whereSpec = filterSetting.getWhereSpecification();
          }
          
          if( isNegativeFlag){
            _FINAL_COEFFICIENT = "s.coefficient * -1 as coefficient";
          }
          else{
            _FINAL_COEFFICIENT = "s.coefficient";
          }
          
          // The fragments here have no leading " AND"; the joining is done below.
          if( maximumCoefficient != null ){
            if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
               _FINAL_WHERE2 = " abs(s.coefficient) <= " + maximumCoefficient;
            }
            else{
                if( isNegativeFlag ){
                    _FINAL_WHERE2 = " (s.coefficient * -1) <= " + maximumCoefficient;
                }
                else{
                    _FINAL_WHERE2 = " s.coefficient <= "+  maximumCoefficient;
                }
            }
          }
          if(minimumCoefficient != null ){
            if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                _FINAL_WHERE3 = " abs(s.coefficient) >= " + minimumCoefficient;
            }
            else {
                if( isNegativeFlag ){
                    _FINAL_WHERE3 = " (s.coefficient * -1)  >= " + minimumCoefficient;
                }
                else{
                    _FINAL_WHERE3 =" s.coefficient >= " + minimumCoefficient;
                }
                
            }
          }
          if( filterSetting.getFetchSize() > 0){
              _SQL_FETCH_SIZE = " where rownum <= " + filterSetting.getFetchSize();
          }
            
          if( _sortSpec != null && _sortSpec.size() > 0){
              _SQL_ORDER_BY.append("order by ");
              Iterator iterator = _sortSpec.iterator();
              while( iterator.hasNext() ){
                  CoefficientSortSpec sortOrderSpec = (CoefficientSortSpec) iterator.next();
                  if( sortOrderSpec.isUseIt() ){
                      if( sortOrderSpec.getAttributeName().equals("coefficient") ){
                          if( filterSetting.getFilterAndSortByAbsolute() ){
                              _SQL_ORDER_BY.append("ABS(\""+sortOrderSpec.getAttributeName()+ "\") ");
                          }
                          else{
                              _SQL_ORDER_BY.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                          }
                      }
                      else{
                          _SQL_ORDER_BY.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                      }
                      if( sortOrderSpec.isAscending() ){
                          _SQL_ORDER_BY.append("ASC ");
                      }
                      else{
                          _SQL_ORDER_BY.append("DESC NULLS LAST ");
                      }
                      if( iterator.hasNext() ){
                          _SQL_ORDER_BY.append(",");
                      }
                  }
              }
              if(_SQL_ORDER_BY.substring(_SQL_ORDER_BY.length()-1,_SQL_ORDER_BY.length()).equalsIgnoreCase(",")){
                  _SQL_ORDER_BY.setLength(_SQL_ORDER_BY.length()-1);
              }
              // Clears a bare "order by" when every sort spec was unused.
              if( _SQL_ORDER_BY.toString().trim().equals("order by") ){
                  _SQL_ORDER_BY.setLength(0);
              }
          }
          if( _whereSpec != null && _whereSpec.size() > 0){ 
              for( Iterator<CoefficientWhereSpec> iterator = _whereSpec.iterator(); iterator.hasNext(); ){
                  CoefficientWhereSpec whereSpecElement = iterator.next();
                  if( whereSpecElement.isUseIt() ){
                      if( _SQL_WHERE == null ){
                          _SQL_WHERE = new StringBuilder(" WHERE ");
                      }
                      else{
                          _SQL_WHERE.append(" AND ");
                      }
                        
                      _SQL_WHERE.append( " \"" + whereSpecElement.getLeftSideObject() + "\" " );
                      switch( whereSpecElement.getCondition() ){
                      case 1:
                         _SQL_WHERE.append( " LIKE " );
                         break;
                      case 2:
                         _SQL_WHERE.append( " NOT LIKE " );
                         break;
                      default:
                         _SQL_WHERE.append( " LIKE ");
                         assert(false):"Unrecognized Where Action: " + whereSpecElement.getCondition();
                      }
                      _SQL_WHERE.append( "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(whereSpecElement.getRightSideObject())) + "%' " );
                  }
              }
          }
      }
      Vector<CoefficientBaseData> anItemFilter = filterSetting.getItemFilters();
      if( anItemFilter != null && (!anItemFilter.isEmpty()) ){
        if( _SQL_WHERE == null ){
            _SQL_WHERE = new StringBuilder(" WHERE <and_condition>");
        }
        else{
            _SQL_WHERE.append( "\n AND (<and_condition>)" );
        }
        StringBuilder buffer2 = new StringBuilder();
        for( int i = 0; i < anItemFilter.size(); i++ ){
            CoefficientBaseData underlyingObject = anItemFilter.elementAt(i);
            if( underlyingObject.isNameSort() ){
                buffer2.append("  \t\"attribute_name\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeName())+"' " );
            }
            else if( underlyingObject.isNameSubnameSort() ){
               buffer2.append("  \t\"attribute_name_subname\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeFullName())+"' " );
            }
            else{
                buffer2.append("  \t(\"attribute_name_subname\" = ");
                buffer2.append( "'"+ StringUtils.escapeSingleQuotesForSQL(underlyingObject.getAttributeFullName()) +"' " );
                buffer2.append( " AND "); 
                buffer2.append( "\t\"attribute_value\" = ");
                buffer2.append( "'" + StringUtils.escapeSingleQuotesForSQL(underlyingObject.getValue()) + "') ");
            }
            if( i < anItemFilter.size() - 1  ){
                buffer2.append( " OR "); 
            }
            buffer2.append( "\n" ); 
        }
        String andContition = StringUtils.getReplacedString( _SQL_WHERE.toString(), "<and_condition>", buffer2.toString() );
        _SQL_WHERE = new StringBuilder(andContition);
        buffer2 = null;
      }
      
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<coefficient_value>", _FINAL_COEFFICIENT );
      // Joins the two bounds into the inner query. With neither bound, all three slots are
      // emptied. With one bound, WHERE plus that bound is used. With both, an AND goes between
      // them. Example: a maximum of 2.0 and a minimum of -1.0 give "WHERE  s.coefficient <= 2.0
      // AND  s.coefficient >= -1.0".
      if(_FINAL_WHERE2.isEmpty() && _FINAL_WHERE3.isEmpty()){
          _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<where_key_word>", "");
          _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and2>", "");
          _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and3>", "");
      }else{
          _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<where_key_word>", "WHERE");
          if(_FINAL_WHERE2.isEmpty() || _FINAL_WHERE3.isEmpty()){
              _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and2>", _FINAL_WHERE2);
              _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and3>", _FINAL_WHERE3);
          }
          else{
              _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and2>", _FINAL_WHERE2);
              _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<and3>", " AND "+_FINAL_WHERE3);
          }
      }
      
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<order>", _SQL_ORDER_BY.toString());
      
      if( _SQL_WHERE == null){
        _SQL_WHERE = new StringBuilder("");
      }
      //Where Condition
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<where_condition>", _SQL_WHERE.toString());
    
      //Row Limit
      _TARGET_CONDITION = StringUtils.getReplacedString( _TARGET_CONDITION, "<rownum>", _SQL_FETCH_SIZE);
      
      return _TARGET_CONDITION;
    }
    catch( Exception e)
    {
      throw e;
    }
    finally{
      SQL = null;
    }
  }
  
  /**
   * Fills QRY_CLASSIFICATION_COEFFICIENTS_ALL for the item picker. The rows are attribute names
   * and values only, optionally limited to a class and filtered by LIKE specs. Sorting on a name
   * column also groups the rows by that column.
   */
  private String prepareCoefficientSQLAll(String user, String modelName, FilterSetting filterSetting) throws Exception
  {

    String SQL = QRY_CLASSIFICATION_COEFFICIENTS_ALL;
    try
    {
      StringBuffer buffer = new StringBuffer();
      String _FINAL_FETCH_SIZE = "";
      String _ORDER_BY_SELECT_STMT = "\"attribute_name_subname\", \"attribute_name\", \"attribute_value\"";
      String _GROUP_BY_STMT = "";

      StringBuilder _FINAL_WHERE = null;

      String _FINAL_TARGET_CONDITION = null;
      
      // Unlike the coefficient builders, this one applies LIKE specs whether or not
      // isUseFilterSpecification is set.
      if( filterSetting != null ){
          if( filterSetting.getFetchSize() > 0){
              _FINAL_FETCH_SIZE = " WHERE rownum <= " + filterSetting.getFetchSize();
          }
          Vector<CoefficientSortSpec> _sortSpec = filterSetting.getSortSpecification();
          if( _sortSpec != null && _sortSpec.size() > 0){
              buffer.append("order by ");
              Iterator iterator = _sortSpec.iterator();
              
              while( iterator.hasNext() ){
                  CoefficientSortSpec sortOrderSpec = (CoefficientSortSpec) iterator.next();
                  if( sortOrderSpec.isUseIt() ){
                      String attributeName = sortOrderSpec.getAttributeName();
                      // Sorting by the full name or the bare name switches to one row per distinct
                      // value of that column, and max() picks the other columns. Each used spec
                      // overwrites the select list and GROUP BY, so the last matching spec decides
                      // the grouping.
                      if(attributeName.equals("attribute_name_subname"))
                      {
                          _ORDER_BY_SELECT_STMT = "\"attribute_name_subname\", max(\"attribute_name\") \"attribute_name\", max(\"attribute_value\") \"attribute_value\"";
                          _GROUP_BY_STMT = "GROUP BY \"attribute_name_subname\"";
                          buffer.append("\"attribute_name_subname\"");
                      }        
                      else if(attributeName.equals("attribute_name"))
                      {
                          _ORDER_BY_SELECT_STMT = "max(\"attribute_name_subname\") \"attribute_name_subname\", \"attribute_name\", max(\"attribute_value\") \"attribute_value\"";
                          _GROUP_BY_STMT = "GROUP BY \"attribute_name\"";
                          buffer.append("\"attribute_name\"");
                      }
                      else if(attributeName.equals("attribute_value"))
                      {
                          // Sorting by value keeps every row ungrouped.
                          _ORDER_BY_SELECT_STMT = "\"attribute_name_subname\", \"attribute_name\", \"attribute_value\"";
                          buffer.append("\"attribute_value\"");
                      }
                      if( sortOrderSpec.isAscending() ){
                          buffer.append(" ASC ");
                      }
                      else{
                          buffer.append(" DESC NULLS LAST ");
                      }
                      if( iterator.hasNext() ){
                          buffer.append(",");
                      }
                  }
              }
              if(buffer.substring(buffer.length()-1,buffer.length()).equalsIgnoreCase(",")){
                  buffer.setLength(buffer.length()-1);
              }
          }
          // Each used LIKE spec is ANDed into <name_filter_condition> on the aliased columns of
          // the middle query.
          Vector<CoefficientWhereSpec> _whereSpec = filterSetting.getWhereSpecification();

          if( _whereSpec != null && _whereSpec.size() > 0){ 
              for( Iterator iterator = _whereSpec.iterator(); iterator.hasNext(); ){
                  CoefficientWhereSpec whereSpecElement = (CoefficientWhereSpec) iterator.next();
                  if( whereSpecElement.isUseIt() ){

                      if( _FINAL_WHERE == null ){
                          _FINAL_WHERE = new StringBuilder(" WHERE ");
                      }
                      else{
                          _FINAL_WHERE.append(" AND ");
                      }
                      
                      _FINAL_WHERE.append( " \"" + whereSpecElement.getLeftSideObject() + "\" " );
                      switch( whereSpecElement.getCondition() ){
                      case 1:
                         _FINAL_WHERE.append( " LIKE " );
                         break;
                      case 2:
                         _FINAL_WHERE.append( " NOT LIKE " );
                         break;
                      default:
                         _FINAL_WHERE.append( " LIKE ");
                         assert(false):"Unrecognized Where Action: " + whereSpecElement.getCondition();
                      }
                      _FINAL_WHERE.append( "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(whereSpecElement.getRightSideObject())) + "%' \n" );
                  }
              }
          }
        // The class literal is always quoted here, whatever the type of the target value. With no
        // target value, rows of every class are listed.
        if( null != filterSetting.getTargetValue()){
          String newValue=StringUtils.escapeSingleQuotesForSQL(filterSetting.getTargetValue().toString());
          newValue="'"+newValue+"'";
          _FINAL_TARGET_CONDITION = StringUtils.getReplacedString(_TARGET_CONDITION, "<target_value>", newValue);
        }
        else{
          _FINAL_TARGET_CONDITION="";
        }
      }
      
      SQL = StringUtils.getReplacedString(SQL, "<select_stmt>", _ORDER_BY_SELECT_STMT);
      // The model name is quoted here because this template has no quotes around <model_name>.
      SQL = StringUtils.getReplacedString(SQL, "<model_name>", "'" +Model.getCombinedUserNameModelName(user, modelName, true) + "'");
      SQL = StringUtils.getReplacedString( SQL, "<name_filter_condition>", _FINAL_WHERE==null ? "" : _FINAL_WHERE.toString());      
      SQL = StringUtils.getReplacedString( SQL, "<target_condition>", _FINAL_TARGET_CONDITION);      

      if( buffer.toString().trim().equals("order by") ){
          buffer.setLength(0);
      }
      SQL = StringUtils.getReplacedString(SQL, "<order>", buffer.toString());
      SQL = StringUtils.getReplacedString(SQL, "<group_by>", _GROUP_BY_STMT.toString());
      
      //row number
      SQL = StringUtils.getReplacedString( SQL, "<rownum>", _FINAL_FETCH_SIZE);
      
      return SQL;
    }
    catch( Exception e)
    {
      throw e;
    }
    finally{
      SQL = null;
    }
  }
  
  /**
   * Return all coefficient attribute names and values for the item picker
   * @return Vector of CoefficientRowData
   * @throws Exception
   */
  @Override
  public Vector<CoefficientRowData> getAllCoefficients(Connection conn, String user, String modelName, FilterSetting filterSetting) throws Exception {
    // Returns the name and value rows for the item picker, with coefficient slots left null.
    // Clearing the locals in finally does not affect the vector already chosen for return.
    Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
    String SQL = null;
    try
    {
      SQL = prepareCoefficientSQLAll(user, modelName, filterSetting);
      values = invokeItemPickerQuery(conn, SQL);
      return values;
    }
    catch( Exception e){
      throw e;
    }
    finally{
      SQL = null;
      values = null;
    }
  }
  
  /**
   * Regression coefficients are never negated.
   */
  public Vector<CoefficientRowData> getRegressionCoefficients(Connection conn, String user, String modelName, FilterSetting filterSetting) throws Exception {
    String SQL = prepareRegressionCoefficientSQL(user, modelName, filterSetting, false);
    return invokeCoefficientQuery(conn, SQL);
  }
  
  /**
   * Returns coefficients for an anomaly model. For a binary model, if the selected class has no
   * rows, the query is rerun with negation for the non-selected anomaly class.
   */
  public Vector<CoefficientRowData> getAnomalyCoefficients(Connection conn, String user, String modelName, FilterSetting filterSetting) throws Exception {
    Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
      String SQL = null;
      try
      {
        // A null target value becomes "", which still yields a class test against an empty value
        // when the FilterSetting itself has a target.
        if( filterSetting.isBinaryClassModel() ){
          SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getTargetValue()==null? "" : filterSetting.getTargetValue().toString(), false);
          values = invokeCoefficientQuery(conn, SQL);
          // Any empty result, including one caused only by the filters, triggers the retry for the
          // other class.
          if( values.size() == 0 ){
              SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getAnomalyNonSelectedBinaryClassValue().toString(), true);
              values = invokeCoefficientQuery(conn, SQL);
          }
        }
        else{
            SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getTargetValue()==null? "" : filterSetting.getTargetValue().toString(), false);
            values = invokeCoefficientQuery(conn, SQL);
        }
        return values;
    }
    catch( Exception e){
      throw e;
    }
    finally{
      SQL = null;
      values = null;
    }
  }
  /**
   * Return all values of Coefficients for Classification
   * @return Vector of CoefficientRowData
   * @throws Exception
   */
  @Override
  public Vector<CoefficientRowData> getCoefficients(Connection conn, String user, String modelName, FilterSetting filterSetting) throws Exception {
    Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
    String SQL = null;
    try
    {
        if( filterSetting.isBinaryClassModel() ){
            SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getTargetValue()==null ? "" : filterSetting.getTargetValue().toString(), false);
            values = invokeCoefficientQuery(conn, SQL);
            // The retry uses getNonSelectedBinaryClassValue, while the anomaly path uses its own
            // non-selected value getter.
            if( values.size() == 0 ){
                SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getNonSelectedBinaryClassValue().toString(), true);
                values = invokeCoefficientQuery(conn, SQL);
            }
        }
        else{
            SQL = prepareCoefficientSQL(user, modelName, filterSetting, filterSetting.getTargetValue()==null ? "" : filterSetting.getTargetValue().toString(), false);
            values = invokeCoefficientQuery(conn, SQL);
        }
        return values;
    }
    catch( Exception e){
      throw e;
    }
    finally{
      SQL = null;
      values = null;
    }
  }

  /**
   * Counts the coefficients stored under the given classes. The assertions check that the list is
   * non-empty only when assertions are enabled; an empty list otherwise ends in an
   * IndexOutOfBoundsException in the query builder.
   */
  public Integer getTotalCountCoefficients(Connection conn, String user, String modelName, List<Object> targetValues, FilterSetting filterSetting) throws Exception{
      Integer retCount = null;
      String SQL = null;
      assert targetValues != null: "Must provide a non null collection of target values.";
      assert targetValues != null && targetValues.size() > 0: "Must provide at least one target value";
      try{
        // For a binary model a count of zero is retried with only the non-selected class,
        // mirroring the coefficient fallback, so the count matches the rows getCoefficients would
        // return.
        if( filterSetting.isBinaryClassModel() ){
            SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, targetValues);
            retCount = invokeTotalCountCoefficientsQuery(conn, SQL);
            if( retCount.intValue() == 0 ){
               List<Object> tempList = new ArrayList<Object>();
               tempList.add(filterSetting.getNonSelectedBinaryClassValue());
               SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, tempList);
               retCount = invokeTotalCountCoefficientsQuery(conn, SQL);
            }            
        }
        else{
           SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, targetValues);
           retCount = invokeTotalCountCoefficientsQuery(conn, SQL);
        }
     }
     catch( Exception e ){
        throw e;
     }
     finally{
        SQL = null;
     }
     return retCount;
  }
  
  /**
   * Counts every coefficient of the model, with no class filter, for regression.
   */
  public Integer getTotalCountCoefficients(Connection conn, String user, String modelName ) throws Exception {
      Integer retCount = null;
      String SQL = null;
      try{
           SQL = prepareTotalCountCoefficientsRegressionQuery(user, modelName);
           retCount = invokeTotalCountCoefficientsQuery(conn, SQL);
       }
       catch( Exception e ){
          throw e;
       }
       finally{
          SQL = null;
       }
       return retCount;
  }
  
  /**
   * Returns a map with TOTAL_COEFFICIENTS (Integer) and MAXIMUM_ABS_COEFFICIENT_VALUE (Double) for
   * the given classes. A binary model whose count is zero is retried with the non-selected class.
   */
  public HashMap getCoefficientStatistics(Connection conn, String user, String modelName, List<Object> targetValues, FilterSetting filterSetting) throws Exception {
      HashMap retRecord = null;
      String SQL = null;
      assert targetValues != null: "Must provide a non null collection of target values.";
      assert targetValues != null && targetValues.size() > 0: "Must provide at least one target value";
      try{
        if( filterSetting.isBinaryClassModel() ){
            SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, targetValues);
            retRecord = invokeCoefficientsStatisticsQuery(conn, SQL);
            Integer totalCoeff = (Integer) retRecord.get("TOTAL_COEFFICIENTS");
            // The cast relies on invokeCoefficientsStatisticsQuery always storing an Integer under
            // this key.
            if( totalCoeff.intValue() == 0 ){
               List<Object> tempList = new ArrayList<Object>();
               tempList.add(filterSetting.getNonSelectedBinaryClassValue());
               SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, tempList);
               retRecord = invokeCoefficientsStatisticsQuery(conn, SQL);
            }            
        }
        else{
           SQL = prepareTotalCountCoefficientsClassificationQuery(user, modelName, targetValues);
           retRecord = invokeCoefficientsStatisticsQuery(conn, SQL);
        }
     }
     catch( Exception e ){
        throw e;
     }
     finally{
        SQL = null;
     }
     return retRecord;
  }

  /**
   * Same statistics over the whole model, with no class filter.
   */
  public HashMap getCoefficientStatistics(Connection conn, String user, String modelName) throws Exception {
      HashMap retRecord = null;
      String SQL = null;
      try{
           SQL = prepareTotalCountCoefficientsRegressionQuery(user, modelName);
           retRecord = invokeCoefficientsStatisticsQuery(conn, SQL);
       }
       catch( Exception e ){
          throw e;
       }
       finally{
          SQL = null;
       }
       return retRecord;
  }

    /**
     * Builds the IN list for QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION from the given
     * class values, with commas only between entries.
     */
    private String prepareTotalCountCoefficientsClassificationQuery(String schemaName, String modelName, List<Object> targetValues) throws Exception{
        String SQL = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_CLASSIFICATION;
        String finalTargetValueStatement = "";
        // The type of the first element decides quoting for the whole list: a String first element
        // quotes and escapes every entry, and anything else, including null, writes each entry
        // raw. Example: ["YES","NO"] becomes 'YES','NO', and [1,0] becomes 1,0.
        boolean numericTargetFlag = (targetValues.get(0) instanceof String) ? false : true ;
        
        SQL = StringUtils.getReplacedString(SQL, "<model_name>", "'" +Model.getCombinedUserNameModelName(schemaName, modelName, true) + "'");
        boolean first = true;
        
        for( Iterator iterator = targetValues.iterator(); iterator.hasNext(); ){
            if( first ){
                first = false;
            }
            else{
                finalTargetValueStatement +=",";
            }
            Object object = iterator.next();
            if( !numericTargetFlag ){
                finalTargetValueStatement += ("'" +StringUtils.escapeSingleQuotesForSQL(object.toString())+ "'" );
            }
            else{
                finalTargetValueStatement += object.toString();
            }
         }
         SQL = StringUtils.getReplacedString(SQL, "<target_values>", finalTargetValueStatement );
         return SQL;
    }
    
    /**
     * Only the model name is substituted; the template has no class filter.
     */
    private String prepareTotalCountCoefficientsRegressionQuery(String schemaName, String modelName) throws Exception{
        String SQL = QUERY_TOTAL_COEFFICIENTS_FOR_TARGET_REGRESSION;
        
        SQL = StringUtils.getReplacedString(SQL, "<model_name>", "'" + Model.getCombinedUserNameModelName(schemaName, modelName, true) + "'");
         
         return SQL;
    }
    /**
     * Returns 0 when the query yields no row. A COUNT(*) without GROUP BY always yields one row,
     * though.
     */
    private Integer invokeTotalCountCoefficientsQuery(Connection conn, String SQL) throws Exception {
        Integer retCount = new Integer(0);
       
        SQLHelper sqlHelper = new SQLHelper();
        try {
           sqlHelper.stmt = conn.createStatement();
           sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
           if (sqlHelper.rs.next()) {
               retCount = new Integer(sqlHelper.rs.getInt("TOTAL_COEFFICIENTS"));
            }
         }  
         catch (Exception e) {
              throw e;
         }
         finally{
              sqlHelper.close();
         }
         return retCount;
    }
    
    /**
     * The else branch fills zeros when no row comes back. When the model has no coefficients, MAX
     * returns NULL, which getDouble reads as 0.0, so the maximum is also 0.0 in that case.
     */
    private HashMap invokeCoefficientsStatisticsQuery(Connection conn, String SQL) throws Exception {
        HashMap retRecord = new HashMap();
       
        SQLHelper sqlHelper = new SQLHelper();
        try {
            
            sqlHelper.stmt = conn.createStatement();
            sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
            if (sqlHelper.rs.next()) {
                retRecord.put("TOTAL_COEFFICIENTS", new Integer(sqlHelper.rs.getInt("TOTAL_COEFFICIENTS")));
                retRecord.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(sqlHelper.rs.getDouble("MAXIMUM_ABS_COEFFICIENT_VALUE")));
            }
            else{
               retRecord.put("TOTAL_COEFFICIENTS", new Integer(0));
               retRecord.put("MAXIMUM_ABS_COEFFICIENT_VALUE", new Double(0.0));
            }
         }  
         catch (Exception e) {
              throw e;
         }
         finally{
              sqlHelper.close();
         }
         return retRecord;
    }
  /**
   * Return all biases for the specified model
   * @return
   * @throws Exception
   */

  @Override
  public Vector<SVMBiasRowData> getBiases(Connection conn, String user, String modelName) throws Exception {
    // A null target means biases for every class.
    return invokeBiasQuery(conn, user, modelName, null);
  }
  
  /**
   * Return an individual bias for the specified model
   * @param targetValue
   * @return
   * @throws Exception
   */

  @Override
  public SVMBiasRowData getBias(Connection conn, String user, String modelName, String targetValue) throws Exception {
    // Takes the first row of the filtered query; Vector.get throws if no class matches.
    return invokeBiasQuery(conn, user, modelName, targetValue).get( 0 );
  }

  
   

  /**
   * Reads bias terms, which are the attribute_set rows with no attribute name, one per class,
   * sorted by class ascending. A non-blank targetValue adds a quoted, escaped class test, and null
   * or blank replaces the token with a space to keep every class. The bias is read as BigDecimal,
   * so a SQL NULL stays null.
   */
  private Vector<SVMBiasRowData> invokeBiasQuery(Connection conn, String user, String modelName, String targetValue) throws Exception {
   SQLHelper sqlHelper=new SQLHelper();
   String SQL = "SELECT t.class,       s.coefficient as bias   FROM TABLE(dbms_data_mining.get_model_details_svm('<model_name>')) t,      TABLE(t.attribute_set) s    WHERE    attribute_name IS NULL <target_value>   ORDER BY \"CLASS\" ASC";
   Vector<SVMBiasRowData> values = new Vector<SVMBiasRowData>();
   String replacedString=null;
   try {
      
      replacedString = StringUtils.getReplacedString(SQL, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));

      if( targetValue != null )
      {
        if(targetValue.trim().length()!=0)
        {
          replacedString = StringUtils.getReplacedString(replacedString, "<target_value>", " AND t.class = '"+StringUtils.escapeSingleQuotesForSQL(targetValue)+"'");
        }
        else
        {
          replacedString = StringUtils.getReplacedString( replacedString, "<target_value>", " ");
        }
      }
      else
      {
        replacedString = StringUtils.getReplacedString( replacedString, "<target_value>", " ");
      }
      
      sqlHelper.stmt =  conn.createStatement();
      // A smaller fetch size than the coefficient readers, since there is at most one bias row per
      // class.
      sqlHelper.stmt.setFetchSize( 200 );
      sqlHelper.rs = sqlHelper.stmt.executeQuery(replacedString);
      
      while (sqlHelper.rs.next()) {
        String classValue = sqlHelper.rs.getString( "class" );
        BigDecimal bias = sqlHelper.rs.getBigDecimal( "bias" );
        values.add(new SVMBiasRowData( classValue, bias ) );
      } 
    }
    catch( Exception e ){
       throw e;
    }
    finally{
        sqlHelper.close();
        replacedString=null;
        SQL=null;
    }
    return values;
  }


  /**
   * Return true if the model was a guassian svm model, false otherwise
   * @param settings
   * @return
   * @throws Exception
   */
  @Override
  public boolean isGuasian( Vector<MiningModelSettings> settings  )  throws Exception {

    // The kernel is read from the SVMS_KERNEL_FUNCTION setting; the result is true only when its
    // value equals SVMS_GAUSSIAN exactly.
    MiningModelSettings setting = MiningModelSettings.findSetting("SVMS_KERNEL_FUNCTION", settings );

    return setting._settingValue.equals("SVMS_GAUSSIAN");
  }
  
  /**
   * Return true if the model was a linear svm model, false otherwise
   * @param settings
   * @return 
   * @throws Exception
   */
   @Override
   public boolean isLinear( Vector<MiningModelSettings> settings ) throws Exception {
     // True only when the same kernel setting equals SVMS_LINEAR exactly.
     MiningModelSettings setting = MiningModelSettings.findSetting("SVMS_KERNEL_FUNCTION", settings );

     return setting._settingValue.equals("SVMS_LINEAR");
   }
   
   /**
    * Counts propensity rows with the same filters as getPropensities. The count ignores the fetch
    * size, because count mode blanks <rownum>.
    */
   public Integer getTotalCountPropensities(Connection conn, String user, String modelName, FilterSetting oFilterSetting) throws Exception{
      Integer retCount = null;
      String SQL = null;
      try{
         if( oFilterSetting.isBinaryClassModel() ){
             SQL = prepareBinaryPropensitiesSQL(user, modelName, oFilterSetting, true);
             retCount = invokeCompareCountQuery(conn, SQL);
         }
         else{
             SQL = prepareMultiTargetPropensitiesSQL(user, modelName, oFilterSetting, true);
             retCount = invokeCompareCountQuery(conn, SQL);
         }
     }
     catch( Exception e ){
        throw e;
     }
     finally{
        SQL = null;
     }
     return retCount;
   }
     /**
      * Returns propensity rows comparing the FilterSetting's two target values, using the binary
      * template or the multi-class template.
      */
     public Vector<CoefficientRowData> getPropensities(Connection conn, String user, String modelName, FilterSetting oFilterSetting) throws Exception{
        Vector<CoefficientRowData> retValues = new Vector<CoefficientRowData>();
        String SQL = null;
        try{
            if( oFilterSetting.isBinaryClassModel() ){
                SQL = prepareBinaryPropensitiesSQL(user, modelName, oFilterSetting, false);
                retValues = invokeCompareQuery(conn, SQL);
            }
            else{
                SQL = prepareMultiTargetPropensitiesSQL(user, modelName, oFilterSetting, false);
                retValues = invokeCompareQuery(conn, SQL);
            }
        }
        catch( Exception e ){
           throw e;
        }
        finally{
           SQL = null;
        }
      return retValues; 
    }
    
    /**
     * Fills QRY_ALL_PROPENSITIES_BINARY. The min/max bounds filter raw per-class coefficients
     * before the pivot. LIKE specs filter pivoted rows by their aliases. A bound that removes one
     * class's coefficient leaves that side null, so the other side is then reported as it is.
     */
    private String prepareBinaryPropensitiesSQL(String user, String modelName, FilterSetting filterSetting, boolean obtainCountOnly) throws Exception
     {
       String SQL = QRY_ALL_PROPENSITIES_BINARY;
       try
       {
         StringBuilder _FINAL_WHERE = null;
         StringBuilder _FINAL_WHERE_LIKE = null;
         StringBuffer _FINAL_WHERE_ORDER = new StringBuffer();
         StringBuilder _FINAL_WHERE_ROWNUM = new StringBuilder();

         String ABSOLUTE_VALUE_STATEMENT = null;
         Double maximumCoefficient = null;
         Double minimumCoefficient= null;
         BigDecimal maximumValue = null;
         BigDecimal minimumValue = null;
         Boolean sortAndFilterByAbsolute = null;
         Vector<CoefficientSortSpec> _sortSpec = null;
         Vector<CoefficientWhereSpec> _whereSpec = null;

         // Bounds and LIKE specs need isUseFilterSpecification. Sort order, the absolute flag and
         // the row limit apply regardless.
         if( filterSetting != null ){
             if( filterSetting.isUseFilterSpecification() ){
                 maximumValue = filterSetting.getMaxCoefficient();
                 if( maximumValue != null ){
                     maximumCoefficient = new Double(maximumValue.doubleValue());
                 }
                 minimumValue = filterSetting.getMinCoefficient();
                 if( minimumValue != null ){
                     minimumCoefficient = new Double(minimumValue.doubleValue());
                 }
                 _whereSpec = filterSetting.getWhereSpecification();
             }
             sortAndFilterByAbsolute = filterSetting.getFilterAndSortByAbsolute();
             _sortSpec = filterSetting.getSortSpecification();

             // These bounds compare s.coefficient without negation, and the first bound opens the
             // WHERE. Example: a maximum of 1 and a minimum of -1 in absolute mode give " WHERE
             // abs(s.coefficient) <= 1.0 AND  abs(s.coefficient) >= -1.0".
             if( maximumCoefficient != null ){
                 if( _FINAL_WHERE == null ){
                     _FINAL_WHERE = new StringBuilder(" WHERE ");
                 }
                 if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                     _FINAL_WHERE.append(" abs(s.coefficient) <= " + maximumCoefficient);
                 }
                 else{
                     _FINAL_WHERE.append(" s.coefficient <= "+  maximumCoefficient);
                 }
             }
             if(minimumCoefficient != null ){
                 if( _FINAL_WHERE == null ){
                     _FINAL_WHERE = new StringBuilder(" WHERE ");
                 }
                 else{
                     _FINAL_WHERE.append(" AND ");
                 }
                 if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                     _FINAL_WHERE.append(" abs(s.coefficient) >= " + minimumCoefficient);
                 }
                 else {
                     _FINAL_WHERE.append(" s.coefficient >= " + minimumCoefficient);
                 }
             }
             // Applied only when rows are fetched, not when counting.
             if( filterSetting.getFetchSize() > 0){
                 _FINAL_WHERE_ROWNUM.append(" WHERE rownum <= " + filterSetting.getFetchSize());
             }
             if( _sortSpec != null && _sortSpec.size() > 0){
                 _FINAL_WHERE_ORDER.append("order by ");
                 Iterator iterator = _sortSpec.iterator();
                 while( iterator.hasNext() ){
                     CoefficientSortSpec sortOrderSpec = (CoefficientSortSpec) iterator.next();
                     if( sortOrderSpec.isUseIt() ){
                         if( sortOrderSpec.getAttributeName().equals("coefficient") ){
                             if( filterSetting.getFilterAndSortByAbsolute() ){
                                 _FINAL_WHERE_ORDER.append("ABS(\"" +sortOrderSpec.getAttributeName()+ "\") ");
                             }
                            else{
                                 _FINAL_WHERE_ORDER.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                            }
                         }
                         else{
                             _FINAL_WHERE_ORDER.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                         }
                         if( sortOrderSpec.isAscending() ){
                             _FINAL_WHERE_ORDER.append("ASC ");
                        }
                        else{
                             _FINAL_WHERE_ORDER.append("DESC NULLS LAST ");
                        }
                         if( iterator.hasNext() ){
                             _FINAL_WHERE_ORDER.append(",");
                        }
                    }
                 }
                 if(_FINAL_WHERE_ORDER.substring(_FINAL_WHERE_ORDER.length()-1,_FINAL_WHERE_ORDER.length()).equalsIgnoreCase(",")){
                     _FINAL_WHERE_ORDER.setLength(_FINAL_WHERE_ORDER.length()-1);
                }
                 if( _FINAL_WHERE_ORDER.toString().trim().equals("order by") ){
                     _FINAL_WHERE_ORDER.setLength(0);
                 }
            }
             // LIKE conditions go in <where_clause_like>, outside the pivot, so they reference the
             // output aliases such as "attribute_name_subname".
             if( _whereSpec != null && _whereSpec.size() > 0){ 
                 for( Iterator<CoefficientWhereSpec> iterator = _whereSpec.iterator(); iterator.hasNext(); ){
                     CoefficientWhereSpec whereSpecElement = iterator.next();
                     if( whereSpecElement.isUseIt() ){
                         if( _FINAL_WHERE_LIKE == null ){
                             _FINAL_WHERE_LIKE = new StringBuilder(" WHERE ");
                         }
                         else{
                             _FINAL_WHERE_LIKE.append(" AND ");
                         }
                         _FINAL_WHERE_LIKE.append( "\""+ whereSpecElement.getLeftSideObject() + "\" " );
                         switch( whereSpecElement.getCondition() ){
                             case 1:
                                 _FINAL_WHERE_LIKE.append( " LIKE " );
                                 break;
                             case 2:
                                 _FINAL_WHERE_LIKE.append( " NOT LIKE " );
                                 break;
                             default:
                                 _FINAL_WHERE_LIKE.append( " LIKE ");
                                 assert(false):"Unrecognized Where Action: " + whereSpecElement.getCondition();
                        }
                        _FINAL_WHERE_LIKE.append( "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(whereSpecElement.getRightSideObject())) + "%' " );
                    }
                }
            }
        }
        
         SQL = StringUtils.getReplacedString( SQL, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));
         // The PIVOT IN list needs literals. A numeric first target writes both targets raw, and
         // otherwise both are quoted and escaped. getTargetValue and getSecondTargetValue must
         // both be non-null here.
         if( filterSetting.getTargetValue() instanceof Number ){
             SQL = StringUtils.getReplacedString( SQL, "<target_value_one>", filterSetting.getTargetValue().toString() );
             SQL = StringUtils.getReplacedString( SQL, "<target_value_two>", filterSetting.getSecondTargetValue().toString() );
         }
         else{
            String temp = "'" + StringUtils.escapeSingleQuotesForSQL(filterSetting.getTargetValue().toString()) + "'" ;
            SQL = StringUtils.getReplacedString( SQL, "<target_value_one>", temp );
            temp = "'" + StringUtils.escapeSingleQuotesForSQL(filterSetting.getSecondTargetValue().toString()) + "'" ;
            SQL = StringUtils.getReplacedString( SQL, "<target_value_two>", temp );
         }
         // A single space still replaces <where_clause>, so no placeholder text is left in the
         // SQL.
         if( _FINAL_WHERE == null ){
             _FINAL_WHERE = new StringBuilder(" ");
         }
         SQL = StringUtils.getReplacedString( SQL, "<where_clause>", _FINAL_WHERE.toString());
         SQL = StringUtils.getReplacedString( SQL, "<where_clause_like>", _FINAL_WHERE_LIKE!= null ? _FINAL_WHERE_LIKE.toString() : "" );
         SQL = StringUtils.getReplacedString( SQL, "<order>", _FINAL_WHERE_ORDER.toString());

         // A blank replacement turns <ABSOLUTE_VALUE>(...) into plain parentheses, so
         // propensity_target is then the signed sum.
         if( filterSetting.getFilterAndSortByAbsolute() ){
             ABSOLUTE_VALUE_STATEMENT = "ABS";
         }
         else{
             ABSOLUTE_VALUE_STATEMENT = " ";
         }
         SQL = StringUtils.getReplacedString( SQL, "<ABSOLUTE_VALUE>", ABSOLUTE_VALUE_STATEMENT);

         // Count mode selects COUNT(*) TOTAL_PROPENSITIES, the column invokeCompareCountQuery
         // reads, and drops the row limit. Fetch mode selects every column up to the fetch size.
         if(obtainCountOnly){
             SQL = StringUtils.getReplacedString( SQL, "<COUNT_ONLY>", "COUNT(*) TOTAL_PROPENSITIES" );
             SQL = StringUtils.getReplacedString( SQL, "<rownum>", " " );
         }
         else{
             SQL = StringUtils.getReplacedString( SQL, "<COUNT_ONLY>", "*" );
             SQL = StringUtils.getReplacedString( SQL, "<rownum>", _FINAL_WHERE_ROWNUM.toString() );
         }
         return SQL;
       }
       catch( Exception e){
           throw e;
       }
       finally{
            SQL = null;
       }
     }
     
     /**
      * Maps propensity rows to CoefficientRowData, with the two target propensities in the weight
      * slots. Intercept and null-value labels are handled as in the other readers.
      */
     private Vector<CoefficientRowData> invokeCompareQuery(Connection conn, String SQL) throws Exception {

        Vector<CoefficientRowData> values = new Vector<CoefficientRowData>();
        SQLHelper sqlHelper=new SQLHelper();
        try {
           sqlHelper.stmt =  conn.createStatement();
           sqlHelper.stmt.setFetchSize(1000);

           sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
           while (sqlHelper.rs.next()) {
            String coefficientLabel = sqlHelper.rs.getString("attribute_name_subname");
            if(coefficientLabel==null)
            {
                coefficientLabel="<"+CoefficientsLrb.get("INTERCEPT_NAME")+">";
            }      
            String coefficientValue = sqlHelper.rs.getString("attribute_value");
            if(coefficientValue==null)
            {
                coefficientValue="NULL";
            }      
            
            // Read as BigDecimal rather than double so that a null side stays null instead of
            // becoming 0.0.
            BigDecimal target_one_propensity = sqlHelper.rs.getBigDecimal("propensity_target_one");          
            BigDecimal target_two_propensity = sqlHelper.rs.getBigDecimal("propensity_target_two");          
            
            values.add(new CoefficientRowData( coefficientLabel, 
                                               coefficientValue, 
                                               target_one_propensity != null ? new Double(target_one_propensity.doubleValue()) : null,
                                               target_two_propensity != null ? new Double(target_two_propensity.doubleValue()) : null) );

            }
        }
        catch( Exception e){
           throw e;
        }
        finally{
            sqlHelper.close();
        }
        return values; 
     }
     /**
      * Runs a count built in count mode and returns TOTAL_PROPENSITIES.
      */
     private Integer invokeCompareCountQuery(Connection conn, String SQL) throws Exception {
        Integer count = null;
        SQLHelper sqlHelper=new SQLHelper();
        try {
           sqlHelper.stmt =  conn.createStatement();

           sqlHelper.rs = sqlHelper.stmt.executeQuery(SQL);
           // The result of next() is not checked, because a COUNT(*) without GROUP BY always
           // returns exactly one row.
           sqlHelper.rs.next();
           count = new Integer( sqlHelper.rs.getInt("TOTAL_PROPENSITIES") );
        }
        catch( Exception e){
            throw e;
        }
        finally{
            sqlHelper.close();
        }
        return count; 
     }

    /**
     * Returns the largest absolute coefficient across all classes of the model. Any failure is
     * printed and turned into null instead of being thrown, and the statement is closed in finally
     * either way.
     */
    @Override
    public Double getAbsMaxValue(Connection conn, String user, String modelName )  {
        SQLHelper sqlHelper = new SQLHelper();
        Double maximum_value = null;
        String replacedString = StringUtils.getReplacedString(QUERY_MIN_MAX, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));
        try{
          sqlHelper.stmt =  conn.createStatement();
          sqlHelper.rs = sqlHelper.stmt.executeQuery(replacedString);
          if(sqlHelper.rs.next()){
             // MAX over no rows is NULL, which getDouble reads as 0.0, so a model without
             // coefficients gives 0.0 rather than null.
             maximum_value = sqlHelper.rs.getDouble(1);
          }
        }
        catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
        finally{
            sqlHelper.close();
        }
        return maximum_value;
    }
    
    /**
     * Fills QRY_ALL_PROPENSITIES_MULTI. The filtering, sort, target literals and count mode work
     * as in prepareBinaryPropensitiesSQL. The difference is that the null-pair filter is added
     * here rather than written into the template.
     */
    private String prepareMultiTargetPropensitiesSQL(String user, String modelName, FilterSetting filterSetting, boolean obtainCountOnly) throws Exception{
       String SQL = QRY_ALL_PROPENSITIES_MULTI;
       try
       {
         StringBuilder _FINAL_WHERE = null;
         StringBuilder _FINAL_WHERE_LIKE = null;
         StringBuffer _FINAL_WHERE_ORDER = new StringBuffer();
         StringBuilder _FINAL_WHERE_ROWNUM = new StringBuilder();

         String ABSOLUTE_VALUE_STATEMENT = null;
         Double maximumCoefficient = null;
         Double minimumCoefficient= null;
         BigDecimal maximumValue = null;
         BigDecimal minimumValue = null;
         Boolean sortAndFilterByAbsolute = null;
         Vector<CoefficientSortSpec> _sortSpec = null;
         Vector<CoefficientWhereSpec> _whereSpec = null;

         if( filterSetting != null ){
             if( filterSetting.isUseFilterSpecification() ){
                 maximumValue = filterSetting.getMaxCoefficient();
                 if( maximumValue != null ){
                     maximumCoefficient = new Double(maximumValue.doubleValue());
                 }
                 minimumValue = filterSetting.getMinCoefficient();
                 if( minimumValue != null ){
                     minimumCoefficient = new Double(minimumValue.doubleValue());
                 }
                 _whereSpec = filterSetting.getWhereSpecification();
             }
             sortAndFilterByAbsolute = filterSetting.getFilterAndSortByAbsolute();
             _sortSpec = filterSetting.getSortSpecification();

             if( maximumCoefficient != null ){
                 if( _FINAL_WHERE == null ){
                     _FINAL_WHERE = new StringBuilder(" WHERE ");
                 }
                 if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                     _FINAL_WHERE.append(" abs(s.coefficient) <= " + maximumCoefficient);
                 }
                 else{
                     _FINAL_WHERE.append(" s.coefficient <= "+  maximumCoefficient);
                 }
             }
             if(minimumCoefficient != null ){
                 if( _FINAL_WHERE == null ){
                     _FINAL_WHERE = new StringBuilder(" WHERE ");
                 }
                 else{
                     _FINAL_WHERE.append(" AND ");
                 }
                 if( sortAndFilterByAbsolute != null && sortAndFilterByAbsolute.booleanValue() ){
                     _FINAL_WHERE.append(" abs(s.coefficient) >= " + minimumCoefficient);
                 }
                 else {
                     _FINAL_WHERE.append(" s.coefficient >= " + minimumCoefficient);
                 }
             }
             if( filterSetting.getFetchSize() > 0){
                 _FINAL_WHERE_ROWNUM.append(" WHERE rownum <= " + filterSetting.getFetchSize());
             }
             if( _sortSpec != null && _sortSpec.size() > 0){
                 _FINAL_WHERE_ORDER.append("order by ");
                 Iterator iterator = _sortSpec.iterator();
                 while( iterator.hasNext() ){
                     CoefficientSortSpec sortOrderSpec = (CoefficientSortSpec) iterator.next();
                     if( sortOrderSpec.isUseIt() ){
                         if( sortOrderSpec.getAttributeName().equals("coefficient") ){
                             if( filterSetting.getFilterAndSortByAbsolute() ){
                                 _FINAL_WHERE_ORDER.append("ABS(\"" +sortOrderSpec.getAttributeName()+ "\") ");
                             }
                            else{
                                 _FINAL_WHERE_ORDER.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                            }
                         }
                         else{
                             _FINAL_WHERE_ORDER.append("\""+sortOrderSpec.getAttributeName()+ "\" ");
                         }
                         if( sortOrderSpec.isAscending() ){
                             _FINAL_WHERE_ORDER.append("ASC ");
                        }
                        else{
                             _FINAL_WHERE_ORDER.append("DESC NULLS LAST ");
                        }
                         if( iterator.hasNext() ){
                             _FINAL_WHERE_ORDER.append(",");
                        }
                    }
                 }
                 if(_FINAL_WHERE_ORDER.substring(_FINAL_WHERE_ORDER.length()-1,_FINAL_WHERE_ORDER.length()).equalsIgnoreCase(",")){
                     _FINAL_WHERE_ORDER.setLength(_FINAL_WHERE_ORDER.length()-1);
                }
                 if( _FINAL_WHERE_ORDER.toString().trim().equals("order by") ){
                     _FINAL_WHERE_ORDER.setLength(0);
                 }
            }
             if( _whereSpec != null && _whereSpec.size() > 0){ 
                 for( Iterator<CoefficientWhereSpec> iterator = _whereSpec.iterator(); iterator.hasNext(); ){
                     CoefficientWhereSpec whereSpecElement = iterator.next();
                     if( whereSpecElement.isUseIt() ){
                         if( _FINAL_WHERE_LIKE == null ){
                             _FINAL_WHERE_LIKE = new StringBuilder(" WHERE ");
                         }
                         else{
                             _FINAL_WHERE_LIKE.append(" AND ");
                         }
                         _FINAL_WHERE_LIKE.append( "\""+ whereSpecElement.getLeftSideObject() + "\" " );
                         switch( whereSpecElement.getCondition() ){
                             case 1:
                                 _FINAL_WHERE_LIKE.append( " LIKE " );
                                 break;
                             case 2:
                                 _FINAL_WHERE_LIKE.append( " NOT LIKE " );
                                 break;
                             default:
                                 _FINAL_WHERE_LIKE.append( " LIKE ");
                                 assert(false):"Unrecognized Where Action: " + whereSpecElement.getCondition();
                        }
                        _FINAL_WHERE_LIKE.append( "'%" + StringUtils.escapeSingleQuotesForSQL(String.valueOf(whereSpecElement.getRightSideObject())) + "%' " );
                    }
                }
            }
        }
        
         SQL = StringUtils.getReplacedString( SQL, "<model_name>", Model.getCombinedUserNameModelName(user, modelName, true));
         if( filterSetting.getTargetValue() instanceof Number ){
             SQL = StringUtils.getReplacedString( SQL, "<target_value_one>", filterSetting.getTargetValue().toString() );
             SQL = StringUtils.getReplacedString( SQL, "<target_value_two>", filterSetting.getSecondTargetValue().toString() );
         }
         else{
            String temp = "'" + StringUtils.escapeSingleQuotesForSQL(filterSetting.getTargetValue().toString()) + "'" ;
            SQL = StringUtils.getReplacedString( SQL, "<target_value_one>", temp );
            temp = "'" + StringUtils.escapeSingleQuotesForSQL(filterSetting.getSecondTargetValue().toString()) + "'" ;
            SQL = StringUtils.getReplacedString( SQL, "<target_value_two>", temp );
         }
         if( _FINAL_WHERE == null ){
             _FINAL_WHERE = new StringBuilder(" ");
         }
         // Attribute rows where neither class has a coefficient are always dropped. When LIKE
         // conditions already exist, this test is ANDed onto them; otherwise it opens its own
         // WHERE after the pivot.
         if( _FINAL_WHERE_LIKE  != null ){
            _FINAL_WHERE_LIKE.append(" AND (c1 is not null or c2 is not null) ");
         }
         else{
            _FINAL_WHERE_LIKE = new StringBuilder(" where c1 is not null or c2 is not null ");
         }
         SQL = StringUtils.getReplacedString( SQL, "<where_clause>", _FINAL_WHERE.toString());
         SQL = StringUtils.getReplacedString( SQL, "<where_clause_like>", _FINAL_WHERE_LIKE.toString() );
         SQL = StringUtils.getReplacedString( SQL, "<order>", _FINAL_WHERE_ORDER.toString());

         if( filterSetting.getFilterAndSortByAbsolute() ){
             ABSOLUTE_VALUE_STATEMENT = "ABS";
         }
         else{
             ABSOLUTE_VALUE_STATEMENT = " ";
         }
         SQL = StringUtils.getReplacedString( SQL, "<ABSOLUTE_VALUE>", ABSOLUTE_VALUE_STATEMENT);

         // As in the binary builder, count mode ignores the fetch size and selects
         // TOTAL_PROPENSITIES for invokeCompareCountQuery.
         if(obtainCountOnly){
             SQL = StringUtils.getReplacedString( SQL, "<COUNT_ONLY>", "COUNT(*) TOTAL_PROPENSITIES" );
             SQL = StringUtils.getReplacedString( SQL, "<rownum>", " " );
         }
         else{
             SQL = StringUtils.getReplacedString( SQL, "<COUNT_ONLY>", "*" );
             SQL = StringUtils.getReplacedString( SQL, "<rownum>", _FINAL_WHERE_ROWNUM.toString() );
         }
         return SQL;
       }
       catch( Exception e){
           throw e;
       }
       finally{
            SQL = null;
       }
    }

}

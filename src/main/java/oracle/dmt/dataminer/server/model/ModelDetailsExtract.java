/*
 * Builds the Oracle SQL text that extracts one kind of mining-model detail for one or more models,
 * and lists the output columns each kind yields. getOutputColumnList maps a ModelDetailType to a
 * fixed table of {column, SQL type} pairs. generateSQL checks the caller's output attributes
 * against that table, then picks a query template and passes it through addColumnAlias. It wraps
 * the result in an outer SELECT of the chosen columns and then fills the model placeholders. Every
 * type with a template except MODEL_SIGNATURE is copied once per model and joined with UNION ALL,
 * while MODEL_SIGNATURE gets a single IN list. Failures inside generateSQL reach the user as an
 * IDE exception dialog rather than reaching the caller as an exception.
 */
package oracle.dmt.dataminer.server.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.dmt.dataminer.controls.OutputAttributeType;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.server.DataExtractBase;
import oracle.dmt.dataminer.workflow.dialog.modeldetails.ModelDetailsLrb;
import oracle.dmt.dataminer.workflow.xmlschema.AttributeType;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;
import oracle.dmt.dataminer.workflow.xmlschema.ModelDetailType;
import oracle.dmt.dataminer.workflow.xmlschema.RefModelType;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Every member is static and no field is ever reassigned: the column tables and query templates
 * are fixed strings shared by all calls, and each method builds its result in local variables.
 */
public class ModelDetailsExtract extends DataExtractBase
{
  /**
   * Oracle table-function names written in place of <GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION> in
   * the three clustering templates. addModelsByUnion uses the KM name for KMEANS models and the OC
   * name for any other algorithm.
   */
  static final String GET_MODEL_DETAILS_KM = "GET_MODEL_DETAILS_KM";
  static final String GET_MODEL_DETAILS_OC = "GET_MODEL_DETAILS_OC";
  /**
   * Column-name constants like this one serve two roles. Each is the first entry of a {name, type}
   * pair in the column tables, and it also appears wrapped as <NAME> for the column-alias
   * placeholders in the query templates, so renaming a constant changes both at once.
   */
  static final String MODEL_SCHEMA = "MODEL_SCHEMA";
  static final String MODEL_NAME = "MODEL_NAME";
  // General columns
  static final String PREDICTION = "PREDICTION";
  static final String RECORD_COUNT = "RECORD_COUNT";
  static final String CONFIDENCE = "CONFIDENCE";
  static final String SUPPORT = "SUPPORT";
  static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
  static final String ATTRIBUTE_SUBNAME = "ATTRIBUTE_SUBNAME";
  /**
   * Used only as the <TABLE_NAME> placeholder in the two row-diagnostics templates and never as an
   * output column. addModelsByUnion fills it from the caller's per-model map.
   */
  static final String TABLE_NAME = "TABLE_NAME";
  static final String ID = "ID";
     // Column data types
  static final String VARCHAR2 = "VARCHAR2";
  /**
   * Together with VARCHAR2 above, NUMBER, CLOB and BINARY_DOUBLE are Oracle SQL type names, and
   * they appear only as the second entry of a column pair.
   */
  static final String NUMBER = "NUMBER";
  static final String CLOB = "CLOB";
  static final String BINARY_DOUBLE = "BINARY_DOUBLE";
  static final String NODE_ID = "NODE_ID";
  static final String PARENT_NODE_ID = "PARENT_NODE_ID";
  static final String TOTAL_RECORD_COUNT = "TOTAL_RECORD_COUNT";
  static final String PREDICTION_COUNT = "PREDICTION_COUNT";
  static final String IS_LEAF_NODE = "IS_LEAF_NODE";
  static final String LOCAL_RULE = "LOCAL_RULE";
  static final String LOCAL_SURROGATE = "LOCAL_SURROGATE";
  static final String FULL_SIMPLE_RULE = "FULL_SIMPLE_RULE";
  static final String PROFILE_ID = "PROFILE_ID";
  static final String PMML_TREE = "PMML_TREE";
    // Global details and GLM row diagnostics
  static final String GLOBAL_DETAIL_NAME = "GLOBAL_DETAIL_NAME";
  static final String GLOBAL_DETAIL_VALUE = "GLOBAL_DETAIL_VALUE";                                                                                      
  static final String CASE_ID = "CASE_ID";
  static final String TARGET_VALUE = "TARGET_VALUE";
  static final String TARGET_VALUE_PROB = "TARGET_VALUE_PROB";
  static final String HAT = "HAT";
  static final String WORKING_RESIDUAL = "WORKING_RESIDUAL";
  static final String PEARSON_RESIDUAL = "PEARSON_RESIDUAL";
  static final String DEVIANCE_RESIDUAL = "DEVIANCE_RESIDUAL";
  static final String C = "C";
  static final String CBAR = "CBAR";
  static final String DIFDEV = "DIFDEV";
  static final String DIFCHISQ = "DIFCHISQ";
      //glm r overrides
  static final String PREDICTED_VALUE = "PREDICTED_VALUE";
  static final String RESIDUAL = "RESIDUAL";
  static final String STD_ERR_RESIDUAL = "STD_ERR_RESIDUAL";
  static final String STUDENTIZED_RESIDUAL = "STUDENTIZED_RESIDUAL";
  static final String PRED_RES = "PRED_RES";
  static final String COOKS_D = "COOKS_D";
  /**
   * Column names for MODEL_SIGNATURE, which SIGNATURE_QUERY reads from the data dictionary view
   * all_mining_model_attributes.
   */
  static final String ATTRIBUTE_TYPE = "ATTRIBUTE_TYPE";
  static final String DATA_TYPE = "DATA_TYPE";
  static final String DATA_LENGTH = "DATA_LENGTH";
  static final String DATA_PRECISION = "DATA_PRECISION";
  static final String DATA_SCALE = "DATA_SCALE";
  static final String USAGE_TYPE = "USAGE_TYPE";
  static final String TARGET = "TARGET";
  /**
   * Naive Bayes columns. Each target value's prior is paired with the conditional probability of
   * every attribute value.
   */
  static final String TARGET_ATTRIBUTE_NAME = "TARGET_ATTRIBUTE_NAME";
  static final String TARGET_ATTRIBUTE_STR_VALUE = "TARGET_ATTRIBUTE_STR_VALUE";
  static final String TARGET_ATTRIBUTE_NUM_VALUE = "TARGET_ATTRIBUTE_NUM_VALUE";
  static final String PRIOR_PROBABILITY = "PRIOR_PROBABILITY";
  static final String ATTRIBUTE_STR_VALUE = "ATTRIBUTE_STR_VALUE";
  static final String ATTRIBUTE_NUM_VALUE = "ATTRIBUTE_NUM_VALUE";
  static final String CONDITIONAL_PROBABILITY = "CONDITIONAL_PROBABILITY";
    //svm_c
  static final String CLASS = "CLASS";
  static final String ATTRIBUTE_VALUE = "ATTRIBUTE_VALUE";
  static final String COEFFICIENT = "COEFFICIENT";
    //glmc, glmr
  static final String STD_ERROR = "STD_ERROR";
  static final String TEST_STATISTIC = "TEST_STATISTIC";
  static final String P_VALUE = "P_VALUE";
  static final String VIF = "VIF";
  static final String STD_COEFFICIENT = "STD_COEFFICIENT";
  static final String LOWER_COEFF_LIMIT = "LOWER_COEFF_LIMIT";
  static final String UPPER_COEFF_LIMIT = "UPPER_COEFF_LIMIT";
  static final String EXP_COEFFICIENT = "EXP_COEFFICIENT";
  static final String EXP_LOWER_COEFF_LIMIT = "EXP_LOWER_COEFF_LIMIT";
  static final String EXP_UPPER_COEFF_LIMIT = "EXP_UPPER_COEFF_LIMIT";
   // Clustering
  static final String CLUSTER_ID = "CLUSTER_ID";
  static final String DISPERSION = "DISPERSION";
  static final String PARENT = "PARENT";
  static final String TREE_LEVEL = "TREE_LEVEL";
  static final String IS_LEAF = "IS_LEAF";
  static final String ATTR_RULE_COMPONENT = "ATTR_RULE_COMPONENT";
  static final String CENTROID_VALUE ="CENTROID_VALUE";
  static final String RULE_ID ="RULE_ID";
  static final String RULE_SUPPORT ="RULE_SUPPORT";
  static final String RULE_CONFIDENCE ="RULE_CONFIDENCE";
  static final String ATTRIBUTE_SUPPORT ="ATTRIBUTE_SUPPORT";
  static final String ATTRIBUTE_CONFIDENCE ="ATTRIBUTE_CONFIDENCE";
  static final String BIN_ID = "BIN_ID";
  static final String LOWER_BOUND = "LOWER_BOUND";
  static final String UPPER_BOUND = "UPPER_BOUND";
  static final String LABEL = "LABEL";
  static final String COUNT = "COUNT";
  // AssociationRules
  static final String ANTECEDENT_ITEMS = "ANTECEDENT_ITEMS";
  static final String CONSEQUENT_ITEMS = "CONSEQUENT_ITEMS";
  static final String LIFT = "LIFT";
  static final String LENGTH = "LENGTH";
  static final String ANTECEDENT_SUPPORT = "ANTECEDENT_SUPPORT";
  static final String CONSEQUENT_SUPPORT = "CONSEQUENT_SUPPORT";
  static final String NUMBER_OF_ITEMS = "NUMBER_OF_ITEMS";
  /**
   * NMF output column, filled from mapped_feature_id, while ID receives the feature_id.
   */
  static final String FEATURE_ID = "FEATURE_ID";
  
  /**
   * This name and the seven below it are placeholder tokens only. They appear in templates as
   * <NAME> and are never output columns.
   */
  static final String MODEL_LIST = "MODEL_LIST";
  static final String ATTRIBUTE_LIST = "ATTRIBUTE_LIST";
  /**
   * Slot in the outer SELECT where addSelectedColumns inserts the per-type inner query.
   */
  static final String MODEL_DETAILS_QUERY = "MODEL_DETAILS_QUERY";
  /**
   * Receives "schema"."name" and sits inside a single-quoted argument to a dbms_data_mining
   * function, which is why the value is passed through escapeSingleQuotesForSQL.
   */
  static final String GET_MODEL_NAME = "GET_MODEL_NAME";
  /**
   * These two receive the raw schema and model name, written into '...' string literals so that
   * each row carries its model. DT_LEAF_PROFILE_QUERY also uses MODEL_NAME_VALUE as the
   * double-quoted name of its WITH subquery.
   */
  static final String MODEL_SCHEMA_VALUE = "MODEL_SCHEMA_VALUE";
  static final String MODEL_NAME_VALUE = "MODEL_NAME_VALUE";
  /**
   * Filled with an empty string for DT_FULL_TREE and with DT_LEAF_NODES_ONLY_QUERY for
   * DT_LEAF_NODES_ONLY, so one tree template serves both.
   */
  static final String LEAF_NODES_ONLY_QUERY = "LEAF_NODES_ONLY_QUERY";
  static final String GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION = "GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION";
  
  /**
   * Private so that no instances are made. Callers use only the static methods.
   */
  private ModelDetailsExtract() { }
  
  // Output formats for each Model Details type
  private static final String[][] DT_FULL_TREE_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{PARENT_NODE_ID, VARCHAR2}, {NODE_ID, VARCHAR2}, {PROFILE_ID, NUMBER}, {PREDICTION, VARCHAR2}, 
    {PREDICTION_COUNT, NUMBER}, {RECORD_COUNT, NUMBER}, {TOTAL_RECORD_COUNT, NUMBER}, {IS_LEAF_NODE,VARCHAR2}, {CONFIDENCE, NUMBER},  {SUPPORT, NUMBER}, 
                                                          {LOCAL_RULE, VARCHAR2}, {LOCAL_SURROGATE,VARCHAR2}, { FULL_SIMPLE_RULE, VARCHAR2}  };
  
  /**
   * Leaf-profile columns. Each row is one leaf with its prediction, support, confidence and full
   * rule text.
   */
  private static final String[][] DT_PROFILE_COLUMNS = { { MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{PROFILE_ID,NUMBER},{PREDICTION,VARCHAR2}, {SUPPORT, NUMBER}, {CONFIDENCE, NUMBER}, {FULL_SIMPLE_RULE ,VARCHAR2} };

  /**
   * A single CLOB column holding the whole PMML document per model.
   */
  private static final String[][] DT_TREE_XML_COLUMNS = { { MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{PMML_TREE, CLOB} };
  
  /**
   * Each row pairs one target value with one attribute value's conditional probability.
   */
  private static final String[][] NB_PROBABILITIES_COLUMNS = { { MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{TARGET_ATTRIBUTE_NAME,VARCHAR2},{TARGET_ATTRIBUTE_STR_VALUE,VARCHAR2},{TARGET_ATTRIBUTE_NUM_VALUE,NUMBER}, 
    {PRIOR_PROBABILITY, VARCHAR2}, {ATTRIBUTE_NAME, VARCHAR2}, {ATTRIBUTE_SUBNAME, VARCHAR2}, {ATTRIBUTE_STR_VALUE, VARCHAR2}, { ATTRIBUTE_NUM_VALUE, NUMBER }, { CONDITIONAL_PROBABILITY, NUMBER } };
  
  /**
   * Signature rows come from the dictionary, one per model attribute.
   */
  private static final String[][] MODEL_SIGNATURE = {{MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ATTRIBUTE_NAME, VARCHAR2},{ATTRIBUTE_TYPE,VARCHAR2}, 
    {DATA_TYPE,VARCHAR2}, {DATA_LENGTH, NUMBER}, {DATA_PRECISION, NUMBER}, {DATA_SCALE, NUMBER}, {USAGE_TYPE,VARCHAR2}, {TARGET, VARCHAR2}};
  
  /**
   * Shared by SVMC_COEFFICIENTS and AD_COEFFICIENTS, both in this method and in
   * getMiningDetailsSQLTemplate, so the two types return the same shape.
   */
  private static final String[][] SVMC_COEFFICIENTS_COLUMNS =  { { MODEL_SCHEMA, VARCHAR2 } , { MODEL_NAME, VARCHAR2 },  {CLASS,VARCHAR2},  
    {ATTRIBUTE_NAME, VARCHAR2}, { ATTRIBUTE_SUBNAME,VARCHAR2}, { ATTRIBUTE_VALUE, VARCHAR2}, {COEFFICIENT, NUMBER } }; 
   
  /**
   * Seventeen columns: the same sixteen as GLMR_COEFFICIENTS_COLUMNS with CLASS added after
   * MODEL_NAME.
   */
  private static final String[][] GLMC_COEFFICIENTS_COLUMNS =  { { MODEL_SCHEMA, VARCHAR2 }, { MODEL_NAME, VARCHAR2 }, {CLASS,VARCHAR2}, 
    {ATTRIBUTE_NAME,VARCHAR2},   {ATTRIBUTE_SUBNAME, VARCHAR2}, { ATTRIBUTE_VALUE,VARCHAR2},  {COEFFICIENT, NUMBER }, {STD_ERROR, NUMBER}, {TEST_STATISTIC, NUMBER}, {P_VALUE, NUMBER},{VIF,NUMBER},{STD_COEFFICIENT, NUMBER },
    {LOWER_COEFF_LIMIT,NUMBER},{UPPER_COEFF_LIMIT,NUMBER}, {EXP_COEFFICIENT,BINARY_DOUBLE}, {EXP_LOWER_COEFF_LIMIT,BINARY_DOUBLE}, {EXP_UPPER_COEFF_LIMIT, BINARY_DOUBLE} };
  
  /**
   * Same as the GLMC table without CLASS, matching GLMR_COEFFICIENTS_QUERY, which selects no
   * class.
   */
  private static final String[][] GLMR_COEFFICIENTS_COLUMNS = { { MODEL_SCHEMA, VARCHAR2 }, { MODEL_NAME, VARCHAR2 }, 
    {ATTRIBUTE_NAME,VARCHAR2},   {ATTRIBUTE_SUBNAME, VARCHAR2}, { ATTRIBUTE_VALUE,VARCHAR2},  {COEFFICIENT, NUMBER }, {STD_ERROR, NUMBER}, {TEST_STATISTIC, NUMBER}, {P_VALUE, NUMBER},{VIF,NUMBER},{STD_COEFFICIENT, NUMBER },
    {LOWER_COEFF_LIMIT,NUMBER},{UPPER_COEFF_LIMIT,NUMBER}, {EXP_COEFFICIENT,BINARY_DOUBLE}, {EXP_LOWER_COEFF_LIMIT,BINARY_DOUBLE}, {EXP_UPPER_COEFF_LIMIT, BINARY_DOUBLE}  };
  
  /**
   * One row per global statistic name and value of a model.
   */
  private static final String[][] GLOBAL_DETAILS_COLUMNS =  { { MODEL_SCHEMA, VARCHAR2 } , { MODEL_NAME, VARCHAR2 }, {GLOBAL_DETAIL_NAME, VARCHAR2}, {GLOBAL_DETAIL_VALUE, NUMBER} };
  
  /**
   * Per-case diagnostics read from a table named by the caller, not from a model function.
   */
  private static final String[][] GLMC_ROW_DIAGNOSTICS_COLUMNS =  { { MODEL_SCHEMA, VARCHAR2 },{MODEL_NAME, VARCHAR2 } , { CASE_ID, VARCHAR2 }, { TARGET_VALUE, VARCHAR2 }, { TARGET_VALUE_PROB, NUMBER}, 
    { HAT, NUMBER}, { WORKING_RESIDUAL, NUMBER},{ PEARSON_RESIDUAL, NUMBER }, {DEVIANCE_RESIDUAL, NUMBER}, {C,NUMBER}, {CBAR,NUMBER},{DIFDEV,NUMBER },{DIFCHISQ,NUMBER} };    
    
  /**
   * Regression diagnostics table. Like the classification one, it is read from a caller-named
   * table.
   */
  private static final String[][] GLMR_ROW_DIAGNOSTICS_COLUMNS =  { { MODEL_SCHEMA, VARCHAR2 },{MODEL_NAME, VARCHAR2 } , { CASE_ID, VARCHAR2 }, { TARGET_VALUE, VARCHAR2 }, { PREDICTED_VALUE, NUMBER}, 
    { HAT, NUMBER}, { RESIDUAL , NUMBER},{ STD_ERR_RESIDUAL, NUMBER }, {STUDENTIZED_RESIDUAL, NUMBER}, {PRED_RES, NUMBER}, {COOKS_D,NUMBER} };    
  
  /**
   * One row per cluster in the hierarchy. IS_LEAF is a '1' or '0' string computed in the query.
   */
  private static final String[][] CLUS_FULL_TREE_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ID,NUMBER},{CLUSTER_ID,VARCHAR2}, {RECORD_COUNT, NUMBER},
    {DISPERSION, NUMBER}, { PARENT, NUMBER}, { TREE_LEVEL, NUMBER}, { IS_LEAF, VARCHAR2} };
  
  /**
   * One row per antecedent condition of a cluster's rule, joined to the centroid entry for the
   * same attribute.
   */
  private static final String[][] CLUS_RULE_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ID,NUMBER},{CLUSTER_ID,VARCHAR2}, {RULE_ID, NUMBER},
    {RULE_SUPPORT, NUMBER}, { RULE_CONFIDENCE, NUMBER}, { ATTRIBUTE_NAME, VARCHAR2}, {ATTRIBUTE_SUBNAME,VARCHAR2},{ATTR_RULE_COMPONENT, VARCHAR2},{ATTRIBUTE_CONFIDENCE, NUMBER},
    { ATTRIBUTE_SUPPORT, NUMBER },{ CENTROID_VALUE, VARCHAR2 } };
  
   /**
    * One row per histogram bin per attribute per cluster.
    */
   private static final String[][] CLUS_ATTRIBUTE_HISTOGRAM_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ID,NUMBER},{CLUSTER_ID,VARCHAR2},{ ATTRIBUTE_NAME, VARCHAR2}, {ATTRIBUTE_SUBNAME,VARCHAR2},{BIN_ID, NUMBER},
    {LOWER_BOUND, NUMBER},{UPPER_BOUND, NUMBER}, {LABEL, VARCHAR2},{COUNT, NUMBER} };
  
   /**
    * One row per association rule after GROUP BY folds the antecedent and consequent items.
    */
   private static final String[][] ASSOC_RULE_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ID,NUMBER},{ ANTECEDENT_ITEMS, VARCHAR2}, {CONSEQUENT_ITEMS,VARCHAR2},{SUPPORT, NUMBER},
    {CONFIDENCE, NUMBER},{LIFT, NUMBER}, { ANTECEDENT_SUPPORT, NUMBER }, {CONSEQUENT_SUPPORT, NUMBER}, {LENGTH, NUMBER} };
   
   /**
    * One row per item of each frequent itemset, with SUPPORT and NUMBER_OF_ITEMS repeated for
    * every item of the set.
    */
   private static final String[][] ASSOC_ITEMSET_COLUMNS = { {MODEL_SCHEMA,VARCHAR2},{MODEL_NAME,VARCHAR2},{ID,NUMBER},{ SUPPORT, NUMBER}, 
      {NUMBER_OF_ITEMS,NUMBER},{ATTRIBUTE_NAME, VARCHAR2},{ATTRIBUTE_SUBNAME,VARCHAR2},{ATTRIBUTE_STR_VALUE, VARCHAR2}, {ATTRIBUTE_NUM_VALUE, NUMBER} };
   
  /**
   * One row per attribute coefficient of each NMF feature.
   */
  private static final String[][] NMF_COEFFICIENTS_COLUMNS = { { MODEL_SCHEMA, VARCHAR2 }, { MODEL_NAME, VARCHAR2 }, {ID,NUMBER},{FEATURE_ID,VARCHAR2}, 
    {ATTRIBUTE_NAME,VARCHAR2},   {ATTRIBUTE_SUBNAME, VARCHAR2}, { ATTRIBUTE_VALUE,VARCHAR2},  {COEFFICIENT, NUMBER }  };    
  
  /**
   * Returns the expected output columns for a detail type, built from one of the fixed tables by
   * generateCollection in DataExtractBase. generateSQL uses this list to check the caller's
   * attributes and to set aliases.
   */
  public static List< OutputAttributeType > getOutputColumnList(ModelDetailType modelDetailsType) {
    List< OutputAttributeType >selected=new ArrayList< OutputAttributeType >();
    String[][] columns=null;
    // A null type yields an empty list instead of throwing, so callers can call this before a type
    // is chosen.
    if(modelDetailsType==null)
      return selected;
    // Full tree and leaf-only share one column table because they use the same template. Leaf-only
    // differs only in the WHERE clause that getMiningDetailsSQLTemplate adds.
    if(modelDetailsType.equals(ModelDetailType.DT_FULL_TREE) || modelDetailsType.equals(ModelDetailType.DT_LEAF_NODES_ONLY))
      columns=DT_FULL_TREE_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.DT_LEAF_NODES_ONLY_PROFILE_VERSION))
      columns=DT_PROFILE_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.DT_FULL_TREE_XML_VERSION))
      columns=DT_TREE_XML_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.MODEL_SIGNATURE))
      columns=MODEL_SIGNATURE;
    else if(modelDetailsType.equals(ModelDetailType.NB_PAIR_PROBABILITIES))
      columns=NB_PROBABILITIES_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.SVMC_COEFFICIENTS) || modelDetailsType.equals(ModelDetailType.AD_COEFFICIENTS))
      columns = SVMC_COEFFICIENTS_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.GLMC_COEFFICIENTS_AND_STATISTICS))
        columns = GLMC_COEFFICIENTS_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.GLMR_COEFFICIENTS_AND_STATISTICS))
        columns = GLMR_COEFFICIENTS_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.GLMC_ROW_DIAGNOSTICS))
        columns = GLMC_ROW_DIAGNOSTICS_COLUMNS; 
    else if(modelDetailsType.equals(ModelDetailType.GLMR_ROW_DIAGNOSTICS))
        columns = GLMR_ROW_DIAGNOSTICS_COLUMNS;
    else if(modelDetailsType.equals(ModelDetailType.GLOBAL_DETAILS))
        columns = GLOBAL_DETAILS_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.CLUSTER_DETAILS))
        columns = CLUS_FULL_TREE_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.CLUSTER_RULES))
        columns = CLUS_RULE_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.CLUSTER_ATTRIBUTE_HISTOGRAMS))
        columns = CLUS_ATTRIBUTE_HISTOGRAM_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.AR_RULES_STRING_VERSION))
        columns = ASSOC_RULE_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.AR_FREQUENT_ITEM_SETS_TRANSACTIONAL_VERSION))
        columns = ASSOC_ITEMSET_COLUMNS;
    else if (modelDetailsType.equals(ModelDetailType.NMF_DETAILS_TRANSACTIONAL_VERSION))
        columns = NMF_COEFFICIENTS_COLUMNS;
    // A type matching no branch leaves columns null, so the result is the empty list created
    // above.
    if (columns != null)
      selected=DataExtractBase.generateCollection(columns, selected);
    return selected;
  }
  
  /**
   * Returns the finished SQL for the given type and models, or whatever sql held when an exception
   * stopped it. That is the empty string if validation or template lookup failed, or the wrapped
   * template with model placeholders still unfilled if addModelsByUnion or addSingleModel threw.
   * modelDetailsForGLMCRow is read only for the two row-diagnostics types.
   */
  public static String generateSQL(ModelDetailType modelDetailsType,List< RefModelType> modelRefList, List< AttributeType> outputAttributes, Map<String,String> modelDetailsForGLMCRow ) {
    String sql="";
    try {
      // The expected list serves twice: to validate the caller's attributes here and to drive
      // alias substitution in addColumnAlias below.
      List< OutputAttributeType >validateOutput=ModelDetailsExtract.getOutputColumnList(modelDetailsType);
      // A false result aborts with a generic message. The catch below turns it into the dialog,
      // and the method returns the still-empty sql.
      if (! validateOutputColumns(validateOutput, outputAttributes))
        throw new Exception("Output columns specified for model details extract do not match the query specifications.");

      // The template still holds every <...> placeholder at this point: column aliases, model
      // references and, for some types, table or function names.
      sql=getMiningDetailsSQLTemplate( modelDetailsType);
      
      // Runs before addSelectedColumns, so addColumnAlias sees only the inner template and not the
      // outer SELECT that gets wrapped around it.
      sql=addColumnAlias( sql,  outputAttributes,  validateOutput); 
      // The outer SELECT is added before model substitution. For union types, each per-model copy
      // therefore carries its own outer SELECT, and the UNION ALL joins complete queries.
      sql = addSelectedColumns(sql,outputAttributes);
      // MODEL_SIGNATURE reads a dictionary view that can filter many models in one query, so it
      // takes an IN list. The listed types call a per-model function or read per-model tables and
      // need one query copy per model. Any other type falls to addSingleModel.
      if (modelDetailsType.equals(ModelDetailType.MODEL_SIGNATURE))
        sql = addModels(sql,modelRefList);
      else if ( (modelDetailsType.equals(ModelDetailType.DT_FULL_TREE)) || (modelDetailsType.equals(ModelDetailType.DT_LEAF_NODES_ONLY)) ||
                (modelDetailsType.equals(ModelDetailType.DT_LEAF_NODES_ONLY_PROFILE_VERSION)) || (modelDetailsType.equals(ModelDetailType.DT_FULL_TREE_XML_VERSION))
                || (modelDetailsType.equals(ModelDetailType.NB_PAIR_PROBABILITIES)) ||  (modelDetailsType.equals(ModelDetailType.SVMC_COEFFICIENTS))
                || (modelDetailsType.equals(ModelDetailType.GLMC_COEFFICIENTS_AND_STATISTICS)) || (modelDetailsType.equals(ModelDetailType.GLMR_COEFFICIENTS_AND_STATISTICS))
                || (modelDetailsType.equals(ModelDetailType.GLOBAL_DETAILS)) || (modelDetailsType.equals(ModelDetailType.GLMR_ROW_DIAGNOSTICS)) 
                || (modelDetailsType.equals(ModelDetailType.GLMC_ROW_DIAGNOSTICS))
                || (modelDetailsType.equals(ModelDetailType.CLUSTER_DETAILS)) ||  (modelDetailsType.equals(ModelDetailType.CLUSTER_ATTRIBUTE_HISTOGRAMS))
                || (modelDetailsType.equals(ModelDetailType.CLUSTER_RULES)) || (modelDetailsType.equals(ModelDetailType.AR_RULES_STRING_VERSION))
                || (modelDetailsType.equals(ModelDetailType.AR_FREQUENT_ITEM_SETS_TRANSACTIONAL_VERSION))
                || (modelDetailsType.equals(ModelDetailType.AD_COEFFICIENTS)) ||   (modelDetailsType.equals(ModelDetailType.NMF_DETAILS_TRANSACTIONAL_VERSION))
              ) 
        sql = addModelsByUnion(sql,modelRefList,modelDetailsType,modelDetailsForGLMCRow);
      else
        sql = addSingleModel(sql,modelRefList);
    }
    catch(Exception ex) {
      // Every exception in the block ends here. It is shown in a dialog over the IDE main window
      // with localized title and message, and it is not rethrown.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex, ModelDetailsLrb.get("ERROR_TITLE"),
                                          ModelDetailsLrb.get("ERROR_MODEL_UPDATE_UNEXPECTED"),null);
    }                                     
    // Callers cannot tell success from failure by exception, only by inspecting the returned text.
    return sql;
  }

  /**
   * Fills <MODEL_LIST> with one quoted, comma-separated literal per model. SIGNATURE_QUERY
   * compares these literals against concat(owner, model_name). An empty list writes an empty
   * string into the parentheses.
   */
  private static String addModels(String sql,List< RefModelType> modelRefList) {
    StringBuffer includeList = new StringBuffer();
    Iterator< RefModelType> it = modelRefList.iterator();
    while( it.hasNext() ) {
      RefModelType model=it.next();
      // Schema and name are concatenated with no separator to match concat(owner, model_name). For
      // example, schema DMUSER and model TREE1 give 'DMUSERTREE1'. The quotes are added outside
      // the escaped text.
      includeList.append("'" + StringUtils.escapeSingleQuotesForSQL(model.getSchema() + model.getName()) + "'");
      if( it.hasNext() )
        includeList.append(",\n");
    }
    // The list is joined with commas and newlines, so two models produce
    // 'DMUSERTREE1',\n'DMUSERTREE2'.
    sql=StringUtils.getReplacedString(sql, "<" + MODEL_LIST + ">",includeList.toString());
    return sql;
  }
  
  /**
   * For each model, copies the already wrapped query, fills its placeholders, and joins the copies
   * with UNION ALL in list order. UNION ALL keeps duplicate rows from different models.
   * Row-diagnostics types need a table name per model, and clustering types need an
   * algorithm-specific function. An empty model list returns an empty string.
   */
  private static String addModelsByUnion(String sql,List< RefModelType> modelRefList,ModelDetailType modelDetailType,Map<String,String> modelDetailsForGLMCRow ) throws Exception {
    Iterator< RefModelType> it = modelRefList.iterator();
    StringBuffer unionList = new StringBuffer();
    while( it.hasNext() ) {
      RefModelType model=it.next();
      // Builds a double-quoted qualified name for use inside a single-quoted function argument.
      // For example, DMUSER and TREE1 give "DMUSER"."TREE1", so the query calls
      // get_model_details_xml('"DMUSER"."TREE1"'). The closing double quote is appended after
      // escaping.
      String modelRef = StringUtils.escapeSingleQuotesForSQL("\"" + model.getSchema() + "\".\""+model.getName()) + "\"";
      // These plain values go into '...' literals that label each row with its model, so they are
      // escaped separately from the qualified name.
      String modelSchemaValue = StringUtils.escapeSingleQuotesForSQL(model.getSchema());
      String modelNameValue = StringUtils.escapeSingleQuotesForSQL(model.getName());
      // Each iteration starts from the same template, so substitutions for one model never leak
      // into the next.
      String modelQuery=sql;
      modelQuery=StringUtils.getReplacedString(modelQuery, "<" + GET_MODEL_NAME + ">", modelRef);
      modelQuery=StringUtils.getReplacedString(modelQuery, "<" + MODEL_SCHEMA_VALUE + ">",modelSchemaValue);
      modelQuery = StringUtils.getReplacedString(modelQuery, "<" + MODEL_NAME_VALUE + ">",modelNameValue);
      //GLMC row diagnostics, GLMR row diagnostics
      if ((modelDetailType.equals(ModelDetailType.GLMC_ROW_DIAGNOSTICS)) || (modelDetailType.equals(ModelDetailType.GLMR_ROW_DIAGNOSTICS)) )
      {
        // The map is keyed by model name alone, without schema. Two models with the same name in
        // different schemas therefore get the same table.
        String tableName = modelDetailsForGLMCRow.get(model.getName());
        // A missing or empty table name stops the whole build with an exception naming the model.
        // The catch in generateSQL shows this exception in the dialog.
        if ((tableName == null ) || (tableName.length() == 0))
          throw new Exception( "Model "+model.getName()+" missing row diagnostic table name." );            
        // The table name is inserted inside double quotes as given, without escaping, so its case
        // must match the stored table name.
        modelQuery=StringUtils.getReplacedString(modelQuery, "<" + TABLE_NAME + ">", tableName);
      }
      //Cluster Details
      if ((modelDetailType.equals(ModelDetailType.CLUSTER_DETAILS)) || (modelDetailType.equals(ModelDetailType.CLUSTER_ATTRIBUTE_HISTOGRAMS)) 
        || (modelDetailType.equals(ModelDetailType.CLUSTER_RULES))  )
      {
        // The function name follows the model's algorithm, so a union can mix KMEANS models with
        // models of other algorithms. A null algorithm throws here, and the catch in generateSQL
        // handles it.
        String clusterFunction = (model.getMiningAlgorithm().equals(MiningAlgorithmType.KMEANS))? GET_MODEL_DETAILS_KM:GET_MODEL_DETAILS_OC;
        modelQuery = StringUtils.getReplacedString(modelQuery, "<" + GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION + ">", clusterFunction);
      }
      // The separator is added only when another model follows, so the text never ends with a
      // dangling UNION ALL.
      unionList.append(modelQuery);
      if( it.hasNext() )
        unionList.append(" \n UNION ALL \n");
    }
    sql = unionList.toString();
    return sql;
  }
  
  /**
   * Uses only the first model and ignores the rest. An empty list makes get(0) throw
   * IndexOutOfBoundsException, which generateSQL catches. Unlike addModelsByUnion, it fills no
   * TABLE_NAME or cluster-function placeholder.
   */
  private static String addSingleModel(String sql,List< RefModelType> modelRefList) {
    RefModelType model = modelRefList.get(0);
    String modelRef = StringUtils.escapeSingleQuotesForSQL("\"" + model.getSchema() + "\".\""+model.getName()) + "\"";
    String modelSchemaValue = StringUtils.escapeSingleQuotesForSQL(model.getSchema());
    String modelNameValue = StringUtils.escapeSingleQuotesForSQL(model.getName());
    String modelQuery=sql;
    modelQuery=StringUtils.getReplacedString(modelQuery, "<" + GET_MODEL_NAME + ">", modelRef);
    modelQuery=StringUtils.getReplacedString(modelQuery, "<" + MODEL_SCHEMA_VALUE + ">",modelSchemaValue);
    modelQuery = StringUtils.getReplacedString(modelQuery, "<" + MODEL_NAME_VALUE + ">",modelNameValue);
    return modelQuery;
  }
  
  /**
   * Wraps the inner query as select <list> from (<inner>) and fills the list with one
   * double-quoted column name per attribute, in the caller's order. These names must match the
   * column names the inner query exposes after addColumnAlias.
   */
  private static String addSelectedColumns(String sql, List< AttributeType> outputAttributes){
    // The inner query replaces the <MODEL_DETAILS_QUERY> slot, leaving <ATTRIBUTE_LIST> to be
    // filled below.
    sql= StringUtils.getReplacedString("select <ATTRIBUTE_LIST> from ("+ "<" + MODEL_DETAILS_QUERY + ">"+")", "<" + MODEL_DETAILS_QUERY + ">",sql);
    StringBuffer includeList = new StringBuffer();
    Iterator< AttributeType > it = outputAttributes.iterator();
    while( it.hasNext() ) {
      AttributeType attributeType=it.next();
      // The alias replaces the name only when it is non-null and non-empty. For example, name
      // PREDICTION with alias PRED gives "PRED", and name SUPPORT with a null alias gives
      // "SUPPORT".
      String alias=attributeType.getName();
      if (attributeType.getAlias()!=null && attributeType.getAlias().length()>0)
        alias=attributeType.getAlias();        
      // Double quotes make the reference case-sensitive, so the quoted name must match the column
      // name exactly.
      includeList.append("\""+alias+"\"");  
      if( it.hasNext() )
        includeList.append(",\n");
    }
    // For the two attributes above, the result is select "PRED",\n"SUPPORT" from (...). An empty
    // attribute list leaves nothing between select and from.
    sql=StringUtils.getReplacedString(sql, "<" + ATTRIBUTE_LIST + ">",includeList.toString());
    return sql;
  }
  
  /**
   * Picks the raw template for a type. The only edit it makes is the leaf-node filter for decision
   * trees. All other placeholders stay for later steps.
   */
  private static String getMiningDetailsSQLTemplate( ModelDetailType modelDetailType) {
    String sql = "";
    // The signature template keeps its <MODEL_LIST> slot, which addModels fills instead of the
    // per-model placeholders.
    if (modelDetailType.equals(ModelDetailType.MODEL_SIGNATURE))
      sql = SIGNATURE_QUERY;
    else if (modelDetailType.equals(ModelDetailType.DT_FULL_TREE))
      sql = StringUtils.getReplacedString(DT_FULL_TREE_QUERY, "<" + LEAF_NODES_ONLY_QUERY + ">", "");
    else if (modelDetailType.equals(ModelDetailType.DT_LEAF_NODES_ONLY)) 
      sql = StringUtils.getReplacedString(DT_FULL_TREE_QUERY, "<" + LEAF_NODES_ONLY_QUERY + ">", DT_LEAF_NODES_ONLY_QUERY);
    else if (modelDetailType.equals(ModelDetailType.DT_LEAF_NODES_ONLY_PROFILE_VERSION))
      sql = DT_LEAF_PROFILE_QUERY;
    else if (modelDetailType.equals(ModelDetailType.DT_FULL_TREE_XML_VERSION))
      sql =  DT_FULL_TREE_XML_QUERY;
    else if (modelDetailType.equals(ModelDetailType.NB_PAIR_PROBABILITIES))
      sql =  NB_PROBABILITIES_QUERY;
    else if ((modelDetailType.equals(ModelDetailType.SVMC_COEFFICIENTS)) || (modelDetailType.equals(ModelDetailType.AD_COEFFICIENTS)) )
      sql = SVMC_COEFFICIENTS_QUERY;
    else if (modelDetailType.equals(ModelDetailType.GLMC_COEFFICIENTS_AND_STATISTICS))
      sql = GLMC_COEFFICIENTS_QUERY;
    else if (modelDetailType.equals(ModelDetailType.GLMR_COEFFICIENTS_AND_STATISTICS))  
      sql = GLMR_COEFFICIENTS_QUERY;
    else if (modelDetailType.equals(ModelDetailType.GLOBAL_DETAILS))  
      sql = GLOBAL_DETAILS_QUERY;  
    else if (modelDetailType.equals(ModelDetailType.GLMC_ROW_DIAGNOSTICS))  
      sql = GLMC_ROW_DIAGNOSTICS_QUERY;
    else if (modelDetailType.equals(ModelDetailType.GLMR_ROW_DIAGNOSTICS))  
      sql = GLMR_ROW_DIAGNOSTICS_QUERY;
    else if (modelDetailType.equals(ModelDetailType.CLUSTER_DETAILS))
      sql = CLUS_FULL_TREE_QUERY;
    else if (modelDetailType.equals(ModelDetailType.CLUSTER_ATTRIBUTE_HISTOGRAMS))
      sql = CLUS_ATTRIBUTE_HISTOGRAM_QUERY;
    else if (modelDetailType.equals(ModelDetailType.CLUSTER_RULES)) 
      sql = CLUS_RULE_QUERY;
    else if (modelDetailType.equals(ModelDetailType.AR_RULES_STRING_VERSION))  
      sql = ASSOC_RULE_QUERY;
    else if (modelDetailType.equals(ModelDetailType.AR_FREQUENT_ITEM_SETS_TRANSACTIONAL_VERSION))
      sql = ASSOC_ITEMSET_QUERY;
    else if (modelDetailType.equals(ModelDetailType.NMF_DETAILS_TRANSACTIONAL_VERSION))
      sql = NMF_COEFFICIENTS_QUERY;
    
    // A type matching no branch returns the empty string, so generateSQL would then wrap an empty
    // inner query.
    return sql;
  }
  
  private static final String SELECTED_ATTRIBUTES_QUERY= "select <" + ATTRIBUTE_LIST + "> from ("+ "<" + MODEL_DETAILS_QUERY + ">"+")";
  //Queries
  private static final String SIGNATURE_QUERY = "SELECT owner as \""+"<"+MODEL_SCHEMA+">"+"\",\n  model_name as " +
    "\""+"<"+MODEL_NAME+">"+"\",\n" +"  attribute_name as \""+"<"+ATTRIBUTE_NAME+">"+"\",\n" +"  attribute_type as \""+"<"+ATTRIBUTE_TYPE+">"+"\",\n" +"  data_type as " +
    "\""+"<"+DATA_TYPE+">"+"\",\n"+"  data_length as \""+"<"+DATA_LENGTH+">"+"\",\n"+"  data_precision as \""+"<"+DATA_PRECISION+">"+"\",\n"+
    "  data_scale as \""+"<"+DATA_SCALE+">"+"\",\n  usage_type as \""+"<"+USAGE_TYPE+">"+"\",\n" + "  target as \""+"<"+TARGET+">"+"\"\nFROM all_mining_model_attributes\n"+
    " where concat(owner,model_name) in ("+"<"+MODEL_LIST+">"+")";
  
  /**
   * XMLTable turns each PMML tree node into a row with its parent id, score, record count, first
   * predicate and, for a CompoundPredicate, its second child as surrogate. pred_count is the
   * recordCount of the ScoreDistribution matching the node score, and total_rec_count is node 0's
   * count. Operators map to <= and >, and set values are requoted from &quot;. CONNECT BY gives
   * each node one row per ancestor predicate, and the highest-rid row per field and operator is
   * kept. sys_connect_by_path chains the kept predicates, and the rn = 1 row keeps the longest
   * chain. Confidence is pred_count/rec, for example 30/40 = 0.75, and support is rec/total, for
   * example 40/200 = 0.2.
   */
  private static final String DT_FULL_TREE_QUERY = "SELECT TO_CHAR(pid) "+" AS \"<PARENT_NODE_ID>\"," + "\n    TO_CHAR(nid)"+ 
    "                                        AS \"<NODE_ID>\"," + "\n    rownum"+"                                     AS \"<PROFILE_ID>\"," + "\n    score"+
    "                                      AS \"<PREDICTION>\"," + "\n    rec"+ "                                        AS \"<RECORD_COUNT>\"," + "\n    pred_count"+ 
    "                                 AS \"<PREDICTION_COUNT>\"," + "\n    total_rec_count"+ "                            AS \"<TOTAL_RECORD_COUNT>\"," + "\n    pred_count / rec"+
    "                           AS \"<CONFIDENCE>\"," + "\n    rec        / total_rec_count"+ "               AS \"<SUPPORT>\"," + "\n    rule_pred"+
    "                                  AS \"<LOCAL_RULE>\"," + "\n    surr_pred"+ "                                  AS \"<LOCAL_SURROGATE>\"," + 
    "\n    rtrim(REPLACE(full_rule,'$O$D$M$'),' AND')"+ " AS \"<FULL_SIMPLE_RULE>\"," + "\n    is_leaf"+ "                                    AS \"<IS_LEAF_NODE>\"," + "\n "
    + "   '<" +MODEL_SCHEMA_VALUE+">'"+ "                     AS \"<MODEL_SCHEMA>\"," + "\n    '<" +MODEL_NAME_VALUE+">'"+ "                       AS \"<MODEL_NAME>\"" + "\n  FROM\n    "+
    "(SELECT row_number() over (partition BY nid order by rn DESC) rn,\n      pid,\n      nid,\n      rec,\n      score,\n      rule_pred,\n      surr_pred,\n      full_rule,\n      is_leaf,\n      pred_count,"+
    "\n      total_rec_count\n    FROM\n      (SELECT rn,\n        pid,\n        nid,\n        rec,\n        score,\n        rule_pred,\n        surr_pred,\n        sys_connect_by_path(pred, '$O$D$M$') full_rule,\n"+
    "        is_leaf,\n        pred_count,\n        total_rec_count\n      FROM\n        (SELECT row_number() over (partition BY nid order by rid) rn,\n          pid,\n          nid,\n          rec,\n"+
    "          score,\n          rule_pred,\n          surr_pred,\n          nvl2(pred,pred\n          || ' AND ',NULL) pred ,\n          is_leaf,\n          pred_count,\n          total_rec_count\n        FROM\n          (SELECT"+
    " rid,\n            pid,\n            nid,\n            rec,\n            score,\n            rule_pred,\n            surr_pred,\n            DECODE(rn, 1, pred, NULL) pred,\n            is_leaf,\n            pred_count,"+
    "\n            total_rec_count\n          FROM\n     "+
    "       (SELECT rid,\n              nid,\n              rec,\n              score,\n              pid,\n              rule_pred,\n              surr_pred,\n              nvl2(root_op, '('\n              || "+
    "root_field\n              || ' '\n              || root_op\n              || ' '\n              || root_value\n              || ')', NULL) pred,\n              row_number() over (partition BY nid, root_field, "+
    "root_op order by rid DESC) rn,\n              is_leaf,\n              pred_count,\n              total_rec_count\n            FROM\n              (SELECT connect_by_root(parent_node_id) rid,\n                child_node_id "+
    "nid,\n                rec,\n                score,\n                connect_by_root(rule_field) root_field,\n                connect_by_root(rule_op) root_op,\n                connect_by_root(rule_value) root_value,\n                nvl2(rule_op,"+
    " '('\n                || rule_field\n                || ' '\n                || rule_op\n                || ' '\n                || rule_value\n                || ')', NULL) rule_pred,\n                nvl2(surr_op, '('"+
    "\n                || surr_field\n                || ' '\n                || surr_op\n                || ' '\n                || surr_value\n                || ')', NULL) surr_pred,\n                parent_node_id pid,"+
    "\n                CONNECT_BY_ISLEAF is_leaf,\n                pred_count,\n                total_rec_count\n              FROM\n                (SELECT parent_node_id,\n                  child_node_id,\n                "+
    "  rec,\n                  score,\n                  rule_field,\n                  surr_field,\n                  rule_op,\n                  surr_op,\n                  REPLACE(REPLACE(rule_value,'&quot; &quot;', ''', '''),'&quot;', '''') rule_value,\n              "+
    "    REPLACE(REPLACE(surr_value,'&quot; &quot;', ''', '''),'&quot;', '''') surr_value,\n                  pred_count,\n                  total_rec_count\n                FROM\n                  (SELECT parent_node_id,\n              "+
    "      child_node_id,\n                    rec,\n                    score,\n                    rule_field,\n                    surr_field,\n                    DECODE(rule_op,'lessOrEqual','<=','greaterThan','>',rule_op) rule_op,\n                "+
    "    DECODE(rule_op,'in','('\n                    ||rule_value\n                    ||')',rule_value) rule_value,\n                    DECODE(surr_op,'lessOrEqual','<=','greaterThan','>',surr_op) surr_op,\n                    DECODE(surr_op,'in','('"+
    "\n                    ||surr_value\n                    ||')',surr_value) surr_value,\n                    pred_count,\n                    total_rec_count\n                  FROM\n                    (SELECT *\n                   "+
    " FROM XMLTable(\n                      'for $n in /PMML/TreeModel//Node let $rf := if (count($n/CompoundPredicate) > 0) then $n/CompoundPredicate/*[1]/@field else if (count($n/SimplePredicate) > 0) then $n/SimplePredicate/@field else"+
    " $n/SimpleSetPredicate/@field let $ro := if (count($n/CompoundPredicate) > 0) then if ($n/CompoundPredicate/*[1] instance of element(SimplePredicate)) then $n/CompoundPredicate/*[1]/@operator else if ($n/CompoundPredicate/*[1] instance of element(SimpleSetPredicate)) then (\"in\") else () else if (count($n/SimplePredicate) > 0) then $n/SimplePredicate/@operator else if (count($n/SimpleSetPredicate) > 0) then (\"in\") else () let $rv := if (count($n/CompoundPredicate) > 0) then if ($n/CompoundPredicate/*[1] instance of element(SimplePredicate)) then $n/CompoundPredicate/*[1]/@value else $n/CompoundPredicate/*[1]/Array/text() else if (count($n/SimplePredicate) > 0) then $n/SimplePredicate/@value else $n/SimpleSetPredicate/Array/text() let $sf := if (count($n/CompoundPredicate) > 0) then $n/CompoundPredicate/*[2]/@field else () let $so := if (count($n/CompoundPredicate) > 0) then if ($n/CompoundPredicate/*[2] instance of element(SimplePredicate)) then $n/CompoundPredicate/*[2]/@operator else if ($n/CompoundPredicate/*[2] instance of element(SimpleSetPredicate)) then (\"in\") else () else () let $sv := if (count($n/CompoundPredicate) > 0) then if ($n/CompoundPredicate/*[2] instance of element(SimplePredicate)) then $n/CompoundPredicate/*[2]/@value else $n/CompoundPredicate/*[2]/Array/text() else () let $pcn := $n/ScoreDistribution[@value = $n/@score] let $pc := $pcn/@recordCount let $rtn := /PMML/TreeModel//Node[@id=0] let $trc := $rtn/@recordCount return <pred id=\"{$n/../@id}\" score=\"{$n/@score}\" rec=\"{$n/@recordCount}\" cid=\"{$n/@id}\" rf=\"{$rf}\" ro=\"{$ro}\" rv=\"{$rv}\" sf=\"{$sf}\" so=\"{$so}\" sv=\"{$sv}\" pc=\"{$pc}\" trc=\"{$trc}\" />'\n                      "+
    "passing dbms_data_mining.get_model_details_xml('<"+GET_MODEL_NAME+">') COLUMNS parent_node_id NUMBER PATH '/pred/@id', child_node_id NUMBER PATH '/pred/@cid', rec NUMBER PATH '/pred/@rec', score VARCHAR2(4000) PATH '/pred/@score', rule_field VARCHAR2(4000) PATH '/pred/@rf', rule_op VARCHAR2(20) PATH '/pred/@ro', rule_value VARCHAR2(4000) PATH '/pred/@rv', surr_field VARCHAR2(4000) PATH '/pred/@sf', surr_op VARCHAR2(20) PATH '"+
    "/pred/@so', surr_value VARCHAR2(4000) PATH '/pred/@sv', pred_count NUMBER PATH '/pred/@pc', total_rec_count NUMBER PATH '/pred/@trc')\n                    ) X\n                  )\n                )\n               "+ 
    " CONNECT BY PRIOR child_node_id = parent_node_id\n              )\n            )\n          )\n        )\n        CONNECT BY PRIOR rn = rn - 1\n      AND PRIOR nid         = nid"+
    "\n        START WITH rn       = 1\n      )\n    )"+"\n  WHERE rn    = 1  <" + LEAF_NODES_ONLY_QUERY +"> "+"\n  ORDER BY TO_CHAR(nid)\n";
  
  /**
   * Inserted right after WHERE rn = 1, so leaf-only output is the full-tree result restricted to
   * nodes where CONNECT_BY_ISLEAF gave 1.
   */
  private static final String DT_LEAF_NODES_ONLY_QUERY = " AND IS_LEAF = 1 ";
  /**
   * The WITH subquery, named after the model, emits one SimpleRule per leaf node whose parent is
   * itself a Node. Deeper leaves gather all ancestor predicates through local:parent_node;
   * surrogate compounds keep only their first child, and the last of each repeated field-operator
   * pair is kept. PROFILE_ID is the ordinal position of the rule. Support is the leaf count over
   * the sum across leaves, for example 30/150 = 0.2, and confidence is the matching
   * ScoreDistribution count over the leaf count, for example 24/30 = 0.8. Rule text is built from
   * the predicates, with the separator marker replaced by 'and ' and operator names replaced by >
   * and <=.
   */
  private static final String DT_LEAF_PROFILE_QUERY = "with \""+"<" + MODEL_NAME_VALUE +">\" as " +"(SELECT * FROM\n"+ 
    "XMLTABLE('\n"+
    "declare function local:parent_node($e as element()*) as element()*\n"+
    "{\n"+
    "  for $n in $e\n"+
    "    return\n"+
    "    <dummy id=\"{$n/@id}\">\n"+
    "      {local:parent_node($n/../../Node[@id=$n/../@id])}\n"+
    "      {$n/SimplePredicate}\n"+
    "      {$n/SimpleSetPredicate}\n"+
    "      {\n"+
    "        if ($n/CompoundPredicate/@booleanOperator=\"surrogate\") then\n"+
    "          $n/CompoundPredicate/*[1]\n"+
    "        else\n"+
    "          $n/CompoundPredicate\n"+
    "      }\n"+
    "    </dummy>/*\n"+
    "}; "+
    "declare function local:eliminate_duplicate_SimplePredicates($e as\n"+
    "element()*) as element()*\n"+
    "{\n"+
    "  for $all in $e/*\n"+
    "  return\n"+
    "    <dummy>\n"+
    "    {\n"+
    "   if (count($e/SimplePredicate[@field=$all/@field and\n"+
    "@operator=$all/@operator]) > 1) then\n"+
    "      if ($all/@value = $e/SimplePredicate[@field=$all/@field and\n"+
    "@operator=$all/@operator][last()]/@value) then\n"+
    "        $all\n"+
    "      else ()\n"+
    "    else\n"+
    "      $all\n"+
    "    }\n"+
    "    </dummy>/*\n"+
    "}; "+
     "declare function local:eliminate_duplicate_SimpleSetPredicates($e as\n"+
    "element()*) as element()*\n"+
    "{\n"+
    "  for $all in $e/*\n"+
    "  return\n"+
    "    <dummy>\n"+
    "    {\n"+
    "    if (count($e/SimpleSetPredicate[@field=$all/@field and\n"+
    "@booleanOperator=$all/@booleanOperator]) > 1) then\n"+
    "      if ($all/Array is $e/SimpleSetPredicate[@field=$all/@field and\n"+
    "@booleanOperator=$all/@booleanOperator][last()]/Array) then\n"+
    "        $all\n"+
    "      else ()\n"+
    "    else\n"+
    "      $all\n"+
    "    }\n"+
    "    </dummy>/*\n"+
    "}; "+
    "for $a at $i in /PMML/TreeModel//Node[not(Node)]\n"+
    "      where count($a/../../Node) > 0\n"+
    "    return\n"+
    "      if (count($a/../../../Node) > 0) then\n"+
    "        <SimpleRule id=\"{$i}\" score=\"{$a/@score}\"\n"+
    "recordCount=\"{$a/@recordCount}\">\n"+
    "          <CompoundPredicate booleanOperator=\"and\">\n"+
    "          {local:eliminate_duplicate_SimpleSetPredicates(\n"+
    "            <dummy>\n"+
    "              {local:eliminate_duplicate_SimplePredicates(\n"+
    "                <dummy>\n"+
    "                  {local:parent_node($a)}\n"+
    "                </dummy>\n"+
    "              )}\n"+
    "            </dummy>\n"+
    "          )}\n"+
    "          </CompoundPredicate>\n"+
    "          {$a/ScoreDistribution}\n"+
    "        </SimpleRule>\n"+
    "      else\n"+
    "    <SimpleRule id=\"{$i}\" score=\"{$a/@score}\"\n"+
    "recordCount=\"{$a/@recordCount}\">\n"+
    "      {$a/SimplePredicate}\n"+
    "      {$a/SimpleSetPredicate}\n"+
    "      {\n"+
    "        if ($a/CompoundPredicate/@booleanOperator=\"surrogate\") then\n"+
    "          $a/CompoundPredicate/*[1]\n"+
    "        else\n"+
    "          $a/CompoundPredicate\n"+
    "      }\n"+
    "      {$a/ScoreDistribution}\n"+
    "    </SimpleRule>\n"+
    "' PASSING dbms_data_mining.get_model_details_xml('<" + GET_MODEL_NAME + ">')\n"+
    "COLUMNS\n"+
    "    \"PROFILE_ID\" FOR ORDINALITY,\n"+
    "    \"RECORD_COUNT\" NUMBER PATH '/SimpleRule/@recordCount',\n"+
    "    \"DESCRIPTION\" XMLType PATH '.'\n))\n\n"+
    " select  '<" + MODEL_SCHEMA_VALUE + ">'  as \"<MODEL_SCHEMA>\", \n '<" + MODEL_NAME_VALUE + ">'  as \"<MODEL_NAME>\", \n"+
    "        profile_id as \"<PROFILE_ID>\",\n"+
    "       prediction as \"<PREDICTION>\",\n"+
    "       support as \"<SUPPORT>\",\n"+
    "       confidence as \"<CONFIDENCE>\",\n"+
    "       full_rule as \"<FULL_SIMPLE_RULE>\"\n"+
    "from (select profile_id, predicted_value as prediction, support, confidence, \n"+
    "replace(replace(replace(rtrim(extractvalue(description, '/text()'), \n"+
    "'DMandDM ' || chr(10)), 'DMandDM ', 'and '), 'greaterThan', '>'), \n"+
    "'lessOrEqual', '<=') full_rule \n"+
    "from (\n"+
    "select\n"+
    "  profile_id,\n"+
    "  extractvalue(description, '/SimpleRule/@score') predicted_value,\n"+
    "  record_count/tot.sum_rec_count support,\n"+
    "  extractvalue(description, '/SimpleRule/ScoreDistribution[@value=\"' ||\n"+
    "extractvalue(description, '/SimpleRule/@score') ||\n"+
    "'\"]/@recordCount')/record_count confidence,\n"+
    "  xmlquery('\n"+
    "  for $n in /SimpleRule/child::node() return\n"+
    "    if ($n instance of element(CompoundPredicate)) then\n"+
    "      for $i in $n/* return\n"+
    "        if ($i instance of element(SimplePredicate)) then\n"+
    "          concat(\n"+
    "            string($i/@field),string('' ''),\n"+
    "            string($i/@operator),string('' ''),\n"+
    "            string($i/@value),string('' DMandDM '')\n"+
    "          )\n"+
    "        else if ($i instance of element(SimpleSetPredicate)) then\n"+
    "          concat(\n"+
    "            string($i/@field),string('' ''),\n"+
    "            string($i/@booleanOperator),string('' (''),\n"+
    "            string($i/Array/text()),string('') DMandDM '')\n"+
    "          )\n"+
    "        else\n"+
    "          string('''')\n"+
    "    else if ($n instance of element(SimplePredicate)) then\n"+
    "      concat(\n"+
    "        string($n/@field),string('' ''),\n"+
    "        string($n/@operator),string('' ''),\n"+
    "        string($n/@value),string('' DMandDM '')\n"+
    "      )\n"+
    "    else if ($n instance of element(SimpleSetPredicate)) then\n"+
    "      concat(\n"+
    "        string($n/@field),string('' ''),\n"+
    "        string($n/@booleanOperator),string('' (''),\n"+
    "        string($n/Array/text()),string('') DMandDM '')\n"+
    "      )\n"+
    "    else\n"+
    "      string('''')\n"+
    "  ' PASSING description RETURNING CONTENT\n"+
    ") description \n"+
    "from\n"+
    "  \""+"<" + MODEL_NAME_VALUE + ">"+"\",\n"+
    "  (select sum(record_count) sum_rec_count from \""+"<" + MODEL_NAME_VALUE + ">"+"\") tot))\n";
  
  /**
   * Returns the whole PMML document from dual as one row per model, with no parsing.
   */
  private static final String DT_FULL_TREE_XML_QUERY = "SELECT '<" + MODEL_SCHEMA_VALUE + ">' as \"<MODEL_SCHEMA>\",\n    " +
  "'<" + MODEL_NAME_VALUE + ">' as \"<MODEL_NAME>\",\n    dbms_data_mining.get_model_details_xml('<" + GET_MODEL_NAME + ">') as \"<PMML_TREE>\"\n       FROM dual";
  
  /**
   * The lateral join with TABLE(T.conditionals) produces one row per conditional of each target
   * value, so the target columns and prior probability repeat on every such row.
   */
  private static final String NB_PROBABILITIES_QUERY = "SELECT '<"+MODEL_SCHEMA_VALUE+">' as \"<"+MODEL_SCHEMA+">\",\n  '<"+MODEL_NAME_VALUE+">' as \"<"+MODEL_NAME+">\",  \n   T.TARGET_ATTRIBUTE_NAME as \"<"+TARGET_ATTRIBUTE_NAME+">\",\n   "+
  "T.TARGET_ATTRIBUTE_STR_VALUE as \"<"+TARGET_ATTRIBUTE_STR_VALUE+">\",\n   T.TARGET_ATTRIBUTE_NUM_VALUE as \"<"+TARGET_ATTRIBUTE_NUM_VALUE+">\",\n   T.PRIOR_PROBABILITY as \"<"+PRIOR_PROBABILITY+">\",\n   "+
  "C.ATTRIBUTE_NAME as \"<"+ATTRIBUTE_NAME+">\",\n   C.ATTRIBUTE_SUBNAME as \"<"+ATTRIBUTE_SUBNAME+">\",\n   C.ATTRIBUTE_STR_VALUE as \"<"+ATTRIBUTE_STR_VALUE+">\",\n   C.ATTRIBUTE_NUM_VALUE as \"<"+ATTRIBUTE_NUM_VALUE+">\",\n"+
  "   C.CONDITIONAL_PROBABILITY as \"<"+CONDITIONAL_PROBABILITY+">\" \n"+
  "FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_NB('<" + GET_MODEL_NAME + ">')) T,\n"+
  "TABLE(T.conditionals) C";
  
  /**
   * Flattens each class's attribute_set into one row per coefficient. AD_COEFFICIENTS also uses
   * this template, so it yields the same columns.
   */
  private static final String SVMC_COEFFICIENTS_QUERY = "SELECT '"+"<"+MODEL_SCHEMA_VALUE + ">"+"' as \""+"<"+MODEL_SCHEMA+">"+"\",\n  '"+
  "<" +MODEL_NAME_VALUE + ">"+"' as \""+"<" +MODEL_NAME+">"+"\",  \n     t.class as \""+"<" + CLASS + ">"+"\",\n     s.attribute_name as \""+"<" + ATTRIBUTE_NAME + ">"+"\",\n     s.attribute_subname as \""+
  "<" + ATTRIBUTE_SUBNAME + ">"+"\",\n     s.attribute_value as \""+"<" + ATTRIBUTE_VALUE + ">"+"\",\n     s.coefficient as \""+"<" +COEFFICIENT+">"+"\""+
  "\n   FROM TABLE(dbms_data_mining.get_model_details_svm('" + "<" + GET_MODEL_NAME + ">" + "')) t,\n     TABLE(t.attribute_set) s";
  
  /**
   * Selects the classification variant with t.class. GLMR_COEFFICIENTS_QUERY below calls the same
   * GET_MODEL_DETAILS_GLM function but omits the class column.
   */
  private static final String GLMC_COEFFICIENTS_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
  "<" +MODEL_NAME +">"+"\",\n     t.class as \""+ "<" + CLASS +">"+"\",\n     t.attribute_name as \"" +"<" + ATTRIBUTE_NAME +">"+"\",\n     t.attribute_subname as \"" + 
  "<" +ATTRIBUTE_SUBNAME+">"+"\",\n     t.attribute_value as \"" + "<" +ATTRIBUTE_VALUE+">"+ "\",\n     t.coefficient as \"" + "<" +COEFFICIENT+">"+ "\",\n     t.std_error as \"" +
  "<" +STD_ERROR+">" + "\",\n     t.test_statistic as \"" + "<" +TEST_STATISTIC+">"+ "\",\n     t.p_value as \"" + "<" +P_VALUE + ">"+ "\",\n     t.vif as \"" +
  "<" +VIF+">"+"\",\n     t.std_coefficient as \"" + "<" +STD_COEFFICIENT+">" + "\",\n     t.lower_coeff_limit as \"" + "<" +  LOWER_COEFF_LIMIT+">"+"\",\n     " +
  "t.upper_coeff_limit as \"" + "<" + UPPER_COEFF_LIMIT +">"+"\",\n     t.exp_coefficient as \"" + "<" +EXP_COEFFICIENT+">"+"\",\n     t.exp_lower_coeff_limit" +
  " as \"" + "<" +EXP_LOWER_COEFF_LIMIT +">"+ "\",\n     t.exp_upper_coeff_limit as \"" + "<" + EXP_UPPER_COEFF_LIMIT+">"+"\"\n   " + 
  "FROM TABLE(dbms_data_mining.GET_MODEL_DETAILS_GLM('" + "<" + GET_MODEL_NAME + ">" + "')) t";
  
  /**
   * One row per global detail, with the name and value taken directly from
   * GET_MODEL_DETAILS_GLOBAL.
   */
  private static final String GLOBAL_DETAILS_QUERY = "SELECT '"+"<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
  "<" +MODEL_NAME +">"+"\",\n      T.global_detail_name as \"" + "<" +GLOBAL_DETAIL_NAME + ">"+"\",\n      T.global_detail_value as \"" + "<" + GLOBAL_DETAIL_VALUE + ">"+ 
  "\" \n      FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_GLOBAL('" + "<" + GET_MODEL_NAME + ">" + "')) T";
  
  /**
   * Identical to GLMC_COEFFICIENTS_QUERY except that it has no t.class column, which keeps it
   * aligned with GLMR_COEFFICIENTS_COLUMNS.
   */
  private static final String GLMR_COEFFICIENTS_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
  "<" +MODEL_NAME +">"+"\",\n     t.attribute_name as \"" +"<" + ATTRIBUTE_NAME +">"+"\",\n     t.attribute_subname as \"" + 
  "<" +ATTRIBUTE_SUBNAME+">"+"\",\n     t.attribute_value as \"" + "<" +ATTRIBUTE_VALUE+">"+ "\",\n     t.coefficient as \"" + "<" +COEFFICIENT+">"+ "\",\n     t.std_error as \"" +
  "<" +STD_ERROR+">" + "\",\n     t.test_statistic as \"" + "<" +TEST_STATISTIC+">"+ "\",\n     t.p_value as \"" + "<" +P_VALUE + ">"+ "\",\n     t.vif as \"" +
  "<" +VIF+">"+"\",\n     t.std_coefficient as \"" + "<" +STD_COEFFICIENT+">" + "\",\n     t.lower_coeff_limit as \"" + "<" +  LOWER_COEFF_LIMIT+">"+"\",\n     " +
  "t.upper_coeff_limit as \"" + "<" + UPPER_COEFF_LIMIT +">"+"\",\n     t.exp_coefficient as \"" + "<" +EXP_COEFFICIENT+">"+"\",\n     t.exp_lower_coeff_limit" +
  " as \"" + "<" +EXP_LOWER_COEFF_LIMIT +">"+ "\",\n     t.exp_upper_coeff_limit as \"" + "<" + EXP_UPPER_COEFF_LIMIT+">"+"\"\n   " + 
  "FROM TABLE(dbms_data_mining.GET_MODEL_DETAILS_GLM('" + "<" + GET_MODEL_NAME + ">" + "')) t";
  
  /**
   * Reads from a caller-named table instead of a model function. The table comes from
   * modelDetailsForGLMCRow and must exist with these column names.
   */
  private static final String GLMC_ROW_DIAGNOSTICS_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
  "<" +MODEL_NAME +">"+"\",\n     case_id as \"" + "<" +CASE_ID + ">"+"\", \n     target_value as \"" + "<" + TARGET_VALUE+">"+"\",\n     target_value_prob as \"" + "<" + TARGET_VALUE_PROB+">"+"\", \n"+ 
  "     hat as \"" + "<" + HAT + ">"+"\", \n     working_residual as \"" + "<" + WORKING_RESIDUAL+">"+"\", \n     pearson_residual as \"" + "<" + PEARSON_RESIDUAL+">"+"\",\n     "+
  "deviance_residual as \"" + "<" + DEVIANCE_RESIDUAL+">"+"\",\n     c  as \"" + "<" + C+">"+"\",\n     cbar as \"" + "<" + CBAR+">"+"\", \n"+
  "     difdev as \"" + "<" + DIFDEV+">"+"\",\n     difchisq as " + "\"" + "<" + DIFCHISQ+">"+"\"\n" + "from \"" + "<" + TABLE_NAME+">"+"\"";
  
  /**
   * Same shape as the classification diagnostics but with the regression residual columns, read
   * from the caller-named table in the same way.
   */
  private static final String GLMR_ROW_DIAGNOSTICS_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
   "<" +MODEL_NAME +">"+"\",\n     case_id as \"" + "<" +CASE_ID + ">"+"\", \n     target_value as \"" + "<" + TARGET_VALUE+">"+"\",\n     predicted_value as \"" + "<" + PREDICTED_VALUE+">"+"\", \n"+ 
  "     hat as \"" + "<" + HAT + ">"+"\", \n     residual as \"" + "<" + RESIDUAL+">"+"\", \n     std_err_residual as \"" + "<" + STD_ERR_RESIDUAL+">"+"\",\n     "+
  "studentized_residual as \"" + "<" + STUDENTIZED_RESIDUAL+">"+"\",\n     pred_res  as \"" + "<" + PRED_RES+">"+"\",\n     cooks_d as " + "\"" + "<" + COOKS_D+">"+"\" \n" + "from \"" + "<" + TABLE_NAME+">"+"\"";
  
  /**
   * The (+) outer join to each cluster's child collection keeps clusters without children with
   * chl.id NULL, and those get IS_LEAF '1'. A cluster with two children yields two identical rows
   * with IS_LEAF '0', which DISTINCT collapses into one.
   */
  private static final String CLUS_FULL_TREE_QUERY = "SELECT DISTINCT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+
  "<" +MODEL_NAME +">"+"\",\n     t.id as \"" + "<" +ID + ">"+"\",\n     t.cluster_id as \"" + "<" + CLUSTER_ID+">"+"\",\n     t.record_count as \"" + "<" + RECORD_COUNT+">"+"\",\n"+
  "     t.dispersion as \"" + "<" + DISPERSION+">"+ "\",\n     t.parent as \"" + "<" + PARENT+">"+ "\",\n     t.tree_level as \"" + "<" + TREE_LEVEL+">"+ "\",\n"+
  "     CASE WHEN chl.id IS NULL \n         THEN '1'  \n         ELSE '0' END \"" + "<" + IS_LEAF+">"+"\" \n    "+
  "FROM (SELECT * FROM TABLE(dbms_data_mining."+"<"+GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION+">"+"('" + "<" + GET_MODEL_NAME + ">" + "'))) t, \n         table(t.child)(+) chl";
  
  /**
   * Each antecedent condition is joined to the centroid entry with the same attribute name.
   * nvl(..., ' ') lets two NULL subnames compare equal, and an antecedent with no matching
   * centroid row drops out. The rule component joins the operator with the string and numeric
   * values, and the centroid value is the mode when present, otherwise the mean.
   */
  private static final String CLUS_RULE_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\", \n"+
   "     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+"<" +MODEL_NAME +">"+"\", \n"+
   "     a.id as \"" + "<" +ID + ">"+"\", \n"+ "     a.cluster_id as \"" + "<" +CLUSTER_ID + ">"+"\",  \n"+
   "     a.rule.rule_id as \"" + "<" +RULE_ID + ">"+"\",  \n     a.rule.rule_confidence as \"" + "<" +RULE_CONFIDENCE + ">"+"\",  \n"+
   "     a.rule.rule_support as \"" + "<" +RULE_SUPPORT + ">"+"\",  \n"+
   "     rl_ant.attribute_name as \"" + "<" +ATTRIBUTE_NAME + ">"+"\", \n"+
   "     rl_ant.attribute_subname as \"" + "<" +ATTRIBUTE_SUBNAME + ">"+"\", \n"+
   "     (rl_ant.conditional_operator || ' ' || rl_ant.attribute_str_value ||rl_ant.attribute_num_value) as \""+ "<" +ATTR_RULE_COMPONENT+">"+"\", \n"+
   "     rl_ant.ATTRIBUTE_CONFIDENCE as \"" + "<" +ATTRIBUTE_CONFIDENCE+">"+ "\", \n"+
   "     rl_ant.ATTRIBUTE_SUPPORT as \"" + "<" +ATTRIBUTE_SUPPORT+">"+ "\", \n"+
   "     NVL(cent.MODE_VALUE, cent.MEAN) as \""+"<" +CENTROID_VALUE+">"+"\" \n"+
   "FROM \n"+
   "  (SELECT * FROM TABLE(dbms_data_mining."+"<"+GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION+">"+"('" + "<" + GET_MODEL_NAME + ">" + "')) \n"+
   "  ) a, \n"+
   "  TABLE(a.rule.antecedent) rl_ant, \n"+
   "  TABLE(a.centroid) cent \n"+
   "WHERE rl_ant.attribute_name=cent.attribute_name AND \n"+
   "      nvl(rl_ant.attribute_subname,' ')=nvl(cent.attribute_subname,' ') \n";
  
  /**
   * One row per histogram bin of each cluster. Cluster id and id repeat on every bin row.
   */
  private static final String CLUS_ATTRIBUTE_HISTOGRAM_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\", \n"+
  "     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+"<" +MODEL_NAME +">"+"\", \n"+
  "     a.id as \"" + "<" +ID + ">"+"\", \n"+
  "     a.cluster_id as \"" + "<" +CLUSTER_ID + ">"+"\",  \n"+
  "     hist.attribute_name as \"" + "<" +ATTRIBUTE_NAME + ">"+"\", \n"+
  "     hist.attribute_subname as \"" + "<" + ATTRIBUTE_SUBNAME +">"+"\", \n"+
  "     hist.bin_id as \"" + "<" +BIN_ID + ">"+"\", \n"+
  "     hist.lower_bound as \""+ "<" + LOWER_BOUND + ">"+"\", \n"+
  "     hist.upper_bound as \"" + "<" + UPPER_BOUND + ">"+ "\", \n" +
  "     hist.label as \"" + "<" + LABEL + ">"+ "\", \n" +
  "     hist.count as \"" + "<" + COUNT + ">"+ "\" \n" +
  "FROM \n"+
  "  (SELECT * FROM TABLE(dbms_data_mining."+"<"+GET_MODEL_DETAILS_CLUSTER_ALGO_FUNCTION+">"+"('" + "<" + GET_MODEL_NAME + ">" + "')) \n"+
  "  ) a, \n"+
  "  TABLE(a.histogram) hist \n";
  
  /**
   * Antecedent and consequent rows form a cross product, which GROUP BY folds back to one row per
   * rule. XMLAGG gathers the antecedent items as <R><V>...</V>...</R>. The REPLACE chain unescapes
   * &gt; and &lt; and turns the V tags into a comma-separated list such as A > 1, B = x. The rule
   * measures are equal on every row of a rule, so AVG returns that value unchanged and MAX picks
   * the consequent text.
   */
  private static final String ASSOC_RULE_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\", \n"+
  "     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+"<" +MODEL_NAME +">"+"\", \n"+
  "     AR.rule_id as \"" + "<" + ID + ">"+"\", \n" +
  "     REPLACE(REPLACE(REPLACE(REPLACE( REPLACE(REPLACE(EXTRACT(XMLELEMENT(\"R\", XMLAGG( XMLELEMENT(\"V\", NVL2( ant_pred.attribute_subname, ant_pred.attribute_name || '.' || ant_pred.attribute_subname, ant_pred.attribute_name)"+
    " || ' ' || ant_pred.conditional_operator || ' ' \n         ||ant_pred.attribute_str_value\n         ||ant_pred.attribute_num_value))), '/R/V').getstringval(),'&gt;','>'),'&lt;','<'), '</V><V>',', '),'IN',' '),'<V>', ''),'</V>','') AS "+"<"+ANTECEDENT_ITEMS+">"+", \n"+
  "     MAX(NVL2( cons_pred.attribute_subname, cons_pred.attribute_name || '.' || cons_pred.attribute_subname, cons_pred.attribute_name) || ' ' || cons_pred.conditional_operator || ' ' \n"+
  "         ||cons_pred.attribute_str_value\n         ||cons_pred.attribute_num_value) AS "+"<"+CONSEQUENT_ITEMS+">"+",\n     AVG(ar.rule_support) AS "+"<"+SUPPORT+">,\n     AVG(ar.rule_confidence) AS "+"<"+CONFIDENCE+">,\n"+
  "     AVG(ar.rule_lift) AS "+"<"+LIFT+">,\n     AVG(ar.antecedent_support) AS "+"<"+ANTECEDENT_SUPPORT+">,\n     AVG(ar.consequent_support) AS "+"<"+CONSEQUENT_SUPPORT+">,\n"+
  "     AVG(ar.number_of_items) AS "+"<"+LENGTH+">\n"+
  " FROM TABLE(dbms_data_mining.get_association_rules('"+"<"+GET_MODEL_NAME+">"+"')) AR, \n  TABLE(AR.antecedent) ant_pred ,  TABLE(AR.consequent) cons_pred\n GROUP BY AR.rule_id \n";
  
  /**
   * The two NULL arguments follow the model name in get_frequent_itemsets. Flattening t.items
   * repeats the itemset id, support and item count once per item.
   */
  private static final String ASSOC_ITEMSET_QUERY = "SELECT '" + "<" +MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\", \n"+
  "     '"+"<"+ MODEL_NAME_VALUE + ">"+"' as \""+"<" +MODEL_NAME +">"+"\", \n"+
  "     itemset_id as \"" + "<" + ID + ">"+"\", \n" +
  "     support as \"" + "<" + SUPPORT + ">"+"\", \n" +
  "     number_of_items as \"" + "<" + NUMBER_OF_ITEMS + ">"+"\", \n" +
  "     item.attribute_name as \"" + "<" +ATTRIBUTE_NAME + ">"+"\", \n"+
  "     item.attribute_subname as \"" + "<" +ATTRIBUTE_SUBNAME + ">"+"\", \n"+
  "     item.attribute_str_value as \"" + "<" +ATTRIBUTE_STR_VALUE + ">"+"\", \n"+
  "     item.attribute_num_value as \"" + "<" +ATTRIBUTE_NUM_VALUE + ">"+"\" \n"+
  "     FROM TABLE(dbms_data_mining.get_frequent_itemsets('" + "<" + GET_MODEL_NAME + ">" + "',   NULL,   NULL)) t, \n"+
  "     TABLE(t.items) item \n";
  
  /**
   * feature_id feeds ID and mapped_feature_id feeds FEATURE_ID. Each feature's attribute_set is
   * flattened into one row per attribute coefficient.
   */
  private static final String NMF_COEFFICIENTS_QUERY =  "SELECT '" +"<"+MODEL_SCHEMA_VALUE + ">"+"' as \""+"<" +MODEL_SCHEMA+">"+"\",\n  '"+"<"+MODEL_NAME_VALUE+">"+
    "' as \""+"<" + MODEL_NAME +">"+"\",  \n     t.feature_id as \"" + "<" + ID + ">"+"\",\n     t.mapped_feature_id as \"" + "<" + FEATURE_ID + ">"+"\",\n     s.attribute_name as \"" + 
    "<" + ATTRIBUTE_NAME + ">"+"\",\n     s.attribute_subname as \"" + "<" + ATTRIBUTE_SUBNAME + ">"+"\",\n     s.attribute_value as \"" + "<" + ATTRIBUTE_VALUE + ">"+"\",\n     s.coefficient as \""+ 
    "<" +COEFFICIENT+">"+"\"\n   FROM TABLE(dbms_data_mining.get_model_details_nmf('" + "<" + GET_MODEL_NAME + ">" + "')) t,\n     TABLE(t.attribute_set) s";
}

/*
 * Reads clustering model details from an Oracle database through the DBMS_DATA_MINING table
 * functions GET_MODEL_DETAILS_KM and GET_MODEL_DETAILS_OC, and turns the rows into objects for a
 * cluster detail view and a two-cluster comparison. Each public KM or OC method forwards to a
 * worker that takes an AlgorithmType. That type picks the function name spliced into a SQL
 * template and decides whether the KM-only subname argument is bound. Workers fill text
 * placeholders, bind values by position or by name, read the rows and close their SQLHelper in
 * finally. getCenteroidAndHistogram and getCompareClusterDetails fill in rows the caller already
 * holds, such as those getDivergence returns.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.generated.server.DmCentroids;
import oracle.dmt.dataminer.generated.server.DmChildren;
import oracle.dmt.dataminer.generated.server.DmHistograms;
import oracle.dmt.dataminer.generated.server.DmPredicates;
import oracle.dmt.dataminer.generated.server.DmRule;
import oracle.dmt.dataminer.mviewer.clustering.ClusterDetailsModelRow;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersModelRow;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.utils.SQLHelper;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

/**
 * Provides database details for the Clustering Model Detail. Also provides the details for Clustering Model Comparison.
 */
public class ClusteringDetailsImpl {


    /**
     * Builds full cluster rows whose centroid column keeps only each cluster's top-ranked rule
     * attributes. first_query unnests every cluster's rule antecedents. top_items_txn_query groups
     * away repeated identical entries and numbers them per cluster by descending confidence with
     * ROW_NUMBER, so ties still get distinct numbers, and rank <= :topN keeps the first ones. With
     * topN 3 and confidences 0.9, 0.7, 0.7, 0.2, the first three stay. centroids_txn keeps
     * centroid entries whose name or name.subname matches a kept antecedent, and top_centroids
     * folds them back into one DM_CENTROIDS per cluster. The inner join on id then leaves out
     * clusters with no kept antecedent.
     */
    private static final String CLUSTER_DETAIL_QUERY_TOPN ="WITH first_query AS\n"+
                "  (SELECT a.ID,\n"+
                "    d.attribute_name,\n"+
                "    d.attribute_subname,\n"+
                "    d.attribute_confidence,\n"+
                "    nvl2 (d.attribute_subname, d.attribute_name\n"+
                "    || '.'\n"+
                "    || d.attribute_subname, d.attribute_name) full_name\n"+
                "   FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>(:model_name,:cluster_id,:attribute,0,0,2<SUBNAME_PARAM>)) a,\n"+
                "    TABLE(a.rule.ANTECEDENT) D\n"+
                "  ),\n"+
                "  antecedents_query AS\n"+
                "  (SELECT id,\n"+
                "    attribute_name,\n"+
                "    attribute_subname,\n"+
                "    attribute_confidence,\n"+
                "    full_name\n"+
                "  FROM first_query\n"+
                "  ),\n"+
                "  top_items_txn_query AS\n"+
                "  (SELECT id,\n"+
                "    attribute_name,\n"+
                "    attribute_subname,\n"+
                "    attribute_confidence,\n"+
                "    full_name,\n"+
                "    ROW_NUMBER () over (partition BY id order by attribute_confidence DESC) AS rank\n"+
                "  FROM antecedents_query\n"+
                "  GROUP BY id,\n"+
                "    attribute_name,\n"+
                "    attribute_subname,\n"+
                "    attribute_confidence,\n"+
                "    full_name\n"+
                "  ),\n"+
                "  top_items_txn_filtered AS\n"+
                "  (SELECT * FROM top_items_txn_query WHERE rank <= :topN\n"+
                "  ),\n"+
                "  centroids_txn AS\n"+
                "  (SELECT a.id,\n"+
                "    c.*,\n"+
                "    top_items_txn_filtered.attribute_confidence,\n"+
                "    top_items_txn_filtered.rank\n"+
                "    FROM \n"+
                "    TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>(:model_name,:cluster_id,:attribute,1,0,0<SUBNAME_PARAM>)) a,\n"+
                "    TABLE (A.centroid) c,\n"+
                "    top_items_txn_filtered\n"+
                "  WHERE a.id = top_items_txn_filtered.id\n"+
                "  AND nvl2 (c.attribute_subname, c.attribute_name\n"+
                "    || '.'\n"+
                "    || c.attribute_subname, c.attribute_name) = top_items_txn_filtered.full_name\n"+
                "  ),\n"+
                "  top_centroids_txn AS\n"+
                "  (SELECT *\n"+
                "  FROM\n"+
                "    (SELECT id,\n"+
                "      attribute_name,\n"+
                "      attribute_subname,\n"+
                "      attribute_confidence,\n"+
                "      mean,\n"+
                "      mode_value,\n"+
                "      variance,\n"+
                "      rank\n"+
                "    FROM centroids_txn\n"+
                "    )\n"+
                "  ),\n"+
                "  top_centroids AS\n"+
                "  (SELECT id,\n"+
                "    CAST (collect (DM_CENTROID (attribute_name, attribute_subname, mean, mode_value, variance)) AS DM_CENTROIDS) AS centroid\n"+
                "  FROM top_centroids_txn\n"+
                "  GROUP BY ID\n"+
                "  )\n"+
                "SELECT clusters.id,\n"+
                "  clusters.cluster_id,\n"+
                "  clusters.record_count,\n"+
                "  clusters.parent,\n"+
                "  clusters.tree_level,\n"+
                "  clusters.dispersion,\n"+
                "  clusters.split_predicate,\n"+
                "  clusters.child,\n"+
                "  top_centroids.centroid,\n"+
                "  clusters.histogram,\n"+
                "  clusters.rule\n"+
                "FROM\n"+
                "  TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>(:model_name,:cluster_id,:attribute,0,:histogram,:rules<SUBNAME_PARAM>)) clusters,\n"+
                "  top_centroids\n"+
                "WHERE clusters.id = top_centroids.id\n";


    /**
     * Per-attribute details for one cluster. dup_attributes unnests the cluster's rule
     * antecedents, rule_attributes drops exact duplicates, and all_attributes lists every centroid
     * attribute. join_attributes left-joins them with the Oracle (+) marker on the name or
     * name.subname key, so attributes absent from the rule keep null support and confidence, which
     * the final select turns into 0. filtered_attributes caps the row count through rownum and,
     * when filtering is on, a confidence range. centroids pairs each centroid entry with only the
     * histogram bins of the same attribute. <ORDER_BY1> and <ORDER_BY2> receive the same clause.
     */
    private static String CLUSTER_DETAILS_QUERY="WITH dup_attributes AS\n"+
                "  (SELECT a.id            ,\n"+
                "    a.cluster_id          ,\n"+
                "    a.rule.rule_id        ,\n"+
                "    r.attribute_name      ,\n"+
                "    r.attribute_subname   ,\n"+
                "    r.attribute_support   ,\n"+
                "    r.attribute_confidence,\n"+
                "    NVL2(r.attribute_subname, r.attribute_name\n"+
                "    || '.'\n"+
                "    || r.attribute_subname, r.attribute_name) attribute_name_subname\n"+
                "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS1>)a,\n"+
                "    TABLE(a.rule.antecedent) r\n"+
                "  ),\n"+
                "  rule_attributes AS\n"+
                "  ( SELECT DISTINCT * FROM dup_attributes d\n"+
                "  ),\n"+
                "  all_attributes AS\n"+
                "  (SELECT b.attribute_name,\n"+
                "    b.attribute_Subname   ,\n"+
                "    NVL2(b.attribute_subname, b.attribute_name\n"+
                "    || '.'\n"+
                "    || b.attribute_subname, b.attribute_name) attribute_name_subname\n"+
                "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS2>)a,\n"+
                "     TABLE(a.centroid) b),\n"+
                "  join_attributes AS\n"+
                "    (SELECT a.attribute_name,\n"+
                "      a.attribute_subname   ,\n"+
                "      a.attribute_name_subname ,\n"+
                "      b.attribute_support   ,\n"+
                "      b.attribute_confidence\n"+
                "       FROM all_attributes a,\n"+
                "      rule_attributes b\n"+
                "      WHERE a.attribute_name_subname = b.attribute_name_subname(+)\n"+
                "      <ORDER_BY1>\n"+
                "    ),\n"+
                "    filtered_attributes AS\n"+
                "    (SELECT * FROM join_attributes WHERE rownum <= <FETCH_SIZE>\n"+
                "      <WHERE_CONFIDENCE> \n"+
                "    ),\n"+
                "    centroids AS\n"+
                "    (SELECT b.attribute_name,\n"+
                "      b.attribute_subname   ,\n"+
                "      NVL2(b.attribute_subname, b.attribute_name\n"+
                "        || '.'\n"+
                "        || b.attribute_subname, b.attribute_name) attribute_name_subname,  \n"+
                "      b.mean                ,\n"+
                "      b.mode_value          ,\n"+
                "      b.variance            ,\n"+
                "      CAST(MULTISET\n"+
                "      (SELECT e.*\n"+
                "         FROM TABLE(a.histogram)e\n"+
                "        WHERE NVL2(e.attribute_subname, e.attribute_name\n"+
                "        || '.'\n"+
                "        || e.attribute_subname, e.attribute_name) = NVL2(b.attribute_subname, b.attribute_name\n"+
                "        || '.'\n"+
                "        || b.attribute_subname, b.attribute_name)\n"+
                "      ) AS DM_HISTOGRAMS) AS histogram\n"+
                "       FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS3>)a,\n"+
                "      TABLE(a.centroid) b\n"+
                "    )\n"+
                "   SELECT a.attribute_name                 ,\n"+
                "    a.attribute_subname                    ,\n"+
                "    a.attribute_name_subname AS attribute_name_subname, \n"+
                "    nvl(a.attribute_support,0) attribute_support, \n"+
                "    nvl(a.attribute_confidence,0)  attribute_confidence, \n"+
                "    b.attribute_name    AS centroid_name   ,\n"+
                "    b.attribute_subname AS centroid_subname, \n"+
                "    b.attribute_name_subname AS centroid_name_subname, \n"+
                "    b.mean                                 ,\n"+
                "    b.mode_value                           ,\n"+
                "    b.variance                             ,\n"+
                "    b.histogram\n"+
                "     FROM filtered_attributes a,\n"+
                "    centroids b\n"+
                "    WHERE a.attribute_name_subname = b.attribute_name_subname \n"+
                "    <ORDER_BY2>\n";

    /**
     * Function calls spliced into CLUSTER_DETAILS_QUERY for KM models. _1 feeds the subquery that
     * reads rule antecedents and passes 2 in the last flag. _2 feeds the plain centroid list with
     * 1 in the first flag. _3 feeds the subquery reading both centroid and histogram, with 1 in
     * the first two flags. Each has exactly two ? markers, model name then cluster id, and writes
     * the attribute and subname arguments as NULL literals, which fixes the bind order in
     * getModelAttributeDetails.
     */
    private static String KM_DBMS_API_1="GET_MODEL_DETAILS_KM(?,?,NULL,0,0,2,NULL)";
    /**
     * The OC forms match the KM ones minus the trailing subname argument, so both algorithm types
     * leave the same two markers per call and one binding sequence serves both.
     */
    private static String OC_DBMS_API_1="GET_MODEL_DETAILS_OC(?,?,NULL,0,0,2)";
    private static String KM_DBMS_API_2="GET_MODEL_DETAILS_KM(?,?,NULL,1,0,0,NULL)";
    private static String OC_DBMS_API_2="GET_MODEL_DETAILS_OC(?,?,NULL,1,0,0)";
    private static String KM_DBMS_API_3="GET_MODEL_DETAILS_KM(?,?,NULL,1,1,0,NULL)";
    private static String OC_DBMS_API_3="GET_MODEL_DETAILS_OC(?,?,NULL,1,1,0)";


    /**
     * Replaces <WHERE_CONFIDENCE> right after the rownum predicate in filtered_attributes, adding
     * two more ? markers that take inclusive bounds on the 0 to 1 scale. The range compares the
     * confidence before any nvl default, so attributes that appear in no rule antecedent have null
     * confidence, fail it and drop out while the filter is on.
     */
    private static String CONFIDENCE_DBMS_API_RANGE="AND attribute_confidence >= ?  AND attribute_confidence <= ?";


    /**
     * Histogram-only requests used by _DIVERGENCE_SQL, which reads just record_count and
     * histogram. Each has two markers, model name and cluster id, so getDivergence binds the same
     * positions for KM and OC.
     */
    final String KM_API = "GET_MODEL_DETAILS_KM(?,?,NULL, 0, 1, 0)" ;
    final String OC_API = "GET_MODEL_DETAILS_OC(?,?,NULL, 0, 1, 0)" ;


    
    /**
     * Retrieves cluster details (KM model)
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @param attribute
     * @param attributeSubName
     * @param trace
     * @param histogram
     * @param rule
     * @return
     * @throws Exception
     */
  	public  Vector<ClusteringDetailRow> getClusterDetailsKM(Connection conn,String userName,String model, Integer clusterId
  			                                       ,String attribute,String attributeSubName,boolean trace, 
  			                                       boolean histogram, Clustering.RuleResultType rule) throws Exception
  	{
  		// A null clusterId or attribute is bound as SQL NULL by getClusterDetails rather than
  		// rejected; the subname goes into the seventh argument that only the KM function takes.
  		return getClusterDetails(conn, userName, model, clusterId, attribute, attributeSubName, trace, histogram, rule, AlgorithmType.KMEANS) ;
  	}
  	
  	
  	/**
     *
     * @param conn
     * @param userName
     * @param model
     * @param histogram
     * @param rule
     * @param topN
     * @return
     * @throws Exception
     */
  	 public  Vector<ClusteringDetailRow> getClusterAllDetailsKMTopN(Connection conn,String userName,String model, 
  			                                       boolean histogram, Clustering.RuleResultType rule, int topN) throws Exception
  	 {
  		 // Returns every cluster of the model, each centroid cut down to the attributes of its
  		 // topN highest-confidence rule antecedents; see CLUSTER_DETAIL_QUERY_TOPN.
  		 return getClusterAllDetailsTopN(conn, userName, model,histogram, rule, topN, AlgorithmType.KMEANS) ;
  	}
  	 
  	 /**
     *
     * @param conn
     * @param userName
     * @param model
     * @param histogram
     * @param rule
     * @param topN
     * @return
     * @throws Exception
     */
  	 public  Vector<ClusteringDetailRow> getClusterAllDetailsOCTopN(Connection conn, String userName,String model,  
  			                                       boolean histogram, Clustering.RuleResultType rule, int topN) throws Exception
  	 {
  		 // Same as the KM form, except that <SUBNAME_PARAM> is removed from the query text because
  		 // the OC function takes no subname argument.
  		 return getClusterAllDetailsTopN(conn, userName, model, histogram, rule, topN, AlgorithmType.OCLUSTER) ;
  	 }
  
  	

     /**
     * Compare cluster divergence (KM Model)
     * @param conn - the connection
     * @param userName - the user schema name
     * @param model - model name
     * @param clusterId1 - cluster id 1
     * @param label1 - label 1
     * @param clusterId2 - cluster id 2
     * @param label2 - label 2
     * @param topN - maximum number of rows
     * @return the list of rows
     * @throws Exception - in case of error
     */
  	public List<CompareClustersModelRow> getDivergenceKM(Connection conn, String userName, String model,  
  			Integer clusterId1, String label1, Integer clusterId2, String label2, int topN) throws Exception
  	{
  		// Returns up to topN attributes ranked by how far apart their histograms are in the two
  		// clusters. label1 and label2 are stored on every row and later decide which side
  		// getCenteroidAndHistogram fills.
  		return getDivergence(conn, userName, model, clusterId1, label1, clusterId2, label2, topN, AlgorithmType.KMEANS) ;
  	}
  	
  	/**
     * Compare cluster divergence (OC Model)
     * @param conn - the connection
     * @param userName - the user schema name
     * @param model - model name
     * @param clusterId1 - cluster id 1
     * @param label1 - label 1
     * @param clusterId2 - cluster id 2
     * @param label2 - label 2
     * @param topN - maximum number of rows
     * @return the list of rows
     * @throws Exception - in case of error
     */
  	public List<CompareClustersModelRow> getDivergenceOC(Connection conn, String userName, String model,  
  			Integer clusterId1, String label1, Integer clusterId2, String label2, int topN) throws Exception
  	{
  		// Same ranking through the OC function; the function name in the histogram-only request is
  		// the only difference from the KM form.
  		return getDivergence(conn, userName, model, clusterId1, label1, clusterId2, label2, topN, AlgorithmType.OCLUSTER) ;
  	}
  	
  	
  	/**
     * Compare centroid, histogram details (KM model)
     * @param conn - the connection
     * @param userName - the user schema name
     * @param model - model name
     * @param clusterId1 - cluster id 1
     * @param clusterId2 - cluster id 2
     * @param rows - the rows to be populated with details
     * @throws Exception
     */
  	public void getCenteroidAndHistogramKM(Connection conn, String userName, String model,  
  			int clusterId1, int clusterId2, List<CompareClustersModelRow> rows) throws Exception
  	{
  		// Fills centroid and histogram fields of rows that already exist. A result row is applied
  		// only when the row's stored labels equal the CLUSTER_ID text the database returns for
  		// clusterId1 or clusterId2.
  		getCenteroidAndHistogram(conn, userName, model, clusterId1, clusterId2, rows, AlgorithmType.KMEANS) ;
  	}
  	
  	 /**
     * Compare centroid, histogram details (OC model)
     * @param conn - the connection
     * @param userName - the user schema name
     * @param model - model name
     * @param clusterId1 - cluster id 1
     * @param clusterId2 - cluster id 2
     * @param rows - the rows to be populated with details
     * @throws Exception
     */
  	public void getCenteroidAndHistogramOC(Connection conn, String userName, String model,  
  			int clusterId1, int clusterId2, List<CompareClustersModelRow> rows) throws Exception
  	{
  		getCenteroidAndHistogram(conn, userName, model, clusterId1, clusterId2, rows, AlgorithmType.OCLUSTER) ;
  	}
  	


   /**
     * Retrieves cluster details (OC model)
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @param attribute
     * @param trace
     * @param histogram
     * @param rule
     * @return
     * @throws Exception
     */
  	public Vector<ClusteringDetailRow> getClusterDetailsOC(Connection conn,String userName,String model, Integer clusterId
  			                                       ,String attribute,boolean trace, 
  			                                       boolean histogram, Clustering.RuleResultType rule) throws Exception
  	{
  		// Passes null for the subname because getClusterDetails binds a seventh marker only for
  		// KM, and the OC function call has six.
  		return getClusterDetails(conn, userName, model, clusterId, attribute, null, trace, histogram, rule, AlgorithmType.OCLUSTER) ;
  	}

	/**
	 * Retrieve all cluster details for the given model, with the centroids
	 * restricted to the top N attributes of each cluster
	 * 
	 * @param conn
	 * @param userName
	 * @param modelName
	 * @param histogram
	 * @param rule
	 * @param topN
	 * @param algoType
	 * @return
	 * @throws Exception
	 */
    private  Vector<ClusteringDetailRow> getClusterAllDetailsTopN(Connection conn,String userName,String modelName, 
                                           boolean histogram, Clustering.RuleResultType rule, int topN, AlgorithmType algoType) throws Exception
    {
        // Assertions run only when the JVM is started with -ea, so in a normal run a null here is
        // not caught at this point.
        assert modelName != null : "Model name can not be null";
        assert userName != null : "User name can not be null";
        assert conn != null : "Connection can not be null";
        String query=CLUSTER_DETAIL_QUERY_TOPN;
        SQLHelper sh=new SQLHelper();
        Vector<ClusteringDetailRow> results=new Vector<ClusteringDetailRow>();

        try
        {

            if(algoType == AlgorithmType.KMEANS)
            {
                // The template has three <GET_MODEL_DETAILS> spots and three <SUBNAME_PARAM>
                // spots, and each needs the same replacement. For KM the subname spot becomes a
                // named marker, so every call gets a seventh argument; for OC it is emptied, so
                // every call ends after six.
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM") ;
                query = StringUtils.getReplacedString(query, "<SUBNAME_PARAM>", ",:attribute_subname") ;
            }
            else
            {
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC") ;
                query = StringUtils.getReplacedString(query, "<SUBNAME_PARAM>", "") ;
            }
            
            // The cast to OraclePreparedStatement gives setXxxAtName, which binds the :name
            // markers by name. :model_name, :cluster_id and :attribute each appear in all three
            // function calls and are set once here.
            sh.opstmt = (OraclePreparedStatement) conn.prepareStatement(query);
            // The model argument is the user-qualified name from
            // Model.getCombinedUserNameModelName with false as the third argument, the same form
            // every query in this class uses.
            sh.opstmt.setStringAtName("model_name",Model.getCombinedUserNameModelName(userName, modelName, false));
            // set cluster id to null always
            sh.opstmt.setNullAtName("cluster_id", java.sql.Types.INTEGER);
            // set attribute name and subname to null always
            sh.opstmt.setNullAtName("attribute", java.sql.Types.VARCHAR);

            // The :attribute_subname marker exists only in the KM text, so it is set only for KM;
            // for OC there is no such name in the statement.
            if (algoType == AlgorithmType.KMEANS)
            {
                sh.opstmt.setNullAtName("attribute_subname", java.sql.Types.VARCHAR);
            }
            // These two flags reach only the last GET_MODEL_DETAILS call, the one that produces
            // the returned histogram and rule columns; the first two calls hard-code their flags
            // to fetch rules and centroids.
            sh.opstmt.setIntAtName("histogram",(histogram == true) ? 1 : 0);
            sh.opstmt.setIntAtName("rules",rule.getValue());
            // set topN
            sh.opstmt.setIntAtName("topN", topN);
            // Asks the driver to bring up to 1000 rows per round trip, the same value the other
            // list queries here use.
            sh.opstmt.setFetchSize(1000);
            sh.opstmt.execute();
            Iterator<ClusteringDetailRow> iter=null;
            sh.rs=sh.opstmt.getResultSet();
            Integer id;
            String clusterId;

            Integer recordCount;
            Integer parent;
            Integer treeLevel;
            Double dispersion;
            DmPredicates splitPredicate;
            DmChildren child;
            DmCentroids centroid;
            DmHistograms histograms;
            DmRule rules;

            // Each row becomes one ClusteringDetailRow. getInt and getDouble return 0 when a
            // column is SQL NULL, so a NULL parent or dispersion comes back as 0, not null.
            while(sh.rs.next())
            {

                id = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.ID));
                clusterId = sh.rs.getString(ODM_DM_CLUSTERS.CLUSTER_ID);
                recordCount = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.RECORD_COUNT));
                parent = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.PARENT));
                treeLevel = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.TREE_LEVEL));
                dispersion = new Double(sh.rs.getDouble(ODM_DM_CLUSTERS.DISPERSION));

                // getORAData with a generated type's factory turns an Oracle object or collection
                // column into that Java type, here the split predicates; the same pattern reads
                // child, centroid, histogram and rule.
                splitPredicate =
                        (DmPredicates)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.SPLIT_PREDICATE,
                                                                          DmPredicates.getORADataFactory());

                child =
                        (DmChildren)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.CHILD,
                                                                        DmChildren.getORADataFactory());

                centroid =
                        (DmCentroids)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.CENTROID,
                                                                         DmCentroids.getORADataFactory());

                histograms =
                        (DmHistograms)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.HISTOGRAM,
                                                                          DmHistograms.getORADataFactory());


                rules =
                        (DmRule)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.RULE, DmRule.getORADataFactory());
              results.add( new ClusteringDetailRow(id,clusterId,recordCount,parent,treeLevel,dispersion,splitPredicate,
                                                                               child,centroid,histograms,rules));
                        
            }
        }
        catch (Exception e)
        {
             throw e;
        }
        finally
        {
            // Because the call sits in finally, sh.close() is reached after both a full read and
            // an exception.
            sh.close();
        }
        return results;
    }
    
    
    /**
    *
    * @param conn
    * @param userName
    * @param modelName
    * @param clusterId
    * @param attribute
    * @param attributeSubName
    * @param trace
    * @param histogram
    * @param rule
    * @param algoType
    * @return
    * @throws Exception
    */
   private Vector<ClusteringDetailRow> getClusterDetails(Connection conn,String userName,String modelName, Integer clusterId
                                                  ,String attribute,String attributeSubName,boolean trace, 
                                                  boolean histogram, Clustering.RuleResultType rule,AlgorithmType algoType) throws Exception
   {
       assert modelName != null : "Model name can not be null";
       assert userName != null : "User name can not be null";
       assert conn != null : "Connection can not be null";
       // Fetches whole cluster rows with one function call; the selected column names match the
       // ODM_DM_CLUSTERS constants the loop reads by.
       String query="SELECT id, cluster_id, record_count, parent, tree_level, dispersion,\n"+
           "       split_predicate, child, centroid, histogram, rule\n"+
           "  FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>)\n";
       SQLHelper sh=new SQLHelper();
       Vector<ClusteringDetailRow> results=new Vector<ClusteringDetailRow>();

       try
       {
           // set to right dbms api
           if(algoType == AlgorithmType.KMEANS)
           {
               // KM takes seven arguments, ending with the attribute subname, and OC takes six.
               // The marker count, and so the later binding of position 7, therefore depends on
               // the algorithm.
               query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM(?,?,?,?,?,?,?)") ;
           }
           else
               query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC(?,?,?,?,?,?)") ;


           sh.pstmt=conn.prepareStatement(query);
           
           sh.pstmt.setString(1,Model.getCombinedUserNameModelName(userName, modelName, false));
           
           // A null cluster id or attribute is bound as a typed SQL NULL rather than rejected.
           if(clusterId != null)
               sh.pstmt.setInt(2,clusterId);
           else
               sh.pstmt.setNull(2,java.sql.Types.INTEGER);

           if(attribute != null)
               sh.pstmt.setString(3,attribute);
           else
               sh.pstmt.setNull(3,java.sql.Types.VARCHAR);

           // The trace flag fills argument 4, histogram argument 5 and the rule type's getValue()
           // argument 6; true becomes 1 and false becomes 0.
           if(trace == true)
           {
               sh.pstmt.setInt(4,1);
           }
           else
           {
               sh.pstmt.setInt(4,0);
           }

           if(histogram == true)
           {
               sh.pstmt.setInt(5,1);

           }
           else
           {
               sh.pstmt.setInt(5,0);
           }

           sh.pstmt.setInt(6,rule.getValue());

           // set subname only for the KM model
           if (algoType == AlgorithmType.KMEANS)
           {      
                // Only the KM call has a seventh marker, so binding it for OC would hit a position
                // the statement lacks.
                if(attributeSubName != null)
                    sh.pstmt.setString(7,attributeSubName);
                else
                    sh.pstmt.setNull(7,java.sql.Types.VARCHAR);
           }
           sh.pstmt.setFetchSize(1000);

           sh.pstmt.execute();
           Iterator<ClusteringDetailRow> iter=null;
           sh.rs=sh.pstmt.getResultSet();
           Integer id;
           String clusterId1;

           Integer recordCount;
           Integer parent;
           Integer treeLevel;
           Double dispersion;
           DmPredicates splitPredicate;
           DmChildren child;
           DmCentroids centroid;
           DmHistograms histograms;
           DmRule rules;

           // Same column reading as getClusterAllDetailsTopN; NULL numeric columns again come back
           // as 0 through getInt and getDouble.
           while(sh.rs.next())
           {

               id = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.ID));
               clusterId1 = sh.rs.getString(ODM_DM_CLUSTERS.CLUSTER_ID);
               recordCount = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.RECORD_COUNT));
               parent = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.PARENT));
               treeLevel = new Integer(sh.rs.getInt(ODM_DM_CLUSTERS.TREE_LEVEL));
               dispersion = new Double(sh.rs.getDouble(ODM_DM_CLUSTERS.DISPERSION));

               splitPredicate =
                       (DmPredicates)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.SPLIT_PREDICATE,
                                                                         DmPredicates.getORADataFactory());

               child =
                       (DmChildren)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.CHILD,
                                                                       DmChildren.getORADataFactory());

               centroid =
                       (DmCentroids)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.CENTROID,
                                                                        DmCentroids.getORADataFactory());

               histograms =
                       (DmHistograms)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.HISTOGRAM,
                                                                         DmHistograms.getORADataFactory());


               rules =
                       (DmRule)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTERS.RULE, DmRule.getORADataFactory());
             results.add( new ClusteringDetailRow(id, clusterId1, recordCount, parent, treeLevel, dispersion, splitPredicate,
                                                                              child, centroid, histograms, rules));
                       
           }
       }
       catch (Exception e)
       {

            throw e;
       }
       finally
       {
           sh.close();
       }
       return results;
   }


    
    /**
     * Retrieves cluster details for the selected cluster
     * @param conn
     * @param userName
     * @param model
     * @param condition
     * @return
     * @throws Exception
     */
    public Vector<ClusterDetailsModelRow> getModelAttributeDetailsKM(Connection conn,String userName,String model, ClusteringFilterSetting condition) throws Exception
    {
        // Forwards with the KM variants of the three function calls in CLUSTER_DETAILS_QUERY.
        return getModelAttributeDetails(conn, userName, model, condition, AlgorithmType.KMEANS) ;
    }


    /**
     * Retrieves cluster details for the selected cluster
     * @param conn
     * @param userName
     * @param model
     * @param condition
     * @return
     * @throws Exception
     */
    public Vector<ClusterDetailsModelRow> getModelAttributeDetailsOC(Connection conn,String userName,String model, ClusteringFilterSetting condition) throws Exception
    {
        return getModelAttributeDetails(conn, userName, model, condition, AlgorithmType.OCLUSTER) ;
    }


    /**
     * Builds CLUSTER_DETAILS_QUERY for one cluster from the filter settings. Function names, row
     * cap and sort clause are written into the text, while model name, cluster id and the optional
     * confidence range are bound. The result is one ClusterDetailsModelRow for each attribute that
     * survives the cap and the filter.
     */
    public Vector<ClusterDetailsModelRow> getModelAttributeDetails(Connection conn,String userName,String model,
                                                                    ClusteringFilterSetting condition, AlgorithmType algoType) throws Exception
     {

         assert condition != null : "Condition can not be null.";
         assert condition.getClusterId() != null : "Cluster id can not be null. Will cause join problems.";
         assert condition.getClusterId() >= 1 : "Cluster id can not be zero or less than one. Will cause join problems.";
         assert model != null : "Model name can not be null";
         assert userName != null : "User name can not be null";
         assert conn != null : "Connection can not be null";


        String query=CLUSTER_DETAILS_QUERY;
        SQLHelper sh=new SQLHelper();
        Vector<ClusterDetailsModelRow> results=new Vector<ClusterDetailsModelRow>();
        StringBuffer sortSpecBuffer=new StringBuffer();
        String orderBy = null;
        Double minConfidence = null;
        Double maxConfidence = null;
        
        // Calculate confidences (min/max) which are set on the dbms api as property values.  
        minConfidence = condition.getMinConfidence() / 100.0 ; 
        // A percentage range of 25 to 80 becomes 0.25 and 0.8. The division happens even when
        // filtering is off; in that case the two values are never bound.
        maxConfidence = condition.getMaxConfidence() / 100.0 ;
 
        
     try
     {
            // Each of the three placeholders gets its own call variant, matched to what its
            // subquery reads: rule antecedents, centroid names, or centroid with histogram.
            if(algoType == AlgorithmType.KMEANS)
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS1>", KM_DBMS_API_1) ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS2>", KM_DBMS_API_2) ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS3>", KM_DBMS_API_3) ;
            }
            else
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS1>", OC_DBMS_API_1) ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS2>", OC_DBMS_API_2) ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS3>", OC_DBMS_API_3) ;
            }


            // The row cap is written into the text rather than bound, so each different cap gives
            // a different statement text. With 20 the filter becomes rownum <= 20, keeping at most
            // 20 attributes.
            query=StringUtils.getReplacedString(query,"<FETCH_SIZE>",condition.getFetchSize()+"");

            // make sub queries compatible(ORDER BY)
            Vector<SortSpec> sortSpecs = condition.getSortSpecification() ;
            // if user hasn't entered any attributes then do nothing don't touch
             if ((null != sortSpecs) && (sortSpecs.size() > 0))
            {
                // Each used spec adds 'name ASC ' or 'name DESC NULLS LAST ', followed by a comma
                // whenever more specs remain, even unused ones. With A ascending, B descending and
                // an unused C last, the buffer becomes 'order by A ASC ,B DESC NULLS LAST ,' and
                // the check below trims the final comma.
                sortSpecBuffer.append("order by ");
                Iterator<SortSpec> iter = sortSpecs.iterator() ;
                while(iter.hasNext())
                {
                    SortSpec sortSpec = iter.next() ;
                    if(sortSpec.isUseIt())
                    {
                        // append name of attribute
                        sortSpecBuffer.append(sortSpec.getAttributeName() + " ");
                        // ascending or descending add accordingly
                        if(sortSpec.isAscending())
                            sortSpecBuffer.append("ASC ");
                        else
                            sortSpecBuffer.append("DESC NULLS LAST ");
                        // if not last column then append ","
                         if(iter.hasNext())
                            sortSpecBuffer.append(",");
                    }
                }
                // make sure the last "," is removed             
                if(sortSpecBuffer.substring(sortSpecBuffer.length()-1, sortSpecBuffer.length()).equalsIgnoreCase(","))
                    sortSpecBuffer.setLength(sortSpecBuffer.length() - 1) ;
                // no spec was used, so no order by clause is written
                if(sortSpecBuffer.toString().equals("order by "))
                    sortSpecBuffer.setLength(0) ;
            }
            // The same clause goes into join_attributes, where it decides which rows the rownum
            // cap keeps, and into the final select, where it orders the output. A null or empty
            // spec list leaves it as the empty string.
            orderBy = sortSpecBuffer.toString();
            query = StringUtils.getReplacedString(query, "<ORDER_BY1>", orderBy) ;
            query = StringUtils.getReplacedString(query, "<ORDER_BY2>", orderBy) ;
             

            
            // When filtering is off the placeholder is emptied, so the statement has two fewer
            // markers and the bind sequence below skips the range.
            if(condition.isUseFilterSpecification())
            {
                query = StringUtils.getReplacedString(query, "<WHERE_CONFIDENCE>", CONFIDENCE_DBMS_API_RANGE) ;
            }
            else
                query = StringUtils.getReplacedString(query, "<WHERE_CONFIDENCE>", "") ;


            sh.pstmt=conn.prepareStatement(query);

            // confidence values are bound as 0 - 1 (not percents)
            // do for dbms api
            int colIndex = 1 ;
            // Positions follow the order of ? markers in the final text: the _1 call (model,
            // cluster), the _2 call (model, cluster), the two range bounds when filtering is on,
            // then the _3 call (model, cluster). That gives 6 binds without the filter and 8 with
            // it.
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex++,condition.getClusterId());
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex++,condition.getClusterId());
            
            if(condition.isUseFilterSpecification())
            {
                // set confidence range
                sh.pstmt.setDouble(colIndex++, minConfidence);
                sh.pstmt.setDouble(colIndex++, maxConfidence);
            }
           
            // do for dbms api
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex,condition.getClusterId());

            sh.pstmt.setFetchSize(1000);

            sh.pstmt.execute();
            Iterator<ClusterDetailsModelRow> iter=null;
            sh.rs=sh.pstmt.getResultSet();

            String attributeName,attributeSubName;
            Double support,confidence,mean,variance;
            String modeValue;

            DmHistograms histograms;

            // CLUSTER_DETAILS_QUERY
            while(sh.rs.next())
            {
                // ordering matter
                attributeName = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_NAME);
                attributeSubName = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_SUBNAME);
                // Support and confidence were already defaulted to 0 in SQL for attributes outside
                // the rule. Mean and variance come through getDouble, which yields 0.0 when the
                // column is NULL, for example for an attribute whose centroid carries a mode value
                // instead.
                support = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_SUPPORT));
                confidence = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_CONFIDENCE));
                mean = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.MEAN));
                variance = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.VARIANCE));
                modeValue = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.MODE_VALUE);

                // The histogram column holds only the bins of this row's attribute, built by the
                // MULTISET in the centroids subquery.
                histograms = (DmHistograms)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTER_ATTRIBUTES.HISTOGRAM,
                                                                               DmHistograms.getORADataFactory());
             results.add(new ClusterDetailsModelRow(attributeName, attributeSubName, histograms, confidence, support,
                                                   mean, modeValue, variance));
            }
        }
        catch(Exception ex)
        {
            // The stack trace is printed before rethrowing, so the caller still receives the
            // original exception. An OutOfMemoryError, which is not an Exception, gets the same
            // treatment in the next catch.
            ex.printStackTrace();
             throw ex;
        }
        catch(OutOfMemoryError ex)
        {
            ex.printStackTrace();
            throw ex;
        }
       finally
        {
            sh.close();
        }
        return results;
    }
    
    
    

    /**
     * Retrieves cluster details for the selected cluster
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @param attributeName
     * @param subName
     * @param fetchSize
     * @param algoType
     * @return
     * @throws Exception
     */
    public Vector<ClusterDetailsModelRow> getModelAttributeDetailsSingleAttributeSelection(Connection conn,String userName,String model,Integer clusterId
    		                                                                               ,String attributeName, String subName, Integer fetchSize, AlgorithmType algoType) throws Exception
    {
        assert clusterId != null : "Cluster id can not be null. Will cause join problems.";
        assert clusterId >= 1 : "Cluster id can not be zero or less than one. Will cause join problems.";
        assert model != null : "Model name can not be null";
        assert userName != null : "User name can not be null";
        assert conn != null : "Connection can not be null";


        // Single-attribute form of the details query: the three function calls also receive an
        // attribute name and, for KM, a subname. join_attributes is sorted ascending by
        // confidence, then support, before rownum < <FETCH_SIZE> is applied. The cap therefore
        // keeps the first rows in that ascending order, with null confidences last. The outer join
        // and nvl give 0 support and confidence to attributes outside the rule. The final ORDER BY
        // sorts the output by confidence and support descending, then by name.
        String query="WITH dup_attributes AS\n"+
                "  (SELECT a.id            ,\n"+
                "    a.cluster_id          ,\n"+
                "    a.rule.rule_id        ,\n"+
                "    r.attribute_name      ,\n"+
                "    r.attribute_subname   ,\n"+
                "    r.attribute_support   ,\n"+
                "    r.attribute_confidence,\n"+
                "    NVL2(r.attribute_subname, r.attribute_name\n"+
                "    || '.'\n"+
                "    || r.attribute_subname, r.attribute_name) full_attribute_name\n"+
                "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS1>)a,\n"+
                "    TABLE(a.rule.antecedent) r\n"+
                "  ),\n"+
                "  rule_attributes AS\n"+
                "  ( SELECT DISTINCT * FROM dup_attributes d\n"+
                "  ),\n"+
                "  all_attributes AS\n"+
                "  (SELECT b.attribute_name,\n"+
                "    b.attribute_Subname   ,\n"+
                "    NVL2(b.attribute_subname, b.attribute_name\n"+
                "    || '.'\n"+
                "    || b.attribute_subname, b.attribute_name) full_attribute_name\n"+
                "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS2>)a,\n"+
                "     TABLE(a.centroid) b),\n"+
                "  join_attributes AS\n"+
                "    (SELECT a.attribute_name,\n"+
                "      a.attribute_subname   ,\n"+
                "      a.full_attribute_name ,\n"+
                "      b.attribute_support   ,\n"+
                "      b.attribute_confidence\n"+
                "       FROM all_attributes a,\n"+
                "      rule_attributes b\n"+
                "      WHERE a.full_attribute_name = b.full_attribute_name(+)\n"+
                "      ORDER BY attribute_confidence, attribute_support\n"+
                "    ),\n"+
                "    filtered_attributes AS\n"+
                "    (SELECT * FROM join_attributes WHERE rownum < <FETCH_SIZE>\n"+
                "    ),\n"+
                "    centroids AS\n"+
                "    (SELECT b.attribute_name,\n"+
                "      b.attribute_subname   ,\n"+
                "      b.mean                ,\n"+
                "      b.mode_value          ,\n"+
                "      b.variance            ,\n"+
                "      CAST(MULTISET\n"+
                "      (SELECT e.*\n"+
                "         FROM TABLE(a.histogram)e\n"+
                "        WHERE NVL2(e.attribute_subname, e.attribute_name\n"+
                "        || '.'\n"+
                "        || e.attribute_subname, e.attribute_name) = NVL2(b.attribute_subname, b.attribute_name\n"+
                "        || '.'\n"+
                "        || b.attribute_subname, b.attribute_name)\n"+
                "      ) AS DM_HISTOGRAMS) AS histogram\n"+
                "       FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS3>)a,\n"+
                "      TABLE(a.centroid) b\n"+
                "    )\n"+
                "   SELECT a.attribute_name                 ,\n"+
                "    a.attribute_subname                    ,\n"+
                "    nvl(a.attribute_support,0) attribute_support,\n"+
                "    nvl(a.attribute_confidence,0)  attribute_confidence,\n"+
                "    b.attribute_name    AS centroid_name   ,\n"+
                "    b.attribute_subname AS centroid_subname,\n"+
                "    b.mean                                 ,\n"+
                "    b.mode_value                           ,\n"+
                "    b.variance                             ,\n"+
                "    b.histogram\n"+
                "     FROM filtered_attributes a,\n"+
                "    centroids b\n"+
                "    WHERE NVL2(a.attribute_subname, a.attribute_name\n"+
                "    || '.'\n"+
                "    || a.attribute_subname, a.attribute_name) = NVL2(b.attribute_subname, b.attribute_name\n"+
                "    || '.'\n"+
                "    || b.attribute_subname, b.attribute_name)\n"+
                " ORDER BY attribute_confidence DESC NULLS LAST,\n"+
                "    attribute_support DESC NULLS LAST,\n"+
                "    attribute_name ASC\n";
        SQLHelper sh=new SQLHelper();
        Vector<ClusterDetailsModelRow> results=new Vector<ClusterDetailsModelRow>();

     try
     {
            // Here each call takes the attribute, and for KM the subname, as markers instead of
            // NULL literals. The bind count therefore depends on the algorithm: 4 markers per KM
            // call and 3 per OC call.
            if(algoType == AlgorithmType.KMEANS)
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS1>", "GET_MODEL_DETAILS_KM(?,?,?,0,0,2,?)") ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS2>", "GET_MODEL_DETAILS_KM(?,?,?,1,0,0,?)") ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS3>", "GET_MODEL_DETAILS_KM(?,?,?,1,1,0,?)") ;
            }
            else
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS1>", "GET_MODEL_DETAILS_OC(?,?,?,0,0,2)") ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS2>", "GET_MODEL_DETAILS_OC(?,?,?,1,0,0)") ;
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS3>", "GET_MODEL_DETAILS_OC(?,?,?,1,1,0)") ;
            }


            // The cap is spliced into the text after a strict less-than, so a fetchSize of 1000,
            // also the default when it is null, keeps at most 999 rows.
            if (fetchSize!=null)
                query=StringUtils.getReplacedString(query, "<FETCH_SIZE>",fetchSize.toString());
            else
                query=StringUtils.getReplacedString(query, "<FETCH_SIZE>","1000");


            
            sh.pstmt=conn.prepareStatement(query);

            // do for dbms api
            int colIndex = 1 ;
            // The same model, cluster, attribute and optional subname group is bound three times,
            // once per function call in text order, giving 12 positions with KM and 9 with OC.
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex++,clusterId);
            // attribute name
            if(attributeName != null)
                sh.pstmt.setString(colIndex++, attributeName);
            else
                sh.pstmt.setNull(colIndex++,java.sql.Types.VARCHAR);
          
            // is km
            if (algoType == AlgorithmType.KMEANS)
            {
                // set attribute subname, usually null 
                if(subName != null)
                    sh.pstmt.setString(colIndex++,subName);
                else
                    sh.pstmt.setNull(colIndex++,java.sql.Types.VARCHAR);
            }
            
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex++,clusterId);
            // attribute name
            if(attributeName != null)
                sh.pstmt.setString(colIndex++, attributeName);
            else
                sh.pstmt.setNull(colIndex++,java.sql.Types.VARCHAR);


             // is km
            if (algoType == AlgorithmType.KMEANS)
            {
                // set attribute subname, usually null 
                if(subName != null)
                    sh.pstmt.setString(colIndex++,subName);
                else
                    sh.pstmt.setNull(colIndex++,java.sql.Types.VARCHAR);
            }
            
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
            sh.pstmt.setInt(colIndex++,clusterId);
            // attribute name
            if(attributeName != null)
                sh.pstmt.setString(colIndex++, attributeName);
            else
                sh.pstmt.setNull(colIndex++,java.sql.Types.VARCHAR);

           // is km
            if (algoType == AlgorithmType.KMEANS)
            {
                // set attribute subname, usually null 
                if(subName != null)
                    sh.pstmt.setString(colIndex++,subName);
                else
                    sh.pstmt.setNull(colIndex,java.sql.Types.VARCHAR);
            }
            
            
            sh.pstmt.setFetchSize(1000);

            sh.pstmt.execute();
           
            Iterator<ClusterDetailsModelRow> iter=null;
            sh.rs=sh.pstmt.getResultSet();

            String attributeName1,subName1;
            Double support,confidence,mean,variance;
            String modeValue;

            DmHistograms histograms;
            
            // Rows arrive in the order of the query's final ORDER BY and are kept in that order.
            while(sh.rs.next())
            {
                // ordering matter
                attributeName1 = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_NAME);
                subName1 = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_SUBNAME);
                support = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_SUPPORT));
                confidence = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.ATTRIBUTE_CONFIDENCE));
                mean = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.MEAN));
                variance = new Double(sh.rs.getDouble(ODM_DM_CLUSTER_ATTRIBUTES.VARIANCE));
                modeValue = sh.rs.getString(ODM_DM_CLUSTER_ATTRIBUTES.MODE_VALUE);

                histograms =
                        (DmHistograms)((OracleResultSet)sh.rs).getORAData(ODM_DM_CLUSTER_ATTRIBUTES.HISTOGRAM,
                                                                          DmHistograms.getORADataFactory());


              results.add(new ClusterDetailsModelRow(attributeName1, subName1, histograms, confidence, support,
                                                    mean, modeValue, variance));
            }
        }
        catch (Exception ex)
        {
            
             throw ex;
        }
       finally
        {
            sh.close();
        }

       return results;
    }
    

    /**
     * Retrieves the total number of attributes of the given cluster
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @return
     * @throws Exception
     */
    public Integer getTotalNumberOfModelAttributesKM(Connection conn,String userName,String model,Integer clusterId) throws Exception
    {
        // Counts the centroid entries of one cluster through the KM function.
        return getTotalNumberOfModelAttributes(conn, userName, model, clusterId, AlgorithmType.KMEANS) ;
    }
    
    
    /**
     * Retrieves the total number of attributes of the given cluster
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @return
     * @throws Exception
     */
    public Integer getTotalNumberOfModelAttributesOC(Connection conn,String userName,String model,Integer clusterId) throws Exception
    {
        return getTotalNumberOfModelAttributes(conn, userName, model, clusterId, AlgorithmType.OCLUSTER) ;
    }
    
    /**
     * Retrieves the total number of attributes of the given cluster
     * @param conn
     * @param userName
     * @param model
     * @param clusterId
     * @param algoType
     * @return
     * @throws Exception
     */
    private Integer getTotalNumberOfModelAttributes(Connection conn,String userName,String model,int clusterId, AlgorithmType algoType) throws Exception
    {

        assert model != null : "Model name can not be null";
        assert userName != null : "User name can not be null";
        assert conn != null : "Connection can not be null";
        assert clusterId >= 1 : "Cluster id can not be zero or less than one. Will cause join problems.";

        // Counts the centroid entries of one cluster. Each entry stands for one attribute, or one
        // attribute with its subname, so the count is the number of attributes the cluster's
        // centroid describes.
        String query = "with all_attributes AS\n"+
                        "  (SELECT b.attribute_name,\n"+
                        "    b.attribute_Subname   ,\n"+
                        "    NVL2(b.attribute_subname, b.attribute_name\n"+
                        "    || '.'\n"+
                        "    || b.attribute_subname, b.attribute_name) attribute_name_subname\n"+
                        "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>)a,\n"+
                        "     TABLE(a.centroid) b)\n"+
                        " select count(*)TOTAL_ATTRIBUTE_COUNT  from all_attributes\n";
        SQLHelper sh=new SQLHelper();
        Integer total=null;

        try
        {

            // Only the model name and cluster id are markers. Attribute and subname are NULL
            // literals, and the 1 in the fourth argument matches the centroid read used elsewhere
            // in this class.
            if(algoType == AlgorithmType.KMEANS)
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM(?,?,NULL,1,0,0,NULL)") ;
            }
            else
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC(?,?,NULL,1,0,0)") ;
            }

            sh.pstmt=conn.prepareStatement(query);
            // do for dbms api
            int colIndex = 1 ;
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));

            sh.pstmt.setInt(colIndex++,clusterId);

            sh.pstmt.execute();

            sh.rs=sh.pstmt.getResultSet();

            // An aggregate count without GROUP BY yields exactly one row, 0 when the cluster has
            // no centroid entries, so total is set whenever the query succeeds.
            if(sh.rs.next())
                 total = new Integer(sh.rs.getInt("TOTAL_ATTRIBUTE_COUNT"));

        }
        catch(Exception ex)
        {
             throw ex;
        }
       finally
        {
            sh.close();
        }
        return total;
    }
    
    

   /**
    * Retrieves the total number of attributes per cluster
    * @param conn
    * @param userName
    * @param model
    * @param algoType
    * @return
    * @throws Exception
    */
  private HashMap<Integer,Integer> getTotalNumberOfModelAttributesPerCluster(Connection conn,String userName,String model, AlgorithmType algoType) throws Exception
  {
      assert model != null : "Model name can not be null";
      assert userName != null : "User name can not be null";
      assert conn != null : "Connection can not be null";

      // Counts centroid entries for every cluster of the model. The function is called with a NULL
      // cluster id literal, and the rows are grouped by cluster id.
      String query = " with all_attributes AS\n"+
                 "  (SELECT a.id ID \n"+
                 "     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>)a,\n"+
                 "     TABLE(a.centroid) b)\n"+
                 " select id, count(*)TOTAL_ATTRIBUTE_COUNT  from all_attributes\n"+
                 " group by id\n"+
                 " order by id";

      HashMap<Integer,Integer> results = new HashMap<Integer,Integer>();

      SQLHelper sh=new SQLHelper();
      Integer id = null ;
      Integer count = null ;

      try
      {
          if(algoType == AlgorithmType.KMEANS)
          {
              // set to correct dbms api
              query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM(?,NULL,NULL,1,0,0,NULL)") ;
          }
          else
          {
              // set to correct dbms api
              query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC(?,NULL,NULL,1,0,0)") ;
          }

           sh.pstmt=conn.prepareStatement(query);
           int colIndex = 1 ;  
           sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));
           sh.pstmt.execute();

          sh.rs=sh.pstmt.getResultSet();

          while(sh.rs.next())
          {
              id = new Integer(sh.rs.getInt("ID"));
              count = new Integer(sh.rs.getInt("TOTAL_ATTRIBUTE_COUNT"));
              // Keys are the numeric ids from the ID column; the GROUP BY makes each id appear
              // once, so no entry is overwritten.
              results.put(id, count);
          }

      }
      catch(Exception ex)
      {

           throw ex;
      }
     finally
      {
          sh.close();
      }
      return results;
  }
  
    /**
     *
     * Retrieves the total number of attributes per cluster
     * @param conn
     * @param userName
     * @param model
     * @return
     * @throws Exception
     */
    public HashMap<Integer, Integer> getTotalNumberOfModelAttributesPerClusterKM(Connection conn,String userName,String model) throws Exception
    {
        // Map from numeric cluster id to its number of centroid entries, for every cluster in a KM
        // model.
        return getTotalNumberOfModelAttributesPerCluster(conn, userName, model, AlgorithmType.KMEANS) ;
    }
    
    /**
     * Returns, keyed by cluster id text, each cluster's attribute count together with its parent
     * and child ids; see getTotalNumberOfModelAttributesPerCluster2.
     */
    public Map<String,ClusteringDetailRowShort> getTotalNumberOfModelAttributesPerClusterKM2(Connection conn,String userName,String model) throws Exception
    {
        return getTotalNumberOfModelAttributesPerCluster2(conn, userName, model, AlgorithmType.KMEANS) ;
    }

    public Map<String,ClusteringDetailRowShort> getTotalNumberOfModelAttributesPerClusterOC2(Connection conn,String userName,String model) throws Exception
    {
        return getTotalNumberOfModelAttributesPerCluster2(conn, userName, model, AlgorithmType.OCLUSTER) ;
    }
    
    /**
     * Retrieves the total number of attributes per cluster
     * @param conn
     * @param userName
     * @param model
     * @return
     * @throws Exception
     */
    public HashMap<Integer, Integer> getTotalNumberOfModelAttributesPerClusterOC(Connection conn,String userName,String model) throws Exception
    {
        return getTotalNumberOfModelAttributesPerCluster(conn, userName, model, AlgorithmType.OCLUSTER) ;
    }
    
    /**
     * Retrieves detailed cluster comparison information for the given two clusters for KM Model
     * @param connection
     * @param userName
     * @param model
     * @param cluster1
     * @param cluster2
     * @param totalRows
     * @param results
     * @throws Exception
     */
    public void getCompareClusterDetailsKM(Connection connection, String userName,String model, int cluster1,int cluster2, Integer totalRows, Vector<CompareClustersModelRow> results) throws Exception
    {
        // Updates matching rows of results in place; it returns nothing and adds no rows.
        getCompareClusterDetails(connection, userName, model, cluster1, cluster2, totalRows, results, AlgorithmType.KMEANS) ;
    }
    
    
    /**
     * Retrieves detailed cluster comparison information for the given two clusters for OC Model
     * @param connection
     * @param userName
     * @param model
     * @param cluster1
     * @param cluster2
     * @param totalRows
     * @param results
     * @throws Exception
     */
    public void getCompareClusterDetailsOC(Connection connection, String userName,String model, int cluster1,int cluster2, Integer totalRows, Vector<CompareClustersModelRow> results) throws Exception
    {
        getCompareClusterDetails(connection, userName, model, cluster1, cluster2, totalRows, results, AlgorithmType.OCLUSTER) ;
    }

    /**
     * Runs _compare_sql for two clusters and writes centroid texts, divergence and rank into rows
     * of results whose full attribute name matches. Rows with no match in the query output keep
     * their old values, and query rows with no matching entry in results are dropped.
     */
    private void getCompareClusterDetails(Connection connection, String userName,String modelName, int cluster1,int cluster2, Integer totalRows, 
                                          Vector<CompareClustersModelRow> results, AlgorithmType algoType) throws Exception
    {
       assert modelName != null : "Model name can not be null";
       assert userName != null : "User name can not be null";
       assert connection != null : "Connection can not be null";


        SQLHelper sh=new SQLHelper();
        String query = null; 
        // _compare_sql keeps only the function name in the placeholder and writes (?,?,NULL,1,1)
        // itself, so only the name is swapped here.
        if(algoType == AlgorithmType.KMEANS)
            query = StringUtils.getReplacedString(_compare_sql, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM");
        else
            query = StringUtils.getReplacedString(_compare_sql, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC");
        int col = 0;
        // Lookup by full attribute name. If results holds two rows with the same name, the later
        // one wins the map entry and only it is updated.
        Map<String,CompareClustersModelRow> names = new HashMap<String,CompareClustersModelRow>();
        
        for(CompareClustersModelRow row : results){
            names.put(row.getFullAttributeName(), row);
        }
        
        String combinedModel = Model.getCombinedUserNameModelName(userName, modelName, false);
        try{
            sh.pstmt = connection.prepareStatement(query);
            // col starts at 0 and is pre-incremented, so the binds land on positions 1 to 4: model
            // and cluster1 for node1, then model and cluster2 for node2.
            sh.pstmt.setString(++col, combinedModel);
            sh.pstmt.setInt(++col,cluster1);
            sh.pstmt.setString(++col, combinedModel);
            sh.pstmt.setInt(++col,cluster2);
            sh.pstmt.execute();
            sh.rs=sh.pstmt.getResultSet();
  
            while(sh.rs.next()){
                String aname = sh.rs.getString("aname");
                String subname = sh.rs.getString("subname");
                // centroid1 and centroid2 are already text, either the mode value or the mean,
                // chosen inside _compare_sql.
                String c1 = sh.rs.getString("centroid1");
                String c2 = sh.rs.getString("centroid2");
                int r = sh.rs.getInt("rnk");
                double d = sh.rs.getDouble("sym_kld");
                
                // The key is rebuilt with getFullAttributeName, so a row is updated only if its
                // own getFullAttributeName returns the same text.
                CompareClustersModelRow ccmr = names.get(getFullAttributeName(aname, subname));
                if (null != ccmr){
                    ccmr.setCentroid1(c1);
                    ccmr.setCentroid2(c2);
                    ccmr.setDivergence(d);
                    ccmr.setRank(r);
                }
            }
        } finally {
            sh.close();
        }
    }
        
    /**
     * Builds the lookup key: ('ITEMS', 'BREAD') gives 'ITEMS.BREAD' and ('AGE', null) gives 'AGE'.
     * The SQL NVL2 expressions that build attribute_name_subname produce the same shape.
     */
    private String getFullAttributeName(String aname, String subname){
        String full;
        if (subname != null)
            full = aname + "." + subname;
        else
            full = aname;
        return full;
    }
    
    
    /**
     * Builds the comparison rows. _DIVERGENCE_SQL ranks attributes by histogram divergence between
     * two clusters and caps the output at topN rows. Each output row becomes a new
     * CompareClustersModelRow carrying both cluster ids, both labels, the rank and the divergence.
     * Centroids and histograms are left for getCenteroidAndHistogram or getCompareClusterDetails
     * to fill.
     */
    private List<CompareClustersModelRow> getDivergence(Connection conn, String userName,String model,  
                                      Integer clusterId1, String label1, Integer clusterId2, String label2, 
                                      int topN, AlgorithmType algoType) throws Exception
    {
        assert model != null : "Model name can not be null";
        assert userName != null : "User name can not be null";
        assert conn != null : "Connection can not be null";

        String query = _DIVERGENCE_SQL;
        SQLHelper sh=new SQLHelper();
  	Vector<CompareClustersModelRow> results=new Vector<CompareClustersModelRow>();

        try
        {
            
            if(algoType == AlgorithmType.KMEANS)
               query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", KM_API) ;
            else
               query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", OC_API) ;

            sh.pstmt=conn.prepareStatement(query);
  	  
            String combinedModel = Model.getCombinedUserNameModelName(userName, model, false);
            // Markers in text order: model and clusterId1 in node1, model and clusterId2 in node2,
            // then the rownum cap. A null cluster id is bound as a typed SQL NULL.
            sh.pstmt.setString(1,combinedModel);
  	  
  	  if (clusterId1 != null)
             sh.pstmt.setInt(2, clusterId1);
  	  else
  	     sh.pstmt.setNull(2, java.sql.Types.INTEGER);
  	  
  	  sh.pstmt.setString(3,combinedModel);
  	  
  	  if (clusterId2 != null)
             sh.pstmt.setInt(4, clusterId2);
  	  else
  	     sh.pstmt.setNull(4, java.sql.Types.INTEGER);  	  	  
               
           // topN limits rows after ranking. rank() can give equal numbers, but the cap still
           // counts rows, so topN 2 over divergences 0.9, 0.5, 0.5 returns the 0.9 row and one of
           // the two 0.5 rows.
           sh.pstmt.setInt(5, topN);
  	  
  	   sh.pstmt.setFetchSize(1000);
  	  
	   sh.pstmt.execute();
           sh.rs=sh.pstmt.getResultSet();
        
  	   String attributeName,attributeSubName;
  	   int rnk;
  	   double divergence;
  	   CompareClustersModelRow ccRow;
  	   // Attribute_name, attribute_subname, rnk, sym_kld 
  	   while(sh.rs.next())
           {
        	   attributeName = sh.rs.getString(ODM_DM_CLUSTER_COMPARE.ATTRIBUTE_NAME);
        	   attributeSubName = sh.rs.getString(ODM_DM_CLUSTER_COMPARE.ATTRIBUTE_SUBNAME);
        	   rnk = sh.rs.getInt(ODM_DM_CLUSTER_COMPARE.RANK);
        	   divergence = sh.rs.getDouble(ODM_DM_CLUSTER_COMPARE.DIVERGENCE);
        	   
        	   // create the compare row
        	   ccRow = new CompareClustersModelRow(attributeName, attributeSubName,clusterId1,clusterId2);
        	   // The two labels are the texts getCenteroidAndHistogram compares with each returned
        	   // CLUSTER_ID to decide whether a centroid and histogram belong to the first or the
        	   // second cluster.
        	   ccRow.setCluster1Label1(label1);
        	   ccRow.setCluster1Label2(label2);
        	   ccRow.setRank(rnk);
        	   ccRow.setDivergence(divergence);
        	   // add to results
                 results.add(ccRow);
           }
           

        }
        finally
        {
            sh.close();
        }
        
         return results;	
    }
    

    
    
    // attribute count, parent and children per cluster, keyed by cluster id
    private Map<String,ClusteringDetailRowShort> getTotalNumberOfModelAttributesPerCluster2(Connection conn,String userName,String model, AlgorithmType algoType) throws Exception
    {
        assert model != null : "Model name can not be null";
        assert userName != null : "User name can not be null";
        assert conn != null : "Connection can not be null";

        // ALL_CLUSTERS_ATTRIBUTE_COUNT_QUERY_2 outer-joins each cluster's centroid entries with
        // its child list, so it returns one row per cluster and child, each carrying the centroid
        // count. A cluster with 10 centroid entries and children 2 and 3 gives two rows with count
        // 10, which the loop merges into one entry with children [2, 3]. A cluster with no
        // children gives a single row with a null child.
        String query = ALL_CLUSTERS_ATTRIBUTE_COUNT_QUERY_2;

        Map<String,ClusteringDetailRowShort> results = new HashMap<String,ClusteringDetailRowShort>();

        SQLHelper sh=new SQLHelper();

        ClusteringDetailRowShort clusteringDetailRow = null ;
        Integer id = null ;
        Integer parent = null ;
        String clusterId = null ;
        Integer totalAttributes = null ;
		// Holds the raw getInt value so that wasNull can tell a SQL NULL from a real 0 before
		// boxing.
		int temp = -1 ;
        Integer child = null ;
        
        try
        {

            if(algoType == AlgorithmType.KMEANS)
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_KM(?,NULL,NULL,1,0,0,NULL)") ;
            }
            else
            {
                // set to correct dbms api
                query = StringUtils.getReplacedString(query, "<GET_MODEL_DETAILS>", "GET_MODEL_DETAILS_OC(?,NULL,NULL,1,0,0)") ;
            }

            sh.pstmt=conn.prepareStatement(query);
            // do for dbms api
            int colIndex = 1 ;  
            sh.pstmt.setString(colIndex++,Model.getCombinedUserNameModelName(userName, model, false));

            sh.pstmt.execute();

            sh.rs=sh.pstmt.getResultSet();

            while(sh.rs.next())
            {
                id = new Integer(sh.rs.getInt("ID"));
                temp = sh.rs.getInt("CLUSTER_PARENT");
                // getInt returns 0 for NULL, so wasNull, checked right after the read, is what
                // separates a cluster with no parent from one whose parent id is 0.
                if(sh.rs.wasNull() == false)
                    parent = new Integer(temp);
                else
                    parent = null ;


                temp = sh.rs.getInt("CHILD_ID");
                if(sh.rs.wasNull() == false)
                    child = new Integer(temp);
                else
                    child = null ;

                clusterId = sh.rs.getString("CLUSTER_ID");
                totalAttributes = new Integer(sh.rs.getInt("TOTAL_ATTRIBUTE_COUNT"));

                // Entries are keyed by the CLUSTER_ID text, not the numeric ID; a later row for
                // the same cluster contributes only its child.
                clusteringDetailRow = results.get(clusterId) ;

                List<Integer> childList = null ; 
                if(null == clusteringDetailRow)
                {
                    // add child
                    if(null !=  child)
                    {
                        childList = new ArrayList<Integer>();
                        childList.add(child);
                    }

                    // For a cluster without children the list stays null rather than empty, and
                    // the first row's id, count and parent are the ones kept.
                    results.put(clusterId, new ClusteringDetailRowShort(id, clusterId, totalAttributes, parent, childList)) ;
                }
                else
                {

                    // add to children list
                    if(null !=  child)
                    {
                        childList = clusteringDetailRow.getChildren();
                        childList.add(child);
                    }
                }
            }

        }
        catch(Exception ex)
        {
            // errors are logged and passed on to the caller
            ex.printStackTrace();
            throw ex;
        }
       finally
        {
            sh.close();
        }
       return results;
    }
    
    /**
	 * Enhanced method for comparison of two clusters.  Fetches cluster centroid and
	 * histogram details for the pair of clusters, which are being compared.  Also 
	 * populates the given List of CompareClustersModelRow objects with information about
	 * cluster centroid and histogram 
	 * 
	 * @param conn - the connection
     * @param userName - the user schema name
     * @param model - model name
     * @param cluster1 - cluster id 1
     * @param cluster2 - cluster id 2
     * @param lst - the rows to be populated with details
     * @param algoType - the algorithm type
     * @throws Exception
	 */
    private void getCenteroidAndHistogram(Connection conn, 
    		                              String userName,
    		                              String model,  
    		                              int cluster1, 
    		                              int cluster2, 
    		                              List<CompareClustersModelRow> lst,
    		                              AlgorithmType algoType ) throws Exception
     {
		// Builds one statement holding two SELECTs per row in lst, one for each cluster, each
		// restricted to that row's attribute and, for KM, its subname; the blocks are joined by
		// UNION ALL between the head and the tail. Markers are named: shared :model_name,
		// :cluster_id1 and :cluster_id2, plus a Cn alias per distinct attribute name and an Sn
		// alias per distinct KM subname. Each result row is written into the matching row of lst,
		// on the side whose label equals the returned cluster id.
		SQLHelper sh=new SQLHelper();
		
		String pairSql;
		if (algoType == AlgorithmType.KMEANS)
		     pairSql = _cluster_centroid_histogram_pair_km;
		else
			 pairSql = _cluster_centroid_histogram_pair_oc ;
			 
			// create & initialize maps 
			Map<String,String> attrMap = new HashMap<String,String> (); // attr name - alias
			Map<String,String> subNameMap = new HashMap<String,String> (); // subname - alias

	        StringBuilder mainQuery = new StringBuilder(_query_head);
	
	        String partialQuery;
	        int pos = 1;
	        String aName;
	        String alias;
	        for(CompareClustersModelRow ccmr : lst){
	 	        // get attribute name
	        	aName  = ccmr.getName();
	        	// must include union all
	            if(pos > 1)
	                mainQuery.append("UNION ALL");
	        	// if a name has already been declared use its alias
	        	alias = attrMap.get(aName) ;
	        	// if null then create and store
	        	if(null == alias)
	        	{
	        		// Aliases take the loop position, not a count of distinct names, so names A,
	        		// B, A give C1, C2, C1, and a new name on the fourth row gets C4. A repeated
	        		// name reuses its alias, so one named bind serves every block that uses it.
	        		alias = "C"+pos;
	        		attrMap.put(aName, alias);
	        	}
	        	// replace with the alias
	        	partialQuery = StringUtils.getReplacedString(pairSql,"<column_name>", alias);
	        	// if it is km then it may have a subname, do the same thing as above also
	        	if (algoType == AlgorithmType.KMEANS)
	        	{
		        		// is sub name null ?
	        		String subName = ccmr.getSubName();
	        		// With a subname, the marker :<column_subname> becomes :Sn. Without one, the
	        		// colon is replaced too, so the call gets the literal NULL and there is no
	        		// marker to bind.
	        		if (subName != null)
	        		{
	        			// reuse the alias of a subname that has already been declared
	        			alias = subNameMap.get(subName) ;
	        			if(null == alias)
	        			{
	        				// Same position-based naming as the attribute aliases: subnames X, Y,
	        				// X on rows 1 to 3 map to S1, S2, S1.
	        				alias = "S" + pos ;
	        				subNameMap.put(subName, alias);
	        			}
	        			// replace with the alias
	        			 partialQuery = StringUtils.getReplacedString(partialQuery,"<column_subname>", alias);
	        		}
	        		else
	        		{
	        			// no subname, bind NULL directly
	        			partialQuery =StringUtils.getReplacedString(partialQuery,":<column_subname>", "NULL");
	        		}
	        	}          	 	
	            // Every row adds its block even when its attribute was seen before, so a repeated
	            // name yields repeated result rows for the same full name, and the later ones
	            // overwrite the same target row.
	            mainQuery.append(partialQuery);
	            pos++;
	        }
	        // The tail closes all_data and selects, for each returned row, the cluster id,
	        // 'name.subname' or the plain name, and the centroid as text: the mean when present,
	        // otherwise the mode value.
	        mainQuery.append(_query_tail);
	        
	        // for performance use a map
			Map<String,CompareClustersModelRow> lst2 = new HashMap<String,CompareClustersModelRow>();
	
			for(CompareClustersModelRow ccmr : lst){
				// Keyed by each row's own full attribute name, so each result row is matched in
				// constant time; rows sharing a full name leave only the last one in the map.
				lst2.put(ccmr.getFullAttributeName(), ccmr); // fully qualified name
			}
	
			String combinedModel = Model.getCombinedUserNameModelName(userName, model, false);
	        try{
	
	            // Named binding needs the Oracle statement type. Each alias is set to its
	            // attribute name once per row, and setting the same alias again for a repeated
	            // name writes the same value.
	            sh.opstmt = (OraclePreparedStatement) conn.prepareStatement(mainQuery.toString());
	            sh.opstmt.setStringAtName("model_name", combinedModel);
	            sh.opstmt.setIntAtName("cluster_id1",cluster1);
	            sh.opstmt.setIntAtName("cluster_id2",cluster2);
	            
	            // replace the named place holders C1...CN
	    		for(CompareClustersModelRow ccmr : lst){
			        	// get attribute name
			        	aName  = ccmr.getName();
			        	// get alias from map
			        	alias = attrMap.get(aName) ;
			        	// set attribute name
			        	sh.opstmt.setStringAtName(alias, aName);
			        	// Subname aliases are bound only where one was written into the text,
			        	// which means KM rows with a non-null subname; rows without one carry NULL
			        	// in the SQL itself.
			        	if (algoType == AlgorithmType.KMEANS)
		        		{
				        		// is sub name null ?
			        		String subName = ccmr.getSubName();
			        		if (subName != null)
			        		{
			        			// lookup alias
			        			alias =  subNameMap.get(subName) ;
			        			
			        			// must set the sub name mapped to alias
			        			 sh.opstmt.setStringAtName(alias, subName);
			        		}
		        		}          	 	
	    		}
	    		
	            sh.opstmt.execute();
	
	            sh.rs=sh.opstmt.getResultSet();
	            String fullName ;
	            CompareClustersModelRow ccmr;
	
	            String ownerModel ;
	            String centroid ;
	            DmHistograms histogram ;

	            // CLUSTER_ID,ATTRIBUTE_NAME_SUBNAME,CENTROID,HISTOGRAM
	            while(sh.rs.next()){
	                // CLUSTER_ID is read as text and compared with the row's stored labels, so
	                // those labels must be in the same text form the function returns.
	                ownerModel = sh.rs.getString("CLUSTER_ID");
	               
	                fullName = sh.rs.getString("ATTRIBUTE_NAME_SUBNAME");
	                centroid = sh.rs.getString("CENTROID");
	                histogram =
	                        (DmHistograms)((OracleResultSet)sh.rs).getORAData("HISTOGRAM",
	                                                                          DmHistograms.getORADataFactory());
	
	                // A result whose full name matches no row is skipped. A match on the first
	                // label fills the first cluster's centroid and histogram, and a match on the
	                // second label fills the second's. If both labels are equal, every result
	                // lands on the first side.
	                ccmr = lst2.get(fullName);
	                if(null != ccmr ){
	                    if (ownerModel.equals(ccmr.getCluster1Label1())){                    
	                        ccmr.setCentroid1(centroid);
	                        ccmr.setFirstClusterHistogram(histogram);
	                    }else if (ownerModel.equals(ccmr.getCluster1Label2())){
	                        ccmr.setCentroid2(centroid);
	                        ccmr.setSecondClusterHistogram(histogram);
	                    } else {
	                        assert(false);
	                    }
	                }
	            }
	        } catch (Exception e) {
	            throw e;
	        } finally {
	            sh.close();
	        }
        }
		
		/**
		 * Chooses between the KM function, which takes a trailing attribute subname, and the OC
		 * function, which does not; each worker branches on it when filling placeholders and when
		 * binding.
		 */
		private enum AlgorithmType
		{
			KMEANS,
			OCLUSTER
		}
		
		// constants collection for the cluster compare results
	public static class ODM_DM_CLUSTER_COMPARE{
		/**
		 * Result column labels for the comparison reads; rnk and sym_kld are the rank and
		 * divergence columns computed in the comparison SQL.
		 */
		public static final String ATTRIBUTE_NAME = "aname";
		public static final String ATTRIBUTE_SUBNAME = "subname";
		public static final String CENTROID1 = "centroid1";
		public static final String CENTROID2 = "centroid2";
		public static final String RANK = "rnk";
		public static final String DIVERGENCE = "sym_kld";
	}
	
	// constants collection for the cluster attribute result columns
	public static class ODM_DM_CLUSTER_ATTRIBUTES{
		/**
		 * Labels the loops in getModelAttributeDetails and
		 * getModelAttributeDetailsSingleAttributeSelection read by name; they match the outer
		 * select columns of those queries.
		 */
		public static final String ATTRIBUTE_NAME = "ATTRIBUTE_NAME";
		public static final String ATTRIBUTE_SUBNAME = "ATTRIBUTE_SUBNAME";
		public static final String ATTRIBUTE_SUPPORT = "ATTRIBUTE_SUPPORT";
		public static final String ATTRIBUTE_CONFIDENCE = "ATTRIBUTE_CONFIDENCE";
		public static final String MEAN = "MEAN";
		public static final String MODE_VALUE = "MODE_VALUE";
		public static final String VARIANCE = "VARIANCE";
		public static final String HISTOGRAM = "HISTOGRAM";
	}
	
	// constants collection for the cluster result columns
	public static class ODM_DM_CLUSTERS{
		/**
		 * Column labels of the whole-cluster rows read by getClusterDetails and
		 * getClusterAllDetailsTopN; both queries select these same columns.
		 */
		public static final String ID = "ID";
		public static final String CLUSTER_ID = "CLUSTER_ID";
		public static final String RECORD_COUNT = "RECORD_COUNT";
		public static final String PARENT = "PARENT";
		public static final String TREE_LEVEL = "TREE_LEVEL";
		public static final String DISPERSION = "DISPERSION";
		public static final String SPLIT_PREDICATE = "SPLIT_PREDICATE";
		public static final String CHILD = "CHILD";
		public static final String CENTROID = "CENTROID";
		public static final String HISTOGRAM = "HISTOGRAM";
		public static final String RULE = "RULE";
	}
	

                 /**
                  * hist1 and hist2 turn bin counts into probabilities by dividing by each
                  * cluster's record count, and hist_av averages them per bin, treating missing
                  * bins as 0. kld adds each cluster's KL divergence from that average and halves
                  * the sum, skipping zero-probability bins, so 0·ln 0 counts as 0. Probabilities
                  * (1, 0) and (0, 1) average to (0.5, 0.5); each side contributes ln 2 ≈ 0.693, so
                  * sym_kld is 0.693. rank() orders by sym_kld descending, sharing ranks on ties.
                  * Centroid text is the mode when one exists, otherwise the mean, defaulted to 0.
                  */
                 private static String _compare_sql="select aname, subname, \n"+
                 "  CASE WHEN mean_val1 IS NULL THEN mode_val1 ELSE TO_CHAR(mean_val1) END centroid1,\n"+
                 "  CASE WHEN mean_val2 IS NULL THEN mode_val2 ELSE TO_CHAR(mean_val2) END centroid2,\n"+
                 "  rnk,\n"+
                 "  sym_kld\n"+
                 "FROM (WITH\n"+
                 "node1 AS (\n"+
                 "  SELECT t.record_count rec_cnt, histogram, centroid\n"+
                 "  FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>(?,?,NULL,1,1)) t),\n"+
                 "node2 AS (\n"+
                 "  SELECT t. record_count rec_cnt, histogram, centroid\n"+
                 "  FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>(?,?,NULL,1,1)) t),\n"+
                 "cent1 AS (\n"+
                 "  SELECT c.attribute_name aname, \n"+
                 "         c.attribute_subname subname,\n"+
                 "         c.mean mean_val,\n"+
                 "         c.mode_value mode_val\n"+
                 "  FROM node1 t, TABLE(centroid) c),\n"+
                 "cent2 AS (\n"+
                 "  SELECT c.attribute_name aname, \n"+
                 "         c.attribute_subname subname,\n"+
                 "         c.mean mean_val,\n"+
                 "         c.mode_value mode_val\n"+
                 "  FROM node2 t, TABLE(centroid) c), \n"+
                 "cent AS (\n"+
                 "  SELECT nvl(c1.aname, c2.aname) aname,\n"+
                 "         nvl(c1.subname, c2.subname) subname,\n"+
                 "         nvl(c1.mean_val, 0)  mean_val1, \n"+
                 "         c1.mode_val mode_val1,\n"+
                 "         nvl(c2.mean_val, 0) mean_val2, \n"+
                 "         c2.mode_val mode_val2\n"+
                 "  FROM cent1 c1 full outer join cent2 c2\n"+
                 "    ON c1.aname = c2.aname AND \n"+
                 "       nvl(c1.subname, c1.aname) = nvl(c2.subname, c2.aname)),\n"+
                 "hist1 AS (\n"+
                 "  SELECT h.attribute_name aname,\n"+
                 "         h.attribute_subname subname,\n"+
                 "         h.bin_id bin_id,\n"+
                 "         h.count/t.rec_cnt prob\n"+
                 "  FROM node1 t, TABLE(t.histogram) h),\n"+
                 "hist2 AS (\n"+
                 "  SELECT h.attribute_name aname,\n"+
                 "       h.attribute_subname subname,\n"+
                 "       h.bin_id bin_id,\n"+
                 "       h.count/rec_cnt prob\n"+
                 "  FROM node2 t, TABLE(t.histogram) h),\n"+
                 "hist_av AS(\n"+
                 "  SELECT nvl(h1.aname, h2.aname) aname,\n"+
                 "          nvl(h1.subname, h2.subname) subname, \n"+
                 "          nvl(h1.bin_id, h2.bin_id) bin_id,\n"+
                 "          (nvl(h1.prob,0) + nvl(h2.prob,0))/2 prob \n"+
                 "  FROM hist1 h1 full outer join hist2 h2 \n"+
                 "      ON h1.aname = h2.aname AND\n"+
                 "         nvl(h1.subname,h1.aname)=nvl(h2.subname, h2.aname) AND \n"+
                 "         h1.bin_id = h2.bin_id),\n"+
                 "kld AS (\n"+
                 "  SELECT aname, subname, sum(kld)/2 sym_kld FROM \n"+
                 "  (SELECT h2.aname aname, h2.subname subname, \n"+
                 "         sum(h1.prob*ln(h1.prob/h2.prob)) kld\n"+
                 "  FROM hist1 h1, hist_av h2\n"+
                 "  WHERE h1.prob > 0 \n"+
                 "  AND h1.aname = h2.aname \n"+
                 "  AND nvl(h1.subname, h1.aname)=nvl(h2.subname, h2.aname) \n"+
                 "  AND h1.bin_id=h2.bin_id \n"+
                 "  GROUP BY h2.aname, h2.subname\n"+
                 "  UNION all\n"+
                 "  SELECT h2.aname aname, h2.subname subname, \n"+
                 "         sum(h1.prob*ln(h1.prob/h2.prob)) kld\n"+
                 "  FROM hist2 h1, hist_av h2\n"+
                 "  WHERE h1.prob > 0 \n"+
                 "  AND h1.aname = h2.aname \n"+
                 "  AND nvl(h1.subname, h1.aname)=nvl(h2.subname, h2.aname) \n"+
                 "  AND h1.bin_id=h2.bin_id \n"+
                 "  GROUP BY h2.aname, h2.subname)\n"+
                 "  GROUP BY aname, subname)\n"+
                 "SELECT k.aname, k.subname, \n"+
                 "  CASE WHEN c.mode_val1 IS NULL THEN c.mean_val1 ELSE NULL END mean_val1,\n"+
                 "  c.mode_val1, \n"+
                 "  CASE WHEN c.mode_val2 IS NULL THEN c.mean_val2 ELSE NULL END mean_val2,    \n"+
                 "  c.mode_val2, \n"+
                 "  rank() over (order by sym_kld desc) rnk, sym_kld \n"+
                 "FROM kld k, cent c\n"+
                 "WHERE k.aname=c.aname \n"+
                 "    AND nvl(k.subname, k.aname)=nvl(c.subname, c.aname) \n"+
                 " ORDER BY rnk)";
                                      

/**
 * Same divergence calculation as _compare_sql, reading histograms only. Ranks follow sym_kld
 * descending, so divergences 0.9, 0.5, 0.5, 0.1 get ranks 1, 2, 2, 4, and the outer rownum <= ?
 * keeps the first topN rows of that order.
 */
private static String _DIVERGENCE_SQL =
"SELECT ATTRIBUTE_NAME, ATTRIBUTE_SUBNAME, rnk, sym_kld FROM (\n" +
"WITH\n" +
"node1 AS (\n" +
"  SELECT t.record_count rec_cnt, histogram\n" +
"  FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>) t),\n" +
"node2 AS (\n" +
"  SELECT t. record_count rec_cnt, histogram\n" +
"  FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>) t),\n" +
"hist1 AS (\n" +
"  SELECT h.attribute_name aname,\n" +
"         h.attribute_subname subname,\n" +
"         h.bin_id bin_id,\n" +
"         h.count/t.rec_cnt prob\n" +
"  FROM node1 t, TABLE(t.histogram) h),\n" +
"hist2 AS (\n" +
"  SELECT h.attribute_name aname,\n" +
"       h.attribute_subname subname,\n" +
"       h.bin_id bin_id,\n" +
"       h.count/rec_cnt prob\n" +
"  FROM node2 t, TABLE(t.histogram) h),\n" +
"hist_av AS(\n" +
"  SELECT nvl(h1.aname, h2.aname) aname,\n" +
"          nvl(h1.subname, h2.subname) subname, \n" +
"          nvl(h1.bin_id, h2.bin_id) bin_id,\n" +
"          (nvl(h1.prob,0) + nvl(h2.prob,0))/2 prob \n" +
"  FROM hist1 h1 full outer join hist2 h2 \n" +
"      ON h1.aname = h2.aname AND\n" +
"         nvl(h1.subname,h1.aname)=nvl(h2.subname, h2.aname) AND \n" +
"         h1.bin_id = h2.bin_id),\n" +
"kld AS (\n" +
"  SELECT aname, subname, sum(kld)/2 sym_kld FROM \n" +
"  (SELECT h2.aname aname, h2.subname subname, \n" +
"         sum(h1.prob*ln(h1.prob/h2.prob)) kld\n" +
"  FROM hist1 h1, hist_av h2\n" +
"  WHERE h1.prob > 0 \n" +
"  AND h1.aname = h2.aname \n" +
"  AND nvl(h1.subname, h1.aname)=nvl(h2.subname, h2.aname) \n" +
"  AND h1.bin_id=h2.bin_id \n" +
"  GROUP BY h2.aname, h2.subname\n" +
"  UNION all\n" +
"  SELECT h2.aname aname, h2.subname subname, \n" +
"         sum(h1.prob*ln(h1.prob/h2.prob)) kld\n" +
"  FROM hist2 h1, hist_av h2\n" +
"  WHERE h1.prob > 0 \n" +
"  AND h1.aname = h2.aname \n" +
"  AND nvl(h1.subname, h1.aname)=nvl(h2.subname, h2.aname) \n" +
"  AND h1.bin_id=h2.bin_id \n" +
"  GROUP BY h2.aname, h2.subname)\n" +
"  GROUP BY aname, subname)\n" +
"SELECT k.aname ATTRIBUTE_NAME, k.subname ATTRIBUTE_SUBNAME,  rank() OVER (ORDER BY sym_kld DESC) rnk, sym_kld FROM kld k\n" +
"ORDER BY rnk) where rownum <= ?";

	// attribute count, parent and child ids per cluster
static String ALL_CLUSTERS_ATTRIBUTE_COUNT_QUERY_2 =" with all_attributes AS\n" +
"  (SELECT a.id ID, a.cluster_id CLUSTER_ID, a.parent CLUSTER_PARENT, ch.id CHILD_ID \n" +
"     FROM TABLE(DBMS_DATA_MINING.<GET_MODEL_DETAILS>)a,\n" + 
"     TABLE(a.centroid) b, TABLE(A.CHILD)(+) ch)\n" + 
" select id, cluster_id, cluster_parent, child_id, count(*) TOTAL_ATTRIBUTE_COUNT from all_attributes\n" + 
" group by id, cluster_id, cluster_parent, child_id\n" + 
" order by id";

 
		/**
		 * The statement getCenteroidAndHistogram builds opens with this head, continues with the
		 * UNION ALL blocks, and ends with _query_tail, which closes all_data.
		 */
		private static String _query_head = "WITH \n" +
                                 "  all_data AS (";

                         private static String _query_tail = "),\n" +
                                 "cent AS (SELECT cluster_id, aname, subname, mean_val, mode_val, histogram  FROM all_data )\n" +
                                 "SELECT cluster_id, NVL2(subname, aname || '.' || subname, aname) attribute_name_subname,\n" +
                                 "       CASE WHEN mean_val IS NULL THEN mode_val ELSE TO_CHAR(mean_val) END centroid,\n"+
                                 "       histogram from cent";


/**
 * One block per compared attribute: the same attribute read from cluster_id1 and from cluster_id2,
 * each call asking for centroid and histogram and unnesting the centroid. <column_name> and
 * <column_subname> are swapped for aliases, giving named markers such as :C1 and :S1.
 */
private static String _cluster_centroid_histogram_pair_km = "    SELECT t.cluster_id, c.attribute_name aname, c.attribute_subname subname, c.mean mean_val, c.mode_value mode_val, histogram\n" +
                                        "    FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_KM (:model_name, :cluster_id1, :<column_name>, 1, 1, 0, :<column_subname>)) t, TABLE(t.centroid) c\n" +
                                        "UNION ALL\n" +
                                        "    SELECT t.cluster_id, c.attribute_name aname, c.attribute_subname subname, c.mean mean_val, c.mode_value mode_val, histogram\n" +
                                        "    FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_KM (:model_name, :cluster_id2, :<column_name>, 1, 1, 0, :<column_subname> )) t, TABLE(t.centroid) c\n";
/**
 * OC variant without the subname argument, so only <column_name> is swapped for an alias.
 */
private static String _cluster_centroid_histogram_pair_oc = "    SELECT t.cluster_id, c.attribute_name aname, c.attribute_subname subname, c.mean mean_val, c.mode_value mode_val, histogram\n" +
                                        "    FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_OC (:model_name, :cluster_id1, :<column_name>, 1, 1, 0)) t, TABLE(t.centroid) c\n" +
                                        "UNION ALL\n" +
                                        "    SELECT t.cluster_id, c.attribute_name aname, c.attribute_subname subname, c.mean mean_val, c.mode_value mode_val, histogram\n" +
                                        "    FROM TABLE(DBMS_DATA_MINING.GET_MODEL_DETAILS_OC (:model_name, :cluster_id2, :<column_name>, 1, 1, 0 )) t, TABLE(t.centroid) c\n";
}

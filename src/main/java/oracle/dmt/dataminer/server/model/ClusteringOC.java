/*
 * Answers the same kinds of clustering queries as ClusteringKM, but forwards each call to the
 * ClusteringDetailsImpl method ending in OC. Parameters and results pass through untouched, and
 * the void methods leave any output to the collection the caller supplies. getClusterDetails takes
 * no sub-attribute name here, and the divergence and centroid methods carry OC in their names, so
 * callers must tell the two classes apart for those calls.
 */
package oracle.dmt.dataminer.server.model;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.clustering.ClusterDetailsModelRow;
import oracle.dmt.dataminer.mviewer.clustering.compare.CompareClustersModelRow;

/**
 * This class represents Clustering O-Cluster Model
 * 
 */
public class ClusteringOC extends Clustering
{
  /**
   * The only constructor; it passes both names to Clustering.
   */
  public ClusteringOC(String userName, String modelName)
  {
	  super(userName, modelName);
  }

  /**
   * Same signature as the ClusteringKM method of the same name, so a caller holding either class
   * can call it the same way; only the delegate method differs.
   */
  public Vector<ClusteringDetailRow> getClusterAllDetailsTopN(Connection cn, 
                                                              String userName, 
                                                              String modelName,
                                                              boolean displayAtrName,
                                                              RuleResultType ruleResultType,
                                                              int limit_to) throws Exception
  {
    return _clusteringDetails.getClusterAllDetailsOCTopN(cn, userName, modelName, displayAtrName,  
                                                      ruleResultType, limit_to);
  }
                                                              
  /**
   * Has no sub-attribute filter, unlike the ClusteringKM version; displayAtrSubName is still
   * passed on.
   */
  public Vector<ClusteringDetailRow> getClusterDetails(Connection cn, 
                                                       String userName, 
                                                       String modelName,
                                                       Integer nId,
                                                       String strAtrName,
                                                       boolean displayAtrName,
                                                       boolean displayAtrSubName,
                                                       RuleResultType ruleResultType) throws Exception
  {
    return _clusteringDetails.getClusterDetailsOC(cn, userName, modelName, nId, strAtrName, 
                                                  displayAtrName, displayAtrSubName, ruleResultType);
  }
  
  
 /**
  * The filter setting goes to the delegate unchecked.
  */
 public Vector<ClusterDetailsModelRow> getModelAttributeDetails(Connection cn, String userName, String modelName,
                                                                ClusteringFilterSetting filterSetting) throws Exception
 {
        return _clusteringDetails.getModelAttributeDetailsOC(cn, userName, modelName, filterSetting);
 }
 
  /**
   * A null clusterId is passed on as is; whatever it means is left to the delegate.
   */
  public Integer getTotalNumberOfModelAttributes(Connection cn, 
                                                 String userName, 
                                                 String modelName,
                                                 Integer clusterId) throws Exception
  {
    return _clusteringDetails.getTotalNumberOfModelAttributesOC(cn, userName, modelName, clusterId);
  }


  /**
   * Returns nothing; results can only come back through vCompareClustersModelRow.
   */
  public void getCompareClusterDetails(Connection cn, String userName, String modelName, 
                                       int clId1, int clId2, 
                                       Integer heightAttributePosition,
                                       Vector<CompareClustersModelRow> vCompareClustersModelRow) throws Exception
  {
    _clusteringDetails.getCompareClusterDetailsOC(cn, userName, modelName, clId1, clId2, 
                                                  heightAttributePosition, vCompareClustersModelRow);
  }


  /**
   * Gives a HashMap keyed and valued by Integer, exactly as the delegate builds it.
   */
  public HashMap<Integer, Integer> getTotalNumberOfModelAttributesPerCluster(Connection cn, 
                                               String userName, 
                                               String modelName)
                                               throws Exception
  {
    return _clusteringDetails.getTotalNumberOfModelAttributesPerClusterOC(cn, userName, modelName);
  }
    /**
     * A String-keyed form of the previous method, built by a separate delegate method.
     */
    public Map<String, ClusteringDetailRowShort> getTotalNumberOfModelAttributesPerCluster2(Connection cn, 
                                               String userName, 
                                               String modelName)
                                               throws Exception
    {
     return _clusteringDetails.getTotalNumberOfModelAttributesPerClusterOC2(cn, userName, modelName);
    
    }
    
    /**
     * Named with the OC suffix, so it does not share a name with ClusteringKM.getDivergenceKM. The
     * argument order is the same: two id and attribute pairs, then the cutoff.
     */
    public List<CompareClustersModelRow> getDivergenceOC(Connection cn, 
                                          String userName, 
                                          String modelName,
                                          Integer nId,
                                          String strAtrName,
                                          Integer nId2,
                                          String strAtrName2,
                                          int usedCuttOff)
          throws Exception
  {
      return _clusteringDetails.getDivergenceOC(cn,
                                                userName, 
                                                modelName,
                                                nId,
                                                strAtrName,
                                                nId2,
                                                strAtrName2,
                                                usedCuttOff);
    
  }
  
    /**
     * Hands the caller's list and both cluster ids to the delegate and adds nothing of its own.
     */
    public void getCenteroidAndHistogramOC(Connection cn,
                                         String userName,
                                         String modelName, 
                                         int clId1, int clId2, 
                                         List<CompareClustersModelRow> listOfCompareClustersModelRow) throws Exception
     {
          _clusteringDetails.getCenteroidAndHistogramOC(cn,
                                                        userName,
                                                        modelName, 
                                                        clId1, clId2, 
                                                        listOfCompareClustersModelRow);
      
      }
      

  /**
   * Created per instance when the object is built and used by every method above.
   */
  private ClusteringDetailsImpl  _clusteringDetails = new ClusteringDetailsImpl();
}

/*
 * Clustering model node shown as a diagram, covering the OCModelNode and KMModelNode subclasses.
 * Loading picks ClusteringOC or ClusteringKM by subclass, loads it over a per-call connection and,
 * when the model exists, fetches its cluster detail rows limited to topNAttributes attributes.
 * Viewer state lives in a string-keyed property map, including the cluster details object and a
 * flag marking them loaded. Closing clears the map and rows and restores topNAttributes from the
 * preferences, so a reopened node starts from defaults.
 */
package oracle.dmt.dataminer.navigator.modelnodes;

import ilog.views.sdm.IlvSDMModel;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import oracle.dmt.dataminer.mviewer.clustering.ClusterDetails;
import oracle.dmt.dataminer.mviewer.clustering.tree.ClusteringTreePreferencesSettings;
import oracle.dmt.dataminer.mviewer.clustering.tree.model.ClusterTreeSDMModel;
import oracle.dmt.dataminer.navigator.ConnectionFolder;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.Clustering;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;
import oracle.dmt.dataminer.server.model.ClusteringKM;
import oracle.dmt.dataminer.server.model.ClusteringOC;
import oracle.dmt.dataminer.server.model.ModelGeneralDescription;

/**
 * AbstractDiagramModelNode for the ODM Clustering models.
 */
public class ClusteringModelNode extends AbstractDiagramModelNode implements ModelNode {
  private static final String CLUSTER_DETAILS_LOADED =
    "oracle.dmt.dataminer.navigator.modelnodes.ClusteringNodelNode.clusterdetails";
  private static final String CLUSTER_DETAILS =
    "oracle.dmt.dataminer.navigator.modelnodes.ClusteringNodelNode.clusterdetailsloaded";

  /**
   * Holds arbitrary viewer properties alongside the two private keys above; all of it is discarded
   * on close.
   */
  private HashMap<String, Object> _hash = new HashMap<String, Object>();
  private Vector<ClusteringDetailRow> clusterRowDetails = null;
  /**
   * Starts from the shared preference value; setTopNAttributes changes it only until the node
   * closes.
   */
  private int topNAttributes = ClusteringTreePreferencesSettings.getInstance().getTopNCentroidAttributes();

  /**
   * Gets a property of the ClusteringNodeModel. A property is stored in a Hashmap.
   */
  public Object getProperty(String property) {
    return _hash.get(property);
  }

  /**
   * Sets a property for the ClusteringNodeModel. A property is stored in a Hashmap.
   */
  public void setProperty(String property, Object val) {
    _hash.put(property, val);
  }

  public void setClusterDetailsLoaded() {
    _hash.put(CLUSTER_DETAILS_LOADED, Boolean.TRUE);
  }

  public boolean isClusterDetailsLoaded() {
    // A flag that was never set reads as false.
    Boolean loaded = (Boolean)_hash.get(CLUSTER_DETAILS_LOADED);
    if (loaded == null) {
      return false;
    } else {
      return loaded;
    }
  }

  /**
   * Sets the cluster details associated with this ModelNode.
   */
  public void setClusterDetails(ClusterDetails cd) {
    _hash.put(CLUSTER_DETAILS, cd);
  }

  /**
   * Retrieves the ClusterDetails object which was associated with this ModelNode.
   */
  public ClusterDetails getClusterDetails() {
    return (ClusterDetails)_hash.get(CLUSTER_DETAILS);
  }

  /**
   * Get the loaded ODM Model
   */
  public Clustering getModelLoader() {
    // Null before a load; otherwise the ClusteringOC or ClusteringKM created in loadImpl.
    return (Clustering)_odmModel;
  }

  /**
   * Sets the Top N Centroid Attributes value
   */
  public void setTopNAttributes(int value) {
    // Takes effect on the next load, when detail rows are fetched with this limit.
    topNAttributes = value;
  }


  protected void closeImpl() throws IOException {
    super.closeImpl();
    // Restores the preference default after the superclass close so a reopened node does not keep
    // an override from the previous session.
    topNAttributes = ClusteringTreePreferencesSettings.getInstance().getTopNCentroidAttributes();
    _hash.clear();
    // The vector is emptied before the reference is dropped, so a caller still holding it from
    // getClusterRowDetails sees it empty too.
    if (this.clusterRowDetails != null) {
      this.clusterRowDetails.clear();
    }
    this.clusterRowDetails = null;
  }

  protected void loadImpl() {
    // assume type Clustering
    Connection conn = null;
    try {
      conn = Connections.getUniqueConnection(((ConnectionFolder)this.getParent().getAncestor(ConnectionFolder.class, true)).getShortLabel());

      String modelOwner = this.getSchema();
      // Unlike the base class, the model name here comes from the node's label, not from
      // repository data.
      String modelName = getShortLabel();

      // Only these two subclasses get a model object created here.
      if (this instanceof OCModelNode) {
        _odmModel = new ClusteringOC(modelOwner, modelName);
      } else if (this instanceof KMModelNode) {
        _odmModel = new ClusteringKM(modelOwner, modelName);
      }
      _odmModel.load(conn);
      _exists = !_odmModel.getModelGeneralDescription().equals(ModelGeneralDescription._NONE);
      // Detail rows are fetched only for an existing model; otherwise clusterRowDetails keeps its
      // previous value, which is null after a close.
      if (_exists) {
        if (this instanceof OCModelNode) {
          this.clusterRowDetails =
              ((ClusteringOC)_odmModel).getClusterAllDetailsTopN(conn, modelOwner, modelName, false,
                                                               Clustering.RuleResultType.RULE_DETAILS,
                                                               topNAttributes);
        } else if (this instanceof KMModelNode) {
          this.clusterRowDetails =
              ((ClusteringKM)_odmModel).getClusterAllDetailsTopN(conn, modelOwner, modelName, false,
                                                               Clustering.RuleResultType.RULE_DETAILS,
                                                               topNAttributes);
  
        }
      }
    } catch (Exception e) {
      // Failures are only printed, with no dialog.
      e.printStackTrace();
    } finally {
      if (conn != null) {
        try {
          conn.close(); // this closes if the connection is not null
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Null until an existing model has been loaded, and again after close.
   */
  public Vector<ClusteringDetailRow> getClusterRowDetails(){
    return this.clusterRowDetails;
  }
  
   /**
    * Creates a ClusterTreeSDMModel for a Clustering Tree Node.
    */
  protected IlvSDMModel createModel() {
    // Created once and reused for this node.
    if (_model == null) {
      _model = new ClusterTreeSDMModel();
    }
    return _model;
  }
  
  /**
   * Override the loadEngine method to obtain specified stylesheets
   */
  protected void loadEngine() throws IOException {
    try {
      // If the stylesheet resource is absent, getResource returns null and the resulting exception
      // is printed, leaving the engine's stylesheets unchanged.
      getEngine().setStyleSheets(new String[] { this.getClass().getResource("/oracle/dmt/dataminer/navigator/css/clust.css").toString()});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

/*
 * Holds the state behind a view of one cluster of a clustering model. load opens a short-lived
 * connection and picks a k-means or O-cluster accessor. It fetches the cluster list once, builds a
 * sorted label-to-cluster map and selects the first label. It then fetches per-attribute
 * statistics for that cluster into a table model and builds one histogram chart per row. reload
 * and setLeafsOnly reuse the cached cluster list. The shared filter setting carries the chosen
 * cluster id and fetch size into every attribute query.
 */
package oracle.dmt.dataminer.mviewer.clustering;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.controls.GraphModelProvider;
import oracle.dmt.dataminer.generated.server.DmHistogramBin;
import oracle.dmt.dataminer.generated.server.DmHistograms;
import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.navigator.modelnodes.ClusteringModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.KMModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.ModelNode;
import oracle.dmt.dataminer.navigator.modelnodes.OCModelNode;
import oracle.dmt.dataminer.server.model.Clustering;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;
import oracle.dmt.dataminer.server.model.ClusteringFilterSetting;
import oracle.dmt.dataminer.server.model.ClusteringKM;
import oracle.dmt.dataminer.server.model.ClusteringOC;
import oracle.dmt.dataminer.utils.NumericFormat;
import oracle.ide.Context;

public class SingleClusterViewerState implements GraphModelProvider,
    ClusterDetails {

    /**
     * Cleared at the start of reload and set again only after loadCluster succeeds, so it stays
     * false if a reload throws.
     */
    private boolean _loaded;
    private Context _context;

    private String _modelName;
    private String _userName;
    private ModelViewerState1 _modelViewerState1;

    /**
     * Passed to createMappedClusterLabelToID whenever the label map is rebuilt, so it decides
     * which cached cluster rows become selectable labels.
     */
    private boolean _leafsOnly = true;
    private ClusterDetailsModel _tableModel;
    /**
     * Null until the first loadCluster call; once set it marks the cluster list as fetched, so
     * later loads skip that query and rebuild only the map.
     */
    private Vector<ClusteringDetailRow> _clusterIDs = null;
    /**
     * Keyed by cluster label; its keys, sorted, form _clusterLabels, and its rows supply the id
     * written into the filter setting.
     */
    private HashMap<String, ClusteringDetailRow> _clusterLabelToIDMap;
    /**
     * Maps a cluster id to its total number of model attributes; read by
     * getTotalNumberOfModelAttributes using the currently filtered cluster id.
     */
    HashMap<Integer, Integer> _clusterCounts;

    /**
     * load sets either this or _modelKMClustering, whichever matches the model's algorithm;
     * loadCluster then uses the one matching the context node type.
     */
    private ClusteringOC _modelOCClustering = null;
    private ClusteringKM _modelKMClustering = null;
    private ClusteringFilterSetting _filterSetting;
    private String _clusterLabel = null;
    private Object[] _clusterLabels = null;


    private static int _DEPTH_RADIUS = 0;
    public static final Color _BASE_CHART_COLOR = new Color(255, 255, 153);
    private String _styleSelection =
        DefaultGraphDataModel.DEFAULT_GRAPH_STYLE;
    /**
     * Applied only to charts built for an active view; the thumbnail charts force a depth radius
     * of 0.
     */
    private int _depthRadius = _DEPTH_RADIUS;

    int _precisionLevelOfHistogramLabels = 5; // 5: bin boundary precision
    /**
     * When true, bin labels come straight from bin.getLabel; when false, labels are rebuilt from
     * the bin boundaries with _precisionLevelOfHistogramLabels digits.
     */
    boolean _maxPrecision =
            false; //true: full precision; false: rounded
    /**
     * A single listener slot; addStateChangeListener replaces any earlier one.
     */
    private StateChangeListener stateChangeListener;


    public SingleClusterViewerState(Context context) {
        super();
        assert context != null :
                "Context cannot be passed into constructor as a null.";
        this._tableModel = new ClusterDetailsModel();
        this._loaded = false;
        this._context = context;
    }

    /**
     * Decided from the type of the node in the context, not from the model description that load
     * inspects; the histogram code calls it once per bin.
     */
    public boolean isKmeans() {
        if ((ModelNode) _context.getNode() instanceof KMModelNode)
        {
            return true;
        }

        return false;
    }

    public boolean isOC() {
        if ((ModelNode) _context.getNode() instanceof OCModelNode) {
            return true;
        }

        return false;
    }

    /**
     * Must run before any other data call: it sets the accessor, names and filter setting that
     * loadCluster reads, then registers this state on the clustering node.
     */
    public SingleClusterViewerState load() throws Exception {
        Connection c = null;

        try {
            // The connection is closed in finally; a failing close is only printed, so an
            // exception from the load itself still reaches the caller.
            c = Connections.getUniqueConnection(_context);

            this._modelViewerState1 = new ModelViewerState1(_context);
            this._modelViewerState1.load(c);

            // A model that is neither k-means nor O-cluster clustering throws here, before the
            // names, filter setting or table are set.
            if (this._modelViewerState1.getOdmModel().getModelGeneralDescription().isClusteringModel() &&
                this._modelViewerState1.getOdmModel().getModelGeneralDescription().isKmeansAlgorithm()) {
                this._modelKMClustering =
                        new ClusteringKM(this._modelViewerState1.getUserName(),
                                         this._modelViewerState1.getModelName());
            } else if (this._modelViewerState1.getOdmModel().getModelGeneralDescription().isClusteringModel() &&
                       this._modelViewerState1.getOdmModel().getModelGeneralDescription().isOClusterAlgorithm()) {
                this._modelOCClustering =
                        new ClusteringOC(this._modelViewerState1.getUserName(),
                                         this._modelViewerState1.getModelName());
            } else {
                throw new Exception(ClusterLrb.get("DETAIL_CLUSTER_UNRECOGNIZED_MODEL_TYPE"));
            }

            this._modelName = this._modelViewerState1.getModelName();
            this._userName = this._modelViewerState1.getUserName();
            // Created before loadCluster because selecting the initial cluster writes the cluster
            // id into this object.
            this._filterSetting = new ClusteringFilterSetting();

            loadCluster(c, false);

            this._loaded = true;


            // The cast requires the context node to be a ClusteringModelNode; it is told both
            // which state holds the details and that they are loaded.
            ClusteringModelNode node =
                (ClusteringModelNode) _context.getNode();
            node.setClusterDetails(this);
            node.setClusterDetailsLoaded();
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    /**
     * Refetches the attribute statistics for the current filter; with reloadMap true it also
     * rebuilds the label map from the cached cluster list, keeping the selected cluster by id.
     */
    public void reload(boolean reloadMap) throws Exception {
        Connection c = null;

        try {
            c = Connections.getUniqueConnection(_context);
            _loaded = false;
            loadCluster(c, reloadMap);
            _loaded = true;

            ClusteringModelNode node =
                (ClusteringModelNode) _context.getNode();
            node.setClusterDetails(this);
            node.setClusterDetailsLoaded();
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the small inactive charts, one per table row, with title, legend, depth and line
     * display turned off.
     */
    private void createAllGraphDataModelsTotalPopulation() throws Exception {

        //for every row create galley thumbnails
        for (ClusterDetailsModelRow row :
             this._tableModel.getDataVector()) {
            GraphDataModel graphDataModel =
                createGraphDataModelClusterPopulationGeneric(row.getFullAttributeName(),
                                                             false);


            graphDataModel.setTitle(null);
            graphDataModel.setLegendVisible(false);
            graphDataModel.setDepthRadius(0);
            graphDataModel.setLineDataLineDisplayed(false);
            row.setGraphDataModel(graphDataModel);
        }
    }

    public GraphDataModel createGraphDataModelForAttribute(String fullAttributeName) throws Exception{
        return createGraphDataModelClusterPopulationGeneric(fullAttributeName);
    }

    private GraphDataModel createGraphDataModelClusterPopulationGeneric(String fullAttributeName)  throws Exception{
        return createGraphDataModelClusterPopulationGeneric(fullAttributeName, true);
    }

    /**
     * Bars are percentages of the cluster's population. For k-means with support 200, a bin count
     * of 50 gives 25.0. With support 0, the bin counts are summed instead: counts 30 and 10 give a
     * total of 40 and bars of 75.0 and 25.0. For other models the count is only multiplied by 100,
     * so 0.25 becomes 25.0.
     */
    private GraphDataModel createGraphDataModelClusterPopulationGeneric(String fullAttributeName,
                                                                        boolean isActive) throws Exception {
        int totalPopulation = 0;
        boolean normaliseCategoricalValues=false;

        GraphDataModel graphDataModel =
            new DefaultGraphDataModel(null, Integer.valueOf(18),
                                      null, null, (Object[][])null);
        // populate data model
        ClusterDetailsModelRow clusterDetailRow =
            this._tableModel.getClusterDetailRow(fullAttributeName);

        DmHistograms histogram = clusterDetailRow.getHistogram();

        totalPopulation = clusterDetailRow.getSupport().intValue();

        //If there are no values for the clsuter then calcualte the total population from the histogram
        if(totalPopulation==0){
            normaliseCategoricalValues=true;
        }

        // A missing or empty histogram returns the bare model from the constructor, with no
        // labels, colours or data.
        if (histogram == null || histogram.length() == 0) {
            return graphDataModel;
        }
        int binno = histogram.length();
        int row = 1;
        // One column per bin and a single data row, so doubleData is indexed as [bin][row].
        Object doubleData[][] = new Object[binno][row];
        Object lineData[] = new Object[binno];
        String rowLabels[] = new String[row];

        for (int j = 0; j < row; ++j) {
            rowLabels[j] = isActive ? ClusterLrb.get("HISTOGRAM_Y_AXIS") : "";
            //sum up total population
            if (normaliseCategoricalValues) {
                for (int i = 0; i < binno; ++i) {

                    DmHistogramBin bin = histogram.getElement(i);
                    totalPopulation += bin.getCount().intValue();
                }
            }

            for (int i = 0; i < binno; ++i) {

                DmHistogramBin bin = histogram.getElement(i);
                BigDecimal binCount = bin.getCount();

                BigDecimal upper = bin.getUpperBound();
                BigDecimal lower = bin.getLowerBound();

                // Bins are placed by their 1-based id rather than by loop position, so ids must
                // run from 1 to the number of bins.
                int binID = bin.getBinId().intValue();
                String label;

                // Boundary labels are used only when both bounds exist; a bin with a missing bound
                // keeps its stored label.
                if (upper != null && lower != null) {
                    if (this._maxPrecision){
                    label = bin.getLabel();
                    }else {
                         label =formatLabelFromBoundaries(lower, upper);
                    }
                } else {
                    label = bin.getLabel(); // simply use the label, as boundaries are not given
                }
                // normalise to percentage
                if (isKmeans()) {
                    // Reached only when support was 0 and every bin count also summed to 0, which
                    // avoids dividing by zero.
                    if (totalPopulation==0){
                        doubleData[binID - 1][j] =
                                new Double(binCount.doubleValue() * 100);

                    }else{
                    doubleData[binID - 1][j] =
                            new Double((binCount.doubleValue() / totalPopulation) * 100);
                }
                }else {
                    doubleData[binID - 1][j] =
                            new Double(binCount.doubleValue() * 100);
                }
                // Inactive thumbnails get empty column labels, leaving the bars unlabeled.
                lineData[binID - 1] = isActive ? label : "";

            }
        }

        graphDataModel.addColumnLabels(lineData);

        graphDataModel.addRowLabels(rowLabels);
        graphDataModel.addRowColors(new Color[] { _BASE_CHART_COLOR });
        graphDataModel.addGraphData(doubleData);
        if (isActive) {
            graphDataModel.setDepthRadius(this._depthRadius);
        }
        graphDataModel.setLegendVisible(false);
        graphDataModel.setLineDataLineDisplayed(false);
        return graphDataModel;
    }

    /**
     * Formats both bounds with the shared precision level and joins them as "lower : upper".
     */
    private String formatLabelFromBoundaries(BigDecimal lowerBound,
                                             BigDecimal upperBound) {

        double lower = lowerBound.doubleValue();
        double upper = upperBound.doubleValue();

        String lowerLabel =  NumericFormat.format(lower, true, this._precisionLevelOfHistogramLabels) + "" ;
        String upperLabel =  NumericFormat.format(upper, true, this._precisionLevelOfHistogramLabels) + "" ;
        return lowerLabel+" : "+upperLabel;
    }

    @Override
    public GraphDataModel getGraphDataModel(int row) {
        if (this._tableModel == null) {
            return null;
        }
        ClusterDetailsModelRow tempModel =
            this._tableModel.getDataVector().get(row);
        return tempModel.getGraphDataModel();
    }

    @Override
    public String getStyleSelection() {
        return this._styleSelection;
    }

    /**
     * The cluster list and counts are fetched only on the first call; the attribute details are
     * fetched on every call with the current filter setting.
     */
    private void loadCluster(Connection c,
                             boolean reload) throws Exception {
        Vector vecDetailsRows = new Vector();
        // model type derived from node selected

        if (isKmeans()) {
            if (this._clusterIDs == null) { //load cluster only first time
                this._clusterCounts =
                        _modelKMClustering.getTotalNumberOfModelAttributesPerCluster(c,
                                                                                     this._userName,
                                                                                     this._modelName);
                this._clusterIDs = _modelKMClustering.getClusterDetails(c, this._userName, this._modelName, null,null,null, false,
                            false, Clustering.RuleResultType.NO_RESULT);
                loadClusterMapFromCache();
                selectInitialClusterToLoadFirstInList();
            } else if (reload) {
                reloadClusterMapFromCache();
            }


            vecDetailsRows =
                    this._modelKMClustering.getModelAttributeDetails(c, this._userName, this._modelName,
                                                          this._filterSetting);
        } else if (isOC()) {
            if (this._clusterIDs == null) { //load cluster only first time
                this._clusterCounts =
                        _modelOCClustering.getTotalNumberOfModelAttributesPerCluster(c,
                                                                                     this._userName,
                                                                                     this._modelName);
                this._clusterIDs = _modelOCClustering.getClusterDetails(c, this._userName, this._modelName, null,null, false,
                          false, Clustering.RuleResultType.NO_RESULT);
                loadClusterMapFromCache();
                selectInitialClusterToLoadFirstInList();
            } else if (reload) {
                reloadClusterMapFromCache();
            }


            vecDetailsRows = this._modelOCClustering.getModelAttributeDetails(c, this._userName, this._modelName,
                                                                              this._filterSetting);
        } else {
            // Only an assertion; with assertions disabled the table is built from the empty
            // vector.
            assert false : this.getClass().getName() + " not loaded."; //this UI has not been loaded!
        }

        // Replacing the table drops the rows and charts of the previous load, so every chart is
        // rebuilt afterwards.
        this._tableModel = new ClusterDetailsModel(vecDetailsRows);
        createAllGraphDataModelsTotalPopulation();
    }


    /**
     * Picks the cluster with the smallest count; on a tie the first one met in map iteration order
     * wins. An empty map leaves id 0 and an empty label.
     */
    public void selectInitialClusterToLoadByCount() {
        Collection<ClusteringDetailRow> values = this._clusterLabelToIDMap.values();
        String  label="";
        int idSelected =0;
        int cluster_countSmallest = 0;
        boolean firstEntry=true;
        for (ClusteringDetailRow detailRow : values) { // pick the cluster with the smallest count
            if(firstEntry){
                cluster_countSmallest = detailRow.getCount();
                label=detailRow.getCluster_id();
                idSelected= detailRow.getId();
                    firstEntry=false;
            }else {
                if(detailRow.getCount().intValue()<cluster_countSmallest){
                    cluster_countSmallest=detailRow.getCount();
                    label=detailRow.getCluster_id();
                    idSelected =detailRow.getId();
                }
            }
        }
        _filterSetting.setClusterId(new Integer(idSelected));
        this._clusterLabel = label;
    }

    /**
     * Takes the first label in sorted order and writes its cluster id into the filter; an empty
     * label array throws here.
     */
    public void selectInitialClusterToLoadFirstInList() {
        this._clusterLabel =
                (String) this._clusterLabels[0]; // select the first in the list
        ClusteringDetailRow clusteringDetailRow =
            this._clusterLabelToIDMap.get(this._clusterLabel);
        _filterSetting.setClusterId(clusteringDetailRow.getId());
    }


    public ClusterDetailsModel getFilteredStatistics(String attributeName,int topN) throws Exception
    {
    return this._tableModel.getFilteredStatistics(attributeName,topN);
    }

    public void clearRows(){
    this._tableModel.clearRows();
    }
    public boolean isLoaded() {
        return this._loaded;
    }

    public void setCluster_id(Integer cluster_id) {
        this._filterSetting.setClusterId(cluster_id);
    }

    public Integer getCluster_id() {
        return this._filterSetting.getClusterId();
    }

    public ClusterDetailsModel getTableModel() {
        return this._tableModel;
    }

    public int getDepthRadius() {
        return this._depthRadius;
    }

    public void setFetchSize(Integer topN) {
        this._filterSetting.setFetchSize(topN);
    }

    public Integer getFetchSize() {
        return this._filterSetting.getFetchSize();
    }

    public Vector<ClusteringDetailRow> getClusterIDs() {
        return _clusterIDs;
    }

    public HashMap<String, ClusteringDetailRow> getClusterLabelToIDMap() {
        return _clusterLabelToIDMap;
    }

    /**
     * Has an effect only after a load and only when the flag actually changes; it rebuilds the map
     * but does not refetch the table.
     */
    public void setLeafsOnly(boolean leafsOnly) {
        if (isLoaded() && this._leafsOnly != leafsOnly) {
            this._leafsOnly = leafsOnly;
            loadClusterMapFromCache();
            resetClusterIDIfNotInMapping();
        }
    }

    /**
     * If the current label is missing from the rebuilt map, the selection falls back to the first
     * sorted label and its id.
     */
    private void resetClusterIDIfNotInMapping() {
        ClusteringDetailRow clusterID =
            this._clusterLabelToIDMap.get(this._clusterLabel);
        if (clusterID == null) {
            selectInitialClusterToLoadFirstInList();
        }
    }

    /**
     * Rebuilds the map from the cached cluster rows; _clusterLabels is sorted so that index 0 is
     * the default selection.
     */
    private void loadClusterMapFromCache() {
        this._clusterLabelToIDMap =
                ClusteringDetailRow.createMappedClusterLabelToID(_clusterIDs,
                                                                 this._leafsOnly);
        this._clusterLabels = this._clusterLabelToIDMap.keySet().toArray();
        Arrays.sort(this._clusterLabels);
    }

    /**
     * Keeps the current selection by cluster id: the id is read from the old map and its label is
     * looked up again in the cached rows. If no row matches, only the label falls back to the
     * first entry, and the filter's id is left as it was.
     */
    private void reloadClusterMapFromCache() {
        // Requires the current label to be present in the old map.
        Integer clusterId =
            this._clusterLabelToIDMap.get(this._clusterLabel).getId();
        this._clusterLabel = null;
        for (ClusteringDetailRow row :
             _clusterIDs) {
            if (row.getId().equals(clusterId)) {
                this._clusterLabel = row.getCluster_id();
                break;
            }
        }
        this._clusterLabelToIDMap =
                ClusteringDetailRow.createMappedClusterLabelToID(_clusterIDs,
                                                                 this._leafsOnly);
        this._clusterLabels = this._clusterLabelToIDMap.keySet().toArray();
        Arrays.sort(this._clusterLabels);

        if (this._clusterLabel == null) { // if the old selection is no longer present, select the first one
            this._clusterLabel =
                    (String) this._clusterLabels[0]; // select the first in the list
        }
    }

    public boolean isLeafsOnly() {
        return this._leafsOnly;
    }

    public void setClusterLabel(String clusterLabel) {
        this._clusterLabel = clusterLabel;
    }

    public String getClusterLabel() {
        return _clusterLabel;
    }

    public Object[] getClusterLabels() {
        return _clusterLabels;
    }

    /**
     * Replaces the object that load and the setters write into; later attribute queries use the
     * new one.
     */
    public void setFilterSetting(ClusteringFilterSetting filterSetting) {
        this._filterSetting = filterSetting;
    }

    public ClusteringFilterSetting getFilterSetting() {
        return _filterSetting;
    }

    @Override
    public Integer getTotalNumberOfModelAttributes() {
        return this._clusterCounts.get(getCluster_id());
    }



public void addStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    @Override
    public void triggerUpdate() {
        if(this.stateChangeListener != null) {
            stateChangeListener.stateChanged();
        }
    }
}

/*
 * Holds everything the compare clusters tab shows, built from one database connection per call.
 * load reads the model, picks the k-Means or O-Cluster reader by algorithm, reads all cluster rows
 * and the attribute count of each cluster, builds the labels, selects the first two and compares
 * them. reload only runs the comparison again. Each comparison replaces the table model and the
 * map of small row graphs. Renames and the leaves-only choice change only the labels, through
 * reloadClusterCacheNew, which keeps the current selection where it can. After a successful load
 * exactly one of _km and _oc is set, and compare picks the reader by checking _km.
 */
package oracle.dmt.dataminer.mviewer.clustering.compare;

import java.awt.Color;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.controls.GraphModelProvider;
import oracle.dmt.dataminer.generated.server.DmHistogramBin;
import oracle.dmt.dataminer.generated.server.DmHistograms;
import oracle.dmt.dataminer.mviewer.ModelViewerState1;
import oracle.dmt.dataminer.mviewer.clustering.ClusterLrb;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.server.model.ClusteringDetailRow;
import oracle.dmt.dataminer.server.model.ClusteringFilterSetting;
import oracle.dmt.dataminer.server.model.ClusteringKM;
import oracle.dmt.dataminer.server.model.ClusteringOC;
import oracle.dmt.dataminer.server.model.Clustering;
import oracle.ide.Context;

/**
 * The state of the compare clusters viewer: the clusters of the context's model (leaves only or
 * all), the two compared, and their comparison (divergence, centroids and histograms per
 * attribute). Clusters may be renamed for this viewer; queries always use the model's own ids.
 * Series 0 of every graph is the second cluster and series 1 the first, drawn in colors[0] and
 * colors[1].
 */
public class CompareClusterViewerState implements GraphModelProvider
{
  /**
   * Used as the top-N of a comparison whenever the setting's fetch size is null. It is also the
   * fetch size the setting starts with.
   */
  public static final int _initial_fetchsize = 1000;
  public static final Color[] colors = { new Color(204, 102, 0), new Color(0, 102, 204) };

  private Context _context;
  private ModelViewerState1 _modelState;
  private ClusteringKM _km;
  private ClusteringOC _oc;
  private Vector<ClusteringDetailRow> _clusterRows;
  /**
   * Keyed by cluster getId; it is read only by getTotalNumberOfModelAttributesNew.
   */
  private Map<Integer, Integer> _clusterCounts;
  /** cluster id -> the name given for this viewer */
  private Map<Integer, String> _renames = new HashMap<Integer, String>();
  /** label shown -> cluster */
  private Map<String, ClusteringDetailRow> _labelMap = new LinkedHashMap<String, ClusteringDetailRow>();
  /**
   * A sorted copy of the label map's keys. Sorting is by string, so labels "2", "10" and "1"
   * become "1", "10", "2".
   */
  private List<String> _labels = new ArrayList<String>();
  private boolean _leafsOnly = true;
  private String _clusterLabel1;
  private String _clusterLabel2;
  private ClusteringFilterSetting _filterSetting = new ClusteringFilterSetting();
  private ClusterCompareTableModel _tableModel = new ClusterCompareTableModel();
  private Map<CompareClustersModelRow, GraphDataModel> _rowGraphs = new HashMap<CompareClustersModelRow, GraphDataModel>();
  /**
   * Set to false at the start of load and reload, and it stays false if they throw.
   */
  private boolean _loaded;

  public CompareClusterViewerState(Context context)
  {
    _context = context;
    _filterSetting.setFetchSize(_initial_fetchsize);
  }

  /**
   * Reads the model and its clusters, selects the first two clusters and compares them.
   */
  public void load() throws Exception
  {
    _loaded = false;
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      _modelState = new ModelViewerState1(_context);
      _modelState.load(conn);
      String user = _modelState.getUserName(), model = _modelState.getModelName();
      // k-Means is checked first. Any other algorithm throws here, and the finally block still
      // closes the connection.
      if (_modelState.getModelDesc().isKmeansAlgorithm())
      {
        _km = new ClusteringKM(user, model);
        _clusterRows = _km.getClusterDetails(conn, user, model, null, null, null, false, false,
                                             Clustering.RuleResultType.NO_RESULT);
        _clusterCounts = _km.getTotalNumberOfModelAttributesPerCluster(conn, user, model);
      }
      else if (_modelState.getModelDesc().isOClusterAlgorithm())
      {
        _oc = new ClusteringOC(user, model);
        _clusterRows = _oc.getClusterDetails(conn, user, model, null, null, false, false,
                                             Clustering.RuleResultType.NO_RESULT);
        _clusterCounts = _oc.getTotalNumberOfModelAttributesPerCluster(conn, user, model);
      }
      else
        throw new Exception(ClusterLrb.get("DETAIL_CLUSTER_UNRECOGNIZED_MODEL_TYPE"));
      // Labels must be built before the selection below can pick from them.
      reloadClusterCacheNew();
      // Every load resets the selection to the first two sorted labels. With a single cluster,
      // label 2 is null and the comparison is left empty.
      _clusterLabel1 = _labels.isEmpty() ? null : _labels.get(0);
      _clusterLabel2 = _labels.size() > 1 ? _labels.get(1) : null;
      compare(conn);
      _loaded = true;
    }
    finally
    {
      conn.close();
    }
  }

  /**
   * Compares the selected clusters again with the current setting.
   */
  public void reload() throws Exception
  {
    _loaded = false;
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      compare(conn);
      _loaded = true;
    }
    finally
    {
      conn.close();
    }
  }

  private void compare(Connection conn) throws Exception
  {
    Vector<CompareClustersModelRow> rows = new Vector<CompareClustersModelRow>();
    // A fresh map, so a table model built by an earlier comparison keeps its own graphs.
    _rowGraphs = new HashMap<CompareClustersModelRow, GraphDataModel>();
    ClusteringDetailRow c1 = _clusterLabel1 == null ? null : _labelMap.get(_clusterLabel1);
    ClusteringDetailRow c2 = _clusterLabel2 == null ? null : _labelMap.get(_clusterLabel2);
    // When either selected label is null or no longer in the map, the table model gets no rows.
    if (c1 != null && c2 != null)
    {
      String user = _modelState.getUserName(), model = _modelState.getModelName();
      // For example, a setting with no fetch size asks for the top 1000 attributes.
      int topN = _filterSetting.getFetchSize() == null ? _initial_fetchsize : _filterSetting.getFetchSize().intValue();
      int id1 = c1.getId().intValue(), id2 = c2.getId().intValue();
      if (_km != null)
      {
        // The divergence rows come first and are then handed to the centroid and histogram call.
        // The graphs below read their histograms from these same row objects.
        rows.addAll(_km.getDivergenceKM(conn, user, model, c1.getId(), c1.getCluster_id(), c2.getId(), c2.getCluster_id(), topN));
        _km.getCenteroidAndHistogramKM(conn, user, model, id1, id2, rows);
      }
      else
      {
        rows.addAll(_oc.getDivergenceOC(conn, user, model, c1.getId(), c1.getCluster_id(), c2.getId(), c2.getCluster_id(), topN));
        _oc.getCenteroidAndHistogramOC(conn, user, model, id1, id2, rows);
      }
      for (CompareClustersModelRow row : rows)
      {
        // Small graphs have no title and blank bin labels, and the legend is hidden for the table
        // cell.
        GraphDataModel mini = createGraphDataModel(row, false);
        mini.setLegendVisible(false);
        mini.setDepthRadius(0);
        _rowGraphs.put(row, mini);
      }
    }
    // The model is replaced, not updated, so callers must call getTableModel again after load or
    // reload.
    _tableModel = new ClusterCompareTableModel(rows, _rowGraphs);
  }

  /**
   * Rebuilds the list of cluster labels from the clusters read, with the names given and the
   * leaves-only choice. A selected cluster no longer listed is replaced by the first other one.
   */
  public void reloadClusterCacheNew()
  {
    if (_clusterRows == null)
      return;
    // The selection is turned back into cluster rows before the map is replaced, because renames
    // or the leaves-only choice can change the labels.
    ClusteringDetailRow sel1 = _clusterLabel1 == null ? null : _labelMap.get(_clusterLabel1);
    ClusteringDetailRow sel2 = _clusterLabel2 == null ? null : _labelMap.get(_clusterLabel2);
    _labelMap = new LinkedHashMap<String, ClusteringDetailRow>();
    for (ClusteringDetailRow row : ClusteringDetailRow.createMappedClusterLabelToID(_clusterRows, _leafsOnly).values())
      _labelMap.put(labelOf(row), row);
    _labels = new ArrayList<String>(_labelMap.keySet());
    Collections.sort(_labels);
    // If the old first cluster is gone, the first sorted label takes its place. The second then
    // takes the first label that differs from it: with labels "A" and "B" and first "A", the
    // second becomes "B".
    _clusterLabel1 = relabel(sel1, null);
    _clusterLabel2 = relabel(sel2, _clusterLabel1);
  }

  private String labelOf(ClusteringDetailRow row)
  {
    String name = _renames.get(row.getId());
    return name != null ? name : row.getCluster_id();
  }

  private String relabel(ClusteringDetailRow row, String other)
  {
    if (row != null && _labelMap.containsValue(row))
      return labelOf(row);
    for (String label : _labels)
    {
      if (!label.equals(other))
        return label;
    }
    // Reached when no label other than the given one exists, for example with only one cluster
    // listed.
    return null;
  }

  public void setLeafsOnlyNew(boolean leafsOnly)
  {
    _leafsOnly = leafsOnly;
    reloadClusterCacheNew();
  }

  public boolean isClusterLabelUniquieNew(String label)
  {
    // Checks the labels shown and also every cluster read, including ones hidden by leaves-only,
    // so a name cannot clash once that choice is toggled.
    if (_labelMap.containsKey(label))
      return false;
    if (_clusterRows != null)
    {
      for (ClusteringDetailRow row : _clusterRows)
      {
        if (labelOf(row).equals(label))
          return false;
      }
    }
    return true;
  }

  /**
   * Shows the cluster labelled oldLabel as newLabel in this viewer.
   * @return the new label
   */
  public String renameClusterLabelNew(String newLabel, String oldLabel)
  {
    ClusteringDetailRow row = _labelMap.get(oldLabel);
    if (row != null)
    {
      // Keyed by id, so the name survives relabeling. The selection follows the renamed cluster
      // because the old map still resolves oldLabel when reloadClusterCacheNew looks it up.
      _renames.put(row.getId(), newLabel);
      reloadClusterCacheNew();
    }
    // An unknown oldLabel changes nothing, yet newLabel is still returned.
    return newLabel;
  }

  /**
   * The graph of one attribute: the histograms of both clusters, bin by bin, as percentages of
   * each cluster's cases.
   */
  public GraphDataModel createGraphDataModelForAttribute(String fullAttributeName)
  {
    // Searches only the current comparison's rows and uses the first whose name matches.
    for (CompareClustersModelRow row : (Vector<CompareClustersModelRow>)_tableModel.getDataVector())
    {
      if (row.getFullAttributeName().equals(fullAttributeName))
        return createGraphDataModel(row, true);
    }
    // With no match the result is an empty bar graph.
    return new DefaultGraphDataModel(null, Integer.valueOf(DefaultGraphDataModel.BAR), null, null, (Object[][])null);
  }

  private GraphDataModel createGraphDataModel(CompareClustersModelRow row, boolean active)
  {
    DmHistogramBin[] second = bins(row.getSecondClusterHistogram());
    DmHistogramBin[] first = bins(row.getFirstClusterHistogram());
    // Bins are matched by position. If the histograms differ in length, the shorter one's series
    // keeps null cells past its last bin.
    int count = Math.max(first.length, second.length);
    Object[] labels = new Object[count];
    Object[][] data = new Object[count][2];
    // The second cluster fills labels first, and the first cluster labels only the positions
    // beyond. If the second has 3 bins and the first 5, labels 0 to 2 come from the second and 3
    // to 4 from the first.
    fill(second, 0, labels, data, active);
    fill(first, 1, labels, data, active);
    DefaultGraphDataModel model =
      new DefaultGraphDataModel(active ? row.getFullAttributeName() : null, Integer.valueOf(DefaultGraphDataModel.BAR),
                                labels, new String[] { _clusterLabel2, _clusterLabel1 }, data);
    model.addRowColors(new Color[] { colors[0], colors[1] });
    model.setLineDataLineDisplayed(false);
    model.setDepthRadius(getDepthRadius());
    return model;
  }

  private static DmHistogramBin[] bins(DmHistograms histogram)
  {
    return histogram == null || histogram.getArray() == null ? new DmHistogramBin[0] : histogram.getArray();
  }

  /**
   * Puts the bins' percentages in the series column, by bin position.
   */
  private static void fill(DmHistogramBin[] bins, int series, Object[] labels, Object[][] data, boolean active)
  {
    double total = 0;
    for (DmHistogramBin bin : bins)
      total += bin.getCount() == null ? 0 : bin.getCount().doubleValue();
    for (int i = 0; i < bins.length; i++)
    {
      double count = bins[i].getCount() == null ? 0 : bins[i].getCount().doubleValue();
      // Bin counts 30 and 10 give a total of 40, so the bins become 75.0 and 25.0. A zero total
      // makes every bin 0.
      data[i][series] = Double.valueOf(total == 0 ? 0 : count / total * 100);
      if (labels[i] == null)
        labels[i] = active ? bins[i].getLabel() : "";
    }
  }

  /**
   * The small distribution graph of a row of the table.
   */
  public GraphDataModel getGraphDataModel(int row)
  {
    // The index is a position in the current table model, and the map is keyed by the row objects
    // of the same comparison.
    return _rowGraphs.get(_tableModel.getDataVector().get(row));
  }

  public String getStyleSelection()
  {
    return DefaultGraphDataModel.DEFAULT_GRAPH_STYLE;
  }

  public int getDepthRadius()
  {
    // A flat graph; createGraphDataModel applies this to every graph it builds.
    return 0;
  }

  public boolean isLoaded()
  {
    return _loaded;
  }

  public List<String> getClusterLabels()
  {
    return _labels;
  }

  public String getClusterLabel1()
  {
    return _clusterLabel1;
  }

  public void setClusterLabel1(String label)
  {
    // Changing the selection does not compare again; reload does that with the new labels.
    _clusterLabel1 = label;
  }

  public String getClusterLabel2()
  {
    return _clusterLabel2;
  }

  public void setClusterLabel2(String label)
  {
    _clusterLabel2 = label;
  }

  public ClusteringFilterSetting getFilterSetting()
  {
    return _filterSetting;
  }

  public ClusterCompareTableModel getTableModel()
  {
    return _tableModel;
  }

  public ClusterCompareTableModel getFilteredStatistics(String filterText, int category)
  {
    // The filtered model shares this comparison's rows and graph map.
    return _tableModel.getFilteredStatistics(filterText, category);
  }

  /**
   * @return the number of attributes of the first cluster, or null when unknown
   */
  public Integer getTotalNumberOfModelAttributesNew()
  {
    ClusteringDetailRow row = _clusterLabel1 == null ? null : _labelMap.get(_clusterLabel1);
    // The count of the first selected cluster, looked up by its id. It is null before load, or
    // when no cluster is selected.
    return row == null || _clusterCounts == null ? null : _clusterCounts.get(row.getId());
  }
}

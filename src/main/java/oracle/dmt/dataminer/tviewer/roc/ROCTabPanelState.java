package oracle.dmt.dataminer.tviewer.roc;

import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.GraphDataModel;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.ClassTestResult;
import oracle.dmt.dataminer.repository.StringUtils;
import oracle.dmt.dataminer.repository.TestResult;
import oracle.dmt.dataminer.tviewer.SharedTestEditorState;
import oracle.dmt.dataminer.tviewer.TestViewerLrb;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.ide.Context;

/**
 * The ROC tab of a test viewer: for the selected target value, the ROC points of each test
 * result (read from the result's ROC table), the accuracy statistics derived from them, the
 * summary table and the ROC graph. The custom threshold option is one of the
 * CUSTOM_THRESHOLD_OP_* keys.
 */
public class ROCTabPanelState
{
  private static final String ROC_QRY =
    "SELECT PROBABILITY, TRUE_POSITIVES, FALSE_NEGATIVES, FALSE_POSITIVES, TRUE_NEGATIVES FROM ";
  private static final String ROC_WHERE = " WHERE TO_CHAR(TARGET_VALUE) = ? ORDER BY PROBABILITY DESC";

  /** Points of the false positive rate axis of the graph, in percent. */
  private static final int GRAPH_STEP = 5;

  private SharedTestEditorState _parentTestViewerState;
  private Context _context;
  private Vector<String> _targetValues = new Vector<String>();
  private String _selectedTargetValue;
  private String _customThresholdOption = "CUSTOM_THRESHOLD_OP_HIT_RATIO";
  private double _customThresholdValue = 0.5;
  private Map<String, Vector<ROCData>> _rocData = new LinkedHashMap<String, Vector<ROCData>>();
  private Map<String, ROCStatData> _statData = new LinkedHashMap<String, ROCStatData>();
  private ROCTuneTableModel _rocTableModel;
  private GraphDataModel _rocGraphModel;

  public ROCTabPanelState(SharedTestEditorState parentState, Context context)
  {
    _parentTestViewerState = parentState;
    _context = context;
  }

  public SharedTestEditorState getParentTestViewerState()
  {
    return _parentTestViewerState;
  }

  public Context getContext()
  {
    return _context;
  }

  /**
   * Collects the target values of all results, keeps the selected one when still offered (else the
   * first), then reads the ROC points.
   */
  public synchronized void load() throws Exception
  {
    _targetValues.clear();
    _targetValues.addAll(_parentTestViewerState.getTargetValues());
    if (_selectedTargetValue == null || !_targetValues.contains(_selectedTargetValue))
      _selectedTargetValue = _targetValues.isEmpty() ? null : _targetValues.get(0);
    refreshROCStatData();
  }

  /**
   * Reads the ROC points of every result for the selected target value again and rebuilds the
   * statistics, the table and the graph. Results without a ROC table are left out.
   */
  public synchronized void refreshROCStatData() throws Exception
  {
    _rocData.clear();
    _statData.clear();
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      for (TestResult r : _parentTestViewerState.getTestResults())
      {
        String table = ((ClassTestResult)r).getROCTable();
        if (table == null)
          continue;
        Vector<ROCData> points = new Vector<ROCData>();
        PreparedStatement pstmt =
          conn.prepareStatement(ROC_QRY + StringUtils.addDoubleQuotes(table) + ROC_WHERE);
        try
        {
          pstmt.setString(1, _selectedTargetValue);
          ResultSet rs = pstmt.executeQuery();
          while (rs.next())
            points.add(new ROCData(rs.getDouble(1), rs.getDouble(2), rs.getDouble(3), rs.getDouble(4),
                                   rs.getDouble(5)));
          rs.close();
        }
        finally
        {
          pstmt.close();
        }
        _rocData.put(r.getName(), points);
        _statData.put(r.getName(), new ROCStatData(r, points));
      }
    }
    finally
    {
      conn.close();
    }
    refreshCustomThresholdData();
    _rocGraphModel = createGraphModel();
  }

  /**
   * Finds again, for every result, the ROC point that the custom threshold option and value pick,
   * and rebuilds the summary table.
   */
  public synchronized void refreshCustomThresholdData()
  {
    for (Map.Entry<String, ROCStatData> e : _statData.entrySet())
      e.getValue()._customAccuracyIdx = findCustomIdx(_rocData.get(e.getKey()));
    _rocTableModel = new ROCTuneTableModel(_statData.values());
  }

  /**
   * Hit ratio: the first point whose true positive fraction reaches the value. False alarm: the
   * last point whose false positive fraction stays within the value. False ratio: the point whose
   * false positives to false negatives ratio is nearest the value. -1 when there is no point.
   */
  private int findCustomIdx(List<ROCData> points)
  {
    int idx = -1;
    double best = Double.MAX_VALUE;
    for (int i = 0; i < points.size(); i++)
    {
      ROCData d = points.get(i);
      if ("CUSTOM_THRESHOLD_OP_HIT_RATIO".equals(_customThresholdOption))
      {
        if (d.getTruePositivesFraction() >= _customThresholdValue)
          return i;
        idx = i;
      }
      else if ("CUSTOM_THRESHOLD_OP_FALSE_ALARM".equals(_customThresholdOption))
      {
        if (d.getFalsePositivesFraction() > _customThresholdValue)
          return idx < 0 ? i : idx;
        idx = i;
      }
      else
      {
        double ratio = d._falseNegatives == 0 ? Double.MAX_VALUE : d._falsePositives / d._falseNegatives;
        double distance = Math.abs(ratio - _customThresholdValue);
        if (distance < best)
        {
          best = distance;
          idx = i;
        }
      }
    }
    return idx;
  }

  /**
   * One line per result: the best true positive rate reached at each false positive rate step.
   */
  private GraphDataModel createGraphModel()
  {
    int cols = 100 / GRAPH_STEP + 1;
    String[] names = _rocData.keySet().toArray(new String[0]);
    Object[] labels = new Object[cols];
    Object[][] data = new Object[cols][names.length];
    Color[] colors = new Color[names.length];
    for (int c = 0; c < cols; c++)
      labels[c] = Integer.valueOf(c * GRAPH_STEP);
    for (int s = 0; s < names.length; s++)
    {
      colors[s] = _parentTestViewerState.getTestResultGraphColor(names[s]);
      for (int c = 0; c < cols; c++)
      {
        double fpr = c * GRAPH_STEP / 100.0;
        double tpr = 0;
        for (ROCData d : _rocData.get(names[s]))
        {
          if (d.getFalsePositivesFraction() <= fpr + 1e-9)
            tpr = Math.max(tpr, d.getTruePositivesFraction());
        }
        data[c][s] = Double.valueOf(tpr);
      }
    }
    DefaultGraphDataModel model =
      new DefaultGraphDataModel(TestViewerLrb.get(TestViewerLrb.TEST_VIEWER_ROC_TAB), Integer.valueOf(DefaultGraphDataModel.LINE), labels,
                                names, data);
    model.addRowColors(colors);
    model.setLegendVisible(false);
    return model;
  }

  public ROCTuneTableModel getRocTableModel()
  {
    return _rocTableModel;
  }

  public GraphDataModel getRocGraphModel()
  {
    return _rocGraphModel;
  }

  /**
   * @return per result name, its ROC points by descending probability
   */
  public Map<String, Vector<ROCData>> getROCData()
  {
    return _rocData;
  }

  public Map<String, ROCStatData> getStatisticsData()
  {
    return _statData;
  }

  public Vector<String> getTargetValues()
  {
    return _targetValues;
  }

  public String getSelectedTargetValue()
  {
    return _selectedTargetValue;
  }

  public void setSelectedTargetValue(String targetValue)
  {
    _selectedTargetValue = targetValue;
  }

  public String getCustomThresholdOption()
  {
    return _customThresholdOption;
  }

  public void setCustomThresholdOption(String option)
  {
    _customThresholdOption = option;
  }

  public double getCustomThresholdValue()
  {
    return _customThresholdValue;
  }

  public void setCustomThresholdValue(double value)
  {
    _customThresholdValue = value;
  }

  /**
   * The test result selected in the shared state.
   */
  public String getSelectedTestResult()
  {
    return _parentTestViewerState.getSelectTestResult();
  }

  /**
   * @return the selected test result, or null when none is selected or it is not in the list
   */
  public TestResult getSelectedTestResultObj()
  {
    for (TestResult r : _parentTestViewerState.getTestResults())
    {
      if (r.getName().equals(getSelectedTestResult()))
        return r;
    }
    return null;
  }

  /**
   * One ROC point: the probability threshold and the four counts of the confusion matrix there.
   * The count getters give each count as a fraction of all cases.
   */
  public static class ROCData
  {
    double _prob;
    double _truePositives;
    double _falseNegatives;
    double _falsePositives;
    double _trueNegatives;

    public ROCData(double prob, double truePositives, double falseNegatives, double falsePositives,
                   double trueNegatives)
    {
      _prob = prob;
      _truePositives = truePositives;
      _falseNegatives = falseNegatives;
      _falsePositives = falsePositives;
      _trueNegatives = trueNegatives;
    }

    private double total()
    {
      return _truePositives + _falseNegatives + _falsePositives + _trueNegatives;
    }

    private static double ratio(double a, double b)
    {
      return b == 0 ? 0 : a / b;
    }

    public double getProb()
    {
      return _prob;
    }

    public double getTruePositives()
    {
      return ratio(_truePositives, total());
    }

    public double getFalseNegatives()
    {
      return ratio(_falseNegatives, total());
    }

    public double getFalsePositives()
    {
      return ratio(_falsePositives, total());
    }

    public double getTrueNegatives()
    {
      return ratio(_trueNegatives, total());
    }

    /** True positives over all actual positives. */
    public double getTruePositivesFraction()
    {
      return ratio(_truePositives, _truePositives + _falseNegatives);
    }

    /** False positives over all actual negatives. */
    public double getFalsePositivesFraction()
    {
      return ratio(_falsePositives, _falsePositives + _trueNegatives);
    }

    /** Correct predictions over all cases. */
    public double getAccuracy()
    {
      return ratio(_truePositives + _trueNegatives, total());
    }

    /** The mean of the accuracies of the positive and of the negative cases. */
    public double getAvgAccuracy()
    {
      return (getTruePositivesFraction() + ratio(_trueNegatives, _falsePositives + _trueNegatives)) / 2;
    }
  }

  /**
   * The summary of one result's ROC points: the indexes of the points of highest overall and
   * average accuracy, of the point the custom threshold picks and of the model's own threshold
   * (the probability nearest 0.5), and the area under the curve. An index is -1 without points.
   */
  public static class ROCStatData
  {
    private TestResult _testResult;
    private int _maxOverallAccuracyIdx = -1;
    private int _maxAvgAccuracyIdx = -1;
    int _customAccuracyIdx = -1;
    private int _modelAccuracyIdx = -1;
    private double _areaUnderCurve;
    private List<ROCData> _points;

    ROCStatData(TestResult testResult, List<ROCData> points)
    {
      _testResult = testResult;
      _points = points;
      double prevX = 0, prevY = 0;
      for (int i = 0; i < points.size(); i++)
      {
        ROCData d = points.get(i);
        if (_maxOverallAccuracyIdx < 0 || d.getAccuracy() > points.get(_maxOverallAccuracyIdx).getAccuracy())
          _maxOverallAccuracyIdx = i;
        if (_maxAvgAccuracyIdx < 0 || d.getAvgAccuracy() > points.get(_maxAvgAccuracyIdx).getAvgAccuracy())
          _maxAvgAccuracyIdx = i;
        if (_modelAccuracyIdx < 0 ||
            Math.abs(d.getProb() - 0.5) < Math.abs(points.get(_modelAccuracyIdx).getProb() - 0.5))
          _modelAccuracyIdx = i;
        double x = d.getFalsePositivesFraction(), y = d.getTruePositivesFraction();
        _areaUnderCurve += (x - prevX) * (y + prevY) / 2;
        prevX = x;
        prevY = y;
      }
      if (!points.isEmpty())
        _areaUnderCurve += (1 - prevX) * (1 + prevY) / 2;
    }

    public int getMaxOverallAccuracyIdx()
    {
      return _maxOverallAccuracyIdx;
    }

    public int getMaxAvgAccuracyIdx()
    {
      return _maxAvgAccuracyIdx;
    }

    public int getCustomAccuracyIdx()
    {
      return _customAccuracyIdx;
    }

    public int getModelAccuracyIdx()
    {
      return _modelAccuracyIdx;
    }

    public double getAreaUnderCurve()
    {
      return _areaUnderCurve;
    }

    private Double accuracy(int idx)
    {
      return idx < 0 ? null : Double.valueOf(_points.get(idx).getAccuracy());
    }
  }

  /**
   * The ROC summary table: one row per result with its name, algorithm, area under the curve, the
   * overall accuracy at the four chosen points, the target and the creation date. Null rows give
   * an empty table.
   */
  public class ROCTuneTableModel extends GenericBaseTableModel
  {
    private final String[] _columns =
    { TestViewerLrb.get("TEST_RESULT_NAME"), TestViewerLrb.get("ALGORITHM"), TestViewerLrb.get("AREA_UNDER_CURVE"),
      TestViewerLrb.get("MAX_OVERALL_ACCURACY_COL"), TestViewerLrb.get("MAX_AVG_ACCURACY_COL"),
      TestViewerLrb.get("CUSTOM_ACCURACY_COL"), TestViewerLrb.get("CURRENT_ACCURACY_COL"),
      TestViewerLrb.get("TARGET_ATTRIBUTE"), TestViewerLrb.get("CREATION_DATE") };
    private Vector<ROCStatData> _rows;

    public ROCTuneTableModel(Collection<ROCStatData> rows)
    {
      _rows = rows == null ? new Vector<ROCStatData>() : new Vector<ROCStatData>(rows);
      fireTableStructureChanged();
    }

    public int getRowCount()
    {
      return _rows == null ? 0 : _rows.size();
    }

    public int getColumnCount()
    {
      return _columns == null ? 0 : _columns.length;
    }

    public String getColumnName(int column)
    {
      return _columns[column];
    }

    public Class<?> getColumnClass(int column)
    {
      return column >= 2 && column <= 6 ? Double.class : Object.class;
    }

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }

    public Object getValueAt(int row, int column)
    {
      ROCStatData d = _rows.get(row);
      switch (column)
      {
        case 0: return d._testResult.getName();
        case 1: return d._testResult.getMiningAlgorithm();
        case 2: return Double.valueOf(d._areaUnderCurve);
        case 3: return d.accuracy(d._maxOverallAccuracyIdx);
        case 4: return d._maxAvgAccuracyIdx < 0 ? null : Double.valueOf(d._points.get(d._maxAvgAccuracyIdx).getAvgAccuracy());
        case 5: return d.accuracy(d._customAccuracyIdx);
        case 6: return d.accuracy(d._modelAccuracyIdx);
        case 7: return d._testResult.getValue("ATTRIBUTE_NAME");
        default: return d._testResult.getCreationTime();
      }
    }

    @Override
    public Vector getDataVector()
    {
      return _rows;
    }
  }
}

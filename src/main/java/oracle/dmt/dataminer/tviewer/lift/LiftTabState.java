package oracle.dmt.dataminer.tviewer.lift;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
 * The lift tab of a test viewer: for the selected target value, the cumulative lift of each test
 * result per quantile (read from the result's lift table), the summary table at the selected
 * quantile and the graph of the selected display option (DISPLAY_OPTION_CUMULATIVE_LIFT or
 * DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES). Each result's list is indexed by quantile number;
 * index 0 is the origin, before any case is taken.
 */
public class LiftTabState
{
  private static final String LIFT_QRY =
    "SELECT QUANTILE_NUMBER, PROBABILITY_THRESHOLD, LIFT_CUMULATIVE, GAIN_CUMULATIVE, TARGET_DENSITY_CUMULATIVE, " +
    "TARGET_COUNT_CUMULATIVE, NON_TARGET_COUNT_CUMULATIVE, QUANTILE_TOTAL_COUNT FROM ";
  private static final String LIFT_WHERE = " WHERE TO_CHAR(TARGET_VALUE) = ? ORDER BY QUANTILE_NUMBER";

  private SharedTestEditorState _parentTestViewerState;
  private Context _context;
  private Vector<String> _targetValues = new Vector<String>();
  private String _selectedTargetValue;
  private String _selectedDisplayOption = "DISPLAY_OPTION_CUMULATIVE_LIFT";
  private int _selectedQuantileValue = 1;
  private double _customThresholdValue;
  private Map<String, List<LiftData>> _liftData = new LinkedHashMap<String, List<LiftData>>();
  private int _maxQuantileCnt = 1;
  private LiftTableModel _liftTableModel;
  private GraphDataModel _liftGraphModel;

  public LiftTabState(SharedTestEditorState parentState, Context context)
  {
    _parentTestViewerState = parentState;
    _context = context;
  }

  public SharedTestEditorState getParentTestViewerState()
  {
    return _parentTestViewerState;
  }

  /**
   * Collects the target values of all results, keeps the selected one when still offered (else the
   * first), then reads the lift data.
   */
  public synchronized void load() throws Exception
  {
    _targetValues.clear();
    _targetValues.addAll(_parentTestViewerState.getTargetValues());
    if (_selectedTargetValue == null || !_targetValues.contains(_selectedTargetValue))
      _selectedTargetValue = _targetValues.isEmpty() ? null : _targetValues.get(0);
    refreshLiftData();
  }

  /**
   * Reads the lift rows of every result for the selected target value again, and rebuilds the
   * graph for the display option and the table. Results without a lift table are left out.
   */
  public synchronized void refreshLiftData() throws Exception
  {
    _liftData.clear();
    _maxQuantileCnt = 1;
    Connection conn = Connections.getUniqueConnection(_context);
    try
    {
      for (TestResult r : _parentTestViewerState.getTestResults())
      {
        String table = ((ClassTestResult)r).getLiftTable();
        if (table == null)
          continue;
        List<LiftData> data = new Vector<LiftData>();
        data.add(new LiftData(0, 1.0, 0, 0, 0, 0, 0, 0));
        PreparedStatement pstmt = conn.prepareStatement(LIFT_QRY + StringUtils.addDoubleQuotes(table) + LIFT_WHERE);
        try
        {
          pstmt.setString(1, _selectedTargetValue);
          ResultSet rs = pstmt.executeQuery();
          double total = 0;
          while (rs.next())
          {
            total += rs.getDouble(8);
            data.add(new LiftData(rs.getInt(1), rs.getDouble(2), rs.getDouble(3), rs.getDouble(4), rs.getDouble(5),
                                  rs.getDouble(6), rs.getDouble(7), total));
          }
          rs.close();
          // the cumulative counts become fractions of all cases
          for (LiftData d : data)
          {
            d._targetCum = total == 0 ? 0 : d._targetCum / total;
            d._nonTargetCum = total == 0 ? 0 : d._nonTargetCum / total;
          }
        }
        finally
        {
          pstmt.close();
        }
        _liftData.put(r.getName(), data);
        _maxQuantileCnt = Math.max(_maxQuantileCnt, data.size());
      }
    }
    finally
    {
      conn.close();
    }
    if (_selectedQuantileValue >= _maxQuantileCnt)
      _selectedQuantileValue = Math.max(1, _maxQuantileCnt - 1);
    _liftGraphModel = createGraphModel();
    refreshCustomThresholdData();
  }

  /**
   * Rebuilds the summary table for the selected quantile; the lift data stay as read.
   */
  public synchronized void refreshCustomThresholdData()
  {
    _liftTableModel = new LiftTableModel(false);
  }

  /**
   * One line per result over the quantiles: the cumulative lift, or the cumulative percentage of
   * positive cases captured.
   */
  private GraphDataModel createGraphModel()
  {
    boolean gain = "DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES".equals(_selectedDisplayOption);
    String[] names = _liftData.keySet().toArray(new String[0]);
    Object[] labels = new Object[Math.max(0, _maxQuantileCnt - 1)];
    Object[][] data = new Object[labels.length][names.length];
    Color[] colors = new Color[names.length];
    for (int q = 0; q < labels.length; q++)
      labels[q] = Integer.valueOf(q + 1);
    for (int s = 0; s < names.length; s++)
    {
      colors[s] = _parentTestViewerState.getTestResultGraphColor(names[s]);
      List<LiftData> list = _liftData.get(names[s]);
      for (int q = 1; q < list.size(); q++)
      {
        LiftData d = list.get(q);
        data[q - 1][s] = Double.valueOf(gain ? d._gainCum : d._liftCum);
      }
    }
    DefaultGraphDataModel model =
      new DefaultGraphDataModel(TestViewerLrb.get(gain ? "CUMULATIVE_POSITIVE_CASES" : "CUMULATIVE_LIFT"),
                                Integer.valueOf(DefaultGraphDataModel.LINE), labels, names, data);
    model.addRowColors(colors);
    model.setLegendVisible(false);
    return model;
  }

  /**
   * @return per result name, its lift data indexed by quantile number
   */
  public Map<String, List<LiftData>> getLiftData()
  {
    return _liftData;
  }

  public GraphDataModel getLiftGraphModel()
  {
    return _liftGraphModel;
  }

  public GenericBaseTableModel getLiftTableModel()
  {
    return _liftTableModel;
  }

  /**
   * A one-row table that shows the loading message while the data load.
   */
  public GenericBaseTableModel getLoadingLiftTableModel()
  {
    return new LiftTableModel(true);
  }

  /**
   * The number of entries of the longest result list, the origin included.
   */
  public int getMaxQuantileCnt()
  {
    return _maxQuantileCnt;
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

  public String getSelectedDisplayOption()
  {
    return _selectedDisplayOption;
  }

  public void setSelectedDisplayOption(String option)
  {
    _selectedDisplayOption = option;
  }

  public int getSelectedQuantileValue()
  {
    return _selectedQuantileValue;
  }

  public void setSelectedQuantileValue(Integer quantile)
  {
    _selectedQuantileValue = quantile.intValue();
  }

  public double getCustomThresholdValue()
  {
    return _customThresholdValue;
  }

  public void setCustomThresholdValue(double threshold)
  {
    _customThresholdValue = threshold;
  }

  /**
   * The lift of one result up to one quantile: the probability threshold there, the cumulative
   * lift and percentage of positive cases captured, the cumulative target density, and the
   * cumulative target and non-target counts as fractions of all cases.
   */
  public static class LiftData
  {
    public int _quantile;
    public double _threshold;
    public double _liftCum;
    public double _gainCum;
    public double _targetDensityCum;
    public double _targetCum;
    public double _nonTargetCum;
    public double _totalCum;

    public LiftData(int quantile, double threshold, double liftCum, double gainCum, double targetDensityCum,
                    double targetCum, double nonTargetCum, double totalCum)
    {
      _quantile = quantile;
      _threshold = threshold;
      _liftCum = liftCum;
      _gainCum = gainCum;
      _targetDensityCum = targetDensityCum;
      _targetCum = targetCum;
      _nonTargetCum = nonTargetCum;
      _totalCum = totalCum;
    }
  }

  /**
   * The lift summary table: per result its name, algorithm, cumulative lift and positive cases,
   * cumulative target density and probability threshold at the selected quantile, target and
   * creation date. The loading form has a single row showing the loading message.
   */
  private class LiftTableModel extends GenericBaseTableModel
  {
    private final String[] _columns =
    { TestViewerLrb.get("TEST_RESULT_NAME"), TestViewerLrb.get("ALGORITHM"), TestViewerLrb.get("LIFT_CUMULATIVE"),
      TestViewerLrb.get("GAIN_CUMULATIVE"), TestViewerLrb.get("TARGET_DENSITY_CUMULATIVE"),
      TestViewerLrb.get("PROBABILITY_THRESHOLD"), TestViewerLrb.get("TARGET_ATTRIBUTE"),
      TestViewerLrb.get("CREATION_DATE") };
    private Vector<Object[]> _rows = new Vector<Object[]>();

    LiftTableModel(boolean loading)
    {
      if (loading)
      {
        _rows.add(new Object[] { TestViewerLrb.get("LOADING"), null, null, null, null, null, null, null });
        return;
      }
      for (TestResult r : _parentTestViewerState.getTestResults())
      {
        List<LiftData> list = _liftData.get(r.getName());
        if (list == null)
          continue;
        LiftData d = list.get(Math.min(_selectedQuantileValue, list.size() - 1));
        _rows.add(new Object[] { r.getName(), r.getMiningAlgorithm(), Double.valueOf(d._liftCum),
                                 Double.valueOf(d._gainCum), Double.valueOf(d._targetDensityCum),
                                 new BigDecimal(d._threshold), r.getValue("ATTRIBUTE_NAME"), r.getCreationTime() });
      }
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

    public boolean isCellEditable(int row, int column)
    {
      return false;
    }

    public Object getValueAt(int row, int column)
    {
      return _rows.get(row)[column];
    }

    @Override
    public Vector getDataVector()
    {
      return _rows;
    }
  }
}

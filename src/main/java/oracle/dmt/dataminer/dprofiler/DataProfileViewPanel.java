/*
 * Profiles every column of the context node's data. A SwingWorker opens a DataViewerState on the
 * actual source, and computeStatistics runs a series of SQL aggregates over the node's query,
 * wrapped as a subquery. done() then installs the resulting model on the event thread. Until then
 * the table shows the loading message; if the work fails, it shows a failed model and an exception
 * dialog. The precision preferences set how many decimals are kept for percentages and for other
 * numbers. queryRow and queryRows run each statement and close it.
 */
package oracle.dmt.dataminer.dprofiler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;

import oracle.dmt.dataminer.DataMinerViewGUI;
import oracle.dmt.dataminer.controls.DefaultGraphDataModel;
import oracle.dmt.dataminer.controls.MiniHistogramCellRenderer;
import oracle.dmt.dataminer.repository.DatabaseMetadataUtils;
import oracle.dmt.dataminer.teditor.data.DataSourceViewOption;
import oracle.dmt.dataminer.teditor.data.DataViewerState;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.editor.Editor;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * The statistics of every column of the data of the node in the context, one row a column: a
 * histogram, the data type, the share of nulls, the number and share of distinct values, the most
 * frequent value, and, for numbers, average, median, spread and shape; minimum and maximum for
 * numbers and dates. The statistics are computed in the database, in the background.
 */
public class DataProfileViewPanel extends DataMinerViewGUI
{
  /** Equal-width bins of a numeric histogram, and most frequent values of another. */
  private static final int BINS = 10;

  /**
   * Created once; load only swaps its model, first the loading model, then the statistics or a
   * failed model.
   */
  private final JTable _table = new JTable();

  public DataProfileViewPanel(Editor editor, Context context) throws Exception
  {
    super(editor, context);
    initRes();
    initUI();
  }

  public void initRes()
  {
  }

  /** Shows the loading message and starts computing the statistics. */
  public void initUI()
  {
    setLayout(new BorderLayout());
    // The model built from the loading message stands in until done() replaces it.
    _table.setModel(new DataProfileStatisticsModel(DataProfileStatisticsLrb.get("TABLE_SUMMARY_EDITOR_LOADING")));
    // A new row sorter is created on each later setModel, so sorting by header also works on the
    // final model.
    _table.setAutoCreateRowSorter(true);
    // Tall enough for the 22-pixel-high mini histograms installed in done().
    _table.setRowHeight(24);
    add(new JScrollPane(_table), BorderLayout.CENTER);
    load();
  }

  private void load()
  {
    // Marks the view busy; done() clears this in its finally block whatever the outcome.
    setLoading(true);
    new SwingWorker<DataProfileStatisticsModel, Object>()
    {
      protected DataProfileStatisticsModel doInBackground() throws Exception
      {
        // Runs off the event thread, so the database work does not block the interface.
        DataViewerState state = new DataViewerState(_context, true);
        // The source option is chosen before load() runs.
        state.setCurrentSourceOption(DataSourceViewOption.ACTUAL);
        try
        {
          state.load();
          return new DataProfileStatisticsModel(computeStatistics(state.getConnection(), state.getQuery()));
        }
        finally
        {
          // Closed in finally, so the state is closed even when a statement throws.
          state.close();
        }
      }

      protected void done()
      {
        try
        {
          // get() rethrows a background failure wrapped in an ExecutionException, which lands in
          // the catch below.
          _table.setModel(get());
          // The renderer is set after setModel because a new model makes the JTable rebuild its
          // columns, which would drop a renderer set earlier.
          _table.getColumnModel().getColumn(DataProfileStatisticsModel._COLUMN_HISTOGRAM)
            .setCellRenderer(new MiniHistogramCellRenderer(null, new Dimension(100, 22), null));
          setLoaded(true);
        }
        catch (Exception e)
        {
          // Built from the same message as the loading model, then marked failed by
          // setFailedStatus.
          DataProfileStatisticsModel failed = new DataProfileStatisticsModel(DataProfileStatisticsLrb.get("TABLE_SUMMARY_EDITOR_LOADING"));
          failed.setFailedStatus();
          _table.setModel(failed);
          // Shows the cause when there is one, which is the exception thrown in doInBackground
          // rather than its ExecutionException wrapper.
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e.getCause() != null ? e.getCause() : e,
                                              DataProfileStatisticsLrb.get("TABLE_SUMMARY_EDITOR_FAILURE_TITLE"),
                                              DataProfileStatisticsLrb.get("TABLE_SUMMARY_EDITOR_FAILURE_MESG"), null);
        }
        finally
        {
          setLoading(false);
        }
      }
    }.execute();
  }

  /** One statistics row for each column the query returns. */
  private static List<DataProfileStatisticsData> computeStatistics(Connection conn, String query) throws SQLException
  {
    // Decimal places are read from the preferences on every load; each defaults to 4.
    DataProfilePanelSettings prefs = DataProfilePanelSettings.getInstance(Preferences.getPreferences());
    int percentScale = prefs.getPercentagePrecisionLevel();
    int numberScale = prefs.getNumericalPrecisionLevel();
    // Wrapping the node's query as an inline view lets every statement below aggregate its rows
    // with the same suffix.
    String from = " FROM (" + query + ")";

    List<String> names = new ArrayList<String>();
    List<String> types = new ArrayList<String>();
    List<Integer> sqlTypes = new ArrayList<Integer>();
    // WHERE 1 = 0 returns no rows, yet the result's metadata still gives each column's label, type
    // name and JDBC type.
    PreparedStatement describe = conn.prepareStatement("SELECT *" + from + " WHERE 1 = 0");
    try
    {
      ResultSetMetaData md = describe.executeQuery().getMetaData();
      for (int i = 1; i <= md.getColumnCount(); i++)
      {
        names.add(md.getColumnLabel(i));
        types.add(md.getColumnTypeName(i));
        sqlTypes.add(Integer.valueOf(md.getColumnType(i)));
      }
    }
    finally
    {
      describe.close();
    }
    // Row count of the whole query, including nulls; it is the denominator of every percentage.
    long total = ((Number)queryRow(conn, "SELECT COUNT(*)" + from)[0]).longValue();

    List<DataProfileStatisticsData> rows = new ArrayList<DataProfileStatisticsData>();
    for (int i = 0; i < names.size(); i++)
    {
      // Quotes the label as an identifier and doubles any embedded quote, so a"b becomes "a""b"
      // and case and special characters are kept.
      String column = "\"" + names.get(i).replace("\"", "\"\"") + "\"";
      int sqlType = sqlTypes.get(i).intValue();
      boolean numeric = DatabaseMetadataUtils.isSQLDataTypeNumeric(sqlType);
      // The && binds tighter than ||: numbers, dates, and strings other than LONGVARCHAR count as
      // comparable. Only these get a distinct count, mode, min, max and bins.
      boolean comparable = numeric || DatabaseMetadataUtils.isSQLDataTypeDate(sqlType) ||
                           DatabaseMetadataUtils.isSQLDataTypeString(sqlType) && sqlType != java.sql.Types.LONGVARCHAR;

      // COUNT(column) counts only non-null values. For a non-comparable column NULL is selected
      // instead, so counts[1] is null and both distinct statistics stay null.
      Object[] counts = queryRow(conn, "SELECT COUNT(" + column + "), " +
                                 (comparable ? "COUNT(DISTINCT " + column + ")" : "NULL") + from);
      long nonNull = ((Number)counts[0]).longValue();
      Long distinct = counts[1] == null ? null : Long.valueOf(((Number)counts[1]).longValue());
      // For example, total 200 and nonNull 150 at scale 4 give 100.0 * 50 / 200 = 25.0.
      Double percentNulls = percent(total - nonNull, total, percentScale);
      Double percentDistinct = distinct == null ? null : percent(distinct.longValue(), total, percentScale);

      String mode = null;
      Double avg = null, median = null, std = null, var = null, skewness = null, kurtosis = null;
      Object min = null, max = null;
      List<String> binLabels = new ArrayList<String>();
      List<Double> binPercents = new ArrayList<Double>();
      if (comparable && nonNull > 0)
      {
        // Up to BINS most frequent values, with ties broken by value. Because nonNull > 0, top is
        // not empty, so get(0) is the mode.
        List<Object[]> top = queryRows(conn, "SELECT " + column + ", COUNT(*)" + from + " WHERE " + column +
                                       " IS NOT NULL GROUP BY " + column + " ORDER BY 2 DESC, 1 FETCH FIRST " + BINS + " ROWS ONLY");
        mode = String.valueOf(top.get(0)[0]);
        Object[] range = queryRow(conn, "SELECT MIN(" + column + "), MAX(" + column + ")" + from);
        min = range[0];
        max = range[1];
        if (numeric)
        {
          // Only the average casts the column to DOUBLE; median, STDDEV_SAMP and VAR_SAMP run on
          // the column as it is.
          Object[] agg = queryRow(conn, "SELECT AVG(CAST(" + column + " AS DOUBLE)), MEDIAN(" + column + "), STDDEV_SAMP(" +
                                  column + "), VAR_SAMP(" + column + ")" + from);
          // The unrounded mean feeds the moment query, so the chosen scale does not shift the
          // moments.
          double mean = ((Number)agg[0]).doubleValue();
          avg = round(agg[0], numberScale);
          median = round(agg[1], numberScale);
          std = round(agg[2], numberScale);
          var = round(agg[3], numberScale);
          double[] moments = moments(conn, column, from, mean);
          // moments[0] is the population variance, which is zero when all values are equal;
          // skewness and kurtosis then stay null instead of dividing by zero.
          if (moments[0] > 0)
          {
            // Skewness is m3 / m2^1.5; for example, m2 = 4 and m3 = 16 give 16 / 8 = 2.
            skewness = round(moments[1] / Math.pow(moments[0], 1.5), numberScale);
            // Excess kurtosis is m4 / m2² - 3; for example, m2 = 4 and m4 = 48 give 48 / 16 - 3 =
            // 0.
            kurtosis = round(moments[2] / (moments[0] * moments[0]) - 3, numberScale);
          }
          // Binning needs the raw min and max, so it runs before they are rounded below.
          numericBins(conn, column, from, ((Number)min).doubleValue(), ((Number)max).doubleValue(), total,
                      numberScale, percentScale, binLabels, binPercents);
          min = round(min, numberScale);
          max = round(max, numberScale);
        }
        else
        {
          // Non-numeric columns get one bar per frequent value, each as a share of all rows, nulls
          // included.
          for (Object[] value : top)
          {
            binLabels.add(String.valueOf(value[0]));
            binPercents.add(percent(((Number)value[1]).longValue(), total, percentScale));
          }
        }
      }
      // Nulls get their own bar after the others, with the null share as its height.
      if (total > nonNull)
      {
        binLabels.add(DataProfileStatisticsLrb.get("HISTOGRAM_NULL_BIN"));
        binPercents.add(percentNulls);
      }
      DefaultGraphDataModel histogram = null;
      // There are no bars for a non-comparable column without nulls, or when there are no rows, so
      // the row then carries no histogram.
      if (!binLabels.isEmpty())
      {
        // Each bar is a row holding one value, labelled by binLabels, in a single series named
        // after the column.
        Object[][] data = new Object[binPercents.size()][1];
        for (int b = 0; b < data.length; b++)
          data[b][0] = binPercents.get(b);
        histogram = new DefaultGraphDataModel(DataProfileStatisticsLrb.get("HISTOGRAM_TITLE"), Integer.valueOf(DefaultGraphDataModel.BAR),
                                              binLabels.toArray(), new String[] { names.get(i) }, data);
      }
      rows.add(new DataProfileStatisticsData(names.get(i), types.get(i), histogram, percentNulls, distinct, percentDistinct,
                                             mode, avg, median, min, max, std, var, skewness, kurtosis));
    }
    return rows;
  }

  /** The second, third and fourth central moments of a numeric column about its mean. */
  private static double[] moments(Connection conn, String column, String from, double mean) throws SQLException
  {
    // Binds the mean three times, once for each ? placeholder.
    PreparedStatement ps = conn.prepareStatement("SELECT AVG(POWER(" + column + " - ?, 2)), AVG(POWER(" + column +
                                                 " - ?, 3)), AVG(POWER(" + column + " - ?, 4))" + from);
    try
    {
      for (int p = 1; p <= 3; p++)
        ps.setDouble(p, mean);
      ResultSet rs = ps.executeQuery();
      // An aggregate without GROUP BY yields exactly one row, so the result of next() is not
      // checked.
      rs.next();
      return new double[] { rs.getDouble(1), rs.getDouble(2), rs.getDouble(3) };
    }
    finally
    {
      ps.close();
    }
  }

  /** BINS equal-width bins from min to max; the last bin takes max itself. */
  private static void numericBins(Connection conn, String column, String from, double min, double max, long total,
                                  int scale, int percentScale, List<String> labels, List<Double> percents) throws SQLException
  {
    // A constant column gets width 1 so the division stays defined, and every value then falls in
    // bin 0.
    double width = max > min ? (max - min) / BINS : 1;
    // counts[b] holds the rows in bin b; any bin the query does not return stays 0.
    long[] counts = new long[BINS];
    // as a double: the quotient of a decimal number may not end, and is worked out digit by digit
    PreparedStatement ps = conn.prepareStatement("SELECT BIN, COUNT(*) FROM (SELECT LEAST(FLOOR((CAST(" + column +
                                                 " AS DOUBLE) - ?) / ?), ?) BIN" + from + " WHERE " + column +
                                                 " IS NOT NULL) GROUP BY BIN");
    try
    {
      ps.setDouble(1, min);
      ps.setDouble(2, width);
      // LEAST caps the index at BINS - 1, so max itself lands in the last bin. For example, min 0
      // and max 100 give width 10, and the value 100 gives floor(10) = 10, capped to 9.
      ps.setInt(3, BINS - 1);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
        counts[rs.getInt(1)] += rs.getLong(2);
    }
    finally
    {
      ps.close();
    }
    // A constant column shows a single bar labelled min - max.
    int bins = max > min ? BINS : 1;
    for (int b = 0; b < bins; b++)
    {
      // Labels show rounded bounds, and the upper bound of the last bin is max itself; for
      // example, min 0, width 10 and bin 3 give "30.0 - 40.0".
      labels.add(round(min + b * width, scale) + " - " + round(max > min ? min + (b + 1) * width : max, scale));
      // Each share is of all rows, nulls included, so the numeric bars plus the null bar add up to
      // about 100.
      percents.add(percent(counts[b], total, percentScale));
    }
  }

  private static Double percent(long part, long total, int scale)
  {
    // Null when there are no rows, so an empty source shows blanks instead of dividing by zero.
    return total == 0 ? null : round(100.0 * part / total, scale);
  }

  /** A number rounded half up to the given decimals; other values as they are. */
  private static Double round(Object value, int scale)
  {
    // Anything that is not a Number, null included, gives null.
    if (!(value instanceof Number))
      return null;
    double d = ((Number)value).doubleValue();
    // NaN and infinity are returned unchanged, because BigDecimal.valueOf throws
    // NumberFormatException for them.
    if (Double.isNaN(d) || Double.isInfinite(d))
      return Double.valueOf(d);
    // BigDecimal.valueOf starts from the double's shortest decimal string, so 2.675 at scale 2
    // rounds to 2.68 rather than to the 2.67 its binary value would give.
    return Double.valueOf(BigDecimal.valueOf(d).setScale(scale, RoundingMode.HALF_UP).doubleValue());
  }

  private static Object[] queryRow(Connection conn, String sql) throws SQLException
  {
    // Returns the first row; every caller here passes an aggregate without GROUP BY, which returns
    // exactly one row.
    return queryRows(conn, sql).get(0);
  }

  private static List<Object[]> queryRows(Connection conn, String sql) throws SQLException
  {
    List<Object[]> rows = new ArrayList<Object[]>();
    PreparedStatement ps = conn.prepareStatement(sql);
    try
    {
      ResultSet rs = ps.executeQuery();
      // The column count is read once; each row becomes an Object array of that length, in select
      // order.
      int count = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        Object[] row = new Object[count];
        for (int i = 0; i < count; i++)
          row[i] = rs.getObject(i + 1);
        rows.add(row);
      }
    }
    finally
    {
      // Closing the statement also closes its result set under JDBC.
      ps.close();
    }
    return rows;
  }
}

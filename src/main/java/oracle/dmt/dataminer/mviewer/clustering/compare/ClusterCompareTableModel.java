package oracle.dmt.dataminer.mviewer.clustering.compare;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.dmt.dataminer.controls.GraphDataModel;

import oracle.dmt.dataminer.utils.NumberComparator;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * The attributes of a two-cluster comparison: name, divergence rank, divergence, the two
 * distributions (drawn from the state's graph models) and the two centroids.
 */
public class ClusterCompareTableModel extends GenericBaseTableModel
{
  /** Column headers in display order; the index constants below follow it. */
  static Vector<String> _colNames = new Vector<String>();
  static
  {
    _colNames.add(CompareClustersLrb.get("DETAIL_TABLE_COLUMN_NAME"));
    _colNames.add(CompareClustersLrb.get("DETAIL_TABLE_COLUMN_RANK"));
    _colNames.add(CompareClustersLrb.get("DETAIL_TABLE_COLUMN_DIVERGENCE"));
    _colNames.add(CompareClustersLrb.get("DETAIL_TABLE_COLUMN_DISTRIBUTION"));
    _colNames.add(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SERIES") + 1);
    _colNames.add(CompareClustersLrb.get("COMPARE_CLUSTERS_DETAIL_SERIES") + 2);
  }
  public static final int _COLUMN_NAME = 0;
  public static final int _COLUMN_RANK = 1;
  public static final int _COLUMN_DIVERGENCE = 2;
  public static final int _COLUMN_DISTRIBUTION = 3;
  public static final int _COLUMN_CENTROID1 = 4;
  public static final int _COLUMN_CENTROID2 = 5;

  private Vector<CompareClustersModelRow> _data;
  private Map<CompareClustersModelRow, GraphDataModel> _graphs;

  /**
   * An empty model, shown before and while a comparison loads.
   */
  public ClusterCompareTableModel()
  {
    this(new Vector<CompareClustersModelRow>(), new HashMap<CompareClustersModelRow, GraphDataModel>());
  }

  /**
   * @param graphs the small distribution graph of each row
   */
  public ClusterCompareTableModel(Vector<CompareClustersModelRow> rows, Map<CompareClustersModelRow, GraphDataModel> graphs)
  {
    _data = rows;
    _graphs = graphs;
    fireTableStructureChanged();
  }

  public int getRowCount()
  {
    return _data == null ? 0 : _data.size();
  }

  public int getColumnCount()
  {
    return _colNames.size();
  }

  public String getColumnName(int column)
  {
    return _colNames.get(column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return false;
  }

  public Class<?> getColumnClass(int column)
  {
    return column == _COLUMN_RANK ? Integer.class : column == _COLUMN_DIVERGENCE ? Double.class : Object.class;
  }

  /**
   * The distribution cell holds the row's small graph.
   */
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    CompareClustersModelRow row = _data.get(rowIndex);
    switch (columnIndex)
    {
      case _COLUMN_NAME: return row.getFullAttributeName();
      case _COLUMN_RANK: return Integer.valueOf(row.getRank());
      case _COLUMN_DIVERGENCE: return Double.valueOf(row.getDivergence());
      case _COLUMN_CENTROID1: return row.getCentroid1();
      case _COLUMN_CENTROID2: return row.getCentroid2();
      default: return _graphs.get(row);
    }
  }

  @Override
  public Comparator getColumnSortComparator(int column)
  {
    if (column == _COLUMN_RANK || column == _COLUMN_DIVERGENCE)
      return NumberComparator.getComparator();
    return super.getColumnSortComparator(column);
  }

  /**
   * A model of the rows whose name (category 0) or rank (category 1) contains the text; empty
   * text keeps every row. The rows are shared, not copied.
   */
  public ClusterCompareTableModel getFilteredStatistics(String filterText, int category)
  {
    SearchMatcher matcher = SearchMatcher.getSubstringMatcher(filterText, true);
    Vector<CompareClustersModelRow> rows = new Vector<CompareClustersModelRow>();
    for (CompareClustersModelRow row : _data)
    {
      String value = category == 1 ? String.valueOf(row.getRank()) : row.getFullAttributeName();
      if (filterText.length() == 0 || matcher.matches(value))
        rows.add(row);
    }
    return new ClusterCompareTableModel(rows, _graphs);
  }

  @Override
  public Vector getDataVector()
  {
    return _data;
  }
}

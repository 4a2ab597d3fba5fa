/*
 * Backs a Swing table of per-attribute cluster statistics, with one column each for name,
 * histogram, confidence, support, mode, mean and variance. Rows live in a vector, and a hashtable
 * keyed by full attribute name gives direct lookup; setDataVector rebuilds both together.
 * getValueAt turns each row field into a display value, and getColumnSortComparator picks a
 * numeric comparator for the number columns. The status methods replace all rows with one message
 * row, and getFilteredStatistics copies matching rows into a new model.
 */
package oracle.dmt.dataminer.mviewer.clustering;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dmt.dataminer.utils.NumberComparator;
import oracle.dmt.javatools.ui.table.table.GenericBaseTableModel;
import oracle.javatools.ui.search.SearchMatcher;

/**
 * Model for the cluster details table
 */
public class ClusterDetailsModel extends GenericBaseTableModel
{
  /** Table Data 
   */
  private Vector<ClusterDetailsModelRow> _data = new Vector<ClusterDetailsModelRow>();
  
  /**
   * Table for associative lookup (by attribute name)
   */
  private Hashtable<String,ClusterDetailsModelRow> _attributeNameToRowMap = new Hashtable<String,ClusterDetailsModelRow>();
   
  /**
   * Header names shared by every instance; their order sets the column indexes below, so adding a
   * header means adding a matching constant and a case in getValueAt.
   */
  static Vector<String> _colNames = new Vector<String>();
  static 
  {
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_NAME"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_HISTOGRAM"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_CONFIDENCE"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_SUPPORT"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_MODE"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_MEAN"));
    _colNames.add(ClusterLrb.get("DETAIL_TABLE_COLUMN_VARIANCE"));

  }
  /**
   * Indexes match the order of _colNames, which is why mode is 4 and mean is 5.
   */
  public static final int _COLUMN_NAME = 0;
  public static final int _COLUMN_HISTOGRAM = 1;
  public static final int _COLUMN_CONFIDENCE = 2;
  public static final int _COLUMN_SUPPORT = 3;
  public static final int _COLUMN_MEAN = 5;
  public static final int _COLUMN_MODE = 4;
  public static final int _COLUMN_VARIANCE = 6;
  
  /**
   * Appends to _data only and leaves the lookup map untouched.
   */
  private void addDataItem(ClusterDetailsModelRow row)
  {
    _data.add(row);
  }

  /**
   * Empties both the rows and the lookup map so that neither points at discarded rows.
   */
  private void clear()
  {
    _data.clear();
    _attributeNameToRowMap.clear();
  }

  private int getDataSize()
  {
    return _data.size();
  }

  /**
   * Constructor for Details Model. Initializes the columns and sets the
   * given rows.
   * 
   */
  public ClusterDetailsModel(Vector<ClusterDetailsModelRow> rowData)
  {
    // Column identifiers are set before the rows so that the base model already knows the columns
    // when the row count is set.
    setColumnIdentifiers(_colNames);
    setDataVector(rowData);
    setColumnCount(_colNames.size());
  }

  /**
   * Get row for an attribute name
   */
  public ClusterDetailsModelRow getClusterDetailRow(String attrName)
  {
    return _attributeNameToRowMap.get(attrName); 
  }

  /**
   * Set data vector
   */
  public void setDataVector(Vector<ClusterDetailsModelRow> rows)
  {
    // The model keeps the caller's vector itself, so later changes the caller makes to it show up
    // in the table.
    _data = rows;
    
    // set row count
    setRowCount(_data.size());
    
    // maintain attribute name to row map. basically attribute name is a key for row
    _attributeNameToRowMap.clear();
    // Rows with the same full attribute name overwrite each other here, so the last one wins the
    // lookup while all of them stay in _data; a null name would make Hashtable.put throw.
    for (ClusterDetailsModelRow row: rows)
    {
      String key = row.getFullAttributeName();
      _attributeNameToRowMap.put(key, row);
    }
  }
  
  /**
   * Default constructor for table model. Initializes the columns and
   * adds a single loading row.
   * 
   */
  public ClusterDetailsModel()
  {
    setColumnIdentifiers(_colNames);
    // Starts with one message row so the table shows progress before real data arrives.
    addDataItem(new ClusterDetailsModelRow(ClusterLrb
        .get("DETAIL_CLUSTER_EDITOR_LOADING")));
    setRowCount(getDataSize());
    setColumnCount(_colNames.size());
  }

  /**
   * Clear all rows and add a single loading row.
   */
  public void clearRows()
  {
    
    // Drops each old row's graph model and histogram before the rows are discarded.
    for (Iterator<ClusterDetailsModelRow> it = _data.iterator(); it.hasNext();) 
    {
      ClusterDetailsModelRow row = it.next();
      row.setGraphDataModel(null);
      row.setHistogram(null);
    }
    clear();
    addDataItem(new ClusterDetailsModelRow(ClusterLrb
        .get("DETAIL_CLUSTER_EDITOR_LOADING")));
    // Exactly one row remains, the loading row just added.
    setRowCount(1);
    fireTableDataChanged();
  }
  
  /**
   * Get the value of a cell
   * @param rowIndex row of cell
   * @param columnIndex column of cell
   * @return Object the value
   */
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // The bounds are checked only when assertions are enabled; otherwise a bad row index fails in
    // Vector.get.
    assert columnIndex >= 0 && columnIndex < getColumnCount() : "column out of bounds!";
    assert rowIndex >= 0 && rowIndex < getRowCount() : "row out of bounds!";
    
    ClusterDetailsModelRow row = _data.get(rowIndex);
 
    Object ret = null;
 
    switch ( columnIndex )
    {
        case _COLUMN_NAME:
            ret = row.getFullAttributeName();
            break;
        case _COLUMN_HISTOGRAM:
            ret = row.getGraphDataModel();
            break;
        case _COLUMN_CONFIDENCE:
          // Confidence is shown scaled by 100, so 0.25 displays as 25.0.
          if (row.getConfidence() != null)
            ret = row.getConfidence() * 100.0;
          else
            ret = row.getConfidence();
            break;
        case _COLUMN_MODE:
            ret = row.getMode();
            break;
        case _COLUMN_SUPPORT:
          ret = row.getSupport();
            break;        
        case _COLUMN_MEAN:
          // A null or zero mean both show as an empty cell; variance below follows the same rule.
          if (row.getMean() == null)
            ret = "";
          else if (row.getMean().doubleValue() == 0)
            ret = "";
          else
            ret = row.getMean();
            break;        
        case _COLUMN_VARIANCE:
          if (row.getVariance() == null)
            ret = "";
          else if (row.getVariance().doubleValue() == 0)
            ret = "";
          else
            ret = row.getVariance();
            break;     
        default:
            assert false  : "Out of bounds column when accessing cluster details"; //$NON-NLS-1$
            break;
    }

    // Null values, such as a missing mode or graph model, become empty strings so the table never
    // receives null.
    return ret != null ? ret : ""; //$NON-NLS-1$
  }
  
  /**
   * Get corresponding sort for a column 
   */
  @Override
  public Comparator getColumnSortComparator(int column)
  {
    Comparator comparator;
    switch (column)
    {
        // Text and graph columns keep the base comparator; confidence, support, mean and variance
        // sort numerically.
        case _COLUMN_NAME:
            comparator = super.getColumnSortComparator(column);
            break;
        case _COLUMN_HISTOGRAM:
            comparator = super.getColumnSortComparator(column);
            break;
        case _COLUMN_CONFIDENCE:
            comparator = NumberComparator.getComparator();
            break;
        case _COLUMN_MODE:
            comparator = super.getColumnSortComparator(column);
            break;
        case _COLUMN_SUPPORT:
          comparator = NumberComparator.getComparator();
            break;          
        case _COLUMN_MEAN:
          comparator = NumberComparator.getComparator();
            break;                  
        case _COLUMN_VARIANCE:
          comparator = NumberComparator.getComparator();
            break;          
        default:
            comparator = super.getColumnSortComparator(column);
            break;
    }
    return comparator;
  }
  
  /**
   * Set the error status view 
   */
  public void setFailedStatus()
  {
    // The message row ends up as the only row, after clear has emptied the rows and the lookup
    // map.
    ClusterDetailsModelRow row = new ClusterDetailsModelRow(ClusterLrb
        .get("DETAIL_CLUSTER_FAILED_TO_LOAD"));
    addDataItem(row);

    clear();
    addDataItem(row);
    setRowCount(1);
    fireTableDataChanged();
  }

  /** Build a new model containing the rows that match the filter text in
   *  the given filter category. An empty filter text matches all rows.
   *  
   * @return ClusterDetailsModel the matching rows
   * @throws Exception 
   */
  public ClusterDetailsModel getFilteredStatistics(String filterText,
      int searchFilterCategory) throws Exception
  {
    Vector<ClusterDetailsModelRow> rsData = null;
    // Built once before the loop and applied to the chosen field of each row.
    SearchMatcher excluder = SearchMatcher.getSubstringMatcher(filterText, true);

    try
    {
      Vector vector = getDataVector();
      rsData     = new Vector<ClusterDetailsModelRow>();
      Iterator<ClusterDetailsModelRow> it = vector.iterator();
      ClusterDetailsModelRow row = null;
      // filterText must not be null, since its length is read; an empty filter keeps every row
      // without calling the matcher.
      boolean isAllData = filterText.length() > 0 ? false : true;
      for (int i=0; it.hasNext(); ++i)
      {
        row = it.next();
        boolean isMatched = true;
        if (!isAllData)
        {

          boolean matches = false;
          String sValue = null;
          // Category 0 matches on full attribute name and 1 on mode; a null field is matched as an
          // empty string.
          switch( searchFilterCategory )
          {
              // these properties can be blank

              case 0:
                  sValue = row.getFullAttributeName();
                  break;
              case 1:
                  sValue = row.getMode();
                  break;
              default:
                  assert false : "Invalid table filter category."; //$NON-NLS-1$
                  sValue = (String)row.getName();
                  break;
          }
          if (sValue == null)
            sValue = ""; //$NON-NLS-1$
          matches = excluder.matches(sValue);
          isMatched = matches ? true : false;
        }

        if (isMatched)
        {
          rsData.add(row);
        }
        
      }
    } // end try
    catch ( Exception e )
    {
      throw e;
    }
    // The result is a separate model over a new vector, so this model is left unchanged; its
    // lookup map is built from the matching rows only.
    return new ClusterDetailsModel(rsData);
  }

  @Override
  public Vector<ClusterDetailsModelRow> getDataVector()
  {
    // Returns the live row vector, not a copy.
    return _data;
  }
  
}

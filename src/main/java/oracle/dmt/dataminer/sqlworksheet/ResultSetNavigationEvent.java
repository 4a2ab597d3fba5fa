package oracle.dmt.dataminer.sqlworksheet;

import java.util.EventObject;

/**
 * Illustrates the event fired by ResultSetTableModel.
 * 
 */
public class ResultSetNavigationEvent extends EventObject
{
  /**
   * Rows per fetch when no size is given, and when ResultSetTableModel has no navigation bar.
   */
  public static final int DEFAULT_FETCH_SIZE = 100;

  private int     _fetchSize = DEFAULT_FETCH_SIZE;
  private boolean _moreData = false;
  /**
   * Rows actually read by one fetch. This can be fewer than the fetch size when the result set
   * runs out.
   */
  private int _numFetched = 0;

  public ResultSetNavigationEvent(Object source)
  {
    this(source, DEFAULT_FETCH_SIZE);
  }

  public ResultSetNavigationEvent(Object source, int fetchSize)
  {
    super(source);
    this._fetchSize = fetchSize;
  }
  
  /**
   * Get the fetch size associated with this event.
   * 
   * @return value of fetch size
   */
  public int getFetchSize()
  {
    return _fetchSize;
  }

  public void setMoreData(boolean moreData)
  {
    _moreData = moreData;
  }

  public boolean isMoreData()
  {
    return _moreData;
  }

  /**
   * Get the number of rows fetched in this fetch operation.
   * 
   * @return value of numFetched
   */
  public int getNumberFetched()
  {
    return _numFetched;
  }

  public void setNumberFetched(int pNumberFetched)
  {
    this._numFetched = pNumberFetched;
  }
}

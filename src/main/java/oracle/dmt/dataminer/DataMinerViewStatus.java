package oracle.dmt.dataminer;

/**
 * Where a DataMinerViewGUI is: whether it is loading and whether it has
 * loaded its data.
 */
public class DataMinerViewStatus
{
  private final boolean _loading;
  private final boolean _loaded;

  public DataMinerViewStatus(boolean loading, boolean loaded)
  {
    _loading = loading;
    _loaded = loaded;
  }

  public boolean isLoading()
  {
    return _loading;
  }

  public boolean isLoaded()
  {
    return _loaded;
  }

  /**
   * Loaded and not loading again.
   */
  public boolean isReady()
  {
    return _loaded && !_loading;
  }
}

package oracle.dmt.dataminer.teditor.data;

/**
 * Where the data viewer reads a node's rows from: the node's own query (ACTUAL) or the cache
 * table the node keeps (CACHE). The display names come from DataLrb.
 */
public enum DataSourceViewOption
{
  ACTUAL(DataLrb.get("DATA_VIEWER_DATASOURCE_ACTUAL")),
  CACHE(DataLrb.get("DATA_VIEWER_DATASOURCE_CACHE"));

  private final String _translation;

  DataSourceViewOption(String translation)
  {
    _translation = translation;
  }

  @Override
  public String toString()
  {
    return _translation;
  }
}

package oracle.dmt.dataminer.mviewer.arrules;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the association item sets viewer preference node: the last query's maximum item set
 * length and minimum support (a fraction). Each getter returns its listed default while its key is
 * unset.
 */
public class ARItemSetsSettings extends DataMinerPreferenceSettings
{
  /**
   * The node is found by class name, so renaming or moving this class orphans stored settings.
   */
  protected static final String DATA_KEY = ARItemSetsSettings.class.getName();

  public static final String MAXIMUM_ITEMS = "MAXIMUM_ITEMS";
  public static final String MINIMUM_SUPPORT = "MINIMUM_SUPPORT";

  private ARItemSetsSettings(HashStructure hash)
  {
    super(hash);
  }

  public static ARItemSetsSettings getInstance(PropertyStorage ps)
  {
    return new ARItemSetsSettings(findOrCreate(ps, DATA_KEY));
  }

  public int getMaximumItems()
  {
    return _hash.getInt(MAXIMUM_ITEMS, 4);
  }

  public void setMaximumItems(int items)
  {
    _hash.putInt(MAXIMUM_ITEMS, items);
  }

  public double getMinimumSupport()
  {
    return Double.parseDouble(_hash.getString(MINIMUM_SUPPORT, "0.01"));
  }

  public void setMinimumSupport(double support)
  {
    _hash.putString(MINIMUM_SUPPORT, Double.toString(support));
  }
}

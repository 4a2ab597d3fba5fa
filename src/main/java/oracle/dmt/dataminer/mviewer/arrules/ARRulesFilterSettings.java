/*
 * Keeps the rules viewer's filter values in a preference node found or created under this class's
 * name. Item counts are stored as ints, while confidence, lift and support are stored as strings
 * and parsed back by the private double helpers.
 */
package oracle.dmt.dataminer.mviewer.arrules;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the association rules viewer preference node: the last query's item counts and minimum
 * confidence, lift and support (confidence and support as fractions). Each value is kept as given;
 * each getter returns its listed default while its key is unset.
 */
public class ARRulesFilterSettings extends DataMinerPreferenceSettings
{
  /**
   * The preference node's key, built from the class name, so it stays apart from the node that
   * ARItemSetsSettings keeps under its own class name.
   */
  protected static final String DATA_KEY = ARRulesFilterSettings.class.getName();

  public static final String MAXIMUM_ITEMS = "MAXIMUM_ITEMS";
  public static final String MINIMUM_ITEMS = "MINIMUM_ITEMS";
  public static final String MINIMUM_CONFIDENCE = "MINIMUM_CONFIDENCE";
  public static final String MINIMUM_LIFT = "MINIMUM_LIFT";
  public static final String MINIMUM_SUPPORT = "MINIMUM_SUPPORT";

  private ARRulesFilterSettings(HashStructure hash)
  {
    super(hash);
  }

  public static ARRulesFilterSettings getInstance(PropertyStorage ps)
  {
    // Builds a new wrapper on each call, over the node found or created under DATA_KEY.
    return new ARRulesFilterSettings(findOrCreate(ps, DATA_KEY));
  }

  public int getMaximumItems()
  {
    return _hash.getInt(MAXIMUM_ITEMS, 4);
  }

  public void setMaximumItems(int items)
  {
    _hash.putInt(MAXIMUM_ITEMS, items);
  }

  public int getMinimumItems()
  {
    return _hash.getInt(MINIMUM_ITEMS, 1);
  }

  public void setMinimumItems(int items)
  {
    _hash.putInt(MINIMUM_ITEMS, items);
  }

  public double getMinimumConfidence()
  {
    return getDouble(MINIMUM_CONFIDENCE, 0.1);
  }

  public void setMinimumConfidence(double confidence)
  {
    putDouble(MINIMUM_CONFIDENCE, confidence);
  }

  public double getMinimumLift()
  {
    return getDouble(MINIMUM_LIFT, 1.0);
  }

  public void setMinimumLift(double lift)
  {
    putDouble(MINIMUM_LIFT, lift);
  }

  public double getMinimumSupport()
  {
    return getDouble(MINIMUM_SUPPORT, 0.01);
  }

  public void setMinimumSupport(double support)
  {
    putDouble(MINIMUM_SUPPORT, support);
  }

  /**
   * The default is formatted and parsed back, so 0.1 returns 0.1; a stored string that is not a
   * number throws NumberFormatException.
   */
  private double getDouble(String key, double defaultValue)
  {
    return Double.parseDouble(_hash.getString(key, Double.toString(defaultValue)));
  }

  /**
   * Double.toString keeps the value exact when parsed back, so 0.25 is stored as "0.25".
   */
  private void putDouble(String key, double value)
  {
    _hash.putString(key, Double.toString(value));
  }
}

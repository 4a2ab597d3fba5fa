package oracle.dmt.dataminer.dprofiler;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the data profile viewer's preference node: the number of decimals shown for percentages
 * and for other numbers. Each getter returns 4 while its key is unset.
 */
public class DataProfilePanelSettings extends DataMinerPreferenceSettings
{
  /** The node is found by class name. */
  protected static final String DATA_KEY = DataProfilePanelSettings.class.getName();

  public static final String PERCENTAGE_PRECISION_LEVEL = "PERCENTAGE_PRECISION_LEVEL";
  public static final String NUMERICAL_PRECISION_LEVEL = "NUMERICAL_PRECISION_LEVEL";

  private static final int DEFAULT_PRECISION_LEVEL = 4;

  private DataProfilePanelSettings(HashStructure hash)
  {
    super(hash);
  }

  public static DataProfilePanelSettings getInstance(PropertyStorage ps)
  {
    return new DataProfilePanelSettings(findOrCreate(ps, DATA_KEY));
  }

  public int getPercentagePrecisionLevel()
  {
    return _hash.getInt(PERCENTAGE_PRECISION_LEVEL, DEFAULT_PRECISION_LEVEL);
  }

  public void setPercentagePrecisionLevel(int level)
  {
    _hash.putInt(PERCENTAGE_PRECISION_LEVEL, level);
  }

  public int getNumericalPrecisionLevel()
  {
    return _hash.getInt(NUMERICAL_PRECISION_LEVEL, DEFAULT_PRECISION_LEVEL);
  }

  public void setNumericalPrecisionLevel(int level)
  {
    _hash.putInt(NUMERICAL_PRECISION_LEVEL, level);
  }
}

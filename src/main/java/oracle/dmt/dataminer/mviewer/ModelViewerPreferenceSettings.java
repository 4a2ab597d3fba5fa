/*
 * Reads and writes the model viewer options in the IDE preference store. getInstance wraps the
 * node stored under DATA_KEY, and each getter and setter pair reads or writes one integer key of
 * that node. Precision levels govern how numbers and percentages are shown, and the three fetch
 * sizes give how many rows the viewers read for association rules models, clustering models and
 * all other models.
 */
package oracle.dmt.dataminer.mviewer;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the model viewer preference node: display precision and fetch sizes. Each getter returns
 * the default shown on the preferences page while its key is unset.
 */
public class ModelViewerPreferenceSettings extends DataMinerPreferenceSettings
{
  /**
   * The node is found by class name, so renaming or moving this class orphans stored settings.
   */
  protected static final String DATA_KEY = ModelViewerPreferenceSettings.class.getName();

  /**
   * These strings are the stored key names, so changing one leaves values saved under the old name
   * unread.
   */
  public static final String PERCENTAGE_PRECISION_LEVEL = "PERCENTAGE_PRECISION_LEVEL";
  public static final String NUMERICAL_PRECISION_LEVEL = "NUMERICAL_PRECISION_LEVEL";
  public static final String FETCH_SIZE_AR_MODEL = "FETCH_SIZE_AR_MODEL";
  public static final String FETCH_SIZE_CLUSTERING_MODEL = "FETCH_SIZE_CLUSTERING_MODEL";
  public static final String FETCH_SIZE_OTHER_MODELS = "FETCH_SIZE_OTHER_MODELS";

  private ModelViewerPreferenceSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Builds a new wrapper on each call around the node findOrCreate returns for DATA_KEY; there is
   * no cached instance.
   */
  public static ModelViewerPreferenceSettings getInstance(PropertyStorage ps)
  {
    return new ModelViewerPreferenceSettings(findOrCreate(ps, DATA_KEY));
  }

  public int getPercentagePrecisionLevel()
  {
    // Returns 4 until setPercentagePrecisionLevel stores a value; neither side checks the range.
    return _hash.getInt(PERCENTAGE_PRECISION_LEVEL, 4);
  }

  public void setPercentagePrecisionLevel(int level)
  {
    _hash.putInt(PERCENTAGE_PRECISION_LEVEL, level);
  }

  public int getNumericalPrecisionLevel()
  {
    return _hash.getInt(NUMERICAL_PRECISION_LEVEL, 4);
  }

  public void setNumericalPrecisionLevel(int level)
  {
    _hash.putInt(NUMERICAL_PRECISION_LEVEL, level);
  }

  public int getFetchSizeARModel()
  {
    // Association rules models default to 10000 rows, against 100 for clustering models.
    return _hash.getInt(FETCH_SIZE_AR_MODEL, 10000);
  }

  public void setFetchSizeARModel(int size)
  {
    _hash.putInt(FETCH_SIZE_AR_MODEL, size);
  }

  public int getFetchSizeClusteringModel()
  {
    return _hash.getInt(FETCH_SIZE_CLUSTERING_MODEL, 100);
  }

  public void setFetchSizeClusteringModel(int size)
  {
    _hash.putInt(FETCH_SIZE_CLUSTERING_MODEL, size);
  }

  public int getFetchSizeOtherModels()
  {
    // Models that are neither association rules nor clustering share this one size, default 10000.
    return _hash.getInt(FETCH_SIZE_OTHER_MODELS, 10000);
  }

  public void setFetchSizeOtherModels(int size)
  {
    _hash.putInt(FETCH_SIZE_OTHER_MODELS, size);
  }
}

package oracle.dmt.dataminer.mviewer.clustering.tree;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the clustering tree viewer preference node: node detail header, layout and the number of
 * centroid attributes read per cluster. Each getter returns its listed default while its key is
 * unset.
 */
public class ClusteringTreePreferencesSettings extends DataMinerPreferenceSettings
{
  /**
   * The node is found by class name, so renaming or moving this class orphans stored settings.
   */
  protected static final String DATA_KEY = ClusteringTreePreferencesSettings.class.getName();

  public static final String SHOW_NODE_DETAIL_HEADER = "SHOW_NODE_DETAIL_HEADER";
  public static final String HORIZONTAL_LAYOUT = "HORIZONTAL_LAYOUT";
  public static final String TOP_N_CENTROID_ATTRIBUTES = "TOP_N_CENTROID_ATTRIBUTES";

  private ClusteringTreePreferencesSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Reads the global IDE preferences; the preferences page uses the overload with its own storage.
   */
  public static ClusteringTreePreferencesSettings getInstance()
  {
    return getInstance(Preferences.getPreferences());
  }

  public static ClusteringTreePreferencesSettings getInstance(PropertyStorage ps)
  {
    return new ClusteringTreePreferencesSettings(findOrCreate(ps, DATA_KEY));
  }

  public boolean isShowNodeDetailHeader()
  {
    return _hash.getBoolean(SHOW_NODE_DETAIL_HEADER, true);
  }

  public void setShowNodeDetailHeader(boolean show)
  {
    _hash.putBoolean(SHOW_NODE_DETAIL_HEADER, show);
  }

  public boolean isHorizontalLayout()
  {
    return _hash.getBoolean(HORIZONTAL_LAYOUT, false);
  }

  public void setHorizontalOrientation(boolean horizontal)
  {
    _hash.putBoolean(HORIZONTAL_LAYOUT, horizontal);
  }

  public int getTopNCentroidAttributes()
  {
    return _hash.getInt(TOP_N_CENTROID_ATTRIBUTES, 10);
  }
}

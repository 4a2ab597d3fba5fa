/*
 * Each getInstance call builds a new wrapper over the hash structure that findOrCreate returns for
 * DATA_KEY in the given storage. The getters read from that structure and the setters write to it
 * directly, so the wrapper keeps no values of its own.
 */
package oracle.dmt.dataminer.mviewer.dtree;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.ide.config.Preferences;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Wraps the decision tree viewer preference node: node display, target value order, layout and the
 * wrap toggles of the rule panes. Each getter returns its listed default while its key is unset.
 */
public class DecisionTreePreferencesSettings extends DataMinerPreferenceSettings
{
  /**
   * The class name is the key of the preference node, so renaming or moving the class stops it
   * from finding settings stored under the old name.
   */
  protected static final String DATA_KEY = DecisionTreePreferencesSettings.class.getName();

  /**
   * These strings are the stored key names; changing one makes its getter return the default until
   * the value is set again.
   */
  public static final String SHOW_HISTOGRAM = "SHOW_HISTOGRAM";
  public static final String SHOW_NODE_DETAIL_HEADER = "SHOW_NODE_DETAIL_HEADER";
  public static final String SORT_BY_ROOT_ORDER = "SORT_BY_ROOT_ORDER";
  public static final String HORIZONTAL_LAYOUT = "HORIZONTAL_LAYOUT";
  public static final String WRAP_NODE_RULES = "WRAP_NODE_RULES";
  public static final String WRAP_NODE_SURROGATE_RULES = "WRAP_NODE_SURROGATE_RULES";

  /**
   * Private, so instances come only from getInstance.
   */
  private DecisionTreePreferencesSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * Reads the global IDE preferences; the preferences page uses the overload with its own storage.
   */
  public static DecisionTreePreferencesSettings getInstance()
  {
    return getInstance(Preferences.getPreferences());
  }

  public static DecisionTreePreferencesSettings getInstance(PropertyStorage ps)
  {
    return new DecisionTreePreferencesSettings(findOrCreate(ps, DATA_KEY));
  }

  public boolean isShowHistogram()
  {
    return _hash.getBoolean(SHOW_HISTOGRAM, true);
  }

  public void setShowHistogram(boolean show)
  {
    _hash.putBoolean(SHOW_HISTOGRAM, show);
  }

  public boolean isShowNodeDetailHeader()
  {
    return _hash.getBoolean(SHOW_NODE_DETAIL_HEADER, true);
  }

  public void setShowNodeDetailHeader(boolean show)
  {
    _hash.putBoolean(SHOW_NODE_DETAIL_HEADER, show);
  }

  public boolean isSortByRootOrder()
  {
    return _hash.getBoolean(SORT_BY_ROOT_ORDER, true);
  }

  public void setSortByRootOrder(boolean rootOrder)
  {
    _hash.putBoolean(SORT_BY_ROOT_ORDER, rootOrder);
  }

  /**
   * This is the only toggle that defaults to false, so the tree is laid out top to bottom until
   * the key is set.
   */
  public boolean isHorizontalLayout()
  {
    return _hash.getBoolean(HORIZONTAL_LAYOUT, false);
  }

  /**
   * The name differs from isHorizontalLayout, but both use the HORIZONTAL_LAYOUT key.
   */
  public void setHorizontalOrientation(boolean horizontal)
  {
    _hash.putBoolean(HORIZONTAL_LAYOUT, horizontal);
  }

  public boolean getWrapNodeRules()
  {
    return _hash.getBoolean(WRAP_NODE_RULES, true);
  }

  public void setWrapNodeRules(boolean wrap)
  {
    _hash.putBoolean(WRAP_NODE_RULES, wrap);
  }

  public boolean getWrapNodeSurrogateRules()
  {
    return _hash.getBoolean(WRAP_NODE_SURROGATE_RULES, true);
  }

  public void setWrapNodeSurrogateRules(boolean wrap)
  {
    _hash.putBoolean(WRAP_NODE_SURROGATE_RULES, wrap);
  }
}

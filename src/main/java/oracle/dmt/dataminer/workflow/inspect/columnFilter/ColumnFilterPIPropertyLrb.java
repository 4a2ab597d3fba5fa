/*
 * Supplies the English display strings for the column filter property inspector as a Java
 * ListResourceBundle. Each key constant is paired with its text in a table, and getContents hands
 * that table to the ResourceBundle machinery. Callers look up text through the static get or res
 * methods. Those methods go through one bundle, resolved and cached on first use and then shared
 * by all later lookups.
 */
package oracle.dmt.dataminer.workflow.inspect.columnFilter;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Subclassing ListResourceBundle means the lookup map is built from getContents, so this class is
 * itself the base bundle that locale-specific variants would fall back to.
 */
public class ColumnFilterPIPropertyLrb
  extends ListResourceBundle
{

  /**
   * Every key constant's string value equals its own name. Lookups match on the string, so
   * changing a value here without changing the same entry's use in contents would break the lookup
   * for that key.
   */
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT = "PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT";
  public static final String PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS = "PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE = "PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE = "PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE";
  public static final String PI_COLUMN_FILTER_GROUP_AUTO_FILTERING_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_AUTO_FILTERING_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS = "PI_COLUMN_FILTER_GROUP_COLUMNS";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_TARGET = "PI_COLUMN_FILTER_GROUP_SETTING_TARGET";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_FILTER_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_FILTER_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_AUTO_FILTERING = "PI_COLUMN_FILTER_GROUP_AUTO_FILTERING";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_COLUMNS_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT = "PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT = "PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE = "PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE";
  public static final String PI_COLUMN_FILTER_GROUP_FILTER = "PI_COLUMN_FILTER_GROUP_FILTER";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED_DESCRIPTION = "PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED_DESCRIPTION";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_RANK = "PI_COLUMN_FILTER_GROUP_SETTING_RANK";
  public static final String PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN = "PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN";
  public static final String PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED = "PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED";

  /** Hold bundle for global use */
  private static ResourceBundle instance = null;

  /** Get the bundle. */
  public static final ResourceBundle getBundle()
  {
    // The bundle is resolved only on the first call; every later call reuses the cached instance,
    // so the locale in effect at that first call stays fixed for the life of the class.
    if (instance == null)
    {
      // The base name is this class's fully qualified name, so ResourceBundle.getBundle searches
      // for locale-suffixed variants of this class for the default locale and falls back to this
      // class itself. It must stay in step with the package and class name, or the lookup throws
      // MissingResourceException.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.inspect.columnFilter.ColumnFilterPIPropertyLrb");
    }

    return instance;
  }

  /**
   * Get translation for the given key from the bundle.
   * @param resId Resource id
   * @return The translated string
   */
  public static String get(String resId)
  {
    // getString throws MissingResourceException for a key absent from the resolved bundle and its
    // parents; it does not return null. For example, get(PI_COLUMN_FILTER_GROUP_SETTING_RANK)
    // yields "Rank" from the table below when no locale variant overrides it.
    return getBundle().getString(resId);
  }

  /**
   * Same as {@link #get(String)}.
   * @param resId Resource id
   * @return The translated string
   */
  public static String res(String resId)
  {
    // Delegates to get, so it shares the cached bundle and the same missing-key behaviour.
    return get(resId);
  }
  
  /**
   * Each row is a key and its text. Every key should appear only once. Several keys share
   * identical text: for example, PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED and its _DESCRIPTION
   * partner both map to "Rank Change". The same holds for the "Null Percent Change" and "Target
   * Change" pairs, while base keys such as PI_COLUMN_FILTER_GROUP_FILTER ("Filters") differ from
   * their descriptions. Every value is a String, which get relies on because getString casts the
   * stored object.
   */
  static final Object[][] contents = { 
    {PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED,"Null Percent Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT,"Unique Percent"},
    {PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS,"Auto Remove Missing Columns"},
    {PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED_DESCRIPTION,"Rank Change"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED,"Attribute Auto Filtering Change"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED,"Attribute Output Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE,"Sample Size"},
    {PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED_DESCRIPTION,"Unique Percent Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE,"Importance"},
    {PI_COLUMN_FILTER_GROUP_AUTO_FILTERING_DESCRIPTION,"Auto Filtering Specification"},
    {PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED,"Attribute Table Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED,"Target Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED_DESCRIPTION,"Sample Size Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT_CHANGED_DESCRIPTION,"Null Percent Change"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS,"Columns"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN,"Attribute Auto Filtering"},
    {PI_COLUMN_FILTER_GROUP_SETTING_TARGET,"Target"},
    {PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED_DESCRIPTION,"Importance Change"},
    {PI_COLUMN_FILTER_GROUP_FILTER_DESCRIPTION,"Filters used to filter out columns"},
    {PI_COLUMN_FILTER_GROUP_SETTING_SAMPLE_SIZE_CHANGED,"Sample Size Change"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN_CHANGED_DESCRIPTION,"Attribute Output Change"},
    {PI_COLUMN_FILTER_GROUP_AUTO_FILTERING,"Auto Filtering Specification"},
    {PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED_DESCRIPTION,"Constant Percent Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_IMPORTANCE_CHANGED,"Importance Change"},
    {PI_COLUMN_FILTER_GROUP_AUTO_REMOVE_COLUMNS_DESCRIPTION,"Auto Remove Missing Columns"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_DESCRIPTION,"Columns for filter definition"},
    {PI_COLUMN_FILTER_GROUP_SETTING_RANK_CHANGED,"Rank Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE_CHANGED_DESCRIPTION,"Attribute Table Change"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_FILTER_COLUMN_CHANGED_DESCRIPTION,"Attribute Auto Filtering Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_NULL_PERCENT,"Null Percent"},
    {PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT,"Constant Percent"},
    {PI_COLUMN_FILTER_GROUP_SETTING_UNIQUE_PERCENT_CHANGED,"Unique Percent Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_AI_TABLE,"Attribute Table"},
    {PI_COLUMN_FILTER_GROUP_FILTER,"Filters"},
    {PI_COLUMN_FILTER_GROUP_SETTING_TARGET_CHANGED_DESCRIPTION,"Target Change"},
    {PI_COLUMN_FILTER_GROUP_SETTING_RANK,"Rank"},
    {PI_COLUMN_FILTER_GROUP_COLUMNS_ATTRIBUTE_OUTPUT_COLUMN,"Attribute Output"},
    {PI_COLUMN_FILTER_GROUP_SETTING_CONSTANT_PERCENT_CHANGED,"Constant Percent Change"},
  };
  

  /**
   * ListResourceBundle calls this once, lazily, to build its lookup map, so edits to the table
   * take effect only through a newly loaded bundle. Returning the shared static array means a
   * caller holding the result could alter entries before that map is built.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

}

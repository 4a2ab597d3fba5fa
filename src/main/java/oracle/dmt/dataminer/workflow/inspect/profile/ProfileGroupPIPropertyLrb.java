/*
 * Supplies the English text for the data profile node's inspector: bin counts, group-by and error
 * labels. Callers go through get or res, which load the bundle once by this class's name and look
 * the key up. The String constants equal their own names, so callers can pass them instead of
 * literals.
 */
package oracle.dmt.dataminer.workflow.inspect.profile;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Property Inspector Resource Bundle for the data profile node.
 */
public class ProfileGroupPIPropertyLrb extends ListResourceBundle {
  /**
   * Cached on the first getBundle call and reused afterwards.
   */
  private static ResourceBundle instance;

  /**
   * Key and text pairs read by getContents; every String constant below names one key here, so get
   * finds each of those constants.
   */
  static final Object[][] contents =
    {
        {"PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS", "Categorical Bins:"},
        {"PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP",
        "Number of Categorical bins"},
        {"PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_NULL_VALUE", 
        "Bin Number can't be NULL"},
        {"PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA_DESCRIPTION", 
        "Profile Settings"},  
        {"PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY_DEFAULT", 
        "<Select Group By>"},  
        {"PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_TITLE", "Error"},  
        {"PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY", "Group By:"},
        {"PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP",
         "Number of Date bins"},
        {"PI_PROFILE_NODE_PROFILE_GROUP_DATA_DESCRIPTION", 
        "Profile"},  
        {"PI_PROFILE_NODE_PROFILE_GROUP_DATA", "Profile"},
        {"PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS", "Date Bins:"},
        {"PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA",
        "Binning"},
        {"PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS", "Numerical Bins:"},
        {"PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP",
         "Number of Numeric bins"}
    };

  /**
   * Each constant's value is its own name, so renaming a key means changing both the constant and
   * its entry in contents.
   */
  public static final String PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS = "PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS";
  public static final String PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP =
      "PI_PROFILE_NODE_SETTINGS_GROUP_CAT_BINS_TOOLTIP";
  public static final String PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_NULL_VALUE="PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_NULL_VALUE";
    public static final String PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA_DESCRIPTION= "PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA_DESCRIPTION";
    public static final String PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY_DEFAULT= "PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY_DEFAULT";
    public static final String PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_TITLE = "PI_PROFILE_NODE_PROFILE_SETTINGS_ERROR_TITLE";
    public static final String PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY = "PI_PROFILE_NODE_PROFILE_GROUP_GROUP_BY";
    public static final String PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP="PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS_TOOLTIP";
    public static final String PI_PROFILE_NODE_PROFILE_GROUP_DATA_DESCRIPTION="PI_PROFILE_NODE_PROFILE_GROUP_DATA_DESCRIPTION";
    public static final String PI_PROFILE_NODE_PROFILE_GROUP_DATA="PI_PROFILE_NODE_PROFILE_GROUP_DATA";
    public static final String PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS="PI_PROFILE_NODE_SETTINGS_GROUP_DATE_BINS";
    public static final String PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA="PI_PROFILE_NODE_PROFILE_SETTINGS_GROUP_DATA";
    public static final String PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS="PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS";
    public static final String PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP="PI_PROFILE_NODE_SETTINGS_GROUP_NUM_BINS_TOOLTIP";

  /** Get the Property Inspector ResourceBundle */
  public static final ResourceBundle getBundle() {
    // ResourceBundle.getBundle resolves the name to this class, or a locale-specific subclass for
    // the default locale, and the result is kept here.
    if (instance == null) {
      instance =
          ResourceBundle
          .getBundle("oracle.dmt.dataminer.workflow.inspect.profile.ProfileGroupPIPropertyLrb");
    }
    return instance;
  }

  public static String get(String s) {
    // Throws MissingResourceException when the key is absent from the loaded bundle.
    return getBundle().getString(s);
  }

  /**
   * Same lookup as get, under a second name.
   */
  public static String res(String s) {
    return get(s);
  }

  /**
   * Required by ListResourceBundle, which builds its key table from this array.
   */
  public Object[][] getContents() {
    return contents;
  }


}

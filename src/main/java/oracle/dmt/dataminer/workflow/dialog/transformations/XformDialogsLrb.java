/*
 * Provides the English display text for the transformation dialogs, wizards, date picker and
 * binning panels as a Java resource bundle. The text lives as key/value rows in the contents
 * table, which ListResourceBundle reads through getContents when the bundle first answers a
 * lookup. Callers fetch text through the static get or res methods; both obtain one shared bundle
 * from getBundle and look the key up in it. The public String constants after the table hold each
 * key as its own value, so a caller can write get(DIALOG_TITLE) instead of a literal and receive
 * "Transformation Settings". Every static lookup passes through getBundle, so the bundle is loaded
 * before any key is read.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extending ListResourceBundle leaves key lookup, caching and parent-locale fallback to the JDK;
 * this class supplies only the table and the static accessors. When loading by base name,
 * ResourceBundle.getBundle first tries candidate names built from this base name plus locale
 * suffixes, and uses this class when no closer match exists. Lookups that miss in a more specific
 * bundle fall through to this one as its parent.
 */
public class XformDialogsLrb extends ListResourceBundle {
  /**
   * Holds the bundle returned by the first successful getBundle call and stays null until then. It
   * is set once and never reset, so the default locale at that first call decides which bundle
   * every later get or res call reads, even if the default locale changes afterwards. It need not
   * be an instance of this class: it is whatever bundle ResourceBundle.getBundle picked for the
   * base name and locale.
   */
  private static ResourceBundle instance = null;

  /**
   * ResourceBundle.getBundle creates class-based bundles reflectively through a public no-argument
   * constructor. Loading by base name therefore depends on this constructor staying public and
   * taking no arguments; without one, loading by base name would end in MissingResourceException.
   * The constructor sets no state because all data is in the static contents table.
   */
  public XformDialogsLrb() {
  }

  /**
   * Returns the shared bundle, loading it on the first call by the fully qualified name of this
   * class. The base-name string is written out instead of derived from the class, so it must match
   * the package and class name exactly. If the class were renamed or moved without updating the
   * string, the load would throw MissingResourceException and every get and res call would fail
   * with it.
   */
  public static final ResourceBundle getBundle() {
    // A null instance means no load has succeeded yet. Once it is set, later calls skip the loader
    // and return the cached object, so the lookup cost is paid once per run.
    if(null == instance) {
      // The one-argument ResourceBundle.getBundle uses Locale.getDefault() and the caller's class
      // loader. If no bundle can be found it throws MissingResourceException before the
      // assignment, so instance stays null and the next call tries to load again instead of
      // caching a failure.
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.transformations.XformDialogsLrb");
    }
    // After the first successful load, every call returns this same object, so all callers share
    // one bundle and its internal lookup map.
    return instance;
  }

  /**
   * Looks the key up in the shared bundle with ResourceBundle.getString, which searches this
   * bundle and then its parents and casts the value found to String. For example,
   * get("TOP_N_OTHER") finds the row {"TOP_N_OTHER", "Other"} and returns "Other". An unknown key
   * throws MissingResourceException, and a null key throws NullPointerException; neither is caught
   * here, so they reach the caller. Every value in contents is a String literal, so the cast does
   * not fail for keys defined in this class.
   */
  public static String get(final String key) {
    return getBundle().getString( key );
  }

  /**
   * Delegates to get with the same key and returns its result unchanged. It gives the same text
   * for every key and throws the same MissingResourceException or NullPointerException, so either
   * method can be used at a call site.
   */
  public static String res(final String key) {
    return get(key);
  }

   /**
    * Each row is a {key, text} pair: element 0 is the lookup key and element 1 is the string
    * returned for it. ListResourceBundle copies the rows into a lookup map the first time the
    * bundle is queried, so row order has no effect and keys must be distinct. A null key or null
    * text throws NullPointerException when that map is built. Keys must match the constants below
    * character for character, including unusual spellings such as
    * ADD_TRANSFORMATION_DIALOG_BIN_LABLES and TRANSFORMATION_TYPE_CUSTOM_NUMERRICAL. Values are
    * returned verbatim, including the trailing space in "Edit Custom Categorical Bins " and the
    * double spaces between sentences.
    */
   static final Object[][] contents = {

                          {"TOOLTIP_REMOVE_BIN_ASSIGNMENT", "Remove Bin Assignment"},
                          {"CUSTOM_TRANSFORMATION_ADD_BIN_ASSIGNEMENT_DIALOG_TITLE", "Add Bin Assignments"},
                          {"ADD_TRANSFORMATION_DIALOG_XFORM_TYPE", "Transform Type:"},
                          {"REFRESHING_STATISTICS_DETAILS", "Refreshing Statistics"},
                          {"DATEPICKER_TIME", "Time:"},
                          {"TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATE_TITLE", "Validation"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT", "Transformed Columns"},
                          {"CUSTOM_BINNING_PANEL_UNBOUNDED", "Unbounded"},
                          {"CUSTOM_TRANSFORMATION_VALIDATION_TITLE", "Validation"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_NOT_IMPLEMENTED", "Transformation not yet implemented"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_CATEGORICAL", "Missing Values Categorical"},
                          {"DATEPICKER_DATE", "Date:"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX_ABBR", "Norm (Min-Max)"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_VALUE", "Value"},
                          {"OUTLIER_COMMON_REPLACE_WITH", "Replace With:"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MIN", "Minimum"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_INVALID_NAME", "Attribute name cannot be blank.  Please enter a unique attribute name."},
                          {"CUSTOM_BINNING_PANEL_GENERATE_DEFAULTS", "Generate Default Bins"},
                          {"NORMALIZATION_SCALE", "Scale:"},
                          {"TOOLTIP_EDIT_BIN_DEFINITION", "Edit Transformation"},
                          {"EDIT_TRANSFORMATION_DIALOG_TITLE", "Edit Transform"},
                          {"TRANSFORMATION_TYPE_BINNING_TOPN", "Bin Top N"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_START", "Bin_<"},
                          {"TRANSFORMATION_TYPE_CUSTOM_EXPRESSION_SELECTION", "Expression"},
                          {"CUSTOM_BINNING_PANEL_LOWER_BOUND", "Lower Bound"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO_TOOLTIP", "Automatic Bin Count Calculation"},
                          {"ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_REPLACE_WITH", "Replace Nulls With:"},
                          {"TRANSFORMATION_NODE_WIZARD_CREATE_XFORM", "Create Transformation"},
                          {"REFRESH_TRANSFORMATION_DIALOG_INFO", "Statsistics are up to date."},
                          {"OUTLIER_PERCENT_UPPER", "Upper Percent Value:"},
                          {"TRANSFORMATION_WIZ_UPDATE", "Updating Transformation"},
                          {"DATEPICKER_AM", "AM"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_DUPLICATE_NAME", "Output name is not unique"},
                          {"TOP_N_OTHER", "Other"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_TITLE", "Error Add Transform"},
                          {"CUSTOM_BINNING_PANEL_OTHER_DEFAULT", "<Other>"},
                          {"APPLY_TRANSFORMATION_WIZARD_FAILURE_MSG", "The Apply Transformation Wizard encountered an unexpected failure. See exception for more details."},
                          {"TRANSFORMATION_TYPE_OUTLIER", "Outlier"},
                          {"CUSTOM_BINNING_PANEL_BIN_VALUES_TABLE", "Custom bin values"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT_TOOLTIP", "Number of Bins"},
                          {"DATEPICKER_LABEL", "Choose Date and Time"},
                          {"CUSTOM_BINNING_PANEL_OTHER", "Other Bin Name:"},
                          {"ADD_TRANSFORMATION_DIALOG_TITLE", "Add Transform"},
                          {"ADD_TRANSFORMATION_DIALOG_SOURCE_COLUMN", "Source Column:"},
                          {"OUTLIER_PERCENT_ERROR", "Percentage values are incorrect."},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_LABELS_NUMBER", "Number"},
                          {"TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP_WITH_TIME_ZONE", "Custom Timestamp With Time Zone"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BIN_TITLE", "Edit Custom Categorical Bins "},
                          {"ADD_TRANSFORMATION_TAB_HISTOGRAM", "Histogram"},
                          {"CUSTOM_BINNING_PANEL_STATUS", "Status"},
                          {"APPLY_TRANSFORMATION_WIZARD_NAME", "Apply Transformation Wizard"},
                          {"TOOLTIP_ADD_BIN_ASSIGNMENT", "Add Bin Assignment"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_HEADER", "Create New Transforms for Selected Source"},
                          {"STATISTIC_TAB_COLUMN_STATISTICS_TITLE", "Statistics"},
                          {"APPLY_TRANSFORMATION_WIZARD_STEP_TWO", "Choose Columns"},
                          {"TRANSFORMATION_TYPE_CUSTOM_CATEGORICAL", "Custom Categorical"},
                          {"TRANSFORMATION_TYPE_BINNING_EQW_RANGE", "Bin Equal Width (Range)"},
                          {"TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP", "Custom Timestamp"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_MISS_VALUE_INVALID", "Replacement Value is missing"},
                          {"OUTLIER_VALUE_LOWER", "Lower Value:"},
                          {"TRANSFORMATION_TYPE_NORM", "Normalization"},
                          {"XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE", "Failed to Edit Transformation"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_BIN_COUNT_INVALID", "Bin number can't be less than 3"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE", "Mode"},
                          {"REFRESH_TRANSFORMATION_DIALOG_INFO_TITLE", "Information Refresh Transform"},
                          {"ADD_TRANSFORMATION_DIALOG_AUTO", "Auto"},
                          {"OUTLIER_COMMON_NULLS", "Nulls"},
                          {"MAIN_TRANSFORMATION_DIALOG_REFRESH_STATS", "Refresh Statistics"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_LABELS_RANGE", "Range"},
                          {"XFROM_NODE_PROPERTIES_DIALOG_FAILURE_MSG", "Failed to Edit Transformation"},
                          {"OUTLIER_STD_DEV_LOWER", "Lower Value:"},
                          {"TRANSFORMATION_TYPE_OUTLIER_PERCENT_ABBR", "Outlier (%)"},
                          {"TRANSFORMATION_TYPE_BINNING_BINS", "bins"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_MANUAL_ABBR", "Norm(Manual)"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BINS", "Bins"},
                          {"INIT_WIZARD_MSG", "Initializing"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_TRANSFORMS", "Transforms:"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MED", "Median"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX", "Min Max"},
                          {"ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_STATS", "Statistic:"},
                          {"TOOLTIP_REMOVE_BIN_DEFINITION", "Remove Transformation"},
                          {"TRANSFORMATION_TYPE_OUTLIER_ST_DEV", "Standard Deviation"},
                          {"TRANSFORMATION_ERROR_ATTRIBUTE_TOOLONG", "Name cannot exceed 30 characters."},
                          {"ADD_TRANSFORMATION_DIALOG_XFORMED_SELECTED_COLUMNS", "All selected rows must be transformed columns"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_MISS_INVALID_DATE", "Invalid Date"},
                          {"CUSTOM_BINNING_PANEL_NO_LOWER_BOUND", "No Lower Bound"},
                          {"REFRESHING_STATISTICS_ABORTED", "Operation aborted"},
                          {"TRANSFORMATION_TYPE_BINNING_QUANTILE", "Bin Quantile"},
                          {"TRANSFORMATION_TYPE_BINNING_TS_TZ", "Bin Equal Width (Timestamp with TimeZone)"},
                          {"TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_FAILED", "Validation Failed."},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE", "Linear Scale"},
                          {"TRANSFORMATION_TYPE_CUSTOM_NUMERRICAL", "Custom Numerical"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_GENERATE_STATS", "Generate Statistics on Finish"},
                          {"APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_TITLE", "Filtering Error"},
                          {"TRANSFORMATION_TYPE_BINNING_EQW_NUMBER", "Bin Equal Width (Number)"},
                          {"TRANSFORMATION_TYPE_CUSTOM_EXPRESSION", "EXPRESSION"},
                          {"STATISTIC_TAB_COLUMN_SRC_COLUMN", "Source Column Name"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO", "Automatic"},
                          {"ADD_TRANSFORMATION_DIALOG_MISSING_VALUES", "Missing Values:"},
                          {"ADD_TRANSFORMATION_DIALOG_OUTPUT_COLUMN", "Output Column:"},
                          {"TRANSFORMATION_TYPE_OUTLIER_VALUE_ABBR", "Outlier (Value)"},
                          {"DIALOG_TITLE", "Transformation Settings"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_LABLES_TOOLTIP", "Labels or Numbers"},
                          {"CUSTOM_TRANSFORMATION_DIALOG_NO_ASSIGNMENT", "Bin Assignment is missing"},
                          {"APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_MESSAGE", "Error Filtering Column"},
                          {"TRANSFORM_NULL_VALUE", "Null"},
                          {"ADD_TRANSFORMATION_PRE_RUN_2", "Please run the node to obtain statistics."},
                          {"NORMALIZATION_SHIFT", "Shift:"},
                          {"ADD_TRANSFORMATION_PRE_RUN_1", "No statistics details available."},
                          {"TRANSFORMATION_WIZ_XFORMS_PAGE_VALIDATION_MESSAGE", "Validating Transformations Selection"},
                          {"CUSTOM_VALIDATE_BUTTON", "Validate"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES", "Missing Values"},
                          {"OUTLIER_MULTIPLE_ERROR", "Multiple Value can not be greater then 20."},
                          {"TRANSFORMATION_TYPE_OUTLIER_PERCENT", "Percent"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_NUMERICAL", "Missing Values Numerical"},
                          {"OUTLIER_STD_DEV_MULTIPLES", "Multiples of Sigma:"},
                          {"ADD_TRANSFORMATION_TAB_STATISTICS", "Statistics"},
                          {"OUTLIER_VALUE_UPPER", "Upper Value:"},
                          {"TOOLTIP_ADD_CUSTOM_XFORM", "Add Custom Transformation"},
                          {"CUSTOM_BINNING_PANEL_NO_BINS", "Unable to generate bins for the given column. Not enough distinct values."},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE_ABBR", "Norm (Z-Score)"},
                          {"TRANSFORMATION_TYPE_BINNING_AUTO", "Auto"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_MANUAL", "Manual"},
                          {"ADD_TRANSFROM_TRANSACTION_NAME", "Add Transformation"},
                          {"ADD_TRANSFORMATION_MULTIPLE_ITEMS_SELECTED", "Multiple items selected.  Select a single item to view details."},
                          {"OUTLIER_PERCENT_MISSING_ERROR", "Percentage values are not specified."},
                          {"TRANSFORMATION_TYPE_OUTLIER_VALUE", "Value"},
                          {"APPLY_TRANSFORMATION_WIZARD_STEP_ONE", "Choose Transformation"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT", "Bin Count:"},
                          {"OUTLIER_STD_DEV_UPPER", "Upper Value:"},
                          {"ADD_TRANSFORMATION_DIALOG_COUNT", "Count:"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL_TOOLTIP", "Must be >= 1 and less <= 255"},
                          {"ADD_TRANSFORMATION_DIALOG_ORIGINAL_COLUMN", "Original Column"},
                          {"OUTLIER_VALUE_MISSING_ERROR", "Values are not specified."},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_STATS", "Statistic"},
                          {"CUSTOM_TRANSFORMATION_DIALOG_OUT_OF_BOUNDS_BOUNDS", "Value is out of Bounds"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT_REVERT", "Revert to Original Names"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MAX", "Maximum"},
                          {"APPLY_TRANSFORMATION_WIZARD_FAILURE_TITLE", "Apply Transformation Wizard Error"},
                          {"TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE", "Validating Columns Selection"},
                          {"OUTLIER_VALUE_ERROR", "Oulier values are incorrect."},
                          {"CUSTOM_BINNING_PANEL_BIN_NAMES", "Bin Name"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ERROR_DUPLICATE_NAME", "Bin Name Already Exists."},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN", "Mean"},
                          {"CUSTOM_TRANSFORMATION_DIALOG_ERROR_TITLE", "Custom Binning Error"},
                          {"MAIN_TRANSFORMATION_DIALOG_SHOW_STATS", "Show Statistics"},
                          {"EXISTING_COLUMN_TRANSFORMED_COLUMN", "Transformed Column:"},
                          {"TOOLTIP_EXCLUDE_BIN_DEFINITION", "Exclude Column"},
                          {"ADD_TRANSFORMATION_DIALOG_UPDATE_WHEN_FINISHED", "Update Statistics when Finished"},
                          {"TOOLTIP_ADD_BIN_DEFINITION", "Add Transformation"},
                          {"TRANSFORMATION_TYPE_BINNING_EQW_DATE", "Bin Equal Width (Date)"},
                          {"OUTLIER_COMMON_EDGE_VALUES", "Edge Values"},
                          {"NORMALIZATION_VALUE_MIN_MAX_ERROR", "Scale value has to greater then shift value"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL", "Manual"},
                          {"ADD_TRANSFORMATION_DIALOG_INCOMPATIBLE_COLUMNS", "Selected columns cannot not share a transformation definition"},
                          {"ADD_TRANSFORMATION_DIALOG_BINNING_TYPE", "Binning Type:"},
                          {"ADD_TRANSFORMATION_DIALOG_ORIGINAL_SELECTED_COLUMNS", "All selected rows must be original columns"},
                          {"TRANSFORMATION_TYPE_BINNING", "Binning"},
                          {"TRANSFORMATION_TYPE_EXISTNG_COLUMN", "<Use Existing Column>"},
                          {"TRANSFORMATION_TYPE_MISS_VALUES_DATE", "Missing Values Date"},
                          {"ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_VALUE", "Value:"},
                          {"CUSTOM_TRANSFORMATION_TITLE", "Custom Transformation"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_AVAILABLE_VALUES", "Available values"},
                          {"NORMALIZATION_TYPE", "Normalization Type:"},
                          {"STATISTIC_TAB_COLUMN_NEW_COLUMN", "New Column Name"},
                          {"CUSTOM_TRANSFORMATION_VALIDATION_SUCCESS", "Validation Successful."},
                          {"CUSTOM_BINNING_PANEL_BIN_VALUES", "Values"},
                          {"TRANSFORMATION_TYPE_OUTLIER_ST_DEV_ABBR", "Outlier (St.Dev)"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_END", ">"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE_ABBR", "Norm (Linear Scale)"},
                          {"STATISTIC_TAB_COLUMN_STATISTICS", "Statistics Name"},
                          {"ADD_TRANSFORMATION_LOADING", "Loading ..."},
                          {"REFRESH_TRANSFORMATION_DIALOG_ERROR_TITLE", "Error Refresh Transform"},
                          {"OUTLIER_MAIN_TYPE", "Outlier Type:"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_OTHER_MISSING", "'Other bin' name is missing"},
                          {"TRANSFORMATION_TYPE_CUSTOM", "Custom"},
                          {"OUTLIER_PERCENT_LOWER", "Lower Percent Value:"},
                          {"CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ASSIGNMENTS", "Bin Assignments"},
                          {"DATEPICKER_TIME_ZONE", "Time Zone:"},
                          {"DATEPICKER_PM", "PM"},
                          {"TRANSFORMATION_NODE_WIZARD_CREATE_XFORM_TOOLTIP", "Create Transformation"},
                          {"REFRESHING_STATISTICS", "Refreshing Statistics"},
                          {"TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE", "Z-Score"},
                          {"TOOLTIP_INCLUDE_BIN_DEFINITION", "Include Column"},
                          {"NORMALIZATION_VALUE_MISSING_ERROR", "Values are not specified."},
                          {"CUSTOM_BINNING_PANEL_STATUS_LOADING", "Loading.."},
                          {"XFROM_NODE_PROPERTIES_TRANSACTION_NAME", "Transformation Node Properties"},
                          {"ADD_TRANSFORMATION_NO_DATA", "No data"},
                          {"APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_ADD", "New Transformed Columns"},
                          {"ADD_TRANSFORMATION_DIALOG_BIN_LABLES", "Bin Labels:"},
                          {"ADD_TRANSFORMATION_DIALOG_ERROR_MSG", "Source Columns are not available."},
                    };

   /**
    * Constant for field "TOOLTIP_REMOVE_BIN_ASSIGNMENT"
    */
   public static final String TOOLTIP_REMOVE_BIN_ASSIGNMENT =
                    "TOOLTIP_REMOVE_BIN_ASSIGNMENT";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_ADD_BIN_ASSIGNEMENT_DIALOG_TITLE"
    */
   public static final String CUSTOM_TRANSFORMATION_ADD_BIN_ASSIGNEMENT_DIALOG_TITLE =
                    "CUSTOM_TRANSFORMATION_ADD_BIN_ASSIGNEMENT_DIALOG_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_XFORM_TYPE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_XFORM_TYPE =
                    "ADD_TRANSFORMATION_DIALOG_XFORM_TYPE";

   /**
    * Constant for field "REFRESHING_STATISTICS_DETAILS"
    */
   public static final String REFRESHING_STATISTICS_DETAILS =
                    "REFRESHING_STATISTICS_DETAILS";

   /**
    * Constant for field "DATEPICKER_TIME"
    */
   public static final String DATEPICKER_TIME =
                    "DATEPICKER_TIME";

   /**
    * Constant for field "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATE_TITLE"
    */
   public static final String TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATE_TITLE =
                    "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATE_TITLE";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_UNBOUNDED"
    */
   public static final String CUSTOM_BINNING_PANEL_UNBOUNDED =
                    "CUSTOM_BINNING_PANEL_UNBOUNDED";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_VALIDATION_TITLE"
    */
   public static final String CUSTOM_TRANSFORMATION_VALIDATION_TITLE =
                    "CUSTOM_TRANSFORMATION_VALIDATION_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_NOT_IMPLEMENTED"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_NOT_IMPLEMENTED =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_NOT_IMPLEMENTED";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_CATEGORICAL"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_CATEGORICAL =
                    "TRANSFORMATION_TYPE_MISS_VALUES_CATEGORICAL";

   /**
    * Constant for field "DATEPICKER_DATE"
    */
   public static final String DATEPICKER_DATE =
                    "DATEPICKER_DATE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX_ABBR =
                    "TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX_ABBR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_VALUE"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_VALUE =
                    "TRANSFORMATION_TYPE_MISS_VALUES_VALUE";

   /**
    * Constant for field "OUTLIER_COMMON_REPLACE_WITH"
    */
   public static final String OUTLIER_COMMON_REPLACE_WITH =
                    "OUTLIER_COMMON_REPLACE_WITH";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MIN"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MIN =
                    "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MIN";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_INVALID_NAME"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_INVALID_NAME =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_INVALID_NAME";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_GENERATE_DEFAULTS"
    */
   public static final String CUSTOM_BINNING_PANEL_GENERATE_DEFAULTS =
                    "CUSTOM_BINNING_PANEL_GENERATE_DEFAULTS";

   /**
    * Constant for field "NORMALIZATION_SCALE"
    */
   public static final String NORMALIZATION_SCALE =
                    "NORMALIZATION_SCALE";

   /**
    * Constant for field "TOOLTIP_EDIT_BIN_DEFINITION"
    */
   public static final String TOOLTIP_EDIT_BIN_DEFINITION =
                    "TOOLTIP_EDIT_BIN_DEFINITION";

   /**
    * Constant for field "EDIT_TRANSFORMATION_DIALOG_TITLE"
    */
   public static final String EDIT_TRANSFORMATION_DIALOG_TITLE =
                    "EDIT_TRANSFORMATION_DIALOG_TITLE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_TOPN"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_TOPN =
                    "TRANSFORMATION_TYPE_BINNING_TOPN";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_START"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_START =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_START";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_EXPRESSION_SELECTION"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_EXPRESSION_SELECTION =
                    "TRANSFORMATION_TYPE_CUSTOM_EXPRESSION_SELECTION";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_LOWER_BOUND"
    */
   public static final String CUSTOM_BINNING_PANEL_LOWER_BOUND =
                    "CUSTOM_BINNING_PANEL_LOWER_BOUND";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO_TOOLTIP"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO_TOOLTIP =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO_TOOLTIP";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_REPLACE_WITH"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_REPLACE_WITH =
                    "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_REPLACE_WITH";

   /**
    * Constant for field "TRANSFORMATION_NODE_WIZARD_CREATE_XFORM"
    */
   public static final String TRANSFORMATION_NODE_WIZARD_CREATE_XFORM =
                    "TRANSFORMATION_NODE_WIZARD_CREATE_XFORM";

   /**
    * Constant for field "REFRESH_TRANSFORMATION_DIALOG_INFO"
    */
   public static final String REFRESH_TRANSFORMATION_DIALOG_INFO =
                    "REFRESH_TRANSFORMATION_DIALOG_INFO";

   /**
    * Constant for field "OUTLIER_PERCENT_UPPER"
    */
   public static final String OUTLIER_PERCENT_UPPER =
                    "OUTLIER_PERCENT_UPPER";

   /**
    * Constant for field "TRANSFORMATION_WIZ_UPDATE"
    */
   public static final String TRANSFORMATION_WIZ_UPDATE =
                    "TRANSFORMATION_WIZ_UPDATE";

   /**
    * Constant for field "DATEPICKER_AM"
    */
   public static final String DATEPICKER_AM =
                    "DATEPICKER_AM";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_DUPLICATE_NAME"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_DUPLICATE_NAME =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_DUPLICATE_NAME";

   /**
    * Constant for field "TOP_N_OTHER"
    */
   public static final String TOP_N_OTHER =
                    "TOP_N_OTHER";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_TITLE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_TITLE =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_TITLE";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_OTHER_DEFAULT"
    */
   public static final String CUSTOM_BINNING_PANEL_OTHER_DEFAULT =
                    "CUSTOM_BINNING_PANEL_OTHER_DEFAULT";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_FAILURE_MSG"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_FAILURE_MSG =
                    "APPLY_TRANSFORMATION_WIZARD_FAILURE_MSG";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER =
                    "TRANSFORMATION_TYPE_OUTLIER";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_BIN_VALUES_TABLE"
    */
   public static final String CUSTOM_BINNING_PANEL_BIN_VALUES_TABLE =
                    "CUSTOM_BINNING_PANEL_BIN_VALUES_TABLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_TOOLTIP"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT_TOOLTIP =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_TOOLTIP";

   /**
    * Constant for field "DATEPICKER_LABEL"
    */
   public static final String DATEPICKER_LABEL =
                    "DATEPICKER_LABEL";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_OTHER"
    */
   public static final String CUSTOM_BINNING_PANEL_OTHER =
                    "CUSTOM_BINNING_PANEL_OTHER";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_TITLE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_TITLE =
                    "ADD_TRANSFORMATION_DIALOG_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_SOURCE_COLUMN"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_SOURCE_COLUMN =
                    "ADD_TRANSFORMATION_DIALOG_SOURCE_COLUMN";

   /**
    * Constant for field "OUTLIER_PERCENT_ERROR"
    */
   public static final String OUTLIER_PERCENT_ERROR =
                    "OUTLIER_PERCENT_ERROR";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_LABELS_NUMBER"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_LABELS_NUMBER =
                    "ADD_TRANSFORMATION_DIALOG_BIN_LABELS_NUMBER";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP_WITH_TIME_ZONE"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP_WITH_TIME_ZONE =
                    "TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP_WITH_TIME_ZONE";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BIN_TITLE"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BIN_TITLE =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BIN_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_TAB_HISTOGRAM"
    */
   public static final String ADD_TRANSFORMATION_TAB_HISTOGRAM =
                    "ADD_TRANSFORMATION_TAB_HISTOGRAM";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_STATUS"
    */
   public static final String CUSTOM_BINNING_PANEL_STATUS =
                    "CUSTOM_BINNING_PANEL_STATUS";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_NAME"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_NAME =
                    "APPLY_TRANSFORMATION_WIZARD_NAME";

   /**
    * Constant for field "TOOLTIP_ADD_BIN_ASSIGNMENT"
    */
   public static final String TOOLTIP_ADD_BIN_ASSIGNMENT =
                    "TOOLTIP_ADD_BIN_ASSIGNMENT";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_HEADER"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_HEADER =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_HEADER";

   /**
    * Constant for field "STATISTIC_TAB_COLUMN_STATISTICS_TITLE"
    */
   public static final String STATISTIC_TAB_COLUMN_STATISTICS_TITLE =
                    "STATISTIC_TAB_COLUMN_STATISTICS_TITLE";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_STEP_TWO"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_STEP_TWO =
                    "APPLY_TRANSFORMATION_WIZARD_STEP_TWO";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_CATEGORICAL"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_CATEGORICAL =
                    "TRANSFORMATION_TYPE_CUSTOM_CATEGORICAL";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_EQW_RANGE"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_EQW_RANGE =
                    "TRANSFORMATION_TYPE_BINNING_EQW_RANGE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP =
                    "TRANSFORMATION_TYPE_CUSTOM_TIMESTAMP";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_MISS_VALUE_INVALID"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_MISS_VALUE_INVALID =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_MISS_VALUE_INVALID";

   /**
    * Constant for field "OUTLIER_VALUE_LOWER"
    */
   public static final String OUTLIER_VALUE_LOWER =
                    "OUTLIER_VALUE_LOWER";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORM"
    */
   public static final String TRANSFORMATION_TYPE_NORM =
                    "TRANSFORMATION_TYPE_NORM";

   /**
    * Constant for field "XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE"
    */
   public static final String XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE =
                    "XFROM_NODE_PROPERTIES_DIALOG_FAILURE_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_BIN_COUNT_INVALID"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_BIN_COUNT_INVALID =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_BIN_COUNT_INVALID";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE =
                    "TRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE";

   /**
    * Constant for field "REFRESH_TRANSFORMATION_DIALOG_INFO_TITLE"
    */
   public static final String REFRESH_TRANSFORMATION_DIALOG_INFO_TITLE =
                    "REFRESH_TRANSFORMATION_DIALOG_INFO_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_AUTO"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_AUTO =
                    "ADD_TRANSFORMATION_DIALOG_AUTO";

   /**
    * Constant for field "OUTLIER_COMMON_NULLS"
    */
   public static final String OUTLIER_COMMON_NULLS =
                    "OUTLIER_COMMON_NULLS";

   /**
    * Constant for field "MAIN_TRANSFORMATION_DIALOG_REFRESH_STATS"
    */
   public static final String MAIN_TRANSFORMATION_DIALOG_REFRESH_STATS =
                    "MAIN_TRANSFORMATION_DIALOG_REFRESH_STATS";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_LABELS_RANGE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_LABELS_RANGE =
                    "ADD_TRANSFORMATION_DIALOG_BIN_LABELS_RANGE";

   /**
    * Constant for field "XFROM_NODE_PROPERTIES_DIALOG_FAILURE_MSG"
    */
   public static final String XFROM_NODE_PROPERTIES_DIALOG_FAILURE_MSG =
                    "XFROM_NODE_PROPERTIES_DIALOG_FAILURE_MSG";

   /**
    * Constant for field "OUTLIER_STD_DEV_LOWER"
    */
   public static final String OUTLIER_STD_DEV_LOWER =
                    "OUTLIER_STD_DEV_LOWER";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_PERCENT_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_PERCENT_ABBR =
                    "TRANSFORMATION_TYPE_OUTLIER_PERCENT_ABBR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_BINS"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_BINS =
                    "TRANSFORMATION_TYPE_BINNING_BINS";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_MANUAL_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_MANUAL_ABBR =
                    "TRANSFORMATION_TYPE_NORMALIZATION_MANUAL_ABBR";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BINS"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BINS =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_BINS";

   /**
    * Constant for field "INIT_WIZARD_MSG"
    */
   public static final String INIT_WIZARD_MSG =
                    "INIT_WIZARD_MSG";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_TRANSFORMS"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_TRANSFORMS =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_ONE_TRANSFORMS";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MED"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MED =
                    "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MED";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX =
                    "TRANSFORMATION_TYPE_NORMALIZATION_MIN_MAX";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_STATS"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_STATS =
                    "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_STATS";

   /**
    * Constant for field "TOOLTIP_REMOVE_BIN_DEFINITION"
    */
   public static final String TOOLTIP_REMOVE_BIN_DEFINITION =
                    "TOOLTIP_REMOVE_BIN_DEFINITION";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_ST_DEV"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_ST_DEV =
                    "TRANSFORMATION_TYPE_OUTLIER_ST_DEV";

   /**
    * Constant for field "TRANSFORMATION_ERROR_ATTRIBUTE_TOOLONG"
    */
   public static final String TRANSFORMATION_ERROR_ATTRIBUTE_TOOLONG =
                    "TRANSFORMATION_ERROR_ATTRIBUTE_TOOLONG";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_XFORMED_SELECTED_COLUMNS"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_XFORMED_SELECTED_COLUMNS =
                    "ADD_TRANSFORMATION_DIALOG_XFORMED_SELECTED_COLUMNS";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_MISS_INVALID_DATE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_MISS_INVALID_DATE =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_MISS_INVALID_DATE";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_NO_LOWER_BOUND"
    */
   public static final String CUSTOM_BINNING_PANEL_NO_LOWER_BOUND =
                    "CUSTOM_BINNING_PANEL_NO_LOWER_BOUND";

   /**
    * Constant for field "REFRESHING_STATISTICS_ABORTED"
    */
   public static final String REFRESHING_STATISTICS_ABORTED =
                    "REFRESHING_STATISTICS_ABORTED";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_QUANTILE"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_QUANTILE =
                    "TRANSFORMATION_TYPE_BINNING_QUANTILE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_TS_TZ"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_TS_TZ =
                    "TRANSFORMATION_TYPE_BINNING_TS_TZ";

   /**
    * Constant for field "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_FAILED"
    */
   public static final String TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_FAILED =
                    "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_FAILED";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE =
                    "TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_NUMERRICAL"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_NUMERRICAL =
                    "TRANSFORMATION_TYPE_CUSTOM_NUMERRICAL";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_GENERATE_STATS"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_GENERATE_STATS =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_GENERATE_STATS";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_TITLE"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_TITLE =
                    "APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_TITLE";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_EQW_NUMBER"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_EQW_NUMBER =
                    "TRANSFORMATION_TYPE_BINNING_EQW_NUMBER";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM_EXPRESSION"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM_EXPRESSION =
                    "TRANSFORMATION_TYPE_CUSTOM_EXPRESSION";

   /**
    * Constant for field "STATISTIC_TAB_COLUMN_SRC_COLUMN"
    */
   public static final String STATISTIC_TAB_COLUMN_SRC_COLUMN =
                    "STATISTIC_TAB_COLUMN_SRC_COLUMN";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_AUTO";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_MISSING_VALUES =
                    "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_OUTPUT_COLUMN"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_OUTPUT_COLUMN =
                    "ADD_TRANSFORMATION_DIALOG_OUTPUT_COLUMN";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_VALUE_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_VALUE_ABBR =
                    "TRANSFORMATION_TYPE_OUTLIER_VALUE_ABBR";

   /**
    * Constant for field "DIALOG_TITLE"
    */
   public static final String DIALOG_TITLE =
                    "DIALOG_TITLE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_LABLES_TOOLTIP"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_LABLES_TOOLTIP =
                    "ADD_TRANSFORMATION_DIALOG_BIN_LABLES_TOOLTIP";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_DIALOG_NO_ASSIGNMENT"
    */
   public static final String CUSTOM_TRANSFORMATION_DIALOG_NO_ASSIGNMENT =
                    "CUSTOM_TRANSFORMATION_DIALOG_NO_ASSIGNMENT";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_MESSAGE"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_MESSAGE =
                    "APPLY_TRANSFORMATION_WIZARD_FILTER_ERROR_MESSAGE";

   /**
    * Constant for field "TRANSFORM_NULL_VALUE"
    */
   public static final String TRANSFORM_NULL_VALUE =
                    "TRANSFORM_NULL_VALUE";

   /**
    * Constant for field "ADD_TRANSFORMATION_PRE_RUN_2"
    */
   public static final String ADD_TRANSFORMATION_PRE_RUN_2 =
                    "ADD_TRANSFORMATION_PRE_RUN_2";

   /**
    * Constant for field "NORMALIZATION_SHIFT"
    */
   public static final String NORMALIZATION_SHIFT =
                    "NORMALIZATION_SHIFT";

   /**
    * Constant for field "ADD_TRANSFORMATION_PRE_RUN_1"
    */
   public static final String ADD_TRANSFORMATION_PRE_RUN_1 =
                    "ADD_TRANSFORMATION_PRE_RUN_1";

   /**
    * Constant for field "TRANSFORMATION_WIZ_XFORMS_PAGE_VALIDATION_MESSAGE"
    */
   public static final String TRANSFORMATION_WIZ_XFORMS_PAGE_VALIDATION_MESSAGE =
                    "TRANSFORMATION_WIZ_XFORMS_PAGE_VALIDATION_MESSAGE";

   /**
    * Constant for field "CUSTOM_VALIDATE_BUTTON"
    */
   public static final String CUSTOM_VALIDATE_BUTTON =
                    "CUSTOM_VALIDATE_BUTTON";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES =
                    "TRANSFORMATION_TYPE_MISS_VALUES";

   /**
    * Constant for field "OUTLIER_MULTIPLE_ERROR"
    */
   public static final String OUTLIER_MULTIPLE_ERROR =
                    "OUTLIER_MULTIPLE_ERROR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_PERCENT"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_PERCENT =
                    "TRANSFORMATION_TYPE_OUTLIER_PERCENT";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_NUMERICAL"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_NUMERICAL =
                    "TRANSFORMATION_TYPE_MISS_VALUES_NUMERICAL";

   /**
    * Constant for field "OUTLIER_STD_DEV_MULTIPLES"
    */
   public static final String OUTLIER_STD_DEV_MULTIPLES =
                    "OUTLIER_STD_DEV_MULTIPLES";

   /**
    * Constant for field "ADD_TRANSFORMATION_TAB_STATISTICS"
    */
   public static final String ADD_TRANSFORMATION_TAB_STATISTICS =
                    "ADD_TRANSFORMATION_TAB_STATISTICS";

   /**
    * Constant for field "OUTLIER_VALUE_UPPER"
    */
   public static final String OUTLIER_VALUE_UPPER =
                    "OUTLIER_VALUE_UPPER";

   /**
    * Constant for field "TOOLTIP_ADD_CUSTOM_XFORM"
    */
   public static final String TOOLTIP_ADD_CUSTOM_XFORM =
                    "TOOLTIP_ADD_CUSTOM_XFORM";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_NO_BINS"
    */
   public static final String CUSTOM_BINNING_PANEL_NO_BINS =
                    "CUSTOM_BINNING_PANEL_NO_BINS";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE_ABBR =
                    "TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE_ABBR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_AUTO"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_AUTO =
                    "TRANSFORMATION_TYPE_BINNING_AUTO";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_MANUAL"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_MANUAL =
                    "TRANSFORMATION_TYPE_NORMALIZATION_MANUAL";

   /**
    * Constant for field "ADD_TRANSFROM_TRANSACTION_NAME"
    */
   public static final String ADD_TRANSFROM_TRANSACTION_NAME =
                    "ADD_TRANSFROM_TRANSACTION_NAME";

   /**
    * Constant for field "ADD_TRANSFORMATION_MULTIPLE_ITEMS_SELECTED"
    */
   public static final String ADD_TRANSFORMATION_MULTIPLE_ITEMS_SELECTED =
                    "ADD_TRANSFORMATION_MULTIPLE_ITEMS_SELECTED";

   /**
    * Constant for field "OUTLIER_PERCENT_MISSING_ERROR"
    */
   public static final String OUTLIER_PERCENT_MISSING_ERROR =
                    "OUTLIER_PERCENT_MISSING_ERROR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_VALUE"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_VALUE =
                    "TRANSFORMATION_TYPE_OUTLIER_VALUE";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_STEP_ONE"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_STEP_ONE =
                    "APPLY_TRANSFORMATION_WIZARD_STEP_ONE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT";

   /**
    * Constant for field "OUTLIER_STD_DEV_UPPER"
    */
   public static final String OUTLIER_STD_DEV_UPPER =
                    "OUTLIER_STD_DEV_UPPER";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_COUNT"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_COUNT =
                    "ADD_TRANSFORMATION_DIALOG_COUNT";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL_TOOLTIP"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL_TOOLTIP =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL_TOOLTIP";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ORIGINAL_COLUMN"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ORIGINAL_COLUMN =
                    "ADD_TRANSFORMATION_DIALOG_ORIGINAL_COLUMN";

   /**
    * Constant for field "OUTLIER_VALUE_MISSING_ERROR"
    */
   public static final String OUTLIER_VALUE_MISSING_ERROR =
                    "OUTLIER_VALUE_MISSING_ERROR";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_STATS"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_STATS =
                    "TRANSFORMATION_TYPE_MISS_VALUES_STATS";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_DIALOG_OUT_OF_BOUNDS_BOUNDS"
    */
   public static final String CUSTOM_TRANSFORMATION_DIALOG_OUT_OF_BOUNDS_BOUNDS =
                    "CUSTOM_TRANSFORMATION_DIALOG_OUT_OF_BOUNDS_BOUNDS";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT_REVERT"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT_REVERT =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_EDIT_REVERT";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MAX"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MAX =
                    "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MAX";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_FAILURE_TITLE"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_FAILURE_TITLE =
                    "APPLY_TRANSFORMATION_WIZARD_FAILURE_TITLE";

   /**
    * Constant for field "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE"
    */
   public static final String TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE =
                    "TRANSFORMATION_WIZ_COLUMNS_PAGE_VALIDATION_MESSAGE";

   /**
    * Constant for field "OUTLIER_VALUE_ERROR"
    */
   public static final String OUTLIER_VALUE_ERROR =
                    "OUTLIER_VALUE_ERROR";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_BIN_NAMES"
    */
   public static final String CUSTOM_BINNING_PANEL_BIN_NAMES =
                    "CUSTOM_BINNING_PANEL_BIN_NAMES";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ERROR_DUPLICATE_NAME"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ERROR_DUPLICATE_NAME =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ERROR_DUPLICATE_NAME";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN =
                    "TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_DIALOG_ERROR_TITLE"
    */
   public static final String CUSTOM_TRANSFORMATION_DIALOG_ERROR_TITLE =
                    "CUSTOM_TRANSFORMATION_DIALOG_ERROR_TITLE";

   /**
    * Constant for field "MAIN_TRANSFORMATION_DIALOG_SHOW_STATS"
    */
   public static final String MAIN_TRANSFORMATION_DIALOG_SHOW_STATS =
                    "MAIN_TRANSFORMATION_DIALOG_SHOW_STATS";

   /**
    * Constant for field "EXISTING_COLUMN_TRANSFORMED_COLUMN"
    */
   public static final String EXISTING_COLUMN_TRANSFORMED_COLUMN =
                    "EXISTING_COLUMN_TRANSFORMED_COLUMN";

   /**
    * Constant for field "TOOLTIP_EXCLUDE_BIN_DEFINITION"
    */
   public static final String TOOLTIP_EXCLUDE_BIN_DEFINITION =
                    "TOOLTIP_EXCLUDE_BIN_DEFINITION";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_UPDATE_WHEN_FINISHED"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_UPDATE_WHEN_FINISHED =
                    "ADD_TRANSFORMATION_DIALOG_UPDATE_WHEN_FINISHED";

   /**
    * Constant for field "TOOLTIP_ADD_BIN_DEFINITION"
    */
   public static final String TOOLTIP_ADD_BIN_DEFINITION =
                    "TOOLTIP_ADD_BIN_DEFINITION";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING_EQW_DATE"
    */
   public static final String TRANSFORMATION_TYPE_BINNING_EQW_DATE =
                    "TRANSFORMATION_TYPE_BINNING_EQW_DATE";

   /**
    * Constant for field "OUTLIER_COMMON_EDGE_VALUES"
    */
   public static final String OUTLIER_COMMON_EDGE_VALUES =
                    "OUTLIER_COMMON_EDGE_VALUES";

   /**
    * Constant for field "NORMALIZATION_VALUE_MIN_MAX_ERROR"
    */
   public static final String NORMALIZATION_VALUE_MIN_MAX_ERROR =
                    "NORMALIZATION_VALUE_MIN_MAX_ERROR";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL =
                    "ADD_TRANSFORMATION_DIALOG_BIN_COUNT_MANUAL";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_INCOMPATIBLE_COLUMNS"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_INCOMPATIBLE_COLUMNS =
                    "ADD_TRANSFORMATION_DIALOG_INCOMPATIBLE_COLUMNS";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BINNING_TYPE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BINNING_TYPE =
                    "ADD_TRANSFORMATION_DIALOG_BINNING_TYPE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ORIGINAL_SELECTED_COLUMNS"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ORIGINAL_SELECTED_COLUMNS =
                    "ADD_TRANSFORMATION_DIALOG_ORIGINAL_SELECTED_COLUMNS";

   /**
    * Constant for field "TRANSFORMATION_TYPE_BINNING"
    */
   public static final String TRANSFORMATION_TYPE_BINNING =
                    "TRANSFORMATION_TYPE_BINNING";

   /**
    * Constant for field "TRANSFORMATION_TYPE_EXISTNG_COLUMN"
    */
   public static final String TRANSFORMATION_TYPE_EXISTNG_COLUMN =
                    "TRANSFORMATION_TYPE_EXISTNG_COLUMN";

   /**
    * Constant for field "TRANSFORMATION_TYPE_MISS_VALUES_DATE"
    */
   public static final String TRANSFORMATION_TYPE_MISS_VALUES_DATE =
                    "TRANSFORMATION_TYPE_MISS_VALUES_DATE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_VALUE"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_VALUE =
                    "ADD_TRANSFORMATION_DIALOG_MISSING_VALUES_VALUE";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_TITLE"
    */
   public static final String CUSTOM_TRANSFORMATION_TITLE =
                    "CUSTOM_TRANSFORMATION_TITLE";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_AVAILABLE_VALUES"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_AVAILABLE_VALUES =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_AVAILABLE_VALUES";

   /**
    * Constant for field "NORMALIZATION_TYPE"
    */
   public static final String NORMALIZATION_TYPE =
                    "NORMALIZATION_TYPE";

   /**
    * Constant for field "STATISTIC_TAB_COLUMN_NEW_COLUMN"
    */
   public static final String STATISTIC_TAB_COLUMN_NEW_COLUMN =
                    "STATISTIC_TAB_COLUMN_NEW_COLUMN";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_VALIDATION_SUCCESS"
    */
   public static final String CUSTOM_TRANSFORMATION_VALIDATION_SUCCESS =
                    "CUSTOM_TRANSFORMATION_VALIDATION_SUCCESS";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_BIN_VALUES"
    */
   public static final String CUSTOM_BINNING_PANEL_BIN_VALUES =
                    "CUSTOM_BINNING_PANEL_BIN_VALUES";

   /**
    * Constant for field "TRANSFORMATION_TYPE_OUTLIER_ST_DEV_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_OUTLIER_ST_DEV_ABBR =
                    "TRANSFORMATION_TYPE_OUTLIER_ST_DEV_ABBR";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_END"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_END =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_DEFAUT_BIN_NAME_TEMPLATE_END";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE_ABBR"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE_ABBR =
                    "TRANSFORMATION_TYPE_NORMALIZATION_LINEAR_SCALE_ABBR";

   /**
    * Constant for field "STATISTIC_TAB_COLUMN_STATISTICS"
    */
   public static final String STATISTIC_TAB_COLUMN_STATISTICS =
                    "STATISTIC_TAB_COLUMN_STATISTICS";

   /**
    * Constant for field "ADD_TRANSFORMATION_LOADING"
    */
   public static final String ADD_TRANSFORMATION_LOADING =
                    "ADD_TRANSFORMATION_LOADING";

   /**
    * Constant for field "REFRESH_TRANSFORMATION_DIALOG_ERROR_TITLE"
    */
   public static final String REFRESH_TRANSFORMATION_DIALOG_ERROR_TITLE =
                    "REFRESH_TRANSFORMATION_DIALOG_ERROR_TITLE";

   /**
    * Constant for field "OUTLIER_MAIN_TYPE"
    */
   public static final String OUTLIER_MAIN_TYPE =
                    "OUTLIER_MAIN_TYPE";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_OTHER_MISSING"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_OTHER_MISSING =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_OTHER_MISSING";

   /**
    * Constant for field "TRANSFORMATION_TYPE_CUSTOM"
    */
   public static final String TRANSFORMATION_TYPE_CUSTOM =
                    "TRANSFORMATION_TYPE_CUSTOM";

   /**
    * Constant for field "OUTLIER_PERCENT_LOWER"
    */
   public static final String OUTLIER_PERCENT_LOWER =
                    "OUTLIER_PERCENT_LOWER";

   /**
    * Constant for field "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ASSIGNMENTS"
    */
   public static final String CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ASSIGNMENTS =
                    "CUSTOM_TRANSFORMATION_CATEGORIC_EDIT_ASSIGNMENTS";

   /**
    * Constant for field "DATEPICKER_TIME_ZONE"
    */
   public static final String DATEPICKER_TIME_ZONE =
                    "DATEPICKER_TIME_ZONE";

   /**
    * Constant for field "DATEPICKER_PM"
    */
   public static final String DATEPICKER_PM =
                    "DATEPICKER_PM";

   /**
    * Constant for field "TRANSFORMATION_NODE_WIZARD_CREATE_XFORM_TOOLTIP"
    */
   public static final String TRANSFORMATION_NODE_WIZARD_CREATE_XFORM_TOOLTIP =
                    "TRANSFORMATION_NODE_WIZARD_CREATE_XFORM_TOOLTIP";

   /**
    * Constant for field "REFRESHING_STATISTICS"
    */
   public static final String REFRESHING_STATISTICS =
                    "REFRESHING_STATISTICS";

   /**
    * Constant for field "TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE"
    */
   public static final String TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE =
                    "TRANSFORMATION_TYPE_NORMALIZATION_Z_SCORE";

   /**
    * Constant for field "TOOLTIP_INCLUDE_BIN_DEFINITION"
    */
   public static final String TOOLTIP_INCLUDE_BIN_DEFINITION =
                    "TOOLTIP_INCLUDE_BIN_DEFINITION";

   /**
    * Constant for field "NORMALIZATION_VALUE_MISSING_ERROR"
    */
   public static final String NORMALIZATION_VALUE_MISSING_ERROR =
                    "NORMALIZATION_VALUE_MISSING_ERROR";

   /**
    * Constant for field "CUSTOM_BINNING_PANEL_STATUS_LOADING"
    */
   public static final String CUSTOM_BINNING_PANEL_STATUS_LOADING =
                    "CUSTOM_BINNING_PANEL_STATUS_LOADING";

   /**
    * Constant for field "XFROM_NODE_PROPERTIES_TRANSACTION_NAME"
    */
   public static final String XFROM_NODE_PROPERTIES_TRANSACTION_NAME =
                    "XFROM_NODE_PROPERTIES_TRANSACTION_NAME";

   /**
    * Constant for field "ADD_TRANSFORMATION_NO_DATA"
    */
   public static final String ADD_TRANSFORMATION_NO_DATA =
                    "ADD_TRANSFORMATION_NO_DATA";

   /**
    * Constant for field "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_ADD"
    */
   public static final String APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_ADD =
                    "APPLY_TRANSFORMATION_WIZARD_PAGE_TWO_HEADER_ADD";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_BIN_LABLES"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_BIN_LABLES =
                    "ADD_TRANSFORMATION_DIALOG_BIN_LABLES";

   /**
    * Constant for field "ADD_TRANSFORMATION_DIALOG_ERROR_MSG"
    */
   public static final String ADD_TRANSFORMATION_DIALOG_ERROR_MSG =
                    "ADD_TRANSFORMATION_DIALOG_ERROR_MSG";

   /**
    * Returns the associations of the locale-sensitive resources.
    */
   public Object[][] getContents() {
      // ListResourceBundle calls this method when it builds its lookup map, and this override
      // returns the static contents array itself on each call rather than a copy. The map is built
      // once per bundle object, so later changes to the array's elements do not reach lookups
      // already served by a loaded bundle. The override is needed because getContents is abstract
      // in ListResourceBundle.
      return contents;
   }
}

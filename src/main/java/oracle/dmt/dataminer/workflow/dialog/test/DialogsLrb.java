/*
 * Supplies the English text of the Tune settings dialog as a list resource bundle: contents pairs
 * each key with its text, and the String constants repeat those keys so callers can pass them to
 * get or res. getBundle loads the bundle by this class's full name on first use and caches it, and
 * get and res both return getString for a key. Several keys come in pairs, a plain form and one
 * with the .ada suffix, and both forms are ordinary entries.
 */
package oracle.dmt.dataminer.workflow.dialog.test;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DialogsLrb extends ListResourceBundle
{
  /**
   * Null until the first getBundle call, then reused for the life of the class.
   */
  private static ResourceBundle  instance;
  /**
   * Each row is a key followed by its text, and lookup does not depend on row order. A null key or
   * value makes ListResourceBundle throw NullPointerException when it first builds its table, and
   * a repeated key keeps only one of its texts.
   */
  static final Object[][] contents =
  {
   {"TUNE_DIALOG_TITLE",                        "Tune Settings"}
  ,{"TUNE_COMMON_CLEAR",                        "&Reset"}
  ,{"TUNE_TAB_ROC",                             "ROC"}   
  ,{"TUNE_COMMON_PERFORMANCE_MATRIX.ada",       "Performance matrix for selected criteria"}
  ,{"TUNE_DIALOG_DESCRIPTION",                  "Display Tune Settings"}
  ,{"TUNE_COMMON_METHOD.ada",                   "Tuning Method"}
  ,{"TUNE_COMMON_TARGET.ada",                   "Target value selected for tuning"}
  ,{"TUNE_COMMON_CRITERIA",                     "Criteria:"}
  ,{"TUNE_APPLY_TUNNING_INFO",                  "The Tune button in the right panel must be used to apply the desired tuning settings.  Exit the Tune Settings dialog?"}
  ,{"TUNE_COMMON_DERIVED_COST_MATRIX",          "Derived Cost Matrix:"} 
  ,{"TUNE_TAB_LIFT",                            "Lift"} 
  ,{"TUNE_FAILURE_MESG",                        "Unexpected error occured when Tune settings. Review detail section for more information."}
  ,{"TUNE_COMMON_DERIVED_COST_MATRIX.ada",      "Derived tuning cost matrix for the selected model"}
  ,{"TUNE_COMMON_PROFIT.ada",                   "Profit used for tuning"}
  ,{"TUNE_COMMON_CRITERIA.ada",                 "Criteria used for tuning"}
  ,{"TUNE_COMMON_THRESHOLD",                    "Threshold:"} 
  ,{"TUNE_COMMON_OPTION.ada",                   "Tuning Option"}
  ,{"TUNE_COMMON_TUNE",                         "&Tune"}
  ,{"TUNE_FAILURE_TITLE",                       "Failure Displaying Tune settings"}
  ,{"TUNE_COMMON_TUNE_SETTINGS",                "Tuning Settings"}
  ,{"BENEFIT_DETAIL_DIALOG",                    "Benefit Weights Dialog"}
  ,{"TUNE_COMMON_OPTION",                       "Option:"} 
  ,{"TUNE_COMMON_PERFORMANCE_MATRIX",           "Performance Matrix:"}
  ,{"TUNE_TAB_PROFIT",                          "Profit"} 
  ,{"TUNE_TAB_COST",                            "Cost"} 
  ,{"TUNE_COMMON_DEFAULT.ada",                  "Use Build level cost benefit option"}
  ,{"TUNE_COMMON_DEFAULT",                      "&Default"}
  ,{"TUNE_COMMON_THRESHOLD.ada",                "Threshold used for tuning"}
  ,{"COST_DETAIL_DIALOG",                       "Cost Matrix Dialog"}
  ,{"TUNE_TAB_BENEFIT",                         "Benefit"} 
  ,{"TUNE_COMMON_CLEAR.ada",                    "Remove cost matrix from the selected model"}
  ,{"TUNE_COMMON_PROFIT",                       "Profit:"} 
  ,{"TUNE_COMMON_METHOD",                       "Method:"} 
  ,{"TUNE_OPTION_NONE",                         "Automatic"} 
  ,{"TUNE_COMMON_TUNE.ada"                   ,  "Tune the selected model using specified cost matrix"}
  ,{"TUNE_COMMON_TARGET",                       "Target Value:"} 
  ,{"TUNE_COMMON_PERF_MATRIX_HINT"           ,  "Rows: Actual; Columns: Predicted"} 
  ,{"BENEFIT_DETAIL_TARGET",                    "Target Value"}
  ,{"BENEFIT_DETAIL_WEIGHT",                    "Benefit"}
};
      
  
  
  /**
   * Each constant must match a key in contents exactly, including any .ada suffix, or get throws
   * MissingResourceException at lookup time.
   */
  public static final String TUNE_DIALOG_TITLE = "TUNE_DIALOG_TITLE";
  public static final String TUNE_COMMON_CLEAR = "TUNE_COMMON_CLEAR";
  public static final String TUNE_TAB_ROC = "TUNE_TAB_ROC";
  public static final String TUNE_COMMON_PERFORMANCE_MATRIX_ADA = "TUNE_COMMON_PERFORMANCE_MATRIX.ada";
  public static final String TUNE_DIALOG_DESCRIPTION = "TUNE_DIALOG_DESCRIPTION";
  public static final String TUNE_COMMON_METHOD_ADA = "TUNE_COMMON_METHOD.ada";
  public static final String TUNE_COMMON_TARGET_ADA = "TUNE_COMMON_TARGET.ada";
  public static final String TUNE_COMMON_CRITERIA = "TUNE_COMMON_CRITERIA";
  public static final String TUNE_APPLY_TUNNING_INFO = "TUNE_APPLY_TUNNING_INFO";
  public static final String TUNE_COMMON_DERIVED_COST_MATRIX = "TUNE_COMMON_DERIVED_COST_MATRIX";
  public static final String TUNE_TAB_LIFT = "TUNE_TAB_LIFT";
  public static final String TUNE_FAILURE_MESG = "TUNE_FAILURE_MESG";
  public static final String TUNE_COMMON_DERIVED_COST_MATRIX_ADA = "TUNE_COMMON_DERIVED_COST_MATRIX.ada";
  public static final String TUNE_COMMON_PROFIT_ADA = "TUNE_COMMON_PROFIT.ada";
  public static final String TUNE_COMMON_CRITERIA_ADA = "TUNE_COMMON_CRITERIA.ada";
  public static final String TUNE_COMMON_THRESHOLD = "TUNE_COMMON_THRESHOLD";
  public static final String TUNE_COMMON_OPTION_ADA = "TUNE_COMMON_OPTION.ada";
  public static final String TUNE_COMMON_TUNE = "TUNE_COMMON_TUNE";
  public static final String TUNE_FAILURE_TITLE = "TUNE_FAILURE_TITLE";
  public static final String TUNE_COMMON_TUNE_SETTINGS = "TUNE_COMMON_TUNE_SETTINGS";
  public static final String BENEFIT_DETAIL_DIALOG = "BENEFIT_DETAIL_DIALOG";
  public static final String TUNE_COMMON_OPTION = "TUNE_COMMON_OPTION";
  public static final String TUNE_COMMON_PERFORMANCE_MATRIX = "TUNE_COMMON_PERFORMANCE_MATRIX";
  public static final String TUNE_TAB_PROFIT = "TUNE_TAB_PROFIT";
  public static final String TUNE_TAB_COST = "TUNE_TAB_COST";
  public static final String TUNE_COMMON_DEFAULT_ADA = "TUNE_COMMON_DEFAULT.ada";
  public static final String TUNE_COMMON_DEFAULT = "TUNE_COMMON_DEFAULT";
  public static final String TUNE_COMMON_THRESHOLD_ADA = "TUNE_COMMON_THRESHOLD.ada";
  public static final String COST_DETAIL_DIALOG = "COST_DETAIL_DIALOG";
  public static final String TUNE_TAB_BENEFIT = "TUNE_TAB_BENEFIT";
  public static final String TUNE_COMMON_CLEAR_ADA = "TUNE_COMMON_CLEAR.ada";
  public static final String TUNE_COMMON_PROFIT = "TUNE_COMMON_PROFIT";
  public static final String TUNE_COMMON_METHOD = "TUNE_COMMON_METHOD";
  public static final String TUNE_OPTION_NONE = "TUNE_OPTION_NONE";
  public static final String TUNE_COMMON_TUNE_ADA = "TUNE_COMMON_TUNE.ada";
  public static final String TUNE_COMMON_TARGET = "TUNE_COMMON_TARGET";
  public static final String TUNE_COMMON_PERF_MATRIX_HINT = "TUNE_COMMON_PERF_MATRIX_HINT";
  public static final String BENEFIT_DETAIL_TARGET = "BENEFIT_DETAIL_TARGET";
  public static final String BENEFIT_DETAIL_WEIGHT = "BENEFIT_DETAIL_WEIGHT";

  
  
  /**
   * The bundle is loaded for the default locale at the first call; later locale changes are
   * ignored because the cached instance is returned from then on.
   */
  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {              
      instance = ResourceBundle.getBundle("oracle.dmt.dataminer.workflow.dialog.test.DialogsLrb");
    }
    return (instance);
  }  
  /**
   * Fails with MissingResourceException when the key is not found, and with NullPointerException
   * for a null key.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  } 
  /**
   * Same result as get; it only passes the key through.
   */
  public static String res(String key)
  {
    return  get(key);
  }  

  /**
   * ListResourceBundle calls this once to build its lookup table, and it receives the shared
   * static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}

/*
 * Provides the text and image paths for displaying model results through Java's resource-bundle
 * mechanism. The class is itself a ListResourceBundle whose contents array pairs each key with its
 * text, and a long run of String constants repeats those keys so callers can name a field instead
 * of typing a literal. Callers use the static get or res methods, which load a bundle once through
 * ResourceBundle.getBundle, keep it in a static field and answer every later lookup from that
 * object. No setup call is needed: the first lookup triggers loading, and a key found in no bundle
 * of the lookup chain ends in a MissingResourceException.
 */
package oracle.dmt.dataminer.tviewer;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the runtime builds its key table straight from the array returned
 * by getContents, with no properties file involved. Because the base name passed to
 * ResourceBundle.getBundle is this class's own name, this class serves as the base bundle of the
 * locale chain. Any locale-specific class on the classpath with that base name plus a locale
 * suffix would be searched before it for a matching locale.
 */
public class TestViewerLrb extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates class-based
   * bundles reflectively through a public no-argument constructor and fails to load the bundle
   * otherwise. Calling new directly also works but skips the cached instance, so lookups should go
   * through getBundle.
   */
  public TestViewerLrb()
  {
    // Only chains to the ListResourceBundle constructor. The key table is not built here but
    // later, when the first key is requested from this bundle.
    super();
  }

  /**
   * Holds the bundle after the first successful load and stays null until then. It is never
   * cleared or replaced, so the bundle picked for the default locale at that first call keeps
   * answering all later lookups, even if the default locale changes while the program runs.
   */
  private static ResourceBundle instance;

  /**
   * Loads and caches the bundle on first use; get and res both reach the bundle only through this
   * method. If loading throws MissingResourceException, nothing is assigned, instance stays null
   * and the next call tries to load again. The final modifier on a static method only stops a
   * subclass from hiding it.
   */
  public static final ResourceBundle getBundle()
  {
    // In the normal case this check means loading happens once. On every later call the cached
    // reference comes back without consulting ResourceBundle at all.
    if (instance == null)
    {
      // The base name has to equal the fully qualified name of this class, since that name is how
      // the runtime finds a class-based bundle. Moving or renaming the class without updating this
      // string makes the lookup fail with MissingResourceException. The one-argument overload uses
      // the JVM default locale and the calling class's loader.
      instance =
          ResourceBundle.getBundle("oracle.dmt.dataminer.tviewer.TestViewerLrb");
    }
    // Once loaded, the same object is returned on every call, so a caller may keep the reference
    // instead of asking again.
    return instance;
  }

  /**
   * Returns the text stored under key. For example get(PMATRIX) calls getBundle, which returns the
   * cached bundle, and getString finds the pair PMATRIX to Performance Matrix and returns that
   * text. Values come back exactly as stored, so get(STARTUP_COST) yields &Startup Cost with its
   * ampersand, and get(RESIDUAL_SELECTED_RESULT) still carries its %1 and %2 markers.
   */
  public static String get(String key)
  {
    // getString throws MissingResourceException when no bundle in the chain has the key,
    // NullPointerException for a null key, and ClassCastException if the stored value were not a
    // String. Every value in contents is a string literal, so from this class alone only the first
    // two can arise.
    return getBundle().getString(key);
  }

  /**
   * Second entry point with the same behaviour. It forwards to get, so it shares the same cache,
   * the same exceptions and the same returned text, and any change made to get applies here too.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * Implements the one abstract method of ListResourceBundle. The runtime calls it when it first
   * builds this bundle's key table, reading each inner array as a key at index 0 and a value at
   * index 1.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so whoever holds the result shares it
    // with the class. Once the runtime has copied the pairs into its own table, later changes to
    // the array elements no longer reach getString. A null key or value inside the array makes
    // that table-building step throw NullPointerException.
    return contents;
  }

  /**
   * Each inner array is one key and its text. Order has no effect on lookup because the pairs go
   * into a hash table, and if a key appeared twice the later pair would overwrite the earlier one
   * there. Many keys share a base name with .ada or .mnemonic suffixes, such as TARGET_VALUE,
   * TARGET_VALUE.ada and TARGET_VALUE.mnemonic, holding a label, a sentence and one letter.
   * Distinct keys may carry the same text, as TARGET and TARGET_ATTRIBUTE both do with Target, and
   * each can be edited on its own.
   */
  static final Object[][] contents = { { "PMATRIX", "Performance Matrix" },
                                       { "PERF_MAE_GRAPH_TITLE",
                                         "Mean Absolute Error" },
                                       { "PMATRIX_OVERALL_ACCURACY",
                                         "Overall Accuracy" },
                                       { "TREND_EDITOR_ICON",
                                         "res/images/trendchart_ena.png" },
                                       { "RESIDUAL_ACTUAL_VALUE", "Actual" },
                                       { "FALSE_NEGATIVE", "False Negative" },
                                       { "INCREMENTAL_COST.ada",
                                         "Incremental cost for the profit calculations" },
                                       { "PMATRIX_ROWS_COLS",
                                         "Rows=Actual, Columns=Predicted" },
                                       { "RESIDUAL_Y_AXIS.mnemonic", "Y" },
                                       { "AREA_UNDER_CURVE",
                                         "Area Under Curve" },
                                       { "QUANTILE_NUMBER", "Quantile Number" },
                                       { "TARGET_VALUE", "Target Value:" },

                                       { "OTHER_TARGETS", "Others" },
                                       { "PMATRIX_CORRECT_PREDICTED_COUNT",
                                         "Correct Predictions Count" },
                                       { "VALUE", "Value" },
                                       { "RESIDUAL_QUERY_BTN.mnemonic", "Q" },
                                       { "EDITOR_PANEL_MNEMONIC", "M" },
                                       { "CUSTOM_THRESHOLD_DIALOG_HEADER",
                                         "Specify a custom threshold operating point for all models" },
                                       { "PMATRIX_TARGET_VALUE_COL_NAME",
                                         "Value" },
                                       { "RESIDUAL_RESULT_COMPARE.ada",
                                         "Residual plot for comparison" },
                                       { "PROBABILITY_THRESHOLD",
                                         "Probability Threshold" },
                                       { "RESIDUAL_X_AXIS", "X Axis:" },
                                       { "TARGET_ATTRIBUTE", "Target" },
                                       { "TARGET", "Target" },
                                       { "TRUE_POSITIVE_RATE_VALUE.mnemonic",
                                         "T" },
                                       { "RESIDUAL_X_AXIS.ada",
                                         "Selection for X axis" },
                                       { "HIT_RATE.ada",
                                         "Select the threshold based on hit rate." },
                                       { "STARTUP_COST", "&Startup Cost" },
                                       { "GAIN_CUMULATIVE",
                                         "Gain Cumulative %" },
                                       { "BUDGET_LINE", "Budget Population%" },
                                       { "PMATRIX_PREDICTED", "(Predicted)" },
                                       { "HIT_RATE.mnemonic", "H" },
                                       { "FALSE_POSITIVE_RATE_VALUE",
                                         "False Positive Rate:" },
                                       { "PROB_THRESHOLD_VALUE.mnemonic", "P" },
                                       { "RESIDUAL_GRAPH_VIEW",
                                         "Graph View" },
                                       { "SELECTED_QUANTILE",
                                         "Selected &Quantile:" },
                                       { "PMATRIX_DISPLAY_DETAILS",
                                         "Show Detail" },
                                       { "ROOT_MEAN_SQRT_ERROR",
                                         "Root Mean Square Error" },
                                       { "PERF_AA_GRAPH_TITLE",
                                         "Average Accuracy (%)" },
                                       { "PROB_THRESHOLD_VALUE.ada",
                                         "Probability threshold value" },
                                       { "RESIDUAL_Y_AXIS.ada",
                                         "Selection for Y axis" },
                                       { "MAX_PROFIT_POPULATION",
                                         "Max Profit Population %" },
                                       { "RESIDUAL_SELECTED_RESULT",
                                         "Selected Result: %1 out of %2 Rows" },
                                       { "DISPLAY_OPTION", "Display:" },
                                       { "CREATION_DATE", "Creation Date" },
                                       { "MEAN_ABSOLUTE_ERROR",
                                         "Mean Absolute Error" },
                                       { "APPLY_COST_MATRIX_BTN.ada",
                                         "Apply cost matrix to the model for future test and apply operations" },
                                       { "FALSE_POSITIVE", "False Positive" },
                                       { "ROC_RESULT_SUMMARY_TABLE",
                                         "ROC result summary table" },
                                       { "ADD_REMOVE_BTN_ICON_DIS",
                                         "res/images/icon_compare.png" },
                                       { "APPLY_COST_MATRIX_BTN.mnemonic",
                                         "C" },
                                       { "APPLY_COST_MATRIX_CONFIRMATION",
                                         "Apply cost matrix to the model for future test and apply operations?" },
                                       { "IDEAL_LINE", "Ideal" },
                                       { "PMATRIX_PIVOT_BUTTON", "Pivot" },
                                       { "STARTUP_COST_VALID_RANGE",
                                         "Startup cost must be > 0" },
                                       { "PERF_PC_GRAPH_TITLE",
                                         "Predictive Confidence (%)" },
                                       { "PERF_OA_GRAPH_TITLE",
                                         "Overall Accuracy (%)" },
                                       { "TRUE_NEGATIVE", "True Negative" },
                                       { "PERFORMANCE_MATRIX_VALUE.mnemonic",
                                         "M" },
                                       { "FALSE_POS_FALSE_NEG.ada",
                                         "Select the threshold based on a specific ratio of false positive rate to false negative rate." },
                                       { "INCREMENTAL_COST_VALID_RANGE",
                                         "Incremental cost must be > 0" },
                                       { "OVERALL_ACCURACY_COL",
                                         "Overall Accuracy %" },
                                       { "DISPLAY_OPTION.ada",
                                         "List of display options for the lift results." },
                                       { "PROFIT_SETTINGS_BTN.mnemonic", "P" },
                                       { "ROC_CUSTOM_BTN",
                                         "Edit Custom Operating point..." },
                                       { "PERF_RMSE_GRAPH_TITLE",
                                         "Root Mean Square Error" },
                                       { "COST", "Cost" },
                                       { "RESIDUAL_Y_AXIS", "Y Axis:" },
                                       { "ROC_CUSTOM_BTN.ada",
                                         "Select a custom threshold operating point for all models" },
                                       { "CUMULATIVE_LIFT",
                                         "Cumulative Lift" },
                                       { "PERF_CO_GRAPH_TITLE", "Cost" },
                                       { "RESULT_NAME", "Model" },
                                       { "PROFIT_SETTINGS_BTN",
                                         "Profit Settings..." },
                                       { "PMATRIX_RESULTS_COL_NAME",
                                         "Models" },
                                       { "ADD_REMOVE_BTN_ICON_ENA",
                                         "res/images/icon_compare.png" },
                                       { "DISPLAY_OPTION_CUMULATIVE_LIFT",
                                         "Cumulative Lift" },
                                       { "FALSE_ALARM.mnemonic", "A" },
                                       { "LOADING", "Loading Details..." },
                                       { "NAME", "Name" },
                                       { "PMATRIX_ALL_COL_NAME",
                                         "All Target Values" },
                                       { "MEAN_ACTUAL_VALUE",
                                         "Mean Actual Value" },
                                       { "NUMBER_OF_RESULTS",
                                         "Number of models" },
                                       { "OVERALL_ACCURACY_VALUE",
                                         "Overall Accuracy:" },
                                       { "PMATRIX_CORRECT_PREDICTIONS",
                                         "Correct Predictions" },
                                       { "RESIDUAL_RESULT_SHOW", "Show:" },
                                       { "PMATRIX_AVG_ACCURACY",
                                         "Average Accuracy" },
                                       { "TRUE_POSITIVE_RATE_VALUE.ada",
                                         "True Positive rate value" },
                                       { "DETAIL_BTN", "Detail..." },
                                       { "RESIDUAL_PREDICTED_VALUE",
                                         "Predicted" },
                                       { "RESIDUAL_SAMPLE_SIZE",
                                         "Sample Size:" },
                                       { "TEST_VIEWER_LIFT_TAB", "Lift" },
                                       { "RESIDUAL_RESULT_SUMMARY_TABLE",
                                         "Residual result summary table" },
                                       { "MODEL_NAME", "Model Name" },
                                       { "PERFORMANCE_MATRIX_VALUE.ada",
                                         "Performance matrix for selected accuracy type" },
                                       { "BUDGET.ada",
                                         "Maximum budget allowed" },
                                       { "TEST_VIEWER_ROC_TAB", "ROC" },
                                       { "AVG_ACCURACY_VALUE.ada",
                                         "Average accuracy value" },
                                       { "PREDICTIVE_CONFIDENCE_COL",
                                         "Predictive Confidence %" },
                                       { "ASCENDING", "Ascending" },
                                       { "TRUE_POSITIVE", "True Positive" },
                                       { "TARGETS_CUMULATIVE",
                                         "Targets Cumulative" },
                                       { "PMATRIX_CORRECT_PERC_PREDICTED",
                                         "Correct Predictions %" },
                                       { "Y_PROFIT", "Profit ($)" },
                                       { "TEST_RESULT_NAME", "Model" },
                                       { "RESIDUAL_SAMPLE_SIZE.mnemonic",
                                         "S" },
                                       { "TEST_RESULT", "Model" },
                                       { "POPULATION_VALID_RANGE",
                                         "Total population must be > 0" },
                                       { "POPULATION", "&Population" },
                                       { "TRUE_POSITIVE_RATE_VALUE",
                                         "True Positive Rate:" },
                                       { "BUDGET_VALID_RANGE",
                                         "Maximum budget must be > 0" },
                                       { "TEST_VIEWER_FAILURE_MESG",
                                         "Unexpected error occured when displaying model results. Review detail section for more information." },
                                       { "TEST_VIEWER_RESIDUAL_TAB",
                                         "Residual" },
                                       { "PMATRIX_SHOW_TOTALS_COST",
                                         "Show totals and cost" },
                                       { "QUANTILE_TOTAL_COUNT",
                                         "Quantile Total Count" },
                                       { "TARGET_DENSITY_CUMULATIVE",
                                         "Target Density Cumulative" },
                                       { "TEST_VIEWER_FAILURE_TITLE",
                                         "Failure displaying model results" },
                                       { "CUMULATIVE_POSITIVE_CASES",
                                         "Cumulative Positive Cases" },
                                       { "AVG_ACCURACY_VALUE",
                                         "Average Accuracy:" },
                                       { "RESIDUAL_RESULT_COMPARE.mnemonic",
                                         "C" },
                                       { "TARGET_VALUE.ada",
                                         "List of target values from which to select ROC for display." },
                                       { "TEST_VIEWER_PROFIT_TAB", "Profit" },
                                       { "RESIDUAL_RESULT_SHOW.mnemonic", "w" },
                                       { "LEGENDS", "Legends" },
                                       { "DETAIL_BTN.ada",
                                         "Display all operating points for the selected model" },
                                       { "DESCENDING", "Descending" },
                                       { "PROB_THRESHOLD_VALUE",
                                         "Probability Threshold:" },
                                       { "CURRENT_ACCURACY",
                                         "Model Accuracy" },
                                       { "MULTIPLE_SELECTION",
                                         "All Measures" },
                                       { "HIT_RATE",
                                         "Hit Rate (True Positive):" },
                                       { "TARGET_VALUE.mnemonic", "T" },
                                       { "PMATRIX_TOTAL_ACTUALS",
                                         "Total Case Count" },
                                       { "FALSE_ALARM.ada",
                                         "Select the threshold based on false alarm." },
                                       { "DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES",
                                         "Cumulative Positive Cases" },
                                       { "SORT_BY", "Sort By" },
                                       { "PMATRIX_MEASURE", "Measure" },
                                       { "TRUE_POSITIVE_FRACTION",
                                         "True Positive Fraction" },
                                       { "MEASURE", "Measure" },
                                       { "PMATRIX_TOTAL", "Total" },
                                       { "PERF_MPV_GRAPH_TITLE",
                                         "Mean Predicted Value" },
                                       { "TEST_VIEWER_CONFUSION_MATRIX_TAB",
                                         "Confusion Matrix" },
                                       { "RESIDUAL_RESULT_SHOW.ada",
                                         "Primary residual plot" },
                                       { "FALSE_POSITIVE_RATE_VALUE.mnemonic",
                                         "F" },
                                       { "ROI", "ROI %" },
                                       { "LIFT_CUMULATIVE", "Lift Cumulative" },
                                       { "FALSE_POS_FALSE_NEG",
                                         "False Positive / False Negative:" },
                                       { "ADD_OR_REMOVE",
                                         "\"Add/Remove\"" },
                                       { "PERF_TREND_TAB_NAME",
                                         "Performance Trend" },
                                       { "SELECTED_POPULATION.ada",
                                         "Select a population % for the profit calculations" },
                                       { "PMATRIX_CORRECT_PERC",
                                         "Correct %" },
                                       { "PMATRIX_DISPLAY_COMPARE",
                                         "Compare Models" },
                                       { "ALGORITHM", "Algorithm" },
                                       { "ADD_REMOVE_BTN", "Edit..." },
                                       { "PERFORMANCE_MATRIX_VALUE",
                                         "Performance Matrix" },
                                       { "INCREMENTAL_REVENUE",
                                         "Incremental &Revenue" },
                                       { "PMATRIX_TARGET_VALUE",
                                         "Target Value" },
                                       { "PMATRIX_TEST_RESULTS", "Model" },
                                       { "ROC_CUSTOM_BTN.mnemonic", "E" },
                                       { "QUANTILE_TARGET_COUNT",
                                         "Quantile Target Count" },
                                       { "LIFT_QUANTILE", "Lift Quantile" },
                                       { "RETRIEVING_TEST",
                                         "Retrieving model results" },
                                       { "RESIDUAL_X_AXIS.mnemonic", "X" },
                                       { "CUSTOM_ACCURACY_COL",
                                         "Custom Accuracy %" },
                                       { "RESIDUAL_RESIDUAL_VALUE",
                                         "Residual" },
                                       { "MAX_AVG_ACCURACY_COL",
                                         "Max Average Accuracy %" },
                                       { "PROFIT_SETTINGS_BTN.ada",
                                         "Invoke Profit Settings Dialog for the profit calculations" },
                                       { "FALSE_ALARM",
                                         "False Alarm (False Positive):" },
                                       { "CHART_ICON",
                                         "/oracle/dmt/dataminer/tviewer/res/images/chart.png" },
                                       { "POPULATION.ada",
                                         "Total population for the profit calculations" },
                                       { "TARGET_DENSITY", "Target Density" },
                                       { "PMATRIX_ACTUAL", "(Actual)" },
                                       { "INCREMENTAL_REVENUE_VALID_RANGE",
                                         "Incremental revenue must be > 0" },
                                       { "NON_TARGETS_CUMULATIVE",
                                         "Non Targets Cumulative" },
                                       { "MAX_OVERALL_ACCURACY_COL",
                                         "Max Overall Accuracy %" },
                                       { "RANDOM_LINE", "Random" },
                                       { "X_POPULATION", "Population %" },
                                       { "RATIO_VALID_RANGE",
                                         "Ratio must be > 0" },
                                       { "MODELS", "Models" },
                                       { "FALSE_POSITIVE_RATE_VALUE.ada",
                                         "False Positive rate value" },
                                       { "DISPLAY_OPTION.mnemonic", "D" },
                                       { "DETAIL_BTN.mnemonic", "D" },
                                       { "INCREMENTAL_COST",
                                         "Incremental &Cost" },
                                       { "CUSTOM_THRESHOLD_DIALOG",
                                         "Specify Custom Threshold Dialog" },
                                       { "TEST_VIEWER_PERFORMANCE_TAB",
                                         "Performance" },
                                       { "AVG_ACCURACY_COL",
                                         "Average Accuracy %" },
                                       { "STARTUP_COST.ada",
                                         "Startup cost for the profit calculations" },
                                       { "RESIDUAL_DATA_VIEW", "Data View" },
                                       { "AVG_ACCURACY_VALUE.mnemonic", "A" },
                                       { "RESIDUAL_QUERY_BTN", "Query" },
                                       { "CUSTOM_ACCURACY",
                                         "Custom Accuracy" },
                                       { "FALSE_POSITIVE_FRACTION",
                                         "False Positive Fraction" },
                                       { "PMATRIX_COST", "Cost" },
                                       { "PROFIT", "&Profit" },
                                       { "EDITOR_ICON", "res/images/batman.gif" },
                                       { "RESIDUAL_QUERY_BTN.ada",
                                         "Refresh graph and data based on current selections" },
                                       { "RESIDUAL_RESULT_COMPARE",
                                         "Compare to:" },
                                       { "PMATRIX_TOTAL_COST", "Total Cost" },
                                       { "PERF_ALL_GRAPH_TITLE",
                                         "All Measures" },
                                       { "AVG_ACCURACY", "Average Accuracy" },
                                       { "PROB_THRESHOLD",
                                         "Probability Threshold" },
                                       { "PROFIT_INPUT_DIALOG",
                                         "Profit Setting Dialog" },
                                       { "PROFIT_DETAIL_DIALOG",
                                         "Profit Detail Dialog: " },
                                       { "OVERALL_ACCURACY_VALUE.ada",
                                         "Overall accuracy value" },
                                       { "RESIDUAL_SAMPLE_SIZE.ada",
                                         "Sample data size used for residual plots" },
                                       { "BUDGET", "&Budget" },
                                       { "QUERY_ICON",
                                         "/oracle/dmt/dataminer/mviewer/res/images/query.png" },
                                       { "SELECTED_QUANTILE.ada",
                                         "Select a quantile" },
                                       { "LIFT_DETAIL_DIALOG",
                                         "Lift Detail Dialog: " },
                                       { "RESIDUAL_CASE_ID", "Case ID" },
                                       { "INCREMENTAL_REVENUE.ada",
                                         "Incremental revenue for the profit calculations" },
                                       { "SELECTED_POPULATION",
                                         "Selected &Population % :" },
                                       { "CURRENT_ACCURACY_COL",
                                         "Model Accuracy %" },
                                       { "RESIDUAL_RESULT_NONE", "None" },
                                       { "OVERALL_ACCURACY_VALUE.mnemonic",
                                         "O" },
                                       { "FALSE_POS_FALSE_NEG.mnemonic", "F" },
                                       { "RETRIEVING_TEST_DETAILS",
                                         "Retrieving model result details" },
                                       { "OVERALL_ACCURACY",
                                         "Overall Accuracy" },
                                       { "APPLY_COST_MATRIX_BTN",
                                         "Apply Derived Cost Matrix to Model" },
                                       { "QUANTILE", "Quantile" },
                                       { "PMATRIX_SELECT_TEST_RESULT",
                                         "Select one or more models above." },
                                       { "MEAN_PREDICTED_VALUE",
                                         "Mean Predicted Value" },
                                       { "ROC_DETAIL_DIALOG",
                                         "ROC Detail Dialog: " },
                                       { "MAX_PROFIT", "Max Profit" },
                                       { "PMATRIX_COST_PERC", "Cost %" },
                                       { "EDITOR_PANEL_NAME", "Model" },
                                       { "PMATRIX_DISPLAY", "Display" },
                                       { "PERCENTAGE_RECORDS_CUMULATIVE",
                                         "Records Cumulative %" },
                                       { "PREDICTIVE_CONFIDENCE",
                                         "Predictive Confidence" } };
  
    /**
     * Constants like this one repeat a key from contents, so a caller can write
     * TestViewerLrb.get(TestViewerLrb.PMATRIX) and have a misspelt field caught at compile time
     * rather than as a MissingResourceException at run time. For plain keys the constant's name
     * and value are the same, but only the value is used by lookups.
     */
    public static final String PMATRIX = "PMATRIX";
    /**
     * The PERF_*_GRAPH_TITLE keys hold chart titles. This one's text, Mean Absolute Error, is the
     * same as the text under MEAN_ABSOLUTE_ERROR, yet the two are separate entries and drift apart
     * if only one is edited.
     */
    public static final String PERF_MAE_GRAPH_TITLE = "PERF_MAE_GRAPH_TITLE";
    public static final String PMATRIX_OVERALL_ACCURACY = "PMATRIX_OVERALL_ACCURACY";
    /**
     * Its text is an image path rather than wording: res/images/trendchart_ena.png has no leading
     * slash. Passed to Class.getResource, such a path resolves relative to the package of the
     * class making the call, and the stored string carries no base directory of its own.
     */
    public static final String TREND_EDITOR_ICON = "TREND_EDITOR_ICON";
    public static final String RESIDUAL_ACTUAL_VALUE = "RESIDUAL_ACTUAL_VALUE";
    public static final String FALSE_NEGATIVE = "FALSE_NEGATIVE";
    /**
     * Keys ending in .ada hold sentence-length descriptions, here Incremental cost for the profit
     * calculations. A Java identifier cannot contain a dot, so the constant name uses an
     * underscore while its value keeps the dot. Renaming the key in contents without also changing
     * this value breaks the lookup made through this constant.
     */
    public static final String INCREMENTAL_COST_ADA = "INCREMENTAL_COST.ada";
    public static final String PMATRIX_ROWS_COLS = "PMATRIX_ROWS_COLS";
    /**
     * Keys ending in .mnemonic hold one character, Y for this one, instead of a label. The letter
     * comes back as a one-character String, so a caller that needs a char has to take charAt(0)
     * itself.
     */
    public static final String RESIDUAL_Y_AXIS_MNEMONIC = "RESIDUAL_Y_AXIS.mnemonic";
    public static final String AREA_UNDER_CURVE = "AREA_UNDER_CURVE";
    public static final String QUANTILE_NUMBER = "QUANTILE_NUMBER";
    /**
     * TARGET_VALUE maps to Target Value: with a trailing colon, while PMATRIX_TARGET_VALUE maps to
     * Target Value without one, so picking one key or the other decides whether the colon is
     * shown.
     */
    public static final String TARGET_VALUE = "TARGET_VALUE";

    /**
     * Maps to Others. Like every entry it is returned verbatim, since this class does no
     * formatting of its own.
     */
    public static final String OTHER_TARGETS = "OTHER_TARGETS";
    public static final String PMATRIX_CORRECT_PREDICTED_COUNT = "PMATRIX_CORRECT_PREDICTED_COUNT";
    public static final String VALUE = "VALUE";
    /**
     * RESIDUAL_QUERY_BTN, RESIDUAL_QUERY_BTN_MNEMONIC and RESIDUAL_QUERY_BTN_ADA form one set: the
     * label Query, the letter Q and a sentence describing the button. Here the letter is the first
     * character of the label.
     */
    public static final String RESIDUAL_QUERY_BTN_MNEMONIC = "RESIDUAL_QUERY_BTN.mnemonic";
    /**
     * Unlike the dotted .mnemonic keys, this key joins MNEMONIC with an underscore, so its value
     * equals its name. Building a key by appending .mnemonic to EDITOR_PANEL_NAME would therefore
     * not reach this entry, whose text is M.
     */
    public static final String EDITOR_PANEL_MNEMONIC = "EDITOR_PANEL_MNEMONIC";
    /**
     * Holds the header sentence Specify a custom threshold operating point for all models, while
     * the shorter dialog title is stored separately under CUSTOM_THRESHOLD_DIALOG.
     */
    public static final String CUSTOM_THRESHOLD_DIALOG_HEADER = "CUSTOM_THRESHOLD_DIALOG_HEADER";
    public static final String PMATRIX_TARGET_VALUE_COL_NAME = "PMATRIX_TARGET_VALUE_COL_NAME";
    public static final String RESIDUAL_RESULT_COMPARE_ADA = "RESIDUAL_RESULT_COMPARE.ada";
    /**
     * PROBABILITY_THRESHOLD and PROB_THRESHOLD both map to Probability Threshold, whereas
     * PROB_THRESHOLD_VALUE adds a trailing colon. Three separate entries mean an edit to one
     * leaves the others as they are.
     */
    public static final String PROBABILITY_THRESHOLD = "PROBABILITY_THRESHOLD";
    public static final String RESIDUAL_X_AXIS = "RESIDUAL_X_AXIS";
    /**
     * TARGET_ATTRIBUTE and TARGET both give Target; callers using either key see the same text
     * until one entry is changed.
     */
    public static final String TARGET_ATTRIBUTE = "TARGET_ATTRIBUTE";
    public static final String TARGET = "TARGET";
    public static final String TRUE_POSITIVE_RATE_VALUE_MNEMONIC = "TRUE_POSITIVE_RATE_VALUE.mnemonic";
    public static final String RESIDUAL_X_AXIS_ADA = "RESIDUAL_X_AXIS.ada";
    public static final String HIT_RATE_ADA = "HIT_RATE.ada";
    /**
     * Stores &Startup Cost, and the ampersand is part of what get returns because this class
     * neither strips nor reads it. INCREMENTAL_COST, INCREMENTAL_REVENUE, POPULATION, BUDGET,
     * PROFIT, SELECTED_QUANTILE and SELECTED_POPULATION carry an ampersand too, so any caller that
     * displays them has to deal with it.
     */
    public static final String STARTUP_COST = "STARTUP_COST";
    public static final String GAIN_CUMULATIVE = "GAIN_CUMULATIVE";
    public static final String BUDGET_LINE = "BUDGET_LINE";
    public static final String PMATRIX_PREDICTED = "PMATRIX_PREDICTED";
    /**
     * HIT_RATE, HIT_RATE_MNEMONIC and HIT_RATE_ADA give the label Hit Rate (True Positive):, the
     * letter H and a sentence about choosing the threshold by hit rate.
     */
    public static final String HIT_RATE_MNEMONIC = "HIT_RATE.mnemonic";
    /**
     * Maps to False Positive Rate: and has matching .mnemonic and .ada entries, F and a short
     * description, in the same pattern as TRUE_POSITIVE_RATE_VALUE.
     */
    public static final String FALSE_POSITIVE_RATE_VALUE = "FALSE_POSITIVE_RATE_VALUE";
    public static final String PROB_THRESHOLD_VALUE_MNEMONIC = "PROB_THRESHOLD_VALUE.mnemonic";
    public static final String RESIDUAL_GRAPH_VIEW = "RESIDUAL_GRAPH_VIEW";
    public static final String SELECTED_QUANTILE = "SELECTED_QUANTILE";
    public static final String PMATRIX_DISPLAY_DETAILS = "PMATRIX_DISPLAY_DETAILS";
    public static final String ROOT_MEAN_SQRT_ERROR = "ROOT_MEAN_SQRT_ERROR";
    public static final String PERF_AA_GRAPH_TITLE = "PERF_AA_GRAPH_TITLE";
    public static final String PROB_THRESHOLD_VALUE_ADA = "PROB_THRESHOLD_VALUE.ada";
    public static final String RESIDUAL_Y_AXIS_ADA = "RESIDUAL_Y_AXIS.ada";
    public static final String MAX_PROFIT_POPULATION = "MAX_PROFIT_POPULATION";
    /**
     * Stores Selected Result: %1 out of %2 Rows. This class substitutes nothing, so the %1 and %2
     * markers come back as stored and must be replaced by the caller; putting 50 and 1000 in their
     * places gives Selected Result: 50 out of 1000 Rows.
     */
    public static final String RESIDUAL_SELECTED_RESULT = "RESIDUAL_SELECTED_RESULT";
    public static final String DISPLAY_OPTION = "DISPLAY_OPTION";
    public static final String CREATION_DATE = "CREATION_DATE";
    public static final String MEAN_ABSOLUTE_ERROR = "MEAN_ABSOLUTE_ERROR";
    public static final String APPLY_COST_MATRIX_BTN_ADA = "APPLY_COST_MATRIX_BTN.ada";
    public static final String FALSE_POSITIVE = "FALSE_POSITIVE";
    /**
     * Its text describes a table rather than labelling one, like RESIDUAL_RESULT_SUMMARY_TABLE
     * further down.
     */
    public static final String ROC_RESULT_SUMMARY_TABLE = "ROC_RESULT_SUMMARY_TABLE";
    /**
     * ADD_REMOVE_BTN_ICON_DIS and ADD_REMOVE_BTN_ICON_ENA both map to res/images/icon_compare.png,
     * so the two lookups return the same path. They stay separate entries, and either can be
     * pointed at a different image by editing contents alone.
     */
    public static final String ADD_REMOVE_BTN_ICON_DIS = "ADD_REMOVE_BTN_ICON_DIS";
    public static final String APPLY_COST_MATRIX_BTN_MNEMONIC = "APPLY_COST_MATRIX_BTN.mnemonic";
    /**
     * The confirmation text is the APPLY_COST_MATRIX_BTN.ada sentence with a question mark added
     * at the end; changing the wording of one does not change the other.
     */
    public static final String APPLY_COST_MATRIX_CONFIRMATION = "APPLY_COST_MATRIX_CONFIRMATION";
    public static final String IDEAL_LINE = "IDEAL_LINE";
    public static final String PMATRIX_PIVOT_BUTTON = "PMATRIX_PIVOT_BUTTON";
    /**
     * Each *_VALID_RANGE key holds a message that a value must be > 0, and this class only
     * supplies the wording, checking nothing. STARTUP_COST, INCREMENTAL_COST, INCREMENTAL_REVENUE,
     * POPULATION, BUDGET and RATIO each have one.
     */
    public static final String STARTUP_COST_VALID_RANGE = "STARTUP_COST_VALID_RANGE";
    public static final String PERF_PC_GRAPH_TITLE = "PERF_PC_GRAPH_TITLE";
    public static final String PERF_OA_GRAPH_TITLE = "PERF_OA_GRAPH_TITLE";
    public static final String TRUE_NEGATIVE = "TRUE_NEGATIVE";
    public static final String PERFORMANCE_MATRIX_VALUE_MNEMONIC = "PERFORMANCE_MATRIX_VALUE.mnemonic";
    /**
     * Holds the longest .ada sentence, about choosing the threshold from a ratio of false positive
     * rate to false negative rate. The label under FALSE_POS_FALSE_NEG ends in a colon.
     */
    public static final String FALSE_POS_FALSE_NEG_ADA = "FALSE_POS_FALSE_NEG.ada";
    public static final String INCREMENTAL_COST_VALID_RANGE = "INCREMENTAL_COST_VALID_RANGE";
    /**
     * Keys ending in _COL end their text with a percent sign, here Overall Accuracy %, while
     * OVERALL_ACCURACY and OVERALL_ACCURACY_VALUE give Overall Accuracy and Overall Accuracy:. The
     * key chosen decides whether a percent sign or a colon appears.
     */
    public static final String OVERALL_ACCURACY_COL = "OVERALL_ACCURACY_COL";
    public static final String DISPLAY_OPTION_ADA = "DISPLAY_OPTION.ada";
    public static final String PROFIT_SETTINGS_BTN_MNEMONIC = "PROFIT_SETTINGS_BTN.mnemonic";
    /**
     * Maps to Edit Custom Operating point... with its ellipsis. ROC_CUSTOM_BTN_MNEMONIC gives E,
     * the label's first letter, and ROC_CUSTOM_BTN_ADA gives a description.
     */
    public static final String ROC_CUSTOM_BTN = "ROC_CUSTOM_BTN";
    public static final String PERF_RMSE_GRAPH_TITLE = "PERF_RMSE_GRAPH_TITLE";
    public static final String COST = "COST";
    public static final String RESIDUAL_Y_AXIS = "RESIDUAL_Y_AXIS";
    public static final String ROC_CUSTOM_BTN_ADA = "ROC_CUSTOM_BTN.ada";
    public static final String CUMULATIVE_LIFT = "CUMULATIVE_LIFT";
    public static final String PERF_CO_GRAPH_TITLE = "PERF_CO_GRAPH_TITLE";
    /**
     * RESULT_NAME, TEST_RESULT_NAME, TEST_RESULT, PMATRIX_TEST_RESULTS and EDITOR_PANEL_NAME all
     * map to Model, while MODEL_NAME gives Model Name; each is a separate entry.
     */
    public static final String RESULT_NAME = "RESULT_NAME";
    public static final String PROFIT_SETTINGS_BTN = "PROFIT_SETTINGS_BTN";
    public static final String PMATRIX_RESULTS_COL_NAME = "PMATRIX_RESULTS_COL_NAME";
    public static final String ADD_REMOVE_BTN_ICON_ENA = "ADD_REMOVE_BTN_ICON_ENA";
    /**
     * Has the same text as CUMULATIVE_LIFT, Cumulative Lift, just as
     * DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES repeats CUMULATIVE_POSITIVE_CASES. Editing the
     * plain key leaves the DISPLAY_OPTION copy as it was.
     */
    public static final String DISPLAY_OPTION_CUMULATIVE_LIFT = "DISPLAY_OPTION_CUMULATIVE_LIFT";
    public static final String FALSE_ALARM_MNEMONIC = "FALSE_ALARM.mnemonic";
    /**
     * Maps to Loading Details..., a status text separate from RETRIEVING_TEST and
     * RETRIEVING_TEST_DETAILS.
     */
    public static final String LOADING = "LOADING";
    public static final String NAME = "NAME";
    public static final String PMATRIX_ALL_COL_NAME = "PMATRIX_ALL_COL_NAME";
    public static final String MEAN_ACTUAL_VALUE = "MEAN_ACTUAL_VALUE";
    public static final String NUMBER_OF_RESULTS = "NUMBER_OF_RESULTS";
    public static final String OVERALL_ACCURACY_VALUE = "OVERALL_ACCURACY_VALUE";
    public static final String PMATRIX_CORRECT_PREDICTIONS = "PMATRIX_CORRECT_PREDICTIONS";
    public static final String RESIDUAL_RESULT_SHOW = "RESIDUAL_RESULT_SHOW";
    public static final String PMATRIX_AVG_ACCURACY = "PMATRIX_AVG_ACCURACY";
    public static final String TRUE_POSITIVE_RATE_VALUE_ADA = "TRUE_POSITIVE_RATE_VALUE.ada";
    public static final String DETAIL_BTN = "DETAIL_BTN";
    public static final String RESIDUAL_PREDICTED_VALUE = "RESIDUAL_PREDICTED_VALUE";
    public static final String RESIDUAL_SAMPLE_SIZE = "RESIDUAL_SAMPLE_SIZE";
    /**
     * The TEST_VIEWER_*_TAB keys give short tab captions: Lift, ROC, Residual, Profit, Confusion
     * Matrix and Performance. PERF_TREND_TAB_NAME, with Performance Trend, follows a different
     * naming pattern.
     */
    public static final String TEST_VIEWER_LIFT_TAB = "TEST_VIEWER_LIFT_TAB";
    public static final String RESIDUAL_RESULT_SUMMARY_TABLE = "RESIDUAL_RESULT_SUMMARY_TABLE";
    public static final String MODEL_NAME = "MODEL_NAME";
    public static final String PERFORMANCE_MATRIX_VALUE_ADA = "PERFORMANCE_MATRIX_VALUE.ada";
    public static final String BUDGET_ADA = "BUDGET.ada";
    public static final String TEST_VIEWER_ROC_TAB = "TEST_VIEWER_ROC_TAB";
    public static final String AVG_ACCURACY_VALUE_ADA = "AVG_ACCURACY_VALUE.ada";
    public static final String PREDICTIVE_CONFIDENCE_COL = "PREDICTIVE_CONFIDENCE_COL";
    /**
     * ASCENDING and DESCENDING give plain words; SORT_BY holds Sort By.
     */
    public static final String ASCENDING = "ASCENDING";
    public static final String TRUE_POSITIVE = "TRUE_POSITIVE";
    public static final String TARGETS_CUMULATIVE = "TARGETS_CUMULATIVE";
    public static final String PMATRIX_CORRECT_PERC_PREDICTED = "PMATRIX_CORRECT_PERC_PREDICTED";
    /**
     * Profit ($) carries the dollar sign as a fixed literal, so it reads the same whatever bundle
     * locale or number format is in use, unless another bundle in the chain defines the key.
     * X_POPULATION gives Population %.
     */
    public static final String Y_PROFIT = "Y_PROFIT";
    public static final String TEST_RESULT_NAME = "TEST_RESULT_NAME";
    public static final String RESIDUAL_SAMPLE_SIZE_MNEMONIC = "RESIDUAL_SAMPLE_SIZE.mnemonic";
    public static final String TEST_RESULT = "TEST_RESULT";
    public static final String POPULATION_VALID_RANGE = "POPULATION_VALID_RANGE";
    public static final String POPULATION = "POPULATION";
    public static final String TRUE_POSITIVE_RATE_VALUE = "TRUE_POSITIVE_RATE_VALUE";
    public static final String BUDGET_VALID_RANGE = "BUDGET_VALID_RANGE";
    /**
     * The failure message is a fixed sentence with no placeholders, so no error detail can be
     * inserted into it through this class. TEST_VIEWER_FAILURE_TITLE holds a matching title.
     */
    public static final String TEST_VIEWER_FAILURE_MESG = "TEST_VIEWER_FAILURE_MESG";
    public static final String TEST_VIEWER_RESIDUAL_TAB = "TEST_VIEWER_RESIDUAL_TAB";
    public static final String PMATRIX_SHOW_TOTALS_COST = "PMATRIX_SHOW_TOTALS_COST";
    public static final String QUANTILE_TOTAL_COUNT = "QUANTILE_TOTAL_COUNT";
    public static final String TARGET_DENSITY_CUMULATIVE = "TARGET_DENSITY_CUMULATIVE";
    public static final String TEST_VIEWER_FAILURE_TITLE = "TEST_VIEWER_FAILURE_TITLE";
    public static final String CUMULATIVE_POSITIVE_CASES = "CUMULATIVE_POSITIVE_CASES";
    public static final String AVG_ACCURACY_VALUE = "AVG_ACCURACY_VALUE";
    public static final String RESIDUAL_RESULT_COMPARE_MNEMONIC = "RESIDUAL_RESULT_COMPARE.mnemonic";
    /**
     * Holds a sentence about choosing a target value whose ROC is displayed; the label lives under
     * TARGET_VALUE and the letter T under TARGET_VALUE_MNEMONIC.
     */
    public static final String TARGET_VALUE_ADA = "TARGET_VALUE.ada";
    public static final String TEST_VIEWER_PROFIT_TAB = "TEST_VIEWER_PROFIT_TAB";
    /**
     * Pairs the label Show: with the lowercase mnemonic w, which sits at index 3 of that label
     * rather than at index 0. The letter keeps the case the entry gives it, since nothing here
     * changes case.
     */
    public static final String RESIDUAL_RESULT_SHOW_MNEMONIC = "RESIDUAL_RESULT_SHOW.mnemonic";
    public static final String LEGENDS = "LEGENDS";
    public static final String DETAIL_BTN_ADA = "DETAIL_BTN.ada";
    public static final String DESCENDING = "DESCENDING";
    public static final String PROB_THRESHOLD_VALUE = "PROB_THRESHOLD_VALUE";
    /**
     * CURRENT_ACCURACY maps to Model Accuracy, and CURRENT_ACCURACY_COL adds the percent sign.
     */
    public static final String CURRENT_ACCURACY = "CURRENT_ACCURACY";
    /**
     * MULTIPLE_SELECTION and PERF_ALL_GRAPH_TITLE both give All Measures, as two separate entries.
     */
    public static final String MULTIPLE_SELECTION = "MULTIPLE_SELECTION";
    public static final String HIT_RATE = "HIT_RATE";
    public static final String TARGET_VALUE_MNEMONIC = "TARGET_VALUE.mnemonic";
    public static final String PMATRIX_TOTAL_ACTUALS = "PMATRIX_TOTAL_ACTUALS";
    public static final String FALSE_ALARM_ADA = "FALSE_ALARM.ada";
    /**
     * The longest key; its constant name and value are identical, as for every key without a
     * dotted suffix.
     */
    public static final String DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES = "DISPLAY_OPTION_CUMULATIVE_POSITIVE_CASES";
    public static final String SORT_BY = "SORT_BY";
    public static final String PMATRIX_MEASURE = "PMATRIX_MEASURE";
    public static final String TRUE_POSITIVE_FRACTION = "TRUE_POSITIVE_FRACTION";
    public static final String MEASURE = "MEASURE";
    public static final String PMATRIX_TOTAL = "PMATRIX_TOTAL";
    public static final String PERF_MPV_GRAPH_TITLE = "PERF_MPV_GRAPH_TITLE";
    public static final String TEST_VIEWER_CONFUSION_MATRIX_TAB = "TEST_VIEWER_CONFUSION_MATRIX_TAB";
    public static final String RESIDUAL_RESULT_SHOW_ADA = "RESIDUAL_RESULT_SHOW.ada";
    public static final String FALSE_POSITIVE_RATE_VALUE_MNEMONIC = "FALSE_POSITIVE_RATE_VALUE.mnemonic";
    /**
     * The text ROI % keeps the key's letters and adds a percent sign.
     */
    public static final String ROI = "ROI";
    public static final String LIFT_CUMULATIVE = "LIFT_CUMULATIVE";
    public static final String FALSE_POS_FALSE_NEG = "FALSE_POS_FALSE_NEG";
    /**
     * Holds the escaped literal \"Add/Remove\", so the returned String begins and ends with a
     * double-quote character: ten characters for Add/Remove plus two quotes gives a length of 12.
     */
    public static final String ADD_OR_REMOVE = "ADD_OR_REMOVE";
    public static final String PERF_TREND_TAB_NAME = "PERF_TREND_TAB_NAME";
    public static final String SELECTED_POPULATION_ADA = "SELECTED_POPULATION.ada";
    public static final String PMATRIX_CORRECT_PERC = "PMATRIX_CORRECT_PERC";
    public static final String PMATRIX_DISPLAY_COMPARE = "PMATRIX_DISPLAY_COMPARE";
    public static final String ALGORITHM = "ALGORITHM";
    /**
     * The key says ADD_REMOVE but its text is Edit...; lookups depend only on the key string,
     * never on how the text reads.
     */
    public static final String ADD_REMOVE_BTN = "ADD_REMOVE_BTN";
    public static final String PERFORMANCE_MATRIX_VALUE = "PERFORMANCE_MATRIX_VALUE";
    public static final String INCREMENTAL_REVENUE = "INCREMENTAL_REVENUE";
    public static final String PMATRIX_TARGET_VALUE = "PMATRIX_TARGET_VALUE";
    public static final String PMATRIX_TEST_RESULTS = "PMATRIX_TEST_RESULTS";
    public static final String ROC_CUSTOM_BTN_MNEMONIC = "ROC_CUSTOM_BTN.mnemonic";
    public static final String QUANTILE_TARGET_COUNT = "QUANTILE_TARGET_COUNT";
    /**
     * LIFT_QUANTILE, LIFT_CUMULATIVE, GAIN_CUMULATIVE and TARGET_DENSITY_CUMULATIVE give short
     * labels that are independent of the DISPLAY_OPTION entries.
     */
    public static final String LIFT_QUANTILE = "LIFT_QUANTILE";
    public static final String RETRIEVING_TEST = "RETRIEVING_TEST";
    public static final String RESIDUAL_X_AXIS_MNEMONIC = "RESIDUAL_X_AXIS.mnemonic";
    public static final String CUSTOM_ACCURACY_COL = "CUSTOM_ACCURACY_COL";
    public static final String RESIDUAL_RESIDUAL_VALUE = "RESIDUAL_RESIDUAL_VALUE";
    public static final String MAX_AVG_ACCURACY_COL = "MAX_AVG_ACCURACY_COL";
    public static final String PROFIT_SETTINGS_BTN_ADA = "PROFIT_SETTINGS_BTN.ada";
    public static final String FALSE_ALARM = "FALSE_ALARM";
    /**
     * Starts with a slash and names a full directory path from the classpath root, unlike the
     * relative res/images entries. Passed to Class.getResource it resolves the same way whichever
     * class asks, while the relative paths depend on the caller's package.
     */
    public static final String CHART_ICON = "CHART_ICON";
    public static final String POPULATION_ADA = "POPULATION.ada";
    public static final String TARGET_DENSITY = "TARGET_DENSITY";
    public static final String PMATRIX_ACTUAL = "PMATRIX_ACTUAL";
    public static final String INCREMENTAL_REVENUE_VALID_RANGE = "INCREMENTAL_REVENUE_VALID_RANGE";
    public static final String NON_TARGETS_CUMULATIVE = "NON_TARGETS_CUMULATIVE";
    public static final String MAX_OVERALL_ACCURACY_COL = "MAX_OVERALL_ACCURACY_COL";
    public static final String RANDOM_LINE = "RANDOM_LINE";
    public static final String X_POPULATION = "X_POPULATION";
    public static final String RATIO_VALID_RANGE = "RATIO_VALID_RANGE";
    public static final String MODELS = "MODELS";
    public static final String FALSE_POSITIVE_RATE_VALUE_ADA = "FALSE_POSITIVE_RATE_VALUE.ada";
    public static final String DISPLAY_OPTION_MNEMONIC = "DISPLAY_OPTION.mnemonic";
    public static final String DETAIL_BTN_MNEMONIC = "DETAIL_BTN.mnemonic";
    public static final String INCREMENTAL_COST = "INCREMENTAL_COST";
    /**
     * Holds the dialog title Specify Custom Threshold Dialog; the header sentence is under
     * CUSTOM_THRESHOLD_DIALOG_HEADER.
     */
    public static final String CUSTOM_THRESHOLD_DIALOG = "CUSTOM_THRESHOLD_DIALOG";
    public static final String TEST_VIEWER_PERFORMANCE_TAB = "TEST_VIEWER_PERFORMANCE_TAB";
    public static final String AVG_ACCURACY_COL = "AVG_ACCURACY_COL";
    public static final String STARTUP_COST_ADA = "STARTUP_COST.ada";
    public static final String RESIDUAL_DATA_VIEW = "RESIDUAL_DATA_VIEW";
    public static final String AVG_ACCURACY_VALUE_MNEMONIC = "AVG_ACCURACY_VALUE.mnemonic";
    public static final String RESIDUAL_QUERY_BTN = "RESIDUAL_QUERY_BTN";
    public static final String CUSTOM_ACCURACY = "CUSTOM_ACCURACY";
    public static final String FALSE_POSITIVE_FRACTION = "FALSE_POSITIVE_FRACTION";
    public static final String PMATRIX_COST = "PMATRIX_COST";
    public static final String PROFIT = "PROFIT";
    /**
     * A relative path like TREND_EDITOR_ICON, but it names a .gif file where the other icon
     * entries name .png files.
     */
    public static final String EDITOR_ICON = "EDITOR_ICON";
    public static final String RESIDUAL_QUERY_BTN_ADA = "RESIDUAL_QUERY_BTN.ada";
    public static final String RESIDUAL_RESULT_COMPARE = "RESIDUAL_RESULT_COMPARE";
    public static final String PMATRIX_TOTAL_COST = "PMATRIX_TOTAL_COST";
    public static final String PERF_ALL_GRAPH_TITLE = "PERF_ALL_GRAPH_TITLE";
    public static final String AVG_ACCURACY = "AVG_ACCURACY";
    public static final String PROB_THRESHOLD = "PROB_THRESHOLD";
    public static final String PROFIT_INPUT_DIALOG = "PROFIT_INPUT_DIALOG";
    /**
     * PROFIT_DETAIL_DIALOG, LIFT_DETAIL_DIALOG and ROC_DETAIL_DIALOG end in a colon and a space,
     * so appending a model name M1 gives Profit Detail Dialog: M1 with no further spacing needed.
     */
    public static final String PROFIT_DETAIL_DIALOG = "PROFIT_DETAIL_DIALOG";
    public static final String OVERALL_ACCURACY_VALUE_ADA = "OVERALL_ACCURACY_VALUE.ada";
    public static final String RESIDUAL_SAMPLE_SIZE_ADA = "RESIDUAL_SAMPLE_SIZE.ada";
    public static final String BUDGET = "BUDGET";
    /**
     * An absolute path into a sibling package's image directory rather than this package's own, so
     * moving that image breaks this icon even when nothing in this package changes.
     */
    public static final String QUERY_ICON = "QUERY_ICON";
    public static final String SELECTED_QUANTILE_ADA = "SELECTED_QUANTILE.ada";
    public static final String LIFT_DETAIL_DIALOG = "LIFT_DETAIL_DIALOG";
    public static final String RESIDUAL_CASE_ID = "RESIDUAL_CASE_ID";
    public static final String INCREMENTAL_REVENUE_ADA = "INCREMENTAL_REVENUE.ada";
    /**
     * Stores Selected &Population % : with an ampersand and a space before the colon, both
     * returned exactly as written.
     */
    public static final String SELECTED_POPULATION = "SELECTED_POPULATION";
    public static final String CURRENT_ACCURACY_COL = "CURRENT_ACCURACY_COL";
    public static final String RESIDUAL_RESULT_NONE = "RESIDUAL_RESULT_NONE";
    public static final String OVERALL_ACCURACY_VALUE_MNEMONIC = "OVERALL_ACCURACY_VALUE.mnemonic";
    public static final String FALSE_POS_FALSE_NEG_MNEMONIC = "FALSE_POS_FALSE_NEG.mnemonic";
    /**
     * RETRIEVING_TEST_DETAILS extends the RETRIEVING_TEST text, Retrieving model results, with the
     * word details; neither has a trailing ellipsis.
     */
    public static final String RETRIEVING_TEST_DETAILS = "RETRIEVING_TEST_DETAILS";
    public static final String OVERALL_ACCURACY = "OVERALL_ACCURACY";
    public static final String APPLY_COST_MATRIX_BTN = "APPLY_COST_MATRIX_BTN";
    public static final String QUANTILE = "QUANTILE";
    /**
     * Holds a full instruction sentence, Select one or more models above., rather than a label.
     */
    public static final String PMATRIX_SELECT_TEST_RESULT = "PMATRIX_SELECT_TEST_RESULT";
    public static final String MEAN_PREDICTED_VALUE = "MEAN_PREDICTED_VALUE";
    public static final String ROC_DETAIL_DIALOG = "ROC_DETAIL_DIALOG";
    public static final String MAX_PROFIT = "MAX_PROFIT";
    public static final String PMATRIX_COST_PERC = "PMATRIX_COST_PERC";
    public static final String EDITOR_PANEL_NAME = "EDITOR_PANEL_NAME";
    public static final String PMATRIX_DISPLAY = "PMATRIX_DISPLAY";
    public static final String PERCENTAGE_RECORDS_CUMULATIVE = "PERCENTAGE_RECORDS_CUMULATIVE";
    /**
     * Like the first constant, this last one matches the key at the same position in contents.
     * Adding a key means adding a pair to contents and, if wanted, a constant here, since the
     * bundle itself never reads these fields.
     */
    public static final String PREDICTIVE_CONFIDENCE = "PREDICTIVE_CONFIDENCE";
}

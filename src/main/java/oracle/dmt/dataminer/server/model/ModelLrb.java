/*
 * Supplies the English display labels and validation messages for model settings. They cover tree,
 * clustering, SVM, GLM, association and NMF models, plus GLM row-diagnostic column headings. The
 * text is held as key/value rows in a ListResourceBundle. Callers pass one of the String constants
 * to get or res. That call goes through getBundle, which loads this class through ResourceBundle
 * once and caches the result in a static field. Each constant's value is the same string as a key
 * in the contents table, so the constants and the table rows must be kept in step.
 */
package oracle.dmt.dataminer.server.model;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ListResourceBundle supplies all lookup behaviour; the only override is getContents, which hands
 * the base class the key/value table to index.
 */
public class ModelLrb extends ListResourceBundle {
   /**
    * Null until the first getBundle call, which stores the loaded bundle here. Every later call
    * returns this same object.
    */
   private static ResourceBundle INSTANCE = null;
   /**
    * Each row is a key followed by its display text. Row order does not affect lookup, because the
    * base class indexes the rows by key. Trailing spaces in the GLM_ROW_DIAG_* values are part of
    * the returned text: GLM_ROW_DIAG_HAT yields "Hat" followed by four spaces. The *_RANGE_ERROR
    * values only state limits such as "between 0 and 1.0 inclusive"; nothing in this class checks
    * any value against them.
    */
   static final Object[][] contents = {
      {"GLM_ROW_DIAG_DIFDEV", "Change In Deviance    "},
      {"MINIMUM_ITEMS_RANGE_ERROR", "Minimum Items must be >= 1."},
      {"TREE_TERM_MINREC_NODE", "Minimum Child Record Count"},
      {"CLUS_NUM_CLUSTERS", "Number Of Clusters"},
      {"SVMS_CONV_TOLERANCE", "Tolerance"},
      {"GLM_ROW_DIAG_TARGET_VALUE", "Target Value    "},
      {"PREP_AUTO", "Automatic Preparation"},
      {"TREE_TERM_MAX_DEPTH", "Maximum tree depth"},
      {"GLM_ROW_DIAG_TARGET_VALUE_PROB", "Target Value Probability    "},
      {"ODMS_MISSING_VALUE_TREATMENT", "Missing Values Treatment"},
      {"MINIMUM_COEFFICIENT_RANGE_ERROR", "Minimum Coefficient must be between -1.0 and 1.0 inclusive."},
      {"GLMS_VIF_RIDGE_DISABLE", "Disable"},
      {"NMFS_CONV_TOLERANCE", "Convergence Tolerance"},
      {"SVMS_LINEAR", "Linear"},
      {"TREE_IMPURITY_GINI", "Gini"},
      {"SVMS_ACTIVE_LEARNING", "Active Learning"},
      {"ASSO_MIN_CONFIDENCE", "Minimum Confidence"},
      {"CLAS_COST_TABLE_NAME", "Cost Matrix Table Name"},
      {"RC_NAME_SUBNAME", "Name,Subname"},
      {"MODEL_NOT_BUILT", "Model not built"},
      {"GLMS_VIF_RIDGE_ENABLE", "Enable"},
      {"GLM_ROW_DIAG_WORKING_RESIDUAL", "Working Residual    "},
      {"ASSO_MAX_RULE_LENGTH", "Maximum Rule Length"},
      {"GLMS_RIDGE_REG_ENABLE", "Enable"},
      {"SVMS_AL_DISABLE", "No"},
      {"SVMS_AL_ENABLE", "Yes"},
      {"RC_SUBNAME", "Subname"},
      {"GLMS_RIDGE_REGRESSION", "Enable Ridge Regression"},
      {"MINIMUM_SUPPORT_RANGE_ERROR", "Minimum Support must be between 0 and 1.0 inclusive."},
      {"GLM_ROW_DIAG_RESIDUAL", "Residual    "},
      {"CLAS_WEIGHTS_TABLE_NAME", "Weights Table Name"},
      {"GLMS_RIDGE_REG_DISABLE", "Disable"},
      {"FEAT_NUM_FEATURES", "Number Of Features"},
      {"GLMS_REFERENCE_CLASS_NAME", "Reference value"},
      {"GLM_ROW_DIAG_COOKS_D", "Cook's D Influence    "},
      {"SVMS_KERNEL_FUNCTION", "Kernel Function"},
      {"GLM_ROW_DIAG_CBAR", "Confidence Interval BAR    "},
      {"PREP_AUTO_OFF", "Disable Automatic Data Preparation"},
      {"GLM_ROW_DIAG_DEVIANCE_RESIDUAL", "Deviance Residual    "},
      {"TREE_IMPURITY_METRIC", "Tree Impurity Metric"},
      {"GLM_ROW_DIAG_CASE_ID", "Case ID    "},
      {"GLMS_CONF_LEVEL", "Confidence Level"},
      {"GLM_ROW_DIAG_C", "Confidence Interval    "},
      {"NABS_SINGLETON_THRESHOLD", "Singleton Threshold"},
      {"ODMS_MISSING_VALUE_DELETE_ROW", "Delete Rows with Missing Data"},
      {"NMFS_RANDOM_SEED", "Random Seed"},
      {"ASSO_MIN_SUPPORT", "Minimum Support"},
      {"MINIMUM_LIFT_RANGE_ERROR", "Minimum Lift must be >= 0."},
      {"MAXIMUM_ITEMS_RANGE_ERROR", "Maximum Items must be >= 1."},
      {"PREP_AUTO_ON", "Enable Automatic Data Preparation"},
      {"RC_SUBNAME_VALUE", "Subname,Value"},
      {"SORT_ATTRIBUTE_NAME_ERROR", "Sort Spec Attribute Name must not be null"},
      {"ODMS_ROW_WEIGHT_COLUMN_NAME", "Training Data Weighting Column Name "},
      {"SVMS_KERNEL_CACHE_SIZE", "Kernel Cache Size"},
      {"GLM_ROW_DIAG_STUDENTIZED_RESIDUAL", "Studentized Residual    "},
      {"GLM_ROW_DIAG_PEARSON_RESIDUAL", "Pearson Residual    "},
      {"GLM_ROW_DIAG_STD_ERR_RESIDUAL", "Standard Error Residual    "},
      {"MAXIMUM_COEFFICIENT_RANGE_ERROR", "Maximum Coefficient must be between -1.0 and 1.0 inclusive."},
      {"GLM_ROW_DIAG_DIFCHISQ", "Change In Pearson's Chi-square    "},
      {"GLM_ROW_DIAG_HAT", "Hat    "},
      {"TREE_IMPURITY_ENTROPY", "Entropy"},
      {"SVMS_COMPLEXITY_FACTOR", "Complexity Factor"},
      {"MINIMUM_CONFIDENCE_RANGE_ERROR", "Minimum Confidence must be between 0 and 1.0 inclusive."},
      {"ON", "On"},
      {"GLM_ROW_DIAG_PREDICTED_VALUE", "Predicted Value    "},
      {"ODMS_MISSING_VALUE_MEAN_MODE", "Mean for Numeric, Mode for Categorial"},
      {"OFF", "Off"},
      {"SORT_DIRECTION_ERROR", "Sort Spec sort direction must be a valid value"},
      {"SVMS_GAUSSIAN", "Gaussian"},
      {"NABS_PAIRWISE_THRESHOLD", "Pairwise Threshold"},
      {"ALGO_NAME", "Algorithm Name"},
      {"NMFS_NUM_ITERATIONS", "Number of Iterations"},
      {"GLMS_RIDGE_VALUE", "Ridge Parameter"},
      {"TREE_TERM_MINREC_SPLIT", "Criteria For Splits"},
      {"CLAS_PRIORS_TABLE_NAME", "Priors Table Name"},
      {"RC_NAME_SUBNAME_VALUE", "Name,Subname,Value"},
      {"GLMS_VIF_FOR_RIDGE", "Variance Inflation Factor"},
      {"SVMS_STD_DEV", "Standard Deviation"},
      {"GLM_ROW_DIAG_PRED_RES", "Predicted Residual    "},
      {"TREE_TERM_MINPCT_SPLIT", "Criteria For Splits(%)"},
   };
   /**
    * Each constant's value is identical to its own name and to a key in contents. Callers can
    * therefore write ModelLrb.get(ModelLrb.SVMS_GAUSSIAN) instead of a string literal, and a
    * misspelt constant becomes a compile error. Adding a constant without a matching row in
    * contents makes lookups of it throw MissingResourceException at run time.
    */
   public static final String GLM_ROW_DIAG_DIFDEV = "GLM_ROW_DIAG_DIFDEV";
   public static final String MINIMUM_ITEMS_RANGE_ERROR = "MINIMUM_ITEMS_RANGE_ERROR";
   public static final String TREE_TERM_MINREC_NODE = "TREE_TERM_MINREC_NODE";
   public static final String CLUS_NUM_CLUSTERS = "CLUS_NUM_CLUSTERS";
   public static final String SVMS_CONV_TOLERANCE = "SVMS_CONV_TOLERANCE";
   public static final String GLM_ROW_DIAG_TARGET_VALUE = "GLM_ROW_DIAG_TARGET_VALUE";
   public static final String PREP_AUTO = "PREP_AUTO";
   public static final String TREE_TERM_MAX_DEPTH = "TREE_TERM_MAX_DEPTH";
   public static final String GLM_ROW_DIAG_TARGET_VALUE_PROB = "GLM_ROW_DIAG_TARGET_VALUE_PROB";
   public static final String ODMS_MISSING_VALUE_TREATMENT = "ODMS_MISSING_VALUE_TREATMENT";
   public static final String MINIMUM_COEFFICIENT_RANGE_ERROR = "MINIMUM_COEFFICIENT_RANGE_ERROR";
   public static final String GLMS_VIF_RIDGE_DISABLE = "GLMS_VIF_RIDGE_DISABLE";
   public static final String NMFS_CONV_TOLERANCE = "NMFS_CONV_TOLERANCE";
   public static final String SVMS_LINEAR = "SVMS_LINEAR";
   public static final String TREE_IMPURITY_GINI = "TREE_IMPURITY_GINI";
   public static final String SVMS_ACTIVE_LEARNING = "SVMS_ACTIVE_LEARNING";
   public static final String ASSO_MIN_CONFIDENCE = "ASSO_MIN_CONFIDENCE";
   public static final String CLAS_COST_TABLE_NAME = "CLAS_COST_TABLE_NAME";
   public static final String RC_NAME_SUBNAME = "RC_NAME_SUBNAME";
   public static final String MODEL_NOT_BUILT = "MODEL_NOT_BUILT";
   public static final String GLMS_VIF_RIDGE_ENABLE = "GLMS_VIF_RIDGE_ENABLE";
   public static final String GLM_ROW_DIAG_WORKING_RESIDUAL = "GLM_ROW_DIAG_WORKING_RESIDUAL";
   public static final String ASSO_MAX_RULE_LENGTH = "ASSO_MAX_RULE_LENGTH";
   public static final String GLMS_RIDGE_REG_ENABLE = "GLMS_RIDGE_REG_ENABLE";
   public static final String SVMS_AL_DISABLE = "SVMS_AL_DISABLE";
   public static final String SVMS_AL_ENABLE = "SVMS_AL_ENABLE";
   public static final String RC_SUBNAME = "RC_SUBNAME";
   public static final String GLMS_RIDGE_REGRESSION = "GLMS_RIDGE_REGRESSION";
   public static final String MINIMUM_SUPPORT_RANGE_ERROR = "MINIMUM_SUPPORT_RANGE_ERROR";
   public static final String GLM_ROW_DIAG_RESIDUAL = "GLM_ROW_DIAG_RESIDUAL";
   public static final String CLAS_WEIGHTS_TABLE_NAME = "CLAS_WEIGHTS_TABLE_NAME";
   public static final String GLMS_RIDGE_REG_DISABLE = "GLMS_RIDGE_REG_DISABLE";
   public static final String FEAT_NUM_FEATURES = "FEAT_NUM_FEATURES";
   public static final String GLMS_REFERENCE_CLASS_NAME =
      "GLMS_REFERENCE_CLASS_NAME";
   public static final String GLM_ROW_DIAG_COOKS_D = "GLM_ROW_DIAG_COOKS_D";
   public static final String SVMS_KERNEL_FUNCTION = "SVMS_KERNEL_FUNCTION";
   public static final String GLM_ROW_DIAG_CBAR = "GLM_ROW_DIAG_CBAR";
   public static final String PREP_AUTO_OFF = "PREP_AUTO_OFF";
   public static final String GLM_ROW_DIAG_DEVIANCE_RESIDUAL =
      "GLM_ROW_DIAG_DEVIANCE_RESIDUAL";
   public static final String TREE_IMPURITY_METRIC = "TREE_IMPURITY_METRIC";
   public static final String GLM_ROW_DIAG_CASE_ID = "GLM_ROW_DIAG_CASE_ID";
   public static final String GLMS_CONF_LEVEL = "GLMS_CONF_LEVEL";
   public static final String GLM_ROW_DIAG_C = "GLM_ROW_DIAG_C";
   public static final String NABS_SINGLETON_THRESHOLD =
      "NABS_SINGLETON_THRESHOLD";
   public static final String ODMS_MISSING_VALUE_DELETE_ROW =
      "ODMS_MISSING_VALUE_DELETE_ROW";
   public static final String NMFS_RANDOM_SEED = "NMFS_RANDOM_SEED";
   public static final String ASSO_MIN_SUPPORT = "ASSO_MIN_SUPPORT";
   public static final String MINIMUM_LIFT_RANGE_ERROR =
      "MINIMUM_LIFT_RANGE_ERROR";
   public static final String MAXIMUM_ITEMS_RANGE_ERROR =
      "MAXIMUM_ITEMS_RANGE_ERROR";
   public static final String PREP_AUTO_ON = "PREP_AUTO_ON";
   public static final String RC_SUBNAME_VALUE = "RC_SUBNAME_VALUE";
   public static final String SORT_ATTRIBUTE_NAME_ERROR =
      "SORT_ATTRIBUTE_NAME_ERROR";
   public static final String ODMS_ROW_WEIGHT_COLUMN_NAME =
      "ODMS_ROW_WEIGHT_COLUMN_NAME";
   public static final String SVMS_KERNEL_CACHE_SIZE =
      "SVMS_KERNEL_CACHE_SIZE";
   public static final String GLM_ROW_DIAG_STUDENTIZED_RESIDUAL =
      "GLM_ROW_DIAG_STUDENTIZED_RESIDUAL";
   public static final String GLM_ROW_DIAG_PEARSON_RESIDUAL =
      "GLM_ROW_DIAG_PEARSON_RESIDUAL";
   public static final String GLM_ROW_DIAG_STD_ERR_RESIDUAL =
      "GLM_ROW_DIAG_STD_ERR_RESIDUAL";
   public static final String MAXIMUM_COEFFICIENT_RANGE_ERROR =
      "MAXIMUM_COEFFICIENT_RANGE_ERROR";
   public static final String GLM_ROW_DIAG_DIFCHISQ = "GLM_ROW_DIAG_DIFCHISQ";
   public static final String GLM_ROW_DIAG_HAT = "GLM_ROW_DIAG_HAT";
   public static final String TREE_IMPURITY_ENTROPY = "TREE_IMPURITY_ENTROPY";
   public static final String SVMS_COMPLEXITY_FACTOR =
      "SVMS_COMPLEXITY_FACTOR";
   public static final String MINIMUM_CONFIDENCE_RANGE_ERROR =
      "MINIMUM_CONFIDENCE_RANGE_ERROR";
   /**
    * ON and OFF are generic labels not tied to any one algorithm; they resolve to "On" and "Off".
    */
   public static final String ON = "ON";
   public static final String GLM_ROW_DIAG_PREDICTED_VALUE =
      "GLM_ROW_DIAG_PREDICTED_VALUE";
   public static final String ODMS_MISSING_VALUE_MEAN_MODE =
      "ODMS_MISSING_VALUE_MEAN_MODE";
   public static final String OFF = "OFF";
   public static final String SORT_DIRECTION_ERROR = "SORT_DIRECTION_ERROR";
   public static final String SVMS_GAUSSIAN = "SVMS_GAUSSIAN";
   public static final String NABS_PAIRWISE_THRESHOLD =
      "NABS_PAIRWISE_THRESHOLD";
   public static final String ALGO_NAME = "ALGO_NAME";
   public static final String NMFS_NUM_ITERATIONS = "NMFS_NUM_ITERATIONS";
   public static final String GLMS_RIDGE_VALUE = "GLMS_RIDGE_VALUE";
   public static final String TREE_TERM_MINREC_SPLIT =
      "TREE_TERM_MINREC_SPLIT";
   public static final String CLAS_PRIORS_TABLE_NAME =
      "CLAS_PRIORS_TABLE_NAME";
   public static final String RC_NAME_SUBNAME_VALUE = "RC_NAME_SUBNAME_VALUE";
   public static final String GLMS_VIF_FOR_RIDGE = "GLMS_VIF_FOR_RIDGE";
   public static final String SVMS_STD_DEV = "SVMS_STD_DEV";
   public static final String GLM_ROW_DIAG_PRED_RES = "GLM_ROW_DIAG_PRED_RES";
   public static final String TREE_TERM_MINPCT_SPLIT =
      "TREE_TERM_MINPCT_SPLIT";

   /**
    * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
    * this constructor must stay public and take no parameters.
    */
   public ModelLrb() {
   }

   /**
    * Loads the bundle by its fully qualified class name using the default locale at the time of
    * the first call. The name string must match this class's package and name, or getBundle throws
    * MissingResourceException. Because the result is cached, a later change of default locale does
    * not change which bundle is returned.
    */
   public static final ResourceBundle getBundle() {
      // The lookup runs only while INSTANCE is still null; afterwards the stored bundle is reused
      // without calling ResourceBundle again.
      if (INSTANCE == null) {
         INSTANCE =
               ResourceBundle.getBundle("oracle.dmt.dataminer.server.model.ModelLrb");
      }

      return INSTANCE;
   }

   /**
    * Resolves a key through the cached bundle. For example, get(SVMS_GAUSSIAN) goes through
    * getBundle, then getString("SVMS_GAUSSIAN"), and returns "Gaussian". A key with no row throws
    * MissingResourceException, and a null key throws NullPointerException, as
    * ResourceBundle.getString specifies.
    */
   public static String get(String key) {
      return getBundle().getString(key);
   }

   /**
    * Passes the key straight to get, so it returns the same text and throws the same exceptions.
    */
   public static String res(String key) {
      return get(key);
   }

   /**
    * Returns the shared static array itself rather than a copy. The base class reads it to build
    * its key index, so changing rows after loading can make the index and the array disagree.
    */
   @Override
   public Object[][] getContents() {
      return contents;
   }
}

/*
 * Holds the English strings of the Naive Bayes model viewer and its editor entry as a list
 * resource bundle: labels, the editor name, icon path and mnemonic, table column headings, error
 * text and the entries of two filter drop-downs. Each key constant is a string equal to its own
 * name, and contents pairs each key with its text. Callers pass a constant to get, which goes
 * through a bundle loaded once and then reused.
 */
package oracle.dmt.dataminer.mviewer.naivebayes;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class NaiveBaeyesModelLrb extends ListResourceBundle
{
	/**
	 * Null until the first getBundle call; after that every lookup uses the same bundle.
	 */
	private static ResourceBundle instance = null;
	public static final ResourceBundle getBundle() {
		if ( instance == null ) {
			// The base name is this class, so the standard lookup ends at these contents when no
			// locale-specific variant is found.
			instance = ResourceBundle.getBundle("oracle.dmt.dataminer.mviewer.naivebayes.NaiveBaeyesModelLrb");
		}
		return instance;
	}
	public static String get(String name) {
		 ResourceBundle rb = getBundle();
		 // getString throws MissingResourceException for a key that no bundle in the chain holds,
		 // so each constant passed here needs an entry in contents.
		 return rb.getString(name);
	}
	/**
	 * Same lookup as get under a second name.
	 */
	public static String res(String name) {
		return get(name);
	}
  
  // Simple Naive Bayes metadata
  public static final String EDITOR_NAME = "EDITOR_NAME";
  /**
   * Read by the editor addin, which loads its menu icon from this path once.
   */
  public static final String EDITOR_ICON = "EDITOR_ICON";
  public static final String EDITOR_MNEMONIC = "EDITOR_MNEMONIC";

  public static final String MODEL_NAME_LABEL = "MODEL_NAME_LABEL";
  public static final String ALGORITHM_NAME = "ALGORITHM_NAME";
  public static final String TARGET_NAME = "TARGET_NAME";
  public static final String PRIOR_PROBABILITY = "PRIOR_PROBABILITY";
  
  // Probabilities table
  public static final String PROBABILITIES_TITLE = "PROBABILITIES_TITLE";
  /**
   * The compare table model uses this and the value heading for its first two columns.
   */
  public static final String PRIORS_ATTRIBUTE_NAME = "PRIORS_ATTRIBUTE_NAME";
  public static final String PRIORS_ATTRIBUTE_VALUE = "PRIORS_ATTRIBUTE_VALUE";
  public static final String PRIORS_ATTRIBUTE_PROBABILITY = "PRIORS_ATTRIBUTE_PROBABILITY";
  
  // Compare panel.
  public static final String COMPARE_TITLE = "COMPARE_TITLE";
  /**
   * Heading of both probability columns in the compare table; updateColumnIdentifiers there
   * appends a space and a target value to it, so each column names its own target.
   */
  public static final String COMPARE_ATTRIBUTE_PROPENSITY = "COMPARE_ATTRIBUTE_PROPENSITY";
  
  // General Naive Bayes Error Messages
  public static final String NB_PRIORS_FAILURE_TITLE      = "NB_PRIORS_FAILURE_TITLE";
  public static final String NB_PRIORS_FAILURE_MSG        = "NB_PRIORS_FAILURE_MSG";
  
  // Filter strings
  public static final String NB_PRIORS_EDITOR_FILTER_ADA                                  = "NB_PRIORS_EDITOR_FILTER_ADA";
  /**
   * The priors filter entries cover attribute, value and probability singly and all three joined
   * by or and by and.
   */
  public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR                      = "NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR";
  public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME              = "NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME";
  public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE             = "NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE";
  public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE           = "NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE";
  public static final String NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND                     = "NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND";
  public static final String NB_PRIORS_EDITOR_FILTER_LABEL                                = "NB_PRIORS_EDITOR_FILTER_LABEL";
  public static final String NB_PRIORS_EDITOR_FILTER_MNEMONIC                             = "NB_PRIORS_EDITOR_FILTER_MNEMONIC";
  /**
   * Six keys for the compare filter drop-down, two of them naming the probability columns of the
   * first and second target.
   */
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_OR                       = "NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_OR";
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_NAME               = "NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_NAME";
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_VALUE              = "NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_VALUE";
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_1          = "NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_1";
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_2          = "NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_2";
  public static final String NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_AND                      = "NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_AND";
      

  /**
   * Pairs of key and text; lookups go by key, so the order of the pairs does not matter.
   */
  static final Object[][] contents =
    { { MODEL_NAME_LABEL, "Model:" }, 
     { ALGORITHM_NAME, "Algorithm:" },
     { TARGET_NAME, "Target:" }, 
     { PRIOR_PROBABILITY, "Prior Probability:" }, 
     
     { EDITOR_NAME, "NaiveBayes Model" },
     { EDITOR_ICON, "/oracle/dmt/dataminer/teditor/res/images/tedticon.gif" },
     { EDITOR_MNEMONIC, "S" },
     
     { PROBABILITIES_TITLE, "Probabilities" },
     { PRIORS_ATTRIBUTE_NAME, "Attribute" },
     { PRIORS_ATTRIBUTE_VALUE, "Value" },
     { PRIORS_ATTRIBUTE_PROBABILITY, "Probability" },
     
     { COMPARE_TITLE, "Compare" },
     { COMPARE_ATTRIBUTE_PROPENSITY, "Propensity for " },
     // Error message strings
     { NB_PRIORS_FAILURE_TITLE                       , "Error Loading Probabilities"},
     { NB_PRIORS_FAILURE_MSG                         , "An error has been encountered while loading probabilities"},
     
     // filter dropdown combo entries
     { NB_PRIORS_EDITOR_FILTER_LABEL                             , "Filter:"},
     { NB_PRIORS_EDITOR_FILTER_MNEMONIC                          , "F"},
     { NB_PRIORS_EDITOR_FILTER_CATEGORY_PROBABILITY_VALUE        , "Probability" },
     { NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_VALUE          , "Value" },
     { NB_PRIORS_EDITOR_FILTER_CATEGORY_ATTRIBUTE_NAME           , "Attribute" },
     { NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_OR                   , "Attribute/Value/Probability(or)" },
     { NB_PRIORS_EDITOR_FILTER_CATEGORY_ALL_AND                  , "Attribute/Value/Probability(and)" },
     { NB_PRIORS_EDITOR_FILTER_ADA                               , "Filters the statistics displayed based on the string entered."},
  
     // compare filter drop down combo entries.
     
     { NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_OR                    , "Attribute/Value/Probability(or)" },
     { NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_NAME            , "Attribute" },
     { NB_PRIORS_EDITOR_FILTER_COMPARE_ATTRIBUTE_VALUE           , "Value" },
     { NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_1       , "Propensity for target 1" },
     { NB_PRIORS_EDITOR_FILTER_COMPARE_PROBABILITY_VALUE_2       , "Propensity for target 2" },
     { NB_PRIORS_EDITOR_FILTER_COMPARE_ALL_AND                   , "Attribute/Value/Probability(and)" }
    };
  
  /**
   * Returns the shared array itself; ListResourceBundle builds its key lookup from it.
   */
  @Override
  public Object[][] getContents() 
  { return contents; }
}

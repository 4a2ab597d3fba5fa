/*
 * Supplies English display labels for server-side keys that name algorithms, mining functions,
 * model-detail model and output types, and text stoplist languages and types. The contents table
 * holds the bundle's data, and the String constants repeat each key with a value equal to its
 * name, so callers can pass a checked identifier instead of a literal. getBundle loads the bundle
 * once through ResourceBundle.getBundle and caches it in a static field, and get and res both look
 * up a key through that cached bundle. A lookup therefore needs the key spelled exactly as in the
 * table, and a constant with no matching table row has no label.
 */
package oracle.dmt.dataminer.server;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Because this extends ListResourceBundle, the base class builds its key lookup from getContents,
 * so the table below is where every label comes from. ResourceBundle.getBundle can also find
 * locale-suffixed classes with this base name and use this class as their parent fallback.
 */
public class ServerConstantsLrb extends ListResourceBundle  {
	/**
	 * Null until the first getBundle call, then holds the loaded bundle. Because it is static and
	 * assigned only once, the default locale at the first load decides which bundle every later
	 * lookup uses, even if the default locale changes afterwards.
	 */
	private static ResourceBundle	instance = null;

	/**
	 * Each row pairs a key with its English label, one row per constant below and in the same
	 * order. Several keys share a label, so a label cannot be mapped back to a single key. For
	 * example, ALGO_ALL_ALGORITHMS, ALL_MINING_FUNCTIONS and STOPLIST_DEFAULT_ALL all map to
	 * "All", and both generalized linear model types map to "Generalized Linear". The lookup does
	 * not depend on the order of the rows.
	 */
	static final Object[][] contents = new Object[][] { { "STOPLIST_DEFAULT_DUTCH", "Dutch" },
		{ "STOPLIST_DEFAULT_ITALIAN", "Italian" }, { "REGRESSION", "Regression" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_PAIR_PROB", "Pair Probabilities" },
		{ "STOPLIST_DEFAULT_HUNGARIAN", "Hungarian" },
		{ "ALGO_AI_MDL", "Minimum Description Length" },
		{ "MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_REGRESSION", "Support Vector Machines" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_LEAF_NODES", "Leaf Nodes" }, { "STOPLIST_DEFAULT_BOKMAL", "Bokmal" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_GLOBAL_DETAILS", "Global Details" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_ITEM_SETS", "Itemsets" },
		{ "ALGO_SUPPORT_VECTOR_MACHINE", "Support Vector Machine" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_NMF_TRANSACTIONAL", "Features Transactional" },
		{ "STOPLIST_DEFAULT_TURKISH", "Turkish" }, { "STOPLIST_DEFAULT_SLOVAK", "Slovak" },
		{ "MODEL_DETAILS_MODEL_TYPE_DECISION_TREE", "Decision Tree" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_RULE_OBJECTS", "Rule Objects" },
		{ "STOPLIST_DEFAULT_CATALAN", "Catalan" }, { "STOPLIST_DEFAULT_ARABIC", "Arabic" },
		{ "MODEL_DETAILS_MODEL_TYPE_NAIVE_BAYES", "Naive Bayes" },
		{ "ALGO_NONNEGATIVE_MATRIX_FACTOR", "Non-Negative Matrix Factorization" },
		{ "ASSOCIATION", "Association Rules" }, { "STOPLIST_DEFAULT_JAPANESE", "Japanese" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_STATISTICS", "Statistics" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE_XML", "Full Tree XML" },
		{ "STOPLIST_DEFAULT_SLOVENIAN", "Slovenian" },
		{ "ALGO_GENERALIZED_LINEAR_MODEL", "Generalized Linear Model" },
		{ "MODEL_DETAILS_MODEL_TYPE_SCORING_MODELS", "Scoring Capable Models" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_NMF_OBJECTS", "Features Objects" },
		{ "STOPLIST_DEFAULT_DANISH", "Danish" }, { "STOPLIST_DEFAULT_NYNORSK", "Nynorsk" },
		{ "STOPLIST_DEFAULT_SIMPLIFIED_CHINESE", "Chinese (Simplified)" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_ROW_DIAGNOSTICS", "Row Diagnostics" },
		{ "FEATURE_EXTRACTION", "Feature Extraction" }, { "STOPLIST_DEFAULT_SINGLE", "Single" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_COEFFICIENTS", "Coefficients" },
		{ "STOPLIST_DEFAULT_SERBIAN", "Serbian" }, { "STOPLIST_DEFAULT_RUSSIAN", "Russian" },
		{ "STOPLIST_DEFAULT_UNKNOWN", "Unknown" }, { "STOPLIST_DEFAULT", "Default" },
		{ "MODEL_DETAILS_MODEL_TYPE_ASSOCIATION", "Association Rules" },
		{ "ALGO_O_CLUSTER", "O-Cluster" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_CLUSTERING_OBJECTS", "Cluster Objects" },
		{ "STOPLIST_DEFAULT_PERSIAN", "Persian" }, { "CLASSIFICATION", "Classification" },
		{ "STOPLIST_DEFAULT_GREEK", "Greek" }, { "STOPLIST_DEFAULT_MULTIPLE", "Multiple" },
		{ "ALGO_ADAPTIVE_BAYES_NETWORK", "Adaptive Bayes Network" },
		{ "STOPLIST_DEFAULT_POLISH", "Polish" }, { "STOPLIST_DEFAULT_ALL", "All" },
		{ "STOPLIST_TYPE_THEME", "Theme" },
		{ "MODEL_DETAILS_MODEL_TYPE_CLUSTERING", "Clustering" },
		{ "ALGO_APRIORI_ASSOCIATION_RULES", "Apriori" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_MODEL_SIGNATURE", "Model Signature" },
		{ "STOPLIST_DEFAULT_FINNISH", "Finnish" },
		{ "ALGO_DECISION_TREE", "Decision Tree" }, { "ALGO_NAIVE_BAYES", "Naive Bayes" },
		{ "STOPLIST_DEFAULT_FRENCH", "French" }, { "STOPLIST_DEFAULT_CROATIAN", "Croatian" },
		{ "STOPLIST_DEFAULT_THAI", "Thai" },
		{ "MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_REGRESSION", "Generalized Linear" },
		{ "STOPLIST_DEFAULT_PORTUGUESE", "Portuguese" }, { "STOPLIST_DEFAULT_SPANISH", "Spanish" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_ATTRIBUTE_HISTOGRAMS", "Attribute Histograms" },
		{ "MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_CLASSIFICATION", "Generalized Linear" },
		{ "STOPLIST_DEFAULT_CZECH", "Czech" },
		{ "MODEL_DETAILS_MODEL_TYPE_FEATURE_EXTRACTION", "Feature Extraction" },
		{ "STOPLIST_DEFAULT_ENGLISH", "English" }, { "CLUSTERING", "Clustering" },
		{ "STOPLIST_DEFAULT_HEBREW", "Hebrew" }, { "ALGO_ALL_ALGORITHMS", "All" },
		{ "STOPLIST_DEFAULT_SWEDISH", "Swedish" }, { "ALL_MINING_FUNCTIONS", "All" },
		{ "ALGO_KMEANS", "K-Means" },
		{ "MODEL_DETAILS_MODEL_TYPE_ANOMALY_DETECTION", "Anomaly Detection" },
		{ "STOPLIST_TYPE_WORD", "Word" }, { "ATTRIBUTE_IMPORTANCE", "Attribute Importance" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE", "Full Tree" },
		{ "STOPLIST_DEFAULT_KOREAN", "Korean" }, { "STOPLIST_DEFAULT_GERMAN", "German" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_ITEM_SET_OBJECTS", "Itemset Objects" },
		{ "STOPLIST_DEFAULT_TRADITIONAL_CHINESE", "Chinese (Traditional)" },
		{ "ANOMALY_DETECTION", "Anomaly Detection" },
		{ "MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_CLASSIFICAION", "Support Vector Machines" },
		{ "MODEL_DETAILS_OUTPUT_TYPE_RULES", "Rules" } };

	/**
	 * Each constant's value matches its name and a key in contents, so get(STOPLIST_DEFAULT_DUTCH)
	 * returns "Dutch". If a value is changed without changing the matching row, lookups with that
	 * constant throw instead of returning a label.
	 */
	public static final String STOPLIST_DEFAULT_DUTCH = "STOPLIST_DEFAULT_DUTCH";
	public static final String STOPLIST_DEFAULT_ITALIAN = "STOPLIST_DEFAULT_ITALIAN";
	/**
	 * CLASSIFICATION, REGRESSION, CLUSTERING, FEATURE_EXTRACTION and ATTRIBUTE_IMPORTANCE have the
	 * same text as the matching ODMServerConstants.ODMMiningFunction values, so those values work
	 * directly as keys here.
	 */
	public static final String REGRESSION = "REGRESSION";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_PAIR_PROB = "MODEL_DETAILS_OUTPUT_TYPE_PAIR_PROB";
	public static final String STOPLIST_DEFAULT_HUNGARIAN = "STOPLIST_DEFAULT_HUNGARIAN";
	public static final String ALGO_AI_MDL = "ALGO_AI_MDL";
	public static final String MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_REGRESSION = "MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_REGRESSION";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_LEAF_NODES = "MODEL_DETAILS_OUTPUT_TYPE_LEAF_NODES";
	public static final String STOPLIST_DEFAULT_BOKMAL = "STOPLIST_DEFAULT_BOKMAL";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_GLOBAL_DETAILS = "MODEL_DETAILS_OUTPUT_TYPE_GLOBAL_DETAILS";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_ITEM_SETS = "MODEL_DETAILS_OUTPUT_TYPE_ITEM_SETS";
	public static final String ALGO_SUPPORT_VECTOR_MACHINE = "ALGO_SUPPORT_VECTOR_MACHINE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_NMF_TRANSACTIONAL = "MODEL_DETAILS_OUTPUT_TYPE_NMF_TRANSACTIONAL";
	public static final String STOPLIST_DEFAULT_TURKISH = "STOPLIST_DEFAULT_TURKISH";
	public static final String STOPLIST_DEFAULT_SLOVAK = "STOPLIST_DEFAULT_SLOVAK";
	public static final String MODEL_DETAILS_MODEL_TYPE_DECISION_TREE = "MODEL_DETAILS_MODEL_TYPE_DECISION_TREE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_RULE_OBJECTS = "MODEL_DETAILS_OUTPUT_TYPE_RULE_OBJECTS";
	public static final String STOPLIST_DEFAULT_CATALAN = "STOPLIST_DEFAULT_CATALAN";
	public static final String STOPLIST_DEFAULT_ARABIC = "STOPLIST_DEFAULT_ARABIC";
	public static final String MODEL_DETAILS_MODEL_TYPE_NAIVE_BAYES = "MODEL_DETAILS_MODEL_TYPE_NAIVE_BAYES";
	public static final String ALGO_NONNEGATIVE_MATRIX_FACTOR = "ALGO_NONNEGATIVE_MATRIX_FACTOR";
	/**
	 * The association mining-function key is ASSOCIATION; a lookup with the text ASSOCIATION_RULES
	 * finds no row.
	 */
	public static final String ASSOCIATION = "ASSOCIATION";
	public static final String STOPLIST_DEFAULT_JAPANESE = "STOPLIST_DEFAULT_JAPANESE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_STATISTICS = "MODEL_DETAILS_OUTPUT_TYPE_STATISTICS";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE_XML = "MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE_XML";
	public static final String STOPLIST_DEFAULT_SLOVENIAN = "STOPLIST_DEFAULT_SLOVENIAN";
	public static final String ALGO_GENERALIZED_LINEAR_MODEL = "ALGO_GENERALIZED_LINEAR_MODEL";
	public static final String MODEL_DETAILS_MODEL_TYPE_SCORING_MODELS = "MODEL_DETAILS_MODEL_TYPE_SCORING_MODELS";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_NMF_OBJECTS = "MODEL_DETAILS_OUTPUT_TYPE_NMF_OBJECTS";
	public static final String STOPLIST_DEFAULT_DANISH = "STOPLIST_DEFAULT_DANISH";
	public static final String STOPLIST_DEFAULT_NYNORSK = "STOPLIST_DEFAULT_NYNORSK";
	public static final String STOPLIST_DEFAULT_SIMPLIFIED_CHINESE = "STOPLIST_DEFAULT_SIMPLIFIED_CHINESE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_ROW_DIAGNOSTICS = "MODEL_DETAILS_OUTPUT_TYPE_ROW_DIAGNOSTICS";
	public static final String FEATURE_EXTRACTION = "FEATURE_EXTRACTION";
	public static final String STOPLIST_DEFAULT_SINGLE = "STOPLIST_DEFAULT_SINGLE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_COEFFICIENTS = "MODEL_DETAILS_OUTPUT_TYPE_COEFFICIENTS";
	public static final String STOPLIST_DEFAULT_SERBIAN = "STOPLIST_DEFAULT_SERBIAN";
	public static final String STOPLIST_DEFAULT_RUSSIAN = "STOPLIST_DEFAULT_RUSSIAN";
	public static final String STOPLIST_DEFAULT_UNKNOWN = "STOPLIST_DEFAULT_UNKNOWN";
	public static final String STOPLIST_DEFAULT = "STOPLIST_DEFAULT";
	public static final String MODEL_DETAILS_MODEL_TYPE_ASSOCIATION = "MODEL_DETAILS_MODEL_TYPE_ASSOCIATION";
	public static final String ALGO_O_CLUSTER = "ALGO_O_CLUSTER";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_CLUSTERING_OBJECTS = "MODEL_DETAILS_OUTPUT_TYPE_CLUSTERING_OBJECTS";
	public static final String STOPLIST_DEFAULT_PERSIAN = "STOPLIST_DEFAULT_PERSIAN";
	public static final String CLASSIFICATION = "CLASSIFICATION";
	public static final String STOPLIST_DEFAULT_GREEK = "STOPLIST_DEFAULT_GREEK";
	public static final String STOPLIST_DEFAULT_MULTIPLE = "STOPLIST_DEFAULT_MULTIPLE";
	public static final String ALGO_ADAPTIVE_BAYES_NETWORK = "ALGO_ADAPTIVE_BAYES_NETWORK";
	public static final String STOPLIST_DEFAULT_POLISH = "STOPLIST_DEFAULT_POLISH";
	public static final String STOPLIST_DEFAULT_ALL = "STOPLIST_DEFAULT_ALL";
	public static final String STOPLIST_TYPE_THEME = "STOPLIST_TYPE_THEME";
	public static final String MODEL_DETAILS_MODEL_TYPE_CLUSTERING = "MODEL_DETAILS_MODEL_TYPE_CLUSTERING";
	public static final String ALGO_APRIORI_ASSOCIATION_RULES = "ALGO_APRIORI_ASSOCIATION_RULES";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_MODEL_SIGNATURE = "MODEL_DETAILS_OUTPUT_TYPE_MODEL_SIGNATURE";
	public static final String STOPLIST_DEFAULT_FINNISH = "STOPLIST_DEFAULT_FINNISH";
	/**
	 * Algorithm keys carry the ALGO_ prefix. For example, get(ALGO_DECISION_TREE) returns
	 * "Decision Tree", while the unprefixed text DECISION_TREE is not a key.
	 */
	public static final String ALGO_DECISION_TREE = "ALGO_DECISION_TREE";
	public static final String ALGO_NAIVE_BAYES = "ALGO_NAIVE_BAYES";
	public static final String STOPLIST_DEFAULT_FRENCH = "STOPLIST_DEFAULT_FRENCH";
	public static final String STOPLIST_DEFAULT_CROATIAN = "STOPLIST_DEFAULT_CROATIAN";
	public static final String STOPLIST_DEFAULT_THAI = "STOPLIST_DEFAULT_THAI";
	public static final String MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_REGRESSION = "MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_REGRESSION";
	public static final String STOPLIST_DEFAULT_PORTUGUESE = "STOPLIST_DEFAULT_PORTUGUESE";
	public static final String STOPLIST_DEFAULT_SPANISH = "STOPLIST_DEFAULT_SPANISH";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_ATTRIBUTE_HISTOGRAMS = "MODEL_DETAILS_OUTPUT_TYPE_ATTRIBUTE_HISTOGRAMS";
	public static final String MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_CLASSIFICATION = "MODEL_DETAILS_MODEL_TYPE_GENERALIZED_LINEAR_CLASSIFICATION";
	public static final String STOPLIST_DEFAULT_CZECH = "STOPLIST_DEFAULT_CZECH";
	public static final String MODEL_DETAILS_MODEL_TYPE_FEATURE_EXTRACTION = "MODEL_DETAILS_MODEL_TYPE_FEATURE_EXTRACTION";
	public static final String STOPLIST_DEFAULT_ENGLISH = "STOPLIST_DEFAULT_ENGLISH";
	public static final String CLUSTERING = "CLUSTERING";
	public static final String STOPLIST_DEFAULT_HEBREW = "STOPLIST_DEFAULT_HEBREW";
	public static final String ALGO_ALL_ALGORITHMS = "ALGO_ALL_ALGORITHMS";
	public static final String STOPLIST_DEFAULT_SWEDISH = "STOPLIST_DEFAULT_SWEDISH";
	public static final String ALL_MINING_FUNCTIONS = "ALL_MINING_FUNCTIONS";
	public static final String ALGO_KMEANS = "ALGO_KMEANS";
	public static final String MODEL_DETAILS_MODEL_TYPE_ANOMALY_DETECTION = "MODEL_DETAILS_MODEL_TYPE_ANOMALY_DETECTION";
	public static final String STOPLIST_TYPE_WORD = "STOPLIST_TYPE_WORD";
	public static final String ATTRIBUTE_IMPORTANCE = "ATTRIBUTE_IMPORTANCE";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE = "MODEL_DETAILS_OUTPUT_TYPE_FULL_TREE";
	public static final String STOPLIST_DEFAULT_KOREAN = "STOPLIST_DEFAULT_KOREAN";
	public static final String STOPLIST_DEFAULT_GERMAN = "STOPLIST_DEFAULT_GERMAN";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_ITEM_SET_OBJECTS = "MODEL_DETAILS_OUTPUT_TYPE_ITEM_SET_OBJECTS";
	public static final String STOPLIST_DEFAULT_TRADITIONAL_CHINESE = "STOPLIST_DEFAULT_TRADITIONAL_CHINESE";
	public static final String ANOMALY_DETECTION = "ANOMALY_DETECTION";
	/**
	 * Lookups need this exact spelling, CLASSIFICAION, which the matching row in contents also
	 * uses.
	 */
	public static final String MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_CLASSIFICAION = "MODEL_DETAILS_MODEL_TYPE_SUPPORT_VECTOR_MACHINES_CLASSIFICAION";
	public static final String MODEL_DETAILS_OUTPUT_TYPE_RULES = "MODEL_DETAILS_OUTPUT_TYPE_RULES";

	/**
	 * Returns the cached bundle and loads it on the first call. ResourceBundle.getBundle is given
	 * this class's fully qualified name and the default locale; it tries locale-specific variants
	 * first and falls back to this class. If the load throws MissingResourceException, instance
	 * stays null, so the next call tries the load again.
	 */
	public static final ResourceBundle getBundle() {
		// instanceof is false for null, so this works as a null check. Once the field is set it is
		// never reassigned, so later calls skip the load.
		if (!(instance instanceof ResourceBundle))
			instance = ResourceBundle.getBundle("oracle.dmt.dataminer.server.ServerConstantsLrb");

		// Every caller gets the same cached instance, not a newly loaded bundle.
		return instance;
	}
	/**
	 * Looks up a key's label through getString on the cached bundle. A key that is not in contents
	 * throws MissingResourceException instead of returning null, so get("ASSOCIATION") returns
	 * "Association Rules" while get("ASSOCIATION_RULES") throws. A null key throws
	 * NullPointerException.
	 */
	public static String get(String s) {
		return (getBundle().getString(s));
	}

	/**
	 * Passes the key to get unchanged, so it returns and throws exactly as get does.
	 */
	public static String res(String s) {
		return get(s);
	}

	/**
	 * Returns the shared static table itself, not a copy; the base class builds its key lookup
	 * from these rows.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}

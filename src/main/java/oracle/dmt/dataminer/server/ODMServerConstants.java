/*
 * Defines two groups of String constants, one naming mining algorithms and one naming mining
 * functions. Every value is the same text as its field name, so the values can be stored, compared
 * or passed on as plain text.
 */
package oracle.dmt.dataminer.server;

public class ODMServerConstants {
	/**
	 * These algorithm names have no ALGO_ prefix, unlike the algorithm label keys in
	 * ServerConstantsLrb, so DECISION_TREE here is not itself a key there.
	 */
	public static class ODMAlgorithm {
		public static final String NAIVE_BAYES = "NAIVE_BAYES";
		public static final String ADAPTIVE_BAYES_NETWORK = "ADAPTIVE_BAYES_NETWORK";
		public static final String DECISION_TREE = "DECISION_TREE";
		public static final String SUPPORT_VECTOR_MACHINES = "SUPPORT_VECTOR_MACHINES";
		public static final String KMEANS = "KMEANS";
		public static final String O_CLUSTER = "O_CLUSTER";
		public static final String NONNEGATIVE_MATRIX_FACTOR = "NONNEGATIVE_MATRIX_FACTOR";
		public static final String APRIORI_ASSOCIATION_RULES = "APRIORI_ASSOCIATION_RULES";
		public static final String MINIMUM_DESCRIPTION_LENGTH = "MINIMUM_DESCRIPTION_LENGTH";
		public static final String GENERALIZED_LINEAR_MODEL = "GENERALIZED_LINEAR_MODEL";


	 }
	/**
	 * Five of these values are also label keys in ServerConstantsLrb; ASSOCIATION_RULES is not,
	 * because the key there is ASSOCIATION.
	 */
	public static class ODMMiningFunction {
		public static final String CLASSIFICATION = "CLASSIFICATION";
		public static final String REGRESSION = "REGRESSION";
		public static final String CLUSTERING = "CLUSTERING";
		public static final String ASSOCIATION_RULES = "ASSOCIATION_RULES";
		public static final String FEATURE_EXTRACTION = "FEATURE_EXTRACTION";
		public static final String ATTRIBUTE_IMPORTANCE = "ATTRIBUTE_IMPORTANCE";

	}
}

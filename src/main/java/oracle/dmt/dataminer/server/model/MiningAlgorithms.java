/*
 * Maps each algorithm constant to two strings: a resource key, whose localized text from
 * ServerConstantsLrb is the display name, and the server value from ServerConstants.Algorithm.
 * Conversions go from display name to constant, from constant to the workflow schema's
 * MiningAlgorithmType through the server value, and from server value back to a display name.
 */
package oracle.dmt.dataminer.server.model;

import oracle.dmt.dataminer.server.ServerConstants;
import oracle.dmt.dataminer.server.ServerConstantsLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningAlgorithmType;

/**
 * The mining algorithms, each with the value the server uses for it; toString gives the display
 * name.
 */
public enum MiningAlgorithms
{
    NAIVE_BAYES("ALGO_NAIVE_BAYES", ServerConstants.Algorithm.ALGO_NAIVE_BAYES),
    ADAPTIVE_BAYES_NETWORK("ALGO_ADAPTIVE_BAYES_NETWORK", ServerConstants.Algorithm.ALGO_ADAPTIVE_BAYES_NETWORK),
    DECISION_TREE("ALGO_DECISION_TREE", ServerConstants.Algorithm.ALGO_DECISION_TREE),
    GENERALIZED_LINEAR_MODEL("ALGO_GENERALIZED_LINEAR_MODEL", ServerConstants.Algorithm.ALGO_GENERALIZED_LINEAR_MODEL),
    SUPPORT_VECTOR_MACHINES("ALGO_SUPPORT_VECTOR_MACHINE", ServerConstants.Algorithm.ALGO_SUPPORT_VECTOR_MACHINE),
    KMEANS("ALGO_KMEANS", ServerConstants.Algorithm.ALGO_KMEANS),
    O_CLUSTER("ALGO_O_CLUSTER", ServerConstants.Algorithm.ALGO_O_CLUSTER),
    APRIORI_ASSOCIATION_RULES("ALGO_APRIORI_ASSOCIATION_RULES", ServerConstants.Algorithm.ALGO_APRIORI_ASSOCIATION_RULES),
    NONNEGATIVE_MATRIX_FACTOR("ALGO_NONNEGATIVE_MATRIX_FACTOR", ServerConstants.Algorithm.ALGO_NONNEGATIVE_MATRIX_FACTOR),
    AI_MDL("ALGO_AI_MDL", ServerConstants.Algorithm.ALGO_AI_MDL);

    /**
     * Looked up on each toString call, so display names follow the current bundle.
     */
    private final String _key;
    /**
     * Matched exactly by translateFromODMServerAlgorithm and handed to
     * MiningAlgorithmType.fromValue.
     */
    private final String _serverValue;

    private MiningAlgorithms(String key, String serverValue)
    {
        _key = key;
        _serverValue = serverValue;
    }

    public String toString()
    {
        return ServerConstantsLrb.get(_key);
    }

    /**
     * The algorithm with the given display name, or null.
     */
    public static MiningAlgorithms fromString(String displayName)
    {
        // Compares against the localized names, so a name in a language other than the bundle's
        // finds no constant and gives null; constants are tried in declaration order.
        for (MiningAlgorithms a : values())
            if (a.toString().equals(displayName))
                return a;
        return null;
    }

    public static MiningAlgorithmType translateToODMServerMiningAlgorithm(MiningAlgorithms algorithm)
    {
        // A null algorithm gives null without consulting the schema type.
        return (algorithm == null) ? null : MiningAlgorithmType.fromValue(algorithm._serverValue);
    }

    /**
     * The display name of a server algorithm value; the value itself when it is not known.
     */
    public static String translateFromODMServerAlgorithm(String serverValue)
    {
        // A null serverValue matches no constant, because String.equals(null) is false, so null
        // comes back unchanged.
        for (MiningAlgorithms a : values())
            if (a._serverValue.equals(serverValue))
                return a.toString();
        return serverValue;
    }
}

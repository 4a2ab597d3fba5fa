package oracle.dmt.dataminer.server.model;

import oracle.dmt.dataminer.server.ServerConstantsLrb;

/**
 * The mining functions; toString gives the display name.
 */
public enum MiningFunctions
{
    CLASSIFICATION, REGRESSION, CLUSTERING, ASSOCIATION_RULES, FEATURE_EXTRACTION, ATTRIBUTE_IMPORTANCE,
    ANOMALY_DETECTION;

    public String toString()
    {
        return ServerConstantsLrb.get(name());
    }
}

package oracle.dmt.dataminer.server.model;

import oracle.dmt.dataminer.server.ServerConstantsLrb;
import oracle.dmt.dataminer.workflow.xmlschema.MiningFunctionType;

/**
 * The choices of a mining function filter: all functions, or one; toString gives the display name.
 */
public enum MiningFunctionOptions
{
    ALL("ALL_MINING_FUNCTIONS"),
    CLASSIFICATION("CLASSIFICATION"),
    REGRESSION("REGRESSION"),
    CLUSTERING("CLUSTERING"),
    ASSOCIATION_RULES("ASSOCIATION"),
    FEATURE_EXTRACTION("FEATURE_EXTRACTION"),
    ATTRIBUTE_IMPORTANCE("ATTRIBUTE_IMPORTANCE"),
    ANOMALY_DETECTION("ANOMALY_DETECTION");

    private final String _key;

    private MiningFunctionOptions(String key)
    {
        _key = key;
    }

    public String toString()
    {
        return ServerConstantsLrb.get(_key);
    }

    /**
     * The option with the given display name, ALL when none matches.
     */
    public static MiningFunctionOptions fromString(String displayName)
    {
        for (MiningFunctionOptions o : values())
            if (o.toString().equals(displayName))
                return o;
        return ALL;
    }

    /**
     * The workflow document's function for an option; null for ALL.
     */
    public static MiningFunctionType translateToODMServerMiningFunction(MiningFunctionOptions option)
    {
        return (option == null || option == ALL) ? null : MiningFunctionType.valueOf(option.name());
    }
}

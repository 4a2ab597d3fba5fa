package oracle.dmt.dataminer.server.model;

/**
 * The filter of a model's coefficient viewer.
 */
public class CoefficientFilterSetting extends FilterSetting
{
}

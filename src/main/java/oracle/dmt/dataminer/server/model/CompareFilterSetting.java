package oracle.dmt.dataminer.server.model;

/**
 * The filter of the viewer that compares coefficients of two target values.
 */
public class CompareFilterSetting extends FilterSetting
{
}

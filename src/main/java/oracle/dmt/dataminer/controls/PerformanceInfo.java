package oracle.dmt.dataminer.controls;

/**
 * The per-target weights a model was built with.
 */
public class PerformanceInfo extends MatrixInfo
{
}

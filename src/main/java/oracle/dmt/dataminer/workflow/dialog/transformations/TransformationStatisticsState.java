package oracle.dmt.dataminer.workflow.dialog.transformations;

/**
 * Values an outlier transformation stores in its ReplaceWith attribute: values beyond the bounds
 * become nulls, or are clipped to the edge values.
 */
public class TransformationStatisticsState {
    public static final String NULLS = "NULLS";
    public static final String EDGES = "EDGES";

    private TransformationStatisticsState() {
    }
}

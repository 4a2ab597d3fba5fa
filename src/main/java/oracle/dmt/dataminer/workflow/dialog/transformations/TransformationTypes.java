/*
 * Defines integer codes for the column type groups a transformation editor tells apart, and builds
 * localized labels for the statistics that can replace missing values. Numeric columns get four
 * choices; categorical columns get only the mode.
 */
package oracle.dmt.dataminer.workflow.dialog.transformations;

/**
 * Column data type groups a transformation editor distinguishes, and the statistics offered to
 * replace missing values for each group.
 */
public class TransformationTypes {
    /**
     * Codes run from 0 to 6 with no gaps, and 0 marks a column whose group is not known.
     */
    public static final int DATA_TYPE_UNDEFINED = 0;
    public static final int DATA_TYPE_NUMERIC = 1;
    public static final int DATA_TYPE_CATEGORICAL = 2;
    public static final int DATA_TYPE_DATE = 3;
    public static final int DATA_TYPE_TIMESTAMP = 4;
    public static final int DATA_TYPE_TIMESTAMP_WITH_TIME_ZONE = 5;
    public static final int DATA_TYPE_TIMESTAMP_WITH_LOCAL_TIME_ZONE = 6;

    private TransformationTypes() {
    }

    public static String getTRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN() {
        return XformDialogsLrb.get("TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN");
    }

    public static String getTRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE() {
        return XformDialogsLrb.get("TRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE");
    }

    /**
     * Mean, median, minimum and maximum.
     */
    public static String[] getMissValuesNumericStats() {
        // The mean label comes first, through the same getter callers use to name it, so element 0
        // matches that getter. Each call builds a new array.
        return new String[] {
            getTRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MEAN(),
            XformDialogsLrb.get("TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MED"),
            XformDialogsLrb.get("TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MIN"),
            XformDialogsLrb.get("TRANSFORMATION_TYPE_MISS_VALUES_NUMERIC_MAX") };
    }

    /**
     * Only the mode.
     */
    public static String[] getMissValuesCategoricStats() {
        return new String[] { getTRANSFORMATION_TYPE_MISS_VALUES_CATEGORIC_MODE() };
    }
}

package oracle.dmt.dataminer.server.model;

/**
 * A clustering model; the algorithm subclasses read its details through one ClusteringDetailsImpl.
 */
public class Clustering extends Model
{
    /**
     * How much of the cluster rules a details query returns; the value is passed to the model
     * details call.
     */
    public static enum RuleResultType
    {
        NO_RESULT(0),
        RULE_DETAILS(2);

        private final int _value;

        private RuleResultType(int value)
        {
            _value = value;
        }

        public int getValue()
        {
            return _value;
        }
    }

    protected ClusteringDetailsImpl _clusteringDetails = new ClusteringDetailsImpl();

    public Clustering(String userName, String modelName)
    {
        super(userName, modelName);
    }
}

package oracle.dmt.dataminer.mviewer.dt.schema;

public class ScoreDistribution
{
}

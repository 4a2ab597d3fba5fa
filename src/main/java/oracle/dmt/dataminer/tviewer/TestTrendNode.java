package oracle.dmt.dataminer.tviewer;

public class TestTrendNode
{
}

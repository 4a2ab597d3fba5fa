package oracle.dmt.dataminer.tviewer;

public class TestCompareNode
{
}

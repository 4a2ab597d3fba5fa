package oracle.dmt.dataminer.tviewer.profit;

public class ProfitTabState
{
}

package oracle.dmt.dataminer.tviewer.trend;

public class TrendTabPanel
{
}

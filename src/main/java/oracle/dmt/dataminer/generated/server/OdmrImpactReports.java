package oracle.dmt.dataminer.generated.server;

/**
 * What a delete took with it: one line per object, "TYPE:name".
 */
public class OdmrImpactReports
{
    private final String[] _reports;

    public OdmrImpactReports(String[] reports)
    {
        _reports = reports;
    }

    public String[] getArray()
    {
        return _reports;
    }

    public int length()
    {
        return _reports.length;
    }

    public String getElement(int index)
    {
        return _reports[index];
    }
}

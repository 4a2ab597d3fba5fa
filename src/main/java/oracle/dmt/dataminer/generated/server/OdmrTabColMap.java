package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

/**
 * One column map sent to the server: a data-group column (id and name) and the column it maps to.
 */
public class OdmrTabColMap
{
    private final BigDecimal _dgTabColId;
    private final String _dgTabColName;
    private final String _mapColumnName;

    public OdmrTabColMap(BigDecimal dgTabColId, String dgTabColName, String mapColumnName)
    {
        _dgTabColId = dgTabColId;
        _dgTabColName = dgTabColName;
        _mapColumnName = mapColumnName;
    }

    public BigDecimal getDgTabColId() { return _dgTabColId; }

    public String getDgTabColName() { return _dgTabColName; }

    public String getMapColumnName() { return _mapColumnName; }
}

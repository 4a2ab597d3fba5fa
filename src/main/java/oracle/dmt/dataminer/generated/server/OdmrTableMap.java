package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;

/**
 * One table map sent to the server: a data-group table (id), the schema and table it maps to,
 * and its column maps.
 */
public class OdmrTableMap
{
    private final BigDecimal _dgTabId;
    private final String _mapSchemaName;
    private final String _mapTableName;
    private final OdmrTabColMaps _colMaps;

    public OdmrTableMap(BigDecimal dgTabId, String mapSchemaName, String mapTableName, OdmrTabColMaps colMaps)
    {
        _dgTabId = dgTabId;
        _mapSchemaName = mapSchemaName;
        _mapTableName = mapTableName;
        _colMaps = colMaps;
    }

    public BigDecimal getDgTabId() { return _dgTabId; }

    public String getMapSchemaName() { return _mapSchemaName; }

    public String getMapTableName() { return _mapTableName; }

    public OdmrTabColMaps getColMaps() { return _colMaps; }
}

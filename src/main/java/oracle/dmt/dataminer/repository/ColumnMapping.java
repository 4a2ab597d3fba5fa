package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;

/**
 * One column of a data-group table (id, name, data type) and the column of the mapped table it
 * is mapped to (null when unmapped).
 */
public class ColumnMapping extends RepositoryObject
{
    private final String _dgTabColDataType;
    private final String _mapColumnName;

    public ColumnMapping(BigDecimal dgTabColId, String dgTabColName, String dgTabColDataType, String mapColumnName,
                         BigDecimal tableId)
    {
        super(dgTabColName, dgTabColId, tableId);
        _dgTabColDataType = dgTabColDataType;
        _mapColumnName = mapColumnName;
    }

    public String getDgTabColName()
    {
        return getName();
    }

    public String getDgTabColDataType()
    {
        return _dgTabColDataType;
    }

    public String getMapColumnName()
    {
        return _mapColumnName;
    }
}

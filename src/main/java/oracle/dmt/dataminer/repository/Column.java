package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;

/**
 * A data-group column: id, name, SQL data type, and the alias an apply node gives it.
 */
public class Column extends RepositoryObject
{
    private String _dataType;
    private String _alias;

    public Column(BigDecimal id, String name, String dataType)
    {
        super(name, id, null);
        _dataType = dataType;
    }

    public String getDataType()
    {
        return _dataType;
    }

    public void setAlias(String alias)
    {
        _alias = alias;
    }

    public String getAlias()
    {
        return _alias;
    }
}

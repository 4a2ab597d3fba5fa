package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One data-group table (id, schema, name) of a table mapping, the table it is mapped to, and its
 * column mappings.
 */
public class TableMapping extends RepositoryObject
{
    private final String _schemaName;
    private final String _mapSchemaName;
    private final String _mapTableName;
    private final List<ColumnMapping> _columnMappings = new ArrayList<ColumnMapping>();
    private final Map<String, List<String>> _dataTypeColsMap = new TreeMap<String, List<String>>();

    public TableMapping(BigDecimal dgTabId, String schemaName, String tableName, String mapSchemaName,
                        String mapTableName, BigDecimal tabMapId)
    {
        super(tableName, dgTabId, tabMapId);
        _schemaName = schemaName;
        _mapSchemaName = mapSchemaName;
        _mapTableName = mapTableName;
    }

    public String getShemaName()
    {
        return _schemaName;
    }

    public String getTableName()
    {
        return getName();
    }

    public String getMapShemaName()
    {
        return _mapSchemaName;
    }

    public String getMapTableName()
    {
        return _mapTableName;
    }

    public List<ColumnMapping> getColumnMappings()
    {
        return _columnMappings;
    }

    /**
     * The columns of the mapped table by data type, filled when the mapping is loaded with all
     * details.
     */
    public Map<String, List<String>> getDataTypeColsMap()
    {
        return _dataTypeColsMap;
    }
}

/*
 * Loads a data-group table mapping from the repository. load first resolves the mapping id and
 * name, either from the id given or as the newest mapping of the owning activity or node. It then
 * reads that mapping's tables and each table's column mappings, and with LOAD_ALL_DETAILS also the
 * real columns of each mapped table grouped by data type. For a node owner it also reads the ids
 * of the columns its parent node uses as input or target. setLoadType must be called before load
 * to take effect, unload empties the lists, and refresh simply runs load again.
 */
package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The table mapping of an activity or activity node: which table each data-group table is
 * mapped to, column by column. With no mapping id the latest mapping of the object is used.
 */
public class NamedQueryMapping extends LoadableRepositoryObject
{
    /** Owner kinds. */
    public static final int OBJ_ACTIVITY = 1;
    /**
     * Bound as OBJ_TYPE in TAB_MAP_QRY; OBJ_ACTIVITY_NODE also makes load read the required
     * columns.
     */
    public static final int OBJ_ACTIVITY_NODE = 2;

    /** Load only the mapping rows, or also the mapped tables' columns. */
    public static final int LOAD_MAPPINGS = 0;
    /**
     * Costs one extra data dictionary query for each table that has a mapped table name.
     */
    public static final int LOAD_ALL_DETAILS = 1;

    /**
     * The mapping id is bound twice. With id 7, the first condition selects row 7 and "? IS NULL"
     * is false. With a null id, "TAB_MAP_ID = NULL" matches nothing, so every mapping of the owner
     * matches, and the DESC order puts the highest id first for load to take.
     */
    private static final String TAB_MAP_QRY =
        "SELECT TAB_MAP_ID, TAB_MAP_NAME FROM ODMR_USER_DG_TAB_MAPS " +
        "WHERE (TAB_MAP_ID = ?) OR (? IS NULL AND OBJ_TYPE = ? AND OBJ_ID = ?) ORDER BY TAB_MAP_ID DESC";

    /**
     * Rows come sorted by schema and then table name, and load keeps that order in _tableMappings.
     */
    private static final String TABLE_MAPS_QRY =
        "SELECT DG_TAB_ID, SCHEMA_NAME, TABLE_NAME, MAP_SCHEMA_NAME, MAP_TABLE_NAME " +
        "FROM ODMR_USER_DG_TABLE_MAPS WHERE TAB_MAP_ID = ? ORDER BY SCHEMA_NAME, TABLE_NAME";

    /**
     * The join supplies the data-group column's name and type next to the name it is mapped to;
     * rows are sorted by that column name.
     */
    private static final String COL_MAPS_QRY =
        "SELECT m.DG_TAB_COL_ID, c.COLUMN_NAME, c.COLUMN_DATA_TYPE, m.MAP_COLUMN_NAME " +
        "FROM ODMR_USER_DG_TAB_COL_MAPS m, ODMR_USER_DG_TAB_COLS c " +
        "WHERE m.TAB_MAP_ID = ? AND m.DG_TAB_ID = ? AND m.DG_TAB_COL_ID = c.COLUMN_ID ORDER BY c.COLUMN_NAME";

    /**
     * Sorted by column position, so each per-type list in getDataTypeColsMap keeps the table's
     * column order.
     */
    private static final String MAP_TABLE_COLS_QRY =
        "SELECT COLUMN_NAME, DATA_TYPE FROM ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID";

    /** Columns the model node builds on (its parent's input and target columns). */
    private static final String REQUIRED_COLS_QRY =
        "SELECT DG_TAB_COL_ID FROM ODMR_USER_ATN_ATTR_USAGE WHERE AT_NODE_ID = " +
        "(SELECT PARENT_NODE_ID FROM ODMR_USER_ATN_RELATIONS WHERE CHILD_NODE_ID = ?) " +
        "AND (IS_ATN_ATTR_INPUT = 'Y' OR IS_ATN_ATTR_TARGET = 'Y')";

    /**
     * Fixed at construction; _nodeType is only stored and returned by this class.
     */
    private final int _objType;
    private final Character _nodeType;
    /**
     * Read only inside load, so changing it has no effect until the next load or refresh.
     */
    private int _loadType = LOAD_MAPPINGS;
    private List<TableMapping> _tableMappings = new ArrayList<TableMapping>();
    private List<BigDecimal> _requiredColumns = new ArrayList<BigDecimal>();

    /**
     * @param tabMapId the mapping, or null for the latest mapping of the object
     * @param objType OBJ_ACTIVITY or OBJ_ACTIVITY_NODE
     * @param objId the activity or node id
     * @param nodeType the node type letter, for example 'A' for an apply node
     */
    public NamedQueryMapping(BigDecimal tabMapId, int objType, BigDecimal objId, Character nodeType)
    {
        // The name stays null until load finds a mapping; the owner's id is kept as the parent id
        // and is bound in both TAB_MAP_QRY and REQUIRED_COLS_QRY.
        super(null, tabMapId, objId);
        _objType = objType;
        _nodeType = nodeType;
    }

    public void setLoadType(int loadType)
    {
        _loadType = loadType;
    }

    public Character getNodeType()
    {
        return _nodeType;
    }

    /**
     * Reads the mapping, its tables and columns, and for a node the columns it requires. With
     * no mapping found the lists stay empty.
     */
    public void load(Connection connection) throws Exception
    {
        // Results are gathered in a local list and assigned only at the end, so a failure part-way
        // leaves the previously loaded lists in place.
        List<TableMapping> tables = new ArrayList<TableMapping>();
        PreparedStatement pstmt = connection.prepareStatement(TAB_MAP_QRY);
        try
        {
            pstmt.setBigDecimal(1, _id);
            pstmt.setBigDecimal(2, _id);
            pstmt.setInt(3, _objType);
            pstmt.setBigDecimal(4, _parentId);
            ResultSet rs = pstmt.executeQuery();
            // If no row is found, _id and _name keep their earlier values.
            if (rs.next())
            {
                // Once resolved, _id is no longer null, so later loads and refreshes query this
                // same mapping instead of looking for a newer one.
                _id = rs.getBigDecimal(1);
                _name = rs.getString(2);
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        // With no mapping found, no tables are read and the table list becomes empty.
        if (_id != null)
        {
            pstmt = connection.prepareStatement(TABLE_MAPS_QRY);
            try
            {
                pstmt.setBigDecimal(1, _id);
                ResultSet rs = pstmt.executeQuery();
                while (rs.next())
                    tables.add(new TableMapping(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                                                rs.getString(4), rs.getString(5), _id));
                rs.close();
            }
            finally
            {
                pstmt.close();
            }
            // Column queries run one table at a time, after the table statement is closed.
            for (TableMapping table : tables)
            {
                loadColumns(connection, table);
                if (_loadType == LOAD_ALL_DETAILS)
                    loadMappedTableColumns(connection, table);
            }
        }
        _tableMappings = tables;
        // For a node this query runs even when no mapping was found; an activity always gets an
        // empty list.
        _requiredColumns = (_objType == OBJ_ACTIVITY_NODE) ? loadRequiredColumns(connection)
                                                            : new ArrayList<BigDecimal>();
        // Set only after every query has succeeded, so an exception leaves the flag unchanged.
        setLoaded(true);
    }

    public void unload()
    {
        // _id and _name are not reset, so a later load reuses the mapping id that was already
        // resolved.
        _tableMappings = new ArrayList<TableMapping>();
        _requiredColumns = new ArrayList<BigDecimal>();
        setLoaded(false);
    }

    public void refresh(Connection connection) throws Exception
    {
        // Builds new list and TableMapping objects, so lists a caller obtained earlier keep the
        // old data.
        load(connection);
    }

    public List<TableMapping> get_tableMappings()
    {
        // Returns the field itself; edits by the caller change this object's list.
        return _tableMappings;
    }

    /**
     * Ids of the data-group columns that must be mapped.
     */
    public List<BigDecimal> getRequiredColumns()
    {
        return _requiredColumns;
    }

    /**
     * Appends to the table's own list; load always passes newly made TableMapping objects, so rows
     * are not added twice.
     */
    private void loadColumns(Connection connection, TableMapping table) throws Exception
    {
        PreparedStatement pstmt = connection.prepareStatement(COL_MAPS_QRY);
        try
        {
            pstmt.setBigDecimal(1, _id);
            pstmt.setBigDecimal(2, table.getId());
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                table.getColumnMappings().add(new ColumnMapping(rs.getBigDecimal(1), rs.getString(2), rs.getString(3),
                                                                rs.getString(4), table.getId()));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
    }

    private void loadMappedTableColumns(Connection connection, TableMapping table) throws Exception
    {
        // A table with no mapped table name keeps an empty column-type map.
        if (table.getMapTableName() == null)
            return;
        Map<String, List<String>> byType = table.getDataTypeColsMap();
        PreparedStatement pstmt = connection.prepareStatement(MAP_TABLE_COLS_QRY);
        try
        {
            pstmt.setString(1, table.getMapShemaName());
            pstmt.setString(2, table.getMapTableName());
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
            {
                // Groups columns by type: ID NUMBER, NAME VARCHAR2 and AGE NUMBER give NUMBER=[ID,
                // AGE] and VARCHAR2=[NAME].
                List<String> cols = byType.get(rs.getString(2));
                if (cols == null)
                {
                    cols = new ArrayList<String>();
                    byType.put(rs.getString(2), cols);
                }
                cols.add(rs.getString(1));
            }
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
    }

    private List<BigDecimal> loadRequiredColumns(Connection connection) throws Exception
    {
        List<BigDecimal> ids = new ArrayList<BigDecimal>();
        PreparedStatement pstmt = connection.prepareStatement(REQUIRED_COLS_QRY);
        try
        {
            // The owner's id is used as the child node id, and the subquery looks up its parent
            // node, whose input and target columns are returned.
            pstmt.setBigDecimal(1, _parentId);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next())
                ids.add(rs.getBigDecimal(1));
            rs.close();
        }
        finally
        {
            pstmt.close();
        }
        return ids;
    }
}

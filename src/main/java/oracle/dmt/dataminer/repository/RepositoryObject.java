package oracle.dmt.dataminer.repository;

import java.math.BigDecimal;

import oracle.dmt.dataminer.utils.SQLHelper;

/**
 * Base of the repository views: a named row with an id, the id of the row it belongs to, and a
 * comment. Also builds the simple qualified queries the subclasses run.
 */
public abstract class RepositoryObject
{
    protected String     _name;
    protected BigDecimal _id;
    protected BigDecimal _parentId;
    protected String     _comment;

    public RepositoryObject(String name, BigDecimal id, BigDecimal parentId)
    {
        _name = name;
        _id = id;
        _parentId = parentId;
    }

    public String getName()
    {
        return _name;
    }

    public BigDecimal getId()
    {
        return _id;
    }

    public BigDecimal getParentId()
    {
        return _parentId;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Sets the comment held in memory only; the repository row is not written.
     */
    public void setComment(String comment)
    {
        _comment = comment;
    }

    public String toString()
    {
        return _name;
    }

    /**
     * Qualifies a column with its table, for example "T.COL".
     */
    protected static String delimit(String column, String table)
    {
        return table + "." + column;
    }

    /**
     * Qualifies each column with the table and joins them with commas.
     */
    protected static String delimit(String[] columns, String table)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < columns.length; i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append(delimit(columns[i], table));
        }
        return sb.toString();
    }

    /**
     * Joins two select lists with a comma.
     */
    protected static String combine(String selectList1, String selectList2)
    {
        return selectList1 + ", " + selectList2;
    }

    protected static String buildQuery(String selectList, String[] tables)
    {
        return buildQuery(selectList, tables, null);
    }

    /**
     * "SELECT list FROM t1, t2 [WHERE condition]"; a null or empty condition adds no WHERE.
     */
    protected static String buildQuery(String selectList, String[] tables, String condition)
    {
        return SQLHelper.buildSimpleQuery(selectList, tables, condition);
    }
}

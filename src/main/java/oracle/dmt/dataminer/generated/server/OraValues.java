package oracle.dmt.dataminer.generated.server;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;

/**
 * Reads the column values the driver hands to the ORAData factories: an object value gives its
 * attributes in order, a collection its elements.
 */
final class OraValues
{
    private OraValues()
    {
    }

    /** Attributes of an object value (a Struct, a one-row result set, or an array of values). */
    static Object[] attributes(Object value) throws SQLException
    {
        if (value instanceof Struct)
            return ((Struct)value).getAttributes();
        if (value instanceof ResultSet)
        {
            ResultSet rs = (ResultSet)value;
            int n = rs.getMetaData().getColumnCount();
            Object[] attrs = new Object[n];
            if (rs.next())
                for (int i = 0; i < n; i++)
                    attrs[i] = rs.getObject(i + 1);
            return attrs;
        }
        return elements(value);
    }

    /** Elements of a collection value (an Array or a Java array). */
    static Object[] elements(Object value) throws SQLException
    {
        if (value == null)
            return new Object[0];
        if (value instanceof Array)
            return (Object[])((Array)value).getArray();
        if (value instanceof Object[])
            return (Object[])value;
        throw new SQLException("Unexpected value for a database object type: " + value.getClass().getName());
    }

    static BigDecimal number(Object value)
    {
        if (value == null || value instanceof BigDecimal)
            return (BigDecimal)value;
        return new BigDecimal(value.toString());
    }

    static String string(Object value)
    {
        return (value == null) ? null : value.toString();
    }
}

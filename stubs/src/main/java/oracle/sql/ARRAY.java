/*
 * Unlike the driver's ARRAY, this stub offers no result-set view: every getResultSet form throws
 * SQLFeatureNotSupportedException.
 */
package oracle.sql;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the database driver's collection value: the elements of a value of a named array
 * type (see ArrayDescriptor), held as a Java array of the type's element class.
 */
public class ARRAY implements Array {
    private final ArrayDescriptor _descriptor;
    private final Object[] _elements;

    /**
     * @param elements a Java array (or null for an empty one)
     */
    public ARRAY(ArrayDescriptor descriptor, Connection connection, Object elements) throws SQLException {
        _descriptor = descriptor;
        Object[] source = elements == null ? new Object[0] : (Object[])elements;
        Class<?> cls = descriptor == null ? source.getClass().getComponentType() : descriptor.getElementClass();
        _elements = (Object[])java.lang.reflect.Array.newInstance(cls, source.length);
        for (int i = 0; i < source.length; i++)
            _elements[i] = convert(source[i], cls);
    }

    private static Object convert(Object value, Class<?> cls) throws SQLException {
        if (value == null || cls.isInstance(value))
            return value;
        if (cls == String.class)
            return value.toString();
        if (cls == BigDecimal.class && value instanceof Number)
            return new BigDecimal(value.toString());
        throw new SQLException("cannot convert " + value.getClass().getName() + " to " + cls.getName());
    }

    public String getBaseTypeName() {
        return _descriptor == null ? null : _descriptor.getBaseName();
    }

    public int getBaseType() {
        Class<?> cls = _elements.getClass().getComponentType();
        return cls == String.class ? Types.VARCHAR : cls == BigDecimal.class ? Types.NUMERIC : Types.JAVA_OBJECT;
    }

    public Object getArray() {
        return _elements.clone();
    }

    public Object getArray(Map<String, Class<?>> map) {
        return getArray();
    }

    /**
     * @param index 1-based position of the first element
     */
    public Object getArray(long index, int count) {
        // An index below 1 or past the end, or a negative count, gives a runtime exception from
        // copyOfRange, not the SQLException that JDBC names.
        int from = (int)index - 1;
        return Arrays.copyOfRange(_elements, from, Math.min(_elements.length, from + count));
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) {
        return getArray(index, count);
    }

    public ResultSet getResultSet() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * Does nothing, so the array stays usable after free, where JDBC says later calls throw.
     */
    public void free() {
    }
}

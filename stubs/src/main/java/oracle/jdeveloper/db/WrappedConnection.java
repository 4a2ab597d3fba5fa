/*
 * Dresses an H2 connection up as the database driver's through dynamic proxies: one handler class
 * serves the connection, its statements, result sets and metadata, and each child handler hands
 * back the same connection proxy. Unlike the database, ALTER SESSION SET never changes the session
 * here, and H2 type names come back under the database's names.
 */
package oracle.jdeveloper.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CLOB;
import oracle.sql.ORADataFactory;

import org.h2.api.ErrorCode;
import org.h2.tools.SimpleResultSet;

/**
 * Part of the stand-in for the host IDE's connection store: wraps a JDBC connection so that its
 * statements and result sets are the database driver's types (OraclePreparedStatement,
 * OracleCallableStatement, OracleResultSet) and pass every java.sql call to the real objects.
 * Named binds (":name") in prepared SQL are turned into positional ones.
 */
final class WrappedConnection implements InvocationHandler {
    /**
     * The session settings the plug-in asks for (number characters, optimizer switches) have no H2
     * counterpart, and H2's behaviour is already the one asked for: ALTER SESSION SET is taken and
     * runs as a statement that changes nothing.
     */
    private static final Pattern ALTER_SESSION = Pattern.compile("\\s*ALTER\\s+SESSION\\s+SET\\b",
                                                                 Pattern.CASE_INSENSITIVE);
    private static final String SESSION_SETTING = "SET @ALTER_SESSION = 0";

    private final Object _real;
    /** The connection proxy, for every wrapper of its statements and result sets. */
    private Object _connection;
    /** For a prepared statement: the positions of each named bind. */
    private Map<String, List<Integer>> _binds;
    /** For a result set: the statement proxy that made it. */
    private Object _statement;
    /** For a result set of the database metadata: its TYPE_NAME column names the database's types. */
    private boolean _typeNames;
    /** For a callable statement: the type names given to registerOutParameter, by position. */
    private final Map<Integer, String> _outTypeNames = new HashMap<Integer, String>();

    private WrappedConnection(Object real) {
        _real = real;
    }

    static Connection wrap(Connection connection) {
        WrappedConnection h = new WrappedConnection(connection);
        h._connection = newProxy(h, Connection.class);
        return (Connection)h._connection;
    }

    /** A handler of an object got through this one; it hands out the same connection proxy. */
    private WrappedConnection child(Object real) {
        WrappedConnection h = new WrappedConnection(real);
        h._connection = _connection;
        return h;
    }

    private static Object newProxy(WrappedConnection h, Class<?> type) {
        return Proxy.newProxyInstance(WrappedConnection.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private Object wrapStatement(Statement statement, Map<String, List<Integer>> binds) {
        if (statement == null)
            return null;
        Class<?> type = statement instanceof CallableStatement ? OracleCallableStatement.class :
                        statement instanceof PreparedStatement ? OraclePreparedStatement.class : Statement.class;
        WrappedConnection h = child(statement);
        h._binds = binds;
        return newProxy(h, type);
    }

    private Object wrapResultSet(Object proxy, ResultSet rs) {
        if (rs == null)
            return null;
        WrappedConnection h = child(rs);
        h._statement = proxy;
        return newProxy(h, OracleResultSet.class);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals"))
                return proxy == args[0];
            if (name.equals("hashCode"))
                return System.identityHashCode(proxy);
            return _real.toString();
        }
        if (name.equals("unwrap") && ((Class<?>)args[0]).isInstance(proxy))
            return proxy;
        if (name.equals("isWrapperFor") && ((Class<?>)args[0]).isInstance(proxy))
            return true;

        if (_real instanceof Connection) {
            if (name.equals("prepareStatement") || name.equals("prepareCall")) {
                Map<String, List<Integer>> binds = new HashMap<String, List<Integer>>();
                args = args.clone();
                args[0] = ALTER_SESSION.matcher((String)args[0]).lookingAt() ? SESSION_SETTING
                          : toPositional((String)args[0], binds);
                return wrapStatement((Statement)call(method, args), binds);
            }
            if (name.equals("createStatement"))
                return wrapStatement((Statement)call(method, args), null);
            if (name.equals("getMetaData"))
                return wrapMetaData(call(method, args), DatabaseMetaData.class);
            return call(method, args);
        }

        if (_real instanceof DatabaseMetaData) {
            Object result = call(method, args);
            if (result instanceof ResultSet) {
                WrappedConnection h = child(result);
                h._typeNames = true;
                return newProxy(h, OracleResultSet.class);
            }
            return result instanceof Connection ? _connection : result;
        }

        if (_real instanceof ResultSetMetaData && !(_real instanceof ResultSet)) {
            Object result = call(method, args);
            return name.equals("getColumnTypeName") ? databaseTypeName((String)result) : result;
        }

        if (_real instanceof Statement) {
            if (name.endsWith("AtName")) {
                List<Integer> positions = _binds == null ? null : _binds.get(((String)args[0]).toUpperCase(Locale.ROOT));
                if (positions == null)
                    throw new SQLException("no bind named " + args[0]);
                // A by-name setter with no java.sql setter of the same name, such as
                // setARRAYAtName, throws SQLFeatureNotSupportedException in this stub, where the
                // driver binds it by name.
                Method setter = findSetter(name.substring(0, name.length() - "AtName".length()), method);
                Object[] setArgs = args.clone();
                for (Integer position : positions) {
                    setArgs[0] = position;
                    invokeReal(setter, setArgs);
                }
                return null;
            }
            if (name.equals("setARRAY")) {
                ((PreparedStatement)_real).setObject((Integer)args[0], ((ARRAY)args[1]).getArray());
                return null;
            }
            if (name.equals("registerOutParameter") && args.length == 3 && args[2] instanceof String)
                _outTypeNames.put((Integer)args[0], (String)args[2]);
            if (name.equals("getARRAY")) {
                int index = (Integer)args[0];
                Array array = ((CallableStatement)_real).getArray(index);
                if (array == null)
                    return null;
                String typeName = _outTypeNames.get(index);
                Connection c = (Connection)_connection;
                return new ARRAY(typeName == null ? null : ArrayDescriptor.createDescriptor(typeName, c), c,
                                 array.getArray());
            }
            Object result;
            try {
                result = call(method, args);
            } catch (SQLException e) {
                // The driver runs a statement that is not a query through executeQuery too, and
                // hands back an empty result set.
                if (!name.equals("executeQuery") || e.getErrorCode() != ErrorCode.METHOD_ONLY_ALLOWED_FOR_QUERY)
                    throw e;
                if (args == null)
                    ((PreparedStatement)_real).execute();
                else
                    ((Statement)_real).execute((String)args[0]);
                result = new SimpleResultSet();
            }
            if (result instanceof ResultSet)
                return wrapResultSet(proxy, (ResultSet)result);
            if (result instanceof Clob && !(result instanceof CLOB))
                return new CLOB((Clob)result);
            if (result instanceof Connection)
                return _connection;
            if (result instanceof ResultSetMetaData)
                return wrapMetaData(result, ResultSetMetaData.class);
            return result;
        }

        // a result set
        if (name.equals("getORAData")) {
            ResultSet rs = (ResultSet)_real;
            int column = args[0] instanceof String ? rs.findColumn((String)args[0]) : (Integer)args[0];
            // The factory gets the plain H2 object from getObject, where the driver hands it an
            // oracle.sql Datum.
            return ((ORADataFactory)args[1]).create(rs.getObject(column), rs.getMetaData().getColumnType(column));
        }
        if (name.equals("getStatement"))
            return _statement;
        if (name.equals("getMetaData"))
            return wrapMetaData(call(method, args), ResultSetMetaData.class);
        if (_typeNames && name.equals("getString") && isTypeNameColumn((ResultSet)_real, args[0]))
            return databaseTypeName((String)call(method, args));
        Object result = call(method, args);
        if (result instanceof Clob && !(result instanceof CLOB))
            return new CLOB((Clob)result);
        if (result instanceof BigDecimal)
            return plainNumber((BigDecimal)result);
        if (name.equals("getString") && result != null) {
            ResultSet rs = (ResultSet)_real;
            Object value = args[0] instanceof String ? rs.getObject((String)args[0]) : rs.getObject((Integer)args[0]);
            if (value instanceof BigDecimal)
                return plainNumber((BigDecimal)value).toPlainString();
        }
        return result;
    }

    /**
     * A NUMBER as the database hands it out: no trailing zeros and no exponent, so 10 is "10" where
     * H2 gives 1E+1.
     */
    static BigDecimal plainNumber(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0) : stripped;
    }

    private Object wrapMetaData(Object metaData, Class<?> type) {
        return newProxy(child(metaData), type);
    }

    private static boolean isTypeNameColumn(ResultSet rs, Object column) throws SQLException {
        if (column instanceof String)
            return "TYPE_NAME".equalsIgnoreCase((String)column);
        int index = (Integer)column;
        ResultSetMetaData meta = rs.getMetaData();
        return index >= 1 && index <= meta.getColumnCount() && "TYPE_NAME".equalsIgnoreCase(meta.getColumnLabel(index));
    }

    /** The database's name of an H2 data type, as the database's dictionary names it. */
    static String databaseTypeName(String h2Type) {
        if (h2Type == null)
            return null;
        switch (h2Type) {
        case "CHARACTER VARYING":
            return "VARCHAR2";
        case "CHARACTER":
            return "CHAR";
        case "NUMERIC":
        case "DECFLOAT":
        case "INTEGER":
        case "BIGINT":
        case "SMALLINT":
        case "TINYINT":
            return "NUMBER";
        case "DOUBLE PRECISION":
            return "BINARY_DOUBLE";
        case "REAL":
            return "BINARY_FLOAT";
        case "CHARACTER LARGE OBJECT":
            return "CLOB";
        case "BINARY LARGE OBJECT":
            return "BLOB";
        default:
            return h2Type;
        }
    }

    /** The java.sql setter (same name, int position first) that a by-name setter stands for. */
    private Method findSetter(String setterName, Method byName) throws SQLException {
        Class<?>[] types = byName.getParameterTypes().clone();
        types[0] = int.class;
        try {
            return PreparedStatement.class.getMethod(setterName, types);
        } catch (NoSuchMethodException e) {
            throw new SQLFeatureNotSupportedException(byName.getName());
        }
    }

    private Object call(Method method, Object[] args) throws Throwable {
        // Driver-specific methods not handled above, which the H2 objects lack, throw
        // SQLFeatureNotSupportedException here, unlike the driver's objects, which implement them.
        if (!method.getDeclaringClass().isInstance(_real))
            throw new SQLFeatureNotSupportedException(method.getName());
        return invokeReal(method, args);
    }

    private Object invokeReal(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(_real, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Replaces each ":name" bind outside quotes and comments with "?" and records, per upper-cased
     * name, the positions it takes among all binds.
     */
    static String toPositional(String sql, Map<String, List<Integer>> binds) {
        StringBuilder out = new StringBuilder(sql.length());
        int position = 0;
        int n = sql.length();
        for (int i = 0; i < n; i++) {
            char ch = sql.charAt(i);
            if (ch == '\'' || ch == '"') {
                int end = sql.indexOf(ch, i + 1);
                end = end < 0 ? n - 1 : end;
                out.append(sql, i, end + 1);
                i = end;
            } else if (ch == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
                int end = sql.indexOf('\n', i);
                end = end < 0 ? n - 1 : end;
                out.append(sql, i, end + 1);
                i = end;
            } else if (ch == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
                int end = sql.indexOf("*/", i + 2);
                end = end < 0 ? n - 1 : end + 1;
                out.append(sql, i, end + 1);
                i = end;
            } else if (ch == '?') {
                position++;
                out.append(ch);
            } else if (ch == ':' && i + 1 < n && Character.isJavaIdentifierStart(sql.charAt(i + 1)) &&
                       (i == 0 || sql.charAt(i - 1) != ':')) {
                int end = i + 1;
                while (end < n && (Character.isJavaIdentifierPart(sql.charAt(end)) || sql.charAt(end) == '#'))
                    end++;
                String bind = sql.substring(i + 1, end).toUpperCase(Locale.ROOT);
                position++;
                List<Integer> positions = binds.get(bind);
                if (positions == null)
                    binds.put(bind, positions = new ArrayList<Integer>());
                positions.add(position);
                out.append('?');
                i = end - 1;
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
}

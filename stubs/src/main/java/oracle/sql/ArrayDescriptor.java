package oracle.sql;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the database driver's description of a named collection type. The type is a
 * domain of an array type in the database (CREATE DOMAIN name AS element_type ARRAY); the
 * descriptor holds its element type.
 */
public class ArrayDescriptor {
    private static final String ELEMENT_TYPE_QRY =
        "SELECT E.DATA_TYPE FROM INFORMATION_SCHEMA.DOMAINS D, INFORMATION_SCHEMA.ELEMENT_TYPES E " +
        "WHERE E.OBJECT_TYPE = 'DOMAIN' AND E.OBJECT_SCHEMA = D.DOMAIN_SCHEMA " +
        "AND E.OBJECT_NAME = D.DOMAIN_NAME AND E.COLLECTION_TYPE_IDENTIFIER = D.DTD_IDENTIFIER " +
        "AND D.DATA_TYPE = 'ARRAY' AND D.DOMAIN_NAME = ? AND (? IS NULL OR D.DOMAIN_SCHEMA = ?) " +
        "ORDER BY CASE WHEN D.DOMAIN_SCHEMA = CURRENT_SCHEMA THEN 0 ELSE 1 END";

    private final String _elementTypeName;

    private ArrayDescriptor(String elementTypeName) {
        _elementTypeName = elementTypeName;
    }

    /**
     * Looks the type up by name, optionally "SCHEMA.NAME"; throws when no such array type exists.
     */
    public static ArrayDescriptor createDescriptor(String name, Connection connection) throws SQLException {
        int dot = name.lastIndexOf('.');
        String schema = dot < 0 ? null : name.substring(0, dot);
        String typeName = name.substring(dot + 1);
        PreparedStatement pstmt = connection.prepareStatement(ELEMENT_TYPE_QRY);
        try {
            pstmt.setString(1, typeName);
            pstmt.setString(2, schema);
            pstmt.setString(3, schema);
            ResultSet rs = pstmt.executeQuery();
            if (!rs.next())
                throw new SQLException("invalid name pattern: " + name);
            return new ArrayDescriptor(rs.getString(1));
        } finally {
            pstmt.close();
        }
    }

    public String getBaseName() {
        return _elementTypeName;
    }

    /**
     * The Java class of the elements, from the element type: text as String, exact numbers as
     * BigDecimal, anything else as Object.
     */
    Class<?> getElementClass() {
        String t = _elementTypeName;
        if (t.startsWith("CHARACTER") || t.startsWith("VARCHAR"))
            return String.class;
        if (t.equals("NUMERIC") || t.equals("DECIMAL") || t.equals("DECFLOAT") || t.equals("INTEGER") ||
            t.equals("BIGINT") || t.equals("SMALLINT") || t.equals("TINYINT"))
            return BigDecimal.class;
        return Object.class;
    }
}

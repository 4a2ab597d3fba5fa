package oracle.dmt.dataminer.repository;

import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * String helpers shared by the UI and the SQL builders: mnemonics in resource texts ("&" marks
 * the mnemonic letter), quoting of SQL names and literals, and name length checks.
 */
public final class StringUtils
{
    /**
     * Unquoted database object names: a letter, then letters, digits, '_', '$' or '#', and not a
     * reserved word.
     */
    private static final String NON_QUOTED_NAME_PATTERN = "[A-Za-z][A-Za-z0-9_$#]*";
    private static final int NON_QUOTED_NAME_MAX_LENGTH = 30;
    private static final int NAME_MAX_BYTES = 32;

    /** The database's reserved words, which an unquoted name may not be. */
    private static final Set<String> RESERVED_WORDS = new HashSet<String>(Arrays.asList(
        "ACCESS", "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "AUDIT", "BETWEEN", "BY", "CHAR", "CHECK",
        "CLUSTER", "COLUMN", "COMMENT", "COMPRESS", "CONNECT", "CREATE", "CURRENT", "DATE", "DECIMAL",
        "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "EXCLUSIVE", "EXISTS", "FILE", "FLOAT", "FOR",
        "FROM", "GRANT", "GROUP", "HAVING", "IDENTIFIED", "IMMEDIATE", "IN", "INCREMENT", "INDEX", "INITIAL",
        "INSERT", "INTEGER", "INTERSECT", "INTO", "IS", "LEVEL", "LIKE", "LOCK", "LONG", "MAXEXTENTS", "MINUS",
        "MLSLABEL", "MODE", "MODIFY", "NOAUDIT", "NOCOMPRESS", "NOT", "NOWAIT", "NULL", "NUMBER", "OF",
        "OFFLINE", "ON", "ONLINE", "OPTION", "OR", "ORDER", "PCTFREE", "PRIOR", "PRIVILEGES", "PUBLIC", "RAW",
        "RENAME", "RESOURCE", "REVOKE", "ROW", "ROWID", "ROWNUM", "ROWS", "SELECT", "SESSION", "SET", "SHARE",
        "SIZE", "SMALLINT", "START", "SUCCESSFUL", "SYNONYM", "SYSDATE", "TABLE", "THEN", "TO", "TRIGGER",
        "UID", "UNION", "UNIQUE", "UPDATE", "USER", "VALIDATE", "VALUES", "VARCHAR", "VARCHAR2", "VIEW",
        "WHENEVER", "WHERE", "WITH"));

    private StringUtils()
    {
    }

    /**
     * The mnemonic letter of a text: the character after "&", else the first character; 0 for an
     * empty text.
     */
    public static char getMnemonic(String text)
    {
        if (text == null || text.length() == 0)
            return 0;
        int idx = text.indexOf('&');
        if (idx >= 0 && idx + 1 < text.length())
            return text.charAt(idx + 1);
        return text.charAt(0);
    }

    /**
     * The key code of the character after "&", or 0 when the text marks no mnemonic.
     */
    public static int getMnemonicKeyCode(String text)
    {
        if (text == null)
            return 0;
        int idx = text.indexOf('&');
        if (idx < 0 || idx + 1 >= text.length())
            return 0;
        return KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(text.charAt(idx + 1)));
    }

    /**
     * The text without its first "&" mnemonic marker.
     */
    public static String stripMnemonic(String text)
    {
        if (text == null)
            return null;
        int idx = text.indexOf('&');
        if (idx < 0)
            return text;
        return text.substring(0, idx) + text.substring(idx + 1);
    }

    /**
     * Replaces every occurrence of token in source; a null replacement counts as empty.
     */
    public static String getReplacedString(String source, String token, String replacement)
    {
        if (source == null || token == null || token.length() == 0)
            return source;
        return source.replace(token, replacement == null ? "" : replacement);
    }

    /**
     * Doubles each single quote so the value can sit inside a SQL string literal.
     */
    public static String escapeSingleQuotesForSQL(String value)
    {
        if (value == null)
            return null;
        return value.replace("'", "''");
    }

    public static String addSingleQuotes(String value)
    {
        return "'" + value + "'";
    }

    /**
     * Encloses the name in double quotes unless it already is.
     */
    public static String addDoubleQuotes(String name)
    {
        if (name == null || isDoubleQuotedString(name))
            return name;
        return "\"" + name + "\"";
    }

    public static boolean isDoubleQuotedString(String name)
    {
        return name != null && name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"");
    }

    /**
     * Removes the enclosing double quotes; other names are returned as they are.
     */
    public static String trimDoubleQuotes(String name)
    {
        if (isDoubleQuotedString(name))
            return name.substring(1, name.length() - 1);
        return name;
    }

    public static boolean checkStringLength(String value, int maxLength)
    {
        return value == null || value.length() <= maxLength;
    }

    /**
     * True when the value's length in bytes, as the database stores it, is within maxBytes.
     */
    public static boolean checkStringDBLengthMax(String value, Connection connection, int maxBytes)
    {
        return getDBByteLength(value, connection) <= maxBytes;
    }

    public static boolean isGreater32BytesInDB(String value, Connection connection)
    {
        return getDBByteLength(value, connection) > NAME_MAX_BYTES;
    }

    /**
     * Asks the database for the byte length; if the query fails the UTF-8 length is used.
     */
    private static int getDBByteLength(String value, Connection connection)
    {
        if (value == null)
            return 0;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = connection.prepareStatement("SELECT LENGTHB(?) FROM DUAL");
            pstmt.setString(1, value);
            rs = pstmt.executeQuery();
            if (rs.next())
                return rs.getInt(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try { if (rs != null) rs.close(); } catch (Exception e1) {/* Ignore close errors */}
            try { if (pstmt != null) pstmt.close(); } catch (Exception e2) {/* Ignore close errors */}
        }
        return value.getBytes(StandardCharsets.UTF_8).length;
    }

    public static boolean isEqualToROWID(String name)
    {
        return "ROWID".equalsIgnoreCase(trimDoubleQuotes(name));
    }

    public static boolean isValidNonQuotedDBObjectName(String name)
    {
        return name != null && name.length() <= NON_QUOTED_NAME_MAX_LENGTH &&
               name.matches(NON_QUOTED_NAME_PATTERN) && !RESERVED_WORDS.contains(name.toUpperCase());
    }

    /**
     * Makes a valid unquoted name from any text: characters that are not allowed become '_', a
     * leading non-letter gets an "X" prefix, a reserved word gets a "_" suffix, and the result is
     * upper case and at most 30 long.
     */
    public static String createNonQuotedCompliantName(String text)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray())
        {
            boolean ok = (c < 128) && (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#');
            sb.append(ok ? c : '_');
        }
        if (sb.length() == 0 || !(sb.charAt(0) < 128 && Character.isLetter(sb.charAt(0))))
            sb.insert(0, 'X');
        String name = sb.toString().toUpperCase();
        if (name.length() > NON_QUOTED_NAME_MAX_LENGTH)
            name = name.substring(0, NON_QUOTED_NAME_MAX_LENGTH);
        if (RESERVED_WORDS.contains(name))
            name = name + "_";
        return name;
    }

    /**
     * Appends 1, 2, ... to the name until the result is not a key of existingNames.
     */
    public static String generateUniqueName(String name, HashMap<String, Integer> existingNames)
    {
        int cnt = 0;
        String candidate;
        do
        {
            candidate = name + (++cnt);
        }
        while (existingNames.containsKey(candidate));
        return candidate;
    }
}

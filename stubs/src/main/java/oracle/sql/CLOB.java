package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Stand-in for the database driver's character large object: a java.sql.Clob that passes every
 * call to the JDBC driver's own Clob.
 */
public class CLOB implements Clob {
    private final Clob _clob;

    public CLOB(Clob clob) {
        _clob = clob;
    }

    public long length() throws SQLException {
        return _clob.length();
    }

    public String getSubString(long pos, int length) throws SQLException {
        return _clob.getSubString(pos, length);
    }

    public Reader getCharacterStream() throws SQLException {
        return _clob.getCharacterStream();
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
        return _clob.getCharacterStream(pos, length);
    }

    public InputStream getAsciiStream() throws SQLException {
        return _clob.getAsciiStream();
    }

    public long position(String searchstr, long start) throws SQLException {
        return _clob.position(searchstr, start);
    }

    public long position(Clob searchstr, long start) throws SQLException {
        return _clob.position(searchstr, start);
    }

    public int setString(long pos, String str) throws SQLException {
        return _clob.setString(pos, str);
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
        return _clob.setString(pos, str, offset, len);
    }

    public OutputStream setAsciiStream(long pos) throws SQLException {
        return _clob.setAsciiStream(pos);
    }

    public Writer setCharacterStream(long pos) throws SQLException {
        return _clob.setCharacterStream(pos);
    }

    public void truncate(long len) throws SQLException {
        _clob.truncate(len);
    }

    public void free() throws SQLException {
        _clob.free();
    }
}

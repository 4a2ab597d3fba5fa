package oracle.sql;

/**
 * Stand-in for the database driver's contract of an object made from a column value by an
 * ORADataFactory (see OracleResultSet.getORAData).
 */
public interface ORAData {
}

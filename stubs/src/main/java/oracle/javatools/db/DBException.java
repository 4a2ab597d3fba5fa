// Stand-in for the host IDE's database-access exception.
package oracle.javatools.db;

public class DBException extends Exception {
  public DBException(String message) {
    super(message);
  }

  public DBException(String message, Throwable cause) {
    super(message, cause);
  }
}

package oracle.dmt.dataminer.navigator.net;

/**
 * The URL protocol of the Data Miner navigator nodes. A node's URL path is its connection name,
 * then the names of the objects it lies under, then its own name, joined by "/".
 */
public class DMURLFileSystemHelper {
  private static final String PROTOCOL = "dataminer";

  private DMURLFileSystemHelper() {
  }

  public static String getProtocol() {
    return PROTOCOL;
  }
}

/*
 * Builds and compares data mining navigator URLs, whose path begins with the connection name
 * followed by a slash.
 */
package oracle.dmt.dataminer.navigator.net;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import oracle.ide.net.URLFactory;

public class DMURLFormatHelper {
  
  public static URL getURL(String urlString) {
    return URLFactory.newURL(DMURLFileSystemHelper.getProtocol(), urlString);
  }
  
  public static String getConnectionName(URL url) {
    String path = url.getPath();
    // For example the path "conn1/SCHEMA/M1" yields "conn1"; a path with no slash yields null.
    int posSlash = path.indexOf("/");
    if (posSlash == -1) {
      return null;
    } 
    return path.substring(0, posSlash);
  }
  
  public static boolean isSameConnection(URL url1, URL url2){
    // URLs without a connection name never match, not even each other.
    if (getConnectionName(url1) != null && getConnectionName(url1).equals(getConnectionName(url2))){
      return true;
    }
    return false;
  }
  
  private static String encode(String name) {
    String ret = name;
    try {
      ret = URLEncoder.encode(name, "utf-8");
    } catch (UnsupportedEncodingException e) {
    }
    return ret;
  }
}

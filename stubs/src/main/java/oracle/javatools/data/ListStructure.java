// Stand-in for the host IDE's list node inside nested settings (a HashStructure value).
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object> {
  public static ListStructure newInstance() {
    return new ListStructure();
  }
}

// Stand-in for the host IDE's inspector strings, looked up by number. Only the entries the
// plug-in reads are here: 34 is the prompt shown in empty filter fields.
package oracle.ideimpl.inspector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InspectorArb {
  private static final Map<Integer, String> s_strings;
  static {
    Map<Integer, String> m = new HashMap<Integer, String>();
    m.put(34, "Filter");
    s_strings = Collections.unmodifiableMap(m);
  }

  private InspectorArb() {
  }

  /** The string for the number, or "" when there is none. */
  public static String getString(int id) {
    String s = s_strings.get(id);
    return s != null ? s : "";
  }
}

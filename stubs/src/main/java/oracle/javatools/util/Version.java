// Stand-in for the host IDE's dotted version number, such as "11.2.0.1.9".
package oracle.javatools.util;

import java.util.Arrays;

public class Version {
  private final int[] _parts;

  /** Parses dot-separated numbers; a part that is not a number reads as 0. */
  public Version(String version) {
    String[] parts = version.trim().split("\\.");
    _parts = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      try {
        _parts[i] = Integer.parseInt(parts[i].trim());
      } catch (NumberFormatException e) {
        _parts[i] = 0;
      }
    }
  }

  public Version(int[] parts) {
    _parts = parts.clone();
  }

  public int[] toIntArray() {
    return _parts.clone();
  }

  public boolean equals(Object o) {
    return o instanceof Version && Arrays.equals(_parts, ((Version)o)._parts);
  }

  public int hashCode() {
    return Arrays.hashCode(_parts);
  }

  /** The numbers joined by dots, e.g. "11.2.0.1.9". */
  public String toCanonicalString() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < _parts.length; i++) {
      if (i > 0)
        sb.append('.');
      sb.append(_parts[i]);
    }
    return sb.toString();
  }

  public String toString() {
    return toCanonicalString();
  }
}

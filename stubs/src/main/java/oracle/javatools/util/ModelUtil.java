// Stand-in for the host IDE's small model helpers.
package oracle.javatools.util;

public final class ModelUtil {
  private ModelUtil() {
  }

  /** True when the text is neither null nor empty. */
  public static boolean hasLength(String text) {
    return text != null && text.length() > 0;
  }
}

// Stand-in for the host IDE's validation issue: a problem found in a value, with its message.
package oracle.javatools.status;

public interface Issue {
  String getMessage();
}

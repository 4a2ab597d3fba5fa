// Stand-in for the host IDE's "has unsaved changes" contract.
package oracle.javatools.data;

public interface Dirtyable {
  boolean isDirty();

  void markDirty(boolean dirty);
}

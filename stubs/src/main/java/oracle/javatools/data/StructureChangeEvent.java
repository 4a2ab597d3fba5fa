// Stand-in for the host IDE's event telling which values of a HashStructure changed.
package oracle.javatools.data;

import java.util.EventObject;

public class StructureChangeEvent extends EventObject {
  private final ChangeInfo[] _details;

  public StructureChangeEvent(HashStructure source, ChangeInfo[] details) {
    super(source);
    _details = details;
  }

  public ChangeInfo[] getChangeDetails() {
    return _details.clone();
  }
}

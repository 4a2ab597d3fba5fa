// Stand-in for the host IDE's listener on changes to a HashStructure.
package oracle.javatools.data;

import java.util.EventListener;

public interface StructureChangeListener extends EventListener {
  void structureValuesChanged(StructureChangeEvent e);
}

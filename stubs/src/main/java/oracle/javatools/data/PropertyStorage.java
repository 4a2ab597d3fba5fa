// Stand-in for the host IDE's property storage: anything that keeps settings in a HashStructure.
package oracle.javatools.data;

public interface PropertyStorage {
  /** The root of the nested settings kept by this storage. */
  HashStructure getProperties();
}

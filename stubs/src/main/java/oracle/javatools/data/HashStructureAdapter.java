// Stand-in for the host IDE's base for typed settings objects: a wrapper over one HashStructure
// node, found or created under a key in a property storage.
package oracle.javatools.data;

public abstract class HashStructureAdapter {
  protected final HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash) {
    _hash = hash;
  }

  /** The child node under key in the storage's properties, created empty if missing. */
  protected static HashStructure findOrCreate(PropertyStorage storage, String key) {
    return storage.getProperties().getOrCreateHashStructure(key);
  }

  public void addStructureChangeListener(StructureChangeListener listener) {
    _hash.addStructureChangeListener(listener);
  }
}

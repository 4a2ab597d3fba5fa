package oracle.dmt.dataminer;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

/**
 * Base of the plug-in's preference settings: one node of the IDE's
 * preferences, found or created under the subclass's key, read and written
 * through _hash.
 */
public class DataMinerPreferenceSettings extends HashStructureAdapter
{
  protected DataMinerPreferenceSettings(HashStructure hash)
  {
    super(hash);
  }

  /**
   * The node under key in the storage, created empty when missing.
   */
  protected static HashStructure findOrCreate(PropertyStorage storage, String key)
  {
    return HashStructureAdapter.findOrCreate(storage, key);
  }
}

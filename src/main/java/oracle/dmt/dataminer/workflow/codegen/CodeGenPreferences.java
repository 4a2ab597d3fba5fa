package oracle.dmt.dataminer.workflow.codegen;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Remembers where generated SQL was last saved.
 */
public class CodeGenPreferences extends DataMinerPreferenceSettings
{
  protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.codegen.CodeGenPreferences";

  private CodeGenPreferences(HashStructure hash)
  {
    super(hash);
  }

  public static CodeGenPreferences getInstance(PropertyStorage storage)
  {
    return new CodeGenPreferences(findOrCreate(storage, DATA_KEY));
  }

  /** The last chosen file or directory, or null before the first save. */
  public String getCodeLocation()
  {
    return _hash.getString("code_location", null);
  }

  public void setCodeLocation(String location)
  {
    _hash.putString("code_location", location);
  }
}

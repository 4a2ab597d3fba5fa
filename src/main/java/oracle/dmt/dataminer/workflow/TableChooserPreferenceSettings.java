package oracle.dmt.dataminer.workflow;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * The table chooser's schema settings, kept per connection name: whether tables of all schemas are
 * listed, and the schemas the user added to the list.
 */
public class TableChooserPreferenceSettings extends DataMinerPreferenceSettings
{
  protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.TableChooserPreferenceSettings";

  private TableChooserPreferenceSettings(HashStructure hash)
  {
    super(hash);
  }

  public static TableChooserPreferenceSettings getInstance(PropertyStorage storage)
  {
    return new TableChooserPreferenceSettings(findOrCreate(storage, DATA_KEY));
  }

  private HashStructure getConnectionHash(String connectionName)
  {
    return _hash.getOrCreateHashStructure(connectionName);
  }

  public boolean getIncludeAllSchemas(String connectionName)
  {
    return getConnectionHash(connectionName).getBoolean("include_all_schemas", false);
  }

  public void setIncludeAllSchemas(String connectionName, boolean includeAll)
  {
    getConnectionHash(connectionName).putBoolean("include_all_schemas", includeAll);
  }

  /** The schemas listed for the connection; the list is live, so changes are stored. */
  public ListStructure getIncludedSchemaList(String connectionName)
  {
    return getConnectionHash(connectionName).getOrCreateListStructure("included_schemas");
  }
}

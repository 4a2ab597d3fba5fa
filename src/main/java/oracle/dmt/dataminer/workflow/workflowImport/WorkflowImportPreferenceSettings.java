package oracle.dmt.dataminer.workflow.workflowImport;

import oracle.dmt.dataminer.DataMinerPreferenceSettings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * The workflow import preference: the directory workflow files are imported from and exported to.
 */
public class WorkflowImportPreferenceSettings extends DataMinerPreferenceSettings
{
  protected static final String DATA_KEY = "oracle.dmt.dataminer.workflow.workflowImport.WorkflowImportPreferenceSettings";

  private WorkflowImportPreferenceSettings(HashStructure hash)
  {
    super(hash);
  }

  public static WorkflowImportPreferenceSettings getInstance(PropertyStorage storage)
  {
    return new WorkflowImportPreferenceSettings(findOrCreate(storage, DATA_KEY));
  }

  /** The directory, or null when none was chosen yet. */
  public String getDataLocation()
  {
    return _hash.getString("data_location", null);
  }

  public void setDataLocation(String location)
  {
    _hash.putString("data_location", location);
  }
}

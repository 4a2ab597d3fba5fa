package oracle.dmt.dataminer.mviewer.clustering;

/**
 * The loaded details of a clustering model, kept on its navigator node so other viewers of the
 * same model can share them.
 */
public interface ClusterDetails
{
  /**
   * @return the number of model attributes of the selected cluster, or null when unknown
   */
  Integer getTotalNumberOfModelAttributes();

  /**
   * Tells the listener of these details that they changed.
   */
  void triggerUpdate();
}

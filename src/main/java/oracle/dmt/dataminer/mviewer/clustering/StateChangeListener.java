package oracle.dmt.dataminer.mviewer.clustering;

/**
 * Told when a single cluster viewer state has changed, so its panels can refresh.
 */
public interface StateChangeListener
{
  void stateChanged();
}

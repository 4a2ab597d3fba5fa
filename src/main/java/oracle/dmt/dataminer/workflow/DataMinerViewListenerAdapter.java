package oracle.dmt.dataminer.workflow;

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataMinerViewListener;

/**
 * A DataMinerViewListener whose methods do nothing, for listeners that need only some of them.
 */
public class DataMinerViewListenerAdapter implements DataMinerViewListener
{
  public void viewReady(DataMinerViewEvent event)
  {
  }

  public void viewBusy(DataMinerViewEvent event)
  {
  }

  public void viewPropertySelectionChange(DataMinerViewEvent event)
  {
  }
}

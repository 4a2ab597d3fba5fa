package oracle.dmt.dataminer;

import java.util.EventListener;

/**
 * Listens to the state of a DataMinerViewGUI.
 */
public interface DataMinerViewListener extends EventListener
{
  /** The view finished loading and takes input */
  public void viewReady(DataMinerViewEvent event);

  /** The view started loading */
  public void viewBusy(DataMinerViewEvent event);

  /** The selection the view shows changed */
  public void viewPropertySelectionChange(DataMinerViewEvent event);
}

package oracle.dmt.dataminer.filter;

import javax.swing.JPanel;

import oracle.dmt.dataminer.DataMinerViewEvent;
import oracle.dmt.dataminer.DataMinerViewListener;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.ide.view.View;

/**
 * Base of the filter panels: set up for the view they filter (setupUI) and
 * kept in step with it as a DataMinerViewListener.
 */
public abstract class FilterWindowGUI extends JPanel
  implements DataminerGUIPanel, DataMinerViewListener
{
  public FilterWindowGUI()
  {
    super();
  }

  /**
   * Sets the panel up for the view to filter.
   */
  public abstract void setupUI(View view);

  /**
   * Releases what the panel holds of the view.
   */
  public abstract void unloadUI() throws Exception;

  public abstract boolean isLoaded();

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

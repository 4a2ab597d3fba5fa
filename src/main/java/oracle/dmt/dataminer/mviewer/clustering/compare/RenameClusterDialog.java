package oracle.dmt.dataminer.mviewer.clustering.compare;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Asks for a new cluster label. OK is refused while the rename panel's checks fail.
 */
public class RenameClusterDialog
{
  private RenameClusterPanel _panel;

  /**
   * @return true when closed with OK and an accepted name, which getCurrentName then gives
   */
  public boolean invoke(Context context, CompareClusterViewerState state, String currentName)
  {
    _panel = new RenameClusterPanel(context, state, currentName);
    JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),
                                    CompareClustersLrb.get(CompareClustersLrb.COMPARE_CLUSTERS_RENAME_CLUSTER),
                                    JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dlg.setContent(_panel);
    _panel.setParentDlg(dlg);
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          if ("closed".equals(event.getPropertyName()) && Boolean.TRUE.equals(event.getNewValue()) &&
              !_panel.doWork())
            throw new PropertyVetoException("panel", event);
        }
      });
    return dlg.runDialog();
  }

  public String getCurrentName()
  {
    return _panel.getCurrentName();
  }
}
